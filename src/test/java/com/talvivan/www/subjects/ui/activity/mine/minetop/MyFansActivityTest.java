/*
 * Robolectric tests of the fans screen, run against the in-memory backend that BackendRule
 * provides for each test. Each test logs a user in, seeds users and Fans rows in the store, builds
 * MyFansActivity and polls with MineTesting.waitUntil, because the list fills only after an
 * asynchronous reply. Both tests seed Fans rows with user_id set to the follower and ruid set to
 * the followed user, and the first test reads that same shape back.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.MyFansAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;
import standin.backend.Store;

/** My fans (profile > 粉丝): who follows me; following one back. */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsMyFansAndFollowsOneBack() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000091");
        String fan = Store.text(backend.store().createUser("13800000092", "x").get("id"));
        backend.store().update(Store.USERS, fan, Reply.map("nickname", "老粉丝", "head_pic", "http://www.service.example/files/2/fan.png"));
        // The fan follows me: user_id is the follower and ruid is the one followed.
        backend.store().add("Fans", Reply.map("user_id", fan, "ruid", me));

        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        RecyclerView list = fans.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_name, "老粉丝") != null);
        View row = MineTesting.row(list, R.id.tv_name, "老粉丝");
        CheckBox follow = row.findViewById(R.id.cb_status);
        assertFalse(follow.isChecked());

        MineTesting.click(follow);
        MineTesting.waitUntil(() -> ((MyFansAdapter) list.getAdapter()).getData().get(0).getIs_focus() == 1); // the list reloaded after the reply
        // Following back adds the mirrored row, with me as user_id and the fan as ruid.
        assertEquals(fan, backend.store().where("Fans", "user_id", me).get(0).get("ruid"));
    }

    @Test
    public void searchesFromPageOneAfterTheFirstPageShows() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000093");
        // Twelve fans get phones 13800009510 to 13800009521, and only the last one (i == 11)
        // carries the nickname being searched for.
        for (int i = 0; i < 12; i++) {
            String fan = Store.text(backend.store().createUser("138000095" + (10 + i), "x").get("id"));
            backend.store().update(Store.USERS, fan, Reply.map("nickname", i == 11 ? "目标粉丝" : "粉丝" + i));
            backend.store().add("Fans", Reply.map("user_id", fan, "ruid", me));
        }

        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        MyFansAdapter adapter = (MyFansAdapter) ((RecyclerView) fans.findViewById(R.id.recyclerView)).getAdapter();
        // Only ten of the twelve fans show on the first page, and the search that follows must
        // return the one match, starting again from page one.
        MineTesting.waitUntil(() -> adapter.getData().size() == 10);
        EditText search = fans.findViewById(R.id.et_search);
        search.setText("目标");
        // Pressing Enter in the search field starts the search; no button is pressed.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        MineTesting.waitUntil(() -> adapter.getData().size() == 1);

        assertEquals(1, adapter.getData().size());
        assertEquals("目标粉丝", adapter.getData().get(0).getNickname());
    }
}
