/*
 * Shows a paged feed of items in tabbed categories under a banner carousel, with pull-to-refresh
 * and load-more. On creation it asks the presenter for the category tabs and the banner ads. The
 * tab callback fills two mirrored tab bars, stores the selected tab's tag in `type`, and calls
 * refresh(). refresh() and loadMore() ask the presenter for one page, using a separate collection
 * request when `type` is "4". onRequestSuccess and onRequestFailure pass the results to setData,
 * which wraps each bean in a typed MultiEntity and advances `page`. Like and collect results
 * arrive as EventBus events and update the matching row in place, and scrolling toggles a
 * back-to-top button and a pinned copy of the tab bar.
 */
package com.talvivan.www.subjects.ui.fragment.realstuff;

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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.talvivan.www.subjects.apiresult.realstuff.RealStuffBean;
import com.talvivan.www.subjects.apiresult.rinfo.GetZXParametersData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.presenter.main.DrawerViewModel;
import com.talvivan.www.subjects.presenter.realstuff.RealstuffHomePresenter;
import com.talvivan.www.subjects.push.PushOberver;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatListActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffDetailActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffSearchActivity;
import com.talvivan.www.subjects.ui.adapter.realstuff.RealstuffListAdapter;
import com.talvivan.www.subjects.ui.view.realstuff.IRealstuffHomeView;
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
 * Serves as the presenter's view, as the refresh and load-more listener of the SmartRefreshLayout,
 * and as the scroll listener of the ObservableScrollView, so every callback in the refresh flow
 * lands on this one instance and shares its fields.
 */
public class RealstuffHomeFragment extends ALazyLoadBaseFragment<IRealstuffHomeView, RealstuffHomePresenter> implements IRealstuffHomeView, OnRefreshListener, OnLoadmoreListener, PushOberver, ObservableScrollView.ScrollViewListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layout_main)
    View layoutMain;
    @BindView(R.id.tbl_platform)
    XTabLayout tblPlatform;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_titleSearch)
    TextView tvTitleSearch;
    @BindView(R.id.iv_push)
    ImageView ivPush;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    @BindView(R.id.tb_IvReturn)
    RelativeLayout tbIvReturn;
    @BindView(R.id.tv_treasure)
    TextView tvTreasure;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tbl_platform_top)
    XTabLayout tblPlatformTop;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;

    /**
     * Next page to request, counting from 1. refresh() resets it to 1, and setData increments it
     * after every response, including failures, which pass null.
     */
    private int page = 1;
    private String type_id;
    /**
     * String form of the selected tab's tag, the category id. It stays empty until tabs load, and
     * while it is empty onRefresh asks for the tabs again. The value "4" sends requests to the
     * collection list.
     */
    private String type;
    private OtherOptPopuwindows otherPopu;
    private RealstuffListAdapter madapter;
    /**
     * True while page 1 is reloading and false during load-more. The response handlers read it to
     * decide whether to replace or append rows and which spinner to stop.
     */
    private boolean isRefresh;
    /**
     * Stays 0 until banner data has loaded once. While it is 0, each pull-to-refresh asks for the
     * banner again.
     */
    private int bannertype = 0;
    private List<GetZXParametersData.InfoBean.NewstypeBean> platformdata = new ArrayList<>();
    /**
     * Screen y of the content area's top, including the status bar. It is recomputed on every
     * scroll and compared with the tab bar's screen position.
     */
    private int topHeight;


    /**
     * Stores the string in the arguments under the key "info", so it survives fragment recreation.
     */
    public static RealstuffHomeFragment newInstance(String info) {
        RealstuffHomeFragment fragment = new RealstuffHomeFragment();
        Bundle args = new Bundle();
        args.putString("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_realstuff_home, container, false);
        // Binding has to come before anything below that touches the annotated views.
        ButterKnife.bind(this, view);
        // EventBus throws when the same subscriber registers twice. The check keeps a recreated
        // view from failing, because unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Tabs and banner are requested here. The tab callback starts the first list load through
        // refresh(), and that load uses madapter, which initAdapter sets a few lines below.
        getPresenter().getZXPlatfrom();
        getPresenter().onGetBannerInfo();
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        initRecycleView();
        initAdapter();
        setPopuWid();
        // From here on, every scroll runs onScrollChanged, which shows or hides the back-to-top
        // button and the pinned tab bar.
        nestedscrollview.setScrollViewListener(this);
        return view;
    }

    private void setPopuWid() {
        otherPopu = new OtherOptPopuwindows(getActivity());
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_titleSearch, R.id.tv_treasure, R.id.rl_notice, R.id.rl_top})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick are wired to this method, and the switch dispatches on
        // the clicked view's id.
        switch (view.getId()) {
            case R.id.rl_top://返回顶部
                // Scrolls the scroll view so the top of llMain is at its top edge.
                nestedscrollview.scrollTo(0, llMain.getTop());
                break;
            case R.id.tb_IvReturn://返回键
                getActivity().finish();
                break;
            case R.id.ll_private_letter://私信
                if (getUserInfo() != null) {
                    startActivity(new Intent(getContext(), ChatListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.rl_notice://系统信息
                if (getUserInfo() != null) {
                    ActivityUtils.startSystemMessagesNewActivity(getContext());
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.tv_treasure://个人信息
                // The provider is scoped to the activity, so any component that asks the same
                // activity for DrawerViewModel gets this same instance, and open() acts on the
                // state they share.
                ViewModelProvider viewModelProvider2 = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory());
                DrawerViewModel drawerViewModel2 = viewModelProvider2.get(DrawerViewModel.class);
                drawerViewModel2.open();
                break;
            case R.id.tv_titleSearch://搜索
                startActivity(new Intent(getContext(), RealstuffSearchActivity.class));
                break;
            default:
                break;
        }
    }

    public void setType(String type) {
        type_id = type;
    }

    /**
     * The count check below runs last, so it always sets the final icon and badge. "0" hides the
     * badge and any other value shows it with that text, with the alert icon while the ISREAD
     * flag is set.
     */
    public void setIv_push(String num) {
        // ivPush is null until onCreateView binds the views, so a call before that does nothing.
        if (null != ivPush) {
            if (MySharedPreferences.ReadInt(getActivity(), Atteribute.ISREAD, Atteribute.ISREAD) == 1) {
                ivPush.setImageResource(R.mipmap.home_notice_alert);
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(num);
            } else {
                ivPush.setImageResource(R.mipmap.home_notice);
                tvNum.setVisibility(View.GONE);
            }
            // TextUtils.equals treats null as different from "0", so a null count shows the badge
            // with empty text. For example, "3" with ISREAD at 1 shows the alert icon and "3",
            // while "0" always shows the plain icon and no badge.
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
     * 列表
     */
    public void initRecycleView() {
        // The list is vertical and not reversed.
        MyLayoutManager myLayoutManager = new MyLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }


    /**
     * 初始化 Adapter
     */
    private void initAdapter() {
        // Each row in this adapter is a MultiEntity that wraps one RealStuffBean, and the click
        // handlers below unwrap it by position.
        madapter = new RealstuffListAdapter();
        recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //防止多次点击
                if (MyUtils.isFastClick1()) {
                    // Drops the tap when isFastClick1 reports a rapid repeat, so one item does not
                    // open the detail screen twice.
                    return;
                }

                // setData wraps only RealStuffBean objects, so this cast holds for any row. The id
                // goes to the detail screen as "id" and the title as "data2".
                RealStuffBean item = (RealStuffBean) madapter.getData().get(position).getData();
                Intent intent = new Intent(getContext(), RealstuffDetailActivity.class);


                intent.putExtra("id", item.getId());
                intent.putExtra("data2", item.getTitle());
                startActivity(intent);
            }

        });
        madapter.setOnViewClickListener(new RealstuffListAdapter.OnViewClickListener() {
            @Override
            public void onReport(int pos) {

                // Reporting needs a logged-in user. Without one, the login screen opens instead.
                if (getUserInfo() != null) {
                    RealStuffBean item = (RealStuffBean) madapter.getData().get(pos).getData();
                    Intent intent = new Intent(getContext(), QAReportActivity.class);
                    intent.putExtra("id", item.getId());
                    // onMore passes the same "9" code to the popup, so both actions on a row use
                    // one target kind.
                    intent.putExtra("type", "9");
                    startActivity(intent);//举报
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void onMore(RealStuffBean item, int pos) {
                if (getUserInfo() != null && item != null) {
                    if (otherPopu != null) {
                        // Any nonzero is_collect counts as collected.
                        boolean is_collect = item.getIs_collect() != 0;
                        String collect_num = item.getCollect_num();
                        // The row position goes to the popup. The collect result later comes back
                        // as an event whose int setCollection uses as the index of the row to
                        // update.
                        otherPopu.setdata(getUserId_2(), getUserToken(), item.getId(), "9", String.valueOf(2), is_collect, collect_num, pos, 1);
                        // Shown centered over the whole fragment layout. update() then applies any
                        // changes that setdata made.
                        otherPopu.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                        otherPopu.update();
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }

            @Override
            public void fabulous(RealStuffBean item, int pos) {
                // Builds the like request with the user's credentials and the item id, and passes
                // pos along. The outcome comes back as an "event_fabulous_opt" event, and
                // setFabulous applies it to that row.
                HttpParams params = new HttpParams();
                params.put("user_id", getUserId_2());
                params.put("token", getUserToken());
                params.put("service", "Gh.GhLiked");
                params.put("id", item.getId());
                PublicHttpRequest.getInstance().fabulousOpt("/api/Public/gh/", params, pos, 1);
            }
        });
    }

    @Override
    protected RealstuffHomePresenter createPresenter() {
        return new RealstuffHomePresenter();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page was already advanced by setData after the last response, so this asks for the next
        // page.
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // An empty type means no tab has been chosen yet, so the tabs are asked for again. Their
        // callback runs refresh() as well.
        if (TextUtils.isEmpty(type)) {
            getPresenter().getZXPlatfrom();
        }
        // The banner is asked for again only until its first successful load sets bannertype to 1.
        if (bannertype == 0) {
            getPresenter().onGetBannerInfo();
        }
        //刷新
        refresh();
    }

    @Override
    public String gettype() {
        return type;
    }

    @Override
    public void onSendSuccessBanner(List<HomeGetAdInfoData> adInfoData) {
        // An empty ad list hides the banner but still runs the setup below.
        ViewTools.setGone(banner, adInfoData.size() == 0);
        smartrefreshlayout.finishRefresh();
        // Marks the banner as loaded, so later pull-to-refresh calls skip it.
        bannertype = 1;

        //设置banner样式
        banner.setBannerStyle(4);
        // A raw list of the ad-code strings, in server order. MyLoader casts each element back to
        // String when it loads the image.
        List list = new ArrayList<>();
        for (int i = 0; i < adInfoData.size(); i++) {
            list.add(adInfoData.get(i).getAd_code());
        }
        //设置图片加载器
        banner.setImageLoader(new MyLoader());

        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void onSendFailureBanner(String msg) {
        // The refresh spinner is stopped on any failure.
        smartrefreshlayout.finishRefresh();
        // Only this exact server message hides the banner. bannertype stays 0 either way, so the
        // next pull-to-refresh asks for the banner again.
        if (msg.equals("暂无广告图")) {
            ViewTools.setGone(banner, true);
        }
    }

    @Override
    public void GetSuccessPlatForm(GetZXParametersData body) {
        smartrefreshlayout.finishRefresh();
        // platformdata keeps every tab list received, across repeated calls.
        platformdata.addAll(body.getInfo().getGhtype());
        if (body.getInfo().getGhtype().size() > 0) {

            for (int i = 0; i < body.getInfo().getGhtype().size(); i++) {
                // Each tab's tag is its category id as an Integer, and one label word is replaced
                // in the displayed name. The top bar gets the same tabs in the same order, so the
                // two bars can be kept in step by index.
                tblPlatform.addTab(tblPlatform.newTab().setText(body.getInfo().getGhtype().get(i).getName().replace("推荐", "推选")).setTag(Integer.valueOf(body.getInfo().getGhtype().get(i).getId())));
                tblPlatformTop.addTab(tblPlatformTop.newTab().setText(body.getInfo().getGhtype().get(i).getName().replace("推荐", "推选")).setTag(Integer.valueOf(body.getInfo().getGhtype().get(i).getId())));
            }
        }
        // Reads the selected tab's tag as a string. For example, tag 12 sets type to "12", which
        // the next request uses.
        if (tblPlatform.getTabCount() > 0) {
            type = tblPlatform.getTabAt(tblPlatform.getSelectedTabPosition()).getTag().toString();
        }
        //刷新
        refresh();

        // Attached only after the tabs exist and the first refresh() has run, so it reacts only to
        // later selections.
        tblPlatform.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                page = 1;
                // Copies the selection to the pinned top bar. That bar's listener selects the same
                // index back here, and selecting an already selected tab goes to onTabReselected,
                // which is empty, so the round trip stops.
                tblPlatformTop.getTabAt(tblPlatform.getSelectedTabPosition()).select();
                type = tblPlatform.getTabAt(tblPlatform.getSelectedTabPosition()).getTag().toString();
                //刷新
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
                // Passes the choice to the main bar, whose listener updates type and reloads.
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

    @Override
    public void GetFailurePlatForm(String msg) {
        // type keeps its old value, so onRefresh asks for the tabs again on the next pull.
        ToastUtil.myToast(msg);
        smartrefreshlayout.finishRefresh();
    }


    /**
     * 刷新
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        // Turns off the adapter's own load-more while page 1 loads.
        madapter.setEnableLoadMore(false);
        // Category "4" is the collection list and needs a logged-in user. Without one, the spinner
        // stops and the login screen opens.
        if (TextUtils.equals("4", type)) {
            //如果是收藏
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
     * 加载
     */
    private void loadMore() {
        // page is left as it is. For example, after page 1 loads setData has set page to 2, so
        // this request sends "2".
        isRefresh = false;
        if (TextUtils.equals("4", type)) {
            //如果是收藏
            if (getUserInfo() != null) {
                getPresenter().getHomeCollectData(page + "");
            } else {
                // The load-more spinner has to be stopped here, because no response will arrive to
                // stop it.
                smartrefreshlayout.finishLoadmore();
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        } else {
            getPresenter().getHomeData(page + "");
        }
    }


    @Override
    public void onRequestSuccess(List<RealStuffBean> data) {
        // A success undoes any empty-state display left by an earlier failed refresh.
        recyclerView.setBackgroundResource(R.color.bg_f9);
        ivNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setData(data);
        smartrefreshlayout.setEnableLoadmore(true);
        // isRefresh decides which of the two spinners to stop.
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // setData(null) still advances page. On a refresh it also clears the list, because it
        // hands setNewData an empty list.
        setData(null);
        if (isRefresh) {
            // A failed first page shows the empty-state image in place of the list.
            ivNothing.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvEnd.setVisibility(View.GONE);
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            // A failed load-more marks the end of the list. The footer shows and pulling up is
            // disabled until the next setData.
            setNotMore();
            // An empty message ends load-more, and any other message marks it as failed.
            if (msg.equals("")) {
                madapter.loadMoreEnd();
            } else {
                madapter.loadMoreFail();
            }
        }
    }

    /**
     * 处理返回加载数据
     *
     * @param dataArray
     */
    private void setData(List dataArray) {
        // page advances on every call, including calls with empty or null data. For example, a
        // refresh that loads page 1 leaves page at 2.
        page++;
        int size = dataArray == null ? 0 : dataArray.size();
        List<MultiEntity> list = new ArrayList<>();
        if (dataArray != null && dataArray.size() > 0) {
            for (int i = 0; i < dataArray.size(); i++) {
                MultiEntity multiEntity = new MultiEntity();
                multiEntity.setData(dataArray.get(i));

                // The cast expects every element to be a RealStuffBean, which is what
                // onRequestSuccess delivers.
                RealStuffBean item = (RealStuffBean) dataArray.get(i);
                // 条目类型：视频 / 三图 / 单图 / 大图 / 纯文字
                int type = MultiEntity.RINFO_NOT_IMAGE_ITEM;
                // The layout is chosen in priority order: video first, then three or more images
                // for the three-image row, one or two images for the large-image row, a cover
                // alone for the right-cover row, and otherwise text only. For example, a non-video
                // item with 2 images gets RINFO_LARGE_IMAGE_ITEM.
                if (item.isVideo()) {
                    type = MultiEntity.RINFO_VIDEO_ITEM;
                } else {
                    if (item.imageCount() >= 3) {
                        type = MultiEntity.RINFO_THREE_IMAGE_ITEM;
                    } else if (item.imageCount() > 0) {
                        type = MultiEntity.RINFO_LARGE_IMAGE_ITEM;
                    } else {
                        if (item.hasCover()) {
                            type = MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM;
                        } else {
                            type = MultiEntity.RINFO_NOT_IMAGE_ITEM;
                        }
                    }
                }

                multiEntity.setItemType(type);

                list.add(multiEntity);
            }
        }
        // A refresh replaces all rows, even with an empty list. Load-more appends only when
        // something came back.
        if (isRefresh) {
            madapter.setNewData(list);
        } else {
            if (size > 0) {
                madapter.addData(list);
            }
        }
        //后执行
        madapter.loadMoreComplete();
        // Hides the end footer. setNotMore shows it again when onRequestFailure calls it during
        // load-more.
        tvEnd.setVisibility(View.GONE);
        smartrefreshlayout.setEnableLoadmore(true);
    }

    /**
     * 是否加载到全部
     */
    void setNotMore() {
        // Passing isRefresh as the gone flag removes the adapter's end-of-list footer view after a
        // refresh. After load-more the footer stays, and the separate tvEnd label is also shown.
        madapter.loadMoreEnd(isRefresh);
        if (!isRefresh) {
            tvEnd.setVisibility(View.VISIBLE);
        } else {
            tvEnd.setVisibility(View.GONE);
        }
        // Stops pull-up loading until setData turns it back on.
        smartrefreshlayout.setEnableLoadmore(false);
    }

    @Override
    public void notifypush(Map<String, String> data) {

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        Rect mCurrentViewRect = new Rect();
        Rect rect = new Rect();
        int statusBarHeight;
        // 这是一个Activity的根布局
        View rootView = getActivity().getWindow().getDecorView();
        // 获取这个根布局的可视区域
        rootView.getWindowVisibleDisplayFrame(rect);
        // 获取到顶部状态的高度
        statusBarHeight = rect.top;
        // getLocalVisibleRect returns false once the banner has fully scrolled out of view, and
        // then the back-to-top button is shown. This happens only while the banner is visible, so
        // a hidden banner never brings the button up.
        if (banner.getLocalVisibleRect(mCurrentViewRect)) {
            rlTop.setVisibility(View.GONE);
        } else {
            if (banner.getVisibility() == View.VISIBLE) {
                rlTop.setVisibility(View.VISIBLE);
            }
        }
        // 获取到顶部标题栏的高度
        topHeight = statusBarHeight + getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int drawableHeight3 = 0;
        int[] locat3 = new int[2];
        // The in-page tab bar's screen y is compared with topHeight. When the bar reaches the top
        // area or passes above it, the pinned copy llScreenTop is shown, and it is hidden again
        // when the bar moves below. For example, with topHeight 75, a bar at 80 hides the copy and
        // a bar at 75 shows it.
        tblPlatform.getLocationOnScreen(locat3);
        drawableHeight3 = locat3[1];
        if (drawableHeight3 > topHeight) {
            if (llScreenTop.getVisibility() == View.VISIBLE) {
                llScreenTop.setVisibility(View.GONE);
            }
        }
        if (drawableHeight3 <= topHeight) {
            if (llScreenTop.getVisibility() == View.GONE || llScreenTop.getVisibility() == View.INVISIBLE) {
                llScreenTop.setVisibility(View.VISIBLE);
            }
        }

    }

    //点赞、收藏结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType e) {
        LogUtil.error(MyApplication.TAG, this.getClass().getSimpleName() + "==eventbus=====>");
        // The MAIN thread mode delivers events on the UI thread, so the handlers can change the
        // list directly. content carries the result and the int carries the row position.
        String content = e.getContent();

        int type = e.getIntType();
        int contentInt = e.getContentInt();

        // Nothing is applied once the host activity is gone, because both handlers touch views and
        // show toasts.
        if (ViewTools.isDestroy(getActivity())) {
            LogUtil.error(MyApplication.TAG, this.getClass().getSimpleName() + "==eventbus=====>活动页面页销毁");
            return;
        }

        switch (e.getId()) {
            case "event_collection_opt"://收藏

                // Only type 1 results are applied, and all other types are ignored.
                if (type == 1) {//成功
                    setCollection(content, contentInt);
                }


                break;
            case "event_fabulous_opt"://点赞

                if (type == 1) {//成功
                    setFabulous(content, contentInt);
                }

                break;

            default:
                break;
        }
    }


    /**
     * 点赞刷新
     */
    private void setFabulous(String content, int pos) {
        LogUtil.error(MyApplication.TAG, this.getClass().getSimpleName() + "======setFabulous==content==>" + content + "==pos==>" + pos);
        // A position outside the current list, or a null list, is only logged.
        if (pos >= 0 && (madapter.getData() != null && pos < madapter.getData().size())) {

            MultiEntity t = madapter.getData().get(pos);
            if (t == null) {
                LogUtil.error(MyApplication.TAG, "列表数据不存在2");
                return;
            }
            RealStuffBean temp = (RealStuffBean) t.getData();
            // A missing like count is treated as "0". A count that is not numeric leaves the row
            // as it is, but the toast still shows.
            String likeSize = TextUtils.isEmpty(temp.getLike_num()) ? "0" : temp.getLike_num();
            boolean isNumeric = ViewTools.isNumeric(likeSize);

            // "0" means the like was removed and "1" means it was added. Any other content is
            // shown as a toast. For example, like_num "7" with content "1" becomes "8".
            if (content.equals("0")) {
                ToastUtil.myToast("取消成功");
                //point 取消点赞
                if (isNumeric) {
                    temp.setLike_num(String.valueOf(Integer.parseInt(likeSize) - 1));
                    // Puts the entry back at the same index, and notifyItemChanged then redraws
                    // only that row.
                    madapter.setData(pos, t);
                    madapter.notifyItemChanged(pos);
                }
            } else if (content.equals("1")) {
                ToastUtil.myToast("点赞成功");
                //point 点赞
                if (isNumeric) {
                    temp.setLike_num(String.valueOf(Integer.parseInt(likeSize) + 1));
                    madapter.setData(pos, t);
                    madapter.notifyItemChanged(pos);
                }
            } else {
                ToastUtil.myToast(content);
            }

        } else {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
        }
    }

    /**
     * 收藏
     */
    private void setCollection(String content, int pos) {
        LogUtil.error(MyApplication.TAG, this.getClass().getSimpleName() + "==eventbus=====setCollection===>" + content);
        if (pos >= 0 && (madapter.getData() != null && pos < madapter.getData().size())) {
            // content is the raw JSON response. It has to parse to a ReqResult with ret 200 and a
            // data code of 0 before the row is changed, and any other ret does nothing.
            ReqResult re = JSONObject.parseObject(content, new TypeReference<ReqResult>() {
            });
            if (re.getRet() == 200) {
                ReqData d = re.getData();
                if (d.getCode() == 0) {

                    MultiEntity t = madapter.getData().get(pos);
                    if (t == null) {
                        LogUtil.error(MyApplication.TAG, "列表数据不存在2");
                        return;
                    }
                    RealStuffBean temp = (RealStuffBean) t.getData();


                    String collectNum = TextUtils.isEmpty(temp.getCollect_num()) ? "0" : temp.getCollect_num();
                    String msg = d.getMsg();
                    // The popup is dismissed whenever a message is present. The row changes only
                    // when the message contains the success word, and a message that also contains
                    // the cancel word clears the collected state.
                    if (!TextUtils.isEmpty(msg)) {
                        if (otherPopu != null) {
                            otherPopu.dismiss();
                        }
                        if (msg.contains("成功")) {
                            if (msg.contains("取消")) {
                                //point 取消收藏
                                temp.setIs_collect(0);
                                temp.setCollect_num(ViewTools.addAndReduceOne(collectNum, false));
                                ToastUtil.myToast("取消成功");
                            } else {
                                //point 收藏
                                temp.setIs_collect(1);
                                temp.setCollect_num(ViewTools.addAndReduceOne(collectNum, true));
                                ToastUtil.myToast("收藏成功");
                            }
                            // Only the changed row is redrawn.
                            madapter.notifyItemChanged(pos);
                        }
                    }

                } else {
                    // A nonzero data code only shows a generic failure toast.
                    ToastUtil.myToast("操作失败");
                }

            }
        } else {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here and not when the view is destroyed matches the guarded register in
        // onCreateView, which tolerates the view being recreated.
        EventBus.getDefault().unregister(this);
    }

    // 创建ImageLoader
    private class MyLoader extends ImageLoader {
        /**
         * The banner calls this for each entry in the list set in onSendSuccessBanner, and path is
         * one of those ad-code strings.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //用Glide加载图片
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
