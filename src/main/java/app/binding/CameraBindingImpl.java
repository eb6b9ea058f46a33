/*
 * Builds the camera binding, which nests a banner binding taken from an included layout. The
 * public constructor has mapBindings fill 18 slots, and the include rule places the
 * BannerAdBinding in slot 2. The private constructor casts the slots into the base fields,
 * registers the banner as a contained binding and tags the root. Each state method also acts on
 * the banner: invalidateAll marks both before requesting a rebind, executeBindings clears this
 * flag and then runs the banner's pending bindings, and hasPendingBindings is true if either has
 * work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class CameraBindingImpl extends CameraBinding {
    /**
     * Array size 18: slot 0 is the root, slot 1 ad_lay found by its tag, slot 2 the included
     * banner, and slots 3 to 17 come from viewIds.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Maps ids to slots for views found by id rather than by tag. For example, btFlipCamera maps
     * to slot 13, which becomes flipButton.
     */
    public static final SparseIntArray viewIds;

    static {
        // The banner_ad include is placed at slot 2, where mapBindings stores the child binding
        // instead of a view.
        // The first argument, 1, is the slot of the tagged view (binding_1) that directly holds the include.
        includes.setIncludes(1, new String[]{"banner_ad"}, new int[]{2}, new int[]{com.drarerix.beautyselfie.cameraeffect.R.layout.banner_ad});
        viewIds = new SparseIntArray();
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.viewFinder, 3);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.ivMenu, 4);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.ivFlash, 5);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.gallery_rel_bottom_stamp, 6);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.tabBackground, 7);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.ivMyCapture, 8);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.btAddLocation, 9);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.rlCapture, 10);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.ivCaptureBorder, 11);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.ivCaptureInner, 12);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.btFlipCamera, 13);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.btSetting, 14);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.adSpaceTxt, 15);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.bannerAd, 16);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.bannerImg, 17);
    }

    /**
     * The three state methods read and write this inside synchronized (this). A nonzero value
     * means a rebind is pending.
     */
    public long dirtyFlags;

    public CameraBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 18, includes, viewIds));
    }

    private CameraBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slot 16, the bannerAd id, is passed as the adContainer FrameLayout, while slot 2 is the
        // included BannerAdBinding; the two are different objects.
        super(component, rootView,
                (RelativeLayout) bindings[1],
                (FrameLayout) bindings[16],
                (MaterialButton) bindings[9],
                (MaterialButton) bindings[13],
                (MaterialButton) bindings[14],
                (BannerAdBinding) bindings[2],
                (ImageView) bindings[12],
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (ShapeableImageView) bindings[8],
                (ConstraintLayout) bindings[0],
                (RelativeLayout) bindings[10],
                (View) bindings[7],
                (PreviewView) bindings[3]);
        // Replaced at once by the value 0x2 that invalidateAll writes.
        this.dirtyFlags = -1;
        adLay.setTag(null);
        // Registers this binding as the container of the included banner binding
        ViewDataBinding binding = bannerAd;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Tags are cleared only after the superclass has stored adLay and contentLayout.
        contentLayout.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        rootView.setTag(com.drarerix.beautyselfie.cameraeffect.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after this binding's flag is cleared and outside the lock, so the banner's bindings
        // execute without this monitor held.
        executeBindingsOn(bannerAd);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is zero. The lock is already released, so the
        // banner is asked without this monitor held.
        return bannerAd.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        // Marks the banner dirty before the rebind is requested, so the next executeBindings pass
        // finds work in both bindings.
        bannerAd.invalidateAll();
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
