package camera;

/**
 * Configuration containing options for camera input processing.
 */
public interface ImageInputConfig extends InputConfigBase {

    /** Option for the input format of the image. */
    Option<Integer> INPUT_FORMAT_OPTION =
            new Option<>(
                    "camerax.core.imageInput.inputFormat", int.class, null);

    /**
     * Retrieves the input format.
     */
    default int getInputFormat() {
        // The option is declared with int.class, and its stored Integer is unboxed on return.
        return retrieveOption(INPUT_FORMAT_OPTION);
    }
}
