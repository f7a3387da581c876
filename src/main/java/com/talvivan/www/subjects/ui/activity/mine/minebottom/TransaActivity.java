/*
 * Shows a paged list of trading records in one of two modes, chosen by the "type" intent extra,
 * which is also sent with every request. onCreate sets the title, builds the list and refresh
 * wiring, then starts a first refresh. refresh and loadMore both ask the presenter for the current
 * page, and the presenter answers through onRequestSuccess or onRequestFailure. Both answers run
 * setData, which advances page and sets the adapter's load-more footer. The fields page and
 * isRefresh carry each request's state until its answer arrives.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.talvivan.www.subjects.presenter.mine.minebottom.TransaPresenter;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.TransationRecordAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

public class TransaActivity extends ABaseActivity<IView, TransaPresenter> implements IView<GetTradingRecordInfoData> {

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
     * A page shorter than this is read as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Next page number to request; it starts at 1 and setData advances it after each answer it
     * handles.
     */
    private int page = 1;
    /**
     * Set by whichever request method ran last, so its answer either replaces the list (first
     * page) or is appended (later page).
     */
    private boolean isRefresh;
    private TransationRecordAdapter madapter;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transa);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // Only "transa" picks the first title; any other value, including a missing extra, gets
        // the second one.
        if (TextUtils.equals(type,"transa")){
            tbTvBarTitle.setText("已发工资");
        }else {
            tbTvBarTitle.setText("托管中");
        }
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        refresh();
    }
    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xff, 0xb3, 0x21));
        // The spinner is started by hand because the first refresh is called in code, not by a
        // pull gesture.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager manager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }
    public void initAdapter() {
        madapter = new TransationRecordAdapter(this);
        // The adapter calls this when the list nears its end while load-more is enabled.
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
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
        // Load-more stays off until the first page's answer arrives, so a scroll can't start a
        // second request that would change isRefresh and page mid-flight.
        madapter.setEnableLoadMore(false);
        getPresenter().onGetTransationRecord(page + "",type);
    }
    private void loadMore() {
        isRefresh = false;
        getPresenter().onGetTransationRecord(page + "",type);
    }
    /**
     * Trace: a refresh asks for page 1 and 10 rows come back, so page becomes 2 and the footer
     * stays ready. The next loadMore asks for page 2 and 4 rows come back, so they are appended,
     * page becomes 3 and the footer shows the end.
     */
    public void setData(List<GetTradingListInfoData> list) {
        page++;
        int count = list == null ? 0 : list.size();

        if (isRefresh) {
            if (count > 0) {
                recyclerView.setBackgroundResource(R.color.main_white);
                madapter.setNewData(list);
            }else {
                // An empty first page only swaps the background to the empty image; the adapter's
                // rows are not replaced.
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            }
        } else {
            if (count > 0) {
                madapter.addData(list);
            }
        }
        // loadMoreEnd gets isRefresh as its flag for hiding the end footer, so a short first page
        // shows no end footer while a short later page does.
        if (count < PAGE_SIZE)
            madapter.loadMoreEnd(isRefresh);
        else
            madapter.loadMoreComplete();
    }

    @Override
    protected TransaPresenter createPresenter() {
        return new TransaPresenter();
    }

    @Override
    public void onRequestSuccess(GetTradingRecordInfoData object) {
        setData(object.getList());

        // Only a refresh answer turns load-more back on and stops the spinner; a load-more answer
        // leaves both as setData set them.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // A null list counts as zero items, so the list is first marked as ended. The branches
        // below then set the final footer state and background. A failed page is not counted, so
        // its retry asks for the same page.
        if (isRefresh || msg.equals("")) {
            setData(null);
        }
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);

            ToastUtil.myToast(msg);
        } else {
            // An empty message is taken as "no more data": the footer shows the end and the toast
            // uses a fixed end-of-list text instead of the blank one.
            if (msg.equals("")) {
                madapter.loadMoreEnd();
                msg = "已经到底了哦！";
            } else {
                // Any other message on a later page shows the retry footer and is toasted as is.
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        // Closes this screen and returns to the one that opened it.
        finish();
    }
}
