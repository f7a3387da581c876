/*
 * Robolectric test of the profile's Q&A screen, which hosts one fragment per tab. The test seeds
 * three questions and one reply, builds QuestionsActivity and finds each tab's list through the
 * fragment's "info" argument. It waits until both lists have loaded before reading their first
 * rows. Login goes through LoginUtil's shared instance, so it is undone after each test.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Store;

/** The profile's "my Q&A" tabs: the questions I asked and the questions I answered. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logOut() {
        // LoginUtil.getinit() is shared across the tests in a run, so logging out keeps one test's
        // session from reaching the next.
        LoginUtil.getinit().logout();
    }

    /** The list of the tab whose fragment was made for that type ("0" asked, "1" answered). */
    private static RecyclerView tab(QuestionsActivity screen, String type) {
        // Tabs are told apart by the "info" argument each fragment was created with, not by their
        // order in the fragment manager.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (type.equals(page.getArguments().getString("info"))) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        // If no fragment has that argument, the test fails with the missing type in the message.
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void listsTheQuestionsIAskedAndThoseIAnswered() throws InterruptedException {
        Store store = backend.store();
        String me = logIn(store, "13800000191", "小王");
        store.add("Question", Map.of("title", "我问的", "status", "1", "user_id", me));
        // This one is owned by user "0", so it counts for me only as answered, through the reply
        // added below.
        String other = Store.text(store.add("Question", Map.of("title", "我答的", "status", "1", "user_id", "0")).get("id"));
        store.add("Question", Map.of("title", "没人答的", "status", "1", "user_id", "0"));
        store.add("QuestionReply", Map.of("quest_id", other, "content", "先测款", "user_id", me));

        QuestionsActivity screen = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        RecyclerView asked = tab(screen, "0");
        RecyclerView answered = tab(screen, "1");
        // Exactly one entry per tab shows that the unanswered question was kept out of both.
        waitUntil(() -> entries(asked) == 1 && entries(answered) == 1);
        assertEquals("我问的", ((TextView) row(asked, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("我答的", ((TextView) row(answered, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
