/*
 * Builds the add-location binding from an inflated root view, for a layout that declares no
 * variables. The public constructor runs mapBindings over the view tree to fill an 11-slot array,
 * with slot 0 holding the root and slots 1 to 10 holding views matched through viewIds. The
 * private constructor casts each slot to its field type and passes it up. Rebinding only changes
 * dirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public final class AddLocationBindingImpl extends AddLocationBinding {
    /**
     * Maps each view id to its slot in the bindings array. For example, btDone goes to slot 2,
     * which the constructor casts to the ImageView used as doneButton.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.btBack, 1);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.btDone, 2);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.etHome, 3);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.lldate, 4);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.tvDate, 5);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.llTime, 6);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.tvTime, 7);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.etLatitide, 8);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.etLongitude, 9);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.etAddress, 10);
    }

    public long dirtyFlags;

    public AddLocationBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 11, null, viewIds));
    }

    private AddLocationBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView,
                (AppCompatImageView) bindings[1],
                (ImageView) bindings[2],
                (EditText) bindings[10],
                (EditText) bindings[3],
                (EditText) bindings[8],
                (EditText) bindings[9],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[7]);
        // All bits are set here, then replaced at once by the value 1 that invalidateAll writes.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding key lets DataBindingUtil.getBinding return it
        // from the root view.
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
