package com.talvivan.www.subjects.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/** What the start's tests share: a user, the main screen, its tabs, waiting for replies. */
public final class StartTesting {

    private StartTesting() {
    }

    /** Makes the account in the backend and logs the app in as it (what the login screen keeps). */
    public static String logIn(Store store, String phone, String nickname) {
        Map<String, Object> user = store.createUser(phone, "");
        String userId = Store.text(user.get("id"));
        store.update(Store.USERS, userId, Map.of("nickname", nickname));
        AccountInfoData account = new AccountInfoData();
        account.setUser_id(userId);
        account.setToken(store.login(userId));
        LoginUtil.getinit().saveUserInfo(account);
        return userId;
    }

    /** The main screen as the launcher opens it. */
    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /** The view of the main screen's tab fragment of this type. */
    public static View page(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * A tap, then time enough for the next tap to pass the bindings' debouncing. The screens'
     * own guard (MyUtils.isFastClick) keeps the last tap's time in statics that outlive a test,
     * while each test's clock starts anew: the tap forgets them, as a new process would.
     */
    public static void click(View view) {
        try {
            for (String last : new String[] {"lastClickTime", "lastClickTime1"}) {
                Field field = MyUtils.class.getDeclaredField(last);
                field.setAccessible(true);
                field.setLong(null, -60_000L);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Runs the main looper (the backend's replies arrive on it) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
