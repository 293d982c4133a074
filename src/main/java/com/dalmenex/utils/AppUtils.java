/*
 * Reads this app's versionName from the package manager.
 */
package com.dalmenex.utils;

import android.content.pm.PackageManager;

import com.dalmenex.App;

public class AppUtils {
    public static String getAppVersionName() {
        try {
            return App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception must be caught; callers then get empty text.
            return "";
        }
    }
}
