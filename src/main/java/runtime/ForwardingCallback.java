/*
 * Routes three unrelated listener callbacks to one stored target, which each callback casts to the
 * type it expects: MainActivity for activity results, MapActivity for the map-type menu and
 * SearchBar for touch exploration changes. An instance must therefore be built with the target
 * matching the listener it is registered as, or the cast throws ClassCastException.
 */
package runtime;

import android.app.Activity;
import android.view.MenuItem;
import android.view.accessibility.AccessibilityManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.search.SearchBar;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

import model.SavedLocation;

public final class ForwardingCallback implements ActivityResultCallback<ActivityResult>, PopupMenu.OnMenuItemClickListener,
		AccessibilityManager.TouchExplorationStateChangeListener
{
	public final Object target;

	@Override public final void onActivityResult(
	ActivityResult result)
	{
		MainActivity activity = (MainActivity)target;
		
		// Any result code other than RESULT_OK leaves the activity untouched.
		if (result.getResultCode() == Activity.RESULT_OK) 
		{
			SavedLocation location = (SavedLocation) result.getData().getSerializableExtra("location");

			activity.updateEnabled = false;
			activity.addressText = location.address;
			// The location keeps coordinates as strings, so they are parsed here; a non-numeric
			// value throws NumberFormatException.
			activity.latitude = Double.parseDouble(location.latitude);
			activity.longitude = Double.parseDouble(location.longitude);
			// Latitude gets the letter pair N and S, longitude gets E and W.
			activity.latDms = MainActivity.toDms(activity.latitude, "N", "S");
			activity.longDms = MainActivity.toDms(activity.longitude, "E", "W");
			// Date and time are joined with one space, so date D and time T give "D T".
			activity.dateTime = location.date + " " + location.time;

			activity.stampData.date = location.date;
			activity.stampData.time = location.time;
			activity.stampData.address = location.address;
			activity.stampData.latitude = location.latitude;
			activity.stampData.longitude = location.longitude;

			// Called last so it sees both the activity fields and stampData already updated.
			activity.applyStampStyle();
		}
	}

	public ForwardingCallback(
	Object target)
	{
		this.target=target;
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
			// Unknown items return false so the menu click is reported as not handled.
			return false;
		}
		return true;
	}

	@Override public final void onTouchExplorationStateChanged(
	boolean enabled)
	{
		SearchBar searchBar = (SearchBar)target;
		
		searchBar.setFocusableInTouchMode(enabled);
	}
}
