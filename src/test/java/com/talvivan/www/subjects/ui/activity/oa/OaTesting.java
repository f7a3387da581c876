package com.talvivan.www.subjects.ui.activity.oa;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.zhouyou.http.EasyHttp;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.backend.Store;

/** What the OA tools' tests share: a logged-in user, an https-only network, waiting for replies, lists and toasts. */
public final class OaTesting {

    private OaTesting() {
    }

    /** Makes the account in the backend and logs the app in as it (what the login screen keeps). */
    public static String logIn(Store store, String phone, String nickname) {
        Map<String, Object> user = store.createUser(phone, "secret");
        String userId = Store.text(user.get("id"));
        store.update(Store.USERS, userId, java.util.Collections.singletonMap("nickname", nickname));
        AccountInfoData account = new AccountInfoData();
        account.setUser_id(userId);
        account.setToken(store.login(userId));
        LoginUtil.getinit().saveUserInfo(account);
        return userId;
    }

    /** Taps the view, then lets the main looper run (also past the bindings' debouncing). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view that ignores a tap within a second of the last one (MyUtils.isFastClick1). */
    public static void clickUnhurried(View view) throws InterruptedException {
        Thread.sleep(1000);
        click(view);
    }

    /** Plain http goes to a host that can't be found, as on a network that lets only https through. */
    public static void onlyHttpsPasses() {
        System.setProperty("http.proxyHost", "offline.invalid");
        EasyHttp.getInstance().getOkHttpClientBuilder().build().connectionPool().evictAll();
    }

    /** Runs the main looper (the replies arrive on it) until the condition holds, or gives up. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out and returns its row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
