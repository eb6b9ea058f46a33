/*
 * Click listener that opens the shared cross-promotion banner's call-to-action link through a VIEW
 * intent, started from the activity passed in.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

/**
 * House banner of the camera screen: opens the cross-promotion banner's call-to-action URL, as the
 * map screen's banner does. kind is the decompiled listener's case number.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final Activity activity;

    public BannerClickListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent bannerIntent = new Intent(Intent.ACTION_VIEW);
        // REORDER_TO_FRONT brings a matching activity already in the task to the front instead of
        // stacking a second copy.
        bannerIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The static bannerCrossPromotion is read at click time, so it must be loaded before the
        // banner can be tapped.
        bannerIntent.setData(Uri.parse(SplashActivity.bannerCrossPromotion.getAdCallToActionUrl()));
        activity.startActivity(bannerIntent);
    }
}
