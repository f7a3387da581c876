/*
 * Tests the screens where a logged-in user writes, previews, publishes and deletes their own
 * articles, and the two article forms when loading or uploading fails. Each test runs Robolectric
 * activities against the store held by BackendRule and checks both the stored News records and
 * what the list rows show. Each test seeds the store first: an account through logIn and, where a
 * picker is used, its options through options(). Replies arrive asynchronously, so the tests poll
 * with waitUntil instead of asserting at once. Tests that call BackendRule.networkDown() restore
 * routing to the server's port before asserting, so later steps reach the backend again.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.click;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.offers;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.row;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.GetOSSConfigureData;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.freeshoot.OrdersTesting;
import com.talvivan.www.subjects.ui.activity.main.MyRInfoActivity;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.qa.LearnTesting;
import com.talvivan.www.subjects.widget.RichEditor;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Reply;
import standin.backend.Store;

/** Publish and manage my news (我的 > 我的资讯): write an article; preview and publish a draft; delete one. */
@RunWith(RobolectricTestRunner.class)
public class MyRInfoActivityTest {

    /**
     * JUnit applies both rules around every test in this class, so each test gets the backend
     * through backend.store().
     */
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ContentTesting.Guest guest = new ContentTesting.Guest();

    @Test
    public void publishesAnArticleThatMyListShows() throws Exception {
        // logIn returns the new user's id, which is later used to look up that user's News records
        // by user_id.
        String me = logIn(backend.store(), "13800000341", "资讯作者");
        // The picker options must be in the store before the form is built, because the form loads
        // its lists when it starts; pick still retries in case they arrive late.
        options();
        MyRInfoActivity mine = Robolectric.buildActivity(MyRInfoActivity.class).setup().get();
        waitUntil(() -> MineTesting.loaded(mine));

        click(mine.findViewById(R.id.tv_release));
        // The release button starts the form for a result, so the form is built from that same
        // intent and gets whatever extras the list screen put into it.
        ShadowActivity.IntentForResult asked = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(RInoArticleActivity.class.getName(), asked.intent.getComponent().getClassName());
        RInoArticleActivity form = Robolectric.buildActivity(RInoArticleActivity.class, asked.intent).setup().get();
        // The job row is picked before the category row, and each pick blocks until the seeded
        // option is offered.
        pick(form, R.id.rl_tow);
        pick(form, R.id.rl_bgat);
        ((EditText) form.findViewById(R.id.et_title)).setText("大促复盘");
        ((RichEditor) form.findViewById(R.id.richeditor)).setText("转化率提高了");
        click(form.findViewById(R.id.tv_tvBartext));
        waitUntil(form::isFinishing);

        // Exactly one record must exist for this user, so a double submit would fail this test.
        List<Map<String, Object>> articles = backend.store().where("News", "user_id", me);
        assertEquals(1, articles.size());
        assertEquals("大促复盘", Store.text(articles.get(0).get("title")));
        // "11" is the id that options() gave the tow option, so picking an option by its name
        // stores its id.
        assertEquals("11", Store.text(articles.get(0).get("tow")));
        assertTrue(Store.text(articles.get(0).get("desc")).contains("转化率提高了"));
        // The form finishes with result code 200, and the test hands that code back to the list
        // screen itself, then waits for the new row to appear there.
        assertEquals(200, shadowOf(form).getResultCode());
        shadowOf(mine).receiveResult(asked.intent, 200, null);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> row(list, "大促复盘") != null);
        assertEquals("已发布", status(list, "大促复盘"));
    }

    @Test
    public void publishesADraftAndDeletesAnArticleAfterConfirming() throws Exception {
        String me = logIn(backend.store(), "13800000342", "资讯作者");
        options();
        // The draft goes straight into the store with status "2", which the list labels
        // differently from a published article; publishing must change the status to "1".
        String draft = Store.text(backend.store().add("News", Reply.map("user_id", me, "title", "草稿", "desc", "<p>写了一半</p>",
                "status", "2")).get("id"));
        MyRInfoActivity mine = Robolectric.buildActivity(MyRInfoActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> row(list, "草稿") != null);
        assertEquals("已下架", status(list, "草稿"));
        // Tapping the draft's row opens the preview screen, which is built from the started intent
        // and must show the draft's title.
        ContentTesting.tapRow(row(list, "草稿"));
        android.content.Intent preview = shadowOf(mine).getNextStartedActivity();
        assertEquals(BrowseRInfoActivity.class.getName(), preview.getComponent().getClassName());
        BrowseRInfoActivity browse = Robolectric.buildActivity(BrowseRInfoActivity.class, preview).setup().get();
        waitUntil(() -> "草稿".equals(((TextView) browse.findViewById(R.id.tv_question)).getText().toString()));
        assertEquals("草稿", ((TextView) browse.findViewById(R.id.tv_question)).getText().toString());

        // Publishing goes through a confirmation dialog whose message is checked, and btn_pos
        // confirms it; the store must reach status "1" before the row's label is checked.
        click(row(list, "草稿").findViewById(R.id.tv_submit));
        assertNotNull(ContentTesting.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否发布此条资讯"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        waitUntil(() -> "1".equals(Store.text(backend.store().find("News", draft).get("status"))));
        waitUntil(() -> row(list, "草稿") != null && "已发布".equals(status(list, "草稿")));
        assertEquals("已发布", status(list, "草稿"));

        // Deleting also confirms through the latest dialog's btn_pos; the test waits for the
        // record to leave the store and then for the row to leave the list.
        click(row(list, "草稿").findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        waitUntil(() -> backend.store().find("News", draft) == null);
        assertNull(backend.store().find("News", draft));
        waitUntil(() -> row(list, "草稿") == null);
        assertNull(row(list, "草稿"));
    }

    @Test
    public void anEmptyListCanBePulledToRefresh() throws Exception {
        logIn(backend.store(), "13800000343", "资讯作者");
        MyRInfoActivity mine = Robolectric.buildActivity(MyRInfoActivity.class).setup().get();
        waitUntil(() -> MineTesting.loaded(mine));
        // A SwipeRefreshLayout starts a refresh on a pull only when its child cannot scroll up, so
        // false here means the empty list can still be pulled.
        assertFalse(((SwipeRefreshLayout) mine.findViewById(R.id.swipeRefreshLayout)).canChildScrollUp());
    }

    @Test
    public void theOlderFormTakesNoOptionWhenTheListsFailedToLoad() throws Exception {
        // The network is cut before the form is built, so its option lists fail to load, and
        // routing comes back only after the form has finished loading.
        BackendRule.networkDown();
        AddRInfoActivity form = Robolectric.buildActivity(AddRInfoActivity.class).setup().get();
        waitUntil(() -> MineTesting.loaded(form));
        BackendRule.route(BackendRule.server().port());
        TextView tow = form.findViewById(R.id.tv_tow);
        String before = tow.getText().toString();

        // Opening the job picker and pressing finish must leave the row's text as it was, and
        // submitting then shows the toast asking for a job.
        click(form.findViewById(R.id.rl_tow));
        click(form.findViewById(R.id.tv_finish));
        assertEquals(before, tow.getText().toString());
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择所属岗位", ContentTesting.latestToast());
    }

    @Test
    public void theArticleFormTakesNoOptionWhenTheListsFailedToLoad() throws Exception {
        logIn(backend.store(), "13800000345", "资讯作者");
        BackendRule.networkDown();
        RInoArticleActivity form = Robolectric.buildActivity(RInoArticleActivity.class).setup().get();
        waitUntil(() -> MineTesting.loaded(form));
        BackendRule.route(BackendRule.server().port());
        TextView tow = form.findViewById(R.id.tv_tow);
        String before = tow.getText().toString();

        click(form.findViewById(R.id.rl_tow));
        click(form.findViewById(R.id.tv_finish));
        assertEquals(before, tow.getText().toString());
    }

    @Test
    public void aCoverThatFailsToUploadIsReportedOnTheOlderForm() throws Exception {
        // Clearing the shared GetOSSConfigureData instance keeps a configuration held from an
        // earlier test out of this upload.
        GetOSSConfigureData.setInstance(null);
        logIn(backend.store(), "13800000344", "资讯作者");
        AddRInfoActivity form = Robolectric.buildActivity(AddRInfoActivity.class).setup().get();
        waitUntil(() -> MineTesting.loaded(form));

        // The network is cut only after the form has loaded, so the cover upload is the request
        // that fails, and any toast counts as the report.
        BackendRule.networkDown();
        OrdersTesting.pickPicture(form, form.findViewById(R.id.rl_addcover), "cover.jpg");
        waitUntil(() -> ContentTesting.latestToast() != null);
        BackendRule.route(BackendRule.server().port());
        assertNotNull(ContentTesting.latestToast());
    }

    @Test
    public void aCoverThatFailsToUploadIsReportedOnTheArticleForm() throws Exception {
        GetOSSConfigureData.setInstance(null);
        logIn(backend.store(), "13800000346", "资讯作者");
        RInoArticleActivity form = Robolectric.buildActivity(RInoArticleActivity.class).setup().get();
        waitUntil(() -> MineTesting.loaded(form));

        BackendRule.networkDown();
        OrdersTesting.pickPicture(form, form.findViewById(R.id.rl_addcover), "cover.jpg");
        waitUntil(() -> ContentTesting.latestToast() != null);
        BackendRule.route(BackendRule.server().port());
        assertNotNull(ContentTesting.latestToast());
    }

    @Test
    public void aVideoUploadedAfterTheFormIsLeftReachesNothing() throws Exception {
        logIn(backend.store(), "13800000347", "资讯作者");
        ActivityController<RInoArticleActivity> screen = Robolectric.buildActivity(RInoArticleActivity.class).setup();
        RInoArticleActivity form = screen.get();
        waitUntil(() -> MineTesting.loaded(form));
        // LearnTesting.choose returns the request code and result intent for picking the video,
        // and these are passed to onActivityResult directly.
        Map.Entry<Integer, Intent> video = LearnTesting.choose(form, form.findViewById(R.id.button_video), "clip.mp4");
        form.onActivityResult(video.getKey(), Activity.RESULT_OK, video.getValue());
        // Runs the screen until the backend holds the video, then leaves it before the upload's answer is taken.
        for (int i = 0; i < 200 && backend.store().list("UploadGrant").stream().noneMatch(g -> g.get("object") != null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // After the screen is destroyed, the 200 ms sleep and the looper idle let any late upload
        // reply be processed; no MediaFile record may come of it.
        screen.pause().stop().destroy();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(backend.store().list("MediaFile").isEmpty());
    }

    /** The job types (tow) and categories (bgat) the form and the list's filters offer. */
    private void options() {
        // The ids "11" and "21" are what a saved article stores for these options.
        backend.store().add("Condition", Reply.map("group", "tow", "id", "11", "name", "运营"));
        backend.store().add("Condition", Reply.map("group", "bgat", "id", "21", "name", "淘宝"));
    }

    /**
     * Opens the row's picker and takes the option the test seeded ("运营" for the job type, "淘宝" for the
     * category); a picker opened before the options arrived from the backend offers none, so it is closed and
     * opened again.
     */
    private static void pick(RInoArticleActivity form, int rowId) throws InterruptedException {
        String option = rowId == R.id.rl_tow ? "运营" : "淘宝";
        // The loop runs up to 200 times, 25 ms apart, about five seconds in all; if the option
        // never appears, tv_finish is still clicked and the test's later assertions fail.
        for (int i = 0; i < 200 && !offers(form.getWindow().getDecorView(), option); i++) {
            // tv_cancel exists only while a picker is open, so it is clicked only to close a
            // picker that offered nothing.
            if (form.findViewById(R.id.tv_cancel) != null) {
                click(form.findViewById(R.id.tv_cancel));
            }
            Thread.sleep(25);
            click(form.findViewById(rowId));
        }
        click(form.findViewById(R.id.tv_finish));
    }

    /**
     * row returns null when no row has that title, so callers wait for the row first or this
     * throws.
     */
    private static String status(RecyclerView list, String title) {
        return ((TextView) row(list, title).findViewById(R.id.tv_status)).getText().toString();
    }
}
