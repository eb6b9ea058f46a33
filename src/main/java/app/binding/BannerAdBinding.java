/*
 * Holds the banner ad layout's container and image view for code that inflates it. A concrete
 * subclass finds these views and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BannerAdBinding extends ViewDataBinding {

    public final ConstraintLayout adContainer;

    public final ImageView imageView;


    public BannerAdBinding(Object _bindingComponent, View _root, ImageView imageView, ConstraintLayout adContainer) {
        // The 0 is the count of observed fields, since the layout has none.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.adContainer = adContainer;
    }

}
