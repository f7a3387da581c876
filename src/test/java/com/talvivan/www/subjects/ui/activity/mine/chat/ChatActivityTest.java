/*
 * Tests ChatActivity against the backend store, the app's chat socket service and a Peer socket
 * logged in as the other party. The open() helpers start the service, then the activity, and wait
 * until the service is logged in and the chat list has an adapter; a test that needs an unready
 * screen starts them itself. What the user sends is checked on the peer's received messages and in
 * the store's ChatMessage rows; what the peer sends is checked in the chat list's text. After each
 * test the sockets are closed, each one only if that test created it.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.findText;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.key;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.im.JWebSocketClientService;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/**
 * One-to-one chat (opened from a posting, or as the conversation lists open it): the screen loads the
 * other party and the history, logs the chat socket in, and what the user sends reaches the other
 * party and the store; what the other party sends shows up.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by open() or directly by a test, and closed after each test; it stays null in a test
     * that never starts it.
     */
    private JWebSocketClientService service;
    /**
     * Only the tests that exchange messages create a peer, so the cleanup checks for null.
     */
    private ChatTesting.Peer peer;

    @After
    public void closeSockets() throws Exception {
        ChatTesting.stopAll();
        if (peer != null) {
            peer.closeBlocking();
        }
        if (service != null) {
            service.closeConnect();
        }
    }

    /** Opens the chat with usid as the conversation list does, once the chat socket is logged in. */
    private ChatActivity open(String me, String usid) throws Exception {
        // The "key" extra comes from ChatTesting.key(me), and "usid" names the other party, as the
        // conversation list passes them.
        return open(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("key", key(me)).putExtra("usid", usid));
    }

    private ChatActivity open(Intent intent) throws Exception {
        // The service starts before the activity, because the wait below requires it to be logged
        // in.
        service = ChatTesting.chatService();
        ChatActivity activity = ChatTesting.start(ChatActivity.class, intent);
        // The adapter check makes sure the list has been bound, so later findText calls search a
        // populated list.
        waitUntil(() -> service.isLogin() && activity.findViewById(R.id.chat_list) != null
                && ((RecyclerView) activity.findViewById(R.id.chat_list)).getAdapter() != null);
        // Repeats the login condition as an assertion with a message, so a timed-out wait fails
        // with a clear reason.
        assertTrue("the chat socket logged in", service.isLogin());
        return activity;
    }

    @Test
    public void aPostingsCompanyIsWrittenToAndAnswers() throws Exception {
        Store store = backend.store();
        String me = ChatTesting.logIn(store, "13800000001", "小王");
        String other = ChatTesting.user(store, "13800000002", "李老板");
        // A published posting by the other party; its details screen shows that party's name and
        // the chat button.
        String posting = Store.text(store.add("Demand", Map.of("user_id", other, "title", "淘宝客服", "status", "1")).get("id"));
        peer = new ChatTesting.Peer(store, other);
        PositionDetailsActivity details = ChatTesting.start(PositionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PositionDetailsActivity.class).putExtra("data", posting));
        waitUntil(() -> findText(details.getWindow().getDecorView(), "李老板") != null);
        click(details.findViewById(R.id.btn_chat));
        // The chat is opened with the intent the posting's chat button started, not with a
        // hand-built one.
        ChatActivity activity = open(shadowOf(details).getNextStartedActivity());
        // The title bar shows the other party's nickname, which the chat screen loaded.
        assertEquals("李老板", ((TextView) activity.findViewById(R.id.tb_TvBarTitle)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_text)).setText("您好，还招人吗？");
        click(activity.findViewById(R.id.emotion_send));

        // The peer receiving a "say" message shows that the text went through the socket.
        waitUntil(() -> peer.firstOf("say") != null);
        List<Map<String, Object>> messages = store.where("ChatMessage", "from_uid", me);
        // Exactly one stored message from the user shows that a single send makes a single store
        // row.
        assertEquals(1, messages.size());
        assertEquals("您好，还招人吗？", messages.get(0).get("content"));
        assertEquals(other, messages.get(0).get("to_uid"));
        assertEquals("您好，还招人吗？", peer.firstOf("say").getString("content"));
        View list = activity.findViewById(R.id.chat_list);
        // The chat_item_over view being shown marks the sent message as delivered, and it appears
        // only after the reply.
        waitUntil(() -> findText(list, "您好，还招人吗？") != null
                && activity.findViewById(R.id.chat_item_over) != null && activity.findViewById(R.id.chat_item_over).isShown());
        assertNotNull(findText(list, "您好，还招人吗？"));
        assertTrue("delivered", activity.findViewById(R.id.chat_item_over).isShown());

        // A message as the peer sends it: type "say", usid the recipient, mestype "text". The
        // screen must add its content to the list.
        peer.send(new JSONObject().put("type", "say").put("usid", me).put("content", "招的，明天来面试")
                .put("mestype", "text").put("time", "1").toString());
        waitUntil(() -> findText(list, "招的，明天来面试") != null);
        assertNotNull(findText(list, "招的，明天来面试"));
    }

    @Test
    public void enterOnAnEmptyInputSendsNothing() throws Exception {
        Store store = backend.store();
        String me = ChatTesting.logIn(store, "13800000001", "小王");
        String other = ChatTesting.user(store, "13800000002", "李老板");
        peer = new ChatTesting.Peer(store, other);
        ChatActivity activity = open(me, other);
        EditText input = activity.findViewById(R.id.edit_text);
        // Enter is pressed while the input is still empty. The single stored message asserted
        // below proves that this press sent nothing.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.setText("您好");
        click(activity.findViewById(R.id.emotion_send));

        waitUntil(() -> peer.firstOf("say") != null);
        assertEquals("您好", peer.firstOf("say").getString("content"));
        assertEquals(1, store.where("ChatMessage", "from_uid", me).size());
    }

    @Test
    public void historyBlockingAndExchangingPhones() throws Exception {
        Store store = backend.store();
        String me = ChatTesting.logIn(store, "13800000001", "小王");
        String other = ChatTesting.user(store, "13800000002", "李老板");
        // A stored message from the other party, unread (is_read "0"), which the screen must load
        // as history.
        store.add("ChatMessage", Map.of("from_uid", other, "to_uid", me, "room_id", "", "content", "看了你的简历",
                "mestype", "text", "type", "say", "status", "0", "time", "1700000000", "is_read", "0"));
        peer = new ChatTesting.Peer(store, other);
        ChatActivity activity = open(me, other);
        View list = activity.findViewById(R.id.chat_list);
        waitUntil(() -> findText(list, "看了你的简历") != null);
        assertNotNull("the history", findText(list, "看了你的简历"));
        TextView close = activity.findViewById(R.id.tv_close);
        // The close button starts out offering "not interested"; after blocking, its text changes
        // to the cancel label.
        assertEquals("不感兴趣", close.getText().toString());

        // The other party asks for the phone number; agreeing sends each the other's number.
        peer.send(new JSONObject().put("type", "say").put("usid", me).put("content", "")
                .put("mestype", "phone").put("time", "1").toString());
        // A "phone" message from the peer makes the list show an agree button; tapping it reveals
        // the peer's number to the user.
        waitUntil(() -> findText(list, "同意") != null);
        click(findText(list, "同意"));
        waitUntil(() -> findText(list, "对方电话：13800000002") != null);
        assertNotNull(findText(list, "对方电话：13800000002"));
        // The peer must also receive the user's own phone number as a message's content.
        waitUntil(() -> peer.received.stream().anyMatch(m -> "13800000001".equals(m.optString("content"))));
        assertTrue("the other gets my number", peer.received.stream().anyMatch(m -> "13800000001".equals(m.optString("content"))));

        // Not interested: confirmed, the other party is blocked and can no longer write.
        click(close);
        // The block is confirmed in the dialog, and it takes effect only after this confirmation.
        ChatTesting.tapInDialog("确定");
        waitUntil(() -> "取消设置".equals(close.getText().toString()));
        assertEquals("取消设置", close.getText().toString());
        // The block is stored as one ChatBlack row owned by the user.
        assertEquals(1, store.where("ChatBlack", "user_id", me).size());
        peer.send(new JSONObject().put("type", "say").put("usid", me).put("content", "为什么不回").put("mestype", "text")
                .put("time", "2").toString());
        // Once blocked, the peer's message is answered with a "system" reply and is never saved.
        waitUntil(() -> peer.firstOf("system") != null);
        assertEquals("消息已被对方拒收", peer.firstOf("system").getString("msg"));
        assertTrue(store.where("ChatMessage", "content", "为什么不回").isEmpty());
    }

    @Test
    public void aWorkReportShowsItsCard() throws Exception {
        Store store = backend.store();
        String me = ChatTesting.logIn(store, "13800000001", "小王");
        String other = ChatTesting.user(store, "13800000002", "李老板");
        // The content of a workreport message is a JSON object; the card shows its hire_sn
        // together with a card label.
        store.add("ChatMessage", Map.of("from_uid", other, "to_uid", me, "room_id", "",
                "content", "{\"time_format\":\"2023-11-15\",\"hire_sn\":\"GY20231115\",\"hire_id\":\"1\"}",
                "mestype", "workreport", "type", "say", "status", "0", "time", "1700000000", "is_read", "1"));
        ChatActivity activity = open(me, other);
        View list = activity.findViewById(R.id.chat_list);
        waitUntil(() -> findText(list, "GY20231115") != null);
        assertNotNull(findText(list, "工作汇报"));
    }

    @Test
    public void anUnknownPartyClosesTheChat() throws Exception {
        String me = ChatTesting.logIn(backend.store(), "13800000001", "小王");
        // The service is started by hand, because open() would wait for a chat list that this
        // screen never reaches.
        service = ChatTesting.chatService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("key", key(me)).putExtra("usid", "999");
        ChatActivity activity = ChatTesting.start(ChatActivity.class, intent);
        waitUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The screen closes itself after showing a connection-failed toast.
        assertEquals("连接失败请重试", ChatTesting.latestToast());
    }

    @Test
    public void aPhraseAddedFromThePanelGoesIntoTheInput() throws Exception {
        Store store = backend.store();
        String me = ChatTesting.logIn(store, "13800000001", "小王");
        String other = ChatTesting.user(store, "13800000002", "李老板");
        ChatActivity activity = open(me, other);
        click(activity.findViewById(R.id.emotion_common_language));
        View panel = activity.findViewById(R.id.emotion_layout);
        waitUntil(() -> findText(panel, "添加常用语") != null);
        // the panel's first (empty) list is in before a phrase is added, so it can't overwrite the refreshed one
        View phrases = (View) findText(panel, "添加常用语").getParent().getParent();
        // A visible empty-state icon shows that the first, empty list has been drawn before the
        // phrase is added.
        waitUntil(() -> phrases.findViewById(R.id.iv_nothing).getVisibility() == View.VISIBLE);
        click(findText(panel, "添加常用语"));
        // The add-phrase screen is started with the intent that the chat screen fired.
        AddLanguageActivity adding = ChatTesting.start(AddLanguageActivity.class, shadowOf(activity).getNextStartedActivity());
        ((EditText) adding.findViewById(R.id.et_langueage)).setText("您好，请问这个岗位还招人吗？");
        click(adding.findViewById(R.id.tv_tvBartext));
        // The add screen finishes once the phrase is saved, which is when the store row can be
        // checked.
        waitUntil(adding::isFinishing);
        assertEquals("您好，请问这个岗位还招人吗？", store.where("ChatPhrase", "user_id", me).get(0).get("content"));

        // The panel refreshes its list when the chat screen shows again, and only then does the
        // new phrase appear.
        waitUntil(() -> findText(panel, "您好，请问这个岗位还招人吗？") != null);
        ((View) findText(panel, "您好，请问这个岗位还招人吗？").getParent()).performClick();
        // Tapping the phrase's row copies its text into the chat input without sending it.
        assertEquals("您好，请问这个岗位还招人吗？", ((EditText) activity.findViewById(R.id.edit_text)).getText().toString());
    }
}
