package com.drarerix.beautyselfie.cameraeffect.activity;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry$a;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarerix.beautyselfie.cameraeffect.R;

import java.util.List;

import app.listeners.CreationAdsObserver;
import app.listeners.ToolClickListener;
import app.listeners.CreationItemClickListener;

import tasks.PhotoViewModel;
import tasks.PhotoViewModelFactory;

import app.binding.NativeRecyclerBinding;
import app.binding.ImageItemBinding;

import model.CaptureItem;

/**
 * Lists the saved captures and reloads them after the launched activity returns.
 */
public final class MyCreationActivity extends g.d_2 {
    public PhotoViewModel viewModel;
    public NativeRecyclerBinding binding;
    public CreationAdapter adapter;
    public z5.a_2 nativeAd;
    public final ActivityResultRegistry$a pickImageLauncher =
            (ActivityResultRegistry$a) q(
                    new e.d_2(),
                    new ActivityResultCallback() {
                        @Override
                        public final void onActivityResult(Object result) {
                            // Only a result code of -1 reloads the list. Any other result leaves
                            // it unchanged.
                            if (((ActivityResult) result).u == -1) {
                                viewModel.loadItems().observe(MyCreationActivity.this,
                                        new CreationAdsObserver(MyCreationActivity.this));

                            }
                        }
                    }
            );

    public static final int DEFAULT_FLAG = 0;

    public final class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {
        public final List<CaptureItem> items;

        public CreationAdapter(List<CaptureItem> items) {
            // Keeps the caller's list by reference. getItemCount and onBindViewHolder read that
            // same list.
            this.items = items;
        }

        @Override
        public final CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ImageItemBinding binding = (ImageItemBinding) ViewDataBinding.G(inflater, R.layout.item_my_capture,
                    parent, null);
            return new CreationViewHolder(binding);
        }

        @Override
        public final void onBindViewHolder(CreationViewHolder holder, int i) {
            // Uses holder.e() to pick the item, not the bound index i.
            CaptureItem capture = items.get(holder.e());

            Glide.with(getActivity())
                    .load(capture.imageUri)
                    .into(holder.binding.image);

            // viewOnMap must be non-null, since booleanValue throws on null.
            holder.binding.ivChose.setVisibility(capture.viewOnMap.booleanValue() ? View.VISIBLE : View.GONE);

            // Rebuilt on every bind, so a recycled holder's click always uses the capture it
            // currently shows.
            holder.itemView.setOnClickListener(new CreationItemClickListener(holder, capture));
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        private MyCreationActivity getActivity() {
            return MyCreationActivity.this;
        }

        public final class CreationViewHolder extends RecyclerView.ViewHolder {
            public final ImageItemBinding binding;

            public CreationViewHolder(ImageItemBinding binding) {
                super(binding.I);
                this.binding = binding;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstantState) {
        super.onCreate(savedInstantState);
        binding = (NativeRecyclerBinding) ViewDataBinding.G(getLayoutInflater(),
                R.layout.activity_my_creation, null, null);
        setContentView(binding.I);

        binding.backButton.setOnClickListener(new ToolClickListener(this, 2));

        // Initialize View Model
        Application application = getApplication();
        viewModel = (new ViewModelProvider(this, new PhotoViewModelFactory(application)))
                .get(PhotoViewModel.class);

        // First load. CreationAdsObserver receives each emitted list.
        viewModel.loadItems().observe(this, new CreationAdsObserver(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (nativeAd != null)
            nativeAd.a();
    }
}
