/*
 * Exposes the GPS stamp layout's root RelativeLayout as its only view field, which the concrete
 * subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class GpsStampBinding extends ViewDataBinding {

    public final RelativeLayout root;


    public GpsStampBinding(Object _bindingComponent, View _root, RelativeLayout root) {
        super(_bindingComponent, _root, 0);
        this.root = root;
    }
}
