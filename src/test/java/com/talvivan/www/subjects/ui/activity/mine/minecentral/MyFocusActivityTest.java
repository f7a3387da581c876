/*
 * Checks the follow list. It seeds Fans rows linking the logged-in user to other accounts, then
 * builds the activity and polls until its adapter has loaded. The first test unticks a follow and
 * expects the list and the store to empty. The second searches from the keyboard's search action
 * among twelve follows. The third ends the session in the store before unticking, and expects the
 * request to be refused and the user logged out.
 */
package com.talvivan.www.subjects.ui.activity.mine.minecentral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.MyFansAdapter;
import com.talvivan.www.subjects.utils.LoginUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;
import standin.backend.Store;

/** Follows (profile tab > 关注): the accounts I follow; unticking one unfollows it. */
@RunWith(RobolectricTestRunner.class)
public class MyFocusActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsWhomIFollowAndUnfollows() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000071");
        String shop = Store.text(backend.store().createUser("13800000072", "x").get("id"));
        // A name and picture are set so the row can be found by its nickname.
        backend.store().update(Store.USERS, shop, Reply.map("nickname", "小店铺", "head_pic", "http://www.service.example/files/1/shop.png", "type", "1"));
        backend.store().add("Fans", Reply.map("user_id", me, "ruid", shop));

        MyFocusActivity activity = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until the adapter holds the single follow before forcing a layout.
        MineTesting.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // An exact 1080×1920 measure and layout makes the RecyclerView create and bind its rows,
        // so the view holder at position 0 exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小店铺", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        CheckBox follow = row.findViewById(R.id.cb_status);
        // A followed account shows its checkbox ticked.
        assertTrue(follow.isChecked());

        MineTesting.click(follow);
        MineTesting.waitUntil(() -> ((MyFansAdapter) list.getAdapter()).getData().isEmpty()); // the list reloaded after the reply

        // The unfollow must also delete the Fans row in the store, not just empty the list.
        assertEquals(0, backend.store().where("Fans", "user_id", me).size());
    }

    @Test
    public void searchesFromTheKeyboardsSearchAction() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000073");
        // Twelve distinct numbers come from the suffix 10 to 21; for example i = 0 gives the
        // prefix followed by "10". Only index 5 is named "目标店铺".
        for (int i = 0; i < 12; i++) {
            String shop = Store.text(backend.store().createUser("138000075" + (10 + i), "x").get("id"));
            backend.store().update(Store.USERS, shop, Reply.map("nickname", i == 5 ? "目标店铺" : "店铺" + i));
            backend.store().add("Fans", Reply.map("user_id", me, "ruid", shop));
        }

        MyFocusActivity activity = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        MyFansAdapter adapter = (MyFansAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // The first load shows 10 of the 12 follows, so the list is paged.
        MineTesting.waitUntil(() -> adapter.getData().size() == 10);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("目标");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the soft keyboard's search key: no key event
        // The search must narrow the list to the one nickname containing "目标".
        MineTesting.waitUntil(() -> adapter.getData().size() == 1);

        assertEquals(1, adapter.getData().size());
        assertEquals("目标店铺", adapter.getData().get(0).getNickname());
    }

    @Test
    public void closesTheLoadingDialogWhenAFollowFails() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000077");
        String shop = Store.text(backend.store().createUser("13800000078", "x").get("id"));
        backend.store().update(Store.USERS, shop, Reply.map("nickname", "小店铺", "head_pic", "http://www.service.example/files/1/shop.png"));
        backend.store().add("Fans", Reply.map("user_id", me, "ruid", shop));

        MyFocusActivity activity = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until the row is bound before ending the session, so the list itself loads with a
        // valid token.
        MineTesting.waitUntil(() -> MineTesting.row(list, R.id.tv_name, "小店铺") != null);
        backend.store().logout(LoginUtil.getinit().getUserInfo().getToken()); // the session has expired meanwhile
        MineTesting.click(MineTesting.row(list, R.id.tv_name, "小店铺").findViewById(R.id.cb_status));
        MineTesting.waitUntil(() -> LoginUtil.getinit().getUserInfo() == null); // the refusal arrived: logged out

        // The check this test is named for: the loading dialog shown for the follow request must
        // be closed after the refusal.
        assertTrue(MineTesting.loaded(activity));
    }
}
