/*
 * Shows a paged, pull-to-refresh job list filtered by job-type tabs, a nature dropdown, a separate
 * screening screen and a city that comes from a picker or from the device location. The filter
 * values live in String fields, and the presenter reads them back through the IRecruitView getters
 * each time it builds a request. The presenter answers through the onSend* and onRequest*
 * callbacks, which fill the tab bars, the dropdown menus and the adapter. Two headers (the top one
 * and an alternate "screen" one) each have their own tab bar, city label and nature dropdown, and
 * the listeners copy each choice across so both stay in step. onCreateView binds the views and
 * builds the adapter before initData fires the first requests, because their responses write into
 * those objects.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.transformerstip.TransformersTip;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.main.GetCompanyInfoData;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseFragment;
import com.talvivan.www.subjects.presenter.main.DrawerViewModel;
import com.talvivan.www.subjects.presenter.main.RecruitPresenter;
import com.talvivan.www.subjects.ui.activity.main.CityPickerActivity;
import com.talvivan.www.subjects.ui.activity.main.CityPickerActivity2;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.main.ScreeningResumeActivity;
import com.talvivan.www.subjects.ui.adapter.main.RecruitAdapter;
import com.talvivan.www.subjects.ui.view.main.IRecruitView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.StatisticUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.PopWindowTextView;

import java.util.ArrayList;
import java.util.List;

import org.base.app.tools.CommonHelper;
import org.base.app.utils.PermissionsUtils;
import org.base.app.widget.smartrefresh.layout.SmartRefreshLayout;
import org.base.app.widget.smartrefresh.layout.api.RefreshLayout;
import org.base.app.widget.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 岗位fragment
 */
public class RecruitFragment extends ABaseFragment<IRecruitView, RecruitPresenter> implements IRecruitView, AMapLocationListener, OnRefreshLoadMoreListener {
    /**
     * Builds the fragment with the given string stored under the "info" argument key.
     */
    public static RecruitFragment newInstance(String index) {
        Bundle bundle = new Bundle();
        RecruitFragment fragment = new RecruitFragment();
        bundle.putString("info", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.layout_smartTab)
    TabLayout layoutSmartTab;
    @BindView(R.id.tv_titleSearch)
    TextView tvTitleSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.fragment_recruit_smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_treasure)
    TextView tvTreasure;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Obtained from a provider keyed to the activity in onCreateView, so the fragment shares it
     * with the activity; the treasure button calls open() on it.
     */
    private DrawerViewModel drawerViewModel;


    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_city)
    View rlCity;

    @BindView(R.id.tv_chose_type)
    TextView tvChoseType;
    @BindView(R.id.pwtv_nature)
    PopWindowTextView pwtvNature;

    @BindView(R.id.rl_nature)
    RelativeLayout rlNature;

    @BindView(R.id.pwtv_screen)
    RelativeLayout pwtvScreen;
    @BindView(R.id.rl_screen_city)
    RelativeLayout rlScreenCity;
    @BindView(R.id.pwtv_screen_nature)
    PopWindowTextView pwtvScreenNature;
    @BindView(R.id.rl_screen_nature)
    RelativeLayout rlScreenNature;
    @BindView(R.id.pwtv_screen_screen)
    RelativeLayout pwtvScreenScreen;

    @BindView(R.id.tv_screen_city)
    TextView tvScreenCity;
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    @BindView(R.id.layout_screen_smartTab)
    TabLayout layoutScreenSmartTab;


    /**
     * Comma-joined names from the condition data, rebuilt by initSmartVP; workmodeStr becomes the
     * menu of both nature dropdowns.
     */
    private String categoryStr, platformStr, workmodeStr, type_notice;
    /**
     * Filter ids handed to the presenter through the getters below, each starting at "0". towId
     * follows the job-type tab and propId the nature dropdown. The screening result fills
     * experienceId, eduId, budgetId, platformId, categoryId and natureid.
     */
    private String categoryId = "0", platformId = "0", natureid = "0", welfareId = "0", experienceId = "0", salaryId = "0", towId = "0", comppanytype = "0", budgetId = "0", eduId = "0", propId = "0";
    private int topHeight;


    /**
     * Filled from the condition data; a dropdown position indexes workmodeBeans, so its order must
     * match the order of names in workmodeStr.
     */
    private List<Bean> categoryBeans = new ArrayList<>(), platformBeans = new ArrayList<>(), workmodeBeans = new ArrayList<>();
    private List<String> categoryStrs = new ArrayList<>(), platformStrs = new ArrayList<>(), workmodeStrs = new ArrayList<>();
    private RecruitAdapter mAdapter;
    //职位列表每页数量
    private static final int PAGE_SIZE = 10;
    //职位列表加载页码索引
    private int page = 1;
    /**
     * Selects the list mode; getNewsOrRecommend reports "2" when true and "1" when false.
     */
    private boolean getNews = false;
    /**
     * Set by refresh and loadMore before each request, and read by the response callbacks to
     * choose between replacing and appending data.
     */
    private boolean isRefresh; //是否是刷新操作
    private GetHireConditionInfoData getRetrievalInfoBean;
    /**
     * "1" or "2", as picked in the popup from showmore, and passed to the search screen.
     */
    private String type = "1";
    /**
     * Null until the job-type tab data first arrives; onRefresh checks it to decide between
     * reloading the condition data and reloading the list.
     */
    private List<Bean> jobTypeList;
    /**
     * City name sent as the city filter; stored as empty when "全部" is picked.
     */
    private String cityId = "";
    /**
     * City from the last successful location fix, passed to the city picker.
     */
    private String localCity = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//当这个Fragment可见时会回调这个方法来加载数据
            StatisticUtil.countHomeStatIndex(getContext(), "zp");
            // Checks permissions only while the one-shot callback is still set; once
            // passPermissions or forbitPermissions has run, the field is null and later visibility
            // changes skip the check.
            if (null != mIPermissionsResult)
                PermissionsUtils.getInstance().chekPermissions(getActivity(), permissions, mIPermissionsResult);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recruit, container, false);
        // Binding must come before the setup calls, which all use the bound views; the adapter
        // must exist before initData, because the requests it starts lead to callbacks that use
        // mAdapter.
        ButterKnife.bind(this, view);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        drawerViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(DrawerViewModel.class);
        initView();
        initRecycleView();
        initAdapter();
        initData();
        return view;
    }

    public void initData() {
        // Starts location only if permission is already granted; otherwise location waits for
        // passPermissions after the check in setUserVisibleHint.
        if (PermissionsUtils.getInstance().isHasPermis(getActivity(), permissions)) getlocationcity();

        // These two requests load the filter data, which arrives in onSendSuccessCondition and
        // onSendSuccessAllusion; the job list itself is not requested here.
        getPresenter().OnGetEmperorConditionData();
        getPresenter().OnGetUsionData();

    }

    public void setType(String typeStr) {
        type_notice = typeStr;
    }

    private void initView() {

        // 筛选

        pwtvNature.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The fast-click guard drops repeated taps. The tapped position picks the bean
                // whose id becomes propId, the list reloads from page 1, and the alternate
                // dropdown gets the same label so both headers agree.
                if (MyUtils.isFastClick1()) return;
                propId = workmodeBeans.get(position).getId() + "";
                refresh();
                pwtvScreenNature.setText(workmodeBeans.get(position).getName());
            }
        });
        // Mirrors the top dropdown's handler, writing the other header's label before the reload.
        pwtvScreenNature.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MyUtils.isFastClick1()) return;
                propId = workmodeBeans.get(position).getId() + "";

                pwtvNature.setText(workmodeBeans.get(position).getName());
                refresh();

            }
        });

        // Opens the screening screen with request code 0, passing the condition data and the
        // current filter ids so it can show them as chosen; the picked ids come back in
        // onActivityResult.
        pwtvScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyUtils.isFastClick1()) return;
                Intent intent = new Intent(getActivity(), ScreeningResumeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", getAllRetrievalInfoBean);
                bundle.putString("workmode", natureid);
                bundle.putString("experience", experienceId);
                bundle.putString("edu", eduId);
                bundle.putString("bgap", platformId);
                bundle.putString("bgat", categoryId);
                bundle.putString("salary", budgetId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Same launch from the alternate header, so both headers lead to the same result handling.
        pwtvScreenScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyUtils.isFastClick1()) return;
                Intent intent = new Intent(getActivity(), ScreeningResumeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", getAllRetrievalInfoBean);
                bundle.putString("workmode", natureid);
                bundle.putString("experience", experienceId);
                bundle.putString("edu", eduId);
                bundle.putString("bgap", platformId);
                bundle.putString("bgat", categoryId);
                bundle.putString("salary", budgetId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Launches the second city picker with request code 5 and the located city; the choice is
        // handled in onActivityResult.
        rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getContext(), CityPickerActivity.class);
                Intent intent2 = new Intent(getContext(), CityPickerActivity2.class);
                intent2.putExtra("city", localCity);
                startActivityForResult(intent2, 5);
            }
        });
        rlScreenCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getContext(), CityPickerActivity.class);
                Intent intent2 = new Intent(getContext(), CityPickerActivity2.class);
                intent2.putExtra("city", localCity);
                startActivityForResult(intent2, 5);
            }
        });

    }

    /**
     * Rebuilds both tab bars from the tow list. Each bar starts with a "全部" tab tagged 0, then one
     * tab per item tagged with its id, so a tab's tag is the towId it selects.
     */
    private void initTabvp(GetHireConditionInfoData getRetrievalInfoBean) {
        layoutSmartTab.removeAllTabs();
        layoutSmartTab.clearOnTabSelectedListeners();
        layoutScreenSmartTab.clearOnTabSelectedListeners();
        layoutScreenSmartTab.removeAllTabs();

        jobTypeList = getRetrievalInfoBean.getTow();
        // The tabs are added while neither bar has listeners, which are attached only further
        // down; so the automatic selection of the first added tab triggers no reload.
        List<Bean> tlist = new ArrayList<>();
        tlist.addAll(getRetrievalInfoBean.getTow());
        // An empty list adds no tabs at all, not even "全部".
        if (tlist.size() > 0) {
            layoutSmartTab.addTab(layoutSmartTab.newTab().setText("全部").setTag(0));

            layoutScreenSmartTab.addTab(layoutScreenSmartTab.newTab().setText("全部").setTag(0));

            for (int i = 0; i < tlist.size(); i++) {
                layoutSmartTab.addTab(layoutSmartTab.newTab().setText(tlist.get(i).getName()).setTag(tlist.get(i).getId()));
                layoutScreenSmartTab.addTab(layoutScreenSmartTab.newTab().setText(tlist.get(i).getName()).setTag(tlist.get(i).getId()));

            }
        }

        // One item gives two tabs, "全部" and that item; the top bar is then hidden while the
        // alternate bar stays visible.
        if (tlist.size() == 1) {
            layoutSmartTab.setVisibility(View.GONE);
        }
        LogUtil.error("tlist", new Gson().toJson(tlist));

        layoutSmartTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // The tag becomes the filter; the "全部" tab gives "0".
                    towId = tab.getTag().toString();
                    LogUtil.error("11112222", "+++++++++++towId+++++++++++++:" + tab.getText() + "||" + tab.getTag());

                    // Selecting the same position in the other bar keeps the two in step; if that
                    // tab is already selected, TabLayout reports a reselect, which has no handler,
                    // so the two listeners stop there instead of calling each other again.
                    layoutScreenSmartTab.getTabAt(layoutSmartTab.getSelectedTabPosition()).select();

                    // If a pull-refresh is already running, the list reloads directly; otherwise
                    // autoRefresh shows the refresh header and its onRefresh callback does the
                    // reload.
                    if (smartrefreshlayout.isRefreshing()) {
                        refresh();
                    } else {
                        smartrefreshlayout.autoRefresh();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        layoutScreenSmartTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    towId = tab.getTag().toString();
                    // The alternate bar only stores towId and selects the matching top tab; if
                    // that changes the top selection, the top listener performs the reload.
                    layoutSmartTab.getTabAt(layoutScreenSmartTab.getSelectedTabPosition()).select();
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Kept so it can be handed to the screening screen.
     */
    private GetAllRetrievalInfoBean getAllRetrievalInfoBean;

    /**
     * Replaces the dropdown bean lists and rebuilds the name strings from scratch; the string
     * fields are cleared first so a second response does not append to the first.
     */
    public void initSmartVP(GetAllRetrievalInfoBean getAllRetrievalInfoBean) {
        categoryStrs.clear();
        platformStrs.clear();
        workmodeStrs.clear();
        categoryStr = "";
        platformStr = "";
        workmodeStr = "";
        this.categoryBeans = getAllRetrievalInfoBean.getAllbgat();
        this.platformBeans = getAllRetrievalInfoBean.getAllbgap();
        this.workmodeBeans = getAllRetrievalInfoBean.getAllprop();

        // Example: names "X" and "Y" give categoryStrs [X, Y] and categoryStr "X,Y,"; every name
        // is followed by a comma, including the last.
        for (int i = 0; i < categoryBeans.size(); i++) {
            categoryStrs.add(categoryBeans.get(i).getName());
            if (TextUtils.isEmpty(categoryStr)) {
                categoryStr = categoryBeans.get(i).getName() + ",";
            } else {
                categoryStr += categoryBeans.get(i).getName() + ",";
            }
        }
        for (int i = 0; i < platformBeans.size(); i++) {
            platformStrs.add(platformBeans.get(i).getName());
            if (TextUtils.isEmpty(platformStr)) {
                platformStr = platformBeans.get(i).getName() + ",";
            } else {
                platformStr += platformBeans.get(i).getName() + ",";
            }
        }
        for (int i = 0; i < workmodeBeans.size(); i++) {
            workmodeStrs.add(workmodeBeans.get(i).getName());
            if (TextUtils.isEmpty(workmodeStr)) {
                workmodeStr = workmodeBeans.get(i).getName() + ",";
            } else {
                workmodeStr += workmodeBeans.get(i).getName() + ",";
            }
        }


        // Both nature dropdowns get the same menu, which keeps positions in either one aligned
        // with workmodeBeans.
        pwtvNature.setMenuList(workmodeStr);
        pwtvScreenNature.setMenuList(workmodeStr);
    }


    private void initRecycleView() {
        /*2.设置RecyclerView的布局管理器*/
        MyLayoutManager manager = new MyLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An offset of 0 means the list is at its top, so the rl_top view, which scrolls
                // back to the top when tapped, is hidden there and shown once the list is
                // scrolled.
                if (recyclerView.computeVerticalScrollOffset() == 0) {
                    rlTop.setVisibility(View.GONE);
                } else rlTop.setVisibility(View.VISIBLE);
            }
        });
    }


    private void initAdapter() {
        //设置RecyclerView的适配器
        mAdapter = new RecruitAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        // Shown by the adapter whenever its data is empty, for example after a refresh that
        // returns nothing.
        mAdapter.setEmptyView(CommonHelper.getEmptyView(getContext()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick1()) return;
                Intent intent = new Intent(getContext(), PositionDetailsActivity.class);
                // The position indexes the adapter's current data, and that item's id is passed as
                // "data".
                intent.putExtra("data", mAdapter.getData().get(position).getId());
                LogUtil.error("id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Starts again at page 1; the presenter reads every filter through the getters when it builds
     * the request, so changed fields take effect here.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);
         getPresenter().onGetRecruitWork(page + "");
    }

    /**
     * Requests the page number that setData last advanced to, without resetting it.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().onGetRecruitWork(page + "");
    }

    private void showmore() {
        // Popup anchored under the type label; the gravity and offset values are passed to the
        // library as given.
        new TransformersTip(tvChoseType, R.layout.popwindow_home) {

            @Override
            protected void initView(View rootView) {
                rootView.findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // "1" goes with the 公司 label and "2" with 职位; the choice only takes effect
                        // on the next search launch.
                        type = "1";
                        tvChoseType.setText("公司");
                        dismissTip();
                    }
                });
                rootView.findViewById(R.id.tv_cash_withdrawal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = "2";
                        tvChoseType.setText("职位");
                        dismissTip();
                    }
                });
            }
        }.setTipGravity(144)
                .setArrowGravity(65)
                .setTipOffsetXDp(0)
                .setTipOffsetYDp(-6)
                .setBackgroundDimEnabled(true)
                .setDismissOnTouchOutside(true)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data nothing is read, whatever the codes.
        if (data == null) return;
        switch (requestCode) {
            case 0:
                if (resultCode == 0) {
                    // Reads positions 0 experience, 1 education, 2 budget, 4 platform, 5 category
                    // and 6 nature from the returned array, then reloads from page 1.
                    String[] result = data.getStringArrayExtra("position");
                    experienceId = result[0];
                    eduId = result[1];
                    budgetId = result[2];
                    platformId = result[4];
                    categoryId = result[5];
                    natureid = result[6];
                    refresh();
                }
                break;
            case 5://城市选择
                if (requestCode == 5) {
                    String city = data.getStringExtra("city");
                    // Ignores an empty result and the city already in use. "全部" is displayed but
                    // stored as empty, so picking it again while it is in use still passes the
                    // check and reloads.
                    if (!TextUtils.isEmpty(city) && !city.equals(cityId)) {
                        this.tvCity.setText(data.getStringExtra("city"));
                        this.tvScreenCity.setText(data.getStringExtra("city"));
                        cityId = data.getStringExtra("city");
                        if (TextUtils.equals(cityId, "全部"))
                            cityId = "";
                        // Goes through onRefresh, which reloads the list, or the condition data if
                        // the tabs have not loaded yet.
                        smartrefreshlayout.autoRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, so these filters return to their defaults
        // for the next view; the location client is destroyed and nulled so a later
        // getlocationcity starts without one.
        categoryStrs.clear();
        platformStrs.clear();
        workmodeStrs.clear();

        categoryId = "0";
        platformId = "0";
        experienceId = "0";
        eduId = "0";
        budgetId = "0";
        propId = "0";
        towId = "0";
        categoryStr = "";
        platformStr = "";
        workmodeStr = "";
        cityId = "";
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    protected RecruitPresenter createPresenter() {
        return new RecruitPresenter();
    }

    /**
     * These getters are what the presenter reads to build the list request; each returns the
     * current filter value as stored.
     */
    @Override
    public String getbgap() {
        return platformId;
    }

    @Override
    public String getbgat() {
        return categoryId;
    }

    @Override
    public String gettow() {
        return towId;
    }

    @Override
    public String getworking_years() {
        return experienceId;
    }

    @Override
    public String getbudget_id() {
        return budgetId;
    }


    @Override
    public String getcompanytype() {
        return comppanytype;
    }

    @Override
    public String getwelfare_id() {
        return welfareId;
    }

    @Override
    public String getedu_id() {
        return eduId;
    }

    @Override
    public String getprop_id() {
        return propId;
    }

    @Override
    public String getcity() {
        return cityId;
    }

    @Override
    public String getNewsOrRecommend() {
        return getNews ? "2" : "1";
    }

    @Override
    public void onSendSuccessAllusion(GetHireConditionInfoData getRetrievalInfoBean) {
        LogUtil.error(MyApplication.TAG, "=====onSendSuccessAllusion====>" + new Gson().toJson(getRetrievalInfoBean));

        // Stores the data, rebuilds both tab bars, and ends a pull-refresh that may have requested
        // this data from onRefresh.
        this.getRetrievalInfoBean = getRetrievalInfoBean;
        initTabvp(getRetrievalInfoBean);

        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onSendFailureAllusion(String msg) {
        ToastUtil.myToast(msg);
        smartrefreshlayout.finishRefresh();

    }


    @Override
    public void onSendSuccessCondition(GetAllRetrievalInfoBean getAllRetrievalInfoBean) {
        // Stored so the screening screen can receive it, then turned into the dropdown menus.
        this.getAllRetrievalInfoBean = getAllRetrievalInfoBean;
        initSmartVP(getAllRetrievalInfoBean);
        smartrefreshlayout.finishRefresh();

    }

    @Override
    public void onSendFailureCondition(String msg) {
        // Only ends the refresh animation; the dropdowns keep whatever menu they had.
        smartrefreshlayout.finishRefresh();

    }

    /**
     * Example: refresh sets page to 1 and requests "1"; 10 items replace the data, page becomes 2
     * and load more stays on; the next loadMore requests "2"; 7 items are appended, page becomes
     * 3, and load more turns off because 7 is under PAGE_SIZE.
     */
    private void setData(List data) {
        ++page;
        int size = (null == data) ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) mAdapter.addData(data);
        }

        if (size < PAGE_SIZE) {
            smartrefreshlayout.setEnableLoadMore(false);
        } else {
            smartrefreshlayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onRequestSuccess(List<GetCompanyInfoData> data) {
        // An empty first page on refresh goes through setData(null), whose setNewData(null) clears
        // the adapter so the empty view shows; other results update the list and restore the list
        // background.
        if (isRefresh && data.size() == 0 && page == 1) {
            setData(null);//更新数据列表
        } else {
            setData(data);//更新数据列表
            rlMain.setBackgroundResource(R.color.color_f8f8f8);
            recyclerView.setBackgroundResource(R.color.color_f8f8f8);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Ends whichever gesture started the request, using the mode set in refresh or loadMore.
        if (isRefresh)
            smartrefreshlayout.finishRefresh();//刷新成功
        else
            smartrefreshlayout.finishLoadMore();//加载成功
    }

    @Override
    public void onRequestFailure(String failReason) {
        // finishRefresh runs in every case, before the mode is checked.
        smartrefreshlayout.finishRefresh();
        if (isRefresh) {
            // On refresh an empty reason only sets the placeholder background; a non-empty reason
            // also shows it as a toast.
            if (failReason.equals("")) {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            } else {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                ToastUtil.myToast(failReason);
            }
            mAdapter.setEnableLoadMore(true);
            smartrefreshlayout.finishLoadMore();//刷新失败
        } else {
            smartrefreshlayout.finishLoadMore();//加载失败
            // On load more an empty reason means there is no more data: the adapter shows its end
            // state and the toast says so; any other reason marks the load as failed and shows
            // that reason.
            if (failReason.equals("")) {
                mAdapter.loadMoreEnd();//显示没有更多数据
                failReason = "已经到底了哦！";
            } else {
                mAdapter.loadMoreFail();//加载数据失败
            }
            ToastUtil.myToast(failReason);
        }
    }

    @OnClick({R.id.tv_treasure, R.id.tv_recommend, R.id.tv_news, R.id.tv_titleSearch, R.id.tv_chose_type, R.id.rl_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_treasure:
                // Asks the shared view model to open the drawer.
                drawerViewModel.open();

                break;
            case R.id.tv_recommend:
                // Both buttons switch the list mode and reload from page 1 through setGetNews.
                setGetNews(false);
                break;
            case R.id.tv_news:
                setGetNews(true);
                break;
            case R.id.tv_titleSearch:
                ActivityUtils.startSearchNewActivity(getContext(), type);
                break;
            case R.id.tv_chose_type:
                showmore();
                break;
            case R.id.rl_top:
                recyclerView.scrollToPosition(0);
                break;
        }
    }

    void setGetNews(boolean getNews) {
        // Returns before the adapter exists, since refresh needs it; the mode is then left
        // unchanged.
        if (mAdapter == null) return;
        this.getNews = getNews;
        tvRecommend.setTextColor(getContext().getResources().getColor(getNews ? R.color.color_666666 : R.color.color_ff9712));
        tvNews.setTextColor(getContext().getResources().getColor(getNews ? R.color.color_ff9712 : R.color.color_666666));
        refresh();
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    public void getlocationcity() {
        /*
         * 1.启动locationService
         */
        if (EasyPermissions.hasPermissions(getContext(), permissions[0], permissions[1])) {
            /**
             * 初始化定位
             */
            if (mlocationClient != null) mlocationClient.onDestroy();
            // Any previous client is destroyed first, so only one client is ever running.
            mlocationClient = new AMapLocationClient(getContext());
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为AMapLocationMode.High_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Requests a fix every 2000 ms until onLocationChanged stops the client after a
            // successful fix.
            mlocationClient.setLocationOption(mLocationOption.setInterval(2000));

            mlocationClient.startLocation();
        } else {
            // Without permission no location is requested and the city label shows "定位中".
            this.tvCity.setText("定位中");
        }
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                // A city different from the current filter is displayed, becomes the filter and
                // triggers a refresh; the same city only stops location.
                localCity = amapLocation.getCity();
                if (!TextUtils.isEmpty(localCity) && !localCity.equals(cityId)) {
                    this.tvCity.setText(localCity);
                    cityId = localCity;
                    smartrefreshlayout.autoRefresh();
                }
                // Stops after any successful fix; on an error the client keeps running at its
                // interval and logs each failure.
                mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            } else {
                //定位失败
                LogUtil.error("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * One-shot callback: each method returns early once the field is null, and otherwise nulls it
     * so the permission check in setUserVisibleHint happens at most until one of them runs.
     */
    private PermissionsUtils.IPermissionsResult mIPermissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissions() {
            if (null == mIPermissionsResult) return;

            LogUtil.error("StatisticUtil", "++++++passPermissions+++++:" + (null == mIPermissionsResult));
            mIPermissionsResult = null;

            // Permission granted, so location starts now.
            getlocationcity();
        }

        @Override
        public void forbitPermissions() {
            if (null == mIPermissionsResult) return;
            LogUtil.error("StatisticUtil", "++++++forbitPermissions+++++");

            mIPermissionsResult = null;
        }
    };

    // 所需的全部权限
    private static final String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Before the tab data has loaded, a pull reloads both condition requests, and their
        // callbacks end the refresh; after that, a pull reloads the list from page 1.
        if (jobTypeList == null) {
            getPresenter().OnGetEmperorConditionData();
            getPresenter().OnGetUsionData();
        } else {
            refresh();
        }

    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the page number setData already advanced after the previous response.
        loadMore();
    }

    public void setIv_push(String s) {
    }

}
