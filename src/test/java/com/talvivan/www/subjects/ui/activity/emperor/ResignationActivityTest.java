/*
 * Checks filing and withdrawing a resignation through Robolectric against the test backend store.
 * One activity serves both steps: the form opens with a hire object in extra "data", and the filed
 * resignation reopens with its id in extra "id". Each test seeds the reason list as a Condition
 * row, so the reason picker has exactly one choice. The checks read both Resign and Hire rows, so
 * the hire's resign_id link is followed through filing and withdrawal.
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
import android.widget.EditText;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetHireInfoRecordInfoData;
import com.talvivan.www.subjects.testing.BackendRule;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/** Resigning from a hire: the form the hire page opens (extra "data"), then the filed resignation. */
@RunWith(RobolectricTestRunner.class)
public class ResignationActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private ResignationActivity launch(String hireId) throws InterruptedException {
        // Only the hire id and resign_id are set. resign_id "0" is the value withdrawal writes
        // back, and here it marks a hire with nothing filed yet.
        GetHireInfoRecordInfoData hire = new GetHireInfoRecordInfoData();
        hire.setHire_id(hireId);
        hire.setResign_id("0");
        ResignationActivity form = Robolectric.buildActivity(ResignationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResignationActivity.class).putExtra("data", hire)).setup().get();
        // The wait ends once the cooperation days loaded for the hire read 20天.
        waitUntil(() -> "20天".equals(text(form, R.id.tv_cooperation_day)));
        return form;
    }

    @Test
    public void aFiledResignationCanBeTrackedAndWithdrawn() throws Exception {
        Store store = backend.store();
        // Group resign_reason_type feeds the reason picker, and with a single entry this reason is
        // its default.
        store.add("Condition", Map.of("group", "resign_reason_type", "id", "31", "name", "找到新工作"));
        String hireId = hire(store, logIn(store, "13800000111"), "1");
        ResignationActivity form = launch(hireId);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_initiate_resignation).getVisibility());

        ((EditText) form.findViewById(R.id.et_ask_for)).setText("500");
        tap(form.findViewById(R.id.rl_chose_reason));
        // The positive button is found in the activity window and accepts the default choice.
        tap(form.getWindow().getDecorView().findViewById(android.R.id.button1));
        assertEquals("找到新工作", text(form, R.id.tv_reason));
        ((EditText) form.findViewById(R.id.et_reason)).setText("要回老家");
        tap(form.findViewById(R.id.btn_submit));
        waitUntil(form::isFinishing);

        List<Map<String, Object>> filed = store.where("Resign", "hire_id", hireId);
        assertEquals(1, filed.size());
        String resignId = Store.text(filed.get(0).get("id"));
        // Filing links the hire to the new resignation through resign_id.
        assertEquals(resignId, Store.text(store.find("Hire", hireId).get("resign_id")));
        // The amount is stored as the typed text, with no unit.
        assertEquals("500", filed.get(0).get("be_willing_accept_wages"));

        ResignationActivity filedView = Robolectric.buildActivity(ResignationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResignationActivity.class).putExtra("id", resignId)).setup().get();
        waitUntil(() -> "等待确认中".equals(text(filedView, R.id.tv_status)));
        assertEquals("找到新工作", text(filedView, R.id.tv_cresignation_reason));
        // The filed view shows the stored 500 with 元 appended.
        assertEquals("500元", text(filedView, R.id.tv_ask_for));

        tap(filedView.findViewById(R.id.btn_cancel));
        waitUntil(filedView::isFinishing);
        // Withdrawal sets status "3" and puts the hire's resign_id back to "0".
        assertEquals("3", Store.text(store.find("Resign", resignId).get("status")));
        assertEquals("0", Store.text(store.find("Hire", hireId).get("resign_id")));
    }

    @Test
    public void aResignationNeedsAnAmountAndAReason() throws Exception {
        Store store = backend.store();
        store.add("Condition", Map.of("group", "resign_reason_type", "id", "31", "name", "找到新工作"));
        String hireId = hire(store, logIn(store, "13800000112"), "1");
        ResignationActivity form = launch(hireId);

        tap(form.findViewById(R.id.btn_submit));
        // The amount is checked first and the reason next, and no Resign row is written while
        // either is missing.
        assertEquals("请输入索要金额", latestToast());
        ((EditText) form.findViewById(R.id.et_ask_for)).setText("500");
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请选择辞职原因", latestToast());
        assertTrue(store.where("Resign", "hire_id", hireId).isEmpty());
    }
}
