/*
 * Shows the user's interview records as a paged list. The list reloads from page one when the
 * screen starts or on a swipe, and appends the next page when it scrolls to its end. Requests go
 * through the presenter with the page sent as a string, and the answer comes back to
 * onRequestSuccess or onRequestFailure. isRefresh is set just before each request and tells these
 * callbacks whether to replace or append. setData advances page after each handled answer and uses
 * the page size to decide whether more can be loaded.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetInterviewRecordInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minebottom.InterviewRecordPresenter;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.InterviewRecordAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

/**
 * My interview records (the postings I applied for), with pull-to-refresh and paged load-more.
 * page always holds the number of the next page to request.
 */
public class InterviewRecordActivity extends ABaseActivity<IView, InterviewRecordPresenter> implements IView<List<GetInterviewRecordInfoData>> {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A page with fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    private int page = 1;
    /**
     * True while the request in flight is a reload from page one. The callbacks read it to choose
     * between replacing and appending, and to decide whether to stop the refresh spinner.
     */
    private boolean isRefresh;
    private InterviewRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_record);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("面试记录");
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        recyclerView.setLayoutManager(new MyLayoutManager(this, MyLayoutManager.VERTICAL, false));
        adapter = new InterviewRecordAdapter(this);
        // Load-more asks for whatever page setData last advanced to.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                getPresenter().onGetInterviewRecord(page + "");
            }
        });
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The first load runs as a refresh, which keeps load-more off until its answer arrives.
        refresh();
    }

    private void refresh() {
        isRefresh = true;
        page = 1;
        // Turned off so that a load-more cannot start while page one is reloading; the callbacks
        // turn it back on.
        adapter.setEnableLoadMore(false);
        getPresenter().onGetInterviewRecord(page + "");
    }

    private void setData(List<GetInterviewRecordInfoData> data) {
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
            // The empty image is shown only after a refresh that returned nothing. An empty
            // load-more leaves the list as it was.
            ivNothing.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        } else if (size > 0) {
            adapter.addData(data);
        }
        // Example: 10 rows means there may be more, so loading is marked complete. 4 rows or none
        // ends loading. isRefresh is passed as the gone flag, so after a refresh the end footer is
        // hidden.
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected InterviewRecordPresenter createPresenter() {
        return new InterviewRecordPresenter();
    }

    @OnClick({R.id.tb_IvReturn})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRequestSuccess(List<GetInterviewRecordInfoData> data) {
        setData(data);
        // Only a refresh stops the spinner and re-enables load-more; a load-more success is fully
        // settled inside setData.
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String errorMsg) {
        // A failed page is not counted, so its retry asks for the same page.
        if (isRefresh) {
            // A failed refresh is shown as an empty first page, which clears the list and shows
            // the empty image.
            setData(null);
        }
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // A failed load-more keeps its rows and marks the footer as failed, so the adapter can
            // retry it.
            adapter.loadMoreFail();
        }
        ToastUtil.myToast(errorMsg);
    }
}
