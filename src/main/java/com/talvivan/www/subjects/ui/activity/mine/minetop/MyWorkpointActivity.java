/*
 * Lists the user's work-point log a page at a time. loadData asks for the first page; scrolling to
 * the end asks for the next page, starting at the number of rows already shown. Each answer sets
 * the score text and fills the adapter. mProtocol is the one pending request: load sets it, both
 * callbacks clear it, and no new page is asked for while it is set. A failed first page shows the
 * retry state, while a failed later page marks the footer failed.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.presenter.protocol.ProtocolIntegralLogsList;
import com.talvivan.www.subjects.ui.adapter.workpoint.WorkpointAdapter;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;

/**
 * My work points (战绩): the current points and the log of points per hire, one page of 10 at a
 * time; a line opens its detail.
 */
public class MyWorkpointActivity extends BaseLoadingActivity {

    /**
     * A page shorter than this ends paging.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.activity_my_workpoint_score)
    TextView mTvScore;
    @BindView(R.id.activity_my_workpoint_recycler)
    RecyclerView mRecyclerView;

    private WorkpointAdapter mAdapter;
    private ProtocolIntegralLogsList mProtocol;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_workpoint;
    }

    @Override
    public String setPagerName() {
        return "臣子-我的战绩";
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_my_workpoint_recycler;
    }

    @Override
    protected void initActionBarData() {
        setTitle("我的战绩");
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new MyLayoutManager(this, MyLayoutManager.VERTICAL, false));
        mAdapter = new WorkpointAdapter(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mProtocol == null) {
                    // Skipped while another request is pending. The offset is the current row
                    // count, e.g. 20 after two full pages.
                    load(mAdapter.getData().size());
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyWorkpointDetailsActivity.start(MyWorkpointActivity.this, mAdapter.getData().get(position).getId());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (mProtocol == null) {
            load(0);
        }
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        // Retries from the start; loadData sends only if no request is pending.
        showLoading();
        loadData();
    }

    private void load(final int start) {
        mProtocol = new ProtocolIntegralLogsList(this, "", start, PAGE_SIZE, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String json) {
                if (!isFinishing()) {
                    // Read from mProtocol before it is nulled at the end of this callback.
                    mTvScore.setText(mProtocol.mCurrentScore);
                    int size = mProtocol.mListBeans == null ? 0 : mProtocol.mListBeans.size();
                    // The first page replaces the data and drops the loading view. Later pages
                    // append only if they returned rows.
                    if (start == 0) {
                        mAdapter.setNewData(mProtocol.mListBeans);
                        hideLoadingLayout();
                    } else if (size > 0) {
                        mAdapter.addData(mProtocol.mListBeans);
                    }
                    // E.g. 10 rows leave more to load, while 4 rows end paging. The end flag is
                    // true only when the first page itself is short.
                    if (size < PAGE_SIZE) {
                        mAdapter.loadMoreEnd(start == 0);
                        mAdapter.setNotMoreData();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
                // Cleared even when finishing, so the pending-request guard never stays set.
                mProtocol = null;
            }

            @Override
            public void onFailure(int errorCode, boolean isBack, String errorString) {
                if (!isFinishing()) {
                    if (start == 0) {
                        showLoadFail();
                    } else {
                        mAdapter.loadMoreFail();
                    }
                    ToastUtil.myToast(errorString);
                }
                mProtocol = null;
            }
        });
        mProtocol.postRequest();
    }
}
