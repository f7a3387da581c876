/*
 * Exercises AccountSecurityActivity and the screens it opens for a user created before each test.
 * That user has phone PHONE, an MD5 of "old123" as password, and a token saved through LoginUtil,
 * so every screen loads as them. The tests change the phone and the password with SMS codes read
 * back from the store, unbind WeChat, start and remove real-name verification, and pick an ID
 * photo. The shared helpers poll the main looper until a condition holds, read the latest custom
 * toast, and open the screen a tap starts. Results are checked in the store as well as on screen.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.freeshoot.OrdersTesting;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.Md5Util;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

/**
 * Account security as MineFragment opens it for a logged-in user: the phone and the login
 * password changed through SMS codes, WeChat unbound, and the real-name verification, which the
 * verification stand-in ends as not passed.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

    /**
     * The account's number, shown in tv_phone, and the number codes are sent to for the password
     * change.
     */
    private static final String PHONE = "13800000002";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set in logIn before each test, then used to read the user back from the store.
     */
    private String userId;

    @Before
    public void logIn() {
        Store store = backend.store();
        // The store keeps the MD5 of the password, which the password test compares against.
        Map<String, Object> user = store.createUser(PHONE, Md5Util.md5("old123"));
        userId = Store.text(user.get("id"));
        AccountInfoData account = new AccountInfoData();
        account.setUser_id(userId);
        // The store issues the token, and saving it logs the app in as this user.
        account.setToken(store.login(userId));
        LoginUtil.getinit().saveUserInfo(account);
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of idling plus 25 ms, about five seconds. It returns quietly on
        // timeout, so the assertions after it report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Toasts use a custom view, so the text is read from its tv_toast; null before any toast.
        return toast == null ? null : ((TextView) toast.getView().findViewById(org.base.app.R.id.tv_toast)).getText().toString();
    }

    private AccountSecurityActivity openSecurity() throws InterruptedException {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TextView phone = security.findViewById(R.id.tv_phone);
        // A non-empty phone marks that the account info has arrived.
        waitUntil(() -> phone.getText().length() > 0);
        return security;
    }

    private <T extends Activity> T tapAndOpen(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        // Advances the main looper 600 ms so a start posted after the click has run before the
        // intent is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void sendCode(Activity screen, String phone) throws InterruptedException {
        screen.findViewById(R.id.tv_get_code).performClick();
        // Waits for both the stored code and the success toast, then types the code the store
        // holds for that number.
        waitUntil(() -> backend.store().smsCode(phone) != null && "验证码获取成功！".equals(lastToast()));
        ((EditText) screen.findViewById(R.id.et_code)).setText(backend.store().smsCode(phone));
    }

    @Test
    public void changesThePhoneBySmsCode() throws Exception {
        AccountSecurityActivity security = openSecurity();
        assertEquals(PHONE, ((TextView) security.findViewById(R.id.tv_phone)).getText().toString());
        ChangePhoneActivity change = tapAndOpen(security, R.id.rl_phone, ChangePhoneActivity.class);

        ((EditText) change.findViewById(R.id.et_phone)).setText("13900000009");
        sendCode(change, "13900000009");
        change.findViewById(R.id.btn_submit).performClick();
        waitUntil(change::isFinishing);

        // The store now holds the new number as the user's mobile.
        assertEquals("13900000009", backend.store().user(userId).get("mobile"));
    }

    @Test
    public void changesTheLoginPasswordBySmsCodeOnlyWhenBothEntriesMatch() throws Exception {
        ChangePWDActivity change = tapAndOpen(openSecurity(), R.id.rl_login, ChangePWDActivity.class);
        sendCode(change, PHONE);
        ((EditText) change.findViewById(R.id.et_pwd)).setText("new456");
        ((EditText) change.findViewById(R.id.et_en_pwd)).setText("new457");
        change.findViewById(R.id.btn_submit).performClick();
        // A mismatch is refused at once with a toast, before any request, so no wait is needed.
        assertEquals("两次输入的密码不一致", lastToast());

        ((EditText) change.findViewById(R.id.et_en_pwd)).setText("new456");
        change.findViewById(R.id.btn_submit).performClick();
        waitUntil(change::isFinishing);

        // The new password is stored as its MD5.
        assertEquals(Md5Util.md5("new456"), backend.store().user(userId).get("password"));
    }

    @Test
    public void unbindsWeChatAfterConfirming() throws Exception {
        // bind_weixin_id "1" makes the row read 已绑定; after confirming, the text empties and the
        // store holds "0".
        backend.store().update(Store.USERS, userId, Map.of("bind_weixin_id", "1"));
        AccountSecurityActivity security = openSecurity();
        TextView wechat = security.findViewById(R.id.tv_wechat);
        assertEquals("已绑定", wechat.getText().toString());

        security.findViewById(R.id.rl_wechat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitUntil(() -> wechat.getText().length() == 0);

        assertEquals("0", backend.store().user(userId).get("bind_weixin_id"));
    }

    @Test
    public void realNameVerificationThatDoesNotPassLeavesTheAccountUnverified() throws Exception {
        AccountSecurityActivity security = openSecurity();
        TextView authentication = security.findViewById(R.id.tv_authentication);
        assertEquals("未认证", authentication.getText().toString());

        security.findViewById(R.id.rl_authentication).performClick();
        // Waits for the Real_name_auth request, then idles a further second for any follow-up. The
        // row stays 未认证, and the Real_name_auth_verify request is never made.
        waitUntil(() -> backend.store().requests().stream().anyMatch(r -> "AliCloud.Real_name_auth".equals(r.get("service"))));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("未认证", authentication.getText().toString());
        assertTrue(backend.store().requests().stream().noneMatch(r -> "AliCloud.Real_name_auth_verify".equals(r.get("service"))));
    }

    @Test
    public void removingTheVerificationLeavesItsRowToVerifyAgain() throws Exception {
        // authent_status "1" shows 已认证; removing it after confirmation stores "0" and leaves the
        // row enabled to verify again.
        backend.store().update(Store.USERS, userId, Map.of("authent_status", "1"));
        AccountSecurityActivity security = openSecurity();
        TextView authentication = security.findViewById(R.id.tv_authentication);
        assertEquals("已认证", authentication.getText().toString());

        security.findViewById(R.id.rl_authentication).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitUntil(() -> "未认证".equals(authentication.getText().toString()));

        assertEquals("0", backend.store().user(userId).get("authent_status"));
        assertTrue(security.findViewById(R.id.rl_authentication).isEnabled());
    }

    @Test
    public void aPhotoPickedForOneSlotStaysThereWhenAnotherSlotIsTappedDuringItsUpload() throws Exception {
        ReAuthenticationActivity again = Robolectric.buildActivity(ReAuthenticationActivity.class,
                new Intent().putExtra("data", "1").putExtra("type", "1")).setup().get();
        // The front photo is picked for the positive slot, and the back slot is tapped while its
        // upload runs. Once a path is set, only the positive slot must hold it, as an uploaded
        // path containing /files/.
        OrdersTesting.pickPicture(again, again.findViewById(R.id.btn_positive), "front.jpg");
        again.findViewById(R.id.btn_back).performClick();
        waitUntil(() -> again.getpositivepic() != null || again.getbackpic() != null);

        assertNull(again.getbackpic());
        assertTrue(again.getpositivepic().contains("/files/"));
    }
}
