/*
 * Implements a GoogleMap's delegates in-process with dynamic proxies: this handler for the map, a
 * Settings handler for UiSettings, a lambda for the projection, and one proxy per marker. All of
 * them share the marker list and the camera field.
 */
package start;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzd;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * Stands in for the Google Maps renderer of Play services (play-services-maps 19.0.0; missing here, so maps never
 * become ready): the delegate behind a GoogleMap, as a Proxy over IGoogleMapDelegate, that keeps the map's state.
 * The camera position changes with moveCamera/animateCamera (CameraUpdateFactory updates: newCameraPosition,
 * newLatLng, newLatLngZoom, zoomTo/By/In/Out) and then, on the main looper as a map's next frame, the camera
 * move-started, move and idle listeners are called (animations end at once and call onFinish). Markers keep what
 * MarkerOptions and the Marker setters give. Map type and the other plain settings read back what was set;
 * UiSettings calls are kept. The projection (screen points and the visible region) is the map view's size (the
 * screen's when the view has none) around the camera target at the camera zoom, in Web Mercator; the view draws a
 * plain background for the map type with a dot at each marker ({@link #newSurface}). Tests and the start program
 * act as the user through {@link #of(GoogleMap)}: {@link #markers()}, {@link #clickMarker(Marker)},
 * {@link #clickMap(LatLng)}, {@link #dragTo(LatLng)}. Anything else the map offers (shapes, overlays,
 * snapshots...) throws UnsupportedOperationException.
 */
public final class HostMap implements InvocationHandler {
    private static final Map<GoogleMap, HostMap> maps = Collections.synchronizedMap(new WeakHashMap<>());
    /** GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE and REASON_DEVELOPER_ANIMATION. */
    private static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final Supplier<View> view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Settings settings = new Settings(false);
    private final Map<String, Object> listeners = new HashMap<>();
    private final List<zzah> markers = new ArrayList<>();
    private final IGoogleMapDelegate delegate;
    private final IUiSettingsDelegate uiSettings;
    private final IProjectionDelegate projection;
    private volatile CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int markerCount;

    private HostMap(Supplier<View> view) {
        this.view = view;
        settings.values.put("MapType", GoogleMap.MAP_TYPE_NORMAL);
        settings.values.put("MinZoomLevel", 2f);
        settings.values.put("MaxZoomLevel", 21f);
        delegate = proxy(IGoogleMapDelegate.class, this);
        uiSettings = proxy(IUiSettingsDelegate.class, new Settings(true));
        projection = proxy(IProjectionDelegate.class, (p, method, args) -> {
            switch (method.getName()) {
                case "getVisibleRegion":
                    return visibleRegion();
                case "toScreenLocation":
                    return ObjectWrapper.wrap(toScreen((LatLng) args[0]));
                case "fromScreenLocation":
                    return fromScreen(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                default:
                    return objectMethod(p, method, args);
            }
        });
    }

    /** A new map over a stand-in delegate; view gives the map's view (or null), whose size the projection uses. */
    public static GoogleMap newMap(Supplier<View> view) {
        installFactories();
        HostMap host = new HostMap(view);
        GoogleMap map = new GoogleMap(host.delegate);
        maps.put(map, host);
        return map;
    }

    /** The stand-in behind a map made by {@link #newMap}. */
    public static HostMap of(GoogleMap map) {
        return maps.get(map);
    }

    /**
     * Gives CameraUpdateFactory and BitmapDescriptorFactory their delegates (what MapsInitializer.initialize does
     * with Play services): camera updates are functions from the camera position to the new one; bitmap
     * descriptors wrap what they were made from.
     */
    public static void installFactories() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, method, args) -> {
            UnaryOperator<CameraPosition> update;
            switch (method.getName()) {
                case "newCameraPosition":
                    CameraPosition position = (CameraPosition) args[0];
                    update = c -> position;
                    break;
                case "newLatLng":
                    update = c -> new CameraPosition((LatLng) args[0], c.zoom, c.tilt, c.bearing);
                    break;
                case "newLatLngZoom":
                    update = c -> new CameraPosition((LatLng) args[0], (Float) args[1], c.tilt, c.bearing);
                    break;
                case "zoomTo":
                    update = c -> new CameraPosition(c.target, (Float) args[0], c.tilt, c.bearing);
                    break;
                case "zoomBy":
                    update = c -> new CameraPosition(c.target, c.zoom + (Float) args[0], c.tilt, c.bearing);
                    break;
                case "zoomIn":
                    update = c -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing);
                    break;
                case "zoomOut":
                    update = c -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing);
                    break;
                default:
                    return objectMethod(p, method, args);
            }
            return ObjectWrapper.wrap(update);
        }));
        BitmapDescriptorFactory.zza(proxy(zzi.class, (p, method, args) -> {
            if (method.getReturnType() == IObjectWrapper.class) {
                return ObjectWrapper.wrap(args == null ? "defaultMarker" : args[0]);
            }
            return objectMethod(p, method, args);
        }));
    }

    /** The markers on the map now, in the order they were added. */
    public synchronized List<Marker> markers() {
        List<Marker> list = new ArrayList<>();
        for (zzah marker : markers) {
            list.add(new Marker(marker));
        }
        return list;
    }

    /** A tap on the marker: calls the marker click listener; returns what it returned (false without one). */
    public boolean clickMarker(Marker marker) {
        List<zzah> now;
        synchronized (this) {
            now = new ArrayList<>(markers);
        }
        for (zzah candidate : now) {
            if (new Marker(candidate).equals(marker)) {
                Object result = callListener("setOnMarkerClickListener", candidate);
                return Boolean.TRUE.equals(result);
            }
        }
        throw new IllegalArgumentException("not a marker of this map");
    }

    /** A tap on the map at that place: calls the map click listener. */
    public void clickMap(LatLng place) {
        callListener("setOnMapClickListener", place);
    }

    /** The user drags the map so that its centre is that place: the camera moves and the listeners hear a gesture. */
    public void dragTo(LatLng place) {
        CameraPosition c = camera;
        moved(new CameraPosition(place, c.zoom, c.tilt, c.bearing), REASON_GESTURE, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        switch (name) {
            case "getCameraPosition":
                return camera;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                UnaryOperator<CameraPosition> update = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                // The duration argument is never read, and a callback only ever gets onFinish.
                // Unlike Google Maps, a move that follows an unfinished one never calls onCancel.
                zzd callback = args[args.length - 1] instanceof zzd ? (zzd) args[args.length - 1] : null;
                moved(update.apply(camera), REASON_DEVELOPER_ANIMATION, callback);
                return null;
            case "stopAnimation":
                return null;
            case "addMarker":
                return addMarker((MarkerOptions) args[0]);
            case "clear":
                synchronized (this) {
                    markers.clear();
                }
                return null;
            case "getUiSettings":
                return uiSettings;
            case "getProjection":
                return projection;
            case "getMyLocation":
                return HostLocation.lastKnown();
            case "useViewLifecycleWhenInFragment":
                return false;
            // Lifecycle, padding and content description calls are accepted and ignored. Unlike
            // Google Maps, padding never shifts the camera centre or the projection.
            case "onCreate":
            case "onStart":
            case "onResume":
            case "onPause":
            case "onStop":
            case "onDestroy":
            case "onLowMemory":
            case "onSaveInstanceState":
            case "setPadding":
            case "setContentDescription":
                return null;
            default:
                break;
        }
        // Every listener is kept, but only the marker click, map click and camera listeners are
        // ever called. Others, such as info-window or marker-drag listeners, never fire in this
        // stub.
        if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter")) {
            listeners.put(name, args[0]);
            return null;
        }
        if (name.startsWith("add") || name.startsWith("snapshot") || name.equals("getMapAsync")
                || name.equals("setLocationSource") || name.equals("getFocusedBuilding")
                || name.equals("getFeatureLayer") || name.equals("getMapCapabilities")) {
            throw new UnsupportedOperationException("not in the map stand-in: " + method);
        }
        return settings.invoke(proxy, method, args);
    }

    private synchronized zzah addMarker(MarkerOptions options) {
        Map<String, Object> values = new HashMap<>();
        values.put("Position", options.getPosition());
        values.put("Title", options.getTitle());
        values.put("Snippet", options.getSnippet());
        values.put("Alpha", options.getAlpha());
        values.put("ZIndex", options.getZIndex());
        values.put("Rotation", options.getRotation());
        values.put("Visible", options.isVisible());
        values.put("Draggable", options.isDraggable());
        values.put("Flat", options.isFlat());
        values.put("InfoWindowShown", false);
        values.put("Tag", ObjectWrapper.wrap(null));
        values.put("Id", "m" + markerCount++);
        zzah[] self = new zzah[1];
        self[0] = proxy(zzah.class, (p, method, args) -> marker(self[0], values, p, method, args));
        markers.add(self[0]);
        return self[0];
    }

    /**
     * One marker's delegate. Marker calls its delegate by obfuscated names (play-services-maps 19.0.0); each is
     * listed here with the Marker method it serves.
     */
    private Object marker(zzah self, Map<String, Object> values, Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "zzj": return values.get("Position");       // getPosition
            case "zzw": values.put("Position", args[0]); return null;    // setPosition
            case "zzm": return values.get("Title");          // getTitle
            case "zzA": values.put("Title", args[0]); return null;       // setTitle
            case "zzl": return values.get("Snippet");        // getSnippet
            case "zzy": values.put("Snippet", args[0]); return null;     // setSnippet
            case "zzi": return values.get("Tag");            // getTag
            case "zzz": values.put("Tag", args[0]); return null;         // setTag
            case "zzd": return values.get("Alpha");          // getAlpha
            case "zzp": values.put("Alpha", args[0]); return null;       // setAlpha
            case "zzf": return values.get("ZIndex");         // getZIndex
            case "zzC": values.put("ZIndex", args[0]); return null;      // setZIndex
            case "zze": return values.get("Rotation");       // getRotation
            case "zzx": values.put("Rotation", args[0]); return null;    // setRotation
            case "zzI": return values.get("Visible");        // isVisible
            case "zzB": values.put("Visible", args[0]); return null;     // setVisible
            case "zzF": return values.get("Draggable");      // isDraggable
            case "zzr": values.put("Draggable", args[0]); return null;   // setDraggable
            case "zzG": return values.get("Flat");           // isFlat
            case "zzs": values.put("Flat", args[0]); return null;        // setFlat
            case "zzH": return values.get("InfoWindowShown"); // isInfoWindowShown
            case "zzD": values.put("InfoWindowShown", true); return null;   // showInfoWindow
            case "zzn": values.put("InfoWindowShown", false); return null;  // hideInfoWindow
            // Icon and anchors are dropped, so newSurface draws every marker as the same dot
            // centred on its position.
            case "zzt":                                      // setIcon
            case "zzq":                                      // setAnchor
            case "zzv":                                      // setInfoWindowAnchor
                return null;
            case "zzk": return values.get("Id");             // getId
            case "zzg": return System.identityHashCode(self); // hashCode
            case "zzE": return args[0] == self;              // equals
            case "zzo":                                      // remove
                synchronized (this) {
                    markers.remove(self);
                }
                return null;
            default:
                return objectMethod(proxy, method, args);
        }
    }

    /** The camera moved to position: listeners hear it on the main looper, as after a map's next frame. */
    private void moved(CameraPosition position, int reason, zzd callback) {
        // The clamp reads only the fixed MinZoomLevel 2 and MaxZoomLevel 21. Settings stores
        // setMinZoomPreference and setMaxZoomPreference under other keys, so unlike Google Maps
        // they never narrow the zoom range.
        float zoom = Math.max((Float) settings.values.get("MinZoomLevel"),
                Math.min((Float) settings.values.get("MaxZoomLevel"), position.zoom));
        camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        main.post(() -> {
            callListener("setOnCameraMoveStartedListener", reason);
            // Called once per move, where a live map calls it on every frame of the motion.
            callListener("setOnCameraMoveListener");
            callListener("setOnCameraChangeListener", camera);
            try {
                if (callback != null) {
                    callback.zzc(); // CancelableCallback.onFinish
                }
            } catch (android.os.RemoteException e) {
                throw new IllegalStateException(e);
            }
            callListener("setOnCameraIdleListener");
        });
    }

    /** Calls the listener set through setter (its one method, zzb, passes the call on to the app's listener). */
    private Object callListener(String setter, Object... args) {
        Object listener = listeners.get(setter);
        if (listener == null) {
            return null;
        }
        for (Method method : listener.getClass().getMethods()) {
            if (method.getName().equals("zzb") && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(listener, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no zzb in " + listener);
    }

    /** Where place is on the map view, in pixels (Web Mercator, 256 dp wide world at zoom 0; no tilt or bearing). */
    public Point toScreen(LatLng place) {
        double[] size = size();
        CameraPosition c = camera;
        double world = world(c.zoom);
        return new Point((int) Math.round((mercatorX(place.longitude) - mercatorX(c.target.longitude)) * world
                + size[0] / 2), (int) Math.round((mercatorY(place.latitude) - mercatorY(c.target.latitude)) * world
                + size[1] / 2));
    }

    /** The place at that pixel of the map view. */
    public LatLng fromScreen(Point point) {
        double[] size = size();
        CameraPosition c = camera;
        double world = world(c.zoom);
        double x = mercatorX(c.target.longitude) + (point.x - size[0] / 2) / world;
        double y = Math.max(0, Math.min(1, mercatorY(c.target.latitude) + (point.y - size[1] / 2) / world));
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    /** The map view's corners; a view wider than the world sees every longitude. */
    private VisibleRegion visibleRegion() {
        double[] size = size();
        LatLng farLeft = fromScreen(new Point(0, 0));
        LatLng nearRight = fromScreen(new Point((int) size[0], (int) size[1]));
        double west = farLeft.longitude;
        double east = nearRight.longitude;
        if (size[0] >= world(camera.zoom)) {
            west = -180;
            east = 179.999999;
        }
        LatLng nearLeft = new LatLng(nearRight.latitude, west);
        LatLng farRight = new LatLng(farLeft.latitude, east);
        return new VisibleRegion(nearLeft, new LatLng(nearRight.latitude, east), new LatLng(farLeft.latitude, west),
                farRight, new LatLngBounds(nearLeft, farRight));
    }

    /** The map view's width and height in pixels (the screen's when the view has no size yet). */
    private double[] size() {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        View mapView = view == null ? null : view.get();
        return mapView != null && mapView.getWidth() > 0 && mapView.getHeight() > 0
                ? new double[]{mapView.getWidth(), mapView.getHeight()}
                : new double[]{metrics.widthPixels, metrics.heightPixels};
    }

    private static double world(float zoom) {
        return 256 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density
                * Math.pow(2, zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /**
     * What the map view shows in place of the renderer's tiles: a plain background in a colour for the map type
     * (none: white, normal: light beige, satellite: dark green, terrain: pale green, hybrid: dark olive) and a red
     * dot at each visible marker.
     */
    public View newSurface(Context context) {
        return new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                int[] colors = {0xFFFFFFFF, 0xFFF2EFE9, 0xFF2E4A2E, 0xFFDCE3C8, 0xFF4A5530};
                int type = (Integer) settings.values.get("MapType");
                canvas.drawColor(colors[type >= 0 && type < colors.length ? type : 1]);
                float radius = 6 * getResources().getDisplayMetrics().density;
                for (Marker marker : markers()) {
                    if (marker.isVisible() && marker.getPosition() != null) {
                        Point point = toScreen(marker.getPosition());
                        paint.setColor(0xFFFFFFFF);
                        canvas.drawCircle(point.x, point.y, radius + 2, paint);
                        paint.setColor(0xFFE53935);
                        canvas.drawCircle(point.x, point.y, radius, paint);
                    }
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(HostMap.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** Object's own methods and IInterface.asBinder on a proxy; anything else is not in the stand-in. */
    private static Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "HostMap " + method.getDeclaringClass().getSimpleName();
            case "asBinder":
                return null;
            default:
                throw new UnsupportedOperationException("not in the map stand-in: " + method);
        }
    }

    /**
     * Plain settings: setX(value) keeps the value, getX()/isX() reads it back (unset: the default for the type, or
     * true for a UiSettings switch, as a map starts with its controls and gestures on).
     */
    private static final class Settings implements InvocationHandler {
        private final Map<String, Object> values = new HashMap<>();
        private final boolean switchesOn;

        Settings(boolean switchesOn) {
            this.switchesOn = switchesOn;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            if (name.startsWith("set") && args != null && args.length == 1) {
                values.put(name.substring(3), args[0]);
                // A setter with a boolean result always reports success here, whatever the value,
                // where Google Maps can report failure.
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            }
            if ((name.startsWith("get") || name.startsWith("is")) && args == null) {
                Object value = values.get(name.substring(name.startsWith("is") ? 2 : 3));
                if (value != null) {
                    return value;
                }
                Class<?> type = method.getReturnType();
                if (type == boolean.class) {
                    return switchesOn;
                }
                if (type == int.class) {
                    return 0;
                }
                if (type == float.class) {
                    return 0f;
                }
                return null;
            }
            if (name.equals("resetMinMaxZoomPreference")) {
                return null;
            }
            return objectMethod(proxy, method, args);
        }
    }
}
