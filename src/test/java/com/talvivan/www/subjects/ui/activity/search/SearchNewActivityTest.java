/*
 * Exercises the search-everything screen under Robolectric, opened with the extra that the home
 * tab's search box passes. Before each test the session is logged out and the "jclStaff"
 * preferences are cleared. Then one company user is seeded with a position, a published news item,
 * an unpublished draft and one recommended entry that points at the position. The open, search and
 * results helpers are shared by all three tests. search types into the action-bar box and taps its
 * button, and the assertions find result and history rows by their text.
 */
package com.talvivan.www.subjects.ui.activity.search;

import static com.talvivan.www.subjects.ui.activity.main.HomeTesting.row;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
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
 * Search everything (the home tab's search box): the recommended entries, then the published
 * cases, news, questions and positions that hold the keyword, which is kept in the history; a
 * result opens its page. An empty keyword is refused, and one that finds nothing says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchNewActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Id of the seeded position. It is the recommended entry's target_id, and it is the "data"
     * extra expected whether the recommendation or the search result is opened.
     */
    private String positionId;

    @Before
    public void content() {
        // Logging out and clearing the preferences file stop one test's login or saved history
        // from reaching the next. The history test writes its own list into the same file under
        // the key "searchhistorystrStaff".
        LoginUtil.getinit().logout();
        RuntimeEnvironment.getApplication().getSharedPreferences("jclStaff", 0).edit().clear().commit();
        String company = Store.text(backend.store().createUser("13900000004", "secret").get("id"));
        backend.store().update(Store.USERS, company, Map.of("nickname", "星辰电商"));
        positionId = Store.text(backend.store().add("Demand", Reply.map("user_id", company, "title", "天猫运营", "budget", "8000")).get("id"));
        // Status "1" marks this news item as published, so it must match the keyword "运营".
        backend.store().add("News", Reply.map("user_id", company, "title", "运营的十个技巧", "status", "1"));
        // The draft holds the same keyword but has status "0", and the first test asserts it never
        // appears among the results.
        backend.store().add("News", Reply.map("user_id", company, "title", "运营草稿", "status", "0"));
        // The hot section shows group_title as a header over its entries, and tapping an entry
        // uses target_id to decide what to open.
        backend.store().add("SearchRecommend", Reply.map("search_type", "7", "group", "tjlist", "group_title", "为你推荐",
                "title", "天猫运营招聘中", "modetype", "7", "target_id", positionId));
    }

    /** The search page as the home tab's search box opens it (ActivityUtils.startSearchNewActivity). */
    private static SearchNewActivity open() {
        // The "type" extra "2" is what the home tab's search box passes, so the screen starts in
        // that mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchNewActivity.class).putExtra("type", "2");
        return Robolectric.buildActivity(SearchNewActivity.class, intent).setup().get();
    }

    private static void search(SearchNewActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.layout_search_actionbar_et_search)).setText(keyword);
        click(activity.findViewById(R.id.layout_search_actionbar_tv_search));
    }

    private static RecyclerView results(SearchNewActivity activity) {
        return activity.findViewById(R.id.layout_search_result_view_recyclerView);
    }

    @Test
    public void findsWhatHoldsTheKeywordAndOpensIt() throws Exception {
        SearchNewActivity activity = open();
        ViewGroup hot = activity.findViewById(R.id.search_hot_layout);
        // Recommendations load asynchronously; one child means the single seeded group has been
        // inflated.
        waitUntil(() -> hot.getChildCount() == 1);
        assertEquals("为你推荐", ((TextView) hot.getChildAt(0).findViewById(R.id.layout_search_main_hot_tv_title)).getText().toString());
        click(row(hot.getChildAt(0).findViewById(R.id.layout_search_main_hot_recycler_view), "天猫运营招聘中"));
        // Tapping the recommendation starts a page that carries the position id as "data".
        assertEquals(positionId, shadowOf(activity).getNextStartedActivity().getStringExtra("data"));

        search(activity, "运营");
        // The position row is awaited first; the news rows are checked only once results are in.
        waitUntil(() -> row(results(activity), "天猫运营") != null);
        assertNotNull(row(results(activity), "运营的十个技巧"));
        assertNull(row(results(activity), "运营草稿"));
        // The keyword just searched now shows in the history area, and that area is made visible.
        assertNotNull(row(activity.findViewById(R.id.activity_search_main_layout_view_warp), "运营"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_search_main_layout_view_warp).getVisibility());

        Thread.sleep(500); // the rows take one tap in half a second
        click(row(results(activity), "天猫运营"));
        // Opening the position result must start PositionDetailsActivity with the same id that the
        // recommendation used.
        Intent position = shadowOf(activity).getNextStartedActivity();
        assertEquals(PositionDetailsActivity.class.getName(), position.getComponent().getClassName());
        assertEquals(positionId, position.getStringExtra("data"));
    }

    @Test
    public void aHistoryThatFillsOneRowShowsEveryWord() throws Exception {
        // Seven saved words are stored under the history key before the screen opens, so the
        // screen reads them at startup.
        RuntimeEnvironment.getApplication().getSharedPreferences("jclStaff", 0).edit().putString("searchhistorystrStaff",
                "[\"直通车怎么开\",\"详情页怎么做\",\"主图怎么设计\",\"店铺怎么装修\",\"客服怎么回复\",\"运营怎么入门\",\"推广怎么省钱\"]").commit();
        SearchNewActivity activity = open();
        search(activity, "活动怎么报名");
        // The keyword matches nothing, so the test waits for the nothing-found toast before it
        // inspects the history.
        waitUntil(() -> "暂无相关内容".equals(latestToast()));
        ViewGroup history = activity.findViewById(R.id.activity_search_main_layout_view_warp);
        // Seven stored words plus the new keyword make eight children. If index 7 holds the last
        // stored word and is still visible, no word was hidden or dropped to fit the row.
        assertEquals("推广怎么省钱", ((TextView) history.getChildAt(7).findViewById(R.id.tv_txt)).getText().toString());
        assertEquals(View.VISIBLE, history.getChildAt(7).getVisibility());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndOneThatFindsNothingIsSaid() throws Exception {
        SearchNewActivity activity = open();
        // A keyword of only spaces counts as empty. It is refused at once with a toast, so no wait
        // is needed before the assertion.
        search(activity, "  ");
        assertEquals("内容不能为空", latestToast());

        search(activity, "主播");
        // The nothing-found reply arrives asynchronously, so the test polls the latest toast.
        waitUntil(() -> "暂无相关内容".equals(latestToast()));
        assertEquals("暂无相关内容", latestToast());
        // When nothing is found the result area stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.activity_search_main_layout_result).getVisibility());
    }
}
