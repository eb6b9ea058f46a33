/*
 * Adds capture-mode options to a capture request. The parent applier runs first, and then a mode
 * found in the image-capture settings is converted by ModeConverter into a fresh CaptureOptions
 * builder, whose result is added to the request builder.
 */
package app.camera;

import camera.CameraRequestConfig;
import camera.ImageCaptureSettings;
import camera.UseCaseConfig;
import converters.ModeConverter;
import options.CaptureOptions;

/**
 * Adds the options of an {@link ImageCaptureSettings} to a {@link CameraRequestConfig.Builder}.
 */
public final class CaptureResultConverter extends CaptureOptionsApplier {

    public static final CaptureResultConverter INSTANCE =
            new CaptureResultConverter(new ModeConverter());

    public final ModeConverter converter;

    public CaptureResultConverter(ModeConverter converter) {
        this.converter = converter;
    }

    @Override
    public final void applyResult(UseCaseConfig<?> baseConfig, CameraRequestConfig.Builder builder) {
        super.applyResult(baseConfig, builder);

        // Any baseConfig that is not an ImageCaptureSettings throws ClassCastException here.
        ImageCaptureSettings config = (ImageCaptureSettings) baseConfig;
        CaptureOptions.Builder extendableBuilder = new CaptureOptions.Builder();

        if (config.containsOption(ImageCaptureSettings.MODE_OPTION)) {
            converter.apply((Integer) config.retrieveOption(ImageCaptureSettings.MODE_OPTION), extendableBuilder);
        }

        // This is added even when no mode was set, in which case nothing was converted into the
        // builder.
        builder.addOptions(extendableBuilder.build());
    }
}
