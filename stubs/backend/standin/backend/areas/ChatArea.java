// Stand-in backend (tests and the start command only): the chat. Its HTTP side: the chat host's
// paths (chat.service.example: chat/Chatbse/*, jcl/* group chats, api/chat/demandOrresume; path
// names compared without case and with "//" read as "/") and the chat services of the app's bases
// (Chat.ChatList1, Chat.GetChatUserInfo, Center.GetUserType). Its live side is ChatSocket. Both
// keep the messages in the store's "ChatMessage" records (from_uid and to_uid, or room_id for a
// group; visible_to when only one of the two may see it), so that the history, the chat lists and
// the unread counts come from there. A user's chat key (the field key) is Base64 of
// {"uid":"<user id>"}, as the app's conversation list builds it (see key(userId)).
package standin.backend.areas;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.Area;
import standin.backend.Conventions;
import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Routes;
import standin.backend.Service;
import standin.backend.Store;

public final class ChatArea implements Area {

    static final String MESSAGES = "ChatMessage";
    static final String GROUPS = "ChatGroup";
    static final String MEMBERS = "ChatGroupMember";
    static final String INVITATIONS = "ChatInvitation";
    static final String BLACK = "ChatBlack";
    static final String CLEARED = "ChatCleared";
    static final String TOP = "ChatTop";
    static final String PHRASES = "ChatPhrase";

    private static final String HOST = "chat.service.example/";

    private final Map<String, Service> chatPaths = new LinkedHashMap<>();

    @Override
    public void register(Routes routes) {
        routes.service("Chat.ChatList1", (request, store) -> Reply.ok(conversations(store, request.requireUser(), false)));
        routes.service("Chat.GetChatUserInfo", ChatArea::chatUserInfo);
        routes.service("Center.GetUserType", ChatArea::userType);

        chatPaths.put("chat/chatbse/getlastmeslog", ChatArea::history);
        chatPaths.put("chat/chatbse/addremoveblackuser", ChatArea::block);
        chatPaths.put("chat/chatbse/delusermenu", ChatArea::clearConversation);
        chatPaths.put("chat/chatbse/getauthuserlist", (request, store) ->
                Reply.json(200, Reply.map("code", 0, "msg", "", "data",
                        Reply.map("code", 0, "msg", "", "info", conversations(store, caller(request, store), true)))));
        chatPaths.put("chat/chatbse/getchatlist", ChatArea::chatList);
        chatPaths.put("chat/chatbse/settop", ChatArea::setTop);
        chatPaths.put("chat/chatbse/getmycommonlangue", (request, store) ->
                Reply.ok(Reply.map("list", numbered(store.where(PHRASES, "user_id", caller(request, store))))));
        chatPaths.put("chat/chatbse/addcommonlanguerecord", ChatArea::addPhrase);
        chatPaths.put("chat/chatbse/updacommonlanguagerecord", ChatArea::editPhrase);
        chatPaths.put("chat/chatbse/delcommonlanguagerecord", ChatArea::deletePhrase);
        chatPaths.put("api/chat/demandorresume", (request, store) -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> resume : store.where("Resume", "user_id", caller(request, store))) {
                cards.add(card(resume));
            }
            return Reply.ok(Reply.map("list", cards));
        });
        chatPaths.put("jcl/groupchat/getgroupmember", ChatArea::groupMembers);
        chatPaths.put("jcl/groupchat/getinviteuser", ChatArea::inviteUsers);
        chatPaths.put("jcl/groupchat/chwechatgrouppicture", (request, store) ->
                changeGroup(request, store, "head_pic", request.field("head_pic")));
        chatPaths.put("jcl/groupchat/chwechatgroupnickname", (request, store) ->
                changeGroup(request, store, "prefixes", request.field("prefixes")));
        chatPaths.put("jcl/groupchatinvitemessage/meslist", ChatArea::invitations);
        chatPaths.put("jcl/groupchatinvitemessage/clearmessage", (request, store) -> {
            for (Map<String, Object> invitation : store.where(INVITATIONS, "user_id", caller(request, store))) {
                store.remove(INVITATIONS, Store.text(invitation.get("id")));
            }
            return Reply.ok("清除成功", null);
        });
        chatPaths.put("jcl/groupchatinvite/peolist", ChatArea::invitees);
        routes.path(HOST, (request, store) -> {
            String path = request.path.replaceAll("/+", "/").replaceFirst("^/", "").toLowerCase();
            Service service = chatPaths.get(path);
            return service == null
                    ? Reply.json(404, Reply.map("ret", 404, "msg", "非法请求：" + request.where() + "不存在"))
                    : service.handle(request, store);
        });
    }

    // ---- who is asking ----

    /** The chat key of a user: Base64 of {"uid":"<id>"}. */
    public static String key(String userId) {
        return Base64.getEncoder().encodeToString(("{\"uid\":\"" + userId + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    /** The caller's chat key, "" for a guest: what a reply's "key" carries for the screens that open a chat. */
    public static String viewerKey(Request request) {
        return request.user() == null ? "" : key(request.requireUser());
    }

    /** The user id a chat key stands for, or null. */
    static String keyUser(String key) {
        try {
            byte[] json = Base64.getMimeDecoder().decode(key.trim());
            JsonObject object = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
            return object.get("uid").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The user of the request's chat key; refuses a missing or unknown key. */
    private static String caller(Request request, Store store) {
        String userId = keyUser(request.field("key"));
        if (userId == null || store.user(userId) == null) {
            throw new Reply.Refused(Reply.refuse("请先登录"));
        }
        return userId;
    }

    // ---- users ----

    static String name(Store store, String userId) {
        Map<String, Object> user = store.user(userId);
        if (user == null) {
            return "";
        }
        String nickname = Store.text(user.get("nickname"));
        return nickname.isEmpty() ? Store.text(user.get("mobile")) : nickname;
    }

    static String headPic(Store store, String userId) {
        Map<String, Object> user = store.user(userId);
        return user == null ? "" : Store.text(user.get("head_pic"));
    }

    private static Reply chatUserInfo(Request request, Store store) {
        String me = request.requireUser();
        String other = request.field("to_user_id");
        if (store.user(other) == null) {
            return Reply.refuse("用户不存在");
        }
        return Reply.ok(Reply.map("user_info", userInfo(store, me), "to_user_info", userInfo(store, other)));
    }

    private static Map<String, Object> userInfo(Store store, String userId) {
        return Reply.map("user_id", userId, "name", name(store, userId), "head_pic", headPic(store, userId));
    }

    /** type "1" for a company account (its record's type), else the user's resume (rid). */
    private static Reply userType(Request request, Store store) {
        Map<String, Object> user = store.user(request.field("user_id"));
        if (user == null) {
            return Reply.refuse("用户不存在");
        }
        List<Map<String, Object>> resumes = store.where("Resume", "user_id", request.field("user_id"));
        String type = Store.text(user.get("type"));
        return Reply.ok(Reply.map("type", type.isEmpty() ? "0" : type,
                "rid", resumes.isEmpty() ? "" : Store.text(resumes.get(0).get("id"))));
    }

    // ---- messages ----

    /** The messages between two users that the viewer may see, oldest first. */
    static List<Map<String, Object>> between(Store store, String viewer, String other) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> message : store.list(MESSAGES)) {
            String from = Store.text(message.get("from_uid"));
            String to = Store.text(message.get("to_uid"));
            String visibleTo = Store.text(message.get("visible_to"));
            if ((from.equals(viewer) && to.equals(other) || from.equals(other) && to.equals(viewer))
                    && (visibleTo.isEmpty() || visibleTo.equals(viewer))) {
                found.add(message);
            }
        }
        return found;
    }

    static List<Map<String, Object>> inRoom(Store store, String roomId) {
        return store.where(MESSAGES, "room_id", roomId);
    }

    static boolean isMember(Store store, String roomId, String userId) {
        for (Map<String, Object> member : store.where(MEMBERS, "room_id", roomId)) {
            if (Store.text(member.get("uid")).equals(userId)) {
                return true;
            }
        }
        return false;
    }

    static List<String> members(Store store, String roomId) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> member : store.where(MEMBERS, "room_id", roomId)) {
            ids.add(Store.text(member.get("uid")));
        }
        return ids;
    }

    static boolean blocked(Store store, String userId, String other) {
        for (Map<String, Object> black : store.where(BLACK, "user_id", userId)) {
            if (Store.text(black.get("touid")).equals(other)) {
                return true;
            }
        }
        return false;
    }

    /** A message as the app reads it (history and socket). */
    static Map<String, Object> view(Store store, Map<String, Object> message) {
        String from = Store.text(message.get("from_uid"));
        Map<String, Object> view = Reply.map(
                "id", number(message.get("id")),
                "from_client_id", number(from),
                "uid", from,
                "prefixes", name(store, from),
                "head_pic", headPic(store, from),
                "content", message.get("content"),
                "mestype", message.get("mestype"),
                "type", message.get("type"),
                "status", message.get("status"),
                "time", message.get("time"),
                "filetime", message.get("filetime"),
                "is_read", message.get("is_read"));
        if (message.get("ding") != null) {
            view.put("ding", message.get("ding"));
        }
        return view;
    }

    private static String preview(Map<String, Object> message) {
        switch (Store.text(message.get("mestype"))) {
            case "img":
                return "[图片]";
            case "voice":
                return "[语音]";
            case "file":
                return "[文件]";
            case "jl":
                return "[简历]";
            case "recall":
                return "消息已撤回";
            default:
                return Store.text(message.get("content"));
        }
    }

    private static long clearedUpTo(Store store, String userId, String usid, String chatType) {
        long upTo = 0;
        for (Map<String, Object> cleared : store.where(CLEARED, "user_id", userId)) {
            if (Store.text(cleared.get("usid")).equals(usid) && Store.text(cleared.get("chat_type")).equals(chatType)) {
                upTo = Math.max(upTo, number(cleared.get("last_id")));
            }
        }
        return upTo;
    }

    /** The user's one-to-one conversations, newest first (conversationBean: ConversationBean's fields). */
    private static List<Map<String, Object>> conversations(Store store, String me, boolean conversationBean) {
        Map<String, Map<String, Object>> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (Map<String, Object> message : store.list(MESSAGES)) {
            String from = Store.text(message.get("from_uid"));
            String to = Store.text(message.get("to_uid"));
            String visibleTo = Store.text(message.get("visible_to"));
            if (to.isEmpty() || !from.equals(me) && !to.equals(me) || !visibleTo.isEmpty() && !visibleTo.equals(me)) {
                continue;
            }
            String other = from.equals(me) ? to : from;
            if (number(message.get("id")) <= clearedUpTo(store, me, other, "1")) {
                continue;
            }
            last.put(other, message);
            if (to.equals(me) && !"1".equals(Store.text(message.get("is_read")))) {
                unread.merge(other, 1, Integer::sum);
            } else {
                unread.putIfAbsent(other, 0);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : last.entrySet()) {
            String other = entry.getKey();
            rows.add(Reply.map(
                    "id", other,
                    "key", key(me),
                    "touid", other,
                    "prefixes", name(store, other),
                    conversationBean ? "work_head_pic" : "head_pic", headPic(store, other),
                    "content", preview(entry.getValue()),
                    "time", entry.getValue().get("time"),
                    "msg_id", number(entry.getValue().get("id")),
                    "is_noread", String.valueOf(unread.get(other))));
        }
        rows.sort(Comparator.comparingLong((Map<String, Object> row) -> number(row.get("msg_id"))).reversed());
        for (Map<String, Object> row : rows) {
            row.remove("msg_id");
        }
        return rows;
    }

    /** The user's chats with users and groups (the group chat list), pinned first, then newest first. */
    private static Reply chatList(Request request, Store store) {
        String me = caller(request, store);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> conversation : conversations(store, me, false)) {
            String other = Store.text(conversation.get("touid"));
            Map<String, Object> user = store.user(other);
            rows.add(Reply.map("id", number(other), "uid", number(other), "type", "1", "key", key(me),
                    "prefixes", conversation.get("prefixes"), "head_pic", conversation.get("head_pic"),
                    "content", conversation.get("content"), "time", conversation.get("time"),
                    "is_noread", number(conversation.get("is_noread")), "is_group", false,
                    "sex", user == null ? 0 : number(user.get("sex")),
                    "set_top", pinned(store, me, other, "1") ? 1 : 0, "ding_type", 0,
                    "order", number(conversation.get("time"))));
        }
        for (Map<String, Object> membership : store.where(MEMBERS, "uid", me)) {
            String roomId = Store.text(membership.get("room_id"));
            Map<String, Object> group = store.find(GROUPS, roomId);
            if (group == null) {
                continue;
            }
            long readUpTo = number(membership.get("read_id"));
            long cleared = clearedUpTo(store, me, roomId, "2");
            Map<String, Object> lastMessage = null;
            int unread = 0;
            int ding = 0;
            for (Map<String, Object> message : inRoom(store, roomId)) {
                long id = number(message.get("id"));
                if (id <= cleared) {
                    continue;
                }
                lastMessage = message;
                if (id > readUpTo && !me.equals(Store.text(message.get("from_uid")))) {
                    unread++;
                    ding = Math.max(ding, mentions(message, me));
                }
            }
            if (lastMessage == null && cleared > 0) {
                continue;
            }
            rows.add(Reply.map("id", number(roomId), "uid", number(roomId), "type", "2", "key", key(me),
                    "prefixes", group.get("prefixes"), "head_pic", group.get("head_pic"),
                    "content", lastMessage == null ? "" : name(store, Store.text(lastMessage.get("from_uid"))) + "：" + preview(lastMessage),
                    "time", lastMessage == null ? group.get("add_time") : lastMessage.get("time"),
                    "is_noread", unread, "is_group", true, "set_top", pinned(store, me, roomId, "2") ? 1 : 0,
                    "ding_type", ding, "order", number(lastMessage == null ? group.get("add_time") : lastMessage.get("time"))));
        }
        rows.sort(Comparator.comparingLong((Map<String, Object> row) -> number(row.get("set_top")))
                .thenComparingLong(row -> number(row.get("order"))).reversed());
        for (Map<String, Object> row : rows) {
            row.remove("order");
        }
        int open = 0;
        for (Map<String, Object> invitation : store.where(INVITATIONS, "user_id", me)) {
            if ("2".equals(Store.text(invitation.get("type"))) && "1".equals(Store.text(invitation.get("step")))) {
                open++;
            }
        }
        return Reply.json(200, Reply.map("ret", 200, "msg", "", "data",
                Reply.map("code", 0, "msg", "", "info", rows, "unreadcount", open)));
    }

    /** 2 when a message mentions everyone, 1 when it mentions the user, else 0. */
    @SuppressWarnings("unchecked")
    private static int mentions(Map<String, Object> message, String userId) {
        int found = 0;
        if (message.get("ding") instanceof List) {
            for (Object at : (List<Object>) message.get("ding")) {
                String uid = at instanceof Map ? Store.text(((Map<String, Object>) at).get("uid")) : "";
                if (uid.equals("0")) {
                    found = 2;
                } else if (uid.equals(userId)) {
                    found = Math.max(found, 1);
                }
            }
        }
        return found;
    }

    private static boolean pinned(Store store, String userId, String usid, String chatType) {
        return topRecord(store, userId, usid, chatType) != null;
    }

    private static Map<String, Object> topRecord(Store store, String userId, String usid, String chatType) {
        for (Map<String, Object> top : store.where(TOP, "user_id", userId)) {
            if (Store.text(top.get("usid")).equals(usid) && Store.text(top.get("chat_type")).equals(chatType)) {
                return top;
            }
        }
        return null;
    }

    private static Reply setTop(Request request, Store store) {
        String me = caller(request, store);
        String chatType = request.field("type").isEmpty() ? "1" : request.field("type");
        Map<String, Object> top = topRecord(store, me, request.field("usid"), chatType);
        if (top != null) {
            store.remove(TOP, Store.text(top.get("id")));
            return Reply.ok("取消置顶成功", null);
        }
        store.add(TOP, Reply.map("user_id", me, "usid", request.field("usid"), "chat_type", chatType));
        return Reply.ok("置顶成功", null);
    }

    /** The chat's messages (with a user, or with a group for type "2"), oldest first; a page of 10 older than id when page is sent. */
    private static Reply history(Request request, Store store) {
        String me = caller(request, store);
        String usid = request.field("usid");
        boolean group = "2".equals(request.field("type"));
        List<Map<String, Object>> messages;
        if (group) {
            if (!isMember(store, usid, me)) {
                return Reply.refuse("你不在该群聊中");
            }
            messages = inRoom(store, usid);
        } else {
            messages = between(store, me, usid);
        }
        long cleared = clearedUpTo(store, me, usid, group ? "2" : "1");
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> message : messages) {
            if (number(message.get("id")) > cleared) {
                shown.add(message);
            }
        }
        if (!request.field("page").isEmpty()) {
            long before = number(request.field("id"));
            List<Map<String, Object>> older = new ArrayList<>();
            for (Map<String, Object> message : shown) {
                if (number(message.get("id")) < before) {
                    older.add(message);
                }
            }
            shown = older.subList(Math.max(0, older.size() - 10), older.size());
        }
        List<Map<String, Object>> info = new ArrayList<>();
        for (Map<String, Object> message : shown) {
            info.add(view(store, message));
        }
        Map<String, Object> data = Reply.map("code", 0, "msg", "", "info", info);
        if (!group) {
            Map<String, Object> mine = store.user(me);
            Map<String, Object> other = store.user(usid);
            data.put("change", Reply.map(
                    "weixin", exchange(mine, other, "wechat", "微信号"),
                    "mobile", exchange(mine, other, "mobile", "手机号"),
                    "is_black", blocked(store, me, usid)));
        }
        return Reply.json(200, Reply.map("ret", 200, "msg", "", "data", data));
    }

    /** Whether both users have the field to exchange, with why not. */
    private static Map<String, Object> exchange(Map<String, Object> mine, Map<String, Object> other, String field, String label) {
        if (mine == null || Store.text(mine.get(field)).isEmpty()) {
            return Reply.map("status", false, "msg", "您未设置" + label);
        }
        if (other == null || Store.text(other.get(field)).isEmpty()) {
            return Reply.map("status", false, "msg", "对方未设置" + label);
        }
        return Reply.map("status", true, "msg", "");
    }

    private static Reply block(Request request, Store store) {
        String me = caller(request, store);
        String other = request.field("touid");
        for (Map<String, Object> black : store.where(BLACK, "user_id", me)) {
            if (Store.text(black.get("touid")).equals(other)) {
                store.remove(BLACK, Store.text(black.get("id")));
                return Reply.ok("移除成功", null);
            }
        }
        store.add(BLACK, Reply.map("user_id", me, "touid", other));
        return Reply.ok("加入成功", null);
    }

    /** Takes the chat off the user's lists (until a newer message comes). */
    private static Reply clearConversation(Request request, Store store) {
        String me = caller(request, store);
        String other = request.field("touid");
        boolean group = "2".equals(request.field("type"));
        List<Map<String, Object>> messages = group ? inRoom(store, other) : between(store, me, other);
        long lastId = messages.isEmpty() ? 0 : number(messages.get(messages.size() - 1).get("id"));
        store.add(CLEARED, Reply.map("user_id", me, "usid", other, "chat_type", group ? "2" : "1", "last_id", lastId));
        return Reply.ok("删除成功", null);
    }

    // ---- common phrases ----

    private static Reply addPhrase(Request request, Store store) {
        String me = caller(request, store);
        if (request.field("cont").trim().isEmpty()) {
            return Reply.refuse("请输入常用语");
        }
        store.add(PHRASES, Reply.map("user_id", me, "content", request.field("cont").trim()));
        return Reply.ok("添加成功", null);
    }

    private static Reply editPhrase(Request request, Store store) {
        String id = ownPhrase(request, store);
        if (request.field("cont").trim().isEmpty()) {
            return Reply.refuse("请输入常用语");
        }
        store.update(PHRASES, id, Reply.map("content", request.field("cont").trim()));
        return Reply.ok("修改成功", null);
    }

    private static Reply deletePhrase(Request request, Store store) {
        store.remove(PHRASES, ownPhrase(request, store));
        return Reply.ok("删除成功", null);
    }

    private static String ownPhrase(Request request, Store store) {
        Map<String, Object> phrase = store.find(PHRASES, request.field("id"));
        if (phrase == null || !Store.text(phrase.get("user_id")).equals(caller(request, store))) {
            throw new Reply.Refused(Reply.refuse("常用语不存在"));
        }
        return request.field("id");
    }

    // ---- cards ----

    /** The card of a resume as the chat shows it; its key is what a "jl" message carries. */
    static Map<String, Object> card(Map<String, Object> resume) {
        return Reply.map(
                "id", Store.text(resume.get("id")),
                "key", Store.text(resume.get("id")),
                "title", first(resume, "title", "name"),
                "tow", first(resume, "tow", "position"),
                "budget", first(resume, "budget", "salary"),
                "edu", first(resume, "edu", "education"),
                "working_years", first(resume, "working_years", "work_years"),
                "bgat", first(resume, "bgat"),
                "bgap", first(resume, "bgap"));
    }

    private static String first(Map<String, Object> record, String... fields) {
        for (String field : fields) {
            if (!Store.text(record.get(field)).isEmpty()) {
                return Store.text(record.get(field));
            }
        }
        return "";
    }

    // ---- groups ----

    private static Reply groupMembers(Request request, Store store) {
        String me = caller(request, store);
        String roomId = request.field("room_id");
        Map<String, Object> group = store.find(GROUPS, roomId);
        if (group == null || !isMember(store, roomId, me)) {
            return Reply.refuse("你不在该群聊中");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> member : store.where(MEMBERS, "room_id", roomId)) {
            String uid = Store.text(member.get("uid"));
            Map<String, Object> user = store.user(uid);
            list.add(Reply.map("uid", number(uid), "prefixes", name(store, uid), "head_pic", headPic(store, uid),
                    "sex", user == null ? 0 : number(user.get("sex")), "role", number(member.get("role")),
                    "is_authent", user != null && "1".equals(Store.text(user.get("authent_status")))));
        }
        return Reply.ok(Reply.map("list", list, "group_info", Reply.map("room_id", number(roomId),
                "prefixes", group.get("prefixes"), "head_pic", group.get("head_pic"), "uid", number(group.get("uid")))));
    }

    /** The users the caller may put into a group: the ones it chats with and the group's members. */
    private static Reply inviteUsers(Request request, Store store) {
        String me = caller(request, store);
        String roomId = request.field("room_id");
        String keyword = request.field("keyword");
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> conversation : conversations(store, me, false)) {
            ids.add(Store.text(conversation.get("touid")));
        }
        for (String member : members(store, roomId)) {
            if (!ids.contains(member) && !member.equals(me)) {
                ids.add(member);
            }
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (String uid : ids) {
            if (!keyword.isEmpty() && !name(store, uid).contains(keyword)) {
                continue;
            }
            Map<String, Object> user = store.user(uid);
            users.add(Reply.map("id", number(uid), "uid", number(uid), "prefixes", name(store, uid),
                    "head_pic", headPic(store, uid), "sex", user == null ? 0 : number(user.get("sex")),
                    "is_group", isMember(store, roomId, uid),
                    "is_authent", user != null && "1".equals(Store.text(user.get("authent_status")))));
        }
        return Reply.ok(users);
    }

    private static Reply changeGroup(Request request, Store store, String field, String value) {
        String me = caller(request, store);
        String roomId = request.field("room_id");
        if (store.find(GROUPS, roomId) == null || !isMember(store, roomId, me)) {
            return Reply.refuse("你不在该群聊中");
        }
        if (value.trim().isEmpty()) {
            return Reply.refuse("prefixes".equals(field) ? "请输入群聊名称" : "请选择群头像");
        }
        store.update(GROUPS, roomId, Reply.map(field, value.trim()));
        return Reply.ok("修改成功", null);
    }

    /** The caller's invitation messages, newest first, 10 a page; their times as date texts, as the list shows them. */
    private static Reply invitations(Request request, Store store) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> invitation : store.where(INVITATIONS, "user_id", caller(request, store))) {
            list.add(invitationView(store, invitation));
        }
        Collections.reverse(list);
        int page = Math.max(1, request.intField("page", 1));
        int from = Math.min((page - 1) * 10, list.size());
        return Reply.ok(Reply.map("list", Conventions.dated(list.subList(from, Math.min(from + 10, list.size())), "add_time")));
    }

    private static Map<String, Object> invitationView(Store store, Map<String, Object> invitation) {
        Map<String, Object> group = store.find(GROUPS, Store.text(invitation.get("room_id")));
        return Reply.map("id", number(invitation.get("id")), "room_id", Store.text(invitation.get("room_id")),
                "prefixes", group == null ? "" : group.get("prefixes"),
                "head_pic", group == null ? "" : group.get("head_pic"),
                "message", invitation.get("message"), "add_time", invitation.get("add_time"),
                "type", number(invitation.get("type")), "step", number(invitation.get("step")));
    }

    /** The users invited into the group room_id by the caller, with their answer; the invitation's time as a date text. */
    private static Reply invitees(Request request, Store store) {
        String me = caller(request, store);
        String roomId = request.field("room_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> invitation : store.where(INVITATIONS, "room_id", roomId)) {
            if ("2".equals(Store.text(invitation.get("type"))) && me.equals(Store.text(invitation.get("inviter")))) {
                String uid = Store.text(invitation.get("user_id"));
                list.add(Reply.map("id", number(invitation.get("id")), "room_id", roomId,
                        "prefixes", name(store, uid), "head_pic", headPic(store, uid),
                        "add_time", invitation.get("add_time"), "type", 1, "step", number(invitation.get("step"))));
            }
        }
        return Reply.ok(Reply.map("list", Conventions.dated(list, "add_time")));
    }

    // ---- helpers ----

    static long number(Object value) {
        try {
            return Long.parseLong(Store.text(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Map<String, Object>> numbered(List<Map<String, Object>> records) {
        for (Map<String, Object> record : records) {
            record.put("id", number(record.get("id")));
        }
        return records;
    }
}
