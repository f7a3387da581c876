/*
 * Drives the app's home screen. On view creation it sets up two vertical lists and asks the
 * HomePresenter for home info, case-type tabs and company-type tabs, and the presenter answers
 * through the IHomeView callbacks below. Each tab row, once built from a non-empty type list,
 * requests the first tab's list at once and requests again on every tab switch. Results land in
 * setDataCase or setDataCompany, which switch between the list and an empty-state image, while
 * startRefresh and stopRefresh swap both progress-bar drawables around each request.
 * Pull-to-refresh and the two load rows request the selected tabs again, and the other clicks open
 * screens, some of them only when getUserInfo() returns a user.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.transformerstip.TransformersTip;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetCompanyInfoData;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionInfoData;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.main.HomePresenter;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseListActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.main.ProcessActivity;
import com.talvivan.www.subjects.ui.activity.main.SearchActivity;
import com.talvivan.www.subjects.ui.activity.main.TreasuryActivity;
import com.talvivan.www.subjects.ui.activity.qa.NewQAHomeActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.NewRInfoHomeActivity;
import com.talvivan.www.subjects.ui.adapter.main.CompanyListAdapter;
import com.talvivan.www.subjects.ui.adapter.main.HomeCaseAdapter;
import com.talvivan.www.subjects.ui.view.main.IHomeView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.Atteribute;
import com.talvivan.www.subjects.utils.DemoCache;
import com.talvivan.www.subjects.utils.Md5Util;
import com.talvivan.www.subjects.utils.MySharedPreferences;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends ALazyLoadBaseFragment<IHomeView, HomePresenter> implements IHomeView, OnRefreshListener {
    @BindView(R.id.tv_titleSearch)
    TextView tvTitleSearch;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_chose_type)
    TextView tvChoseType;
    @BindView(R.id.tv_treasure)
    TextView tvTreasure;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.iv_push)
    ImageView ivPush;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_more_one)
    TextView tvMoreOne;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_rinfo)
    TextView tvRinfo;
    @BindView(R.id.tv_qa)
    TextView tvQa;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_allusion)
    TextView tvAllusion;
    @BindView(R.id.tv_contending)
    TextView tvContending;
    @BindView(R.id.smallLabel)
    TabLayout smallLabel;
    @BindView(R.id.ll_load_one)
    LinearLayout llLoadOne;
    @BindView(R.id.pgb_one)
    ProgressBar pgbOne;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.tv_more_two)
    TextView tvMoreTwo;
    @BindView(R.id.tv_recruit)
    TextView tvRecruit;
    @BindView(R.id.smallLabel_two)
    TabLayout smallLabelTwo;
    @BindView(R.id.ll_load_two)
    LinearLayout llLoadTwo;
    @BindView(R.id.pgb_two)
    ProgressBar pgbTwo;
    @BindView(R.id.recyclerView_two)
    RecyclerView recyclerViewTwo;
    @BindView(R.id.iv_nothing_two)
    ImageView ivNothingTwo;
    /**
     * Editor for the private jclStaff preferences, opened in onCreateView.
     */
    private SharedPreferences.Editor editor;
    private HomeCaseAdapter HomecaseAdapter;
    private CompanyListAdapter Companyadapter;
    private int page;
    private boolean isRefresh;
    private Bean AllusionBean;
    private List<Bean> AllusionList = new ArrayList<>();
    private List<GetAllWorkListBean> mdata = new ArrayList<>();
    /**
     * Passed to SearchActivity as the type extra, and switched between its two values by the popup
     * in showmore.
     */
    private String type = "2";  //页面类型  1：公司   2：职位
    private String type_notice = "0";

    /**
     * Stores the given string in the arguments Bundle under the info key, so it survives when the
     * system re-creates the fragment.
     */
    public static HomeFragment newInstance(String info) {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        args.putString("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters here: ButterKnife.bind must run first because initRecycleView, initAdapter and
     * initData all touch bound views. The adapters are also attached before initData sends the
     * presenter requests whose callbacks fill them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        editor = getActivity().getSharedPreferences("jclStaff", Context.MODE_PRIVATE).edit();
        initRecycleView();
        initAdapter();
        initData();
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);//设置主题颜色
        smartrefreshlayout.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns early when the fragment is detached or its views are not bound. With the ISREAD flag
     * at 1 and a count other than "0", it shows the alert icon and the count. A count of "0" shows
     * the plain icon and hides the badge. Any other case shows the plain icon with the count; for
     * example, "3" with the flag at 0 gives the plain icon with badge 3.
     */
    public void setIv_push(String num) {
        if (getActivity() == null || ivPush == null) {
            return;
        }

        if (MySharedPreferences.ReadInt(getActivity(), Atteribute.ISREAD, Atteribute.ISREAD) == 1 && !TextUtils.equals("0", num)) {
            ivPush.setImageResource(R.mipmap.home_notice_alert);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(num);
        } else if (TextUtils.equals("0", num)) {
            ivPush.setImageResource(R.mipmap.home_notice);
            tvNum.setVisibility(View.GONE);
        } else {
            ivPush.setImageResource(R.mipmap.home_notice);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(num);
        }
    }

    public void setType(String type_notice) {
        this.type_notice = type_notice;
    }

    //登录聊天系统
    public void doLogin(String uid) {
        // The chat account is "jcl_" plus the uid, and its token is the MD5 of that same account
        // string; for example, uid 42 logs in as jcl_42 with md5("jcl_42").
        NimUIKit.login(new LoginInfo("jcl_" + uid, Md5Util.md5("jcl_" + uid), "YOUR_NIM_APP_KEY"), new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                // On success the account is recorded in both the UIKit and DemoCache before
                // loginSuccess is reported. Failure and exception only show a toast and do not
                // retry.
                NimUIKit.setAccount(param.getAccount());
                DemoCache.setAccount(param.getAccount());
                NimUIKit.loginSuccess(param.getAccount());
            }

            @Override
            public void onFailed(int code) {
                ToastUtil.myToast("登录聊天系统失败");
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.myToast("登录聊天系统异常");
            }
        });
    }

    /**
     * Anchors a popup to the type label. Each of its two entries sets type and the label text
     * together, so SearchActivity later receives the choice shown on screen, then closes the
     * popup. Touching outside dismisses the popup without changing type.
     */
    private void showmore() {
        new TransformersTip(tvChoseType, R.layout.popwindow_home) {

            @Override
            protected void initView(View contentView) {
                contentView.findViewById(R.id.tv_recharge)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                type = "1";
                                tvChoseType.setText("公司");
                                dismissTip();
                            }
                        });
                contentView.findViewById(R.id.tv_cash_withdrawal)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                type = "2";
                                tvChoseType.setText("职位");
                                dismissTip();
                            }
                        });
            }
        }.setTipGravity(144)
                .setArrowGravity(65)
                .setTipOffsetXDp(0)//设置Tip的x偏移为0dp
                .setTipOffsetYDp(-6)//设置Tip的y偏移为-6dp
                .setBackgroundDimEnabled(true)
                .setDismissOnTouchOutside(true)
                .show();
    }

    /**
     * Each list gets its own layout manager instance because RecyclerView rejects a layout manager
     * that is already attached to another RecyclerView.
     */
    private void initRecycleView() {
        MyLayoutManager manager = new MyLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        MyLayoutManager manager_one = new MyLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerViewTwo.setLayoutManager(manager_one);
    }

    /**
     * The company list opens PositionDetailsActivity with the tapped item's id as data. A tap is
     * ignored whenever MyUtils.isFastClick() returns true.
     */
    private void initAdapter() {
        Companyadapter = new CompanyListAdapter(getContext());
        recyclerViewTwo.setAdapter(Companyadapter);
        Companyadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick())
                    return;
                Intent intent = new Intent(getContext(), PositionDetailsActivity.class);
                intent.putExtra("data", Companyadapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        // The case list passes the tapped item's id as position and its title as data2 to
        // CaseActivity.
        HomecaseAdapter = new HomeCaseAdapter(getContext());
        recyclerView.setAdapter(HomecaseAdapter);
        HomecaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick())
                    return;
                Intent intent = new Intent(getContext(), CaseActivity.class);
                intent.putExtra("position", HomecaseAdapter.getData().get(position).getId());
                intent.putExtra("data2", HomecaseAdapter.getData().get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the case list again for the selected tab's tag, which holds the type id set in
     * initSmart1VP, and switches to the loading drawables. When the tab row is unbound or has no
     * selected tab, it only ends any pull-refresh in progress.
     */
    public void LoadAllusion() {
        if (smallLabel != null && smallLabel.getTabAt(smallLabel.getSelectedTabPosition()) != null) {
            getPresenter().onGetAllusionWork(smallLabel.getTabAt(smallLabel.getSelectedTabPosition()).getTag().toString());
            startRefresh();
        } else {
            smartrefreshlayout.finishRefresh();
        }
    }

    /**
     * Same as LoadAllusion, but for the company tabs whose tags are set in initSmart2VP.
     */
    public void LoadRecruit() {
        if (smallLabelTwo != null && smallLabelTwo.getTabAt(smallLabelTwo.getSelectedTabPosition()) != null) {
            getPresenter().onGetRecruitWork(smallLabelTwo.getTabAt(smallLabelTwo.getSelectedTabPosition()).getTag().toString());
            startRefresh();
        } else {
            smartrefreshlayout.finishRefresh();
        }
    }

    /**
     * Sends the three presenter requests whose answers build the banner and both tab rows, then
     * sets the idle progress image as the starting state.
     */
    private void initData() {
        List<String> mdata = new ArrayList<>();
        mdata.add("暂无");
        startFlipping(getContext(), vf);
        getPresenter().onGetHomeInfo();
        getPresenter().OnGetEmperorConditionData();
        getPresenter().OnGetAllEmperorConditionData();
        tvName.setText("典故");
        tvNameTwo.setText("招聘");
        stopRefresh();
    }


    /**
     * Inflates one notice item per string and adds it to the flipper before flipping starts. The
     * list holds a single placeholder text, so the flipper gets one child. The context is cast to
     * Activity, so callers must pass an Activity.
     */
    public void startFlipping(Context context, final ViewFlipper viewFlipper) {
        List<String> mlist = new ArrayList<>();
        mlist.add("暂无");
        int count = mlist.size();
        for (int i = 0; i < count; i++) {
            View viewlayout = ((Activity) context).getLayoutInflater().inflate(R.layout.item_notice, null);
            TextView textView = viewlayout.findViewById(R.id.tv_notice_item_time);
            textView.setText(mlist.get(i));
            viewFlipper.addView(viewlayout);
        }
        viewFlipper.startFlipping();
    }

    /**
     * Both progress bars share one state: a request for either list changes both of them. This
     * method shows the static loadmore image.
     */
    public void stopRefresh() {
        pgbOne.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.loadmore));
        pgbOne.setProgressDrawable(getResources().getDrawable(R.mipmap.loadmore));
        pgbTwo.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.loadmore));
        pgbTwo.setProgressDrawable(getResources().getDrawable(R.mipmap.loadmore));
    }

    /**
     * Shows the progressbar_two drawable on both bars while a list request is pending.
     */
    public void startRefresh() {
        pgbOne.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_two));
        pgbOne.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_two));
        pgbTwo.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_two));
        pgbTwo.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_two));
    }

    /**
     * Builds one scrollable tab per company type, each tagged with its id. It then loads the first
     * type right away, because adding the first tab selects it before the listener is attached, so
     * no callback fires for it. An empty type list adds no tabs and sends no request. Each later
     * switch requests that type and re-enables the load row, which setDataCompany disables on an
     * empty result. Calling this again appends to the tabs already present.
     */
    public void initSmart2VP(GetAllRetrievalInfoBean data) {
        smallLabelTwo.setTabMode(TabLayout.MODE_SCROLLABLE);
        List<Bean> list = new ArrayList<>();
        list.addAll(data.getAllcompanytype());
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                smallLabelTwo.addTab(smallLabelTwo.newTab().setText(list.get(i).getName()).setTag(list.get(i).getId()));
            }
            getPresenter().onGetRecruitWork(list.get(0).getId() + "");
        }
        smallLabelTwo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getPresenter().onGetRecruitWork(tab.getTag().toString());
                llLoadTwo.setEnabled(true);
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
     * Mirrors initSmart2VP for case types: tags come from getCasetype ids, the first type loads at
     * once, and a switch re-enables llLoadOne, which setDataCase disables on an empty result.
     */
    public void initSmart1VP(GetRetrievalInfoBean data) {
        List<Bean> list = new ArrayList<>();
        list.addAll(data.getCasetype());
        smallLabel.setTabMode(TabLayout.MODE_SCROLLABLE);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                smallLabel.addTab(smallLabel.newTab().setText(list.get(i).getName()).setTag(list.get(i).getId()));
            }
            getPresenter().onGetAllusionWork(list.get(0).getId() + "");
        }
        smallLabel.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getPresenter().onGetAllusionWork(tab.getTag().toString());
                llLoadOne.setEnabled(true);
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
     * Turns each ad's getAd_code into an image path that MyLoader loads through Glide,
     * auto-playing every 3000 ms with the indicator centred.
     */
    private void initBanner(final List<HomeGetAdInfoData> HomeGetAdData) {
        //设置banner样式
        banner.setBannerStyle(4);
        //设置图片集合
        List<String> images = new ArrayList<>();
        for (int i = 0; i < HomeGetAdData.size(); i++) {
            images.add(HomeGetAdData.get(i).getAd_code());
        }
        banner.setImageLoader(new MyLoader());
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Position 2 opens ProcessActivity. Any other position reads the ad at position -
                // 1 and passes the last slash-separated segment of its link as id; for example, a
                // link "a/b/17" gives id "17".
                if (position == 2) {
                    Intent intent = new Intent(getContext(), ProcessActivity.class);
                    startActivity(intent);
                } else {
                    String ad_link = HomeGetAdData.get(position - 1).getAd_link();
                    String newstr[] = ad_link.split("/");
                    String id = newstr[newstr.length - 1];
                    Intent intent = new Intent(getContext(), BannerInfoActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Casts each path to String, matching the strings initBanner passes to setImages.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    /**
     * When the case tab row has a selected tab, only the two lists reload. Otherwise, for example
     * when the tab data never arrived, the home and both condition requests are sent again so the
     * tabs can be built. In both cases LoadAllusion and LoadRecruit run, and each ends the refresh
     * itself when its row has no selected tab.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (smallLabel != null && smallLabel.getTabAt(smallLabel.getSelectedTabPosition()) != null) {

        } else {
            getPresenter().OnGetEmperorConditionData();
            getPresenter().onGetHomeInfo();
            getPresenter().OnGetAllEmperorConditionData();
        }
        LoadAllusion();
        LoadRecruit();
    }

    @Override
    public void onSendSuccessBanner(List<HomeGetAdInfoData> HomeGetAdData) {
        initBanner(HomeGetAdData);
        smartrefreshlayout.finishRefresh();
    }


    @Override
    public void onSendSuccessCondition(GetRetrievalInfoBean data) {
        initSmart1VP(data);
    }

    @Override
    public void onSendSuccessCase(List<GetAllWorkListBean> data) {
        setDataCase(data);
    }

    /**
     * Null and empty lists both count as zero. In that case the load row is disabled, the empty
     * image replaces the list, and the adapter keeps its previous items. Otherwise the adapter
     * takes the new list and the list is shown. Both paths restore the idle progress image and end
     * the refresh.
     */
    public void setDataCase(List<GetAllWorkListBean> data) {
        int page_no = data == null ? 0 : data.size();
        //判断搜索列表为没有信息时的情况
        if (page_no == 0) {
            llLoadOne.setEnabled(false);
            stopRefresh();
            ivNothing.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ivNothing.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            HomecaseAdapter.setNewData(data);
            HomecaseAdapter.notifyDataSetChanged();
            stopRefresh();
        }
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onSendFailureCase(String msg) {
        recyclerView.setBackgroundResource(R.mipmap.icon_nothing);
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onSendSuccessCondition(GetAllRetrievalInfoBean data) {
        initSmart2VP(data);
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onSendFailureCondition(String msg) {
        smartrefreshlayout.finishRefresh();
    }

    /**
     * Unlike setDataCase, the empty branch also hands data to the adapter, so the previous
     * companies are replaced. It does not end the refresh; onRequestSuccess does that after it
     * returns.
     */
    public void setDataCompany(List<GetCompanyInfoData> data) {
        int page_no = data == null ? 0 : data.size();
        //判断搜索列表为没有信息时的情况
        if (page_no == 0) {
            llLoadTwo.setEnabled(false);
            stopRefresh();
            Companyadapter.setNewData(data);
            Companyadapter.notifyDataSetChanged();
            ivNothingTwo.setVisibility(View.VISIBLE);
            recyclerViewTwo.setVisibility(View.GONE);
        } else {
            ivNothingTwo.setVisibility(View.GONE);
            recyclerViewTwo.setVisibility(View.VISIBLE);
            Companyadapter.setNewData(data);
            Companyadapter.notifyDataSetChanged();
            stopRefresh();
        }
    }

    @Override
    public void onRequestSuccess(List<GetCompanyInfoData> data) {
        setDataCompany(data);
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onRequestFailure(String msg) {
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onSendSuccessAllusion(GetHireConditionInfoData data) {
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * tv_more_two and tv_recruit switch MainActivity's pager to page 1 instead of opening an
     * activity, so the fragment must be hosted by MainActivity or the cast throws. The load rows
     * retry the selected tab's request. The notice row and tv_more_one send users without
     * getUserInfo() to LoginActivity, while tv_allusion opens the case list without that check.
     * The treasury always opens, with data "1" when a user is present and "2" otherwise.
     */
    @OnClick({R.id.tv_rinfo, R.id.tv_recruit, R.id.tv_more_two, R.id.tv_qa, R.id.rl_notice, R.id.ll_load_two, R.id.tv_allusion, R.id.tv_more_one, R.id.ll_load_one, R.id.tv_titleSearch, R.id.tv_chose_type, R.id.tv_treasure})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_rinfo:
                intent = new Intent(getContext(), NewRInfoHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_more_two:
            case R.id.tv_recruit:
                ((MainActivity) getActivity()).setCurrenPager(1);
                break;
            case R.id.tv_qa:
                intent = new Intent(getContext(), NewQAHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_load_two:
                LoadRecruit();
                break;
            case R.id.ll_load_one:
                LoadAllusion();
                break;
            case R.id.rl_notice:
                //跳转页面
                if (getUserInfo() != null) {
                    ActivityUtils.startSystemMessagesNewActivity(getContext());
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_titleSearch:
                intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.tv_chose_type:
                showmore();
                break;
            case R.id.tv_allusion:
                intent = new Intent(getContext(), CaseListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_more_one:
                if (getUserInfo() != null) {
                    startActivity(new Intent(getActivity(), CaseListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_treasure:
                intent = new Intent(getActivity(), TreasuryActivity.class);
                if (getUserInfo() != null) {
                    intent.putExtra("data", "1");
                    startActivity(intent);
                } else {
                    intent.putExtra("data", "2");
                    startActivity(intent);
                }
                break;
        }
    }
}
