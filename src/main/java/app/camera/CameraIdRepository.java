/*
 * Builds, once at construction, the list of camera ids this factory will serve, then creates
 * camera units only for ids on that list. Without a CameraSelection every id the camera manager
 * reports is kept; with one, all ids except the one matched to the selection's lens facing become
 * Camera2Info descriptors, and the ids of those the selection's filter returns are kept.
 * Camera2Info objects are cached per id in a map shared by construction and createCameraDevice.
 * Access errors during enumeration surface as InitializationFailure.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;

import com.onesignal.x2_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import app.compat.CameraManagerWrapper;
import app.compat.ManagerAccess;
import app.compat.WrappedAccessException;
import app.tasks.CameraAccessFailure;
import app.tasks.CameraDescriptor;
import app.tasks.CameraSelection;
import app.tasks.InitializationFailure;
import camera.CameraCoordinator;
import camera.CameraFactory;
import camera.CameraThreadConfig;
import camera.CameraUnit;
import camera.DefaultThreadConfig;
import camera.InternalCameraInfo;

public final class CameraIdRepository implements CameraFactory {
    public final CameraThreadConfig provider;
    public final CameraManagerWrapper cameraManagerWrapper;
    public final CameraCoordinator cameraCoordinator;
    /**
     * Id-to-Camera2Info cache, filled lazily by getCameraInfo and never cleared.
     */
    public final HashMap array = new HashMap();
    /**
     * Keeps the order in which ids were enumerated or returned by the selection's filter.
     */
    public final ArrayList cameraIds;

    public CameraIdRepository(Context context, CameraThreadConfig threadConfig, CameraSelection cameraSelection) throws InitializationFailure {
        this.provider = threadConfig;
        this.cameraCoordinator = new CameraCoordinator();
        // The thread config must be a DefaultThreadConfig, or this cast throws ClassCastException.
        CameraManagerWrapper managerWrapper = CameraManagerWrapper.create(context, ((DefaultThreadConfig) threadConfig).schedulerHandler);
        this.cameraManagerWrapper = managerWrapper;
        try {
            ArrayList arrayList = new ArrayList();
            ManagerAccess managerAccess = (ManagerAccess) managerWrapper.impl;
            Objects.requireNonNull(managerAccess);
            String[] cameraIdList;
            try {
                cameraIdList = managerAccess.manager.getCameraIdList();
            } catch (CameraAccessException e) {
                // Wrapping lets the outer catch turn the manager's access error into an
                // InitializationFailure.
                throw new WrappedAccessException(e);
            }
            int i = 0;
            if (cameraSelection == null) {
                int length = cameraIdList.length;
                while (i < length) {
                    arrayList.add(cameraIdList[i]);
                    i++;
                }
            } else {
                // The id found for the selection's lens facing is skipped below; for ids "0", "1",
                // "2" with "1" found, only "0" and "2" reach the filter.
                String excludedId = CameraIds.find(this.cameraManagerWrapper, cameraSelection.getLensFacing());
                ArrayList arrayList2 = new ArrayList();
                int length2 = cameraIdList.length;
                while (i < length2) {
                    String str = cameraIdList[i];
                    if (!str.equals(excludedId)) {
                        // Building the info here also fills the cache, so createCameraDevice
                        // reuses it for these ids.
                        arrayList2.add(getCameraInfo(str));
                    }
                    i++;
                }
                for (CameraDescriptor descriptor : cameraSelection.filter(arrayList2)) {
                    arrayList.add(((InternalCameraInfo) descriptor).getCameraId());
                }
            }
            this.cameraIds = arrayList;
        } catch (WrappedAccessException e) {
            throw new InitializationFailure(x2_2.d(e));
        } catch (CameraAccessFailure e2) {
            throw new InitializationFailure(e2);
        }
    }

    @Override
    public final CameraUnit createCameraDevice(String str) throws CameraAccessFailure {
        // Only ids fixed at construction are accepted; any other id gets IllegalArgumentException.
        if (this.cameraIds.contains(str)) {
            return new LifecycleStep(this.cameraManagerWrapper, str, getCameraInfo(str), this.cameraCoordinator, this.provider.getCameraExecutor(), this.provider.getSchedulerHandler());
        }
        throw new IllegalArgumentException("The given camera id is not on the available camera id list.");
    }

    @Override
    public final Object getCameraManager() {
        return this.cameraManagerWrapper;
    }

    @Override
    public final Set<String> getCameraIds() {
        // Returns a copy, so callers cannot change the stored list; order is kept and duplicate
        // ids collapse.
        return new LinkedHashSet<>(this.cameraIds);
    }

    public final Camera2Info getCameraInfo(String str) throws CameraAccessFailure {
        try {
            Camera2Info info = (Camera2Info) this.array.get(str);
            if (info != null) {
                return info;
            }
            // On a cache miss the characteristics are read once and stored; a failed read stores
            // nothing.
            Camera2Info created = new Camera2Info(str, this.cameraManagerWrapper.getCharacteristics(str));
            this.array.put(str, created);
            return created;
        } catch (WrappedAccessException e) {
            throw x2_2.d(e);
        }
    }
}
