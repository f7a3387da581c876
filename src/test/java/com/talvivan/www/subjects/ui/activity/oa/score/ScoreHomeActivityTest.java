/*
 * Drives the scoring screens under Robolectric against the backend store held by BackendRule.
 * Before each test a logged-in user, one open course and a two-page score sheet are seeded. Each
 * test then opens ScoreHomeActivity, ScoreIngActivity, ScoredActivity or ScoreSuccessActivity and
 * checks both what they show and what the store holds afterwards. Screens are chained by taking
 * the Intent one activity started and building the next activity from it. Replies are handled on
 * the main looper, so any check that depends on them first goes through OaTesting.waitUntil.
 */
package com.talvivan.www.subjects.ui.activity.oa.score;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.score.GetAddResultInfoData;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.oa.OaTesting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.backend.Reply;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scoring (评分系统, profile tab): the shared courses to score, a score sheet filled in page by page
 * and handed in, and the scores given shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreHomeActivityTest {

    /**
     * Supplies the store that courseAndSheet seeds and the tests read back; networkDown and route
     * switch the app's connection to its server off and on.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * User id of the logged-in account; ScoreResult rows are matched against it through user_id.
     */
    private String me;
    /**
     * Id of the seeded ScoreTheme; the sheet receives it as the "id" extra and the stored result
     * carries it as theme.
     */
    private String course;

    /**
     * Runs before each test, so every test starts with the same course, whose end time lies far
     * ahead and keeps scoring open, and the same two-item sheet.
     */
    @Before
    public void courseAndSheet() {
        me = OaTesting.logIn(backend.store(), "13800000301", "小陈");
        // Store.text turns the generated id into the string form the extras and the ScoreResult
        // rows use.
        course = Store.text(backend.store().add("ScoreTheme", Reply.map("title", "直通车推广分享", "author", "李老师",
                "begin", "2024-01-01 09:00:00", "over", "2099-12-31 23:59:59")).get("id"));
        // First item, page 01内容: worth 10 points, with two choices of op_type id that appear as
        // cb_id1 checkboxes in the item's nested list.
        backend.store().add("ScoreItem", Reply.map("page", "01内容", "tem", 1, "title", "内容是否实用", "score", "10",
                "data", Arrays.asList(Reply.map("op_id", 1, "op_name", "实用", "op_type", "id"),
                        Reply.map("op_id", 2, "op_name", "一般", "op_type", "id"))));
        // Second item, alone on page 02讲师: one textarea choice, shown as the et_info3 field, so
        // the sheet has two pages and needs tv_next1 before tv_next3.
        backend.store().add("ScoreItem", Reply.map("page", "02讲师", "tem", 2, "title", "表达是否清楚", "score", "10",
                "data", Arrays.asList(Reply.map("op_id", 3, "op_name", "建议", "op_type", "textarea"))));
    }

    @Test
    public void courseIsScoredPageByPage() throws Exception {
        ScoreHomeActivity home = Robolectric.buildActivity(ScoreHomeActivity.class).setup().get();
        RecyclerView courses = home.findViewById(R.id.recyclerView);
        // The course list fills only once the reply is handled on the looper, so the first row is
        // read only after it appears.
        OaTesting.waitUntil(() -> courses.getAdapter().getItemCount() > 0);
        View row = OaTesting.row(courses, 0);
        assertEquals("未评分", OaTesting.text(row, R.id.tv_status));
        OaTesting.clickUnhurried(row);
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ScoreIngActivity.class.getName(), started.getComponent().getClassName());

        ScoreIngActivity sheet = Robolectric.buildActivity(ScoreIngActivity.class, started).setup().get();
        RecyclerView items = sheet.findViewById(R.id.recyclerView);
        // The sheet's adapter can still be null before its items arrive, hence the null check
        // ahead of the count.
        OaTesting.waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        View item = OaTesting.row(items, 0);
        assertEquals("内容是否实用", OaTesting.text(item, R.id.tv_title));
        // Ticks the first choice (实用, op_id 1) in item 0's nested option list, then focuses the
        // score field before typing 8 into it.
        OaTesting.click(OaTesting.row(item.findViewById(R.id.recyclerView), 0).findViewById(R.id.cb_id1));
        EditText points = item.findViewById(R.id.et_score);
        points.requestFocus();
        points.setText("8");
        OaTesting.click(sheet.findViewById(R.id.tv_next1));
        // After tv_next1 the list shows page 02讲师, so its row 0 is now the comment item, and that
        // item's nested row 0 holds the textarea.
        View comment = OaTesting.row(OaTesting.row(items, 0).findViewById(R.id.recyclerView), 0);
        EditText advice = comment.findViewById(R.id.et_info3);
        advice.requestFocus();
        advice.setText("多举例子");
        OaTesting.click(sheet.findViewById(R.id.tv_next3));

        // peekNextStartedActivity waits without consuming, so the getNextStartedActivity call
        // after it still returns the same intent.
        OaTesting.waitUntil(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        Intent success = shadowOf(sheet).getNextStartedActivity();
        assertEquals(ScoreSuccessActivity.class.getName(), success.getComponent().getClassName());
        GetAddResultInfoData result = (GetAddResultInfoData) success.getSerializableExtra("data");
        // The sum of 20 is the two seeded items' 10 points each; 18 is the total the sheet reports
        // as given.
        assertEquals("20", result.getSum());
        assertEquals("18", result.getAdd_score());
        // Exactly one ScoreResult for this user shows that the sheet was handed in once.
        List<Map<String, Object>> given = backend.store().where("ScoreResult", "user_id", me);
        assertEquals(1, given.size());
        assertEquals(course, given.get(0).get("theme"));
        // given is keyed "1" and "2", matching the items' tem values 1 and 2: the first holds the
        // ticked op_id, the second the typed comment as op_value.
        assertEquals("1", ((Map<?, ?>) ((Map<?, ?>) given.get(0).get("given")).get("1")).get("op_id"));
        assertEquals("多举例子", ((Map<?, ?>) ((Map<?, ?>) given.get(0).get("given")).get("2")).get("op_value"));

        // The success screen is built from the same intent, so the totals it shows come from the
        // data extra checked above.
        ScoreSuccessActivity done = Robolectric.buildActivity(ScoreSuccessActivity.class, success).setup().get();
        assertEquals("本分享课总分20分", OaTesting.text(done.getWindow().getDecorView(), R.id.tv_total_score));
        assertEquals("18", OaTesting.text(done.getWindow().getDecorView(), R.id.tv_score));
    }

    @Test
    public void scoredCourseShowsTheScoresGiven() throws Exception {
        // Seeds a result as though the sheet had already been handed in: 7 points with option 2 on
        // the first item and 8 points with a comment on the second, 15 in all.
        backend.store().add("ScoreResult", Reply.map("theme", course, "user_id", me, "add_score", "15",
                "given", Reply.map("1", Reply.map("score", "7", "op_id", "2", "op_value", ""),
                        "2", Reply.map("score", "8", "op_id", "3", "op_value", "语速慢一点"))));

        ScoreHomeActivity home = Robolectric.buildActivity(ScoreHomeActivity.class).setup().get();
        RecyclerView courses = home.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> courses.getAdapter().getItemCount() > 0);
        View row = OaTesting.row(courses, 0);
        assertEquals("已评分", OaTesting.text(row, R.id.tv_status));
        // The course row shows the stored add_score of 15 as its average.
        assertEquals("评分平均分 15", OaTesting.text(row, R.id.tv_score));
        OaTesting.clickUnhurried(row);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ScoredActivity.class.getName(), started.getComponent().getClassName());

        ScoredActivity scored = Robolectric.buildActivity(ScoredActivity.class, started).setup().get();
        TextView total = scored.findViewById(R.id.tv_total_score);
        // ScoredActivity fills its total asynchronously, so the test waits for any text before
        // comparing it.
        OaTesting.waitUntil(() -> total.getText().length() > 0);
        assertEquals("本分享课总分20分", total.getText().toString());
        assertEquals("15", OaTesting.text(scored.getWindow().getDecorView(), R.id.tv_scored));
        RecyclerView items = scored.findViewById(R.id.recyclerView);
        assertEquals("7", OaTesting.text(OaTesting.row(items, 0), R.id.tv_scored));
        // tv_next1 turns to the second page, where the stored comment is shown read-only in
        // tv_info3.
        OaTesting.click(scored.findViewById(R.id.tv_next1));
        View advice = OaTesting.row(OaTesting.row(items, 0).findViewById(R.id.recyclerView), 0);
        assertEquals("语速慢一点", OaTesting.text(advice, R.id.tv_info3));
    }

    @Test
    public void theListIsReloadedWhenTheSheetCloses() throws Exception {
        ScoreHomeActivity home = Robolectric.buildActivity(ScoreHomeActivity.class).setup().get();
        RecyclerView courses = home.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> courses.getAdapter().getItemCount() > 0);
        OaTesting.clickUnhurried(OaTesting.row(courses, 0));
        Intent started = shadowOf(home).getNextStartedActivity();
        // The result is stored after the sheet opened but before the home screen hears back, so
        // 已评分 can only come from a reload of the list.
        backend.store().add("ScoreResult", Reply.map("theme", course, "user_id", me, "add_score", "15"));
        // The sheet closes without setting a result.
        shadowOf(home).receiveResult(started, Activity.RESULT_CANCELED, null);

        OaTesting.waitUntil(() -> "已评分".equals(OaTesting.text(OaTesting.row(courses, 0), R.id.tv_status)));
        assertEquals("已评分", OaTesting.text(OaTesting.row(courses, 0), R.id.tv_status));
    }

    @Test
    public void aFailedFirstLoadStopsTheSpinner() throws Exception {
        // With the network down, the first load fails, and a toast is the sign that the failure
        // has been handled.
        BackendRule.networkDown();
        ScoreHomeActivity home = Robolectric.buildActivity(ScoreHomeActivity.class).setup().get();
        OaTesting.waitUntil(() -> OaTesting.latestToast() != null);
        // Points the app back at the test server before asserting, so the connection is restored
        // even if the assertion below fails.
        BackendRule.route(BackendRule.server().port());

        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void aOnePageSheetOffersSubmit() throws Exception {
        // Removes the second ScoreItem (page 02讲师), leaving a sheet of one page.
        backend.store().remove("ScoreItem", Store.text(backend.store().list("ScoreItem").get(1).get("id")));
        // Opens the sheet directly with the course id and, as "data", the course's end time.
        ActivityController<ScoreIngActivity> opened = Robolectric.buildActivity(ScoreIngActivity.class, new Intent()
                .putExtra("id", course).putExtra("data", "2099-12-31 23:59:59")).setup();
        ScoreIngActivity sheet = opened.get();
        RecyclerView items = sheet.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        View item = OaTesting.row(items, 0);
        OaTesting.click(OaTesting.row(item.findViewById(R.id.recyclerView), 0).findViewById(R.id.cb_id1));
        EditText points = item.findViewById(R.id.et_score);
        points.requestFocus();
        points.setText("8");

        // With no further page to go to, only the submit button may be shown.
        assertFalse(sheet.findViewById(R.id.tv_next1).isShown());
        assertTrue(sheet.findViewById(R.id.tv_next3).isShown());
        OaTesting.click(sheet.findViewById(R.id.tv_next3));
        OaTesting.waitUntil(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        assertEquals(ScoreSuccessActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
        // Destroys the controller so the sheet does not outlive the test.
        opened.destroy();
    }

    @Test
    public void scoreTypedFromItsDecimalPointIsKept() throws Exception {
        ActivityController<ScoreIngActivity> opened = Robolectric.buildActivity(ScoreIngActivity.class, new Intent()
                .putExtra("id", course).putExtra("data", "2099-12-31 23:59:59")).setup();
        ScoreIngActivity sheet = opened.get();
        RecyclerView items = sheet.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        EditText points = OaTesting.row(items, 0).findViewById(R.id.et_score);
        points.requestFocus();
        // setText(".") followed by append("5") mimics typing a leading decimal point; the field
        // has to keep ".5" rather than dropping or rewriting it.
        points.setText(".");
        points.append("5");

        assertEquals(".5", points.getText().toString());
        opened.destroy();
    }

    @Test
    public void sheetOfAnEndedCourseClosesAtOnce() {
        // An end time in the past as "data" makes the sheet finish during setup and show a toast,
        // before any items load.
        ScoreIngActivity sheet = Robolectric.buildActivity(ScoreIngActivity.class, new Intent()
                .putExtra("id", course).putExtra("data", "2020-01-01 00:00:00")).setup().get();

        assertTrue(sheet.isFinishing());
        assertEquals("评分时间已过，无法在评分", OaTesting.latestToast());
    }
}
