/*
 * Shows the group-chat invitations for one chat key and lets the user open one, accept or reject
 * it, or clear them all. onCreate reads the key from the intent, sets up the list, the
 * clear-confirm dialog and a local broadcast receiver, then asks the presenter for page 1. The
 * view callbacks setChatInvitationData, clearMsg and onRequestFailure apply the results to the
 * adapter. Pressing agree on a row swaps the list panel for a detail panel, whose accept and
 * reject buttons reply through the socket service taken from GroupChatListActivity. A matching
 * broadcast then reloads from page 1 and shows the list again.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatMessageData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.im.JWebSocketClientService;
import com.talvivan.www.subjects.model.new_chat.ChatInvitationData;
import com.talvivan.www.subjects.presenter.new_chat.ChatInvitationPresenter;
import com.talvivan.www.subjects.ui.adapter.new_chat.ChatInvitationAdapter;
import com.talvivan.www.subjects.ui.view.new_chat.IChatInvitationView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Title: 邀请消息
 */
public class ChatInvitationActivity extends ABaseActivity<IChatInvitationView, ChatInvitationPresenter>
        implements IChatInvitationView, OnLoadmoreListener {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.layout_invitation_list)
    View layoutInvitationList;
    @BindView(R.id.layout_invited)
    View layoutInvited;
    @BindView(R.id.activity_chat_invitation_smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.invited_img_head)
    RoundedImageView invitedImgHead;
    @BindView(R.id.invited_tv_name)
    TextView invitedTvName;
    @BindView(R.id.invited_tv_time)
    TextView invitedTvTime;
    @BindView(R.id.invited_tv_msg)
    TextView invitedTvMsg;
    /**
     * Confirmation dialog for clearing, built once by initPopu; its confirm button asks the
     * presenter to clear every invitation for key.
     */
    private Layer anyLayerDialog;

    private List<ChatInvitationData.ListBean> mList = new ArrayList<>();
    /**
     * This key goes into every presenter request, both socket replies and the
     * SeeInvitationActivity intent.
     */
    private String key = "0";
    /**
     * Next page to request; reset to 1 only by the receiver and advanced only by
     * setChatInvitationData when a page is full.
     */
    private int mPage = 1;
    private ChatInvitationAdapter chatInvitationAdapter;
    /**
     * The row shown in the detail panel; while null, the accept and reject buttons do nothing.
     */
    private ChatInvitationData.ListBean invitedBean;

    private ChatMessageReceiver chatMessageReceiver;//接收消息返回
    /**
     * Taken from GroupChatListActivity in onCreate rather than created here.
     */
    private JWebSocketClientService clientSerice;   //消息服务

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_invitation);
        ButterKnife.bind(this);
        ViewTools.setViewValue(tbTvBarTitle, "邀请消息");
        if (getIntent() != null) {
            key = getIntent().getStringExtra("intent_chat_key");
        }
        // The recycler, adapter and dialog are set up before the first request, so its result has
        // an adapter and refresh layout to fill.
        initRecycler();
        initAdapter();
        initPopu();
        doRegisterReceiver();
        clientSerice = GroupChatListActivity.getClientSerice();
        // mPage is 1 here, so the result replaces the adapter's data.
        getPresenter().getInvitatiList(key, mPage);
    }

    private void initPopu() {
        // The null check keeps a second call from building another dialog.
        if (anyLayerDialog == null) {
            View view_dialog = View.inflate(this, R.layout.anylayer_dialog_disband_exit, null);
            // The close and cancel IDs only dismiss, while the do button first asks the presenter
            // to clear and then dismisses.
            anyLayerDialog = AnyLayer.dialog(this)
                    .contentView(view_dialog)
                    .backgroundDimDefault()
                    .onClickToDismiss(
                            new int[]{R.id.layout_tips_close,
                                    R.id.tv_btn_cancle}
                    ).onClick(new Layer.OnClickListener() {
                        @Override
                        public void onClick(Layer layer, View view) {
                            getPresenter().clearInvitatiMsg(key);
                            anyLayerDialog.dismiss();
                        }
                    }, R.id.tv_btn_do)
                    .onShowListener(new Layer.OnShowListener() {
                        @Override
                        public void onShowing(Layer layer) {
                        }

                        @Override
                        public void onShown(Layer layer) {

                        }
                    });
            // The message is set on the inflated content view, which the dialog shows.
            TextView tv_content = view_dialog.findViewById(R.id.tv_content);
            ViewTools.setViewValue(tv_content, "您确定要清空吗？");
        }
    }

    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        // Listens on a local action only; the receiver is removed again in onDestroy.
        IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
        LocalBroadcastManager.getInstance(this).registerReceiver(chatMessageReceiver, filter);
    }

    /**
     * Reacts only to accept or reject results for group chats, reloading the list and leaving the
     * detail panel.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            GetChatMessageData chatMessageData = GsonUtil.jsonToBean(message, GetChatMessageData.class);
            if (chatMessageData != null) {
                // A message whose type is empty is ignored even when act_type matches; for
                // example, type "" with act_type "agreegroupchat" changes nothing.
                if (!TextUtils.isEmpty(chatMessageData.getType())) {
                    if (TextUtils.equals(chatMessageData.getType(), "rejectgroupchat")
                            || TextUtils.equals(chatMessageData.getType(), "agreegroupchat")
                            || TextUtils.equals(chatMessageData.getAct_type(), "rejectgroupchat")
                            || TextUtils.equals(chatMessageData.getAct_type(), "agreegroupchat")
                    ) {
                        ToastUtil.myToast(chatMessageData.getMsg());
                        // Paging restarts so the reload replaces the list, and load-more is turned
                        // back on because an earlier short page may have turned it off.
                        mPage = 1;
                        chatInvitationAdapter.setEnableLoadMore(true);
                        mSmartRefreshLayout.setEnableLoadmore(true);
                        getPresenter().getInvitatiList(key, mPage);
                        ViewTools.setGone(layoutInvited, true);
                        ViewTools.setGone(layoutInvitationList, false);
                    }
                }
            }
        }
    }

    private void initRecycler() {
        // Pull-to-refresh is off, so only loading more at the bottom reaches onLoadmore.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadmoreListener(this);
        MyLayoutManager layoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initAdapter() {
        chatInvitationAdapter = new ChatInvitationAdapter();
        recyclerView.setAdapter(chatInvitationAdapter);
        // goLook opens SeeInvitationActivity with the key, room ID and prefixes; goAgree only
        // fills the detail panel, and the reply is sent later from its buttons.
        chatInvitationAdapter.setOnClickItemViewListener(new ChatInvitationAdapter.OnClickItemViewListener() {
            @Override
            public void goLook(ChatInvitationData.ListBean listBean) {
                Intent intent = new Intent(ChatInvitationActivity.this, SeeInvitationActivity.class);
                intent.putExtra("intent_chat_key", key);
                intent.putExtra("CHAT_ORIGINAL_ROOM_ID", listBean.getRoom_id());
                intent.putExtra("CHAT_ORIGINAL_ROOM_NAME", listBean.getPrefixes());
                startActivity(intent);
            }

            @Override
            public void goAgree(ChatInvitationData.ListBean listBean) {
                setInvitedViewValue(listBean);
            }
        });
        // A second load-more trigger besides SmartRefreshLayout's; both request the current mPage.
        chatInvitationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().moreInvitatiList(key, mPage);
            }
        }, recyclerView);
    }

    private void setInvitedViewValue(ChatInvitationData.ListBean listBean) {
        // A null row leaves invitedBean and both panels as they were.
        if (listBean == null) {
            return;
        }
        this.invitedBean = listBean;
        GlideUtil.loadImageSize(listBean.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.icon_chat_group, invitedImgHead);
        ViewTools.setViewValue(invitedTvName, listBean.getPrefixes());
        ViewTools.setViewValue(invitedTvTime, listBean.getAdd_time());
        ViewTools.setViewValue(invitedTvMsg, listBean.getMessage());
        // The list panel is hidden and the detail panel shown; back and the toolbar button reverse
        // this.
        layoutInvitationList.setVisibility(View.GONE);
        layoutInvited.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_clear, R.id.invited_tv_agree, R.id.invited_tv_no_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                // The toolbar button finishes only from the list; from the detail panel it hands
                // both panels to ViewTools.setGone instead.
                if (layoutInvited.getVisibility() == View.GONE) {
                    finish();
                } else {
                    ViewTools.setGone(layoutInvited, true);
                    ViewTools.setGone(layoutInvitationList, false);
                }
                break;
            case R.id.tv_clear:
                // Showing only when not already shown avoids opening the same dialog twice.
                if (!anyLayerDialog.isShow()) {
                    anyLayerDialog.show();
                }
                break;
            case R.id.invited_tv_agree:
                if (invitedBean != null) {
                    try {
                        // The agree button passes true and the reject button false; the screen
                        // changes only when the matching broadcast arrives.
                        clientSerice.sendAgreeAddGroup(key,
                                String.valueOf(invitedBean.getId()),
                                invitedBean.getRoom_id(),
                                true);
                    } catch (JSONException e) {
                        // A JSONException is only printed, so no reply goes out and the detail
                        // panel stays open.
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.invited_tv_no_agree:
                if (invitedBean != null) {
                    try {
                        clientSerice.sendAgreeAddGroup(key,
                                String.valueOf(invitedBean.getId()),
                                invitedBean.getRoom_id(),
                                false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected ChatInvitationPresenter createPresenter() {
        return new ChatInvitationPresenter();
    }

    @Override
    public void onRequestSuccess(String msg) {

    }

    @Override
    public void onRequestFailure(String msg) {
        if (chatInvitationAdapter != null) {
            // Marks the adapter's load-more as failed; mPage is unchanged, so a retry asks for the
            // same page.
            chatInvitationAdapter.loadMoreFail();
        }
        // Also ends SmartRefreshLayout's load-more state, which either trigger may have started.
        mSmartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setChatInvitationData(ChatInvitationData chatInvitationData) {
        // Page 1 replaces the list, even when empty, and a later non-empty page appends.
        // Fewer than 10 items marks the last page: loading more is turned off in both the
        // adapter and SmartRefreshLayout, and mPage stays. For example, 10 items on page 1 moves
        // mPage to 2, and then 4 items on page 2 stops paging at 2.
        List<ChatInvitationData.ListBean> list = chatInvitationData.getList();
        if (chatInvitationAdapter != null) {
            if (mPage == 1) {
                chatInvitationAdapter.setNewData(list);
            } else if (list.size() > 0) {
                chatInvitationAdapter.addData(list);
            }
            mSmartRefreshLayout.finishLoadmore();
            if (list.size() < 10) {
                chatInvitationAdapter.setEnableLoadMore(false);
                mSmartRefreshLayout.setEnableLoadmore(false);
            } else {
                mPage++;
                chatInvitationAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void clearMsg(int count) {
        // A count of zero means success here; any other count leaves the list as it was.
        if (count == 0) {
            ToastUtil.myToast("清除成功");
            // Only the adapter is emptied; mPage keeps its value.
            chatInvitationAdapter.setNewData(new ArrayList<>());
        } else {
            ToastUtil.myToast("清除失败");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and other keys go to the default handling. Back follows
        // the same panel rule as the toolbar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutInvited.getVisibility() == View.GONE) {
                finish();
            } else {
                ViewTools.setGone(layoutInvited, true);
                ViewTools.setGone(layoutInvitationList, false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in doRegisterReceiver, so broadcasts stop once the activity is
        // gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatMessageReceiver);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Requests the page after the last full one, e.g. 2 after a full first page of 10.
        getPresenter().moreInvitatiList(key, mPage);
    }
}
