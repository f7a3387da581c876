package com.talvivan.www.subjects.widget.dialog;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/** The share sheet as a posting's share button opens it: the platforms, the free-share rules, a share and a copied link. */
@RunWith(RobolectricTestRunner.class)
public class SharePlatformListDialogTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The field is static and outlives each test's activities. Without clearing it, the first
     * test's wait for the rules could pass on rules left by an earlier test.
     */
    @Before
    public void freshStart() {
        // The rules are kept for the app's life once loaded: start as a fresh app does.
        MainActivity.mShareFreeInstructData = null;
    }

    /**
     * Scans every row of the sheet's grid for a label that matches exactly. If none matches, it
     * fails the test with an AssertionError naming the label.
     */
    private static View platform(PositionDetailsActivity posting, String name) {
        RecyclerView grid = posting.findViewById(R.id.dialog_share_display_root).findViewById(R.id.recycler_view);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(grid, i), R.id.text))) {
                return row(grid, i);
            }
        }
        throw new AssertionError("no platform " + name);
    }

    private static PositionDetailsActivity openPosting(Store store) throws InterruptedException {
        // The poster uses a different phone number from the one the first test logs in with, so
        // the viewer is never the poster.
        String company = Store.text(store.createUser("13800000242", "secret").get("id"));
        // One rule set with a single rule, which becomes row 0 of the sheet's free-share list.
        store.add("FreeShare", Map.of("content", "分享可得积分", "rule", List.of(Map.of("content", "每日首次分享", "integral", "+5"))));
        // pc_url is the text the 复制链接 platform puts on the clipboard.
        String posting = Store.text(store.add("Demand", Map.of("user_id", company, "title", "淘宝客服", "budget", "3500",
                "pc_url", "http://www.service.example/demand/1", "mini_app_url", "pages/demand?id=1")).get("id"));
        // Granted on the application's shadow before the screen is built, so checks for these
        // permissions pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Passes the posting id as the "data" extra, the same form the postings list sends.
        Intent fromList = new Intent(RuntimeEnvironment.getApplication(), PositionDetailsActivity.class).putExtra("data", posting);
        PositionDetailsActivity screen = Robolectric.buildActivity(PositionDetailsActivity.class, fromList).setup().get();
        // The screen is ready once the details reply is bound; tv_tow then holds the posting's
        // title.
        waitUntil(() -> "淘宝客服".equals(text(screen, R.id.tv_tow)));
        return screen;
    }

    @Test
    public void aPostingIsSharedAndItsLinkCopied() throws Exception {
        Store store = backend.store();
        logIn(store, "13800000241");
        PositionDetailsActivity screen = openPosting(store);

        // The sheet is added to the screen's own view tree, so its views are found through the
        // activity.
        tap(screen.findViewById(R.id.ll_more));
        assertEquals(8, ((RecyclerView) screen.findViewById(R.id.dialog_share_display_root).findViewById(R.id.recycler_view))
                .getAdapter().getItemCount());
        tap(platform(screen, "微信"));
        // Tapping 微信 in this environment ends in the 取消分享! toast.
        waitUntil(() -> "取消分享!".equals(latestToast()));
        assertEquals("取消分享!", latestToast());

        // The rules load asynchronously into the static field. Reopening the sheet after they
        // arrive shows the rules section.
        waitUntil(() -> MainActivity.mShareFreeInstructData != null);
        tap(screen.findViewById(R.id.ll_more));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dialog_share_display_free_instruct_layout).getVisibility());
        RecyclerView rules = screen.findViewById(R.id.dialog_share_display_free_instruct_layout_recycler);
        assertEquals("每日首次分享", text(row(rules, 0), R.id.item_share_free_instruct_tv_content));
        tap(platform(screen, "复制链接"));
        assertEquals("已复制到剪贴板", latestToast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.service.example/demand/1", clipboard.getText().toString());
    }

    @Test
    public void aGuestIsSentToLogInInsteadOfTheSheet() throws Exception {
        LoginUtil.getinit().logout(); // a guest, as on a fresh start
        PositionDetailsActivity screen = openPosting(backend.store());
        tap(screen.findViewById(R.id.ll_more));
        // With no login, the sheet's root never joins the view tree.
        assertNull(screen.findViewById(R.id.dialog_share_display_root));
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
    }
}
