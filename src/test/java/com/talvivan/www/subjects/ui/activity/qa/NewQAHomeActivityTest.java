/*
 * Checks the Q&A home against seeded stores. The list shows the published question, and tapping it
 * starts MQAInfoActivity with the question's id. The type tab strip ends up with four tabs when no
 * platform is seeded. The fourth tab lists the logged-in user's collection or sends a guest to log
 * in. Each test takes its controller through pause, stop and destroy, and only the last test logs
 * out, at its end.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.logIn;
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
import com.androidkun.xtablayout.XTabLayout;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Store;

/** Browsing questions as the home screen's Q&A entry opens them. */
@RunWith(RobolectricTestRunner.class)
public class NewQAHomeActivityTest {

    /**
     * A new rule comes with each test object; these tests seed users, platforms and questions
     * through its store.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsThePublishedQuestionsAndOpensOne() throws InterruptedException {
        Store store = backend.store();
        // The author only owns the question; the app does not log in as them in this test.
        String author = Store.text(store.createUser("13800000111", "x").get("id"));
        store.update(Store.USERS, author, Map.of("nickname", "老张"));
        String platform = Store.text(store.add("QuestionPlatform", Map.of("name", "淘宝")).get("id"));
        String asked = Store.text(store.add("Question", Map.of("platform", platform, "title", "直通车怎么开",
                "title_desc", "预算不多", "status", "1", "user_id", author)).get("id"));
        // This second question has status "2", and since the list is expected to hold one row, it
        // stays out of the feed.
        store.add("Question", Map.of("platform", platform, "title", "下架的问题", "status", "2", "user_id", author));

        ActivityController<NewQAHomeActivity> controller = Robolectric.buildActivity(NewQAHomeActivity.class).setup();
        NewQAHomeActivity home = controller.get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Setup does not wait for the feed, so the row count is awaited before any row is read.
        waitUntil(() -> entries(list) == 1);

        View question = row(list, 0);
        assertEquals("直通车怎么开", ((TextView) question.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("老张", ((TextView) question.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("淘宝", ((TextView) question.findViewById(R.id.tv_type)).getText().toString());
        // Tapping the row starts MQAInfoActivity, with the stored question id as its id extra.
        tapRow(question);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(MQAInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(asked, detail.getStringExtra("id"));
        // Drives the activity through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy();
    }

    /**
     * With no QuestionPlatform rows seeded, the type tab strip still ends up with four tabs.
     */
    @Test
    public void theTypeTabsShowWhenNoPlatformIsSetUp() throws InterruptedException {
        ActivityController<NewQAHomeActivity> controller = Robolectric.buildActivity(NewQAHomeActivity.class).setup();
        XTabLayout types = controller.get().findViewById(R.id.smallLabel);
        waitUntil(() -> types.getTabCount() == 4);
        assertEquals(4, types.getTabCount());
        controller.pause().stop().destroy();
    }

    /**
     * The fourth tab needs a login. A guest is sent to LoginActivity with a toast and the list is
     * hidden. A logged-in user sees only the questions named in their Collect rows.
     */
    @Test
    public void theFollowedTabListsMyCollectionAndAsksAGuestToLogIn() throws InterruptedException {
        Store store = backend.store();
        String platform = Store.text(store.add("QuestionPlatform", Map.of("name", "淘宝")).get("id"));
        // Two published questions on one platform; only the second is collected below.
        store.add("Question", Map.of("title", "没收藏的", "status", "1", "platform", platform));
        String kept = Store.text(store.add("Question", Map.of("title", "收藏的", "status", "1", "platform", platform)).get("id"));

        ActivityController<NewQAHomeActivity> guest = Robolectric.buildActivity(NewQAHomeActivity.class).setup();
        RecyclerView guestList = guest.get().findViewById(R.id.recyclerView);
        // Both questions show on the default tab before the fourth tab is selected.
        waitUntil(() -> entries(guestList) == 2);
        ((XTabLayout) guest.get().findViewById(R.id.smallLabel)).getTabAt(3).select();
        // Selecting tab index 3 as a guest starts LoginActivity and hides the list.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", latestToast());
        assertEquals(View.GONE, guestList.getVisibility());
        guest.pause().stop().destroy();

        String me = logIn(store, "13800000112", "小王");
        // This Collect row ties the user to the kept question with type "5" as given, and it is
        // the only question the fourth tab should list.
        store.add("Collect", Map.of("user_id", me, "aid", kept, "type", "5"));
        ActivityController<NewQAHomeActivity> controller = Robolectric.buildActivity(NewQAHomeActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        waitUntil(() -> entries(list) == 2);
        ((XTabLayout) controller.get().findViewById(R.id.smallLabel)).getTabAt(3).select();
        waitUntil(() -> entries(list) == 1);
        assertEquals("收藏的", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        controller.pause().stop().destroy();
        // Logs out by hand because this class has no @After, so the session does not reach other
        // tests.
        LoginUtil.getinit().logout();
    }
}
