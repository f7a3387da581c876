/*
 * Drives a question-and-answer home screen with a banner, a flipping notice strip and a paged
 * question list filtered by a platform tab and a type tab. On creation it asks the presenter for
 * platforms, banner and notices; the question list first loads only after the platform tabs
 * arrive, when initView builds the type tabs and calls refresh. Each tab row has a floating twin
 * inside llScreenTop, and listeners copy the selection between the two. Paging state (page,
 * isRefresh, PAGE_SIZE) is shared by refresh, loadMore, setData and the presenter callbacks, while
 * the presenter reads the filters back through gettype and getplatform. EventBus events update
 * like and collect counts by row position, reload the list or switch the platform.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAParametersInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.presenter.main.DrawerViewModel;
import com.talvivan.www.subjects.presenter.qa.MQAHomePresenter;
import com.talvivan.www.subjects.push.PushOberver;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatListActivity;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAHomeSearchActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.adapter.qa.MQAHomeAdapter;
import com.talvivan.www.subjects.ui.layout.LayoutRightBottomView;
import com.talvivan.www.subjects.ui.view.qa.IMQAHomeView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.Atteribute;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MySharedPreferences;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ScreenUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.popuwindows.OtherOptPopuwindows;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, as the listener for pull-down refresh and load-more, for scroll
 * changes and for push data, so each network result comes back through one of the callback methods
 * below.
 */
public class QAHomeFragment extends ALazyLoadBaseFragment<IMQAHomeView, MQAHomePresenter> implements IMQAHomeView, OnRefreshListener, OnLoadmoreListener, PushOberver, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tbl_platform)
    TabLayout tblPlatform;
    @BindView(R.id.tbl_platform_top)
    TabLayout tblPlatformTop;
    @BindView(R.id.smallLabel)
    XTabLayout smallLabel;
    @BindView(R.id.smallLabel_top)
    XTabLayout smallLabelTop;
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_private_letter)
    LayoutRightBottomView llPrivateLetter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_today_qa)
    LinearLayout llTodayQa;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.tb_IvReturn)
    RelativeLayout tbIvReturn;
    @BindView(R.id.tv_treasure)
    TextView tvTreasure;
    @BindView(R.id.iv_push)
    ImageView ivPush;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_titleSearch)
    TextView tvTitleSearch;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    private MQAHomeAdapter madapter;
    private String type_notice;
    @BindView(R.id.layout_main)
    View layoutMain;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private OtherOptPopuwindows otherPopu;//收藏对话框
    /**
     * Tag of the selected platform tab, handed out by getplatform. It stays null until the
     * platform tabs load or a "type" event sets it, and onRefresh treats an empty value as a sign
     * that the platforms need loading again.
     */
    private String platformtype;//平台id
    /**
     * True while a request replaces the list and false during load-more. setData, setNotMore and
     * both request callbacks branch on it, so it has to be set before getData runs.
     */
    private boolean isRefresh;
    private List<Bean> platfromlist = new ArrayList<>();
    /**
     * The four fixed type tabs. A non-empty list is what stops a second initView call from adding
     * duplicate tabs and listeners.
     */
    private List<Bean> typelist = new ArrayList<>();
    /**
     * Next page number to request. refresh resets it to 1, setData adds one after every response,
     * and getData sends it as a string.
     */
    private int page = 1;
    /**
     * Holds the size of the last page received, or 0 for null, not a constant. onScrollChanged
     * loads more at the bottom only while it equals 10.
     */
    private int PAGE_SIZE = 10;
    /**
     * Platform entries in tab order, so entry i matches tab i of tblPlatform. The "type" event
     * relies on this to find the tab index for a platform id.
     */
    private List<GetMQAParametersInfoData.PlatformBean> platformdata = new ArrayList<>();
    /**
     * Items behind the notice flipper. It starts as an empty list, so the null check in onRefresh
     * only fires after a success callback has stored null.
     */
    private List<GetMQAHomeInfoData> vflist = new ArrayList<>();
    /**
     * Stays 0 until the first banner success sets it to 1. onRefresh requests the banner again
     * only while it is 0.
     */
    private int bannertype = 0;

    /**
     * 在需要实例化一个fragment对象的地方写入下面的代码
     */
    public static QAHomeFragment newInstance(String info) {
        // Arguments are kept across system re-creation of the fragment, which constructor
        // parameters are not.
        Bundle args = new Bundle();
        QAHomeFragment fragment = new QAHomeFragment();
        args.putString("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_m_q_a_home_acitity, container, false);
        // Views have to be bound before any setup below touches them.
        ButterKnife.bind(this, view);
        // The guard keeps a re-created view from registering a second time, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);//设置主题颜色
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        smartrefreshlayout.setEnableLoadmoreWhenContentNotFull(true);// 是否在列表不满一页时候开启上拉加载
        initRecycleView();
        initAdapter();
        nestedscrollview.setScrollViewListener(this);
        // Only screens wider than 1080 px get dividers in the platform tab rows.
        if (ScreenUtil.getScreenWidth(getContext()) > 1080) {
            MyUtils.setTabLayoutDivider(getContext(), tblPlatform);
            MyUtils.setTabLayoutDivider(getContext(), tblPlatformTop);
        }
        // These three header requests run independently, and each of their callbacks ends the
        // refresh indicator. The question list is not requested here; it waits for
        // GetSuccessPlatForm.
        getPresenter().getQAPlatfrom();
        getPresenter().onGetBannerInfo();
        getPresenter().getQAHomeTodayInfo();
        setPopuWid();
        return view;
    }

    /**
     * 初始化更多操作弹框
     */
    private void setPopuWid() {
        otherPopu = new OtherOptPopuwindows(getActivity());

    }

    public void setType(String type) {
        this.type_notice = type;
    }

    /**
     * Sets the notice bell icon and the count badge. It can be called from outside, so it returns
     * early when the fragment is detached or the views are not bound yet.
     */
    public void setIv_push(String count) {
        if (getActivity() == null) {
            return;
        }
        if (ivPush == null) {
            return;
        }
        if (1 == MySharedPreferences.ReadInt(getActivity(), Atteribute.ISREAD, Atteribute.ISREAD)) {
            ivPush.setImageResource(R.mipmap.home_notice_alert);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(count);
        } else {
            ivPush.setImageResource(R.mipmap.home_notice);
            tvNum.setVisibility(View.GONE);
        }
        // This check runs last: the badge is hidden for "0", otherwise shown with the count, and
        // the alert icon stays while the unread flag is set.
        if (TextUtils.equals("0", count)) {
            ivPush.setImageResource(R.mipmap.home_notice);
            tvNum.setVisibility(View.GONE);
        } else {
            ivPush.setImageResource(1 == MySharedPreferences.ReadInt(getActivity(), Atteribute.ISREAD, Atteribute.ISREAD) ? R.mipmap.home_notice_alert : R.mipmap.home_notice);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(count);
        }
    }


    //初始化xtanlayout
    public void initView() {
        if (typelist.size() == 0) {
            typelist.add(new Bean(0, "推选"));
            typelist.add(new Bean(1, "热门"));
            typelist.add(new Bean(2, "最新"));
            typelist.add(new Bean(3, "关注"));

            if (typelist.size() > 0) {
                for (int i = 0; i < typelist.size(); i++) {
                    // Each tab's tag is its id from 0 to 3. refresh, getData and gettype read it
                    // back with toString, so "3" identifies the fourth tab.
                    smallLabel.addTab(smallLabel.newTab().setText(typelist.get(i).getName()).setTag(typelist.get(i).getId()));


                    smallLabelTop.addTab(smallLabelTop.newTab().setText(typelist.get(i).getName()).setTag(typelist.get(i).getId()));

                }
            }
            // Loads the first page for whichever type tab is selected. The listeners are attached
            // afterwards, so adding the tabs above triggers no extra loads.
            refresh();
            smallLabel.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    page = 1;
                    // Copies the choice to the floating row. That row's listener only selects the
                    // same position back here, so loads come only from this listener.
                    smallLabelTop.getTabAt(smallLabel.getSelectedTabPosition()).select();
                    refresh();
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {
                }
            });
            smallLabelTop.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    // The floating row never loads data itself; it passes the choice to the inline
                    // row, whose listener refreshes.
                    smallLabel.getTabAt(smallLabelTop.getSelectedTabPosition()).select();
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {
                }
            });
        }

    }

    private void initRecycleView() {
        MyLayoutManager layoutManager = new MyLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a player are ignored. The row holding the playing player leaving
                // the screen stops playback unless the current video is fullscreen.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd == null) {
                    return;
                }
                if (jzvd == Jzvd.CURRENT_JZVD &&
                        Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }

        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any Jzvd video, including one in fullscreen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Inside a pager, onPause is not called when only the visible page changes, so hiding the
        // fragment has to stop videos as well.
        if (!isVisibleToUser) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {//返回点击事件
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initAdapter() {
        madapter = new MQAHomeAdapter(getContext());
        recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick1()) {
                    return;
                }
                Intent intent = new Intent(getContext(), MQAInfoActivity.class);
                // The detail screen receives the question id under "id" and its title under
                // "data2".
                intent.putExtra("id", madapter.getData().get(position).getId());
                intent.putExtra("data2", madapter.getData().get(position).getTitle());
                startActivity(intent);
            }
        });

        madapter.setOnViewClickListener(new MQAHomeAdapter.OnViewClickListener() {
            @Override
            public void onReport(int position) {
                // Reporting needs a signed-in user; with no user info the login screen opens
                // instead.
                if (getUserInfo() != null) {
                    Intent intent = new Intent(getContext(), QAReportActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    intent.putExtra("type", "3");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void onMore(GetMQAHomeInfoData bean, int position) {

                // A null bean also falls through to the login screen, even when a user is signed
                // in.
                if (getUserInfo() != null && bean != null) {
                    if (otherPopu != null) {
                        // Any nonzero is_collect value counts as already collected.
                        boolean isCollect = bean.getIs_collect() != 0;
                        String data3 = bean.getCollect_num();
                        otherPopu.setdata(getUserId_2(), getUserToken(), bean.getId(), "5", String.valueOf(5), isCollect, data3, position, 1);
                        otherPopu.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                        otherPopu.update();
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void fabulous(GetMQAHomeInfoData bean, int position) {
                HttpParams httpParams = new HttpParams();
                httpParams.put("user_id", getUserId_2());
                httpParams.put("token", getUserToken());
                httpParams.put("service", "Question.QuestionLiked");
                httpParams.put("id", bean.getId());
                // Nothing changes locally here. The row's count is only updated when onMsgEvent
                // receives an "event_fabulous_opt" event with int type 1 and this row's position.
                PublicHttpRequest.getInstance().fabulousOpt("/api/Public/wd/", httpParams, position, 1);
            }
        });
    }

    //刷数据
    private void refresh() {
        // page goes back to 1 and isRefresh is set before the request, so that setData replaces
        // the list rather than appending to it.
        page = 1;
        isRefresh = true;
        // Paging is driven by the refresh layout and the scroll listener, so the adapter's own
        // load-more stays switched off.
        madapter.setEnableLoadMore(false);
        // Does nothing until initView has added the type tabs, which happens only after the
        // platforms load.
        if (smallLabel != null && smallLabel.getTabAt(smallLabel.getSelectedTabPosition()) != null) {
            getData(smallLabel.getTabAt(smallLabel.getSelectedTabPosition()).getTag().toString());
        }
    }

    //加载数据
    private void loadMore() {
        // Leaves page as the last setData left it, so the next page is requested.
        isRefresh = false;
        if (smallLabel != null && smallLabel.getTabAt(smallLabel.getSelectedTabPosition()) != null) {
            getData(smallLabel.getTabAt(smallLabel.getSelectedTabPosition()).getTag().toString());
        }
    }

    /**
     * The type only decides whether a login is needed. getHomeData and getHomeCollectData receive
     * just the page, while the type and platform are exposed through gettype and getplatform.
     */
    private void getData(String type) {
        // Type "3" is the fourth tab, and it needs a signed-in user. Without one, the list is
        // hidden, the empty image shows and the login screen opens.
        if (TextUtils.equals(type, "3")) {
            if (getUserInfo() != null) {
                ivNothing.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                getPresenter().getHomeCollectData(page + "");
            } else {
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                startActivity(new Intent(getContext(), LoginActivity.class));
                ToastUtil.myToast("请先登录");
            }
        } else {
            ivNothing.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            getPresenter().getHomeData(page + "");
        }
    }

    private void setData(List list) {
        page++;
        // Example: after a refresh, page is 1. A 10-item reply makes page 2 and PAGE_SIZE 10, so
        // reaching the bottom loads page 2. A later 7-item reply makes PAGE_SIZE 7, and
        // scroll-triggered loading stops.
        PAGE_SIZE = list == null ? 0 : list.size();
        if (isRefresh) {
            // A refresh replaces the list even with an empty or null page, while an empty
            // load-more page leaves the list unchanged.
            madapter.setNewData(list);
        } else {
            if (PAGE_SIZE > 0) {
                madapter.addData(list);
            }
        }
        madapter.loadMoreComplete();
        tvEnd.setVisibility(View.GONE);
        // Load-more is switched back on after every response; only setNotMore switches it off.
        smartrefreshlayout.setEnableLoadmore(true);
    }

    //关闭加载更多
    void setNotMore() {
        // The argument hides the adapter's end footer after a refresh. The tvEnd label shows
        // instead, but only after a load-more.
        madapter.loadMoreEnd(isRefresh);
        smartrefreshlayout.setEnableLoadmore(false);
        if (!isRefresh) {//在加载更多时显示
            tvEnd.setVisibility(View.VISIBLE);
        } else {
            tvEnd.setVisibility(View.GONE);
        }
    }


    @Override
    protected MQAHomePresenter createPresenter() {
        return new MQAHomePresenter();
    }

    @Override
    public String gettype() {
        // Returns the selected type tab's tag, "0" to "3" as set in initView.
        return smallLabel.getTabAt(smallLabel.getSelectedTabPosition()).getTag().toString();
    }

    @Override
    public String getplatform() {
        return platformtype;
    }

    /**
     * Fills both platform rows, records the selected platform, then calls initView, which makes
     * the first list request. The listeners come last, so adding tabs here fires none of them.
     */
    @Override
    public void GetSuccessPlatForm(GetMQAParametersInfoData data) {
        smartrefreshlayout.finishRefresh();
        // Entries are appended rather than replaced, and tabs are appended in the same loop, so
        // index i stays aligned with tab i.
        platformdata.addAll(data.getPlatform());
        tblPlatform.setTabMode(TabLayout.MODE_SCROLLABLE);
        tblPlatformTop.setTabMode(TabLayout.MODE_SCROLLABLE);

        if (data.getPlatform().size() > 0) {
            for (int i = 0; i < data.getPlatform().size(); i++) {
                tblPlatform.addTab(tblPlatform.newTab().setText(data.getPlatform().get(i).getName()).setTag(data.getPlatform().get(i).getId()));
                tblPlatformTop.addTab(tblPlatformTop.newTab().setText(data.getPlatform().get(i).getName()).setTag(data.getPlatform().get(i).getId()));
            }
        }
        // There is no selected tab when the server returned no platforms. platformtype then stays
        // unset, and the next pull-down asks for the platforms again.
        if (tblPlatform.getTabAt(tblPlatform.getSelectedTabPosition()) != null) {
            platformtype = tblPlatform.getTabAt(tblPlatform.getSelectedTabPosition()).getTag().toString();
        }
        initView();
        tblPlatform.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                // platformtype is updated before refresh so that the new request uses the new
                // platform.
                platformtype = tblPlatform.getTabAt(tblPlatform.getSelectedTabPosition()).getTag().toString();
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
                // Passes the choice to the inline row, which holds the loading logic.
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
    public void GetFailurePlatForm(String message) {
        smartrefreshlayout.finishRefresh();
        ToastUtil.myToast(message);
    }


    @Override
    public void onSendSuccessBanner(List<HomeGetAdInfoData> result) {
        ViewTools.setGone(banner, result.size() == 0);
        smartrefreshlayout.finishRefresh();
        // Marks the banner as loaded so that onRefresh does not request it again.
        bannertype = 1;
        //设置指示器样式
        banner.setBannerStyle(4);
        List<String> images = new ArrayList();
        for (int i = 0; i < result.size(); i++) {
            // Each ad_code value becomes an image path, which MyLoader hands to Glide as a string.
            images.add(result.get(i).getAd_code());
        }
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(images);
        //设置轮播动画
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置指示器的位置，居中
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //开始调用的方法，启动轮播图。
        banner.start();

    }

    /**
     * Glide 加载图片方法类
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each path is cast to String, so banner images have to be supplied as strings, as
            // onSendSuccessBanner does.
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    @OnClick({R.id.ll_private_letter, R.id.tv_titleSearch, R.id.rl_notice, R.id.tb_IvReturn, R.id.rl_top, R.id.tv_treasure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                getActivity().finish();
                break;
            case R.id.tv_titleSearch:
                startActivity(new Intent(getContext(), QAHomeSearchActivity.class));
                break;
            case R.id.ll_private_letter:
                if (getUserInfo() != null) {
                    startActivity(new Intent(getContext(), ChatListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.rl_notice:
                if (getUserInfo() != null) {
                    ActivityUtils.startSystemMessagesNewActivity(getContext());
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.rl_top:
                //rl回到顶部
                nestedscrollview.scrollTo(0, llMain.getTop());
                break;
            case R.id.tv_treasure:
                // The ViewModel is scoped to the activity, so every fragment of that activity
                // asking for DrawerViewModel gets the same instance and sees this open call.
                DrawerViewModel drawerViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(DrawerViewModel.class);
                drawerViewModel.open();
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMore();
    }

    /**
     * Retries only the header parts that never loaded, then reloads the list from page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (TextUtils.isEmpty(platformtype)) {
            getPresenter().getQAPlatfrom();
        }
        if (bannertype == 0) {
            getPresenter().onGetBannerInfo();
        }
        if (vflist == null) {
            getPresenter().getQAHomeTodayInfo();
        }
        refresh();
    }

    //判断滚动
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        //滚动到底部判断
        int scrollY = scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight();
        // scrollY is the largest possible offset, content height minus viewport height. For
        // example, 3000 − 1800 = 1200, so a y of 1200 means the view sits at the bottom.
        if (y == scrollY) {
            // Only a last page with exactly 10 items leads to another load, so a short page ends
            // scroll paging until the next refresh.
            if (PAGE_SIZE == 10) {
                loadMore();
            }
        }
        Rect outRect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        // top is read now because getLocalVisibleRect below overwrites outRect.
        int top = outRect.top;
        //banner是否可见
        boolean localVisibleRect = banner.getLocalVisibleRect(outRect);
        if (localVisibleRect) {
            //banner可见时隐藏回到顶部按钮
            rlTop.setVisibility(View.GONE);

        } else {
            // A hidden banner has no visible rect either, so the back-to-top button shows only
            // when the banner is present but scrolled out of view.
            if (banner.getVisibility() == View.VISIBLE) {
                rlTop.setVisibility(View.VISIBLE);
            }
        }
        // The content view's top plus the visible frame's top gives the screen y at which the
        // content starts. For example, 0 + 72 = 72, so a tab row at y 72 or less has reached the
        // top.
        Window window = getActivity().getWindow();
        View view = window.findViewById(Window.ID_ANDROID_CONTENT);
        int top1 = view.getTop();
        topHeight = top1 + top;//内容区域顶部到屏幕顶部的距离
        int[] location = new int[2];//1.声明一个长度是2的数组
        int[] location1 = new int[2];//1.声明一个长度是2的数组
        tblPlatform.getLocationOnScreen(location);//2.调用方法，获取
        smallLabel.getLocationOnScreen(location1);
        int tabPlatform = location[1];//第一个表示控件的x轴位置；第二个表示控件的y轴位置；

        int tabType = location1[1];//第一个表示控件的x轴位置；第二个表示控件的y轴位置；
        //平台tab在顶部以下时隐藏顶部悬浮栏
        if (tabPlatform > topHeight && llScreenTop.getVisibility() == View.VISIBLE) {
            llScreenTop.setVisibility(View.GONE);

        }
        // Both hidden states are checked so that the bar returns no matter how it was hidden.
        if (tabPlatform <= topHeight && (llScreenTop.getVisibility() == View.GONE || llScreenTop.getVisibility() == View.INVISIBLE)) {
            llScreenTop.setVisibility(View.VISIBLE);
        }
        if (llScreenTop.getVisibility() == View.VISIBLE) {
            // A y of topHeight or less means the type tab row has reached the top of the content
            // area, so the floating bar switches from platform tabs to type tabs.
            if (tabType <= topHeight) {//分类tab滚出屏幕时 顶部显示分类tab
                tblPlatformTop.setVisibility(View.GONE);
                smallLabelTop.setVisibility(View.VISIBLE);
            } else {
                tblPlatformTop.setVisibility(View.VISIBLE);
                smallLabelTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Last computed screen y of the content area's top. Only onScrollChanged writes and reads it.
     */
    private int topHeight;

    @Override
    public void onSendFailureBanner(String message) {
        smartrefreshlayout.finishRefresh();
        // Only this exact message hides the banner. On other failures bannertype stays 0, so the
        // next pull-down retries the banner.
        if (message.equals("暂无广告图")) {
            ViewTools.setGone(banner, true);
        }
    }

    @Override
    public void onGetSuccessTodayInfo(List<GetMQAHomeInfoData> content) {
        smartrefreshlayout.finishRefresh();
        // vflist is replaced before the views are built, so that clicks map to the new items.
        vflist = content;
        List<String> notice = new ArrayList();
        // A null list adds no views and leaves vflist null, so the next pull-down requests the
        // notices again.
        if (content != null) {
            if (content.size() > 0) {
                vf.setAutoStart(true);
                for (int i = 0; i < content.size(); i++) {
                    notice.add(content.get(i).getTitle());
                }
                // Each title gets its own inflated row, appended after any children the flipper
                // already holds.
                for (int i = 0, size = notice.size(); i < size; i++) {
                    //使用layoutInflater 获得item的View
                    LayoutInflater layoutInflater = getActivity().getLayoutInflater();
                    View inflate = layoutInflater.inflate(R.layout.item_mqa_notice, null);
                    //在layoutInflater中拿出tv
                    TextView tv;
                    tv = (TextView) inflate.findViewById(R.id.tv_notice_item_time);
                    //获得tv的text并且设置上去
                    tv.setText(notice.get(i));
                    //添加item布局
                    vf.addView(inflate);
                }
                vf.startFlipping();
            } else {
                // An empty list shows one placeholder row, and flipping stops.
                vf.setAutoStart(false);
                LayoutInflater layoutInflater = ((Activity) getContext()).getLayoutInflater();
                View inflate = layoutInflater.inflate(R.layout.item_qa_notice, null);
                //在layoutInflater中拿出tv
                TextView tv;
                tv = (TextView) inflate.findViewById(R.id.tv_notice_item_time);
                //获得tv的text并且设置上去
                tv.setText("暂无");
                //添加item布局
                vf.addView(inflate);
                vf.stopFlipping();
            }
        }
        vf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed child index is used as the vflist index. An index at or past the
                // list size, such as the placeholder shown for an empty list, opens nothing.
                if (vflist != null && vf.getDisplayedChild() < vflist.size()) {
                    Intent intent = new Intent(getContext(), MQAInfoActivity.class);
                    intent.putExtra("id", vflist.get(vf.getDisplayedChild()).getId());
                    intent.putExtra("data2", vflist.get(vf.getDisplayedChild()).getTitle());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onGetFailureTodayInfo(String message) {
        // Shows a single placeholder row with flipping stopped. No click listener is set here.
        vf.setAutoStart(false);
        smartrefreshlayout.finishRefresh();
        List<String> notice = new ArrayList();
        notice.add("暂无");
        for (int i = 0, size = notice.size(); i < size; i++) {
            //使用layoutInflater 获得item的View
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View inflate = layoutInflater.inflate(R.layout.item_mqa_notice, null);
            //在layoutInflater中拿出tv
            TextView tv;
            tv = (TextView) inflate.findViewById(R.id.tv_notice_item_time);
            //获得tv的text并且设置上去
            tv.setText(notice.get(i));
            //添加item布局
            vf.addView(inflate);
        }
        vf.stopFlipping();
    }

    @Override
    public void onRequestSuccess(List<GetMQAHomeInfoData> content) {
        // Shows the list again in case a failed refresh or the logged-out fourth tab had hidden
        // it.
        recyclerView.setBackgroundResource(R.color.color_f0f0f0);
        recyclerView.setVisibility(View.VISIBLE);
        ivNothing.setVisibility(View.GONE);
        setData(content);
        // Ends whichever indicator started the request, chosen by isRefresh.
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    /**
     * On a refresh, failure shows the empty image. On load-more, an empty message ends paging and
     * any other message marks the load as failed and sets page back, so a retry asks for it again.
     */
    @Override
    public void onRequestFailure(String message) {
        // Runs the same bookkeeping as a successful response, so page still advances; on a
        // refresh, the adapter data is replaced by null.
        setData(null);
        if (isRefresh) {
            recyclerView.setVisibility(View.GONE);
            ivNothing.setVisibility(View.VISIBLE);
            tvEnd.setVisibility(View.GONE);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            // setNotMore also turns off load-more and shows the end label, but only when the list
            // already holds rows.
            if (madapter.getItemCount() > 0 && message.equals("")) {
                setNotMore();
            }
            if (message.equals("")) {
                madapter.loadMoreEnd();
            } else {
                // Example: loading page 3 fails with a message. setData above raised page to 4,
                // and this brings it back to 3.
                page--;
                madapter.loadMoreFail();
            }
        }
    }

    /*EventBus回调*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType type) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>");
        String msg = type.getContent();//string
        int intType = type.getIntType();
        int contentInt = type.getContentInt();
        // Events can arrive after the activity is gone, when the views can no longer be updated.
        if (ViewTools.isDestroy(getActivity())) {
            LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>活动页面页销毁");
            return;
        }
        switch (type.getId()) {
            // The id has to match the posted string exactly, including this spelling.
            case "refesh":
                refresh();
                break;
            case "type":
                // The platform id arrives as the content and is stored first, so either path below
                // loads with it.
                platformtype = type.getContent();
                boolean tabChanged = false;
                for (int i = 0; i < platformdata.size(); i++) {
                    if (TextUtils.equals(platformtype, platformdata.get(i).getId()) && tblPlatform.getSelectedTabPosition() != i) {
                        tblPlatform.getTabAt(i).select();
                        tabChanged = true;
                    }
                }
                // A newly selected tab reloads through its own listener.
                if (!tabChanged) {
                    refresh();
                }
                break;
            case "event_fabulous_opt"://点赞状态修改
                // Only int type 1 is handled, and the event's int content is the row position.
                if (intType == 1)
                    setFabulous(msg, contentInt);
                break;
            case "event_collection_opt"://收藏状态修改
                if (intType == 1)
                    setCollection(msg, contentInt);
                break;

        }
    }


    /**
     * A msg of "0" lowers the row's like count by one and "1" raises it; any other msg is only
     * shown as a toast. A position outside the current list changes nothing.
     */
    private void setFabulous(String msg, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "======setFabulous==content==>" + msg + "==pos==>" + pos);
        if (pos < 0 || madapter.getData() == null || pos >= madapter.getData().size()) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        GetMQAHomeInfoData bean = madapter.getData().get(pos);
        // An empty like count counts as "0" before the adjustment.
        String likeNum = TextUtils.isEmpty(bean.getLike_num()) ? "0" : bean.getLike_num();
        if (msg.equals("0")) {
            ToastUtil.myToast("取消成功");
            bean.setLike_num(ViewTools.addAndReduceOne(likeNum, false));
            madapter.notifyItemChanged(pos);
        } else if (msg.equals("1")) {
            ToastUtil.myToast("点赞成功");
            bean.setLike_num(ViewTools.addAndReduceOne(likeNum, true));
            madapter.notifyItemChanged(pos);
        } else {
            ToastUtil.myToast(msg);
        }
    }

    /**
     * msg is a JSON response. The row changes only for ret 200, data code 0 and a message
     * containing "成功"; a message that also contains "取消" means uncollect. Any other ret does
     * nothing, not even a toast.
     */
    private void setCollection(String msg, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====setCollection===>" + msg);
        if (pos < 0 || madapter.getData() == null || pos >= madapter.getData().size()) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        ReqResult result = JSONObject.parseObject(msg, new TypeReference<ReqResult>() {
        });
        int ret = result.getRet();
        if (ret == 200) {
            ReqData data = result.getData();
            int code = data.getCode();
            if (code == 0) {
                GetMQAHomeInfoData bean = madapter.getData().get(pos);
                String beannum = TextUtils.isEmpty(bean.getCollect_num()) ? "0" : bean.getCollect_num();
                String str = data.getMsg();
                if (!TextUtils.isEmpty(str)) {
                    // The popup closes for any non-empty message, before the message is checked
                    // for success.
                    if (otherPopu != null) {
                        otherPopu.dismiss();
                    }
                    if (str.contains("成功")) {
                        if (str.contains("取消")) {
                            bean.setIs_collect(0);
                            bean.setCollect_num(ViewTools.addAndReduceOne(beannum, false));
                            ToastUtil.myToast("取消成功");
                        } else {
                            bean.setIs_collect(1);
                            bean.setCollect_num(ViewTools.addAndReduceOne(beannum, true));
                            ToastUtil.myToast("收藏成功");
                        }
                        madapter.notifyItemChanged(pos);
                    }
                }
            } else {
                ToastUtil.myToast("操作失败");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void notifypush(Map<String, String> data) {
    }

}
