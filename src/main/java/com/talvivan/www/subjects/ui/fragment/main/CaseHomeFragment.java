/*
 * Runs a paged, pull-to-refresh list of cases filtered by two tab rows, one for platforms and one
 * for categories. onCreateView asks the presenter for the platform list. Its success callback
 * builds both tab rows once, picks the first platform and category, and loads page 1. Tab changes
 * and pull-to-refresh reload page 1, and load-more fetches the next page. Each list callback goes
 * through setData, which advances page and decides from the returned count whether more can load.
 * Each tab row has a pinned copy at the top that scrolling reveals and that stays on the same tab.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.main.CaseListPresenter;
import com.talvivan.www.subjects.push.PushOberver;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseSearchActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatListActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyBrowseActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyCollectActivity;
import com.talvivan.www.subjects.ui.adapter.main.HomeCaseAdapter;
import com.talvivan.www.subjects.ui.view.main.ICaseMoreListView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CaseHomeFragment extends ALazyLoadBaseFragment<ICaseMoreListView, CaseListPresenter> implements ICaseMoreListView, OnRefreshListener, OnLoadmoreListener, PushOberver, ObservableScrollView.ScrollViewListener {
    @BindView(R.id.tablayout_case)
    XTabLayout tablayoutCase;
    @BindView(R.id.xtablayout_case_top)
    XTabLayout xtablayoutCaseTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.xtablayout_top)
    XTabLayout xtablayoutTop;
    @BindView(R.id.tb_IvReturn)
    RelativeLayout tbIvReturn;
    @BindView(R.id.tv_titleSearch)
    TextView tvTitleSearch;
    @BindView(R.id.tv_treasure)
    TextView tvTreasure;
    @BindView(R.id.tv_letter_num)
    TextView tvLetterNum;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.iv_letter)
    ImageView ivLetter;
    @BindView(R.id.ll_private_letter)
    RelativeLayout llPrivateLetter;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    /**
     * Screen y where the activity's content area begins, recomputed on every scroll; tabs at or
     * above it count as scrolled under the top edge.
     */
    private int topHeight;
    //当前选中的分类和平台
    private String type;
    /**
     * type and typeid hold the tag ids of the selected category and platform tabs as strings; both
     * stay null until the platform list fills the tabs.
     */
    private String typeid;
    //当前页和上次返回的条数
    private int page = 1, PAGE_SIZE = 10;
    //刷新最新数据还是更多
    private boolean isRefresh;
    //xtablayout数据源
    private int bannertype = 0;
    private List<Bean> platformdata = new ArrayList<>();
    /**
     * Category entries; once filled, this list also marks the tabs as built, so a later platform
     * response is ignored.
     */
    private List<Bean> typeList = new ArrayList<>();
    //案例列表
    private HomeCaseAdapter madapter;
    private RecyclerView recyclerView_pop;

    public static CaseHomeFragment newInstance(String info) {
        LogUtil.error(MyApplication.TAG, "===CaseHomeFragment2===>");
        Bundle args = new Bundle();
        CaseHomeFragment fragment = new CaseHomeFragment();
        args.putString("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_case_list, container, false);
        ButterKnife.bind(this, view);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        initRecycleView();
        initAdapter();
        nestedscrollview.setScrollViewListener(this);
        // This platform request drives the first load: its success callback creates the tabs and
        // then calls refresh, so the list stays empty until it returns.
        getPresenter().OnGetAllusionData();//平台
        return view;
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_titleSearch, R.id.rl_notice, R.id.tv_treasure, R.id.rl_top, R.id.ll_private_letter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titleSearch:
                //搜索
                startActivity(new Intent(getContext(), CaseSearchActivity.class));
                break;
            case R.id.tb_IvReturn:
                getActivity().finish();
                break;
            case R.id.tv_treasure:
                // For these three entries a null getUserInfo sends the user to login instead of
                // the target screen.
                if (getUserInfo() != null) {
                    startActivity(new Intent(getContext(), MyCollectActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_private_letter:
                if (getUserInfo() != null) {
                    startActivity(new Intent(getContext(), ChatListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.rl_top:
                // 回到顶部
                nestedscrollview.scrollTo(0, 0);
                break;
            case R.id.rl_notice:
                if (getUserInfo() != null) {
                    startActivity(new Intent(getContext(), MyBrowseActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }

    public void initRecycleView() {

        MyLayoutManager manager = new MyLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    public void initAdapter() {
        madapter = new HomeCaseAdapter(getContext());
        recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!MyUtils.isFastClick()) {
                    //点击实现的事件
                    GetAllWorkListBean data = (GetAllWorkListBean) adapter.getData().get(position);

                    // The case screen receives the item's id under the key "position" and its
                    // title under "data2".
                    Intent intent = new Intent(getContext(), CaseActivity.class);
                    intent.putExtra("position", data.getId());
                    intent.putExtra("data2", data.getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected CaseListPresenter createPresenter() {
        return new CaseListPresenter();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Example: a response of 10 items leaves PAGE_SIZE at 10, so the next pull loads another
        // page; a response of 7 sets it to 7, and the pull just closes the footer.
        if (PAGE_SIZE == 10)
            loadMore();
        else
            smartrefreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // type is empty only while the tab rows were never built, so a pull then retries the
        // platform request instead of loading cases.
        if (TextUtils.isEmpty(type)) {
            getPresenter().OnGetAllusionData();//平台
        } else {
            refresh(true);
        }
    }

    @Override
    public String gettype() {
        return type;
    }

    @Override
    public String gettypeid() {
        return typeid;
    }

    private void refresh(boolean isShowProgress) {
        page = 1;
        //显示刷新
        isRefresh = true;
        // Adapter load-more stays off while page 1 is pending; the success and failure callbacks
        // turn it back on.
        madapter.setEnableLoadMore(false);
        getPresenter().onGetAllusionWork(page + "", isShowProgress);
    }

    //显示加载更多
    private void loadMore() {
        isRefresh = false;
        // The current page is sent unchanged because setData already advanced it after the
        // previous response.
        getPresenter().onGetAllusionWork(page + "", false);
    }

    @Override
    public void onGetCaseSuccess(List<GetAllWorkListBean> result, String message) {
        // Clears any empty-state image left by an earlier failed refresh before the rows are
        // shown.
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        ivNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setData(result);

        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onGetCaseFailure(String message) {
        // null goes through setData as a zero-item response: page still advances, a refresh clears
        // the rows, and the list is marked as ended.
        setData(null);
        if (isRefresh) {
            // On a refresh failure the empty image replaces the list either way; only messages
            // other than the no-cases text are also shown as a toast.
            if (message.equals("暂无案例")) {
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
            } else {
                ToastUtil.myToast(message);
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
            }
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            // On a load-more failure an empty message counts as reaching the end, while any other
            // message goes to the adapter as loadMoreFail.
            if (message.equals("")) {
                madapter.loadMoreEnd();
            } else {
                madapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onGetFocusCaseSuccess(List<GetAllWorkListBean> result, String message) {
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        ivNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setData(result);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onGetFocusCaseFailure(String message) {
        setData(null);
        if (isRefresh) {
            if (message.equals("暂无案例")) {
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
            } else {
                ToastUtil.myToast(message);
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
            }
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            // Unlike onGetCaseFailure, this path also shows a toast on load-more, replacing an
            // empty message with the end-of-list text.
            if (message.equals("")) {
                madapter.loadMoreEnd();
                message = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(message);
        }
    }

    /* *
     * 平台，推荐热门最新关注
     * */

    @Override
    public void onGetConditionSuccessResult(GetAllRetrievalInfoBean getResearchTypeNameBean) {
        // Returns at once when the tabs already exist, so the tabs and their listeners are never
        // added twice.
        if (typeList.size() > 0) {
            return;
        }
        //刷新UI
        smartrefreshlayout.finishRefresh();
        //设置到我们的LIST中
        platformdata.clear();
        platformdata.addAll(getResearchTypeNameBean.getAllcasetype());//平台
        // With no platforms the method stops before filling typeList, so type stays null and the
        // next pull-to-refresh asks for the platforms again.
        if (platformdata.isEmpty()) {
            return;
        }
        // The defaults are the first platform's id and category id 1, matching the first tab added
        // to each row.
        typeid = platformdata.get(0).getId() + "";
        typeList.add(new Bean(1, "推选"));
        typeList.add(new Bean(2, "热门"));
        typeList.add(new Bean(3, "最新"));
        typeList.add(new Bean(4, "关注"));
        type = typeList.get(0).getId() + "";

        /*动态设置xtablayout*/
        if (platformdata.size() > 0)
            for (int i = 0; i < platformdata.size(); i++) {
                tablayoutCase.addTab(tablayoutCase.newTab().setText(platformdata.get(i).getName()).setTag(platformdata.get(i).getId()));
                xtablayoutCaseTop.addTab(xtablayoutCaseTop.newTab().setText(platformdata.get(i).getName()).setTag(platformdata.get(i).getId()));
            }
        // The listeners are attached after the tabs are added, and the first list load comes from
        // the explicit refresh(false) further down.
        tablayoutCase.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                page = 1;
                // The tag holds the platform id set at addTab, read back as a string.
                typeid = tablayoutCase.getTabAt(tablayoutCase.getSelectedTabPosition()).getTag().toString();
                //同步顶部吸附的tab
                xtablayoutCaseTop.getTabAt(tablayoutCase.getSelectedTabPosition()).select();
                refresh(false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        //上方xtablayoutCase
        xtablayoutCaseTop.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //同步下方的tab
                tablayoutCase.getTabAt(xtablayoutCaseTop.getSelectedTabPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        // First load: page 1 with the default platform and category, with no progress indicator.
        refresh(false);

        /*动态设置xtablayout*/
        if (typeList.size() > 0)
            for (int i = 0; i < typeList.size(); i++) {
                xtablayout.addTab(xtablayout.newTab().setText(typeList.get(i).getName()).setTag(typeList.get(i).getId()));
                xtablayoutTop.addTab(xtablayoutTop.newTab().setText(typeList.get(i).getName()).setTag(typeList.get(i).getId()));
            }
        xtablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                page = 1;
                // Same pattern as the platform row: the tag is a category id from 1 to 4, and the
                // pinned row mirrors the index.
                type = xtablayout.getTabAt(xtablayout.getSelectedTabPosition()).getTag().toString();
                //同步顶部吸附的tab
                xtablayoutTop.getTabAt(xtablayout.getSelectedTabPosition()).select();
                refresh(false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        //上方xtablayout
        xtablayoutTop.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //同步下方的tab
                xtablayout.getTabAt(xtablayoutTop.getSelectedTabPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onGetConditionFailureResult(String msg) {
        //刷新UI
        ToastUtil.myToast(msg);
        smartrefreshlayout.finishRefresh();
    }

    //上拉加载和下拉刷新处理
    private void setData(List<GetAllWorkListBean> data) {
        // page advances on every call, so after a page-1 response it is 2 and the next loadMore
        // asks for page 2.
        page++;
        int size = data == null ? 0 : data.size();
        // The returned count is kept for onLoadmore, with null counting as 0.
        PAGE_SIZE = size;
        if (isRefresh) {
            // A refresh replaces all rows, even with null; load-more appends only when something
            // came back.
            madapter.setNewData(data);
        } else if (size > 0) {
            madapter.addData(data);
        }

        // Fewer than 10 items means the last page. Example: a refresh returning 4 rows calls
        // loadMoreEnd(true), hides tvEnd and stops pull-up loading, while a load-more returning 4
        // shows tvEnd instead. A full page of 10 turns pull-up loading back on.
        if (size < 10) {
            // 第一页如果不够一页就不显示没有更多数据布局
            madapter.loadMoreEnd(isRefresh);
            if (!isRefresh) {
                tvEnd.setVisibility(View.VISIBLE);
            } else {
                tvEnd.setVisibility(View.GONE);
            }
            smartrefreshlayout.setLoadmoreFinished(true);
        } else {
            madapter.loadMoreComplete();
            tvEnd.setVisibility(View.GONE);
            smartrefreshlayout.setLoadmoreFinished(false);
        }
    }


    @Override
    public void onRequestSuccess(List<GetAllWorkListBean> result) {
    }

    @Override
    public void onRequestFailure(String message) {
        // Handled the same way as onGetFocusCaseFailure, including the toast on a failed
        // load-more.
        setData(null);
        if (isRefresh) {
            if (message.equals("暂无案例")) {
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
            } else {
                ToastUtil.myToast(message);
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
            }
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            if (message.equals("")) {
                madapter.loadMoreEnd();
                message = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(message);
        }
    }

    @Override
    public void onSendSuccessAllusion(GetRetrievalBean userBaseMsg) {

    }

    @Override
    public void onSendFailureAllusion(String msg) {

    }

    @Override
    public void notifypush(Map<String, String> map) {

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        //顶部悬浮
        Rect frame = new Rect();
        // The visible frame's top plus the content view's top gives the y where the content area
        // starts; for example, 72 and 0 give a topHeight of 72.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        topHeight = frame.top;
        //得到距离顶部的高度
        topHeight = getActivity().getWindow().findViewById(android.R.id.content).getTop() + topHeight;
        int[] location = new int[2];
        int[] location1 = new int[2];
        tablayoutCase.getLocationOnScreen(location);
        xtablayout.getLocationOnScreen(location1);
        // Both are screen y values, of the in-list platform tabs and category tabs.
        int platformTabsY = location[1];
        int categoryTabsY = location1[1];
        //滑动后显示回到顶部按钮
        if (y == 0) {
            rlTop.setVisibility(View.GONE);
        } else {
            rlTop.setVisibility(View.VISIBLE);
        }
        // The pinned area shows once the in-list platform tabs reach topHeight and hides when they
        // drop below it; with a topHeight of 72, tabs at y 60 show it and tabs at y 200 hide it.
        if (platformTabsY > topHeight) {
            if (llScreenTop.getVisibility() == View.VISIBLE) {
                llScreenTop.setVisibility(View.GONE);
            }
        }
        if (platformTabsY <= topHeight) {
            if (llScreenTop.getVisibility() == View.GONE || llScreenTop.getVisibility() == View.INVISIBLE) {
                llScreenTop.setVisibility(View.VISIBLE);
            }
        }
        //当categoryTabsY<=topHeight(xtablayout在屏幕中的高度)时显示置顶xtablayout
        if (llScreenTop.getVisibility() == View.VISIBLE) {
            // Only one pinned row shows at a time. The category row replaces the platform row once
            // the in-list category tabs reach topHeight.
            if (categoryTabsY <= topHeight) {
                xtablayoutCaseTop.setVisibility(View.GONE);
                xtablayoutTop.setVisibility(View.VISIBLE);
            } else {
                xtablayoutCaseTop.setVisibility(View.VISIBLE);
                xtablayoutTop.setVisibility(View.GONE);
            }
        }
    }
}
