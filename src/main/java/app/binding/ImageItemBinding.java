/*
 * Gives code that fills an image list item access to its ShapeableImageView and the ivChose
 * ImageView, which the concrete subclass supplies from the inflated row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ShapeableImageView image;

    public final ImageView ivChose;

    public ImageItemBinding(Object _bindingComponent, View _root, ShapeableImageView image, ImageView ivChose) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.ivChose = ivChose;
    }
}
