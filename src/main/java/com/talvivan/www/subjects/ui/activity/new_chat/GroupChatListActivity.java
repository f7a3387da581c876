/*
 * Drives the chat list. The presenter loads the list and the unread counts and calls back through
 * IChatListView, while this screen turns taps and swipe menus into presenter calls or new screens.
 * On create it starts and binds the chat socket service and listens for its local broadcasts. The
 * bound service is kept in a static field that other screens read, and a background thread logs in
 * once the socket opens. The list reloads on every resume, on pull-to-refresh and on each relevant
 * broadcast. onDestroy removes the receiver, turns off keep-alive, unbinds and clears the static
 * field.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetMessageNoticCountInfoData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatMessageData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.im.JWebSocketClientService;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.model.new_chat.UnreadInfo;
import com.talvivan.www.subjects.presenter.new_chat.GroupChatListPresenter;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatActivity;
import com.talvivan.www.subjects.ui.adapter.new_chat.ChatListAdapter2;
import com.talvivan.www.subjects.ui.view.new_chat.IChatListView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.base.app.view.SlideRecyclerView;
import org.java_websocket.enums.ReadyState;
import org.json.JSONException;

/**
 * 聊天室 (单聊和群聊): the user's chats, opened from the chat key (extra "chatKey"). It keeps the chat
 * socket for the chat screens it opens (getClientSerice) and logs it in; new messages reload the
 * list. From here the user creates a group, reads the group invitations and the system messages.
 */
public class GroupChatListActivity extends ABaseActivity<IChatListView, GroupChatListPresenter> implements IChatListView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Rows open a swipe menu; closeMenu runs before a menu choice is acted on.
     */
    @BindView(R.id.activity_chat_list_slide_recycler)
    SlideRecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_system_unread_num)
    TextView tvSystemUnreadNum;
    @BindView(R.id.chatlist_layout_create_group)
    View chatlistLayoutCreateGroup;
    @BindView(R.id.chatlist_layout_inviation)
    View chatlistLayoutInviation;
    @BindView(R.id.tv_invitation_unread_num)
    TextView invitationUnreadNum;

    /**
     * Static so other screens can reach it through getClientSerice. It is set when the binding
     * connects and nulled on disconnect and in onDestroy.
     */
    private static JWebSocketClientService clientService;
    /**
     * The chat key from the "chatKey" extra, or null if absent. It is used for login and handed to
     * every screen opened from here.
     */
    private String key;
    private ChatListAdapter2 mAdapter;
    private ChatMessageReceiver chatMessageReceiver;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is the service's own JWebSocketClientBinder, which hands back the running
            // service instance.
            clientService = ((JWebSocketClientService.JWebSocketClientBinder) service).getService();
            // Kept on while this screen lives and switched off in onDestroy.
            clientService.setKeepAlive(true);
            // No login thread is started when the service already reports a login.
            if (!clientService.isLogin()) {
                // Runs off the main thread because it sleeps between checks.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Logs in as soon as the socket is open, trying for about a minute.
                        for (int i = 60; i > 0; i--) {
                            // Read into a local on each pass, since onServiceDisconnected or
                            // onDestroy may null the static field meanwhile.
                            JWebSocketClientService service = clientService;
                            // Ready only when the service, its client and an OPEN socket state are
                            // all present.
                            if (service != null && service.client != null && service.client.getReadyState().equals(ReadyState.OPEN)) {
                                try {
                                    // If building the login JSON fails, the error is logged and
                                    // the thread still ends; there is no second try.
                                    service.sendlogin(key);
                                } catch (JSONException e) {
                                    LogUtil.error("GroupChatListActivity", e.toString());
                                }
                                return;
                            }
                            try {
                                // Each pass waits 1000 ms, so 60 passes without an open socket end
                                // the thread with no login.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                // An interrupt stops the wait at once.
                                return;
                            }
                        }
                    }
                }).start();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // From here on getClientSerice returns null until a new connection.
            clientService = null;
        }
    };

    /**
     * The chat socket the chat screens send through; null until this screen has bound it.
     */
    public static JWebSocketClientService getClientSerice() {
        return clientService;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_list);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("聊天室");
        // Set before bindService below, so the login thread started on connection already has it.
        key = getIntent().getStringExtra("chatKey");
        recyclerView.setLayoutManager(new MyLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new ChatListAdapter2(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openChat(mAdapter.getItem(position));
            }
        });
        mAdapter.setOnItemRightMenuListener(new ChatListAdapter2.OnItemRightMenuListener() {
            @Override
            public void onAlwaysTop(GetChatInfoData data) {
                recyclerView.closeMenu();
                // The id goes over as a string together with the chat type; delete below follows
                // the same pattern.
                getPresenter().setTop(String.valueOf(data.getId()), data.getType());
            }

            @Override
            public void onItemDelete(GetChatInfoData data) {
                recyclerView.closeMenu();
                getPresenter().delete(String.valueOf(data.getId()), data.getType());
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both onRequestSuccess and onRequestFailure stop the spinner.
                getPresenter().getChatList();
            }
        });
        Intent intent = new Intent(this, JWebSocketClientService.class);
        // Started as well as bound, so the service keeps running after unbindService in onDestroy
        // until it is stopped.
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        chatMessageReceiver = new ChatMessageReceiver();
        // Registered with the local broadcast manager for the service's ACTION; unregistering it
        // is the first step of onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(chatMessageReceiver, new IntentFilter(JWebSocketClientService.ACTION));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so returning from a chat shows fresh rows and counts.
        getPresenter().getChatList();
        getPresenter().GetMessageNoticCount();
    }

    private void openChat(GetChatInfoData data) {
        Intent intent;
        // Type "1" opens the one-to-one chat; any other type, including null, opens the group
        // chat.
        if (TextUtils.equals(data.getType(), "1")) {
            intent = new Intent(this, ChatActivity.class);
        } else {
            intent = new Intent(this, GroupChatActivity.class);
        }
        // The chat goes over as the key, the id as a string, the title and the type.
        intent.putExtra("key", key);
        intent.putExtra("usid", String.valueOf(data.getId()));
        intent.putExtra("chat_title", data.getPrefixes());
        intent.putExtra("CHAT_TYPE", data.getType());
        startActivity(intent);
    }

    public void onViewClicked(View view) {
        // Tells the tapped view apart by id; an id not listed does nothing.
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.chatlist_layout_create_group:
                // The users of the single chats are the ones a group can be made with.
                List<GetChatInfoData> singles = new ArrayList<>();
                for (GetChatInfoData data : mAdapter.getData()) {
                    if (TextUtils.equals(data.getType(), "1")) {
                        singles.add(data);
                    }
                }
                Intent create = new Intent(this, CreateGroupChatActivity.class);
                create.putExtra("intent_chat_key", key);
                create.putExtra("intent_chat_index", 1);
                // The cast is needed because the list is declared as List; the ArrayList behind it
                // is serializable.
                create.putExtra("CHAT_ORIGINAL_DATA", (Serializable) singles);
                startActivity(create);
                break;
            case R.id.chatlist_layout_inviation:
                Intent invitation = new Intent(this, ChatInvitationActivity.class);
                invitation.putExtra("intent_chat_key", key);
                startActivity(invitation);
                break;
            case R.id.chatlist_layout_system_msg:
                ActivityUtils.startSystemMessagesNewActivity(this);
                break;
        }
    }

    @Override
    public String getClientkey() {
        return key;
    }

    @Override
    public void onRequestSuccess(List<GetChatInfoData> data) {
        // Ends the pull-to-refresh spinner whether or not it was showing.
        swipeRefreshLayout.setRefreshing(false);
        // A null result clears the list instead of leaving old rows.
        mAdapter.setNewData(data == null ? new ArrayList<GetChatInfoData>() : data);
    }

    @Override
    public void onRequestFailure(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // A failure without a message ends silently.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void getChatListNum(GetMessageNoticCountInfoData data) {
        // The badge is hidden when there is no data or the count is empty or "0"; e.g. "3" shows
        // it with 3.
        boolean none = data == null || TextUtils.isEmpty(data.getCount()) || "0".equals(data.getCount());
        ViewTools.setGone(tvSystemUnreadNum, none);
        if (!none) {
            ViewTools.setViewValue(tvSystemUnreadNum, data.getCount());
        }
    }

    @Override
    public void unReadInfo(UnreadInfo unread) {
        // A null result counts as 0. The text is set even when the badge is hidden, so 0 gives a
        // hidden "0".
        int count = unread == null ? 0 : unread.getUnreadcount();
        ViewTools.setGone(invitationUnreadNum, count == 0);
        ViewTools.setViewValue(invitationUnreadNum, String.valueOf(count));
    }

    @Override
    protected GroupChatListPresenter createPresenter() {
        return new GroupChatListPresenter();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no broadcast asks the presenter for a reload while the screen
        // closes.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatMessageReceiver);
        if (clientService != null) {
            // Keep-alive is switched off while the reference is still valid, before unbinding.
            clientService.setKeepAlive(false);
        }
        unbindService(serviceConnection);
        // Cleared here too, because onServiceDisconnected is not called on a normal unbind.
        clientService = null;
        super.onDestroy();
    }

    /**
     * A message, a new group or an answered invitation changes the list.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "message" extra is JSON; a parse that yields null is ignored below.
            GetChatMessageData message = GsonUtil.jsonToBean(intent.getStringExtra("message"), GetChatMessageData.class);
            // Messages typed "login", "send" or "isread" are skipped; any other type reloads the
            // list.
            if (message != null && !TextUtils.equals(message.getType(), "login") && !TextUtils.equals(message.getType(), "send")
                    && !TextUtils.equals(message.getType(), "isread")) {
                getPresenter().getChatList();
            }
        }
    }
}
