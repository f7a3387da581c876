/*
 * Shows a paged, pull-to-refresh list of work entries for one id taken from the fragment
 * arguments, and opens a detail screen for the entry the user taps. onCreateView reads the
 * arguments, passes the grant to the presenter, and then sets up the list, the adapter and the
 * refresh gesture. Each resume and each pull calls refresh, which restarts at page 1, while the
 * adapter's load-more callback requests the current page. The presenter replies through
 * onRequestSuccess or onRequestFailure, and both feed setData. setData uses the isRefresh flag
 * from the latest request to choose between replacing and appending entries and to decide when
 * load-more ends.
 */
package com.talvivan.www.subjects.ui.fragment.emperor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetWorkReportInfoData;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.MyWorkPresenter;
import com.talvivan.www.subjects.ui.activity.emperor.MyWorkInfoActivity;
import com.talvivan.www.subjects.ui.adapter.emperor.MyWorkAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.io.Serializable;
import java.util.List;

/**
 * ================================================
 * ps : 任务作品
 * ================================================
 */
public class TaskWorkFragment extends ALazyLoadBaseFragment<IView, MyWorkPresenter> implements IView<List<GetWorkReportInfoData>> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;

    /**
     * Not sent to the presenter, which receives only the id and page number; a response with fewer
     * items than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    private MyWorkAdapter adapter;

    /**
     * 1-based number of the next page to request, reset by refresh and advanced in setData.
     */
    private int page = 1;

    /**
     * Set by the latest request and read when its response arrives, to choose between replacing
     * the list and appending to it.
     */
    private boolean isRefresh;

    private String hid;
    private GrantFunction grantFunction;

    /**
     * onCreateView reads the "info" and "grant" keys stored here, so the fragment needs these
     * arguments to start.
     */
    public static TaskWorkFragment newInstance(String id, GrantFunction grantFunction) {
        Bundle args = new Bundle();
        args.putString("info", id);
        args.putParcelable("grant", grantFunction);
        TaskWorkFragment fragment = new TaskWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_work, container, false);
        ButterKnife.bind(this, view);

        hid = getArguments().getString("info");
        grantFunction = getArguments().getParcelable("grant");
        // The presenter gets the grant before any request, since the first refresh runs later in
        // onResume.
        getPresenter().setGrantFunction(grantFunction);

        initRecycleView();
        initAdapter();
        initRefreshLayout();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the list is fresh again after coming back from
        // the detail screen.
        refresh();
    }

    private void initRecycleView() {

        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xff, 0xb3, 0x21));//给刷新条上色

        recyclerView.addItemDecoration(MyUtils.drawDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_f0f0f0_14));
        MyLayoutManager layoutManager = new MyLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initAdapter() {
        adapter = new MyWorkAdapter(getContext());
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
                // A tap rejected by MyUtils.isFastClick1 opens nothing.
                if (MyUtils.isFastClick1()) return;
                Intent intent = new Intent(getContext(), MyWorkInfoActivity.class);
                intent.putExtra("id", hid);
                intent.putExtra("uid", TaskWorkFragment.this.adapter.getData().get(position).getId());
                intent.putExtra("data", (Serializable) TaskWorkFragment.this.adapter.getData().get(position));
                if (grantFunction != null) intent.putExtra("grant", grantFunction);

                // The "type" extra is 1 for an entry not yet submitted, 2 for one submitted but
                // not reviewed, and 3 for one reviewed; any other is_submit or is_evaluation value
                // starts no activity, although the extras are already filled.
                if (TaskWorkFragment.this.adapter.getData().get(position).getIs_submit() == 0) {
                    //未提交
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else if (TaskWorkFragment.this.adapter.getData().get(position).getIs_submit() == 1) {
                    //已提交

                    if (TaskWorkFragment.this.adapter.getData().get(position).getIs_evaluation() == 0) {
                        //没有批阅
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    } else if (TaskWorkFragment.this.adapter.getData().get(position).getIs_evaluation() == 1) {
                        //已批阅
                        intent.putExtra("type", "3");
                        startActivity(intent);
                    }
                }


            }
        });
    }

    private void initRefreshLayout() {
        //下拉刷新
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
        // Load-more stays off while a refresh is running; both result callbacks turn it back on
        // once the refresh response has been handled.
        adapter.setEnableLoadMore(false);
        getPresenter().onGetMyWork(hid, "" + page);
    }

    private void loadMore() {
        isRefresh = false;
        // page is not advanced here, because setData already moved it past the page last received.
        getPresenter().onGetMyWork(hid, "" + page);
    }

    private void setData(List<GetWorkReportInfoData> list) {
        // page advances on every response, including an empty one and a failed refresh passed in as
        // null; a failed load-more passes none, so its retry asks for the same page. A refresh
        // response leaves page at 2.
        page++;
        int size = list == null ? 0 : list.size();

        if (isRefresh) {
            if (size > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                ivNothing.setVisibility(View.GONE);
                adapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
                ivNothing.setVisibility(View.VISIBLE);
            }
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }

        // For example, a refresh returning 7 items calls loadMoreEnd(true) with no end footer,
        // while a load-more returning 3 calls loadMoreEnd(false) and shows the footer; exactly 10
        // items keep load-more open.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected MyWorkPresenter createPresenter() {
        return new MyWorkPresenter();
    }

    @Override
    public void onRequestSuccess(List<GetWorkReportInfoData> data) {
        setData(data);
        // The spinner stops and load-more turns back on only after setData has applied the refresh
        // result.
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String error) {
        // A failed refresh, or a load-more failure with an empty message, is handled like an empty
        // response: the refresh case shows the placeholder, and the load-more case ends paging
        // because size 0 is below PAGE_SIZE.
        if (isRefresh || error.equals("")) {
            setData(null);
        }
        // A failed refresh shows no toast; only load-more failures reach the toast below.
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {

            if (error.equals("")) {
                // An empty error message during load-more means the list has run out, so it is
                // shown as a fixed end-of-list text instead of an error.
                adapter.loadMoreEnd();
                error = "已经到底了哦！";
            } else {
                // A load-more failure with a real message does not advance page and leaves the
                // adapter able to ask for that page again.
                adapter.loadMoreFail();
            }
            ToastUtil.myToast(error);
        }
    }
}
