/*
 * Called when a native ad finishes loading for MyCreationActivity. It stores the ad on the
 * activity, inflates the small_native layout, binds the ad's headline, body, call-to-action and
 * icon views, and then replaces whatever the frame held with the new view.
 */
package app.tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;

/**
 * Native ad slot of MyCreationActivity: keeps the loaded ad on the activity (released in its
 * onDestroy) and shows it in the small_native layout inside the given frame.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MyCreationActivity activity;
    public final FrameLayout container;

    public NativeAdLoadedListener(MyCreationActivity myCreationActivity, FrameLayout frameLayout) {
        this.activity = myCreationActivity;
        this.container = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAd = nativeAd;
        // Inflating with a null parent drops the root's layout attributes, so the frame's default
        // parameters apply on addView.
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.small_native, null);
        // Each asset view is registered with the NativeAdView before setNativeAd so the SDK knows
        // which views belong to the ad.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        TextView headline = nativeAdView.findViewById(R.id.ad_headline);
        nativeAdView.setHeadlineView(headline);
        TextView body = nativeAdView.findViewById(R.id.ad_body);
        nativeAdView.setBodyView(body);
        TextView callToAction = nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setCallToActionView(callToAction);
        ImageView icon = nativeAdView.findViewById(R.id.ad_app_icon);
        nativeAdView.setIconView(icon);
        headline.setText(nativeAd.getHeadline());
        // A missing call-to-action keeps its space (INVISIBLE), while a missing icon gives its
        // space up (GONE).
        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.INVISIBLE);
        } else {
            callToAction.setVisibility(View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
        }
        body.setText(nativeAd.getBody());
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        // This is called only after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);
        container.setVisibility(View.VISIBLE);
        // Clearing the frame first means a later load replaces the previous ad instead of stacking
        // beside it.
        container.removeAllViews();
        container.addView(nativeAdView);
    }
}
