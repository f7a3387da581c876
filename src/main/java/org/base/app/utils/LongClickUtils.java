/*
 * Fires a long-click listener once the view has been held for the given time. Touch events post a
 * delayed runnable on the given handler and cancel it.
 */
package org.base.app.utils;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * A long click that takes the given time: holding the view that long calls the listener.
 */
public class LongClickUtils {

    public static void setLongClick(final Handler handler, final View view, final long delayMillis, final View.OnLongClickListener listener) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                listener.onLongClick(view);
            }
        };
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Removing first keeps a repeated down from queueing a second run.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, delayMillis);
                        break;
                    // Lifting the finger or a cancelled gesture before the delay drops the pending
                    // run. Moving does not, so a finger that slides still fires.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(runnable);
                        break;
                    default:
                        break;
                }
                // Returning true consumes every touch, so the view's own click handling never sees
                // them.
                return true;
            }
        });
    }
}
