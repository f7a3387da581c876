/*
 * Robolectric tests that seed tip records for a logged-in giver, open the reward list and follow a
 * row into its detail page. Each test logs in through MineTesting and adds DsRecord rows to the
 * backend rule's store. It then builds MyRewardActivity, polls until the wanted row is laid out,
 * clicks its detail button and replays the started intent into RewardDetailActivity to read its
 * text views. The row helper measures and lays out the list before every search, because a
 * RecyclerView only attaches its child rows during layout.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minetop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.mine.minetop.reward.RewardDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;

/** My reward records (profile > 打赏): the tips I gave, by kind of content; a record opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyRewardActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsMyTipsOnCasesAndOpensOne() throws Exception {
        // The returned id is the user_id the records carry, which ties them to this giver.
        String me = MineTesting.logIn(backend.store(), "13800000075");
        // What a tip on a case and one on a question leave behind for the giver.
        backend.store().add("DsRecord", Reply.map("user_id", me, "rewardType", "0", "type", "1", "aid", "c1",
                "title", "直播间布置案例", "name", "作者甲", "price", "10.00", "status", "1", "time", "1700000000"));
        // Same giver and rewardType as the first record but type "5"; the test expects the list to
        // leave this one out.
        backend.store().add("DsRecord", Reply.map("user_id", me, "rewardType", "0", "type", "5", "aid", "q1",
                "title", "一个问题", "name", "作者乙", "price", "5.00", "status", "1", "time", "1700000100"));

        MyRewardActivity rewards = Robolectric.buildActivity(MyRewardActivity.class).setup().get();
        RecyclerView list = rewards.findViewById(R.id.recyclerView);
        // The list fills from the backend after setup, so the row is polled for rather than read
        // once.
        MineTesting.waitUntil(() -> row(list, "直播间布置案例") != null);
        View row = row(list, "直播间布置案例");
        assertNull(row(list, "一个问题"));
        MineTesting.click(row.findViewById(R.id.btn_reward_detail));
        // Robolectric records the started intent instead of launching it; building the detail
        // activity from it carries over the extras the row put in.
        Intent detail = shadowOf(rewards).getNextStartedActivity();
        RewardDetailActivity page = Robolectric.buildActivity(RewardDetailActivity.class, detail).setup().get();
        // The record's price 10.00 shows with a leading minus, as money paid out.
        assertEquals("-10.00", ((TextView) page.findViewById(R.id.reward_detail_tv_money)).getText().toString());
        assertEquals("支付成功", ((TextView) page.findViewById(R.id.reward_detail_tv_state)).getText().toString());
    }

    @Test
    public void showsAnEveningTipAtItsEveningHour() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000076");
        // Parsed in the default time zone and divided by 1000 into epoch seconds, the unit the
        // record's time field uses; the assertion expects the page to print it back as the same
        // local 21:30.
        long evening = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2023-11-14 21:30").getTime() / 1000;
        backend.store().add("DsRecord", Reply.map("user_id", me, "rewardType", "0", "type", "1", "aid", "c2",
                "title", "晚间的案例", "name", "作者丙", "price", "8.00", "status", "1", "time", String.valueOf(evening)));

        MyRewardActivity rewards = Robolectric.buildActivity(MyRewardActivity.class).setup().get();
        RecyclerView list = rewards.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> row(list, "晚间的案例") != null);
        MineTesting.click(row(list, "晚间的案例").findViewById(R.id.btn_reward_detail));
        RewardDetailActivity page = Robolectric.buildActivity(RewardDetailActivity.class,
                shadowOf(rewards).getNextStartedActivity()).setup().get();
        TextView time = page.findViewById(R.id.reward_detail_tv_time);
        // The time text is filled after setup, so the check waits for it to be non-empty.
        MineTesting.waitUntil(() -> time.getText().length() > 0);

        assertEquals("2023-11-14 21:30", time.getText().toString());
    }

    /** The shown row whose title is the text (laid out first, as the screen would). */
    private static View row(RecyclerView list, String title) {
        // An exact 1080×1920 size gives the list a screen-sized area; without this pass it would
        // have no child rows to scan.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // Rows without a tv_name view are skipped rather than failing the search.
            if (name != null && title.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Null means no laid-out row carries the title, which is the expected result for the type
        // 5 record.
        return null;
    }
}
