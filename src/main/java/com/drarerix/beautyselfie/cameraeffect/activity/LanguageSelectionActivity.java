/*
 * Shows the app's language choices as a list of ten flagged rows, with an optional native ad slot
 * above them. onCreate first settles the ad area from the ad lists held in SplashActivity. It
 * shows either a custom cross-promotion card or a Google native ad loaded into native_frame, each
 * limited by a counter in MyApplication, and otherwise hides ad_lay. It then fills the language
 * list and binds LanguageAdapter, which marks the row whose code matches the stored
 * "languageAppTech" preference. Going back either continues onboarding or just closes the screen.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.SaveClickListener;
import ads.NativeAdListener;
import app.listeners.ActionClickListener;
import app.listeners.LanguageAdListener;
import app.listeners.LanguageItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;

import java.util.ArrayList;
import java.util.UUID;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import model.LanguageItem;
import runtime.ForwardingCallback;

public class LanguageSelectionActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Set in onCreate to the select_lan_recyclerview view; the adapter is attached there.
     */
    public RecyclerView recyclerView;
    /**
     * Order matters: row positions index into this list, and the adapter keeps a reference to this
     * same list rather than a separate one.
     */
    public ArrayList<LanguageItem> languages = new ArrayList<>();
    /**
     * Released in onDestroy when non-null; nothing in this class assigns it.
     */
    public NativeAd nativeAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        // Load native ad
        if (MyApplication.isNetworkConnected(LanguageSelectionActivity.this)) {
            // The cross-promotion branch and the Google ad branch are exclusive: only one of the
            // two lists is scanned per launch.
            if (MyApplication.isCrossPromotionEnabled()) {
                for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {
                    if (SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("language_screen_native")) {
                        // The shown-count must stay below the entry's frequency. With frequency 3
                        // the card shows while the counter is 0, 1 and 2, and at 3 the test 3 > 3
                        // fails, so ad_lay is hidden instead.
                        if (SplashActivity.crossPromotionAdsList.get(i).getEnableAds() && SplashActivity.crossPromotionAdsList.get(i).getFrequency() > MyApplication.getLanguageNativeFrequency()) {
                            // Swaps the layout to the custom card: the Google frame and the
                            // adSpaceTxt placeholder are hidden so only qurekaNative shows.
                            findViewById(R.id.qurekaNative).setVisibility(View.VISIBLE);
                            findViewById(R.id.native_frame).setVisibility(View.GONE);
                            findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);

                            Glide.with(this)
                                    .load(SplashActivity.customNativeAd.getAdMedia())
                                    .into((ImageView) findViewById(R.id.ad_media));

                            ((TextView) findViewById(R.id.ad_headline)).setText(SplashActivity.customNativeAd.getAdHeadline());
                            ((TextView) findViewById(R.id.ad_body)).setText(SplashActivity.customNativeAd.getAdBody());

                            // This is listeners.ActionClickListener, a different class from the
                            // imported app.listeners.ActionClickListener used for btBack.
                            findViewById(R.id.install_btn).setOnClickListener(new listeners.ActionClickListener(LanguageSelectionActivity.this, 2));
                            // Counting happens when the card is set up, not when it is clicked, so
                            // each visit that shows it uses up one of the allowed frequency.
                            MyApplication.setLanguageNativeFrequency(MyApplication.getLanguageNativeFrequency() + 1);
                        } else {
                            findViewById(R.id.ad_lay).setVisibility(View.GONE);
                        }
                    }
                }
                // An empty list hides the slot. A non-empty list with no "language_screen_native"
                // entry leaves ad_lay in its layout state, since no branch above touches it.
                if (SplashActivity.crossPromotionAdsList.size() == 0)
                    findViewById(R.id.ad_lay).setVisibility(View.GONE);
            } else {
                for (int i = 0; i < SplashActivity.adsList.size(); i++) {
                    if (SplashActivity.adsList.get(i).getAdsName().equals("language_screen_native")) {
                        if (SplashActivity.adsList.get(i).getEnableAds() && SplashActivity.adsList.get(i).getFrequency() > MyApplication.getLanguageNativeFrequency()) {
                            findViewById(R.id.qurekaNative).setVisibility(View.GONE);
                            // Loading native ad
                            FrameLayout frameLayout = findViewById(R.id.native_frame);
                            {
                                // The ad unit id comes from the matching adsList entry.
                                // NativeAdListener receives native_frame so it can place the
                                // loaded ad there, and LanguageAdListener handles load events for
                                // this activity.
                                AdLoader.Builder builder = new AdLoader.Builder(LanguageSelectionActivity.this, SplashActivity.adsList.get(i).getIdAds());
                                builder.forNativeAd(new NativeAdListener(LanguageSelectionActivity.this, frameLayout));
                                builder.withAdListener(new LanguageAdListener(LanguageSelectionActivity.this));
                                builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

                                AdLoader adLoader = builder.build();

                                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                                // loadAd is asynchronous, so the counter below is raised on
                                // request, before any ad arrives or even if loading fails.
                                adLoader.loadAd(adRequestBuilder.build());
                                MyApplication.setLanguageNativeFrequency(MyApplication.getLanguageNativeFrequency() + 1);
                            }
                        } else {
                            findViewById(R.id.ad_lay).setVisibility(View.GONE);
                        }
                    }
                }

                // As with the cross-promotion list, an empty adsList hides the slot.
                if (SplashActivity.adsList.size() == 0)
                    findViewById(R.id.ad_lay).setVisibility(View.GONE);
            }

        } else {
            // Without a network connection the slot is hidden and no ad list is consulted.
            findViewById(R.id.ad_lay).setVisibility(View.GONE);
        }

        // English must stay at index 0, since the adapter's initial selectedPosition is 0.
        languages.add(new LanguageItem("English", "en", R.drawable.ic_english));
        languages.add(new LanguageItem("Indonesia (Indonesian)", "in", R.drawable.ic_indonesian));
        languages.add(new LanguageItem("Española (Spanish)", "es", R.drawable.ic_spanish));
        languages.add(new LanguageItem("Tiếng Việt (Vietnamese)", "vi", R.drawable.ic_vietnamese));
        languages.add(new LanguageItem("ไทย (Thai)", "th", R.drawable.ic_thai));
        languages.add(new LanguageItem("Português (Portuguese)", "pt", R.drawable.ic_portuguese));
        languages.add(new LanguageItem("Русский (Russian)", "ru", R.drawable.ic_russian));
        languages.add(new LanguageItem("Français (French)", "fr", R.drawable.ic_french));
        languages.add(new LanguageItem("한국인 (Korean)", "ko", R.drawable.ic_korean));
        languages.add(new LanguageItem("हिन्दी (Hindi)", "hi", R.drawable.ic_hindi));

        // btnSave and btBack are wired through listener objects that take this activity, so their
        // actions live outside this class.
        recyclerView = findViewById(R.id.select_lan_recyclerview);
        findViewById(R.id.btnSave).setOnClickListener(new SaveClickListener(this, 2));
        findViewById(R.id.btBack).setOnClickListener(new ActionClickListener(this, 2));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LanguageAdapter adapter = new LanguageAdapter(this, languages);
        recyclerView.setAdapter(adapter);
        // The callback is attached after setAdapter. This is safe only because row clicks, not
        // binding, use it.
        adapter.listener = new ForwardingCallback(this);
    }

    @Override
    public final void onBackPressed() {
        // When the "is_setting" extra is absent, getBooleanExtra returns false, so a plain launch
        // is treated as part of onboarding.
        if (!getIntent().getBooleanExtra("is_setting", false)) {
            Intent intent;
            // On API 33 (TIRAMISU) and above, media-location permission replaces the storage
            // check. All three checks must pass to skip PermissionActivity.
            if (SplashActivity.hasCameraPermission(LanguageSelectionActivity.this) && SplashActivity.hasLocationPermission(LanguageSelectionActivity.this) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? SplashActivity.hasMediaLocationPermission(LanguageSelectionActivity.this) :
                    SplashActivity.hasStoragePermission(LanguageSelectionActivity.this)))
                intent = new Intent(LanguageSelectionActivity.this, MainActivity.class);
            else
                intent = new Intent(LanguageSelectionActivity.this, PermissionActivity.class);
            startActivity(intent);
        }
        // Runs on both paths, so this screen never stays in the back stack; from settings it
        // simply closes.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (nativeAd != null)
            nativeAd.destroy();
    }

    /**
     * Static nested adapter: it reaches the activity only through the Context and callback handed
     * to it.
     */
    public static final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
        public Context context;
        public ArrayList<LanguageItem> languages;
        /**
         * Starts at 0 to match English at index 0 of the list.
         */
        public int selectedPosition = 0; // Default English
        public ForwardingCallback listener;

        public LanguageAdapter(Context context, ArrayList<LanguageItem> languages) {
            this.context = context;
            this.languages = languages;
        }

        @NonNull
        @Override
        public final LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches row views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
            return new LanguageViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull LanguageViewHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.title.setText(languages.get(position).name);

            RequestManager requestManager = Glide.with(context);
            Integer flagRes = languages.get(position).flagRes;
            RequestBuilder<Drawable> request = requestManager.asDrawable();
            // The flag resource id is boxed and cast to Object so Glide treats it as a model. The
            // activity theme is passed along so themed drawable resources resolve with it.
            RequestBuilder<Drawable> themedRequest = request.load((Object) flagRes).theme(context.getTheme());

            // Resource signature built from the app version key and the night mode bits
            // (AndroidResourceSignature), so the flag is reloaded when the app version or the
            // day/night setting changes.
            themedRequest.signature(AndroidResourceSignature.obtain(context)).into(holder.flag);

            if (selectedPosition == position) {
                holder.radioButton.setImageResource(R.drawable.ic_select_btn);
            } else {
                holder.radioButton.setImageResource(R.drawable.ic_radio_btn_black);
            }

            // Runs after the selectedPosition check and overwrites its image, so the mark shown
            // follows the stored preference. When nothing is stored, "en" is assumed and English
            // is marked.
            if (MyApplication.preferences.getString("languageAppTech", "en").equals(languages.get(position).code)) {
                holder.radioButton.setImageResource(R.drawable.ic_select_btn);
            } else {
                holder.radioButton.setImageResource(R.drawable.ic_radio_btn_black);
            }

            // The click handler gets the adapter, holder and position so it can update selection
            // state and the radio image.
            holder.itemView.setOnClickListener(new LanguageItemClickListener(LanguageAdapter.this, holder, position));
        }

        @Override
        public final int getItemCount() {
            // Counts the shared activity list, so adding to it without notifying the adapter
            // leaves the count and the displayed rows out of step.
            return languages.size();
        }

        public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
            public AppCompatTextView title;
            public AppCompatImageView flag;
            public ImageView radioButton;


            /**
             * Looks up the row views once per holder so binding does not search the view tree
             * again.
             */
            public LanguageViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_title);
                flag = itemView.findViewById(R.id.imgflag);
                radioButton = itemView.findViewById(R.id.rbLanguage);
            }
        }
    }
}
