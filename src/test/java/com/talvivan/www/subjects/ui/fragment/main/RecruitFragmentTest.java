package com.talvivan.www.subjects.ui.fragment.main;

import static com.talvivan.www.subjects.ui.activity.StartTesting.click;
import static com.talvivan.www.subjects.ui.activity.StartTesting.page;
import static com.talvivan.www.subjects.ui.activity.StartTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.StartTesting;
import com.talvivan.www.subjects.ui.activity.main.CityPickerActivity2;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.main.ScreeningResumeActivity;
import com.talvivan.www.subjects.ui.adapter.main.RecruitAdapter;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Store;

/**
 * Browse job postings (the postings tab): the job types come from the backend's options, a job
 * type, the screening page and the city picker filter the postings, "最新" orders them newest first,
 * and a posting opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Id of the 淘宝美工 posting, kept so the first test can compare it with the "data" extra sent to
     * the details screen.
     */
    private String designer;

    @Before
    public void postings() {
        // Logs out first, so each test runs as a guest whatever LoginUtil holds.
        LoginUtil.getinit().logout();
        Store store = backend.store();
        // Adds three "tow" conditions, and the tests wait for four tabs. That makes tab 1 美工设计
        // (11), tab 2 客服 (12) and tab 3 主播 (13), which no posting uses.
        store.add("Condition", Map.of("group", "tow", "id", "11", "name", "美工设计"));
        store.add("Condition", Map.of("group", "tow", "id", "12", "name", "客服"));
        store.add("Condition", Map.of("group", "tow", "id", "13", "name", "主播"));
        // The only working_years condition, so the screening page shows exactly one experience tag
        // and the designer row reads "1-3年" instead of "61".
        store.add("Condition", Map.of("group", "working_years", "id", "61", "name", "1-3年"));
        // The company account; its id ties the postings to it, and the nickname set next is the
        // company name a row shows.
        String company = Store.text(store.createUser("13900000001", "").get("id"));
        store.update(Store.USERS, company, Map.of("nickname", "杭州优品电商"));
        // The only posting of type 11 and of experience 61, so both the 美工设计 tab and the screening
        // narrow the list to it alone.
        designer = Store.text(store.add("Demand", Map.of("user_id", company, "title", "淘宝美工", "budget", "7000",
                "tow", "11", "working_years", "61", "browse_num", "80")).get("id"));
        store.add("Demand", Map.of("user_id", company, "title", "天猫客服", "budget", "5000", "tow", "12", "browse_num", "9",
                "city", "杭州"));
        // Added after 天猫客服, so "最新" brings this one to the top of the 客服 list.
        store.add("Demand", Map.of("user_id", company, "title", "京东客服", "budget", "0", "tow", "12", "browse_num", "5",
                "city", "广州"));
    }

    @Test
    public void aJobTypeFiltersThePostingsAndAPostingOpens() throws Exception {
        MainActivity main = StartTesting.startMain();
        click(main.findViewById(R.id.tv_tab_recruit));
        View recruit = page(main, RecruitFragment.class);
        TabLayout jobTypes = recruit.findViewById(R.id.layout_smartTab);
        // Tabs come from a backend reply, so selecting one before all four exist would hit the
        // wrong or a missing tab.
        waitUntil(() -> jobTypes.getTabCount() == 4);
        RecyclerView list = recruit.findViewById(R.id.recyclerView);
        RecruitAdapter adapter = (RecruitAdapter) list.getAdapter();

        jobTypes.getTabAt(1).select();
        // Tab 1 (美工设计, id 11) keeps only the designer posting.
        waitUntil(() -> adapter.getData().size() == 1);
        assertEquals("淘宝美工", adapter.getData().get(0).getTitle());
        assertEquals("1-3年", adapter.getData().get(0).getWorking_years());
        View row = rowOf(list, 0);
        // A budget of 7000 is shown with a leading ¥.
        assertEquals("¥7000", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("杭州优品电商", ((TextView) row.findViewById(R.id.tv_company)).getText().toString());
        click(row);
        // Robolectric records the click's intent instead of starting the screen, and this call
        // takes that intent off the queue.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(PositionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(designer, details.getStringExtra("data"));

        jobTypes.getTabAt(2).select();
        // Tab 2 (客服, id 12) holds both customer-service postings, with 天猫客服 first before any
        // sorting.
        waitUntil(() -> adapter.getData().size() == 2);
        assertEquals("天猫客服", adapter.getData().get(0).getTitle());
        click(recruit.findViewById(R.id.tv_news));
        waitUntil(() -> "京东客服".equals(adapter.getData().get(0).getTitle()));
        // A row's title is not the posting title: for a 客服 posting it reads 招聘客服.
        assertEquals("招聘客服", ((TextView) rowOf(list, 0).findViewById(R.id.tv_title)).getText().toString());

        jobTypes.getTabAt(3).select();
        // Tab 3 (主播, id 13) has no postings. The next check confirms the empty list answers a
        // request that carried tow=13.
        waitUntil(() -> adapter.getData().isEmpty());
        List<Map<String, String>> requests = backend.store().requests();
        assertTrue(requests.get(requests.size() - 1).toString(), requests.get(requests.size() - 1).toString().contains("tow=13"));
    }

    @Test
    public void theScreeningAndTheCityPickerNarrowThePostings() throws Exception {
        MainActivity main = StartTesting.startMain();
        click(main.findViewById(R.id.tv_tab_recruit));
        View recruit = page(main, RecruitFragment.class);
        RecruitAdapter adapter = (RecruitAdapter) ((RecyclerView) recruit.findViewById(R.id.recyclerView)).getAdapter();
        TabLayout jobTypes = recruit.findViewById(R.id.layout_smartTab);
        waitUntil(() -> jobTypes.getTabCount() == 4);

        // The screening's options come in a reply of their own: a tap before it hands the screen none.
        Intent screening = null;
        // Taps up to 200 times, 25 ms apart (about 5 s), until a started intent carries "data".
        // Each pass consumes the intent its tap produced.
        for (int i = 0; i < 200 && (screening == null || screening.getSerializableExtra("data") == null); i++) {
            Thread.sleep(25);
            click(recruit.findViewById(R.id.pwtv_screen));
            screening = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(ScreeningResumeActivity.class.getName(), screening.getComponent().getClassName());
        // Builds the screening page from the captured intent, so it receives exactly the options
        // the fragment sent.
        ScreeningResumeActivity filters = Robolectric.buildActivity(ScreeningResumeActivity.class, screening).setup().get();
        TagFlowLayout experience = filters.findViewById(R.id.tagflow_exp);
        assertEquals(1, experience.getChildCount());
        click(experience.getChildAt(0));
        click(filters.findViewById(R.id.btn_submit));
        // Returns the screening result to the main activity. Choosing the single 1-3年 tag keeps
        // only the designer posting.
        shadowOf(main).receiveResult(screening, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        waitUntil(() -> adapter.getData().size() == 1);
        assertEquals("淘宝美工", adapter.getData().get(0).getTitle());

        click(recruit.findViewById(R.id.rl_city));
        Intent city = shadowOf(main).getNextStartedActivity();
        assertEquals(CityPickerActivity2.class.getName(), city.getComponent().getClassName());
        CityPickerActivity2 picker = Robolectric.buildActivity(CityPickerActivity2.class, city).setup().get();
        RecyclerView cities = picker.findViewById(R.id.city_recyclerview);
        // The city list fills asynchronously. The short idle that follows lays out its rows before
        // they are searched by text.
        waitUntil(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() > 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(findText(cities, "杭州市"));
        assertEquals("杭州市", shadowOf(picker).getResultIntent().getStringExtra("city"));
        shadowOf(main).receiveResult(city, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("杭州市", ((TextView) recruit.findViewById(R.id.tv_city)).getText().toString());
        // A check with contains would also match city=杭州市, so this only shows that a city filter
        // beginning 杭州 reached the backend.
        waitUntil(() -> backend.store().requests().toString().contains("city=杭州"));
    }

    /** The row as the list shows it, once a frame has laid the list out. */
    private static View rowOf(RecyclerView list, int position) {
        // Running the main looper for 100 ms lets the list lay out. Before that, the view holder
        // lookup gives null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Searches depth first and returns the first TextView whose whole text equals the given text,
     * or null if there is none.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
