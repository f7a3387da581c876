/*
 * Checks the task report flow through Robolectric against the test backend store. It covers the
 * task list for a hire, the task screen the list starts, and the report saved back into the same
 * WorkReport row. The task helper seeds one unsubmitted task due a day ahead. The first test
 * follows that task from list row to submission. The second checks that, once a task exists and
 * the screen resumes, the list replaces its empty picture.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Store;

/** Submitting the result of a task the employer gave: the task list, the task, the report. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Seeds one WorkReport row for the hire and returns its id. Status "0" with is_submit 0 is the
     * unsubmitted state the tests start from, and end_time is one day ahead in Unix seconds.
     */
    private static String task(Store store, String hireId) {
        Map<String, Object> task = new HashMap<>();
        task.put("hire_id", hireId);
        task.put("demand_title", "上新十款夏装");
        task.put("demand_content", "写好详情页并上架");
        task.put("end_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        task.put("status", "0");
        task.put("is_submit", 0);
        task.put("is_evaluation", 0);
        return Store.text(store.add("WorkReport", task).get("id"));
    }

    @Test
    public void aReportWrittenOnTheTaskIsSubmitted() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000071"), "1");
        String taskId = task(store, hireId);
        MyWorkActivity list = Robolectric.buildActivity(MyWorkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWorkActivity.class).putExtra("id", hireId)).setup().get();
        RecyclerView tasks = list.findViewById(R.id.recyclerView);
        waitUntil(() -> tasks.getAdapter().getItemCount() == 1);
        // The row title shows the seeded demand_title.
        assertEquals("上新十款夏装", text(row(tasks, 0), R.id.tv_title));

        Thread.sleep(1100);
        row(tasks, 0).performClick();
        Intent toTask = shadowOf(list).getNextStartedActivity();
        assertEquals("1", toTask.getStringExtra("type"));
        MyWorkInfoActivity info = Robolectric.buildActivity(MyWorkInfoActivity.class, toTask).setup().get();
        // The theme line prefixes the title, so a match means the task details have loaded.
        waitUntil(() -> "工作主题:上新十款夏装".equals(text(info, R.id.tv_theme)));
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_submit).getVisibility());

        tap(info.findViewById(R.id.btn_submit));
        // An empty report is refused with a toast, and the screen stays open for the text set
        // next.
        assertEquals("请填写报告内容", latestToast());
        ((EditText) info.findViewById(R.id.et_presentation)).setText("十款已上架");
        tap(info.findViewById(R.id.btn_submit));
        // Finishing alone is not enough. The wait also requires the row's status to reach "1", so
        // the field checks below read the updated row.
        waitUntil(() -> info.isFinishing() && "1".equals(Store.text(store.find("WorkReport", taskId).get("status"))));

        Map<String, Object> report = store.find("WorkReport", taskId);
        assertEquals("十款已上架", report.get("today_work_content"));
        assertEquals("1", Store.text(report.get("is_submit")));
        // The field must not contain the word null, which would appear if an unset value had been
        // joined into its text.
        assertFalse(Store.text(report.get("data_representation")).contains("null"));
    }

    @Test
    public void aTaskThatComesAfterAnEmptyListHidesTheEmptyPicture() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000072"), "1");
        ActivityController<MyWorkActivity> screen = Robolectric.buildActivity(MyWorkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWorkActivity.class).putExtra("id", hireId)).setup();
        MyWorkActivity list = screen.get();
        RecyclerView tasks = list.findViewById(R.id.recyclerView);
        // With no tasks the list itself is hidden, so this wait ends once the empty reply has been
        // handled.
        waitUntil(() -> tasks.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_nothing).getVisibility());

        task(store, hireId);
        // Pausing and resuming makes the screen load again. The task added in between must show,
        // and the empty picture must go.
        screen.pause().resume();
        waitUntil(() -> tasks.getVisibility() == View.VISIBLE && tasks.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.iv_nothing).getVisibility());
    }
}
