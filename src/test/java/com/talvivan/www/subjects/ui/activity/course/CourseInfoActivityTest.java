/*
 * Covers the class-study screen. Each test seeds a section and a class and opens
 * CourseInfoActivity with the extras the class list sends (type, job_id, sec_id and, in some
 * tests, two boolean flags). Likes and comments are checked on screen and by reading back the rows
 * the app wrote. The comment form and the reply thread are built from the intents the lesson
 * recorded. Two tests check the full-screen button, with empty slides and again after a pause and
 * resume. The logged-in user is cleared after every test.
 */
package com.talvivan.www.subjects.ui.activity.course;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.click;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.oa.workstandard.FullWebActivity;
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
import org.robolectric.android.controller.ActivityController;

import standin.backend.Store;

/** Studying a class as the class list opens it: liking it and commenting on it. */
@RunWith(RobolectricTestRunner.class)
public class CourseInfoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logOut() {
        // Every test logs in a different user; logging out afterwards keeps the next test from
        // starting with the last user's session.
        LoginUtil.getinit().logout();
    }

    @Test
    public void studiesTheSlidesLikesAndComments() throws InterruptedException {
        Store store = backend.store();
        // me is the user id, later matched against user_id on the rows the app writes.
        String me = logIn(store, "13800000151", "小王");
        String section = Store.text(store.add("CourseSection", Map.of("sec_name", "开店", "sec_type", "1")).get("id"));
        String job = Store.text(store.add("CourseJob", Map.of("sec_id", section, "title", "店铺注册",
                "content", "注册的步骤", "type", "1", "ppt", "http://www.service.example/files/1/a.png")).get("id"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class)
                .putExtra("type", "1").putExtra("job_id", job).putExtra("sec_id", section)
                .putExtra("not_video", true).putExtra("not_ppt", false);
        CourseInfoActivity lesson = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        TextView title = lesson.findViewById(R.id.tv_title);
        // The title fills only after the class loads, so waiting on it makes sure the data is
        // there before any tap.
        waitUntil(() -> "店铺注册".equals(title.getText().toString()));

        TextView likes = lesson.findViewById(R.id.tv_like_num);
        click(lesson.findViewById(R.id.iv_like));
        // The count goes from 0 to 1, and the Liked row is looked up by the class id as aid to
        // confirm it was stored under my id.
        waitUntil(() -> "1".equals(likes.getText().toString()));
        assertEquals(me, store.where("Liked", "aid", job).get(0).get("user_id"));

        click(lesson.findViewById(R.id.tv_comment));
        Intent form = shadowOf(lesson).getNextStartedActivity();
        assertEquals(QAAnswerActivity.class.getName(), form.getComponent().getClassName());
        // The form is built from the lesson's recorded intent; the saved row's job_id and sec_id
        // show that intent carried both ids.
        QAAnswerActivity comment = Robolectric.buildActivity(QAAnswerActivity.class, form).setup().get();
        ((EditText) comment.findViewById(R.id.et_answer)).setText("讲得清楚");
        click(comment.findViewById(R.id.tv_submit));
        // The form finishes once the comment is saved, so waiting on isFinishing comes before the
        // toast and store checks.
        waitUntil(comment::isFinishing);
        assertEquals("评论成功", latestToast());
        // The store held no comments before, so the first row is the one just submitted.
        Map<String, Object> kept = store.list("CourseJobComment").get(0);
        assertEquals(job, kept.get("job_id"));
        assertEquals(section, kept.get("sec_id"));
        assertEquals("讲得清楚", kept.get("content"));
        assertEquals(me, kept.get("user_id"));
    }

    /**
     * Logs in a user, seeds one class whose ppt field is the given slides value, and returns an
     * intent with the same extras as the first test.
     */
    private Intent lessonWithSlides(String slides) {
        Store store = backend.store();
        logIn(store, "13800000153", "小陈");
        String section = Store.text(store.add("CourseSection", Map.of("sec_name", "开店", "sec_type", "1")).get("id"));
        String job = Store.text(store.add("CourseJob", Map.of("sec_id", section, "title", "店铺注册",
                "content", "注册的步骤", "type", "1", "ppt", slides)).get("id"));
        return new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class)
                .putExtra("type", "1").putExtra("job_id", job).putExtra("sec_id", section)
                .putExtra("not_video", true).putExtra("not_ppt", false);
    }

    @Test
    public void fullScreenOfALessonWithoutSlidesOpensNothing() throws InterruptedException {
        CourseInfoActivity lesson = Robolectric.buildActivity(CourseInfoActivity.class, lessonWithSlides("")).setup().get();
        TextView title = lesson.findViewById(R.id.tv_title);
        waitUntil(() -> "店铺注册".equals(title.getText().toString()));

        click(lesson.findViewById(R.id.iv_full_screen));
        // With an empty slides value, full screen starts nothing.
        assertNull(shadowOf(lesson).getNextStartedActivity());
    }

    @Test
    public void fullScreenOpensTheSlidesAgainAfterReturning() throws InterruptedException {
        ActivityController<CourseInfoActivity> controller = Robolectric.buildActivity(CourseInfoActivity.class,
                lessonWithSlides("http://www.service.example/files/1/a.png")).setup();
        CourseInfoActivity lesson = controller.get();
        TextView title = lesson.findViewById(R.id.tv_title);
        waitUntil(() -> "店铺注册".equals(title.getText().toString()));

        click(lesson.findViewById(R.id.iv_full_screen));
        // This pop removes the first intent, so the later check sees only the second tap's intent.
        assertEquals(FullWebActivity.class.getName(), shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming stands in for returning from full screen; the second tap is
        // expected to start FullWebActivity again.
        controller.pause().resume();
        click(lesson.findViewById(R.id.iv_full_screen));
        assertEquals(FullWebActivity.class.getName(), shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void repliesToAComment() throws InterruptedException {
        Store store = backend.store();
        String me = logIn(store, "13800000152", "小李");
        String section = Store.text(store.add("CourseSection", Map.of("sec_name", "开店", "sec_type", "1")).get("id"));
        String job = Store.text(store.add("CourseJob", Map.of("sec_id", section, "title", "店铺注册", "type", "1")).get("id"));
        // pid "0" makes this a top-level comment; the reply is later found by its pid equal to
        // this comment's id.
        String comment = Store.text(store.add("CourseJobComment", Map.of("job_id", job, "sec_id", section, "pid", "0",
                "content", "讲得清楚", "isanony", "0", "user_id", "0")).get("id"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class)
                .putExtra("type", "1").putExtra("job_id", job).putExtra("sec_id", section);
        CourseInfoActivity lesson = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        RecyclerView comments = lesson.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(comments) == 1);

        click(row(comments, 0));
        Intent thread = shadowOf(lesson).getNextStartedActivity();
        assertEquals(CourseCommentInfoActivity.class.getName(), thread.getComponent().getClassName());
        CourseCommentInfoActivity replies = Robolectric.buildActivity(CourseCommentInfoActivity.class, thread).setup().get();
        EditText field = replies.findViewById(R.id.et_comment);
        field.setText("第二步呢？");
        // The reply is sent by dispatching an Enter key-down on the field rather than through a
        // button.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        RecyclerView list = replies.findViewById(R.id.recyclerView);
        // The thread list starts empty and gains the reply, whose text is in tv_info.
        waitUntil(() -> entries(list) == 1);
        assertEquals("第二步呢？", ((TextView) row(list, 0).findViewById(R.id.tv_info)).getText().toString());
        Map<String, Object> kept = store.where("CourseJobComment", "pid", comment).get(0);
        assertEquals(job, kept.get("job_id"));
        assertEquals(me, kept.get("user_id"));
    }
}
