/*
 * Checks the likes screen across three tests. The first lists the cases this user liked on the
 * first tab and opens one. The second moves the ViewPager to its second page, where my cases liked
 * by someone else are shown and my self-likes are left out. The third seeds fifteen likes,
 * switches tabs twice before the replies come back, then scrolls until the last case appears. That
 * last check shows paging still continues from the second page after the quick tab changes. Every
 * test seeds Liked rows in the store and polls the RecyclerView through MineTesting.
 */
package com.talvivan.www.subjects.ui.activity.mine.minecentral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Reply;

/** Likes (profile > 点赞): the cases I liked, opening one, paging on after a quick tab change; my cases that others liked. */
@RunWith(RobolectricTestRunner.class)
public class ThumbsUpActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsAndOpensTheCasesILiked() throws Exception {
        String author = String.valueOf(backend.store().createUser("13800000082", "secret").get("id"));
        String me = MineTesting.logIn(backend.store(), "13800000083");
        String post = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "主图设计案例",
                "status", "1")).get("id"));
        String other = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "别人点赞的案例",
                "status", "1")).get("id"));
        // What liking the cases left (ResumeWorks.ResumeWorksLiked).
        backend.store().add("Liked", Reply.map("user_id", me, "aid", post, "type", "1"));
        // Liked only by the author, so it must not be listed for this user.
        backend.store().add("Liked", Reply.map("user_id", author, "aid", other, "type", "1"));

        ThumbsUpActivity screen = Robolectric.buildActivity(ThumbsUpActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_name, "主图设计案例") != null);
        assertNull(MineTesting.row(list, R.id.tv_name, "别人点赞的案例"));
        Thread.sleep(1050);
        // The list may be laid out anew meanwhile.
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_name, "主图设计案例") != null);
        // The row is found again after the pause so the click lands on an attached view.
        MineTesting.click(MineTesting.row(list, R.id.tv_name, "主图设计案例"));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaseActivity.class.getName(), opened.getComponent().getClassName());
        // CaseActivity must receive the case id in "position".
        assertEquals(post, opened.getStringExtra("position"));
    }

    @Test
    public void theSecondTabListsMyCasesThatOthersLiked() throws Exception {
        String other = String.valueOf(backend.store().createUser("13800000098", "secret").get("id"));
        String me = MineTesting.logIn(backend.store(), "13800000099");
        String mine = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", me, "title", "我的爆款案例",
                "status", "1")).get("id"));
        // A case the user liked themselves, which the second page must leave out.
        String selfLiked = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", me, "title", "自己点赞的案例",
                "status", "1")).get("id"));
        // Only this like, by another account on my case, should appear on the second page.
        backend.store().add("Liked", Reply.map("user_id", other, "aid", mine, "type", "1"));
        backend.store().add("Liked", Reply.map("user_id", me, "aid", selfLiked, "type", "1"));

        ThumbsUpActivity screen = Robolectric.buildActivity(ThumbsUpActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Running the main looper lets the pager create the second fragment before its view is
        // read.
        ShadowLooper.idleMainLooper();
        // Index 1 assumes the fragment manager lists the pager's fragments in page order.
        Fragment likedByOthers = screen.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = likedByOthers.getView().findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_name, "我的爆款案例") != null);
        assertNull(MineTesting.row(list, R.id.tv_name, "自己点赞的案例"));
    }

    @Test
    public void tabsChangedWhileAPageLoadsStillPageOnFromTheSecondPage() throws Exception {
        String author = String.valueOf(backend.store().createUser("13800000084", "secret").get("id"));
        String me = MineTesting.logIn(backend.store(), "13800000085");
        // Fifteen liked cases titled "案例1" to "案例15". The first page shows "案例15", and "案例1" only
        // appears after scrolling loads more.
        for (int i = 1; i <= 15; i++) {
            String post = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "案例" + i,
                    "status", "1")).get("id"));
            backend.store().add("Liked", Reply.map("user_id", me, "aid", post, "type", "1"));
        }
        ThumbsUpActivity screen = Robolectric.buildActivity(ThumbsUpActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SwipeRefreshLayout spinner = screen.findViewById(R.id.swipeRefreshLayout);
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_name, "案例15") != null);

        RadioGroup tabs = screen.findViewById(R.id.radio_group);
        tabs.getChildAt(1).performClick(); // 干货, and back to 案例 before either reply
        tabs.getChildAt(0).performClick();
        // Both the spinner stopping and the first page showing again mean the last tab switch's
        // reply has been applied.
        MineTesting.waitUntil(() -> !spinner.isRefreshing() && MineTesting.row(list, R.id.tv_name, "案例15") != null);
        MineTesting.waitUntil(() -> {
            // Each poll scrolls to the current last item to ask for the next page, until "案例1"
            // arrives. That requires the list to page on from the second page after the tab
            // changes.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return MineTesting.row(list, R.id.tv_name, "案例1") != null;
        });
        assertNotNull(MineTesting.row(list, R.id.tv_name, "案例1"));
    }
}
