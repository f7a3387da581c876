/*
 * Shows the employer's hire records as a refreshable, pageable list inside a drop-down menu with
 * two filter tabs, job type and hire state. onFinishInflate binds the views, attaches
 * EmperorPresenter2 to this view, and builds the tab lists, the refresh layout and the
 * RecyclerView adapter. After that, loadData or a pull-to-refresh asks the presenter for records
 * and for the filter options. The presenter reads the current filter ids back through getJobType
 * and getHireState and reports through the IEmperorView2 callbacks, which fill the adapter, the
 * filter lists and the empty-state image and stop the spinners. Taps on rows lead to detail,
 * invitation, remark, evaluation or assist screens, chosen by the record's status.
 */
package com.talvivan.www.subjects.ui.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.presenter.main.EmperorPresenter2;
import com.talvivan.www.subjects.ui.activity.courtier.InitiateEvaluationListActivity;
import com.talvivan.www.subjects.ui.activity.emperor.EditNmeActivity;
import com.talvivan.www.subjects.ui.activity.emperor.HireInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.InvitationActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.adapter.DropDownListAdapter;
import com.talvivan.www.subjects.ui.adapter.emperor.MyHireListAdapter2;
import com.talvivan.www.subjects.ui.view.main.IEmperorView2;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.DropDownMenu;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements both refresh listeners itself, so the SmartRefreshLayout calls onRefresh and
 * onLoadmore on this view directly. It must be inflated from XML, because all setup happens in
 * onFinishInflate and not in the constructors.
 */
public class LayoutMyEmployerView extends LinearLayout implements IEmperorView2<List<GetHireRecordInfoData>>, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.relative_bg)
    ImageView relativeBg;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private final static int PAGE_SIZE = 10;
    private int page = 1;
    private MyHireListAdapter2 adapter;
    private RecyclerView recyclerView;
    private ListView jobTypeView, hireStateView;
    /**
     * Labels for the two filter tabs, job type first and then hire state; popupViews is built in
     * initView in the same order, and the two must stay aligned.
     */
    private String[] tabTexts = {"工作类型", "雇佣状态"};
    private DropDownListAdapter jobTypeAdapter, hireStateAdapter;
    /**
     * Job type options from the presenter, replaced whole in onGetConditionSuccessResult; index i
     * here matches jobTypeStrs and row i of jobTypeView, so a tapped position picks its id from
     * this list.
     */
    private List<Bean> jobTypeBeans = new ArrayList<>();
    // 雇佣状态
    private List<Bean> hireStateBeans = new ArrayList<>();
    // 工作类型名称
    private List<String> jobTypeStrs = new ArrayList<>();
    // 雇佣状态名称
    private List<String> hireStateStrs = new ArrayList<>();

    /**
     * Created and attached in onFinishInflate; every request and callback in this view goes
     * through it, so none of the public loaders may run before inflation finishes.
     */
    private EmperorPresenter2 mEmperorPresenter2;
    private boolean isRefresh;
    // 工作类型id
    private String jobTypeId = "0";
    // 雇佣状态id
    private String hireStateId = "-1";

    /**
     * Drop-down bodies handed to dropDownMenu, one per tab, in the order of tabTexts.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Starts true and is cleared when the first record request succeeds or fails, or at once when
     * loadData finds no logged-in user; read through getFrist.
     */
    private boolean isFrist = true;

    /**
     * Requests records only when a user is logged in, with the same true flag onRefresh uses, and
     * also fetches the filter options; without a user nothing is requested.
     */
    public void loadData() {
        if (getUserInfo() != null) {
            mEmperorPresenter2.getHireRecord(true);
            mEmperorPresenter2.OnGetAllusionData();
        } else isFrist = false;
    }

    /**
     * Marks the row with this hire_id as refused locally by setting status "8" and the description
     * that startDetail maps to its "refused" toast, then redraws only that row. With an empty list
     * it starts a full refresh instead; when no row matches nothing changes, and only the first
     * match is updated because the loop returns.
     */
    public void refusedStateModify(String hire_id) {
        if (adapter.getItemCount() == 0) {
            smartrefreshlayout.autoRefresh();
        } else {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                GetHireRecordInfoData item = adapter.getItem(i);
                if (item.getHire_id().equals(hire_id)) {
                    item.setStatus("8");
                    item.setStatus_desc("臣民拒绝邀请");
                    adapter.setData(i, item);
                    return;
                }
            }
        }
    }

    public boolean getFrist() {
        return isFrist;
    }

    /**
     * Does no setup; the bound views and the presenter exist only after onFinishInflate.
     */
    public LayoutMyEmployerView(Context context) {
        super(context);
    }

    public LayoutMyEmployerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the four @BindView fields from this view's own children; it must come before
        // initView, which uses dropDownMenu and smartrefreshlayout.
        ButterKnife.bind(this, this);
        mEmperorPresenter2 = new EmperorPresenter2();
        // Attached before any request is made, so presenter callbacks always have this view as
        // their target.
        mEmperorPresenter2.attachMvpView(this, getContext());
        // initView creates recyclerView, which initRecycleView and initAdapter then use, so these
        // three calls must keep this order.
        initView();
        initRecycleView();
        initAdapter();
    }

    private void initView() {
        dropDownMenu.setItemTabLayout(R.layout.item_my_employer_tab_view);
        jobTypeView = new ListView(getContext());
        jobTypeView.setDividerHeight(0);
        jobTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Ignores a tap that MyUtils.isFastClick1 judges too soon after an earlier one.
                if (MyUtils.isFastClick1())
                    return;
                // The id becomes a string by concatenation; position indexes jobTypeBeans, which
                // matches the visible rows because jobTypeStrs is built from the same beans in the
                // same order.
                jobTypeId = jobTypeBeans.get(position).getId() + "";
                // jobTypeAdapter is set only in onGetConditionSuccessResult, together with the
                // rows, so it already exists when a row can be tapped.
                jobTypeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(jobTypeStrs.get(position));
                dropDownMenu.closeMenu();
                // autoRefresh shows the header and calls onRefresh, which reloads the records with
                // the new id read through getJobType.
                smartrefreshlayout.autoRefresh();
            }
        });

        hireStateView = new ListView(getContext());
        hireStateView.setDividerHeight(0);
        hireStateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (MyUtils.isFastClick1())
                    return;
                // Same flow as the job type list, storing the chosen id in hireStateId.
                hireStateId = hireStateBeans.get(position).getId() + "";
                hireStateAdapter.setCheckItem(position);
                dropDownMenu.setTabText(hireStateStrs.get(position));
                dropDownMenu.closeMenu();
                smartrefreshlayout.autoRefresh();
            }
        });
        popupViews.add(jobTypeView);
        popupViews.add(hireStateView);

        // The list body is inflated separately and handed to dropDownMenu as its content view,
        // which is why recyclerView is found in this view rather than bound by ButterKnife.
        View view = LinearLayout.inflate(getContext(), R.layout.include_recyclerview_refresh, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // The inner SwipeRefreshLayout is disabled so its own pull gesture does nothing;
        // refreshing is driven only by smartrefreshlayout, whose listeners are this view.
        swipeRefreshLayout.setEnabled(false);
        // Takes the tab labels, one popup per tab and the content view; tabTexts and popupViews
        // must have the same length and order.
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTexts), popupViews, view);
    }

    public void initRecycleView() {
        MyLayoutManager myLayoutManager = new MyLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
    }

    /**
     * Routes the adapter's callbacks: row and detail taps go to startDetail, accept and refuse
     * send the row's hire id to the presenter, and their results come back through
     * onGetReceiveInvite and onGetRefuseInvite.
     */
    public void initAdapter() {
        adapter = new MyHireListAdapter2();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                startDetail(adapter.getItem(i));
            }
        });
        adapter.setOnViewClickListener(new MyHireListAdapter2.OnViewClickListener() {
            @Override
            public void openDetail(GetHireRecordInfoData data, int position) {
                startDetail(data);
            }

            @Override
            public void getJob(GetHireRecordInfoData data, int position) {
                mEmperorPresenter2.OnReceiveInvite(adapter.getData().get(position).getHire_id());
            }

            @Override
            public void rejectJob(GetHireRecordInfoData data, int position) {
                mEmperorPresenter2.OnRefuseInvite(adapter.getData().get(position).getHire_id());
            }

            @Override
            public void editRemark(GetHireRecordInfoData data, int position) {
                // Opens the remark editor with the row's uid and current nickname; its result is
                // delivered to the hosting Activity with request code 100, and the cast requires
                // getContext to be an Activity.
                String uid = adapter.getData().get(position).getUid();
                Intent intent = new Intent(getContext(), EditNmeActivity.class);
                intent.putExtra("id", uid);
                intent.putExtra("data", adapter.getData().get(position).getNickname());
                ((Activity) getContext()).startActivityForResult(intent, 100);
            }

            @Override
            public void initiateEvaluation(GetHireRecordInfoData data, int position, String key) {
                Intent intent = new Intent(getContext(), InitiateEvaluationListActivity.class);
                intent.putExtra("Hire_id", adapter.getData().get(position).getHire_id());
                intent.putExtra("key_key", key);
                getContext().startActivity(intent);
            }

            @Override
            public void cooperation(GetHireRecordInfoData data, int position) {
                LogUtil.error("HireInfoActivity", "+++++cooperation+++++:" + new Gson().toJson(data));
                // Only a logged-in user reaches the assist screen; anyone else is sent to
                // LoginActivity without the record.
                if (getUserInfo() != null)
                    ActivityUtils.startLaunchAssistActivity(getContext(), data);
                else
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            }

            @Override
            public void sendReport(GetHireRecordInfoData data, int position) {

            }

        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Chooses what a tap does from the status string: "1" to "7", "9" and "13" open
     * HireInfoActivity with the hire id and the whole record, "10" opens InvitationActivity with
     * only the hire id, "12" and "8" only show a toast, and any other status does nothing. For
     * example, after refusedStateModify a row holds status "8" with the refusal description, so
     * tapping it shows the refused toast.
     */
    void startDetail(GetHireRecordInfoData data) {
        if (MyUtils.isFastClick1())
            return;
        Intent intent = new Intent();
        switch (data.getStatus()) {
            case "13":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "9":
                intent.setClass(getContext(), HireInfoActivity.class);
                intent.putExtra("data", data.getHire_id());
                intent.putExtra("info", data);
                getContext().startActivity(intent);
                break;
            case "10":
                Intent intent1 = new Intent(getContext(), InvitationActivity.class);
                intent1.putExtra("id", data.getHire_id());
                getContext().startActivity(intent1);
                break;
            case "12":
                ToastUtil.myToast("雇主正在申请取消订单，请等待审核！");
                break;
            //8表示订单已经取消
            case "8":
                // Status "8" is told apart further by its description text; a description not
                // listed here shows nothing.
                switch (data.getStatus_desc()) {
                    // 手动取消订单
                    case "手动取消订单":
                        // 后台同意取消
                    case "后台同意取消":
                        ToastUtil.myToast("该订单已取消！");
                        break;
                    // 订单超时未支付已自动取消
                    case "订单超时未支付已自动取消":
                        ToastUtil.myToast("该订单超时未支付已取消！");
                        break;
                    // 拒绝入职
                    case "臣民拒绝邀请":
                        ToastUtil.myToast("您已拒绝入职！");
                        break;
                }
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Uses the flag false where onRefresh and loadData pass true; the footer this starts is
        // stopped by loadMoreComplete, loadMoreFailure or loadFinish.
        mEmperorPresenter2.getHireRecord(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Fetches the filter options again only while none have arrived, then always requests
        // records; the header is stopped by loadFinish or onGetConditionSuccessResult.
        if (jobTypeStrs.size() <= 0)
            mEmperorPresenter2.OnGetAllusionData();
        mEmperorPresenter2.getHireRecord(true);
    }

    @Override
    public String getJobType() {
        // The current job type filter, "0" until the user picks one.
        return jobTypeId;
    }

    @Override
    public String getHireState() {
        // The current hire state filter, "-1" until the user picks one.
        return hireStateId;
    }

    @Override
    public void onGetConditionSuccessResult(GetAllRetrievalInfoBean bean) {
        jobTypeBeans = bean.getAlltow();
        hireStateBeans = bean.getAllhire_status();

        jobTypeStrs.clear();
        hireStateStrs.clear();

        for (int i = 0; i < jobTypeBeans.size(); i++) {
            jobTypeStrs.add(jobTypeBeans.get(i).getName());
        }
        for (int i = 0; i < hireStateBeans.size(); i++) {
            hireStateStrs.add(hireStateBeans.get(i).getName());
        }

        jobTypeAdapter = new DropDownListAdapter(getContext(), jobTypeStrs);
        hireStateAdapter = new DropDownListAdapter(getContext(), hireStateStrs);

        jobTypeView.setAdapter(jobTypeAdapter);
        hireStateView.setAdapter(hireStateAdapter);

        smartrefreshlayout.finishRefresh();

        ListView jobTypeView = new ListView(getContext());
        jobTypeView.setDividerHeight(0);
        jobTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (MyUtils.isFastClick1())
                    return;
                jobTypeId = jobTypeBeans.get(position).getId() + "";
                jobTypeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(jobTypeStrs.get(position));
                dropDownMenu.closeMenu();
                smartrefreshlayout.autoRefresh();
            }
        });
        ListView hireStateView = new ListView(getContext());
        hireStateView.setDividerHeight(0);
        hireStateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (MyUtils.isFastClick1())
                    return;
                hireStateAdapter.setCheckItem(position);
                hireStateView.post(new Runnable() {
                    @Override
                    public void run() {
                        hireStateId = hireStateBeans.get(position).getId() + "";
                        dropDownMenu.setTabText(hireStateStrs.get(position));
                        dropDownMenu.closeMenu();
                        smartrefreshlayout.autoRefresh();
                    }
                });
                hireStateView.requestLayout();
            }
        });
    }

    @Override
    public void onGetConditionFailureResult(String msg) {
        // Shows the presenter's message and stops the load-more footer.
        ToastUtil.myToast(msg);
        smartrefreshlayout.finishLoadmore();
    }

    @Override
    public void onGetReceiveInvite(boolean flag, String message) {
        ToastUtil.myToast(message);
        // On success the list is reloaded with the true flag so the accepted row shows its new
        // status; on failure only the message appears.
        if (flag)
            mEmperorPresenter2.getHireRecord(true);
    }

    @Override
    public void onGetRefuseInvite(boolean flag, String message) {
        ToastUtil.myToast(message);
        // Same as accepting: the list is reloaded only when the refusal succeeded.
        if (flag)
            mEmperorPresenter2.getHireRecord(true);
    }

    @Override
    public void loadMoreComplete(List<GetHireRecordInfoData> data) {
        smartrefreshlayout.finishLoadmore();
        // Appends the rows after the current ones; unlike onRequestSuccess it keeps the existing
        // data.
        adapter.addData(data);
    }

    @Override
    public void loadMoreFailure(int code, String msg) {
        // finishLoadmore(false) ends the footer as a failed load; no message is shown.
        smartrefreshlayout.finishLoadmore(false);
    }

    @Override
    public void onRequestSuccess(List<GetHireRecordInfoData> data) {
        // Replaces all rows with the new list.
        adapter.setNewData(data);
        isFrist = false;
    }

    @Override
    public void onRequestFailure(String msg) {
        // Falls back to a fixed message when msg is null or empty.
        ToastUtil.myToast(TextUtils.isEmpty(msg) ? "请求出错了~" : msg);
        isFrist = false;
    }

    @Override
    public void loadFinish() {
        // Stops both the refresh header and the load-more footer, whichever one is running.
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadmore();
    }

    @Override
    public void showEmpty() {
        // relativeBg serves as the empty-state image; hideEmpty removes it with GONE.
        relativeBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        relativeBg.setVisibility(View.GONE);
    }

    @Override
    public AccountInfoData getUserInfo() {
        // Null means no user is logged in; loadData, the cooperation callback and onLoginFailure
        // all branch on it.
        return LoginUtil.getinit().getUserInfo();
    }

    protected void onConfirmLogin() {
        // Opens login with isOk set and request code 401, which reaches the hosting Activity's
        // onActivityResult; the cast requires the context to be an Activity.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("isOk", true);
        ((Activity) getContext()).startActivityForResult(intent, 401);
    }

    public void onLoginFailure(String msg, boolean showDialog) {
        // Logs out any user still held, then, when showDialog is true, shows the re-login prompt
        // whose confirm button leads to onConfirmLogin and cancel button to onCancelLogin.
        if (getUserInfo() != null) {
            LoginUtil.getinit().logout();
        }
        if (showDialog) {
            LoginUtil.getinit().showAgainLogin(getContext(), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onConfirmLogin();
                }
            }, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCancelLogin();
                }
            });
        }
    }

    @Override
    public void onLoginFailure(String msg) {
        // The interface callback always asks for the dialog.
        this.onLoginFailure(msg, true);
    }

    /**
     * Empty; a subclass can override it to act when the re-login prompt is cancelled.
     */
    protected void onCancelLogin() {
        //do nothing
    }


}
