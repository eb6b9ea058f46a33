package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MapBindingImpl extends MapBinding {
    /**
     * Array size 7: slot 0 is the root, slot 1 ad_lay found by its tag, slot 2 the banner
     * include, and slots 3 to 6 come from viewIds.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIds;

    static {
        // The include is placed at slot 2, so bindings[2] is a BannerAdBinding rather than a view.
        // The first argument, 1, is the slot of the tagged view (binding_1) that directly holds the include.
        includes.setIncludes(1, new String[]{"banner_ad"}, new int[]{2}, new int[]{com.drarerix.beautyselfie.cameraeffect.R.layout.banner_ad});
        viewIds = new SparseIntArray();
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.btBack, 3);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.ivMapType, 4);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.adSpaceTxt, 5);
        viewIds.put(com.drarerix.beautyselfie.cameraeffect.R.id.bannerAd, 6);
    }

    public long dirtyFlags;

    public MapBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 7, includes, viewIds));
    }

    private MapBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slot 6 (bannerAd id) becomes bannerFrame, slot 3 (btBack) becomes backButton and slot 4
        // (ivMapType) becomes mapTypeButton.
        super(component, rootView,
                (RelativeLayout) bindings[1],
                (FrameLayout) bindings[6],
                (ImageView) bindings[3],
                (BannerAdBinding) bindings[2],
                (ImageView) bindings[4]);
        // Replaced by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1;
        adLay.setTag(null);
        // Registers this binding as the container of the included banner binding
        ViewDataBinding binding = bannerAd;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(com.drarerix.beautyselfie.cameraeffect.R.id.dataBinding, this);
        // Runs last because it calls bannerAd.invalidateAll, which needs bannerAd assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after the lock is released, so the banner's own work never nests inside this lock.
        executeBindingsOn(bannerAd);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Also pending when the included banner still has work. That check runs outside the
            // lock.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return bannerAd.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 marks this binding pending. The banner is then invalidated too, so both
            // refresh together.
            this.dirtyFlags = 0x2;
        }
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
