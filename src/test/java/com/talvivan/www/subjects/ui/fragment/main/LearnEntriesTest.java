/*
 * Tests that the home tab's channel buttons in MainActivity start the Q&A, course and school
 * homes, and that the course and school homes' iv_find float starts their search screens. Every
 * started intent is popped from MainActivity's shadow and, where the test goes on, replayed into a
 * real activity. The course float is tapped by dispatching touch events to the window at the
 * float's centre, so whatever view is on top there receives the tap. The school float is clicked
 * directly.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.click;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.course.CourseHomeActivity;
import com.talvivan.www.subjects.ui.activity.course.CourseSearchActivity;
import com.talvivan.www.subjects.ui.activity.qa.NewQAHomeActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolHomeActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolSearchActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The home tab's channel buttons open the Q&A, required-course and school homes; a home's search float opens its search. */
@RunWith(RobolectricTestRunner.class)
public class LearnEntriesTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theHomeChannelsOpenTheLearningHomes() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The channel buttons belong to the home tab's content, which appears after setup, so the
        // lookup is polled.
        waitUntil(() -> main.findViewById(R.id.rb_qa) != null);

        // The two arrays run in parallel: button i must start home i, so their lengths must match.
        int[] buttons = {R.id.rb_qa, R.id.rb_course, R.id.rb_school};
        Class<?>[] homes = {NewQAHomeActivity.class, CourseHomeActivity.class, SchoolHomeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            assertEquals(homes[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void theCourseAndSchoolHomesSearchFloatsOpenTheirSearches() throws InterruptedException {
        backend.store().add("CourseDept", Map.of("name", "运营部")); // the homes show their kinds as tabs
        backend.store().add("CoursesType", Map.of("name", "最新"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitUntil(() -> main.findViewById(R.id.rb_course) != null);

        click(main.findViewById(R.id.rb_course));
        // The started intent is replayed into a real CourseHomeActivity so its float can be
        // tapped.
        CourseHomeActivity course = Robolectric.buildActivity(CourseHomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tapOnScreen(course, course.findViewById(R.id.iv_find)); // a finger on the float: it shows and nothing covers it
        assertEquals(CourseSearchActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());

        click(main.findViewById(R.id.rb_school));
        SchoolHomeActivity school = Robolectric.buildActivity(SchoolHomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(school.findViewById(R.id.iv_find));
        assertEquals(SchoolSearchActivity.class.getName(), shadowOf(school).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /** Touches the window at the middle of the view, as a finger does: whatever shows there takes the tap. */
    private static void tapOnScreen(Activity activity, View view) {
        // Worked example: a 120×120 view whose top-left is at (900, 1500) in the window is touched
        // at (960, 1560).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Dispatching at the decor view lets the window's hit-testing pick the topmost view at
        // that point, unlike calling the view's click directly.
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up share one down time, with the up 50 ms later, so the pair reads as a short
        // tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click when it handles ACTION_UP, so the looper is idled to run it
        // before the caller checks the started activity.
        ShadowLooper.idleMainLooper();
    }
}
