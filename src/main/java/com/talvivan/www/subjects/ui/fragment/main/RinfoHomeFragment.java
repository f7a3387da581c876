/*
 * Shows a news home page inside a scroll view with pull-to-refresh: an ad banner, a strip of
 * category tabs with a pinned copy, and a paged list of items. onCreateView asks the presenter for
 * the categories and the banner. When the categories arrive, GetSuccessPlatForm builds both tab
 * strips, sets type from the selected tab and calls refresh() for page 1. loadMore() then requests
 * the page held in page. Both list callbacks go through setData, which uses isRefresh to choose
 * between replacing and appending. Like and collect results come back as EventBus events and
 * update the matching row in place.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetZXParametersData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.presenter.main.DrawerViewModel;
import com.talvivan.www.subjects.presenter.rinfo.RInfoHomePresenter;
import com.talvivan.www.subjects.push.PushOberver;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatListActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoSearchActivity;
import com.talvivan.www.subjects.ui.adapter.rinfo.RInfoHomeAdapter2;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoHomeView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.Atteribute;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MySharedPreferences;
import com.talvivan.www.subjects.utils.MyUtils;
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
 *  资讯首页
 */
public class RinfoHomeFragment extends ALazyLoadBaseFragment<IRInfoHomeView,RInfoHomePresenter>
        implements IRInfoHomeView, OnRefreshListener, OnLoadmoreListener, PushOberver, ObservableScrollView.ScrollViewListener {


    @BindView(R.id.tv_titleSearch)
    TextView tvTitleSearch;
    @BindView(R.id.iv_push)
    ImageView ivPush;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tbl_platform)
    XTabLayout tblPlatform;
    @BindView(R.id.tb_IvReturn)
    RelativeLayout tbIvReturn;
    /**
     * Jump-to-top button. onScrollChanged shows it once the banner has scrolled fully out of view,
     * and tapping it scrolls back to llMain.
     */
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Second copy of the category tabs inside llScreenTop. It holds the same tabs in the same
     * order, so a tab index means the same category in both strips.
     */
    @BindView(R.id.tbl_platform_top)
    XTabLayout tblPlatformTop;
    @BindView(R.id.tv_treasure)
    TextView tvTreasure;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    /**
     * Pinned container that appears once tblPlatform scrolls up to the top of the content area.
     */
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    @BindView(R.id.layout_main)
    View layoutMain;
    private RInfoHomeAdapter2 madapter;
    /**
     * page is the next page number to request: refresh() resets it to 1 and setData adds one after
     * each response. PAGE_SIZE is overwritten by setData with the size of the last response, or 0
     * for null.
     */
    private int page = 1, PAGE_SIZE = 10;
    /**
     * Tag id of the selected category tab, as a string. It stays null until categories load, and
     * "4" selects the collection list, which needs a logged-in user.
     */
    private String type;
    /**
     * True while a page-1 reload is in flight and false for a footer load. It decides whether
     * results replace or extend the list and which spinner is finished.
     */
    private boolean isRefresh;
    private OtherOptPopuwindows otherPopu;
    /**
     * Starts at 0 and becomes 1 after a banner success. onRefresh only asks for the banner again
     * while it is still 0.
     */
    private int bannertype=0;
    /**
     * Grows by addAll on each category success and is never cleared here, so a second success
     * appends the categories again.
     */
    private List<GetZXParametersData.InfoBean.NewstypeBean> platformdata = new ArrayList<>();
    private String type_notice;
    /**
     * Screen Y of the top of the content area (content view top plus status bar). It is recomputed
     * on every scroll.
     */
    private int topHeight;//距离顶部

    /**
     * Puts the given string into the arguments under the key "info".
     */
    public static RinfoHomeFragment newInstance(String info) {
        Bundle bundle = new Bundle();
        RinfoHomeFragment rinfoHomeFragment = new RinfoHomeFragment();
        bundle.putString("info", info);
        rinfoHomeFragment.setArguments(bundle);
        return rinfoHomeFragment;
    }


    /**
     * Binds the views, subscribes to EventBus, starts the category and banner requests and wires
     * the refresh and scroll listeners. initAdapter runs here, so madapter exists before
     * refresh(), setData or the event handlers touch it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_r_info_home, container, false);
        ButterKnife.bind(this, view);
        // EventBus throws if an already registered subscriber registers again, so the check keeps
        // a rebuilt view from failing while the fragment is still subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getPresenter().getZXPlatfrom();
        getPresenter().onGetBannerInfo();
        smartrefreshlayout.setPrimaryColorsId(R.color.orange,R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        initRecycleView();
        initAdapter();
        setPopuWid();

        nestedscrollview.setScrollViewListener(this);
        return view;
    }


    private void setPopuWid() {
        otherPopu = new OtherOptPopuwindows(getActivity());
    }

    /**
     * Routes taps on the bound views. The notice case and the private-letter case share one login
     * check and then branch on the id; a guest is sent to LoginActivity instead.
     */
    @OnClick({R.id.tb_IvReturn, R.id.tv_titleSearch, R.id.tv_treasure, R.id.rl_notice, R.id.rl_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_private_letter:
            case R.id.rl_notice:
                if (getUserInfo() != null) {
                    if(view.getId()==R.id.ll_private_letter){
                        startActivity(new Intent(getContext(), ChatListActivity.class));
                    }else{
                        ActivityUtils.startSystemMessagesNewActivity(getContext());
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.tv_titleSearch:
                startActivity(new Intent(getContext(), RInfoSearchActivity.class));
                break;
            case R.id.tb_IvReturn:
                getActivity().finish();
                break;
            case R.id.tv_treasure:
                // The provider uses the activity as owner, so it returns the activity-scoped
                // DrawerViewModel that other users of the same activity store also get.
                new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory())
                        .get(DrawerViewModel.class).open();
                break;
            case R.id.rl_top:
                // Scrolls the content so llMain's top offset lines up with the scroll view's top.
                nestedscrollview.scrollTo(0, llMain.getTop());
                break;
            default:
                break;
        }
    }

    /**
     * Gives the current category id through IRInfoHomeView. It is null until GetSuccessPlatForm
     * has set it.
     */
    @Override
    public String gettype() {
        return type;
    }


    public void initRecycleView() {
        MyLayoutManager layoutManager = new MyLayoutManager(getContext(), MyLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }


    private void initAdapter() {
        madapter = new RInfoHomeAdapter2();
        recyclerView.setAdapter(madapter);

        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //item 列表
                if (MyUtils.isFastClick1()) {
                    return;
                }
                // setData wraps only GetRInfoHomeInfoData objects in each MultiEntity, so the cast
                // matches what the adapter holds.
                MultiEntity entity = madapter.getData().get(position);
                GetRInfoHomeInfoData data = (GetRInfoHomeInfoData) entity.getData();
                Intent infoIn = new Intent(getContext(), RInfoDataActivity.class);
                infoIn.putExtra("id", data.getId());
                infoIn.putExtra("data2", data.getTitle());
                startActivity(infoIn);
            }
        });
        madapter.setOnViewClickListener(new RInfoHomeAdapter2.OnViewClickListener() {

            @Override
            public void onReport(int pos) {
                if (getUserInfo() != null) {
                    MultiEntity entity = madapter.getData().get(pos);
                    GetRInfoHomeInfoData data = (GetRInfoHomeInfoData) entity.getData();
                    Intent intent = new Intent(getContext(), QAReportActivity.class);
                    intent.putExtra("id", data.getId());
                    // The report screen receives the item id plus the fixed type "5", the same
                    // value this fragment passes as a type to the more-options popup.
                    intent.putExtra("type", "5");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void onMore(GetRInfoHomeInfoData data, int pos) {
                if (getUserInfo() != null && data != null) {
                    if (otherPopu != null) {
                        // Any non-zero is_collect counts as already collected, and the popup gets
                        // this state with the current collect count.
                        boolean isCollect = !(data.getIs_collect() == 0);
                        String collect_num = data.getCollect_num();
                        String id = data.getId();
                        // The row position goes to the popup along with the user and item.
                        // setCollection later uses the position carried back in the event to find
                        // the row.
                        otherPopu.setdata(getUserId_2(), getUserToken(), id, "5", String.valueOf(4), isCollect, collect_num, pos,1);
                        // layoutMain only serves as the window anchor for the popup, which is
                        // shown centred.
                        otherPopu.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                        otherPopu.update();
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void fabulous(GetRInfoHomeInfoData data, int pos) {
                //点赞
                HttpParams params = new HttpParams();
                params.put("user_id", getUserId_2());
                params.put("token", getUserToken());
                params.put("service", "News.NewsLiked");
                params.put("id", data.getId());
                PublicHttpRequest.getInstance().fabulousOpt("/api/Public/news/", params, pos, 1);
            }
        });

    }

    @Override
    protected RInfoHomePresenter createPresenter() {
        return new RInfoHomePresenter();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMore();
    }

    /**
     * Pull-down also retries any startup load that did not finish: categories while type is still
     * empty, and the banner while bannertype is 0. refresh() then runs even if type is still null.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(type)) {
            getPresenter().getZXPlatfrom();
        }
        if (bannertype == 0) {
            getPresenter().onGetBannerInfo();
        }
        refresh();

    }



    /**
     * Hands each banner image to Glide. The cast to String holds because onSendSuccessBanner fills
     * the image list with getAd_code strings.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    /**
     * Ends the pull spinner and marks the banner as loaded. An empty list hides the banner, but it
     * is still configured and started with no images.
     */
    @Override
    public void onSendSuccessBanner(List<HomeGetAdInfoData> modeldata) {
        smartrefreshlayout.finishRefresh();
        bannertype=1;
        banner.setBannerStyle(4);
        ViewTools.setGone(banner,modeldata.size()==0);
        List<String> images = new ArrayList<>();
        // The image list keeps the response order, so banner slot i shows getAd_code of item i.
        for (int i = 0; i < modeldata.size(); i++) {
            images.add(modeldata.get(i).getAd_code());
        }
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    @Override
    public void notifypush(Map<String, String> data) {

    }

    /**
     * Runs on every scroll. It decides both the jump-to-top button and the pinned tab strip from
     * where views sit on screen.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        Rect rect = new Rect();
        // The top of the window's visible frame is the status bar height, which is added to the
        // content view's top below.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        // getLocalVisibleRect is true while any part of the banner is on screen, so the button
        // only appears once the banner has fully gone. When the banner itself is hidden, the
        // button is left as it is.
        if (banner.getLocalVisibleRect(rect)) {
            rlTop.setVisibility(View.GONE);
        } else if (banner.getVisibility() == View.VISIBLE) {
            rlTop.setVisibility(View.VISIBLE);
        }
        int contentViewTop = getActivity().getWindow().findViewById(android.R.id.content).getTop();
        topHeight = contentViewTop + statusBarHeight;
        int[] location = new int[2];
        tblPlatform.getLocationOnScreen(location);
        int screenY = location[1];   //获取在整个屏幕内的绝对坐标
        // For example, with topHeight 75, a tab strip at screen Y 300 hides the pinned copy, and
        // one scrolled to Y 75 or above shows it. The visibility checks avoid setting the state
        // again on every scroll step.
        if (screenY > topHeight && llScreenTop.getVisibility() == View.VISIBLE) {
            llScreenTop.setVisibility(View.GONE);
        }
        if (screenY <= topHeight && (llScreenTop.getVisibility() == View.GONE || llScreenTop.getVisibility() == View.INVISIBLE)) {
            llScreenTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a failure carrying that exact message hides the banner. bannertype stays 0, so the next
     * pull-down asks for the banner again.
     */
    @Override
    public void onSendFailureBanner(String info) {
        smartrefreshlayout.finishRefresh();
        if(info.equals("暂无广告图")){
            ViewTools.setGone(banner,true);
        }
    }

    @Override
    public void GetSuccessPlatForm(GetZXParametersData modeldata) {
        smartrefreshlayout.finishRefresh();
        // Saves the categories, then adds one tab per category to each strip with the same text
        // and the category id as an Integer tag. The id must parse as an integer, or
        // Integer.valueOf throws.
        platformdata.addAll(modeldata.getInfo().getNewstype());
        if (modeldata.getInfo().getNewstype().size() > 0) {
            for (int i = 0; i < modeldata.getInfo().getNewstype().size(); i++) {
                // Before a category name is shown, one fixed word in it is swapped for another;
                // the id tag is unaffected.
                tblPlatform.addTab(tblPlatform.newTab().setText(modeldata.getInfo().getNewstype().get(i).getName().replace("推荐", "推选")).setTag(Integer.valueOf(modeldata.getInfo().getNewstype().get(i).getId())));
                tblPlatformTop.addTab(tblPlatformTop.newTab().setText(modeldata.getInfo().getNewstype().get(i).getName().replace("推荐", "推选")).setTag(Integer.valueOf(modeldata.getInfo().getNewstype().get(i).getId())));
            }
        }
        // With no tabs, type stays unset and no list request is made; the next pull-down asks for
        // the categories again.
        if (tblPlatform.getTabCount() == 0) {
            return;
        }
        // The first list load uses the tag of whichever tab is selected after the tabs are built.
        type = tblPlatform.getTabAt(tblPlatform.getSelectedTabPosition()).getTag().toString();
        refresh();
        // The listeners are attached after the tabs and the first refresh() exist, and each
        // success attaches another pair.
        tblPlatform.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                page = 1;
                type = tblPlatform.getTabAt(tblPlatform.getSelectedTabPosition()).getTag().toString();
                // Mirrors the selection into the pinned strip at the same index. Only this
                // listener reloads the list, so a tap on either strip loads once.
                tblPlatformTop.getTabAt(tblPlatform.getSelectedTabPosition()).select();
                refresh();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        tblPlatformTop.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {


            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A tap on the pinned strip is forwarded to the main strip, whose listener then
                // updates type and reloads.
                tblPlatform.getTabAt(tblPlatformTop.getSelectedTabPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * type stays empty here, so the next pull-down retries the category request.
     */
    @Override
    public void GetFailurePlatForm(String info) {
        ToastUtil.myToast(info);
        smartrefreshlayout.finishRefresh();
    }

    /**
     * Reloads page 1 for the current category. For the collection category "4", a guest gets no
     * request: the spinner is ended and LoginActivity opens.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        // The adapter's and the refresh layout's load more are turned off while page 1 is
        // reloading. This keeps a footer load from running alongside the refresh.
        madapter.setEnableLoadMore(false);
        smartrefreshlayout.setEnableLoadmore(false);
        if (TextUtils.equals("4", type)) {
            if (getUserInfo() != null) {
                getPresenter().getHomeCollectData(page + "");
            } else {
                smartrefreshlayout.finishRefresh();
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        } else {
            getPresenter().getHomeData(page + "");
        }
    }

    /**
     * Requests the page already advanced by setData. For example, after page 1 loads, page is 2,
     * so the footer asks for "2". Unlike refresh(), it does not reset page or turn load-more off.
     */
    private void loadMore() {

        isRefresh = false;

        if (TextUtils.equals("4", type)) {
            if (getUserInfo() != null) {
                getPresenter().getHomeCollectData(page + "");
            } else {
                smartrefreshlayout.finishLoadmore();
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        } else {
            getPresenter().getHomeData(page + "");
        }

    }


    /**
     * Shows the list over the empty image, adds the items through setData, and ends whichever
     * spinner isRefresh says is running.
     */
    @Override
    public void onRequestSuccess(List<GetRInfoHomeInfoData> data) {
        recyclerView.setBackgroundResource(R.color.bg_f9);
        ivNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setData(data);
        smartrefreshlayout.setEnableLoadmore(true);
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }

    }

    @Override
    public void onRequestFailure(String msg) {
        // setData(null) still advances page by one. On a refresh it also replaces the list with an
        // empty one.
        setData(null);
        // A failed refresh swaps the list for the empty image. A failed footer load marks the end
        // of the list, using loadMoreEnd when the message is empty and loadMoreFail otherwise.
        if (isRefresh) {
            ivNothing.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvEnd.setVisibility(View.GONE);
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            setNotMore();
            if (msg.equals("")) {
                madapter.loadMoreEnd();
            } else {
                madapter.loadMoreFail();
            }

        }
    }

    /**
     * Stores the value in type_notice, separate from the type field that drives list loading.
     */
    public void setType(String type) {
        this.type_notice = type;
    }

    /**
     * Updates the notice icon and count badge. It returns early if the fragment is detached or its
     * views are not bound yet.
     */
    public void setIv_push(String iswrite) {
        if(getActivity()==null)return;
        if(ivPush==null)return;
        // A stored value of 1 means there are unread notices; the code below shows the alert icon
        // only in that case.
        int read = MySharedPreferences.ReadInt(getActivity(), Atteribute.ISREAD, Atteribute.ISREAD);
        if(read==1) {
            ivPush.setImageResource(R.mipmap.home_notice_alert);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(iswrite);
        }else {
            ivPush.setImageResource(R.mipmap.home_notice);
            tvNum.setVisibility(View.GONE);
        }
        // This check runs last and decides the final state. A count of "0" hides the badge, and
        // any other value is shown as the count, with the alert icon while the unread flag is set.
        if (TextUtils.equals("0",iswrite)) {
            ivPush.setImageResource(R.mipmap.home_notice);
            tvNum.setVisibility(View.GONE);
        } else {
            ivPush.setImageResource(read==1 ? R.mipmap.home_notice_alert : R.mipmap.home_notice);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(iswrite);
        }

    }


    /**
     * Wraps each raw item in a MultiEntity with a layout type, then replaces or extends the
     * adapter data, and finally re-enables loading more.
     */
    private void setData(List nData) {
        page++;
        PAGE_SIZE = nData == null ? 0 : nData.size();
        List<MultiEntity> list = new ArrayList<>();

        if(nData!= null && nData.size()>0){
            for(int i=0; i<nData.size(); i++){
                MultiEntity entity = new MultiEntity();
                GetRInfoHomeInfoData data = (GetRInfoHomeInfoData) nData.get(i);
                entity.setData(data);
                // Layout priority: video, then three or more images, then one or more images,
                // otherwise the right-cover layout, which also serves text-only items. For
                // example, 5 images gives the three-image layout and 2 images gives the
                // large-image one.
                if(data.isVideo()) {
                    entity.setItemType(MultiEntity.RINFO_VIDEO_ITEM);    //视频布局
                }else if(data.imageCount()>=3){
                    entity.setItemType(MultiEntity.RINFO_THREE_IMAGE_ITEM);    //三张图片布局
                }else if(data.imageCount()>0){
                    entity.setItemType(MultiEntity.RINFO_LARGE_IMAGE_ITEM);    //一张图片布局
                }else if(data.hasCover()){
                    entity.setItemType(MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM);    //有封面布局
                }else{
                    entity.setItemType(MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM);    //纯文字布局
                }
                list.add(entity);
            }
        }
        // A refresh always replaces the data, even with an empty list, which clears the screen. A
        // footer load only appends when the last response had items.
        if (isRefresh) {
            madapter.setNewData(list);
        } else {
            if (PAGE_SIZE > 0) {
                madapter.addData(list);
            }
        }

        madapter.loadMoreComplete();
        tvEnd.setVisibility(View.GONE);
        smartrefreshlayout.setEnableLoadmore(true);


    }

    /**
     * Passes isRefresh to loadMoreEnd so the adapter's end footer is hidden after a refresh. The
     * "no more" text is shown only after a footer load, and pull-up load is turned off until
     * setData turns it back on.
     */
    void setNotMore() {
        madapter.loadMoreEnd(isRefresh);
        if (!isRefresh) {
            tvEnd.setVisibility(View.VISIBLE);
        } else {
            tvEnd.setVisibility(View.GONE);
        }
        smartrefreshlayout.setEnableLoadmore(false);

    }


    /**
     * Runs on the main thread. Events that arrive after the host activity is destroyed are logged
     * and ignored, and only events with int type 1 change the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType type) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>");
        String content = type.getContent();
        int intType = type.getIntType();
        int pos = type.getContentInt();

        boolean isDestroy = ViewTools.isDestroy(RinfoHomeFragment.this.getActivity());
        if (isDestroy) {
            LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>" + "活动页面页销毁");
            return;
        }
        String id = type.getId();

        switch (id) {
            case "event_collection_opt":
                //收藏/取消收藏
                if (intType == 1) {
                    setCollection(content, pos);
                }
                break;
            case "event_fabulous_opt":
                //动态点赞
                if (intType == 1) {
                    setFabulous(content, pos);
                }
                break;
        }

    }

    /**
     * content "0" removes a like and "1" adds one, each changing the row's count by one. Any other
     * content is shown as a toast.
     */
    private void setFabulous(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "======setFabulous==content==>" + content + "==pos==>" + pos);
        // The position comes from the event, so it is checked against the current list size; the
        // list may have been refreshed since the request was sent.
        if (pos < 0 || madapter.getData() == null || pos >= madapter.getData().size()) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        MultiEntity entity = madapter.getData().get(pos);
        if (entity == null) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在2");
            return;
        }
        GetRInfoHomeInfoData mdata = (GetRInfoHomeInfoData) entity.getData();
        // An empty count is treated as "0". For example, a like on an item whose like_num is ""
        // passes "0" with true.
        String num = TextUtils.isEmpty(mdata.getLike_num()) ? "0" : mdata.getLike_num();
        if (content.equals("0")) {
            //取消点赞
            ToastUtil.myToast("取消成功");
            mdata.setLike_num(ViewTools.addAndReduceOne(num, false));
            madapter.setData(pos, entity);
            madapter.notifyItemChanged(pos);
        } else if (content.equals("1")) {
            //点赞

            ToastUtil.myToast("点赞成功");
            mdata.setLike_num(ViewTools.addAndReduceOne(num, true));
            madapter.setData(pos, entity);
            madapter.notifyItemChanged(pos);
        } else {
            ToastUtil.myToast(content);
        }
    }

    /**
     * Parses the event content as a ReqResult. The row changes only when ret is 200 and the inner
     * code is 0; a non-zero code shows a failure toast, and any other ret does nothing.
     */
    private void setCollection(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====setCollection===>" + content);
        if (pos < 0 || madapter.getData() == null || pos >= madapter.getData().size()) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        // The position is checked before parsing, so an out-of-range event never reaches the JSON
        // step.
        ReqResult result = JSONObject.parseObject(content, new TypeReference<ReqResult>() {
        });
        if (result.getRet() == 200) {
            ReqData reqData = result.getData();
            if (reqData.getCode() == 0) {
                MultiEntity entity = madapter.getData().get(pos);
                if (entity == null) {
                    LogUtil.error(MyApplication.TAG, "列表数据不存在2");
                    return;
                }
                GetRInfoHomeInfoData mdata = (GetRInfoHomeInfoData) entity.getData();
                String num = TextUtils.isEmpty(mdata.getCollect_num()) ? "0" : mdata.getCollect_num();
                String msg = reqData.getMsg();
                // Any non-empty message closes the options popup. The row changes only when the
                // message contains "成功", and a message that also contains "取消" is treated as
                // uncollect.
                if (!TextUtils.isEmpty(msg)) {
                    if (otherPopu != null) {
                        otherPopu.dismiss();
                    }
                    if (msg.contains("成功")) {
                        if (msg.contains("取消")) {
                            //取消收藏
                            mdata.setIs_collect(0);
                            mdata.setCollect_num(ViewTools.addAndReduceOne(num, false));
                            ToastUtil.myToast("取消成功");
                        } else {
                            mdata.setIs_collect(1);
                            mdata.setCollect_num(ViewTools.addAndReduceOne(num, true));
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


    /**
     * Unsubscribes when the fragment is destroyed, matching the register in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
