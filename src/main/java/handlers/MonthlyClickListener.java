/*
 * Each click overwrites the screen's productId with Utils.monthlykey, then gives the monthly
 * button img_0 and the yearly button img_1.
 */
package handlers;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.SubscriptionActivity;
import com.drarerix.beautyselfie.cameraeffect.util.Utils;

/**
 * Monthly plan of the subscription screen (mode 5): chooses the monthly product and marks its
 * button as the chosen one.
 */
public final class MonthlyClickListener implements View.OnClickListener {

    public final SubscriptionActivity activity;

    /** mode is the merged listener's action id; 5, the monthly plan, is the only one used. */
    public MonthlyClickListener(SubscriptionActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.productId = Utils.monthlykey;
        // Both backgrounds are set on every click, so the result is the same whichever plan was
        // chosen before, and repeated clicks change nothing further.
        activity.monthlyButton.setBackgroundResource(R.drawable.img_0);
        activity.yearlyButton.setBackgroundResource(R.drawable.img_1);
    }
}
