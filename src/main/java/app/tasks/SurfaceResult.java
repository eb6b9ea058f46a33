/*
 * Pairs a result code with a non-null surface, equal to any SurfaceRequest.Result that has the
 * same code and an equal surface.
 */
package app.tasks;

import android.view.Surface;

import java.util.Objects;

public final class SurfaceResult extends SurfaceRequest.Result {

    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        // A null surface throws NullPointerException during construction, which equals and
        // hashCode rely on, since both call methods on it.
        Objects.requireNonNull(surface, "Null surface");
        this.surface = surface;
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public String toString() {
        return "Result{"
                + "resultCode=" + resultCode
                + ", surface=" + surface
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's getters, so other Result implementations with the
        // same values are equal too.
        if (o instanceof SurfaceRequest.Result) {
            SurfaceRequest.Result that = (SurfaceRequest.Result) o;
            return (this.resultCode == that.getResultCode())
                    && (this.surface.equals(that.getSurface()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same 1000003 multiply-xor scheme; e.g. a resultCode of 0 leaves 1000003 after the first
        // fold, before the surface hash is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= resultCode;
        h$ *= 1000003;
        h$ ^= surface.hashCode();
        return h$;
    }

}
