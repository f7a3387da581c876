/*
 * A Robolectric test of the help centre against seeded store rows. The activity's ViewPager holds
 * the questions list on page 0 and the tutorials list on page 1. A banner sits above them whose
 * pages link to questions by id. The test waits for the asynchronous loads, checks that a question
 * starts collapsed, and opens it from its banner. It then switches to the tutorials page and
 * checks the intent that plays a video.
 */
package com.talvivan.www.subjects.ui.activity.helpcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The help centre as the home tools and MineFragment open it: the questions with their answers
 * (a banner opens its question), and the tutorial videos, each played in the app's player.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Up to 200 rounds of 25 ms, about five seconds, idling the main looper each time so that
     * replies posted from HTTP threads run. On timeout it returns quietly and leaves the failure
     * to the asserts that follow.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /** The shown row of the question with this title, or null. */
    private static View row(RecyclerView list, String title) {
        // Only rows laid out at the moment are searched, and contentEquals compares the shown text
        // as a CharSequence.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void showsQuestionsOpensOneFromItsBannerAndPlaysATutorial() throws Exception {
        Map<String, Object> question = backend.store().add("HelpProblem", Map.of("title", "如何修改手机号", "answer", "在账户安全中更换手机号"));
        backend.store().add("HelpProblem", Map.of("title", "如何退出登录", "answer", "在设置中退出登录"));
        // The banner reuses the stored question's id, which is how clicking it finds that
        // question.
        backend.store().add("HelpBanner", Map.of("id", question.get("id"), "title", "手机号", "carousel_img", "http://www.service.example/files/1/b.jpg"));
        backend.store().add("HelpCourse", Map.of("title", "投递简历", "cover_img", "", "mp4_src", "http://www.service.example/files/2/v.mp4"));

        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        ViewPager pages = help.findViewById(R.id.view_pager);
        RecyclerView questions = pages.getChildAt(0).findViewById(R.id.recycler_view);
        // Both questions must be in the adapter, and the banner's inner ViewPager must have a page
        // before it can be clicked.
        waitUntil(() -> questions.getAdapter().getItemCount() >= 2);
        ViewGroup banner = help.findViewById(R.id.banner);
        waitUntil(() -> ((ViewPager) banner.getChildAt(0)).getChildCount() > 0);

        waitUntil(() -> row(questions, "如何修改手机号") != null);
        View first = row(questions, "如何修改手机号");
        assertEquals("如何修改手机号", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // A question's answer starts hidden.
        assertEquals(View.GONE, first.findViewById(R.id.tv_content).getVisibility());

        ((ViewPager) banner.getChildAt(0)).getChildAt(0).performClick();
        // The expansion is posted to the main looper, so it is idled before the row is read again.
        ShadowLooper.idleMainLooper();
        View opened = row(questions, "如何修改手机号");
        assertEquals(View.VISIBLE, opened.findViewById(R.id.tv_content).getVisibility());
        assertEquals("在账户安全中更换手机号", ((TextView) opened.findViewById(R.id.tv_content)).getText().toString());

        pages.setCurrentItem(1);
        // Idling lays out page 1 before its list is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView tutorials = pages.getChildAt(1).findViewById(R.id.recycler_view);
        // Both conditions are needed: the adapter may hold an item before any row is laid out, and
        // getChildAt(0) would then return null.
        waitUntil(() -> tutorials.getAdapter().getItemCount() >= 1 && tutorials.getChildCount() > 0);
        tutorials.getChildAt(0).findViewById(R.id.open).performClick();

        Intent play = shadowOf(help).getNextStartedActivity();
        assertEquals(TutorialVideoActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the video address as extra data and the title as data2.
        assertEquals("http://www.service.example/files/2/v.mp4", play.getStringExtra("data"));
        assertEquals("投递简历", play.getStringExtra("data2"));
    }
}
