/*
 * Adds no methods to IInterface and only gives this binder interface its own type.
 */
package maps.delegate;

import android.os.IInterface;

public interface OnCameraMoveListener extends IInterface {
}
