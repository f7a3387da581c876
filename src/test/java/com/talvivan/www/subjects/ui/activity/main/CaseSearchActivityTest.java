/*
 * Tests the case search screen in three ways. Typing a keyword and tapping search lists only the
 * matching published cases, and a tapped row opens CaseActivity with the case id. A keyword
 * already in a stored 15-term history is kept once after it is searched again. Destroying the
 * screen while a search is in flight reports no error to RxJava's global handler. The history
 * lives in the "jclStaff" shared preferences under "casesearch" as a JSON array, which each new
 * screen reads.
 */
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

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.rinfo.ContentTesting;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
        // A second published case without "首页" in it, which must not appear in the results.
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
        // The started intent carries the case id as "position", the same extra a feed row uses.
        assertEquals(id, opened.getStringExtra("position"));
    }

    @Test
    public void aKeywordSearchedAgainFromAFullHistoryIsKeptOnce() throws Exception {
        List<String> terms = new ArrayList<>();
        // Fills the history with 词1 to 词15 before the screen starts, so the screen reads a full
        // list.
        for (int i = 1; i <= 15; i++) {
            terms.add("词" + i);
        }
        // commit() writes synchronously, so the screen built next already sees the history.
        RuntimeEnvironment.getApplication().getSharedPreferences("jclStaff", 0).edit()
                .putString("casesearch", new Gson().toJson(terms)).commit();
        CaseSearchActivity search = Robolectric.buildActivity(CaseSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("词5");
        click(search.findViewById(R.id.tv_search));

        // A second screen is built so that the list reflects what the search stored, not the first
        // screen's in-memory state.
        RecyclerView history = Robolectric.buildActivity(CaseSearchActivity.class).setup().get().findViewById(R.id.rv_history_search);
        // The oldest term 词1 must still be there, so searching 词5 again did not push it out.
        assertNotNull(row(history, "词1"));
        int shown = 0;
        // Counts the attached child rows that contain "词5"; only rows that were laid out are
        // counted.
        for (int i = 0; i < history.getChildCount(); i++) {
            shown += ContentTesting.find(history.getChildAt(i), "词5") != null ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void leavingBeforeTheCasesArriveCrashesNothing() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors that RxJava cannot deliver, such as one raised after the screen is gone,
        // so the test can assert there were none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ActivityController<CaseSearchActivity> screen = Robolectric.buildActivity(CaseSearchActivity.class).setup();
            ((EditText) screen.get().findViewById(R.id.et_search)).setText("首页");
            screen.get().findViewById(R.id.tv_search).performClick(); // and leaves before the reply is handled
            // Taken before the screen is destroyed, so the wait below can see the dialog
            // dismissed.
            Dialog loading = ShadowDialog.getLatestDialog();
            // Pauses, stops and destroys the screen while the search reply is still pending.
            screen.pause().stop().destroy();
            // Ends on the first collected error or when the loading dialog is no longer showing,
            // whichever comes first.
            waitUntil(() -> !crashes.isEmpty() || !loading.isShowing());
        } finally {
            // Resets the global plugins so the handler does not carry over into other tests.
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), crashes);
    }
}
