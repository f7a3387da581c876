// Stand-in backend (tests and the start command only): the chat socket (the app's ApiURL.ws, which
// the setting app.chat.ws points here), on Java-WebSocket's server. A client logs in with its chat
// key and the app's login (user_id, token); then what it says is stored as a "ChatMessage" and
// handed on to the sockets of the other party or of the group's members, and it answers the sender
// with "send" (mesid = the time the client sent, id = the stored id). It also exchanges phone
// numbers and WeChat ids on request, takes messages back, marks them read, and makes groups,
// invitations and their answers, removals, leaving and dissolving (see ChatArea for the records).
package standin.backend.areas;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import standin.backend.Reply;
import standin.backend.Store;

public final class ChatSocket extends WebSocketServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Supplier<Store> stores;
    private final CountDownLatch started = new CountDownLatch(1);

    public ChatSocket(InetSocketAddress address, Supplier<Store> stores) {
        super(address);
        this.stores = stores;
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** Starts listening and waits until the port is bound. */
    public void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("stand-in backend: the chat socket did not start");
        }
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        JsonObject message;
        try {
            message = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            reply(conn, Reply.map("type", "system", "msg", "消息格式错误"));
            return;
        }
        Store store = stores.get();
        String type = field(message, "type");
        if ("login".equals(type)) {
            login(conn, store, message);
            return;
        }
        String me = conn.getAttachment();
        if (me == null || store.user(me) == null) {
            reply(conn, Reply.map("type", "nologin"));
            return;
        }
        switch (type) {
            case "online":
            case "reader":
                read(store, me, message);
                break;
            case "say":
                say(conn, store, me, message);
                break;
            case "groupsay":
                groupSay(conn, store, me, message);
                break;
            case "recall":
                recall(conn, store, me, message);
                break;
            case "creategroup":
                createGroup(store, me, message);
                break;
            case "invitejoingroup":
                invite(conn, store, me, message);
                break;
            case "agreegroupchat":
            case "rejectgroupchat":
                answer(conn, store, me, message, "agreegroupchat".equals(type));
                break;
            case "kickout":
                kickOut(conn, store, me, message);
                break;
            case "disbandgroup":
            case "exitgroup":
                leave(conn, store, me, field(message, "usid"), "disbandgroup".equals(type));
                break;
            default:
                reply(conn, Reply.map("type", "system", "msg", "未知的消息类型：" + type));
        }
    }

    private void login(WebSocket conn, Store store, JsonObject message) {
        String userId = ChatArea.keyUser(field(message, "key"));
        String token = field(message, "token");
        boolean ok = userId != null && store.user(userId) != null
                && userId.equals(field(message, "user_id")) && userId.equals(store.sessionUser(token));
        if (!ok) {
            reply(conn, Reply.map("type", "system", "msg", "登录信息过期，请重新登录"));
            return;
        }
        conn.setAttachment(userId);
        reply(conn, Reply.map("type", "login", "uid", userId));
    }

    /** The user has the chat open: the other's messages, or the group's, are read. */
    private void read(Store store, String me, JsonObject message) {
        String usid = field(message, "usid");
        if (message.has("room") || "2".equals(field(message, "chat_type"))) {
            List<Map<String, Object>> messages = ChatArea.inRoom(store, usid);
            for (Map<String, Object> member : store.where(ChatArea.MEMBERS, "room_id", usid)) {
                if (Store.text(member.get("uid")).equals(me) && !messages.isEmpty()) {
                    store.update(ChatArea.MEMBERS, Store.text(member.get("id")),
                            Reply.map("read_id", messages.get(messages.size() - 1).get("id")));
                }
            }
            return;
        }
        boolean changed = false;
        for (Map<String, Object> each : ChatArea.between(store, me, usid)) {
            if (Store.text(each.get("to_uid")).equals(me) && !"1".equals(Store.text(each.get("is_read")))) {
                store.update(ChatArea.MESSAGES, Store.text(each.get("id")), Reply.map("is_read", "1"));
                changed = true;
            }
        }
        if (changed) {
            send(usid, Reply.map("type", "isread", "uid", me));
        }
    }

    private void say(WebSocket conn, Store store, String me, JsonObject message) {
        String usid = field(message, "usid");
        String mestype = field(message, "mestype");
        String content = field(message, "content");
        if (store.user(usid) == null) {
            reply(conn, Reply.map("type", "system", "msg", "用户不存在"));
            return;
        }
        if (ChatArea.blocked(store, usid, me)) {
            reply(conn, Reply.map("type", "system", "msg", "消息已被对方拒收"));
            return;
        }
        String messageType = "say";
        String status = "0";
        if ("phone".equals(mestype) || "wechat".equals(mestype)) {
            if (content.startsWith("agree_") || content.startsWith("reject_")) {
                exchange(conn, store, me, usid, mestype, content);
                return;
            }
            content = "phone".equals(mestype) ? "请求交换手机号" : "请求交换微信号";
            messageType = "resay";
        } else if ("jl".equals(mestype)) {
            Map<String, Object> resume = store.find("Resume", content);
            if (resume == null || !me.equals(Store.text(resume.get("user_id")))) {
                reply(conn, Reply.map("type", "system", "msg", "简历不存在"));
                return;
            }
            content = GSON.toJson(ChatArea.card(resume));
        }
        Map<String, Object> stored = store.add(ChatArea.MESSAGES, Reply.map(
                "from_uid", me, "to_uid", usid, "room_id", "", "content", content, "mestype", mestype,
                "type", messageType, "status", status, "time", now(), "filetime", field(message, "filetime"),
                "is_read", "0"));
        reply(conn, Reply.map("type", "send", "mesid", field(message, "time"), "id", Store.text(stored.get("id")), "usid", usid));
        deliver(store, usid, stored);
    }

    /** The answer to an exchange request: agreed, each gets the other's phone (WeChat id); else the asker is told. */
    private void exchange(WebSocket conn, Store store, String me, String usid, String mestype, String content) {
        String requestId = content.substring(content.indexOf('_') + 1);
        Map<String, Object> request = store.find(ChatArea.MESSAGES, requestId);
        if (request == null || !me.equals(Store.text(request.get("to_uid"))) || !"0".equals(Store.text(request.get("status")))) {
            reply(conn, Reply.map("type", "system", "msg", "该请求已处理"));
            return;
        }
        String asker = Store.text(request.get("from_uid"));
        boolean agree = content.startsWith("agree_");
        store.update(ChatArea.MESSAGES, requestId, Reply.map("status", agree ? "1" : "2"));
        String label = "phone".equals(mestype) ? "手机号" : "微信号";
        if (!agree) {
            deliver(store, asker, store.add(ChatArea.MESSAGES, Reply.map("from_uid", me, "to_uid", asker, "room_id", "",
                    "content", "对方拒绝交换" + label, "mestype", "text", "type", "say", "status", "0", "time", now(),
                    "filetime", "", "is_read", "0", "visible_to", asker)));
            return;
        }
        String field = "phone".equals(mestype) ? "mobile" : "wechat";
        Map<String, Object> mine = store.user(me);
        Map<String, Object> theirs = store.user(asker);
        // Each one sees the other's number (status 3), from the other's side.
        deliver(store, asker, store.add(ChatArea.MESSAGES, Reply.map("from_uid", me, "to_uid", asker, "room_id", "",
                "content", Store.text(mine.get(field)), "mestype", mestype, "type", "say", "status", "3", "time", now(),
                "filetime", "", "is_read", "0", "visible_to", asker)));
        deliver(store, me, store.add(ChatArea.MESSAGES, Reply.map("from_uid", asker, "to_uid", me, "room_id", "",
                "content", Store.text(theirs.get(field)), "mestype", mestype, "type", "say", "status", "3", "time", now(),
                "filetime", "", "is_read", "1", "visible_to", me)));
    }

    private void groupSay(WebSocket conn, Store store, String me, JsonObject message) {
        String roomId = field(message, "usid");
        if (!ChatArea.isMember(store, roomId, me)) {
            reply(conn, Reply.map("type", "system", "usid", roomId, "msg", "你不在该群聊中"));
            return;
        }
        List<Object> ding = message.has("ding")
                ? GSON.fromJson(message.get("ding"), new TypeToken<List<Object>>() { }.getType()) : new ArrayList<>();
        Map<String, Object> stored = store.add(ChatArea.MESSAGES, Reply.map(
                "from_uid", me, "to_uid", "", "room_id", roomId, "content", field(message, "content"),
                "mestype", field(message, "mestype"), "type", "resay", "status", "0", "time", now(),
                "filetime", field(message, "filetime"), "is_read", "0", "ding", ding));
        reply(conn, Reply.map("type", "send", "mesid", field(message, "time"), "id", Store.text(stored.get("id")), "usid", roomId));
        Map<String, Object> out = ChatArea.view(store, stored);
        out.put("usid", roomId);
        out.put("mesid", Store.text(stored.get("id")));
        out.put("id", Store.text(stored.get("id")));
        for (String member : ChatArea.members(store, roomId)) {
            if (!member.equals(me)) {
                send(member, out);
            }
        }
    }

    private void recall(WebSocket conn, Store store, String me, JsonObject message) {
        String mesid = field(message, "mesid");
        Map<String, Object> recalled = store.find(ChatArea.MESSAGES, mesid);
        if (recalled == null || !me.equals(Store.text(recalled.get("from_uid")))) {
            reply(conn, Reply.map("type", "system", "msg", "无法撤回该消息"));
            return;
        }
        String roomId = Store.text(recalled.get("room_id"));
        String content = ChatArea.name(store, me) + "撤回了一条消息";
        store.update(ChatArea.MESSAGES, mesid, Reply.map("mestype", "recall", "content", content));
        Map<String, Object> out = Reply.map("type", "recall", "mesid", mesid, "id", mesid, "content", content);
        if (roomId.isEmpty()) {
            send(me, out);
            send(Store.text(recalled.get("to_uid")), out);
        } else {
            out.put("usid", roomId);
            for (String member : ChatArea.members(store, roomId)) {
                send(member, out);
            }
        }
    }

    private void createGroup(Store store, String me, JsonObject message) {
        List<String> ids = ids(message);
        ids.remove(me);
        List<String> names = new ArrayList<>();
        names.add(ChatArea.name(store, me));
        for (String id : ids) {
            if (store.user(id) != null && names.size() < 3) {
                names.add(ChatArea.name(store, id));
            }
        }
        Map<String, Object> group = store.add(ChatArea.GROUPS, Reply.map("prefixes", String.join("、", names), "head_pic", "", "uid", me));
        String roomId = Store.text(group.get("id"));
        store.add(ChatArea.MEMBERS, Reply.map("room_id", roomId, "uid", me, "role", "1"));
        for (String id : ids) {
            if (store.user(id) != null) {
                store.add(ChatArea.MEMBERS, Reply.map("room_id", roomId, "uid", id, "role", "0"));
            }
        }
        system(store, roomId, me, ChatArea.name(store, me) + "创建了群聊");
        for (String member : ChatArea.members(store, roomId)) {
            send(member, Reply.map("type", "creategroup", "usid", roomId, "msg", "创建成功"));
        }
    }

    /** Invitations into the group: each invitee answers its own ("2"); the inviter keeps what it sent ("3"). */
    private void invite(WebSocket conn, Store store, String me, JsonObject message) {
        String roomId = field(message, "usid");
        Map<String, Object> group = store.find(ChatArea.GROUPS, roomId);
        if (group == null || !ChatArea.isMember(store, roomId, me)) {
            reply(conn, Reply.map("type", "system", "usid", roomId, "msg", "你不在该群聊中"));
            return;
        }
        List<String> names = new ArrayList<>();
        for (String id : ids(message)) {
            if (store.user(id) == null || ChatArea.isMember(store, roomId, id)) {
                continue;
            }
            names.add(ChatArea.name(store, id));
            String text = ChatArea.name(store, me) + "邀请你加入群聊" + group.get("prefixes");
            store.add(ChatArea.INVITATIONS, Reply.map("room_id", roomId, "user_id", id, "inviter", me,
                    "type", "2", "step", "1", "message", text));
            send(id, Reply.map("type", "groupinvite", "usid", roomId, "msg", text));
        }
        if (names.isEmpty()) {
            reply(conn, Reply.map("type", "system", "usid", roomId, "msg", "所选用户已在群聊中"));
            return;
        }
        store.add(ChatArea.INVITATIONS, Reply.map("room_id", roomId, "user_id", me, "inviter", me,
                "type", "3", "step", "0", "message", "您邀请了" + String.join("、", names)));
        reply(conn, Reply.map("type", "invitejoingroup", "usid", roomId, "msg", "邀请成功"));
    }

    private void answer(WebSocket conn, Store store, String me, JsonObject message, boolean agree) {
        Map<String, Object> invitation = store.find(ChatArea.INVITATIONS, field(message, "id"));
        if (invitation == null || !me.equals(Store.text(invitation.get("user_id")))
                || !"1".equals(Store.text(invitation.get("step")))) {
            reply(conn, Reply.map("type", "system", "msg", "该邀请已处理"));
            return;
        }
        String roomId = Store.text(invitation.get("room_id"));
        if (store.find(ChatArea.GROUPS, roomId) == null) {
            reply(conn, Reply.map("type", "system", "msg", "该群已被解散"));
            return;
        }
        store.update(ChatArea.INVITATIONS, Store.text(invitation.get("id")), Reply.map("step", agree ? "2" : "3"));
        if (agree && !ChatArea.isMember(store, roomId, me)) {
            store.add(ChatArea.MEMBERS, Reply.map("room_id", roomId, "uid", me, "role", "0"));
            system(store, roomId, me, ChatArea.name(store, me) + "加入群聊");
        }
        reply(conn, Reply.map("type", agree ? "agreegroupchat" : "rejectgroupchat", "usid", roomId,
                "msg", agree ? "已加入群聊" : "已拒绝邀请"));
    }

    private void kickOut(WebSocket conn, Store store, String me, JsonObject message) {
        String roomId = field(message, "usid");
        Map<String, Object> group = store.find(ChatArea.GROUPS, roomId);
        if (group == null || !me.equals(Store.text(group.get("uid")))) {
            reply(conn, Reply.map("type", "system", "usid", roomId, "msg", "只有群主可以移除成员"));
            return;
        }
        for (String id : ids(message)) {
            if (id.equals(me)) {
                continue;
            }
            for (Map<String, Object> member : store.where(ChatArea.MEMBERS, "room_id", roomId)) {
                if (Store.text(member.get("uid")).equals(id)) {
                    store.remove(ChatArea.MEMBERS, Store.text(member.get("id")));
                    system(store, roomId, me, ChatArea.name(store, id) + "已被移出群聊");
                    send(id, Reply.map("type", "quitchat", "usid", roomId, "msg", "你已被移出群聊"));
                }
            }
        }
        reply(conn, Reply.map("type", "kickout", "usid", roomId, "msg", "删除成功"));
    }

    /** The leader dissolves the group (all are told "ungroup"), a member leaves it ("quitchat"). */
    private void leave(WebSocket conn, Store store, String me, String roomId, boolean disband) {
        Map<String, Object> group = store.find(ChatArea.GROUPS, roomId);
        if (group == null || !ChatArea.isMember(store, roomId, me)) {
            reply(conn, Reply.map("type", "system", "usid", roomId, "msg", "你不在该群聊中"));
            return;
        }
        if (disband && !me.equals(Store.text(group.get("uid")))) {
            reply(conn, Reply.map("type", "system", "usid", roomId, "msg", "只有群主可以解散群聊"));
            return;
        }
        if (disband) {
            for (String member : ChatArea.members(store, roomId)) {
                send(member, Reply.map("type", "ungroup", "usid", roomId, "msg", "该群已被解散"));
            }
            for (Map<String, Object> member : store.where(ChatArea.MEMBERS, "room_id", roomId)) {
                store.remove(ChatArea.MEMBERS, Store.text(member.get("id")));
            }
            store.remove(ChatArea.GROUPS, roomId);
            return;
        }
        for (Map<String, Object> member : store.where(ChatArea.MEMBERS, "room_id", roomId)) {
            if (Store.text(member.get("uid")).equals(me)) {
                store.remove(ChatArea.MEMBERS, Store.text(member.get("id")));
            }
        }
        system(store, roomId, me, ChatArea.name(store, me) + "退出群聊");
        reply(conn, Reply.map("type", "quitchat", "usid", roomId, "msg", "已退出群聊"));
    }

    /** A notice in the group, stored and told to its members. */
    private void system(Store store, String roomId, String from, String text) {
        Map<String, Object> stored = store.add(ChatArea.MESSAGES, Reply.map(
                "from_uid", from, "to_uid", "", "room_id", roomId, "content", text, "mestype", "system",
                "type", "system", "status", "0", "time", now(), "filetime", "", "is_read", "0"));
        for (String member : ChatArea.members(store, roomId)) {
            send(member, Reply.map("type", "system", "usid", roomId, "id", Store.text(stored.get("id")),
                    "from_client_id", ChatArea.number(from), "content", text, "msg", text));
        }
    }

    private void deliver(Store store, String userId, Map<String, Object> stored) {
        Map<String, Object> out = ChatArea.view(store, stored);
        out.put("id", Store.text(stored.get("id")));
        send(userId, out);
    }

    private void send(String userId, Map<String, Object> message) {
        String json = GSON.toJson(message);
        for (WebSocket conn : getConnections()) {
            if (userId.equals(conn.getAttachment()) && conn.isOpen()) {
                conn.send(json);
            }
        }
    }

    private static void reply(WebSocket conn, Map<String, Object> message) {
        if (conn.isOpen()) {
            conn.send(GSON.toJson(message));
        }
    }

    private static List<String> ids(JsonObject message) {
        List<String> ids = new ArrayList<>();
        if (message.has("ids") && message.get("ids").isJsonArray()) {
            JsonArray array = message.getAsJsonArray("ids");
            for (JsonElement id : array) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    private static String field(JsonObject message, String name) {
        JsonElement value = message.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
