/*
 * Drives publishing a realstuff post and managing the user's own posts, through activities built
 * by Robolectric against the BackendRule's store. Each test logs in a fresh account and seeds the
 * job-type and category options with options(). It then works the screens by clicks and checks
 * both the store's "Gh" rows and what the lists show. Handoffs between screens are simulated: a
 * started-for-result intent is built into the next activity by hand, and a result is replayed into
 * the list with receiveResult. Replies arrive on the main looper, so each check after an action
 * follows a waitUntil, which polls but never fails on its own.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

import static org.junit.Assert.assertEquals;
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
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting;
import com.talvivan.www.subjects.widget.RichEditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.backend.Reply;
import standin.backend.Store;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.click;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.offers;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.row;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.waitUntil;

/** Publish realstuff (我的 > 我的干货 > 发布干货) and manage my posts: unpublish, preview, delete. */
@RunWith(RobolectricTestRunner.class)
public class MyRealStuffActivityTest {

    /**
     * Both rules wrap each test: every store read and write here goes through backend.store(), and
     * Guest logs out before and after so no login carries over between tests.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ContentTesting.Guest guest = new ContentTesting.Guest();

    @Test
    public void publishesARichTextPostThatTheListShows() throws Exception {
        // Each test uses a new account with its own phone number, so posts found by user_id belong
        // to this test only.
        String me = logIn(backend.store(), "13800000301", "干货作者");
        options();
        // setup() takes the activity through create, start and resume; the test then waits on
        // MineTesting.loaded before tapping anything.
        MyRealStuffActivity mine = Robolectric.buildActivity(MyRealStuffActivity.class).setup().get();
        waitUntil(() -> MineTesting.loaded(mine));

        click(mine.findViewById(R.id.tv_release));
        // The release button starts the form for a result; the intent is captured so the form can
        // be built from it and its result replayed into the list later.
        ShadowActivity.IntentForResult asked = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(RealstuffFormActivity.class.getName(), asked.intent.getComponent().getClassName());
        RealstuffFormActivity form = Robolectric.buildActivity(RealstuffFormActivity.class, asked.intent).setup().get();
        // Both pickers must be set before submitting; the options chosen are the seeded ones, with
        // ids "11" and "21".
        pick(form, R.id.rl_tow);
        pick(form, R.id.rl_bgat);
        ((EditText) form.findViewById(R.id.et_title)).setText("直通车入门");
        ((RichEditor) form.findViewById(R.id.richeditor)).setText("先定好预算");
        // The form finishing is the sign that the submit went through.
        click(form.findViewById(R.id.tv_tvBartext));
        waitUntil(form::isFinishing);

        // Exactly one post for this user proves that one submit made one row.
        List<Map<String, Object>> posts = backend.store().where("Gh", "user_id", me);
        assertEquals(1, posts.size());
        assertEquals("直通车入门", Store.text(posts.get(0).get("title")));
        // The picker names map to the seeded ids: "运营" is stored as tow "11" and "淘宝" as bgat
        // "21".
        assertEquals("11", Store.text(posts.get(0).get("tow")));
        assertEquals("21", Store.text(posts.get(0).get("bgat")));
        // This is only a contains check, since desc may carry markup around the typed text, as the
        // seeded posts' "<p>…</p>" values do.
        assertTrue(Store.text(posts.get(0).get("desc")).contains("先定好预算"));
        assertEquals(200, shadowOf(form).getResultCode());
        // Replays the form's result code 200 into the list screen, which the wait below then
        // expects to show the new post.
        shadowOf(mine).receiveResult(asked.intent, 200, null);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> row(list, "直通车入门") != null);
        assertNotNull(row(list, "直通车入门"));
    }

    /**
     * Submitting with fields missing names only the first missing one, in the order job type,
     * category, title, content; each step fills that field and submits again.
     */
    @Test
    public void theFormAsksForEachRequiredFieldInTurn() throws Exception {
        String me = logIn(backend.store(), "13800000302", "干货作者");
        options();
        RealstuffFormActivity form = Robolectric.buildActivity(RealstuffFormActivity.class).setup().get();
        // Waits on MineTesting.loaded for the form before the first submit.
        waitUntil(() -> MineTesting.loaded(form));
        View submit = form.findViewById(R.id.tv_tvBartext);
        click(submit);
        assertEquals("请选择所属岗位", latestToast());
        pick(form, R.id.rl_tow);
        click(submit);
        assertEquals("请选择所属类目", latestToast());
        pick(form, R.id.rl_bgat);
        click(submit);
        assertEquals("请输入资讯标题", latestToast());
        ((EditText) form.findViewById(R.id.et_title)).setText("直通车入门");
        click(submit);
        assertEquals("请输入资讯内容", latestToast());
        // None of the four rejected submits reached the store.
        assertEquals(0, backend.store().where("Gh", "user_id", me).size());
    }

    /**
     * Unpublishing sets the post's status from "1" to "2" and relabels its row "未发布"; the row
     * still opens a preview; deleting removes both the store row and the list row.
     */
    @Test
    public void unpublishesAndDeletesMyPostAfterConfirming() throws Exception {
        String me = logIn(backend.store(), "13800000303", "干货作者");
        options();
        // Seeded straight into the store as a published post (status "1") with the seeded option
        // ids.
        String id = Store.text(backend.store().add("Gh", Reply.map("user_id", me, "title", "选品思路", "desc", "<p>看数据</p>",
                "status", "1", "tow", "11", "bgat", "21")).get("id"));
        MyRealStuffActivity mine = Robolectric.buildActivity(MyRealStuffActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> row(list, "选品思路") != null);

        click(row(list, "选品思路").findViewById(R.id.tv_submit));
        // Both unpublishing and deleting ask first; btn_pos confirms in the latest dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        waitUntil(() -> "2".equals(Store.text(backend.store().find("Gh", id).get("status"))));
        assertEquals("2", Store.text(backend.store().find("Gh", id).get("status")));
        waitUntil(() -> row(list, "选品思路") != null && "未发布".equals(
                ((android.widget.TextView) row(list, "选品思路").findViewById(R.id.tv_status)).getText().toString()));
        assertEquals("未发布", ((android.widget.TextView) row(list, "选品思路").findViewById(R.id.tv_status)).getText().toString());
        // tapRow waits out the rows' one-second tap guard before tapping.
        ContentTesting.tapRow(row(list, "选品思路"));
        Intent preview = shadowOf(mine).getNextStartedActivity();
        assertEquals(BrowserRealstuffActivity.class.getName(), preview.getComponent().getClassName());
        BrowserRealstuffActivity browse = Robolectric.buildActivity(BrowserRealstuffActivity.class, preview).setup().get();
        waitUntil(() -> "选品思路".equals(((android.widget.TextView) browse.findViewById(R.id.tv_question)).getText().toString()));
        assertEquals("选品思路", ((android.widget.TextView) browse.findViewById(R.id.tv_question)).getText().toString());

        click(row(list, "选品思路").findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // Once the backend has removed the post, looking it up by id returns null.
        waitUntil(() -> backend.store().find("Gh", id) == null);
        assertNull(backend.store().find("Gh", id));
        waitUntil(() -> row(list, "选品思路") == null);
        assertNull(row(list, "选品思路"));
    }

    @Test
    public void deletesThePostTheDialogWasOpenedForThoughTheListReloadedMeanwhile() throws Exception {
        String me = logIn(backend.store(), "13800000304", "干货作者");
        options();
        String id = Store.text(backend.store().add("Gh", Reply.map("user_id", me, "title", "选品思路", "desc", "<p>看数据</p>",
                "status", "1", "tow", "11", "bgat", "21")).get("id"));
        MyRealStuffActivity mine = Robolectric.buildActivity(MyRealStuffActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> row(list, "选品思路") != null);
        // The form is started only to get an intent whose result can be replayed; the form itself
        // is never built.
        click(mine.findViewById(R.id.tv_release));
        ShadowActivity.IntentForResult asked = shadowOf(mine).getNextStartedActivityForResult();

        click(row(list, "选品思路").findViewById(R.id.tv_delete));
        // before it is confirmed, a post published elsewhere comes in with a reload, at the top
        backend.store().add("Gh", Reply.map("user_id", me, "title", "直通车入门", "desc", "<p>定预算</p>",
                "status", "1", "tow", "11", "bgat", "21"));
        // Replaying a 200 result makes the list reload with the new post, which the wait below
        // confirms.
        shadowOf(mine).receiveResult(asked.intent, 200, null);
        waitUntil(() -> row(list, "直通车入门") != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        waitUntil(() -> backend.store().find("Gh", id) == null);
        assertNull(backend.store().find("Gh", id));
        // Exactly one post is left, so the new one survived and only "选品思路" was removed.
        assertEquals(1, backend.store().where("Gh", "user_id", me).size());
        waitUntil(() -> row(list, "选品思路") == null);
    }

    /** The job types (tow) and categories (bgat) the form and the list's filters offer. */
    private void options() {
        // Job type "运营" has id "11" and category "淘宝" has id "21"; the publish test checks these
        // ids in the stored post.
        backend.store().add("Condition", Reply.map("group", "tow", "id", "11", "name", "运营"));
        backend.store().add("Condition", Reply.map("group", "bgat", "id", "21", "name", "淘宝"));
    }

    /**
     * Opens the row's picker and takes the option the test seeded ("运营" for the job type, "淘宝" for the
     * category); a picker opened before the options arrived from the backend offers none, so it is closed and
     * opened again.
     */
    private static void pick(RealstuffFormActivity form, int rowId) throws InterruptedException {
        // Any row other than rl_tow is taken as the category row.
        String option = rowId == R.id.rl_tow ? "运营" : "淘宝";
        // Tries up to 200 times, 25 ms apart, about five seconds in all; if the option never
        // appears, tv_finish is clicked anyway.
        for (int i = 0; i < 200 && !offers(form.getWindow().getDecorView(), option); i++) {
            if (form.findViewById(R.id.tv_cancel) != null) {
                click(form.findViewById(R.id.tv_cancel));
            }
            Thread.sleep(25);
            click(form.findViewById(rowId));
        }
        // Confirms the picker once it offers the wanted option.
        click(form.findViewById(R.id.tv_finish));
    }
}
