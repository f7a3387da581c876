/*
 * Shows a paged, pull-to-refresh list of cases, split into category tabs when a
 * GetRetrievalInfoBean arrives in the "about_us" extra. Requests go to MoreCasePresenter, and
 * answers come back through onRequestSuccess or onRequestFailure. Both pass through setData, which
 * reads the shared page and isRefresh fields to decide whether to replace or append items and
 * whether more pages remain. refresh() restarts from page 1 on every onResume, swipe and tab
 * change, while loadMore() asks for the current page when the adapter reaches its end. Header
 * buttons open search, browse history or collections, and users without user info go to login
 * instead.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalInfoBean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.MoreCasePresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyBrowseActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyCollectActivity;
import com.talvivan.www.subjects.ui.adapter.main.HomeCaseAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部案例界面
 */

public class MoreCaseActivity extends ABaseActivity<IView, MoreCasePresenter> implements IView<List<GetAllWorkListBean>> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tv_titleSearch)
    TextView tvTitleSearch;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_treasure)
    TextView tvTreasure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smallLabel)
    TabLayout smallLabel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;

    /**
     * Next page number to request. It is 1 before any result and is advanced by setData only when
     * a result carries data.
     */
    private int page = 1;

    /**
     * Category id sent with each request. It starts as the "data" extra, is replaced by the first
     * tab's id when tabs exist, and then by the selected tab's tag.
     */
    private String type;
    private static final int PAGE_SIZE = 10;
    /**
     * True while the pending request came from refresh() and false for loadMore(). setData and
     * both callbacks read it to choose between replacing and appending, and to decide whether to
     * stop the spinner.
     */
    private boolean isRefresh;
    private HomeCaseAdapter Allusionadapter;
    /**
     * Non-null only when the "about_us" extra was passed. When set, it builds the tabs and also
     * makes refresh() call onGetFocusCase instead of onGetCase.
     */
    private GetRetrievalInfoBean getRetrievalInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_case);
        ButterKnife.bind(this);
        initData();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
    }

    public void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("data");
        tvTitle.setText(getIntent().getStringExtra("position"));
        getRetrievalInfoBean = (GetRetrievalInfoBean) intent.getSerializableExtra("about_us");
        if (getRetrievalInfoBean != null) {
            List<Bean> asheshi = new ArrayList<>();
            // Copies the case types so the first entry can be read. When there are none, no tabs
            // are added and no request is made here.
            asheshi.addAll(getRetrievalInfoBean.getCasetype());
            if (asheshi.size() > 0) {

                smallLabel.setTabMode(TabLayout.MODE_SCROLLABLE);
                if (asheshi.size() > 0) {
                    for (int i = 0; i < asheshi.size(); i++) {
                        // Each tab carries its category id as an Integer tag, which onTabSelected
                        // turns back into a string for type.
                        smallLabel.addTab(smallLabel.newTab().setText(asheshi.get(i).getName()).setTag(Integer.valueOf(asheshi.get(i).getId())));
                    }
                }
                // Loads the first category right away, before the refresh that onResume triggers.
                getPresenter().onGetCase(asheshi.get(0).getId() + "", page + "");
                type = asheshi.get(0).getId() + "";
                smallLabel.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Switching tabs restarts from page 1 for the new category instead of
                        // appending to the old list.
                        type = tab.getTag().toString();
                        refresh();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        } else {
            // Without the info bean there are no categories, so the tab strip is removed and type
            // keeps the "data" extra.
            smallLabel.setVisibility(View.GONE);
        }
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        // Shows the spinner at once because a load starts on resume. It is cleared only when a
        // refresh result or refresh failure arrives.
        swipeRefreshLayout.setRefreshing(true);

        MyLayoutManager myLayoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }

    public void initAdapter() {
        Allusionadapter = new HomeCaseAdapter(this);
        Allusionadapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        Allusionadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns without opening CaseActivity when MyUtils.isFastClick() reports true.
                if (MyUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(MoreCaseActivity.this, CaseActivity.class);
                intent.putExtra("position", Allusionadapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(Allusionadapter);

    }

    private void initRefreshLayout() {
        //刷新监听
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
        // Load-more is switched off so that no load-more request starts while page 1 is being
        // fetched. Both callbacks switch it back on after a refresh.
        Allusionadapter.setEnableLoadMore(false);
        if (getRetrievalInfoBean != null) {
            getPresenter().onGetFocusCase(type, page + "");
        } else {
            getPresenter().onGetCase(type, page + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void loadMore() {
        isRefresh = false;
        // Always calls onGetCase with the current page, even when tabs exist and refresh used
        // onGetFocusCase.
        getPresenter().onGetCase(type, page + "");

    }

    public void setData(List<GetAllWorkListBean> data) {
        // page advances only on results with data; failures pass null and leave it. A refresh
        // result always sets it to 2, so the next loadMore asks for page 2.
        if (data != null) {
            page = isRefresh ? 2 : page + 1;
        }

        // A null from a failure counts as zero items.
        int size = data == null ? 0 : data.size();

        if (isRefresh) {
            // A refresh replaces the whole list, even when the result is empty or null.
            Allusionadapter.setNewData(data);
        } else {
            if (size > 0) {
                Allusionadapter.addData(data);

            } else if (Allusionadapter.getData().isEmpty()) {
                // A load-more that brings nothing while the list is still empty replaces the list
                // with the empty image.
                recyclerView.setVisibility(View.GONE);
                ivNothing.setVisibility(View.VISIBLE);
            }
        }
        // Fewer than PAGE_SIZE items marks the last page. For example, a load-more returning 4
        // items calls loadMoreEnd(false) and shows the end footer, while 10 items call
        // loadMoreComplete so the next scroll asks for the following page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            Allusionadapter.loadMoreEnd(isRefresh);

        } else {
            Allusionadapter.loadMoreComplete();
        }

    }

    @OnClick({R.id.tv_treasure, R.id.tb_IvReturn, R.id.tv_titleSearch, R.id.rl_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_titleSearch: {
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            }
            case R.id.rl_notice:
                // A null getUserInfo() is treated as not logged in, so both browse history and
                // collections fall back to the login screen.
                if (getUserInfo() != null) {
                    startActivity(new Intent(this, MyBrowseActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_treasure:
                if (getUserInfo() != null) {
                    startActivity(new Intent(this, MyCollectActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected MoreCasePresenter createPresenter() {
        return new MoreCasePresenter();
    }

    @Override
    public void onRequestSuccess(List<GetAllWorkListBean> data) {
        // The list is made visible again here, without the empty image, because an earlier failure
        // or empty result may have hidden it.
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setBackgroundResource(0);
        ivNothing.setVisibility(View.GONE);

        setData(data);
        // Only a refresh turned load-more off and showed the spinner, so only then are they
        // restored.
        if (isRefresh) {
            Allusionadapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onRequestFailure(String message) {
        // Runs setData with null first. page stays unchanged, so a retry asks for the same page,
        // and the adapter receives its end-of-list call before the branches below run.
        setData(null);

        if (isRefresh) {
            Allusionadapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            // A failed refresh hides the list and shows the empty image; onRequestSuccess brings
            // the list back.
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);

            recyclerView.setVisibility(View.GONE);
            ivNothing.setVisibility(View.VISIBLE);
            ToastUtil.myToast(message);
        } else {

            // On load-more, an empty message is taken to mean there is no further data and is
            // shown as an end-of-list toast. Any other message marks the load as failed.
            if (message.equals("")) {
                Allusionadapter.loadMoreEnd();
                message = "已经到底了哦！";
            } else {
                Allusionadapter.loadMoreFail();
            }
            ToastUtil.myToast(message);
        }
    }
}
