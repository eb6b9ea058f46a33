/*
 * Builds the permission screen binding. The public constructor has the data binding library sort
 * twenty-two views into slots, and the private one passes six to the base class and casts the
 * other fifteen to check their types. The layout has no variables, so a single dirty flag is all
 * the state. invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reads it, each under the binding's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.drarerix.beautyselfie.cameraeffect.R;

public final class PermissionBindingImpl extends PermissionBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Fills slots 2 to 21 by id. Slots 0 (the root view) and 1 (ad_lay) are found through their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qurekaNative, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.cardView_camera_permission, 5);
        sViewsWithIds.put(R.id.ivCamera, 6);
        sViewsWithIds.put(R.id.tvLblCamera1, 7);
        sViewsWithIds.put(R.id.tvLblCamera2, 8);
        sViewsWithIds.put(R.id.btCameraAllow, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.ivLocation, 11);
        sViewsWithIds.put(R.id.tvLblLoc1, 12);
        sViewsWithIds.put(R.id.tvLblLoc2, 13);
        sViewsWithIds.put(R.id.btLocationAllow, 14);
        sViewsWithIds.put(R.id.storageView, 15);
        sViewsWithIds.put(R.id.ivStorage, 16);
        sViewsWithIds.put(R.id.tvLblStorage1, 17);
        sViewsWithIds.put(R.id.tvLblStorage2, 18);
        sViewsWithIds.put(R.id.btStorageAllow, 19);
        sViewsWithIds.put(R.id.native_frame, 20);
        sViewsWithIds.put(R.id.adSpaceTxt, 21);
    }

    public PermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count, one more than the highest id slot, 21. Passing null says the
        // layout includes no other layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private PermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base fields come from slots 1, 9, 14, 19, 20 and 2, in the base constructor's parameter
        // order rather than slot order.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (MaterialButton) bindings[9], (MaterialButton) bindings[14], (MaterialButton) bindings[19], (FrameLayout) bindings[20], (View) bindings[2]);
        // These are kept as locals only, but each cast still throws ClassCastException if the view
        // at that slot changes type.
        TextView adSpaceTxt = (TextView) bindings[21];
        ConstraintLayout cardViewCameraPermission = (ConstraintLayout) bindings[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[10];
        ImageView ivCamera = (ImageView) bindings[6];
        ImageView ivLocation = (ImageView) bindings[11];
        ImageView ivStorage = (ImageView) bindings[16];
        ConstraintLayout storageView = (ConstraintLayout) bindings[15];
        TextView textView = (TextView) bindings[4];
        TextView textView2 = (TextView) bindings[3];
        TextView tvLblCamera1 = (TextView) bindings[7];
        TextView tvLblCamera2 = (TextView) bindings[8];
        TextView tvLblLoc1 = (TextView) bindings[12];
        TextView tvLblLoc2 = (TextView) bindings[13];
        TextView tvLblStorage1 = (TextView) bindings[17];
        TextView tvLblStorage2 = (TextView) bindings[18];
        // All bits are set here until invalidateAll() below stores 1.
        this.dirtyFlags = -1L;
        // Clears the tag on ad_lay now that mapping is done.
        this.adLay.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under R.id.dataBinding so the library can return it for
        // that view.
        root.setTag(R.id.dataBinding, this);
        // This must come after the tags and fields are set, since it drops the flag from -1 to 1
        // and schedules a rebind.
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views here, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }

    // True while a dirty flag is set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction this is true, since invalidateAll() left the flag at 1.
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
            // This sets a single bit, value 1. hasPendingBindings() treats any nonzero value as dirty.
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
        // Returning false tells the library that a field change needs no rebind. The base
        // constructor registered no observed fields.
        return false;
    }
}
