package com.talvivan.www.subjects.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

import java.io.ByteArrayOutputStream;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens.
 */
public class MyUtils {

    private static long lastClickTime;
    private static long lastClickTime1;

    /**
     * True for a second tap within 500 ms of the last one that went through.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * True for a second tap within 1000 ms of the last one that went through.
     */
    public static boolean isFastClick1() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime1 < 1000) {
            return true;
        }
        lastClickTime1 = now;
        return false;
    }

    /**
     * Whether the text is a whole number (digits only).
     */
    public static boolean isNumeric(String str) {
        return !TextUtils.isEmpty(str) && Pattern.matches("[0-9]+", str);
    }

    /**
     * The text without its HTML tags.
     */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("<script[^>]*?>[\\s\\S]*?</script>", "")
                .replaceAll("<style[^>]*?>[\\s\\S]*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ").trim();
    }

    /**
     * Shows a counter: empty or no number shows 0, from 10000 on it shows x.x万.
     */
    public static void setTextNumber(TextView textView, String number) {
        if (!isNumeric(number)) {
            textView.setText("0");
            return;
        }
        long value = Long.parseLong(number);
        if (value >= 10000) {
            textView.setText(String.format("%.1f万", value / 10000f));
        } else {
            textView.setText(String.valueOf(value));
        }
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * The refresh layout's usual set-up: orange header, refresh on, load-more on.
     */
    public static void commonInitialSmartRefreshLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
    }

    /**
     * The height (or width, when the given one is 0) that keeps the proportion designWidth :
     * designHeight.
     */
    public static int targetSize(int width, int height, int designWidth, int designHeight) {
        if (width > 0) {
            return width * designHeight / designWidth;
        }
        return height * designWidth / designHeight;
    }

    /**
     * A divider between the rows of a list, drawn with the given drawable.
     */
    public static RecyclerView.ItemDecoration drawDivider(Context context, int orientation, int drawableRes) {
        DividerItemDecoration decoration = new DividerItemDecoration(context, orientation);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        return decoration;
    }

    /**
     * The path with key=value added as a query parameter.
     */
    public static String addShareUserId(String path, String key, String value) {
        if (path == null) {
            path = "";
        }
        return path + (path.contains("?") ? "&" : "?") + key + "=" + (value == null ? "" : value);
    }

    /**
     * A length in seconds as m:ss.
     */
    public static String formatTime(int seconds) {
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkMobileNumber(String mobile) {
        return mobile != null && Pattern.matches("^1[0-9]{10}$", mobile);
    }

    public static boolean isPhone(String phone) {
        return checkMobileNumber(phone);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * How much of the view shows on screen, in percent of its height.
     */
    public static int getViewVisibilePercent(View view) {
        if (view == null || view.getHeight() == 0) {
            return 0;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return 0;
        }
        return rect.height() * 100 / view.getHeight();
    }

    /**
     * Puts a divider between the tabs.
     */
    public static void setTabLayoutDivider(Context context, TabLayout tabLayout) {
        View child = tabLayout.getChildAt(0);
        if (child instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) child;
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerPadding(dip2px(context, 12));
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.divider_f0f0f0_6));
        }
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Opens the installed app of the package, or tells that it is not installed.
     */
    public static void launchApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            ToastUtil.myToast("未安装该应用");
        }
    }

    public static boolean checkQQApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
