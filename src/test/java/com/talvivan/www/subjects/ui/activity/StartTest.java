/*
 * Follows the app from the launcher to the main screen against a store loaded from a data file.
 * The launch intent is resolved from the package manager, WelcomeActivity gets looper time until
 * it starts the main screen, and that very intent is used to build MainActivity. The push test
 * gives the welcome screen extras and checks that the main screen built from the forwarded intent
 * picks the tab and opens the named page. The tab test taps each bottom tab through
 * StartTesting.click, which also clears the tap debounce, and reads the fragment views through
 * page.
 */
package com.talvivan.www.subjects.ui.activity;

import static com.talvivan.www.subjects.ui.activity.StartTesting.click;
import static com.talvivan.www.subjects.ui.activity.StartTesting.page;
import static com.talvivan.www.subjects.ui.activity.StartTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetHomeInfoData;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.adapter.main.HomeAdpater;
import com.talvivan.www.subjects.ui.fragment.main.EmperorFragment2;
import com.talvivan.www.subjects.ui.fragment.main.MineFragment;
import com.talvivan.www.subjects.ui.fragment.main.NewHomeFragment;
import com.talvivan.www.subjects.ui.fragment.main.RecruitFragment;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the launcher of the manifest moves on to the main screen, whose home tab shows
 * the backend's ads, marquee and feed (the start command's data file); a push's extras reach the
 * main screen's tab and page; each tab opens, and a guest is asked to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The store is filled from this data file, and the counts checked below come from it: 8 feed
     * entries, 2 banner pages and 4 job types.
     */
    @Rule
    public BackendRule backend = new BackendRule("stubs/backend/data.json");

    @Before
    public void guest() {
        // Clears any saved login, so every test here runs as a guest.
        LoginUtil.getinit().logout();
    }

    @Test
    public void launcherReachesTheMainScreenWithTheBackendsAdsAndFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the activity that the manifest marks as the launcher, the same way a home
        // screen would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();

        // The welcome screen is expected to move on to the main screen within two seconds of
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Built from the intent the welcome screen started, so its extras reach the main screen
        // just as they would in the app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View home = page(main, NewHomeFragment.class);
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        // The feed, the ads and the marquee each come in a reply of their own.
        waitUntil(() -> ((HomeAdpater) feed.getAdapter()).getData().size() == 8
                && ((ViewPager) findFirst(home.findViewById(R.id.banner), ViewPager.class)).getAdapter() != null
                && !"暂无".equals(((TextView) ((ViewGroup) home.findViewById(R.id.marqueeView)).getChildAt(0)).getText().toString()));

        // The titles are collected so that the first assertion's message lists everything the feed
        // held when an entry is missing.
        List<String> titles = new ArrayList<>();
        for (GetHomeInfoData entry : ((HomeAdpater) feed.getAdapter()).getData()) {
            titles.add(entry.getTitle());
        }
        assertTrue(titles.toString(), titles.contains("女装详情页改版，转化率提升30%"));
        assertTrue(titles.contains("淘宝美工"));
        assertTrue(titles.contains("新店铺如何快速获得第一批流量？"));
        // The banner's pager is found by search, and its adapter should hold one page per ad.
        assertEquals(2, ((ViewPager) findFirst(home.findViewById(R.id.banner), ViewPager.class)).getAdapter().getCount());
        // The marquee's first child is the first entry shown. Before the reply it reads 暂無-style
        // placeholder text, which is why the wait above excludes 暂无.
        TextView marquee = (TextView) ((ViewGroup) home.findViewById(R.id.marqueeView)).getChildAt(0);
        assertEquals("运营老李 分享了案例：女装详情页改版", marquee.getText().toString());
        // ll_screen_top is expected to stay GONE after the first load.
        assertEquals(View.GONE, home.findViewById(R.id.ll_screen_top).getVisibility());
    }

    @Test
    public void welcomeForwardsAPushToItsTabAndPage() {
        // Tab 3, a "from" code, a page class name and its params as a JSON string, as a push would
        // send them.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .putExtra("current_tab", 3)
                .putExtra("from", 6)
                .putExtra("page_name", "com.talvivan.www.subjects.ui.activity.emperor.InvitationActivity")
                .putExtra("page_params", "{\"id\":\"7\"}");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, push).setup().get();
        // Tapping close moves on at once instead of waiting.
        click(welcome.findViewById(R.id.tv_close));

        Intent next = shadowOf(welcome).getNextStartedActivity();
        // The "from" extra must survive the forwarding to the main screen.
        assertEquals(6, next.getIntExtra("from", 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // Tab index 3 selects the fourth page, and its tab button is marked as selected.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_tab_emperor).isSelected());
        // Building the main screen is enough to start the named page. Its JSON params become
        // string extras, so {"id":"7"} arrives as id "7".
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.talvivan.www.subjects.ui.activity.emperor.InvitationActivity", opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("id"));
    }

    @Test
    public void eachTabOpensAndAGuestIsAskedToLogIn() throws Exception {
        // Started with no extras and no login, so every tab shows its guest state.
        MainActivity main = StartTesting.startMain();
        ViewPager pager = main.findViewById(R.id.viewpager);

        click(main.findViewById(R.id.tv_tab_recruit));
        assertEquals(1, pager.getCurrentItem());
        TabLayout jobTypes = page(main, RecruitFragment.class).findViewById(R.id.layout_smartTab);
        // The job types come in a reply of their own, so the test waits for all four tabs before
        // reading them.
        waitUntil(() -> jobTypes.getTabCount() == 4);
        assertEquals("全部", jobTypes.getTabAt(0).getText());
        assertEquals("美工设计", jobTypes.getTabAt(1).getText());

        click(main.findViewById(R.id.tv_tab_mine));
        assertEquals(2, pager.getCurrentItem());
        View mine = page(main, MineFragment.class);
        // A guest sees the login panel, and the info panel stays hidden.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_info).getVisibility());

        click(main.findViewById(R.id.tv_tab_emperor));
        assertEquals(3, pager.getCurrentItem());
        View emperor = page(main, EmperorFragment2.class);
        // The empty state is shown, and its button offers to log in, which opens LoginActivity.
        assertEquals(View.VISIBLE, emperor.findViewById(R.id.linear_nothing).getVisibility());
        assertEquals("未登录，去登录", ((TextView) emperor.findViewById(R.id.tv_onlineExperience)).getText().toString());
        click(emperor.findViewById(R.id.tv_onlineExperience));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main.findViewById(R.id.tv_tab_home));
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Searches depth-first, the view itself first, and returns the first view of the given type,
     * or null when there is none. It reaches the ViewPager inside the banner without depending on
     * the banner's layout.
     */
    private static View findFirst(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        // Only groups have children to search, so a leaf that does not match ends its branch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
