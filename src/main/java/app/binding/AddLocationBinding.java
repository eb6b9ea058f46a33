/*
 * Abstract base for the add-location screen binding. The constructor receives ten views that have
 * already been found and stores each one in a public final field, so callers reach them without
 * lookups. The views are two buttons, four text inputs, the date and time layouts, and their two
 * labels. AddLocationBindingImpl finds the views and keeps the binding state.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AddLocationBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final EditText addressEdit;
    public final AppCompatImageView backButton;
    public final EditText homeEdit;
    public final ImageView doneButton;
    public final LinearLayout dateLayout;
    public final LinearLayout timeLayout;
    public final EditText latitudeEdit;
    public final EditText longitudeEdit;
    public final TextView dateText;
    public final TextView timeText;

    public AddLocationBinding(Object bindingComponent, View root,
                              AppCompatImageView backButton, ImageView doneButton,
                              EditText addressEdit, EditText homeEdit,
                              EditText latitudeEdit, EditText longitudeEdit,
                              LinearLayout timeLayout, LinearLayout dateLayout,
                              TextView dateText, TextView timeText) {
        // The 0 is the observable-field count passed to ViewDataBinding, so this binding watches
        // no observable fields.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.addressEdit = addressEdit;
        this.homeEdit = homeEdit;
        this.latitudeEdit = latitudeEdit;
        this.longitudeEdit = longitudeEdit;
        this.timeLayout = timeLayout;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.timeText = timeText;
    }
}
