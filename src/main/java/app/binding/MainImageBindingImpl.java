/*
 * Builds a ConstraintRootBinding for a layout whose root ConstraintLayout holds imageViewMain.
 * mapBindings fills two slots, the root in slot 0 and imageViewMain in slot 1, and the constructor
 * keeps slot 0 as root. The state methods share one dirtyFlags value: invalidateAll sets it to 1
 * and requests a rebind, executeBindings resets it to 0, and hasPendingBindings checks whether it
 * is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class MainImageBindingImpl extends ConstraintRootBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.imageViewMain, 1);
    }

    public long dirtyFlags;

    public MainImageBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 2, null, viewIds));
    }

    private MainImageBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        // root is read after super has assigned it from slot 0, so this clears the tag that
        // mapBindings used to find the root.
        root.setTag(null);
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
