/*
 * Shows a paged list of records for an id, either usage records or money records depending on the
 * "type" extra. Pull-to-refresh and load-more from SmartRefreshLayout go through refresh and
 * loadMore, which set page and isRefresh before asking the presenter. The presenter answers
 * through onRequestSuccess or onRequestFailure, which read isRefresh to choose between replacing
 * and appending items and to stop the matching spinner. Both adapters are filled from the same
 * List of GetUsageRcordInfoData.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetUsageRcordInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minebottom.SilverUsageRecordPresenter;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.SilverMoneyRecordAdapter;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.SilverUsageRecordAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

public class SilverUsageRecordActivity extends ABaseActivity<IView, SilverUsageRecordPresenter> implements IView<List<GetUsageRcordInfoData>>, OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;


    /**
     * type decides both the adapter and the presenter call; only the adapter for that type is
     * created, the other stays null. id is passed to the presenter unchanged.
     */
    private String id, type;//1：使用记录   其他：金额记录
    //分页加载页码
    private int page = 1;
    private int PAGE_SIZE = 10;
    /**
     * Set just before each request and read when its answer arrives, so the reply is handled as
     * refresh or load-more.
     */
    private boolean isRefresh;
    private SilverUsageRecordAdapter madapter;
    private SilverMoneyRecordAdapter moneyadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silver_usage_record);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        tbTvBarTitle.setText("查看使用记录");
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);//设置主题颜色
        smartrefreshlayout.setOnRefreshListener(this);//刷新
        smartrefreshlayout.setOnLoadmoreListener(this);//加载
        // The adapter must exist before refresh, since refresh calls setEnableLoadMore on it.
        initRecycleView();
        initAdapter();
        refresh();
    }

    private void initRecycleView() {
        MyLayoutManager myLayoutManager = new MyLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }

    private void initAdapter() {
        // Any type other than "1", including a missing extra, selects the money adapter.
        if (TextUtils.equals(type, "1")) {
            madapter = new SilverUsageRecordAdapter(SilverUsageRecordActivity.this);
            recyclerView.setAdapter(madapter);
        } else {
            moneyadapter = new SilverMoneyRecordAdapter(SilverUsageRecordActivity.this);
            recyclerView.setAdapter(moneyadapter);
        }
    }

    /**
     * Resets to the first page; the adapter's own load-more is switched off here and switched back
     * on only after a successful refresh.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;/*是否被刷新*/
        if (TextUtils.equals(type, "1")) {
            madapter.setEnableLoadMore(false);
            getPresenter().onGetInfo(id, page + "");
        } else {
            moneyadapter.setEnableLoadMore(false);
            getPresenter().onGetMoneyInfo(id, page + "");
        }
    }

    private void loadMore() {
        // The page is raised before the request and not lowered on failure; failure turns
        // load-more off, so the next request is a refresh that resets page to 1.
        page = page + 1;
        isRefresh = false;
        if (TextUtils.equals(type, "1")) {
            getPresenter().onGetInfo(id, page + "");
        } else {
            getPresenter().onGetMoneyInfo(id, page + "");
        }
    }

    @Override
    protected SilverUsageRecordPresenter createPresenter() {
        return new SilverUsageRecordPresenter();
    }

    @Override
    public void onRequestSuccess(List<GetUsageRcordInfoData> result) {
        recyclerView.setVisibility(View.VISIBLE);
        ivNothing.setVisibility(View.GONE);
        setData(result);
        if (isRefresh) {
            if (TextUtils.equals(type, "1")) {
                madapter.setEnableLoadMore(true);
            } else {
                moneyadapter.setEnableLoadMore(true);
            }
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    private void setData(List result) {

        // A null result counts as zero items, so a refresh with null gives the adapter null and
        // ends paging.
        int size = result == null ? 0 : result.size();
        if (TextUtils.equals(type, "1")) {
            if (isRefresh) {
                madapter.setNewData(result);
            } else {
                if (size > 0) {
                    madapter.addData(result);
                }
            }
            // Fewer than 20 items marks the last page: a refresh returning 15 ends paging with the
            // end text hidden, a load-more returning 7 appends them and shows the end text, and a
            // full 20 keeps load-more on.
            if (size < 20) {
                madapter.loadMoreEnd(isRefresh);
                smartrefreshlayout.setEnableLoadmore(false);
                if (!isRefresh) {
                    tvEnd.setVisibility(View.VISIBLE);
                } else {
                    tvEnd.setVisibility(View.GONE);

                }

            } else {
                tvEnd.setVisibility(View.GONE);
                madapter.loadMoreComplete();
                smartrefreshlayout.setEnableLoadmore(true);
            }

        } else {
            // Same paging logic as the usage branch, applied to the money adapter.
            if (isRefresh) {
                moneyadapter.setNewData(result);
            } else {
                if (size > 0) {
                    moneyadapter.addData(result);
                }
            }
            if (size < 20) {
                moneyadapter.loadMoreEnd(isRefresh);
                smartrefreshlayout.setEnableLoadmore(false);
                if (!isRefresh) {
                    tvEnd.setVisibility(View.VISIBLE);
                } else {
                    tvEnd.setVisibility(View.GONE);

                }

            } else {
                tvEnd.setVisibility(View.GONE);
                moneyadapter.loadMoreComplete();
                smartrefreshlayout.setEnableLoadmore(true);
            }
        }
    }

    @Override
    public void onRequestFailure(String error) {
        ToastUtil.myToast(error);
        if (isRefresh) {
            recyclerView.setVisibility(View.GONE);
            ivNothing.setVisibility(View.VISIBLE);
            smartrefreshlayout.finishRefresh();
            tvEnd.setVisibility(View.GONE);
        } else {
            smartrefreshlayout.finishLoadmore();
            smartrefreshlayout.setEnableLoadmore(false);
            tvEnd.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        //加载
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //刷新
        refresh();
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
