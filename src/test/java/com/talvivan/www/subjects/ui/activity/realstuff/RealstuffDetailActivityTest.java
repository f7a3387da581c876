/*
 * Opens the realstuff detail screen with the post's "id" and title ("data2") extras, then tests
 * reading, liking, commenting, replying and tip ranking against the BackendRule's store. It also
 * checks that the tip screen launches. The comment and reply screens are started for a result; the
 * tests build them from the captured intent and feed their results back with receiveResult. Each
 * check after an action follows a waitUntil, since replies come back on the main looper.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.account;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.click;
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
import com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting;
import com.talvivan.www.subjects.ui.activity.main.RewardActivity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Reply;
import standin.backend.Store;

/** Read a realstuff post, like it, comment on it, and open the tip screen (a realstuff row > the post). */
@RunWith(RobolectricTestRunner.class)
public class RealstuffDetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ContentTesting.Guest guest = new ContentTesting.Guest();

    @Test
    public void failedPostDoesNotLeaveTheLoadingDialogUp() throws Exception {
        // With the network down the post cannot load; the test then waits on MineTesting.loaded
        // for the screen.
        BackendRule.networkDown();
        RealstuffDetailActivity post = Robolectric.buildActivity(RealstuffDetailActivity.class,
                new Intent().putExtra("id", "1").putExtra("data2", "主图点击率")).setup().get();

        waitUntil(() -> MineTesting.loaded(post));
        // The app is routed back to the rule's server before the final check, which must still
        // hold.
        BackendRule.route(BackendRule.server().port());
        assertTrue(MineTesting.loaded(post));
    }

    @Test
    public void readsLikesAndCommentsOnAPost() throws Exception {
        String author = account(backend.store(), "13800000361", "干货作者");
        // browse_num starts at "2" and the info line below expects "3阅读", so opening the post adds
        // one read: 2 + 1 = 3.
        String id = Store.text(backend.store().add("Gh", Reply.map("user_id", author, "title", "主图点击率",
                "desc", "<p>测图</p>", "status", "1", "browse_num", "2")).get("id"));
        String me = logIn(backend.store(), "13800000362", "读者");
        RealstuffDetailActivity post = Robolectric.buildActivity(RealstuffDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("data2", "主图点击率")).setup().get();
        waitUntil(() -> "主图点击率".equals(text(post, R.id.tv_question)));
        // The info line starts with the author's nickname and ends with the read count; the text
        // between them is not checked.
        assertTrue(text(post, R.id.tv_info).startsWith("干货作者 · "));
        assertTrue(text(post, R.id.tv_info).endsWith(" · 3阅读"));

        click(post.findViewById(R.id.iv_like));
        waitUntil(() -> "1".equals(text(post, R.id.tv_like_num)));
        assertEquals("1", text(post, R.id.tv_like_num));
        // The like is stored under the reader, with aid set to the post id.
        assertEquals(id, Store.text(backend.store().where("Liked", "user_id", me).get(0).get("aid")));

        click(post.findViewById(R.id.tv_comment));
        // Comments are written on a separate screen that is started for a result.
        ShadowActivity.IntentForResult asked = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(RealstuffCommentActivity.class.getName(), asked.intent.getComponent().getClassName());
        RealstuffCommentActivity comment = Robolectric.buildActivity(RealstuffCommentActivity.class, asked.intent).setup().get();
        ((EditText) comment.findViewById(R.id.et_answer)).setText("学到了");
        click(comment.findViewById(R.id.tv_submit));
        waitUntil(comment::isFinishing);
        assertEquals("学到了", Store.text(backend.store().where("GhComment", "aid", id).get(0).get("content")));
        // Passes back the comment screen's actual result code and intent; the detail screen is
        // then expected to show the comment and "评论 1".
        shadowOf(post).receiveResult(asked.intent, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        RecyclerView comments = post.findViewById(R.id.rv_comment);
        waitUntil(() -> row(comments, "学到了") != null && "评论 1".equals(text(post, R.id.tv_comment_num)));
        assertNotNull(row(comments, "学到了"));
        assertEquals("评论 1", text(post, R.id.tv_comment_num));

        click(post.findViewById(R.id.iv_reward));
        Intent tip = shadowOf(post).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), tip.getComponent().getClassName());
        // The tip screen gets the post id as "position" and "type" "2", the same type that the
        // ranking test's seeded Reward rows carry.
        assertEquals(id, tip.getStringExtra("position"));
        assertEquals("2", tip.getStringExtra("type"));
    }

    @Test
    public void repliesToAComment() throws Exception {
        String author = account(backend.store(), "13800000363", "干货作者");
        String id = Store.text(backend.store().add("Gh", Reply.map("user_id", author, "title", "主图点击率",
                "desc", "<p>测图</p>", "status", "1")).get("id"));
        // A top-level comment (pid "0") by the author; the reader's reply must point at this
        // comment's id.
        String commentId = Store.text(backend.store().add("GhComment", Reply.map("aid", id, "pid", "0", "user_id", author,
                "content", "欢迎提问")).get("id"));
        String me = logIn(backend.store(), "13800000364", "读者");
        RealstuffDetailActivity post = Robolectric.buildActivity(RealstuffDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("data2", "主图点击率")).setup().get();
        RecyclerView comments = post.findViewById(R.id.rv_comment);
        waitUntil(() -> row(comments, "欢迎提问") != null);
        // Tapping a comment row opens its reply screen for a result.
        click(row(comments, "欢迎提问"));
        ShadowActivity.IntentForResult asked = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(RealstuffCommentDetailActivity.class.getName(), asked.intent.getComponent().getClassName());

        RealstuffCommentDetailActivity replies = Robolectric.buildActivity(RealstuffCommentDetailActivity.class, asked.intent)
                .setup().get();
        EditText reply = replies.findViewById(R.id.et_comment);
        reply.setText("怎么测图");
        // The reply is sent with the Enter key on et_comment rather than with a button.
        reply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = replies.findViewById(R.id.recyclerView);
        waitUntil(() -> row(list, "怎么测图") != null);
        assertNotNull(row(list, "怎么测图"));
        // The reply is stored with pid set to the tapped comment's id.
        assertEquals(commentId, Store.text(backend.store().where("GhComment", "user_id", me).get(0).get("pid")));
        // 11111 is the result code the reply screen must have set after the reply.
        assertEquals(11111, shadowOf(replies).getResultCode());
    }

    @Test
    public void theRankingListsTheGiversByTheirTotal() throws Exception {
        String author = account(backend.store(), "13800000365", "干货作者");
        String id = Store.text(backend.store().add("Gh", Reply.map("user_id", author, "title", "主图点击率",
                "desc", "<p>测图</p>", "status", "1")).get("id"));
        backend.store().add("Reward", Reply.map("aid", id, "type", "2", "user_id",
                account(backend.store(), "13800000366", "小王"), "price", "20"));
        backend.store().add("Reward", Reply.map("aid", id, "type", "2", "user_id",
                account(backend.store(), "13800000367", "小李"), "price", "10"));
        RealstuffDetailActivity post = Robolectric.buildActivity(RealstuffDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("data2", "主图点击率")).setup().get();
        waitUntil(() -> "主图点击率".equals(text(post, R.id.tv_question)));

        // 排行: the most given first, though it came first; 实时 keeps the newest first.
        click(post.findViewById(R.id.rl_list));
        RecyclerView strip = post.findViewById(R.id.rv_reward);
        // row() measures and lays out the strip, so getChildAt(0) below reads laid-out children;
        // it also shows that both givers are listed.
        assertNotNull(row(strip, "小李"));
        assertEquals("小王", ((TextView) strip.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥ 20", ((TextView) strip.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        click(post.findViewById(R.id.rl_real_time));
        // row() lays out the strip again after the switch, before the first child is read.
        assertNotNull(row(strip, "¥ 20"));
        assertEquals("¥ 10", ((TextView) strip.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
    }

    private static String text(RealstuffDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
