/*
 * Static helpers with no shared state: building views, checking the device and app state, handling
 * strings and numbers, and tinting drawables. isNetworkAvailable reads the context stored by
 * MyApp. toChinese builds on string2int.
 */
package org.base.app.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import org.base.app.application.MyApp;
import org.base.app.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the base library.
 */
public class CommonHelper {

    /**
     * The view a list shows when it has no rows.
     */
    public static View getEmptyView(Context context) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 40dp vertical padding is converted to pixels for this device, for example 60px at
        // density 1.5.
        int padding = DisplayUtils.dip2px(context, 40);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF999999);
        textView.setText("暂无数据");
        return textView;
    }

    public static boolean isNetworkAvailable() {
        // This needs MyApp.onCreate to have run first, because the service is looked up through
        // the stored application context.
        ConnectivityManager manager = (ConnectivityManager) MyApp.getAppContent().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the app is not in front (the user is on the home screen or in another app).
     */
    public static boolean isHome(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        // The first process whose name equals the package name decides the result. If no such
        // process is listed, or the manager or its list is null, the method answers false.
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.processName.equals(activity.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * The texts joined with commas.
     */
    public static String listJoinString(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /**
     * The texts without repeats, in their order.
     */
    public static List<String> arrayDeleteRepeat(String[] array) {
        List<String> list = new ArrayList<>();
        // contains makes this quadratic in the array length. A null array gives an empty list, and
        // null entries are kept once like any other value.
        if (array != null) {
            for (String s : array) {
                if (!list.contains(s)) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    /**
     * The number of the text; 0 when it is none.
     */
    public static int string2int(String text) {
        try {
            // The text is trimmed first, so " 42 " gives 42. A null text, an empty text, a
            // non-numeric text, or a number outside the int range all end in the catch and give 0.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isInstalledPackage(Activity activity, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not present for this
            // app, which is what turns into false here.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the dialer with the number.
     */
    public static void gotoPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call. The
        // new-task flag lets a context that is not an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The drawable in the colour.
     */
    public static Drawable setTint(Drawable drawable, int color) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * UNITS ends at 万, so the input must stay below 100000: a sixth digit would need a unit index
     * of 5.
     */
    private static final String[] UNITS = {"", "十", "百", "千", "万"};

    /**
     * A number (below 100000) in Chinese numerals: 12 is 十二, 105 is 一百零五.
     */
    public static String toChinese(String number) {
        int value = string2int(number);
        if (value == 0) {
            return DIGITS[0];
        }
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder();
        boolean zero = false;
        // unit is the digit's power of ten. Zeros are only remembered, and a single 零 is written
        // before the next non-zero digit. A leading 一 before 十 is dropped. For 105, the 1 at unit
        // 2 gives 一百, the 0 sets zero, and the 5 at unit 0 adds 零五. For 10010 the result is 一万零一十,
        // and the 一 stays because out is no longer empty.
        for (int i = 0; i < text.length(); i++) {
            int digit = text.charAt(i) - '0';
            int unit = text.length() - 1 - i;
            if (digit == 0) {
                zero = true;
                continue;
            }
            if (zero && out.length() > 0) {
                out.append(DIGITS[0]);
            }
            zero = false;
            if (!(digit == 1 && unit == 1 && out.length() == 0)) {
                out.append(DIGITS[digit]);
            }
            out.append(UNITS[unit]);
        }
        return out.toString();
    }
}
