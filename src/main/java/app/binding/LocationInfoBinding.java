/*
 * Holds eight views of the location info card for code that fills them in: the map, title,
 * address, coordinates, time, date, divider and ivChose. The concrete subclass finds and supplies
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class LocationInfoBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final View divider;

    public final ImageView ivChose;

    public final MapView mapView;

    public final TextView tvAddress;

    public final TextView tvDate;

    public final TextView tvLatLong;

    public final TextView tvTime;

    public final TextView tvTitle;


    /**
     * Five TextView parameters sit in a row, so a reordering in the subclass's super call would
     * still compile but put text in the wrong view.
     */
    public LocationInfoBinding(Object _bindingComponent, View _root, View divider, ImageView ivChose, MapView mapView, TextView tvAddress, TextView tvDate, TextView tvLatLong, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.ivChose = ivChose;
        this.mapView = mapView;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvLatLong = tvLatLong;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}
