/*
 * Builds the more-tools menu screen. Depending on connectivity and the shared ad configuration, it
 * fills ad_lay with either a cross-promotion native card or an AdMob native ad, or hides ad_lay.
 * It then wires each menu row to a click listener that receives this activity and an integer code.
 * DEFAULT_CODE, 0, goes to the promotion button and the back button, and nativeAd is released in
 * onDestroy when it is set.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.listeners.MoreToolsClickListener;
import app.listeners.MoreToolsBackRateClickListener;
import app.listeners.MoreToolsItemClickListener;
import app.listeners.MoreToolsAdListener;
import app.listeners.ToolClickListener;

import listeners.ActionClickListener;
import actions.LanguageClickListener;

import app.tasks.NativeAdBinder;

import handlers.ViewOnMapClickListener;

public class MoreToolsActivity extends AppCompatActivity {
    public NativeAd nativeAd;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstantState) {
        super.onCreate(savedInstantState);
        setContentView(R.layout.activity_more_tools);


        // Offline, ad_lay is hidden outright; online, the cross-promotion flag decides which list
        // is searched for the moretool_native entry.
        if (MyApplication.isNetworkConnected(MoreToolsActivity.this)){
            if (MyApplication.isCrossPromotionEnabled()) {
                for (int i=0;i<SplashActivity.crossPromotionAdsList.size();i++){
                    if (SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("moretool_native")) {
                        // The entry's frequency caps a counter shared through MyApplication: with
                        // frequency 2 and counter 1 the card shows and the counter becomes 2, so
                        // on the next visit 2 > 2 fails and ad_lay is hidden.
                        if (SplashActivity.crossPromotionAdsList.get(i).getEnableAds() && SplashActivity.crossPromotionAdsList.get(i).getFrequency() > MyApplication.getMoreToolsNativeFrequency()) {
                            // The promotion card takes the place of the AdMob frame and the
                            // placeholder text, and is filled from SplashActivity.customNativeAd.
                            findViewById(R.id.qurekaNative).setVisibility(View.VISIBLE);
                            findViewById(R.id.native_frame).setVisibility(View.GONE);
                            findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
                            Glide.with(MoreToolsActivity.this).load(SplashActivity.customNativeAd.getAdAppIcon()).into((ImageView) findViewById(R.id.ad_app_icon));
                            ((TextView) findViewById(R.id.ad_headline)).setText(SplashActivity.customNativeAd.getAdHeadline());
                            ((TextView) findViewById(R.id.ad_body)).setText(SplashActivity.customNativeAd.getAdBody());
                            View callToActionBtn = findViewById(R.id.ad_call_to_action);
                            callToActionBtn.setOnClickListener(new MoreToolsClickListener(MoreToolsActivity.this, DEFAULT_CODE));
                            MyApplication.setMoreToolsNativeFrequency(MyApplication.getMoreToolsNativeFrequency() + 1);
                        } else {
                            findViewById(R.id.ad_lay).setVisibility(View.GONE);
                        }
                    }
                }
                // An empty list has no matching entry, so the loop above changes nothing and
                // ad_lay is hidden here.
                if (SplashActivity.crossPromotionAdsList.size()==0) {
                    findViewById(R.id.ad_lay).setVisibility(View.GONE);
                }
            } else {
                for (int i=0;i<SplashActivity.adsList.size();i++){
                    if (SplashActivity.adsList.get(i).getAdsName().equals("moretool_native")) {
                        if (SplashActivity.adsList.get(i).getEnableAds() && SplashActivity.adsList.get(i).getFrequency() > MyApplication.getMoreToolsNativeFrequency()) {
                            findViewById(R.id.qurekaNative).setVisibility(View.GONE);
                            FrameLayout adFrame = findViewById(R.id.native_frame);
                            String adUnitId = SplashActivity.adsList.get(i).getIdAds();
                            // The ad unit id comes from the matching entry; NativeAdBinder is
                            // given native_frame to hold the loaded ad, and MoreToolsAdListener
                            // receives the load events.
                            AdLoader.Builder builder = new AdLoader.Builder(MoreToolsActivity.this, adUnitId);
                            builder.forNativeAd(new NativeAdBinder(MoreToolsActivity.this, adFrame));
                            builder.withAdListener(new MoreToolsAdListener(MoreToolsActivity.this));
                            NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
                            builder.withNativeAdOptions(adOptions);
                            AdLoader adLoader = builder.build();
                            // Loading is asynchronous, so the counter goes up when the request is
                            // made, not when an ad arrives.
                            adLoader.loadAd(new AdRequest.Builder().build());
                            MyApplication.setMoreToolsNativeFrequency(MyApplication.getMoreToolsNativeFrequency() + 1);
                        } else {
                            findViewById(R.id.ad_lay).setVisibility(View.GONE);
                        }
                    }
                }
                if (SplashActivity.adsList.size()==0) {
                    findViewById(R.id.ad_lay).setVisibility(View.GONE);
                }
            }
        } else{
            findViewById(R.id.ad_lay).setVisibility(View.GONE);
        }
        // Back Click
        findViewById(R.id.back).setOnClickListener(new MoreToolsBackRateClickListener(this, DEFAULT_CODE));

        //Privacy policy
        SpannableString spannableString = new SpannableString(getString(R.string.terms_privacy));
        // The underline covers the whole string, from index 0 to its length, with no span flags.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        TextView privacyPolicyText = findViewById(R.id.menu_pp);
        privacyPolicyText.setText(spannableString);

        //My Capture
        findViewById(R.id.menu_my_capture).setOnClickListener(new ActionClickListener(this, 5));

        //My Location
        findViewById(R.id.menu_my_location).setOnClickListener(new ToolClickListener(this, 1));

        //My View on map
        findViewById(R.id.menu_view_on_map).setOnClickListener(new ViewOnMapClickListener(this, 4));

        //Camera Settings
        findViewById(R.id.menu_camera).setOnClickListener(new app.listeners.ActionClickListener(this, 4));

        //Language
        findViewById(R.id.language).setOnClickListener(new LanguageClickListener(this, 4));

        //Privacy Policy
        findViewById(R.id.menu_pp).setOnClickListener(new MoreToolsClickListener(this, 1));

        //Share
        findViewById(R.id.menu_share).setOnClickListener(new MoreToolsItemClickListener(this, 1));

        //Rate Us
        findViewById(R.id.menu_rate).setOnClickListener(new MoreToolsBackRateClickListener(this, 1));

        //Send on Feedback
        findViewById(R.id.menu_send_error).setOnClickListener(new MoreToolsItemClickListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // Finishes the activity directly without calling super.onBackPressed.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (nativeAd != null)
            nativeAd.destroy();
    }
}
