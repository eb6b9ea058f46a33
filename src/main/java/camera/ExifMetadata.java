package camera;

import settings.CameraSettings;
import app.tasks.DebugLog;
import app.camera.ConfigUtils;

/**
 * An interface for retrieving metadata related to a camera frame.
 */
public interface ExifMetadata {

    /**
     * Writes the EXIF Flash tag from the flash state. State 1, and any state that toIndex maps
     * outside 1..3, leaves the builder untouched.
     */
    default void writeFlashTo(
            CameraSettings.Builder builder) {
        int flashState = getFlashState();
        if (flashState == 1) {
            return;
        }

        // Map the flash state to the EXIF flash value.
        int exifFlashValue;
        switch (ConfigUtils.toIndex(flashState)) {
            case 1:
                exifFlashValue = 32;
                break;
            case 2:
                exifFlashValue = 0;
                break;
            case 3:
                exifFlashValue = 1;
                break;
            // Unrecognised states are only logged, and nothing is written.
            default:
                DebugLog.warn("ExifData",
                        "Unknown flash state: " + androidx.activity.result.d_2.i(flashState), null);
                return;
        }

        // Bit 0 marks that the flash fired, so of the mapped values only 1 also sets the fired
        // field to "4".
        if ((exifFlashValue & 1) == 1) {
            builder.setFlashFired(String.valueOf(4));
        }
        // The value is written as a decimal string; for example, 32 becomes "32".
        builder.put("Flash", String.valueOf(exifFlashValue), builder.tags);
    }

    ParameterMap getTags();

    long getTimestamp();

    /**
     * Returns the current state of the flash.
     */
    int getFlashState();

    /**
     * Returns the current state of the auto-focus (AF) system.
     */
    int getAfState();


    int getAeState();

    /**
     * Returns the current state of the auto-white balance (AWB) system.
     */
    int getAwbState();

    int getTorchState();

    /**
     * Reports state 1 everywhere, timestamp -1 and empty tags, so writeFlashTo writes nothing for
     * it.
     */
    final class DefaultExifMetadata implements ExifMetadata {
        @Override
        public final ParameterMap getTags() {
            return ParameterMap.EMPTY;
        }

        @Override
        public final long getTimestamp() {
            return -1;
        }

        @Override
        public final int getFlashState() {
            return 1;
        }

        @Override
        public final int getAfState() {
            return 1;
        }

        @Override
        public final int getAeState() {
            return 1;
        }

        @Override
        public final int getAwbState() {
            return 1;
        }

        @Override
        public final int getTorchState() {
            return 1;
        }
    }
}
