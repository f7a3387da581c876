/*
 * Screen for picking users for a group chat in one of three modes set by the intent index: 1
 * creates a group, 2 invites members and 3 removes members. Candidates come from the intent
 * extras, from presenter search results or from a reloaded member list, and are shown in a
 * vertical list. Taps toggle entries in selMap, and updataMap pushes that map to the list adapter
 * and copies it, reversed, into the horizontal selected list and the submit label. Submit sends
 * the chosen ids through the socket service taken from GroupChatListActivity. A local broadcast
 * receiver, registered in onCreate and unregistered in onDestroy, clears the selection when the
 * service reports a result.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatMessageData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.im.JWebSocketClientService;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.presenter.new_chat.CreateGroupChatPresenter;
import com.talvivan.www.subjects.ui.adapter.new_chat.ChatSearchAdapter;
import com.talvivan.www.subjects.ui.adapter.new_chat.ChatSelectAdapter;
import com.talvivan.www.subjects.ui.view.new_chat.ICreateGroupView;
import com.talvivan.www.subjects.utils.EditTextUtils;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.base.app.utils.IMMUtils;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class CreateGroupChatActivity extends ABaseActivity<ICreateGroupView, CreateGroupChatPresenter> implements ICreateGroupView {

    /**
     * These views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * earlier.
     */
    @BindView(R.id.tb_IvReturn)
    TextView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.iv_clear)
    View ivClear;
    @BindView(R.id.btn_query)
    TextView btnQuery;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_text)
    TextView btnText;
    @BindView(R.id.btn_submit)
    LinearLayout btnSubmit;
    @BindView(R.id.recycler_select)
    RecyclerView recySelect;
    private ChatSearchAdapter adapter;
    private ChatSelectAdapter selAdapter;
    /**
     * Socket service fetched at the end of onCreate; when it is null, submit only shows the "未登录"
     * toast.
     */
    private JWebSocketClientService clientSerice;
    /**
     * List passed in the intent; in mode 3 the local name filter reads it, and groupMember
     * replaces it with a copy of the reloaded members.
     */
    private List<GetChatInfoData> chat_original_data;
    /**
     * Base text of the submit label, replaced per mode; getChoiseData appends the selection count,
     * e.g. "创建群聊(2)".
     */
    private String defSubmitText = "立即创建";
    private String key = "0";
    private String groupId = "0";
    /**
     * Mode selector: 1 create, 2 add members, 3 delete members; defaults to 1 when the extra is
     * absent.
     */
    private int chatIndex = 1;
    /**
     * Backing list of the search adapter; searchResult and groupMember refill it in place, so the
     * adapter keeps holding the same list object.
     */
    private List<GetChatInfoData> originalData = new ArrayList<>();
    private List<GetChatInfoData> selData = new ArrayList<>();
    /**
     * Selection keyed by uid string; LinkedHashMap keeps insertion order, which getChoiseData
     * reverses, and toggling the same uid twice removes it again.
     */
    private Map<String, GetChatInfoData> selMap = new LinkedHashMap<>();
    /**
     * Passed to the ChatSearchAdapter constructor, so it must be filled before initAdapter runs:
     * member uids in mode 2, the group leader id in mode 3.
     */
    private List<String> memberIdList = new ArrayList<>();
    /**
     * Integer uids built on submit; kept as a field because the delete dialog's confirm button
     * sends it later.
     */
    private List<Integer> idList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group_chat);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("创建群聊");
        EditTextUtils.bindClearView(edit, ivClear);
        if (getIntent() != null) {
            chat_original_data = (List<GetChatInfoData>) getIntent().getSerializableExtra("CHAT_ORIGINAL_DATA");
            key = getIntent().getStringExtra("intent_chat_key");
            groupId = getIntent().getStringExtra("intent_chat_group_id");
            chatIndex = getIntent().getIntExtra("intent_chat_index", 1);
            if (chat_original_data != null && chat_original_data.size() > 0) {
                originalData.clear();
                for (GetChatInfoData data : chat_original_data) {
                    //设置uid
                    if (chatIndex == 1)
                        data.setUid(data.getId());
                    originalData.add(data);
                }
                LogUtil.error("====创建群聊===>" + originalData);
            }

            String groupLeaderId = getIntent().getStringExtra("intent_chat_groupLeaderId");
            // Modes 1 and 2 ask the presenter for an unfiltered list; mode 3 does no search and
            // shows only the passed members.
            switch (chatIndex) {
                case 1:
                    ViewTools.setViewValue(tbTvBarTitle, "创建群聊");
                    defSubmitText = "创建群聊";
                    getPresenter().searchList("", key);
                    break;
                case 2:
                    ViewTools.setViewValue(tbTvBarTitle, "添加成员");
                    defSubmitText = "发起邀请";

                    if (chat_original_data != null && chat_original_data.size() > 0){
                        for (GetChatInfoData data : chat_original_data) {
                            memberIdList.add(String.valueOf(data.getUid()));
                        }
                    }
                    getPresenter().searchList("", key);
                    break;
                case 3:
                    ViewTools.setViewValue(tbTvBarTitle, "删除成员");
                    // The group leader id is taken from its own extra and stored with the member
                    // ids for the adapter.
                    memberIdList.add(groupLeaderId);
                    defSubmitText = "删除成员";

                    break;
            }
        }


        // initAdapter must come before initRecycler, which attaches both adapters. initAdapter's
        // getChoiseData already writes "(0)" into the label, and the next lines then reset it to
        // the bare text.
        initAdapter();
        initRecycler();
        doRegisterReceiver();
        ViewTools.setViewValue(btnText, defSubmitText);
        clientSerice = GroupChatListActivity.getClientSerice();

        initPopu();
    }

    /**
     * Delete confirmation dialog, built once in initPopu and shown only in mode 3.
     */
    private Layer anyLayerDialog;

    private void initPopu() {
        if (anyLayerDialog == null) {
            View view = View.inflate(this, R.layout.anylayer_dialog_disband_exit, null);
            // Close and cancel ids only dismiss the dialog. Confirm sends idList with the flag
            // false, so it removes the ids from the most recent submit, not ids captured when the
            // dialog was built.
            anyLayerDialog = AnyLayer.dialog(this)
                    .contentView(view)
                    .backgroundDimDefault()
                    .onClickToDismiss(new int[]{R.id.layout_tips_close, R.id.tv_btn_cancle})
                    .onClick(new Layer.OnClickListener() {
                        @Override
                        public void onClick(Layer layer, View v) {
                            //确认
                            clientSerice.sendAddOrDelMember(key, groupId, idList, false);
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
            // The message is set on the inflated content view after the layer is built.
            TextView tvContent = view.findViewById(R.id.tv_content);
            ViewTools.setViewValue(tvContent, "您确定要删除选择的成员吗？");
        }
    }

    private ChatMessageReceiver chatMessageReceiver;//注册广播接收

    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        // Only broadcasts sent through LocalBroadcastManager with this action reach the receiver.
        IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
        LocalBroadcastManager.getInstance(this).registerReceiver(chatMessageReceiver, filter);
    }

    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            GetChatMessageData data = GsonUtil.jsonToBean(message, GetChatMessageData.class);
            // When the message does not parse into GetChatMessageData, it is read as raw JSON and
            // only type "kickout" is handled; optString gives "" for a missing key, so equals
            // cannot throw. JSONException is printed, and the method returns in every case.
            if (data == null) {
                //验证是否是删除信息
                JSONObject json = null;
                try {
                    json = new JSONObject(message);
                    if (json.optString("type").equals("kickout")) {
                        LogUtil.error("JWebSocketClientService", "+++++++++刪除成功+++++++:");

                        ToastUtil.myToast("刪除成功");

                        // The selection is cleared with a full refresh, and the member list is
                        // then reloaded so removed users disappear.
                        selMap.clear();
                        updataMap(-1);

                        getPresenter().onGetGroupMembers(groupId, key);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return;
            }

            // Messages with an empty type are ignored.
            if (TextUtils.isEmpty(data.getType()))
                return;
            // All three outcome types clear the selection, but only "kickout" reloads the member
            // list; the other two just show a toast.
            if (TextUtils.equals(data.getType(), "creategroup") || TextUtils.equals(data.getType(), "kickout") || TextUtils.equals(data.getType(), "invitejoingroup")) {
                selMap.clear();
                updataMap(-1);
                if (TextUtils.equals(data.getType(), "creategroup")) {
                    ToastUtil.myToast("创建成功");
                }
                if (TextUtils.equals(data.getType(), "kickout")) {
                    LogUtil.error("JWebSocketClientService", "+++++++++刪除成功+++++++:");

                    ToastUtil.myToast("刪除成功");

                    getPresenter().onGetGroupMembers(groupId, key);
                }

                if (TextUtils.equals(data.getType(), "invitejoingroup")) {
                    ToastUtil.myToast( "邀请成功");
                }

            }
        }
    }

    /**
     * Candidates scroll vertically and the chosen users scroll horizontally; both adapters must
     * already exist.
     */
    private void initRecycler() {
        LinearLayoutManager recyclerLayoutManger = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerLayoutManger);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager selLayoutManger = new LinearLayoutManager(this);
        selLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        recySelect.setLayoutManager(selLayoutManger);
        recySelect.setAdapter(selAdapter);
    }

    /**
     * Tapping a candidate toggles its uid in selMap and refreshes only that row. For example,
     * tapping uid 7 adds it and the label shows (1); tapping it again removes it and the label
     * goes back to (0).
     */
    private void initAdapter() {
        adapter = new ChatSearchAdapter(memberIdList);
        if (originalData != null)
            adapter.setNewData(originalData);
        adapter.setOnSelectCountChangeListener(new ChatSearchAdapter.OnSelectCountChangeListener() {
            @Override
            public void selectItem(GetChatInfoData data, int position) {
                if (data == null)
                    return;

                String uid = String.valueOf(data.getUid());
                if (selMap.containsKey(uid)) {
                    selMap.remove(uid);
                } else {
                    selMap.put(uid, data);
                }
                updataMap(position);
            }
        });

        // Shown by the search adapter when the list is empty.
        TextView tvEmpty = new TextView(this);
        tvEmpty.setText("搜索无结果~");
        LinearLayout.LayoutParams lpEmpty = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setLayoutParams(lpEmpty);
        adapter.setEmptyView(tvEmpty);

        /**选择的数据列表*/
        selAdapter = new ChatSelectAdapter();
        // Tapping a chosen user asks for confirmation; on confirm the uid is removed and the whole
        // candidate list is refreshed, because its row position there is unknown.
        selAdapter.setOnSelectCountChangeListener(new ChatSelectAdapter.OnSelectCountChangeListener() {
            @Override
            public void selectItem(GetChatInfoData data, int position) {
                if (data == null)
                    return;

                String uid = String.valueOf(data.getUid());
                new AlertDialog(CreateGroupChatActivity.this).builder().setGone().setTitle("提示")
                        .setMsg("是否确认移除该用户")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selMap.containsKey(uid)) {
                                    selMap.remove(uid);
                                    updataMap(-1);
                                }
                            }
                        }).show();
            }
        });

        // Runs last so that selAdapter exists and the label gets its count.
        getChoiseData();
    }

    /**
     * Rebuilds selData from selMap, inserting each entry at index 0, so the order is reversed:
     * picking A then B shows B, A. The count in the label is selMap.size().
     */
    private void getChoiseData() {
        selData.clear();
        for (Map.Entry<String, GetChatInfoData> entry : selMap.entrySet()) {
            selData.add(0, entry.getValue());
        }

        // Skipped while selAdapter is not yet built.
        if (selAdapter != null) {
            selAdapter.setNewData(selData);
            selAdapter.notifyDataSetChanged();
            ViewTools.setViewValue(btnText, defSubmitText + "(" + selMap.size() + ")");
        }
    }

    /**
     * 刷新map选中的数据
     */
    private void updataMap(int position) {
        // The adapter gets the same selMap instance. A position of -1 means a full refresh; any
        // other value refreshes just that row.
        if (adapter != null) {
            adapter.setMap(selMap);
            if (position == -1)
                adapter.notifyDataSetChanged();
            else
                adapter.notifyItemChanged(position);
        }

        getChoiseData();

    }


    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in doRegisterReceiver, so the closed screen no
        // longer gets broadcasts.
        EditTextUtils.clearFocusListener(edit);
        LocalBroadcastManager.getInstance(CreateGroupChatActivity.this).unregisterReceiver(chatMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected CreateGroupChatPresenter createPresenter() {
        return new CreateGroupChatPresenter();
    }

    @OnClick({R.id.tb_IvReturn, R.id.iv_clear, R.id.btn_query, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.iv_clear:
                edit.setText("");
                break;
            case R.id.btn_query:
                String content = edit.getText().toString().trim();
                // Modes 1 and 2 search through the presenter. Mode 3 filters the passed members
                // locally by substring of prefixes and skips entries whose prefixes are empty. An
                // empty query matches every entry with non-empty prefixes, and when nothing
                // matches the shown list stays unchanged.
                if (chatIndex != 3) {
                    getPresenter().searchList(content, key);
                } else {//过滤匹配名字
                    if (chat_original_data != null && chat_original_data.size() > 0) {
                        List<GetChatInfoData> searchData = new ArrayList<>();
                        for (GetChatInfoData data : chat_original_data) {
                            String prefixes = data.getPrefixes();
                            if (!TextUtils.isEmpty(prefixes) && prefixes.contains(content)){
                                searchData.add(data);
                            }
                        }

                        if (searchData.size() > 0)
                            searchResult(searchData);

                    }

                }
                // The keyboard is hidden after either search path.
                IMMUtils.hideSoftInput(this);
                break;
            case R.id.btn_submit:
                if (selAdapter == null){
                    ToastUtil.myToast("请先选择用户");
                    return;
                }
                List<GetChatInfoData> datas = selAdapter.getData();
                // Submit needs at least one selected user, taken from the selected-list adapter,
                // whose order is the reversed selection order.
                if (datas != null && datas.size() > 0) {
                    if (clientSerice == null){
                        ToastUtil.myToast("未登录");
                        return;
                    }
                    // idList is rebuilt on each submit so the delete dialog always sends the
                    // current selection.
                    idList.clear();
                    for (GetChatInfoData data : datas) {
                        LogUtil.error("===info.getUid==>" + data.getUid());
                        idList.add(Integer.valueOf(data.getUid()));
                    }
                    LogUtil.error("===idList.size==>" + idList.size());
                    try {
                        // Mode 1 creates the group and mode 2 invites with the flag true. Mode 3
                        // only opens the confirm dialog, which sends later. A JSONException from
                        // the service is printed and the screen stays as it is.
                        if (chatIndex == 1) {//创建群聊
                            clientSerice.sendCreateGroup(key, idList);
                        } else if (chatIndex == 2) {//添加成员
                            clientSerice.sendAddOrDelMember(key, groupId, idList, true);
                        } else if (chatIndex == 3) {//删除成员
                            if (!anyLayerDialog.isShow()) {
                                anyLayerDialog.show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.myToast("请先选择用户");
                }

                break;
        }
    }

    @Override
    public void onRequestSuccess(List<GetChatInfoData> d) {

    }

    @Override
    public void onRequestFailure(String msg) {
        // An empty failure message is replaced with a generic one before the toast.
        if (TextUtils.isEmpty(msg))
            msg = "请求出错了~";
        ToastUtil.myToast(msg);
    }

    @Override
    public void searchResult(List<GetChatInfoData> d) {
        originalData.clear();
        originalData.addAll(d);
        if (adapter != null) {
            adapter.setNewData(originalData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getChatIndex() {
        return chatIndex;
    }

    @Override
    public String getRoomId() {
        return groupId;
    }

    @Override
    public void groupMember(GroupMembersData.DataBean data) {
        if (data != null){
            GroupMembersData.DataBean.InfoBean info = data.getInfo();
            if (info != null){
                List<GroupMembersData.DataBean.InfoBean.ListBean> list = info.getList();
                if (list != null && list.size() > 0){
                    originalData.clear();
                    for (GroupMembersData.DataBean.InfoBean.ListBean bean : list) {
                        GetChatInfoData d = new GetChatInfoData();
                        d.setUid(bean.getUid());
                        d.setSex(bean.getSex());
                        d.setHead_pic(bean.getHead_pic());
                        d.setPrefixes(bean.getPrefixes());
                        originalData.add(d);
                    }
                    chat_original_data = new ArrayList<>(originalData);

                    if (adapter != null) {
                        adapter.setNewData(originalData);
                        adapter.notifyDataSetChanged();
                    }
                }


            }


        }

    }
}
