/*
 * Robolectric test of the work-points screen. Two Integral rows are seeded for the user, and the
 * screen sums them into its total and lists each line. Tapping a line starts the details screen,
 * which the test builds from the recorded intent and waits on until the hire number shows.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** Work points (wallet > 战绩): the total and the log of points; a line opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkpointActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsThePointsAndOpensALine() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000061");
        // The first line carries the hire fields that the details screen shows; the second only
        // adds a deduction.
        backend.store().add("Integral", Reply.map("user_id", me, "hire_sn", "H100", "integral", "12.5", "time", "1700000000",
                "hire_price", "3000", "left_price", "0", "source", "雇佣完成"));
        backend.store().add("Integral", Reply.map("user_id", me, "hire_sn", "H101", "integral", "-2.5", "time", "1700000100"));

        MyWorkpointActivity list = Robolectric.buildActivity(MyWorkpointActivity.class).setup().get();
        TextView score = list.findViewById(R.id.activity_my_workpoint_score);
        // The total is 12.5 + (-2.5) = 10, shown with two decimals as "10.00".
        MineTesting.waitUntil(() -> "10.00".equals(score.getText().toString()));
        RecyclerView lines = list.findViewById(R.id.activity_my_workpoint_recycler);
        // Robolectric gives the list no real layout pass, so it is measured and laid out by hand
        // at 1080x1920 to make it bind its view holders.
        lines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 1080, 1920);
        // Position 1 holds the earlier line (time 1700000000), so the list runs newest first.
        View oldest = lines.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("10.00", score.getText().toString());
        // Positive points get a plus sign and two decimals, so 12.5 becomes "+12.50".
        assertEquals("+12.50", ((TextView) oldest.findViewById(R.id.item_my_workpoint_integral)).getText().toString());

        MineTesting.click(oldest);
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The details screen is built from the intent the tap started, so it gets whatever extras
        // the list put on it.
        MyWorkpointDetailsActivity details = Robolectric.buildActivity(MyWorkpointDetailsActivity.class, detail).setup().get();
        TextView sn = details.findViewById(R.id.activity_my_workpoint_details_hire_sn);
        MineTesting.waitUntil(() -> "H100".equals(sn.getText().toString()));
        assertEquals("H100", sn.getText().toString());
    }
}
