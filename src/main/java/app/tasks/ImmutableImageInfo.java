/*
 * Holds a tag bundle, timestamp and rotation in final fields, with string form, equality and
 * hashing over all three.
 */
package app.tasks;

import camera.ParameterMap;

import java.util.Objects;

/**
 * Camera information associated with a captured image.
 */
public final class ImmutableImageInfo extends ImageInfoBase {
    @Override
    public final ParameterMap getTagBundle() {
        return tagBundle;
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final int getRotationDegrees() {
        return rotationDegrees;
    }

    public ImmutableImageInfo(ParameterMap tagBundle, long timestamp, int rotationDegrees) {
        // The bundle must be non-null because equals and hashCode call methods on it; timestamp
        // and rotation accept any value.
        Objects.requireNonNull(tagBundle, "Null tagBundle");
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
    }

    public final ParameterMap tagBundle;
    public final long timestamp;
    public final int rotationDegrees;

    @Override
    public final String toString() {
        return "ImmutableImageInfo{"
                + "tagBundle="
                + tagBundle
                + ", "
                + "timestamp="
                + timestamp
                + ", "
                + "rotationDegrees="
                + rotationDegrees
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's getters, so any ImageInfoBase with the same three
        // values counts as equal, not only this class.
        if (o instanceof ImageInfoBase) {
            ImageInfoBase that = (ImageInfoBase) o;
            return (this.tagBundle.equals(that.getTagBundle()))
                    && (this.timestamp == that.getTimestamp())
                    && (this.rotationDegrees == that.getRotationDegrees());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-then-xor combine with the prime 1000003, folding in one field per step; int
        // overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.tagBundle.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit timestamp into 32 bits by xoring its halves, as Long.hashCode does;
        // e.g. 0x1_00000002 gives 1 ^ 2 = 3.
        h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
        h$ *= 1000003;
        h$ ^= rotationDegrees;
        return h$;
    }
}
