/*
 * Acts on the star rating chosen in MainActivity's exit dialog: ratings of 1 to 3 open
 * FeedbackActivity, while 4 or 5 record the rating through RateHelper and open the app's Play
 * Store page. Both paths dismiss the exit dialog, and the high-rating path also swaps the stars
 * for the app icon in the dialog view. Any other value only shows a toast.
 */
package app.listeners;

import android.view.View;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import app.utils.RateHelper;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.FeedbackActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;

    public RatingChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        MainActivity mainActivity = this.activity;
        // The value comes from the ratestar bar in exitDialogView, not from the callback's
        // arguments, and is truncated: 4.5 stars becomes 4, 0.5 becomes 0.
        int rating = (int) ((RatingBar) mainActivity.exitDialogView.findViewById(R.id.ratestar)).getRating();
        if (rating == 1) {
            mainActivity.startActivity(new Intent(mainActivity, FeedbackActivity.class));
            mainActivity.exitDialog.dismiss();
            return;
        }
        // A rating of 2 skips this block and reaches the feedback launch at the end.
        if (rating != 2) {
            if (rating == 3) {
                mainActivity.startActivity(new Intent(mainActivity, FeedbackActivity.class));
                mainActivity.exitDialog.dismiss();
                return;
            }
            // The package name comes from the running app, so the page is this app's own listing.
            if (rating == 4) {
                RateHelper.markRated(mainActivity);
                try {
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
                }
                mainActivity.exitDialog.dismiss();
                // The dialog view is changed after dismissal, so the stars stay hidden and the
                // icon shown if the same view is displayed again.
                mainActivity.exitDialogView.findViewById(R.id.ll_star).setVisibility(View.GONE);
                mainActivity.exitDialogView.findViewById(R.id.app_icon).setVisibility(View.VISIBLE);
                return;
            }
            // Any value outside 1 to 5, such as 0 stars, shows a toast and leaves the dialog open.
            if (rating != 5) {
                Toast.makeText(mainActivity.getApplicationContext(), "No Point", Toast.LENGTH_SHORT).show();
                return;
            }
            // Rating 5 repeats the rating 4 steps.
            RateHelper.markRated(mainActivity);
            try {
                mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
            } catch (ActivityNotFoundException unused) {
                mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
            }
            mainActivity.exitDialog.dismiss();
            mainActivity.exitDialogView.findViewById(R.id.ll_star).setVisibility(View.GONE);
            mainActivity.exitDialogView.findViewById(R.id.app_icon).setVisibility(View.VISIBLE);
            return;
        }
        mainActivity.startActivity(new Intent(mainActivity, FeedbackActivity.class));
        mainActivity.exitDialog.dismiss();
    }
}
