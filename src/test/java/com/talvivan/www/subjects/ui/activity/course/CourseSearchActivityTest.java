/*
 * Checks the course search screen against two seeded sections, only one of which matches the
 * keyword. The first test shows that searching with an empty box only shows a toast. It then shows
 * that a keyword lists only the sections whose name contains it, and that tapping a result starts
 * CourseListSecondActivity with that section's id and type. The second test shows that after
 * history is cleared and another search is run, a newly opened search screen lists only the new
 * keyword. So history outlives the screen that wrote it.
 */
package com.talvivan.www.subjects.ui.activity.course;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.click;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.tapRow;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Store;

/** Searching the required courses' sections from the course home's search bar. */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void findsTheSectionsHoldingTheKeywordAndOpensOne() throws InterruptedException {
        Store store = backend.store();
        String section = Store.text(store.add("CourseSection", Map.of("sec_name", "开店流程", "sec_type", "1")).get("id"));
        store.add("CourseSection", Map.of("sec_name", "客服话术", "sec_type", "1"));
        ActivityController<CourseSearchActivity> controller = Robolectric.buildActivity(CourseSearchActivity.class).setup();
        CourseSearchActivity search = controller.get();

        // The box is still empty, so the tap only shows a toast and no search runs.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入关键字进行搜索！", latestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("开店");
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // Of the two sections, only the one whose name contains the keyword is listed.
        waitUntil(() -> entries(results) == 1);
        View row = row(results, 0);
        assertEquals("开店流程", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        tapRow(row);
        Intent classes = shadowOf(search).getNextStartedActivity();
        assertEquals(CourseListSecondActivity.class.getName(), classes.getComponent().getClassName());
        assertEquals(section, classes.getStringExtra("id"));
        // "1" matches the section's sec_type.
        assertEquals("1", classes.getStringExtra("type"));
        controller.pause().stop().destroy();
    }

    @Test
    public void clearedHistoryStaysClearedAfterTheNextSearch() throws InterruptedException {
        Store store = backend.store();
        store.add("CourseSection", Map.of("sec_name", "开店流程", "sec_type", "1"));
        store.add("CourseSection", Map.of("sec_name", "客服话术", "sec_type", "1"));
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.et_search)).setText("开店");
        click(search.findViewById(R.id.tv_search));
        waitUntil(() -> entries(results) == 1);

        // Clears the history after the first search has recorded its keyword.
        click(search.findViewById(R.id.iv_clear));
        assertEquals("历史搜索记录清除成功!", latestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("客服");
        click(search.findViewById(R.id.tv_search));
        // The list already holds one row from the first search, so the count alone could pass
        // before the new results arrive; the name check waits for the second search.
        waitUntil(() -> entries(results) == 1
                && "客服话术".equals(((TextView) row(results, 0).findViewById(R.id.tv_title)).getText().toString()));

        // the history the screen shows when it is opened again
        RecyclerView history = Robolectric.buildActivity(CourseSearchActivity.class).setup().get().findViewById(R.id.rv_history_search);
        // Exactly one entry means the cleared keyword stayed gone and only the new one was added.
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("客服", ((TextView) row(history, 0).findViewById(R.id.tv_txt)).getText().toString());
    }
}
