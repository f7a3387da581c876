/*
 * Tests an author's page, opened with the author's id: it must show the author's name, the count
 * and rows of published articles only, follow the author, and open their résumé. One test seeds a
 * résumé, two published articles and a draft for the author, logs in a reader, then checks the
 * views and the Fans record.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.account;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.click;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.row;
import static com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;
import standin.backend.Store;

/** An article's author page (the article > the author's picture): their published articles; following them; their résumé. */
@RunWith(RobolectricTestRunner.class)
public class RInfoMineActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheAuthorsPublishedArticlesFollowsThemAndOpensTheirResume() throws Exception {
        String author = account(backend.store(), "13800000411", "资讯作者");
        String resume = Store.text(backend.store().add("Resume", Reply.map("user_id", author, "name", "资讯作者")).get("id"));
        backend.store().add("News", Reply.map("user_id", author, "title", "双十一备战", "desc", "<p>早备货</p>", "status", "1"));
        backend.store().add("News", Reply.map("user_id", author, "title", "新规解读", "desc", "<p>看条款</p>", "status", "1"));
        // The draft has status "2", so the article count is 2 and the draft's row is absent.
        backend.store().add("News", Reply.map("user_id", author, "title", "草稿一篇", "desc", "<p>未完</p>", "status", "2"));
        String me = logIn(backend.store(), "13800000412", "读者");

        RInfoMineActivity page = Robolectric.buildActivity(RInfoMineActivity.class, new Intent().putExtra("id", author)).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitUntil(() -> "资讯作者".equals(text(page, R.id.tv_name)) && row(list, "新规解读") != null);
        assertEquals("2", text(page, R.id.tv_qa_num));
        assertNotNull(row(list, "双十一备战"));
        assertNull(row(list, "草稿一篇"));

        // Following stores a Fans record for the reader with the author's id under "ruid", and the
        // button's text changes once the reply arrives.
        click(page.findViewById(R.id.tv_toolbar_focuse));
        waitUntil(() -> "已关注".equals(text(page, R.id.tv_toolbar_focuse)));
        assertEquals("已关注", text(page, R.id.tv_toolbar_focuse));
        assertEquals(author, Store.text(backend.store().where("Fans", "user_id", me).get(0).get("ruid")));

        // The portrait opens the résumé screen, passing the Resume record's id in the "position"
        // extra.
        page.findViewById(R.id.riv_portrait).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(CurriculumVitaeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(resume, opened.getStringExtra("position"));
    }

    private static String text(RInfoMineActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
