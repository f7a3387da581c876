/*
 * Shows a trading summary (total, paid and held amounts) above a paged record list; the summary
 * and the rows come from the same presenter answer. onCreate sets the title, wires the list,
 * adapter and pull-to-refresh, then runs a first refresh. Each answer reaches onRequestSuccess or
 * onRequestFailure: the amounts are filled there, and the rows go through setData, which advances
 * page and sets isload. Later pages are fetched when the NestedScrollView holding the list reaches
 * its bottom. The two summary rows open TransaActivity in one of its two modes.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetTradingListInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetTradingRecordInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minebottom.TransationRecordPresenter;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.TransationRecordAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.math.BigDecimal;
import java.util.List;

public class TransactionRecordActivity extends ABaseActivity<IView, TransationRecordPresenter> implements IView<GetTradingRecordInfoData> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_total_wages)
    TextView tvTotalWages;
    @BindView(R.id.tv_paid_wages)
    TextView tvPaidWages;
    @BindView(R.id.tv_trusteeship)
    TextView tvTrusteeship;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_transa)
    LinearLayout llTransa;
    @BindView(R.id.ll_hire)
    LinearLayout llHire;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    /**
     * A page shorter than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Next page to request, starting at 1; refresh resets it and every setData call advances it.
     */
    private int page = 1;
    /**
     * When an answer arrives, this decides whether its rows replace the list or are appended.
     */
    private boolean isRefresh;
    private TransationRecordAdapter madapter;
    /**
     * True only after a full page came back; the bottom-scroll check needs it before asking for
     * more.
     */
    private boolean isload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("交易记录");
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        refresh();
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xff, 0xb3, 0x21));
        // The spinner is shown by hand because the first refresh is started in code.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager manager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    public void initAdapter() {
        madapter = new TransationRecordAdapter(this);
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request from the adapter sets this listener again, replacing the
                // previous one. No pages are loaded by scrolling until the adapter has asked at
                // least once.
                nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // 滑动到了底部
                        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && isload) {
                            // The bottom counts as reached only at the exact maximum scroll:
                            // content 2400 tall in a 1600 view triggers at scrollY 800 and not at
                            // 799.
                            loadMore();
                        }

                    }
                });
            }
        });
        recyclerView.setAdapter(madapter);
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        isRefresh = true;
        page = 1;
        // Load-more is held off while the first page is fetched, so a scroll can't start another
        // request and flip isRefresh or page.
        madapter.setEnableLoadMore(false);
        getPresenter().onGetTransationRecord(page + "");
    }

    private void loadMore() {
        isRefresh = false;
        getPresenter().onGetTransationRecord(page + "");
    }

    /**
     * Trace: a refresh asks for page 1 and 10 rows replace the list, so page becomes 2 and isload
     * turns true. At the bottom, loadMore asks for page 2 and 3 rows are appended, so page becomes
     * 3 and isload turns false, which stops further loads.
     */
    public void setData(List<GetTradingListInfoData> list) {
        page++;
        int count = list == null ? 0 : list.size();

        if (isRefresh) {
            // On a refresh the list is replaced even by an empty or null result, so old rows are
            // cleared.
            madapter.setNewData(list);
        } else {
            if (count > 0) {
                madapter.addData(list);
            }
        }
        if (count < PAGE_SIZE) {
            // isRefresh is passed as the flag that hides the end footer, so a short first page
            // shows no footer while a short later page shows the end.
            madapter.loadMoreEnd(isRefresh);
            isload = false;
        } else {
            madapter.loadMoreComplete();
            isload = true;
        }
    }

    @Override
    protected TransationRecordPresenter createPresenter() {
        return new TransationRecordPresenter();
    }

    /**
     * Missing or unparsable amounts count as 0 in the total, so "100" and "20.5" give 120.5, and
     * "" and "20.5" give 20.5. The total is summed exactly and shown in the float's short form
     * ("2000.5", "120.0"), while each field shows the server text unchanged, or "0.00" when empty.
     */
    @Override
    public void onRequestSuccess(GetTradingRecordInfoData object) {
        //相加
        BigDecimal total = convertToAmount(object.getTransa_amount()).add(convertToAmount(object.getTrusteeship_amount())).stripTrailingZeros();
        // Trailing zeros are stripped, then whole numbers get one decimal place. 100 + 20 gives
        // 1.2E+2 with scale -1, which at scale 1 prints "120.0". 0.50 + 0.25 keeps scale 2 and
        // prints "0.75", and 0 + 0 prints "0.0". toPlainString keeps exponent notation out of the
        // text.
        tvTotalWages.setText((total.scale() > 0 ? total : total.setScale(1)).toPlainString());
        if (TextUtils.isEmpty(object.getTransa_amount())) {
            tvPaidWages.setText("0.00");
        } else {
            tvPaidWages.setText(object.getTransa_amount());
        }
        if (TextUtils.isEmpty(object.getTrusteeship_amount())) {
            tvTrusteeship.setText("0.00");
        } else {
            tvTrusteeship.setText(object.getTrusteeship_amount());
        }
        // The rows are handed on after the summary is filled; setData also advances page.
        setData(object.getList());

        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            // Clears any empty-image background left by an earlier failed refresh.
            recyclerView.setBackgroundResource(0);
        }
    }

    /**
     * Surrounding spaces are trimmed before parsing, so " 12.50 " reads as 12.50, and text such as
     * "abc" gives zero instead of an exception.
     */
    private static BigDecimal convertToAmount(String number) {
        if (TextUtils.isEmpty(number)) return BigDecimal.ZERO;
        try {
            return new BigDecimal(number.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    public static float convertToFloat(String number, float defaultValue) {
        if (TextUtils.isEmpty(number)) return defaultValue;
        try {
            return Float.parseFloat(number);
        } catch (Exception e) {
            return defaultValue;
        } }

    @Override
    public void onRequestFailure(String msg) {
        // setData(null) counts as an empty page. On a refresh it empties the list and stops
        // loading; on a later page it runs only for an empty message, which is treated as the end.
        if (isRefresh || msg.equals("")) {
            setData(null);
        }
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            // After a failed refresh the empty image stays behind the cleared list until a later
            // success removes it.
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);

            ToastUtil.myToast(msg);
        } else {
            // An empty message on a later page means there is no more data: the footer shows the
            // end and a fixed end-of-list toast replaces the blank text.
            if (msg.equals("")) {
                madapter.loadMoreEnd();
                msg = "已经到底了哦！";
            } else {
                // Any other message shows the retry footer; page was not advanced, so the retry
                // asks for the same page.
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.ll_transa, R.id.ll_hire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_transa:
                Intent intent = new Intent(this, TransaActivity.class);
                intent.putExtra("type", "transa");
                startActivity(intent);
                break;
            case R.id.ll_hire:
                Intent intent1 = new Intent(this, TransaActivity.class);
                intent1.putExtra("type", "hire");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }
}
