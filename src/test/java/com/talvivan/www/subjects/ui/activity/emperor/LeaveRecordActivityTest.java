/*
 * Walks the leave flow through Robolectric against the test backend store: the leave list opened
 * with a hire id, the form that list starts, the month filter, and the detail screen of one leave.
 * Each following screen is built from the intent the previous one started, taken with
 * shadowOf(...).getNextStartedActivity(), so the extras handed between screens are exercised as
 * sent. Pickers are answered by pick, which accepts the picker's default choice. Results are
 * checked both on screen and in the store's Leave rows, whose times are Unix seconds.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/** Asking for leave: the leave list of a hire (as the hire page opens it), the form, one leave. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRecordActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** Picks the picker's first choice (its default date or option) with its submit button. */
    private static void pick(Activity activity, int row) throws InterruptedException {
        // The picker's positive button is looked up in the activity's own window decor view, so
        // the picker must sit inside that window for the lookup to find it.
        tap(activity.findViewById(row));
        tap(activity.getWindow().getDecorView().findViewById(android.R.id.button1));
    }

    @Test
    public void leaveAskedForFromTheListIsStoredAndShownInTheList() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000021"), "1");
        Intent fromHire = new Intent(RuntimeEnvironment.getApplication(), LeaveRecordActivity.class).putExtra("id", hireId);
        LeaveRecordActivity list = Robolectric.buildActivity(LeaveRecordActivity.class, fromHire).setup().get();
        waitUntil(() -> list.findViewById(R.id.recyclerView).getBackground() != null); // the reply's empty picture
        // An empty reply must not raise any toast; no records is a normal state.
        assertNull("no records is no fault", latestToast());

        tap(list.findViewById(R.id.btn_submit));
        // The submit button on the list starts the form rather than saving anything. The form is
        // then built from that exact intent, so it receives whatever hire id the list passes on.
        Intent toForm = shadowOf(list).getNextStartedActivity();
        assertEquals(ApplyLeaveActivity.class.getName(), toForm.getComponent().getClassName());
        ApplyLeaveActivity form = Robolectric.buildActivity(ApplyLeaveActivity.class, toForm).setup().get();
        pick(form, R.id.rl_begin_time);
        pick(form, R.id.rl_end_time);
        // The reason picker's default shows as 事假, and the check after saving expects it stored as
        // reason_type "1".
        pick(form, R.id.rl_leave_reason);
        assertEquals("事假", text(form, R.id.tv_leave_reason));
        ((EditText) form.findViewById(R.id.et_cause)).setText("家里有事");
        tap(form.findViewById(R.id.btn_submit));
        // Waiting for the form to finish gives the save time to reach the store before the Leave
        // rows are read.
        waitUntil(form::isFinishing);

        List<Map<String, Object>> leaves = store.where("Leave", "hire_id", hireId);
        assertEquals(1, leaves.size());
        assertEquals("家里有事", leaves.get(0).get("reason"));
        assertEquals("1", Store.text(leaves.get(0).get("reason_type")));

        // A second list built from the same intent loads again from the store. The empty picture
        // is hidden once the new leave is listed.
        LeaveRecordActivity again = Robolectric.buildActivity(LeaveRecordActivity.class, fromHire).setup().get();
        waitUntil(() -> again.findViewById(R.id.iv_nothing).getVisibility() == View.GONE);
        assertEquals(View.GONE, again.findViewById(R.id.iv_nothing).getVisibility());
    }

    @Test
    public void aPickedMonthShowsOnlyTheLeavesOfThatMonth() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000025");
        String hireId = hire(store, me, "1");
        // Unix seconds, the unit the start_time and end_time strings hold.
        long now = System.currentTimeMillis() / 1000;
        // Going back 62 days always lands before the previous month. Subtracting the day of month
        // d reaches the previous month's end, and the remaining 62 − d is at least 31, which
        // covers that whole month. For example, 31 March minus 62 days is 28 January.
        for (long start : new long[] {now, now - 62 * 86400L}) { // this month, and two months ago
            store.add("Leave", Map.of("hire_id", hireId, "user_id", me, "reason", "看病", "reason_type", "2",
                    "start_time", String.valueOf(start), "end_time", String.valueOf(start + 3600), "status", 0));
        }
        LeaveRecordActivity list = Robolectric.buildActivity(LeaveRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveRecordActivity.class).putExtra("id", hireId)).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        // Before any month is picked, the list holds both leaves, so it is the filter that removes
        // one.
        waitUntil(() -> rows.getData().size() == 2);

        pick(list, R.id.ll_time); // the month shown, this one
        // The leave dated 62 days back falls outside the picked month, leaving a single row.
        waitUntil(() -> rows.getData().size() == 1);
        assertEquals(1, rows.getData().size());
    }

    @Test
    public void theFormNamesTheFirstMissingField() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000022"), "1");
        // The form is opened directly with the hire id, the same extra the list passes.
        ApplyLeaveActivity form = Robolectric.buildActivity(ApplyLeaveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyLeaveActivity.class).putExtra("id", hireId)).setup().get();

        // With nothing picked, the toast names the begin time. Filling the fields in order moves
        // the toast on to the next missing one, and no Leave row is written at any step.
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请选择开始请假时间", latestToast());
        pick(form, R.id.rl_begin_time);
        pick(form, R.id.rl_end_time);
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请选择请假原因", latestToast());
        pick(form, R.id.rl_leave_reason);
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请填写请假事由", latestToast());
        assertTrue(store.where("Leave", "hire_id", hireId).isEmpty());
    }

    @Test
    public void aWaitingLeaveCanBeCancelledOnceAndThenAskedForAgain() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000023");
        String hireId = hire(store, me, "1");
        long day = System.currentTimeMillis() / 1000 + 86400;
        // Status 0 is the waiting state this test starts from. The detail screen should show it as
        // 申请中, and reason_type "2" as 病假.
        String leaveId = Store.text(store.add("Leave", Map.of("hire_id", hireId, "user_id", me, "reason", "看病",
                "reason_type", "2", "start_time", String.valueOf(day), "end_time", String.valueOf(day + 86400), "status", 0)).get("id"));
        LeaveInfoActivity info = Robolectric.buildActivity(LeaveInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveInfoActivity.class).putExtra("id", leaveId)).setup().get();
        waitUntil(() -> "申请中".equals(text(info, R.id.tv_status)));
        assertEquals("病假", text(info, R.id.tv_leave_reason));
        // While the leave waits, only cancel is offered; reapply stays hidden until the leave is
        // cancelled.
        assertEquals(View.GONE, info.findViewById(R.id.btn_reapply).getVisibility());

        tap(info.findViewById(R.id.btn_cancel));
        waitUntil(() -> "取消请假".equals(text(info, R.id.tv_status)));
        // Cancelling writes status "3" and hides the cancel button, so the leave cannot be
        // cancelled a second time.
        assertEquals("3", Store.text(store.find("Leave", leaveId).get("status")));
        assertEquals(View.GONE, info.findViewById(R.id.btn_cancel).getVisibility());

        // Reapplying closes the detail screen and leaves two Leave rows for the hire, the
        // cancelled one included.
        tap(info.findViewById(R.id.btn_reapply));
        waitUntil(info::isFinishing);
        assertEquals(2, store.where("Leave", "hire_id", hireId).size());
    }

    @Test
    public void leavingALeaveBeforeItsDetailsComeIsNoCrash() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000024");
        String hireId = hire(store, me, "1");
        long day = System.currentTimeMillis() / 1000 + 86400;
        String leaveId = Store.text(store.add("Leave", Map.of("hire_id", hireId, "user_id", me, "reason", "看病",
                "reason_type", "2", "start_time", String.valueOf(day), "end_time", String.valueOf(day + 86400), "status", 0)).get("id"));
        // Only create() is run, so the details request is still pending, with its loading dialog
        // up, when the screen is destroyed.
        ActivityController<LeaveInfoActivity> info = Robolectric.buildActivity(LeaveInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveInfoActivity.class).putExtra("id", leaveId)).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        info.destroy();
        waitUntil(() -> !loading.isShowing()); // the details' reply closes it

        // The test passes when the late reply closes the dialog without failing on the destroyed
        // screen.
        assertFalse(loading.isShowing());
    }
}
