// Kept out of the build (pom.xml <excludes>): the library actions that the decompiler merged into
// SwitchRunnable (CameraX surface processor release, Carousel, ProcessLifecycleOwner, profile installer,
// Room invalidation tracker and query callback, Lottie task result, FCM auto-init), which no path of the
// app reaches. The first commit's lines are moved here unchanged; the app's actions stay in SwitchRunnable.java.
package app.tasks;

import android.content.Context;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.lifecycle.Lifecycle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import app.animation.ResultListener;
import app.animation.ResultTask;
import app.animation.TaskResult;
import app.db.ChangeTracker;
import app.db.InterceptingDatabase;
import app.exec.SyncExecutor;
import app.logging.AnimLogger;

/**
 * Runs one of several unrelated actions on the object in target, picked by kind. Kinds 1 and 3,
 * and values above 9, match no case and do nothing.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Each case casts this to the type its kind requires. A mismatch throws inside the try and is
     * rethrown unchanged.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        // The try covers every case, so checked exceptions, such as close() in kind 6, can leave
        // run(), which declares none.
        try {
            switch (this.kind) {
                case 0:
                    SurfaceProcessor processor = (SurfaceProcessor) this.target;
                    // The released flag is read and set under the same lock OwnerCallback takes.
                    // The reader and surfaces are closed at most once, even if this runs twice.
                    synchronized (processor.lock) {
                        // The three resources are closed in this order and then the flag is set.
                        // If a close throws, released stays false and a later run tries all three
                        // again.
                        if (!processor.released) {
                            processor.imageReader.close();
                            processor.inputSurface.release();
                            processor.secondarySurface.close();
                            processor.released = true;
                        }
                    }
                    return;
                case 2:
                    Carousel carousel = (Carousel) this.target;
                    carousel.K.setTransitionDuration(carousel.W);
                    // The ternary picks O when V is below J and P otherwise, so V 2 and J 3 give
                    // O.
                    carousel.K.L(carousel.V < carousel.J ? carousel.O : carousel.P, carousel.W);
                    return;
                case 4:
                    androidx.lifecycle.v_2 owner = (androidx.lifecycle.v_2) this.target;
                    androidx.lifecycle.v_2.b_2 holder = androidx.lifecycle.v_2.C;
                    int i = owner.v;
                    // ON_PAUSE is dispatched only when v is 0. ON_STOP also needs w, which is set
                    // only by the pause branch, so stop can never be sent before pause.
                    if (i == 0) {
                        owner.w = true;
                        owner.z.f(Lifecycle.Event.ON_PAUSE);
                    }
                    if (owner.u == 0 && owner.w) {
                        owner.z.f(Lifecycle.Event.ON_STOP);
                        owner.x = true;
                    }
                    return;
                case 5:
                    // In this case target must be a Context, and SyncExecutor is passed as the
                    // executor.
                    androidx.profileinstaller.c_2.c((Context) this.target, SyncExecutor.INSTANCE, androidx.profileinstaller.c_2.a, false);
                    return;
                case 6:
                    ChangeTracker tracker = (ChangeTracker) this.target;
                    // tracker.lock is taken before the tableTracker monitor. Keep this order
                    // wherever both are held.
                    synchronized (tracker.lock) {
                        // initialized is cleared and the trigger state reset while tracker.lock is
                        // held, so other code taking that lock never sees only half of the reset.
                        tracker.initialized = false;
                        ChangeTracker.TableTracker tableTracker = tracker.tableTracker;
                        synchronized (tableTracker) {
                            // Every trigger flag is reset to false and needsSync is set, so a
                            // later pass treats all entries as pending.
                            Arrays.fill(tableTracker.triggerStates, false);
                            tableTracker.needsSync = true;
                        }
                        // The field still holds the statement after closing. Closeable's contract
                        // makes a repeat close have no effect.
                        Closeable closeable = tracker.cleanupStatement;
                        if (closeable != null) {
                            // close() can throw IOException. The catch below rethrows it
                            // unchecked.
                            closeable.close();
                        }
                    }
                    return;
                case 7:
                    InterceptingDatabase database = (InterceptingDatabase) this.target;
                    // Forwards to the database's query callback with no arguments and returns
                    // nothing.
                    database.queryCallback.onQuery();
                    return;
                case 8:
                    ResultTask task = (ResultTask) this.target;
                    // result is read once into a local, so the value and the exception tested
                    // below come from the same object.
                    TaskResult result = task.result;
                    if (result != null) {
                        Object value = result.value;
                        // A non-null value is a success and goes to the success listeners.
                        // Otherwise the exception goes to the failure listeners. With a null
                        // result nothing is delivered.
                        if (value != null) {
                            // Success listeners run while the task's monitor is held.
                            synchronized (task) {
                                // Listeners are iterated over a copy, so a listener that adds or
                                // removes listeners during onResult does not cause
                                // ConcurrentModificationException.
                                for (Iterator iterator = new ArrayList<>(task.successListeners).iterator(); iterator.hasNext();) {
                                    ResultListener listener = (ResultListener) iterator.next();
                                    // Every success listener receives the same value object.
                                    listener.onResult(value);
                                }
                            }
                        } else {
                            Throwable error = result.exception;
                            synchronized (task) {
                                // The failure listeners are copied for the same reason as the
                                // success list.
                                ArrayList failures = new ArrayList<>(task.failureListeners);
                                // With no failure listeners registered, the error is only logged,
                                // not thrown.
                                if (failures.isEmpty()) {
                                    AnimLogger.warning("Lottie encountered an error but no failure listener was added:", error);
                                } else {
                                    // Failure listeners receive the error through the same
                                    // onResult method that success listeners use.
                                    for (Object listener : failures) {
                                        ((ResultListener) listener).onResult(error);
                                    }
                                }
                            }
                        }
                    }
                    return;
                case 9:
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                    // h() is called only when g.b() returns true. Otherwise the case returns
                    // without doing anything.
                    if (firebaseMessaging.g.b()) {
                        firebaseMessaging.h();
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword is there only so the compiler treats
            // this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and the original
        // throwable propagates unchanged. At the call site T is inferred as RuntimeException,
        // which is why run() needs no throws clause.
        throw (T) thrown;
    }
}
