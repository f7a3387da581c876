/*
 * Robolectric tests of the reward withdrawal flow, run against the per-test store. account seeds a
 * user with 50.00 in tips and a hashed payment password. open walks the wallet, reward balance and
 * withdrawal screens by replaying each started intent. withdraw fills in the amount, confirms the
 * fee dialog and types into the separate password screen, then hands that screen's result back by
 * hand. The tests check the success panel, the toast for each refusal, and the DsWithdraw rows and
 * balance left in the store.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.main.InputPayPwdActivity;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.mine.minetop.MyWalletActivity;
import com.talvivan.www.subjects.utils.Md5Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Reply;
import standin.backend.Store;

/**
 * Withdraw the reward balance (wallet > 打赏余额 > 提现): an amount of at least 5 goes to WeChat
 * once the payment password is given; it needs WeChat bound and the right password.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardWithdrawaActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void withdrawsTheRewardBalanceAfterThePaymentPassword() throws Exception {
        String me = account("13800000051", "1");
        RewardWithdrawaActivity activity = open();
        // The bind-WeChat prompt hides once the loaded account shows WeChat as bound, so this also
        // waits for the account to load.
        MineTesting.waitUntil(() -> activity.findViewById(R.id.reward_bind_wx).getVisibility() == View.GONE);

        withdraw(activity, "20", "123456");
        MineTesting.waitUntil(() -> activity.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_success).getVisibility());
        // The 20 that was typed is stored with two decimals as "20.00", with the state 审核中.
        assertEquals("20.00", Store.text(backend.store().where("DsWithdraw", "user_id", me).get(0).get("money")));
        assertEquals("审核中", Store.text(backend.store().where("DsWithdraw", "user_id", me).get(0).get("status")));
        // The balance drops by the amount withdrawn: 50.00 - 20 = 30.00.
        assertEquals("30.00", Store.text(backend.store().user(me).get("reward_money")));
    }

    @Test
    public void refusesWithoutWeChatBelowFiveAndWithAWrongPassword() throws Exception {
        String me = account("13800000052", "0");
        RewardWithdrawaActivity activity = open();
        MineTesting.waitUntil(() -> MineTesting.loaded(activity));
        ((EditText) activity.findViewById(R.id.et_reward)).setText("20");
        MineTesting.click(activity.findViewById(R.id.btn_reward_withdrawal));
        // An account without WeChat bound is refused on the tap itself, before the fee dialog.
        assertEquals("请先绑定微信", MineTesting.latestToast());

        backend.store().update(Store.USERS, me, Reply.map("bind_weixin_id", "1"));
        // A fresh screen is opened so that the new binding is loaded with the account.
        RewardWithdrawaActivity bound = open();
        MineTesting.waitUntil(() -> bound.findViewById(R.id.reward_bind_wx).getVisibility() == View.GONE);
        ((EditText) bound.findViewById(R.id.et_reward)).setText("4");
        MineTesting.click(bound.findViewById(R.id.btn_reward_withdrawal));
        // 4 is below the minimum of 5, so it is refused with a toast.
        assertEquals("提现金额不能小于5元", MineTesting.latestToast());

        withdraw(bound, "20", "654321");
        MineTesting.waitUntil(() -> "支付密码错误".equals(MineTesting.latestToast()));
        assertEquals("支付密码错误", MineTesting.latestToast());
        // A wrong password leaves no application behind, and the balance stays at 50.00.
        assertEquals(0, backend.store().where("DsWithdraw", "user_id", me).size());
        assertEquals("50.00", Store.text(backend.store().user(me).get("reward_money")));
    }

    @Test
    public void theWithdrawalRecordsAreAskedForWithoutARefusal() throws Exception {
        account("13800000053", "1");
        RewardWithdrawaActivity activity = open();
        MineTesting.waitUntil(() -> activity.findViewById(R.id.reward_bind_wx).getVisibility() == View.GONE);

        // The presenter's records request is called directly; the test only needs its reply to
        // raise no toast.
        activity.getPresenter().withdrawalRecord();
        MineTesting.waitUntil(() -> MineTesting.loaded(activity));
        assertNull(MineTesting.latestToast());
    }

    /** A user with 50 in tips and payment password 123456; WeChat bound when bound is "1". */
    private String account(String phone, String bound) {
        String me = MineTesting.logIn(backend.store(), phone);
        // The store holds the Md5Util hash of "123456", while withdraw types the plain password.
        backend.store().update(Store.USERS, me, Reply.map("reward_money", "50.00", "pay_password", Md5Util.md5("123456"),
                "bind_weixin_id", bound));
        return me;
    }

    /** The screen as the user opens it: wallet > 打赏余额 (with the wallet's Center.Index) > 提现. */
    private static RewardWithdrawaActivity open() throws InterruptedException {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Waiting for 50.00 makes sure the wallet has loaded the account before its reward entry
        // is tapped, since the tap passes that account on.
        MineTesting.waitUntil(() -> "50.00".equals(((TextView) wallet.findViewById(R.id.tv_reward)).getText().toString()));
        MineTesting.click(wallet.findViewById(R.id.ll_reward));
        // Each screen is built from the intent its predecessor started, so extras follow the same
        // path a user's taps would give them.
        RewardBalanceActivity balance = Robolectric.buildActivity(RewardBalanceActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        MineTesting.click(balance.findViewById(R.id.ac_reward_withdrawal));
        return Robolectric.buildActivity(RewardWithdrawaActivity.class, shadowOf(balance).getNextStartedActivity()).setup().get();
    }

    /** Types the amount, confirms the fee notice and gives the password on the password screen. */
    private static void withdraw(RewardWithdrawaActivity activity, String money, String password) {
        ((EditText) activity.findViewById(R.id.et_reward)).setText(money);
        MineTesting.click(activity.findViewById(R.id.btn_reward_withdrawal));
        // The fee notice is the latest dialog, and its positive button leads on to the password
        // screen.
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // The password screen is started for a result, so its intent comes from the for-result
        // queue.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<InputPayPwdActivity> pay = Robolectric.buildActivity(InputPayPwdActivity.class, asked).setup();
        ((EditText) pay.get().findViewById(R.id.et_pwd)).setText(password);
        MineTesting.click(pay.get().findViewById(R.id.btn_submit));
        // Robolectric does not pass results between activities built separately, so the password
        // screen's result code and intent are delivered to the withdrawal screen by hand.
        shadowOf(activity).receiveResult(asked, shadowOf(pay.get()).getResultCode(), shadowOf(pay.get()).getResultIntent());
    }
}
