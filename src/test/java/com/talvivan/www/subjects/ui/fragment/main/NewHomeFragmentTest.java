/*
 * Tests of NewHomeFragment's feed and first grid, run inside MainActivity through StartTesting.
 * The setup creates an author and a company and adds a case, a news item, a question, an
 * unpublished draft and a posting, plus likes from other accounts so that the most-liked order is
 * fixed. The fields carry ids from the setup into the assertions. The tests read the feed's titles
 * from the adapter's data, switch tabs by index and wait for the data to change. They find rows by
 * adapter position, counting the adapter's header rows, to click them or their like button. The
 * grid helper scrolls tile by tile until a title matches.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import static com.talvivan.www.subjects.ui.activity.StartTesting.click;
import static com.talvivan.www.subjects.ui.activity.StartTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.StartTesting.page;
import static com.talvivan.www.subjects.ui.activity.StartTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetHomeInfoData;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.StartTesting;
import com.talvivan.www.subjects.ui.activity.freerevision.FreeRevisionListActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.adapter.main.HomeAdpater;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Store;

/**
 * Browse the home feed: the backend's published cases, news, questions and postings, most liked
 * first; the "最新" tab orders them newest first and "关注" keeps the authors the user follows; a row
 * opens its case or position, and its like button likes it. The first grid's 免费美工 tile opens its list.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomeFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Ids from the setup that the tests check against: the author followed in the following test,
     * and the case and position opened from the feed.
     */
    private String author;
    private String caseId;
    private String positionId;

    @Before
    public void feed() {
        LoginUtil.getinit().logout();
        Store store = backend.store();
        // createUser returns the user row; its id becomes the author of the case and of the news
        // item.
        author = Store.text(store.createUser("13800000011", "").get("id"));
        String company = Store.text(store.createUser("13900000011", "").get("id"));
        // Creation order is case, news, question, draft, posting; the newest-first tab is expected
        // to reverse it, without the draft.
        caseId = Store.text(store.add("ResumeWorks", Map.of("user_id", author, "title", "主图改版", "status", "1")).get("id"));
        String news = Store.text(store.add("News", Map.of("user_id", author, "title", "平台新规", "status", "1")).get("id"));
        String question = Store.text(store.add("Question", Map.of("user_id", company, "title", "怎么做直播", "status", "1")).get("id"));
        // Status "0" keeps this draft out of the feed, so four entries show, not five.
        store.add("News", Map.of("user_id", author, "title", "未发布的草稿", "status", "0"));
        // The posting is added without a status field and still counts as one of the four entries,
        // with no likes.
        positionId = Store.text(store.add("Demand", Map.of("user_id", company, "title", "直播运营", "budget", "8000")).get("id"));
        // Like counts 3, 2 and 1 put news, case and question in that order at the head of the
        // most-liked feed, with the unliked posting last.
        like(store, news, "4", 3);
        like(store, caseId, "1", 2);
        like(store, question, "5", 1);
    }

    @Test
    public void theFeedOrdersByTabAndItsRowsOpenTheirPages() throws Exception {
        MainActivity main = StartTesting.startMain();
        View home = page(main, NewHomeFragment.class);
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        HomeAdpater adapter = (HomeAdpater) feed.getAdapter();
        // Four is the five records added in setup minus the unpublished draft.
        waitUntil(() -> adapter.getData().size() == 4);
        assertEquals(List.of("平台新规", "主图改版", "怎么做直播", "直播运营"), titles(adapter));

        ((TabLayout) home.findViewById(R.id.smallLabel_two)).getTabAt(2).select();
        waitUntil(() -> "直播运营".equals(adapter.getData().get(0).getTitle()));
        assertEquals(List.of("直播运营", "怎么做直播", "平台新规", "主图改版"), titles(adapter));

        click(rowOf(feed, adapter, "主图改版"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CaseActivity.class.getName(), opened.getComponent().getClassName());
        // The case row sends its id in "position" and its title in "data2".
        assertEquals(caseId, opened.getStringExtra("position"));
        assertEquals("主图改版", opened.getStringExtra("data2"));

        click(rowOf(feed, adapter, "直播运营"));
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PositionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // A position row sends its id in "data".
        assertEquals(positionId, opened.getStringExtra("data"));
    }

    @Test
    public void followingKeepsTheFollowedAuthorsAndIsEmptyForAGuest() throws Exception {
        MainActivity guest = StartTesting.startMain();
        View home = page(guest, NewHomeFragment.class);
        HomeAdpater adapter = (HomeAdpater) ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter();
        waitUntil(() -> adapter.getData().size() == 4);
        ((TabLayout) home.findViewById(R.id.smallLabel_two)).getTabAt(3).select();
        // A guest follows no one, so this tab empties.
        waitUntil(() -> adapter.getData().isEmpty());
        assertEquals(0, adapter.getData().size());
        // The guest's activity is finished before the logged-in start opens a new one.
        guest.finish();

        String me = logIn(backend.store(), "13800000012", "小周");
        // This Fans row makes me a follower of the author, whose case and news are the two entries
        // kept; the company's question and posting drop out.
        backend.store().add("Fans", Map.of("user_id", me, "ruid", author));
        MainActivity follower = StartTesting.startMain();
        View followerHome = page(follower, NewHomeFragment.class);
        HomeAdpater followed = (HomeAdpater) ((RecyclerView) followerHome.findViewById(R.id.recyclerView)).getAdapter();
        waitUntil(() -> followed.getData().size() == 4);
        ((TabLayout) followerHome.findViewById(R.id.smallLabel_two)).getTabAt(3).select();
        waitUntil(() -> followed.getData().size() == 2);
        assertEquals(List.of("平台新规", "主图改版"), titles(followed));

        RecyclerView feed = followerHome.findViewById(R.id.recyclerView);
        View row = rowOf(feed, followed, "主图改版");
        click(row.findViewById(R.id.tv_thumbsup));
        // Index 1 is the case in the list [news, case]; its count goes from the 2 seeded likes to
        // 3 with mine.
        waitUntil(() -> "3".equals(followed.getData().get(1).getLike_num()));
        // The entry's is_focus flag is expected to read 1 after the like.
        assertEquals(1, followed.getData().get(1).getIs_focus());
        // The row is looked up again so that the bound view reflects the changed entry.
        assertEquals("3", ((TextView) rowOf(feed, followed, "主图改版").findViewById(R.id.tv_thumbsup)).getText().toString());
        // Exactly one Liked row for me shows that a single like reached the store.
        assertEquals(1, backend.store().where("Liked", "user_id", me).size());
    }

    @Test
    public void theFirstGridsFreeArtTileOpensItsList() throws Exception {
        logIn(backend.store(), "13800000013", "小周");
        MainActivity main = StartTesting.startMain();
        RecyclerView grid = page(main, NewHomeFragment.class).findViewById(R.id.rv_select);
        click(tileOf(grid, "免费美工"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(FreeRevisionListActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Likes of the item by that many other accounts. */
    private static void like(Store store, String id, String type, int count) {
        // User ids are "90" plus the index, e.g. 900, 901 and 902 for a count of 3, so each like
        // comes from a distinct account.
        for (int i = 0; i < count; i++) {
            store.add("Liked", Map.of("user_id", "90" + i, "aid", id, "type", type));
        }
    }

    private static List<String> titles(HomeAdpater adapter) {
        List<String> titles = new ArrayList<>();
        for (GetHomeInfoData entry : adapter.getData()) {
            titles.add(entry.getTitle());
        }
        return titles;
    }

    /** The grid's tile with this title, scrolled to. */
    private static View tileOf(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the looper is idled 100 ms so its holder is laid
            // out before it is read.
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(((TextView) tile.findViewById(R.id.title)).getText().toString())) {
                return tile;
            }
        }
        // Reached when no tile in the grid carries the title.
        throw new AssertionError("no tile " + title);
    }

    /** The row of the entry with this title, as the feed shows it (the header is the list's first row). */
    private static View rowOf(RecyclerView feed, HomeAdpater adapter, String title) {
        // Idling first lets pending data changes reach the list before the position is computed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Adapter positions count the header rows as well: with one header, 主图改版 at data index 1
        // is adapter position 2.
        int index = titles(adapter).indexOf(title) + adapter.getHeaderLayoutCount();
        feed.scrollToPosition(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return feed.findViewHolderForAdapterPosition(index).itemView;
    }
}
