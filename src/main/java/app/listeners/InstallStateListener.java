package app.listeners;

import app.weather.WeatherInfo;

import com.google.android.play.core.install.InstallState;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class InstallStateListener implements d9.a_2 {
    public final MainActivity activity;

    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // d9.a_2
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        InstallState installState = (InstallState) obj;
        ArrayList<WeatherInfo> arrayList = MainActivity.weatherList;
        Objects.requireNonNull(mainActivity);
        // InstallStatus 11 (DOWNLOADED) calls showInstallSnackbar. InstallStatus 4 (INSTALLED)
        // passes updateListener to updateManager.c. All other statuses are ignored.
        if (installState.c() == 11) {
            mainActivity.showInstallSnackbar();
        } else if (installState.c() == 4) {
            z8.b_2 updateManager = mainActivity.updateManager;
            if (updateManager != null) {
                updateManager.c(mainActivity.updateListener);
            }
        }
    }
}
