/*
 * Resolves the generated data-binding classes for fourteen layouts. INTERNAL_LAYOUT_ID_LOOKUP
 * turns a layout resource ID into a dense index from 1 to 14. getDataBinder switches on that index
 * and requires the root view's tag to equal "layout/<layout name>_0" before it constructs that
 * layout's binding class: a mismatched tag throws, and an unknown layout yields null.
 * LAYOUT_ID_BY_TAG maps the other way, for getLayoutId. Binding class names differ from layout
 * names (activity_main builds CameraBindingImpl, viewpager builds MainImageBindingImpl), so the
 * switch is the only place that pairs them.
 */
package com.drarerix.beautyselfie.cameraeffect;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AddLocationBindingImpl;
import app.binding.BannerAdBindingImpl;
import app.binding.CameraBindingImpl;
import app.binding.GalleryListBindingImpl;
import app.binding.GpsStampBindingImpl;
import app.binding.ImageItemBindingImpl;
import app.binding.LocationInfoBindingImpl;
import app.binding.MainImageBindingImpl;
import app.binding.MapBindingImpl;
import app.binding.NativeRecyclerBindingImpl;
import app.binding.PermissionBindingImpl;
import app.binding.PreviewBindingImpl;
import app.binding.PreviewHeaderBindingImpl;
import app.binding.RecyclerScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource ID to an internal index. SparseIntArray.get returns 0 for an absent
     * key, so 0 means "unknown layout" and the indices start at 1.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Each index here must match a case in getDataBinder, and each layout also needs a tag
        // entry in LAYOUT_ID_BY_TAG, so adding a layout means changing all three places.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_location, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cluster, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cluster_preview, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_creation, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_location, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_preview, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_ad, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gps_stamp_layout_1, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_capture, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_location, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewpager, 14);
    }

    /**
     * Root tag of each layout above ("layout/<name>_0") to its layout resource ID, for getLayoutId.
     */
    public static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<>(14);

    static {
        LAYOUT_ID_BY_TAG.put("layout/activity_add_location_0", R.layout.activity_add_location);
        LAYOUT_ID_BY_TAG.put("layout/activity_cluster_0", R.layout.activity_cluster);
        LAYOUT_ID_BY_TAG.put("layout/activity_cluster_preview_0", R.layout.activity_cluster_preview);
        LAYOUT_ID_BY_TAG.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_ID_BY_TAG.put("layout/activity_map_0", R.layout.activity_map);
        LAYOUT_ID_BY_TAG.put("layout/activity_my_creation_0", R.layout.activity_my_creation);
        LAYOUT_ID_BY_TAG.put("layout/activity_my_location_0", R.layout.activity_my_location);
        LAYOUT_ID_BY_TAG.put("layout/activity_permission_0", R.layout.activity_permission);
        LAYOUT_ID_BY_TAG.put("layout/activity_photo_preview_0", R.layout.activity_photo_preview);
        LAYOUT_ID_BY_TAG.put("layout/banner_ad_0", R.layout.banner_ad);
        // The "_0" suffix is appended to the full layout name, so gps_stamp_layout_1 becomes
        // "layout/gps_stamp_layout_1_0".
        LAYOUT_ID_BY_TAG.put("layout/gps_stamp_layout_1_0", R.layout.gps_stamp_layout_1);
        LAYOUT_ID_BY_TAG.put("layout/item_my_capture_0", R.layout.item_my_capture);
        LAYOUT_ID_BY_TAG.put("layout/item_my_location_0", R.layout.item_my_location);
        LAYOUT_ID_BY_TAG.put("layout/viewpager_0", R.layout.viewpager);
    }

    @Override
    public final int getLayoutId(String tag) {
        // 0 means "not one of ours", as in INTERNAL_LAYOUT_ID_LOOKUP.
        Integer layoutId = tag == null ? null : LAYOUT_ID_BY_TAG.get(tag);
        // The null check avoids unboxing a null Integer when the tag is not in the map.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Any id other than 0 gives null.
     */
    @Override
    public final String convertBrIdToString(int brId) {
        // No layout declares variables, so the only BR id is 0, "_all".
        return brId == 0 ? "_all" : null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a new one-element list on each call, holding only the base adapters mapper from
        // the data binding library as this mapper's dependency.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for a single root view: the layout ID selects the index, and the view's
     * tag must be non-null and equal the expected string for that index.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An index of 0 means the layout is not listed above, so the method returns null without
        // looking at the tag.
        if (internalId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A listed layout whose root view has no tag fails here, before the switch.
                throw new RuntimeException("view must have a tag");
            }
            // Tags are compared with "literal".equals(tag), so a tag that is not a String never
            // matches; it reaches that case's IllegalArgumentException, whose message includes the
            // received tag. For example, layout activity_main gives index 4: tag
            // "layout/activity_main_0" returns a CameraBindingImpl, while tag
            // "layout/activity_map_0" throws.
            switch (internalId) {
                case 1:
                    if ("layout/activity_add_location_0".equals(tag)) {
                        return new AddLocationBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_location is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_cluster_0".equals(tag)) {
                        return new RecyclerScreenBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cluster is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_cluster_preview_0".equals(tag)) {
                        return new PreviewHeaderBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cluster_preview is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new CameraBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_map_0".equals(tag)) {
                        return new MapBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_my_creation_0".equals(tag)) {
                        return new NativeRecyclerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_creation is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_my_location_0".equals(tag)) {
                        return new GalleryListBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_location is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_permission_0".equals(tag)) {
                        return new PermissionBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_photo_preview_0".equals(tag)) {
                        return new PreviewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
                case 10:
                    if ("layout/banner_ad_0".equals(tag)) {
                        return new BannerAdBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for banner_ad is invalid. Received: " + tag);
                case 11:
                    if ("layout/gps_stamp_layout_1_0".equals(tag)) {
                        return new GpsStampBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for gps_stamp_layout_1 is invalid. Received: " + tag);
                case 12:
                    if ("layout/item_my_capture_0".equals(tag)) {
                        return new ImageItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_capture is invalid. Received: " + tag);
                case 13:
                    if ("layout/item_my_location_0".equals(tag)) {
                        return new LocationInfoBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_location is invalid. Received: " + tag);
                case 14:
                    if ("layout/viewpager_0".equals(tag)) {
                        return new MainImageBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewpager is invalid. Received: " + tag);
            }
        }
        // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, because every listed
        // index either returns or throws.
        return null;
    }

    /**
     * The multi-view variant never builds a binding. It returns null for an empty array, for a
     * layout not in the lookup, or when the first view has a tag. It throws only when a listed
     * layout's first view is untagged, and views after the first are never inspected.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        if (viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
