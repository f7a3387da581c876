/*
 * Shows a group's members in a five-column grid with a search box and can open the member picker
 * to add or remove members. onCreate reads the group id and key from the intent, and each onStart
 * asks the presenter for the member list. onRequestSuccess copies that list into two lists:
 * membersAllList keeps the full group, while membersLis backs the adapter and is replaced by
 * search results. Search goes through the presenter and returns in searchMemberResult, and the
 * clear icon restores the full list. When the logged-in user is the role-1 member, the adapter
 * gets add and remove header tiles when it is first built.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.presenter.new_chat.MoreGroupMemberPresenter;
import com.talvivan.www.subjects.ui.adapter.new_chat.GroupMembersAdapter;
import com.talvivan.www.subjects.ui.view.new_chat.IMoreGroupMemberView;
import com.talvivan.www.subjects.utils.ViewTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoreGroupMemberActivity extends ABaseActivity<IMoreGroupMemberView, MoreGroupMemberPresenter>
        implements IMoreGroupMemberView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.more_member_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.more_member_tv_no_data)
    TextView tvNoData;
    /**
     * Backs the adapter; its contents are replaced in place, so the adapter and this field always
     * refer to the same list object.
     */
    private List<GroupMembersData.DataBean.InfoBean.ListBean> membersLis;
    private List<GroupMembersData.DataBean.InfoBean.ListBean> membersAllList;
    private GroupMembersAdapter membersAdapter;
    private String usid;
    private String key;
    private GroupMembersData.DataBean.InfoBean.GroupInfoBean groupInfo;
    /**
     * Set in setData when the logged-in user's uid matches the role-1 member; it is read only when
     * the adapter is first built.
     */
    private boolean isGroupLeader = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_group_member);
        ButterKnife.bind(this);
        initTool();
        initRecycleView();
        // The lists must exist before the first server reply, and init creates them here, ahead of
        // onStart.
        init();
        initIntent();
    }

    private void initTool() {
        ViewTools.setViewValue(tbTvBarTitle, "成员");
    }

    private void init() {
        membersAllList = new ArrayList<>();
        membersLis = new ArrayList<>();
        ViewTools.setViewHitValue(edit, "搜索群成员");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so members added or removed in the picker appear
        // when the user comes back.
        refresh();
    }

    private void refresh() {
        // Skips the request when either extra is missing or empty, which leaves the grid empty.
        if (!TextUtils.isEmpty(usid) && !TextUtils.isEmpty(key)) {
            getPresenter().onGetGroupMembers(usid, key);
        }
    }

    @Override
    protected MoreGroupMemberPresenter createPresenter() {
        return new MoreGroupMemberPresenter();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            usid = intent.getStringExtra("intent_chat_group_id");
            key = intent.getStringExtra("intent_chat_key");
        }
    }

    private void initRecycleView() {
        // Five members per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initAdapter() {
        // Headers are attached only on this first build; later refreshes only swap in new data, so
        // leader status found afterwards adds no headers.
        if (membersAdapter == null) {
            membersAdapter = new GroupMembersAdapter(this, membersLis);
            if (!TextUtils.isEmpty(getUserId_2())) {
                membersAdapter.setUserId(getUserId_2());
            }
            if (isGroupLeader) {
                setHead(2);
            }
            recyclerView.setAdapter(membersAdapter);
        } else {
            // setNewData gets the same membersLis object already held, and notifyDataSetChanged
            // redraws it.
            membersAdapter.setNewData(membersLis);
            membersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mode 1 adds only the add tile; mode 2 adds both add and remove tiles. setHeadNum records the
     * count for the adapter's position handling.
     */
    private void setHead(int headNum) {
        if (headNum == 1) {
            View mHeaderAdd = LayoutInflater.from(this).inflate(R.layout.layout_chat_members_add, null);
            membersAdapter.addHeadViewAdd(mHeaderAdd);
            membersAdapter.setHeadNum(1);
            mHeaderAdd.setOnClickListener(new ViewClickOpt(true));
        } else if (headNum == 2) {
            View mHeaderAdd = LayoutInflater.from(this).inflate(R.layout.layout_chat_members_add, null);
            View mHeaderReduce = LayoutInflater.from(this).inflate(R.layout.layout_chat_members_reduce, null);
            membersAdapter.addHeadViewAdd(mHeaderAdd);
            membersAdapter.addHeaderViewReduce(mHeaderReduce);
            membersAdapter.setHeadNum(2);
            mHeaderAdd.setOnClickListener(new ViewClickOpt(true));
            mHeaderReduce.setOnClickListener(new ViewClickOpt(false));
        }
    }

    /**
     * Click handler for a header tile. isAddMember picks whether the picker opens in add mode
     * (index 2) or remove mode (index 3).
     */
    class ViewClickOpt implements View.OnClickListener {
        private boolean isAddMember = true;

        public ViewClickOpt(boolean isAddMember) {
            this.isAddMember = isAddMember;
        }

        @Override
        public void onClick(View v) {
            // Built from membersAllList, which holds the whole group even after a search.
            List<GetChatInfoData> data = new ArrayList<>();
            // Stays "0" if no member has role 1; if several do, the last one in the list wins.
            String leaderId = "0";
            for (GroupMembersData.DataBean.InfoBean.ListBean l : membersAllList) {
                GetChatInfoData chatInfoData = new GetChatInfoData();
                chatInfoData.setUid(l.getUid());
                chatInfoData.setPrefixes(l.getPrefixes());
                chatInfoData.setHead_pic(l.getHead_pic());
                if (l.getRole() == 1) {
                    leaderId = String.valueOf(l.getUid());
                }
                data.add(chatInfoData);
            }
            if (isAddMember) {
                Intent intentAdd = new Intent(MoreGroupMemberActivity.this, CreateGroupChatActivity.class);
                intentAdd.putExtra("intent_chat_key", key);
                intentAdd.putExtra("intent_chat_group_id", usid);
                intentAdd.putExtra("intent_chat_index", 2);
                intentAdd.putExtra("intent_chat_groupLeaderId", leaderId);
                // The list is passed as Serializable, so the picker receives its own copy of each
                // member's uid, prefix and avatar.
                intentAdd.putExtra("CHAT_ORIGINAL_DATA", (Serializable) data);
                startActivity(intentAdd);
            } else {
                Intent intentReduce = new Intent(MoreGroupMemberActivity.this, CreateGroupChatActivity.class);
                intentReduce.putExtra("intent_chat_key", key);
                intentReduce.putExtra("intent_chat_group_id", usid);
                intentReduce.putExtra("intent_chat_index", 3);
                intentReduce.putExtra("intent_chat_groupLeaderId", leaderId);
                intentReduce.putExtra("CHAT_ORIGINAL_DATA", (Serializable) data);
                startActivity(intentReduce);
            }
        }
    }

    /**
     * A null info returns without touching the lists or groupInfo. An empty member list keeps the
     * previous lists and grid but still updates groupInfo.
     */
    private void setData(GroupMembersData.DataBean data) {
        GroupMembersData.DataBean.InfoBean info = data.getInfo();
        if (info == null) {
            return;
        }
        List<GroupMembersData.DataBean.InfoBean.ListBean> listBeans = info.getList();
        if (listBeans != null && listBeans.size() > 0) {
            // Both lists are refilled, which also clears any earlier search filter from the grid.
            membersLis.clear();
            membersLis.addAll(listBeans);
            membersAllList.clear();
            membersAllList.addAll(listBeans);
            for (GroupMembersData.DataBean.InfoBean.ListBean l : listBeans) {
                if (l.getRole() == 1) {
                    // An empty login id becomes "-100", so an unknown user is never taken as
                    // leader. The uid is compared as text: uid 42 matches login id "42".
                    String loginId = TextUtils.isEmpty(getUserId_2()) ? "-100" : getUserId_2();
                    if (TextUtils.equals(String.valueOf(l.getUid()), loginId)) {
                        isGroupLeader = true;
                        break;
                    }
                }
            }
            // Called only when members arrived, so the adapter never exists without data.
            initAdapter();
        }
        GroupMembersData.DataBean.InfoBean.GroupInfoBean groupInfo1 = info.getGroup_info();
        if (groupInfo1 != null) {
            this.groupInfo = groupInfo1;
        }
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_query, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_query:
                if (edit == null) {
                    return;
                }
                String name = edit.getText().toString().trim();
                // An empty query does nothing; it neither searches nor restores the full list.
                if (!TextUtils.isEmpty(name)) {
                    getPresenter().searchGroupMembers(usid, key, name);
                }
                break;
            case R.id.iv_clear:
                // Clears the box and shows membersAllList again; if that list is empty, the grid
                // is hidden and the no-data text is shown.
                ViewTools.setViewValue(edit, "");
                setRecycData(membersAllList);
                break;
        }
    }

    private void setRecycData(List<GroupMembersData.DataBean.InfoBean.ListBean> searchs) {
        // An empty result hides the grid but leaves membersLis unchanged.
        if (searchs != null && searchs.size() > 0) {
            ViewTools.setGone(recyclerView, false);
            ViewTools.setGone(tvNoData, true);
            membersLis.clear();
            membersLis.addAll(searchs);
            // The adapter is null until the first member list arrives; the list is still updated,
            // so the first build shows it.
            if (membersAdapter != null) {
                membersAdapter.setNewData(membersLis);
                membersAdapter.notifyDataSetChanged();
            }
        } else {
            ViewTools.setGone(recyclerView, true);
            ViewTools.setGone(tvNoData, false);
        }
    }

    @Override
    public void searchMemberResult(List<GroupMembersData.DataBean.InfoBean.ListBean> searchs) {
        setRecycData(searchs);
    }

    @Override
    public void onRequestSuccess(GroupMembersData.DataBean obj) {
        // A null reply is ignored, so the screen keeps what it showed before.
        if (obj != null) {
            setData(obj);
        }
    }

    @Override
    public void onRequestFailure(String errorMsg) {

    }

    @Override
    public void upImgSuccess(int id, String sequenced) {

    }
}
