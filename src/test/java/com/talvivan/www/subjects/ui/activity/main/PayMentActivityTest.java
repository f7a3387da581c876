/*
 * Reaches PayMentActivity the way a user does, from the payment row of AccountSecurityActivity,
 * and checks that its phone field shows the account's phone. It requests an SMS code, then shows
 * that submit is refused with a toast for a five-digit password and for a mismatched pair, with no
 * pay password stored. Only six matching digits together with the stored code finish the activity
 * and save the MD5 of the password on the user.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.security.AccountSecurityActivity;
import com.talvivan.www.subjects.utils.Md5Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Set payment password (account security > 支付密码): SMS code to the account's phone, six digits twice. */
@RunWith(RobolectricTestRunner.class)
public class PayMentActivityTest {

    private static final String PHONE = "13800000072";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void setsThePayPasswordOnlyWithSixMatchingDigitsAndTheCode() throws Exception {
        // logIn returns the user's id, which is used at the end to read pay_password.
        String me = MineTesting.logIn(backend.store(), PHONE);
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TextView phone = security.findViewById(R.id.tv_phone);
        // Waits for the account reply to fill the phone before the payment row is tapped; the next
        // screen must show that phone.
        MineTesting.waitUntil(() -> phone.getText().length() > 0);
        MineTesting.click(security.findViewById(R.id.rl_payment));
        Intent intent = shadowOf(security).getNextStartedActivity();
        PayMentActivity payment = Robolectric.buildActivity(PayMentActivity.class, intent).setup().get();
        assertEquals(PHONE, ((TextView) payment.findViewById(R.id.et_phone)).getText().toString());

        MineTesting.click(payment.findViewById(R.id.btn_code));
        // The reply arrived (its toast shows) before the form is checked.
        MineTesting.waitUntil(() -> "验证码获取成功！".equals(MineTesting.latestToast()));
        EditText code = payment.findViewById(R.id.et_code);
        EditText pwd = payment.findViewById(R.id.et_pwd);
        EditText again = payment.findViewById(R.id.et_determine_pwd);
        // The code the store sent to this phone, so the code check passes and only the password
        // rules decide the outcome.
        code.setText(backend.store().smsCode(PHONE));
        pwd.setText("12345");
        again.setText("12345");
        MineTesting.click(payment.findViewById(R.id.btn_submit));
        // Five digits fail the six-digit rule.
        assertEquals("新密码请输入6位纯数字！", MineTesting.latestToast());
        pwd.setText("123456");
        again.setText("123457");
        MineTesting.click(payment.findViewById(R.id.btn_submit));
        assertEquals("设置密码与确认密码不相符", MineTesting.latestToast());
        // Neither refused submit reached the store, so the user still has no pay password.
        assertNull(backend.store().user(me).get("pay_password"));

        again.setText("123456");
        MineTesting.click(payment.findViewById(R.id.btn_submit));
        MineTesting.waitUntil(payment::isFinishing);
        // The store holds the MD5 of the digits, not the digits themselves.
        assertEquals(Md5Util.md5("123456"), backend.store().user(me).get("pay_password"));
    }
}
