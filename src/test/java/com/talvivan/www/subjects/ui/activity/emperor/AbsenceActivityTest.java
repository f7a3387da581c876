/*
 * Checks that a hire's absence page counts and lists only the leaves of the current month. Two
 * leaves with status 1 are seeded: one starting now and lasting an hour, the other about 400 days
 * back. The page, opened with the hire id under "id", must count one day and list only the first.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/** The absences of this month: the leaves that fall in it, not those of another month. */
@RunWith(RobolectricTestRunner.class)
public class AbsenceActivityTest {

    /**
     * Leaves are seeded into, and read back from, this rule's store().
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theMonthShowsItsLeavesOnly() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000041");
        String hireId = hire(store, me, "1");
        // Seconds since the epoch, the unit the leave's start_time and end_time are stored in, as
        // strings.
        long now = System.currentTimeMillis() / 1000;
        store.add("Leave", Map.of("hire_id", hireId, "user_id", me, "reason", "感冒", "reason_type", "2",
                "start_time", String.valueOf(now), "end_time", String.valueOf(now + 3600), "status", 1));
        // 400 days is more than a year back, so this leave can never fall in the current month.
        store.add("Leave", Map.of("hire_id", hireId, "user_id", me, "reason", "去年的假", "reason_type", "1",
                "start_time", String.valueOf(now - 400 * 86400L), "end_time", String.valueOf(now - 399 * 86400L), "status", 1));
        AbsenceActivity activity = Robolectric.buildActivity(AbsenceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AbsenceActivity.class).putExtra("id", hireId)).setup().get();
        // The count comes from the backend reply, so the test waits for "共缺勤1天" before checking
        // the list.
        waitUntil(() -> text(activity, R.id.tv_attendance_days).equals("共缺勤1天"));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out the list makes it bind its rows, so the row's tv_info can be
        // found below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("感冒", text(activity, R.id.tv_info));
        // With one leave listed, the empty image is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_nothing).getVisibility());
    }
}
