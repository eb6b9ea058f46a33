// Kept out of the build (pom.xml <excludes>): the library callbacks that the decompiler merged into
// ForwardingCallback (Crashlytics report enqueue, Firebase Performance remote config, a Firebase component
// factory, an event handler, Material SearchView insets, CameraX capture options), which no path of the
// app reaches. The first commit's lines are moved here unchanged; the app's callbacks stay in
// ForwardingCallback.java.
package runtime;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.h0_2;

import com.google.android.material.search.SearchView;
import com.google.firebase.perf.config.RemoteConfigManager;

import adapters.ItemAdapter;

import callbacks.EventHandler;

import capture.CaptureRunnable;

import cameracontrol.CaptureRequestControl;

import events.Event;

import futures.FutureAdapter;

import insets.WindowInsetsInfo;

import items.ItemController;
import items.ItemModel;

import logging.Logger;

import observers.ObserverRegistry;

import reports.CrashReport;

import tasks.FailureListener;
import tasks.HttpResponse;
import tasks.ResultHandler;

import widgetutils.ViewUtils;

import java.io.File;

/**
 * One wrapper serves many interfaces. Each method casts target to its own type, so only the method
 * matching the wrapped object may be called; any other throws ClassCastException.
 */
public final class ForwardingCallback implements ComponentFactory, FutureAdapter.CompletionResolver, EventHandler, ViewUtils.InsetsListener, ResultHandler, FailureListener, ObserverRegistry.Listener, androidx.activity.result.b_2, h0_2.b_2
{
	/**
	 * Read by onFailure, create, onEvent, onApplyWindowInsets and onCaptureOptions; onComplete
	 * does not use it.
	 */
	public final Object target;

	/**
	 * Returns true only for a successful task, after logging the report id and trying to delete
	 * the report file.
	 */
	@Override public final Object onComplete(
	HttpResponse data)
	{
		boolean enqueued;
		if (data.isSuccessful())
		{
			// The result is cast to CrashReport, so a successful task carrying any other type
			// throws ClassCastException.
			CrashReport report = (CrashReport) data.getResult();
			Logger logger = Logger.DEFAULT;
			logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getReportId());
			File file = report.getReportFile();
			// A file that cannot be deleted is only logged; the report still counts as enqueued.
			if (file.delete())
			{
				logger.debug("Deleted report file: " + file.getPath());
			}
			else
			{
				logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
			}
			enqueued = true;
		}
		else
		{
			// The exception is passed to the log so the cause is kept; on this path the report
			// file is not touched.
			Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", data.getException());
			enqueued = false;
		}
		// Boxed as a Boolean, since onComplete returns Object.
		return enqueued;
	}

	@Override public final void onFailure(
	Exception data)
	{
		RemoteConfigManager.b((RemoteConfigManager)target, 
		data);
	}

	/**
	 * Ignores the resolver and always hands back the same wrapped object.
	 */
	@Override public final Object create(
	DependencyResolver x0)
	{	
		return target;
	}

	@Override public void onEvent(Event data0)
	{
		// The cast happens first, so a target that is not an ItemAdapter throws even when no
		// listener is set.
		ItemAdapter component = (ItemAdapter)target;
		ItemController.ClickListener viewClickListener
		 = component.listener;
		
		// Nothing is mapped when no listener is set.
		if (viewClickListener != null) {
			ItemModel model = (ItemModel) component.mapper.map(data0);
			viewClickListener.onClick();
		}
	}

	@Override public final WindowInsetsInfo onApplyWindowInsets(
	View x0,
	WindowInsetsInfo x1,
	ViewUtils.Padding data0)
	{
		SearchView v2 = (SearchView)target;
		
		// In RTL, start padding goes on the right. For example, start 8, end 16 and left inset 24
		// give left padding 16+24=40.
		boolean isRTL = ViewUtils.isLayoutRtl(v2.A);
			int leftPadding = isRTL ? data0.end : data0.start;
			int rightPadding = isRTL ? data0.start : data0.end;
			
			// Only side insets are added; top and bottom keep their base padding.
			v2.A.setPadding(leftPadding + x1.getLeftInset(),
					data0.top,
					rightPadding + x1.getRightInset(),
					data0.bottom);
			
			// The insets are returned as received; this method changes only the padding of A.
			return x1;
	}

	@Override
	public final Object onCaptureOptions(FutureAdapter.CallbackCompleter data0)
	{
		// data0 is not completed here; it is handed, with the control object and 2, to
		// CaptureRunnable on the executor.
		CaptureRequestControl v = (CaptureRequestControl)target;
		v.executor.execute(new CaptureRunnable(
				v, data0, 2));
		// The returned string only labels the pending operation.
		return "clearCaptureRequestOptions";
	}
}
