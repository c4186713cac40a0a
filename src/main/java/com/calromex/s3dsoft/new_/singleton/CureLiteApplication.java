/*
 * Application subclass that enables multidex as the base context is attached, then in onCreate
 * starts Crashlytics through Fabric, allows vector drawables from resources, and initialises
 * PreferenceManager with the application context. It also keeps a static flag recording whether a
 * business screen is visible, which callers set and clear from that screen's resume and pause.
 */
package com.calromex.s3dsoft.new_.singleton;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class CureLiteApplication extends Application {

    public static CureLiteApplication instance;
    /**
     * Process-wide flag, false until BusinessActivityResumed runs and false again after
     * BusinessActivityPaused, so the two calls must be paired in lifecycle callbacks.
     */
    private static boolean BusinessActivityVisible;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        PreferenceManager.init(getApplicationContext());

    }

    public static boolean isBusinessActivityVisible() {
        return BusinessActivityVisible;
    }

    public static void BusinessActivityResumed() {
        BusinessActivityVisible = true;
    }

    public static void BusinessActivityPaused() {
        BusinessActivityVisible = false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        try {
            super.attachBaseContext(base);
            // MultiDex.install needs the attached base context, so it must follow
            // super.attachBaseContext; reversing the two would install against an unattached
            // context.
            MultiDex.install(this);
        } catch (Exception e) {
            // Failures are tolerated only on a plain JVM (e.g. local unit tests)
            if (!System.getProperty("java.vm.name").startsWith("Java")) {
                throw e;
            }
        }
    }

    public static CureLiteApplication getInstance() {
        return instance;
    }
}
