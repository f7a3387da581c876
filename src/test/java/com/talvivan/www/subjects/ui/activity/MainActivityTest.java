/*
 * Each test seeds rows into the backend rule's store, starts the main screen through StartTesting,
 * and runs the main looper until the replies have landed before it reads views, started intents or
 * dialogs. Every test starts as a guest, so a test that needs an account calls logIn itself. The
 * drawer test steps the slide by hand. The update test waits for the version request, and for a
 * spell after it, before it treats a missing dialog as the answer.
 */
package com.talvivan.www.subjects.ui.activity;

import static com.talvivan.www.subjects.ui.activity.StartTesting.click;
import static com.talvivan.www.subjects.ui.activity.StartTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.StartTesting.page;
import static com.talvivan.www.subjects.ui.activity.StartTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.emperor.InvitationActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyCollectActivity;
import com.talvivan.www.subjects.ui.fragment.main.NewHomeFragment;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/**
 * What the main screen does: for the logged-in user the unread count of system messages on the
 * profile tab and the pending items that must be handled; the drawer of the treasure buttons; the
 * update dialog when the backend has a newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every test seeds its data through this rule's store, and the screens' requests are answered
     * from it.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void guest() {
        // Clears any saved login, so a test that needs an account calls logIn after this runs.
        LoginUtil.getinit().logout();
    }

    @Test
    public void showsTheUnreadCountAndThePendingItems() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000021", "小李");
        // Of these four rows, the test expects only this user's rows with status 0 to be counted.
        // Those are the second and third rows, one of each type, which gives the "2" checked
        // below. The row with status 1 and the other user's row are left out.
        store.add("SystemMessage", Map.of("user_id", me, "type", "1", "status", "1"));
        store.add("SystemMessage", Map.of("user_id", me, "type", "1", "status", "0"));
        store.add("SystemMessage", Map.of("user_id", me, "type", "2", "status", "0"));
        store.add("SystemMessage", Map.of("user_id", "999", "type", "1", "status", "0"));
        // The pending item's hire_id is what the to-do button must pass on as the "id" extra.
        store.add("ForceWarn", Map.of("user_id", me, "tag", "entry", "target_id", "5", "hire_id", "77"));

        MainActivity main = StartTesting.startMain();
        TextView unread = main.findViewById(R.id.tv_unread_num);
        // The count and the to-do button can show up at different times, so the wait covers both.
        waitUntil(() -> unread.getVisibility() == View.VISIBLE && main.findViewById(R.id.btn_to_do) != null);
        assertEquals("2", unread.getText().toString());
        // TYPE is a static on MainActivity, and the test expects "2" once the replies are in.
        assertEquals("2", MainActivity.TYPE);

        // Moves the clock 100 ms on so that posts delayed for the pending panel run before its
        // text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The "entry" tag of the seeded item is shown as 待入职.
        assertEquals("您有一项 待入职 需要处理", ((TextView) main.findViewById(R.id.tv_type)).getText().toString());
        click(main.findViewById(R.id.btn_to_do));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(InvitationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("77", opened.getStringExtra("id"));
        // A further second of looper time is expected to remove the to-do button from the
        // hierarchy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(main.findViewById(R.id.btn_to_do));
    }

    @Test
    public void theTreasureButtonOpensTheDrawerWhoseEntriesNeedALogin() throws Exception {
        MainActivity guest = StartTesting.startMain();
        DrawerLayout drawer = guest.findViewById(R.id.dl_main);
        click(page(guest, NewHomeFragment.class).findViewById(R.id.tv_treasure));
        // The drawer's slide needs settle; without it the drawer would still read as closed.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        click(guest.findViewById(R.id.tv_collect));
        // A guest's tap on a drawer entry goes to the login screen, and the drawer then closes.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        // Finished so that the run below builds a new main screen that sees the saved login.
        guest.finish();

        logIn(backend.store(), "13800000022", "小陈");
        MainActivity user = StartTesting.startMain();
        click(page(user, NewHomeFragment.class).findViewById(R.id.tv_treasure));
        click(user.findViewById(R.id.tv_collect));
        // After logging in, the same two taps open the collection screen instead of the login.
        assertEquals(MyCollectActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offersTheUpdateOnlyWhenTheBackendHasANewerVersion() throws Exception {
        // Seeds a version row numbered 0, which the app should not treat as newer. Its id is kept
        // so this same row can be raised later.
        String version = Store.text(backend.store().add("AppVersion", Map.of("type", "2", "version", "0", "name", "1.0")).get("id"));
        MainActivity current = StartTesting.startMain();
        // Waits until the store has logged the update-check request, so that the looping below is
        // timed from the request.
        waitUntil(() -> backend.store().requests().toString().contains("OperUtil.CheckAndroidUpdate"));
        // Twenty rounds of idling and 25 ms sleeps give about half a second, so a missing dialog
        // means the reply was judged not newer.
        for (int i = 0; i < 20; i++) { // time for its reply
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNull(ShadowDialog.getLatestDialog());
        current.finish();

        // Raises the same row to version 99, which the next main screen's check should offer.
        backend.store().update("AppVersion", version, Map.of("version", "99", "name", "2.1", "app_name", "新版",
                "upgrade_desc", "修复已知问题", "file_url", "http://www.service.example/files/1/app.apk"));
        StartTesting.startMain();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        // The title joins app_name, name and version: 新版 plus 2.1 plus .99 reads 新版2.1.99.
        assertEquals("新版2.1.99", ((TextView) content.findViewWithTag("beta_title")).getText().toString());
        assertEquals("修复已知问题", ((TextView) content.findViewWithTag("beta_upgrade_feature")).getText().toString());
        content.findViewWithTag("beta_cancel_button").performClick();
        assertFalse(dialog.isShowing());
    }

    /** Runs the drawer's slide: it moves on as it is drawn, and Robolectric draws no frames. */
    private static void settle(DrawerLayout drawer) {
        // Fifty rounds of 20 ms give a second of looper time, and each computeScroll call moves
        // the drawer's slide one step on.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }
}
