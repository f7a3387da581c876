/*
 * Robolectric test of the wallet screen against the per-test backend store. The account's balances
 * are written to its User row and the activity loads them asynchronously. Taps on the reward and
 * silver entries are checked through the intents Robolectric records, without opening those
 * screens.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.MineUserInfoData;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.SilverExchangeActivity;
import com.talvivan.www.subjects.ui.activity.mine.minetop.reward.RewardBalanceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;

/** Wallet overview (profile > 钱包): balance, silver and tips from the account; the tips open the reward balance. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheBalancesAndOpensTheirScreens() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000071");
        // The store keeps these values as strings, and the screen shows them as given, so "120.50"
        // stays "120.50".
        backend.store().update("User", me, Reply.map("user_money", "120.50", "pay_points", "300", "reward_money", "8.80"));

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView reward = wallet.findViewById(R.id.tv_reward);
        // Money and silver are read right after the reward text arrives, which relies on them
        // filling with it.
        MineTesting.waitUntil(() -> "8.80".equals(reward.getText().toString()));
        assertEquals("120.50", ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("300", ((TextView) wallet.findViewById(R.id.tv_silver)).getText().toString());

        MineTesting.click(wallet.findViewById(R.id.ll_reward));
        // getNextStartedActivity pops the intent of the tapped entry, so the later call sees only
        // the silver one.
        Intent balance = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RewardBalanceActivity.class.getName(), balance.getComponent().getClassName());
        // The reward screen receives the loaded account as the serializable extra "data2", so its
        // balance matches the wallet's.
        assertEquals("8.80", ((MineUserInfoData) balance.getSerializableExtra("data2")).getUserinfo().getReward_money());
        MineTesting.click(wallet.findViewById(R.id.ll_silver));
        assertEquals(SilverExchangeActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
