/*
 * Lists the sign-in client's operations: starting and cancelling sign-in, saving an account, and
 * delivering a result.
 */
package signin;

import m6.i_2;

public interface SignInClient extends com.google.android.gms.common.api.a_2.f {
  void startSignIn();
  void cancelSignIn();
  void saveAccount(i_2 account, boolean cached);
  void deliverResult(p7.f result);
}
