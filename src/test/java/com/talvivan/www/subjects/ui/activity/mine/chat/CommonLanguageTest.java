/*
 * Tests the common-phrase screens, each started with the key extra derived from the logged-in
 * user. On the add screen, tapping the title-bar action with empty input must show a toast and
 * leave the ChatPhrase table empty. On the manage screen, deleting the single seeded phrase and
 * confirming must show a success toast, remove the row from the store and reveal the empty-state
 * view.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.findText;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.key;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;

import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/**
 * Saved common phrases as the chat's phrase panel opens them: an empty one is refused, one is
 * deleted (adding one from the panel and tapping it into the input is in ChatActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonLanguageTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void stopScreens() {
        ChatTesting.stopAll();
    }

    @Test
    public void anEmptyPhraseIsNotSaved() throws Exception {
        String me = ChatTesting.logIn(backend.store(), "13800000001", "小王");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddLanguageActivity.class).putExtra("key", key(me));
        AddLanguageActivity adding = ChatTesting.start(AddLanguageActivity.class, add);
        // The input is left empty, so this tap must be refused.
        click(adding.findViewById(R.id.tv_tvBartext));
        assertEquals("请输入常用语", ChatTesting.latestToast());
        // Checks the whole ChatPhrase table, not only this user's rows.
        assertTrue(backend.store().list("ChatPhrase").isEmpty());
    }

    @Test
    public void managingDeletesAPhrase() throws Exception {
        Store store = backend.store();
        String me = ChatTesting.logIn(store, "13800000001", "小王");
        store.add("ChatPhrase", Map.of("user_id", me, "content", "明天上午有空"));
        Intent manage = new Intent(RuntimeEnvironment.getApplication(), AdministrationLanguageActivity.class).putExtra("key", key(me));
        AdministrationLanguageActivity activity = ChatTesting.start(AdministrationLanguageActivity.class, manage);
        View list = activity.findViewById(R.id.recyclerView);
        // The phrases load from a backend reply, so the test waits until the seeded text is shown.
        waitUntil(() -> findText(list, "明天上午有空") != null);

        // Only one phrase exists, so the first visible 删除 belongs to it; the delete waits for the
        // dialog's confirmation.
        click(findText(list, "删除"));
        ChatTesting.tapInDialog("确定");
        // iv_nothing becomes visible once the delete reply has emptied the list, and the toast and
        // store checks rely on that wait.
        waitUntil(() -> activity.findViewById(R.id.iv_nothing).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ChatTesting.latestToast());
        // The row is gone from the store, not only hidden from the list.
        assertTrue(store.where("ChatPhrase", "user_id", me).isEmpty());
        assertNotNull(activity.findViewById(R.id.iv_nothing));
    }
}
