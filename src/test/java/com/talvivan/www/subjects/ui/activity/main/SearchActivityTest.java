/*
 * Drives SearchActivity under Robolectric against the backend store that BackendRule provides,
 * opening it with the "type" extra: 2 searches positions, 1 searches companies. Before each test
 * the app is logged out, the "jclStaff" preferences are cleared, and one company user with two
 * postings is seeded. Each test then goes through open(), search() and results(), and uses
 * waitUntil to let the main looper deliver the replies before it asserts. The tests cover the
 * recommended words, opening a found row, paging, the Enter key, the history and the refusal of a
 * blank keyword.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static com.talvivan.www.subjects.ui.activity.main.HomeTesting.row;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Reply;
import standin.backend.Store;

/**
 * The old search (the old home's search box: "type" 2 positions, 1 companies): the recommended
 * words, the positions or companies that hold the keyword, a row opens its page; an empty keyword
 * is refused and a keyword that finds nothing says so and is kept in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Every test seeds the backend and reads back what the app wrote through this rule's store().
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The id of the company user made before each test; the company search expects it as the "id"
     * extra of the page it opens.
     */
    private String companyId;

    @Before
    public void positions() {
        // Logs out so that the search runs as a guest, whatever an earlier test left behind.
        LoginUtil.getinit().logout();
        // commit() writes synchronously, so the activity opened next reads the cleared
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("jclStaff", 0).edit().clear().commit();
        companyId = Store.text(backend.store().createUser("13900000003", "secret").get("id"));
        // The company search matches this nickname, and the row lookup needs exactly this text.
        backend.store().update(Store.USERS, companyId, Map.of("nickname", "星辰电商"));
        backend.store().add("Demand", Reply.map("user_id", companyId, "title", "天猫运营", "budget", "8000"));
        // Only the first posting's title holds the keyword that the position tests search for;
        // this one does not.
        backend.store().add("Demand", Reply.map("user_id", companyId, "title", "淘宝客服", "budget", "4500"));
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * first requests are sent.
     */
    private static SearchActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * click() idles the main looper after the tap, so the request has been sent when this returns.
     */
    private static void search(SearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        click(activity.findViewById(R.id.tv_search));
    }

    private static RecyclerView results(SearchActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void findsPositionsAndCompaniesThatOpenTheirPages() throws Exception {
        // The seeded word sits in the "rmlist" group, the group the hot layout fills from; the
        // test expects exactly one child there.
        backend.store().add("SearchRecommend", Reply.map("search_type", "7", "group", "rmlist", "group_title", "热门搜索",
                "title", "直播运营", "modetype", "7", "target_id", "1"));
        SearchActivity positions = open("2");
        LinearLayout hot = positions.findViewById(R.id.search_hot_layout);
        waitUntil(() -> hot.getChildCount() == 1);
        // Asserts again after the wait, so that a wait which gave up fails here rather than later.
        assertEquals(1, hot.getChildCount());

        search(positions, "运营");
        waitUntil(() -> results(positions).getAdapter().getItemCount() > 0);
        // The swipe-refresh container being visible shows that the results view, not the history,
        // is on screen.
        assertEquals(View.VISIBLE, positions.findViewById(R.id.swipeRefreshLayout).getVisibility());
        View row = row(results(positions), "天猫运营");
        assertNotNull(row);
        click(row);
        // getNextStartedActivity removes the intent it returns, so each tap is checked against its
        // own intent.
        Intent position = shadowOf(positions).getNextStartedActivity();
        assertEquals(PositionDetailsActivity.class.getName(), position.getComponent().getClassName());
        // The "data" extra carries the posting's id; looking it up in the store shows that the
        // tapped row opened that posting.
        assertEquals("天猫运营", backend.store().find("Demand", position.getStringExtra("data")).get("title"));

        SearchActivity companies = open("1");
        search(companies, "星辰");
        waitUntil(() -> row(results(companies), "星辰电商") != null);
        Thread.sleep(1000); // the rows take one tap a second
        click(row(results(companies), "星辰电商"));
        Intent company = shadowOf(companies).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(companyId, company.getStringExtra("id"));
    }

    /**
     * Eleven postings hold the keyword here (ten added plus the seeded one), so the seeded posting
     * shows up only if a page after the first is loaded.
     */
    @Test
    public void aPositionSearchShowsItsSecondPage() throws Exception {
        for (int i = 1; i <= 10; i++) {
            backend.store().add("Demand", Reply.map("user_id", companyId, "title", "直播运营" + i, "budget", "6000"));
        }
        SearchActivity positions = open("2");
        search(positions, "运营");
        waitUntil(() -> row(results(positions), "天猫运营") != null);
        assertNotNull(row(results(positions), "直播运营10"));
        assertNotNull(row(results(positions), "天猫运营"));
    }

    @Test
    public void aSearchFromTheEnterKeyPagesOnFromItsFirstPage() throws Exception {
        for (int i = 1; i <= 10; i++) {
            backend.store().add("Demand", Reply.map("user_id", companyId, "title", "直播运营" + i, "budget", "6000"));
        }
        SearchActivity positions = open("2");
        EditText keyword = positions.findViewById(R.id.et_search);
        keyword.setText("运营");
        // Only a key-down event is dispatched, and this alone has to start the search.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // loaded() requires that no loading dialog, loading layer or refresh spinner is left, so
        // the check runs after the first page has settled.
        waitUntil(() -> MineTesting.loaded(positions) && results(positions).getAdapter().getItemCount() > 0);
        waitUntil(() -> row(results(positions), "天猫运营") != null);
        assertNotNull(row(results(positions), "天猫运营"));
    }

    @Test
    public void aClearedHistoryStaysClearedAfterTheNextSearch() throws Exception {
        SearchActivity activity = open("2");
        search(activity, "主播");
        // The no-positions toast shows that the first search has finished and its keyword has gone
        // into the history.
        waitUntil(() -> "暂无职位".equals(latestToast()));
        click(activity.findViewById(R.id.iv_clear));
        search(activity, "客服");

        // A new activity instance reads the history back from storage, so this checks what was
        // kept and not only what was on screen.
        RecyclerView history = open("2").findViewById(R.id.rv_history_search);
        assertNotNull(row(history, "客服"));
        assertNull(row(history, "主播"));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndOneThatFindsNothingIsSaid() throws Exception {
        SearchActivity activity = open("2");
        search(activity, " ");
        assertEquals("请输入关键字进行搜索！", latestToast());
        // The blank keyword must be refused before any request: the store logged no call to the
        // posting list.
        assertTrue(backend.store().requests().toString().indexOf("Demand.GetDemandList") < 0);

        search(activity, "主播");
        waitUntil(() -> "暂无职位".equals(latestToast()));
        assertEquals("暂无职位", latestToast());
        // After an empty result the search panel stays visible, with the keyword added to its
        // history list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search).getVisibility());
        assertNotNull(row(activity.findViewById(R.id.rv_history_search), "主播"));
    }
}
