/*
 * Builds the location info binding from an inflated card. The data binding library gathers
 * fourteen views into slots; eight are passed to the base class, and five container or icon views
 * are cast only to check their types. The layout has no variables, so the dirty flag, guarded by
 * the binding's lock, is the only state the three flag methods share.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.drarerix.beautyselfie.cameraeffect.R;

public final class LocationInfoBindingImpl extends LocationInfoBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Ids map to slots 1 through 13. Slot 0, the root ConstraintLayout, comes from its layout
        // tag, so the array built in the constructor is 14 long.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardBackround, 1);
        sViewsWithIds.put(R.id.mapAddressLatlonWeather, 2);
        sViewsWithIds.put(R.id.cardMap, 3);
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvAddress, 6);
        sViewsWithIds.put(R.id.tvLatLong, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.timeComapss, 9);
        sViewsWithIds.put(R.id.ivClock, 10);
        sViewsWithIds.put(R.id.tvTime, 11);
        sViewsWithIds.put(R.id.tvDate, 12);
        sViewsWithIds.put(R.id.ivChose, 13);
    }

    public LocationInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private LocationInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: divider is slot 8, ivChose 13 and mapView 4, followed by
        // address 6, date 12, coordinates 7, time 11 and title 5.
        super(bindingComponent, root, (View) bindings[8], (ImageView) bindings[13], (MapView) bindings[4], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[5]);
        // The casts to MaterialCardView and ConstraintLayout throw ClassCastException if the card
        // layout changes those view types.
        MaterialCardView cardBackground = (MaterialCardView) bindings[1];
        MaterialCardView cardMap = (MaterialCardView) bindings[3];
        ImageView ivClock = (ImageView) bindings[10];
        ConstraintLayout mapAddressLatLonWeather = (ConstraintLayout) bindings[2];
        ConstraintLayout timeCompass = (ConstraintLayout) bindings[9];
        // All bits are set here until invalidateAll() below stores 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Attaching the binding to the root lets the library hand back this same object for that
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Resets the flag from -1 to 1 and schedules executeBindings(), which writes nothing to
        // the views and sets the flag to 0.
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
