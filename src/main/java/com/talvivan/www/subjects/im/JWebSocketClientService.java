package com.talvivan.www.subjects.im;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.model.new_chat.ChatAtObj;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.net.URI;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the chat socket (ApiURL.ws; the setting app.chat.ws, a system property, points it
 * elsewhere) for the chat screens, which bind to it: they send through the send* methods, and
 * every message the socket delivers goes to them as a local broadcast
 * "com.xch.servicecallback.content" with the message's JSON as extra "message". While a screen
 * keeps it alive, the heartbeat connects the socket again when it has closed.
 */
public class JWebSocketClientService extends Service {

    public static final String ACTION = "com.xch.servicecallback.content";
    private static final long HEART_BEAT_RATE = 10 * 1000;

    public JWebSocketClient client;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    private final JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    private volatile boolean keepAlive;
    private volatile boolean login;

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    public Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (keepAlive && client != null && client.isClosed()) {
                reconnect();
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        String ws = System.getProperty("app.chat.ws");
        if (!TextUtils.isEmpty(ws)) {
            ApiURL.ws = ws;
        }
        initSocketClient();
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(heartBeatRunnable);
        closeConnect();
        super.onDestroy();
    }

    private void initSocketClient() {
        client = new JWebSocketClient(URI.create(ApiURL.ws)) {
            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                try {
                    if ("login".equals(new JSONObject(message).optString("type"))) {
                        login = true;
                    }
                } catch (JSONException e) {
                    LogUtil.error("JWebSocketClientService", "not JSON: " + message);
                }
                Intent intent = new Intent(ACTION);
                intent.putExtra("message", message);
                LocalBroadcastManager.getInstance(JWebSocketClientService.this).sendBroadcast(intent);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                login = false;
            }
        };
        client.connect();
    }

    private void reconnect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }).start();
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    /**
     * Whether the server accepted this client's login.
     */
    public boolean isLogin() {
        return login;
    }

    public void closeConnect() {
        login = false;
        if (client != null) {
            client.close();
        }
    }

    private void send(JSONObject message) {
        if (client != null && client.isOpen()) {
            client.send(message.toString());
        } else {
            LogUtil.error("JWebSocketClientService", "not connected, dropped " + message);
        }
    }

    private static JSONObject message(String type) throws JSONException {
        return new JSONObject().put("type", type);
    }

    /**
     * Logs this client in with the user's chat key and the app's login.
     */
    public void sendlogin(String key) throws JSONException {
        AccountInfoData user = LoginUtil.getinit().getUserInfo();
        send(message("login").put("key", key)
                .put("user_id", user == null ? "" : user.getUser_id())
                .put("token", user == null ? "" : user.getToken()));
    }

    /**
     * Says that the user has the chat with usid (a user, or a group) open: its messages are read.
     */
    public void sendonline(String key, String usid, String auth_uid) throws JSONException {
        send(message("online").put("key", key).put("usid", usid).put("auth_uid", auth_uid == null ? "" : auth_uid));
    }

    public void sendonline(String key, String usid) throws JSONException {
        send(message("online").put("key", key).put("usid", usid).put("room", true));
    }

    /**
     * Sends a message to the user usid. time is the message's local id until the server's "send"
     * answer gives it its id.
     */
    public void sendMsg(String content, String usid, String auth_uid, String key, String mestype, String time, String filetime) throws JSONException {
        send(message("say").put("key", key).put("usid", usid).put("auth_uid", auth_uid == null ? "" : auth_uid)
                .put("content", content).put("mestype", mestype).put("time", time).put("filetime", filetime));
    }

    public void sendMsg(String content, String usid, String key, String mestype, String time, String filetime) throws JSONException {
        sendMsg(content, usid, null, key, mestype, time, filetime);
    }

    /**
     * Sends a message to the group usid, with the members it mentions (@).
     */
    public void sendGroupMsg(String content, String usid, String time, String mestype, String filetime, List<ChatAtObj> ding) throws JSONException {
        JSONArray at = new JSONArray();
        if (ding != null) {
            for (ChatAtObj chatAtObj : ding) {
                at.put(new JSONObject().put("uid", chatAtObj.getUid()).put("prefixes", chatAtObj.getPrefixes())
                        .put("head_pic", chatAtObj.getHead_pic()));
            }
        }
        send(message("groupsay").put("usid", usid).put("content", content).put("mestype", mestype)
                .put("time", time).put("filetime", filetime).put("ding", at));
    }

    /**
     * Takes back the message mesid of the chat with usid.
     */
    public void sendrecall(String key, String mesid, String usid) throws JSONException {
        send(message("recall").put("key", key).put("mesid", mesid).put("usid", usid));
    }

    /**
     * Marks the chat usid (of type type: "1" a user, "2" a group) as read up to the message id
     * (-1: all).
     */
    public void sendReader(String usid, String type, int id) {
        try {
            send(message("reader").put("usid", usid).put("chat_type", type).put("id", id));
        } catch (JSONException e) {
            LogUtil.error("JWebSocketClientService", e.toString());
        }
    }

    public void sendCreateGroup(String key, List<Integer> ids) throws JSONException {
        send(message("creategroup").put("key", key).put("ids", new JSONArray(ids)));
    }

    /**
     * Adds (add true) or removes the users ids to or from the group groupId.
     */
    public void sendAddOrDelMember(String key, String groupId, List<Integer> ids, boolean add) {
        try {
            send(message(add ? "invitejoingroup" : "kickout").put("key", key).put("usid", groupId).put("ids", new JSONArray(ids)));
        } catch (JSONException e) {
            LogUtil.error("JWebSocketClientService", e.toString());
        }
    }

    /**
     * Answers the group invitation id (to the group roomId): join (agree true) or not.
     */
    public void sendAgreeAddGroup(String key, String id, String roomId, boolean agree) throws JSONException {
        send(message(agree ? "agreegroupchat" : "rejectgroupchat").put("key", key).put("id", id).put("usid", roomId));
    }

    /**
     * The group's leader dissolves the group, a member leaves it.
     */
    public void sendDisbandGroupAddExitGroup(String usid, boolean isGroupLeader) {
        try {
            send(message(isGroupLeader ? "disbandgroup" : "exitgroup").put("usid", usid));
        } catch (JSONException e) {
            LogUtil.error("JWebSocketClientService", e.toString());
        }
    }
}
