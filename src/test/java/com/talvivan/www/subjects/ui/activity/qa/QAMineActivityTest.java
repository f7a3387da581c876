/*
 * Opens one author's user page by id and checks that it lists only that author's questions, with
 * their nickname and count. It then follows the author as a logged-in user and checks the Fans row
 * the backend keeps. logOut runs after each test to end that session.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.click;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.entries;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.logIn;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.row;
import static com.talvivan.www.subjects.ui.activity.qa.LearnTesting.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/** A user's Q&A page, as a question's author portrait opens it. */
@RunWith(RobolectricTestRunner.class)
public class QAMineActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logOut() {
        LoginUtil.getinit().logout();
    }

    @Test
    public void showsTheAuthorsQuestionsAndFollowsThem() throws InterruptedException {
        Store store = backend.store();
        String author = Store.text(store.createUser("13800000141", "x").get("id"));
        store.update(Store.USERS, author, Map.of("nickname", "老张"));
        store.add("Question", Map.of("title", "直通车怎么开", "status", "1", "user_id", author));
        // A question owned by user id "0" must stay off the page, which shows the list is filtered
        // by the id extra.
        store.add("Question", Map.of("title", "别人的问题", "status", "1", "user_id", "0"));
        // The viewer logs in as a second user after the author is seeded, so following targets
        // someone else.
        String me = logIn(store, "13800000142", "小王");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QAMineActivity.class).putExtra("id", author);
        QAMineActivity page = Robolectric.buildActivity(QAMineActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        TextView name = page.findViewById(R.id.tv_name);
        // The list and the nickname both load after setup, so the wait covers both before the
        // count is read.
        waitUntil(() -> entries(list) == 1 && "老张".equals(name.getText().toString()));
        // tv_qa_num reads "1", matching the single question owned by the author.
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_qa_num)).getText().toString());
        assertEquals("直通车怎么开", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());

        TextView follow = page.findViewById(R.id.tv_toolbar_focuse);
        click(follow);
        waitUntil(() -> "已关注".equals(follow.getText().toString()));
        // Following writes a Fans row with the viewer as user_id and the author as ruid.
        assertEquals(author, store.where("Fans", "user_id", me).get(0).get("ruid"));
    }
}
