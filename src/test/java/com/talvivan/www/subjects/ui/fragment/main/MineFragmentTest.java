/*
 * Tests of MineFragment, the profile tab of MainActivity, driven through StartTesting's helpers.
 * Each test starts logged out. The first logs a user in, sets money and contract columns on the
 * user row and adds Fans, Collect and Liked rows. It then checks the hub's counters and badges,
 * pushes a certification event through EventBus and follows the balance entry to the wallet. The
 * second checks that whole amounts are shown as stored. The third checks that a guest's entry
 * leads to login, and that a session ended in the store brings up a re-login dialog and clears the
 * local user.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import static com.talvivan.www.subjects.ui.activity.StartTesting.click;
import static com.talvivan.www.subjects.ui.activity.StartTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.StartTesting.page;
import static com.talvivan.www.subjects.ui.activity.StartTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.StartTesting;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.minetop.MyWalletActivity;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/**
 * My profile hub (the profile tab): the logged-in user's name, balance, counters, verification and
 * contract badges from Center.Index (the verification badge also as verification reports it), and
 * its entries; a guest's entries ask to log in, and an ended login is asked to log in again.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void guest() {
        // Every test begins logged out, so a login from an earlier test cannot carry over into the
        // hub.
        LoginUtil.getinit().logout();
    }

    @Test
    public void showsTheUsersHubAndOpensItsEntries() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000005", "小张");
        // Only these columns of the user row change; contract_status "3" is the value the test
        // expects to show the contract badge.
        store.update(Store.USERS, me, Map.of("user_money", "88.50", "contract_status", "3"));
        store.add("Fans", Map.of("user_id", "901", "ruid", me));
        store.add("Fans", Map.of("user_id", "902", "ruid", me));
        store.add("Fans", Map.of("user_id", me, "ruid", "901"));
        // Three Collect rows and one Liked row for me give the collect and like counts 3 and 1.
        store.add("Collect", Map.of("user_id", me));
        store.add("Collect", Map.of("user_id", me));
        store.add("Collect", Map.of("user_id", me));
        store.add("Liked", Map.of("user_id", me));

        MainActivity main = StartTesting.startMain();
        click(main.findViewById(R.id.tv_tab_mine));
        View mine = page(main, MineFragment.class);
        TextView name = mine.findViewById(R.id.tv_name);
        // The hub fills in from Center.Index after the tab opens, so the name is polled as the
        // sign that loading has ended.
        waitUntil(() -> "小张".equals(name.getText().toString()));

        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_info).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_login).getVisibility());
        assertEquals("2", text(mine, R.id.tv_fans_count));
        assertEquals("1", text(mine, R.id.tv_follow_count));
        assertEquals("3", text(mine, R.id.tv_collect_count));
        assertEquals("1", text(mine, R.id.tv_like_count));
        assertEquals("88.50", text(mine, R.id.tv_balance));
        // Nothing seeded marks the user as verified, so the badge starts unverified.
        assertEquals("未认证", text(mine, R.id.tv_statue));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.fragment_mine_new_contract_status).getVisibility());
        // The check directly follows the post, so the fragment must update the badge while the
        // event is being delivered.
        EventBus.getDefault().post(new EventType("event_certification", "1"));
        assertEquals("已认证", text(mine, R.id.tv_statue));

        click(mine.findViewById(R.id.ll_balance));
        assertEquals(MyWalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wholeAmountsWithoutADecimalPointAreShown() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000007", "小李");
        // Amounts without a decimal point; the assertions expect them shown as stored, not padded
        // to two places.
        store.update(Store.USERS, me, Map.of("user_money", "88", "trusteeship_amount", "300"));

        MainActivity main = StartTesting.startMain();
        click(main.findViewById(R.id.tv_tab_mine));
        View mine = page(main, MineFragment.class);
        waitUntil(() -> "小李".equals(text(mine, R.id.tv_name)));

        assertEquals("88", text(mine, R.id.tv_balance));
        assertEquals("300", text(mine, R.id.tv_trusteeship));
    }

    @Test
    public void aGuestsEntriesAskToLogInAndAnEndedLoginIsAskedAgain() throws Exception {
        MainActivity main = StartTesting.startMain();
        click(main.findViewById(R.id.tv_tab_mine));
        View mine = page(main, MineFragment.class);
        // A guest sees a zero balance.
        assertEquals("0.00", text(mine, R.id.tv_balance));
        click(mine.findViewById(R.id.ll_balance));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Finishing the guest's activity before logging in keeps the second start separate from
        // the first.
        main.finish();

        Store store = backend.store();
        logIn(store, "13800000006", "小赵");
        // Ends the session in the store while LoginUtil still holds the token, so the next request
        // made with it is refused.
        store.logout(LoginUtil.getinit().getUserInfo().getToken());
        MainActivity again = StartTesting.startMain();
        click(again.findViewById(R.id.tv_tab_mine));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The refused request has cleared the locally stored user.
        assertNull(LoginUtil.getinit().getUserInfo());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("去登录", ((TextView) dialog.findViewById(R.id.btn_pos)).getText().toString());
        // The dialog's positive button leads to the login screen.
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
