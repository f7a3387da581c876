/*
 * Shows the hire records the user shares with one other party: a header card for that party, a
 * paged list of records and two drop-down filters for job type and hire state. The party's details
 * come in as a serialized GetHireListInfoData extra, and the presenter loads the filter options
 * and the record pages. Each refresh resets the page counter to 1. setData then advances the
 * counter after each delivered page, so pull-to-refresh, filter picks, accept or refuse results
 * and every onResume reload the list from page 1. The isRefresh flag, set before each request,
 * tells the result callbacks whether to replace the list or append to it.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.manage.GetHireListInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.emperor.MyHirePresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.CompanyInfoActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatActivity;
import com.talvivan.www.subjects.ui.adapter.DropDownListAdapter;
import com.talvivan.www.subjects.ui.adapter.emperor.MyHireListAdapter;
import com.talvivan.www.subjects.ui.view.emperor.IMyHireView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.DropDownMenu;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @describe   我的雇佣
 */

public class MyHireActivity extends ABaseActivity<IMyHireView, MyHirePresenter> implements IMyHireView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    @BindView(R.id.tv_release)
    Button tvRelease;

    /**
     * Tab captions for the two drop-down menus. Their order matches the order of popupViews, which
     * holds the job type list first and the hire state list second.
     */
    private String tabTexts[] = {"工作类型", "雇佣状态"};
    /**
     * Replaced wholesale in onGetConditionSuccessResult. Each bean's position matches the same
     * index in jobTypeStrs, which lets a menu click map its row back to an id.
     */
    private List<Bean> jobTypeBeans = new ArrayList<>();
    private List<Bean> hireStateBeans = new ArrayList<>();
    private List<String> jobTypeStrs = new ArrayList<>();
    private List<String> hireStateStrs = new ArrayList<>();
    /**
     * Sent as a string. It stays "0" until the user picks a row, and it is reset to "0" in
     * onDestroy. getJobType returns it.
     */
    private String jobTypeId = "0";   //工作类型的id
    private String hireStateId = "0";   //雇佣状态的id

    private DropDownListAdapter jobTypeAdapter;   //工作类型的筛选
    private DropDownListAdapter hireStateAdapter;   //雇佣状态的筛选

    //菜单数据
    private List<View> popupViews = new ArrayList<>();
    private ListView jobTypeView, hireStateView;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MyHireListAdapter adapter;
    /**
     * Next page to request. It is 1 after refresh and is incremented by setData after every
     * result, even an empty one.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Chosen before each request so that the asynchronous result knows whether it answers a
     * refresh (replace the data) or a load-more (append).
     */
    private boolean isRefresh;

    private ImageView iv_sex;
    private RoundedImageView riv_portrait;
    private TextView tv_name, tv_info;
    private RelativeLayout rl_info;
    private ImageView iv_chat;

    /**
     * Read from the "data" extra in initData. The header views, the chat and company-info clicks
     * and every record request take their values from it.
     */
    private GetHireListInfoData hireInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hire);
        // Binding has to happen before the title is set and before initView uses dropDownMenu, or
        // those fields are still null.
        ButterKnife.bind(this);

        tbTvBarTitle.setText("雇佣记录");

        // The order matters: initView creates swipeRefreshLayout and recyclerView from the
        // inflated content, and initRecycleView and initRefreshLayout configure them afterwards.
        initData();
        initView();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen returns to the foreground, including the first
        // time after onCreate. Changes made on the detail screens therefore show up without a
        // manual pull.
        refresh();
    }

    //数据
    private void initData() {
        // Must run before initView, which reads the nickname, avatar and record count from this
        // object.
        hireInfoList = (GetHireListInfoData) getIntent().getSerializableExtra("data");
        // Only starts the filter-options request. The menus get their adapters later, in
        // onGetConditionSuccessResult.
        getPresenter().OnGetAllusionData();
    }

    //视图
    private void initView() {
        //菜单
        jobTypeView = new ListView(this);
        jobTypeView.setDividerHeight(0);
        jobTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Ignores the click when isFastClick1 reports a rapid repeat, so one tap triggers
                // a single reload.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                // The row index i indexes jobTypeBeans and jobTypeStrs alike, because both lists
                // are filled in the same order. The id is concatenated with "" to get a string.
                jobTypeId = jobTypeBeans.get(i).getId() + "";
                jobTypeAdapter.setCheckItem(i);
                dropDownMenu.setTabText(jobTypeStrs.get(i));
                dropDownMenu.closeMenu();
                // Closing the menu first and then reloading from page 1 applies the new filter.
                refresh();
            }
        });

        hireStateView = new ListView(this);
        hireStateView.setDividerHeight(0);
        hireStateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (MyUtils.isFastClick1()) {
                    return;
                }
                hireStateId = hireStateBeans.get(i).getId() + "";
                hireStateAdapter.setCheckItem(i);
                dropDownMenu.setTabText(hireStateStrs.get(i));
                dropDownMenu.closeMenu();
                refresh();
            }
        });

        popupViews.add(jobTypeView);
        popupViews.add(hireStateView);

        //内容view
        View contentView = LinearLayout.inflate(this, R.layout.include_my_hire, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        iv_sex = (ImageView) contentView.findViewById(R.id.iv_sex);
        riv_portrait = (RoundedImageView) contentView.findViewById(R.id.riv_portrait);
        tv_name = (TextView) contentView.findViewById(R.id.tv_name);
        tv_info = (TextView) contentView.findViewById(R.id.tv_info);
        rl_info = (RelativeLayout) contentView.findViewById(R.id.rl_info);
        iv_chat = (ImageView) contentView.findViewById(R.id.iv_chat);

        rl_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyHireActivity.this, CompanyInfoActivity.class);
                intent.putExtra("id", hireInfoList.getUid());
                startActivity(intent);
            }
        });

        iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null getUserInfo is taken as logged in. Otherwise the user is sent to the
                // login screen instead of the chat.
                if(getUserInfo() != null){
                    Intent intent = new Intent(MyHireActivity.this, ChatActivity.class);
                    intent.putExtra("key", hireInfoList.getKey());
                    intent.putExtra("usid", hireInfoList.getUid());
                    startActivity(intent);
                }else {
                    startActivity(new Intent(MyHireActivity.this, LoginActivity.class));
                }
            }
        });

        //设置界面数据
        if (!TextUtils.isEmpty(hireInfoList.getHead_pic())) {
            GlideUtil.loadImage(hireInfoList.getHead_pic(), R.mipmap.img_mine_head, riv_portrait);
        } else {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        }

        tv_name.setText(hireInfoList.getNickname());
        tv_info.setText("与TA有" + hireInfoList.getResume_count() + "份雇佣记录");

        //初始化菜单
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTexts), popupViews, contentView);
    }

    //聊天
    public void getChat(){
        // The peer account is the party's uid with the "jcl_" prefix.
        NimUIKit.startP2PSession(this, "jcl_"+hireInfoList.getUid());

        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Both filters return false for every message, so forwarding and revoking are not
                // blocked for any message.
                return false;
            }
        });

        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });

    }

    private void initRecycleView() {
        // Sets the spinner colour of the pull-to-refresh indicator.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xff, 0xb3, 0x21));    //设置下拉刷新控件的颜色。
        recyclerView.addItemDecoration(MyUtils.drawDivider(this, LinearLayoutManager.VERTICAL,
                R.drawable.divider_f0f0f0_14));   //设置每个Item之间的分割线

        MyLayoutManager myLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }

    private void initAdapter() {
        adapter = new MyHireListAdapter(this);
        // The adapter calls this when the user scrolls to the list's end. It uses the current page
        // value, which setData has already advanced past the last loaded page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick1()) {
                    return;
                }
                Intent intent;
                // Looks the record up through the activity's adapter field, not the callback
                // parameter that shadows it.
                GetHireRecordInfoData hireRecordInfoData = MyHireActivity.this.adapter.getData().get(position);

                intent = new Intent();
                // Statuses 1–7, 9 and 13 open HireInfoActivity with the hire id under "data".
                // Status 10 opens InvitationActivity with the id under "id". Statuses 12 and 8
                // only show a toast. Any other status does nothing.
                switch (hireRecordInfoData.getStatus()) {
                    case "1":
                        intent.setClass(MyHireActivity.this, HireInfoActivity.class);
                        intent.putExtra("data", hireRecordInfoData.getHire_id());
                        startActivity(intent);
                        break;
                    case "2":
                        intent.setClass(MyHireActivity.this, HireInfoActivity.class);
                        intent.putExtra("data", hireRecordInfoData.getHire_id());
                        startActivity(intent);
                        break;
                    case "3":
                        intent.setClass(MyHireActivity.this, HireInfoActivity.class);
                        intent.putExtra("data", hireRecordInfoData.getHire_id());
                        startActivity(intent);
                        break;
                    case "4":
                        intent.setClass(MyHireActivity.this, HireInfoActivity.class);
                        intent.putExtra("data", hireRecordInfoData.getHire_id());
                        startActivity(intent);
                        break;
                    case "5":
                        intent.setClass(MyHireActivity.this, HireInfoActivity.class);
                        intent.putExtra("data", hireRecordInfoData.getHire_id());
                        startActivity(intent);
                        break;
                    case "6":
                        intent.setClass(MyHireActivity.this, HireInfoActivity.class);
                        intent.putExtra("data", hireRecordInfoData.getHire_id());
                        startActivity(intent);
                        break;
                    case "7":
                        intent.setClass(MyHireActivity.this, HireInfoActivity.class);
                        intent.putExtra("data", hireRecordInfoData.getHire_id());
                        startActivity(intent);
                        break;
                    case "12"://申请取消
                        ToastUtil.myToast("雇主正在申请取消订单，请等待审核！");
                        break;
                    case "8"://已取消
                        // For cancelled orders the toast depends on the exact status_desc text. A
                        // description outside these four shows nothing.
                        switch (hireRecordInfoData.getStatus_desc()){
                            case "手动取消订单":
                                ToastUtil.myToast("该订单已取消！");
                                break;
                            case "后台同意取消":
                                ToastUtil.myToast("该订单已取消！");
                                break;
                            case "臣民拒绝邀请":
                                ToastUtil.myToast("您已拒绝入职！");
                                break;
                            case "订单超时未支付已自动取消":
                                ToastUtil.myToast("该订单超时未支付已取消！");
                                break;
                        }
                        break;
                    case "9":
                        intent.setClass(MyHireActivity.this, HireInfoActivity.class);
                        intent.putExtra("data", hireRecordInfoData.getHire_id());
                        startActivity(intent);
                        break;
                    case "10"://待接收
                        intent = new Intent(MyHireActivity.this, InvitationActivity.class);
                        intent.putExtra("id", MyHireActivity.this.adapter.getData().get(position).getHire_id());
                        startActivity(intent);
                        break;
                    case "13":
                        intent.setClass(MyHireActivity.this, HireInfoActivity.class);
                        intent.putExtra("data", hireRecordInfoData.getHire_id());
                        startActivity(intent);
                        break;
                }
            }
        });

        // Accept and refuse send the row's hire id to the presenter. Their result callbacks then
        // toast the message and refresh the list.
        adapter.setOnViewClickListener(new MyHireListAdapter.OnViewClickListener() {
            @Override
            public void onReceive(int position) {
                getPresenter().OnReceiveInvite(adapter.getData().get(position).getHire_id());
            }

            @Override
            public void onRefuse(int position) {
                getPresenter().OnRefuseInvite(adapter.getData().get(position).getHire_id());
            }
        });
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    private void refresh() {
        page = 1;
        isRefresh = true;
        // Load-more is switched off while a refresh is in flight so that no page-2 request
        // overlaps it. onRequestSuccess and onRequestFailure turn it back on.
        adapter.setEnableLoadMore(false);
        // The uid identifies the other party. The filter ids are not passed here, but they are
        // exposed through getJobType and getHireState.
        getPresenter().getHireRecord(hireInfoList.getUid(), page + "");
    }

    private void loadMore() {
        // page is left as setData last advanced it. So after a first page of 10 records (page
        // becomes 2), this requests page 2.
        isRefresh = false;
        getPresenter().getHireRecord(hireInfoList.getUid(), page + "");
    }

    @Override
    protected MyHirePresenter createPresenter() {
        return new MyHirePresenter();
    }

    @Override
    public String getJobType() {
        return jobTypeId;
    }

    @Override
    public String getHireState() {
        return hireStateId;
    }

    @Override
    public void onGetConditionSuccessResult(GetAllRetrievalInfoBean response) {
        // Replaces both bean lists and rebuilds the caption lists in the same order, which keeps
        // bean index and menu row index aligned.
        jobTypeBeans = response.getAlltow();
        hireStateBeans = response.getAllhire_status();

        jobTypeStrs.clear();
        hireStateStrs.clear();

        for (int i = 0; i < jobTypeBeans.size(); i++) {
            jobTypeStrs.add(jobTypeBeans.get(i).getName());
        }

        for (int i = 0; i < hireStateBeans.size(); i++) {
            hireStateStrs.add(hireStateBeans.get(i).getName());
        }

        jobTypeAdapter = new DropDownListAdapter(this, jobTypeStrs);
        hireStateAdapter = new DropDownListAdapter(this, hireStateStrs);

        jobTypeView.setAdapter(jobTypeAdapter);
        hireStateView.setAdapter(hireStateAdapter);
    }

    /**
     * Example: a refresh returns 10 records, so page goes from 1 to 2 and loadMoreComplete allows
     * another load. The next load-more returns 4, so page goes to 3, the 4 are appended, and
     * loadMoreEnd(false) shows the end footer. A refresh with 3 records calls loadMoreEnd(true),
     * which hides the footer. A null list counts as size 0, which ends loading.
     */
    private void setData(List mList) {
        page++;
        int size = mList == null ? 0 : mList.size();
        if (isRefresh) {
            // On refresh the new list replaces the old one even when it is empty or null, which
            // clears stale rows.
            adapter.setNewData(mList);
        } else {
            if (size > 0) {
                adapter.addData(mList);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onGetConditionFailureResult(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public void onGetReceiveInvite(boolean success, String msg) {
        ToastUtil.myToast(msg);
        refresh();
    }

    @Override
    public void onGetRefuseInvite(boolean success, String msg) {
        ToastUtil.myToast(msg);
        refresh();
    }

    @Override
    public void onRequestSuccess(List<GetHireRecordInfoData> data) {
        setData(data);
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // An empty message is handled like an empty page: setData(null) ends loading. After a
        // refresh the old rows are cleared as well.
        if (isRefresh || msg.equals("")) {
            setData(null);
        }
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // During load-more, an empty message ends loading with a "reached the bottom" toast.
            // Any other message marks the load as failed, so the user can retry, and is shown as
            // is.
            if (msg.equals("")) {
                adapter.loadMoreEnd();
                msg = "已经到底了哦！";
            } else {
                adapter.loadMoreFail();
            }

            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the lists and the filter ids to their starting state.
        jobTypeStrs.clear();
        hireStateStrs.clear();
        popupViews.clear();
        jobTypeId = "0";
        hireStateId = "0";
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
