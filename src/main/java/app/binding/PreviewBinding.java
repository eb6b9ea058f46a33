/*
 * Holds the preview screen's views for code that drives that screen. These include the back, share
 * and delete buttons, the image view, the preview frame and the binding of the included banner ad
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class PreviewBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final FrameLayout bannerAdFrame;

    /**
     * This is a nested binding, not a view: the subclass passes the BannerAdBinding created for
     * the included layout.
     */
    public final BannerAdBinding bannerAdBinding;

    public final AppCompatImageView btBack;


    public final ImageView btDelete;


    public final ImageView btShare;


    public final ShapeableImageView imageView;


    public final FrameLayout previewFrame;

    public final RelativeLayout adLay;

    public final View view;

    public PreviewBinding(Object _bindingComponent, View _root, RelativeLayout adLay, FrameLayout bannerAdFrame, AppCompatImageView btBack, ImageView btDelete, ImageView btShare, BannerAdBinding bannerAdBinding, ShapeableImageView imageView, FrameLayout previewFrame, View view) {
        // Passes 1 as the observed-field count, where the other bindings in this package pass 0.
        super(_bindingComponent,  _root, 1);
        this.adLay = adLay;
        this.bannerAdFrame = bannerAdFrame;
        this.btBack = btBack;
        this.btDelete = btDelete;
        this.btShare = btShare;
        this.bannerAdBinding = bannerAdBinding;
        this.imageView = imageView;
        this.previewFrame = previewFrame;
        this.view = view;
    }

}
