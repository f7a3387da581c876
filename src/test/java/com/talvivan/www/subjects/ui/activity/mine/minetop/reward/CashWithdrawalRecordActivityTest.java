/*
 * Robolectric test of the reward withdrawal records. Three applications in different states are
 * seeded, and the records screen is reached from the reward balance screen by replaying the intent
 * that its tap started. The summary fields are compared once the list holds all three rows.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;
import standin.backend.Store;

/** The reward withdrawals (打赏余额 > 提现记录): the amount applied for and the applications by state. */
@RunWith(RobolectricTestRunner.class)
public class CashWithdrawalRecordActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theAmountAppliedForSumsEveryApplication() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000053");
        application(me, "20.00", "已到账");
        application(me, "15.00", "未通过");
        application(me, "10.00", "审核中");
        // The records screen is opened the way a user reaches it, so it gets whatever extras the
        // balance screen passes.
        RewardBalanceActivity balance = Robolectric.buildActivity(RewardBalanceActivity.class).setup().get();
        MineTesting.click(balance.findViewById(R.id.ac_reward_record));
        CashWithdrawalRecordActivity records = Robolectric.buildActivity(CashWithdrawalRecordActivity.class,
                shadowOf(balance).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);

        // The total adds up every application in any state: 20 + 15 + 10 = 45.00.
        assertEquals("45.00", text(records, R.id.tv_total));
        // There is one application in each state, so each counter reads 1.
        assertEquals("1", text(records, R.id.tv_inaudit));
        assertEquals("1", text(records, R.id.tv_passed));
        assertEquals("1", text(records, R.id.tv_unpass));
    }

    /** An application as Center.DsWithdraw leaves it, in the given state. */
    private void application(String userId, String money, String status) {
        // The rows share the fee, time, empty remark and empty image list, so only the amount and
        // the state differ between them.
        backend.store().add("DsWithdraw", Reply.map("user_id", userId, "money", money, "service_charge", "0.10",
                "actual_amount", money, "status", status, "update_time", "1714528800", "remark", "",
                "aliyunurl", new ArrayList<>()));
    }

    /**
     * Reads the current text of a TextView on the records screen.
     */
    private static String text(CashWithdrawalRecordActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
