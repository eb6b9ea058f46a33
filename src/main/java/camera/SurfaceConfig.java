/*
 * Immutable pair of config type and config size codes, with value equality against any
 * SurfaceConfigBase.
 */
package camera;

import format.ConfigTypeFormat;
import app.camera.ConfigUtils;

/**
 * Value implementation of the {@link SurfaceConfigBase} class.
 */
public final class SurfaceConfig extends SurfaceConfigBase {
    public final int configType;
    public final int configSize;



    /**
     * Zero is rejected the way a null would be, so a code of 0 in either argument throws
     * NullPointerException, and the type is checked first.
     */
    public SurfaceConfig(int configType, int configSize) {
        if (configType == 0) {
            throw new NullPointerException("Null configType");
        }
        this.configType = configType;
        if (configSize == 0) {
            throw new NullPointerException("Null configSize");
        }
        this.configSize = configSize;
    }

    @Override
    public int getConfigType() {
        return configType;
    }

    @Override
    public int getConfigSize() {
        return configSize;
    }

    @Override
    public String toString() {
        // Both codes are rendered through formatting helpers instead of being printed as raw
        // integers.
        return "SurfaceConfig{"
                + "configType=" + ConfigTypeFormat.format(configType)
                + ", configSize=" + android.support.v4.media.b_2.k(configSize)
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SurfaceConfigBase) {
            SurfaceConfigBase that = (SurfaceConfigBase) o;
            // Codes are compared with ConfigUtils.equalValues on the other object's getters, not
            // with ==.
            return (ConfigUtils.equalValues(this.configType, that.getConfigType()))
                    && (ConfigUtils.equalValues(this.configSize, that.getConfigSize()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes ConfigUtils.toIndex of each code with the same multiply-by-1000003-then-XOR
        // steps, type first.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= ConfigUtils.toIndex(configType);
        h$ *= 1000003;
        h$ ^= ConfigUtils.toIndex(configSize);
        return h$;
    }
}
