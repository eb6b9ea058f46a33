/*
 * Checks the camera, location and media or storage permissions, tints the allow button of each one
 * granted, and moves on to MainActivity once all three are granted. onCreate fills or hides the
 * native ad slot from SplashActivity's ad lists and wires the three allow buttons to their
 * listeners. onResume recomputes the three flags every time the screen returns, so a permission
 * granted in a dialog or on the settings page opened by openAppSettings is picked up. From API 33
 * the third flag tracks ACCESS_MEDIA_LOCATION instead of storage read and write. A first back
 * press sets exitPressed and schedules ExitPressResetTask two seconds later; a press while
 * exitPressed is set closes the task.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.PermissionBinding;
import app.listeners.ActionClickListener;
import app.listeners.ExitPressResetTask;
import callbacks.PermissionAdListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.snackbar.Snackbar;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionActivity extends androidx.appcompat.app.AppCompatActivity {
    public PermissionBinding binding;
    /**
     * The three grant flags are filled in onResume. isApi33Plus is set once in onCreate and picks
     * which permission backs mediaOrStorageGranted.
     */
    public boolean cameraGranted, locationGranted, mediaOrStorageGranted, isApi33Plus;
    /**
     * Permission groups that match the checks in onResume: storagePermissions below API 33, and
     * mediaLocationPermissions from API 33 on.
     */
    public final ArrayList<String> cameraPermissions = new ArrayList<>(Arrays.asList(new String[]{"android.permission.CAMERA"}));
    public final ArrayList<String> locationPermissions = new ArrayList<>(Arrays.asList(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}));
    public final ArrayList<String> storagePermissions = new ArrayList<>(Arrays.asList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}));
    public final ArrayList<String> mediaLocationPermissions = new ArrayList<>(Arrays.asList(new String[]{"android.permission.ACCESS_MEDIA_LOCATION"}));
    public NativeAd nativeAd;
    public boolean exitPressed = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_permission, null, false);
        setContentView(binding.getRoot());
        // TIRAMISU is API level 33.
        isApi33Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

        if (MyApplication.isNetworkConnected(PermissionActivity.this)) {
            if (MyApplication.isCrossPromotionEnabled()) {

                for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {
                    if (SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("permission_native")) {
                        // No show count is read or raised here, so an enabled "permission_native"
                        // entry shows the house ad on every visit.
                        if (SplashActivity.crossPromotionAdsList.get(i).getEnableAds()) {
                            findViewById(R.id.qurekaNative).setVisibility(View.VISIBLE);
                            findViewById(R.id.native_frame).setVisibility(View.GONE);
                            findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
                            Glide.with(PermissionActivity.this).load(SplashActivity.customNativeAd.getAdAppIcon()).into((ImageView) findViewById(R.id.ad_app_icon));
                            ((TextView) findViewById(R.id.ad_headline)).setText(SplashActivity.customNativeAd.getAdHeadline());
                            ((TextView) findViewById(R.id.ad_body)).setText(SplashActivity.customNativeAd.getAdBody());
                            findViewById(R.id.ad_call_to_action).setOnClickListener(new handlers.ActivityClickListener(PermissionActivity.this, 6));
                        } else {
                            findViewById(R.id.ad_lay).setVisibility(View.GONE);
                        }
                    }
                }
                // This hides the slot only when the list is empty. A non-empty list with no
                // "permission_native" entry leaves ad_lay as the layout defines it.
                if (SplashActivity.crossPromotionAdsList.size() == 0) {
                    findViewById(R.id.ad_lay).setVisibility(View.GONE);
                }

            } else {

                for (int i = 0; i < SplashActivity.adsList.size(); i++) {
                    if (SplashActivity.adsList.get(i).getAdsName().equals("permission_native")) {
                        if (SplashActivity.adsList.get(i).getEnableAds()) {
                            findViewById(R.id.qurekaNative).setVisibility(View.GONE);
                            FrameLayout adFrame = findViewById(R.id.native_frame);
                            String nativeAdUnitId = SplashActivity.adsList.get(i).getIdAds();

                            AdLoader.Builder builder = new AdLoader.Builder(PermissionActivity.this, nativeAdUnitId);
                            // The loaded ad goes to NativeAdDispatcher together with the frame it
                            // fills, and PermissionAdListener receives the loader's ad events.
                            builder.forNativeAd(new app.tasks.NativeAdDispatcher(PermissionActivity.this, adFrame, 5));

                            builder.withAdListener(new PermissionAdListener(PermissionActivity.this));

                            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                            AdLoader adLoader = builder.build();

                            adLoader.loadAd(new AdRequest.Builder().build());

                        } else {
                            findViewById(R.id.ad_lay).setVisibility(View.GONE);
                        }
                    }
                }
                // As in the cross-promotion branch, only an empty list hides the slot here.
                if (SplashActivity.adsList.size() == 0) {
                    findViewById(R.id.ad_lay).setVisibility(View.GONE);
                }
            }

        } else {
            findViewById(R.id.ad_lay).setVisibility(View.GONE);
        }

        binding.btCameraAllow.setOnClickListener(new ActionClickListener(PermissionActivity.this, 6));
        binding.btLocationAllow.setOnClickListener(new listeners.PermissionClickListener(PermissionActivity.this, 5));
        binding.btStorageAllow.setOnClickListener(new handlers.PermissionClickListener(PermissionActivity.this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each flag is read fresh, and updatePermissionButtons runs after each read, so buttons
        // are tinted as soon as their flag is known.
        this.cameraGranted = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
        updatePermissionButtons();
        // Location counts as granted only when both the coarse and the fine permission are
        // granted.
        this.locationGranted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        updatePermissionButtons();
        if (isApi33Plus) {
            // From API 33 only ACCESS_MEDIA_LOCATION backs the third flag. Below it, both storage
            // read and write must be granted.
            this.mediaOrStorageGranted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_MEDIA_LOCATION") == PackageManager.PERMISSION_GRANTED;
            updatePermissionButtons();
        } else {
            this.mediaOrStorageGranted = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            updatePermissionButtons();
        }
        // finish removes this screen from the back stack once all three flags are true.
        if (this.cameraGranted && this.locationGranted && this.mediaOrStorageGranted) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Only granted buttons change; a denied one keeps its layout colors. Once all three flags are
     * true, this also starts MainActivity.
     */
    public final void updatePermissionButtons() {
        if (this.cameraGranted) {
            this.binding.btCameraAllow.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#374957")));
            this.binding.btCameraAllow.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (this.locationGranted) {
            this.binding.btLocationAllow.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#374957")));
            this.binding.btLocationAllow.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (this.mediaOrStorageGranted) {
            this.binding.btStorageAllow.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#374957")));
            this.binding.btStorageAllow.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (this.cameraGranted && this.locationGranted && this.mediaOrStorageGranted) {
            Intent intent = new Intent(this, MainActivity.class);
            // MainActivity starts in a fresh task with the old stack cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Opens this app's page in system settings, where the user can grant permissions by hand.
     * onResume rechecks them on return.
     */
    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        if (this.exitPressed) {
            // System.gc only hints at collection. finishAffinity closes this activity and those
            // below it in the task that share its affinity.
            System.gc();
            finishAffinity();
        } else {
            this.exitPressed = true;
            Snackbar.make(findViewById(R.id.cardView_camera_permission), "Press once again to exit", Snackbar.LENGTH_SHORT).show();
            // Runs ExitPressResetTask on the main thread after 2000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new ExitPressResetTask(this), 2000L);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the native ad only if one was set.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
    }
}
