/*
 * Tests the news home screen: the NewsType, News, NewsAd and Collect records seeded in the store
 * decide which rows the feed shows for the first category and for the second tab. The tests also
 * check whether a guest is sent to login, and where the floating views sit after a scroll. Each
 * test builds NewRInfoHomeActivity, polls until the rows (and the banner's ad adapter, where
 * needed) have loaded, then switches tabs through the XTabLayout. Guest tests rely on no logIn
 * call having been made.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.account;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.row;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.tapRow;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvivan.www.subjects.R;
import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Reply;
import standin.backend.Store;

/** Browse news (首页 > 资讯): the feed of the first category; a row opens its article. */
@RunWith(RobolectricTestRunner.class)
public class NewRInfoHomeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ContentTesting.Guest guest = new ContentTesting.Guest();

    @Test
    public void showsTheFirstCategorysArticlesAndOpensOne() throws Exception {
        String author = account(backend.store(), "13800000311", "资讯作者");
        backend.store().add("NewsType", Reply.map("id", "1", "name", "行业"));
        backend.store().add("NewsType", Reply.map("id", "2", "name", "政策"));
        // Only published articles of type "1" belong in the first tab's feed; the type "2" article
        // and the status "2" draft must stay out.
        String id = Store.text(backend.store().add("News", Reply.map("user_id", author, "title", "双十一备战", "desc", "<p>早备货</p>",
                "type", "1", "status", "1")).get("id"));
        backend.store().add("News", Reply.map("user_id", author, "title", "新规解读", "desc", "<p>看条款</p>", "type", "2", "status", "1"));
        backend.store().add("News", Reply.map("user_id", author, "title", "草稿一篇", "desc", "<p>未完</p>", "type", "1", "status", "2"));

        NewRInfoHomeActivity home = Robolectric.buildActivity(NewRInfoHomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        waitUntil(() -> row(feed, "双十一备战") != null);

        assertNotNull(row(feed, "双十一备战"));
        assertNull(row(feed, "新规解读"));
        assertNull(row(feed, "草稿一篇"));
        tapRow(row(feed, "双十一备战"));
        // The feed row opens the article screen with the article's id in the "id" extra.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RInfoDataActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("id"));
    }

    @Test
    public void theCollectionTabListsMyCollectedArticlesAndSendsAGuestToLogin() throws Exception {
        String author = account(backend.store(), "13800000312", "资讯作者");
        backend.store().add("NewsType", Reply.map("id", "1", "name", "行业"));
        // The type "4" category is the second NewsType and is reached as tab index 1.
        backend.store().add("NewsType", Reply.map("id", "4", "name", "收藏"));
        String kept = Store.text(backend.store().add("News", Reply.map("user_id", author, "title", "双十一备战",
                "desc", "<p>早备货</p>", "type", "1", "status", "1")).get("id"));
        backend.store().add("News", Reply.map("user_id", author, "title", "新规解读", "desc", "<p>看条款</p>", "type", "1", "status", "1"));

        NewRInfoHomeActivity guest = Robolectric.buildActivity(NewRInfoHomeActivity.class).setup().get();
        waitUntil(() -> row(guest.findViewById(R.id.recyclerView), "新规解读") != null);
        ((XTabLayout) guest.findViewById(R.id.tbl_platform)).getTabAt(1).select();
        // Idling the main looper lets the tab's selection handler run, which sends the guest to
        // login.
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        String me = logIn(backend.store(), "13800000313", "读者");
        // The collected article is kept's id under "aid", with type "4" matching the collection
        // category.
        backend.store().add("Collect", Reply.map("user_id", me, "aid", kept, "type", "4"));
        NewRInfoHomeActivity home = Robolectric.buildActivity(NewRInfoHomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        waitUntil(() -> row(feed, "新规解读") != null);
        ((XTabLayout) home.findViewById(R.id.tbl_platform)).getTabAt(1).select();
        // The feed switches lists in place, so the test waits until the uncollected article has
        // gone and the collected one is shown.
        waitUntil(() -> row(feed, "新规解读") == null && row(feed, "双十一备战") != null);
        assertNotNull(row(feed, "双十一备战"));
        assertNull(row(feed, "新规解读"));
    }

    @Test
    public void afterScrollingTheBackToTopButtonAndTheFloatColumnLieApart() throws Exception {
        String author = account(backend.store(), "13800000314", "资讯作者");
        backend.store().add("NewsType", Reply.map("id", "1", "name", "行业"));
        backend.store().add("NewsAd", Reply.map("ad_code", "http://www.service.example/files/1/ad.png", "ad_link", ""));
        for (int i = 1; i <= 4; i++) { // more than a screen below the banner
            backend.store().add("News", Reply.map("user_id", author, "title", "第" + i + "篇", "desc", "<p>正文</p>", "type", "1", "status", "1"));
        }
        NewRInfoHomeActivity home = Robolectric.buildActivity(NewRInfoHomeActivity.class).setup().get();
        ViewPager ads = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> row(home.findViewById(R.id.recyclerView), "第4篇") != null && ads.getAdapter() != null); // rows and the ad

        // Scrolling by the banner's bottom edge moves the banner fully out of view before the two
        // views are measured.
        home.findViewById(R.id.nestedscrollview).scrollTo(0, home.findViewById(R.id.banner).getBottom()); // the banner scrolled away
        ShadowLooper.idleMainLooper();
        View top = home.findViewById(R.id.rl_top);
        View column = (View) home.findViewById(R.id.iv_find).getParent(); // 搜索, 通知, 月结
        Rect topRect = new Rect();
        Rect columnRect = new Rect();
        assertTrue(top.getGlobalVisibleRect(topRect));
        assertTrue(column.getGlobalVisibleRect(columnRect));
        // Both rectangles go into the failure message, so an overlap shows where each view lay.
        assertFalse(topRect + " under " + columnRect, Rect.intersects(topRect, columnRect));
    }

    @Test
    public void aGuestsPullOnTheCollectionTabStopsTheSpinner() throws Exception {
        backend.store().add("NewsType", Reply.map("id", "1", "name", "行业"));
        backend.store().add("NewsType", Reply.map("id", "4", "name", "收藏"));
        backend.store().add("NewsAd", Reply.map("ad_code", "http://www.service.example/files/1/ad.png", "ad_link", ""));
        backend.store().add("News", Reply.map("user_id", account(backend.store(), "13800000315", "资讯作者"), "title", "新规解读",
                "desc", "<p>看条款</p>", "type", "1", "status", "1"));
        NewRInfoHomeActivity guest = Robolectric.buildActivity(NewRInfoHomeActivity.class).setup().get();
        ViewPager ads = (ViewPager) ((ViewGroup) guest.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> row(guest.findViewById(R.id.recyclerView), "新规解读") != null && ads.getAdapter() != null); // rows and the ad
        XTabLayout tabs = guest.findViewById(R.id.tbl_platform);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // The login intent from the tab switch is taken off first, so the next check sees only the
        // intent started by the pull.
        shadowOf(guest).getNextStartedActivity(); // the login screen

        SmartRefreshLayout refresh = guest.findViewById(R.id.smartrefreshlayout);
        refresh.autoRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // The pull must not leave the spinner running after sending the guest to login.
        assertFalse(refresh.isRefreshing());
    }
}
