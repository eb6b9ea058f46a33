package runtime;

import android.app.Activity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

import model.SavedLocation;

import java.io.File;

/**
 * One wrapper serves many interfaces. Each method casts target to its own type, so only the method
 * matching the wrapped object may be called; any other throws ClassCastException.
 */
public final class ForwardingCallback implements ActivityResultCallback<ActivityResult>, PopupMenu.OnMenuItemClickListener,
		AccessibilityManager.TouchExplorationStateChangeListener
{
	public final Object target;

	@Override public final void onActivityResult(
	ActivityResult data)
	{
		MainActivity a0 = (MainActivity)target;
		ActivityResult data0= data;
		
		// Any result other than RESULT_OK leaves the current stamp untouched.
		if (data0.getResultCode() == Activity.RESULT_OK) 
		{
			SavedLocation location1 = (SavedLocation) data0.getData().getSerializableExtra("location");

			// Automatic updates are turned off so the picked location is not overwritten.
			a0.updateEnabled = false;
			a0.addressText = location1.address;
			// parseDouble throws on a missing or non-numeric coordinate, so the strings must be
			// numeric.
			a0.latitude = Double.parseDouble(location1.latitude);
			a0.longitude = Double.parseDouble(location1.longitude);
			a0.latDms = MainActivity.toDms(a0.latitude, "N", "S");
			a0.longDms = MainActivity.toDms(a0.longitude, "E", "W");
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

	public ForwardingCallback(
	Object x0)
	{
		target=x0;
	}

	/**
	 * Map-type menu of MapActivity: the chosen item sets the map's type.
	 */
	@Override public final boolean onMenuItemClick(
	MenuItem item)
	{
		MapActivity mapActivity = (MapActivity)target;
		int itemId = item.getItemId();
		if (itemId == R.id.map_type_normal) {
			mapActivity.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		} else if (itemId == R.id.map_type_satellite) {
			mapActivity.googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		} else if (itemId == R.id.map_type_terrain) {
			mapActivity.googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
		} else if (itemId == R.id.map_type_hybrid) {
			mapActivity.googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
		} else {
			return false;
		}
		return true;
	}

	@Override public final void onTouchExplorationStateChanged(
	boolean data)
	{
		SearchBar v = (SearchBar)target;
		
		// Touch-mode focus is on only while touch exploration is enabled.
		v.setFocusableInTouchMode(data);
	}
}
