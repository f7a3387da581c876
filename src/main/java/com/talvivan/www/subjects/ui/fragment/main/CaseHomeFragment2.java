/*
 * Shows a pull-to-refresh, page-by-page list of case works below a header that holds an ad banner
 * and two tab rows: platform tabs built from server data and four fixed type tabs. A sticky bar
 * above the list holds a copy of each tab row and switches between them as the header scrolls.
 * onCreateView wires the views and asks the presenter for the filter data.
 * onGetConditionSuccessResult then builds the tabs, sets the type and typeid values that the view
 * interface exposes, and starts the first load. The presenter's result callbacks feed setData,
 * which shares the page counter and isRefresh flag with refresh and loadMore. Like and collect
 * results arrive over EventBus and update the matching row in place.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.presenter.main.CaseListPresenter;
import com.talvivan.www.subjects.presenter.protocol.ProtocolResumeWorksGetAd;
import com.talvivan.www.subjects.push.PushOberver;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseSearchActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyBrowseActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyCollectActivity;
import com.talvivan.www.subjects.ui.adapter.main.HomeCaseAdapter2;
import com.talvivan.www.subjects.ui.view.main.ICaseMoreListView;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.MyLoader;
import com.talvivan.www.subjects.widget.popuwindows.OtherOptPopuwindows;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.base.app.network.ProtocolAppBase;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the ICaseMoreListView the presenter reports to. It also implements PushOberver, whose
 * notifypush does nothing here.
 */
public class CaseHomeFragment2 extends ALazyLoadBaseFragment<ICaseMoreListView, CaseListPresenter> implements ICaseMoreListView, PushOberver {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.xtablayout_top)
    XTabLayout xtablayoutTop;
    @BindView(R.id.xtablayout_case_top)
    XTabLayout xtablayoutCaseTop;
    @BindView(R.id.layout_mian)
    View layoutMian;
    private HomeCaseAdapter2 madapter;


    /**
     * Next page number sent to the presenter. It is reset to 1 by refresh and raised by setData
     * after every response, failures included. Example: a refresh sends "1", a success makes it 2,
     * and the next loadMore sends "2".
     */
    private int page = 1;
    /**
     * Overwritten by setData with the size of the latest batch. It only decides whether a
     * load-more batch gets appended.
     */
    private int PAGE_SIZE = 10;
    /**
     * True from refresh() until its response is handled. The callbacks use it to choose between
     * replacing and appending rows, and between finishRefresh and finishLoadmore.
     */
    private boolean isRefresh;
    /**
     * Tag of the selected type tab, held as a string. It stays null until the filter data arrives.
     */
    private String type;
    /**
     * Tag of the selected platform tab, held as a string. It stays null until the filter data
     * arrives.
     */
    private String typeid;
    private int bannertype = 0;

    private List<Bean> platformdata = new ArrayList<>();
    /**
     * Once filled, this list marks the tabs as built, so later filter responses are ignored.
     */
    private List<Bean> typeList = new ArrayList<>();

    private XTabLayout xtablayout;     //推选
    private RecyclerView recyclerView_pop;
    private Banner mAdBanner;
    private RelativeLayout mLayoutAD;      //广告布局

    private OtherOptPopuwindows otherPopu;      //其他暂时

    private View headerView;
    private XTabLayout tablayoutCase;   //平台

    /**
     * Held only while the ad request is in flight and cleared on success.
     */
    private ProtocolResumeWorksGetAd mProtocolResumeWorksGetAd;
    private int topHeight;

    /**
     * Passes the given string as the "info" argument.
     */
    public static CaseHomeFragment2 newInstance(String info) {
        LogUtil.error(MyApplication.TAG, "===CaseHomeFragment2===>");
        CaseHomeFragment2 fragment = new CaseHomeFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run after initAdapter, because the banner views come from the header. The banner is
     * filled only while the activity is alive and not finishing. A failure is ignored, and the ad
     * layout stays hidden because initAdapter hides it.
     */
    private void loadAD() {
        mProtocolResumeWorksGetAd = new ProtocolResumeWorksGetAd(getContext(), new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String message, String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    List<HomeGetAdInfoData> homeGetAdInfoDataList = GsonUtil.jsonArrayToList(result, HomeGetAdInfoData.class);
                    onSendSuccessBanner(homeGetAdInfoDataList);
                }
                mProtocolResumeWorksGetAd = null;
            }

            @Override
            public void onFailure(int retCode, boolean isTokenInvalid, String msg) {
            }
        });
        mProtocolResumeWorksGetAd.postRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_case_home2, container, false);
        ButterKnife.bind(this, v);
        // greenrobot EventBus throws if a subscriber registers twice. The check keeps a recreated
        // view from registering again, and onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        // A pull gesture passes true through to the presenter. Tab changes and the first load pass
        // false.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh(true);
            }
        });
        smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        // Order matters. The layout manager must be set before the adapter binds. initAdapter
        // creates the header tab and banner views that loadAD and the filter callback use. The
        // filter request then builds the tabs and triggers the first page.
        initRecycleView();
        initAdapter();
        setPopuWid();
        getPresenter().OnGetAllusionData();
        loadAD();

        return v;
    }

    private void setPopuWid() {
        otherPopu = new OtherOptPopuwindows(getActivity());
    }

    @Override
    public String gettype() {
        return type;
    }

    @Override
    public String gettypeid() {
        return typeid;
    }

    /**
     * Turns off the adapter's own load-more while the first page is out. The success callbacks
     * turn it back on.
     */
    private void refresh(boolean refresh) {
        page = 1;
        isRefresh = true;
        madapter.setEnableLoadMore(false);
        getPresenter().onGetAllusionWork("" + page, refresh);
    }

    /**
     * Reuses page, which setData has already moved past the last page received.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().onGetAllusionWork("" + page, false);
    }

    public void initRecycleView() {
        MyLayoutManager myLayoutManager = new MyLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
        // On every scroll this decides what the sticky bar shows. The back-to-top button rl_top
        // appears whenever the list is scrolled away from offset 0.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Status bar height is taken as the top of the window's visible display frame.
                // Adding the content view's top gives topHeight.
                Rect rect = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int statusBarHeight = rect.top;//状态栏高度
                int contentViewTop = getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
                topHeight = statusBarHeight + contentViewTop;

                int[] temp = new int[2];
                int[] temp2 = new int[2];

                tablayoutCase.getLocationOnScreen(temp);
                xtablayout.getLocationOnScreen(temp2);

                int top = tablayoutCase.getTop();
                int top2 = xtablayout.getTop();

                int y = temp[1];

                int y2 = temp2[1];

                if (recyclerView.computeVerticalScrollOffset() == 0) {
                    rlTop.setVisibility(View.GONE);
                } else {
                    rlTop.setVisibility(View.VISIBLE);
                }

                // Visible percentages of the header's platform row (pp) and type row (pp2), with
                // 100 treated as fully visible.
                int pp = MyUtils.getViewVisibilePercent(tablayoutCase);
                int pp2 = MyUtils.getViewVisibilePercent(xtablayout);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // While the header is the first visible item, later checks override earlier ones.
                // Example: pp=60, pp2=100 shows the bar with the platform copy. pp=60, pp2=40 ends
                // on the type copy. When pp is 0 the bar's own visibility is left as it was. Once
                // the header has scrolled off, the bar always shows the type copy.
                if (firstVisibleItemPosition == 0) {

                    if (pp == 100) {
                        llScreenTop.setVisibility(View.GONE);
                    } else {
                        if (pp > 0) {
                            llScreenTop.setVisibility(View.VISIBLE);
                            xtablayoutCaseTop.setVisibility(View.VISIBLE);
                            xtablayoutTop.setVisibility(View.GONE);
                        }

                        if (pp2 == 100) {
                            xtablayoutTop.setVisibility(View.GONE);
                            xtablayoutCaseTop.setVisibility(View.VISIBLE);
                        }

                        if (pp2 < 100) {
                            xtablayoutCaseTop.setVisibility(View.GONE);
                            xtablayoutTop.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    llScreenTop.setVisibility(View.VISIBLE);
                    xtablayoutTop.setVisibility(View.VISIBLE);
                    xtablayoutCaseTop.setVisibility(View.GONE);
                }

                Rect rect3 = new Rect();
                Rect rect4 = new Rect();
                tablayoutCase.getLocalVisibleRect(rect3);
                xtablayout.getLocalVisibleRect(rect4);
            }
        });
    }

    public void initAdapter() {

        madapter = new HomeCaseAdapter2();
        madapter.bindToRecyclerView(recyclerView);
        // Only CASE_LIST_ITEM rows open CaseActivity. The work id goes under "position" and the
        // title under "data2". Rapid repeat taps are dropped.
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick()) {
                    return;
                }
                MultiEntity item = (MultiEntity) adapter.getData().get(position);
                int itemType = item.getItemType();
                if (itemType == MultiEntity.CASE_LIST_ITEM) {
                    GetAllWorkListBean getAllWorkListBean = (GetAllWorkListBean) item.getData();
                    Intent intent = new Intent(getContext(), CaseActivity.class);
                    intent.putExtra("position", getAllWorkListBean.getId());
                    intent.putExtra("data2", getAllWorkListBean.getTitle());
                    startActivity(intent);
                }
            }
        });
        madapter.setOnViewClickListener(new HomeCaseAdapter2.OnViewClickListener() {
            @Override
            public void onMore(GetAllWorkListBean item, int position) {
                // Without a logged-in user or an item, this opens the login screen. Otherwise it
                // loads the popup with user, token, work id, collected flag, count and position,
                // then shows it centred over the main layout. The final argument 1 equals the int
                // type that onMsgEvent accepts.
                if (getUserInfo() == null || item == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                if (otherPopu == null) {
                    return;
                }
                boolean isBool = item.getIs_collect() != 0;
                String collect_num = item.getCollect_num();
                otherPopu.setdata(getUserId_2(), getUserToken(), item.getId(), "5", String.valueOf(1), isBool, collect_num, position, 1);
                otherPopu.showAtLocation(layoutMian, Gravity.CENTER, 0, 0);
                otherPopu.update();
            }

            @Override
            public void fabulous(GetAllWorkListBean item, int pos) {
                // Posts a like toggle for the work. No result is handled here; this fragment
                // updates the row only in setFabulous, on an event_fabulous_opt event.
                HttpParams params = new HttpParams();
                params.put("user_id", getUserId_2());
                params.put("token", getUserToken());
                params.put("service", "ResumeWorks.ResumeWorksLiked");
                params.put("aid", item.getId());

                PublicHttpRequest.getInstance().fabulousOpt("/api/Public/api/", params, pos, 1);
            }
        });


        // The header is inflated against the RecyclerView without being attached, so it gets the
        // list's layout params. As the adapter header it occupies adapter position 0, which is why
        // the event handlers subtract one to get a data index.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_case_home, recyclerView, false);

        mLayoutAD = headerView.findViewById(R.id.header_case_home_layout_ad);//广告布局
        // The ad area stays hidden until onSendSuccessBanner finds at least one ad.
        ViewTools.setGone(mLayoutAD, true);
        mAdBanner = (Banner) headerView.findViewById(R.id.header_case_ad_banner);//广告

        xtablayout = (XTabLayout) headerView.findViewById(R.id.xtablayout);//类型
        tablayoutCase = (XTabLayout) headerView.findViewById(R.id.tablayout_case);

        //类型这里，一级悬浮，二级自己放在固定位置，复制状态
        madapter.setHeaderView(headerView);


    }

    /**
     * Favorites and recent browsing need a logged-in user; without one, the login screen opens
     * instead.
     */
    @OnClick({R.id.tv_titleSearch, R.id.tb_IvReturn, R.id.tv_treasure, R.id.rl_notice, R.id.rl_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top:
                // This is the handler for the back-to-top button that the scroll listener shows.
                recyclerView.scrollToPosition(0);
                break;
            case R.id.tv_titleSearch://搜索
                startActivity(new Intent(getContext(), CaseSearchActivity.class));
                break;
            case R.id.tb_IvReturn:
                getActivity().finish();
                break;
            case R.id.tv_treasure://收藏夹
                if (getUserInfo() != null) {
                    startActivity(new Intent(getContext(), MyCollectActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                break;
            case R.id.rl_notice://最近浏览
                if (getUserInfo() != null) {
                    startActivity(new Intent(getContext(), MyBrowseActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                break;
        }
    }

    /**
     * With an empty list, the banner and its container are hidden, but the banner is still
     * configured and started with no images. Each ad's ad_code is handed to MyLoader as an image
     * source.
     */
    private void onSendSuccessBanner(List<HomeGetAdInfoData> list) {
        ViewTools.setGone(mAdBanner, list.size() == 0);
        ViewTools.setGone(mLayoutAD, list.size() == 0);
        //设置轮播样式
        mAdBanner.setBannerStyle(4);
        List<String> image = new ArrayList<>();
        for (int x = 0; x < list.size(); x++) {
            image.add(list.get(x).getAd_code());
        }
        //设置图片加载器
        mAdBanner.setImageLoader(new MyLoader());
        //设置图片加载地址
        mAdBanner.setImages(image);
        //设置轮播动画样式
        mAdBanner.setBannerAnimation(Transformer.DepthPage);
        //轮播是否自动播放
        mAdBanner.isAutoPlay(true);
        //设置轮播间隔
        mAdBanner.setDelayTime(3000);
        //底部指示器显示位置
        mAdBanner.setIndicatorGravity(BannerConfig.CENTER);
        //开始轮播banner
        mAdBanner.start();
    }

    @Override
    protected CaseListPresenter createPresenter() {
        return new CaseListPresenter();
    }

    @Override
    public void onRequestSuccess(List<GetAllWorkListBean> getAllWorkListBean) {

    }

    @Override
    public void onSendSuccessAllusion(GetRetrievalBean getRetrievalBean) {

    }

    @Override
    public void onSendFailureAllusion(String data) {

    }

    /**
     * Clears any "no more" footer and re-enables load-more, since a new batch arrived. It then
     * replaces or appends rows through setData and ends whichever gesture isRefresh says is
     * running.
     */
    @Override
    public void onGetCaseSuccess(List<GetAllWorkListBean> list, String from) {
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        recyclerView.setVisibility(View.VISIBLE);
        madapter.removeNotMoreView();
        smartrefreshlayout.setEnableLoadmore(true);
        setData(list);

        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    /**
     * setData(null) still raises page. A failed refresh replaces the list with one EMPTY_DATA row.
     * A failed load-more turns off further loading and shows the "no more" footer.
     */
    @Override
    public void onGetCaseFailure(String from) {
        setData(null);
        if (isRefresh) {
            MultiEntity multiEntity = new MultiEntity(MultiEntity.EMPTY_DATA, "");
            madapter.setNewData(Arrays.asList(multiEntity));
            madapter.removeNotMoreView();
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            smartrefreshlayout.setEnableLoadmore(false);
            madapter.setNotMoreData();
        }
    }

    /**
     * Handled exactly like onGetCaseSuccess.
     */
    @Override
    public void onGetFocusCaseSuccess(List<GetAllWorkListBean> list, String from) {
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        recyclerView.setVisibility(View.VISIBLE);
        madapter.removeNotMoreView();
        smartrefreshlayout.setEnableLoadmore(true);
        setData(list);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    /**
     * Handled exactly like onGetCaseFailure.
     */
    @Override
    public void onGetFocusCaseFailure(String from) {
        setData(null);
        if (isRefresh) {
            MultiEntity multiEntity = new MultiEntity(MultiEntity.EMPTY_DATA, "");
            madapter.setNewData(Arrays.asList(multiEntity));
            madapter.removeNotMoreView();
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            smartrefreshlayout.setEnableLoadmore(false);
            madapter.setNotMoreData();
        }
    }

    @Override
    public void onGetConditionSuccessResult(GetAllRetrievalInfoBean getAllRetrievalInfoBean) {
        // Tabs are built only once; a repeat response returns here without touching the list.
        if (typeList.size() > 0) {
            return;
        }

        smartrefreshlayout.finishRefresh();
        platformdata.clear();
        platformdata.addAll(getAllRetrievalInfoBean.getAllcasetype());
        // Needs at least one platform entry, since the first one becomes the default typeid. The
        // default type is tag 1, the first fixed tab.
        typeid = "" + platformdata.get(0).getId();

        typeList.add(new Bean(1, "推选"));
        typeList.add(new Bean(2, "热门"));
        typeList.add(new Bean(3, "最新"));
        typeList.add(new Bean(4, "关注"));
        type = "" + typeList.get(0).getId();


        if (platformdata.size() > 0) {
            for (int x = 0; x < platformdata.size(); x++) {
                //平台
                tablayoutCase.addTab(tablayoutCase.newTab().setText(platformdata.get(x).getName()).setTag(platformdata.get(x).getId()));
                xtablayoutCaseTop.addTab(xtablayoutCaseTop.newTab().setText(platformdata.get(x).getName()).setTag(platformdata.get(x).getId()));
            }
        }

        // Listeners are attached after the tabs are added, so building the rows does not trigger
        // loads. Selecting a platform restarts from page 1 with the new typeid, mirrors the
        // selection onto the sticky copy, and reloads.
        tablayoutCase.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                page = 1;
                typeid = tablayoutCase.getTabAt(tablayoutCase.getSelectedTabPosition()).getTag().toString();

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

        // A selection in the sticky copy is forwarded to the header tab at the same position,
        // whose listener then reloads.
        xtablayoutCaseTop.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tablayoutCase.getTabAt(xtablayoutCaseTop.getSelectedTabPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Starts the first page with the default type and platform. The type tabs added below have
        // no listener yet, so adding them does not cause a second load.
        refresh(false);

        if (typeList.size() > 0) {
            for (int x = 0; x < typeList.size(); x++) {
                //类型
                xtablayout.addTab(xtablayout.newTab().setText(typeList.get(x).getName()).setTag(typeList.get(x).getId()));
                xtablayoutTop.addTab(xtablayoutTop.newTab().setText(typeList.get(x).getName()).setTag(typeList.get(x).getId()));
            }
        }
        // Same pattern as the platform rows: the header type row sets type and reloads, and the
        // sticky copy forwards its selection to it.
        xtablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                page = 1;
                type = xtablayout.getTabAt(xtablayout.getSelectedTabPosition()).getTag().toString();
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

        xtablayoutTop.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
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

    /**
     * The tabs are not built, so type and typeid stay null and no list load starts.
     */
    @Override
    public void onGetConditionFailureResult(String code) {
        ToastUtil.myToast(code);
        smartrefreshlayout.finishRefresh();
    }

    /**
     * On load-more, an empty msg means the end of the data: the adapter marks loading as ended and
     * a fixed end-of-list toast replaces msg. Any other msg is an error: page-- undoes setData's
     * increment so a retry asks for the same page. Example: page 3 was requested, setData makes it
     * 4, and the decrement returns it to 3.
     */
    @Override
    public void onRequestFailure(String msg) {
        setData(null);
        if (isRefresh) {
            MultiEntity multiEntity = new MultiEntity(MultiEntity.EMPTY_DATA, "");
            madapter.setNewData(Arrays.asList(multiEntity));
            madapter.removeNotMoreView();
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            if (msg.equals("")) {
                madapter.loadMoreEnd();
                msg = "已经到底了哦！";
            } else {
                page--;
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    /**
     * Always raises page, even for null. Each entry is wrapped as a CASE_LIST_ITEM row. A refresh
     * replaces the rows even with an empty batch; a load-more appends only a non-empty batch.
     */
    private void setData(List data) {
        page++;
        int size = data == null ? 0 : data.size();
        List<MultiEntity> list = new ArrayList<>();

        if (data != null) {
            for (int x = 0; x < data.size(); x++) {
                list.add(new MultiEntity(MultiEntity.CASE_LIST_ITEM, data.get(x)));
            }
        }

        PAGE_SIZE = size;
        if (isRefresh) {
            madapter.setNewData(list);
        } else {
            if (PAGE_SIZE > 0) {
                madapter.addData(list);
            }
        }

        smartrefreshlayout.finishLoadmore();

    }


    @Override
    public void notifypush(Map<String, String> msg) {
    }

    //处理点赞、收藏 eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType event) {
        // Events are handled on the main thread. They are dropped once the host activity is
        // destroyed, and only those with int type 1 are applied. The content string and contentInt
        // position go to the handlers.
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>");

        String content = event.getContent();
        int type = event.getIntType();
        int pos = event.getContentInt();

        if (ViewTools.isDestroy(getActivity())) {
            LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>活动页面页销毁");
            return;
        }
        switch (event.getId()) {
            case "event_fabulous_opt": //点赞
                if (type == 1) {
                    setFabulous(content, pos);
                }
                break;
            case "event_collection_opt": //收藏
                if (type == 1) {
                    setCollection(content, pos);
                }
                break;
        }
    }

    /**
     * pos is an adapter position that counts the header, so the accepted range is 1..data size and
     * the data index is pos-1. Example: pos 3 updates data index 2 and redraws adapter position 3.
     */
    private void setFabulous(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "=======setFabulous==content==>" + content + "==pos==>" + pos);
        if (pos > 0 && madapter.getData() != null && pos <= madapter.getData().size()) {
            int index = pos - 1;
            MultiEntity multiEntity = madapter.getData().get(index);
            if (multiEntity == null) {
                LogUtil.error(MyApplication.TAG, "列表数据不存在2");
                return;
            }

            GetAllWorkListBean photograph = (GetAllWorkListBean) multiEntity.getData();

            // An empty like count is treated as "0" before it is adjusted by one.
            String num = "0";
            if (!TextUtils.isEmpty(photograph.getLiked_num())) {
                num = photograph.getLiked_num();
            }

            // "0" means the like was removed and "1" means it was added. Any other content is
            // shown as a toast without changing the row.
            if (content.equals("0")) {
                ToastUtil.myToast("取消成功");
                photograph.setLiked_num(ViewTools.addAndReduceOne(num, false));

                madapter.setData(index, multiEntity);
                madapter.notifyItemChanged(pos);
            } else if (content.equals("1")) {
                ToastUtil.myToast("点赞成功");
                photograph.setLiked_num(ViewTools.addAndReduceOne(num, true));
                madapter.setData(index, multiEntity);
                madapter.notifyItemChanged(pos);
            } else {
                ToastUtil.myToast(content);
            }
        } else {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
        }

    }

    /**
     * Uses the same header-offset position rule as setFabulous. Here content is a JSON response
     * parsed into ReqResult.
     */
    private void setCollection(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus====setCollection===>" + content + "==pos==>" + pos);

        if (pos > 0 && madapter.getData() != null && pos <= madapter.getData().size()) {
            int index = pos - 1;
            ReqResult reqResult = JSONObject.parseObject(content, new TypeReference<ReqResult>() {
            });

            // The row changes only when ret is 200, data code is 0 and the message contains "成功".
            // A message that also contains "取消" means the item was uncollected: the flag is set to
            // 0 and the count drops by one. Otherwise the flag is set to 1 and the count rises by
            // one. A nonzero code shows a failure toast, and a ret other than 200 does nothing.
            if (reqResult.getRet() == 200) {
                ReqData reqData = reqResult.getData();
                int code = reqData.getCode();

                if (code == 0) {
                    MultiEntity multiEntity = madapter.getData().get(index);
                    if (multiEntity == null) {
                        LogUtil.error(MyApplication.TAG, "列表数据不存在2");
                        return;
                    }

                    GetAllWorkListBean photograph = (GetAllWorkListBean) multiEntity.getData();

                    String num = "0";

                    if (!TextUtils.isEmpty(photograph.getCollect_num())) {
                        num = photograph.getCollect_num();
                    }

                    String msg = reqData.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        // The popup is closed for any non-empty message, before its text is
                        // checked.
                        if (otherPopu != null) {
                            otherPopu.dismiss();
                        }

                        if (msg.contains("成功")) {
                            if (msg.contains("取消")) {
                                photograph.setIs_collect(0);
                                photograph.setCollect_num(ViewTools.addAndReduceOne(num, false));
                                madapter.setData(index, multiEntity);
                                ToastUtil.myToast("取消成功");
                            } else {
                                photograph.setIs_collect(1);
                                photograph.setCollect_num(ViewTools.addAndReduceOne(num, true));
                                madapter.setData(index, multiEntity);
                                ToastUtil.myToast("收藏成功");
                            }

                            madapter.notifyItemChanged(pos);

                        }
                    }
                } else {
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
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
