/*
 * Opens a published course's detail screen, with the course seeded in the backend store and its
 * chapters given as a JSON string, and waits until its title and exercise list are in. Tests then
 * answer exercises and submit, which stores an exercise record and opens the result sheet; rate
 * the course with a touch; comment and reply; list past records; and follow recommendations and
 * the author's page. The open helpers set the course field that later store checks compare with,
 * and the after hook logs out and releases the video player so neither carries into the next test.
 */
package com.talvivan.www.subjects.ui.activity.school;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.idle;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.click;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.tapRow;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.qa.QAAnswerActivity;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/** Taking a school course as its feed row opens it: its exercises and a rating. */
@RunWith(RobolectricTestRunner.class)
public class SchoolInfoActivityTest {

    /**
     * One chapter with one courseware that has a video and one exercise of two options; ticking
     * the first option is scored as right.
     */
    private static final String CHAPTERS = "[{\"title\":\"第一章\",\"ware_list\":[{\"title\":\"主图\",\"desc\":\"主图怎么做\","
            + "\"video\":\"http://www.service.example/files/1/a.mp4\",\"exercises_list\":[{\"title\":\"主图尺寸\","
            + "\"answer\":\"0\",\"option\":[{\"answer\":\"800x800\"},{\"answer\":\"750x1000\"}]}]}]}]";

    /** A first episode with a video and a second without, each with one exercise. */
    private static final String TWO_EPISODES = "[{\"title\":\"第一章\",\"ware_list\":[{\"title\":\"主图\","
            + "\"video\":\"http://www.service.example/files/1/a.mp4\",\"exercises_list\":[{\"title\":\"主图尺寸\","
            + "\"answer\":\"0\",\"option\":[{\"answer\":\"800x800\"}]}]},{\"title\":\"详情页\",\"exercises_list\":"
            + "[{\"title\":\"详情页宽度\",\"answer\":\"0\",\"option\":[{\"answer\":\"790\"}]}]}]}]";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Id of the course made by the latest open call, for comparing with store rows.
     */
    private String course;

    /** Leaves no session and no playing video behind for the tests that follow. */
    @After
    public void logOut() {
        LoginUtil.getinit().logout();
        Jzvd.releaseAllVideos();
    }

    private SchoolInfoActivity open() throws InterruptedException {
        return open(CHAPTERS);
    }

    private SchoolInfoActivity open(String chapters) throws InterruptedException {
        Store store = backend.store();
        String author = Store.text(store.createUser("13800000161", "x").get("id"));
        store.update(Store.USERS, author, Map.of("nickname", "老张"));
        course = Store.text(store.add("Courses", Map.of("title", "主图设计", "desc", "从零做主图", "status", "1",
                "user_id", author, "courses_json_data", chapters)).get("id"));
        // The course is opened by id, with its title passed as well under data2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolInfoActivity.class)
                .putExtra("id", course).putExtra("data2", "主图设计");
        SchoolInfoActivity info = Robolectric.buildActivity(SchoolInfoActivity.class, intent).setup().get();
        TextView title = info.findViewById(R.id.tv_title);
        RecyclerView exercises = info.findViewById(R.id.rv_topic);
        // Waits until both the title from the reply and the exercise adapter are set before the
        // test touches the screen.
        waitUntil(() -> "主图设计".equals(title.getText().toString()) && exercises.getAdapter() != null);
        return info;
    }

    @Test
    public void aTapOnTheRewardListBeforeTheCourseArrivesDoesNothing() throws Exception {
        // With the network down the course request fails and shows a toast, so the screen never
        // has a course.
        BackendRule.networkDown();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolInfoActivity.class).putExtra("id", "1");
        SchoolInfoActivity info = Robolectric.buildActivity(SchoolInfoActivity.class, intent).setup().get();
        waitUntil(() -> latestToast() != null);
        BackendRule.route(BackendRule.server().port());
        // Tapping the reward list without a course must leave it hidden.
        click(info.findViewById(R.id.rl_list));
        assertEquals(View.GONE, info.findViewById(R.id.v_list).getVisibility());
    }

    @Test
    public void answersTheExercisesAndRatesTheCourse() throws InterruptedException {
        Store store = backend.store();
        String me = logIn(store, "13800000162", "小王");
        SchoolInfoActivity info = open();

        View exercise = row(info.findViewById(R.id.rv_topic), 0);
        assertEquals("主图尺寸", ((TextView) exercise.findViewById(R.id.tv_title)).getText().toString());
        View option = row(exercise.findViewById(R.id.recyclerView), 0);
        assertEquals("800x800", ((TextView) option.findViewById(R.id.tv_title)).getText().toString());
        // Ticks the first option, the right one, then submits.
        click(option);
        click(info.findViewById(R.id.tv_topic_submit));

        // getNextStartedActivity consumes the intent it returns, so the lambda keeps the one it
        // finds in this array instead of asking twice.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(info).getNextStartedActivity()) != null);
        Intent result = started[0];
        assertEquals(SchoolExercisesInfoActivity.class.getName(), result.getComponent().getClassName());
        SchoolExercisesInfoActivity sheet = Robolectric.buildActivity(SchoolExercisesInfoActivity.class, result).setup().get();
        TextView counts = sheet.findViewById(R.id.tv_info);
        waitUntil(() -> counts.getText().toString().startsWith("本次答题"));
        // One exercise answered right gives one right and zero wrong.
        assertEquals("本次答题共1题回答正确，共0题回答错误。", counts.getText().toString());
        assertEquals(me, store.list("ExercisesRecord").get(0).get("user_id"));

        View rating = info.findViewById(R.id.ratingbar);
        // The bar is laid out 500 wide so that a lift at x 390 gives a score of 4.0, stored
        // against this course.
        rating.layout(0, 0, 500, 100);
        long now = SystemClock.uptimeMillis();
        rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 390, 50, 0));
        TextView rated = info.findViewById(R.id.tv_sored);
        waitUntil(() -> "您已给课程评分".equals(rated.getText().toString()));
        Map<String, Object> score = store.list("CoursesScore").get(0);
        assertEquals("4.0", score.get("score"));
        assertEquals(course, score.get("aid"));
    }

    @Test
    public void theAnswersToAnEpisodeWithoutAVideoAreFiledUnderIt() throws InterruptedException {
        Store store = backend.store();
        logIn(store, "13800000167", "小周");
        SchoolInfoActivity info = open(TWO_EPISODES);

        RecyclerView topics = info.findViewById(R.id.rv_topic);
        // Binds the first episode's exercise, so picking the second replaces an exercise already
        // on screen.
        row(topics, 0);
        click(row(info.findViewById(R.id.rv_curriculum), 1));
        // A height spec of 0 is unspecified; this layout binds the second episode's exercise after
        // the switch.
        topics.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        topics.layout(0, 0, 1080, 1920);
        View exercise = row(topics, 0);
        assertEquals("详情页宽度", ((TextView) exercise.findViewById(R.id.tv_title)).getText().toString());
        click(row(exercise.findViewById(R.id.recyclerView), 0));
        click(info.findViewById(R.id.tv_topic_submit));
        waitUntil(() -> !store.list("ExercisesRecord").isEmpty());
        // The record is filed under the second courseware, wareid 2, not the first one with the
        // video.
        assertEquals("2", store.list("ExercisesRecord").get(0).get("wareid"));
    }

    @Test
    public void anAnswerIsKeptWhenItsEpisodeIsPickedAgain() throws InterruptedException {
        Store store = backend.store();
        logIn(store, "13800000168", "小吴");
        SchoolInfoActivity info = open(TWO_EPISODES);

        RecyclerView topics = info.findViewById(R.id.rv_topic);
        row(topics, 0);
        click(row(info.findViewById(R.id.rv_curriculum), 1));
        topics.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        topics.layout(0, 0, 1080, 1920);
        // Ticks the second episode's only option, which is the right one.
        click(row(row(topics, 0).findViewById(R.id.recyclerView), 0));
        // the same episode picked again shows its exercise anew, the answer still ticked
        tapRow(row(info.findViewById(R.id.rv_curriculum), 1));
        topics.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        topics.layout(0, 0, 1080, 1920);
        click(info.findViewById(R.id.tv_topic_submit));
        waitUntil(() -> !store.list("ExercisesRecord").isEmpty());
        // One right answer proves the tick survived picking the episode again.
        assertEquals("1", store.list("ExercisesRecord").get(0).get("right_count"));
    }

    @Test
    public void anUnansweredExerciseIsNotSent() throws InterruptedException {
        Store store = backend.store();
        logIn(store, "13800000163", "小李");
        SchoolInfoActivity info = open();
        row(info.findViewById(R.id.rv_topic), 0);

        // Submitting with nothing ticked names the exercise in a toast, opens no sheet and stores
        // no record.
        click(info.findViewById(R.id.tv_topic_submit));
        idle();
        assertEquals("主图尺寸未选择，请先选择后提交", latestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
        assertTrue(store.list("ExercisesRecord").isEmpty());
    }

    @Test
    public void commentsOnTheCourseAndRepliesToAComment() throws InterruptedException {
        Store store = backend.store();
        String me = logIn(store, "13800000164", "小赵");
        SchoolInfoActivity info = open();

        click(info.findViewById(R.id.tv_comment));
        Intent form = shadowOf(info).getNextStartedActivity();
        assertEquals(QAAnswerActivity.class.getName(), form.getComponent().getClassName());
        QAAnswerActivity answer = Robolectric.buildActivity(QAAnswerActivity.class, form).setup().get();
        ((EditText) answer.findViewById(R.id.et_answer)).setText("讲得清楚");
        // The comment form is its own activity; submitting stores the comment under this course
        // and the signed-in user.
        click(answer.findViewById(R.id.tv_submit));
        waitUntil(answer::isFinishing);
        Map<String, Object> comment = store.list("CoursesComment").get(0);
        assertEquals(course, comment.get("courses_id"));
        assertEquals("讲得清楚", comment.get("content"));
        assertEquals(me, comment.get("user_id"));

        // Passing the form's result back makes the detail screen reload its comments.
        shadowOf(info).receiveResult(form, 11111, shadowOf(answer).getResultIntent());
        RecyclerView comments = info.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(comments) == 1);
        click(row(comments, 0));
        Intent thread = shadowOf(info).getNextStartedActivity();
        assertEquals(SchoolCommentListActivity.class.getName(), thread.getComponent().getClassName());
        SchoolCommentListActivity replies = Robolectric.buildActivity(SchoolCommentListActivity.class, thread).setup().get();
        EditText field = replies.findViewById(R.id.et_comment);
        field.setText("谢谢");
        // ENTER in the reply field sends the reply, which is stored with the comment's id as its
        // pid.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView thanks = replies.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(thanks) == 1); // the replies reloaded after the reply
        assertEquals("谢谢", store.where("CoursesComment", "pid", Store.text(comment.get("id"))).get(0).get("content"));
    }

    @Test
    public void theExerciseRecordsListMySheets() throws InterruptedException {
        Store store = backend.store();
        String me = logIn(store, "13800000165", "小钱");
        SchoolInfoActivity info = open();
        String sheet = Store.text(store.add("ExercisesRecord", Map.of("aid", course, "wareid", "1", "user_id", me,
                "right_count", "0", "error_count", "1")).get("id"));
        // A record from another user for the same courseware must not be listed.
        store.add("ExercisesRecord", Map.of("aid", course, "wareid", "1", "user_id", "0"));

        click(info.findViewById(R.id.ll_record));
        Intent records = shadowOf(info).getNextStartedActivity();
        assertEquals(SchoolExercisesHistoryActivity.class.getName(), records.getComponent().getClassName());
        // The records screen opens for the first courseware, wareid 1, and must list only this
        // user's sheet.
        assertEquals("1", records.getStringExtra("wareid"));
        SchoolExercisesHistoryActivity history = Robolectric.buildActivity(SchoolExercisesHistoryActivity.class, records).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(list) == 1);
        tapRow(row(list, 0));
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(SchoolExercisesInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(sheet, opened.getStringExtra("id"));
    }

    @Test
    public void recommendsTheMostLikedCoursesAndOpensTheAuthorsPage() throws InterruptedException {
        Store store = backend.store();
        logIn(store, "13800000166", "小孙");
        String liked = Store.text(store.add("Courses", Map.of("title", "详情页排版", "status", "1", "user_id", "0")).get("id"));
        // A like of type 3 on another published course puts it first among the two recommended
        // rows.
        store.add("Liked", Map.of("user_id", "0", "aid", liked, "type", "3"));
        SchoolInfoActivity info = open();
        RecyclerView recommended = info.findViewById(R.id.rv_tuijian);
        waitUntil(() -> entries(recommended) == 2);
        assertEquals("详情页排版", ((TextView) row(recommended, 0).findViewById(R.id.hot_tv_txt)).getText().toString());

        // Tapping the author's portrait opens their page, which must show their nickname and their
        // one course.
        click(info.findViewById(R.id.riv_top_portrait));
        Intent page = shadowOf(info).getNextStartedActivity();
        assertEquals(SchoolMineActivity.class.getName(), page.getComponent().getClassName());
        SchoolMineActivity author = Robolectric.buildActivity(SchoolMineActivity.class, page).setup().get();
        RecyclerView list = author.findViewById(R.id.recyclerView);
        TextView name = author.findViewById(R.id.tv_name);
        waitUntil(() -> entries(list) == 1 && "老张".equals(name.getText().toString()));
        assertEquals("主图设计", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
