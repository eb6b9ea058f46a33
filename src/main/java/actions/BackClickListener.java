/*
 * Click listener that closes the subscription screen by running the activity's own back handling,
 * so this button and the system back key take the same path.
 */
package actions;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.SubscriptionActivity;

/**
 * Back button of the subscription screen (mode 7): leaves it as the system back does.
 */
public final class BackClickListener implements View.OnClickListener {

    /**
     * Screen whose onBackPressed the click runs; it is set once and never replaced.
     */
    public final SubscriptionActivity activity;

    /** mode is the merged listener's action id; 7, the back button, is the only one used. */
    public BackClickListener(SubscriptionActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any back handling the activity defines runs for this button too.
        activity.onBackPressed();
    }
}
