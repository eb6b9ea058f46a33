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
public class StartSession {
    /** One started activity, with the intent and request code it was started for, if any. */
    static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent requestIntent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent requestIntent, int requestCode) {
            this.controller = controller;
            this.requestIntent = requestIntent;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private Application app;

    @Test
    public void session() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Hosts.install(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("hosts: " + Hosts.describe());
        start(launch, null, -1);
        settle();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                if (!run(line.split("\\s+", 3))) {
                    break;
                }
            } catch (Throwable e) {
                System.out.println("error: " + e);
            }
        }
        System.out.println("bye");
    }

    private boolean run(String[] cmd) throws Exception {
        switch (cmd[0]) {
            case "tap":
                View view = find(cmd[1]);
                if (!view.performClick()) {
                    view.callOnClick();
                }
                break;
            case "longtap":
                find(cmd[1]).performLongClick();
                break;
            case "type":
                ((EditText) find(cmd[1])).setText(cmd.length > 2 ? cmd[2] : "");
                break;
            case "back":
                top().getOnBackPressedDispatcher().onBackPressed();
                break;
            case "grant":
            case "deny":
                answerPermissions(cmd[0].equals("grant"));
                break;
            case "location":
                setLocation(Double.parseDouble(cmd[1]), Double.parseDouble(cmd[2].split("\\s+")[0]));
                break;
            case "start":
                start(new Intent().setClassName(app, qualify(cmd[1])), null, -1);
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(cmd[1])));
                break;
            case "shot":
                screenshot(cmd[1]);
                break;
            case "taptext":
                tapText(cmd.length > 2 ? cmd[1] + " " + cmd[2] : cmd[1]);
                break;
            case "show":
                break;
            case "quit":
                return false;
            default:
                System.out.println("commands: tap ID | longtap ID | type ID TEXT | back | grant | deny | location LAT LNG"
                        + " | taptext TEXT | start CLASS | wait MS | shot FILE.png | show | quit");
                return true;
        }
        settle();
        show();
        return true;
    }

    private androidx.activity.ComponentActivity top() {
        return (androidx.activity.ComponentActivity) stack.peek().controller.get();
    }

    private String qualify(String name) {
        if (name.contains(".")) {
            return name;
        }
        return app.getPackageName() + ".activity." + name;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Intent requestIntent, int requestCode) throws Exception {
        if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.push(new Entry(controller, requestIntent, requestCode));
        controller.setup();
    }

    /** Runs the main looper, then follows activities started and finished until nothing changes. */
    private void settle() throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (stack.isEmpty()) {
                return;
            }
            Activity current = stack.peek().controller.get();
            ShadowActivity shadow = shadowOf(current);
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            Intent next = forResult != null ? forResult.intent : shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next, forResult != null ? next : null, forResult != null ? forResult.requestCode : -1);
                continue;
            }
            if (current.isFinishing() || current.isDestroyed()) {
                Entry done = stack.pop();
                int resultCode = shadow.getResultCode();
                Intent data = shadow.getResultIntent();
                if (!current.isDestroyed()) {
                    done.controller.pause().stop().destroy();
                }
                if (stack.isEmpty()) {
                    System.out.println("app closed");
                    return;
                }
                Activity previous = stack.peek().controller.get();
                if (done.requestIntent != null) {
                    shadowOf(previous).receiveResult(done.requestIntent, resultCode, data);
                }
                if (!previous.isFinishing()) {
                    stack.peek().controller.restart().resume();
                }
                continue;
            }
            return;
        }
    }

    private void answerPermissions(boolean grant) {
        Activity current = stack.peek().controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request == null) {
            System.out.println("no permission request");
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
            java.util.Arrays.fill(results, -1);
        }
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void setLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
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
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            java.util.List<View> all = (java.util.List<View>) views.get(global);
            int from = Math.max(0, all.indexOf(stack.peek().controller.get().getWindow().getDecorView()));
            for (View view : all.subList(from, all.size())) {
                if (view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE) {
                    roots.add(0, view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private void tapText(String text) {
        for (View root : roots()) {
            TextView match = findText(root, text);
            if (match != null) {
                View child = match;
                for (android.view.ViewParent parent = match.getParent(); parent instanceof View;
                        child = (View) parent, parent = parent.getParent()) {
                    if (parent instanceof android.widget.AdapterView) {
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                        int position = list.getPositionForView(child);
                        list.performItemClick(child, position, list.getItemIdAtPosition(position));
                        return;
                    }
                }
                View target = match;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("no text " + text + " on screen");
    }

    private TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View find(String idName) {
        Activity current = stack.peek().controller.get();
        int id = current.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = null;
        for (View root : roots()) {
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
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private void show() {
        if (stack.isEmpty()) {
            return;
        }
        Activity current = stack.peek().controller.get();
        System.out.println("screen: " + current.getClass().getSimpleName());
        java.util.List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1) {
                System.out.println("window above:");
            }
            print(roots.get(i), current);
        }
    }

    private void print(View view, Activity activity) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String name = "";
                try {
                    name = activity.getResources().getResourceEntryName(view.getId());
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
