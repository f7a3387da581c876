/*
 * Tests the hire evaluation screens. Each test seeds a logged-in worker, a hire and an Evaluate
 * row written under the hire's uid. The tab screen is opened with the Hire_id and key_key extras,
 * and employersTab finds the tab fragment whose "info" argument is "1" so its list can be read.
 * The first test then takes the evaluation form through its two refusals, missing text and then no
 * mood chosen, before a valid submit. That submit finishes with result code 111 and stores the row
 * under my id with score 3. The second test shows that a row without a score gets an empty mood
 * label.
 */
package com.talvivan.www.subjects.ui.activity.courtier;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

import standin.backend.Store;

/** Evaluating a hire: the two evaluation tabs as the hire page opens them, and the evaluation form. */
@RunWith(RobolectricTestRunner.class)
public class InitiateEvaluationActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void anEvaluationWithAMoodAndTextIsStoredAndListedAsMine() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000091");
        String hireId = hire(store, me, "13");
        // The seeded row is stored under the hire's uid, not mine, so the later lookup by my id
        // returns only the row the form writes.
        store.add("Evaluate", Map.of("hire_id", hireId, "user_id", Store.text(store.find("Hire", hireId).get("uid")),
                "name", "星辰旗舰店老板", "content", "做事认真", "score", "4"));
        Intent fromHire = new Intent(RuntimeEnvironment.getApplication(), InitiateEvaluationListActivity.class)
                .putExtra("Hire_id", hireId).putExtra("key_key", "发起评价");
        InitiateEvaluationListActivity tabs = Robolectric.buildActivity(InitiateEvaluationListActivity.class, fromHire).setup().get();
        RecyclerView employers = employersTab(tabs).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> employers.getAdapter().getItemCount() > 0);
        assertEquals("做事认真", text(row(employers, 0), R.id.initiate_evaluat_tv_content));
        assertEquals("优秀", text(row(employers, 0), R.id.initiate_evaluat_tv_state));

        Intent toForm = new Intent(RuntimeEnvironment.getApplication(), InitiateEvaluationActivity.class).putExtra("Hire_id", hireId);
        InitiateEvaluationActivity form = Robolectric.buildActivity(InitiateEvaluationActivity.class, toForm).setup().get();
        // The form checks the text first and the mood second; the mood toast appears only once
        // text is filled in.
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请填写评价内容", latestToast());
        ((EditText) form.findViewById(R.id.et_initiateevaluat_demand)).setText("老板很好");
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请选择状态", latestToast());
        // Choosing state 3 sets the expression label at once, and this choice is what is stored as
        // score "3".
        tap(form.findViewById(R.id.initiate_evaluat_state_3));
        assertEquals("良好", text(form, R.id.tv_expression));
        tap(form.findViewById(R.id.btn_submit));
        waitUntil(form::isFinishing);
        assertEquals(111, shadowOf(form).getResultCode());

        List<Map<String, Object>> evaluations = store.where("Evaluate", "user_id", me);
        assertEquals(1, evaluations.size());
        assertEquals("老板很好", evaluations.get(0).get("content"));
        // The score goes through Store.text, so it is compared as text whatever type the store
        // kept.
        assertEquals("3", Store.text(evaluations.get(0).get("score")));
    }

    @Test
    public void anEvaluationWithoutAScoreIsListedWithoutAMood() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000092");
        String hireId = hire(store, me, "13");
        store.add("Evaluate", Map.of("hire_id", hireId, "user_id", Store.text(store.find("Hire", hireId).get("uid")),
                "name", "星辰旗舰店老板", "content", "按时完成"));
        Intent fromHire = new Intent(RuntimeEnvironment.getApplication(), InitiateEvaluationListActivity.class)
                .putExtra("Hire_id", hireId).putExtra("key_key", "发起评价");
        InitiateEvaluationListActivity tabs = Robolectric.buildActivity(InitiateEvaluationListActivity.class, fromHire).setup().get();
        RecyclerView employers = employersTab(tabs).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> employers.getAdapter().getItemCount() > 0);
        assertEquals("按时完成", text(row(employers, 0), R.id.initiate_evaluat_tv_content));
        // With no score, the state label is left empty.
        assertEquals("", text(row(employers, 0), R.id.initiate_evaluat_tv_state));
    }

    /** The "君主评价" tab, the one the list opens on. */
    private static Fragment employersTab(InitiateEvaluationListActivity tabs) {
        // Every fragment in the manager must have arguments, or getString is called on null and
        // throws.
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if ("1".equals(fragment.getArguments().getString("info"))) {
                return fragment;
            }
        }
        // Fails the test when no fragment has info "1".
        throw new AssertionError("no employer tab");
    }
}
