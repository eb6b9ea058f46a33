/*
 * Click handler for MoreToolsActivity items that picks one of two actions from the integer given
 * at construction. One action opens the feedback screen. The other offers a plain-text share of
 * the app's store link through a system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.FeedbackActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;

import java.util.Objects;

public final class MoreToolsItemClickListener implements View.OnClickListener {
    /**
     * Zero opens feedback, and any other value, not only one, shares the app.
     */
    public final int action;
    public final MoreToolsActivity activity;

    public MoreToolsItemClickListener(MoreToolsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        MoreToolsActivity moreToolsActivity;
        moreToolsActivity = this.activity;

        if (action == 0) {

            Objects.requireNonNull(moreToolsActivity);

            Intent feedbackIntent = new Intent(moreToolsActivity, FeedbackActivity.class);
            // REORDER_TO_FRONT brings an existing FeedbackActivity forward instead of stacking a
            // new copy on top of it.
            feedbackIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            moreToolsActivity.startActivity(feedbackIntent);

        } else {

            Objects.requireNonNull(moreToolsActivity);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("text/plain");

            String appName = moreToolsActivity.getResources().getString(R.string.app_name);
            // The link is built from the running package name, so it always points at the package
            // the app is installed under, and the app name comes from resources.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Try this awesome application " + appName
                    + " .click the link to download now \n\nhttp://play.google.com/store/apps/details?id=" + moreToolsActivity.getPackageName());

            moreToolsActivity.startActivity(Intent.createChooser(shareIntent, "Share using"));
        }
    }
}
