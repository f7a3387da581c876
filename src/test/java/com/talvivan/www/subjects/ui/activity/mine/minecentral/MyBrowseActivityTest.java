/*
 * Checks the browse history list end to end. As the logged-in user it opens a case and a realstuff
 * post in their detail activities, which should leave two BrowseRecord rows. It then lists both by
 * title, opens the case from its row and clears the history through a confirmation dialog. A
 * record seeded for the author checks that clearing removes only the current user's rows.
 * MineTesting supplies the login, polling, row lookup and click helpers.
 */
package com.talvivan.www.subjects.ui.activity.mine.minecentral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Reply;

/** Browse history (profile > 浏览记录): what I read (a realstuff post without pictures too), opening one, clearing the history. */
@RunWith(RobolectricTestRunner.class)
public class MyBrowseActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsOpensAndClearsWhatIRead() throws Exception {
        // The author owns the posts and also gets a browse record of its own, which must survive
        // the clear.
        String author = String.valueOf(backend.store().createUser("13800000078", "secret").get("id"));
        String me = MineTesting.logIn(backend.store(), "13800000079");
        String post = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "直播带货案例",
                "status", "1")).get("id"));
        // Only the author's row, so any row for "me" has to come from opening the detail screens
        // below.
        backend.store().add("BrowseRecord", Reply.map("user_id", author, "aid", post, "type", "1"));
        // I read the case.
        Robolectric.buildActivity(CaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), CaseActivity.class)
                .putExtra("position", post)).setup();
        // And a realstuff post as its form stores one with no cover, picture or video.
        String realstuff = String.valueOf(backend.store().add("Gh", Reply.map("user_id", author, "title", "直通车入门",
                "desc", "<p>先定好预算</p>", "tow", "11", "bgat", "21", "image", "", "status", "1", "browse_num", "0")).get("id"));
        // The realstuff post gets an empty image and no cover, picture or video, so the history
        // list must still show a row for it.
        Robolectric.buildActivity(RealstuffDetailActivity.class, new Intent().putExtra("id", realstuff)
                .putExtra("data2", "直通车入门")).setup();
        // The detail screens record visits asynchronously. Waiting for both rows means the list
        // below loads after both were written.
        MineTesting.waitUntil(() -> backend.store().where("BrowseRecord", "user_id", me).size() == 2);

        ActivityController<MyBrowseActivity> controller = Robolectric.buildActivity(MyBrowseActivity.class).setup();
        MyBrowseActivity browse = controller.get();
        RecyclerView list = browse.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_title, "直播带货案例") != null);
        assertNotNull(MineTesting.row(list, R.id.tv_title, "直通车入门"));
        Thread.sleep(1050);
        // The list may be laid out anew meanwhile.
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_title, "直播带货案例") != null);
        // The row is looked up again instead of reusing the earlier view, so the click lands on
        // the view that is shown now.
        MineTesting.click(MineTesting.row(list, R.id.tv_title, "直播带货案例"));
        // Robolectric records started intents instead of launching them. A case must open in
        // CaseActivity with its id in the "position" extra.
        Intent opened = shadowOf(browse).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(CaseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(post, opened.getStringExtra("position"));

        MineTesting.click(browse.findViewById(R.id.tv_clear));
        // btn_pos is the confirming button of the dialog that the clear button shows.
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_title, "直播带货案例") == null);
        assertNull(MineTesting.row(list, R.id.tv_title, "直播带货案例"));
        assertNull(MineTesting.row(list, R.id.tv_title, "直通车入门"));
        // Clearing empties this user's history in the store, while the author's seeded row stays.
        assertEquals(0, backend.store().where("BrowseRecord", "user_id", me).size());
        assertEquals(1, backend.store().where("BrowseRecord", "user_id", author).size());
        // Takes the activity through its teardown callbacks once the checks are done.
        controller.pause().stop().destroy();
    }
}
