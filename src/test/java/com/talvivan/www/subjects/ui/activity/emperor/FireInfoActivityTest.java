/*
 * Tests the worker's answers to an employer's dismissal and to an employer's work suspension.
 * request() seeds either record for a hire with a status, a reason and a seven-day window.
 * FireInfoActivity reads the dismissal id from "id", and StopWorkActivity reads the suspension id
 * from "data". Each screen shows its status text once loaded, and a button answer finishes it; the
 * test then reads the stored status: "1" after agreeing, "2" after refusing. Agreeing to a
 * suspension also sets the hire's sw_status to "1".
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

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

/** The employer's dismissal and the employer's work suspension, each answered by the worker. */
@RunWith(RobolectricTestRunner.class)
public class FireInfoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Times are epoch seconds stored as strings; the end is now plus 7 × 86400 = 604800 seconds.
     */
    private static String request(Store store, String collection, String hireId, String status) {
        long now = System.currentTimeMillis() / 1000;
        return Store.text(store.add(collection, Map.of("hire_id", hireId, "status", status, "nickname", "星辰旗舰店老板",
                "reason", "店铺调整", "reason_type_name", "业务调整", "start_time", String.valueOf(now),
                "end_time", String.valueOf(now + 7 * 86400))).get("id"));
    }

    @Test
    public void agreeingToADismissalClosesIt() throws Exception {
        Store store = backend.store();
        // Dismissals are tested on a hire in status "5", and the suspension on a hire in status
        // "1".
        String dismissal = request(store, "Dismissal", hire(store, logIn(store, "13800000061"), "5"), "0");
        FireInfoActivity activity = Robolectric.buildActivity(FireInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FireInfoActivity.class).putExtra("id", dismissal)).setup().get();
        // The text for status "0" shows that the record has loaded.
        waitUntil(() -> "等待同意".equals(text(activity, R.id.tv_status)));
        assertEquals("店铺调整", text(activity, R.id.tv_cresignation_info));

        // btn_irevoke records agreement here, so the stored status becomes "1".
        tap(activity.findViewById(R.id.btn_irevoke));
        waitUntil(activity::isFinishing);
        assertEquals("1", Store.text(store.find("Dismissal", dismissal).get("status")));
    }

    @Test
    public void refusingADismissalIsRecordedAndAnAnsweredOneOffersNoButtons() throws Exception {
        Store store = backend.store();
        String dismissal = request(store, "Dismissal", hire(store, logIn(store, "13800000062"), "5"), "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireInfoActivity.class).putExtra("id", dismissal);
        FireInfoActivity activity = Robolectric.buildActivity(FireInfoActivity.class, intent).setup().get();
        waitUntil(() -> "等待同意".equals(text(activity, R.id.tv_status)));

        // btn_revokeintervention records the refusal, so the stored status becomes "2".
        tap(activity.findViewById(R.id.btn_revokeintervention));
        waitUntil(activity::isFinishing);
        assertEquals("2", Store.text(store.find("Dismissal", dismissal).get("status")));

        // The same intent reopens the record, which now shows the refused text and hides the
        // button row ll_btn.
        FireInfoActivity again = Robolectric.buildActivity(FireInfoActivity.class, intent).setup().get();
        waitUntil(() -> "员工已拒绝解雇".equals(text(again, R.id.tv_status)));
        assertEquals(View.GONE, again.findViewById(R.id.ll_btn).getVisibility());
    }

    @Test
    public void agreeingToASuspensionRecordsTheAnswer() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000063"), "1");
        String suspension = request(store, "SuspendWork", hireId, "0");
        StopWorkActivity activity = Robolectric.buildActivity(StopWorkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StopWorkActivity.class).putExtra("data", suspension)).setup().get();
        waitUntil(() -> "等待同意".equals(text(activity, R.id.tv_status)));
        // The suspension's reason is shown in tv_reason, whereas the dismissal uses
        // tv_cresignation_info.
        assertEquals("店铺调整", text(activity, R.id.tv_reason));

        tap(activity.findViewById(R.id.btn_agree));
        waitUntil(activity::isFinishing);
        assertEquals("1", Store.text(store.find("SuspendWork", suspension).get("status")));
        // The answer is also written onto the hire itself.
        assertEquals("1", Store.text(store.find("Hire", hireId).get("sw_status")));
    }
}
