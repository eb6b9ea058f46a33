package start;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Stands in for the device's side of Retrofit 2.9.0: on a phone Retrofit finds the Android platform (by the VM
 * name "Dalvik") and answers enqueued calls on the main thread; under Robolectric it finds the plain Java platform
 * and answers on OkHttp's own thread, where the app's callbacks may not touch views. This shadow of retrofit2.Platform
 * gives the Android platform's callback executor: the main looper.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
