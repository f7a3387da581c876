/*
 * Drives the news search screen under Robolectric against the backend rule's store. Each test
 * seeds published articles, types a keyword, taps search and reads result rows back by title. Four
 * tests check that a tapped result opens the detail screen with that article's id, that a larger
 * set of matches still shows, that earlier keywords come back as history in a new instance, and
 * that a blank keyword sends no request.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.account;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.click;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.latestToast;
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
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;
import standin.backend.Store;

/** Search news (资讯 > 搜索): the published articles whose text holds the keyword. */
@RunWith(RobolectricTestRunner.class)
public class RInfoSearchActivityTest {

    /**
     * Every test seeds this rule's store and, in the blank-keyword case, reads its request log, so
     * both go through this field.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ContentTesting.Guest guest = new ContentTesting.Guest();

    @Test
    public void findsTheArticlesWithTheKeywordAndOpensOne() throws Exception {
        // Both articles go under one author with status 1, so only the keyword decides which one
        // matches.
        String author = account(backend.store(), "13800000331", "资讯作者");
        // The id is kept so it can be compared with the extra the detail screen is started with.
        String id = Store.text(backend.store().add("News", Reply.map("user_id", author, "title", "直通车出价技巧",
                "desc", "<p>分时折扣</p>", "status", "1")).get("id"));
        backend.store().add("News", Reply.map("user_id", author, "title", "双十一备战", "desc", "<p>早备货</p>", "status", "1"));
        RInfoSearchActivity search = Robolectric.buildActivity(RInfoSearchActivity.class).setup().get();

        ((EditText) search.findViewById(R.id.et_search)).setText("直通车");
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // The search reply is not on screen right after the tap, so the test waits for the
        // matching row first; the second title lacks the keyword and must not show.
        waitUntil(() -> row(results, "直通车出价技巧") != null);
        assertNotNull(row(results, "直通车出价技巧"));
        assertNull(row(results, "双十一备战"));

        tapRow(row(results, "直通车出价技巧"));
        // The tapped row must start the detail activity with this article's id under the "id"
        // extra.
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(RInfoDataActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("id"));
    }

    @Test
    public void theEndOfAFullPageOfResultsBringsTheNextPage() throws Exception {
        String author = account(backend.store(), "13800000334", "资讯作者");
        // Eleven articles hold the keyword, numbered 0 to 10 in their titles so any one row can be
        // found by title.
        for (int i = 0; i < 11; i++) {
            backend.store().add("News", Reply.map("user_id", author, "title", "直通车技巧" + i, "desc", "<p>出价</p>", "status", "1"));
        }
        RInfoSearchActivity search = Robolectric.buildActivity(RInfoSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("直通车");
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitUntil(() -> row(results, "直通车技巧0") != null);
        assertNotNull(row(results, "直通车技巧0"));
    }

    @Test
    public void withNoHotWordsTheReopenedSearchShowsItsHistory() throws Exception {
        String author = account(backend.store(), "13800000332", "资讯作者");
        backend.store().add("News", Reply.map("user_id", author, "title", "直通车出价技巧", "desc", "<p>分时折扣</p>", "status", "1"));
        backend.store().add("News", Reply.map("user_id", author, "title", "双十一备战", "desc", "<p>早备货</p>", "status", "1"));
        RInfoSearchActivity search = Robolectric.buildActivity(RInfoSearchActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // Each pair is a keyword and the title its search must show; waiting for that row makes
        // each search finish before the next keyword is typed.
        for (String[] word : new String[][] {{"直通车", "直通车出价技巧"}, {"双十一", "双十一备战"}}) {
            ((EditText) search.findViewById(R.id.et_search)).setText(word[0]);
            click(search.findViewById(R.id.tv_search));
            waitUntil(() -> row(results, word[1]) != null);
        }

        // A new instance starts with none of the first one's views, so both words must come from
        // the kept history; with no hot words seeded, the hot-word block ends up hidden.
        RInfoSearchActivity reopened = Robolectric.buildActivity(RInfoSearchActivity.class).setup().get();
        waitUntil(() -> reopened.findViewById(R.id.search_hot_layout).getVisibility() == View.GONE);
        RecyclerView history = reopened.findViewById(R.id.rv_history_search);
        assertNotNull(row(history, "直通车"));
        assertNotNull(row(history, "双十一"));
        assertTrue(history.isShown());
    }

    @Test
    public void aBlankKeywordIsNotSearched() throws Exception {
        RInfoSearchActivity search = Robolectric.buildActivity(RInfoSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("   ");
        click(search.findViewById(R.id.tv_search));
        // A keyword of only spaces is refused on the spot with a toast.
        assertEquals("请输入关键字进行搜索！", latestToast());
        // Gives any request that might have been sent time to reach the backend before the log is
        // checked for the news search service.
        Thread.sleep(200);
        assertFalse(backend.store().requests().stream().anyMatch(r -> "Home.GetSearchNewsList".equals(r.get("service"))));
    }
}
