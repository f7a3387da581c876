/*
 * Robolectric tests that open the main screen on the profile tab, tap a product-check tool entry,
 * and then build the page named by the intent that tap started. profileTab has to run first,
 * because the entries exist only once the profile fragment is shown. opened then taps one entry
 * and takes its intent from the activity's shadow. Each page is built from that intent, so it
 * receives whatever extras the profile tab put in.
 */
package com.talvivan.www.subjects.ui.activity.oa.anticollision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.VideoPlayActivity;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The product-check tools' pages, as the profile tab's tool entries open them: the tutorial video, the enlarged picture, back. */
@RunWith(RobolectricTestRunner.class)
public class ProductToolsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The app's main screen on the profile tab (the tools need no login). */
    private static MainActivity profileTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineTesting.click(main.findViewById(R.id.tv_tab_mine));
        // The tab's fragment fills in after the click, so the entry is looked up only once it
        // exists; reading it sooner would give null.
        MineTesting.waitUntil(() -> main.findViewById(R.id.fragment_mine_new_pinduoduo_plugin) != null);
        return main;
    }

    private static Intent opened(MainActivity main, int entry) {
        MineTesting.click(main.findViewById(entry));
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // only what its own click started, or null if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void thePluginPagePlaysItsTutorialAndEnlargesThePicture() throws Exception {
        Intent intent = opened(profileTab(), R.id.fragment_mine_new_pinduoduo_plugin);
        PinduoduoPluginActivity page = Robolectric.buildActivity(PinduoduoPluginActivity.class, intent).setup().get();

        MineTesting.click(page.findViewById(R.id.activity_electricity_tools_general_2));
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("功能介绍", video.getStringExtra("data2"));
        // Only the end of the URL is checked; its host is left free.
        assertTrue(video.getStringExtra("data").endsWith(".mp4?videoid=cb82e4d4e44e47a7915785d110848c39"));

        // The picture entry shows a dialog inside this page rather than starting another activity,
        // so its image view is looked up on the page itself.
        MineTesting.click(page.findViewById(R.id.activity_electricity_tools_general_4));
        assertNotNull(page.findViewById(R.id.dialog_show_picture_iv));
        MineTesting.click(page.findViewById(R.id.activity_electricity_tools_general_layout_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void eachToolEntryOpensItsOwnPage() throws Exception {
        MainActivity main = profileTab();
        List<Integer> entries = Arrays.asList(R.id.fragment_mine_new_taobao_product,
                R.id.fragment_mine_new_taobao_tools, R.id.fragment_mine_new_tiaomao_tools,
                R.id.fragment_mine_new_jingdong_tools, R.id.fragment_mine_new_1688_tools,
                R.id.fragment_mine_new_1688_guoji_tools);
        // The two lists run in parallel: entry i must open page i. Every page type extends
        // PinduoduoPluginActivity, so one loop variable can hold each page.
        List<Class<? extends PinduoduoPluginActivity>> pages = Arrays.asList(TaobaoProductActivity.class,
                ToolsTaobaoActivity.class, ToolsTianmaoActivity.class, ToolsJingdongActivity.class,
                Tools1688Activity.class, Tools1688GuojiActivity.class);
        for (int i = 0; i < pages.size(); i++) {
            Intent intent = opened(main, entries.get(i));
            assertEquals(pages.get(i).getName(), intent.getComponent().getClassName());
            PinduoduoPluginActivity page = Robolectric.buildActivity(pages.get(i), intent).setup().get();
            // A view from the layout the tool pages share shows that the page set up its content.
            assertNotNull(page.findViewById(R.id.activity_electricity_tools_general_9));
        }
    }
}
