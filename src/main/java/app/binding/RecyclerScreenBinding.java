/*
 * Abstract base for a list screen binding. It stores the back button, the RecyclerView, the title
 * text and a divider View, and passes 0 observable fields to ViewDataBinding.
 * RecyclerScreenBindingImpl supplies the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final AppCompatImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final View divider;

    public RecyclerScreenBinding(Object bindingComponent, View root,
                                 AppCompatImageView backButton, RecyclerView recyclerView,
                                 TextView titleText, View divider) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
    }
}
