/*
 * Handles a click by running one of five screen actions, picked by the action code and performed
 * on target after casting it to the screen that action expects. The add-location branch builds a
 * MaterialDatePicker and hands its result to listener objects. The feedback branch checks two text
 * fields and then sends them with device and app details through a Retrofit instance cached in a
 * static field. The remaining branches start activities: layout settings from the main screen,
 * possibly followed by an interstitial, or a call-to-action URL read from static ad data that
 * SplashActivity holds.
 */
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
import com.google.android.material.datepicker.SingleDateSelector;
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
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import sc.FeedbackApi;

/**
 * The type of target depends on action: 0 AddLocationActivity, 1 FeedbackActivity, 2 MainActivity,
 * 3 MapActivity, otherwise CreationAdsObserver. A mismatch fails the cast.
 */
public final class ScreenActionClickListener implements View.OnClickListener {
    /**
     * Read only by the switch in onClick and fixed for the listener's life, so one instance always
     * performs the same action.
     */
    public final int action;
    public final Object target;

    /**
     * Nothing is checked here. A target of the wrong class for action fails with
     * ClassCastException only when the view is clicked.
     */
    public ScreenActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AddLocationActivity addLocationActivity = (AddLocationActivity) this.target;
                // A null target passes the cast above, so this line makes the failure show up here
                // as NullPointerException rather than deeper in the branch.
                Objects.requireNonNull(addLocationActivity);

                // This is today's date as UTC milliseconds, the form MaterialDatePicker uses for
                // its selection.
                long todayMillis = MaterialDatePicker.todayInUtcMilliseconds();
                // The millis go into a default-zone Calendar and are read back unchanged, so
                // selection equals todayMillis.
                Calendar today = Calendar.getInstance(TimeZone.getDefault());
                today.setTimeInMillis(todayMillis);
                MaterialDatePicker.Builder<Long> selector = MaterialDatePicker.Builder.datePicker();
                Long selection = today.getTimeInMillis();
                // Built from the builder's defaults, with no start, end or date validator set
                // here.
                CalendarConstraints constraints = (new CalendarConstraints.Builder()).build();
                // selection is boxed from a long, so it is never null here and this check always
                // passes.
                if (selection != null) {
                    selector.setSelection(selection);
                }

                // Open on the selected month if it is in range, else on the current month or the first allowed one
                selector.setCalendarConstraints(constraints);
                selector.setTitleText("Select Date");
                selector.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                MaterialDatePicker<Long> datePicker = selector.build();

                DateFormatter formatter = new DateFormatter(addLocationActivity);
                // The confirm button's result goes to a DateSelectionListener that wraps a
                // DateFormatter built for this activity, not to the activity directly.
                datePicker.addOnPositiveButtonClickListener(new DateSelectionListener(formatter));
                // This must be a static method of AddLocationActivity that accepts the clicked
                // View, since onClick(View) gives no activity instance to call it on.
                View.OnClickListener negativeListener = AddLocationActivity::onDatePickerNegativeClick;
                datePicker.addOnNegativeButtonClickListener(negativeListener);
                // Cancel and dismiss reuse shared listener instances, so no new objects are made
                // for them on each click.
                datePicker.addOnCancelListener(AddLocationCancelListener.instance);
                datePicker.addOnDismissListener(AddLocationDismissListener.INSTANCE);
                // The picker is added through the activity's support fragment manager under the
                // tag "tag".
                datePicker.show(addLocationActivity.getSupportFragmentManager(), "tag");
                break;
            }
            case 1: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                String toastMessage;

                // Title is checked before description. Text made only of spaces is not empty and
                // passes.
                if (feedbackActivity.titleInput.getText().toString()
                        .equalsIgnoreCase("")) {
                    // equalsIgnoreCase("") is true only for an empty string, so this works as an
                    // emptiness test.
                    toastMessage = "Please enter title";
                } else {
                    if (!feedbackActivity.feedbackInput
                            .getText().toString().equalsIgnoreCase("")) {
                        // This stays null if the lookup throws. The stack trace is printed and
                        // control falls through to the null check below.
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
                        // The version name, app name, model, package name and SDK level are sent
                        // along with the user's title and text.
                        String versionName = packageInfo.versionName;
                        String appName = feedbackActivity.getResources().getString
                                (R.string.app_name);
                        int sdkInt = Build.VERSION.SDK_INT;
                        String model = Build.MODEL;
                        String packageName = feedbackActivity.getPackageName();

                        // The SDK level travels as text, so API 33 becomes "33".
                        String sdkVersion = String.valueOf(sdkInt);
                        String title = feedbackActivity.titleInput.getText().toString();
                        String description = feedbackActivity.feedbackInput.getText().toString();
                        // The dialog is shown before the request and handed to FeedbackCallback
                        // along with the activity.
                        ProgressDialog progressDialog = new ProgressDialog(feedbackActivity);
                        progressDialog.setMessage("Send Suggestion...");
                        progressDialog.show();

                        // The service is built once and cached in a static field, so later clicks
                        // reuse it.
                        // The system property feedback.url points it at another server.
                        if (FeedbackActivity.feedbackService == null) {
                            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                            // The property is read only when the service is first built. Changing
                            // it later does not affect the cached instance. Retrofit requires the
                            // base URL to end with a slash.
                            retrofitBuilder.baseUrl(System.getProperty("feedback.url", "https://feedback.example/api/"));
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                            HeaderInjectInterceptor interceptor = HeaderInjectInterceptor.WITH_HEADER;
                            clientBuilder.addInterceptor(interceptor);
                            // The connect and read limits are 60 seconds each. A slower server
                            // makes the call fail, and that failure goes to the callback.
                            clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
                            clientBuilder.readTimeout(60, TimeUnit.SECONDS);
                            retrofitBuilder.client(clientBuilder.build());
                            Gson gson = new Gson();
                            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                            retrofitBuilder.addConverterFactory(converterFactory);

                            FeedbackActivity.feedbackService = retrofitBuilder.build();
                        }

                        // create() builds a new API proxy on every click. Only the Retrofit
                        // instance is cached.
                        FeedbackApi feedbackApi = FeedbackActivity.feedbackService.create(FeedbackApi.class);
                        FeedbackCallback callback = new FeedbackCallback(feedbackActivity,
                                progressDialog);

                        // The arguments are passed by position, so their order must match the
                        // parameters of FeedbackApi.sendFeedback. enqueue sends the request
                        // asynchronously, and onClick returns before any reply arrives.
                        feedbackApi.sendFeedback(appName, packageName, title, description, model, sdkVersion, versionName)
                                .enqueue(callback);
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

                // The settings screen is requested before the ad checks below run.
                Intent intent = new Intent(mainActivity, LayoutSettingsActivity.class);
                // Request code 1002 identifies this launch when its result returns to
                // MainActivity.
                mainActivity.startActivityForResult(intent, 1002);

                // Plain ad units call showInterstitialAd and cross-promotion calls
                // showInterstitialActivity. Each enabled matching entry triggers one call.
                if (!MyApplication.isCrossPromotionEnabled()) {

                    for (int i = 0; i < SplashActivity.adsList.size(); i++) {
                        // The name must match exactly, including case.
                        if (SplashActivity.adsList.get(i).getAdsName().equals("main_theme_interstitial")
                                && SplashActivity.adsList.get(i).getEnableAds()) {

                            mainActivity.showInterstitialAd();
                        }
                    }

                } else {

                    // This is the same scan, but over the cross-promotion list, and it is used
                    // when MyApplication reports cross-promotion as enabled.
                    for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {
                        if (SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("main_theme_interstitial")
                                && SplashActivity.crossPromotionAdsList.get(i).getEnableAds()) {

                            mainActivity.showInterstitialActivity();
                        }
                    }
                }
                break;
            }
            case 3: {
                MapActivity mapActivity = (MapActivity) this.target;

                Objects.requireNonNull(mapActivity);
                // ACTION_VIEW with a URL lets the system choose an app, such as a browser, to show
                // it.
                Intent bannerIntent = new Intent(Intent.ACTION_VIEW);
                // REORDER_TO_FRONT brings an activity already running in the task forward instead
                // of starting a new instance.
                bannerIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Opens the banner's call-to-action URL as restored from preferences during the
                // splash screen.
                bannerIntent.setData(Uri.parse(SplashActivity.bannerCrossPromotion.getAdCallToActionUrl()));
                // If no installed app can handle the URL, startActivity throws
                // ActivityNotFoundException, and nothing here catches it.
                mapActivity.startActivity(bannerIntent);
                break;
            }
            default: {
                // Every action code outside 0 to 3, such as 4 or -1, lands here.
                CreationAdsObserver observer = (CreationAdsObserver) this.target;
                Objects.requireNonNull(observer);

                Intent nativeIntent = new Intent(Intent.ACTION_VIEW);
                nativeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Opens the native ad's call-to-action URL, started through the observer's
                // activity.
                nativeIntent.setData(Uri.parse(SplashActivity.customNativeAd.getAdCallToActionUrl()));
                // The observer supplies the Activity used for the launch through its activity
                // field.
                observer.activity.startActivity(nativeIntent);
                break;
            }
        }
    }
}
