package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import app.tasks.DebugLog;
import camera.CameraRequestConfig;
import camera.Config;
import camera.DeferrableSurface;
import camera.OptionsBundle;
import interop.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A helper class for attaching {@link Config} to a {@link
 * CaptureRequest}.
 *
 * This helper provides the functionality to build a {@link
 * CaptureRequest} from a {@link CameraRequestConfig}.
 */
public final class CaptureRequests {

    /**
     * Converts a {@link CameraRequestConfig} to a {@link CaptureRequest}.
     *
     * <p>This method will apply all known options that are in the capture config. Options whose
     * key is not supported are logged and skipped.
     *
     * <p>This returns null when there is no camera device or the capture config has no surfaces.
     *
     * @param captureConfig        the capture config containing the capture options.
     * @param cameraDevice         the camera device for constructing the capture request.
     * @param configuredSurfaceMap the mapping of deferrableSurface to surfaces in the capture config.
     * @throws CameraAccessException if there was an error with the
     *                               camera.
     */
    public static CaptureRequest build(CameraRequestConfig captureConfig,
                                       CameraDevice cameraDevice,
                                       Map<DeferrableSurface, Surface> configuredSurfaceMap) throws
            CameraAccessException {
        // Without a device no request can be built, so callers must handle a null return instead
        // of an exception.
        if (cameraDevice == null) {
            // Can't create a CaptureRequest
            return null;
        }

        // Every surface listed in the config must be in configuredSurfaceMap. A missing one throws
        // before the empty check, so an empty surface list returns null rather than throwing.
        List<DeferrableSurface> deferrableSurfaces = captureConfig.getSurfaces();
        List<Surface> configuredSurfaces = new ArrayList<>();

        for (DeferrableSurface deferrableSurface : deferrableSurfaces) {
            Surface configuredSurface = configuredSurfaceMap.get(deferrableSurface);
            if (configuredSurface != null) {
                configuredSurfaces.add(configuredSurface);
            } else {
                // All of the deferrableSurfaces in the captureConfig must have been added to the
                // surface map for the request to be created.
                throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
            }
        }

        // Reached only when the config lists no surfaces, because any unmapped surface has already
        // thrown.
        if (configuredSurfaces.isEmpty()) {
            // Can't create a CaptureRequest without any surfaces
            return null;
        }
        // The template is created first. The explicit JPEG settings below run after applyOptions,
        // so they override any value the generic options set for the same keys.
        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(captureConfig.templateType);

        // Apply other options to builder
        applyOptions(builder, captureConfig.options);

        if (captureConfig.options.containsOption(CameraRequestConfig.ROTATION_OPTION)) {
            builder.set(CaptureRequest.JPEG_ORIENTATION,
                    (Integer) captureConfig.options.retrieveOption(CameraRequestConfig.ROTATION_OPTION));
        }

        if (captureConfig.options.containsOption(CameraRequestConfig.JPEG_QUALITY_OPTION)) {
            // The stored int is narrowed to a byte, which keeps 1..100 unchanged (95 stays 95).
            // Values above 127 wrap, so 200 becomes -56.
            builder.set(CaptureRequest.JPEG_QUALITY,
                    (byte) (int) captureConfig.options.retrieveOption(CameraRequestConfig.JPEG_QUALITY_OPTION));
        }

        // Targets are added in the order the config lists its surfaces.
        for (Surface surface : configuredSurfaces) {
            builder.addTarget(surface);
        }

        // Set the tag
        builder.setTag(captureConfig.tag);

        return builder.build();
    }

    /**
     * Applies the values from the {@link Config} to the builder.
     *
     * @param builder the builder to apply the values to.
     * @param options The {@link Config} to convert to a {@link CaptureRequest}.
     */
    public static void applyOptions(CaptureRequest.Builder builder, Config options) {
        // Every option token is used as a CaptureRequest key without a type check. A key the
        // builder rejects with IllegalArgumentException is logged and skipped, and the remaining
        // options are still applied.
        OptionsBundle optionsBundle = RequestOptions.Builder.from(options).build();
        for (Config.ConfigOption option : optionsBundle.listOptions()) {
            @SuppressWarnings("unchecked")
            CaptureRequest.Key<Object> key = (CaptureRequest.Key<Object>) option.getToken();

            try {
                builder.set(key, optionsBundle.retrieveOption(option));
            } catch (IllegalArgumentException e) {
                DebugLog.error("CaptureRequestBuilder",
                        "CaptureRequest.Key is not supported: " + key, null);
            }
        }
    }
}
