/*
 * Checks the comment list. A top-level comment is seeded for the logged-in user on one case and
 * for the author on another. The list must show only the case this user commented on, by title,
 * and clicking its row must open CaseActivity with that case id.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;

/** My comments (profile > 评论): the cases I commented on, opening one. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsAndOpensTheCasesICommentedOn() throws Exception {
        String author = String.valueOf(backend.store().createUser("13800000084", "secret").get("id"));
        String me = MineTesting.logIn(backend.store(), "13800000085");
        String post = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "客服话术案例",
                "status", "1")).get("id"));
        String other = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "别人评论的案例",
                "status", "1")).get("id"));
        // What commenting on the cases left.
        backend.store().add("ResumeWorksComment", Reply.map("user_id", me, "aid", post, "content", "写得好", "parent_id", "0", "level", "1"));
        // The author's comment on another case, which must not appear in this user's list.
        backend.store().add("ResumeWorksComment", Reply.map("user_id", author, "aid", other, "content", "写得好", "parent_id", "0", "level", "1"));

        MyCommentActivity screen = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_name, "客服话术案例") != null);
        // Checked once the user's own row has appeared, so the absence is not just a page still
        // loading.
        assertNull(MineTesting.row(list, R.id.tv_name, "别人评论的案例"));
        Thread.sleep(1050);
        // The list may be laid out anew meanwhile.
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_name, "客服话术案例") != null);
        // The row is looked up again after the pause, so the click reaches the view that is shown
        // now.
        MineTesting.click(MineTesting.row(list, R.id.tv_name, "客服话术案例"));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaseActivity.class.getName(), opened.getComponent().getClassName());
        // The case opens with its id in the "position" extra.
        assertEquals(post, opened.getStringExtra("position"));
    }
}
