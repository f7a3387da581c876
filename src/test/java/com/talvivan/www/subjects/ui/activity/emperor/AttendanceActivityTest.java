/*
 * Checks that a hire's sign-in is recorded once per day. A first tap on the attendance page adds
 * one Attendance row, and a page opened afterwards counts one day and selects today's calendar
 * cell. A second tap is refused and adds no row.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/** Signing in for a hire's day and seeing the month's attendance on the calendar. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    /**
     * Hires and attendance rows live in this rule's store().
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Finds today's cell by the yyyy-MM-dd date tag it carries, using the device's default time
     * zone.
     */
    private static View today(View calendar) {
        String tag = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return calendar.findViewWithTag(tag);
    }

    @Test
    public void signingInMarksTodayOnTheCalendarOnlyOnce() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000031"), "1");
        // The same intent is reused below to open a second page, which loads the attendance again
        // from the backend.
        Intent fromHire = new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class).putExtra("id", hireId);
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class, fromHire).setup().get();
        waitUntil(() -> text(activity, R.id.tv_attendance_days).equals("共出勤0天"));
        ViewGroup calendar = activity.findViewById(R.id.customCalendar);
        // Before signing in, today's cell is not selected.
        assertTrue(!today(calendar).isSelected());

        tap(activity.findViewById(R.id.btn_submit));
        waitUntil(() -> "签到成功".equals(latestToast()));
        // The sign-in wrote exactly one row for this hire.
        assertEquals(1, store.where("Attendance", "hire_id", hireId).size());

        // A new page is built because the first one is not expected to redraw its calendar after
        // the tap.
        AttendanceActivity again = Robolectric.buildActivity(AttendanceActivity.class, fromHire).setup().get();
        waitUntil(() -> text(again, R.id.tv_attendance_days).equals("共出勤1天"));
        assertTrue(today(again.findViewById(R.id.customCalendar)).isSelected());

        // A second tap on the same day is refused, and the row count stays at one.
        tap(again.findViewById(R.id.btn_submit));
        waitUntil(() -> "今天已签到".equals(latestToast()));
        assertEquals(1, store.where("Attendance", "hire_id", hireId).size());
    }
}
