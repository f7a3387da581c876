/*
 * Exercises the Q&A question screen and the forms it opens under Robolectric against the
 * BackendRule store. seed writes an author and one question with a chosen status, and open starts
 * MQAInfoActivity on it the way the feeds do. Tests then like, collect and follow the question,
 * answer it with text, an emoji, pictures or a video, comment on an answer, and check the tip
 * strip. Each result is checked on screen and in the store. LearnTesting supplies logging in,
 * waiting on the main looper, row lookup and gallery picking, and logOut clears the login after
 * every test.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.choose;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.idle;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.click;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.tapRow;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.GetOSSConfigureData;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.freeshoot.OrdersTesting;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Store;

/** Reading a question as the feeds open it: marking it, answering it, commenting on an answer. */
@RunWith(RobolectricTestRunner.class)
public class MQAInfoActivityTest {

    /**
     * Supplies the store that seed and the tests write to and read back.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Id of the user who asked the seeded question and, in some tests, wrote its answer.
     */
    private String author;
    private String question;

    /**
     * Clears the login kept by LoginUtil so the next test does not start logged in as this test's
     * user.
     */
    @After
    public void logOut() {
        LoginUtil.getinit().logout();
    }

    /**
     * Status "1" gives a question the screen shows; the taken-down test passes "2", which makes
     * the screen close.
     */
    private void seed(String status) {
        Store store = backend.store();
        author = Store.text(store.createUser("13800000121", "x").get("id"));
        store.update(Store.USERS, author, Map.of("nickname", "老张"));
        question = Store.text(store.add("Question", Map.of("title", "直通车怎么开", "title_desc", "预算不多",
                "status", status, "user_id", author)).get("id"));
    }

    /**
     * Opens the question with its id and, as "data2", its title.
     */
    private MQAInfoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MQAInfoActivity.class)
                .putExtra("id", question).putExtra("data2", "直通车怎么开");
        return Robolectric.buildActivity(MQAInfoActivity.class, intent).setup().get();
    }

    /**
     * Reads a TextView's text under root by id; the Activity overload looks through the window's
     * decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void failedQuestionDoesNotLeaveTheLoadingDialogUp() throws Exception {
        seed("1");
        // The network goes down before the screen opens, so its first request fails.
        BackendRule.networkDown();
        MQAInfoActivity info = open();

        // MineTesting.loaded has to report the screen as loaded even though the request failed,
        // meaning no loading dialog is left up.
        waitUntil(() -> MineTesting.loaded(info));
        BackendRule.route(BackendRule.server().port());
        assertTrue(MineTesting.loaded(info));
    }

    @Test
    public void readsAQuestionAndLikesCollectsAndFollowsIt() throws InterruptedException {
        Store store = backend.store();
        seed("1");
        String me = logIn(store, "13800000122", "小王");
        // One answer by the author, plus a second question the author liked, so both the answer
        // list and the recommended list have entries.
        store.add("QuestionReply", Map.of("quest_id", question, "content", "先测款", "isanony", "0", "user_id", author));
        String liked = Store.text(store.add("Question", Map.of("title", "详情页怎么做", "status", "1", "user_id", author)).get("id"));
        store.add("Liked", Map.of("user_id", author, "aid", liked, "type", "5"));

        MQAInfoActivity info = open();
        RecyclerView answers = info.findViewById(R.id.rv_comment);
        RecyclerView recommended = info.findViewById(R.id.rv_tuijian);
        // All three conditions are waited on together because the question, its answers and the
        // recommendations arrive in separate replies.
        waitUntil(() -> entries(answers) == 1 && entries(recommended) == 2 && "直通车怎么开".equals(text(info, R.id.tv_question)));
        assertEquals("老张", text(info, R.id.tv_top_name));
        assertEquals("预算不多", text(info, R.id.tv_info));
        assertEquals("先测款", text(row(answers, 0), R.id.tv_info));
        assertEquals("详情页怎么做", text(row(recommended, 0), R.id.hot_tv_txt));

        // Each tap sends a request, and the counts or label change only once its reply is handled,
        // hence a wait after every tap.
        click(info.findViewById(R.id.iv_like));
        waitUntil(() -> "1".equals(text(info, R.id.tv_like_num)));
        click(info.findViewById(R.id.iv_collect));
        waitUntil(() -> "1".equals(text(info, R.id.tv_collect_num)));
        click(info.findViewById(R.id.tv_focuse));
        waitUntil(() -> "已关注".equals(text(info, R.id.tv_focuse)));

        // The store records the like under the logged-in user, the collect against the question,
        // and the follow from this user to the author.
        assertEquals(me, store.where("Liked", "aid", question).get(0).get("user_id"));
        assertEquals(question, store.list("Collect").get(0).get("aid"));
        assertEquals(author, store.where("Fans", "user_id", me).get(0).get("ruid"));
    }

    @Test
    public void answersTheQuestion() throws InterruptedException {
        Store store = backend.store();
        seed("1");
        String me = logIn(store, "13800000123", "小李");
        MQAInfoActivity info = open();
        waitUntil(() -> "直通车怎么开".equals(text(info, R.id.tv_question)));

        // tv_comment starts the answer form rather than commenting in place.
        click(info.findViewById(R.id.tv_comment));
        Intent form = shadowOf(info).getNextStartedActivity();
        assertEquals(QAAnswerActivity.class.getName(), form.getComponent().getClassName());
        QAAnswerActivity answer = Robolectric.buildActivity(QAAnswerActivity.class, form).setup().get();
        ((EditText) answer.findViewById(R.id.et_answer)).setText("先把关键词做精准");
        click(answer.findViewById(R.id.tv_submit));

        // The form finishes only after the answer has been stored, so isFinishing marks the point
        // where the store can be read.
        waitUntil(answer::isFinishing);
        Map<String, Object> kept = store.list("QuestionReply").get(0);
        assertEquals(question, kept.get("quest_id"));
        assertEquals("先把关键词做精准", kept.get("content"));
        assertEquals(me, kept.get("user_id"));
        assertEquals("评论成功", latestToast());
    }

    @Test
    public void theEmojiPanelOpensAndClosesAndAnAnswerCarriesAnEmoji() throws InterruptedException {
        Store store = backend.store();
        seed("1");
        logIn(store, "13800000126", "小周");
        Intent form = new Intent(RuntimeEnvironment.getApplication(), QAAnswerActivity.class).putExtra("id", question);
        QAAnswerActivity answer = Robolectric.buildActivity(QAAnswerActivity.class, form).setup().get();
        EditText box = answer.findViewById(R.id.et_answer);
        View panel = answer.findViewById(R.id.viewpager);
        // Opens the emoji panel so that the toggle below can close it.
        click(answer.findViewById(R.id.iv_expression));
        // Closing the panel (表情 again, or a tap on the box) gives the text its height back 200 ms later.
        click(answer.findViewById(R.id.iv_expression));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Reopens the panel after the 200 ms restore has run, then picks the first emoji.
        click(answer.findViewById(R.id.iv_expression));
        GridView emojis = answer.findViewById(R.id.emotion_grid);
        emojis.performItemClick(emojis.getChildAt(0), 0, 0);
        // A down and up touch on the box closes the panel; the 200 ms idle lets the delayed
        // restore run before the panel is checked.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, panel.getVisibility());

        box.append("好用");
        click(answer.findViewById(R.id.tv_submit));
        waitUntil(answer::isFinishing);
        // The emoji is stored as a bracketed text token ahead of the typed words.
        assertEquals("[:微笑]好用", store.list("QuestionReply").get(0).get("content"));
    }

    @Test
    public void picturesPickedBeforeTheFirstIsUploadedKeepTheirSlotsOnAnAnswer() throws Exception {
        seed("1");
        // Clears the cached OSS configuration, so the first upload has to fetch it before sending.
        GetOSSConfigureData.setInstance(null);
        logIn(backend.store(), "13800000128", "小郑");
        Intent form = new Intent(RuntimeEnvironment.getApplication(), QAAnswerActivity.class).putExtra("id", question);
        QAAnswerActivity answer = Robolectric.buildActivity(QAAnswerActivity.class, form).setup().get();
        click(answer.findViewById(R.id.tv_pic));

        // Both pictures are picked before either result is handed over, so the two uploads
        // overlap.
        Map.Entry<Integer, Intent> first = choose(answer, answer.findViewById(R.id.iv_pic1), "first.jpg");
        Map.Entry<Integer, Intent> second = choose(answer, answer.findViewById(R.id.iv_pic2), "second.jpg");
        answer.onActivityResult(first.getKey(), Activity.RESULT_OK, first.getValue());
        answer.onActivityResult(second.getKey(), Activity.RESULT_OK, second.getValue());
        // getfileurl joins the uploaded paths with commas, and each path has to stay in the slot
        // its picture was chosen for.
        waitUntil(() -> answer.getfileurl().contains(","));
        String[] files = answer.getfileurl().split(",");
        assertTrue(files[0].endsWith("first.jpg"));
        assertTrue(files[1].endsWith("second.jpg"));
    }

    @Test
    public void aPictureThatFailsToUploadIsReportedOnAnAnswer() throws Exception {
        seed("1");
        GetOSSConfigureData.setInstance(null);
        logIn(backend.store(), "13800000129", "小卫");
        Intent form = new Intent(RuntimeEnvironment.getApplication(), QAAnswerActivity.class).putExtra("id", question);
        QAAnswerActivity answer = Robolectric.buildActivity(QAAnswerActivity.class, form).setup().get();
        click(answer.findViewById(R.id.tv_pic));

        // With the network down, the picture upload fails, and the wait ends once a toast reports
        // it.
        BackendRule.networkDown();
        OrdersTesting.pickPicture(answer, answer.findViewById(R.id.iv_pic1), "main.jpg");
        waitUntil(() -> latestToast() != null);
        BackendRule.route(BackendRule.server().port());
    }

    @Test
    public void aVideoThatFailsToUploadClosesItsDialogAndSaysWhyOnAnAnswer() throws Exception {
        seed("1");
        logIn(backend.store(), "13800000120", "小蒋");
        Intent form = new Intent(RuntimeEnvironment.getApplication(), QAAnswerActivity.class).putExtra("id", question);
        QAAnswerActivity answer = Robolectric.buildActivity(QAAnswerActivity.class, form).setup().get();

        // choose writes a four-byte video; it is then overwritten with an empty file before the
        // result is delivered, so the upload finds zero bytes.
        Map.Entry<Integer, Intent> video = choose(answer, answer.findViewById(R.id.tv_video), "empty.mp4");
        Files.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "empty.mp4").toPath(), new byte[0]);
        answer.onActivityResult(video.getKey(), Activity.RESULT_OK, video.getValue());
        // The upload's progress dialog has to close before the empty-file toast is checked.
        waitUntil(() -> !answer.myProgressDialog.isShowing());
        assertEquals("文件为空", latestToast());
    }

    @Test
    public void aSecondVideoReplacesTheFirstOnAnAnswer() throws Exception {
        seed("1");
        logIn(backend.store(), "13800000127", "小吴");
        Intent form = new Intent(RuntimeEnvironment.getApplication(), QAAnswerActivity.class).putExtra("id", question);
        QAAnswerActivity answer = Robolectric.buildActivity(QAAnswerActivity.class, form).setup().get();
        TextView name = answer.findViewById(R.id.tv_file_name);

        Map.Entry<Integer, Intent> first = choose(answer, answer.findViewById(R.id.tv_video), "first.mp4");
        answer.onActivityResult(first.getKey(), Activity.RESULT_OK, first.getValue());
        waitUntil(() -> name.getText().toString().contains("first.mp4"));
        // The second video is picked through tv_refile, and its name has to replace the first in
        // tv_file_name.
        Map.Entry<Integer, Intent> second = choose(answer, answer.findViewById(R.id.tv_refile), "second.mp4");
        answer.onActivityResult(second.getKey(), Activity.RESULT_OK, second.getValue());
        waitUntil(() -> name.getText().toString().contains("second.mp4"));
    }

    @Test
    public void commentsOnAnAnswer() throws InterruptedException {
        Store store = backend.store();
        seed("1");
        String me = logIn(store, "13800000124", "小赵");
        String reply = Store.text(store.add("QuestionReply", Map.of("quest_id", question, "content", "先测款",
                "isanony", "0", "user_id", author)).get("id"));
        MQAInfoActivity info = open();
        RecyclerView answers = info.findViewById(R.id.rv_comment);
        waitUntil(() -> entries(answers) == 1);

        // tapRow waits just over a second first, because answer rows ignore a tap that comes
        // within a second of the previous one.
        tapRow(row(answers, 0));
        Intent thread = shadowOf(info).getNextStartedActivity();
        assertEquals(QACommentInfoActivity.class.getName(), thread.getComponent().getClassName());
        QACommentInfoActivity comments = Robolectric.buildActivity(QACommentInfoActivity.class, thread).setup().get();
        EditText field = comments.findViewById(R.id.et_comment);
        field.setText("测几天合适？");
        // The Enter key sends the comment; no button is tapped.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        RecyclerView list = comments.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(list) == 1);
        assertEquals("测几天合适？", text(row(list, 0), R.id.tv_info));
        // The stored comment points at the answer through reply_id and at the commenter through
        // user_id.
        Map<String, Object> kept = store.list("QuestionReplyComment").get(0);
        assertEquals(reply, kept.get("reply_id"));
        assertEquals(me, kept.get("user_id"));
    }

    @Test
    public void aQuestionTakenDownClosesAndAnEmptyAnswerIsNotSent() throws InterruptedException {
        Store store = backend.store();
        seed("2");
        logIn(store, "13800000125", "小孙");
        MQAInfoActivity info = open();
        // A question with status "2" closes the screen as soon as its reply arrives.
        waitUntil(info::isFinishing);
        assertEquals("该内容已下架或删除", latestToast());

        Intent form = new Intent(RuntimeEnvironment.getApplication(), QAAnswerActivity.class).putExtra("id", question);
        QAAnswerActivity answer = Robolectric.buildActivity(QAAnswerActivity.class, form).setup().get();
        ((EditText) answer.findViewById(R.id.et_answer)).setText("  ");
        click(answer.findViewById(R.id.tv_submit));
        // idle runs the looper for a second, so any request the tap had sent would have been
        // stored by now.
        idle();
        assertEquals("请输入你要回答的内容", latestToast());
        assertFalse(answer.isFinishing());
        assertTrue(store.list("QuestionReply").isEmpty());
    }

    @Test
    public void theTipStripRanksTheGiversAndListsTheNewestInRealTime() throws InterruptedException {
        Store store = backend.store();
        seed("1");
        // 小王 gives 20 first, then 小李 gives 10, so the ranking and the newest-first order disagree.
        store.add("Reward", Map.of("aid", question, "type", "5", "user_id", logIn(store, "13800000123", "小王"), "price", "20"));
        store.add("Reward", Map.of("aid", question, "type", "5", "user_id", logIn(store, "13800000124", "小李"), "price", "10"));

        MQAInfoActivity info = open();
        waitUntil(() -> "直通车怎么开".equals(text(info, R.id.tv_question)));
        RecyclerView strip = info.findViewById(R.id.rv_reward);
        // 排行: the most given first, though it came first; 实时: the newest first.
        click(info.findViewById(R.id.rl_list));
        assertEquals(2, entries(strip));
        assertEquals("小王", text(row(strip, 0), R.id.tv_name));
        assertEquals("¥ 20", text(row(strip, 0), R.id.tv_money));
        click(info.findViewById(R.id.rl_real_time));
        // After switching to 实时, the newest tip, 小李's 10, comes first.
        assertEquals("¥ 10", text(row(strip, 0), R.id.tv_money));
    }
}
