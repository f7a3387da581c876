/*
 * Tests the my-employers screen, which hosts the employer list, under Robolectric with the
 * EmployerTesting helpers. logIn creates the user, and hire seeds a hire record for that user with
 * the given status and extra fields. The first test covers the accept, reject and detail actions
 * by status. The second narrows the list with the dropdown menu's job-type choice. rowOf looks
 * rows up by shop name, so no list order is assumed. find walks the view tree for the first
 * visible view of a type, which reaches menu views without needing their ids.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.hire;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.row;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.emperor.HireInfoActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Store;

/** My employers as the profile tab opens them (the employer tab's list in its own screen): offers answered, a hire opened. */
@RunWith(RobolectricTestRunner.class)
public class MyHireActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The row of the list whose shop name is this one. */
    private static View rowOf(RecyclerView list, String shopName) {
        // Scans every adapter position through the row helper and compares each row's shop name.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (shopName.equals(text(row, R.id.tv_shop_name))) {
                return row;
            }
        }
        // Throwing here makes a missing shop fail with its name instead of a later null
        // dereference.
        throw new AssertionError("no row of " + shopName);
    }

    @Test
    public void offersAreAcceptedOrRefusedFromTheListAndAHireOpensItsPage() throws Exception {
        Store store = backend.store();
        String me = logIn(store, "13800000201");
        // Status "10" gives a row with accept and reject buttons; status "1" is the working hire
        // whose detail opens a page.
        String accepted = hire(store, me, "10", "shop_name", "一号店");
        String refused = hire(store, me, "10", "shop_name", "二号店");
        String working = hire(store, me, "1", "shop_name", "三号店");
        ActivityController<MyHireActivity> controller = Robolectric.buildActivity(MyHireActivity.class).setup();
        MyHireActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.fragment_emperor_my_list).findViewById(R.id.recyclerView);
        // The adapter is set asynchronously, so both its presence and its count of three are
        // polled.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Status "10" shows the accept button, while status "1" hides it.
        assertEquals(View.VISIBLE, rowOf(list, "一号店").findViewById(R.id.tv_agree).getVisibility());
        assertEquals(View.GONE, rowOf(list, "三号店").findViewById(R.id.tv_agree).getVisibility());

        tap(rowOf(list, "一号店").findViewById(R.id.tv_agree));
        waitUntil(() -> "已接受邀请".equals(latestToast()));
        // Accepting turns status "10" into "1".
        assertEquals("1", Store.text(store.find("Hire", accepted).get("status")));
        tap(rowOf(list, "二号店").findViewById(R.id.tv_reject));
        // Refusing hides the reject button once the reply is in, and the record's status becomes
        // "8".
        waitUntil(() -> rowOf(list, "二号店").findViewById(R.id.tv_reject).getVisibility() == View.GONE);
        assertEquals("8", Store.text(store.find("Hire", refused).get("status")));
        tap(rowOf(list, "二号店").findViewById(R.id.tv_detail));
        // Detail on a refused hire shows a toast and opens no page.
        assertEquals("您已拒绝入职！", latestToast());

        Thread.sleep(500); // the list opens nothing on a second tap within a second
        tap(rowOf(list, "三号店").findViewById(R.id.tv_detail));
        // Detail on a working hire opens HireInfoActivity with the hire's id as "data".
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(HireInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(working, opened.getStringExtra("data"));
        controller.pause().stop().destroy();
    }

    /** The first view of this type under the view, depth first. */
    private static <T extends View> T find(View view, Class<T> type) {
        // A view of the wanted type counts only if it is visible. A hidden ViewGroup is still
        // searched, so a visible child under it can be returned.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no visible view of the type lies under the view.
        return null;
    }

    @Test
    public void theJobTypeChosenNarrowsTheList() throws Exception {
        Store store = backend.store();
        // Two job types in group "tow" with ids "2" and "3"; the menu is expected to list both.
        store.add("Condition", Map.of("group", "tow", "id", "2", "name", "客服"));
        store.add("Condition", Map.of("group", "tow", "id", "3", "name", "美工"));
        String me = logIn(store, "13800000202");
        hire(store, me, "1", "shop_name", "客服店");
        // Only this hire is tagged with tow "3", so choosing that type must leave it alone in the
        // list.
        hire(store, me, "1", "shop_name", "美工店", "tow", "3", "tow_name", "美工");
        ActivityController<MyHireActivity> controller = Robolectric.buildActivity(MyHireActivity.class).setup();
        View employers = controller.get().findViewById(R.id.fragment_emperor_my_list);
        RecyclerView list = employers.findViewById(R.id.recyclerView);
        // The unfiltered list holds both hires.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);

        View menu = employers.findViewById(R.id.dropDownMenu);
        // The first visible TextView under the menu is taken as its tab header; tapping it opens
        // the job-type list.
        tap(find(menu, TextView.class));
        ListView jobTypes = find(menu, ListView.class);
        waitUntil(() -> jobTypes.getAdapter() != null && jobTypes.getAdapter().getCount() == 2);
        Thread.sleep(500); // the menu ignores a choice within a second of the last one
        // Position 1 picks the type named "美工", as the header check below confirms.
        jobTypes.performItemClick(null, 1, 1);
        // The list reloads with only the hire tagged with tow "3".
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals("美工店", text(row(list, 0), R.id.tv_shop_name));
        // The menu header now shows the chosen type's name.
        assertEquals("美工", find(menu, TextView.class).getText().toString());
        controller.pause().stop().destroy();
    }
}
