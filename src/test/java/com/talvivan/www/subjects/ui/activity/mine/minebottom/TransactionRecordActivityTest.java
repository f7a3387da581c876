/*
 * Shows that TransactionRecordActivity reads the user's TradingRecord rows and splits them into
 * paid wages and wages held in trust, marked by type "hire". It also shows that the total adds the
 * two amounts. Each test waits until the paid amount shows, then reads all three fields.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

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
 * My transactions (profile tab > financial centre): the records with the paid wages, the wages
 * held in trust for hires, and their sum.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionRecordActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsMyTransactionsWithPaidAndTrusteeshipTotals() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000032");
        // With no type, 1200.50 counts as paid, and it is shown exactly as stored, trailing zero
        // included.
        backend.store().add("TradingRecord", Reply.map("user_id", me, "name", "三月工资", "hire_sn", "H1", "amount", "1200.50"));
        backend.store().add("TradingRecord", Reply.map("user_id", me, "name", "托管工资", "hire_sn", "H2", "amount", "800", "type", "hire"));

        TransactionRecordActivity activity = Robolectric.buildActivity(TransactionRecordActivity.class).setup().get();
        TextView paid = activity.findViewById(R.id.tv_paid_wages);
        // The fields fill in asynchronously; the paid amount is the one awaited.
        MineTesting.waitUntil(() -> "1200.50".equals(paid.getText().toString()));

        assertEquals("1200.50", paid.getText().toString());
        assertEquals("800", ((TextView) activity.findViewById(R.id.tv_trusteeship)).getText().toString());
        // The total 1200.50 + 800 = 2000.5 is shown without the trailing zero.
        assertEquals("2000.5", ((TextView) activity.findViewById(R.id.tv_total_wages)).getText().toString());
    }

    @Test
    public void keepsTheCentsOfAMillionInTheTotal() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000033");
        backend.store().add("TradingRecord", Reply.map("user_id", me, "name", "年终奖", "hire_sn", "H3", "amount", "1234567.89"));
        backend.store().add("TradingRecord", Reply.map("user_id", me, "name", "托管工资", "hire_sn", "H4", "amount", "0.02", "type", "hire"));

        TransactionRecordActivity activity = Robolectric.buildActivity(TransactionRecordActivity.class).setup().get();
        TextView paid = activity.findViewById(R.id.tv_paid_wages);
        MineTesting.waitUntil(() -> "1234567.89".equals(paid.getText().toString()));

        // 1234567.89 + 0.02 must show as 1234567.91: cents kept on a seven-digit amount, neither
        // rounded away nor in exponent form.
        assertEquals("1234567.91", ((TextView) activity.findViewById(R.id.tv_total_wages)).getText().toString());
    }
}
