/*
 * Tests of the banner landing page, reached both through the home tab's banner in MainActivity and
 * directly with an "id" extra. The banner test seeds one Landpage record and two Ad records and
 * waits for the home banner's ViewPager to hold two pages. It lays the pager out so the pages
 * exist as children, then taps each page to see which activity it starts. The landing intent is
 * replayed into BannerInfoActivity to check its title and picture list. The refusal test opens an
 * id with no record and reads the latest toast.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.main.ProcessActivity;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Reply;
import standin.backend.Store;

/**
 * A banner's landing page: the home tab's first banner opens the page of its ad's link ("id" = the
 * link's last part) with its title and pictures, the second one the settling-in page; an unknown
 * page shows the backend's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerInfoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static BannerInfoActivity open(String id) {
        // The page reads which record to show from the "id" string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerInfoActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(BannerInfoActivity.class, intent).setup().get();
    }

    private static String title(BannerInfoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tb_TvBarTitle)).getText().toString();
    }

    @Test
    public void theHomeBannerOpensItsLandingPage() throws Exception {
        LoginUtil.getinit().logout();
        // add returns the stored row; its generated id is what the ad link below ends with, and
        // its two content URLs become the two picture rows checked at the end.
        String id = Store.text(backend.store().add("Landpage", Reply.map("title", "春季招聘会",
                "content", Arrays.asList("http://www.service.example/files/1/a.png", "http://www.service.example/files/2/b.png"))).get("id"));
        // Added first, so with the newest ad first this one becomes the second page; the test
        // expects its link ending in 0 to start ProcessActivity instead of a landing page.
        backend.store().add("Ad", Reply.map("ad_code", "http://www.service.example/files/4/ad.png", "ad_link", "/landpage/0"));
        // the newest ad comes first
        backend.store().add("Ad", Reply.map("ad_code", "http://www.service.example/files/3/ad.png", "ad_link", "/landpage/" + id));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ViewPager pages = bannerPages(main);
        // The banner loads its ads from the backend after setup, so the wait is for exactly the
        // two seeded ads.
        MineTesting.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // Measuring and laying out the pager makes its page views real children that can be
        // tapped.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);

        Thread.sleep(500); // the banner takes one tap in half a second
        MineTesting.click(pages.getChildAt(0));
        Intent landing = shadowOf(main).getNextStartedActivity();
        // The extra equals the Landpage id taken from the end of the ad link.
        assertEquals(id, landing.getStringExtra("id"));
        BannerInfoActivity activity = Robolectric.buildActivity(BannerInfoActivity.class, landing).setup().get();
        MineTesting.waitUntil(() -> "春季招聘会".equals(title(activity)));
        assertEquals("春季招聘会", title(activity));
        // Two picture URLs in the record's content give two list items.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        Thread.sleep(500);
        MineTesting.click(pages.getChildAt(1));
        assertEquals(ProcessActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The pages of the home tab's banner. */
    private static ViewPager bannerPages(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewHomeFragment) {
                // getView() is the home tab's layout; the pager is looked for among the banner
                // view's direct children only.
                ViewGroup banner = fragment.getView().findViewById(R.id.banner);
                for (int i = 0; i < banner.getChildCount(); i++) {
                    if (banner.getChildAt(i) instanceof ViewPager) {
                        return (ViewPager) banner.getChildAt(i);
                    }
                }
            }
        }
        // Reached when no NewHomeFragment is attached or its banner holds no ViewPager child.
        throw new AssertionError("no banner");
    }

    @Test
    public void anUnknownPageShowsTheRefusal() throws Exception {
        // No Landpage record is added in this test, so the id matches nothing in the store.
        BannerInfoActivity activity = open("404");
        MineTesting.waitUntil(() -> "记录不存在".equals(MineTesting.latestToast()));
        assertEquals("记录不存在", MineTesting.latestToast());
        // The title stays empty when the backend refuses the page.
        assertEquals("", title(activity));
    }
}
