/*
 * Drives the app under Robolectric the way a user and a device would. The launcher activity is
 * started, then commands are read one per line from standard input. Every command is followed by
 * settle, which keeps an own stack of ActivityControllers in step with starts, results and
 * finishes, and then by show, which prints toasts, feedback forms, the screen name and the visible
 * texts of every window. The stack top is always the current screen. roots supplies its window and
 * those above it to find, tapText, screenshot and show.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run, under Robolectric: starts the launcher activity found through the manifest, then reads
 * commands from standard input, one a line, acting as the user and the device. Run by {@link AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = StartSession.ShadowTaskActivity.class)
public class StartSession {
    /** Notes finishAffinity, which on a device closes the whole task (every activity of the app here). */
    @org.robolectric.annotation.Implements(Activity.class)
    public static class ShadowTaskActivity extends ShadowActivity {
        /**
         * Static, because the shadow instance belongs to one activity while settle reads the flag
         * for the whole task. settle clears it once it has finished every activity.
         */
        static boolean taskFinished;

        @org.robolectric.annotation.Implementation
        @Override
        protected void finishAffinity() {
            // The flag is set before the normal behaviour runs, so settle sees it on its next
            // round even if the activity is already finishing.
            taskFinished = true;
            super.finishAffinity();
        }
    }

    /** One started activity, with the intent and request code it was started for, if any. */
    static final class Entry {
        /**
         * Drives the lifecycle of this activity; get() gives the activity itself.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * null for a plain start. For a start-for-result it is the starting intent, and settle
         * passes it to receiveResult so the result reaches the activity below.
         */
        final Intent requestIntent;
        /**
         * -1 when no result is expected.
         */
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent requestIntent, int requestCode) {
            this.controller = controller;
            this.requestIntent = requestIntent;
            this.requestCode = requestCode;
        }
    }

    /**
     * The first element is the current screen: start pushes onto it and settle pops from it.
     */
    private final Deque<Entry> stack = new ArrayDeque<>();
    private Application app;
    /**
     * The last toast that was printed, compared by identity so each toast is printed once.
     */
    private android.widget.Toast lastToast;
    /**
     * How many entries of FeedbackServer.received have been printed so far.
     */
    private int formsShown;

    @Test
    public void session() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Hosts.install runs before the launcher starts, so the first activity already runs with
        // whatever it sets up.
        Hosts.install(app);
        com.google.android.gms.ads.MobileAds.setShowListener(ad -> System.out.println("ad shown: " + ad));
        // The intent the manifest marks as the launcher, the same one a home screen would use.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("hosts: " + Hosts.describe());
        start(launch, null, -1);
        settle();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // Reads until the end of input. Blank lines and lines starting with # are skipped.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                // The limit of 3 keeps the rest of the line in the third part. For example, "type
                // name Hello world" gives ["type", "name", "Hello world"].
                if (!run(line.split("\\s+", 3))) {
                    break;
                }
            } catch (Throwable e) {
                // Any failure, including a missing argument or an id not on screen, is printed and
                // the session goes on with the next line.
                System.out.println("error: " + e);
            }
        }
        System.out.println("bye");
    }

    private boolean run(String[] cmd) throws Exception {
        switch (cmd[0]) {
            case "tap":
                // find looks at the topmost windows first, so a dialog's view wins over an
                // activity view with the same id.
                View view = find(cmd[1]);
                if (!view.performClick()) {
                    view.callOnClick();
                }
                break;
            case "longtap":
                find(cmd[1]).performLongClick();
                break;
            case "tapitem":
            case "longtapitem":
                // N counts from 1 among the group's current children. "tapitem list 1" takes child
                // 0; for a scrolling list that is the first row attached, not necessarily the
                // first row of the adapter.
                View row = ((ViewGroup) find(cmd[1])).getChildAt(Integer.parseInt(cmd[2].trim()) - 1);
                if (cmd[0].equals("tapitem")) {
                    row.performClick();
                } else {
                    row.performLongClick();
                }
                break;
            case "type":
                View field = find(cmd[1]);
                if (field instanceof android.widget.AbsSeekBar) { // a seek bar, or a rating bar's stars
                    ((android.widget.AbsSeekBar) field).setProgress(Integer.parseInt(cmd[2].trim()));
                } else {
                    ((EditText) field).setText(cmd.length > 2 ? cmd[2] : "");
                }
                break;
            case "back":
                // As the system's back key does: the activity's own onBackPressed, which reaches its dispatcher.
                stack.peek().controller.get().onBackPressed();
                break;
            case "grant":
            case "deny":
                // While the update store is asking, grant and deny answer it. Otherwise they
                // answer the current activity's last permission request.
                if (ShadowAppUpdateManagerFactory.store().isAsking()) { // the store's update dialog
                    ShadowAppUpdateManagerFactory.store().answer(cmd[0].equals("grant"));
                } else {
                    answerPermissions(cmd[0].equals("grant"));
                }
                break;
            case "update": // the store offers version N, of the update type the remote config asks for
                // An update type of 1 makes the store offer an IMMEDIATE update; any other value
                // makes it FLEXIBLE.
                boolean immediate = com.drarerix.beautyselfie.cameraeffect.MyApplication.getUpdateType() == 1;
                ShadowAppUpdateManagerFactory.store().setUpdateAvailable(Integer.parseInt(cmd[1]), immediate
                        ? com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
                        : com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE);
                System.out.println("the store offers version " + cmd[1] + (immediate ? " (immediate" : " (flexible")
                        + " update)");
                break;
            case "location":
                // The third part can hold more words, so only its first token is the longitude.
                // "location 48.1 11.5 x" gives 11.5.
                setLocation(Double.parseDouble(cmd[1]), Double.parseDouble(cmd[2].split("\\s+")[0]));
                break;
            case "drag": // the user drags the screen's map so its centre is at LAT LNG
                HostMap.of(map()).dragTo(new com.google.android.gms.maps.model.LatLng(Double.parseDouble(cmd[1]),
                        Double.parseDouble(cmd[2].split("\\s+")[0])));
                break;
            case "tapmarker": // taps the screen map's Nth marker (1 = the first added)
                // Marker numbers count from 1 in the order the markers were added. A number past
                // the end throws, and the session prints that as an error.
                HostMap.of(map()).clickMarker(HostMap.of(map()).markers().get(Integer.parseInt(cmd[1]) - 1));
                break;
            case "start":
                // A bare class name is taken from the app's activity package; see qualify.
                start(new Intent().setClassName(app, qualify(cmd[1])), null, -1);
                break;
            case "wait":
                // The clock runs in real time too (in slices), so network and disk threads can answer meanwhile.
                for (long left = Long.parseLong(cmd[1]); left > 0; left -= 100) {
                    // Each slice both sleeps and advances the looper's clock by the same amount.
                    // "wait 250" gives slices of 100, 100 and 50 ms.
                    Thread.sleep(Math.min(100, left));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
                }
                break;
            case "shot":
                screenshot(cmd[1]);
                break;
            case "taptext":
                // The split into at most three parts divides the text, so the second and third
                // parts are joined with one space. "taptext Save  photo" looks for "Save photo".
                tapText(cmd.length > 2 ? cmd[1] + " " + cmd[2] : cmd[1]);
                break;
            case "show":
                break;
            case "quit":
                // Ends the read loop in session, which then prints "bye".
                return false;
            default:
                // An unknown command prints this help and returns without settle or show, since
                // the screen did not change.
                System.out.println("commands: tap ID | longtap ID | tapitem ID N | longtapitem ID N | type ID TEXT | back | grant | deny | update N | location LAT LNG | drag LAT LNG | tapmarker N"
                        + " | taptext TEXT | start CLASS | wait MS | shot FILE.png | show | quit");
                return true;
        }
        // After every handled command, pending work and activity changes are settled before the
        // screen is printed.
        settle();
        show();
        return true;
    }

    /** The map of the current screen: its first GoogleMap field. */
    private com.google.android.gms.maps.GoogleMap map() throws IllegalAccessException {
        // Only fields declared on the activity's own class are searched, not those of its
        // superclasses. The first field of type GoogleMap is used.
        Activity current = stack.peek().controller.get();
        for (java.lang.reflect.Field f : current.getClass().getDeclaredFields()) {
            if (f.getType() == com.google.android.gms.maps.GoogleMap.class) {
                f.setAccessible(true);
                return (com.google.android.gms.maps.GoogleMap) f.get(current);
            }
        }
        throw new IllegalArgumentException("no map on " + current.getLocalClassName());
    }

    /**
     * A name containing a dot is taken as a full class name. "Main" becomes the package name plus
     * ".activity.Main".
     */
    private String qualify(String name) {
        if (name.contains(".")) {
            return name;
        }
        return app.getPackageName() + ".activity." + name;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Intent requestIntent, int requestCode) throws Exception {
        // As on a phone: the previous activity pauses, the new one starts, then the previous one stops.
        Entry previous = stack.peek();
        if (previous != null) {
            previous.controller.pause();
        }
        // The class comes from the intent's explicit component. settle passes only intents that
        // have one.
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        // The entry is pushed before setup, so the new activity is already the stack top while its
        // create, start and resume run.
        stack.push(new Entry(controller, requestIntent, requestCode));
        controller.setup();
        if (previous != null) {
            previous.controller.stop();
        }
    }

    /** Runs the main looper, then follows activities started and finished until nothing changes. */
    private void settle() throws Exception {
        // Each round handles at most one start or one finish. The cap of 50 stops activities that
        // keep starting or finishing each other from looping forever.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (stack.isEmpty()) {
                return;
            }
            Activity current = stack.peek().controller.get();
            ShadowActivity shadow = shadowOf(current);
            // Robolectric logs every start in both lists (a plain start with request code -1): take it from both once.
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            Intent next = forResult != null ? forResult.intent : null;
            // This drains the same start from the application-level list, so a later round does
            // not see it again.
            shadowOf(app).getNextStartedActivity();
            // A negative request code means a plain startActivity, which gets no result back.
            if (forResult != null && forResult.requestCode < 0) {
                forResult = null;
            }
            // An intent without a component, such as the store page the rate dialog opens, cannot
            // be built as an activity here, so it is only printed.
            if (next != null && next.getComponent() == null) {
                System.out.println("opened outside the app: " + next);
                continue;
            } else if (next != null) {
                // For a start-for-result the intent itself becomes the requestIntent, which is how
                // its result is later matched in receiveResult.
                start(next, forResult != null ? next : null, forResult != null ? forResult.requestCode : -1);
                continue;
            }
            if (ShadowTaskActivity.taskFinished) {
                ShadowTaskActivity.taskFinished = false;
                // Every activity on the stack is marked finishing. The following rounds pop them
                // one by one from the top, just as a finished task closes.
                stack.forEach(entry -> entry.controller.get().finish());
            }
            if (current.isFinishing() || current.isDestroyed()) {
                Entry done = stack.pop();
                // The result is read from the shadow before the activity is stopped and destroyed.
                int resultCode = shadow.getResultCode();
                Intent data = shadow.getResultIntent();
                // As on a phone: the finished activity pauses, the one below comes back, then the finished one stops.
                if (!current.isDestroyed()) {
                    done.controller.pause();
                }
                if (!stack.isEmpty()) {
                    Activity previous = stack.peek().controller.get();
                    if (done.requestIntent != null) {
                        // Only an activity started for a result delivers it, through the intent it
                        // was started with.
                        shadowOf(previous).receiveResult(done.requestIntent, resultCode, data);
                    }
                    // An activity below that is finishing too, as after finishAffinity, is not
                    // resumed; a later round pops it.
                    if (!previous.isFinishing()) {
                        stack.peek().controller.restart().resume();
                    }
                }
                if (!current.isDestroyed()) {
                    done.controller.stop().destroy();
                }
                // Once the last activity is gone, the session has no current screen; show prints
                // nothing from then on.
                if (stack.isEmpty()) {
                    System.out.println("app closed");
                    return;
                }
                continue;
            }
            // Nothing was started or finished, so the app is settled.
            return;
        }
    }

    private void answerPermissions(boolean grant) throws Exception {
        Activity current = stack.peek().controller.get();
        // This is the last request the current activity made.
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request == null && grant) {
            // No request pending: grant every permission the manifest asks for, as the system settings can.
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
            System.out.println("granted all permissions of the manifest");
            return;
        }
        if (request == null) {
            System.out.println("no permission request");
            return;
        }
        // The array starts as zeros, which equal PackageManager.PERMISSION_GRANTED. Deny fills it
        // with -1, which is PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
            java.util.Arrays.fill(results, -1);
        }
        // The answer is given to the activity's own callback, with the request code it asked with.
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void setLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // A 5 m accuracy, the current wall-clock time and the current elapsed-realtime nanos give
        // the fix the fields a fresh location has.
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location and both providers are enabled before the fixes are simulated, so listeners and
        // last-known queries on either provider get one.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
        // The copy carries the same coordinates under the network provider.
        Location network = new Location(location);
        network.setProvider(LocationManager.NETWORK_PROVIDER);
        shadowOf(manager).simulateLocation(network);
    }

    /** The root views of the current activity's window and of the windows shown above it, the topmost first. */
    @SuppressWarnings("unchecked")
    private java.util.List<View> roots() {
        java.util.List<View> roots = new java.util.ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            // mViews of WindowManagerGlobal holds the root view of every window added, in the
            // order they were added.
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            java.util.List<View> all = (java.util.List<View>) views.get(global);
            View decor = stack.peek().controller.get().getWindow().getDecorView();
            // If the decor is not in the list, indexOf returns -1 and from becomes 0, so every
            // window after the first counts as above.
            int from = Math.max(0, all.indexOf(decor));
            // Windows attached to the activity share its window token. Without a token, only the
            // list order decides.
            Object token = decor.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    ? ((android.view.WindowManager.LayoutParams) decor.getLayoutParams()).token : null;
            for (View view : all) {
                // A dialog shown before the activity's own window was added (in onCreate) is still above it.
                boolean above = all.indexOf(view) > from || token != null && view != decor
                        && view.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                        && ((android.view.WindowManager.LayoutParams) view.getLayoutParams()).token == token;
                if ((view == decor || above) && view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE) {
                    // The decor always goes to the current end and every other window to the
                    // front. With [old decor, decor, dialog1, dialog2] and from = 1, the result is
                    // [dialog2, dialog1, decor].
                    roots.add(view == decor ? roots.size() : 0, view);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures are turned into an unchecked exception so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private void tapText(String text) {
        // Windows are searched topmost first, so a visible dialog's text wins over the same text
        // in the activity below.
        for (View root : roots()) {
            View match = findText(root, text);
            if (match != null) {
                View child = match;
                for (android.view.ViewParent parent = match.getParent(); parent instanceof View;
                        child = (View) parent, parent = parent.getParent()) {
                    // Inside an AdapterView the click goes to the row directly under it, at that
                    // row's position, as a real tap on a list item would.
                    if (parent instanceof android.widget.AdapterView) {
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                        int position = list.getPositionForView(child);
                        list.performItemClick(child, position, list.getItemIdAtPosition(position));
                        return;
                    }
                }
                View target = match;
                // Otherwise the nearest clickable view up the tree gets the click; the root is
                // used when nothing is clickable. Text in a clickable layout clicks that layout.
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("no text " + text + " on screen");
    }

    /** The first visible view showing this text, or described by it (a view without text, such as a swatch). */
    private View findText(View view, String text) {
        // A hidden view hides its whole subtree, so nothing under it can match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matching is exact and case-sensitive, on either the TextView's text or the content
        // description. The search is depth first, in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View find(String idName) {
        Activity current = stack.peek().controller.get();
        // getIdentifier gives 0 for an id name the app does not define, and the search is then
        // skipped.
        int id = current.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = null;
        for (View root : roots()) {
            // The first window holding the id wins; later windows are still looped over but cannot
            // replace it.
            if (id != 0 && view == null) {
                view = root.findViewById(id);
            }
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + current.getLocalClassName());
        }
        return view;
    }

    private void screenshot(String file) throws Exception {
        View root = stack.peek().controller.get().getWindow().getDecorView();
        // The size comes from the activity's decor and is kept at least 1 by 1, because an
        // unmeasured window has 0 size and a 0-sized bitmap cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        java.util.List<View> windows = roots();
        for (int i = windows.size() - 1; i >= 0; i--) { // the activity, then the windows above it (dialogs, sheets)
            int[] at = new int[2];
            windows.get(i).getLocationOnScreen(at);
            canvas.save();
            // Each window is drawn at its on-screen position, so a dialog lands where it appears
            // above the activity.
            canvas.translate(at[0], at[1]);
            windows.get(i).draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect. The file path is relative to
            // the working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private void show() {
        // Once the app has closed, there is nothing left to print.
        if (stack.isEmpty()) {
            return;
        }
        Activity current = stack.peek().controller.get();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // Every feedback form received since the last print is printed in order, and formsShown
        // moves past it.
        while (formsShown < FeedbackServer.received.size()) {
            System.out.println("feedback server received: " + FeedbackServer.received.get(formsShown++));
        }
        System.out.println("screen: " + current.getClass().getSimpleName());
        java.util.List<View> roots = roots();
        // roots lists the topmost window first, so this loop prints the activity first and then
        // each window above it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1) {
                System.out.println("window above:");
            }
            print(roots.get(i), current);
        }
    }

    private void print(View view, Activity activity) {
        // A view laid out with no room shows nothing (such as the caption of a hidden button).
        if (view.getVisibility() != View.VISIBLE || view.isLaidOut() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String name = "";
                try {
                    // getResourceEntryName throws for ids that are not app resources, such as ids
                    // made at run time; the name then stays empty.
                    name = view.getId() == View.NO_ID ? "" : activity.getResources().getResourceEntryName(view.getId());
                } catch (RuntimeException e) {
                    // a view without a resource id
                }
                System.out.println("  [" + name + "] " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), activity);
            }
        }
    }
}
