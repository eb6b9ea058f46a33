/*
 * Shows one captured image full size with a title, both taken from the "path" and "title" intent
 * extras. The back button goes to ActionClickListener with flag 1, and the share button goes to
 * ShareClickListener, which receives the same image path that Glide loads.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.PreviewHeaderBinding;
import app.listeners.ActionClickListener;

import callbacks.ShareClickListener;

import com.bumptech.glide.Glide;
import com.drarerix.beautyselfie.cameraeffect.R;

public final class ClusterPreviewActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreviewHeaderBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_cluster_preview, null, false);

        setContentView(binding.getRoot());
        String imagePath = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");

        // String.valueOf turns a missing title extra into the text "null".
        binding.titleText.setText(String.valueOf(title));
        Glide.with(this)
                .load(imagePath)
                .into(binding.previewImage);

        binding.backButton.setOnClickListener(new ActionClickListener(this, 1));
        binding.shareButton.setOnClickListener(new ShareClickListener(this, imagePath, 1));
    }
}
