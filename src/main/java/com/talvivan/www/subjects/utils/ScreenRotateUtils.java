/*
 * Wraps one OrientationEventListener in a process-wide singleton. The sensor reports angles from 0
 * to 359. Each angle is rounded to the nearest multiple of 90, and the listener is called only
 * when that rounded value changes. stop() clears the last value, so the next start reports the
 * current quarter again.
 */
package com.talvivan.www.subjects.utils;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the device's rotation while a video screen is showing (start in onResume, stop in onPause)
 * and tells the listener each time it turns to another quarter: 0, 90, 180 or 270 degrees.
 */
public class ScreenRotateUtils {

    private static ScreenRotateUtils instance;

    private final OrientationEventListener orientationEventListener;
    private OrientationChangeListener orientationChangeListener;
    /**
     * -1 means no quarter reported yet, so the first reading after start always reaches the
     * listener.
     */
    private int orientation = -1;

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }

    private ScreenRotateUtils(Context context) {
        orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                // This reading arrives when the device lies flat and no angle can be given. It is
                // skipped, so the last quarter stays.
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Adding 45 rounds to the nearest quarter: 44 gives 0, 45 gives 90, 200 gives 180,
                // and 315 gives 360/90 = 4, which % 4 turns into 0.
                int quarter = ((degrees + 45) / 90 % 4) * 90;
                if (quarter != orientation) {
                    orientation = quarter;
                    if (orientationChangeListener != null) {
                        orientationChangeListener.orientationChange(quarter);
                    }
                }
            }
        };
    }

    public static ScreenRotateUtils getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the singleton does not hold on to the first
            // screen that asked for it.
            instance = new ScreenRotateUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public void start(Activity activity) {
        // Without an orientation sensor the listener stays off, and no change is ever reported.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    public void stop() {
        orientationEventListener.disable();
        orientation = -1;
    }
}
