/*
 * Forwards a surface-closed notification to the owning SurfaceProcessor, calling handleSurface
 * while holding the processor's lock so the call is serialized with other code using that lock.
 */
package app.tasks;

import camera.CameraSurface;

public final class OwnerCallback implements CameraSurface.SurfaceListener {
    public final SurfaceProcessor owner;

    public OwnerCallback(SurfaceProcessor owner) {
        this.owner = owner;
    }

    @Override
    public final void onClosed(CameraSurface cameraSurface) {
        SurfaceProcessor processor = this.owner;
        synchronized (processor.lock) {
            processor.handleSurface(cameraSurface);
        }
    }
}
