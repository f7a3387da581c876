/*
 * Drives the hire's daily-work screens in Robolectric against the store that BackendRule provides.
 * Each test first logs a worker in and creates a hire with EmployerTesting. It then acts through
 * taps and typed text, runs the main looper until replies arrive, and checks both what the screen
 * shows and the records the store holds. Most screens get the hire id as extra "id"; the template
 * screen reads it from "hire_id" instead. The first test chains three screens: it adds a category,
 * files a work under a category, and then finds that work in the archive.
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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/**
 * The daily work of a hire, as the daily report tab opens its screens (extra "id" = the hire):
 * its categories, a daily work filed under one, the archive, and a recommended template.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassificationActivityTest {

    /**
     * Each test gets its store from this rule through backend.store().
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * One launch intent serves ClassificationActivity, AddWorkRoutineActivity and
     * RoutineWorkHistoryActivity, because all three read the hire from the same extra key.
     */
    private static Intent forHire(Class<?> screen, String hireId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", hireId);
    }

    @Test
    public void aCategoryAddedThenADailyWorkFiledUnderItShowsInTheArchive() throws Exception {
        Store store = backend.store();
        // Each test logs in a different phone number, so every test works with its own worker
        // account, and that account's hire is created in status "1".
        String hireId = hire(store, logIn(store, "13800000121"), "1");
        // setup() takes the activity through create, start and resume, so its first load of
        // categories has been asked for by the time get() returns.
        ClassificationActivity categories = Robolectric.buildActivity(ClassificationActivity.class, forHire(ClassificationActivity.class, hireId)).setup().get();
        RecyclerView rows = categories.findViewById(R.id.recyclerView);
        // The hire already holds one category before the test adds any; the two-record check below
        // proves it. Waiting for that row keeps index 1 pointing at the row the next tap appends.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Tapping ll_add appends a blank editable row after the loaded one, which is why the name
        // is typed into row(rows, 1).
        tap(categories.findViewById(R.id.ll_add));
        ((EditText) row(rows, 1).findViewById(R.id.et_info)).setText("客服回复");
        tap(categories.findViewById(R.id.btn_submit));
        // Saving finishes the screen, and the store is read only after that has happened.
        waitUntil(categories::isFinishing);
        List<Map<String, Object>> types = store.where("DailyWorkType", "hire_id", hireId);
        // The existing category comes first, so the added name is checked at index 1.
        assertEquals(2, types.size());
        assertEquals("客服回复", types.get(1).get("name"));

        AddWorkRoutineActivity add = Robolectric.buildActivity(AddWorkRoutineActivity.class, forHire(AddWorkRoutineActivity.class, hireId)).setup().get();
        // The refusal needs no wait: the toast is already there once tap() has idled the looper.
        tap(add.findViewById(R.id.btn_submit));
        assertEquals("请选择分类", latestToast());
        // The category picker opens once the hire's categories have come.
        waitUntil(() -> {
            // The picker is attached to the window's decor view, not the content view, so its
            // confirm button is looked for there.
            add.findViewById(R.id.ll_classification).performClick();
            return add.getWindow().getDecorView().findViewById(R.id.tv_finish) != null;
        });
        // Confirming without moving the picker keeps its initial choice, which is the pre-existing
        // category asserted next, not the one just added.
        tap(add.getWindow().getDecorView().findViewById(R.id.tv_finish));
        assertEquals("日常工作", text(add, R.id.tv_classification));
        ((EditText) add.findViewById(R.id.et_info)).setText("每天回复买家留言");
        ((EditText) add.findViewById(R.id.et_day)).setText("1");
        // tv_add raises the day count by one, so "1" becomes "2".
        tap(add.findViewById(R.id.tv_add));
        assertEquals("2", text(add, R.id.et_day));
        tap(add.findViewById(R.id.btn_submit));
        waitUntil(add::isFinishing);
        // This screen reports a successful save with result code 11111.
        assertEquals(11111, shadowOf(add).getResultCode());
        List<Map<String, Object>> works = store.where("DailyWork", "hire_id", hireId);
        assertEquals(1, works.size());
        assertEquals("每天回复买家留言", works.get(0).get("content"));
        // Store.text reads the stored day whatever type the store keeps it in.
        assertEquals("2", Store.text(works.get(0).get("day")));

        // A new archive screen for the same hire must list the work that was just saved.
        RoutineWorkHistoryActivity archive = Robolectric.buildActivity(RoutineWorkHistoryActivity.class,
                forHire(RoutineWorkHistoryActivity.class, hireId)).setup().get();
        RecyclerView archived = archive.findViewById(R.id.recyclerView);
        waitUntil(() -> archived.getAdapter().getItemCount() == 1);
        assertEquals("每天回复买家留言", text(row(archived, 0), R.id.tv_title));
        // The interval shows the day count between fixed words: a day of 2 appears as "每2天".
        assertEquals("每2天", text(row(archived, 0), R.id.tv_law));
    }

    @Test
    public void aCategoryWithWorkCannotBeDeleted() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000122"), "1");
        // Seeds a category and a work that points at it through work_type, so the category is in
        // use when the screen opens.
        String type = Store.text(store.add("DailyWorkType", Map.of("hire_id", hireId, "name", "上新")).get("id"));
        store.add("DailyWork", Map.of("hire_id", hireId, "work_type", type, "content", "上新款", "day", "3", "status", "0"));
        ClassificationActivity categories = Robolectric.buildActivity(ClassificationActivity.class, forHire(ClassificationActivity.class, hireId)).setup().get();
        RecyclerView rows = categories.findViewById(R.id.recyclerView);
        // Only the seeded category is listed.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        // The test checks the refusal toast right away without touching any dialog, and the row
        // count stays at one.
        tap(row(rows, 0).findViewById(R.id.rl_delete));
        assertEquals("该分类下存在工作，不可删除", latestToast());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aRecommendedTemplateBecomesTheHiresDailyWork() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000123"), "1");
        // The template holds two works that share one type title, with day values 1 and 7.
        store.add("WorkTemplate", Map.of("platform_id", "1", "platform_name", "淘宝", "name", "客服模板",
                "work_list", List.of(Map.of("temple_type_title", "售后", "content", "处理退款", "day", "1"),
                        Map.of("temple_type_title", "售后", "content", "回访差评", "day", "7"))));
        // This screen takes the hire id under "hire_id", not "id".
        Intent fromTab = new Intent(RuntimeEnvironment.getApplication(), RoutineWorkTemplateActivity.class).putExtra("hire_id", hireId);
        RoutineWorkTemplateActivity template = Robolectric.buildActivity(RoutineWorkTemplateActivity.class, fromTab).setup().get();
        RecyclerView works = template.findViewById(R.id.recyclerView);
        // One row is shown for each work_list entry.
        waitUntil(() -> works.getAdapter().getItemCount() == 2);
        assertEquals("淘宝", text(template, R.id.tv_platform));
        // The second entry's day of 7 is shown as "每7天".
        assertEquals("每7天", text(row(works, 1), R.id.item_routine_work_template_day));

        tap(template.findViewById(R.id.btn_submit));
        waitUntil(template::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(template).getResultCode());
        // Applying the template writes one DailyWork for each entry, here two.
        assertEquals(2, store.where("DailyWork", "hire_id", hireId).size());
        // A category is created from temple_type_title; only the first one found is checked.
        assertEquals("售后", store.where("DailyWorkType", "hire_id", hireId).get(0).get("name"));
        // The submit button stays visible after the screen finishes.
        assertEquals(View.VISIBLE, template.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void aNameTheServerRefusesIsShownAndTheWorkerStaysLoggedIn() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000124"), "1");
        ClassificationActivity categories = Robolectric.buildActivity(ClassificationActivity.class, forHire(ClassificationActivity.class, hireId)).setup().get();
        RecyclerView rows = categories.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        tap(categories.findViewById(R.id.ll_add));
        ((EditText) row(rows, 1).findViewById(R.id.et_info)).setText(" ");
        tap(categories.findViewById(R.id.btn_submit));
        // The refusal toast may only appear after a reply, so the test waits for it instead of
        // checking straight after the tap.
        waitUntil(() -> "请填写分类名称".equals(latestToast()));

        assertEquals("请填写分类名称", latestToast());
        // A refused name leaves the saved login in place: getUserInfo is still non-null.
        assertNotNull(LoginUtil.getinit().getUserInfo());
        // No category was added; only the original one remains.
        assertEquals(1, store.where("DailyWorkType", "hire_id", hireId).size());
    }

    @Test
    public void afterEveryCategoryIsDeletedANewOneCanBeAdded() throws Exception {
        Store store = backend.store();
        String hireId = hire(store, logIn(store, "13800000125"), "1");
        ClassificationActivity categories = Robolectric.buildActivity(ClassificationActivity.class, forHire(ClassificationActivity.class, hireId)).setup().get();
        RecyclerView rows = categories.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Deleting an unused category asks for confirmation first, and btn_pos on the latest
        // dialog confirms it.
        tap(row(rows, 0).findViewById(R.id.rl_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // The list is already empty once tap() has idled the looper.
        assertEquals(0, rows.getAdapter().getItemCount());

        tap(categories.findViewById(R.id.ll_add));
        // Adding still works from an empty list and gives exactly one new row.
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
