/*
 * Base for image metadata whose subclasses supply the tag bundle, timestamp and rotation; applyTo
 * copies only the rotation into a camera settings builder.
 */
package app.tasks;

import camera.ParameterMap;
import settings.CameraSettings;

public abstract class ImageInfoBase implements ImageInfo {
    @Override
    abstract public ParameterMap getTagBundle();

    @Override
    abstract public long getTimestamp();

    abstract public int getRotationDegrees();

    @Override
    public final void applyTo(CameraSettings.Builder config) {
        config.setRotationDegrees(getRotationDegrees());
    }

}
