/*
 * Fills a small native ad layout with a loaded ad and shows it in the More tools screen's ad
 * frame. On load it stores the ad on the activity and inflates the layout. It registers the media,
 * headline, body, call-to-action and icon views with the ad view and copies the ad's text and icon
 * into them. It then attaches the ad, makes the frame visible and swaps the frame's content for
 * the new view.
 */
package app.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;

/**
 * Native-ad callback of the More tools screen: target is the activity, container the ad frame.
 */
public class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {

    public final Object target;
    public final Object container;


    public NativeAdBinder(Object target, Object container) {
        this.target = target;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Both fields are cast here, so a target that is not a MoreToolsActivity, or a container
        // that is not a FrameLayout, throws ClassCastException.
        MoreToolsActivity moreToolsActivity = (MoreToolsActivity) this.target;
        FrameLayout nativeAdFrame = (FrameLayout) this.container;
        moreToolsActivity.nativeAd = nativeAd;
        LayoutInflater inflater = (LayoutInflater) moreToolsActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the view is attached only when added to the frame below.
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.small_native, null);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        // Set other ad assets.
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        adView.setHeadlineView(headlineView);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        adView.setBodyView(bodyView);
        TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(callToActionView);
        ImageView iconView = adView.findViewById(R.id.ad_app_icon);
        adView.setIconView(iconView);

        headlineView.setText(nativeAd.getHeadline());
        // A missing call to action hides the button with INVISIBLE, which keeps its space in the
        // layout. A missing icon below uses GONE and frees the space.
        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }
        bodyView.setText(nativeAd.getBody());
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(icon.getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
        nativeAdFrame.setVisibility(View.VISIBLE);
        // Clearing first leaves the new ad view as the frame's only child, replacing any earlier
        // ad.
        nativeAdFrame.removeAllViews();
        nativeAdFrame.addView(adView);
    }
}
