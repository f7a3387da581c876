/*
 * Tests tipping against the backend store. The first test seeds a question's author and a
 * logged-in tipper who has a 50.00 balance and a pay password. It checks submit with no amount and
 * then with an amount above the balance. It then takes the 10 button through InputPayPwdActivity,
 * whose result is delivered to the reward page by hand, and checks the balances and the single
 * Reward record. The second test answers the password request directly with pay: first with no
 * password stored, which leads to PayMentActivity, then with a wrong one, and no money moves. The
 * third seeds tips on a case and checks both tabs of the ranking. The sleeps space taps past the
 * page's double-tap guard.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.utils.Md5Util;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Reply;

/** Tip a content author (打赏) from the balance: an amount, the pay password, the success page; its tip ranking (打赏榜). */
@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void tipsTheAuthorOfAQuestionFromTheBalance() throws Exception {
        // The author's nickname, set below, is what tv_name must show.
        Map<String, Object> author = backend.store().createUser("13800000073", "secret");
        String authorId = String.valueOf(author.get("id"));
        backend.store().update("User", authorId, Reply.map("nickname", "答主"));
        Map<String, Object> question = backend.store().add("Question", Reply.map("user_id", authorId, "title", "怎么开店"));
        String me = MineTesting.logIn(backend.store(), "13800000074");
        // The balance and the MD5 of 123456 are written straight onto the user record; the
        // password later entered on the password screen must match that hash.
        backend.store().update("User", me, Reply.map("user_money", "50.00", "pay_password", Md5Util.md5("123456")));

        // As the question's page opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class);
        intent.putExtra("position", String.valueOf(question.get("id")));
        // Type 3 goes with a question id under "position"; the ranking test uses type 1 for a
        // case.
        intent.putExtra("type", "3");
        ActivityController<RewardActivity> controller = Robolectric.buildActivity(RewardActivity.class, intent).setup();
        RewardActivity reward = controller.get();
        TextView balance = reward.findViewById(R.id.tv_account_balance);
        // The balance appears as a two-decimal string once the account reply has been applied.
        MineTesting.waitUntil(() -> "50.00".equals(balance.getText().toString()));
        assertEquals("答主", ((TextView) reward.findViewById(R.id.tv_name)).getText().toString());

        Thread.sleep(550); // past the double-tap guard of an earlier tap
        MineTesting.click(reward.findViewById(R.id.btn_reward));
        assertEquals("请选择或输入打赏金额", MineTesting.latestToast());
        // Each later tap needs the same gap after the tap before it.
        Thread.sleep(550);
        ((EditText) reward.findViewById(R.id.tv_custom_money)).setText("60");
        // 60 is above the 50.00 balance, so the balance check refuses before any password is asked
        // for.
        MineTesting.click(reward.findViewById(R.id.btn_reward));
        assertEquals("余额不足，请选择其他支付方式", MineTesting.latestToast());
        Thread.sleep(550);
        MineTesting.click(reward.findViewById(R.id.tv_money_10));
        // The preset amount of 10 passes both checks, so submit goes on to the password step.
        MineTesting.click(reward.findViewById(R.id.btn_reward));

        // The password screen is started for a result, so its intent comes from the for-result
        // record.
        Intent askPassword = shadowOf(reward).getNextStartedActivityForResult().intent;
        InputPayPwdActivity password = Robolectric.buildActivity(InputPayPwdActivity.class, askPassword).setup().get();
        // The amount is carried over and shown as ¥10.
        assertEquals("¥10", ((TextView) password.findViewById(R.id.tv_money)).getText().toString());
        ((EditText) password.findViewById(R.id.et_pwd)).setText("123456");
        MineTesting.click(password.findViewById(R.id.btn_submit));
        // Robolectric does not carry a finished activity's result back by itself, so receiveResult
        // hands the password screen's code and intent to the reward page.
        shadowOf(reward).receiveResult(askPassword, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());

        MineTesting.waitUntil(reward::isFinishing);
        assertTrue(reward.isFinishing());
        Intent success = shadowOf(reward).getNextStartedActivity();
        assertEquals(RewardSuccessActivity.class.getName(), success.getComponent().getClassName());
        // 50.00 minus the 10 tip leaves 40.00, and the author's reward_money reads 10.00.
        assertEquals("40.00", backend.store().user(me).get("user_money"));
        assertEquals("10.00", backend.store().user(authorId).get("reward_money"));
        assertEquals(1, backend.store().where("Reward", "user_id", me).size());
        // Takes the activity through pause, stop and destroy at the end of the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aRefusedBalancePaymentLeadsToSettingThePayPassword() throws Exception {
        String authorId = String.valueOf(backend.store().createUser("13800000093", "secret").get("id"));
        Map<String, Object> question = backend.store().add("Question", Reply.map("user_id", authorId, "title", "怎么涨粉"));
        String me = MineTesting.logIn(backend.store(), "13800000094");
        // Only the balance is set, so this user has no pay password yet.
        backend.store().update("User", me, Reply.map("user_money", "50.00"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class);
        intent.putExtra("position", String.valueOf(question.get("id")));
        intent.putExtra("type", "3");
        ActivityController<RewardActivity> controller = Robolectric.buildActivity(RewardActivity.class, intent).setup();
        RewardActivity reward = controller.get();
        TextView balance = reward.findViewById(R.id.tv_account_balance);
        MineTesting.waitUntil(() -> "50.00".equals(balance.getText().toString()));

        // No pay password yet: the refusal offers to set one.
        pay(reward, "123456");
        MineTesting.waitUntil(() -> "没有设置支付密码".equals(MineTesting.latestToast()));
        // Confirming the dialog shown with the refusal starts PayMentActivity.
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertEquals(PayMentActivity.class.getName(), shadowOf(reward).getNextStartedActivity().getComponent().getClassName());

        backend.store().update("User", me, Reply.map("pay_password", Md5Util.md5("123456")));
        // The stored hash is that of 123456 and 654321 hashes differently, so the payment is
        // refused as wrong.
        pay(reward, "654321");
        MineTesting.waitUntil(() -> "支付密码错误".equals(MineTesting.latestToast()));
        assertEquals("支付密码错误", MineTesting.latestToast());
        assertEquals("50.00", backend.store().user(me).get("user_money"));
        // Neither refused payment wrote a Reward or changed the balance.
        assertEquals(0, backend.store().list("Reward").size());
        controller.pause().stop().destroy();
    }

    @Test
    public void theTipRankingOfACaseShowsItsTippers() throws Exception {
        String authorId = String.valueOf(backend.store().createUser("13800000075", "secret").get("id"));
        // The case is published (status 1), and its id is the aid that every Reward below points
        // to.
        String caseId = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", authorId, "title", "首页改版", "status", "1")).get("id"));
        String other = String.valueOf(backend.store().createUser("13800000076", "secret").get("id"));
        backend.store().update("User", other, Reply.map("nickname", "小李"));
        String me = MineTesting.logIn(backend.store(), "13800000077");
        backend.store().update("User", me, Reply.map("nickname", "小王"));
        // Two earlier tippers give 30.00 and 10.00. With 20.00 from other and 5.00 from me there
        // are four tips, which rank by amount as 小张 30, 小李 20, 小赵 10, 小王 5.
        for (String[] earlier : new String[][] {{"13800000078", "小张", "30.00"}, {"13800000079", "小赵", "10.00"}}) {
            String tipper = String.valueOf(backend.store().createUser(earlier[0], "secret").get("id"));
            backend.store().update("User", tipper, Reply.map("nickname", earlier[1]));
            backend.store().add("Reward", Reply.map("aid", caseId, "type", "1", "user_id", tipper, "price", earlier[2]));
        }
        backend.store().add("Reward", Reply.map("aid", caseId, "type", "1", "user_id", other, "price", "20.00"));
        // Added last, this is the newest tip and also the smallest.
        backend.store().add("Reward", Reply.map("aid", caseId, "type", "1", "user_id", me, "price", "5.00"));

        // The success page as a tip on the case leaves it; its 打赏榜 opens the ranking.
        Intent done = new Intent(RuntimeEnvironment.getApplication(), RewardSuccessActivity.class)
                .putExtra("isOk", true).putExtra("data", caseId).putExtra("type", "1");
        // The extras name the case (data) with type 1, the way a tip on a case leaves its success
        // page.
        RewardSuccessActivity success = Robolectric.buildActivity(RewardSuccessActivity.class, done).setup().get();
        MineTesting.click(success.findViewById(R.id.btn_reward_list));
        RewardListActivity ranking = Robolectric.buildActivity(RewardListActivity.class, shadowOf(success).getNextStartedActivity()).setup().get();
        ViewPager pages = ranking.findViewById(R.id.viewpager);
        // The pager's current page is the first tab, and its fragment's view holds the list.
        RecyclerView rows = ((FragmentPagerItemAdapter) pages.getAdapter()).getPage(pages.getCurrentItem()).getView().findViewById(R.id.recyclerView);

        // The rows as the screen lays them out: each one inside the list.
        MineTesting.waitUntil(() -> shownRow(rows, "小王") != null && shownRow(rows, "小李") != null);
        assertTrue(shownRow(rows, "小王") != null && shownRow(rows, "小李") != null);
        // The first tab is the real-time list: the newest tip first, whatever its amount.
        assertEquals("小王", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // The ranking tab: the podium holds the first three, its list goes on with the fourth.
        MineTesting.click(((SmartTabLayout) ranking.findViewById(R.id.layout_smartTab)).getTabAt(1));
        // Page 1 is the ranking tab's fragment, whose list fills after the tab click.
        RecyclerView rest = ((FragmentPagerItemAdapter) pages.getAdapter()).getPage(1).getView().findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> shownRow(rest, "小王") != null);
        // With amounts 30, 20, 10 and 5, the podium takes 小张, 小李 and 小赵, so 小王 starts the list and
        // is numbered 4.
        assertEquals("4", ((TextView) shownRow(rest, "小王").findViewById(R.id.tv_num)).getText().toString());
    }

    /** The row of the list, as laid out by its screen and inside the list's bounds, whose name reads the text, or null. */
    private static View shownRow(RecyclerView list, String name) {
        // Only attached children are checked, so a row not yet laid out counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The bottom check drops rows laid out below the list's visible height.
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString()) && row.getBottom() <= list.getHeight()) {
                return row;
            }
        }
        return null;
    }

    /** Tips 5 from the balance with the given pay password, as the password screen answers. */
    private static void pay(RewardActivity reward, String password) throws InterruptedException {
        // Waits past the double-tap guard left by any earlier tap.
        Thread.sleep(550);
        MineTesting.click(reward.findViewById(R.id.tv_money_5));
        MineTesting.click(reward.findViewById(R.id.btn_reward));
        // The password screen itself is never built; its expected answer is delivered directly.
        Intent askPassword = shadowOf(reward).getNextStartedActivityForResult().intent;
        Intent answer = new Intent();
        answer.putExtra("info", Md5Util.md5(password));
        // Result code 1, with "info" holding the MD5 of the password, is what the reward page
        // receives as the password screen's reply.
        shadowOf(reward).receiveResult(askPassword, 1, answer);
    }
}
