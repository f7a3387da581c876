/*
 * Robolectric tests of group chat that open the screens the way a user reaches them and talk over
 * real chat sockets. users seeds a logged-in user and a contact with one direct message.
 * openChatRoom connects a Peer socket for the contact and the app's chat service, then goes from
 * the main screen through the school home to the chat room, waiting for the chat key and the
 * login. next follows each started intent, checks its target and starts it, and seedGroup writes a
 * group and its members straight to the store. closeSockets stops every socket afterwards so that
 * no connection carries into the next test.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.findText;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.key;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.im.JWebSocketClientService;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolHomeActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/**
 * Group chat, from the chat shortcut of a screen the start opens: the user makes a group with a
 * contact, opens it and writes to it; the group's leader renames it and sees its members; an
 * invitation into a group is accepted, the invitations are cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The app's chat socket service, started in openChatRoom and closed after each test.
     */
    private JWebSocketClientService service;
    /**
     * The contact's own socket; tests read what it received and send from it as the other member.
     */
    private ChatTesting.Peer peer;
    private String me;
    private String other;

    /** The logged-in user and a contact who wrote to them. */
    @Before
    public void users() {
        Store store = backend.store();
        me = ChatTesting.logIn(store, "13800000001", "小王");
        other = ChatTesting.user(store, "13800000002", "李老板");
        // A read direct message from the contact with an empty room_id, so the contact appears in
        // the chat list and can be picked for a new group.
        store.add("ChatMessage", Map.of("from_uid", other, "to_uid", me, "room_id", "", "content", "你好",
                "mestype", "text", "type", "say", "status", "0", "time", "1700000000", "is_read", "1"));
    }

    @After
    public void closeSockets() throws Exception {
        // ChatTesting's sockets are stopped first, then the peer and the service, either of which
        // is null if a test ended before openChatRoom set it.
        ChatTesting.stopAll();
        if (peer != null) {
            peer.closeBlocking();
        }
        if (service != null) {
            service.closeConnect();
        }
    }

    /**
     * The chat room as a logged-in user reaches it from the start: the main screen (whose unread
     * count's reply gives it the user's chat key), the home's school channel, its chat button.
     */
    private GroupChatListActivity openChatRoom() throws Exception {
        store().add("CoursesType", Map.of("name", "最新")); // the school home shows its kinds as tabs
        // The peer connects before the main screen opens, so it is online when the user's messages
        // go out.
        peer = new ChatTesting.Peer(store(), other);
        service = ChatTesting.chatService();
        MainActivity main = ChatTesting.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The chat key is held in a static field, and the chat button can only pass it on once the
        // field is non-null.
        waitUntil(() -> MainActivity.Group_chat_key != null);
        click(main.findViewById(R.id.rb_school));
        SchoolHomeActivity school = next(main, SchoolHomeActivity.class);
        click(school.findViewById(R.id.layout_right_bottom_view_iv_letter));
        GroupChatListActivity activity = next(school, GroupChatListActivity.class);
        // The chat room must get the logged-in user's key, the same one that key(me) gives.
        assertEquals(key(me), activity.getIntent().getStringExtra("chatKey"));
        // The room's own client service must also have logged in before any message is sent.
        waitUntil(() -> GroupChatListActivity.getClientSerice() != null && GroupChatListActivity.getClientSerice().isLogin());
        assertTrue(service.isLogin());
        return activity;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the most recently started intent, so each call follows exactly one tap.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The next screen is started from that intent and keeps its extras.
        return ChatTesting.start(type, intent);
    }

    @Test
    public void aNewGroupIsMadeOpenedAndWrittenTo() throws Exception {
        GroupChatListActivity chatRoom = openChatRoom();
        View chats = chatRoom.findViewById(R.id.activity_chat_list_slide_recycler);
        waitUntil(() -> findText(chats, "李老板") != null);

        click(chatRoom.findViewById(R.id.chatlist_layout_create_group));
        CreateGroupChatActivity creating = next(chatRoom, CreateGroupChatActivity.class);
        View users = creating.findViewById(R.id.recycler_view);
        waitUntil(() -> findText(users, "李老板") != null);
        // The name's parent is the row that takes the tap that selects the contact.
        click((View) findText(users, "李老板").getParent());
        click(creating.findViewById(R.id.btn_submit));
        waitUntil(() -> "创建成功".equals(ChatTesting.latestToast()));
        assertEquals("创建成功", ChatTesting.latestToast());
        // One group with two member rows: the creator and the chosen contact.
        List<Map<String, Object>> groups = store().list("ChatGroup");
        assertEquals(1, groups.size());
        String roomId = Store.text(groups.get(0).get("id"));
        assertEquals(2, store().where("ChatGroupMember", "room_id", roomId).size());

        // A new group without a name is listed by its members' nicknames joined with "、"; the
        // row's clickable container sits three parents above that text.
        waitUntil(() -> findText(chats, "小王、李老板") != null);
        ((View) findText(chats, "小王、李老板").getParent().getParent().getParent()).performClick();
        GroupChatActivity group = next(chatRoom, GroupChatActivity.class);
        waitUntil(() -> "小王、李老板".equals(((TextView) group.findViewById(R.id.tb_TvBarTitle)).getText().toString()));
        // The title bar's count shows the two members.
        assertEquals("(2)", ((TextView) group.findViewById(R.id.include_toolbar_activity_size)).getText().toString());

        ((EditText) group.findViewById(R.id.edit_text)).setText("大家好");
        click(group.findViewById(R.id.emotion_send));
        // The peer, as a member, receives the message over its socket.
        waitUntil(() -> peer.received.stream().anyMatch(m -> "大家好".equals(m.optString("content"))));
        assertTrue("the member gets it", peer.received.stream().anyMatch(m -> "大家好".equals(m.optString("content"))));
        // The sent message is stored against the group's room, not as a direct message.
        assertEquals(roomId, store().where("ChatMessage", "content", "大家好").get(0).get("room_id"));
    }

    @Test
    public void aMemberRepliesAndTheReopenedGroupIsWrittenToAgain() throws Exception {
        // A group led by the user, with the contact as its other member.
        String roomId = seedGroup("工作群", me, other);
        // An earlier message from the member in the group, which becomes the first row of its
        // history.
        store().add("ChatMessage", Map.of("from_uid", other, "to_uid", "", "room_id", roomId, "content", "早上好",
                "mestype", "text", "type", "resay", "status", "0", "time", "1700000000", "is_read", "1"));
        GroupChatListActivity chatRoom = openChatRoom();
        GroupChatActivity group = openGroup(chatRoom, "早上好");
        View rows = group.findViewById(R.id.chat_list);
        ((EditText) group.findViewById(R.id.edit_text)).setText("大家好");
        click(group.findViewById(R.id.emotion_send));
        waitUntil(() -> peer.received.stream().anyMatch(m -> "大家好".equals(m.optString("content"))));
        // The peer pushes a groupsay frame for the room, and the open group must show it without
        // reloading.
        peer.send(new JSONObject().put("type", "groupsay").put("usid", roomId).put("content", "收到")
                .put("mestype", "text").put("time", "1").toString());
        waitUntil(() -> findText(rows, "收到") != null);
        assertNotNull(findText(rows, "收到"));

        // Finishing and reopening makes the group load its history again, which must now include
        // the pushed reply.
        group.finish();
        GroupChatActivity again = openGroup(chatRoom, "收到");
        ((EditText) again.findViewById(R.id.edit_text)).setText("明天见");
        click(again.findViewById(R.id.emotion_send));
        // The save is asynchronous, so the test waits for the row to reach the store.
        waitUntil(() -> !store().where("ChatMessage", "content", "明天见").isEmpty());
        assertEquals(roomId, store().where("ChatMessage", "content", "明天见").get(0).get("room_id"));
        RecyclerView list = again.findViewById(R.id.chat_list);
        // Every row, laid out as a tall screen shows them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Four rows are expected: 早上好, 大家好, 收到 and 明天见.
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            String time = ((TextView) list.getChildAt(i).findViewById(R.id.chat_item_date)).getText().toString();
            // Each date is two-digit hours and minutes, optionally after a two-digit month and day
            // and a space; the pushed message's time of "1" must format the same way.
            assertTrue(time, time.matches("(\\d\\d-\\d\\d )?\\d\\d:\\d\\d"));
        }
    }

    @Test
    public void aMembersTextRowShowsNoWorkReportCard() throws Exception {
        String roomId = seedGroup("工作群", me, other);
        store().add("ChatMessage", Map.of("from_uid", other, "to_uid", "", "room_id", roomId, "content", "收到",
                "mestype", "text", "type", "resay", "status", "0", "time", "1700000060", "is_read", "1"));
        GroupChatActivity group = openGroup(openChatRoom(), "收到");
        // The card's label must not appear on a plain text row sent by another member.
        assertNull(findText(group.findViewById(R.id.chat_list), "工作汇报"));
    }

    @Test
    public void pullingTheHistoryOfAGroupWithNoMessagesEndsTheRefresh() throws Exception {
        // The group has no messages, so its history reply is empty.
        seedGroup("工作群", me, other);
        GroupChatListActivity chatRoom = openChatRoom();
        View chats = chatRoom.findViewById(R.id.activity_chat_list_slide_recycler);
        waitUntil(() -> findText(chats, "工作群") != null);
        ((View) findText(chats, "工作群").getParent().getParent().getParent()).performClick();
        GroupChatActivity group = next(chatRoom, GroupChatActivity.class);
        // The history's loading dialog is gone once its (empty) reply is in.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        SmartRefreshLayout refresh = group.findViewById(R.id.activity_group_chat_smartrefreshlayout);
        // autoRefresh must report that a pull started, and the layout must not then be left
        // refreshing.
        assertTrue(refresh.autoRefresh());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void aRemovedMemberStaysOutOfTheSearch() throws Exception {
        String wang = ChatTesting.user(store(), "13800000003", "王五");
        // Three members: the user as leader, the contact and 王五.
        String roomId = seedGroup("工作群", me, other, wang);
        GroupChatListActivity chatRoom = openChatRoom();
        View chats = chatRoom.findViewById(R.id.activity_chat_list_slide_recycler);
        waitUntil(() -> findText(chats, "工作群") != null);
        ((View) findText(chats, "工作群").getParent().getParent().getParent()).performClick();
        GroupChatActivity group = next(chatRoom, GroupChatActivity.class);
        click(group.findViewById(R.id.iv_more));
        ChatGroupSettingActivity setting = next(group, ChatGroupSettingActivity.class);
        View grid = setting.findViewById(R.id.recyclerView);
        // The settings grid has a "-" cell that opens the member picker for removal.
        waitUntil(() -> findText(grid, "-") != null);
        click(findText(grid, "-"));
        CreateGroupChatActivity removing = next(setting, CreateGroupChatActivity.class);
        View users = removing.findViewById(R.id.recycler_view);
        waitUntil(() -> findText(users, "王五") != null);
        click((View) findText(users, "王五").getParent());
        click(removing.findViewById(R.id.btn_submit));
        // Submitting asks for confirmation, and tv_btn_do confirms the removal.
        click(removing.findViewById(R.id.tv_btn_do));
        waitUntil(() -> findText(users, "王五") == null);
        // Three members minus the one removed leaves two.
        assertEquals(2, store().where("ChatGroupMember", "room_id", roomId).size());

        // Searching again must not bring the removed member back, while the remaining contact
        // stays listed.
        click(removing.findViewById(R.id.btn_query));
        assertNotNull(findText(users, "李老板"));
        assertNull(findText(users, "王五"));
    }

    /** Opens the chat room's group 工作群 and waits for the row of its history that the test reads. */
    private GroupChatActivity openGroup(GroupChatListActivity chatRoom, String lastRow) throws Exception {
        View chats = chatRoom.findViewById(R.id.activity_chat_list_slide_recycler);
        // The group row is found by its name, and its clickable container is three parents above
        // that text.
        waitUntil(() -> findText(chats, "工作群") != null);
        ((View) findText(chats, "工作群").getParent().getParent().getParent()).performClick();
        GroupChatActivity group = next(chatRoom, GroupChatActivity.class);
        // Waiting on a known history row makes sure the group has loaded before the test types or
        // reads.
        waitUntil(() -> findText(group.findViewById(R.id.chat_list), lastRow) != null);
        return group;
    }

    @Test
    public void theLeaderRenamesTheGroupAndSeesItsMembers() throws Exception {
        String roomId = seedGroup("工作群", me, other);
        GroupChatListActivity chatRoom = openChatRoom();
        View chats = chatRoom.findViewById(R.id.activity_chat_list_slide_recycler);
        waitUntil(() -> findText(chats, "工作群") != null);
        ((View) findText(chats, "工作群").getParent().getParent().getParent()).performClick();
        GroupChatActivity group = next(chatRoom, GroupChatActivity.class);
        click(group.findViewById(R.id.iv_more));
        ChatGroupSettingActivity setting = next(group, ChatGroupSettingActivity.class);
        // The settings screen fills asynchronously, and the group name shows once it has loaded.
        waitUntil(() -> "工作群".equals(((TextView) setting.findViewById(R.id.chat_group_name)).getText().toString()));

        click(setting.findViewById(R.id.chat_group_layout_name));
        ModifyNameActivity renaming = next(setting, ModifyNameActivity.class);
        ((EditText) renaming.findViewById(R.id.modify_et_name)).setText("");
        click(renaming.findViewById(R.id.btn_submit));
        // An empty name is refused with a toast, and the rename screen stays open.
        assertEquals("请填写群名称", ChatTesting.latestToast());
        ((EditText) renaming.findViewById(R.id.modify_et_name)).setText("客服组");
        click(renaming.findViewById(R.id.btn_submit));
        waitUntil(renaming::isFinishing);
        assertEquals("群名称设置成功", ChatTesting.latestToast());
        // The new name is stored in the group's prefixes column.
        assertEquals("客服组", store().find("ChatGroup", roomId).get("prefixes"));

        click(setting.findViewById(R.id.chat_group_layout_fold));
        MoreGroupMemberActivity members = next(setting, MoreGroupMemberActivity.class);
        View list = members.findViewById(R.id.more_member_recyclerView);
        waitUntil(() -> findText(list, "李老板") != null);
        // The member list holds both members, the leader included.
        assertNotNull(findText(list, "小王"));
    }

    @Test
    public void anInvitationIsAcceptedTheInviteesAreShownAndTheInvitationsCleared() throws Exception {
        GroupChatListActivity chatRoom = openChatRoom();
        // The group is seeded after the chat room is open and led by the contact alone, so the
        // user joins only by accepting.
        String roomId = seedGroup("门店群", other);
        store().add("ChatInvitation", Map.of("room_id", roomId, "user_id", me, "inviter", other, "type", "2",
                "step", "1", "message", "李老板邀请你加入群聊门店群"));
        // The unread badge counts the one pending invitation.
        waitUntil(() -> "1".equals(((TextView) chatRoom.findViewById(R.id.tv_invitation_unread_num)).getText().toString()));

        click(chatRoom.findViewById(R.id.chatlist_layout_inviation));
        ChatInvitationActivity invitations = next(chatRoom, ChatInvitationActivity.class);
        View list = invitations.findViewById(R.id.recyclerView);
        waitUntil(() -> findText(list, "李老板邀请你加入群聊门店群") != null);
        // Tapping 同意 shows the invitation's message together with a separate agree control on the
        // same screen.
        click(findText(list, "同意"));
        assertEquals("李老板邀请你加入群聊门店群",
                ((TextView) invitations.findViewById(R.id.invited_tv_msg)).getText().toString());
        click(invitations.findViewById(R.id.invited_tv_agree));
        waitUntil(() -> "已加入群聊".equals(ChatTesting.latestToast()));
        // Accepting adds the user as the group's second member.
        assertEquals(2, store().where("ChatGroupMember", "room_id", roomId).size());
        waitUntil(() -> findText(list, "已同意") != null);
        assertNotNull(findText(list, "已同意"));

        // What the user invited: the look shows whom and what they answered.
        store().add("ChatInvitation", Map.of("room_id", roomId, "user_id", me, "inviter", me, "type", "3",
                "step", "0", "message", "您邀请了王五"));
        // 王五 is invited by the user, and his unanswered invitation is what the 查看 screen lists.
        String wang = ChatTesting.user(store(), "13800000003", "王五");
        store().add("ChatInvitation", Map.of("room_id", roomId, "user_id", wang, "inviter", me, "type", "2",
                "step", "1", "message", "小王邀请你加入群聊门店群"));
        // Finishing and reopening reloads the list with the new invitations.
        invitations.finish();
        click(chatRoom.findViewById(R.id.chatlist_layout_inviation));
        ChatInvitationActivity again = next(chatRoom, ChatInvitationActivity.class);
        View sent = again.findViewById(R.id.recyclerView);
        waitUntil(() -> findText(sent, "查看") != null);
        click(findText(sent, "查看"));
        SeeInvitationActivity invitees = next(again, SeeInvitationActivity.class);
        View people = invitees.findViewById(R.id.recyclerView);
        waitUntil(() -> findText(people, "王五") != null);
        // 王五 has not answered, so he is shown as waiting.
        assertNotNull(findText(people, "等待同意"));

        // The user clears their invitations.
        click(again.findViewById(R.id.tv_clear));
        // Clearing asks for confirmation first.
        assertEquals("您确定要清空吗？", ((TextView) again.findViewById(R.id.tv_content)).getText().toString());
        click(again.findViewById(R.id.tv_btn_do));
        waitUntil(() -> "清除成功".equals(ChatTesting.latestToast()));
        assertNull(findText(sent, "查看"));
        assertNull(findText(sent, "已同意"));
        // Only the user's own invitations are checked here; 王五's invitation is stored under his
        // id.
        assertTrue(store().where("ChatInvitation", "user_id", me).isEmpty());
    }

    private Store store() {
        return backend.store();
    }

    /** A group made by its first member (the leader) with the others in it. */
    private String seedGroup(String name, String leader, String... members) {
        // The leader's id goes into the group's uid column.
        String roomId = Store.text(store().add("ChatGroup", Map.of("prefixes", name, "head_pic", "", "uid", leader)).get("id"));
        // The leader's member row gets role "1"; every other member gets role "0".
        store().add("ChatGroupMember", Map.of("room_id", roomId, "uid", leader, "role", "1"));
        for (String member : members) {
            store().add("ChatGroupMember", Map.of("room_id", roomId, "uid", member, "role", "0"));
        }
        // The new group's id, which messages, members and invitations use as room_id.
        return roomId;
    }
}
