/*
 * Gives permission screen code the three allow buttons for camera, location and storage, plus
 * adLay, nativeFrame and qurekaNativeView. The concrete subclass supplies them from the inflated
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PermissionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final MaterialButton btCameraAllow;

    public final MaterialButton btLocationAllow;

    public final MaterialButton btStorageAllow;

    public final FrameLayout nativeFrame;

    public final View qurekaNativeView;

    public final RelativeLayout adLay;


    /**
     * The three MaterialButton parameters share a type, so their order must match the subclass's
     * slots 9, 14 and 19 exactly, or the buttons are swapped without any error.
     */
    public PermissionBinding(Object _bindingComponent, View _root, RelativeLayout adLay, MaterialButton btCameraAllow, MaterialButton btLocationAllow, MaterialButton btStorageAllow, FrameLayout nativeFrame, View qurekaNativeView) {
        super(_bindingComponent, _root, 0);
        this.adLay = adLay;
        this.btCameraAllow = btCameraAllow;
        this.btLocationAllow = btLocationAllow;
        this.btStorageAllow = btStorageAllow;
        this.nativeFrame = nativeFrame;
        this.qurekaNativeView = qurekaNativeView;
    }
}
