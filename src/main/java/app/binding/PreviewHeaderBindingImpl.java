/*
 * Builds the preview binding from an inflated root ConstraintLayout. mapBindings fills 8 slots,
 * with slot 0 holding the root and slots 1 to 7 coming from viewIds, and the private constructor
 * casts six of them into the base fields. The state methods share dirtyFlags: invalidateAll sets
 * it to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

public final class PreviewHeaderBindingImpl extends PreviewHeaderBinding {
    /**
     * For example, the imageview id maps to slot 7, which becomes previewImage, and previewFrame
     * maps to slot 6.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.header, 1);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.btBack, 2);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.tvTitle, 3);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.btShare, 4);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.view, 5);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.previewFrame, 6);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.imageview, 7);
    }

    public long dirtyFlags;

    public PreviewHeaderBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 8, null, viewIds));
    }

    private PreviewHeaderBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView,
                (AppCompatImageView) bindings[2],
                (ImageView) bindings[4],
                (ShapeableImageView) bindings[7],
                (FrameLayout) bindings[6],
                (TextView) bindings[3],
                (View) bindings[5]);
        // Written without the lock, and replaced by invalidateAll's value 1 before the constructor
        // returns.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        rootView.setTag(com.drarerix.beautyselfie.cameraeffect.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the only work here, since the layout declares no variables.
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
