/*
 * Builds the native-ad list binding from an inflated root. mapBindings fills 11 slots: slot 0
 * holds the root ConstraintLayout and slot 1 the ad_lay RelativeLayout, both found by tag, and
 * slots 2 to 10 come from viewIds. The private constructor casts the slots into the base fields in
 * the base constructor's argument order, which differs from slot order. The state methods share
 * dirtyFlags: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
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
import androidx.recyclerview.widget.RecyclerView;

public final class NativeRecyclerBindingImpl extends NativeRecyclerBinding {
    /**
     * No entry uses slot 1, which stays free for the tagged ad_lay view. For example, btDelete
     * maps to slot 5, which becomes the delete button.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.qurekaNative, 2);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.header, 3);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.btBack, 4);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.btDelete, 5);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.view, 6);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.recycler, 7);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.tvNotFound, 8);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.native_frame, 9);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.adSpaceTxt, 10);
    }

    public long dirtyFlags;

    public NativeRecyclerBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 11, null, viewIds));
    }

    private NativeRecyclerBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slot 9 (native_frame) goes to nativeFrame and slot 2 to nativeAdView. If a slot held a
        // view of another type, its cast would throw ClassCastException.
        super(component, rootView,
                (RelativeLayout) bindings[1],
                (AppCompatImageView) bindings[4],
                (ImageView) bindings[5],
                (FrameLayout) bindings[9],
                (View) bindings[2],
                (RecyclerView) bindings[7],
                (TextView) bindings[8],
                (View) bindings[6]);
        this.dirtyFlags = -1;
        // adLay is the RelativeLayout field from slot 1. The ConstraintLayout at slot 0 has
        // its tag cleared next.
        adLay.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding under the dataBinding key so DataBindingUtil.getBinding on the
        // root returns it.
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
