/*
 * Declares two setters that take no argument, and the proxy always sends true for both.
 */
package maps.delegate;

import android.os.IInterface;

public interface UiSettingsDelegate extends IInterface {
    void setCompassEnabled();
    void setZoomControlsEnabled();
}
