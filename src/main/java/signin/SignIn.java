/*
 * Holds the sign-in client builders and the API object named "SignIn.API", which is built from
 * CLIENT_BUILDER.
 */
package signin;

import com.google.android.gms.common.api.Scope;

public final class SignIn {
    public static final SignInApiClientBuilder CLIENT_BUILDER = new SignInApiClientBuilder();
    public static final SignInClientBuilder SECONDARY_CLIENT_BUILDER = new SignInClientBuilder();

    // The scopes are created but not kept
    static {
        new Scope("profile");
        new Scope("email");
    }

    /**
     * Static initializers run in source order, so CLIENT_BUILDER is already assigned when this
     * line runs, after the scope block.
     */
    public static final com.google.android.gms.common.api.a_2 API = new com.google.android.gms.common.api.a_2<>("SignIn.API", CLIENT_BUILDER, new com.google.android.gms.common.api.a_2.g_2());


}
