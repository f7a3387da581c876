package com.talvivan.www.subjects.ui.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.base.app.widget.LoadingDialog;
import org.base.app.widget.LoadingLayout;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

/** What the profile tab's tests share: a logged-in user, waiting for a reply, the toast shown. */
public final class MineTesting {

    private MineTesting() {
    }

    /** Makes the account in the backend and logs the app in as it (what the login screen keeps). */
    public static String logIn(Store store, String phone) {
        Map<String, Object> user = store.createUser(phone, "secret");
        String userId = Store.text(user.get("id"));
        AccountInfoData account = new AccountInfoData();
        account.setUser_id(userId);
        account.setToken(store.login(userId));
        LoginUtil.getinit().saveUserInfo(account);
        return userId;
    }

    /** Taps the view; then lets the main looper run, which also lets the next tap through the
     *  bindings' debouncing. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper (the replies arrive on it) until the condition holds, or gives up. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Whether the screen shows its replies, as the user waits for them: no loading layer over it, no
     * refresh spinner turning in it and no loading dialog up.
     */
    public static boolean loaded(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && (dialog instanceof ProgressDialog || dialog instanceof LoadingDialog)) {
                return false;
            }
        }
        return !loading(screen.getWindow().getDecorView(), false);
    }

    private static boolean loading(View view, boolean inLayer) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof ProgressBar && inLayer || view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loading(((ViewGroup) view).getChildAt(i), inLayer || view instanceof LoadingLayout)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The shown row of the list whose view {@code id} reads the text (laid out first, as the screen would), or null. */
    public static View row(RecyclerView list, int id, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View shown = list.getChildAt(i).findViewById(id);
            if (shown instanceof TextView && text.equals(((TextView) shown).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Lays the list out at its end and gives back the load-more row (showing it asks for the next page). */
    public static TextView end(RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(last);
        return row == null ? null : (TextView) row.itemView;
    }
}
