/*
 * Tests the interview records screen reached from the main screen's profile tab. Postings are
 * seeded as Demand rows owned by company users. Intent is shown by opening PositionDetailsActivity
 * and tapping submit, which leaves an Interview row for the logged-in user. records opens the
 * profile tab, follows the 面试记录 entry into InterviewRecordActivity and waits for a given company's
 * row. The tests check the rows' content and order, the release and end dates of a posting from a
 * loaded data file, and that a next page that failed while the network was down is fetched again
 * after a retry tap.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Reply;
import standin.backend.Store;

/**
 * My interview records (profile tab, 面试记录): the postings I showed intent for (意向), newest
 * first, each with its company, its options and its dates, and nobody else's.
 */
@RunWith(RobolectricTestRunner.class)
public class InterviewRecordActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsThePostingsIShowedIntentForNewestFirst() throws Exception {
        Store store = backend.store();
        // Condition rows with fixed ids let the postings refer to them; the records then show
        // their names, so tow 12 appears as 运营.
        store.add("Condition", Reply.map("group", "tow", "id", "11", "name", "客服"));
        store.add("Condition", Reply.map("group", "tow", "id", "12", "name", "运营"));
        store.add("Condition", Reply.map("group", "bgat", "id", "21", "name", "男装"));
        store.add("Condition", Reply.map("group", "bgap", "id", "31", "name", "京东"));
        store.add("Condition", Reply.map("group", "working_years", "id", "61", "name", "2年"));
        String first = posting("13900000031", "旗舰店甲", "11", "3000");
        String second = posting("13900000032", "专营店乙", "12", "5000");
        // The postings and their company users are created first; logIn then makes the test user
        // the one whose taps create interviews.
        String me = MineTesting.logIn(store, "13800000031");
        // This interview belongs to another user on the first posting; it must neither be listed
        // nor counted as mine.
        store.add("Interview", Reply.map("user_id", "someone-else", "uid", "1", "did", first));

        showIntent(first);
        showIntent(second);
        // Waits for the older posting, which means both rows have loaded.
        RecyclerView list = records("旗舰店甲");

        // The two taps gave exactly two Interview rows for me.
        assertEquals(2, store.where("Interview", "user_id", me).size());
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Child 0 is the newest, the second posting: tow 12 is shown as 运营, and budget 5000 as
        // ¥5000.
        View newest = list.getChildAt(0);
        assertEquals("专营店乙", text(newest, R.id.tv_company));
        assertEquals("运营", text(newest, R.id.tv_status));
        assertEquals("类目:男装", text(newest, R.id.tv_category));
        assertEquals("平台:京东", text(newest, R.id.tv_platform));
        assertEquals("工作经验:2年", text(newest, R.id.tv_work_years));
        assertEquals("¥5000", text(newest, R.id.tv_money));
        assertNotNull(MineTesting.row(list, R.id.tv_money, "¥3000"));
    }

    @Test
    public void showsThePostingsReleaseAndEndDates() throws Exception {
        Store store = backend.store();
        // The data file is read from a path relative to the working directory and loaded into the
        // store.
        try (Reader data = Files.newBufferedReader(Paths.get("stubs/backend/data.json"), StandardCharsets.UTF_8)) {
            store.load(data);
        }
        Map<String, Object> posting = store.where("Demand", "title", "淘宝美工").get(0);
        String me = MineTesting.logIn(store, "13800000033");
        // The interview points at the loaded posting, with uid set to the posting's owner.
        store.add("Interview", Reply.map("user_id", me, "uid", posting.get("user_id"), "did", posting.get("id")));

        RecyclerView list = records("杭州优品电商");

        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        View shown = MineTesting.row(list, R.id.tv_company, "杭州优品电商");
        // release_time and end_time are held in seconds; multiplying by 1000 gives the
        // milliseconds Date expects, formatted as yyyy/MM/dd in the JVM's default time zone.
        assertEquals("发布时间:" + day.format(new Date(Long.parseLong(Store.text(posting.get("release_time"))) * 1000)),
                text(shown, R.id.tv_release_time));
        assertEquals("截止时间:" + day.format(new Date(Long.parseLong(Store.text(posting.get("end_time"))) * 1000)),
                text(shown, R.id.tv_end_time));
    }

    @Test
    public void aFailedNextPageIsAskedForAgainOnRetry() throws Exception {
        Store store = backend.store();
        String me = MineTesting.logIn(store, "13800000034");
        for (int i = 0; i < 11; i++) {
            // Eleven postings, each with its own company user, on phones 13900000040 to
            // 13900000050, and an interview for each, enough for the list to need a further page.
            store.add("Interview", Reply.map("user_id", me, "did", posting("139000000" + (40 + i), "店铺" + i, "11", "3000")));
        }
        // 店铺10 is the newest, so waiting for it means the first page is shown.
        RecyclerView list = records("店铺10");

        BackendRule.networkDown();
        // With the network down, the next-page request fails and the footer shows 加载失败，点击重试.
        MineTesting.waitUntil(() -> "加载失败，点击重试".equals(MineTesting.end(list).getText().toString()));
        // Requests are routed back to the running server's port before the retry.
        BackendRule.route(BackendRule.server().port());
        MineTesting.click(MineTesting.end(list));
        MineTesting.end(list);
        // After the retry all 11 rows are present, including 店铺0, the oldest.
        MineTesting.waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 11);
        assertNotNull(MineTesting.row(list, R.id.tv_company, "店铺0"));
    }

    /** The profile tab's 面试记录, once it lists the company's posting. */
    private static RecyclerView records(String company) throws Exception {
        // A new MainActivity is built on each call, and its profile tab is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineTesting.click(main.findViewById(R.id.tv_tab_mine));
        MineTesting.waitUntil(() -> main.findViewById(R.id.rl_interview_record) != null);
        MineTesting.click(main.findViewById(R.id.rl_interview_record));
        // The 面试记录 entry only records the start of InterviewRecordActivity, so the test builds
        // that activity from the recorded intent.
        InterviewRecordActivity activity = Robolectric.buildActivity(InterviewRecordActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_company, company) != null);
        return list;
    }

    /** A company's posting with the given kind of post and salary; its id. */
    private String posting(String phone, String company, String tow, String budget) {
        // Each posting gets its own company user, and its nickname is the company name the records
        // show.
        String companyId = Store.text(backend.store().createUser(phone, "secret").get("id"));
        backend.store().update(Store.USERS, companyId, Reply.map("nickname", company));
        // Category, platform and years point at the Condition ids 21, 31 and 61; the title ends in
        // 招聘, which showIntent waits for.
        return Store.text(backend.store().add("Demand", Reply.map("user_id", companyId, "title", company + "招聘",
                "tow", tow, "bgat", "21", "bgap", "31", "working_years", "61", "budget", budget)).get("id"));
    }

    /** Opens the posting as the postings list does and taps 意向. */
    private static void showIntent(String id) throws InterruptedException {
        // The posting id travels in the data extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionDetailsActivity.class).putExtra("data", id);
        PositionDetailsActivity page = Robolectric.buildActivity(PositionDetailsActivity.class, intent).setup().get();
        // Waits until the posting's title has loaded into tv_tow, so the tap acts on a loaded
        // posting.
        MineTesting.waitUntil(() -> text(page.getWindow().getDecorView(), R.id.tv_tow).endsWith("招聘"));
        // Earlier toasts are cleared so that an older 申请成功 cannot satisfy the wait after this tap.
        ShadowToast.reset();
        MineTesting.click(page.findViewById(R.id.btn_submit));
        MineTesting.waitUntil(() -> "申请成功".equals(MineTesting.latestToast()));
    }

    private static String text(View row, int id) {
        // A row without this view fails here with a NullPointerException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
