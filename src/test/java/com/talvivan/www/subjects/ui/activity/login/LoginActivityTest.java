/*
 * Robolectric tests of login and registration against the backend store of BackendRule, with the
 * logged-in user read from the shared LoginUtil. Helpers open the login screen after accepting its
 * privacy notice and follow each started intent to the next screen. Tap helpers add the time the
 * debouncing needs. waitUntil and lastToast let tests wait for and read replies. The tests cover
 * phone and password, registration by SMS code, refused inputs, social buttons without and with
 * the privacy tick, the notice and its texts, and a new WeChat account handed in directly that
 * binds a phone.
 */
package com.talvivan.www.subjects.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.Md5Util;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.concurrent.TimeUnit;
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
 * Login and registration as a user runs them from the login screen (opened as MineFragment's
 * "log in" does): by phone and password, by SMS code (a new phone is registered), and the WeChat
 * and QQ sign-in, which the sign-in stand-in answers as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800000001";
    /** What the WeChat sign-in reports for an account. */
    private static final Map<String, String> WECHAT_ACCOUNT = Map.of("openid", "openid1", "access_token", "access1",
            "name", "微信用户", "iconurl", "", "unionid", "union1");

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * LoginUtil.getinit() keeps the user across tests, so each starts logged out and getUserInfo
     * starts null.
     */
    @Before
    public void logOut() {
        LoginUtil.getinit().logout();
    }

    /** Idles the main looper until done holds (the HTTP calls answer on other threads). */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /** The text of the app's last toast (a toast with its own view). */
    static String lastToast() {
        // Null when no toast was shown. The text comes from the tv_toast view inside the toast's
        // own layout, not from a plain toast message.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(org.base.app.R.id.tv_toast)).getText().toString();
    }

    /** A tap, then the time that lets the next tap through (butterknife's debouncing). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Advancing the looper clock by 600 ms carries the next tap past the debounce window.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** The social buttons drop a tap within 500 ms (wall clock) of the last one. */
    private static void tapSocial(Activity activity, int id) throws InterruptedException {
        // These buttons measure real time, which idling the looper does not advance, so the thread
        // really sleeps just over 500 ms.
        Thread.sleep(510);
        tap(activity, id);
    }

    private LoginActivity openLoginAndAgree() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Accepting the privacy notice first; declining it closes the screen, as a test below
        // shows.
        tap(login, R.id.btn_agree);
        return login;
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // This takes the intent off the queue, and the target is built from that same intent so
        // its extras reach the next screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void logsInByPhoneAndPassword() throws Exception {
        // The user is stored with the MD5 of the password.
        Map<String, Object> user = backend.store().createUser(PHONE, Md5Util.md5("secret1"));
        LoginActivity login = openLoginAndAgree();
        tap(login, R.id.btn_phone);
        PhoneLoginActivity phoneLogin = next(login, PhoneLoginActivity.class);

        ((EditText) phoneLogin.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) phoneLogin.findViewById(R.id.et_pwd)).setText("secret1");
        phoneLogin.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> LoginUtil.getinit().getUserInfo() != null);

        AccountInfoData account = LoginUtil.getinit().getUserInfo();
        assertEquals(Store.text(user.get("id")), account.getUser_id());
        // is_new is 0 for an existing account, and both the phone screen and the login screen
        // close on success.
        assertEquals("0", account.getIs_new());
        assertTrue(phoneLogin.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registersANewPhoneBySmsCode() throws Exception {
        LoginActivity login = openLoginAndAgree();
        tap(login, R.id.btn_register);
        ShortMessageActivity register = next(login, ShortMessageActivity.class);

        ((EditText) register.findViewById(R.id.et_phone)).setText(PHONE);
        register.findViewById(R.id.tv_get_code).performClick();
        // The code is read from the store only once the store has recorded it and the success
        // toast has shown.
        waitUntil(() -> backend.store().smsCode(PHONE) != null && "验证码获取成功！".equals(lastToast()));
        ((EditText) register.findViewById(R.id.et_code)).setText(backend.store().smsCode(PHONE));
        register.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> LoginUtil.getinit().getUserInfo() != null);

        Map<String, Object> user = backend.store().userByPhone(PHONE);
        assertNotNull(user);
        assertEquals(Store.text(user.get("id")), LoginUtil.getinit().getUserInfo().getUser_id());
        // is_new is 1 for an account created by this registration.
        assertEquals("1", LoginUtil.getinit().getUserInfo().getIs_new());
        assertTrue(login.isFinishing());
    }

    @Test
    public void socialSignInNeedsTheAgreementAndEndsAsCancelled() throws Exception {
        LoginActivity login = openLoginAndAgree();
        // The notice was accepted but the privacy box is still unticked, so a social tap only
        // shows the unchecked toast.
        tapSocial(login, R.id.btn_wechat);
        assertEquals(login.getString(R.string.toast_agreement_and_privacy_unchecked), lastToast());

        tap(login, R.id.check_privacy);
        tapSocial(login, R.id.btn_wechat);
        assertEquals("取消登录！", lastToast());
        // Resetting toasts keeps the QQ check from passing on the toast left by the WeChat tap.
        ShadowToast.reset();
        tapSocial(login, R.id.iv_qq);
        assertEquals("取消登录！", lastToast());

        // A cancelled sign-in leaves no user, keeps the screen open and starts nothing.
        assertNull(LoginUtil.getinit().getUserInfo());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void refusedLoginsAreShownAndKeepTheUserAGuest() throws Exception {
        backend.store().createUser(PHONE, Md5Util.md5("secret1"));
        PhoneLoginActivity phoneLogin = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) phoneLogin.findViewById(R.id.et_phone)).setText("1380000");
        phoneLogin.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确的手机号", lastToast());

        ((EditText) phoneLogin.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) phoneLogin.findViewById(R.id.et_pwd)).setText("wrong");
        phoneLogin.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "手机号或密码错误".equals(lastToast()));
        assertEquals("手机号或密码错误", lastToast());
        // After a refused login the button is enabled again for a retry.
        assertTrue(phoneLogin.findViewById(R.id.btn_login).isEnabled());

        ShortMessageActivity register = Robolectric.buildActivity(ShortMessageActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) register.findViewById(R.id.et_code)).setText("000000");
        // A code the store never sent is refused, and no account is created for that phone.
        register.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertEquals("验证码错误", lastToast());

        assertNull(LoginUtil.getinit().getUserInfo());
        assertNull(backend.store().userByPhone("13800000003"));
        assertFalse(phoneLogin.isFinishing() || register.isFinishing());
    }

    @Test
    public void privacyNoticeDeclinedClosesLoginAndItsLinksOpenTheTexts() {
        LoginActivity declined = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(declined, R.id.btn_agree_no);
        assertTrue(declined.isFinishing());

        LoginActivity login = openLoginAndAgree();
        tap(login, R.id.tv_agreement);
        RegisterAgreementActivity agreement = next(login, RegisterAgreementActivity.class);
        assertEquals(agreement.getString(R.string.register_agreement_text), ((TextView) agreement.findViewById(R.id.tv_content)).getText().toString());
        tap(login, R.id.tv_privacy);
        PrivacyActivity privacy = next(login, PrivacyActivity.class);
        assertEquals(privacy.getString(R.string.privacy_policy_text), ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString());

        // After the notice has been accepted once, a new login screen no longer has the accept
        // button.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(again.findViewById(R.id.btn_agree));
    }

    /**
     * Past the WeChat sign-in, which the stand-in always cancels: the login screen is handed the
     * account as the SDK would hand it. A new account binds a phone; then it logs in at once.
     */
    @Test
    public void bindsAPhoneToANewWeChatAccountAndLogsIn() throws Exception {
        LoginActivity login = openLoginAndAgree();
        // Calling the listener directly hands over the account as the sign-in SDK would, and the 2
        // is passed through unchanged.
        login.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, WECHAT_ACCOUNT);
        // The bind screen starts only after the backend answers, so the test waits for an intent
        // before taking it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);

        ((EditText) bind.findViewById(R.id.et_phone)).setText(PHONE);
        bind.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> backend.store().smsCode(PHONE) != null && "验证码获取成功！".equals(lastToast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText(backend.store().smsCode(PHONE));
        bind.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> LoginUtil.getinit().getUserInfo() != null);

        Map<String, Object> user = backend.store().userByPhone(PHONE);
        // Binding marks the user as WeChat-bound and stores the unionid from the account data.
        assertEquals("1", user.get("bind_weixin_id"));
        assertEquals("union1", user.get("weixin_unionid"));
        assertEquals(Store.text(user.get("id")), LoginUtil.getinit().getUserInfo().getUser_id());
        assertTrue(bind.isFinishing());

        // After logout, the same account handed in again logs in as the bound user, and the screen
        // finishes.
        LoginUtil.getinit().logout();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, WECHAT_ACCOUNT);
        waitUntil(() -> LoginUtil.getinit().getUserInfo() != null);
        assertEquals(Store.text(user.get("id")), LoginUtil.getinit().getUserInfo().getUser_id());
        assertTrue(again.isFinishing());
    }
}
