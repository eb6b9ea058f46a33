/*
 * Abstract base for a preview screen binding. It stores the back and share buttons, the title
 * text, a plain header View, the preview frame and a ShapeableImageView. The constructor assigns
 * the six fields in argument order and registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class PreviewHeaderBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final AppCompatImageView backButton;
    public final FrameLayout previewFrame;
    public final ImageView shareButton;
    public final ShapeableImageView previewImage;
    public final TextView titleText;
    /**
     * Filled from the id named view (slot 5 in the subclass), not from the header id in slot 1.
     */
    public final View headerView;

    public PreviewHeaderBinding(Object bindingComponent, View root,
                                AppCompatImageView backButton, ImageView shareButton,
                                ShapeableImageView previewImage, FrameLayout previewFrame,
                                TextView titleText, View headerView) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.previewImage = previewImage;
        this.previewFrame = previewFrame;
        this.titleText = titleText;
        this.headerView = headerView;
    }
}
