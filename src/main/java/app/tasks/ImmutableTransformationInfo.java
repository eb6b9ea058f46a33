/*
 * Holds a crop rectangle, rotation in degrees and target rotation, compared field by field against
 * any TransformationInfo.
 */
package app.tasks;

import android.graphics.Rect;

public final class ImmutableTransformationInfo extends SurfaceRequest.TransformationInfo {

    public final Rect cropRect;
    public final int rotationDegrees;
    public final int targetRotation;

    /**
     * cropRect is stored as given; it must be non-null because equals and hashCode call methods on
     * it.
     */
    public ImmutableTransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation) {
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }

    @Override
    public Rect getCropRect() {
        return cropRect;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public int getRotation() {
        // Returns the target rotation, which equals matches against the other side's getRotation.
        return targetRotation;
    }

    @Override
    public String toString() {
        return "TransformationInfo{"
                + "cropRect=" + cropRect
                + ", rotationDegrees=" + rotationDegrees
                + ", targetRotation=" + targetRotation
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality goes through the other object's getters, so any TransformationInfo subtype with
        // the same crop, degrees and rotation compares equal.
        if (o instanceof SurfaceRequest.TransformationInfo) {
            SurfaceRequest.TransformationInfo that = (SurfaceRequest.TransformationInfo) o;
            return (this.cropRect.equals(that.getCropRect()))
                    && (this.rotationDegrees == that.getRotationDegrees())
                    && (this.targetRotation == that.getRotation());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same 1000003 multiply-xor scheme, folding in the crop, the degrees and the target
        // rotation in that order.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= cropRect.hashCode();
        h$ *= 1000003;
        h$ ^= rotationDegrees;
        h$ *= 1000003;
        h$ ^= targetRotation;
        return h$;
    }

}
