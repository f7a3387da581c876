/*
 * Checks the collections list for the logged-in user. One case collection is seeded straight into
 * the store, and a realstuff post is collected by clicking its collect icon on the detail page.
 * The list must show both by title, leave out a case only the author collected, and open the
 * collected case in CaseActivity with its id.
 */
package com.talvivan.www.subjects.ui.activity.mine.minecentral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Reply;

/** Collections (profile > 收藏): what I collected (a realstuff post without pictures too), opening one. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsAndOpensWhatICollected() throws Exception {
        String author = String.valueOf(backend.store().createUser("13800000080", "secret").get("id"));
        String me = MineTesting.logIn(backend.store(), "13800000081");
        String post = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "爆款详情页案例",
                "status", "1")).get("id"));
        // Collected only by the author, so it must not appear in this user's list.
        String other = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "没收藏的案例",
                "status", "1")).get("id"));
        // What collecting the case left (OperUtil.AddCancelCollect).
        backend.store().add("Collect", Reply.map("user_id", me, "aid", post, "type", "1"));
        backend.store().add("Collect", Reply.map("user_id", author, "aid", other, "type", "1"));
        // A realstuff post as its form stores one with no cover, picture or video, collected on its page.
        String realstuff = String.valueOf(backend.store().add("Gh", Reply.map("user_id", author, "title", "直通车入门",
                "desc", "<p>先定好预算</p>", "tow", "11", "bgat", "21", "image", "", "status", "1", "browse_num", "0")).get("id"));
        RealstuffDetailActivity read = Robolectric.buildActivity(RealstuffDetailActivity.class, new Intent()
                .putExtra("id", realstuff).putExtra("data2", "直通车入门")).setup().get();
        // Waits until the post's title shows before clicking collect, so the click acts on a
        // loaded post.
        MineTesting.waitUntil(() -> "直通车入门".equals(((TextView) read.findViewById(R.id.tv_question)).getText().toString()));
        MineTesting.click(read.findViewById(R.id.iv_collect));
        // Two rows means the click added one to the seeded case collection.
        MineTesting.waitUntil(() -> backend.store().where("Collect", "user_id", me).size() == 2);

        ActivityController<MyCollectActivity> controller = Robolectric.buildActivity(MyCollectActivity.class).setup();
        MyCollectActivity collect = controller.get();
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_title, "爆款详情页案例") != null);
        // Checked right after the first row appears, so the author's collection is absent from the
        // loaded page rather than just not yet loaded.
        assertNull(MineTesting.row(list, R.id.tv_title, "没收藏的案例"));
        assertNotNull(MineTesting.row(list, R.id.tv_title, "直通车入门"));
        Thread.sleep(1050);
        // The list may be laid out anew meanwhile.
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_title, "爆款详情页案例") != null);
        // The row is fetched again after the pause so the click hits a view that is still
        // attached.
        MineTesting.click(MineTesting.row(list, R.id.tv_title, "爆款详情页案例"));
        Intent opened = shadowOf(collect).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(CaseActivity.class.getName(), opened.getComponent().getClassName());
        // The case id travels in the "position" extra, as in the other mine lists.
        assertEquals(post, opened.getStringExtra("position"));
        // Runs the activity's teardown callbacks once the checks are done.
        controller.pause().stop().destroy();
    }
}
