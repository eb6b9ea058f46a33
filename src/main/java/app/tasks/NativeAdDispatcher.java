/*
 * Fills the small native ad layout with a loaded ad and places it in a screen's ad frame, choosing
 * the screen by the type code. Type 4 builds the view inline for the layout settings screen. Any
 * other type hands the activity, frame and ad to showInFrame, which other callers can also use
 * directly with any Context. Both paths register the headline, body, call-to-action and icon
 * views, copy the ad's content into them, attach the ad and replace the frame's children with the
 * new view.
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
import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PermissionActivity;

/**
 * Native-ad callback of the permission and layout settings screens: context is the activity,
 * container the ad frame, and type selects the onNativeAdLoaded branch.
 */
public final class NativeAdDispatcher implements NativeAd.OnNativeAdLoadedListener {
    public final Object context;
    public final Object container;
    public final int type;

    public NativeAdDispatcher(Object context, Object container, int type) {
        this.type = type;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Type 4 fills the LayoutSettingsActivity container. Every other value takes the
        // PermissionActivity branch.
        switch (this.type) {
            default: {
                // These casts throw ClassCastException when context is not a PermissionActivity or
                // container is not a FrameLayout.
                PermissionActivity permissionActivity = (PermissionActivity) this.context;
                FrameLayout nativeAdFrame = (FrameLayout) this.container;
                permissionActivity.nativeAd = nativeAd;
                showInFrame(permissionActivity, nativeAdFrame, nativeAd);
            }
            break;
            case 4: {
                LayoutSettingsActivity layoutSettingsActivity = (LayoutSettingsActivity) this.context;
                FrameLayout nativeAdFrame = (FrameLayout) this.container;
                layoutSettingsActivity.nativeAd = nativeAd;
                // The inflater comes from the activity here, while showInFrame asks the given
                // context for the layout inflater service.
                LayoutInflater inflater = layoutSettingsActivity.getLayoutInflater();
                // Unlike showInFrame, this branch registers no media view and leaves the frame's
                // visibility as it was, so a hidden frame stays hidden.
                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.small_native, null);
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
                // A null call to action makes the button INVISIBLE, keeping its layout space,
                // while a null icon below makes the icon GONE instead.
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
                // Removing old children first leaves the new ad view as the frame's only child.
                nativeAdFrame.removeAllViews();
                nativeAdFrame.addView(adView);
            }
            break;
        }
    }

    /**
     * Fills the small native ad view with the ad and puts it alone in the frame, made visible (the
     * permission and language screens).
     */
    public static void showInFrame(Context context, FrameLayout nativeAdFrame, NativeAd nativeAd) {
        // The context must supply a LayoutInflater from getSystemService. The inflated view has no
        // parent until it is added to the frame.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.small_native, null);
        // The media view is looked up by id and registered here; the ad itself is attached later
        // through setNativeAd.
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
        // These visibility rules match the type 4 branch: no call to action gives INVISIBLE, and
        // no icon gives GONE.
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
        // The frame is made visible before its content is replaced, so a frame that was hidden
        // appears with this ad.
        nativeAdFrame.setVisibility(View.VISIBLE);
        nativeAdFrame.removeAllViews();
        nativeAdFrame.addView(adView);
    }
}
