package com.alvaria.devicefull.launcher.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application object. It keeps the application context where the preferences read it
 * (AppPrefs.INSTANCE is built from appContext).
 */
public class MyApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // DatabaseHelper.instance reads this during class initialisation, so that must happen
        // after onCreate.
        appContext = getApplicationContext();
    }
}
