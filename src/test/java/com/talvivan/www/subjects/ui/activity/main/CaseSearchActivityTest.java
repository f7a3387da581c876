package com.talvivan.www.subjects.ui.activity.main;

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

/** Search cases (案例 > 搜索): the published cases whose text holds the keyword. */
@RunWith(RobolectricTestRunner.class)
public class CaseSearchActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ContentTesting.Guest guest = new ContentTesting.Guest();

    @Test
    public void findsTheCasesWithTheKeywordAndOpensOne() throws Exception {
        String author = account(backend.store(), "13800000401", "案例作者");
        String id = Store.text(backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "首页改版",
                "content", "<p>新首页</p>", "status", "1")).get("id"));
        backend.store().add("ResumeWorks", Reply.map("user_id", author, "title", "详情页优化", "content", "<p>卖点</p>", "status", "1"));
        CaseSearchActivity search = Robolectric.buildActivity(CaseSearchActivity.class).setup().get();

        ((EditText) search.findViewById(R.id.et_search)).setText("首页");
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitUntil(() -> row(results, "首页改版") != null);
        assertNotNull(row(results, "首页改版"));
        assertNull(row(results, "详情页优化"));

        tapRow(row(results, "首页改版"));
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(CaseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("position"));
    }
}
