/*
 * Builds a course home screen with an ad banner, a flipper of highlighted course names, two
 * mirrored subject tab bars and a paged list of course sections. onCreateView asks the presenter
 * for ads, subject categories and today's highlights, and results come back through the
 * ICourseHomeView callbacks. When categories arrive, the selected tab's tag becomes `type`, which
 * getdept_id exposes, and the list reloads from page 1. Paging state lives in `page`, `isRefresh`
 * and `PAGE_SIZE`. refresh and loadMore set it before a request, and setData, onRequestSuccess and
 * onRequestFailure consume it when the response arrives.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.app.Activity;
import android.content.Context;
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
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.course.GetCourseHomeInfoData;
import com.talvivan.www.subjects.apiresult.course.GetCourseParameterData;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.course.CourseHomePresenter;
import com.talvivan.www.subjects.presenter.main.DrawerViewModel;
import com.talvivan.www.subjects.ui.activity.course.CourseListSecondActivity;
import com.talvivan.www.subjects.ui.activity.course.CourseSearchActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.adapter.course.CourseHomeAdapter;
import com.talvivan.www.subjects.ui.view.course.ICourseHomeView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.Atteribute;
import com.talvivan.www.subjects.utils.MySharedPreferences;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the pull-to-refresh and load-more listener. The bound fields
 * below are null until ButterKnife.bind runs in onCreateView.
 */
public class CourseHomeFragment extends ALazyLoadBaseFragment<ICourseHomeView, CourseHomePresenter> implements ICourseHomeView, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.iv_push)
    ImageView ivPush;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tbl_platform)
    TabLayout tblPlatform;
    @BindView(R.id.fragment_course_home_banner)
    Banner banner;
    @BindView(R.id.tb_IvReturn)
    RelativeLayout tbIvReturn;
    @BindView(R.id.tv_titleSearch)
    TextView tvTitleSearch;
    @BindView(R.id.tv_treasure)
    TextView tvTreasure;
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    @BindView(R.id.tbl_platform_top)
    TabLayout tblPlatformTop;
    @BindView(R.id.ll_today_qa)
    LinearLayout llTodayQa;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.fragment_course_home_ad_layout)
    View mLayoutAd;
    private CourseHomeAdapter madapter;
    /**
     * True while the pending list request came from refresh(). Responses use it to choose between
     * replacing and appending data, and to pick which spinner to finish.
     */
    private boolean isRefresh;
    /**
     * Collects every category list received. Repeated successes append to it rather than replace
     * it.
     */
    private List<GetCourseParameterData.InfoBean.DecpBean> platformdata = new ArrayList<>();
    private String platformtype;
    private String type_notice;
    private String type;//部门id
    /**
     * Always holds the next page to request. refresh resets it to 1, and setData increments it
     * after every response, failures included.
     */
    private int page = 1;//用于加载更多页码
    /**
     * Not a fixed size: setData overwrites it with the size of the last response. It therefore
     * records whether the last page came back full.
     */
    private int PAGE_SIZE = 10;//每次加载更多条数
    /**
     * Keeps the last highlight list, or an empty list when the response was null.
     */
    private List<GetCourseHomeInfoData> vflist = new ArrayList<>();
    private int bannertype = 0;



    /**
     * 获取页面标识
     */
    public static CourseHomeFragment newInstance(String info) {
        // Packs the given string under the key "info" in the fragment arguments.
        Bundle args = new Bundle();
        CourseHomeFragment fragment = new CourseHomeFragment();
        args.putString("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_course_home, container, false);
        // Binding comes first so that every later step can use the annotated fields.
        ButterKnife.bind(this, contentView);
        //轮播图
        getPresenter().onGetHomeAD();
        //获取科目分类
        getPresenter().onGetParameter();
        //近期重点
        getPresenter().onGetTodayCourseHome("1");

        MyUtils.commonInitialSmartRefreshLayout(smartrefreshlayout);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        initBanner();
        initRecycleView();
        initAdapter();
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This condition is true only at the very bottom: the scroll offset equals the
                // content height minus the viewport height.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Auto-loading happens only when the previous response had exactly 10 items.
                    // For example, a last page of 7 sets PAGE_SIZE to 7, so reaching the bottom
                    // requests nothing more.
                    if (PAGE_SIZE == 10) {
                        loadMore();
                    }
                }
                Rect r = new Rect();
                /** 该方法能获取当前Activity显示范围。不含状态栏和虚拟按键*/
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int top = r.top;
                // The back-to-top control is hidden at offset 0 and shown as soon as the content
                // is scrolled.
                if (scrollY == 0) {
                    rlTop.setVisibility(View.GONE);
                } else {
                    rlTop.setVisibility(View.VISIBLE);
                }
            }
        });

        return contentView;
    }

    /**
     * Configures the banner once. Images arrive later in onSendSuccessBanner, which also starts
     * it.
     */
    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(4);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(false);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
    }

    /**
     * Casts each path to String, which matches the ad code strings passed to setImages. Any other
     * path type would throw ClassCastException.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    @OnClick({R.id.rl_notice, R.id.rl_top, R.id.tb_IvReturn, R.id.tv_titleSearch, R.id.tv_treasure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //通知消息
            case R.id.rl_notice:
                // A non-null user means the user is logged in and is sent to the messages screen.
                // Otherwise the login screen opens.
                if (getUserInfo() != null) { //登录了
                    ActivityUtils.startSystemMessagesNewActivity(getContext());
                } else { //没有登录去登录
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.rl_top:
                // Scrolls so that the top of the main section sits at the top of the viewport.
                nestedscrollview.scrollTo(0, llMain.getTop());
                break;
            case R.id.tb_IvReturn:
                getActivity().finish();
                break;
            case R.id.tv_titleSearch:
                //搜索课程
                Intent intent2 = new Intent(getContext(), CourseSearchActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_treasure:
                // The ViewModel is scoped to the host activity, so the activity and its other
                // fragments get the same DrawerViewModel instance this call opens.
                ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory());
                DrawerViewModel model = viewModelProvider.get(DrawerViewModel.class);
                model.open();
        }
    }


    /**
     * 初始化课程列表RecycleView
     */
    public void initRecycleView() {
        MyLayoutManager linearLayoutManager = new MyLayoutManager(getContext(), MyLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    public void setType(String type) {
        // Stored separately from `type`, which holds the selected category id.
        this.type_notice = type;
    }


    public void setIv_push(String type) {
        // The guard skips everything when the views are not bound yet, such as before
        // onCreateView.
        if (ivPush != null) {
            // 小红点
            int home_nei = MySharedPreferences.ReadInt(getActivity(), Atteribute.ISREAD, Atteribute.ISREAD);
            if (home_nei == 1) {
                ivPush.setImageResource(R.mipmap.home_notice_alert);
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(type);
            } else {
                ivPush.setImageResource(R.mipmap.home_notice);
                tvNum.setVisibility(View.GONE);
            }

            // This second check decides what finally shows. For "0", the plain icon appears and
            // the count is hidden. For "3", the count shows "3", and the alert icon appears only
            // if the stored read flag is 1.
            if (TextUtils.equals("0", type)) {
                ivPush.setImageResource(R.mipmap.home_notice);
                tvNum.setVisibility(View.GONE);
            } else {
                ivPush.setImageResource(home_nei == 1 ? R.mipmap.home_notice_alert : R.mipmap.home_notice);
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(type);
            }
        }
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        //标题内容
        madapter = new CourseHomeAdapter(getContext());
        recyclerView.setAdapter(madapter);
        // Opens the section list, passing the tapped item's section id, name and section type as
        // extras.
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps in quick succession are dropped so that the screen does not open
                // twice.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                Intent intent = new Intent(getContext(), CourseListSecondActivity.class);
                intent.putExtra("id", madapter.getData().get(position).getSec_id());
                intent.putExtra("data", madapter.getData().get(position).getSec_name());
                intent.putExtra("type", madapter.getData().get(position).getSec_type());
                startActivity(intent);
            }
        });

    }

    /**
     * 刷新列表
     */
    private void refresh() {
        isRefresh = true;
        page = 1;
        // Adapter load-more is disabled so that a page-1 reload does not overlap a pending append.
        madapter.setEnableLoadMore(false);
        getPresenter().onGetCourseHome(page + "");

    }

    /**
     * 加载
     */
    private void loadMore() {
        // Requests whatever `page` holds. After a refresh response that value is already 2.
        isRefresh = false;
        getPresenter().onGetCourseHome(page + "");
    }

    public void setData(List<GetCourseHomeInfoData> data) {
        // The increment happens before anything else, even for null data. A refresh requests page
        // 1 and the response moves `page` to 2, so the next loadMore requests page 2.
        page++;
        final int size = data == null ? 0 : data.size();
        PAGE_SIZE = size;
        // A refresh replaces the list, even with null. A load-more appends only non-empty pages.
        if (isRefresh) {
            madapter.setNewData(data);
        } else {
            if (size > 0) {
                madapter.addData(data);
            }
        }
        madapter.loadMoreComplete();
        // These defaults re-enable loading and hide the end label. onRequestFailure calls
        // setNotMore afterwards to override them on a failed load-more.
        smartrefreshlayout.setEnableLoadmore(true);
        tvEnd.setVisibility(View.GONE);
    }

    void setNotMore() {
        // The end label only makes sense after a load-more. After a refresh it stays hidden.
        if (!isRefresh) {
            tvEnd.setVisibility(View.VISIBLE);

        } else {
            tvEnd.setVisibility(View.GONE);
        }

        // Pull-up loading stays off until setData re-enables it.
        smartrefreshlayout.setEnableLoadmore(false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMore();

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // An empty `type` means no category has been selected yet, so categories are requested
        // again instead of a list nobody could filter.
        if (TextUtils.isEmpty(type)) {
            //获取科目分类
            getPresenter().onGetParameter();
        } else {
            refresh();
        }


    }

    @Override
    protected CourseHomePresenter createPresenter() {
        return new CourseHomePresenter();
    }

    @Override
    public String getdept_id() {
        // Returns the tag of the selected tab, or null before categories load.
        return type;
    }

    @Override
    public void getParametersSuccess(List<GetCourseParameterData.InfoBean.DecpBean> data) {
        smartrefreshlayout.finishRefresh();
        platformdata.addAll(data);
        tblPlatform.setTabMode(TabLayout.MODE_SCROLLABLE);
        tblPlatformTop.setTabMode(TabLayout.MODE_SCROLLABLE);
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Each tab's tag is the category id, read back into `type` on selection. The same
                // index in both bars refers to the same category.
                tblPlatform.addTab(tblPlatform.newTab().setText(data.get(i).getName()).setTag((data.get(i).getId())));
                tblPlatformTop.addTab(tblPlatformTop.newTab().setText(data.get(i).getName()).setTag((data.get(i).getId())));
            }
        }
        // TabLayout selects the first tab added to an empty bar, so any non-empty result loads
        // page 1 at once. An empty result leaves the position at -1 and loads nothing.
        if (tblPlatform.getSelectedTabPosition() >= 0) {
            type = tblPlatform.getTabAt(tblPlatform.getSelectedTabPosition()).getTag().toString();
            refresh();
        }
        tblPlatform.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                type = tblPlatform.getTabAt(tblPlatform.getSelectedTabPosition()).getTag().toString();
                //设置TABLAyout切换tab
                tblPlatformTop.getTabAt(tblPlatform.getSelectedTabPosition()).select();
                refresh();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tblPlatformTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置TABLAyout切换tab
                tblPlatform.getTabAt(tblPlatformTop.getSelectedTabPosition()).select();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    public void getParametersFailure(String info) {
        ToastUtil.myToast(info);
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void getTodayCourseSuccess(List<GetCourseHomeInfoData> data) {
        smartrefreshlayout.finishRefresh();
        // Keeps an empty list when the data is null, so later reads of `vflist` need no null
        // check.
        vflist = data != null ? data : new ArrayList<GetCourseHomeInfoData>();
        List<String> text = new ArrayList<>();
        if (data != null) {
            //判断有无数据时
            if (data.size() > 0) {
                vf.setAutoStart(true);
                for (int i = 0; i < data.size(); i++) {
                    text.add(data.get(i).getSec_name());
                }
                for (int j = 0; j < text.size(); j++) {
                    // Each name becomes its own flipper child. The cast requires the fragment's
                    // context to be an Activity.
                    View v = (((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_mqa_notice, null));
                    TextView textView = (TextView) v.findViewById(R.id.tv_notice_item_time);
                    textView.setText(text.get(j));
                    vf.addView(v);
                }
                vf.startFlipping();
            } else {
                // With no highlights, a single placeholder child is added and flipping stays off.
                vf.setAutoStart(false);
                View view = (((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_qa_notice, null));
                TextView textView = (TextView) view.findViewById(R.id.tv_notice_item_time);
                textView.setText("暂无");
                vf.addView(view);

                vf.stopFlipping();
            }
        }
        vf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vf.getDisplayedChild();
                vflist.size();
            }

        });

    }


    @Override
    public void getTodayCourseFailure(String info) {
        vf.setAutoStart(false);
        smartrefreshlayout.finishRefresh();
        // The failure path shows the same single placeholder, using the highlight item layout.
        List<String> text = new ArrayList<>();
        text.add("暂无");
        if (text != null) {
            for (int i = 0; i < text.size(); i++) {
                View view = (((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_mqa_notice, null));
                TextView textView = (TextView) view.findViewById(R.id.tv_notice_item_time);
                textView.setText(text.get(i));
                vf.addView(view);
            }
        }
        vf.stopFlipping();
    }

    @Override
    public void onSendSuccessBanner(List<HomeGetAdInfoData> item) {
        // No ads hides both the banner and its container.
        int size = item.size();
        if (size > 0) {
            banner.setVisibility(View.VISIBLE);
            mLayoutAd.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                list.add(item.get(i).getAd_code());
            }
            banner.setImages(list);
            //start才可以轮播
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
            mLayoutAd.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestSuccess(List<GetCourseHomeInfoData> data) {
        ivNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // setData handles paging and data. This method then finishes whichever spinner matches the
        // request kind.
        setData(data);
        smartrefreshlayout.setEnableLoadmore(true);
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }

    }

    @Override
    public void onRequestFailure(String info) {
        // This particular failure message hides the ad area. Every failure still goes on to update
        // the list.
        if (info.equals("暂无广告图")) {
            banner.setVisibility(View.GONE);
            mLayoutAd.setVisibility(View.GONE);
        }
        // A null page still advances `page` and sets PAGE_SIZE to 0, which stops auto-loading at
        // the bottom.
        setData(null);
        // A failed refresh swaps the list for the empty-state image.
        if (isRefresh) {
            ivNothing.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvEnd.setVisibility(View.GONE);
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            setNotMore();
            // An empty message ends load-more for good, while any other message marks that load as
            // failed.
            if (info.equals("")) {
                madapter.loadMoreEnd();
            } else {
                madapter.loadMoreFail();
            }
        }

    }
}
