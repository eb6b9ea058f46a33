/*
 * Settings screen: onCreate inflates the layout, sets the version label and wires a click handler
 * for each settings row, and onResume shows or hides the premium row from the stored purchase
 * flag. The store and privacy rows open web pages through ACTION_VIEW intents. The premium and
 * privacy rows check connectivity with isOnline first, and the premium and feedback rows open
 * their activities with a fade transition.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;

import com.drarerix.beautyselfie.cameraeffect.edit.utils.SharePreferenceUtil;

import yc.RateUsDialog;

public class Setting_Activity extends AppCompatActivity {

    /**
     * Each listener finds its view by id when it is registered, so every id used here must exist
     * in activity_setting_new. Otherwise findViewById returns null and setOnClickListener throws.
     */
    public void setClickListeners() {
        findViewById(R.id.imageBack).setOnClickListener(view -> {
            onBackPressed();
        });


        findViewById(R.id.update_setting).setOnClickListener(view -> {
            try {
                // The link is built from the running package name, so it targets this app's own
                // listing. Any exception from launching it is caught and ignored.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
            }
        });


        findViewById(R.id.rel_premium).setOnClickListener(view -> {
            // The shared counter goes up on every tap before the connectivity check, so offline
            // taps and taps by premium users are also counted.
            MyApplication.interstitialCounter = MyApplication.interstitialCounter + 1;

            if (!isOnline()) {
                Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                return;
            }
            // Already-premium users get no response here, and onResume normally hides the row for
            // them.
            if (!SharePreferenceUtil.getIsPremium(this)) {
                Bundle bundle = ActivityOptions.makeCustomAnimation(this, R.anim.fadein, R.anim.fadeout).toBundle();
                startActivity(new Intent(this, InAppPurchaseActivity.class).putExtra("is_exit", "yes"), bundle);
            }

        });

        findViewById(R.id.share_setting).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The package name is passed as the format argument of the share_app_desc string.
            String shareMessage = getResources().getString(R.string.share_app_desc, getPackageName());
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // createChooser always shows the app picker instead of going straight to a default
            // share target.
            startActivity(Intent.createChooser(intent, "Share App"));
        });


        findViewById(R.id.feedback_setting).setOnClickListener(view -> {
            Bundle bundle = ActivityOptions.makeCustomAnimation(this, R.anim.fadein, R.anim.fadeout).toBundle();
            startActivity(new Intent(this, FeedbackActivity.class), bundle);
        });


        findViewById(R.id.version_rel).setOnClickListener(view -> {
            String message = "App version : ";
            // The version is read back from the label that onCreate set.
            message = message + ((TextView) findViewById(R.id.version)).getText();
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.show();
        });


        findViewById(R.id.rate_setting).setOnClickListener(view -> {
            RateUsDialog dialog = new RateUsDialog(this);
            dialog.show();
        });

        findViewById(R.id.privacypolicy_setting).setOnClickListener(view -> {
            if (isOnline()) {
                try {
                    // This launch is gated on isOnline, and a failure is logged rather than
                    // silently dropped.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/home"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Connect to internet to view privacy policy", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * With no active network, getActiveNetworkInfo returns null and the result is false. A network
     * that is still connecting already counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_new);
        // Clearing the window background leaves only the layout's own backgrounds to be drawn.
        getWindow().setBackgroundDrawable(null);
        ((TextView) findViewById(R.id.version)).setText("2.0.28");
        // setClickListeners() looks up views, so it has to run after setContentView has inflated the layout.
        setClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Premium entry is shown only to users who have not purchased yet
        if (!SharePreferenceUtil.getIsPremium(this)) {
            findViewById(R.id.rel_premium).setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the row also gives up its layout space.
            findViewById(R.id.rel_premium).setVisibility(View.GONE);
        }
    }

}
