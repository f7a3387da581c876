/*
 * Lists the evaluations for one hire id, paged through InitiateEvaluationListPresenter, inside a
 * pull-to-refresh layout with load-more. refresh resets to page 1 and loadMore asks for the
 * current page. The presenter's success and failure callbacks both pass through setData, which
 * uses isRefresh to choose between replacing and appending rows. When the type argument is "0",
 * rows get a swipe delete menu that asks for confirmation and sends the delete to the presenter,
 * and the submit button may be shown. A successful delete, or a return from the submit screen,
 * triggers a refresh.
 */
package com.talvivan.www.subjects.ui.fragment.courtier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseFragment;
import com.talvivan.www.subjects.model.couritier.GetInitiateEvaluationData;
import com.talvivan.www.subjects.presenter.courtier.InitiateEvaluationListPresenter;
import com.talvivan.www.subjects.ui.activity.courtier.InitiateEvaluationActivity;
import com.talvivan.www.subjects.ui.adapter.courtier.InitiateEvaluationAdapter;
import com.talvivan.www.subjects.ui.view.couritier.IinitiateEvaluationFragmentView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 评价列表Fragment
 */
public class InitiateEvaluationFragment extends ABaseFragment<IinitiateEvaluationFragmentView, InitiateEvaluationListPresenter> implements IinitiateEvaluationFragmentView, OnLoadmoreListener, OnRefreshListener {

    /**
     * These fields are assigned directly by InitiateEvaluationFragment_ViewBinding when
     * onCreateView calls ButterKnife.bind, so they cannot be private.
     */
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.layout_btn)
    LinearLayout layoutBtn;

    private InitiateEvaluationAdapter madapter;

    private View footView;
    /**
     * page is the next page to request and starts at 1. PAGE_SIZE holds the size of the last
     * response, not a fixed page size.
     */
    private int page = 1, PAGE_SIZE;
    /**
     * Set by refresh and cleared by loadMore before each request, so the response is treated as
     * either a first page or an appended page.
     */
    private boolean isRefresh;
    private String type;
    private String hire_id;
    private String name;

    /**
     * Puts the values into the arguments bundle, with type stored under the key "info", which
     * onCreateView reads back.
     */
    public static InitiateEvaluationFragment newInstance(String hire_id, String type, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("hire_id", hire_id);
        bundle.putString("info", type);
        bundle.putString("name", name);
        InitiateEvaluationFragment fragment = new InitiateEvaluationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected InitiateEvaluationListPresenter createPresenter() {
        return new InitiateEvaluationListPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_initiate_evaluation, container, false);
        ButterKnife.bind(this, rootView);
        // The fragment must be built through newInstance with a non-null type, because
        // initRecycleView and initView both call equals on it.
        type = getArguments().getString("info");
        hire_id = getArguments().getString("hire_id");
        name = getArguments().getString("name");
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        // initAdapter must run before refresh, because refresh calls methods on madapter.
        initRecycleView();
        initAdapter();
        refresh();
        initView();
        return rootView;
    }

    private void initView() {
        // Type "0" with the name "查看评价" hides the button, type "0" with any other name shows it,
        // and any other type hides it.
        if (type.equals("0")) {
            if ("查看评价".equals(name)){
                layoutBtn.setVisibility(View.GONE);
            }else {
                layoutBtn.setVisibility(View.VISIBLE);
            }

        } else {
            layoutBtn.setVisibility(View.GONE);
        }


    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        MyLayoutManager myLayoutManager = new MyLayoutManager(getContext(), MyLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
        // The menu creator and its listener are installed only for type "0", so rows of other
        // types cannot be deleted.
        if (type.equals("0")) {
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);   // 菜单点击监听
        }
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        madapter = new InitiateEvaluationAdapter(getContext());
        recyclerView.setAdapter(madapter);
    }


    /**
     * 刷新
     */
    private void refresh() {
        LogUtil.error(MyApplication.TAG, "==发起评价=====InitiateEvaluationFragment====refresh===>"+type);
        page = 1;
        isRefresh = true;
        // Adapter load-more stays off until the first response arrives. The refresh layout's
        // load-more and the end footer are reset because an earlier end of list may have turned
        // one off and added the other.
        madapter.setEnableLoadMore(false);
        smartrefreshlayout.setEnableLoadmore(true);
        if (footView != null) madapter.removeFooterView(footView);
        getPresenter().onGetInitiateEvaluationList(hire_id,page + "",type);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        LogUtil.error(MyApplication.TAG, "==发起评价=====InitiateEvaluationFragment====loadMore===>"+type);
        isRefresh = false;
        // The previous non-null setData already advanced page, so this asks for the next page
        // without incrementing here.
        getPresenter().onGetInitiateEvaluationList(hire_id,page + "",type);
    }

    private void setData(List list) {
        // Every non-null response moves page forward. After the first load, page is 2 for the
        // next loadMore. A failure (null) keeps page so a retry asks for the same page.
        if (list != null) page++;
        PAGE_SIZE = list == null ? 0 : list.size();
        if (isRefresh) {
            madapter.setNewData(list);
        } else {
            // On a load-more, an empty page leaves the existing rows untouched.
            if (PAGE_SIZE > 0)
                madapter.addData(list);
        }
        // Fewer than 10 items, including a failure counted as 0, marks the end of the list. A
        // refresh that returns 4 items calls loadMoreEnd(true), while 10 items calls
        // loadMoreComplete so that loading can continue.
        if (PAGE_SIZE < 10) {
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    /**
     * 创建菜单：
     */

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

            int width = getResources().getDimensionPixelSize(R.dimen.dp_size_60);

            // MATCH_PARENT 自适应高度，保持和Item一样高

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            SwipeMenuItem cancelItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_ff4040)
                    .setText("删除")
                    .setTextColor(Color.parseColor("#ffffff"))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // This is the only item and sits at right-side menu position 0, which is what
            // mMenuItemClickListener matches.
            rightMenu.addMenuItem(cancelItem);

        }
    };

    /**
     * RecyclerView 的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed before the dialog opens, so the row does not stay swiped open
            // behind it.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                new AlertDialog(getActivity()).builder().setGone().setTitle("提示")
                        .setMsg("您是否要删除评价")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The position comes from the menu click and indexes the adapter
                                // data when the dialog is confirmed. The list reloads only when
                                // onGetDeleteDemandResult reports success.
                                getPresenter().onGetDeleteEvaluation(madapter.getData().get(position).getId());
                            }
                        })
                        .show();
            }
        }
    };

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        LogUtil.error(MyApplication.TAG, "initiateevaluation========onLoadmore=====>");
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onRequestFailure(String msg) {
        // A failed response goes through setData like an empty page, but page does not advance. msg
        // must not be null, because equals is called on it.
        setData(null);
        if (isRefresh) {
            // On a refresh, both branches show the empty image and hide the list; only messages
            // other than "暂无评价" are also toasted.
            if (msg.equals("暂无评价")) {
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                ToastUtil.myToast(msg);
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // Turns back on the adapter load-more that refresh switched off, and ends the refresh
            // animation.
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            // On a load-more, an empty message or "暂无评价" means the end of the list: load-more is
            // turned off in both the adapter and the layout, the footer is added if set, and the
            // toast text is replaced. Any other message marks a failed load that can be retried.
            if (msg.equals("") || msg.equals("暂无评价")) {
                madapter.loadMoreEnd();
                smartrefreshlayout.setEnableLoadmore(false);
                if (footView != null) madapter.addFooterView(footView);
                msg = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.btn_submit:
                // Opens InitiateEvaluationActivity with the hire id under "Hire_id" and request
                // code 111, which onActivityResult watches for.
                if (TextUtils.isEmpty(hire_id)) {
                    ToastUtil.myToast("雇主id不存在");
                }else {
                    Intent intent = new Intent(getActivity(), InitiateEvaluationActivity.class);
                    intent.putExtra("Hire_id", hire_id);
                    startActivityForResult(intent, 111);
                }
                break;
        }

    }

    @Override
    public void onGetEvaluationDataSuccess(List<GetInitiateEvaluationData.InfoBean> evaluationDataSuccess) {
        LogUtil.error(MyApplication.TAG, "initiateevaluation========onGetEvaluationDataSuccess=====>");
        // The empty image from an earlier failure is hidden before the new page is shown.
        recyclerView.setBackgroundResource(R.color.bg_f9);
        ivNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // setData runs before finishRefresh or finishLoadmore, so the adapter already holds the
        // new page when the layout stops its animation.
        setData(evaluationDataSuccess);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    /**
     * Handles a failed list request exactly as onRequestFailure does, including the same need for
     * a non-null msg.
     */
    @Override
    public void onGetEvaluationDataFailure(String msg) {
        LogUtil.error(MyApplication.TAG, "initiateevaluation========onGetEvaluationDataSuccess=====>" + msg);
        setData(null);
        if (isRefresh) {
            if (msg.equals("暂无评价")) {
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                ToastUtil.myToast(msg);
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            if (msg.equals("") || msg.equals("暂无评价")) {
                madapter.loadMoreEnd();
                smartrefreshlayout.setEnableLoadmore(false);
                if (footView != null) madapter.addFooterView(footView);
                msg = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onGetDeleteDemandResult(boolean result, String msg) {
        // Both branches toast the message; only a success reloads the list from page 1.
        if (result) {
            ToastUtil.myToast(msg);
            refresh();
        } else {
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onRequestSuccess(List<GetInitiateEvaluationData.InfoBean> infoBean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.error(MyApplication.TAG, "=InitiateEvaluation====onActivityResult====>");
        // A result with no Intent is ignored, so the launched screen must return data for the list
        // to reload.
        if (data == null)
            return;
        if (requestCode == 111) {
            refresh();
        }
    }
}
