/*
 * Shows a pull-to-refresh, paged list of traffic orders of one type, which is passed in through
 * newInstance's arguments. The presenter does the loading: a pull-down and every resume after the
 * first call load(true), and a pull-up calls load(false). The presenter answers through the
 * ITrafficOrderListView callbacks below, which replace or append adapter rows and stop the refresh
 * or load-more animation. Cancelling a row is handed to the presenter. Separately, a main-thread
 * EventBus event that carries an order's pno removes that row, and the fragment stays subscribed
 * from onCreate until onDestroy.
 */
package com.talvivan.www.subjects.ui.fragment.traffic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.model.traffic.TrafficOrder;
import com.talvivan.www.subjects.presenter.traffic.TrafficOrderListPresenter;
import com.talvivan.www.subjects.ui.activity.traffic.TrafficOrderDetailActivity;
import com.talvivan.www.subjects.ui.activity.traffic.TrafficResourceActivity;
import com.talvivan.www.subjects.ui.adapter.traffic.TrafficResourceOrderAdapter;
import com.talvivan.www.subjects.ui.view.traffic.ITrafficOrderListView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 流量资源列表
 */
public class TrafficListFragment extends ALazyLoadBaseFragment<ITrafficOrderListView, TrafficOrderListPresenter> implements ITrafficOrderListView {

    /**
     * Order type, read from the arguments in onCreate and then handed to the presenter, the detail
     * screen and the add screen; it stays 0 when there are no arguments or no "type" key.
     */
    private int type;
    public static TrafficListFragment newInstance(int type) {
        TrafficListFragment fragment = new TrafficListFragment();
        Bundle args = new Bundle();
        // The type travels in the arguments Bundle rather than a field, so a fragment the
        // framework recreates still gets it back in onCreate.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        // Paired with the unregister in onDestroy; without it onMsgEvent would never be called.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected TrafficOrderListPresenter createPresenter() {
        return new TrafficOrderListPresenter();
    }

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    private TrafficResourceOrderAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traffic_list, container, false);
        // Fills the @BindView fields, so it must run before any of the views below are used.
        ButterKnife.bind(this, view);
        MyUtils.commonInitialSmartRefreshLayout(smartrefreshlayout);
        // Set before any load is triggered, so the very first request is already for the right
        // type; that first load only starts from onResume.
        getPresenter().setType(type);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().load(true);
            }
        });
        smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getPresenter().load(false);
            }
        });

        adapter = new TrafficResourceOrderAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's field explicitly because the listener's own parameter named
                // adapter shadows it.
                TrafficOrder item = TrafficListFragment.this.adapter.getItem(position);
                TrafficOrderDetailActivity.start(getContext(), item.getId(), type);
            }
        });
        adapter.setOnViewClickListener(new TrafficResourceOrderAdapter.OnViewClickListener() {
            @Override
            public void onCancel(TrafficOrder order) {
                // Only asks the presenter to cancel; the row itself is removed when the cancel
                // event arrives in onMsgEvent.
                getPresenter().cancelOrder(Integer.valueOf(order.getId()), order.getPno());
            }
        });
        return view;
    }

    /**
     * Tells the first resume, which shows the refresh header, apart from later ones that reload
     * quietly.
     */
    private boolean firstResume = true;
    @Override
    public void onResume() {
        super.onResume();

        // The order of these two checks matters: on the first resume this check is skipped and the
        // flag is cleared afterwards, so a single load runs instead of two.
        if (!firstResume) {
            getPresenter().load(true);
        }

        if (firstResume) {
            firstResume = false;
            // autoRefresh shows the header and fires the OnRefreshListener above, so the first
            // load also goes through load(true).
            smartrefreshlayout.autoRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType mag) {
        // Only the cancel event is handled; every other id falls through and is ignored.
        switch (mag.getId()) {
            case "event_cancel_traffic_order":
                //移除已取消的订单
                String pno = mag.getContent();
                adapter.removeItemByPno(pno);
                // Once the last row is removed, the empty image is shown, because no request will
                // arrive to do it.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    showEmpty();
                }
                break;
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        TrafficResourceActivity.start(getActivity(), type);
    }

    @Override
    public void loadFinish() {
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onRequestSuccess(TrafficOrder.TrafficOrderListResp data) {
        // A successful refresh replaces all rows, clears the no-more footer and turns load-more
        // back on in case setNotMore turned it off on an earlier page.
        adapter.removeNotMoreView();
        adapter.setNewData(data.getList());
        smartrefreshlayout.setEnableLoadmore(true);
    }

    @Override
    public void loadMoreComplete(TrafficOrder.TrafficOrderListResp data) {
        adapter.addData(data.getList());
        // Called after a failed page too, so the load-more spinner never stays stuck.
        smartrefreshlayout.finishLoadmore();
    }

    @Override
    public void loadMoreFailure(int code, String errorMsg) {
        smartrefreshlayout.finishLoadmore();
    }

    @Override
    public void setNotMore() {
        // Called by the presenter when no pages are left; pull-up stays disabled until the next
        // successful refresh.
        adapter.setNotMoreData();
        smartrefreshlayout.setEnableLoadmore(false);
    }

    @Override
    public void showEmpty() {
        ivNothing.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        ivNothing.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailure(String msg) {
        // Null or empty messages are dropped, so some failures produce no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onCancelOrder(int code, String msg) {

    }
}
