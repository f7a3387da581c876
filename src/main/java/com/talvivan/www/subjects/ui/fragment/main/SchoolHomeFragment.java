/*
 * Builds a school home page with an ad banner, a flipping strip of today's Q&A titles, two
 * mirrored category tab bars and a paged item list, all fed through SchoolHomePresenter callbacks.
 * onCreateView binds views, registers with EventBus and sends three requests: categories, banner
 * and today info. The category callback builds the tabs, picks the selected type and triggers the
 * first list refresh. Refresh and load-more share the page and isRefresh fields, which tell the
 * list callbacks whether to replace or append and which spinner to stop. Scroll callbacks toggle a
 * back-to-top button and a pinned copy of the tabs, and EventBus events carrying a row position
 * update like and collect counts in place.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolParametersData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.presenter.main.DrawerViewModel;
import com.talvivan.www.subjects.presenter.school.SchoolHomePresenter;
import com.talvivan.www.subjects.push.PushOberver;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolInfoActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolSearchActivity;
import com.talvivan.www.subjects.ui.adapter.school.SchoolHomeAdapter;
import com.talvivan.www.subjects.ui.view.school.ISchoolHomeView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.Atteribute;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MySharedPreferences;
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

public class SchoolHomeFragment extends ALazyLoadBaseFragment<ISchoolHomeView, SchoolHomePresenter> implements ISchoolHomeView, OnRefreshListener, OnLoadmoreListener, PushOberver, ObservableScrollView.ScrollViewListener {
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.iv_push)
    ImageView ivPush;
    @BindView(R.id.layout_main)
    View layoutMain;
    @BindView(R.id.tb_IvReturn)
    RelativeLayout tbIvReturn;
    @BindView(R.id.tv_titleSearch)
    TextView tvTitleSearch;
    @BindView(R.id.tv_treasure)
    TextView tvTreasure;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.smallLabel)
    XTabLayout smallLabel;
    @BindView(R.id.iv_taobao)
    ImageView ivTaobao;
    @BindView(R.id.iv_tianmao)
    ImageView ivTianmao;
    @BindView(R.id.iv_pdd)
    ImageView ivPdd;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_jd)
    ImageView ivJd;
    @BindView(R.id.smallLabel_top)
    XTabLayout smallLabelTop;
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_today_qa)
    LinearLayout llTodayQa;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Screen y of the top of the content area: status bar height plus the content view's top. It
     * is recomputed on every scroll, and the tab bar is treated as pinned once its top reaches
     * this value.
     */
    private int topHeight;//当前显示布局的top

    /**
     * Assigned once in initAdapter; every list callback and event handler reads it, so it must
     * exist before any of them run.
     */
    private SchoolHomeAdapter madapter;
    /**
     * Next page number to request. refresh and tab selection reset it to 1, and setData raises it
     * after every list response, including a failed one.
     */
    private int page = 1;
    /**
     * Overwritten by setData with the size of the last page received, for example 0 when a failure
     * passes null.
     */
    private int PAGE_SIZE = 10;
    /**
     * Stays 0 until the first banner success sets it to 1; after that onRefresh no longer asks for
     * the banner again.
     */
    private int bannertype = 0;

    /**
     * Categories from every GetSuccessPlatForm call are appended here; it is never cleared.
     */
    private List<GetSchoolParametersData.InfoBean.CoursestypeBean> platformdata = new ArrayList<>();
    /**
     * String form of the selected tab's integer tag, exposed through gettype(). The value "4"
     * marks the collection list, which needs a logged-in user.
     */
    private String type;//类型
    /**
     * Only setType writes this field; it is kept apart from type, which drives the list.
     */
    private String type_id;

    private OtherOptPopuwindows otherPopu;
    /**
     * True while a pull-to-refresh or first-page load is running, false during load-more. setData
     * and the list callbacks use it to choose between replacing and appending, and between
     * finishRefresh and finishLoadmore.
     */
    private boolean isRefresh;//是否正在刷新
    /**
     * Holds the list from the last onGetSuccessTodayInfo.
     */
    private List<GetSchoolHomeInfoData> vflist = new ArrayList<>();

    /**
     * 创建 fragment 对象，参数以 "info" 存入 arguments
     *
     * @param data1
     * @return
     */
    public static SchoolHomeFragment newInstance(String data1) {
        Bundle bundle = new Bundle();
        SchoolHomeFragment fragment = new SchoolHomeFragment();
        bundle.putString("info", data1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_home, container, false);
        // Views must be bound before the smart refresh layout and the other views below are used.
        // The registration check matters because EventBus throws when the same subscriber is
        // registered twice; onDestroy unregisters it.
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Each of these three requests stops the refresh spinner in both its success and failure
        // callbacks. The list itself is requested only after categories arrive, because it depends
        // on type.
        getPresenter().getZXPlatfrom();
        getPresenter().onGetBannerInfo();
        getPresenter().getQAHomeTodayInfo();
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        initRecycleView();
        initAdapter();
        setPopuWid();
        nestedscrollview.setScrollViewListener(this);
        return view;
    }

    /*设置popuWid*/
    private void setPopuWid() {
        // One pop-up is created per view and reused by onMore; setCollection dismisses it after a
        // collect result.
        otherPopu = new OtherOptPopuwindows(getActivity());
    }

    @Override
    protected SchoolHomePresenter createPresenter() {
        return new SchoolHomePresenter();
    }

    @OnClick({R.id.tv_treasure, R.id.tv_titleSearch, R.id.tb_IvReturn, R.id.rl_top, R.id.rl_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_notice:
                // The notice screen needs a logged-in user; without one the login screen opens
                // instead.
                if (getUserInfo() != null) {
                    ActivityUtils.startSystemMessagesNewActivity(getContext());
                } else {
                    startActivity((new Intent(getContext(), LoginActivity.class)));
                }
                break;
            case R.id.tb_IvReturn:
                getActivity().finish();
                break;
            case R.id.tv_titleSearch:
                startActivity(new Intent(getContext(), SchoolSearchActivity.class));
                break;
            case R.id.rl_top:
                // Scrolls the outer scroll view so that llMain's top sits at the top, undoing the
                // scroll that made this button appear.
                nestedscrollview.scrollTo(0, llMain.getTop());
                break;
            case R.id.tv_treasure:
                // The ViewModel is scoped to the host activity, so this instance is the same
                // DrawerViewModel any other holder in that activity gets, and open() acts on the
                // drawer state they observe.
                DrawerViewModel model = new ViewModelProvider(getActivity(),
                        new ViewModelProvider.NewInstanceFactory()).get(DrawerViewModel.class);
                model.open();
                break;
        }
    }

    @Override
    public String gettype() {
        // Stays null until the category callback picks a tab.
        return type;
    }

    /**
     * 初始化Recycle
     */
    public void initRecycleView() {
        // Vertical, non-reversed layout for the item list inside the outer scroll view.
        MyLayoutManager manager = new MyLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The local variable shadows the field. Copying it into the field lets the rest of the
        // class use the same adapter the listeners capture.
        SchoolHomeAdapter madapter = new SchoolHomeAdapter(getContext());
        this.madapter = madapter;
        recyclerView.setAdapter(madapter);

        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped row's id and title.
                Intent mIntent = new Intent(getContext(), SchoolInfoActivity.class);
                mIntent.putExtra("id", madapter.getData().get(position).getId());
                mIntent.putExtra("data2", madapter.getData().get(position).getTitle());
                startActivity(mIntent);
            }
        });

        madapter.setOnViewClickListener(new SchoolHomeAdapter.OnViewClickListener() {
            @Override
            public void onReport(int pos) {
                // Reporting needs a logged-in user; the row id goes out with the fixed type "7".
                if (getUserInfo() != null) {
                    Intent intent = new Intent(getContext(), QAReportActivity.class);
                    intent.putExtra("id", madapter.getData().get(pos).getId());
                    intent.putExtra("type", "7");
                    startActivity(intent);
                } else {
                    startActivity((new Intent(getContext(), LoginActivity.class)));
                }
            }

            @Override
            public void onMore(GetSchoolHomeInfoData data, int pos) {
                // The pop-up needs both a logged-in user and a row. iscop is true for any nonzero
                // is_collect, and the current collect count and row position go along with it.
                if (getUserInfo() != null && data != null) {
                    if (otherPopu != null) {
                        boolean iscop = false;

                        if (data.getIs_collect() != 0) {
                            iscop = true;
                        }
                        String num = data.getCollect_num();
                        otherPopu.setdata(getUserId_2(), getUserToken(), data.getId(), "5", String.valueOf(3), iscop, num, pos, 1);
                        otherPopu.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                        otherPopu.update();
                    }
                } else {
                    startActivity((new Intent(getContext(), LoginActivity.class)));
                }
            }

            @Override
            public void fabulous(GetSchoolHomeInfoData data, int pos) {
                /*点赞*/
                HttpParams params = new HttpParams();
                params.put("user_id", getUserId_2());
                params.put("token", getUserToken());
                params.put("service", "Courses.CoursesLiked");
                params.put("id", data.getId());
                PublicHttpRequest.getInstance().fabulousOpt("/api/Public/courses/", params, pos, 1);
            }

        });

    }

    @Override
    public void GetSuccessPlatForm(List<GetSchoolParametersData.InfoBean.CoursestypeBean> data) {
        // Categories are appended, not replaced, so a second successful call adds its entries
        // after the earlier ones.
        smartrefreshlayout.finishRefresh();
        platformdata.addAll(data);
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Each category adds one tab to each bar with the same text and tag. The text has
                // "推荐" replaced by "推选", and the tag is the id parsed as an Integer, so a
                // non-numeric id throws NumberFormatException here.
                smallLabel.addTab(smallLabel.newTab().setText(data.get(i).getName().replace("推荐", "推选")).setTag(Integer.valueOf(data.get(i).getId())));
                smallLabelTop.addTab(smallLabelTop.newTab().setText(data.get(i).getName().replace("推荐", "推选")).setTag(Integer.valueOf(data.get(i).getId())));
            }
        }
        // The currently selected tab of the main bar supplies the first type and starts the first
        // list load. When getTabAt returns null, no list request is made.
        XTabLayout.Tab selectedTab = smallLabel.getTabAt(smallLabel.getSelectedTabPosition());
        if (selectedTab != null) {
            type = selectedTab.getTag().toString();//初始化选中分类
            refresh();
        }

        // The listeners are attached only after the tabs exist, so the selection made while adding
        // tabs does not reach them. The initial load comes from the explicit refresh above.
        smallLabel.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Resets paging, mirrors the choice onto the pinned bar, stores the new tag as
                // type and reloads. Mirroring fires the pinned bar's listener, which selects this
                // same tab again; it is already selected, so only the empty onTabReselected runs
                // and the loop stops.
                page = 1;
                smallLabelTop.getTabAt(smallLabel.getSelectedTabPosition()).select();
                String type = smallLabel.getTabAt(smallLabel.getSelectedTabPosition()).getTag().toString();
                SchoolHomeFragment.this.type = type;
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
            public void onTabSelected(XTabLayout.Tab tab) {//同步到 smallLabel
                // Forwards the pinned bar's choice to the main bar; the main bar's listener then
                // does the loading.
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

    @Override
    public void GetFailurePlatForm(String msg) {
        // Only a toast is shown and the spinner stops, so no tabs are built and type stays empty.
        // The next pull-to-refresh then requests categories again.
        ToastUtil.myToast(msg);
        smartrefreshlayout.finishRefresh();
    }

    /*刷新*/
    private void refresh() {
        // Always restarts at page 1 in replace mode. The page goes to the presenter as a string,
        // for example "1".
        page = 1;
        isRefresh = true;
        // Without a login the spinner is stopped here, because no list callback will arrive to
        // stop it.
        if (TextUtils.equals("4", type)) {//收藏列表需登录
            if (getUserInfo() != null) {
                getPresenter().getHomeCollectData("" + page);
            } else {
                smartrefreshlayout.finishRefresh();
                startActivity((new Intent(getContext(), LoginActivity.class)));
            }

        } else {
            getPresenter().getHomeData("" + page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Categories are requested again only if none were ever loaded, and the banner only if it
        // never succeeded. The list is reloaded every time.
        if (TextUtils.isEmpty(type)) {
            getPresenter().getZXPlatfrom();
        }
        if (bannertype == 0) {
            getPresenter().onGetBannerInfo();
        }
        refresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMore();
    }

    /*加载更多*/
    private void loadMore() {
        // Sends the current page unchanged; setData has already advanced it. For example, after a
        // refresh returns page 1, page is 2 and this requests "2".
        isRefresh = false;
        if (TextUtils.equals("4", type)) {//收藏列表需登录
            if (getUserInfo() != null) {
                getPresenter().getHomeCollectData("" + page);
            } else {
                // Like refresh, this stops the load-more spinner itself when no request is sent.
                smartrefreshlayout.finishLoadmore();
                startActivity((new Intent(getContext(), LoginActivity.class)));
            }

        } else {
            getPresenter().getHomeData("" + page);
        }

    }

    @Override
    public void onSendSuccessBanner(List<HomeGetAdInfoData> banner_images) {
        // An empty ad list hides the banner. Each ad's ad_code is used as an image URL, and
        // MyLoader loads it with Glide.
        ViewTools.setGone(banner, banner_images.size() == 0);
        smartrefreshlayout.finishRefresh();
        bannertype = 1;
        banner.setBannerStyle(4);
        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < banner_images.size(); i++) {
            imageUrls.add(banner_images.get(i).getAd_code());
        }
        banner.setImageLoader(new MyLoader());
        banner.setImages(imageUrls);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Autoplay turns pages every 3000 ms with a depth-page animation and centered indicators.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    @Override
    public void onSendFailureBanner(String str) {
        smartrefreshlayout.finishRefresh();
        // Only this exact message hides the banner; any other failure leaves it as it was.
        if (str.equals("暂无广告图")) {
            ViewTools.setGone(banner, true);
        }
    }

    @Override
    public void onGetSuccessTodayInfo(List<GetSchoolHomeInfoData> data) {
        LogUtil.error("qqqqq", "+++++++11111++++++++:" + new Gson().toJson(data));
        smartrefreshlayout.finishRefresh();
        // Replaced by the latest list; a null list is stored as null.
        vflist = data;
        List<String> titles = new ArrayList<>();
        if (data != null) {
            if (data.size() > 0) {
                // One item_qa_notice view per title is added to the flipper, which then rotates
                // through them. Views are added without removing earlier ones.
                vf.setAutoStart(true);
                for (int i = 0; i < data.size(); i++) {
                    titles.add(data.get(i).getTitle());
                }

                for (int i = 0; i < titles.size(); i++) {
                    // The context is cast to Activity to reach its inflater, so the host must be
                    // an Activity.
                    View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_qa_notice, null);
                    TextView tv = view.findViewById(R.id.tv_notice_item_time);
                    tv.setText(titles.get(i));
                    vf.addView(view);
                }

                vf.startFlipping();
            } else {
                // An empty list shows a single "暂无" placeholder and stops flipping. A null list
                // adds nothing.
                vf.setAutoStart(false);
                View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_qa_notice, null);
                TextView tv = view.findViewById(R.id.tv_notice_item_time);
                tv.setText("暂无");
                vf.addView(view);
                vf.stopFlipping();
            }
        }

    }

    @Override
    public void onGetFailureTodayInfo(String str) {
        smartrefreshlayout.finishRefresh();
        // On failure the same single "暂无" placeholder is shown without flipping.
        vf.setAutoStart(false);
        List<String> titles = new ArrayList<>();
        titles.add("暂无");
        for (int i = 0; i < titles.size(); i++) {
            View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_qa_notice, null);
            TextView tv = view.findViewById(R.id.tv_notice_item_time);
            tv.setText(titles.get(i));
            vf.addView(view);
        }

        vf.stopFlipping();
    }

    /*请求成功*/
    @Override
    public void onRequestSuccess(List<GetSchoolHomeInfoData> data) {
        // Undoes the empty state that a failed refresh may have set, before the data is applied.
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        ivNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setData(data);
        smartrefreshlayout.setEnableLoadmore(true);

        // isRefresh decides which spinner to stop, matching the request that was sent.
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    private void setData(List data) {
        // page is advanced before anything else, even for null data. A refresh that sets page to 1
        // leaves it at 2 after the response. On refresh the adapter's data is replaced, null and
        // empty included; on load-more only a non-empty page is appended.
        page++;
        int size = 0;
        if (data == null) {
            size = 0;
        } else {
            size = data.size();
        }
        PAGE_SIZE = size;
        if (isRefresh) {
            madapter.setNewData(data);
        } else {
            if (size > 0) {
                madapter.addData(data);
            }
        }

        // Resets the adapter's load-more state and re-enables pulling for more. This is why
        // callers that want load-more disabled must call setNotMore after setData.
        madapter.loadMoreComplete();
        tvEnd.setVisibility(View.GONE);
        smartrefreshlayout.setEnableLoadmore(true);
    }

    /*没有更多*/
    void setNotMore() {
        // The end-of-list text appears only after a failed load-more; after a refresh it stays
        // hidden. Either way, load-more is switched off.
        if (!isRefresh) {
            tvEnd.setVisibility(View.VISIBLE);
        } else {
            tvEnd.setVisibility(View.GONE);
        }
        smartrefreshlayout.setEnableLoadmore(false);
    }

    /**
     * 请求失败
     */
    @Override
    public void onRequestFailure(String returnMsg) {
        // setData(null) runs first, so page still advances and a refresh clears the list.
        // setNotMore then runs after it, so its disabling of load-more wins over setData's
        // enabling.
        setData(null);
        if (isRefresh) {
            ivNothing.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvEnd.setVisibility(View.GONE);
            smartrefreshlayout.finishRefresh();
        } else {//加载更多失败
            smartrefreshlayout.finishLoadmore();
            setNotMore();
            // An empty message is treated as the list having ended; any other message marks
            // load-more as failed.
            if (returnMsg.equals("")) {
                madapter.loadMoreEnd();
            } else madapter.loadMoreFail();
        }
    }

    /*获取view当前显示的top值*/
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The visible display frame's top is taken as the status bar height and saved before the
        // same Rect is reused by getLocalVisibleRect.
        Rect outRect1 = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
        int statusBarHeight = outRect1.top;
        boolean vis = banner.getLocalVisibleRect(outRect1);
        // The back-to-top button appears once no part of the banner is visible, but only if the
        // banner is shown at all. It hides again whenever any part of the banner is visible.
        if (!vis) {
            if (banner.getVisibility() == View.VISIBLE) {
                rlTop.setVisibility(View.VISIBLE);
            }
        } else {
            rlTop.setVisibility(View.GONE);
        }
        // For example, with a status bar of 72 px and a content top of 0, topHeight is 72. Once
        // the main tab bar's screen y is 72 or less, the pinned copy shows; above 72 it hides. The
        // visibility checks avoid setting the same state again on each scroll.
        int contentTop = getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        //statusBarHeight是上面所求的状态栏的高度
        topHeight = statusBarHeight + contentTop;
        int[] start = new int[2];
        smallLabel.getLocationOnScreen(start);
        int bottom=start[1];

        if (bottom > topHeight && llScreenTop.getVisibility() == View.VISIBLE) {
            llScreenTop.setVisibility(View.GONE);
        }
        if (bottom <= topHeight && (llScreenTop.getVisibility() == View.GONE || llScreenTop.getVisibility() == View.INVISIBLE)) {
            llScreenTop.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void notifypush(Map<String, String> create_time) {
    }

    public void setIv_push(String num) {
        // Skips the call when views are not bound yet.
        if (ivPush != null) {
            if (MySharedPreferences.ReadInt(getActivity(), Atteribute.ISREAD, Atteribute.ISREAD) == 1) {
                ivPush.setImageResource(R.mipmap.home_notice_alert);
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(num);
            } else {
                ivPush.setImageResource(R.mipmap.home_notice);
                tvNum.setVisibility(View.GONE);
            }
            // This check sets the final state whatever the first block chose. A count of "0" shows
            // the plain icon and hides the count. Any other count is shown, with the alert icon
            // only when the stored ISREAD value is 1.
            if (TextUtils.equals("0", num)) {
                ivPush.setImageResource(R.mipmap.home_notice);
                tvNum.setVisibility(View.GONE);
            } else {
                ivPush.setImageResource(MySharedPreferences.ReadInt(getActivity(), Atteribute.ISREAD, Atteribute.ISREAD) == 1 ? R.mipmap.home_notice_alert : R.mipmap.home_notice);
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(num);
            }

        }
    }

    /**
     * Casts each path to String, which holds because onSendSuccessBanner supplies a list of
     * ad_code strings.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    public void setType(String type) {
        // Writes type_id only; the list's type field is not changed.
        type_id = type;
    }

    /**
     * Runs on the main thread, so the adapter and the toasts can be used directly. Events arriving
     * after the host activity is destroyed are dropped. Only events with int type 1 are handled;
     * their content string and position go to the handlers below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType event) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>");
        String msgType = event.getContent();
        int intType = event.getIntType();
        int pos = event.getContentInt();
        if (ViewTools.isDestroy(getActivity())) {
            LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus====>活动页面页销毁");
            return;
        }
        String id = event.getId();
        switch (id) {
            case "event_collection_opt"://收藏
                if (intType == 1) {
                    setCollection(msgType, pos);
                }
                break;
            case "event_fabulous_opt"://点赞
                if (intType == 1) {
                    setFabulous(msgType, pos);
                }
                break;

        }
    }

    /*
     * 处理点赞事件
     */
    private void setFabulous(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "======setFabulous==content==>" + content + "==pos==>" + pos);
        // The position comes from the event, so it is checked against the adapter's current data
        // before use.
        if (pos < 0 || madapter.getData() == null || pos >= madapter.getData().size()) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        GetSchoolHomeInfoData beandata = madapter.getData().get(pos);
        String likeNum;
        // An empty like count is treated as "0". Content "0" means unliked and lowers the count by
        // one, "1" means liked and raises it by one, and any other text is shown as a message.
        // Only the changed row is redrawn.
        if (TextUtils.isEmpty(beandata.getLike_num())) {
            likeNum = "0";
        } else {
            likeNum = beandata.getLike_num();
        }

        if (content.equals("0")) {
            ToastUtil.myToast("取消成功");
            beandata.setLike_num(ViewTools.addAndReduceOne(likeNum, false));
            madapter.notifyItemChanged(pos);

        } else if (content.equals("1")) {
            ToastUtil.myToast("点赞成功");
            beandata.setLike_num(ViewTools.addAndReduceOne(likeNum, true));
            madapter.notifyItemChanged(pos);

        } else {
            ToastUtil.myToast(content);
        }

    }

    /*
     * 处理 收藏 事件
     */
    private void setCollection(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====setCollection===>" + content);
        if (pos < 0 || madapter.getData() == null || pos >= madapter.getData().size()) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        // The content is parsed as JSON into ReqResult. Nothing happens unless ret is 200; then a
        // data code other than 0 gives the "操作失败" toast.
        ReqResult reqResult = JSONObject.parseObject(content, new TypeReference<ReqResult>() {
        });
        if (reqResult.getRet() == 200) {
            ReqData data = reqResult.getData();
            if (data.getCode() == 0) {
                GetSchoolHomeInfoData beandata = madapter.getData().get(pos);
                String collectNum;
                if (TextUtils.isEmpty(beandata.getCollect_num())) {
                    collectNum = "0";
                } else {
                    collectNum = beandata.getCollect_num();
                }
                String msg1 = data.getMsg();
                // Any non-empty message closes the pop-up. A message containing "成功" and "取消"
                // clears the collect flag and lowers the count. One containing "成功" without "取消"
                // sets the flag and raises the count. An empty collect count counts as "0".
                if (!TextUtils.isEmpty(msg1)) {
                    if (otherPopu != null) {
                        otherPopu.dismiss();
                    }
                    if (msg1.contains("成功")) {
                        if (msg1.contains("取消")) {
                            beandata.setIs_collect(0);
                            beandata.setCollect_num(ViewTools.addAndReduceOne(collectNum, false));
                            ToastUtil.myToast("取消成功");
                        } else {
                            beandata.setIs_collect(1);
                            beandata.setCollect_num(ViewTools.addAndReduceOne(collectNum, true));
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
        // Pairs with the registration in onCreateView so the bus stops delivering to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
