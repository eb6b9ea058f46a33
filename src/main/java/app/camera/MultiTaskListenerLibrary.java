// Kept out of the build (pom.xml <excludes>): the library callbacks that the decompiler merged into
// MultiTaskListener (CameraX completers, datatransport scheduler and event store, FCM token and auto-init,
// Crashlytics native component, Remote Config activation), which no path of the app reaches. The first
// commit's lines are moved here unchanged; the app's callbacks stay in MultiTaskListener.java.
package app.camera;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import async.CompleteListener;
import async.HttpResponse;
import async.ResultHandler;
import async.SuccessListener;
import async.TaskContinuation;
import async.TaskUtils;
import configdata.ConfigSnapshot;
import configsync.ConfigActivator;
import crash.NativeComponent;
import crash.NativeComponentProxy;
import deferred.Deferred;
import deferred.ValueProvider;
import events.DroppedEvent;
import futures.CallbackFutures;
import interop.OptionsControl;
import maps.MapController;
import scheduling.WorkScheduler;
import store.DatabaseHelper;
import sync.SyncGuard;

import java.io.IOException;
import java.util.Objects;

/**
 * Implements several callback interfaces on behalf of {@link #target}; {@link #callbackType}
 * selects the branch taken in {@link #runWithCompleter}.
 */
public final class MultiTaskListener implements CallbackFutures.CompletionResolver, SyncGuard.CriticalSection,
        DatabaseHelper.CursorFunction, Deferred.DeferredHandler, SuccessListener,
        ResultHandler, TaskContinuation, MapController.MarkerClickListener, CompleteListener {
    /**
     * Object every method acts on. Each method casts it to its own type, so calling a method that
     * does not fit the runtime type throws ClassCastException.
     */
    public final Object target;
    /**
     * The field is final, so one instance always takes the same runWithCompleter branch: 0 is
     * focus, 1 is a lifecycle release, 2 is a session release, and anything else is options.
     */
    public final int callbackType;

    /**
     * No branch finishes the completer itself. It is either given to a queued task or stored on
     * the session, and the label returns straight away.
     */
    @Override
    public final Object runWithCompleter(CallbackFutures.CallbackCompleter completer) {
        // callbackType selects both the cast of target and the work done. Any value other than 0,
        // 1 or 2 is treated as an OptionsControl. Each branch returns a label naming its
        // operation.
        switch (callbackType) {
            case 0: {
                FocusControl focusControl = (FocusControl) target;
                // The autofocus trigger is queued on the focus control's executor with code 1, so
                // the label returns before the work runs.
                focusControl.executor.execute(new CompleterTask(focusControl, completer, 1));
                return "triggerAf";
            }
            case 1: {
                LifecycleStep step = (LifecycleStep) target;
                // Code 3 is passed to CompleterTask here, which is different from the code 1 used
                // in the focus branch. The same completer travels with the step.
                step.executor.execute(new CompleterTask(step, completer, 3));
                // getAndIncrement gives each release its own number. Successive calls read
                // "Release[request=0]", "Release[request=1]" and so on.
                return "Release[request=" + step.releaseCounter.getAndIncrement() + "]";
            }
            case 2: {
                // Here target must be a CaptureSession.
                CaptureSession session = (CaptureSession) target;
                // The completer is stored under session.lock. The condition passed in requires
                // that no release completer is already pending.
                synchronized (session.lock) {
                    // The check runs before the assignment, so a pending completer is tested
                    // before it could be replaced.
                    androidx.activity.m_2.h(session.releaseCompleter == null, "Release completer expected to be null");
                    session.releaseCompleter = completer;
                    // The label includes the session's toString, which tells apart releases of
                    // different sessions.
                    return "Release[session=" + session + "]";
                }
            }
            default: {
                OptionsControl control = (OptionsControl) target;
                // Option changes use the same pattern as the focus branch: they are queued on the
                // control's executor with code 2.
                control.executor.execute(new ControlTask(control, completer, 2));
                return "addCaptureRequestOptions";
            }
        }
    }

    @Override
    public final Object execute() {
        // Here target must be a WorkScheduler. The store is cleared and null is returned, because
        // callers of execute take no value from it.
        WorkScheduler scheduler = (WorkScheduler) target;
        scheduler.store.clear();
        return null;
    }

    /**
     * Column 0 must hold the int id and column 1 the JSON text. Every remaining row is recorded as
     * dropped with MESSAGE_TOO_OLD until the cursor is exhausted. An empty cursor records nothing.
     */
    @Override
    public final Object processCursorRows(Object targetDatabase) {
        // The helper comes from target, and the argument is cast to Cursor, so it must be one.
        DatabaseHelper helper = (DatabaseHelper) target;
        Cursor cursor = (Cursor) targetDatabase;
        // A null helper fails here with NullPointerException, before any row is read.
        Objects.requireNonNull(helper);
        while (true) {
            // moveToNext starts from the cursor's current position, so rows already passed before
            // this call are not recorded.
            boolean hasNext = cursor.moveToNext();
            if (!hasNext) {
                return null;
            }

            // Example: a row with id 42 and its JSON text records event 42 as dropped, keeping
            // that text.
            int id = cursor.getInt(0);
            String json = cursor.getString(1);
            // The cursor is never closed here, so closing it stays with the code that opened it.
            helper.recordDroppedEvent(id, DroppedEvent.Reason.MESSAGE_TOO_OLD, json);
        }
    }

    /**
     * Reads the registration token from the task's result bundle.
     *
     * @throws IOException if the bundle is missing or reports an error.
     */
    @Override
    public final Object fetchRegistrationToken(HttpResponse task) {
        try {
            // This is only a null check on target. The token comes from the task alone.
            Objects.requireNonNull((com.google.firebase.messaging.l_2) target);
            Bundle extras = (Bundle) task.getResult(IOException.class);
            if (extras == null) {
                // A task with no bundle gets the same SERVICE_NOT_AVAILABLE message as a bundle
                // that has none of the known keys.
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }

            // Keys are checked in a fixed order: "registration_id", then "unregistered", then
            // "error". The first non-null of the first two is returned as the token.
            String token = extras.getString("registration_id");
            // Example: a bundle holding only "unregistered" returns that value; one holding only
            // error "RST" throws INSTANCE_ID_RESET.
            if (token == null) {
                token = extras.getString("unregistered");
                if (token == null) {
                    String error = extras.getString("error");
                    // An "RST" error is reported as INSTANCE_ID_RESET rather than passing the raw
                    // code through.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }

                    String message;
                    if (error != null) {
                        // Any other error code becomes the IOException message unchanged.
                        message = error;
                    } else {
                        // A bundle with none of the three keys is logged with a stack trace and
                        // reported as SERVICE_NOT_AVAILABLE.
                        message = "Unexpected response: " + extras;
                        // The new Throwable only supplies a stack trace for the log entry; the
                        // exception thrown is the IOException on the next line.
                        Log.w("FirebaseMessaging", message, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }

                    throw new IOException(message);
                }
            }

            // The result is registration_id, or the unregistered value when registration_id is
            // absent.
            return token;
        } catch (Throwable thrown) {
            // The method declares no checked exceptions, so the IOExceptions above are rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onNativeCrashComponent(ValueProvider provider) {
        // Here target must be a NativeComponentProxy, and it is checked for null before any
        // logging.
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        Objects.requireNonNull(proxy);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // provider.get() is cast before set runs, so a value of another type throws and the stored
        // reference stays as it was.
        proxy.componentRef.set((NativeComponent) provider.get());
    }

    @Override
    public final HttpResponse combineTasks(Object result) {
        // Here target must be a ConfigActivator; the argument result is not read.
        ConfigActivator activator = (ConfigActivator) target;
        // Both stores are loaded, and the continuation runs on activator.executor only after both
        // loads finish.
        HttpResponse<ConfigSnapshot> firstTaskLatLng = activator.fetchedStore.load();
        HttpResponse<ConfigSnapshot> secondTaskLatLng = activator.activeStore.load();
        // Both task objects are passed to the continuation together with the activator, so it can
        // read each store's snapshot once the joint wait ends.
        return TaskUtils.whenAll(firstTaskLatLng, secondTaskLatLng).continueWith(activator.executor,
                new androidx.camera.view.j_2(activator, firstTaskLatLng, secondTaskLatLng));
    }

    @Override
    public final void onFirebaseReady(Object result) {
        // Here target must be FirebaseMessaging and result must be the subscriber object; a result
        // of any other type throws ClassCastException.
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        com.google.firebase.messaging.b0_2 subscriber = (com.google.firebase.messaging.b0_2) result;
        // The subscriber is started with 0L only when messaging.g.b() holds, subscriber.h.a() is
        // non-null and subscriber.g is false. The flag is read under the subscriber's own lock.
        if (messaging.g.b()) {
            boolean auto = subscriber.h.a() != null;
            if (auto) {
                boolean started;
                synchronized (subscriber) {
                    started = subscriber.g;
                }
                if (!started) {
                    subscriber.g(0L);
                }
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the unchecked cast does nothing and the original throwable
        // is thrown unchanged. The declared RuntimeException is never returned; it only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
