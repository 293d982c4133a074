package com.dalmenex.utils;

import android.app.Activity;
import android.content.Intent;

import com.dalmenex.App;

import java.util.List;

public class ActivityUtils {
    /** Starts intent from the topmost open activity. */
    public static void startActivity(Intent intent) {
        App.activities.get(App.activities.size() - 1).startActivity(intent);
    }

    public static void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(App.context, cls));
    }

    /**
     * Finishes the open activities from the top down to the first one of class cls, which is
     * finished too only when isIncludeSelf. Without one of that class, all of them finish.
     */
    public static void finishToActivity(Class<? extends Activity> cls, boolean isIncludeSelf) {
        List<Activity> activities = App.activities;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == cls) {
                if (isIncludeSelf) {
                    activity.finish();
                }
                return;
            }
            activity.finish();
        }
    }
}
