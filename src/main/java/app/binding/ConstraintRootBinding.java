/*
 * Minimal base binding that keeps only its root ConstraintLayout as a field and registers no
 * observable fields; MainImageBindingImpl extends it.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBinding extends ViewDataBinding {
    public final ConstraintLayout root;

    public ConstraintRootBinding(Object obj, View view, ConstraintLayout root) {
        super(obj, view, 0);
        this.root = root;
    }
}
