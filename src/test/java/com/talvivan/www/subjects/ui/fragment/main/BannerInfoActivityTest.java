package com.talvivan.www.subjects.ui.fragment.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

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
 * A banner's landing page, opened as the home banner opens it ("id" = the last part of the ad's
 * link): its title and its pictures, or the backend's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerInfoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static BannerInfoActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerInfoActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(BannerInfoActivity.class, intent).setup().get();
    }

    private static String title(BannerInfoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tb_TvBarTitle)).getText().toString();
    }

    @Test
    public void showsTheLandingPageOfTheBanner() throws Exception {
        String id = Store.text(backend.store().add("Landpage", Reply.map("title", "春季招聘会",
                "content", Arrays.asList("http://www.service.example/files/1/a.png", "http://www.service.example/files/2/b.png"))).get("id"));
        BannerInfoActivity activity = open(id);
        MineTesting.waitUntil(() -> "春季招聘会".equals(title(activity)));
        assertEquals("春季招聘会", title(activity));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void anUnknownPageShowsTheRefusal() throws Exception {
        BannerInfoActivity activity = open("404");
        MineTesting.waitUntil(() -> "记录不存在".equals(MineTesting.latestToast()));
        assertEquals("记录不存在", MineTesting.latestToast());
        assertEquals("", title(activity));
    }
}
