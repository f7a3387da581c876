/*
 * Checks two pay screens through Robolectric against the test backend store. One is the hire's pay
 * page, opened with extra "id"; the other is the wage sheet, which takes the hire id in extra
 * "data". Hire rows are seeded with extra key and value pairs passed to hire, and HireBill and
 * Leave rows are added beside them. Each asserted figure can therefore be traced back to a seeded
 * value.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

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

/** A hire's pay: what was paid and what is held in trust with its bill lines, and the wage sheet. */
@RunWith(RobolectricTestRunner.class)
public class PaySalaryActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void paidAndTrustAmountsAndTheBillLinesAreShown() throws Exception {
        Store store = backend.store();
        // The trailing pairs set paid_wages and trusteeship_wages on the seeded hire row.
        String hireId = hire(store, logIn(store, "13800000051"), "1", "paid_wages", "1000.00", "trusteeship_wages", "2000.00");
        store.add("HireBill", Map.of("hire_id", hireId, "type_name", "工资发放", "price", "-1000.00",
                "change_time", String.valueOf(System.currentTimeMillis() / 1000)));
        PaySalaryActivity activity = Robolectric.buildActivity(PaySalaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaySalaryActivity.class).putExtra("id", hireId)).setup().get();
        waitUntil(() -> !text(activity, R.id.tv_paid_wages).isEmpty());

        // The total is paid plus held in trust, 1000.00 + 2000.00, and shows as 3000.0, while the
        // two parts keep their stored text with two decimals.
        assertEquals("3000.0", text(activity, R.id.tv_total_wages));
        assertEquals("1000.00", text(activity, R.id.tv_paid_wages));
        assertEquals("2000.00", text(activity, R.id.tv_trusteeship));
        RecyclerView bills = activity.findViewById(R.id.recyclerView);
        // The one HireBill row is the first list row, and its price keeps its minus sign.
        assertEquals("工资发放", text(row(bills, 0), R.id.tv_info));
        assertEquals("-1000.00", text(row(bills, 0), R.id.tv_money));
    }

    @Test
    public void theWageSheetCountsWorkedDaysWithoutLeave() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000052");
        String hireId = hire(store, me, "1", "hire_price", "3000");
        // hire stores project_start_time, so reading it back places the leave relative to the
        // start.
        long start = Long.parseLong(Store.text(store.find("Hire", hireId).get("project_start_time")));
        // The leave, stored with status 1, runs from one day after the start to three days after
        // it. That is 2 × 86400 seconds, which the sheet shows as 2 days.
        store.add("Leave", Map.of("hire_id", hireId, "user_id", me, "start_time", String.valueOf(start + 86400),
                "end_time", String.valueOf(start + 3 * 86400), "status", 1, "reason_type", "1", "reason", "回家"));
        SalaryDetailsActivity activity = Robolectric.buildActivity(SalaryDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SalaryDetailsActivity.class).putExtra("data", hireId)).setup().get();
        waitUntil(() -> !text(activity, R.id.tv_days_of_work).isEmpty());

        // Of the 20 days together, 2 of leave are taken off to give 18 worked days. 18 × 100.00
        // per day gives the 1800.00 total.
        assertEquals("20天", text(activity, R.id.tv_days_of_cooperation));
        assertEquals("2天", text(activity, R.id.tv_days_of_leave));
        assertEquals("18天", text(activity, R.id.tv_days_of_work));
        assertEquals("100.00元", text(activity, R.id.tv_day_salary));
        assertEquals("1800.00元", text(activity, R.id.tv_total_wages));
    }

    @Test
    public void theTotalOfLargeAmountsKeepsItsCents() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000053"), "1", "paid_wages", "123456.78", "trusteeship_wages", "200000.01");
        PaySalaryActivity activity = Robolectric.buildActivity(PaySalaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaySalaryActivity.class).putExtra("id", hireId)).setup().get();
        waitUntil(() -> !text(activity, R.id.tv_paid_wages).isEmpty());

        // 123456.78 + 200000.01 = 323456.79. The assertion requires the cents to come through the
        // sum exactly at this size.
        assertEquals("323456.79", text(activity, R.id.tv_total_wages));
    }
}
