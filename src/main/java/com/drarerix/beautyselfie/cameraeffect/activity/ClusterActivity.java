/*
 * Shows a three-column grid of captured images for one place, decoded from the JSON array in the
 * "raw" intent extra. The first entry's coordinates are reverse-geocoded to build the screen
 * title. The whole list goes to the inner ClusterAdapter, which loads each image path with Glide
 * and gives each cell a DispatchClickListener holding that entry.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBinding;
import app.binding.RecyclerScreenBinding;
import app.listeners.DispatchClickListener;
import app.listeners.ToolClickListener;

import com.bumptech.glide.Glide;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import model.CaptureLocation;

import tasks.PhotoViewModel;
import tasks.PhotoViewModelFactory;

public final class ClusterActivity extends AppCompatActivity {
    /**
     * Flag passed to the back button and item click listeners.
     */
    public static final int DEFAULT_FLAG = 0;
    public RecyclerScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_cluster, null, false);
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(new ToolClickListener(this, DEFAULT_FLAG));

        new ViewModelProvider(this, new PhotoViewModelFactory(getApplication()))
                .get(PhotoViewModel.class);

        // Gson decodes the extra into an array; Arrays.asList wraps it in a fixed-size list, which
        // is copied into an ArrayList before it reaches the adapter.
        List<CaptureLocation> locations = Arrays.asList(
                new Gson().fromJson(getIntent().getStringExtra("raw"), CaptureLocation[].class)
        );
        // Only the first entry is geocoded, so the title reflects that capture alone; an empty
        // array leaves the title unset.
        if (!locations.isEmpty()) {
            double latitude = locations.get(0).latitude;
            double longitude = locations.get(0).longitude;

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());

            // An IOException from the geocoder is printed and the title is left unchanged.
            try {
                List<Address> addressList = geocoder.getFromLocation(
                        latitude, longitude, 1);
                if (addressList != null) {
                    showAddress(addressList);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }

        // Tells RecyclerView that changes to the adapter's contents do not change its own size.
        binding.recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);

        ClusterAdapter imageAdapter = new ClusterAdapter(new ArrayList<>(locations));
        binding.recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Joins locality, postal code and country name with commas; a part the geocoder lacks appears
     * as "null" through string concatenation, and an empty list gives "Unknown".
     */
    public final void showAddress(List<Address> addressList) {
        if (addressList.size() > 0) {
            binding.titleText.setText(addressList.get(0).getLocality() + ","
                    + addressList.get(0).getPostalCode() + ","
                    + addressList.get(0).getCountryName());
        } else {
            binding.titleText.setText("Unknown");
        }
    }

    /**
     * Binds each CaptureLocation to an item_my_capture cell; items is read by position and not
     * modified here.
     */
    public final class ClusterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<CaptureLocation> items;
        public final ClusterActivity activity = ClusterActivity.this;

        /**
         * Keeps the cell's binding so onBindViewHolder can reach its image view.
         */
        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public final ImageItemBinding binding;
            public final ClusterAdapter adapter = ClusterAdapter.this;

            public ItemViewHolder(ImageItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final ImageItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.item_my_capture, parent, false);

            return new ItemViewHolder(itemBinding);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            CaptureLocation location = items.get(holder.getAdapterPosition());

            // Glide is tied to the activity, so its loads follow the activity's lifecycle.
            Glide.with(ClusterActivity.this)
                    .load(location.imagePath)
                    .into(holder.binding.image);

            // A new listener is attached on every bind, replacing the one from the entry the cell
            // showed before.
            holder.itemView.setOnClickListener(new DispatchClickListener(holder, location, DEFAULT_FLAG));
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        public ClusterAdapter(List<CaptureLocation> items) {
            super();
            this.items = items;
        }
    }
}
