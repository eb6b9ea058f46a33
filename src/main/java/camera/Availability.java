package camera;

/**
 * Interface that indicates whether the source is available.
 */
public interface Availability {

    /**
     * Returns whether the source is available.
     *
     * @return true if the component is available; false otherwise.
     */
    boolean isAvailable();

}
