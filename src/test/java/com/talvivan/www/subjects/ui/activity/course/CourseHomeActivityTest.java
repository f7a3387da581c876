/*
 * Walks the required-course tree: a department, a folder section under it, a section inside the
 * folder and one class in that section, all seeded in the backend store. The home screen shows the
 * section in its flipper and the folder in its list. openRow then follows each tap by building the
 * next CourseListSecondActivity from the recorded intent, first for the folder's sections and then
 * for the section's classes. On the class row the video button only shows a toast, and the slides
 * button starts CourseInfoActivity with the type, job and section ids.
 */
package com.talvivan.www.subjects.ui.activity.course;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.click;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.tapRow;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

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

/** Browsing the required courses from the home screen's entry: folders, sections, a class. */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the list's only row and opens the screen that it starts. */
    private static CourseListSecondActivity openRow(Activity screen, RecyclerView list) throws InterruptedException {
        // Waiting for exactly one entry makes sure row 0 is the intended row before it is tapped.
        waitUntil(() -> entries(list) == 1);
        tapRow(row(list, 0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseListSecondActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the tapped row's own intent, so it loads with whatever ids that
        // row sent.
        return Robolectric.buildActivity(CourseListSecondActivity.class, next).setup().get();
    }

    @Test
    public void opensAFolderItsSectionAndAClassesSlides() throws InterruptedException {
        Store store = backend.store();
        String dept = Store.text(store.add("CourseDept", Map.of("name", "运营部")).get("id"));
        // The folder gets sec_type "3", pid "0" and the department id; the section below gets
        // sec_type "1" and the folder's id as its pid, the parent link the second screen follows.
        String folder = Store.text(store.add("CourseSection", Map.of("sec_name", "新人必修", "sec_type", "3",
                "dept_id", dept, "pid", "0")).get("id"));
        String section = Store.text(store.add("CourseSection", Map.of("sec_name", "开店", "sec_type", "1",
                "pid", folder)).get("id"));
        String job = Store.text(store.add("CourseJob", Map.of("sec_id", section, "title", "店铺注册",
                "content", "注册的步骤", "type", "1", "ppt", "http://www.service.example/files/1/a.png")).get("id"));

        ActivityController<CourseHomeActivity> controller = Robolectric.buildActivity(CourseHomeActivity.class).setup();
        CourseHomeActivity home = controller.get();
        ViewFlipper today = home.findViewById(R.id.vf);
        waitUntil(() -> today.getChildCount() == 2);
        // The flipper's first child carries the section's name, not the folder's.
        assertEquals("开店", text(today.getChildAt(0), R.id.tv_notice_item_time));

        RecyclerView folders = home.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(folders) == 1);
        assertEquals("新人必修", text(row(folders, 0), R.id.tv_title));
        CourseListSecondActivity sections = openRow(home, folders);
        RecyclerView sectionList = sections.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(sectionList) == 1);
        assertEquals("开店", text(row(sectionList, 0), R.id.tv_title));
        CourseListSecondActivity classes = openRow(sections, sectionList);

        RecyclerView classList = classes.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(classList) == 1);
        View lesson = row(classList, 0);
        assertEquals("店铺注册", text(lesson, R.id.tv_title));
        // The class has a ppt link and no video field, so the video button stays on this screen.
        click(lesson.findViewById(R.id.rl_video));
        assertEquals("暂无可观看的视频讲解", latestToast());
        // Nothing was started, so the queue is empty and the next pop returns only the slides
        // intent.
        assertNull(shadowOf(classes).getNextStartedActivity());
        click(lesson.findViewById(R.id.rl_operation));
        Intent slides = shadowOf(classes).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), slides.getComponent().getClassName());
        // "1" matches the class's type field seeded above.
        assertEquals("1", slides.getStringExtra("type"));
        assertEquals(job, slides.getStringExtra("job_id"));
        assertEquals(section, slides.getStringExtra("sec_id"));
        controller.pause().stop().destroy();
    }
}
