/*
 * Opens the school home screen against the backend store and checks what its first replies put on
 * screen. One test seeds a published and an unpublished course, expects only the published one in
 * the list with its author's nickname, and checks that a tap opens the detail screen with that
 * course's id. The other selects the collection tab as a guest, which starts the login screen, and
 * checks that a pull to refresh there starts it again and leaves the spinner stopped.
 */
package com.talvivan.www.subjects.ui.activity.school;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.tapRow;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Store;

/** Browsing the school's courses from the home screen's entry. */
@RunWith(RobolectricTestRunner.class)
public class SchoolHomeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsThePublishedCoursesAndOpensOne() throws InterruptedException {
        Store store = backend.store();
        // The nickname is set on the user row so the course row can show its author.
        String author = Store.text(store.createUser("13800000171", "x").get("id"));
        store.update(Store.USERS, author, Map.of("nickname", "老张"));
        // A single category entry is seeded for the screen's tabs.
        store.add("CoursesType", Map.of("name", "最新"));
        String course = Store.text(store.add("Courses", Map.of("title", "主图设计", "status", "1", "user_id", author)).get("id"));
        store.add("Courses", Map.of("title", "还没发布的课", "status", "0", "user_id", author));

        ActivityController<SchoolHomeActivity> controller = Robolectric.buildActivity(SchoolHomeActivity.class).setup();
        SchoolHomeActivity home = controller.get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Only the course with status 1 makes a row; the status 0 one must stay out.
        waitUntil(() -> entries(list) == 1);
        View row = row(list, 0);
        assertEquals("主图设计", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("老张", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        tapRow(row);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(SchoolInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(course, detail.getStringExtra("id"));
        // Runs the rest of the lifecycle so the activity is torn down before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aGuestsPullOnTheCollectionTabStopsTheSpinner() throws InterruptedException {
        Store store = backend.store();
        String author = Store.text(store.createUser("13800000172", "x").get("id"));
        // Two tabs with ids 1 and 4; the second is the collection tab, which a guest cannot use.
        store.add("CoursesType", Map.of("id", "1", "name", "最新"));
        store.add("CoursesType", Map.of("id", "4", "name", "收藏"));
        store.add("SchoolAd", Map.of("ad_code", "http://www.service.example/files/1/ad.png", "ad_link", ""));
        store.add("Courses", Map.of("title", "主图设计", "status", "1", "user_id", author));

        SchoolHomeActivity home = Robolectric.buildActivity(SchoolHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        ViewPager ads = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        ViewFlipper today = home.findViewById(R.id.vf);
        // Waiting for the list, the banner's pager and the flipper makes sure no first reply lands
        // later and disturbs the refresh checked below.
        waitUntil(() -> entries(list) == 1 && ads.getAdapter() != null && today.getChildCount() > 0); // every first reply
        ((XTabLayout) home.findViewById(R.id.smallLabel)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // The login launch caused by the tab is consumed, so the lookup after the pull sees only
        // the one the pull causes.
        shadowOf(home).getNextStartedActivity(); // the login screen

        SmartRefreshLayout refresh = home.findViewById(R.id.smartrefreshlayout);
        // autoRefresh starts the spinner as a user's pull would, and idling runs what it posted.
        refresh.autoRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After sending the guest to login, the refresh must not be left spinning.
        assertFalse(refresh.isRefreshing());
    }
}
