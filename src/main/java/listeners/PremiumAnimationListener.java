/*
 * Closes the premium dialog, if it is open, when the premium animation ends, and then finishes
 * SubscriptionActivity.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.drarerix.beautyselfie.cameraeffect.activity.SubscriptionActivity;

/**
 * End of the "premium done" animation: closes its dialog and the subscription screen.
 */
public final class PremiumAnimationListener extends AnimatorListenerAdapter {

    public final SubscriptionActivity activity;

    public PremiumAnimationListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The null and isShowing checks let the screen close even if the dialog was never created
        // or is already gone; finish runs in every case.
        if (activity.premiumDialog != null && activity.premiumDialog.isShowing()) {
            activity.premiumDialog.dismiss();
        }
        activity.finish();
    }
}
