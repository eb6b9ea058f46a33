/*
 * Immutable set of analysis, preview and record sizes, with value equality against any
 * SurfaceSizeBase; only the analysis size may be absent.
 */
package camera;

import android.util.Size;

import java.util.Objects;

/**
 * Value implementation of the {@link SurfaceSizeBase} class.
 */
public final class SurfaceSizeDefinition extends SurfaceSizeBase {
    /**
     * May be null, so equals and hashCode handle it through the null-safe Objects helpers.
     */
    public final Size analysisSize;
    public final Size previewSize;
    public final Size recordSize;



    /**
     * The analysis size is stored unchecked, while a null preview or record size throws
     * NullPointerException, and preview is checked first.
     */
    public SurfaceSizeDefinition(Size analysisSize, Size previewSize, Size recordSize) {
        this.analysisSize = analysisSize;
        if (previewSize == null) {
            throw new NullPointerException("Null previewSize");
        }
        this.previewSize = previewSize;
        if (recordSize == null) {
            throw new NullPointerException("Null recordSize");
        }
        this.recordSize = recordSize;
    }

    @Override
    public Size getAnalysisSize() {
        return analysisSize;
    }

    @Override
    public Size getPreviewSize() {
        return previewSize;
    }

    @Override
    public Size getRecordSize() {
        return recordSize;
    }

    @Override
    public String toString() {
        // A null analysis size prints as the text null, so the string is still built when that
        // size is absent.
        return "SurfaceSizeDefinition{"
                + "analysisSize=" + analysisSize
                + ", previewSize=" + previewSize
                + ", recordSize=" + recordSize
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SurfaceSizeBase) {
            SurfaceSizeBase that = (SurfaceSizeBase) o;
            // Objects.equals makes two null analysis sizes equal; preview and record can use
            // equals directly because the constructor forbids null.
            return (Objects.equals(this.analysisSize, that.getAnalysisSize()))
                    && (this.previewSize.equals(that.getPreviewSize()))
                    && (this.recordSize.equals(that.getRecordSize()));
        }
        return false;
    }

    /**
     * Mixes analysis, preview and record sizes in the same order equals compares them, each step
     * multiplying by 1000003 before the XOR. A null analysis size counts as 0.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Objects.hashCode(analysisSize);
        h$ *= 1000003;
        h$ ^= previewSize.hashCode();
        h$ *= 1000003;
        h$ ^= recordSize.hashCode();
        return h$;
    }
}
