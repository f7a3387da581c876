/*
 * Drives the path from the employer tab's sharing list to one sharer's orders and then to the
 * shared hire's page, against a backend store that each test seeds first with users, a Staff link
 * and Permission rows. Each next screen is built from the Intent Robolectric recorded as started
 * by the previous one, so the checked extras are the ones the app really passed. Screens built
 * through open are kept and torn down after every test. The second test checks that the order list
 * pages and that a refresh replaces what was loaded.
 */
package com.talvivan.www.subjects.ui.activity.authmanage;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.emperor.AttendanceActivity;
import com.talvivan.www.subjects.ui.activity.emperor.HireInfoActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.MyHireActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Store;

/**
 * A hire another worker shared with me, worked on as the employer tab's "sharing" list leads there: the sharer, their
 * orders, and the order's page limited to the rights given.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedOrdersWithMeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Controllers of the screens open built in the current test, so closeScreens can wind each one
     * down afterwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Each controller goes through pause, stop and destroy, the order Android uses when a
        // screen goes away, so no screen from this test is still started when the next test
        // begins.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and makes the screen visible, so views are laid out
        // and click handlers bound before any tap.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void aSharedOrderOpensWithTheRightsGivenOnly() throws Exception {
        Store store = backend.store();
        // createUser returns a record map, and Store.text turns its id into the string used later
        // as a key and as an intent extra.
        String sharer = Store.text(store.createUser("13800000301", "secret").get("id"));
        store.update("User", sharer, Map.of("nickname", "老王"));
        String hireId = hire(store, sharer, "1", "shop_name", "共享店");
        String me = logIn(store, "13800000302");
        // The Staff row links the sharer (user_id) to me (touid), and its id becomes the
        // Permission's account_id, so the grant hangs on that link.
        String staff = Store.text(store.add("Staff", Map.of("user_id", sharer, "touid", me, "remark", "")).get("id"));
        // Only these two codes are granted for this one hire; the later checks depend on finance
        // and paid wages having no code here.
        store.add("Permission", Map.of("user_id", sharer, "touid", me, "account_id", staff, "hire_id", hireId,
                "authcodelist", "checkattendace,checkleave"));

        MyHireActivity tabs = open(MyHireActivity.class, new Intent());
        tap(tabs.findViewById(R.id.fragment_emperor_tv_sharing));
        RecyclerView sharers = tabs.findViewById(R.id.layout_sharing_employer_view_recycler);
        // The sharer list fills only after the sharing tab is tapped and its data returns; exactly
        // one sharer is expected, the one with a Staff link to me.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) sharers.getAdapter()).getData().size() == 1);
        tap(row(sharers, 0));
        // getNextStartedActivity pops the recorded intent without starting anything, so the test
        // builds the next screen itself from it.
        Intent toOrders = shadowOf(tabs).getNextStartedActivity();
        assertEquals(sharer, toOrders.getStringExtra("id"));

        SharedOrdersWithMeActivity orders = open(SharedOrdersWithMeActivity.class, toOrders);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals("共享店", text(row(list, 0), R.id.item_shared_order_with_me_tv_shop_name));
        tap(row(list, 0));
        Intent toHire = shadowOf(orders).getNextStartedActivity();
        assertEquals(HireInfoActivity.class.getName(), toHire.getComponent().getClassName());
        // The hire page gets the sharer's id under "ruid", while the order list got it under "id".
        assertEquals(sharer, toHire.getStringExtra("ruid"));

        HireInfoActivity hire = open(HireInfoActivity.class, toHire);
        waitUntil(() -> !text(hire, R.id.tv_uname).isEmpty());
        assertEquals("星辰旗舰店老板", text(hire, R.id.tv_uname));
        // Finance has no granted code, so its entry is hidden.
        assertEquals(View.GONE, hire.findViewById(R.id.tv_finance).getVisibility());
        tap(hire.findViewById(R.id.ll_paid_wages));
        // Paid wages is also outside the granted codes, so the tap starts nothing and only shows a
        // toast.
        assertEquals("暂无使用权限", latestToast());
        // Attendance is granted, so this tap starts AttendanceActivity with the hire id.
        tap(hire.findViewById(R.id.tv_attendance));
        Intent toAttendance = shadowOf(hire).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), toAttendance.getComponent().getClassName());
        assertEquals(hireId, toAttendance.getStringExtra("id"));
    }
    @Test
    public void theOrdersComeTenAPageAndARefreshStartsAgainFromTheFirst() throws Exception {
        Store store = backend.store();
        String sharer = Store.text(store.createUser("13800000303", "secret").get("id"));
        String me = logIn(store, "13800000304");
        String staff = Store.text(store.add("Staff", Map.of("user_id", sharer, "touid", me, "remark", "")).get("id"));
        // Twelve hires, each with its own Permission row, so the list needs a page of 10 and then
        // a page of 2.
        for (int i = 1; i <= 12; i++) {
            String hireId = hire(store, sharer, "1", "shop_name", "共享店" + i);
            store.add("Permission", Map.of("user_id", sharer, "touid", me, "account_id", staff, "hire_id", hireId,
                    "authcodelist", "checkattendace"));
        }

        // Opened directly with the "id" extra the sharing list passes, skipping the tab.
        SharedOrdersWithMeActivity orders = open(SharedOrdersWithMeActivity.class, new Intent().putExtra("id", sharer));
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) orders.findViewById(R.id.recycler_view)).getAdapter();
        waitUntil(() -> list.getData().size() == 10);
        SmartRefreshLayout refresh = orders.findViewById(R.id.smartrefreshlayout);
        // autoLoadmore fires the load-more callback as a pull-up would; the second page adds 2,
        // giving 10 + 2 = 12.
        refresh.autoLoadmore();
        waitUntil(() -> list.getData().size() == 12);
        assertEquals(12, list.getData().size());

        // A pull asks for the first page again and shows it in place of the list.
        refresh.autoRefresh();
        // Dropping from 12 to 10 shows the first page replaced the list; appending it would give
        // 22.
        waitUntil(() -> list.getData().size() == 10);
        assertEquals(10, list.getData().size());
    }
}
