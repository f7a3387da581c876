/*
 * Robolectric tests of the conversation lists, run against a backend store seeded with one unread
 * message from another user to the logged-in user. Each test starts the chat-room list or the
 * profile tab's private-message list. It waits for the row to show the sender's nickname, last
 * message and unread count, then checks the taps: a click starts ChatActivity with the right
 * extras, and a long press plus confirmation hides the list and records the clearing. Screens
 * started through ChatTesting.start are destroyed after each test, and one test checks that a push
 * broadcast arriving after that is harmless.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.findText;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.SessionListActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Store;

/**
 * The conversation lists (the feeds' chat room and the profile's private messages): each other
 * party with the last message and the unread count; a tap opens the chat, a long press removes the
 * conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListActivityTest {

    /**
     * Gives each test the store it seeds before a screen starts and queries afterwards.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void stopScreens() {
        // Destroys every screen started through ChatTesting.start, newest first, so that no
        // receiver or socket from this test lives on into the next.
        ChatTesting.stopAll();
    }

    /**
     * User ids set by seedConversation; they are null until it runs.
     */
    private String me;
    private String other;

    private void seedConversation() {
        Store store = backend.store();
        me = ChatTesting.logIn(store, "13800000001", "小王");
        other = ChatTesting.user(store, "13800000002", "李老板");
        // A single message from other to me with is_read "0", so the list should show exactly one
        // unread message for this conversation.
        store.add("ChatMessage", Map.of("from_uid", other, "to_uid", me, "room_id", "", "content", "明天来面试",
                "mestype", "text", "type", "say", "status", "0", "time", "1700000000", "is_read", "0"));
    }

    @Test
    public void chatRoomListsTheConversationsAndRemovesOne() throws Exception {
        seedConversation();
        ChatListActivity activity = ChatTesting.start(ChatListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatListActivity.class));
        RecyclerView list = activity.findViewById(R.id.activity_chat_list_slide_recycler);
        // The rows fill from a backend reply, so waitUntil runs the main looper in 25 ms steps, at
        // most 400 times, until the nickname is shown.
        waitUntil(() -> findText(list, "李老板") != null);
        assertNotNull(findText(list, "明天来面试"));
        // findText matches the whole visible text, so a view reading exactly "1" is taken as the
        // unread count.
        assertNotNull("one unread", findText(list, "1"));

        // The clickable row is three parents above the nickname's TextView; a click on the
        // TextView itself would not reach the row's handler.
        View row = findText(list, "李老板");
        ((View) row.getParent().getParent().getParent()).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The key extra is derived from my user id by ChatArea.key, and usid names the other
        // party.
        assertEquals(ChatTesting.key(me), chat.getStringExtra("key"));
        assertEquals(other, chat.getStringExtra("usid"));

        ((View) row.getParent().getParent().getParent()).performLongClick();
        // The long press shows a confirmation dialog, and the removal happens only after 确定 is
        // tapped.
        ChatTesting.tapInDialog("确定");
        waitUntil(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
        // The removal is recorded as exactly one ChatCleared row for the current user.
        assertEquals(1, backend.store().where("ChatCleared", "user_id", me).size());
    }

    @Test
    public void aChatPushAfterTheChatRoomClosedIsHarmless() throws Exception {
        seedConversation();
        ChatListActivity activity = ChatTesting.start(ChatListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatListActivity.class));
        RecyclerView list = activity.findViewById(R.id.activity_chat_list_slide_recycler);
        waitUntil(() -> findText(list, "李老板") != null);
        // Destroys the chat list before the push arrives, so any receiver it registered must
        // already be gone.
        ChatTesting.stopAll();

        // A chat-tagged push broadcast addressed to the app's own package.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("title", "新消息").putExtra("summary", "明天来面试").putExtra("tag", "chat"));
        // Delivers the broadcast; the test fails if handling it throws or brings the screen back.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void theProfilesPrivateMessagesListTheConversations() throws Exception {
        seedConversation();
        // Starts MainActivity and taps the profile tab, as the user would.
        MainActivity main = ChatTesting.mineTab();
        // Looks up the view inside MineFragment because other tabs hold views with the same id.
        View privateLetters = ChatTesting.onMineTab(main, R.id.ll_private_letter);
        waitUntil(privateLetters::isShown);
        privateLetters.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SessionListActivity.class.getName(), opened.getComponent().getClassName());
        // Starts the session list from the exact intent that the tap produced.
        SessionListActivity activity = ChatTesting.start(SessionListActivity.class, opened);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> findText(list, "李老板") != null);
        assertNotNull(findText(list, "明天来面试"));

        ((View) findText(list, "李老板").getParent().getParent()).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(other, chat.getStringExtra("usid"));
        // Only a non-blank key is required here.
        assertTrue(chat.getStringExtra("key").trim().length() > 0);
    }
}
