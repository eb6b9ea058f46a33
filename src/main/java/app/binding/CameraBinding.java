/*
 * Abstract base for the camera screen binding. The constructor stores thirteen views and one child
 * binding in public final fields. The views include the CameraX PreviewView, the capture, flip,
 * flash and menu controls, and the ad area. bannerAd is a BannerAdBinding for the included banner
 * layout rather than a view, so the banner's own views are reached through it. CameraBindingImpl
 * finds all of these and keeps the binding state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CameraBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final MaterialButton addLocationButton;
    public final BannerAdBinding bannerAd;
    public final RelativeLayout adLay;
    public final ImageView captureInnerImage;
    public final FrameLayout adContainer;
    public final MaterialButton flipButton;
    public final ImageView flashImage;
    public final ImageView menuImage;
    public final MaterialButton settingButton;
    public final ShapeableImageView myCaptureImage;
    public final View tabBackground;
    /**
     * The root ConstraintLayout, filled from slot 0 in the subclass, which is the same view given
     * to the superclass as root.
     */
    public final ConstraintLayout contentLayout;
    public final RelativeLayout captureLayout;
    public final PreviewView viewFinder;

    public CameraBinding(Object bindingComponent, View root, RelativeLayout adLay,
                         FrameLayout adContainer, MaterialButton addLocationButton,
                         MaterialButton flipButton, MaterialButton settingButton,
                         BannerAdBinding bannerAd, ImageView captureInnerImage,
                         ImageView flashImage, ImageView menuImage,
                         ShapeableImageView myCaptureImage, ConstraintLayout contentLayout,
                         RelativeLayout captureLayout, View tabBackground, PreviewView viewFinder) {
        // The 1 is the observable-field count given to ViewDataBinding, as in MapBinding; the
        // other bases here pass 0. CameraBindingImpl.onFieldChange still returns false for every
        // change.
        super(bindingComponent, root, 1);
        this.adLay = adLay;
        this.adContainer = adContainer;
        this.addLocationButton = addLocationButton;
        this.flipButton = flipButton;
        this.settingButton = settingButton;
        this.bannerAd = bannerAd;
        this.captureInnerImage = captureInnerImage;
        this.flashImage = flashImage;
        this.menuImage = menuImage;
        this.myCaptureImage = myCaptureImage;
        this.contentLayout = contentLayout;
        this.captureLayout = captureLayout;
        this.tabBackground = tabBackground;
        this.viewFinder = viewFinder;
    }
}
