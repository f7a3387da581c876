package com.talvivan.www.subjects.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.MineUserInfoData;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.utils.Md5Util;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Store;

/**
 * Setting the payment password (account security, or the prompt of a balance payment): an SMS code
 * to the account's phone, the password twice, and the backend keeps it as the app sends it; the
 * password screen of a payment hands the same form back.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMentActivityTest {

    private static final String PHONE = "13800000021";

    @Rule
    public BackendRule backend = new BackendRule();

    private String userId;

    @Before
    public void logIn() {
        userId = MineTesting.logIn(backend.store(), PHONE);
        // What the profile tab keeps of Center.Index, which this screen reads the phone from.
        MineUserInfoData.savaUserInfo(RuntimeEnvironment.getApplication(),
                "{\"userinfo\":{\"user_id\":\"" + userId + "\",\"mobile\":\"" + PHONE + "\"}}");
    }

    private PayMentActivity open() {
        return Robolectric.buildActivity(PayMentActivity.class).setup().get();
    }

    private void fill(PayMentActivity activity, String code, String pwd, String again) {
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.et_determine_pwd)).setText(again);
    }

    @Test
    public void setsThePaymentPasswordWithTheSmsCode() throws Exception {
        PayMentActivity activity = open();
        MineTesting.click(activity.findViewById(R.id.btn_code));
        MineTesting.waitUntil(() -> backend.store().smsCode(PHONE) != null);

        fill(activity, backend.store().smsCode(PHONE), "135790", "135790");
        MineTesting.click(activity.findViewById(R.id.btn_submit));
        MineTesting.waitUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Md5Util.md5("135790"), Store.text(backend.store().user(userId).get("pay_password")));
    }

    @Test
    public void refusesAMismatchOrAWrongCodeAndKeepsNoPassword() throws Exception {
        PayMentActivity activity = open();
        fill(activity, "0000", "135790", "135791");
        MineTesting.click(activity.findViewById(R.id.btn_submit));
        assertEquals("设置密码与确认密码不相符", MineTesting.latestToast());

        fill(activity, "0000", "1357", "1357");
        MineTesting.click(activity.findViewById(R.id.btn_submit));
        assertEquals("新密码请输入6位纯数字！", MineTesting.latestToast());

        backend.store().sendSmsCode(PHONE);
        fill(activity, "wrong", "135790", "135790");
        MineTesting.click(activity.findViewById(R.id.btn_submit));
        MineTesting.waitUntil(() -> "验证码错误".equals(MineTesting.latestToast()));

        assertEquals("验证码错误", MineTesting.latestToast());
        assertTrue(activity.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("", Store.text(backend.store().user(userId).get("pay_password")));
    }

    @Test
    public void paymentPasswordScreenHandsBackThePasswordOrNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputPayPwdActivity.class)
                .putExtra("data", "10").putExtra("data2", "打赏提现");
        InputPayPwdActivity activity = Robolectric.buildActivity(InputPayPwdActivity.class, intent).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);

        ((EditText) activity.findViewById(R.id.et_pwd)).setText("1357");
        MineTesting.click(activity.findViewById(R.id.btn_submit));
        assertEquals("请输入6位支付密码", MineTesting.latestToast());
        assertTrue(!activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_pwd)).setText("135790");
        MineTesting.click(activity.findViewById(R.id.btn_submit));
        assertEquals(1, shadow.getResultCode());
        assertEquals(Md5Util.md5("135790"), shadow.getResultIntent().getStringExtra("info"));

        InputPayPwdActivity back = Robolectric.buildActivity(InputPayPwdActivity.class, intent).setup().get();
        MineTesting.click(back.findViewById(R.id.tb_IvReturn));
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(back).getResultCode());
        assertNull(Shadows.shadowOf(back).getResultIntent().getStringExtra("info"));
    }
}
