/*
 * Declares the default sign-in options object and value equality over settings that are all unset.
 */
package signin;

import java.util.Arrays;

import m6.m_2;

// Default sign-in options: every option is unset, so all instances are equal.
public final class SignInOptions implements com.google.android.gms.common.api.a_2.d_2 {
    public static final SignInOptions DEFAULT = new SignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        // Any other SignInOptions reaches these chained checks. Their arguments are fixed, so the
        // answer never depends on obj's state.
        return m_2.a(null, null) &&
                m_2.a(null, null) &&
                m_2.a(null, null) &&
                m_2.a(null, null) &&
                m_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        // The hash is taken from a constant array, so every instance returns the same value, as
        // equals requires.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
