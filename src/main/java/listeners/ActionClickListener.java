/*
 * Routes a click to one of several actions, picked by the actionId fixed at construction, each
 * working on a target of a different type. The actions clear and refocus a search field, validate
 * and save a location form, open an ad link, restart the camera, show the map type menu, and open
 * the creations screen. The creations action may follow up with an interstitial. The id and the
 * target's type must match, because each branch casts target without checking.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.search.SearchView;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.LanguageSelectionActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MyLocationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import java.util.Objects;

import app.listeners.LocationSaveObserver;

import app.tasks.MultiAdapter;

import model.SavedLocation;

import runtime.ForwardingCallback;

import tasks.PhotoViewModel;
import tasks.InsertLocationTask;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 6 each have their own branch; any other value, negatives included, falls to the
     * default branch, which needs a PhotoPreviewActivity target.
     */
    public final int actionId;
    public final Object target; // The object the selected action works on

    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A wrong id and target pair is not caught when the listener is built; it fails with a
        // ClassCastException only when the view is clicked.
        switch (actionId) {
            case 0:
                SearchView searchView = (SearchView)target;
                // The field is emptied before it takes focus, so the keyboard opens on a blank
                // query.
                searchView.getEditText().setText("");
                searchView.requestFocusAndShowKeyboard();
                break;
            case 1:
                AddLocationActivity activity = (AddLocationActivity) target;
                final String title = activity.binding.homeEdit.getText().toString();
                String address = activity.binding.addressEdit.getText().toString();
                String latitude = activity.binding.latitudeEdit.getText().toString();
                String longitude = activity.binding.longitudeEdit.getText().toString();
                // The form's date and time texts.
                String description = activity.binding.dateText.getText().toString();
                String note = activity.binding.timeText.getText().toString();
                // Each field is checked on its own and the flag only ever goes from true to false,
                // so one pass marks every empty field instead of stopping at the first. The else
                // branches clear errors left by an earlier attempt. For example, a filled title
                // and an empty address clear homeEdit's error, set addressEdit's error and save
                // nothing.
                Boolean validationStatus = true;
                // Only an empty string counts as missing; the texts are stored exactly as entered,
                // with no trimming or number parsing.
                if (title.length() == 0)  {
                    activity.binding.homeEdit.setError("Please enter title!");
                    validationStatus = false;
                }
                else {
                    activity.binding.homeEdit.setError(null);
                }
                if (address.length() == 0)  {
                    activity.binding.addressEdit.setError("Please enter address!");
                    validationStatus = false;
                }
                else {
                    activity.binding.addressEdit.setError(null);
                }
                if (latitude.length() == 0)  {
                    activity.binding.latitudeEdit.setError("Latitude is required!");
                    validationStatus = false;
                }
                else {
                    activity.binding.latitudeEdit.setError(null);
                }
                if (longitude.length() == 0)  {
                    activity.binding.longitudeEdit.setError("Longitude is required!");
                    validationStatus = false;
                }
                else {
                    activity.binding.longitudeEdit.setError(null);
                }
                if (validationStatus) {
                    // The date and time texts fill the fifth and sixth constructor arguments, in
                    // that order.
                    final SavedLocation savedLocation = new SavedLocation(title, address, latitude, longitude, description, note, false);
                    PhotoViewModel viewModel = activity.viewModel;
                    // Throws a NullPointerException before any task starts if the activity holds
                    // no view model.
                    Objects.requireNonNull(viewModel);
                    // This one LiveData is shared by the task that writes the result and the
                    // observer that reacts to it.
                    MutableLiveData createTaskStatus = new MutableLiveData<>();
                    new InsertLocationTask(viewModel, savedLocation, createTaskStatus).execute(new Void[0]);
                    // The task is started before this observer is attached. That still works,
                    // because LiveData hands its latest value to a new observer once the activity
                    // is active, and it drops the observer when the activity is destroyed.
                    createTaskStatus.observe(activity, new LocationSaveObserver(activity, savedLocation));
                }
                break;
            case 2: // open ad link
                LanguageSelectionActivity languageActivity = (LanguageSelectionActivity) target;
                Intent languageAdIntent = new Intent(Intent.ACTION_VIEW );
                // REORDER_TO_FRONT brings an existing instance of the target activity forward
                // instead of stacking a new one.
                languageAdIntent.setFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
                // SplashActivity.customNativeAd must already hold an ad when the click comes; the
                // branch for id 6 reads the same field.
                languageAdIntent.setData(Uri.parse( SplashActivity.customNativeAd.getAdCallToActionUrl()));
                languageActivity.startActivity( languageAdIntent );
                break;
            case 3: // startCamera
                MainActivity mainActivity = (MainActivity) target;
                // The shared interstitial counter goes up before the camera restarts.
                MyApplication.interstitialCounter++;
                // Toggles on each click, so autoFlash alternates between calls.
                mainActivity.autoFlash = ! mainActivity.autoFlash;
                mainActivity.startCamera();
                break;
            case 4: //showMapMenu
                MapActivity mapActivity = (MapActivity) target;
                // The popup is anchored to the view that was clicked.
                PopupMenu popupMenu = new PopupMenu(mapActivity, view);
                // Items come from R.menu.menu_type, inflated into popupMenu's menu before the popup is
                // configured.
                new SupportMenuInflater(mapActivity).inflate(R.menu.menu_type, popupMenu.getMenu());
                // Menu item clicks are forwarded to the map activity, and dismissal goes to a
                // shared listener from MultiAdapter.
                popupMenu.setOnMenuItemClickListener(new ForwardingCallback(mapActivity));
                popupMenu.setOnDismissListener(MultiAdapter.popupDismissListener);
                popupMenu.show();
                break;
            case 5: // myCreation
                MoreToolsActivity moreToolsActivity = (MoreToolsActivity) target;
                MyApplication.interstitialCounter++;
                // The creations screen is started first; any interstitial is requested after it.
                moreToolsActivity.startActivity(new Intent(moreToolsActivity, MyCreationActivity.class));
                // The flag picks which list is scanned. The loop doesn't stop at a match, so each
                // enabled entry named moretool_saved_photo_interstitial triggers one call; if
                // nothing matches, no interstitial is requested.
                if (MyApplication.isCrossPromotionEnabled()) {
                    for( int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i += 1) {
                        if(SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("moretool_saved_photo_interstitial")
                                && SplashActivity.crossPromotionAdsList.get(i).getEnableAds()) {
                            MainActivity.launchInterstitialIfDue(moreToolsActivity);

                        }

                    }

                } else {
                    for( int i = 0; i < SplashActivity.adsList.size(); i += 1) {
                        if(SplashActivity.adsList.get(i).getAdsName().equals("moretool_saved_photo_interstitial")
                                && SplashActivity.adsList.get(i).getEnableAds()) {
                            MainActivity.showInterstitialIfDue(moreToolsActivity);

                        }

                    }

                }
                break;
            case 6: // open ad link
                MyLocationActivity locationActivity = (MyLocationActivity) target;
                Intent locationAdIntent = new Intent( Intent.ACTION_VIEW );
                locationAdIntent.setFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
                locationAdIntent.setData(Uri.parse( SplashActivity.customNativeAd.getAdCallToActionUrl()));
                locationActivity.startActivity( locationAdIntent );
                break;
            // Reached for any actionId other than 0 to 6.
            default: // open ad link
                PhotoPreviewActivity previewActivity = (PhotoPreviewActivity) target;
                Intent bannerAdIntent = new Intent( Intent.ACTION_VIEW );
                bannerAdIntent.setFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
                // Unlike ids 2 and 6, this branch takes its link from
                // SplashActivity.bannerCrossPromotion.
                bannerAdIntent.setData(Uri.parse( SplashActivity.bannerCrossPromotion.getAdCallToActionUrl()));
                previewActivity.startActivity( bannerAdIntent );
                break;
        }
    }
}
