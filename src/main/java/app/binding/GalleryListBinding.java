/*
 * Gives gallery list code direct access to the views of that screen, such as the back and delete
 * buttons, the RecyclerView and the tvNotFound text. The concrete subclass finds them in the
 * inflated tree and passes them in.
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

public abstract class GalleryListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final AppCompatImageView btBack;

    public final ImageView btDelete;

    public final FrameLayout nativeFrame;

    public final View qurekaNativeView;

    public final RecyclerView recycler;

    public final RelativeLayout adLay;

    public final TextView tvNotFound;

    public final View viewDivider;


    /**
     * The parameter order must match the subclass's super call. qurekaNativeView and viewDivider
     * are both plain View, so swapping them would compile but put each view in the wrong field.
     */
    public GalleryListBinding(Object _bindingComponent, View _root, RelativeLayout adLay,
                              AppCompatImageView btBack, ImageView btDelete, FrameLayout nativeFrame,
                              View qurekaNativeView, RecyclerView recycler, TextView tvNotFound,
                              View viewDivider) {
        super(_bindingComponent, _root, 0);
        this.adLay = adLay;
        this.btBack = btBack;
        this.btDelete = btDelete;
        this.nativeFrame = nativeFrame;
        this.qurekaNativeView = qurekaNativeView;
        this.recycler = recycler;
        this.tvNotFound = tvNotFound;
        this.viewDivider = viewDivider;
    }
}
