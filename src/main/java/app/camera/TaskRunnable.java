/*
 * Executes one of several deferred actions, chosen by an integer kind, on two objects captured at
 * construction and cast to the types that kind expects. Kinds cover dispatching a capture result
 * to listeners, finishing a lifecycle update, shutting down a camera runtime, notifying surface
 * listeners, preparing a surface for a request, scheduling a delayed task, registering a value
 * source, lazily opening shared preferences, recording metrics and gauge readings, and updating a
 * session. Any kind without its own case, including 7, takes the session-update path.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

import app.components.ComponentSet;
import app.futures.FutureAdapter;
import app.futureutils.FutureChains;
import app.gauges.GaugeCollector;
import app.inject.ValueSource;
import app.pending.PendingValue;
import app.perf.PrefsHolder;
import app.perflog.PerfLogger;
import app.perfmetrics.AppState;
import app.perfmetrics.GaugeReading;
import app.perfmetrics.PerfMetric;
import app.proto.ProtoMessage;
import app.sessions.SessionManager;
import app.sessions.SessionUpdate;
import app.tasks.CameraXRuntime;
import app.tasks.DebugLog;
import app.tasks.SurfaceEdge;
import app.tasks.SurfaceRequest;
import app.timing.TimeStamp;
import camera.CameraSurface;

// Runs the deferred action selected by kind on the two captured objects.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run; it must match the runtime types of first and second or the
     * casts throw ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraControl.ResultDispatcher dispatcher = (CameraControl.ResultDispatcher) this.first;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.second;
                Objects.requireNonNull(dispatcher);
                HashSet hashSet = new HashSet();
                // Listeners whose onResult returns true are collected during the walk and removed
                // only after it ends, so the collection is not changed while being iterated.
                Iterator it = dispatcher.listeners.iterator();
                while (it.hasNext()) {
                    CameraControl.ResultListener listener = (CameraControl.ResultListener) it.next();
                    if (listener.onResult(totalCaptureResult)) {
                        hashSet.add(listener);
                    }
                }
                if (!hashSet.isEmpty()) {
                    dispatcher.listeners.removeAll(hashSet);
                    return;
                }
                return;
            case 1:
                LifecycleStep lifecycleStep = (LifecycleStep) this.first;
                Collection collection = (Collection) this.second;
                try {
                    lifecycleStep.update(collection);
                } finally {
                    // In finally, so the guard completes even when update throws.
                    lifecycleStep.updateGuard.complete();
                }
                return;
            case 2:
                CameraXRuntime runtime = (CameraXRuntime) this.first;
                FutureAdapter.ResultSink sink = (FutureAdapter.ResultSink) this.second;
                PendingValue shutdownFuture;
                // State is read and changed under the runtime's lock; the resulting future is
                // forwarded to the sink only after the lock is released.
                synchronized (runtime.lock) {
                    // Drops any callbacks still queued on the handler under the retry token before
                    // the state is inspected.
                    runtime.handler.removeCallbacksAndMessages("retry_token");
                    int c2 = ConfigUtils.ordinal(runtime.state);
                    // Ordinal 0 shuts down at once with an immediate null result, 1 throws because
                    // initialization is running, 2 moves to state 4 and creates the shutdown
                    // future, and any higher ordinal reuses the shutdown future already stored.
                    if (c2 != 0) {
                        if (c2 == 1) {
                            throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                        } else if (c2 == 2) {
                            runtime.state = 4;
                            // Created only on the first shutdown request, so later requests share
                            // this one future.
                            runtime.shutdownFuture = FutureAdapter.create(new FutureStarters(runtime, 1));
                        }
                        shutdownFuture = runtime.shutdownFuture;
                    } else {
                        runtime.state = 4;
                        shutdownFuture = FutureChains.immediate(null);
                    }
                }
                FutureChains.forward(shutdownFuture, sink);
                return;
            case 3:
                SurfaceEdge.Notice notice = (SurfaceEdge.Notice) this.first;
                CameraSurface.SurfaceListener surfaceListener = (CameraSurface.SurfaceListener) this.second;
                surfaceListener.onClosed(notice.outer);
                return;
            case 4:
                androidx.camera.view.p_2 surfaceView = (androidx.camera.view.p_2) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                androidx.camera.view.p_2.a_2 callback = surfaceView.e;
                callback.a();
                // The request and its resolution are stored on the callback before b() is
                // consulted.
                callback.v = surfaceRequest;
                Size size = surfaceRequest.resolution;
                callback.u = size;
                callback.x = false;
                // When b() returns false, the holder is given the request's resolution as its
                // fixed size and the surface is awaited.
                if (!callback.b()) {
                    DebugLog.debug("SurfaceViewImpl", "Wait for new Surface creation.", null);
                    callback.this$0.d.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            case 5:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.first;
                Context context = (Context) this.second;
                Objects.requireNonNull(profileInstallerInitializer);
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Random random = new Random();
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay falls
                // between 5000 and 5999 milliseconds.
                handler.postDelayed(new ContextTask(context, 3), ((long) random.nextInt(Math.max(1000, 1))) + 5000);
                return;
            case 6:
                ComponentSet componentSet = (ComponentSet) this.first;
                ValueSource valueSource = (ValueSource) this.second;
                // Before the set is resolved the source itself is queued in pending; afterwards
                // its value is fetched with get() and added to resolved directly.
                synchronized (componentSet) {
                    (componentSet.resolved == null ? componentSet.pending : componentSet.resolved).add(componentSet.resolved == null ? valueSource : valueSource.get());
                }
                return;
            case 8:
                ((com.google.firebase.messaging.j_2) this.first).a((Intent) this.second);
                return;
            case 9:
                PrefsHolder prefsHolder = (PrefsHolder) this.first;
                Context context2 = (Context) this.second;
                // Preferences are opened only once and only when a context is given; mode 0 is
                // Context.MODE_PRIVATE.
                if (prefsHolder.preferences == null && context2 != null) {
                    prefsHolder.preferences = context2.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            case 10:
                AppStartTrace appStartTrace = (AppStartTrace) this.first;
                ProtoMessage.MessageBuilder metricBuilder = (PerfMetric.MetricBuilder) this.second;
                // The builder is finished into a PerfMetric here and passed on with the
                // FOREGROUND_BACKGROUND app state.
                appStartTrace.v.d((PerfMetric) metricBuilder.buildMessage(), AppState.FOREGROUND_BACKGROUND);
                return;
            case 11:
                GaugeCollector gaugeCollector = (GaugeCollector) this.first;
                TimeStamp timeStamp = (TimeStamp) this.second;
                PerfLogger gaugeLogger = GaugeCollector.logger;
                GaugeReading reading = gaugeCollector.collect(timeStamp);
                // A null reading from collect is dropped rather than added to the readings.
                if (reading != null) {
                    gaugeCollector.readings.add(reading);
                    return;
                }
                return;
            default:
                SessionManager sessionManager = (SessionManager) this.first;
                SessionUpdate sessionUpdate = (SessionUpdate) this.second;
                PerfLogger sessionLogger = SessionManager.logger;
                Objects.requireNonNull(sessionManager);
                // Both fields of the update are passed to the session manager in the order they
                // are stored.
                sessionManager.update(sessionUpdate.first, sessionUpdate.second);
                return;
        }
    }
}
