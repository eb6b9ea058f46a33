/*
 * Runs one asynchronous step chosen by kind, casting first and second to the types that kind
 * expects. Kind 0 moves an OptionBase into its initializing state under its lock and returns a
 * future built around an InitResolver. Any other kind records a capture result, may start an
 * autofocus trigger and a precapture trigger depending on focus, exposure and flash state, and
 * returns either the precapture future or one that has already completed.
 */
package app.tasks;

import android.content.Context;

import app.completer.FutureAdapter;
import app.futures.Function;
import app.futures.FutureUtils;
import app.listenable.ListenableResult;
import app.util.ExecutorUtil;
import camera.ExifMetadata;

public final class CameraInitStep implements Function {
    public final Object first;
    public final Object second;
    public final int kind;

    public CameraInitStep(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final ListenableResult apply(Object input) {
        switch (this.kind) {
            case 0:
                OptionBase optionBase = (OptionBase) this.first;
                Context context = (Context) this.second;
                Void i = (Void) input;
                // Holding optionBase.lock keeps the check of initState, its move to 2 and the
                // creation of the future in one step relative to other code holding the same lock.
                synchronized (optionBase.lock) {
                    androidx.activity.m_2.h(optionBase.initState == 1, "CameraX.initInternal() should only be called once per instance");
                    optionBase.initState = 2;
                    return FutureAdapter.getFuture(new InitResolver(optionBase, context, 0));
                }
            default:
                CameraSession session = (CameraSession) this.first;
                CameraSession.CaptureState state = (CameraSession.CaptureState) this.second;
                ExifMetadata result = (ExifMetadata) input;
                CameraSession.Defaults config = CameraSession.DEFAULT;
                state.captureResult = result;
                // An autofocus trigger is sent only when the session enables it and the result
                // reports focus mode 3 with focus state 2; its outcome is dropped because the
                // attached listener does nothing.
                if (session.focusTriggerEnabled && result.getFocusMode() == 3 && state.captureResult.getFocusState() == 2) {
                    CameraLog.debug("ImageCapture", "triggerAf", null);
                    state.focusTriggered = true;
                    session.getControl().triggerFocus().addListener(NoOpRunnable.INSTANCE, ExecutorUtil.directExecutor());
                }
                // Flash mode 1 always asks for precapture, mode 0 only when the exposure state is
                // 4, and mode 2 never; any other mode fails with AssertionError. Example: mode 0
                // with exposure state 4 sets precapture to 1.
                int precapture = 0;
                int flashMode = session.getFlashMode();
                if (flashMode != 0) {
                    if (flashMode != 1) {
                        if (flashMode != 2) {
                            throw new AssertionError(session.getFlashMode());
                        }
                    } else {
                        precapture = 1;
                    }
                } else if (state.captureResult.getExposureState() == 4) {
                    precapture = 1;
                }
                ListenableResult future;
                if (precapture != 0) {
                    CameraLog.debug("ImageCapture", "triggerAePrecapture", null);
                    state.precaptureTriggered = true;
                    future = session.getControl().triggerPrecapture();
                } else {
                    // Without precapture, a future already completed with null lets callers chain
                    // on the result in the same way.
                    future = FutureUtils.immediate(null);
                }
                return future;
        }
    }
}
