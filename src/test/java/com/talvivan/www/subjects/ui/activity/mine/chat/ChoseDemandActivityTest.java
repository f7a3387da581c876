/*
 * Tests sending a resume card from a chat. The logged-in user owns one resume, and the other user
 * is connected through a Peer socket. The app's chat socket service is created and bound before
 * the chat starts, and the test waits until the socket is logged in and the message list has its
 * adapter. In the resume picker, submitting with nothing selected must show a toast and keep the
 * picker open; selecting the row and submitting must finish it. The card must then reach the peer
 * as a "say" message, be stored once and appear in the chat's list.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.findText;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.key;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.im.JWebSocketClientService;
import com.talvivan.www.subjects.testing.BackendRule;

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
 * Sending a resume card: from the chat the user picks one of its resumes, and the card goes to the
 * other party (and into the history) with the resume's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoseDemandActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Kept in fields so closeSockets can close them; either is null if the test failed before
     * creating it.
     */
    private JWebSocketClientService service;
    private ChatTesting.Peer peer;

    @After
    public void closeSockets() throws Exception {
        // Screens are destroyed first, then the peer socket and the service's connection are
        // closed.
        ChatTesting.stopAll();
        if (peer != null) {
            peer.closeBlocking();
        }
        if (service != null) {
            service.closeConnect();
        }
    }

    @Test
    public void thePickedResumeGoesAsACard() throws Exception {
        Store store = backend.store();
        String me = ChatTesting.logIn(store, "13800000001", "小王");
        String other = ChatTesting.user(store, "13800000002", "李老板");
        store.add("Resume", Map.of("user_id", me, "title", "淘宝美工", "tow", "全职", "budget", "6000",
                "edu", "大专", "working_years", "3年"));
        // The Peer constructor blocks until it is connected, then waits up to 200 × 25 ms for its
        // login reply, so messages sent afterwards can reach it.
        peer = new ChatTesting.Peer(store, other);
        // Registers the service's binder so that the chat's bindService receives this instance.
        service = ChatTesting.chatService();
        Intent chatIntent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("key", key(me)).putExtra("usid", other);
        ChatActivity chat = ChatTesting.start(ChatActivity.class, chatIntent);
        // The chat takes a card once the socket is logged in and the chat's reply has set up its list.
        waitUntil(() -> service.isLogin() && ((RecyclerView) chat.findViewById(R.id.chat_list)).getAdapter() != null);

        // tv_invitation starts the resume picker and does not send anything itself.
        click(chat.findViewById(R.id.tv_invitation));
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChoseDemandActivity.class.getName(), pick.getComponent().getClassName());
        ChoseDemandActivity choosing = ChatTesting.start(ChoseDemandActivity.class, pick);
        View list = choosing.findViewById(R.id.recyclerView);
        // "全职" is the resume's tow value, which marks its row in the picker.
        waitUntil(() -> findText(list, "全职") != null);

        click(choosing.findViewById(R.id.tv_submit));
        // A submit with no selection only shows this toast.
        assertEquals("请选择您要发送的简历", ChatTesting.latestToast());
        assertFalse(choosing.isFinishing());
        ((View) findText(list, "全职").getParent()).performClick();
        // isFinishing is true after this second submit, which means the picker closes itself once
        // a resume is chosen.
        click(choosing.findViewById(R.id.tv_submit));
        assertTrue(choosing.isFinishing());

        waitUntil(() -> peer.firstOf("say") != null);
        // The message's content is itself a JSON string carrying the resume's fields.
        JSONObject card = new JSONObject(peer.firstOf("say").getString("content"));
        assertEquals("jl", peer.firstOf("say").getString("mestype"));
        assertEquals("淘宝美工", card.getString("title"));
        // Exactly one ChatMessage with mestype "jl" means the card was stored once, with me as the
        // sender.
        List<Map<String, Object>> sent = store.where("ChatMessage", "mestype", "jl");
        assertEquals(1, sent.size());
        assertEquals(me, sent.get(0).get("from_uid"));
        View messages = chat.findViewById(R.id.chat_list);
        waitUntil(() -> findText(messages, "淘宝美工") != null);
        assertNotNull(findText(messages, "淘宝美工"));
    }
}
