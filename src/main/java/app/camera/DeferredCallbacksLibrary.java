// Kept out of the build (pom.xml <excludes>): the library callbacks that the decompiler merged into
// DeferredCallbacks (CameraX completers and runtime, datatransport's schema and store tasks), which no path
// of the app reaches. The first commit's lines are moved here unchanged; the app's callbacks stay in
// DeferredCallbacks.java.
package app.camera;

import app.tasks.CameraRuntime;
import app.tasks.CameraSession;
import camera.CameraRepository;
import cluster.ClusterManager;
import functions.Mapper;
import futures.CallbackFutures;
import store.DatabaseHelper;
import store.SchemaManager;
import store.StoreTask;
import suppliers.ValueSupplier;
import sync.SyncGuard;

/**
 * Implements several callback interfaces on behalf of {@link #target}; {@link #callbackType}
 * selects the branch taken in {@link #runWithCompleter}.
 */
public final class DeferredCallbacks implements CallbackFutures.CompletionResolver, Mapper,
        CameraSession.Callbacks.Listener,
        SyncGuard.CriticalSection, DatabaseHelper.Producer, ValueSupplier, ClusterManager.ItemListener {
    /**
     * Object the callbacks act on. Each method casts it to its own type, so it must match the
     * method called or a ClassCastException follows.
     */
    public final Object target;
    /**
     * The field is final, so an instance takes the same runWithCompleter branch every time it is
     * called.
     */
    public final int callbackType;

    @Override
    public final Object runWithCompleter(CallbackFutures.CallbackCompleter completer) {
        // callbackType 0 triggers AE precapture. Every other value is treated as a
        // CameraRepository deinit.
        switch (this.callbackType) {
            // Here target must be a FocusControl.
            case 0: {
                FocusControl focusControl = (FocusControl) this.target;
                // The work is queued on the focus control's executor rather than run inline, so
                // the label returns at once. The completer goes to the DispatchTask built with
                // code 0.
                focusControl.executor.execute(new DispatchTask(focusControl, completer, 0));
                // The returned string is a label for the future, not its result.
                return "triggerAePrecapture";
            }
            // Here target must be a CameraRepository.
            default: {
                CameraRepository repository = (CameraRepository) this.target;
                // Stored under repository.lock. Any completer already held is replaced.
                synchronized (repository.lock) {
                    // Code that reads deinitCompleter under the same lock sees this completer.
                    repository.deinitCompleter = completer;
                    return "CameraRepository-deinit";
                }
            }
        }
    }

    /** Ignores the given value and returns the target. */
    @Override
    public final Object onSettingsSaved(Object task) {
        // Here target must be a CameraRuntime, or the cast throws ClassCastException.
        CameraRuntime runtime = (CameraRuntime) target;
        return runtime;
    }

    @Override
    public final Object openDatabase() {
        // Here target must be a SchemaManager; the method returns its writable database.
        SchemaManager schemaManager = (SchemaManager) target;
        return schemaManager.getWritableDatabase();
    }

    /**
     * Delegates to the target's own perform and returns its result.
     */
    @Override
    public final Object execute() {
        // Here target must be a StoreTask.
        StoreTask storeTask = (StoreTask) target;
        return storeTask.perform();
    }
}
