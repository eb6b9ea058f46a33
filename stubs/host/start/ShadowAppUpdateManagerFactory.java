package start;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the Play Store's in-app updates (there is no Play Store here): AppUpdateManagerFactory hands the app
 * the {@link Store} of the run, Play's own FakeAppUpdateManager, which offers no update until
 * {@link FakeAppUpdateManager#setUpdateAvailable(int, int)} (the start's "update N"). {@link #install} (called by
 * {@link Hosts#install}) starts a fresh store.
 */
@Implements(value = AppUpdateManagerFactory.class, isInAndroidSdk = false)
public class ShadowAppUpdateManagerFactory {
    private static Store store;

    /** Starts a fresh store for this application, offering no update. */
    public static Store install(Context context) {
        store = new Store(context.getApplicationContext());
        return store;
    }

    public static Store store() {
        return store;
    }

    @Implementation
    protected static AppUpdateManager create(Context context) {
        if (store == null || store.app != context.getApplicationContext()) {
            install(context);
        }
        return store;
    }

    /**
     * Play's fake store that also answers the update flow's activity result, as the store's dialog does on a phone:
     * {@link #answer} is the user's choice in that dialog.
     */
    public static final class Store extends FakeAppUpdateManager {
        private final Context app;
        private Activity activity;
        private int requestCode;

        Store(Context app) {
            super(app);
            this.app = app;
        }

        /**
         * Only this overload records the activity and request code that answer() later uses; other
         * startUpdateFlowForResult overloads go to FakeAppUpdateManager unrecorded.
         */
        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
            return super.startUpdateFlowForResult(info, type, activity, requestCode);
        }

        /** Whether the store's update dialog (a flexible update) or its immediate update screen is open. */
        public boolean isAsking() {
            return isConfirmationDialogVisible() || isImmediateFlowVisible();
        }

        /**
         * The user accepts (the activity gets RESULT_OK, then the download runs to its end) or declines (the
         * activity gets RESULT_CANCELED) the update the store shows.
         */
        public void answer(boolean accept) {
            if (accept) {
                userAcceptsUpdate();
            } else {
                userRejectsUpdate();
            }
            // Play's FakeAppUpdateManager sends no activity result, so it is delivered here to the
            // activity saved by startUpdateFlowForResult, which must have run first or activity is
            // null.
            shadowOf(activity).callOnActivityResult(requestCode, accept ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
            if (accept) {
                downloadStarts();
                downloadCompletes();
            }
        }
    }
}
