package com.talvivan.www.subjects.ui.activity.rinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

/** What the news, realstuff and case tests share: a logged-in user, waiting for replies, what is shown. */
public final class ContentTesting {

    private ContentTesting() {
    }

    /** When tapRow last tapped (wall clock). */
    private static long lastTap;

    /**
     * Each test starts and ends as a guest (the login LoginUtil keeps outlives a test's backend
     * store), and leaves no row tap within the screens' one-second window for the next test.
     */
    public static final class Guest extends ExternalResource {
        @Override
        protected void before() {
            LoginUtil.getinit().logout();
        }

        @Override
        protected void after() {
            LoginUtil.getinit().logout();
            long wait = lastTap + 1010 - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** Makes the account (with a nickname) and logs the app in as it, as the login screen does. */
    public static String logIn(Store store, String phone, String nickname) {
        String userId = account(store, phone, nickname);
        AccountInfoData account = new AccountInfoData();
        account.setUser_id(userId);
        account.setToken(store.login(userId));
        LoginUtil.getinit().saveUserInfo(account);
        return userId;
    }

    /** An account that is not logged in here (an author). */
    public static String account(Store store, String phone, String nickname) {
        String userId = Store.text(store.createUser(phone, "secret").get("id"));
        store.update(Store.USERS, userId, Map.of("nickname", nickname));
        return userId;
    }

    /** Runs the main looper (the replies arrive on it) until the condition holds, or gives up. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view, then lets the main looper run. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a list row; the rows drop a tap within a second (wall clock) of the last one (MyUtils.isFastClick1). */
    public static void tapRow(View row) throws InterruptedException {
        Thread.sleep(1010);
        lastTap = System.currentTimeMillis();
        click(row);
    }

    /** The row of the list that shows the text (laid out first), or null. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first TextView under root that shows the text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a picker's wheel under root offers the option. */
    public static boolean offers(View root, String option) {
        if (root instanceof NumberPicker) {
            String[] values = ((NumberPicker) root).getDisplayedValues();
            return values != null && Arrays.asList(values).contains(option);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (offers(((ViewGroup) root).getChildAt(i), option)) {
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
}
