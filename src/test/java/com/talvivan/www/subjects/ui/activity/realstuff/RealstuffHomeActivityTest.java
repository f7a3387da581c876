/*
 * Opens the realstuff home screen against a seeded store. It checks that the feed shows only the
 * first category's published posts and that tapping a row starts the detail screen with the post's
 * id. It also checks that a guest pulling to refresh on the collection tab is sent to the login
 * screen and the spinner stops.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.account;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.row;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.tapRow;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Reply;
import standin.backend.Store;

/** Browse realstuff (首页 > 干货): the posts of the first category; a row opens its post. */
@RunWith(RobolectricTestRunner.class)
public class RealstuffHomeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ContentTesting.Guest guest = new ContentTesting.Guest();

    @Test
    public void showsTheFirstCategorysPostsAndOpensOne() throws Exception {
        String author = account(backend.store(), "13800000351", "干货作者");
        // Two categories are seeded; the feed opens on the first one, id "1".
        backend.store().add("GhType", Reply.map("id", "1", "name", "运营"));
        backend.store().add("GhType", Reply.map("id", "2", "name", "美工"));
        String id = Store.text(backend.store().add("Gh", Reply.map("user_id", author, "title", "主图点击率", "desc", "<p>测图</p>",
                "type", "1", "status", "1")).get("id"));
        // Adds a type "2" post and an unpublished (status "2") type "1" post; the feed must show
        // neither.
        backend.store().add("Gh", Reply.map("user_id", author, "title", "详情页配色", "desc", "<p>对比色</p>", "type", "2", "status", "1"));
        backend.store().add("Gh", Reply.map("user_id", author, "title", "下架的一篇", "desc", "<p>旧</p>", "type", "1", "status", "2"));

        RealstuffHomeActivity home = Robolectric.buildActivity(RealstuffHomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        waitUntil(() -> row(feed, "主图点击率") != null);

        assertNotNull(row(feed, "主图点击率"));
        assertNull(row(feed, "详情页配色"));
        assertNull(row(feed, "下架的一篇"));
        // tapRow waits out the rows' one-second tap guard.
        tapRow(row(feed, "主图点击率"));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RealstuffDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("id"));
    }

    @Test
    public void aGuestsPullOnTheCollectionTabStopsTheSpinner() throws Exception {
        backend.store().add("GhType", Reply.map("id", "1", "name", "运营"));
        // Tab index 1 is the second seeded type, "收藏".
        backend.store().add("GhType", Reply.map("id", "4", "name", "收藏"));
        // The wait below needs both the rows and an ad before switching tabs.
        backend.store().add("GhAd", Reply.map("ad_code", "http://www.service.example/files/1/ad.png", "ad_link", ""));
        backend.store().add("Gh", Reply.map("user_id", account(backend.store(), "13800000352", "干货作者"), "title", "主图点击率",
                "desc", "<p>测图</p>", "type", "1", "status", "1"));
        RealstuffHomeActivity guest = Robolectric.buildActivity(RealstuffHomeActivity.class).setup().get();
        // The banner's first child is its ViewPager; once its adapter is set, the ad counts as
        // loaded.
        ViewPager ads = (ViewPager) ((ViewGroup) guest.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> row(guest.findViewById(R.id.recyclerView), "主图点击率") != null && ads.getAdapter() != null); // rows and the ad
        ((XTabLayout) guest.findViewById(R.id.tbl_platform)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // Taking this intent off the queue leaves the pull's intent as the next one, which is
        // checked below.
        shadowOf(guest).getNextStartedActivity(); // the login screen

        SmartRefreshLayout refresh = guest.findViewById(R.id.smartrefreshlayout);
        // A guest's pull on the collection tab must start the login screen and end the refresh.
        refresh.autoRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertFalse(refresh.isRefreshing());
    }
}
