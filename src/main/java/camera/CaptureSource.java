package camera;

import futures.ListenableResult;
import app.tasks.CaptureConfig;

import java.util.List;

/**
 * Gives access to capture results by capture id.
 */
public interface CaptureSource {

    /** Returns the capture ids. */
    List<Integer> getPendingIds();

    /** Returns a future for the capture result of the given capture id. */
    ListenableResult<CaptureConfig> getCaptureResultAsync(int captureId);

}
