/*
 * Tests UserCaseActivity, which is opened with the author's user id as the "data" extra. The first
 * test checks that only the author's cases with status "1" are listed and counted, and that the
 * follow button records a Fans row for the logged-in reader. The second test routes RxJava errors
 * into a list, destroys the screen while a follow request is still pending, and expects that list
 * to stay empty.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.account;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.click;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.row;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Reply;
import standin.backend.Store;

/** A case's author page (the case > TA的案例): their published cases; following them. */
@RunWith(RobolectricTestRunner.class)
public class UserCaseActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * The Guest rule from ContentTesting wraps each test in addition to the backend rule.
     */
    @Rule
    public ContentTesting.Guest guest = new ContentTesting.Guest();

    @Test
    public void showsTheAuthorsPublishedCasesAndFollowsThem() throws Exception {
        String author = account(backend.store(), "13800000421", "案例作者");
        backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "首页改版", "status", "1"));
        backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "详情页优化", "status", "1"));
        // Status "2" is not published, so this case must be missing from both the list and the
        // total.
        backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "未发布的案例", "status", "2"));
        String me = logIn(backend.store(), "13800000422", "读者");

        // The intent names no component; buildActivity supplies the class itself.
        UserCaseActivity page = Robolectric.buildActivity(UserCaseActivity.class, new Intent().putExtra("data", author)).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Waits for the author's name and the second case, so that both the profile and the list
        // replies have arrived.
        waitUntil(() -> "案例作者".equals(text(page, R.id.tv_name)) && row(list, "详情页优化") != null);
        // Two of the three cases are published, which gives the count of 2 in this text.
        assertEquals("共上传2个产品", text(page, R.id.tv_total_work));
        assertNotNull(row(list, "首页改版"));
        assertNull(row(list, "未发布的案例"));

        click(page.findViewById(R.id.tv_follow));
        waitUntil(() -> "已关注".equals(text(page, R.id.tv_follow)));
        assertEquals("已关注", text(page, R.id.tv_follow));
        // The follow is stored as a Fans row whose user_id is the reader and whose ruid is the
        // author.
        assertEquals(author, Store.text(backend.store().where("Fans", "user_id", me).get(0).get("ruid")));
    }

    @Test
    public void leavingBeforeAFollowIsAnsweredCrashesNothing() throws Exception {
        String author = account(backend.store(), "13800000423", "案例作者");
        logIn(backend.store(), "13800000424", "读者");
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this handler instead of crashing the test
        // thread, so any such error is collected here.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ActivityController<UserCaseActivity> screen = Robolectric.buildActivity(UserCaseActivity.class,
                    new Intent().putExtra("data", author)).setup();
            waitUntil(() -> "案例作者".equals(text(screen.get(), R.id.tv_name)));
            // performClick does not idle the looper, so the follow reply is still pending when the
            // screen is destroyed.
            screen.get().findViewById(R.id.tv_follow).performClick(); // and leaves before the answer is handled
            // The progress dialog is captured before the screen goes, because the wait below
            // watches it close.
            Dialog following = ShadowDialog.getLatestDialog();
            screen.pause().stop().destroy();
            // The wait ends either on the first collected error or once the dialog is gone, which
            // means the reply was handled.
            waitUntil(() -> !crashes.isEmpty() || !following.isShowing());
        } finally {
            // Resets in finally, so later tests get RxJava's default error handling even if this
            // one fails.
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), crashes);
    }

    private static String text(UserCaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
