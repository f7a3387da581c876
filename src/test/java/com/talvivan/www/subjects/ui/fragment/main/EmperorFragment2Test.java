package com.talvivan.www.subjects.ui.fragment.main;

import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.tap;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.text;
import static com.talvivan.www.subjects.ui.activity.emperor.EmployerTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.utils.LoginUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The employer tab of the main screen for a guest: no list, a way to log in. */
@RunWith(RobolectricTestRunner.class)
public class EmperorFragment2Test {

    @Rule
    public BackendRule backend = new BackendRule();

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
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main.findViewById(R.id.tv_tab_emperor));
        View tab = employerTab(main);
        waitUntil(() -> tab.findViewById(R.id.linear_nothing).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_onlogin).getVisibility());
        assertEquals("未登录，去登录", text(tab, R.id.tv_onlineExperience));

        tap(tab.findViewById(R.id.tv_onlineExperience));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
