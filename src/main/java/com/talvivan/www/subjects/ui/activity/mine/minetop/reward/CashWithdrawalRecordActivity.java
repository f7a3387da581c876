/*
 * Shows a paged list of withdrawal records with four summary totals; a presenter fetches the data
 * and reports back through onRequestSuccess and onRequestFailure. The "isBoolean" intent extra
 * chooses wallet or reward records, and that choice goes with every request. refresh starts again
 * at page 1 and replaces the list, while loadMore requests the current page and appends to it.
 * setData moves page forward after each non-null response and ends paging when a page comes back
 * short. isRefresh tells the callbacks which kind of request they are answering.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop.reward;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.wallet.GetWithdrawInfoData;
import com.talvivan.www.subjects.model.wallet.GetWithdrawListData;
import com.talvivan.www.subjects.presenter.mine.minetop.reward.CashWithdrawalRecordPresenter;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.wallet.CashWithdrawalRecordAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;

public class CashWithdrawalRecordActivity extends ABaseActivity<IView, CashWithdrawalRecordPresenter> implements IView<GetWithdrawInfoData> {
    /**
     * A response with fewer records than this is taken as the last page; for example, 7 records
     * leads to loadMoreEnd.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_inaudit)
    TextView tvInaudit;
    @BindView(R.id.tv_passed)
    TextView tvPassed;
    @BindView(R.id.tv_unpass)
    TextView tvUnpass;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CashWithdrawalRecordAdapter adapter;

    /**
     * Set to true by refresh and to false by loadMore, then read by setData and both callbacks to
     * choose between replacing and appending.
     */
    private boolean isRefresh;
    /**
     * The page number to request next: refresh sets it to 1, and each response increments it, so
     * refresh asks for 1 and the following loadMore asks for 2.
     */
    private int page;
    private boolean isWallet = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal_record);
        ButterKnife.bind(this);

        tbTvBarTitle.setText("提现记录");

        // initData must set isWallet, and initAdapter must create the adapter, before refresh
        // sends the first request and touches the adapter.
        initData();
        initRecycleView();
        initAdapter();
        refresh();
        initRefreshLayout();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is missing, the screen defaults to wallet records.
            isWallet = intent.getBooleanExtra("isBoolean", true);//钱包来的
            if (!isWallet) {
                ViewTools.setViewValue(tbTvBarTitle, "打赏提现记录");

            }
        }
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        MyLayoutManager manager = new MyLayoutManager(this,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void initAdapter() {
        adapter = new CashWithdrawalRecordAdapter(this);
        // The adapter calls this when the list is scrolled to its end while load-more is enabled.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        adapter.setOnViewClickListener(new CashWithdrawalRecordAdapter.OnViewClickListener() {
            @Override
            public void onSee(int position) {
                //查看截图
                if (TextUtils.equals("未通过",
                        adapter.getData().get(position).getStatus())) {
                    ToastUtil.myToast(adapter.getData().get(position).getRemark());//未通过显示原因
                } else {
                    // A null or empty screenshot list gives the same toast; otherwise the URLs are
                    // passed as an array to ImageActivity along with the row position.
                    if (adapter.getData().get(position).getAliyunurl() != null){

                        if (adapter.getData().get(position).getAliyunurl().size()>0){
                            String[] images = adapter.getData().get(position).getAliyunurl().toArray(new String[adapter.getData().get(position).getAliyunurl().size()]);
                            Intent intent = new Intent(CashWithdrawalRecordActivity.this, ImageActivity.class);
                            intent.putExtra("data",images);
                            intent.putExtra("position",position);
                            startActivity(intent);

                        }else {
                            ToastUtil.myToast("暂无提现记录截图");
                        }
                    }else {
                        ToastUtil.myToast("暂无提现记录截图");

                    }
                }


            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem is looked up on the field adapter, and a null item opens no detail
                // screen.
                GetWithdrawListData data = CashWithdrawalRecordActivity.this.adapter.getItem(position);
                if (data != null) {
                    WithdrawRecordDetailActivity.start(CashWithdrawalRecordActivity.this,data);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    public void setData(GetWithdrawInfoData getWithdrawInfoData) {
        // A null response leaves page and the list unchanged.
        if (getWithdrawInfoData == null) {
            return;
        }
        // page advances even when the returned list is empty.
        page++;
        int size = 0;
        if (getWithdrawInfoData.getList() == null) {
            size = 0;
        } else {
            size = getWithdrawInfoData.getList().size();
        }
        // A refresh replaces the list even with an empty or null list, while a load-more appends
        // only when it has records.
        if (isRefresh) {
            adapter.setNewData(getWithdrawInfoData.getList());
        } else {
            if (size > 0) {
                adapter.addData(getWithdrawInfoData.getList());
            }
        }
        // Passing isRefresh as loadMoreEnd's gone flag hides the end footer after a short first
        // page; after a short later page the footer stays visible.
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }

    }

    private void refresh() {
        isRefresh = true;
        page = 1;
        // Load-more is turned off during a refresh, so scrolling to the bottom cannot start
        // loadMore and flip isRefresh while the refresh is still running.
        adapter.setEnableLoadMore(false);
        getPresenter().onGetWithdrawlRecord(String.valueOf(page), isWallet);
    }

    private void loadMore() {
        isRefresh = false;
        getPresenter().onGetWithdrawlRecord(String.valueOf(page), isWallet);
    }

    @Override
    protected CashWithdrawalRecordPresenter createPresenter() {
        return new CashWithdrawalRecordPresenter();
    }

    @Override
    public void onRequestSuccess(GetWithdrawInfoData getWithdrawInfoData) {
        //申请额度
        tvTotal.setText(getWithdrawInfoData.getTotol_money());
        //审核中
        tvInaudit.setText(getWithdrawInfoData.getChecking());
        //已通过
        tvPassed.setText(getWithdrawInfoData.getChecked());
        //未通过
        tvUnpass.setText(getWithdrawInfoData.getUncheck());
        //列表数据
        setData(getWithdrawInfoData);
        // After a refresh, load-more is turned on again, the spinner stops, and the empty-state
        // background set by a failure is removed.
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setBackgroundResource(0);
        }
    }

    @Override
    public void onRequestFailure(String error) {
        setData(null);
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);

            // A failed refresh shows the empty-state image behind the list.
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            ToastUtil.myToast(error);
        } else {
            // During load-more, an empty error string is read as no more data: the end footer is
            // shown with a fixed message, while any other error marks the load as failed so it can
            // be retried.
            if (error.equals("")) {
                adapter.loadMoreEnd();
                error = "已经到底了哦！";
            } else {
                adapter.loadMoreFail();
            }
            ToastUtil.myToast(error);
        }
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();

    }
}
