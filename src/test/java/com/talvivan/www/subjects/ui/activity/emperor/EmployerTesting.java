package com.talvivan.www.subjects.ui.activity.emperor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

/** What the employer screens' tests share: a logged-in worker, a hire an employer made, replies. */
public final class EmployerTesting {

    private EmployerTesting() {
    }

    /** Makes the worker's account in the backend and logs the app in as it. */
    public static String logIn(Store store, String phone) {
        Map<String, Object> user = store.createUser(phone, "secret");
        String userId = Store.text(user.get("id"));
        AccountInfoData account = new AccountInfoData();
        account.setUser_id(userId);
        account.setToken(store.login(userId));
        LoginUtil.getinit().saveUserInfo(account);
        return userId;
    }

    /** A hire of the worker by an employer (another account), in the state given. */
    public static String hire(Store store, String workerId, String status, String... fields) {
        Map<String, Object> employer = store.createUser("139" + store.newId() + "0000", "secret");
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> hire = new LinkedHashMap<>();
        hire.put("touid", workerId);
        hire.put("uid", Store.text(employer.get("id")));
        hire.put("nickname", "星辰旗舰店老板");
        hire.put("phone", Store.text(employer.get("mobile")));
        hire.put("shop_name", "星辰旗舰店");
        hire.put("bgap_name", "淘宝");
        hire.put("tow", "2");
        hire.put("tow_name", "客服");
        hire.put("hire_type", "1");
        hire.put("hire_price", "3000");
        hire.put("hire_sn", "HS" + now);
        hire.put("project_start_time", String.valueOf(now - 20 * 86400));
        hire.put("project_end_time", String.valueOf(now + 40 * 86400));
        hire.put("status", status);
        hire.put("total_wages", "3000.00");
        hire.put("paid_wages", "1000.00");
        hire.put("trusteeship_wages", "3000.00");
        for (int i = 0; i + 1 < fields.length; i += 2) {
            hire.put(fields[i], fields[i + 1]);
        }
        return Store.text(store.add("Hire", hire).get("id"));
    }

    /** Taps a view after the app's double-tap guards (0.5 s) have passed, then runs the looper. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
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

    /** The row of a list at this position, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
