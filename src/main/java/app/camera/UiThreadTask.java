/*
 * Both branches touch views, so run must execute on the main thread. The ad branch needs the
 * static SplashActivity.adDialog to already have a layout with the icon, headline, call-to-action
 * and close views. It also clears the isAdShow flag of MyApplication.appOpenManager when the
 * dialog closes, and it reaches the next screen only through openNextScreen.
 */
package app.camera;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;
import com.drarerix.beautyselfie.cameraeffect.ads.AdsRemoteConfig;
import com.google.gson.Gson;

/**
 * Splash steps run on the UI thread. Kind 7 shows the splash layout. Kind 0 shows the house
 * app-open ad (the "cpOpenApp" creative the remote config stored) in SplashActivity.adDialog; its
 * call to action opens the creative's link and its close button goes on to the next screen. With
 * no creative stored, kind 0 goes straight on.
 */
public final class UiThreadTask implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public UiThreadTask(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only 7 is matched as a case, so every other kind, not just 0, takes the ad branch.
        switch (kind) {
            case 7:
                activity.setContentView(R.layout.activity_splash);
                break;
            default: {
                // Malformed JSON makes fromJson throw rather than return null, so it does not
                // reach the openNextScreen fallback.
                AdsRemoteConfig.Publishers.CrossPromotion.AppOpen openApp = new Gson().fromJson(
                        MyApplication.preferences.getString("cpOpenApp", ""), AdsRemoteConfig.Publishers.CrossPromotion.AppOpen.class);
                if (openApp == null) {
                    activity.openNextScreen();
                    // break skips the whole dialog setup, so openNextScreen runs exactly once on
                    // this path.
                    break;
                }
                Dialog dialog = SplashActivity.adDialog;
                ImageView iconView = dialog.findViewById(R.id.ad_app_icon);
                // Glide loads the icon asynchronously, so the dialog can show before the image
                // appears.
                Glide.with(activity).load(openApp.getAdAppIcon()).into(iconView);
                ((TextView) dialog.findViewById(R.id.ad_headline)).setText(openApp.getAdHeadline());
                TextView callToActionView = dialog.findViewById(R.id.ad_call_to_action);
                callToActionView.setText(openApp.getAdCallToAction());
                // The call to action leaves the dialog open; only the close button dismisses it
                // and moves on.
                callToActionView.setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(openApp.getAdCallToActionUrl()));
                    activity.startActivity(intent);
                });
                dialog.findViewById(R.id.openapp_close).setOnClickListener(view -> {
                    dialog.dismiss();
                    // The flag is reset in the same click that dismisses the dialog, before the
                    // next screen starts.
                    MyApplication.appOpenManager.isAdShow = false;
                    activity.openNextScreen();
                });
                // The listeners are attached before show, so both buttons work as soon as the
                // dialog appears.
                dialog.show();
                break;
            }
        }
    }
}
