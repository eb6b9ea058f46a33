/*
 * A two-slot holder whose fields first and second mean different things depending on the
 * constructor. The two-Object constructor carries a file channel and lock for release2, a
 * ListenerRegistration and LocationRequest for invoke, or a parent Scope and a name for bind. The
 * no-argument constructor fills them with a code-to-handler map and a fallback for register and
 * evaluate, and the JSON constructor with page strings. Each method casts the slots to the types
 * it expects, so a method called on an instance built for another use fails with a
 * ClassCastException.
 */
package app.location.internal;

import analytics.ArithmeticHandler;
import analytics.Call;
import analytics.CallHandler;
import analytics.Command;
import analytics.ComparisonHandler;
import analytics.ControlHandler;
import analytics.EventHandlerProxy;
import analytics.FallbackHandler;
import analytics.LogicHandler;
import analytics.MathHandler;
import analytics.ScopeBinder;
import analytics.ScopeChecks;
import analytics.Value;
import analytics.VariableHandler;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.location.zzbp;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import features.LocationFeatures;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import remote.ListenerHandle;
import remote.RemoteInvocation;

import scope.Scope;

import tasks.CompletionSource;

/** Cross-process lock used to prevent multiple processes from generating a FID concurrently. */
public final class CrossProcessLock implements RemoteInvocation, ScopeBinder {

  /**
   * Blocks in FileChannel.lock until no other process holds the lock on generatefid.lock in the
   * app files directory, then wraps the channel and the lock. Any failure is logged, whatever was
   * opened is released, and the caller gets null instead of an exception.
   * OverlappingFileLockException is raised when this process already holds that lock through
   * another channel.
   */
  public static CrossProcessLock acquireLock(Context context) {
    FileChannel lockChannel = null;
    FileLock fileLock = null;
    try {
      File lockFile = new File(context.getFilesDir(), "generatefid.lock");
      RandomAccessFile randomAccessFile = new RandomAccessFile(lockFile, "rw");
      lockChannel = randomAccessFile.getChannel();
      fileLock = lockChannel.lock();
      return new CrossProcessLock(lockChannel, fileLock);
    } catch (IOException | Error | OverlappingFileLockException e) {
      Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
    }
    // Reached only on failure. The lock is released before its channel is closed.
    if (fileLock != null) {
      try {
        fileLock.release();
      } catch (IOException e) {
        // ignored
      }
    }
    if (lockChannel != null) {
      try {
        lockChannel.close();
      } catch (IOException e) {
        // ignored
      }
    }
    return null;
  }

  /**
   * Only valid on an instance returned by acquireLock, where first is the channel and second is
   * the lock. The lock is released before the channel is closed, and an IOException from either
   * step is logged rather than thrown.
   */
  public void release2() {
    try {
      ((FileLock) second).release();
      ((FileChannel) first).close();
    } catch (IOException e) {
      Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
    }
  }

  public Object first;
  public Object second;

  public CrossProcessLock(Object obj, Object obj1) {

    this.first = obj;
    this.second = obj1;
  }

  @Override
  public void invoke(Object obj, Object obj1) {
    ListenerRegistration listenerRegistration = (ListenerRegistration) first;
    LocationRequest locationRequest = (LocationRequest) second;
    LocationClient client = (LocationClient) obj;
    CompletionSource completionSource = (CompletionSource) obj1;
    com.google.android.gms.common.api.a_2 api = zzbp.k;
    Objects.requireNonNull(client);

    LocationService service;
    ListenerHandle handle = listenerRegistration.getHandle();
    ListenerHandle.Key key = handle.key;
    Objects.requireNonNull(key);
    boolean holdsFeature = client.hasFeature(LocationFeatures.REGISTRATION);
    // ListenerRegistration.invoke takes this same monitor when it removes an entry, so a lookup
    // and replacement here cannot interleave with a removal for the same key.
    synchronized (client.listeners) {
      LifecycleStep previous = (LifecycleStep) client.listeners.getOrDefault(key, null);
      LifecycleStep lifecycleStep;
      // Without the REGISTRATION feature, an existing entry for the key is reused and the new
      // handle is moved onto its source, which clears the old handle. previous is then nulled so
      // it is not reported as replaced. With the feature, or when there is no entry, a fresh step
      // replaces any old one in the map.
      if (previous != null && !holdsFeature) {
        previous.source.setHandle(handle);
        lifecycleStep = previous;
        previous = null;
      } else {
        lifecycleStep = new LifecycleStep(listenerRegistration);
        client.listeners.put(key, lifecycleStep);
      }
      String str = key.idString();
      // With the feature, registerRequest receives the replaced step (or null), the new step, the
      // key's id string and the original request. The ResultHolder carries a null result.
      if (holdsFeature) {
        service = (LocationService) client.getService();
        ListenerRequest lifecycleRequest;
        lifecycleRequest = new ListenerRequest(2, previous == null ? null : previous, lifecycleStep, null, null, str);
        service.registerRequest(lifecycleRequest, locationRequest, new ResultHolder(null, completionSource));
        return;
      }
      service = (LocationService) client.getService();

      // Without the feature, the request is rebuilt through its builder with null passed to b and
      // wrapped in RequestSettings with Long.MAX_VALUE as the last argument. It is then sent
      // through updateRequest together with a RegistrationCallback that holds the step.
      LocationRequest.a_2 builder = new LocationRequest.a_2(locationRequest);
      builder.b(null);
      LocationRequest locationRequest2 = builder.a();
      RequestSettings requestSettings = new RequestSettings(locationRequest2, null, false, false, null, false, false, null, Long.MAX_VALUE);
      RegistrationCallback registrationCallback = new RegistrationCallback(completionSource, lifecycleStep);
      service.updateRequest(new UpdateData(1, requestSettings, null, lifecycleStep, null, registrationCallback, str));


    }
  }

  /**
   * Stores the service in second and the proxy in first, the reverse of the parameter order.
   */
  public CrossProcessLock(AppMeasurementDynamiteService appMeasurementDynamiteService, EventHandlerProxy eventHandlerProxy) {
    this.second = appMeasurementDynamiteService;
    this.first = eventHandlerProxy;

  }

  @Override
  public Scope bind(Value value) {
    Scope childScope = ((Scope) first).child();
    childScope.define((String) second, value);
    return childScope;
  }

  /**
   * Keys the map by each command code written as a decimal string, so code 12 becomes "12". A code
   * already present is overwritten, so the handler registered later wins.
   */
  public void register(CallHandler handler) {
    Iterator iterator = ((ArrayList<Command>) handler.commands).iterator();
    while (iterator.hasNext()) {
      int code = ((Command) iterator.next()).code;
      String str = Integer.valueOf(code).toString();
      ((Map) this.first).put(str, handler);
    }
  }

  /**
   * Only Call values are dispatched. The call name is looked up among the registered code strings,
   * and a name that is not found goes to the fallback handler in second. Any other value is
   * returned as it is.
   */
  public Value evaluate(Scope currentScope, Value value) {
    CallHandler handler;
    ScopeChecks.check(currentScope);
    if (value instanceof Call) {
      Call call = (Call) value;
      ArrayList arrayList = call.arguments;
      String str = call.name;

      if (((Map) first).containsKey(str)) {
        handler = (CallHandler) ((Map) first).get(str);
      } else {
        handler = (FallbackHandler) second;
      }
      return handler.evaluate(str, currentScope, arrayList);
    }
    return value;
  }

  /**
   * Registration order matters because a duplicate command code keeps the last handler.
   * ControlHandler is registered twice, with arguments 0 and 1.
   */
  public CrossProcessLock() {
    this.first = new HashMap();
    this.second = new FallbackHandler();
    register(new LogicHandler());
    register(new ArithmeticHandler());
    register(new ControlHandler(0));
    register(new ComparisonHandler());
    register(new ControlHandler(1));
    register(new MathHandler());
    register(new VariableHandler());

  }

  public CrossProcessLock(JSONObject jSONObject) {
    // optString with a null fallback leaves a slot null when its key is absent.
    this.first = jSONObject.optString("pageId", null);
    this.second = jSONObject.optString("pageIndex", null);
  }

}
