// Stand-in for a Performance Monitoring internal: cached settings. openPreferences(manager,
// context) opens the preferences they are kept in.
package com.google.firebase.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceCacheManager {
    public SharedPreferences sharedPref;

    public static void openPreferences(DeviceCacheManager manager, Context context) {
        if (manager.sharedPref == null && context != null) {
            manager.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
        }
    }
}
