package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class SignInClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
  @Override
  public final com.google.android.gms.common.api.a_2.f a(Context context, Looper looper, m6.d_2 settings, Object options, GoogleApiClient.a_2 callbacks, GoogleApiClient.b_2 listener) {
    // A wrong options type fails here with ClassCastException; otherwise throw null raises
    // NullPointerException.
    SignInClientOptions clientOptions =  (SignInClientOptions) options;
    // No client is built by this builder; the call always fails
    throw null;
  }
}
