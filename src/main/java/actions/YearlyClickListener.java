/*
 * Click listener that makes the yearly plan the pending choice by setting the activity's productId
 * to Utils.yearlykey. It also swaps the backgrounds of the two plan buttons.
 */
package actions;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.SubscriptionActivity;
import com.drarerix.beautyselfie.cameraeffect.util.Utils;

/**
 * Yearly plan of the subscription screen (mode 4): chooses the yearly product and marks its
 * button as the chosen one.
 */
public final class YearlyClickListener implements View.OnClickListener {

    public final SubscriptionActivity activity;

    /** mode is the merged listener's action id; 4, the yearly plan, is the only one used. */
    public YearlyClickListener(SubscriptionActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No purchase starts here; the choice only lives in productId.
        activity.productId = Utils.yearlykey;
        // img_0 marks the chosen plan and img_1 the other. Both are set on every tap, so repeated
        // taps leave the same state.
        activity.yearlyButton.setBackgroundResource(R.drawable.img_0);
        activity.monthlyButton.setBackgroundResource(R.drawable.img_1);
    }
}
