package com.talvivan.www.subjects.ui.activity.rinfo;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.account;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.row;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.tapRow;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;
import standin.backend.Store;

/** Browse news (首页 > 资讯): the feed of the first category; a row opens its article. */
@RunWith(RobolectricTestRunner.class)
public class NewRInfoHomeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheFirstCategorysArticlesAndOpensOne() throws Exception {
        String author = account(backend.store(), "13800000311", "资讯作者");
        backend.store().add("NewsType", Reply.map("id", "1", "name", "行业"));
        backend.store().add("NewsType", Reply.map("id", "2", "name", "政策"));
        String id = Store.text(backend.store().add("News", Reply.map("user_id", author, "title", "双十一备战", "desc", "<p>早备货</p>",
                "type", "1", "status", "1")).get("id"));
        backend.store().add("News", Reply.map("user_id", author, "title", "新规解读", "desc", "<p>看条款</p>", "type", "2", "status", "1"));
        backend.store().add("News", Reply.map("user_id", author, "title", "草稿一篇", "desc", "<p>未完</p>", "type", "1", "status", "2"));

        NewRInfoHomeActivity home = Robolectric.buildActivity(NewRInfoHomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        waitUntil(() -> row(feed, "双十一备战") != null);

        assertNotNull(row(feed, "双十一备战"));
        assertNull(row(feed, "新规解读"));
        assertNull(row(feed, "草稿一篇"));
        tapRow(row(feed, "双十一备战"));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RInfoDataActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("id"));
    }
}
