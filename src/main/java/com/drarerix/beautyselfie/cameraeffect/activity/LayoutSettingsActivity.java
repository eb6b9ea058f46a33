/*
 * Edits the stamp's appearance. onCreate reads the layout id, background alpha and colors, and map
 * type from PrefManager into fields, shows them in the seek bar, color swatches and map type
 * borders, and gives the clickable views listener objects built from this activity. The theme list
 * reports taps back through onThemeSelected, and updateMapTypeBorders redraws the highlight from
 * mapType, so callers must change mapType before calling it. onCreate then fills one ad slot from
 * either the cross-promotion list or the ads list held statically by SplashActivity, limited by a
 * display counter in MyApplication. onDestroy releases nativeAd if one was stored.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.makeramen.roundedimageview.RoundedImageView;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;

import java.util.ArrayList;
import java.util.Objects;

import listeners.MultiClickListener;
import listeners.StampSettingsDoneListener;

import adapters.ThemeAdapter;

import app.listeners.BackButtonListener;
import app.listeners.LayoutSettingsClickListener;
import app.listeners.LayoutSettingsOnClickListener;
import app.listeners.LayoutSeekBarListener;
import app.listeners.LayoutAdCallback;
import app.listeners.LayoutsTabListener;
import app.listeners.MapTypeTabListener;

import callbacks.BackgroundColorClickListener;

import prefs.PrefManager;

import app.tasks.NativeAdDispatcher;

/**
 * This screen sets up the stamp's layout, colors, background alpha and map type from
 * PrefManager. It also shows one native or cross-promotion ad slot.
 */
public class LayoutSettingsActivity extends AppCompatActivity implements ThemeAdapter.Listener {

    /**
     * Its progress starts at bgAlpha, which defaults to 100 when PrefManager has no value.
     */
    public SeekBar alphaSeekBar;

    /**
     * The three category tabs (layouts, colors, map type) and their three matching select panels;
     * onCreate gives the tabs listeners but only looks up the panels.
     */
    public RelativeLayout layoutsLayout, colorsLayout, mapTypeLayout, layoutSelectLayout, colorSelectLayout, mapTypeSelectLayout;

    /**
     * The first three show the current background, text and date colors as their background color;
     * the last four are the map type choices whose borders updateMapTypeBorders sets.
     */
    public RoundedImageView bgColorImage, textColorImage, dateColorImage, normalImage, hybridImage,
            satelliteImage, terrainImage;

    /**
     * Static, so it is shared by every instance of this activity and stays readable after the
     * screen closes; it starts from STAMP_LAYOUT_ID and onThemeSelected replaces it.
     */
    public static int layoutId;
    /**
     * Working copies of the PrefManager values loaded in onCreate; mapType uses 1 to 4 for normal,
     * hybrid, satellite and terrain, matching the cases in updateMapTypeBorders.
     */
    public int bgAlpha, bgColor, textColor, dateColor, mapType;
    /**
     * Filled with nine drawable ids in display order in onCreate and handed to ThemeAdapter as is.
     */
    public ArrayList<Integer> layoutThumbnails = new ArrayList<>();

    /**
     * Destroyed in onDestroy when non-null.
     */
    public NativeAd nativeAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_settings);

        findViewById(R.id.btBack).setOnClickListener(new BackButtonListener(this,0));

        layoutsLayout = findViewById(R.id.layout_rel_category_rel_layouts);
        colorsLayout = findViewById(R.id.layout_rel_category_rel_colors);
        mapTypeLayout = findViewById(R.id.layout_rel_category_map_type);

        layoutSelectLayout = findViewById(R.id.layout_rel_layout_select);
        colorSelectLayout = findViewById(R.id.layout_rel_color_select);
        mapTypeSelectLayout = findViewById(R.id.layout_rel_map_type_select);

        layoutsLayout.setOnClickListener(new LayoutsTabListener(this, 0));

        colorsLayout.setOnClickListener(new LayoutSettingsClickListener(this, 0));

        mapTypeLayout.setOnClickListener(new MapTypeTabListener(this, 0));

        findViewById(R.id.btDone).setOnClickListener(new StampSettingsDoneListener(this, 2));

        // Read before the adapter is built; a missing key yields 1.
        layoutId = PrefManager.getInstance().getInt("STAMP_LAYOUT_ID", 1);

        layoutThumbnails.add(R.drawable.theme1);
        layoutThumbnails.add(R.drawable.theme2);
        layoutThumbnails.add(R.drawable.theme3);
        layoutThumbnails.add(R.drawable.theme4);
        layoutThumbnails.add(R.drawable.theme5);
        layoutThumbnails.add(R.drawable.theme6);
        layoutThumbnails.add(R.drawable.theme7);
        layoutThumbnails.add(R.drawable.theme8);
        layoutThumbnails.add(R.drawable.theme9);

        // The adapter gets this activity as its Listener, which is how onThemeSelected is reached.
        ThemeAdapter themeAdapter = new ThemeAdapter(layoutThumbnails, this);
        RecyclerView recyclerView = findViewById(R.id.viewPagerMain);
        recyclerView.setAdapter(themeAdapter);

        // Each read falls back to a default when its key is absent, so a first run shows the
        // built-in colors and full alpha.
        bgAlpha = PrefManager.getInstance().getInt("STAMP_BG_ALPHA", 100);
        bgColor = PrefManager.getInstance().getInt("STAMP_BG_COLOR", Color.parseColor("#80000000"));
        textColor = PrefManager.getInstance().getInt("STAMP_TEXT_COLOR", Color.parseColor("#FFFFFF"));
        dateColor = PrefManager.getInstance().getInt("STAMP_DATE_COLOR", Color.parseColor("#01ccff"));

        alphaSeekBar=findViewById(R.id.alpha_seekbar);
        // The progress is set before the listener is attached, so this initial value does not
        // reach LayoutSeekBarListener as a change.
        alphaSeekBar.setProgress(bgAlpha);
        alphaSeekBar.setOnSeekBarChangeListener(new LayoutSeekBarListener(this));

        bgColorImage = findViewById(R.id.img_bg_color) ;
        textColorImage = findViewById(R.id.img_text_color) ;
        dateColorImage = findViewById(R.id.img_date_color) ;

        // The stored int is used directly as the swatch color, so any alpha stored with the color
        // also shows in the swatch.
        bgColorImage.setBackgroundColor(bgColor);
        textColorImage.setBackgroundColor(textColor);
        dateColorImage.setBackgroundColor(dateColor);

        bgColorImage.setOnClickListener(new BackgroundColorClickListener(this, 3));
        textColorImage.setOnClickListener(new LayoutSettingsOnClickListener(this, 1));
        dateColorImage.setOnClickListener(new MultiClickListener(this, 3));

        normalImage = findViewById(R.id.img_normal) ;
        hybridImage = findViewById(R.id.img_hybrid) ;
        satelliteImage = findViewById(R.id.img_satellite) ;
        terrainImage = findViewById(R.id.img_terrain) ;

        // Must be read before updateMapTypeBorders, which switches on it; the default 1 highlights
        // the normal image.
        mapType = PrefManager.getInstance().getInt("STAMP_MAP_TYPE", 1);
        updateMapTypeBorders();

        normalImage.setOnClickListener(new BackButtonListener(this, 1));
        hybridImage.setOnClickListener(new LayoutsTabListener(this, 1));
        satelliteImage.setOnClickListener(new LayoutSettingsClickListener(this, 1));
        terrainImage.setOnClickListener(new MapTypeTabListener(this, 1));

        // When offline, both branches are skipped and the ad container is hidden at the end.
        if(MyApplication.isNetworkConnected(this)) {

            // When cross-promotion is enabled, the ads list is not consulted at all.
            if(MyApplication.isCrossPromotionEnabled()) {
                // Every entry named mytheme_native is handled, so duplicate entries each run the
                // show-or-hide step, and each show increments the counter.
                for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {
                    if (SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("mytheme_native")) {
                        // The counter must stay below the entry's frequency: with frequency 3,
                        // visits at counter 0, 1 and 2 show the ad, and the visit after the third
                        // increment hides it.
                        if (SplashActivity.crossPromotionAdsList.get(i).getEnableAds() &&
                                ((SplashActivity.crossPromotionAdsList.get(i).getFrequency()) > MyApplication.getLayoutSettingNativeFrequency())) {
                            // Shows the custom view and hides both the Google ad frame and the
                            // placeholder text.
                            findViewById(R.id.qurekaNative).setVisibility(View.VISIBLE);
                            findViewById(R.id.native_frame).setVisibility(View.GONE);
                            findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
                            // The icon, headline and body come from the single customNativeAd,
                            // not from list entry i.
                            Glide.with(this).load(SplashActivity.customNativeAd.getAdAppIcon()).into((ImageView) findViewById(R.id.ad_app_icon));
                            ((TextView) findViewById(R.id.ad_headline)).setText(SplashActivity.customNativeAd.getAdHeadline());
                            ((TextView) findViewById(R.id.ad_body)).setText(SplashActivity.customNativeAd.getAdBody());

                            findViewById(R.id.ad_call_to_action).setOnClickListener(new LayoutSettingsOnClickListener(this, 0));
                            // Counted when the ad is displayed, before any user action.
                            MyApplication.setLayoutSettingNativeFrequency(MyApplication.getLayoutSettingNativeFrequency() + 1);
                        } else {
                            findViewById(R.id.ad_lay).setVisibility(View.GONE);
                        }
                    }
                }
                // With a non-empty list the method ends here, so the final hide runs only for an
                // empty list; if no entry matched, ad_lay keeps the visibility it has in the
                // layout.
                if (SplashActivity.crossPromotionAdsList.size() != 0) return;
            }
            else {
                // Uses the same name and frequency check as the cross-promotion loop, but loads a
                // Google native ad instead of filling the custom view.
                for (int i = 0; i < SplashActivity.adsList.size(); i++) {
                    if (SplashActivity.adsList.get(i).getAdsName().equals("mytheme_native")) {
                        if (SplashActivity.adsList.get(i).getEnableAds() && SplashActivity.adsList.get(i).getFrequency() > MyApplication.getLayoutSettingNativeFrequency()) {

                            findViewById(R.id.qurekaNative).setVisibility(View.GONE);

                            FrameLayout adFrame = findViewById(R.id.native_frame);

                            // The ad unit id comes from the matched entry, so each entry can point
                            // at a different unit.
                            String adId = SplashActivity.adsList.get(i).getIdAds();
                            // Build a native ad loader that fills the frame once an ad arrives
                            try {
                                // Each builder step has its own catch, so a failure in one step is
                                // logged and loading still goes ahead with whatever was
                                // configured.
                                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adId);

                                try {
                                    adLoaderBuilder.forNativeAd(new NativeAdDispatcher(this, adFrame, 4));
                                } catch (Exception e) {
                                    Log.w("Ads", "Failed to add google native ad listener", e);
                                }

                                try {
                                    adLoaderBuilder.withAdListener(new LayoutAdCallback(this, adFrame));
                                } catch (Exception e) {
                                    Log.w("Ads", "Failed to set AdListener.", e);
                                }

                                AdLoader adLoader;
                                try {
                                    adLoader = adLoaderBuilder.build();
                                } catch (Exception e) {
                                    Log.e("Ads", "Failed to build AdLoader.", e);
                                    // The fallback loader has the same id but no native-ad or
                                    // listener callbacks, so this code would not put an ad it
                                    // loads into adFrame.
                                    adLoader = new AdLoader.Builder(this, adId).build();
                                }

                                AdRequest.Builder builder = new AdRequest.Builder();

                                // The result arrives later through the callbacks registered above,
                                // not from this call.
                                adLoader.loadAd(builder.build());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Runs after the try block, so the counter grows even when building or
                            // loading threw.
                            MyApplication.setLayoutSettingNativeFrequency(MyApplication.getLayoutSettingNativeFrequency() + 1);

                        } else {
                            findViewById(R.id.ad_lay).setVisibility(View.GONE);
                        }
                    }
                }
                if (SplashActivity.adsList.size() != 0) return;
            }
        }
        // Reached when offline, or when the list chosen above is empty.
        findViewById(R.id.ad_lay).setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the ad's resources when the screen ends; the field is null when no ad was
        // stored.
        if(nativeAd!=null) {
            nativeAd.destroy();
        }
    }

    // ThemeAdapter reports the tapped thumbnail; layouts are numbered from 1 in list order.
    @Override
    public final void onThemeSelected(int selectedLayoutId) {
        // Only the field changes and nothing is written to PrefManager here; because the field is
        // static, the choice stays visible to other instances.
        layoutId = selectedLayoutId;
    }

    // Highlights the border of the selected map type
    public final void updateMapTypeBorders() {
        // Exactly one of the four images gets the green border and the others white; a mapType
        // outside 1 to 4 matches no case and leaves every border unchanged.
        switch (mapType){

            case 1 :
                normalImage.setBorderColor(getResources().getColor(R.color.material_green));
                hybridImage.setBorderColor(getResources().getColor(R.color.white));
                satelliteImage.setBorderColor(getResources().getColor(R.color.white));
                terrainImage.setBorderColor(getResources().getColor(R.color.white));
                break;

            case 2 :
                normalImage.setBorderColor(getResources().getColor(R.color.white));
                hybridImage.setBorderColor(getResources().getColor(R.color.material_green));
                satelliteImage.setBorderColor(getResources().getColor(R.color.white));
                terrainImage.setBorderColor(getResources().getColor(R.color.white));
                break;

            case 3 :
                normalImage.setBorderColor(getResources().getColor(R.color.white));
                hybridImage.setBorderColor(getResources().getColor(R.color.white));
                satelliteImage.setBorderColor(getResources().getColor(R.color.material_green));
                terrainImage.setBorderColor(getResources().getColor(R.color.white));
                break;

            case 4 :
                normalImage.setBorderColor(getResources().getColor(R.color.white));
                hybridImage.setBorderColor(getResources().getColor(R.color.white));
                satelliteImage.setBorderColor(getResources().getColor(R.color.white));
                terrainImage.setBorderColor(getResources().getColor(R.color.material_green));
                break;
        }
    }

}
