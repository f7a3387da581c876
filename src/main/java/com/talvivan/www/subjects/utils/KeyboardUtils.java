package com.talvivan.www.subjects.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

/**
 * The soft keyboard of the form screens: a touch outside the focused input hides it, and while a
 * screen is registered the focused input loses its focus when the keyboard closes.
 */
public class KeyboardUtils {

    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new HashMap<>();

    /**
     * Watches the screen's visible height: when it grows back by more than a quarter of the screen
     * (the keyboard closed), the focused view is cleared.
     */
    public static void registerKeyboard(final Activity activity) {
        if (activity == null || LISTENERS.containsKey(activity)) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastVisibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int height = visible.height();
                if (lastVisibleHeight != 0 && height - lastVisibleHeight > decorView.getHeight() / 4) {
                    View focused = activity.getCurrentFocus();
                    if (focused != null) {
                        focused.clearFocus();
                    }
                }
                lastVisibleHeight = height;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        LISTENERS.put(activity, listener);
    }

    public static void unregisterKeyboard(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener listener = LISTENERS.remove(activity);
        if (listener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * True when the focused view is an input and the touch falls outside it.
     */
    public static boolean isHideInput(View focused, MotionEvent event) {
        if (!(focused instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        focused.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return event.getX() < left || event.getX() > left + focused.getWidth()
                || event.getY() < top || event.getY() > top + focused.getHeight();
    }

    public static void HideSoftInput(Context context, IBinder token) {
        if (token == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
