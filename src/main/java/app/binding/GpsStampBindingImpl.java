/*
 * Builds the GPS stamp binding. The public constructor has the data binding library gather eight
 * views into slots, and the private constructor hands the root to the base class and casts the
 * rest to check their types. There are no layout variables, so the dirty flag is the whole state.
 * invalidateAll() sets it, executeBindings() clears it, and hasPendingBindings() reads it, each
 * under the binding's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarerix.beautyselfie.cameraeffect.R;

public final class GpsStampBindingImpl extends GpsStampBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Slots 1 to 7 are looked up by id. Slot 0, the root, is located through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.txt_gps_stamp_location, 2);
        sViewsWithIds.put(R.id.txt_gps_stamp_datetime, 3);
        sViewsWithIds.put(R.id.img_gpg_stamp_weather, 4);
        sViewsWithIds.put(R.id.txt_gps_stamp_weather, 5);
        sViewsWithIds.put(R.id.txt_gps_stamp_celsius, 6);
        sViewsWithIds.put(R.id.txt_gps_stamp_fahrenheit, 7);
    }

    public GpsStampBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GpsStampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        // These views are kept in locals only, but each cast still fails construction if a slot
        // holds a different view type.
        ImageView imgGpgStampWeather = (ImageView) bindings[4];
        LinearLayout mapView = (LinearLayout) bindings[1];
        TextView txtGpsStampCelsius = (TextView) bindings[6];
        TextView txtGpsStampDatetime = (TextView) bindings[3];
        TextView txtGpsStampFahrenheit = (TextView) bindings[7];
        TextView txtGpsStampLocation = (TextView) bindings[2];
        TextView txtGpsStampWeather = (TextView) bindings[5];
        // All bits are set here until invalidateAll() below stores 1.
        this.dirtyFlags = -1L;
        // this.root is the RelativeLayout field from slot 0, while the plain root below is the
        // constructor's View parameter. The field loses its tag here, and the parameter gets the
        // binding attached.
        this.root.setTag(null);

        // Storing the binding under R.id.dataBinding lets the library return this object when
        // asked for the root's binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    // True while a dirty flag is set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // Marks the binding dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    /**
     * The layout declares no variables, so none is taken.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
