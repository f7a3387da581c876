/*
 * Robolectric tests of headhunting requests against the in-memory store of BackendRule. Before
 * each test a user logs in and two job types are seeded in the group tow. openForm returns the add
 * form only once both job types show as tags. The tests cover four things: posting stores a row
 * with the chosen type and moves to the home screen, and the checks on empty fields stop the post.
 * The home screen lists a request of this month, and closing that request records the chosen
 * reason.
 */
package com.talvivan.www.subjects.ui.activity.headhunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.backend.Reply;
import standin.backend.Store;

/**
 * Headhunting: posting a request (from the home tool strip) for a job type, my requests of the
 * month, and closing one with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadHuntingTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Id of the logged-in user. It filters this user's stored requests and owns the seeded one.
     */
    private String userId;

    @Before
    public void logIn() {
        userId = MineTesting.logIn(backend.store(), "13800000062");
        // The ids 1 and 2 are the values that the stored tow field is compared with later, so
        // their order sets which tag position means which type.
        backend.store().add("Condition", Reply.map("group", "tow", "id", "1", "name", "运营"));
        backend.store().add("Condition", Reply.map("group", "tow", "id", "2", "name", "美工"));
    }

    private AddHeadHuntingActivity openForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddHeadHuntingActivity.class);
        AddHeadHuntingActivity form = Robolectric.buildActivity(AddHeadHuntingActivity.class, intent).setup().get();
        // The tags load asynchronously, so the form counts as ready only when both seeded types
        // are shown.
        ViewGroup tags = form.findViewById(R.id.tagflow_tow);
        MineTesting.waitUntil(() -> tags.getChildCount() == 2);
        return form;
    }

    @Test
    public void postsAHeadhuntingRequestForTheChosenJobType() throws Exception {
        AddHeadHuntingActivity form = openForm();
        ViewGroup tags = form.findViewById(R.id.tagflow_tow);
        // Child 1 is the second seeded type, so the asserts below expect id 2 and its name.
        MineTesting.click(tags.getChildAt(1));
        ((EditText) form.findViewById(R.id.et_demand)).setText("招一名天猫美工");
        ((EditText) form.findViewById(R.id.et_weixin)).setText("wx_boss");
        MineTesting.click(form.findViewById(R.id.tv));
        // Posting is asynchronous, and the wait ends as soon as the first request row is stored.
        MineTesting.waitUntil(() -> !backend.store().list("Headhunters").isEmpty());

        List<Map<String, Object>> requests = backend.store().where("Headhunters", "user_id", userId);
        assertEquals(1, requests.size());
        assertEquals("2", requests.get(0).get("tow"));
        assertEquals("美工", requests.get(0).get("tow_name"));
        assertEquals("招一名天猫美工", requests.get(0).get("content"));
        // The screen opens after the reply arrives, so peek waits without taking the intent, and
        // getNextStartedActivity then takes it to check its class.
        MineTesting.waitUntil(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(HeadHuntingHomeActivity.class.getName(),
                Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formNeedsTheRequestAndTheWechatAccount() throws Exception {
        AddHeadHuntingActivity form = openForm();
        // An empty form gives the demand message first. With a demand filled in, it gives the
        // WeChat message, so the fields are checked in that order.
        MineTesting.click(form.findViewById(R.id.tv));
        assertEquals("请填写需求", MineTesting.latestToast());
        ((EditText) form.findViewById(R.id.et_demand)).setText("招运营");
        MineTesting.click(form.findViewById(R.id.tv));
        assertEquals("请填写微信", MineTesting.latestToast());
        // The button stays enabled and nothing is stored, so the checks stop the form before any
        // request is sent.
        assertTrue(form.findViewById(R.id.tv).isEnabled());
        assertTrue(backend.store().list("Headhunters").isEmpty());
    }

    @Test
    public void listsTheMonthsRequestsAndClosesOneWithAReason() throws Exception {
        // With no requests stored, the empty-state view shows. This instance is separate from the
        // home screen built after seeding.
        HeadHuntingHomeActivity empty = Robolectric.buildActivity(HeadHuntingHomeActivity.class).setup().get();
        MineTesting.waitUntil(() -> empty.findViewById(R.id.rl_nothing).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_nothing).getVisibility());

        // time is the current epoch second, so the seeded row falls in the month the home screen
        // lists. Store.text gives the id as a string to compare with the intent extra.
        String id = Store.text(backend.store().add("Headhunters", Reply.map("user_id", userId,
                "tow", "1", "tow_name", "运营", "content", "招运营", "weixin", "wx_boss", "status", "1",
                "time", String.valueOf(System.currentTimeMillis() / 1000))).get("id"));
        HeadHuntingHomeActivity home = Robolectric.buildActivity(HeadHuntingHomeActivity.class).setup().get();
        RecyclerView rows = home.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        // The info line is a fixed prefix followed by the request's content.
        assertEquals("我需求：招运营", ((TextView) row.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("运营", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());

        MineTesting.click(row.findViewById(R.id.tv_cancel));
        // The cancel button starts the close screen with the request's id as the extra id.
        Intent cancel = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(id, cancel.getStringExtra("id"));
        HeadHuntingCancelActivity close = Robolectric.buildActivity(HeadHuntingCancelActivity.class, cancel).setup().get();
        // Option rb_5 asks for a typed reason, so submitting without one only shows a toast.
        MineTesting.click(close.findViewById(R.id.rb_5));
        MineTesting.click(close.findViewById(R.id.tv_submit));
        assertEquals("请输入您取消的理由", MineTesting.latestToast());
        // Option rb_2 needs no text. The screen finishes once the close call has returned.
        MineTesting.click(close.findViewById(R.id.rb_2));
        MineTesting.click(close.findViewById(R.id.tv_submit));
        MineTesting.waitUntil(close::isFinishing);

        Map<String, Object> closed = backend.store().find("Headhunters", id);
        // Closing sets status to 2 and stores the label of the chosen radio button as cancel_desc.
        assertEquals("2", closed.get("status"));
        assertEquals(((RadioButton) close.findViewById(R.id.rb_2)).getText().toString(), closed.get("cancel_desc"));
    }
}
