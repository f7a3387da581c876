/*
 * Tests the article screen and the comment screens reached from it: reading, liking, collecting
 * and commenting as a logged-in user, replying to a comment, and what a guest, a blank comment or
 * an unpublished article gets. Articles come from article(), which seeds the author and a read
 * count. open() builds RInfoDataActivity with the same extras a feed row sends. Results between
 * screens are handed back by hand with receiveResult, and stored records are checked alongside the
 * views.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.account;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.click;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.row;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.waitUntil;
import static org.junit.Assert.assertEquals;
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
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Reply;
import standin.backend.Store;

/** Read an article, like, collect and comment on it (a news row > the article > 写评论). */
@RunWith(RobolectricTestRunner.class)
public class RInfoDataActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ContentTesting.Guest guest = new ContentTesting.Guest();

    @Test
    public void failedArticleDoesNotLeaveTheLoadingDialogUp() throws Exception {
        // With the network down before the screen opens, the article request fails, and the screen
        // must still reach its loaded state without the loading dialog.
        BackendRule.networkDown();
        RInfoDataActivity data = open("1");

        waitUntil(() -> MineTesting.loaded(data));
        BackendRule.route(BackendRule.server().port());
        assertTrue(MineTesting.loaded(data));
    }

    @Test
    public void readsLikesCollectsAndCommentsOnAnArticle() throws Exception {
        String id = article("1");
        String me = logIn(backend.store(), "13800000322", "读者");
        RInfoDataActivity data = open(id);
        waitUntil(() -> "双十一备战".equals(text(data, R.id.tv_question)));
        assertTrue(text(data, R.id.tv_info).startsWith("资讯作者 · "));
        // article() seeds four reads, and opening the screen counts one more, so the info line
        // ends with five.
        assertTrue(text(data, R.id.tv_info).endsWith(" · 5阅读"));

        click(data.findViewById(R.id.iv_like));
        waitUntil(() -> "1".equals(text(data, R.id.tv_like_num)));
        assertEquals("1", text(data, R.id.tv_like_num));
        assertEquals(1, backend.store().where("Liked", "user_id", me).size());
        click(data.findViewById(R.id.iv_collect));
        waitUntil(() -> "1".equals(text(data, R.id.tv_collect_num)));
        assertEquals("收藏成功", latestToast());
        // The collect record stores the article's id under "aid".
        assertEquals(id, Store.text(backend.store().where("Collect", "user_id", me).get(0).get("aid")));

        click(data.findViewById(R.id.tv_comment));
        ShadowActivity.IntentForResult asked = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(RInfoCommentActivity.class.getName(), asked.intent.getComponent().getClassName());
        RInfoCommentActivity comment = Robolectric.buildActivity(RInfoCommentActivity.class, asked.intent).setup().get();
        ((EditText) comment.findViewById(R.id.et_answer)).setText("很实用");
        click(comment.findViewById(R.id.tv_submit));
        waitUntil(comment::isFinishing);
        assertEquals("很实用", Store.text(backend.store().where("NewsComment", "news_id", id).get(0).get("content")));
        // The comment screen's own result code and intent are passed back, after which both the
        // new row and the count of one must show.
        shadowOf(data).receiveResult(asked.intent, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        RecyclerView comments = data.findViewById(R.id.rv_comment);
        waitUntil(() -> row(comments, "很实用") != null && "评论 1".equals(text(data, R.id.tv_comment_num)));
        assertNotNull(row(comments, "很实用"));
        assertEquals("评论 1", text(data, R.id.tv_comment_num));
    }

    @Test
    public void aGuestIsSentToLoginAndEmptyCommentsAndUnpublishedArticlesAreRefused() throws Exception {
        String id = article("1");
        RInfoDataActivity data = open(id);
        waitUntil(() -> "双十一备战".equals(text(data, R.id.tv_question)));
        click(data.findViewById(R.id.iv_like));
        assertEquals(LoginActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        // A guest's like sends them to login and stores no Liked record.
        assertEquals(0, backend.store().list("Liked").size());

        logIn(backend.store(), "13800000323", "读者");
        RInfoCommentActivity comment = Robolectric.buildActivity(RInfoCommentActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        ((EditText) comment.findViewById(R.id.et_answer)).setText("  ");
        click(comment.findViewById(R.id.tv_submit));
        assertEquals("请输入你要评论的内容", latestToast());
        assertEquals(0, backend.store().list("NewsComment").size());

        // A status "2" article makes the screen close itself with a toast instead of showing it.
        RInfoDataActivity hidden = open(article("2"));
        waitUntil(hidden::isFinishing);
        assertTrue(hidden.isFinishing());
        assertEquals("该内容已下架或删除", latestToast());
    }

    @Test
    public void repliesToAComment() throws Exception {
        String id = article("1");
        String other = account(backend.store(), "13800000324", "评论者");
        // A pid of "0" makes this a top-level comment, and a reply must store this comment's id as
        // its pid.
        String commentId = Store.text(backend.store().add("NewsComment", Reply.map("news_id", id, "pid", "0", "user_id", other,
                "content", "很实用")).get("id"));
        String me = logIn(backend.store(), "13800000325", "读者");
        RInfoDataActivity data = open(id);
        RecyclerView comments = data.findViewById(R.id.rv_comment);
        waitUntil(() -> row(comments, "很实用") != null);
        click(row(comments, "很实用"));
        ShadowActivity.IntentForResult asked = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(RInfoCommentListActivity.class.getName(), asked.intent.getComponent().getClassName());

        RInfoCommentListActivity replies = Robolectric.buildActivity(RInfoCommentListActivity.class, asked.intent).setup().get();
        assertEquals("评论者", ((TextView) replies.findViewById(R.id.tv_name)).getText().toString());
        EditText reply = replies.findViewById(R.id.et_comment);
        reply.setText("同意");
        // Pressing Enter in the reply box sends the reply, with no button involved.
        reply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = replies.findViewById(R.id.recyclerView);
        waitUntil(() -> row(list, "同意") != null);
        assertNotNull(row(list, "同意"));
        Map<String, Object> saved = backend.store().where("NewsComment", "user_id", me).get(0);
        assertEquals(commentId, Store.text(saved.get("pid")));
        assertEquals(id, Store.text(saved.get("news_id")));
        // The reply screen sets result code 11111 for the article screen.
        assertEquals(11111, shadowOf(replies).getResultCode());
    }

    /** An article of another user, with the given status, read four times before. */
    private String article(String status) {
        // The status is appended to the account's number, so articles of different statuses in one
        // test belong to different accounts.
        String author = account(backend.store(), "1380000032" + status, "资讯作者");
        return Store.text(backend.store().add("News", Reply.map("user_id", author, "title", "双十一备战",
                "desc", "<p>早备货</p>", "status", status, "browse_num", "4")).get("id"));
    }

    /** The article as a feed row opens it. */
    private static RInfoDataActivity open(String id) {
        // "data2" carries the title, as a feed row sends it.
        Intent intent = new Intent().putExtra("id", id).putExtra("data2", "双十一备战");
        return Robolectric.buildActivity(RInfoDataActivity.class, intent).setup().get();
    }

    private static String text(RInfoDataActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
