/*
 * Publishes the application as a static context and registers itself for activity callbacks to
 * keep a static activity list, newest last.
 */
package com.dalmenex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the utils a context and keeps the open activities, oldest first, for ActivityUtils.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {
    public static Context context;
    public static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in Application.onCreate, before any activity exists, so the utils can read it from
        // anywhere.
        context = this;
        // Static fields outlive an App instance, so a new one starts from an empty list.
        activities.clear();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removed only on destroy, so finished but not yet destroyed activities stay listed.
        activities.remove(activity);
    }

    public void onActivityStarted(Activity activity) {}

    public void onActivityResumed(Activity activity) {}

    public void onActivityPaused(Activity activity) {}

    public void onActivityStopped(Activity activity) {}

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
