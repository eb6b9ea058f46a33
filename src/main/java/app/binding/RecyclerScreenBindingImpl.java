/*
 * Builds the list screen binding from an inflated root LinearLayout. mapBindings fills 7 slots,
 * with slot 0 holding the root and slots 1 to 6 coming from viewIds. The private constructor casts
 * slots 1, 5, 2 and 4, in that order, to match the base constructor's arguments. dirtyFlags
 * carries the only state: invalidateAll sets it to 1 and requests a rebind, executeBindings clears
 * it, and hasPendingBindings tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScreenBindingImpl extends RecyclerScreenBinding {
    /**
     * For example, recycler maps to slot 5, which is cast to RecyclerView; a view of another type
     * under that id would make the constructor throw ClassCastException.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.btBack, 1);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.tvTitle, 2);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.btDelete, 3);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.view, 4);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.recycler, 5);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.tvNotFound, 6);
    }

    public long dirtyFlags;

    public RecyclerScreenBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 7, null, viewIds));
    }

    private RecyclerScreenBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView,
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[5],
                (TextView) bindings[2],
                (View) bindings[4]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // This keyed tag is separate from the plain tag just cleared, and
        // DataBindingUtil.getBinding reads it from the root to return this binding.
        rootView.setTag(com.drarerix.beautyselfie.cameraeffect.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
