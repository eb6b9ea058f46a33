package camera;

/**
 * The configuration of a surface stream: its configuration type and size.
 */
public abstract class SurfaceConfigBase {

    /**
     * Gets the configuration type.
     *
     * @return the configuration type.
     */
    public abstract int getConfigType();

    /**
     * Gets configuration size.
     *
     * @return this configuration size.
     */
    public abstract int getConfigSize();

}
