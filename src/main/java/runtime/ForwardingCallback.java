package runtime;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.h0_2;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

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

import stamp.Location2;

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
	public final Object target;

	@Override public final void a(
	Object data)
	{
		MainActivity a0 = (MainActivity)target;
		androidx.activity.result.a_2 data0= (androidx.activity.result.a_2)data;
		
		// Any result other than RESULT_OK leaves the current stamp untouched.
		if (data0.u == Activity.RESULT_OK) 
		{
			Location2 location1 = (Location2) data0.v.getSerializableExtra("location");

			// Automatic updates are turned off so the picked location is not overwritten.
			a0.updateEnabled = false;
			a0.addressText = location1.address;
			// parseDouble throws on a missing or non-numeric coordinate, so the strings must be
			// numeric.
			a0.latitude = Double.parseDouble(location1.latitude);
			a0.longitude = Double.parseDouble(location1.longitude);
			a0.dateTime = location1.date + " " + location1.time;

			a0.stampData.date = location1.date;
			a0.stampData.time = location1.time;
			a0.stampData.address = location1.address;
			a0.stampData.latitude = location1.latitude;
			a0.stampData.longitude = location1.longitude;

			// Runs last, after all stamp fields are set from the same location.
			a0.applyStampStyle();
		}
	}

	@Override public final Object onComplete(
	HttpResponse data)
	{
		boolean enqueued;
		if (data.isSuccessful())
		{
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
			Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", data.getException());
			enqueued = false;
		}
		// Boxed as a Boolean, since onComplete returns Object.
		return enqueued;
	}

	public ForwardingCallback(
	Object x0)
	{
		target=x0;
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
			
			return x1;
	}

	@Override
	public final Object onCaptureOptions(FutureAdapter.CallbackCompleter data0)
	{
		CaptureRequestControl v = (CaptureRequestControl)target;
		v.executor.execute(new CaptureRunnable(
				v, data0, 2));
		// The returned string only labels the pending operation.
		return "clearCaptureRequestOptions";
	}

	@Override public final void onTouchExplorationStateChanged(
	boolean data)
	{
		SearchBar v = (SearchBar)target;
		
		// Touch-mode focus is on only while touch exploration is enabled.
		v.setFocusableInTouchMode(data);
	}
}
