/*
 * Shows the user's resumes in a paged list with pull-to-refresh, pages of 10, and lets the user
 * open, delete, re-rank or add a resume. The mProtocolGetMyResumeList field is both the current
 * list request and a busy flag. loadData starts a first-page request only while it is null, and
 * loadMore replaces it with a request that starts at the current item count. Every list callback
 * sets it back to null. setData decides whether to replace or append rows and whether more pages
 * remain. onResume, onLoadingFail, and a successful delete or re-rank each reload the first page.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetAddResumeInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetResumeRecordInfoData;
import com.talvivan.www.subjects.presenter.protocol.ProtocolAddResume;
import com.talvivan.www.subjects.presenter.protocol.ProtocolDelResume;
import com.talvivan.www.subjects.presenter.protocol.ProtocolGetMyResumeList;
import com.talvivan.www.subjects.presenter.protocol.ProtocolRefreshResume;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.MyResumeAdapter;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.tools.CommonHelper;

/**
 * @description: 我的简历
 */
public class MyResumeActivity extends BaseLoadingActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Holds the list request in flight, or null when none is running. Only one list request can
     * run at a time.
     */
    private ProtocolGetMyResumeList mProtocolGetMyResumeList;
    private MyResumeAdapter madapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_resume;
    }

    @Override
    public String setPagerName() {
        return "臣子-我的简历";
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_my_resume_root;
    }

    @Override
    protected void initActionBarData() {
        setTitle("我的简历");
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (null == mProtocolGetMyResumeList) {
            // First page: offset 0, 10 items.
            mProtocolGetMyResumeList = new ProtocolGetMyResumeList(this, 0, 10, new ProtocolAppBase.IProtocolListener() {
                @Override
                public void onSuccess(String msg, String json) {
                    // UI updates are skipped once the activity is finishing, but the field below
                    // is still cleared.
                    if (MyResumeActivity.this != null && !MyResumeActivity.this.isFinishing()) {
                        setData(mProtocolGetMyResumeList.mListData, true);
                        hideLoadingLayout();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Cleared on both success and failure, so later loadData or loadMore calls are
                    // not blocked.
                    mProtocolGetMyResumeList = null;
                }

                @Override
                public void onFailure(int errorCode, boolean isBack, String errorString) {
                    if (MyResumeActivity.this != null && !MyResumeActivity.this.isFinishing()) {
                        showLoadFail();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    mProtocolGetMyResumeList = null;
                }
            });
            mProtocolGetMyResumeList.postRequest();
        }
    }

    private void loadMore() {
        // The offset is the number of rows already shown. For example, with 20 rows loaded this
        // asks for 10 items starting at 20.
        mProtocolGetMyResumeList = new ProtocolGetMyResumeList(this, madapter.getData().size(),
                10, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String json) {
                if (MyResumeActivity.this != null && !MyResumeActivity.this.isFinishing()) {
                    setData(mProtocolGetMyResumeList.mListData, false);
                }
                // Cleared before the check below, because loadData starts a request only when this
                // field is null.
                mProtocolGetMyResumeList = null;
                if (!MyResumeActivity.this.isFinishing() && swipeRefreshLayout.isRefreshing()) {
                    loadData();
                }
            }

            @Override
            public void onFailure(int errorCode, boolean isBack, String errorString) {
                if (MyResumeActivity.this != null && !MyResumeActivity.this.isFinishing()) {
                    // Marks the page load as failed in the adapter, so the already loaded rows
                    // stay as they are.
                    madapter.loadMoreFail();
                }
                mProtocolGetMyResumeList = null;
                if (!MyResumeActivity.this.isFinishing() && swipeRefreshLayout.isRefreshing()) {
                    loadData();
                }
            }
        });
        mProtocolGetMyResumeList.postRequest();
    }

    @Override
    protected void postRequest() {
        super.postRequest();
        new ProtocolAddResume(this, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String json) {
                if (MyResumeActivity.this == null || isFinishing()) {
                    return;
                }
                // The response is parsed only for the new resume's id, which is passed to the
                // editor.
                GetAddResumeInfoData getAddResumeInfoData = GsonUtil.jsonToBean(json, GetAddResumeInfoData.class);
                // The button and the loading dialog are restored on both success and failure, so
                // the user can try again.
                btnSubmit.setEnabled(true);
                closeDlgLoading();
                ActivityUtils.startEditResumeNewActivity(MyResumeActivity.this, getAddResumeInfoData.getId());
            }

            @Override
            public void onFailure(int errorCode, boolean isBack, String errorString) {
                if (MyResumeActivity.this == null || isFinishing()) {
                    return;
                }
                btnSubmit.setEnabled(true);
                closeDlgLoading();
                ToastUtil.myToast(errorString);
            }
        }).postRequest();
    }

    // loading 失败
    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        // Retry shows the loading layout and asks for the first page again. If a list request is
        // still running, loadData does nothing and that request's callback updates the screen.
        showLoading();
        loadData();
    }

    @Override
    protected void initViews() {
        initRecycleView();
        // If a list request is already running, loadData does nothing and that request's callback
        // ends the spinner, or for a page load starts the refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        MyLayoutManager layoutManager = new MyLayoutManager(this, LinearLayout.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        madapter = new MyResumeAdapter(this);
        // The empty view appears when the adapter's data is empty, for example after a refresh
        // that returns no rows.
        madapter.setEmptyView(CommonHelper.getEmptyView(this));
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.error("MyResumeActivity", "+++++++++onLoadMoreRequested++++++++");
                // Skips the page request while any list request, first page or later page, is
                // still in flight.
                if (mProtocolGetMyResumeList == null) {
                    loadMore();
                }
            }
        });
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeated taps are ignored, so the editor is not opened twice.
                if (MyUtils.isFastClick()) {
                    return;
                }
                // position indexes the adapter's current data, and the row's id selects which
                // resume the editor loads.
                ActivityUtils.startEditResumeNewActivity(MyResumeActivity.this, madapter.getData().get(position).getId());
            }
        });
        madapter.setOnViewClickListener(new MyResumeAdapter.OnViewClickListener() {
            @Override
            public void ondelet(final int postion) {
                new AlertDialog(MyResumeActivity.this).builder().setGone().setTitle("提示")
                        .setMsg("简历删除后不可恢复,是否删除?").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ProtocolDelResume(MyResumeActivity.this, madapter.getData().get(postion).getId(),
                                new ProtocolAppBase.IProtocolListener() {
                                    @Override
                                    public void onSuccess(String msg, String json) {
                                        if (MyResumeActivity.this == null || isFinishing()) {
                                            return;
                                        }
                                        ToastUtil.myToast(msg);
                                        loadData();
                                    }

                                    @Override
                                    public void onFailure(int errorCode, boolean isBack, String errorString) {
                                        if (MyResumeActivity.this == null || isFinishing()) {
                                            return;
                                        }
                                        ToastUtil.myToast(errorString);
                                    }
                                }).postRequest();
                    }
                }).show();
            }

            @Override
            public void onupdate(final int postion) {
                new AlertDialog(MyResumeActivity.this).builder().setGone().setTitle("提示")
                        .setMsg("是否刷新您的简历排名").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ProtocolRefreshResume(MyResumeActivity.this, madapter.getData().get(postion).getId(),
                                new ProtocolAppBase.IProtocolListener() {
                                    @Override
                                    public void onSuccess(String msg, String json) {
                                        if (MyResumeActivity.this == null || isFinishing()) {
                                            return;
                                        }
                                        ToastUtil.myToast(msg);
                                        loadData();
                                    }

                                    @Override
                                    public void onFailure(int errorCode, boolean isBack, String errorString) {
                                        if (MyResumeActivity.this == null || isFinishing()) {
                                            return;
                                        }
                                        ToastUtil.myToast(errorString);
                                    }
                                }).postRequest();
                    }
                }).show();
            }
        });
        mRecyclerView.setAdapter(madapter);
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors((Color.rgb(255, 179, 33)));
        // The spinner starts at once and is stopped by the first-page callback on success or
        // failure.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager layoutManager = new MyLayoutManager(this, LinearLayout.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setData(List<GetResumeRecordInfoData> listData, boolean isRefresh) {
        // A null list counts as size 0.
        int size = listData == null ? 0 : listData.size();
        if (isRefresh) {
            // A refresh replaces the data even when the result is empty or null, so old rows never
            // remain after a refresh.
            madapter.setNewData(listData);
        } else if (size > 0) {
            madapter.addData(listData);
        }
        // Fewer than 10 rows means this was the last page. For example, 7 rows end paging, while
        // 10 rows keep it open so the next scroll asks from offset 10. Passing isRefresh hides the
        // end footer when the first page itself was short.
        if (size < 10)
            madapter.loadMoreEnd(isRefresh);
        else
            madapter.loadMoreComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns, so changes made in the editor appear in the list.
        loadData();
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // After confirmation, opens the editor with a null id, meaning a new resume. No
                // request is sent from here.
                new AlertDialog(this).builder().setGone().setTitle("提示")
                        .setMsg("是否要添加新的个人简历").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startEditResumeNewActivity(MyResumeActivity.this, null);
                    }
                }).show();
                break;
        }
    }
}
