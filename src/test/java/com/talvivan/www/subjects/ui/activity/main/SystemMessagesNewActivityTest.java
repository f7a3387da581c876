package com.talvivan.www.subjects.ui.activity.main;

import static com.talvivan.www.subjects.ui.activity.main.HomeTesting.row;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Reply;
import standin.backend.Store;

/**
 * System messages (the bell of the home and profile tabs): the tab of the unread kind opens first;
 * a reminder that points at a position asks whether to handle it and opens the position; a notice
 * opens its details; the listed messages are read from then on.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesNewActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The next test class starts as a guest again. */
    @After
    public void logOut() {
        LoginUtil.getinit().logout();
    }

    @Test
    public void showsTheMessagesAndOpensWhatTheyPointAt() throws Exception {
        String userId = MineTesting.logIn(backend.store(), "13800000005");
        String sent = String.valueOf(System.currentTimeMillis() / 1000 - 3600);
        backend.store().add("SystemMessage", Reply.map("user_id", userId, "type", "0", "title", "平台公告",
                "message", "五一放假三天", "send_time", sent, "status", "0"));
        backend.store().add("SystemMessage", Reply.map("user_id", userId, "type", "2", "title", "新职位",
                "message", "有一个新职位适合你", "send_time", sent, "status", "0", "touch", Map.of("tag", "gw", "id", "12")));

        SystemMessagesNewActivity activity = Robolectric.buildActivity(SystemMessagesNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemMessagesNewActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getCurrentItem() == 1 && row(list(pager, 1), "新职位") != null);
        assertEquals(1, pager.getCurrentItem());

        Thread.sleep(500); // the rows take one tap in half a second
        click(row(list(pager, 1), "新职位"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("有一个新职位适合你", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        click(dialog.findViewById(R.id.btn_pos));
        Intent position = shadowOf(activity).getNextStartedActivity();
        assertEquals(PositionDetailsActivity.class.getName(), position.getComponent().getClassName());
        assertEquals("12", position.getStringExtra("data"));

        Thread.sleep(500); // the rows take one tap in half a second
        pager.setCurrentItem(0);
        waitUntil(() -> row(list(pager, 0), "平台公告") != null);
        click(row(list(pager, 0), "平台公告"));
        Intent details = shadowOf(activity).getNextStartedActivity();
        MessageDetailsActivity message = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        assertEquals("五一放假三天", ((TextView) message.findViewById(R.id.tv_info)).getText().toString());
        for (Map<String, Object> read : backend.store().where("SystemMessage", "user_id", userId)) {
            assertEquals("1", Store.text(read.get("status")));
        }
    }

    /** The message list of the pager's page (0 notices, 1 reminders). */
    private static RecyclerView list(ViewPager pager, int page) {
        String type = page == 0 ? "0" : "2";
        for (Fragment fragment : ((SystemMessagesNewActivity) pager.getContext()).getSupportFragmentManager().getFragments()) {
            if (type.equals(fragment.getArguments().getString("info")) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + page);
    }
}
