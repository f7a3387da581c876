/*
 * Shows a paged list of followed accounts that MyFocusPresenter fills. refresh() and loadMore()
 * record the mode in isRefresh and ask for the current page. The presenter's answer comes back
 * through onRequestSuccess or onRequestFailure, and both hand it to setData, which advances page
 * and then replaces or appends items. Because page and isRefresh are shared between a request and
 * its answer, each answer is read in the mode of the latest request. A successful follow toggle,
 * and every search, reloads from page 1.
 */
package com.talvivan.www.subjects.ui.activity.mine.minecentral;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyFansInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minecentral.MyFocusPresenter;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.MyFansAdapter;
import com.talvivan.www.subjects.ui.view.mine.minetop.IMyFansView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

/**
 * The accounts I follow, with pull-to-refresh, paged load-more, a keyword search and the follow
 * toggle (Center.MyFocusList, Center.ConfirmCancelFans). page always holds the next page to request.
 */
public class MyFocusActivity extends ABaseActivity<IMyFansView, MyFocusPresenter> implements IMyFansView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A reply with fewer items than this ends paging. For example, 7 items call loadMoreEnd, while
     * exactly 10 items call loadMoreComplete so that scrolling can ask for the next page.
     */
    private static final int PAGE_SIZE = 10;
    private int page = 1;
    /**
     * This is set before each request and read when its answer arrives, to decide between
     * replacing the list and appending to it.
     */
    private boolean isRefresh;
    private MyFansAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("我的关注");
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An Enter key-down, or an editor action sent by the keyboard with a null event,
                // starts a search.
                if (event == null || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                        // Search reloads the list from page 1 as a refresh, so setData replaces
                        // the old items.
                        refresh();
                        return true;
                    }
                }
                return false;
            }
        });
        // The adapter must exist before refresh() runs, because refresh() calls
        // adapter.setEnableLoadMore at once.
        initRecycleView();
        initAdapter();
        refresh();
        initRefreshLayout();
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        MyLayoutManager myLayoutManager = new MyLayoutManager(this,MyLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(myLayoutManager);
    }

    private void initAdapter() {
        adapter = new MyFansAdapter(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        adapter.setOnViewClickListener(new MyFansAdapter.OnViewClickListener() {
            @Override
            public void onFollow(int position) {
                // position indexes the adapter's current data, so the user_id of the tapped row is
                // sent.
                getPresenter().onGetFollow(adapter.getData().get(position).getUser_id());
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

    /**
     * Handles both success and failure; a failed refresh passes null. page advances only when
     * data is not null.
     */
    public void setData(List<GetMyFansInfoData> data) {
        if (data != null) {
            page++;
        }
        // A null reply counts as zero items, so a failed refresh ends load-more below.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // On a refresh the reply replaces the whole list instead of being added to it.
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // Trace: a refresh gets 4 items, so page becomes 2 and loadMoreEnd(true) runs. Later,
        // load-more gets 10 items, so page becomes 3 and loadMoreComplete runs.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void refresh() {
        isRefresh = true;
        page = 1;
        // This stops a scroll from starting a load-more while page 1 is still loading. Both answer
        // handlers turn it back on once a refresh answer arrives.
        adapter.setEnableLoadMore(false);
        getPresenter().onGetMyFocus(page+"");
    }

    private void loadMore() {
        // page is left as setData last advanced it, so this asks for the page after the last one
        // received.
        isRefresh = false;
        getPresenter().onGetMyFocus(page+"");
    }

    @Override
    protected MyFocusPresenter createPresenter() {
        return new MyFocusPresenter();
    }

    @OnClick({R.id.tb_IvReturn})
    public void onViewClicked() {
        finish();
    }

    @Override
    public String getSearch() {
        return etSearch.getText().toString().trim();
    }

    @Override
    public void getFollowResult(boolean isSuccess, String errorMsg) {
        if(isSuccess){
            //刷新列表
            refresh();
        }else{
            ToastUtil.myToast(errorMsg);
        }
    }

    @Override
    public void onRequestSuccess(List<GetMyFansInfoData> data) {
        setData(data);
        // Only a refresh answer stops the pull-to-refresh spinner and turns load-more back on. A
        // load-more answer leaves both alone.
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            // This removes the empty-list picture that a failed refresh sets as the background.
            recyclerView.setBackgroundResource(0);
        }
    }

    @Override
    public void onRequestFailure(String errorMsg) {
        if (isRefresh) {
            // page stays 1 and the size counts as zero, so the list is replaced and load-more
            // ends.
            setData(null);
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            ToastUtil.myToast(errorMsg);
        } else {
            // On load-more, an empty error message is read as the end of the data. It ends paging
            // and shows "已经到底了哦！" instead of marking the load as failed.
            if (errorMsg.equals("")) {
                adapter.loadMoreEnd();
                errorMsg = "已经到底了哦！";
            } else {
                adapter.loadMoreFail();
            }
            ToastUtil.myToast(errorMsg);
        }
    }
}
