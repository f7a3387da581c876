/*
 * Types a keyword into the realstuff search screen and submits it. It checks that only the
 * published post whose text holds the keyword is listed, and that tapping that post starts the
 * detail screen with its id.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.account;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.click;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.row;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.tapRow;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;
import standin.backend.Store;

/** Search realstuff (干货 > 搜索): the published posts whose text holds the keyword. */
@RunWith(RobolectricTestRunner.class)
public class RealstuffSearchActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ContentTesting.Guest guest = new ContentTesting.Guest();

    @Test
    public void findsThePostsWithTheKeywordAndOpensOne() throws Exception {
        String author = account(backend.store(), "13800000371", "干货作者");
        String id = Store.text(backend.store().add("Gh", Reply.map("user_id", author, "title", "主图点击率",
                "desc", "<p>测图</p>", "status", "1")).get("id"));
        // Both posts are published, so only their text decides which one matches "主图".
        backend.store().add("Gh", Reply.map("user_id", author, "title", "详情页配色", "desc", "<p>对比色</p>", "status", "1"));
        RealstuffSearchActivity search = Robolectric.buildActivity(RealstuffSearchActivity.class).setup().get();

        ((EditText) search.findViewById(R.id.et_search)).setText("主图");
        // The search is sent by tapping tv_search after the text is set.
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitUntil(() -> row(results, "主图点击率") != null);
        assertNotNull(row(results, "主图点击率"));
        // "详情页配色" has no "主图" in its title or desc, so it must be absent.
        assertNull(row(results, "详情页配色"));

        // tapRow waits out the rows' one-second tap guard before tapping.
        tapRow(row(results, "主图点击率"));
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(RealstuffDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("id"));
    }
}
