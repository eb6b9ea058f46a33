/*
 * Read-only accessors for a current zoom ratio and its lower and upper bounds.
 */
package app.tasks;

public interface ZoomState {
    public abstract float getMaxZoomRatio();
    public abstract float getMinZoomRatio();
    public abstract float getZoomRatio();
}
