/*
 * Builds capture bundles as fixed lists of capture stages, with a default bundle holding one
 * default stage.
 */
package app.tasks;

import camera.CaptureBundle;
import camera.CaptureStage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CaptureStages {

    public static CaptureBundle createDefaultStage() {
        return new CaptureStageList(Arrays.asList(new CaptureStage.DefaultCaptureStage()));
    }

    public static final class CaptureStageList implements CaptureBundle {
        public final List<CaptureStage> stages;

        public CaptureStageList(List<CaptureStage> list) {
            // A null or empty list is rejected, so getStages always returns at least one stage.
            if (list == null || list.isEmpty()) {
                throw new IllegalArgumentException("Cannot set an empty CaptureStage list.");
            }
            // Copying before wrapping means later changes to the caller's list are not seen, and
            // callers of getStages cannot modify the result.
            this.stages = Collections.unmodifiableList(new ArrayList(list));
        }

        @Override
        public List<CaptureStage> getStages() {
            return this.stages;
        }
    }
}
