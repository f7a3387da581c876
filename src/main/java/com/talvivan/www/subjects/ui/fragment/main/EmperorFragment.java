/*
 * Shows a paged list of hire records for a logged-in user, with pull-to-refresh, load-more and two
 * drop-down filters for job type and hire state. refresh asks EmperorPresenter for page 1 and
 * loadMore asks for the current page. The presenter reads the filter ids through getJobType and
 * getHireState, and its answer arrives in onRequestSuccess or onRequestFailure, which both pass
 * through setData. The isRefresh flag is set before a request and cleared when its answer is
 * handled; it decides whether a response replaces or extends the list and which spinner to stop.
 * Filter options are requested with OnGetAllusionData and arrive in onGetConditionSuccessResult,
 * and with no user info the fragment shows a login prompt instead of the list.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.manage.GetHireListInfoData;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.main.EmperorPresenter;
import com.talvivan.www.subjects.ui.activity.emperor.EditNmeActivity;
import com.talvivan.www.subjects.ui.activity.emperor.MyHireActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.adapter.DropDownListAdapter;
import com.talvivan.www.subjects.ui.adapter.main.EmperorListAdapter;
import com.talvivan.www.subjects.ui.view.main.IEmperorView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.DropDownMenu;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmperorFragment extends ALazyLoadBaseFragment<IEmperorView, EmperorPresenter>
        implements IEmperorView, OnRefreshListener, OnLoadmoreListener {
    /**
     * A response with fewer than PAGE_SIZE items ends the list. For example, 7 items leads to
     * loadMoreEnd, while 10 leads to loadMoreComplete and leaves load-more open.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_onlineExperience)
    TextView tvOnlineExperience;
    @BindView(R.id.tv_selectStaff)
    TextView tvSelectStaff;
    @BindView(R.id.linear_nothing)
    AutoLinearLayout linearNothing;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_onlogin)
    LinearLayout llOnlogin;
    @BindView(R.id.relative_bg)
    ImageView relativeBg;

    /**
     * Number of the next page to request. setData raises it after every response except a failed
     * load-more, whose retry asks for the same page.
     */
    private int page = 1;
    /**
     * True from refresh() until its response or failure is handled, and false while a load-more is
     * running.
     */
    private boolean isRefresh;
    private RecyclerView recyclerView;
    private ListView jobTypeView;
    private ListView hireStateView;
    /**
     * These tab titles are passed to the drop-down menu in this order, matching the order of
     * popupViews.
     */
    private String[] tabTexts = { "工作类型", "雇佣状态" };
    private List<Bean> jobTypeBeans = new ArrayList<>();
    private List<Bean> hireStateBeans = new ArrayList<>();
    private List<String> jobTypeStrs = new ArrayList<>();
    private List<String> hireStateStrs = new ArrayList<>();
    /**
     * Filter ids that the presenter reads through getJobType and getHireState; both stay "0" until
     * the user picks an option.
     */
    private String jobTypeId = "0";
    private String hireStateId = "0";
    private DropDownListAdapter jobTypeAdapter;
    private DropDownListAdapter hireStateAdapter;
    private List<View> popupViews = new ArrayList<>();
    private EmperorListAdapter adapter;

    /**
     * The "info" argument controls the title bar: "2" hides it, and any other value shows the
     * fixed title.
     */
    public static EmperorFragment newInstance(String info) {
        Bundle args = new Bundle();
        EmperorFragment fragment = new EmperorFragment();
        args.putString("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emperor, container, false);
        ButterKnife.bind(this, view);

        // getArguments() is read without a null check, so the fragment must be created through
        // newInstance.
        if (TextUtils.equals(getArguments().getString("info"), "2")) {
            tbTvBarTitle.setVisibility(View.GONE);
        } else {
            tbTvBarTitle.setText("我的雇主");
        }
        // The order matters: initView assigns recyclerView from the inflated content view, and
        // both initRecycleView and initAdapter use it.
        initView();
        initRecycleView();
        initAdapter();
        return view;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        jobTypeView = new ListView(getContext());
        jobTypeView.setDividerHeight(0);
        jobTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Clicks arriving too fast, as judged by isFastClick1, are dropped, so a double
                // tap sends one request.
                if (MyUtils.isFastClick1()) return;
                // The bean and string lists are filled in the same order in
                // onGetConditionSuccessResult, so the same position gives the id, the label and
                // the checked row.
                jobTypeId = jobTypeBeans.get(position).getId()+"";
                jobTypeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(jobTypeStrs.get(position));
                dropDownMenu.closeMenu();
                // A new filter restarts the list from page 1; getJobType now returns the chosen
                // id.
                refresh();
            }
        });
        hireStateView = new ListView(getContext());
        hireStateView.setDividerHeight(0);
        hireStateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (MyUtils.isFastClick1()) return;
                hireStateId = hireStateBeans.get(position).getId()+"";
                hireStateAdapter.setCheckItem(position);
                dropDownMenu.setTabText(hireStateStrs.get(position));
                dropDownMenu.closeMenu();
                refresh();
            }
        });
        // Popup order must match tabTexts: the first tab opens the job type list and the second
        // opens the hire state list. The lists of an earlier view of this fragment are dropped.
        popupViews.clear();
        popupViews.add(jobTypeView);
        popupViews.add(hireStateView);

        // The list area is inflated separately and handed to the drop-down menu as the content
        // shown under its tabs. recyclerView is taken from it here.
        View contentView = LinearLayout.inflate(getContext(), R.layout.include_recyclerview_refresh, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTexts), popupViews, contentView);
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecycleView() {
        // A vertical, non-reversed layout with a layout manager from the app's own widget package.
        MyLayoutManager layoutManager = new MyLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
    }

    /**
     * 初始化EmperorListAdapter
     */

    public void initAdapter() {
        adapter = new EmperorListAdapter(getContext());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick1()) return;
                Intent intent = new Intent(getContext(), MyHireActivity.class);
                // EmperorFragment.this.adapter is used because the callback's adapter parameter
                // shadows the field. The record at the clicked row is sent as the "data" extra.
                intent.putExtra("data", EmperorFragment.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });

        adapter.setOnViewClickListener(new EmperorListAdapter.OnViewClickListener() {
            @Override
            public void onedit(int position) {
                // Inside onedit no parameter shadows the field, so both lookups read the
                // fragment's adapter. The uid and nickname of the row are sent, and the result
                // comes back under request code 100.
                Intent intent = new Intent(getContext(), EditNmeActivity.class);
                intent.putExtra("id", EmperorFragment.this.adapter.getData().get(position).getUid());
                intent.putExtra("data", adapter.getData().get(position).getNickname());
                startActivityForResult(intent, 100);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置数据
     */
    private void setData(List<GetHireListInfoData> datas) {
        // page advances on every call. For example, refresh sets it to 1, its response raises it
        // to 2, and the next loadMore asks for page 2.
        page++;
        // A null list counts as zero items, so it takes the same path as an empty page.
        final int size = datas == null ? 0 : datas.size();
        if (isRefresh) {
            // On refresh the whole list is replaced, even by null or an empty list, which clears
            // the rows shown before.
            adapter.setNewData(datas);
        } else {
            if (size > 0) {
                adapter.addData(datas);
            }
        }
        // Example: a refresh returning 4 items calls loadMoreEnd(true), and a load-more returning
        // 4 items calls loadMoreEnd(false).
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * tab选择是回调
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        // Becoming visible re-checks login, because the user may have logged in or out while the
        // tab was hidden.
        if (isVisibleToUser) {
            if (getUserInfo() == null) {
                tvOnlineExperience.setText("未登录，去登录");
                linearNothing.setVisibility(View.VISIBLE);
                llOnlogin.setVisibility(View.GONE);
            } else {
                // If page 1 is already loading, no second refresh is started.
                if (!isRefresh) {
                    linearNothing.setVisibility(View.GONE);
                    llOnlogin.setVisibility(View.VISIBLE);
                    refresh();
                }
            }
        } else {
            // Leaving the tab stops the running spinner. A pending page 1 response is still
            // handled as a refresh, and returning to the tab after it starts a new refresh.
            if (isRefresh) {
                smartrefreshlayout.finishRefresh();
            } else {
                smartrefreshlayout.finishLoadmore();
            }
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Both the list and the filter options are loaded only when the presenter still has this
        // view attached and a user is logged in.
        if (getPresenter().isViewAttached()) {
            if (getUserInfo() == null) {
                tvOnlineExperience.setText("未登录，去登录");
                linearNothing.setVisibility(View.VISIBLE);
                llOnlogin.setVisibility(View.GONE);
            } else {
                linearNothing.setVisibility(View.GONE);
                llOnlogin.setVisibility(View.VISIBLE);
                refresh();
                getPresenter().OnGetAllusionData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 and the filter options, so changes made in
        // MyHireActivity or EditNmeActivity show up.
        if (getPresenter().isViewAttached()) {
            if (getUserInfo() == null) {
                tvOnlineExperience.setText("未登录，去登录");
                linearNothing.setVisibility(View.VISIBLE);
                llOnlogin.setVisibility(View.GONE);
            } else {
                linearNothing.setVisibility(View.GONE);
                llOnlogin.setVisibility(View.VISIBLE);
                refresh();
                getPresenter().OnGetAllusionData();
            }
        }
    }


    /**
     * 刷新
     */
    private void refresh() {
        // Load-more is turned off for the length of the refresh so the footer cannot ask for a
        // page while page 1 is loading. onRequestSuccess and onRequestFailure turn it back on.
        page = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        //下拉刷新，去掉FooterView
        if (getPresenter().isViewAttached()) {
            // The page number is sent as a string; with page set to 1 just above, this is always
            // "1".
            getPresenter().onGetHire(page + "");
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // No change to page here: setData already advanced it when the previous response arrived.
        isRefresh = false;
        if (getPresenter().isViewAttached()) {
            getPresenter().onGetHire(page + "");
        }
    }

    @Override
    protected EmperorPresenter createPresenter() {
        return new EmperorPresenter();
    }


    @Override
    public void onRequestSuccess(List<GetHireListInfoData> data) {
        // setData runs before isRefresh is cleared because it reads the flag to choose between
        // replacing and appending.
        setData(data);
        if (isRefresh) {
            //设置上拉刷新可用
            adapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
            isRefresh = false;
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // A failed refresh, or an empty message, is handled like an empty page: page still advances
        // and the list is marked ended. A failed load-more keeps page, so its retry asks again.
        if (isRefresh || msg.equals("")) {
            setData(null);
        }
        if (isRefresh) {
            // This restores load-more after a failed refresh, just as onRequestSuccess does.
            adapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
            isRefresh = false;
        } else {
            // An empty message on load-more is treated as the end of the list, and the toast shows
            // a fixed end-of-list text in its place.
            if (msg.equals("")) {
                adapter.loadMoreEnd();
                msg = "已经到底了哦！";
            } else {
                // loadMoreFail leaves the footer in its failed state so the user can trigger the
                // same page again.
                adapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_onlineExperience, R.id.tv_selectStaff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_onlineExperience:
            case R.id.tv_selectStaff:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            default:
                break;
        }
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
    public void onGetConditionSuccessResult(GetAllRetrievalInfoBean retrievalInfoBean) {
        // Both bean lists are replaced by those in the response, and the label lists are rebuilt
        // from them in the same order, so positions in the menus match positions in the beans.
        jobTypeBeans = retrievalInfoBean.getAlltow();
        hireStateBeans = retrievalInfoBean.getAllhire_status();
        jobTypeStrs.clear();
        hireStateStrs.clear();
        for(int i=0; i<jobTypeBeans.size(); i++) {
            jobTypeStrs.add(jobTypeBeans.get(i).getName());
        }
        for(int i=0; i<hireStateBeans.size(); i++) {
            hireStateStrs.add(hireStateBeans.get(i).getName());
        }
        // New adapters are built on each result; the item-click handlers use these fields, so they
        // mark the row in the adapter that is currently shown.
        jobTypeAdapter = new DropDownListAdapter(getContext(), jobTypeStrs);
        hireStateAdapter = new DropDownListAdapter(getContext(), hireStateStrs);
        // Onto the lists that the drop-down menu shows: the lines below point the two fields at
        // new lists that no menu holds.
        ((ListView) popupViews.get(0)).setAdapter(jobTypeAdapter);
        ((ListView) popupViews.get(1)).setAdapter(hireStateAdapter);
        // This ends a pull-to-refresh spinner that onRefresh may have started together with the
        // list request.
        smartrefreshlayout.finishRefresh();
        jobTypeView = new ListView(getContext());
        jobTypeView.setDividerHeight(0);
        jobTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (MyUtils.isFastClick1()) return;
                jobTypeId = jobTypeBeans.get(position).getId()+"";
                jobTypeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(jobTypeStrs.get(position));
                dropDownMenu.closeMenu();
                refresh();
            }
        });
        hireStateView = new ListView(getContext());
        hireStateView.setDividerHeight(0);
        hireStateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (MyUtils.isFastClick1()) return;
                hireStateId = hireStateBeans.get(position).getId()+"";
                hireStateAdapter.setCheckItem(position);
                dropDownMenu.setTabText(hireStateStrs.get(position));
                dropDownMenu.closeMenu();
                refresh();
            }
        });
    }

    @Override
    public void onGetConditionFailureResult(String msg) {
        // A failure to load filter options only shows its message; the filter lists stay as they
        // were.
        ToastUtil.myToast(msg);
        smartrefreshlayout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // No page is requested while page 1 is still loading.
        if (isRefresh) {
            smartrefreshlayout.finishLoadmore();
            return;
        }
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // When no filter options have been loaded yet, pulling to refresh asks for them again
        // before reloading the list.
        if (jobTypeStrs.size() <= 0) {
            getPresenter().OnGetAllusionData();
        }
        refresh();
    }
}
