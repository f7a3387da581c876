/*
 * Checks the share list. One ShareLog row is seeded for the logged-in user and one for the author.
 * The list must show only this user's shared case by title, and clicking that row must open
 * CaseActivity with the case id.
 */
package com.talvivan.www.subjects.ui.activity.mine.minecentral;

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

/** My shares (profile > 分享): the cases I shared, opening one. */
@RunWith(RobolectricTestRunner.class)
public class MyShareActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsAndOpensTheCasesIShared() throws Exception {
        String author = String.valueOf(backend.store().createUser("13800000086", "secret").get("id"));
        String me = MineTesting.logIn(backend.store(), "13800000087");
        String post = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "活动策划案例",
                "status", "1")).get("id"));
        // Shared only by the author, so it must be absent from this user's list.
        String other = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "别人分享的案例",
                "status", "1")).get("id"));
        // What sharing the cases left (OperUtil.AddShareLog).
        backend.store().add("ShareLog", Reply.map("user_id", me, "aid", post, "type", "1"));
        backend.store().add("ShareLog", Reply.map("user_id", author, "aid", other, "type", "1"));

        MyShareActivity screen = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_name, "活动策划案例") != null);
        // Checked once the user's own row is present, so the author's share is missing from the
        // loaded page.
        assertNull(MineTesting.row(list, R.id.tv_name, "别人分享的案例"));
        Thread.sleep(1050);
        // The list may be laid out anew meanwhile.
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_name, "活动策划案例") != null);
        // The row is looked up again after the pause, so the click reaches the view that is shown
        // now.
        MineTesting.click(MineTesting.row(list, R.id.tv_name, "活动策划案例"));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaseActivity.class.getName(), opened.getComponent().getClassName());
        // The case id is passed in the "position" extra.
        assertEquals(post, opened.getStringExtra("position"));
    }
}
