/*
 * Lists the stored captures in a RecyclerView through the inner CreationAdapter, which loads each
 * image with Glide and shows a check mark on selected items. onCreate obtains PhotoViewModel and
 * observes loadPhotos with CreationAdsObserver. previewLauncher repeats that observation when a
 * launched activity returns RESULT_OK. Click and long-click handling goes to listeners that
 * receive the view holder and its capture.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.drarerix.beautyselfie.cameraeffect.R;

import java.util.List;

import app.listeners.CreationAdsObserver;
import app.listeners.ToolClickListener;
import app.listeners.CreationItemClickListener;
import app.listeners.CreationItemLongClickListener;

import tasks.PhotoViewModel;
import tasks.PhotoViewModelFactory;

import app.binding.NativeRecyclerBinding;
import app.binding.ImageItemBinding;

import model.CaptureItem;

public final class MyCreationActivity extends AppCompatActivity {
    public PhotoViewModel viewModel;
    public NativeRecyclerBinding binding;
    public CreationAdapter adapter;
    public NativeAd nativeAd;
    /**
     * Registered at field initialization, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> previewLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public final void onActivityResult(ActivityResult result) {
                            // Only RESULT_OK reloads the list. Any other result leaves it
                            // unchanged.
                            if (result.getResultCode() == RESULT_OK) {
                                viewModel.loadPhotos().observe(MyCreationActivity.this,
                                        new CreationAdsObserver(MyCreationActivity.this));

                            }
                        }
                    }
            );

    public final class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {
        /**
         * Holds the list passed in, not a copy, so getItemCount and binding read whatever that
         * list currently contains.
         */
        public final List<CaptureItem> items;
        public final MyCreationActivity activity = MyCreationActivity.this;

        public CreationAdapter(List<CaptureItem> items) {
            this.items = items;
        }

        @Override
        public final CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated against parent so the item gets its layout params, but not attached,
            // because RecyclerView attaches item views itself.
            ImageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_my_capture,
                    parent, false);
            return new CreationViewHolder(binding);
        }

        @Override
        public final void onBindViewHolder(CreationViewHolder holder, int position) {
            // Uses the holder's adapter position to pick the item, not the bound position.
            CaptureItem capture = items.get(holder.getAdapterPosition());

            Glide.with(getActivity())
                    .load(capture.imagePath)
                    .into(holder.binding.image);

            // isSelected must be non-null, since booleanValue throws on null.
            holder.binding.ivChose.setVisibility(capture.isSelected.booleanValue() ? View.VISIBLE : View.GONE);

            // New listeners are set on every bind, so a recycled view always acts on the capture
            // it currently shows.
            holder.itemView.setOnClickListener(new CreationItemClickListener(holder, capture));
            holder.itemView.setOnLongClickListener(new CreationItemLongClickListener(holder, capture));
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        private MyCreationActivity getActivity() {
            return MyCreationActivity.this;
        }

        public final class CreationViewHolder extends RecyclerView.ViewHolder {
            /**
             * Kept so onBindViewHolder reaches image and ivChose without looking views up.
             */
            public final ImageItemBinding binding;
            /**
             * Reference to the enclosing adapter, reachable by listeners that are given the
             * holder.
             */
            public final CreationAdapter adapter = CreationAdapter.this;

            public CreationViewHolder(ImageItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstantState) {
        super.onCreate(savedInstantState);
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_my_creation, null, false);
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(new ToolClickListener(this, 2));

        // Initialize View Model
        viewModel = (new ViewModelProvider(this, new PhotoViewModelFactory(getApplication())))
                .get(PhotoViewModel.class);

        // Uses the same observer type as the RESULT_OK path in previewLauncher, so the first load
        // and later reloads are handled alike.
        viewModel.loadPhotos().observe(this, new CreationAdsObserver(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (nativeAd != null)
            nativeAd.destroy();
    }
}
