/*
 * Exercises the case detail page: liking, collecting, commenting, tipping, opening the author's
 * résumé, replying to and liking a comment, and how a guest, an unpublished case and a deleted
 * case are handled. Each test seeds a case through caseOf and opens it with open(), as a feed row
 * would. It then waits for the title "首页改版" or a toast before acting. Writes are checked both on
 * screen and as store rows keyed by the reader's id. Screen launches are checked from the intents
 * Robolectric records, and CommentActivity's result is handed back to the page by hand.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.account;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.click;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.row;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Reply;
import standin.backend.Store;

/** Open a case: like, collect, comment, tip and the author's résumé (a case row > the case). */
@RunWith(RobolectricTestRunner.class)
public class CaseActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ContentTesting.Guest guest = new ContentTesting.Guest();

    @Test
    public void likesCollectsCommentsOnTipsAndOpensTheAuthorsResumeOfACase() throws Exception {
        String id = caseOf("1");
        // The résumé belongs to the case's author, so the portrait tap later must carry this
        // résumé's id.
        String resume = Store.text(backend.store().add("Resume", Reply.map("user_id",
                backend.store().find("ResumeWorks", id).get("user_id"), "name", "案例作者")).get("id"));
        String me = logIn(backend.store(), "13800000392", "读者");
        CaseActivity page = open(id);
        waitUntil(() -> "首页改版".equals(text(page, R.id.tv_case_title)));

        click(page.findViewById(R.id.iv_like));
        // The like is saved asynchronously, so the test waits for the count; reaching "1" also
        // means the count started below it.
        waitUntil(() -> "1".equals(text(page, R.id.tv_like_num)));
        assertEquals("1", text(page, R.id.tv_like_num));
        // The Liked row's aid is the case id.
        assertEquals(id, Store.text(backend.store().where("Liked", "user_id", me).get(0).get("aid")));
        click(page.findViewById(R.id.iv_collect));
        waitUntil(() -> "1".equals(text(page, R.id.tv_collect_num)));
        assertEquals(id, Store.text(backend.store().where("Collect", "user_id", me).get(0).get("aid")));

        click(page.findViewById(R.id.tv_comment));
        // The comment button starts CommentActivity for a result; that recorded intent is reused
        // to build the comment screen.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CommentActivity.class.getName(), asked.intent.getComponent().getClassName());
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, asked.intent).setup().get();
        ((EditText) comment.findViewById(R.id.et_content)).setText("排版清爽");
        click(comment.findViewById(R.id.btn_Submission));
        // The comment screen finishes after submitting, so finishing is the signal to look for the
        // stored comment.
        waitUntil(comment::isFinishing);
        assertEquals("排版清爽", Store.text(backend.store().where("ResumeWorksComment", "aid", id).get(0).get("content")));
        // Delivers the comment screen's result code and data to the case page, as the system would
        // on finish; the comment list is then expected to show the new row.
        shadowOf(page).receiveResult(asked.intent, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        RecyclerView comments = page.findViewById(R.id.rv_comment);
        waitUntil(() -> row(comments, "排版清爽") != null);
        assertNotNull(row(comments, "排版清爽"));

        click(page.findViewById(R.id.iv_reward));
        // The tip screen is started for a result, with the case id as "position" and "type" "1".
        Intent tip = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(RewardActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals(id, tip.getStringExtra("position"));
        assertEquals("1", tip.getStringExtra("type"));

        // Drops the intents recorded so far, so the next read can only be the portrait's launch.
        shadowOf(page).clearNextStartedActivities();
        click(page.findViewById(R.id.riv_portrait));
        Intent author = shadowOf(page).getNextStartedActivity();
        assertEquals(CurriculumVitaeActivity.class.getName(), author.getComponent().getClassName());
        // Here "position" holds the résumé id, not the case id.
        assertEquals(resume, author.getStringExtra("position"));
    }

    @Test
    public void aCaseWithoutTipsOffersATip() throws Exception {
        String id = caseOf("1");
        logIn(backend.store(), "13800000396", "读者");
        CaseActivity page = open(id);
        waitUntil(() -> "首页改版".equals(text(page, R.id.tv_case_title)));
        // With no tips, both the tip icon and the "暂无打赏" placeholder are shown, and the icon still
        // opens the tip screen.
        assertTrue(page.findViewById(R.id.iv_reward).isShown());
        assertTrue(ContentTesting.find(page.findViewById(R.id.ll_data_emp), "暂无打赏").isShown());
        click(page.findViewById(R.id.iv_reward));
        assertEquals(RewardActivity.class.getName(),
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aGuestIsSentToLoginAndAnUnpublishedCaseCloses() throws Exception {
        // No one logs in here: as a guest, like and comment each start LoginActivity, and no Liked
        // row is written.
        CaseActivity page = open(caseOf("1"));
        waitUntil(() -> "首页改版".equals(text(page, R.id.tv_case_title)));
        click(page.findViewById(R.id.iv_like));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        click(page.findViewById(R.id.tv_comment));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, backend.store().list("Liked").size());

        // caseOf("3") makes a status-3 case whose author has phone 13800000393; the page closes
        // itself once it has loaded it.
        CaseActivity hidden = open(caseOf("3"));
        waitUntil(hidden::isFinishing);
        assertTrue(hidden.isFinishing());
    }

    @Test
    public void aDeletedCaseSaysSoAndItsTipTabsStayOpen() throws Exception {
        String id = caseOf("1");
        // Removing the case before opening makes the load end with the deleted-case toast.
        backend.store().remove("ResumeWorks", id);
        CaseActivity page = open(id);
        waitUntil(() -> "该案例已下架或删除".equals(ContentTesting.latestToast()));
        // Tapping rl_list after that failure must not finish the page.
        click(page.findViewById(R.id.rl_list));
        assertFalse(page.isFinishing());
    }

    @Test
    public void repliesToAndLikesACaseComment() throws Exception {
        String id = caseOf("1");
        String other = account(backend.store(), "13800000394", "评论者");
        // A top-level comment (parent_id "0") by another account, so that the reader's reply can
        // be checked to point at it.
        String commentId = Store.text(backend.store().add("ResumeWorksComment", Reply.map("aid", id, "parent_id", "0",
                "user_id", other, "content", "排版清爽", "level", "5")).get("id"));
        String me = logIn(backend.store(), "13800000395", "读者");
        CaseActivity page = open(id);
        RecyclerView comments = page.findViewById(R.id.rv_comment);
        waitUntil(() -> row(comments, "排版清爽") != null);
        click(row(comments, "排版清爽"));
        // Tapping a comment row starts CommentInfoActivity without a result, and its intent builds
        // that screen.
        Intent asked = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentInfoActivity.class.getName(), asked.getComponent().getClassName());

        CommentInfoActivity info = Robolectric.buildActivity(CommentInfoActivity.class, asked).setup().get();
        waitUntil(() -> "评论者".equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString()));
        EditText reply = info.findViewById(R.id.et_comment);
        reply.setText("同感");
        // An Enter key-down on the reply field sends the reply; no button is tapped.
        reply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView replies = info.findViewById(R.id.recyclerView);
        waitUntil(() -> row(replies, "同感") != null);
        assertNotNull(row(replies, "同感"));
        // The reply is stored as a ResumeWorksComment whose parent_id is the tapped comment's id.
        assertEquals(commentId, Store.text(backend.store().where("ResumeWorksComment", "user_id", me).get(0).get("parent_id")));

        click(info.findViewById(R.id.tv_like));
        waitUntil(() -> "1".equals(((TextView) info.findViewById(R.id.tv_thumbs_num)).getText().toString()));
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_thumbs_num)).getText().toString());
        // A like in the detail screen writes a CommentLiked row whose aid is the comment id.
        assertEquals(commentId, Store.text(backend.store().where("CommentLiked", "user_id", me).get(0).get("aid")));
    }

    /** A case of another user with the given status. */
    private String caseOf(String status) {
        // The phone is built from the status: "1" gives 13800000391 and "3" gives 13800000393,
        // which stay apart from the readers' 392, 394, 395 and 396. Two calls with the same status
        // in one test would ask for the same phone.
        String author = account(backend.store(), "1380000039" + status, "案例作者");
        return Store.text(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "首页改版",
                "content", "<p>新首页</p>", "status", status)).get("id"));
    }

    /** The case as a feed row opens it. */
    private static CaseActivity open(String id) {
        // "position" is the case id and "data2" the title, the extras a feed row puts on the
        // intent.
        Intent intent = new Intent().putExtra("position", id).putExtra("data2", "首页改版");
        return Robolectric.buildActivity(CaseActivity.class, intent).setup().get();
    }

    private static String text(CaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
