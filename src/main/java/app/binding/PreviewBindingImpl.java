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

import com.google.android.material.imageview.ShapeableImageView;
import com.drarerix.beautyselfie.cameraeffect.R;

public final class PreviewBindingImpl extends PreviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // 13 must equal the bindings array length passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The included banner_ad layout takes slot 2, so sViewsWithIds starts at 3.
        // The first argument, 1, is the slot of the tagged view (binding_1) that directly holds the include.
        sIncludes.setIncludes(1, new String[]{"banner_ad"}, new int[]{2}, new int[]{R.layout.banner_ad});
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.btBack, 4);
        sViewsWithIds.put(R.id.btShare, 5);
        sViewsWithIds.put(R.id.btDelete, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.previewFrame, 8);
        sViewsWithIds.put(R.id.imageview, 9);
        sViewsWithIds.put(R.id.gallery_rel_bottom_stamp, 10);
        sViewsWithIds.put(R.id.adSpaceTxt, 11);
        sViewsWithIds.put(R.id.bannerAd, 12);
    }

    public PreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds a BannerAdBinding rather than a view. bannerAdFrame comes from slot 12, the
        // bannerAd id.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (FrameLayout) bindings[12], (AppCompatImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[5], (BannerAdBinding) bindings[2], (ShapeableImageView) bindings[9], (FrameLayout) bindings[8], (View) bindings[7]);
        TextView adSpaceTxt = (TextView) bindings[11];
        RelativeLayout galleryRelBottomStamp = (RelativeLayout) bindings[10];
        RelativeLayout header = (RelativeLayout) bindings[3];
        // All bits are set here until invalidateAll() below stores 2.
        this.dirtyFlags = -1L;
        this.adLay.setTag(null);
        // Links the included banner binding back to this one.
        if (this.bannerAdBinding != null) {
            setContainedBinding(this.bannerAdBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Clears the dirty flags, then runs the included banner binding's pending bindings.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Requires a non-null bannerAdBinding.
        executeBindingsOn(this.bannerAdBinding);
    }

    // True while a dirty flag is set here or in the included banner binding.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is queried after this lock is released, so this binding's lock and the child's
        // are never held together.
        if (bannerAdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks this binding and the included banner binding dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 sets bit 1 only, while the other bindings use 1. hasPendingBindings() treats any nonzero
            // value as dirty.
            this.dirtyFlags = (2);
        }
        // Runs outside this lock, the same as the child calls in executeBindings() and hasPendingBindings().
        bannerAdBinding.invalidateAll();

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
