package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarerix.beautyselfie.cameraeffect.R;

public final class BannerAdBindingImpl extends BannerAdBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only ad_media needs an id lookup. Slot 0 is the layout root, found by its tag.
        sViewsWithIds.put(R.id.ad_media, 1);
    }

    public BannerAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 2 covers slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BannerAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // adContainer is the root ConstraintLayout in slot 0.
        super(bindingComponent, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        // All bits are set here until invalidateAll() below stores 1.
        this.dirtyFlags = -1L;
        this.adContainer.setTag(null);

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
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // Marks the binding dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // When this layout is included, PreviewBindingImpl calls this method from its own invalidateAll().
            this.dirtyFlags = (1);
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
