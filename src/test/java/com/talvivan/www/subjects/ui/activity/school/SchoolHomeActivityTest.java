package com.talvivan.www.subjects.ui.activity.school;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.tapRow;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** Browsing the school's courses from the home screen's entry. */
@RunWith(RobolectricTestRunner.class)
public class SchoolHomeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsThePublishedCoursesAndOpensOne() throws InterruptedException {
        Store store = backend.store();
        String author = Store.text(store.createUser("13800000171", "x").get("id"));
        store.update(Store.USERS, author, Map.of("nickname", "老张"));
        store.add("CoursesType", Map.of("name", "最新"));
        String course = Store.text(store.add("Courses", Map.of("title", "主图设计", "status", "1", "user_id", author)).get("id"));
        store.add("Courses", Map.of("title", "还没发布的课", "status", "0", "user_id", author));

        ActivityController<SchoolHomeActivity> controller = Robolectric.buildActivity(SchoolHomeActivity.class).setup();
        SchoolHomeActivity home = controller.get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(list) == 1);
        View row = row(list, 0);
        assertEquals("主图设计", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("老张", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        tapRow(row);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(SchoolInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(course, detail.getStringExtra("id"));
        controller.pause().stop().destroy();
    }
}
