package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.datepicker.UtcDates;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.FeedbackActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import rb.h_2;
import sc.FeedbackApi;

/**
 * The type of target depends on action: 0 AddLocationActivity, 1 FeedbackActivity, 2 MainActivity,
 * 3 MapActivity, otherwise CreationAdsObserver. A mismatch fails the cast.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AddLocationActivity addLocationActivity = (AddLocationActivity) this.target;
                Objects.requireNonNull(addLocationActivity);

                long todayMillis = UtcDates.e().getTimeInMillis();
                // The millis go into a default-zone Calendar and are read back unchanged, so
                // selection equals todayMillis.
                Calendar today = Calendar.getInstance(TimeZone.getDefault());
                today.setTimeInMillis(todayMillis);
                SingleDateSelector selector = new SingleDateSelector();
                Long selection = today.getTimeInMillis();
                CalendarConstraints constraints = (new CalendarConstraints.Builder()).a();
                // selection is boxed from a long, so it is never null here and this check always
                // passes.
                if (selection != null) {
                    selector.a(selection);
                }

                // Open on the selected month if it is in range, else on the current month or the first allowed one
                if (constraints.x == null) {
                    Month openAt = null;
                    if (!((ArrayList) selector.u()).isEmpty()) {
                        Month selectedMonth = Month.i((Long) ((ArrayList) selector.u()).iterator().next());
                        // Both bounds are inclusive, so a month equal to u or v counts as in
                        // range.
                        if (selectedMonth.compareTo(constraints.u) >= 0 && selectedMonth.compareTo(constraints.v) <= 0) {
                            openAt = selectedMonth;
                        }
                    }

                    if (openAt == null) {
                        Month currentMonth = new Month(UtcDates.e());
                        if (currentMonth.compareTo(constraints.u) >= 0 && currentMonth.compareTo(constraints.v) <= 0) {
                            openAt = currentMonth;
                        } else {
                            openAt = constraints.u;
                        }
                    }

                    // x is set only when it was null, so a value already there is kept.
                    constraints.x = openAt;
                }

                Bundle arguments = new Bundle();
                MaterialDatePicker datePickerViewModel = new MaterialDatePicker<>();
                arguments.putInt("OVERRIDE_THEME_RES_ID", 0);
                arguments.putParcelable("DATE_SELECTOR_KEY", selector);
                arguments.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
                arguments.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
                arguments.putInt("TITLE_TEXT_RES_ID_KEY", R.string.mtrl_picker_date_header_title);
                arguments.putCharSequence("TITLE_TEXT_KEY", "Select Date");
                arguments.putInt("INPUT_MODE_KEY", 0);
                arguments.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                arguments.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
                arguments.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                arguments.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
                datePickerViewModel.e0(arguments);

                DateFormatter formatter = new DateFormatter(addLocationActivity);
                datePickerViewModel.B0.add(new DateSelectionListener(formatter));
                View.OnClickListener negativeListener = AddLocationActivity::showDatePicker$lambda$9;
                datePickerViewModel.C0.add(negativeListener);
                datePickerViewModel.D0.add(AddLocationCancelListener.instance);
                datePickerViewModel.E0.add(AddLocationDismissListener.INSTANCE);
                datePickerViewModel.k0(addLocationActivity.r(), "tag");
                break;
            }
            case 1: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                String toastMessage;

                // Title is checked before description. Text made only of spaces is not empty and
                // passes.
                if (feedbackActivity.feedbackTitle.getText().toString()
                        .equalsIgnoreCase("")) {
                    toastMessage = "Please enter title";
                } else {
                    if (!feedbackActivity.feedbackInput
                            .getText().toString().equalsIgnoreCase("")) {
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = feedbackActivity.getPackageManager().getPackageInfo
                                    (feedbackActivity.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // If the package lookup failed, packageInfo is still null and this throws
                        // NullPointerException.
                        Objects.requireNonNull(packageInfo);
                        String versionName = packageInfo.versionName;
                        String appName = feedbackActivity.getResources().getString
                                (com.karumi.dexter.R.string.app_name);
                        int sdkInt = Build.VERSION.SDK_INT;
                        String model = Build.MODEL;
                        String packageName = feedbackActivity.getPackageName();

                        String sdkVersion = String.valueOf(sdkInt);
                        String title = feedbackActivity.feedbackTitle.getText().toString();
                        String description = feedbackActivity.feedbackInput.getText().toString();
                        // The dialog is shown before the request and handed to FeedbackCallback
                        // along with the activity.
                        ProgressDialog progressDialog = new ProgressDialog(feedbackActivity);
                        progressDialog.setMessage("Send Suggestion...");
                        progressDialog.show();

                        // The service is built once and cached in a static field, so later clicks
                        // reuse it.
                        if (FeedbackActivity.feedbackService == null) {
                            ne.z_2.a_2 retrofitBuilder = new ne.z_2.a_2();
                            retrofitBuilder.a("https://feedback.example/api/");
                            zd.v_2.a_2 clientBuilder = new zd.v_2.a_2();
                            RequestInterceptor interceptor = RequestInterceptor.INSTANCE;
                            clientBuilder.c.add(interceptor);
                            clientBuilder.r = ae.c_2.b();
                            clientBuilder.s = ae.c_2.b();
                            retrofitBuilder.b = new zd.v_2(clientBuilder);
                            h_2 gson = new h_2();
                            oe.a_2 converterFactory = new oe.a_2(gson);
                            retrofitBuilder.d.add(converterFactory);

                            FeedbackActivity.feedbackService = retrofitBuilder.b();
                        }

                        FeedbackApi feedbackApi = (FeedbackApi) FeedbackActivity.feedbackService.b();
                        FeedbackCallback callback = new FeedbackCallback(feedbackActivity,
                                progressDialog);

                        feedbackApi.sendFeedback(appName, packageName, title, description, model, sdkVersion, versionName)
                                .C(callback);
                        // This break skips the toast, so the send path shows none here.
                        break;
                    } else {
                        toastMessage = "Please enter description";
                    }
                }

                // Reached only when the title or the description is empty.
                Toast.makeText(feedbackActivity, toastMessage, Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) this.target;
                Objects.requireNonNull(mainActivity);

                // The counter rises on every click, whether or not an ad is configured.
                MyApplication.interstitialCounter++;

                Intent intent = new Intent(mainActivity, LayoutSettingsActivity.class);
                // Request code 1002 identifies this launch when its result returns to
                // MainActivity.
                mainActivity.startActivityForResult(intent, 1002);

                // Plain ad units call showInterstitialAd and cross-promotion calls
                // showInterstitialActivity. Each enabled matching entry triggers one call.
                if (!MyApplication.isCrossPromotionEnabled()) {

                    for (int i = 0; i < SplashActivity.adUnits.size(); i++) {
                        if (SplashActivity.adUnits.get(i).getAdsName().equals("main_theme_interstitial")
                                && SplashActivity.adUnits.get(i).getEnableAds()) {

                            mainActivity.showInterstitialAd();
                        }
                    }

                } else {

                    for (int i = 0; i < SplashActivity.crossAds.size(); i++) {
                        if (SplashActivity.crossAds.get(i).getAdsName().equals("main_theme_interstitial")
                                && SplashActivity.crossAds.get(i).getEnableAds()) {

                            mainActivity.showInterstitialActivity();
                        }
                    }
                }
                break;
            }
            case 3: {
                MapActivity mapActivity = (MapActivity) this.target;

                Objects.requireNonNull(mapActivity);
                Intent bannerIntent = new Intent("android.intent.action.VIEW");
                bannerIntent.setFlags(131072);
                // Opens the banner's call-to-action URL as restored from preferences during the
                // splash screen.
                bannerIntent.setData(Uri.parse(SplashActivity.crossBanner.getAdCallToActionUrl()));
                mapActivity.startActivity(bannerIntent);
                break;
            }
            default: {
                CreationAdsObserver observer = (CreationAdsObserver) this.target;
                Objects.requireNonNull(observer);

                Intent nativeIntent = new Intent("android.intent.action.VIEW");
                nativeIntent.setFlags(131072);
                // Opens the native ad's call-to-action URL, started through the observer's
                // activity.
                nativeIntent.setData(Uri.parse(SplashActivity.crossNative.getAdCallToActionUrl()));
                observer.activity.startActivity(nativeIntent);
                break;
            }
        }
    }
}
