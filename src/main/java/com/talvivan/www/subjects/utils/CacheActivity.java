package com.talvivan.www.subjects.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of a flow (a contract, a report…) kept together, so that the flow can close them
 * all at its end.
 */
public class CacheActivity {

    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void finishSingleActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Closes every kept screen.
     */
    public static void finishActivity() {
        List<Activity> activities = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
