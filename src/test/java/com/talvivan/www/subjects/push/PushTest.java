/*
 * Checks the two ways a push opens a page. A tapped notification runs PopupPushActivity, which
 * finishes and starts WelcomeActivity; closing that leads to MainActivity, which starts the page
 * the push's tag names, with its id. A push broadcast while MainActivity runs adds a toast view to
 * it, and tapping the toast starts MainActivity again with the page, tab and parameters as extras.
 * Each test begins with nobody logged in.
 */
package com.talvivan.www.subjects.push;

import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.WelcomeActivity;
import com.talvivan.www.subjects.ui.activity.emperor.FireInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.LeaveInfoActivity;
import com.talvivan.www.subjects.utils.LoginUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Open a push notification: a tapped system notification starts the app at its page (through the
 * launcher and the main screen); one that arrives while the app runs shows as a toast over the
 * main screen, whose tap opens its page; a push without a tag only opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void guest() {
        // Runs after the backend rule's own setup, so every test starts as a guest.
        LoginUtil.getinit().logout();
    }

    @Test
    public void aTappedNotificationOpensItsPageThroughTheStart() throws Exception {
        // The extras as a notification would carry them.
        Intent notice = new Intent(app, PopupPushActivity.class).putExtra("title", "解雇通知")
                .putExtra("summary", "你已被解雇").putExtra("tag", "dismissal").putExtra("id", "5");
        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class, notice).setup().get();
        // The popup only forwards: it is already finishing once set up.
        assertTrue(popup.isFinishing());
        Intent welcome = shadowOf(popup).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        WelcomeActivity start = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        // Closing the welcome screen leads on to the main screen, whose start intent is taken
        // next.
        click(start.findViewById(R.id.tv_close));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        Intent page = shadowOf(main).getNextStartedActivity();
        // The tag "dismissal" leads to FireInfoActivity, and the id passes through as an extra.
        assertEquals(FireInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("5", page.getStringExtra("id"));

        PopupPushActivity plain = Robolectric.buildActivity(PopupPushActivity.class,
                new Intent(app, PopupPushActivity.class).putExtra("title", "通知")).setup().get();
        Intent onlyTheApp = shadowOf(plain).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), onlyTheApp.getComponent().getClassName());
        // Without a tag, the start carries no page name and no tab.
        assertNull(onlyTheApp.getStringExtra("page_name"));
        assertFalse(onlyTheApp.hasExtra("current_tab"));
    }

    @Test
    public void aPushWhileTheAppRunsShowsAToastThatOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // The push receive action, limited to this app's package so that only its receivers get
        // it.
        app.sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE").setPackage(app.getPackageName())
                .putExtra("title", "请假通知").putExtra("summary", "你的请假已批准").putExtra("tag", "leave").putExtra("id", "9"));
        // The toast is added to the main screen when the broadcast is handled, so the test waits
        // until its title view exists.
        waitUntil(() -> main.findViewById(R.id.view_push_toast_tv_title) != null);
        TextView title = main.findViewById(R.id.view_push_toast_tv_title);
        assertEquals("请假通知", title.getText().toString());
        assertEquals("你的请假已批准", ((TextView) main.findViewById(R.id.view_push_toast_tv_content)).getText().toString());

        // Clears earlier starts so that the next one read is the tap's.
        shadowOf(app).clearNextStartedActivities();
        View toast = title;
        while (!toast.hasOnClickListeners()) { // the toast takes the tap, not its texts
            toast = (View) toast.getParent();
        }
        click(toast);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(LeaveInfoActivity.class.getName(), opened.getStringExtra("page_name"));
        // The tag "leave" names LeaveInfoActivity, with tab 3 and the id packed as JSON.
        assertEquals(3, opened.getIntExtra("current_tab", 0));
        assertEquals("{\"id\":\"9\"}", opened.getStringExtra("page_params"));
    }
}
