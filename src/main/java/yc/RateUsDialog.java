/*
 * A title-less dialog built from dialog_rate_us. Changing its rating bar calls onRated with the
 * whole-star count, which either opens the feedback screen or marks the app as rated and opens the
 * store page; in both cases the dialog then closes.
 */
package yc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.RatingBar;

import app.utils.RateHelper;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.FeedbackActivity;

/**
 * Rate-us dialog, the same choice as the exit sheet's stars: 1 to 3 stars open the feedback
 * screen; 4 or 5 mark the app as rated and open its store page. "Later" only closes it.
 */
public final class RateUsDialog extends Dialog {

    public RateUsDialog(Context context) {
        super(context);
        // The window feature has to be requested before setContentView; Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_us);
        findViewById(R.id.rate_later).setOnClickListener(view -> dismiss());
        ((RatingBar) findViewById(R.id.rate_bar)).setOnRatingBarChangeListener(
                (ratingBar, rating, fromUser) -> onRated((int) rating));
    }

    /**
     * The float rating is cut to an int, so 3.5 stars counts as 3 and opens feedback. The listener
     * ignores fromUser, so a rating set by code triggers this path too. RateHelper.markRated runs
     * before the store intent is sent.
     */
    private void onRated(int rating) {
        Context context = getContext();
        // 0 stars (a cleared bar) does nothing.
        if (rating >= 1 && rating <= 3) {
            context.startActivity(new Intent(context, FeedbackActivity.class));
            dismiss();
        } else if (rating >= 4) {
            RateHelper.markRated(context);
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            dismiss();
        }
    }
}
