// Kept out of the build (pom.xml <excludes>): Play Core's in-app update internals that the decompiler
// inlined into MainActivity.checkForUpdate (AppUpdateManagerFactory.create: the shared update component
// built once from the application context, and the manager taken from it), which no path of the app
// reaches: the activity calls AppUpdateManagerFactory.create instead. The first commit's lines are moved
// here unchanged, in a method named after the call that replaced them; updateManager is the activity's.
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.content.Context;

import androidx.lifecycle.r_2;

import com.google.android.gms.internal.ads.r60;

abstract class MainActivityLibrary extends MainActivity {

    // checkForUpdate: updateManager = AppUpdateManagerFactory.create(context)
    void create(Context context) {
        r60 appUpdateComponent;
        // Locking on the z8.d_2 class makes the null check and the assignment one step, so
        // concurrent callers build r60 at most once and all read the same instance.
        synchronized (z8.d_2.class) {
            if (z8.d_2.u == null) {
                r_2 componentBuilder = new r_2();
                Context appContext;
                // The application context is preferred so the component kept in the static field
                // holds no activity; context itself is used only when getApplicationContext
                // returns null.
                s2.a_2 contextModule = new s2.a_2((appContext = context.getApplicationContext()) != null
                        ? appContext : context);
                componentBuilder.v = contextModule;
                z8.d_2.u = new r60(contextModule);
            }
            appUpdateComponent = z8.d_2.u;
        }
        // Read outside the lock: the component's g field is cast to a9.c_2, and the result of its
        // a_6 is cast to z8.b_2 and stored in the activity's updateManager.
        updateManager = (z8.b_2) ((a9.c_2) appUpdateComponent.g).a_6();
    }
}
