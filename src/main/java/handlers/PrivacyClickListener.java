/*
 * A click reads the privacy_policy string resource, parses it as a Uri and starts an ACTION_VIEW
 * intent with it, leaving the choice of app to Android.
 */
package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.SubscriptionActivity;

/**
 * Privacy link of the subscription screen (mode 6): opens the privacy_policy string as a URL.
 */
public final class PrivacyClickListener implements View.OnClickListener {

    public final SubscriptionActivity activity;

    /** mode is the merged listener's action id; 6, the privacy link, is the only one used. */
    public PrivacyClickListener(SubscriptionActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The string is read when the link is clicked, so the value for the current locale is the
        // one opened.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy))));
    }
}
