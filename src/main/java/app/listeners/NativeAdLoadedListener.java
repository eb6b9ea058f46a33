/*
 * Fills a small native ad layout with a loaded ad's assets and shows it in a given container on
 * the location screen. The activity keeps the ad in its nativeAd field. The view's asset slots are
 * registered, then filled from the ad, and only then bound with setNativeAd.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MyLocationActivity;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MyLocationActivity activity;
    public final FrameLayout container;

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        MyLocationActivity myLocationActivity = this.activity;
        FrameLayout frameLayout = this.container;
        // The newest ad overwrites any earlier one held by the activity.
        myLocationActivity.nativeAd = nativeAd;
        // Inflated with a null root, so the layout is not attached here; it is added to the
        // container at the end.
        NativeAdView nativeAdView = (NativeAdView) ((LayoutInflater) myLocationActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.small_native, null);
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        TextView headlineView = (TextView) nativeAdView.findViewById(R.id.ad_headline);
        nativeAdView.setHeadlineView(headlineView);
        TextView bodyView = (TextView) nativeAdView.findViewById(R.id.ad_body);
        nativeAdView.setBodyView(bodyView);
        TextView callToActionView = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setCallToActionView(callToActionView);
        ImageView iconView = (ImageView) nativeAdView.findViewById(R.id.ad_app_icon);
        nativeAdView.setIconView(iconView);
        // Headline and body are shown as given; only the call to action and the icon have a
        // fallback when they are absent.
        headlineView.setText(nativeAd.getHeadline());
        // A missing call to action only makes the button INVISIBLE, so it keeps its space. A
        // missing icon is GONE and frees its space.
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
        // Binding comes after all asset views are registered and filled, so the ad SDK works with
        // the final views for clicks and impressions.
        nativeAdView.setNativeAd(nativeAd);
        frameLayout.setVisibility(View.VISIBLE);
        // Old children are removed first, so a reload replaces the previous ad instead of stacking
        // a second one.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }

    public NativeAdLoadedListener(MyLocationActivity myLocationActivity, FrameLayout frameLayout) {
        this.activity = myLocationActivity;
        this.container = frameLayout;
    }
}
