/*
 * Keeps a weak reference to the current activity in a lazily created singleton, so callers can
 * reach it without keeping it alive.
 */
package org.base.app.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class MyActivityManager {

    private static volatile MyActivityManager singleton = null;
    private WeakReference<Activity> sCurrentActivityWeakRef;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        if (singleton == null) {
            synchronized (MyActivityManager.class) {
                if (singleton == null) {
                    singleton = new MyActivityManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Returns null both before any set call and after the activity has been garbage collected.
     */
    public Activity getCurrentActivity() {
        if (sCurrentActivityWeakRef != null) {
            return sCurrentActivityWeakRef.get();
        }
        return null;
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }


}
