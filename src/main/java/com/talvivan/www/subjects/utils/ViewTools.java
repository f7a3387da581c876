package com.talvivan.www.subjects.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Small view helpers: texts that may be missing, showing and hiding, margins, counters.
 */
public class ViewTools {

    /**
     * 1 while the group-chat settings screen asks the chat to close.
     */
    public static int IS_CHATGROUP_SETTING_FINISH = 0;

    /**
     * Shows the text, or nothing when it is null.
     */
    public static void setViewValue(TextView view, String value) {
        if (view != null) {
            view.setText(value == null ? "" : value);
        }
    }

    public static void setViewHitValue(EditText view, String hint) {
        if (view != null) {
            view.setHint(hint == null ? "" : hint);
        }
    }

    /**
     * Hides the view (gone) when isGone, shows it otherwise.
     */
    public static void setGone(View view, boolean isGone) {
        if (view != null) {
            view.setVisibility(isGone ? View.GONE : View.VISIBLE);
        }
    }

    public static void setViewImg(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /**
     * Puts the drawables (0 for none) on the left, top, right and bottom of the text.
     */
    public static void setViewDrawables(Context context, TextView view, int left, int top, int right, int bottom) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawable(context, left), drawable(context, top),
                drawable(context, right), drawable(context, bottom));
    }

    private static Drawable drawable(Context context, int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }

    public static void setMagin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    /**
     * A counter given as text plus one (add) or minus one, never below 0.
     */
    public static String addAndReduceOne(String number, boolean add) {
        int value = isNumeric(number) ? Integer.parseInt(number) : 0;
        value = add ? value + 1 : Math.max(0, value - 1);
        return String.valueOf(value);
    }

    public static boolean isNumeric(String str) {
        return MyUtils.isNumeric(str);
    }

    /**
     * Whether the activity is gone or going (no view may be touched any more).
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
