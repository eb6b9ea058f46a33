package listeners;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.y0_2;

import com.google.android.material.search.SearchView;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import i8.x_2;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import app.camera.IndexedRunnable;
import app.camera.ResultCallback;

import app.listeners.LocationClickListener;
import app.listeners.SharedDialogListener;
import app.listeners.TextColorCallback;

import app.util.MiscUtils;

/**
 * Runs one action per click, chosen by actionId. target must have the type that case casts to, or
 * the click throws ClassCastException.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target; // The object the selected action works on

    public MultiClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any id outside 0 to 5, including negatives, takes the default branch and needs a
        // SplashActivity.
        switch (actionId) {
            case 0:
                SearchView searchView = (SearchView)target;
                // Does nothing while SHOWN or SHOWING, so repeated clicks never restart the show.
                if(!searchView.S.equals(SearchView.c_2.SHOWN) && !searchView.S.equals(SearchView.c_2.SHOWING)) {
                    com.google.android.material.search.e_2 searchHelper = searchView.I;
                    // With m null nothing is copied; c is just hidden and the posted runnable
                    // takes over.
                    if(searchHelper.m == null) {
                        if(searchHelper.a.c()) {
                            View parentSearchView = searchHelper.a;
                            Objects.requireNonNull(parentSearchView);
                            parentSearchView.postDelayed(new androidx.activity.j_2(parentSearchView, 5), 150L);
                        }

                        // 4 is View.INVISIBLE, so c keeps its layout space while hidden.
                        searchHelper.c.setVisibility(4);
                        searchHelper.c.post(new IndexedRunnable(searchHelper, 4));
                    }
                    else {
                        if(searchHelper.a.c()) {
                            searchHelper.a.d();
                        }

                        // State becomes SHOWING before the posted runnable runs, so the check
                        // above ignores clicks meanwhile.
                        searchHelper.a.setTransitionState(SearchView.c_2.SHOWING);
                        // Items left from a previous show are cleared before any new menu is
                        // added.
                        Menu menu = searchHelper.g.getMenu();
                        if(menu != null) {
                            menu.clear();
                        }

                        // A menu id of -1 or O false hides g; 8 is View.GONE, which also frees its
                        // space.
                        if(searchHelper.m.getMenuResId() == -1 || ! searchHelper.a.O) {
                            searchHelper.g.setVisibility(8);
                        }
                        else {
                            searchHelper.g.o(searchHelper.m.getMenuResId());
                            ViewGroup menuView = x_2.a(searchHelper.g);
                            if(menuView != null) {
                                // Each menu child is made inert to clicks and focus, so the menu
                                // only displays.
                                for(int index = 0; index < menuView.getChildCount(); ++index) {
                                    View child = menuView.getChildAt(index);
                                    child.setClickable(false);
                                    child.setFocusable(false);
                                    child.setFocusableInTouchMode(false);
                                }
                            }

                            searchHelper.g.setVisibility(0);
                        }

                        searchHelper.i.setText(searchHelper.m.getText());
                        EditText editText = searchHelper.i;
                        // Places the cursor after the copied text; empty text gives position 0.
                        editText.setSelection(editText.getText().length());
                        searchHelper.c.setVisibility(4);
                        searchHelper.c.post(new y0_2(searchHelper, 5));
                    }

                    searchView.setModalForAccessibility(true);
                }
                break;
            case 1: // clickOutside
                r8.d_2 dialog = (r8.d_2) target;
                // Outside taps are ignored unless B is set and the dialog is on screen.
                if (dialog.B && dialog.isShowing()) {
                    // The theme attribute is read once; D records that C already holds the result.
                    if (!dialog.D) {
                        TypedArray attributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        // Defaults to true when the theme leaves windowCloseOnTouchOutside unset.
                        dialog.C = attributes.getBoolean(0, true);
                        attributes.recycle();
                        dialog.D = true;
                    }
                    if (dialog.C) {
                        dialog.cancel();
                    }
                }
                break;
            case 2: // time
                AddLocationActivity activity = (AddLocationActivity) target;
                Calendar currentTime = Calendar.getInstance(TimeZone.getDefault());
                int hourOfDay = currentTime.get(Calendar.HOUR_OF_DAY);
                // Calendar.MINUTE is always 0 to 59, so % 60 leaves it unchanged.
                int minute = currentTime.get(Calendar.MINUTE) % 60;
                com.google.android.material.timepicker.h_2 model = new com.google.android.material.timepicker.h_2(0, 0, 10, 0);
                model.y = minute % 60;
                // A is 0 before noon, 1 from noon; e.g. 14:05 gives A = 1, x = 14, y = 5.
                model.A = hourOfDay < 12 ? 0 : 1;
                model.x = hourOfDay;
                com.google.android.material.timepicker.e_2 timePickerView = new com.google.android.material.timepicker.e_2();
                Bundle args = new Bundle();
                args.putParcelable("TIME_PICKER_TIME_MODEL", model);
                args.putInt("TIME_PICKER_TITLE_RES", 0);
                args.putCharSequence("TIME_PICKER_TITLE_TEXT", "Select Time");
                args.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                args.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                args.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                timePickerView.e0(args);
                LocationClickListener SelectTimelistener = new LocationClickListener(activity, timePickerView, 0);
                timePickerView.B0.add(SelectTimelistener);
                timePickerView.k0(activity.r(), "tag");
                break;
            case 3: //textColor
                LayoutSettingsActivity settingsActivity = (LayoutSettingsActivity) target;
                u4.c_2 colorPickerDialog = new u4.c_2(settingsActivity);
                colorPickerDialog.i("Choose Date Time Color");
                colorPickerDialog.e(settingsActivity.dateColor);
                v4.c_2 wheelTypeBuilder = MiscUtils.createWheelType(1);
                colorPickerDialog.c.setRenderer(wheelTypeBuilder);
                colorPickerDialog.c.setDensity(12);
                colorPickerDialog.g(TextColorCallback.instance);
                colorPickerDialog.h(new ResultCallback(settingsActivity));
                colorPickerDialog.f(SharedDialogListener.LAYOUT_SETTINGS);
                colorPickerDialog.a().show();
                break;
            case 4: // moreTools
                MainActivity mainActivity = (MainActivity) target;
                int interstitialCounter = MyApplication.interstitialCounter + 1;
                MyApplication.interstitialCounter = interstitialCounter;
                mainActivity.startActivity(new Intent(mainActivity, MoreToolsActivity.class ));
                break;
            case 5: // mapBack
                MapActivity mapActivity = (MapActivity) target;
                MyApplication.interstitialCounter++;
                // finish() only schedules closing, so mapActivity is still usable for the check
                // below.
                mapActivity.finish();
                // Cross promotion on: crossPromotionAdsList and launchInterstitialIfDue; off:
                // adsList and showInterstitialIfDue.
                if (MyApplication.isCrossPromotionEnabled()) {
                    for( int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i += 1) {
                        // The loop does not stop at a match, so each enabled entry with this name
                        // makes its own call.
                        if(SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("view_map_back_interstitial")
                                && SplashActivity.crossPromotionAdsList.get(i).getEnableAds()) {
                            MainActivity.launchInterstitialIfDue(mapActivity);

                        }

                    }

                } else {
                    for( int i = 0; i < SplashActivity.adsList.size(); i += 1) {
                        if(SplashActivity.adsList.get(i).getAdsName().equals("view_map_back_interstitial")
                                && SplashActivity.adsList.get(i).getEnableAds()) {
                            MainActivity.showInterstitialIfDue(mapActivity);

                        }

                    }

                }
                break;
            default: // continue from splash
                SplashActivity splashActivity = (SplashActivity) target;
                splashActivity.goToNextScreen();
                break;
        }
    }
}
