package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;

/**
 * My interview records (profile tab, 面试记录): the postings I applied for, newest first, and
 * nobody else's.
 */
@RunWith(RobolectricTestRunner.class)
public class InterviewRecordActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsMyApplicationsNewestFirst() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000031");
        backend.store().add("Interview", Reply.map("user_id", me, "nickname", "旗舰店甲", "budget", "3000",
                "bgat_name", "女装", "bgap_name", "淘宝", "working_years_name", "1年", "tow", "客服"));
        backend.store().add("Interview", Reply.map("user_id", me, "nickname", "专营店乙", "budget", "5000",
                "bgat_name", "男装", "bgap_name", "京东", "working_years_name", "2年", "tow", "运营"));
        backend.store().add("Interview", Reply.map("user_id", "someone-else", "nickname", "别人的店"));

        InterviewRecordActivity activity = Robolectric.buildActivity(InterviewRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);

        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        TextView company = list.getChildAt(0).findViewById(R.id.tv_company);
        TextView money = list.getChildAt(0).findViewById(R.id.tv_money);
        assertEquals("专营店乙", company.getText().toString());
        assertEquals("¥5000", money.getText().toString());
    }
}
