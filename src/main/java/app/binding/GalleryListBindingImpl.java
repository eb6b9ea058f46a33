/*
 * Builds the gallery list binding from an inflated view tree. The public constructor asks the data
 * binding library to collect the tree's views into twelve slots, and the private one casts those
 * slots into the base class fields. The layout has no variables, so the dirty flag is the only
 * state. invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports it, each under the binding's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarerix.beautyselfie.cameraeffect.R;

public final class GalleryListBindingImpl extends GalleryListBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // the root and adLay are found by their layout tags instead.
        sViewsWithIds.put(R.id.qurekaNative, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.btBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.btDelete, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.tvNotFound, 9);
        sViewsWithIds.put(R.id.native_frame, 10);
        sViewsWithIds.put(R.id.adSpaceTxt, 11);
    }

    public GalleryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the array length and must exceed the largest slot, 11. The null means the layout
        // includes no other layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private GalleryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot is of another type.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (AppCompatImageView) bindings[4], (ImageView) bindings[6], (FrameLayout) bindings[10], (View) bindings[2], (RecyclerView) bindings[8], (TextView) bindings[9], (View) bindings[7]);
        TextView adSpaceTxt = (TextView) bindings[11];
        RelativeLayout header = (RelativeLayout) bindings[3];
        TextView tvTitle = (TextView) bindings[5];
        // All bits are set here until invalidateAll() at the end of the constructor stores 1.
        this.dirtyFlags = -1L;
        // Clears the tags on adLay and the root, slots 1 and 0, which are the views not listed in
        // sViewsWithIds.
        this.adLay.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Zero is the only clean value, and hasPendingBindings() reports dirty for any other.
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
