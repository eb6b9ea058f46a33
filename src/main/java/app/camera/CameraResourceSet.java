package app.camera;

import android.content.Context;

import app.tasks.CameraInitException;
import camera.SurfaceManager;
import compat.CameraManagerWrapper;
import handlers.MainHandlers;

import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

/** Implementation of a {@link SurfaceManager} holding one entry per camera id. */
public final class CameraResourceSet implements SurfaceManager {

    public final HashMap cacheMap = new HashMap<>();
    public final CameraResolver resolver;

    /**
     * Creates an entry for each of the given camera ids.
     *
     * @param context The context passed to each entry.
     * @param other   An existing {@link CameraManagerWrapper}; any other object makes a new one.
     * @param idSet   The camera ids.
     * @throws CameraInitException If the cameras cannot be set up.
     */
    public CameraResourceSet(Context context, Object other, Set<String> idSet)
            throws CameraInitException {
        // Every entry shares this one resolver.
        this.resolver = androidx.recyclerview.widget.b_2.a;
        // other is used only when it already is a CameraManagerWrapper. Anything else, including
        // null, makes a new wrapper from the context on the main handler.
        CameraManagerWrapper cameraProvider = other instanceof CameraManagerWrapper ? (CameraManagerWrapper) other :
                CameraManagerWrapper.from(context, MainHandlers.get());
        // This check runs after the wrapper is obtained.
        Objects.requireNonNull(context);
        // There is one entry per id, keyed by the id. An empty set leaves the map empty.
        for (String id : idSet) {
            cacheMap.put(id, new CameraSurfaceInfo(context, id, cameraProvider, this.resolver));
        }
    }
}
