// Stand-in for MVPArms (com.jess.arms): keeps the open activities, starts new ones and closes them all on exit.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static AppManager instance;
    private Application application;
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) instance = new AppManager();
        return instance;
    }

    public AppManager init(Application application) {
        this.application = application;
        return this;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) currentActivity = null;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /** The resumed activity, else the newest open one, else null. */
    public Activity getTopActivity() {
        if (currentActivity != null) return currentActivity;
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            top.startActivity(intent);
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(application, activityClass));
    }

    public void killAll() {
        for (Activity activity : new ArrayList<>(activities)) activity.finish();
        activities.clear();
    }

    public void appExit() {
        // Only finishes the open activities; the MVPArms appExit also ends the process.
        killAll();
    }
}
