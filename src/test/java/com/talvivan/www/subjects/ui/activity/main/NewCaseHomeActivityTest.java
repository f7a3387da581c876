/*
 * Checks the case home feed against records seeded in the backend store. Condition rows in group
 * casetype become platform tabs, ResumeWorks rows are cases, and Fans rows record whom the reader
 * follows. The first test shows that only published cases (status 1) of the first platform (typeid
 * 31) appear, and that a tapped row starts CaseActivity with the case id. The second selects the
 * order tab tagged "4" and expects only the cases of followed authors. The third checks the
 * drawer's 客服 entry. The ContentTesting Guest rule runs alongside BackendRule.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.account;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.row;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.tapRow;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.setting.SettingActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;
import standin.backend.Store;

/** Browse cases (首页 > 案例): the published cases of the first platform; a row opens its case; the followed order; the drawer's 客服. */
@RunWith(RobolectricTestRunner.class)
public class NewCaseHomeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ContentTesting.Guest guest = new ContentTesting.Guest();

    @Test
    public void showsTheFirstPlatformsCasesAndOpensOne() throws Exception {
        // account creates a user with this nickname and returns its id. The author does not need
        // to be logged in.
        String author = account(backend.store(), "13800000381", "案例作者");
        // Two platforms are seeded so the test can show the feed keeps to the first one, 淘宝 with
        // id 31; the 京东 case (typeid 32) must not appear.
        backend.store().add("Condition", Reply.map("group", "casetype", "id", "31", "name", "淘宝"));
        backend.store().add("Condition", Reply.map("group", "casetype", "id", "32", "name", "京东"));
        String id = Store.text(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "首页改版",
                "typeid", "31", "status", "1")).get("id"));
        backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "京东店铺", "typeid", "32", "status", "1"));
        // Status 3 keeps this case of the first platform out of the feed, so the filter is on
        // status as well as platform.
        backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "审核中的案例", "typeid", "31", "status", "3"));

        NewCaseHomeActivity home = Robolectric.buildActivity(NewCaseHomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        // The feed loads asynchronously, and waiting for the expected row keeps the asserts off an
        // empty list.
        waitUntil(() -> row(feed, "首页改版") != null);

        assertNotNull(row(feed, "首页改版"));
        assertNull(row(feed, "京东店铺"));
        assertNull(row(feed, "审核中的案例"));
        tapRow(row(feed, "首页改版"));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CaseActivity.class.getName(), opened.getComponent().getClassName());
        // The case's id travels under the extra name "position".
        assertEquals(id, opened.getStringExtra("position"));
    }

    @Test
    public void theFollowedOrderShowsOnlyTheCasesOfAuthorsIFollow() throws Exception {
        // Both authors publish on the same platform, so only the follow relation separates their
        // cases.
        String followed = account(backend.store(), "13800000382", "关注的作者");
        String other = account(backend.store(), "13800000383", "别的作者");
        backend.store().add("Condition", Reply.map("group", "casetype", "id", "31", "name", "淘宝"));
        backend.store().add("ResumeWorks", Reply.map("user_id", followed, "title", "首页改版", "typeid", "31", "status", "1"));
        backend.store().add("ResumeWorks", Reply.map("user_id", other, "title", "详情页优化", "typeid", "31", "status", "1"));
        String me = logIn(backend.store(), "13800000384", "读者");
        // This Fans row, with user_id me and ruid followed, is the follow that the followed order
        // filters on.
        backend.store().add("Fans", Reply.map("user_id", me, "ruid", followed));

        NewCaseHomeActivity home = Robolectric.buildActivity(NewCaseHomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        // Waiting for the other author's case first shows that the default order lists every
        // published case, so its later absence comes from the tab change.
        waitUntil(() -> row(feed, "详情页优化") != null);
        // The order tabs live in the adapter's header view, not in the activity layout, so they
        // are reached through getHeaderLayout.
        XTabLayout order = (XTabLayout) ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getHeaderLayout().findViewById(R.id.xtablayout);
        // Pins that the tab at index 3 carries tag "4" before it is selected.
        assertEquals("4", order.getTabAt(3).getTag().toString());
        order.getTabAt(3).select();
        // Both conditions are awaited together, because the old rows can remain until the new
        // reply replaces them.
        waitUntil(() -> row(feed, "详情页优化") == null && row(feed, "首页改版") != null);
        assertNotNull(row(feed, "首页改版"));
        assertNull(row(feed, "详情页优化"));
    }

    @Test
    public void theDrawersCustomerServiceEntryOpensTheServicesContacts() throws Exception {
        backend.store().add("Condition", Reply.map("group", "casetype", "id", "31", "name", "淘宝")); // the home's platform tabs
        NewCaseHomeActivity home = Robolectric.buildActivity(NewCaseHomeActivity.class).setup().get();
        ((DrawerLayout) home.findViewById(R.id.dl_main)).openDrawer(home.findViewById(R.id.right_view), false);
        // The right drawer was opened without animation just before this, so the entry is shown at
        // once when it is clicked.
        ContentTesting.click(home.findViewById(R.id.tv_kefu));
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
