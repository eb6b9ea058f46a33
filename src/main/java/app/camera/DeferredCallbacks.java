package app.camera;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;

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
    public final Object target;
    public final int callbackType;

    public DeferredCallbacks(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    @Override
    public final Object runWithCompleter(CallbackFutures.CallbackCompleter completer) {
        // callbackType 0 triggers AE precapture. Every other value is treated as a
        // CameraRepository deinit.
        switch (this.callbackType) {
            case 0: {
                FocusControl focusControl = (FocusControl) this.target;
                focusControl.executor.execute(new DispatchTask(focusControl, completer, 0));
                return "triggerAePrecapture";
            }
            default: {
                CameraRepository repository = (CameraRepository) this.target;
                // Stored under repository.lock. Any completer already held is replaced.
                synchronized (repository.lock) {
                    repository.deinitCompleter = completer;
                    return "CameraRepository-deinit";
                }
            }
        }
    }

    /** Ignores the given value and returns the target. */
    @Override
    public final Object onSettingsSaved(Object task) {
        CameraRuntime runtime = (CameraRuntime) target;
        return runtime;
    }

    @Override
    public final Object openDatabase() {
        SchemaManager schemaManager = (SchemaManager) target;
        return schemaManager.getWritableDatabase();
    }

    @Override
    public final void applyBackground(int colorCode) {
        // The color is applied to the view and then recorded in bgColor.
        LayoutSettingsActivity activity = (LayoutSettingsActivity) target;
        activity.bgColorImage.setBackgroundColor(colorCode);
        activity.bgColor = colorCode;
    }

    /**
     * Delegates to the target's own perform and returns its result.
     */
    @Override
    public final Object execute() {
        StoreTask storeTask = (StoreTask) target;
        return storeTask.perform();
    }
}
