/*
 * Exercises the question search screen with questions seeded in the backend store. A search with
 * no keyword is refused with a toast, and a keyword narrows the results by title. A failed next
 * page shows a retry footer, and back first leaves a fullscreen video. The saved history is kept
 * whole when it is shown folded. Each test ends by taking its controller through pause, stop and
 * destroy.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.end;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.click;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import java.util.Map;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Store;

/** Searching questions from the Q&A home's search bar. */
@RunWith(RobolectricTestRunner.class)
public class QAHomeSearchActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Only titles containing the keyword come back, while a click with no keyword shows a toast
     * instead.
     */
    @Test
    public void findsTheQuestionsHoldingTheKeyword() throws InterruptedException {
        Store store = backend.store();
        store.add("Question", Map.of("title", "直通车怎么开", "status", "1"));
        store.add("Question", Map.of("title", "详情页怎么做", "status", "1"));
        ActivityController<QAHomeSearchActivity> controller = Robolectric.buildActivity(QAHomeSearchActivity.class).setup();
        QAHomeSearchActivity search = controller.get();
        EditText keyword = search.findViewById(R.id.et_search);

        // The keyword box is still empty, so tapping search only shows the prompt toast.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入关键字进行搜索！", latestToast());

        keyword.setText("直通车");
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(results) == 1);
        assertEquals("直通车怎么开", ((TextView) row(results, 0).findViewById(R.id.tv_title)).getText().toString());
        controller.pause().stop().destroy();
    }

    /**
     * Eleven matches exceed the first page. The next page fails while the network is down, and
     * clicking the footer's retry loads the eleventh.
     */
    @Test
    public void aFailedNextPageOffersARetry() throws Exception {
        Store store = backend.store();
        // Eleven rows leave exactly one for the second page, so reaching 11 entries proves the
        // retried page arrived.
        for (int i = 0; i < 11; i++) {
            store.add("Question", Map.of("title", "直通车第" + i + "问", "status", "1"));
        }
        ActivityController<QAHomeSearchActivity> controller = Robolectric.buildActivity(QAHomeSearchActivity.class).setup();
        QAHomeSearchActivity search = controller.get();
        ((EditText) search.findViewById(R.id.et_search)).setText("直通车");
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // Ten of the eleven show before the network is cut, and the remaining one is left for the
        // next page.
        waitUntil(() -> entries(results) == 10);

        // With the network cut, the next-page load fails, and the footer that end(results) returns
        // shows the retry text.
        BackendRule.networkDown();
        waitUntil(() -> "加载失败，点击重试".equals(end(results).getText().toString()));
        BackendRule.route(BackendRule.server().port());
        // The route is restored before the footer is clicked, so the retried load can succeed.
        click(end(results));
        end(results);
        waitUntil(() -> entries(results) == 11);
        controller.pause().stop().destroy();
    }

    /**
     * Back while a result's video is fullscreen returns it to normal size and leaves the search
     * open.
     */
    @Test
    public void backLeavesAFullscreenVideoBeforeClosingTheSearch() throws InterruptedException {
        // This question has type "2" and a file_url, and its row is expected below to hold a
        // videoplayer view.
        backend.store().add("Question", Map.of("title", "直通车视频", "status", "1", "type", "2", "file_url", "/sdcard/qa.mp4"));
        ActivityController<QAHomeSearchActivity> controller = Robolectric.buildActivity(QAHomeSearchActivity.class).setup();
        QAHomeSearchActivity search = controller.get();
        ((EditText) search.findViewById(R.id.et_search)).setText("直通车");
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitUntil(() -> entries(results) == 1);
        JzvdStd player = row(results, 0).findViewById(R.id.videoplayer);
        click(player.startButton);
        click(player.fullscreenButton);
        // Jzvd.CURRENT_JZVD is the library's static reference to the active player, and its screen
        // field shows the current mode.
        assertEquals(Jzvd.SCREEN_FULLSCREEN, Jzvd.CURRENT_JZVD.screen);

        // A single back press only leaves fullscreen, and the activity must not be finishing
        // afterwards.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(search.isFinishing());
        assertEquals(Jzvd.SCREEN_NORMAL, Jzvd.CURRENT_JZVD.screen);
        controller.pause().stop().destroy();
    }

    @Test
    public void aSearchWithTheHistoryFoldedKeepsTheWholeHistory() throws InterruptedException {
        // Seeds six keywords as a JSON array under QAsearchhistory in jclStaff. commit writes
        // synchronously, so the screen sees the history at setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("jclStaff", Context.MODE_PRIVATE).edit()
                .putString("QAsearchhistory", "[\"一\",\"二\",\"三\",\"四\",\"五\",\"六\"]").commit();
        ActivityController<QAHomeSearchActivity> controller = Robolectric.buildActivity(QAHomeSearchActivity.class).setup();
        QAHomeSearchActivity search = controller.get();
        RecyclerView history = search.findViewById(R.id.rv_history_search);
        // Index 6 is the row after the six keywords, and clicking it leaves five rows showing.
        click(row(history, 6));
        assertEquals(5, history.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.et_search)).setText("七");
        click(search.findViewById(R.id.tv_search));
        controller.pause().stop().destroy();
        ActivityController<QAHomeSearchActivity> again = Robolectric.buildActivity(QAHomeSearchActivity.class).setup();
        // After a seventh keyword is searched while folded, a new screen shows eight rows: seven
        // keywords plus the row after them, so folding dropped none.
        assertEquals(8, ((RecyclerView) again.get().findViewById(R.id.rv_history_search)).getAdapter().getItemCount());
        again.pause().stop().destroy();
    }
}
