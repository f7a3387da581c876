/*
 * Shows a paged list of work report records (GetWorkReportInfoData), fetched through
 * MyWorkPresenter and rendered by MyWorkAdapter. The id and grant extras are read once; then each
 * resume and each swipe starts a refresh from page 1, and reaching the end of the list requests
 * the next page. The presenter answers through onRequestSuccess or onRequestFailure, and both pass
 * into setData, which uses the shared isRefresh flag to decide whether rows replace the list or
 * are appended. Tapping a row opens MyWorkInfoActivity in one of three modes chosen from that
 * row's submit and evaluation flags.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.talvivan.www.subjects.apiresult.emperor.GetWorkReportInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.MyWorkPresenter;
import com.talvivan.www.subjects.ui.adapter.emperor.MyWorkAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.io.Serializable;
import java.util.List;

/**
 * 我的工作
 */

public class MyWorkActivity extends ABaseActivity<IView, MyWorkPresenter>
        implements IView<List<GetWorkReportInfoData>> {
    /**
     * Rows per page; a result shorter than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;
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
    private MyWorkAdapter adapter;
    /**
     * True while the pending request came from refresh, so its result replaces the list; false for
     * a load-more, whose result is appended. There is only one flag, so the most recent call
     * decides how the next answer is handled.
     */
    private boolean isRefresh;
    /**
     * Next page number to request, starting at 1 and sent to the presenter as a string.
     */
    private int page = 1 ;
    private String hid;
    private GrantFunction grantFunction ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("我的工作");
        // These steps run before onResume, whose refresh needs hid, the presenter's grant and the
        // adapter to be set already.
        initData();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
    }

    /**
     * 页面可见刷新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to the screen, including the first start, so
        // onCreate itself sends no request.
        refresh();
    }

    public void initData(){
        hid = getIntent().getStringExtra("id") ;
        grantFunction = getIntent().getParcelableExtra("grant") ;
        // The grant extra may be absent, which leaves grantFunction null; the item click forwards
        // it only when it is non-null.
        getPresenter().setGrantFunction(grantFunction);
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        recyclerView.addItemDecoration(MyUtils.drawDivider(this,
                LinearLayoutManager.VERTICAL, R.drawable.divider_f0f0f0_14));
        MyLayoutManager manager = new MyLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(manager);
    }

    private void initAdapter() {
        adapter = new MyWorkAdapter(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore() ;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap for which isFastClick1 returns true is dropped without opening anything.
                if (MyUtils.isFastClick1()){
                    return;
                }
                Intent intent = new Intent(MyWorkActivity.this,MyWorkInfoActivity.class) ;
                intent.putExtra("id",hid) ;
                // Here adapter is the listener's parameter, not the field, and position indexes
                // its current data.
                intent.putExtra("uid",((MyWorkAdapter) adapter).getData().get(position).getId()) ;
                intent.putExtra("data",(Serializable)((MyWorkAdapter) adapter).getData().get(position)) ;
                if (grantFunction!=null)
                intent.putExtra("grant",grantFunction) ;
                // Mode passed as type: is_submit 0 gives "1"; is_submit 1 with is_evaluation 0
                // gives "2"; is_submit 1 with is_evaluation 1 gives "3". Any other combination of
                // flags starts no activity.
                if (((MyWorkAdapter) adapter).getData().get(position).getIs_submit()==0){
                    intent.putExtra("type","1") ;
                    startActivity(intent);
                }else if (((MyWorkAdapter) adapter).getData().get(position).getIs_submit()==1){
                    if (((MyWorkAdapter) adapter).getData().get(position).getIs_evaluation()==0){
                        intent.putExtra("type","2") ;
                        startActivity(intent) ;
                    }else if (((MyWorkAdapter) adapter).getData().get(position).getIs_evaluation()==1){
                        intent.putExtra("type","3") ;
                        startActivity(intent) ;
                    }
                }
            }
        });

    }
    /**
     * 初始化swipeRefreshLayout
     */
    private void initRefreshLayout() {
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
        // Load-more is turned off while a refresh is in flight. Both callbacks turn it back on
        // when isRefresh is true, so no page request can race the page 1 reload.
        adapter.setEnableLoadMore(false);
        getPresenter().onGetMyWork(hid,page+"");
    }
    private void loadMore() {
        isRefresh = false;
        getPresenter().onGetMyWork(hid,page+"");
    }
    private void setData(List list) {
        // The page counter advances on every result, including the null passed when a refresh
        // fails or the end is reached; a failed load-more passes none, so its retry asks for the
        // same page. For example, after a refresh that returns 10 items, page is 2, and the next
        // loadMore asks for page 2.
        page++;
        int size = list == null ? 0 : list.size();
        // An empty refresh hides the list and shows the empty image, but the old rows stay in the
        // adapter. An empty load-more changes nothing on screen.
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
        // For example, a refresh that returns 7 rows calls loadMoreEnd(true), and a load-more that
        // returns 7 calls loadMoreEnd(false). Exactly 10 rows marks loading as complete, so
        // another page may be requested.
        if (size < PAGE_SIZE) {
            // 第一页如果不够一页就不显示没有更多数据布局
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
        // A successful refresh also turns load-more back on and stops the swipe spinner; a
        // successful load-more needs neither.
        if (isRefresh) {
            adapter.setEnableLoadMore(true);

            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // An empty message is read as the end of the data, not as an error. A failed refresh
        // passes null into setData, which shows the empty image.
        if (isRefresh || msg.equals("")) {
            setData(null);
        }
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // At the end of the data, the end state is set and a fixed end-of-list text replaces
            // the empty message in the toast. Any other message marks the load as failed and is
            // shown as it is. Failed refreshes show no toast.
            if (msg.equals("")) {
                adapter.loadMoreEnd();
                msg ="已经到底了哦！";
            } else {
                adapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }


    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        // The return icon closes the screen.
        finish();
    }
}
