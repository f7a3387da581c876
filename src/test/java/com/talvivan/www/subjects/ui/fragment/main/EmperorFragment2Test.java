/*
 * Tests of the employer side of the main screen, split between the guest's tab and the older
 * EmperorFragment list. The guest test opens the employer tab in MainActivity, finds
 * EmperorFragment2's view and checks that the empty state and login prompt show, and that the
 * prompt starts LoginActivity. The other two host EmperorFragment alone in a plain
 * FragmentActivity. One seeds Condition records and reaches the drop-down's job-type ListView by
 * child positions to check which item is marked checked. The other detaches and reattaches the
 * fragment and checks that the drop-down's lists are rebuilt.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Store;

/** The employer tab of the main screen for a guest: no list, a way to log in; the older employer list, its filters. */
@RunWith(RobolectricTestRunner.class)
public class EmperorFragment2Test {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Finds the view of the attached EmperorFragment2; fails the test if MainActivity has none.
     */
    private static View employerTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EmperorFragment2) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no employer tab");
    }

    @Test
    public void aGuestIsAskedToLogIn() throws Exception {
        LoginUtil.getinit().logout(); // a guest, as on a fresh start
        // The controller is kept so the activity can be taken through pause, stop and destroy at
        // the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main.findViewById(R.id.tv_tab_emperor));
        View tab = employerTab(main);
        // The empty state appears only after the tab's load finishes, so it is polled for.
        waitUntil(() -> tab.findViewById(R.id.linear_nothing).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_onlogin).getVisibility());
        assertEquals("未登录，去登录", text(tab, R.id.tv_onlineExperience));

        tap(tab.findViewById(R.id.tv_onlineExperience));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void aJobTypePickedInTheOlderEmployerListIsTheOneChecked() throws Exception {
        Store store = backend.store();
        logIn(store, "13800000062");
        // Conditions in group "tow" fill the job-type list; these two give the count of 2 waited
        // on below, while the hire_status one belongs to another list.
        store.add("Condition", Map.of("group", "tow", "id", "1", "name", "美工"));
        store.add("Condition", Map.of("group", "tow", "id", "2", "name", "客服"));
        store.add("Condition", Map.of("group", "hire_status", "id", "1", "name", "工作中"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist for the lookup on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, EmperorFragment.newInstance("1")).commitNow();
        ViewGroup menu = host.findViewById(R.id.dropDownMenu);
        // The job-type ListView is reached by position: child 1 of the menu, its child 2, then
        // that one's child 0; any change to the drop-down menu's view tree breaks this path.
        ListView jobTypes = (ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(2)).getChildAt(0);
        waitUntil(() -> jobTypes.getAdapter() != null && jobTypes.getAdapter().getCount() == 2);
        // Holding the first adapter lets the next wait detect the replacement made on resume, so
        // the taps below act on the adapter the list ends up with.
        ListAdapter first = jobTypes.getAdapter();
        waitUntil(() -> jobTypes.getAdapter() != first); // the conditions come again on resume

        // Tapping the first view of menu child 0 opens the job-type drop-down before an item is
        // picked.
        tap(((ViewGroup) menu.getChildAt(0)).getChildAt(0));
        // Picks position 1, the second job type, passing id 1.
        jobTypes.performItemClick(jobTypes.getAdapter().getView(1, null, jobTypes), 1, 1);
        // A fresh view from the adapter for position 1 shows the text color the adapter now gives
        // the checked item.
        assertEquals(0xFFFF9712, ((TextView) jobTypes.getAdapter().getView(1, null, jobTypes)).getCurrentTextColor());
    }

    @Test
    public void theOlderEmployerListShowsAgainAfterItsViewIsDropped() throws Exception {
        logIn(backend.store(), "13800000063");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EmperorFragment list = EmperorFragment.newInstance("1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // as a pager does with a page scrolled out of reach and back
        host.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        // Read through list.getView(), the view rebuilt by attach, not the one dropped by detach.
        ViewGroup menu = list.getView().findViewById(R.id.dropDownMenu);
        assertEquals(2, ((ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(2)).getChildCount()); // its two lists
    }
}
