package com.drarerix.beautyselfie.cameraeffect.activity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBinding;
import app.binding.RecyclerScreenBinding;
import app.listeners.DispatchClickListener;
import app.listeners.ToolClickListener;

import com.drarerix.beautyselfie.cameraeffect.R;

import dd.k_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import model.CaptureLocation;

import rb.h_2;

import tasks.PhotoViewModel;
import tasks.PhotoViewModelFactory;

public final class ClusterActivity extends g.d_2 {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (RecyclerScreenBinding) ViewDataBinding.G(getLayoutInflater(),
                R.layout.activity_cluster, null, null);
        setContentView(binding.I);

        binding.backButton.setOnClickListener(new ToolClickListener(this, DEFAULT_FLAG));

        new g0_2(this, new PhotoViewModelFactory(getApplication()))
                .a(PhotoViewModel.class);

        // Parses the "raw" extra into a CaptureLocation array. The resulting list drives both the
        // title and the grid.
        List<CaptureLocation> locations = Arrays.asList(
                (CaptureLocation[]) new h_2().b(getIntent().getStringExtra("raw"), CaptureLocation[].class)
        );
        // The title comes from the first capture only. With an empty list the title keeps its
        // layout text.
        if (!locations.isEmpty()) {
            double latitude = locations.get(0).latitude;
            double longitude = locations.get(0).longitude;

            // At most one address, in the default locale. An IOException is printed and the title
            // is left as it was.
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());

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

        // Tells the RecyclerView its own size does not depend on the adapter's contents, so
        // content changes skip a full relayout.
        binding.recyclerView.setHasFixedSize(true);

        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(this);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);

        ClusterAdapter imageAdapter = new ClusterAdapter(k_2.A0(locations));
        binding.recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Joins locality, postal code and country name with commas. An empty list shows "Unknown".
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
     * Holds the list given at construction. The item count is always that list's size.
     */
    public final class ClusterAdapter extends RecyclerView.e_2 {
        public final List<CaptureLocation> items;

        public final class ItemViewHolder extends RecyclerView.b0_2 {
            public final ImageItemBinding binding;

            public ItemViewHolder(ImageItemBinding binding) {
                super(binding.I);
                this.binding = binding;
            }
        }

        @Override
        public final RecyclerView.b0_2 f(ViewGroup parent, int viewType) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final ImageItemBinding itemBinding = (ImageItemBinding) ViewDataBinding.G(layoutInflater,
                    R.layout.item_my_capture, parent, null);

            return new ItemViewHolder(itemBinding);
        }

        @Override
        public final void e(RecyclerView.b0_2 viewHolder, int position) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            CaptureLocation location = items.get(holder.e());

            com.bumptech.glide.b_2.f(ClusterActivity.this)
                    .k(location.imagePath)
                    .E(holder.binding.image);

            holder.a.setOnClickListener(new DispatchClickListener(holder, location, DEFAULT_FLAG));
        }

        @Override
        public final int a() {
            return items.size();
        }

        public ClusterAdapter(List<CaptureLocation> items) {
            super();
            this.items = items;
        }
    }
}
