/*
 * Robolectric tests for the Q&A library: a question added through the form, the library list and
 * its platform filter, and the search screen with its history. Before each test, the @Before
 * method logs a user in and stores one platform and one post with one category, keeping their ids
 * in fields for the assertions. The form's pickers and the library's filter get their options from
 * separate backend replies. pick and the filter loop therefore reopen them until options show, up
 * to 200 tries 25 ms apart. Tests that cut the network route requests back to the server before
 * finishing.
 */
package com.talvivan.www.subjects.ui.activity.oa.qalibrary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.oa.OaTesting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.backend.Reply;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Q&A library (问答库, from the toolbox): questions with their answers, filed under a platform,
 * a post and a category, listed by platform.
 */
@RunWith(RobolectricTestRunner.class)
public class QAAddQuestionActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set again before each test: the logged-in user's id, the platform's id and the post's id.
     */
    private String me;
    private String taobao;
    private String post;

    @Before
    public void platformsAndPosts() {
        me = OaTesting.logIn(backend.store(), "13800000401", "小刘");
        taobao = Store.text(backend.store().add("QAPlatform", Reply.map("name", "淘宝")).get("id"));
        // The post's nested list holds its categories; the only one, 售后, has id "91".
        post = Store.text(backend.store().add("QAPost", Reply.map("name", "客服",
                "list", Arrays.asList(Reply.map("id", "91", "name", "售后")))).get("id"));
    }

    /**
     * Opens the row's picker and takes its first option; a picker opened before its options arrived
     * from the backend offers none, so it is cancelled and opened again.
     */
    private void pick(QAAddQuestionActivity form, int row) throws InterruptedException {
        // Up to 200 tries with 25 ms sleeps, about five seconds. If options never appear, the loop
        // ends and the empty picker is still confirmed.
        for (int i = 0; i < 200; i++) {
            OaTesting.click(form.findViewById(row));
            if (offersAny(form.getWindow().getDecorView())) {
                break;
            }
            // android.R.id.button2 is the dialog's negative button; it closes the empty picker
            // before the next try.
            OaTesting.click(form.findViewById(android.R.id.button2));
            Thread.sleep(25);
        }
        // android.R.id.button1 is the positive button, which takes the option the wheel shows
        // first.
        OaTesting.click(form.findViewById(android.R.id.button1));
    }

    /** Whether a picker's wheel under root offers an option. */
    private static boolean offersAny(View root) {
        if (root instanceof NumberPicker) {
            String[] values = ((NumberPicker) root).getDisplayedValues();
            // An empty list shows as one blank option.
            return values != null && values.length > 0 && !values[0].isEmpty();
        }
        // Searches the children depth-first, so a wheel anywhere in the dialog counts.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (offersAny(((ViewGroup) root).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void questionIsAddedToTheLibrary() throws Exception {
        QAAddQuestionActivity form = Robolectric.buildActivity(QAAddQuestionActivity.class).setup().get();
        // Waits until the form's first request has reached the store, so the picker data is on its
        // way before any picker opens.
        OaTesting.waitUntil(() -> backend.store().requests().size() > 0);
        pick(form, R.id.rl_status);
        ((EditText) form.findViewById(R.id.et_wechat)).setText("买家小美");
        pick(form, R.id.rl_platform);
        // The post is picked before the category, since the category 售后 belongs to that post's
        // list.
        pick(form, R.id.rl_tow);
        pick(form, R.id.rl_category);
        ((EditText) form.findViewById(R.id.et_question)).setText("发错货怎么处理?");
        ((EditText) form.findViewById(R.id.et_answer)).setText("先道歉，再补发正确的货");
        assertEquals("淘宝", OaTesting.text(form.getWindow().getDecorView(), R.id.tv_platform));
        assertEquals("售后", OaTesting.text(form.getWindow().getDecorView(), R.id.tv_category));
        OaTesting.click(form.findViewById(R.id.btn_submit));

        OaTesting.waitUntil(form::isFinishing);
        assertEquals("添加成功", OaTesting.latestToast());
        List<Map<String, Object>> added = backend.store().where("QALibrary", "user_id", me);
        assertEquals(1, added.size());
        // The stored record keeps ids, not names: pt is the platform, gw the post, lb the
        // category, and admin the questioner text.
        assertEquals(taobao, added.get(0).get("pt"));
        assertEquals(post, added.get(0).get("gw"));
        assertEquals("91", added.get(0).get("lb"));
        assertEquals("买家小美", added.get(0).get("admin"));

        QAHomeActivity library = Robolectric.buildActivity(QAHomeActivity.class).setup().get();
        RecyclerView list = library.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        View row = OaTesting.row(list, 0);
        assertEquals("发错货怎么处理?", OaTesting.text(row, R.id.tv_question));
        assertEquals("淘宝", OaTesting.text(row, R.id.tv_brand));
        assertEquals("提问者:买家小美", OaTesting.text(row, R.id.tv_questioner));
        // The count line reflects the single record in the library.
        assertEquals("共1条问题", OaTesting.text(library.getWindow().getDecorView(), R.id.tv_num));
    }

    @Test
    public void questionNotSentForANetworkFailureCanBeSentAgain() throws Exception {
        QAAddQuestionActivity form = Robolectric.buildActivity(QAAddQuestionActivity.class).setup().get();
        OaTesting.waitUntil(() -> backend.store().requests().size() > 0);
        pick(form, R.id.rl_status);
        ((EditText) form.findViewById(R.id.et_wechat)).setText("买家小美");
        pick(form, R.id.rl_platform);
        pick(form, R.id.rl_tow);
        pick(form, R.id.rl_category);
        ((EditText) form.findViewById(R.id.et_question)).setText("发错货怎么处理?");
        ((EditText) form.findViewById(R.id.et_answer)).setText("补发");
        // the network drops as the form is sent: nothing answers where the requests go
        BackendRule.networkDown();
        OaTesting.click(form.findViewById(R.id.btn_submit));

        // After the failed send, the form enables submit again, so the wait ends once the failure
        // has been handled.
        OaTesting.waitUntil(() -> form.findViewById(R.id.btn_submit).isEnabled());
        // Requests are routed back to the server so later tests reach it.
        BackendRule.route(BackendRule.server().port());
        assertTrue(form.findViewById(R.id.btn_submit).isEnabled());
        assertTrue(form.findViewById(R.id.btn_cancel).isEnabled());
    }

    @Test
    public void formWithoutTimeIsNotSent() throws Exception {
        QAAddQuestionActivity form = Robolectric.buildActivity(QAAddQuestionActivity.class).setup().get();
        OaTesting.waitUntil(() -> backend.store().requests().size() > 0);
        ((EditText) form.findViewById(R.id.et_wechat)).setText("买家小美");
        ((EditText) form.findViewById(R.id.et_question)).setText("发错货怎么处理?");
        ((EditText) form.findViewById(R.id.et_answer)).setText("补发");
        OaTesting.click(form.findViewById(R.id.btn_submit));

        // Time is the first thing checked; without it a toast shows and nothing reaches QALibrary.
        assertEquals("请选择时间", OaTesting.latestToast());
        assertTrue(form.findViewById(R.id.btn_submit).isEnabled());
        assertEquals(0, backend.store().list("QALibrary").size());
    }

    @Test
    public void platformFilterNarrowsTheLibrary() throws Exception {
        String jd = Store.text(backend.store().add("QAPlatform", Reply.map("name", "京东")).get("id"));
        backend.store().add("QALibrary", Reply.map("issue", "淘宝怎么改价?", "content", "在订单里改", "pt", taobao,
                "admin", "甲", "time", "2024-05-01 10:00:00"));
        backend.store().add("QALibrary", Reply.map("issue", "京东怎么开票?", "content", "在后台开", "pt", jd,
                "admin", "乙", "time", "2024-05-02 10:00:00"));

        QAHomeActivity library = Robolectric.buildActivity(QAHomeActivity.class).setup().get();
        RecyclerView list = library.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("共2条问题", OaTesting.text(library.getWindow().getDecorView(), R.id.tv_num));
        OaTesting.click(library.findViewById(R.id.tv_screen));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The platforms come in a reply of their own: the filter opened before it lists none, so it is opened again.
        for (int i = 0; i < 200 && ((ListView) filter.getContentView()).getCount() == 0; i++) {
            // The stale popup is dismissed before the next tap opens a new one, and the latest
            // popup is fetched again each round.
            filter.dismiss();
            Thread.sleep(25);
            OaTesting.click(library.findViewById(R.id.tv_screen));
            filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        ListView platforms = (ListView) filter.getContentView();
        assertEquals("全部", ((TextView) platforms.getAdapter().getView(0, null, platforms)).getText().toString());
        // Row 0 is 全部, so the platforms start at 1; position 2 is the second platform, 京东, after
        // the 淘宝 stored before each test.
        platforms.performItemClick(null, 2, 2);

        OaTesting.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("京东怎么开票?", OaTesting.text(OaTesting.row(list, 0), R.id.tv_question));
        assertEquals("共1条问题", OaTesting.text(library.getWindow().getDecorView(), R.id.tv_num));
    }

    @Test
    public void searchFindsTheQuestionsWithTheWord() throws Exception {
        backend.store().add("QALibrary", Reply.map("issue", "淘宝怎么改价?", "content", "在订单里改", "pt", taobao,
                "admin", "甲", "time", "2024-05-01 10:00:00"));
        backend.store().add("QALibrary", Reply.map("issue", "怎么开发票?", "content", "在后台开", "pt", taobao,
                "admin", "乙", "time", "2024-05-02 10:00:00"));

        QASearchActivity search = Robolectric.buildActivity(QASearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("发票");
        OaTesting.click(search.findViewById(R.id.tv_search));

        RecyclerView list = search.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Only one of the two questions contains 发票.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("怎么开发票?", OaTesting.text(OaTesting.row(list, 0), R.id.tv_question));
        // While results show, the search history panel is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_history).getVisibility());
    }

    @Test
    public void clearedHistoryLeavesNoRowToTap() throws Exception {
        backend.store().add("QALibrary", Reply.map("issue", "怎么开发票?", "content", "在后台开", "pt", taobao,
                "admin", "乙", "time", "2024-05-02 10:00:00"));
        QASearchActivity first = Robolectric.buildActivity(QASearchActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.et_search)).setText("发票");
        OaTesting.click(first.findViewById(R.id.tv_search));
        RecyclerView found = first.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> found.getAdapter().getItemCount() > 0);

        // A second search screen lists the history saved by the first one's search.
        QASearchActivity search = Robolectric.buildActivity(QASearchActivity.class).setup().get();
        // Both screens' filter requests and the search are in, so none reaches a later test.
        OaTesting.waitUntil(() -> backend.store().requests().size() == 3);
        RecyclerView history = search.findViewById(R.id.rv_history_search);
        assertEquals(1, history.getAdapter().getItemCount());
        OaTesting.row(history, 0);
        OaTesting.click(search.findViewById(R.id.iv_clear));

        assertEquals("历史搜索记录清除成功!", OaTesting.latestToast());
        // After clearing, the history list has no row 0.
        assertNull(OaTesting.row(history, 0));
    }
}
