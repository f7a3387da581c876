/*
 * Checks the settings screen opened for a logged-in user by building the activity with Robolectric
 * and clicking its views. Each test seeds rows through the backend rule's store, then polls until
 * the asynchronous replies reach the views, the toasts or the store. The @Before step runs before
 * every test and gives the activity a session: it creates a user, opens a session for it and saves
 * the id and token through LoginUtil. The token is kept in a field so the logout check can ask the
 * store whether that session is still open.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

/**
 * Settings as MineFragment opens them for a logged-in user: the customer service's contacts, a
 * message left for it, the update check, and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule object.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private String userId;
    private String token;

    @Before
    public void logIn() {
        Store store = backend.store();
        userId = Store.text(store.createUser("13800000004", "").get("id"));
        token = store.login(userId);
        AccountInfoData account = new AccountInfoData();
        account.setUser_id(userId);
        account.setToken(token);
        // The activity under test reads the user id and token from LoginUtil, so this save must
        // come before any activity is built.
        LoginUtil.getinit().saveUserInfo(account);
    }

    /**
     * Polls up to 200 times, running the due main-looper tasks and then sleeping 25 ms, which caps
     * the wait at about 5 seconds. It returns quietly on timeout, so the assertion that follows is
     * what reports the failure.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /**
     * Reads the text of the newest toast from its custom view's tv_toast, or returns null when no
     * toast has been shown yet.
     */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(org.base.app.R.id.tv_toast)).getText().toString();
    }

    @Test
    public void showsTheCustomerServiceTakesAMessageAndLogsOut() throws Exception {
        // Seeded before the activity is built, because the contact views fill in after setup with
        // no click at all.
        backend.store().add("CustomerService", Map.of("phone", "400-000-0000", "wechat", "service01"));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView phone = setting.findViewById(R.id.tv_customer_phone);
        waitUntil(() -> phone.getText().length() > 0);
        assertEquals("400-000-0000", phone.getText().toString());
        assertEquals("service01", ((TextView) setting.findViewById(R.id.tv_customer_wechat)).getText().toString());

        // The first click is made with both fields empty and is checked at once without polling,
        // so that refusal must happen locally and synchronously.
        setting.findViewById(R.id.btn_leave_word).performClick();
        assertEquals("请输入留言内容", lastToast());
        ((EditText) setting.findViewById(R.id.et_contact)).setText("13800000004");
        ((EditText) setting.findViewById(R.id.et_message)).setText("怎样修改简历？");
        setting.findViewById(R.id.btn_leave_word).performClick();
        waitUntil(() -> "留言成功".equals(lastToast()));
        // Exactly one LeaveWord row must exist for this user, holding the typed message and
        // contact.
        List<Map<String, Object>> words = backend.store().where("LeaveWord", "user_id", userId);
        assertEquals(1, words.size());
        assertEquals("怎样修改简历？", words.get(0).get("content"));
        assertEquals("13800000004", words.get(0).get("contact"));

        // Logout must finish the screen, clear the saved user in LoginUtil and end the token's
        // session in the store.
        setting.findViewById(R.id.btn_logout).performClick();
        waitUntil(setting::isFinishing);
        assertNull(LoginUtil.getinit().getUserInfo());
        assertNull(backend.store().sessionUser(token));
    }

    @Test
    public void updateCheckTellsWhenTheAppIsCurrent() throws Exception {
        // One AppVersion row is seeded, and the test expects the update check to judge the running
        // app current against it.
        backend.store().add("AppVersion", Map.of("type", "2", "version", "0", "name", "1.0"));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_check_update).performClick();
        waitUntil(() -> "您当前已经是最新版本".equals(lastToast()));
        // Repeated after the poll because waitUntil returns quietly when it times out.
        assertEquals("您当前已经是最新版本", lastToast());
    }
}
