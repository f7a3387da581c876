/*
 * Drives the school search screen under Robolectric against the store that the backend rule
 * provides. Two courses with status "1" are seeded. A search with an empty box must only toast,
 * and a search for part of one title must list exactly that course.
 */
package com.talvivan.www.subjects.ui.activity.school;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.click;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;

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

/** Searching school courses from the school home's search bar. */
@RunWith(RobolectricTestRunner.class)
public class SchoolSearchActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void findsTheCoursesHoldingTheKeyword() throws InterruptedException {
        Store store = backend.store();
        // Both courses share status "1", so only the keyword separates them: "主图" is in the first
        // title and not in the second.
        store.add("Courses", Map.of("title", "主图设计", "status", "1"));
        store.add("Courses", Map.of("title", "详情页排版", "status", "1"));
        ActivityController<SchoolSearchActivity> controller = Robolectric.buildActivity(SchoolSearchActivity.class).setup();
        SchoolSearchActivity search = controller.get();

        // The first click comes while the box is still empty, so the toast asserted next is the
        // refusal of an empty keyword.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入关键字进行搜索！", latestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("主图");
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // Results arrive asynchronously, so the test polls until the list holds exactly one entry.
        // A count of two would mean the second seeded course had wrongly matched.
        waitUntil(() -> entries(results) == 1);
        assertEquals("主图设计", ((TextView) row(results, 0).findViewById(R.id.tv_title)).getText().toString());
        // Takes the activity through the rest of its lifecycle in order at the end of the test.
        controller.pause().stop().destroy();
    }
}
