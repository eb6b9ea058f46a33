/*
 * Abstract base for a list screen that also carries a native ad area. It stores the back and
 * delete buttons, the RecyclerView, a not-found TextView, a divider view, the ad_lay layout, the
 * native ad frame and the native ad view. The constructor only assigns fields and registers no
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NativeRecyclerBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final AppCompatImageView backButton;
    public final TextView notFoundText;
    public final ImageView deleteButton;
    public final RecyclerView recyclerView;
    public final View divider;
    /**
     * The ad_lay layout, not the view given to the superclass. It is slot 1 in the subclass.
     */
    public final RelativeLayout adLay;
    public final FrameLayout nativeFrame;
    /**
     * Typed as a plain View; the subclass fills it from slot 2.
     */
    public final View nativeAdView;

    public NativeRecyclerBinding(Object bindingComponent, View root, RelativeLayout adLay,
                                 AppCompatImageView backButton, ImageView deleteButton,
                                 FrameLayout nativeFrame, View nativeAdView,
                                 RecyclerView recyclerView, TextView notFoundText, View divider) {
        super(bindingComponent, root, 0);
        this.adLay = adLay;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.nativeFrame = nativeFrame;
        this.nativeAdView = nativeAdView;
        this.recyclerView = recyclerView;
        this.notFoundText = notFoundText;
        this.divider = divider;
    }
}
