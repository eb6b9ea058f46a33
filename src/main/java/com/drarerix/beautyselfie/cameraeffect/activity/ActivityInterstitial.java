/*
 * Shows a full-screen image whose URL arrives in the "adMedia" intent extra, loaded with Glide
 * into the interstitialImg view. Tapping the close control hands the activity to
 * CloseAdClickListener with flag 1, and tapping the image hands it to ActionClickListener with
 * DEFAULT_FLAG.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import app.listeners.ActionClickListener;

import com.bumptech.glide.Glide;
import com.drarerix.beautyselfie.cameraeffect.R;

import handlers.CloseAdClickListener;

public class ActivityInterstitial extends AppCompatActivity {
    /**
     * Flag value passed to the image's click listener.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ads);
        findViewById(R.id.closeAds).setOnClickListener(new CloseAdClickListener(this, 1));
        AppCompatImageView adImage = findViewById(R.id.interstitialImg);
        if (getIntent() != null) {
            String adMediaUrl = getIntent().getStringExtra("adMedia");
            Glide.with(this).load(adMediaUrl).into(adImage);
        }
        findViewById(R.id.interstitialImg).setOnClickListener(new ActionClickListener(this, DEFAULT_FLAG));
    }
}
