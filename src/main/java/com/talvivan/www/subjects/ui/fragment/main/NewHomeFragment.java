/*
 * Runs the app's combined home screen: a paged, vertically scrolling feed with a large header
 * holding a banner, marquee, shortcut grids, sort tabs, category radio buttons and a quick "post a
 * demand" form. Feed requests go through NewHomePresenter, and the INewHomeView getters gettype
 * and getmodetype expose the current sort-tab id and category code. Results come back through
 * onRequestSuccess or onRequestFailure into setData, which normalises each item's type before
 * filling HomeAdpater. The header's tab bar and radio row have *_top twins in the bar llScreenTop,
 * and listeners keep each pair in step. Like, collection, SMS and demand results from
 * PublicHttpRequest arrive later as EventBus events dispatched by onMsgEvent on the main thread.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.transformerstip.TransformersTip;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.bugly.crashreport.CrashReport;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetHomeInfoData;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.crash.MyIllegalStateException;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.model.TopicBean;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.demand.DemandInfo;
import com.talvivan.www.subjects.model.demand.DemandParams;
import com.talvivan.www.subjects.presenter.main.DrawerViewModel;
import com.talvivan.www.subjects.presenter.main.NewHomePresenter;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.course.CourseHomeActivity;
import com.talvivan.www.subjects.ui.activity.demand.AddDemandActivity;
import com.talvivan.www.subjects.ui.activity.freeclip.FreeVideoClipListActivity;
import com.talvivan.www.subjects.ui.activity.freerevision.FreeRevisionListActivity;
import com.talvivan.www.subjects.ui.activity.freeshoot.FreeSootListActivity;
import com.talvivan.www.subjects.ui.activity.headhunting.AddHeadHuntingActivity;
import com.talvivan.www.subjects.ui.activity.helpcenter.HelpCenterActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.main.GrossProfitActivity;
import com.talvivan.www.subjects.ui.activity.main.NewCaseHomeActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.main.ProcessActivity;
import com.talvivan.www.subjects.ui.activity.oa.OAActivity;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.activity.qa.NewQAHomeActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffDetailActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffHomeActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.NewRInfoHomeActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolHomeActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolInfoActivity;
import com.talvivan.www.subjects.ui.adapter.TopToolAdapter;
import com.talvivan.www.subjects.ui.adapter.TopicAdapter;
import com.talvivan.www.subjects.ui.adapter.main.HomeAdpater;
import com.talvivan.www.subjects.ui.adapter.main.HomeDemandDataAdapter;
import com.talvivan.www.subjects.ui.view.main.INewHomeView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.DataStorage;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ScreenUtil;
import com.talvivan.www.subjects.utils.SharedPreferencesUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.ViewTypeMapping;
import com.talvivan.www.subjects.widget.CustomMarqueeView;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.popuwindows.EditPhonePopuwindows;
import com.talvivan.www.subjects.widget.popuwindows.OtherOptPopuwindows;
import com.talvivan.www.subjects.widget.scroll.hint_scroll.AutoHintLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.base.app.tools.CommonHelper;
import org.base.app.widget.smartrefresh.layout.SmartRefreshLayout;
import org.base.app.widget.smartrefresh.layout.api.RefreshLayout;
import org.base.app.widget.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 综合首页新版
 */
public class NewHomeFragment extends ALazyLoadBaseFragment<INewHomeView, NewHomePresenter> implements INewHomeView,
        OnRefreshLoadMoreListener,
        ObservableScrollView.ScrollViewListener {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rv_demand)
    RecyclerView rvDemand;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.tv_recruit)
    TextView tvRecruit; // Tab按钮招聘
    @BindView(R.id.tv_allusion)
    TextView tvAllusion; // Tab案例
    @BindView(R.id.tv_qa)
    TextView tvQa; // Tab问答
    @BindView(R.id.tv_course)
    TextView tvCourse; // 必修课
    @BindView(R.id.tv_rinfo)
    TextView tvRinfo; // 职场资讯
    @BindView(R.id.tv_school)
    TextView tvSchool; // 经验课
    /**
     * Its top edge is the scroll threshold: once the feed has scrolled past it, the pinned bar
     * llScreenTop is shown.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Pinned copy of the tab and radio controls; its visibility is driven by the RecyclerView
     * scroll listener in initRecycleView and by onScrollChanged.
     */
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    /**
     * Header sort tabs; each tab's tag holds a Bean id that becomes typeid when selected.
     */
    @BindView(R.id.smallLabel_two)
    TabLayout smallLabelTwo;
    /**
     * Pinned twin of smallLabelTwo; selecting here only forwards the selection to smallLabelTwo,
     * which does the reload and highlighting.
     */
    @BindView(R.id.smallLabel_top)
    TabLayout smallLabelTop;
    /**
     * Handed to HomeAdpater at construction; the rows actually shown are supplied later through
     * setNewData and addData in setData.
     */
    private List<GetHomeInfoData> mdata;
    private HomeAdpater madapter;
    /**
     * True while the pending feed request is for page 1 (set by refresh), false for loadMore;
     * setData and onRequestFailure branch on it to replace or append.
     */
    private boolean isRefresh;
    /**
     * Gate for onLoadMore: set true after every setData, cleared by setNotMore so further pull-ups
     * do nothing until the next refresh.
     */
    private boolean isload;
    /**
     * 1-based page number, sent to the presenter as a string; refresh resets it to 1 and loadMore
     * increments it.
     */
    private int page;
    private SharedPreferences.Editor editor;
    /**
     * Scroll indicator under rvSelect; its translationX is set from the horizontal scroll fraction
     * in initGridTopic.
     */
    @BindView(R.id.main_line)
    View mainLine;
    /**
     * Its width, minus the indicator's width, is how far mainLine can travel.
     */
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.rb_all)
    RadioButton rbAll; // 综合-推荐
    @BindView(R.id.rb_case)
    RadioButton rbCase; // 综合-案例
    @BindView(R.id.rb_ganhuo)
    RadioButton rbGanhuo; // 综合-干货
    @BindView(R.id.rb_school)
    RadioButton rbSchool; // 综合-经验课
    @BindView(R.id.rb_rinfo)
    RadioButton rbRinfo; // 综合- 资讯
    @BindView(R.id.rb_qa)
    RadioButton rbQa; // 综合-问答
    @BindView(R.id.rb_courtier)
    RadioButton rbCourtier; // 综合-招聘
    @BindView(R.id.rb_all_top)
    RadioButton rbAllTop; // 综合-推荐
    @BindView(R.id.rb_case_top)
    RadioButton rbCaseTop; // 综合-案例
    @BindView(R.id.rb_gh_top)
    RadioButton rbGhTop; // 综合-干货
    @BindView(R.id.rb_school_top)
    RadioButton rbSchoolTop; // 综合-经验课
    @BindView(R.id.rb_rinfo_top)
    RadioButton rbRinfoTop; // 综合- 资讯
    @BindView(R.id.rb_qa_top)
    RadioButton rbQaTop; // 综合-问答
    @BindView(R.id.rb_courtier_top)
    RadioButton rbCourtierTop; // 综合-招聘
    @BindView(R.id.rb_course)
    RadioButton rbCourse; // 综合-必修课
    @BindView(R.id.rb_course_top)
    RadioButton rbCourseTop; // 综合-必修课
    /**
     * Header category group; its listener sets model_type and checks the twin in radiogroupTop.
     */
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    /**
     * Pinned category group; mirrors radiogroup in the opposite direction.
     */
    @BindView(R.id.radiogroup_top)
    RadioGroup radiogroupTop;
    /**
     * Built in the layout inside mLayoutTopList, then moved into the adapter's header on the first
     * refresh so it scrolls with the feed.
     */
    @BindView(R.id.fragment_new_home_top_head_layout)
    LinearLayout mLayoutTopHead;
    @BindView(R.id.fragment_new_home_top_list)
    LinearLayout mLayoutTopList;
    @BindView(R.id.rv_select)
    RecyclerView rvSelect;
    @BindView(R.id.rv_toptool)
    RecyclerView rvToptool;
    @BindView(R.id.rv_channel)
    RecyclerView rvChannel;
    /**
     * Receives the rotating hint text posted by the timer started in startTimer.
     */
    @BindView(R.id.hint_layout)
    AutoHintLayout hintLayout;
    /**
     * Filled with the chip text when a demand chip is tapped and read as the demand description on
     * submit; clearData empties it.
     */
    @BindView(R.id.home_demand_name)
    EditText homeDemandName;
    /**
     * Shows the contact phone chosen in onStart or after SMS verification; its text is sent as the
     * mobile number on submit.
     */
    @BindView(R.id.home_demand_phone)
    TextView homeDemandPhone;
    /**
     * Anchor view for centring the phone-edit popup and the more-options popup.
     */
    @BindView(R.id.layout_main)
    View layoutMain;
    @BindView(R.id.tv_contending)
    TextView tvContending;
    @BindView(R.id.tv_treasure)
    TextView tvTreasure;
    @BindView(R.id.tv_titleSearch)
    TextView tvTitleSearch;
    @BindView(R.id.tv_chose_type)
    TextView tvChoseType;
    @BindView(R.id.rl_model_type)
    RelativeLayout rlModelType;
    @BindView(R.id.rl_model_type_top)
    RelativeLayout rlModelTypeTop;
    @BindView(R.id.tv_model_type)
    TextView tvModelType;
    @BindView(R.id.tv_model_type_top)
    TextView tvModelTypeTop;
    /**
     * Created once in setPopuWid and reused for every onMore tap; setCollection dismisses it when
     * a collection result message arrives.
     */
    private OtherOptPopuwindows otherPopu;
    /**
     * Assigned in initData; the scroll callbacks check it for null because they can in principle
     * fire before that.
     */
    private MainActivity mainActivity;
    /**
     * Set by the showmore popup and passed to ActivityUtils.startSearchNewActivity when the search
     * title is tapped.
     */
    private String type = "2"; //类别类型 1 公司  2 职位
    /**
     * Category code returned by getmodetype: "0" all, "1" case, "2" realstuff, "3" school, "4"
     * rinfo, "5" qa, "6" course, "7" courtier, as assigned by the radio listeners and
     * choseModeltype.
     */
    private String model_type = "0";
    /**
     * Sort-tab id returned by gettype: read from the "info" argument in onCreateView, replaced by
     * "1" in initData, then by the tag of whichever tab is selected.
     */
    private String typeid;
    /**
     * Sort tabs for both TabLayouts; getTabView and the selection loop index into it by tab
     * position.
     */
    private List<Bean> mlist = new ArrayList<>();
    private ArrayList<TopicBean> mTopicData = new ArrayList<>();
    private ArrayList<TopicBean> mTopToolData = new ArrayList<>();
    private ArrayList<TopicBean> mChannelData = new ArrayList<>();
    /**
     * Obtained with the activity as owner, so every fragment of the same activity shares this
     * instance and the drawer opened here is the one the activity observes.
     */
    private DrawerViewModel drawerViewModel;
    /**
     * Only written by setType; nothing else shown reads it.
     */
    private String type_notice = "0";
    private HomeDemandDataAdapter demandAdapter;
    /**
     * Demand chip labels, also the source list for the rotating hint; starts with four defaults
     * and may be replaced in place by setDemandParams.
     */
    private List<String> demandData = new ArrayList();
    /**
     * Navigation for the category radio buttons other than "all", with each header button and its
     * *_top twin leading to the same place. A RadioButton toggles its checked state before its
     * click listener runs, so the group listener has already updated model_type by the time a new
     * screen opens.
     */
    View.OnClickListener radioButtonClicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rb_case:
                case R.id.rb_case_top:
                    startActivity(new Intent(getContext(), NewCaseHomeActivity.class));
                    break;
                case R.id.rb_course:
                case R.id.rb_course_top:
                    startActivity(new Intent(getContext(), CourseHomeActivity.class));
                    break;
                case R.id.rb_courtier:
                case R.id.rb_courtier_top:
                    ((MainActivity) getActivity()).setCurrenPager(1);
                    break;
                case R.id.rb_ganhuo:
                case R.id.rb_gh_top:
                    startActivity(new Intent(getContext(), RealstuffHomeActivity.class));
                    break;
                case R.id.rb_qa:
                case R.id.rb_qa_top:
                    startActivity(new Intent(getContext(), NewQAHomeActivity.class));
                    break;
                case R.id.rb_rinfo:
                case R.id.rb_rinfo_top:
                    startActivity(new Intent(getContext(), NewRInfoHomeActivity.class));
                    break;
                case R.id.rb_school:
                case R.id.rb_school_top:
                    startActivity(new Intent(getContext(), SchoolHomeActivity.class));
                    break;
            }
        }
    };
    /**
     * Created without a Looper argument, so it posts to the thread that built the fragment; the
     * timer thread uses it to update hintLayout there instead of on the timer thread.
     */
    private Handler handler = new Handler();

    /**
     * Stores the given name under "info"; onCreateView copies it into typeid, though initData
     * overwrites that with "1" before the first request.
     */
    public static NewHomeFragment newInstance(String name) {
        Bundle args = new Bundle();
        NewHomeFragment fragment = new NewHomeFragment();
        args.putString("info", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come first: every later step touches injected views.
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment instance when its view is recreated,
        // while unregistering happens only in onDestroy, so a second register call is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        editor = getActivity().getSharedPreferences("jclStaff", Context.MODE_PRIVATE).edit();
        // Layout managers are set before initAdapter attaches the adapter, and the scroll listener
        // is in place before any data arrives.
        initRecycleView();
        initAdapter();

        initGridTopic();
        typeid = getArguments().getString("info");
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        // initData starts the first feed request, so the refresh listener and adapter above must
        // already be set.
        initData();

        // rbAll and rbAllTop get no click listener, so choosing "all" only changes model_type
        // through the group listeners.
        rbCase.setOnClickListener(radioButtonClicklistener);
        rbGanhuo.setOnClickListener(radioButtonClicklistener);
        rbSchool.setOnClickListener(radioButtonClicklistener);
        rbRinfo.setOnClickListener(radioButtonClicklistener);
        rbQa.setOnClickListener(radioButtonClicklistener);
        rbCourtier.setOnClickListener(radioButtonClicklistener);
        rbCaseTop.setOnClickListener(radioButtonClicklistener);
        rbGhTop.setOnClickListener(radioButtonClicklistener);
        rbSchoolTop.setOnClickListener(radioButtonClicklistener);
        rbRinfoTop.setOnClickListener(radioButtonClicklistener);
        rbQaTop.setOnClickListener(radioButtonClicklistener);
        rbCourtierTop.setOnClickListener(radioButtonClicklistener);
        rbCourse.setOnClickListener(radioButtonClicklistener);
        rbCourseTop.setOnClickListener(radioButtonClicklistener);

        // Mirrors each header choice onto radiogroupTop. Checking the twin fires radiogroupTop's
        // listener, which calls setChecked(true) on this already-checked button; setChecked does
        // nothing when the state is unchanged, so the exchange stops after one round. Neither
        // group listener calls refresh, so a new model_type takes effect on the next refresh or
        // page load.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all: {
                        model_type = "0";
                        rbAllTop.setChecked(true);
                    }
                    break;
                    case R.id.rb_case: {
                        model_type = "1";
                        rbCaseTop.setChecked(true);
                    }
                    break;
                    case R.id.rb_ganhuo: {
                        model_type = "2";
                        rbGhTop.setChecked(true);
                    }
                    break;
                    case R.id.rb_school: {
                        model_type = "3";
                        rbSchoolTop.setChecked(true);
                    }
                    break;
                    case R.id.rb_rinfo: {
                        model_type = "4";
                        rbRinfoTop.setChecked(true);
                    }
                    break;
                    case R.id.rb_qa: {
                        model_type = "5";
                        rbQaTop.setChecked(true);
                    }
                    break;
                    case R.id.rb_courtier: {
                        model_type = "7";
                        rbCourtierTop.setChecked(true);
                    }
                    break;
                    case R.id.rb_course: {
                        model_type = "6";
                        rbCourseTop.setChecked(true);
                    }
                    break;
                }
            }
        });
        // Reverse mirror of the listener above; the same unchanged-state rule keeps the two groups
        // from re-triggering each other endlessly.
        radiogroupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all_top: {
                        model_type = "0";
                        rbAll.setChecked(true);
                    }
                    break;
                    case R.id.rb_case_top: {
                        model_type = "1";
                        rbCase.setChecked(true);
                    }
                    break;
                    case R.id.rb_gh_top: {
                        model_type = "2";
                        rbGanhuo.setChecked(true);
                    }
                    break;
                    case R.id.rb_school_top: {
                        model_type = "3";
                        rbSchool.setChecked(true);
                    }
                    break;
                    case R.id.rb_rinfo_top: {
                        model_type = "4";
                        rbRinfo.setChecked(true);
                    }
                    break;
                    case R.id.rb_qa_top: {
                        model_type = "5";
                        rbQa.setChecked(true);
                    }
                    break;
                    case R.id.rb_courtier_top: {
                        model_type = "7";
                        rbCourtier.setChecked(true);
                    }
                    break;
                    case R.id.rb_course_top: {
                        model_type = "6";
                        rbCourse.setChecked(true);
                    }
                    break;
                }
            }
        });
        // Uses NewInstanceFactory, so DrawerViewModel is created through its no-argument
        // constructor the first time the activity asks for it.
        drawerViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(DrawerViewModel.class);
        setPopuWid();
        return view;
    }

    private void setPopuWid() {
        otherPopu = new OtherOptPopuwindows(getActivity());
    }

    /**
     * Runs on every start, so returning from login or from another screen refreshes the phone
     * shown. Precedence: a stored SharedPreferencesUtils.DEMAND_PHONE, otherwise the last login
     * phone (empty if none), and for a logged-out user a reassurance text.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getUserInfo() != null) {
            if (TextUtils.isEmpty(SharedPreferencesUtils.DEMAND_PHONE)) {
                String phoneNumber = SharedPreferencesUtils.get(getActivity(), "last_login_phone", "").toString();
                ViewTools.setViewValue(homeDemandPhone, phoneNumber);
            } else {
                ViewTools.setViewValue(homeDemandPhone, SharedPreferencesUtils.DEMAND_PHONE);
            }
        } else {
            ViewTools.setViewValue(homeDemandPhone, "仅官方可见，放心填写");
        }
    }

    /**
     * Builds three shortcut menus with their own click switches: the scrolling grid rvSelect, the
     * tool row rvToptool and the channel row rvChannel. An id with no case in a menu's switch does
     * nothing when tapped, and the login rules differ per menu, for example free shooting needs
     * login only in the tool row.
     */
    void initGridTopic() {
        mTopicData.clear();
        mTopicData.add(new TopicBean(TopicBean.TOPIC_RECRUIT, R.mipmap.icon_home_recruit2, "招聘", "ic_rencai.json", "ic_rencai_images"));
        mTopicData.add(new TopicBean(TopicBean.TOPIC_FREESHOOT, R.mipmap.icon_home_free_pic, "免费拍摄"));
        mTopicData.add(new TopicBean(TopicBean.TOPIC_ALLUSION, R.mipmap.icon_home_allusion, "案例"));
        mTopicData.add(new TopicBean(TopicBean.TOPIC_MEDIA_CLIP, R.mipmap.icon_home_media_clip, "免费剪辑"));
        mTopicData.add(new TopicBean(TopicBean.TOPIC_SCHOOL, R.mipmap.icon_school, "经验课"));
        mTopicData.add(new TopicBean(TopicBean.TOPIC_RINFO, R.mipmap.icon_home_rinfo, "资讯"));
        mTopicData.add(new TopicBean(TopicBean.TOPIC_COURSE, R.mipmap.icon_home_course, "必修课"));
        mTopicData.add(new TopicBean(TopicBean.TOPIC_QA, R.mipmap.icon_home_qa, "问答"));
        mTopicData.add(new TopicBean(TopicBean.TOPIC_MENU_GANHUO, R.mipmap.icon_dried, "干货"));
        mTopicData.add(new TopicBean(TopicBean.TOPIC_HEADHUNTING, R.mipmap.icon_home_headhunting, "猎头"));
        mTopicData.add(new TopicBean(1008, R.mipmap.icon_gross_home, "毛利润"));
        mTopicData.add(new TopicBean(TopicBean.TOPIC_HELPER_CENTER, R.mipmap.ic_home_helper_center, "帮助中心"));
        mTopicData.add(new TopicBean(TopicBean.TOPIC_MEDIA_REVISION, R.mipmap.icon_home_free_photo_small, "免费美工"));
        TopicAdapter adapter = new TopicAdapter(getContext(), mTopicData);
        adapter.setOnItemClickListener(new TopicAdapter.OnItemClickListener() {
            @Override
            public void onTopicItemClick(TopicBean topicInfo) {
                // Ids 1012, 1005 and 1013 require login; the others open directly.
                switch (topicInfo.getId()) {
                    case TopicBean.TOPIC_RECRUIT://招聘
                        ((MainActivity) getActivity()).setCurrenPager(1);
                        break;
                    case TopicBean.TOPIC_FREESHOOT://免费拍摄
                        startActivity(new Intent(getContext(), FreeSootListActivity.class));
                        break;
                    case TopicBean.TOPIC_MEDIA_CLIP://免费剪辑
                        if (getUserInfo() != null) {
                            startActivity(new Intent(getContext(), FreeVideoClipListActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case TopicBean.TOPIC_SCHOOL://学校
                        startActivity(new Intent(getContext(), SchoolHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_ALLUSION://案例
                        startActivity(new Intent(getContext(), NewCaseHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_RINFO://资讯
                        startActivity(new Intent(getContext(), NewRInfoHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_COURSE://必修课
                        startActivity(new Intent(getContext(), CourseHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_QA://问答
                        startActivity(new Intent(getContext(), NewQAHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_MENU_GANHUO://麦干货
                        startActivity(new Intent(getContext(), RealstuffHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_HEADHUNTING://猎头
                        if (getUserInfo() != null) {
                            startActivity(new Intent(getContext(), AddHeadHuntingActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case 1008://毛利润
                        startActivity(new Intent(getContext(), GrossProfitActivity.class));
                        break;
                    case TopicBean.TOPIC_HELPER_CENTER://入口， 帮助中心
                        startActivity(new Intent(getContext(), HelpCenterActivity.class));
                        break;
                    case TopicBean.TOPIC_MEDIA_REVISION://免费美工
                        if (getUserInfo() != null) {
                            startActivity(new Intent(getContext(), FreeRevisionListActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                }
            }
        });
        //左右滑动
        rvSelect.setAdapter(adapter);
        rvSelect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The indicator's travel is the fraction of scrollable distance already covered.
                // Example: range 2000, extent 1000 and offset 500 give power 0.5; with
                // parentLayout 200 px wide and mainLine 50 px wide, the line moves 150 × 0.5 = 75
                // px.
                int offset = recyclerView.computeHorizontalScrollExtent();
                int range = recyclerView.computeHorizontalScrollRange();
                float power = recyclerView.computeHorizontalScrollOffset() / (float) (range - offset);
                int distance = parentLayout.getWidth() - mainLine.getWidth();
                mainLine.setTranslationX(distance * power);
            }
        });

        // Tool row items; TOPIC_MEDIA_OA appears only here, so only this adapter's switch handles
        // it.
        mTopToolData.clear();
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_HEADHUNTING, R.drawable.topic_headhunting, "猎头"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_MENU_GANHUO, R.mipmap.icon_ganhuo, "干货"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_RINFO, R.drawable.topic_rinfo, "资讯"));
        mTopToolData.add(new TopicBean(1008, R.drawable.topic_gross_home, "毛利润"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_FREESHOOT, R.drawable.topic_freeshoot, "免费拍摄"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_MEDIA_CLIP, R.drawable.topic_free_clip, "免费剪辑"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_MEDIA_REVISION, R.mipmap.icon_home_free_photo_small, "免费美工"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_HELPER_CENTER, R.drawable.topic_help, "帮助中心"));
        mTopToolData.add(new TopicBean(TopicBean.TOPIC_MEDIA_OA, R.mipmap.icon_oa, "软件服务"));

        TopToolAdapter toptooladapter = new TopToolAdapter();
        toptooladapter.setNewData(mTopToolData);
        toptooladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter returns its items untyped; every entry added above is a
                // TopicBean.
                TopicBean bean = (TopicBean) adapter.getItem(position);
                switch (bean.getId()) {
                    case TopicBean.TOPIC_RECRUIT://招聘
                        ((MainActivity) getActivity()).setCurrenPager(1);
                        break;
                    case TopicBean.TOPIC_MEDIA_CLIP://免费剪辑
                        if (getUserInfo() != null) {
                            startActivity(new Intent(getActivity(), FreeVideoClipListActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case TopicBean.TOPIC_SCHOOL://学校
                        startActivity(new Intent(getContext(), SchoolHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_ALLUSION://案例
                        startActivity(new Intent(getActivity(), NewCaseHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_RINFO://资讯
                        startActivity(new Intent(getContext(), NewRInfoHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_COURSE://必修课
                        startActivity(new Intent(getContext(), CourseHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_QA://问答
                        startActivity(new Intent(getActivity(), NewQAHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_HEADHUNTING://猎头
                        if (getUserInfo() != null) {
                            startActivity(new Intent(getContext(), AddHeadHuntingActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    // Unlike the grid above and the channel row, this row sends logged-out users
                    // to login before free shooting.
                    case TopicBean.TOPIC_FREESHOOT://拍摄
                        if (getUserInfo() != null) {
                            startActivity(new Intent(getContext(), FreeSootListActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case 1008://毛利润
                        startActivity(new Intent(getContext(), GrossProfitActivity.class));
                        break;
                    case TopicBean.TOPIC_HELPER_CENTER://帮助中心
                        startActivity(new Intent(getContext(), HelpCenterActivity.class));
                        break;
                    case TopicBean.TOPIC_MENU_GANHUO://麦干货
                        startActivity(new Intent(getContext(), RealstuffHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_MEDIA_REVISION://免费美工
                        if (getUserInfo() != null) {
                            startActivity(new Intent(getContext(), FreeRevisionListActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case TopicBean.TOPIC_MEDIA_OA://软件服务
                        startActivity(new Intent(getContext(), OAActivity.class));
                        break;
                }
            }
        });
        rvToptool.setAdapter(toptooladapter);

        // Channel row of five entries; its switch also covers ids that are not in this list, and
        // those cases are never reached from here.
        mChannelData.clear();
        mChannelData.add(new TopicBean(TopicBean.TOPIC_RECRUIT, R.mipmap.icon_home_recruit2, "招聘", "ic_rencai.json", "ic_rencai_images"));
        mChannelData.add(new TopicBean(TopicBean.TOPIC_ALLUSION, R.mipmap.icon_home_allusion, "案例"));
        mChannelData.add(new TopicBean(TopicBean.TOPIC_SCHOOL, R.mipmap.icon_school, "经验课"));
        mChannelData.add(new TopicBean(TopicBean.TOPIC_COURSE, R.mipmap.icon_bixiuke, "必修课"));
        mChannelData.add(new TopicBean(TopicBean.TOPIC_QA, R.mipmap.icon_home_qa, "问答"));

        TopicAdapter channeladapter = new TopicAdapter(getContext(), mChannelData, 5);
        channeladapter.setOnItemClickListener(new TopicAdapter.OnItemClickListener() {
            @Override
            public void onTopicItemClick(TopicBean topicInfo) {
                switch (topicInfo.getId()) {
                    case TopicBean.TOPIC_RECRUIT://招聘
                        ((MainActivity) getActivity()).setCurrenPager(1);
                        break;
                    case TopicBean.TOPIC_FREESHOOT://免费拍摄
                        startActivity(new Intent(getContext(), FreeSootListActivity.class));
                        break;
                    case TopicBean.TOPIC_MEDIA_CLIP://免费剪辑
                        if (getUserInfo() != null) {
                            startActivity(new Intent(getContext(), FreeVideoClipListActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case TopicBean.TOPIC_SCHOOL://学校
                        startActivity(new Intent(getContext(), SchoolHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_ALLUSION://案例
                        startActivity(new Intent(getContext(), NewCaseHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_RINFO://资讯
                        startActivity(new Intent(getContext(), NewRInfoHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_COURSE://必修课
                        startActivity(new Intent(getContext(), CourseHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_QA://问答
                        startActivity(new Intent(getContext(), NewQAHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_MENU_GANHUO://麦干货
                        startActivity(new Intent(getContext(), RealstuffHomeActivity.class));
                        break;
                    case TopicBean.TOPIC_HEADHUNTING://猎头
                        if (getUserInfo() != null) {
                            startActivity(new Intent(getContext(), AddHeadHuntingActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case 1008://毛利润
                        startActivity(new Intent(getContext(), GrossProfitActivity.class));
                        break;
                    case TopicBean.TOPIC_HELPER_CENTER://帮助中心
                        startActivity(new Intent(getContext(), HelpCenterActivity.class));
                        break;
                }
            }
        });
        rvChannel.setAdapter(channeladapter);
    }

    /**
     * Single ButterKnife click handler for the header shortcuts, the type pickers, the back-to-top
     * area and the demand form.
     */
    @OnClick({R.id.tv_qa, R.id.tv_rinfo, R.id.tv_course,
            R.id.tv_school, R.id.tv_treasure, R.id.rl_top, R.id.tv_contending,
            R.id.tv_allusion, R.id.tv_recruit,
            R.id.tv_chose_type, R.id.tv_titleSearch, R.id.rl_model_type, R.id.rl_model_type_top,
            R.id.btn_submit_demand, R.id.home_demand_layout_post, R.id.home_demand_phone, R.id.home_demand_phone_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_allusion: // 案例
                startActivity(new Intent(getContext(), NewCaseHomeActivity.class));
                break;
            case R.id.tv_recruit:
                ((MainActivity) getActivity()).setCurrenPager(1);
                break;
            case R.id.tv_qa: // 问答
                startActivity(new Intent(getContext(), NewQAHomeActivity.class));
                break;
            case R.id.tv_course://必修课
                startActivity(new Intent(getContext(), CourseHomeActivity.class));
                break;
            case R.id.tv_rinfo://资讯
                startActivity(new Intent(getContext(), NewRInfoHomeActivity.class));
                break;
            case R.id.tv_school://学校
                startActivity(new Intent(getContext(), SchoolHomeActivity.class));
                break;
            // Opening the drawer is delegated to the shared DrawerViewModel rather than done here.
            case R.id.tv_treasure: // 打开抽屉
                drawerViewModel.open();
                break;
            case R.id.rl_model_type://模块分类
                // Both pickers open the same popup, anchored at the header or the pinned copy
                // depending on which was tapped.
                choseModeltype(rlModelType);
                break;
            case R.id.rl_model_type_top: // 悬浮栏模块分类
                choseModeltype(rlModelTypeTop);
                break;
            case R.id.rl_top: // 回到顶部
                // Jumps straight to position 0, the adapter header, without animation.
                recyclerView.scrollToPosition(0);
                break;
            case R.id.tv_contending: // 毛利润
                startActivity(new Intent(getContext(), GrossProfitActivity.class));
                break;
            case R.id.tv_titleSearch:
                LogUtil.error("type", type + "   321");
                ActivityUtils.startSearchNewActivity(getContext(), type);
                break;
            case R.id.tv_chose_type:
                showmore();
                break;
            // Checks run in order: login, a description chosen or typed, a non-empty phone, then
            // the phone format, and each failure stops with a toast. The trailing 0 passed to
            // addDemand is the same value onMsgEvent requires of getIntType before handling the
            // add-demand result in setDemandSubmit.
            case R.id.btn_submit_demand://立即投放需求
                if (getUserInfo() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                String content = homeDemandName.getText().toString();
                String phone = homeDemandPhone.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.myToast("请选择需求");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.myToast("请填写手机号");
                    return;
                }
                if (!MyUtils.checkMobileNumber(phone)) {
                    ToastUtil.myToast("请填写正确手机号");
                    return;
                }
                HttpParams params = new HttpParams();
                params.put("user_id", getUserInfo().getUser_id());
                params.put("token", getUserInfo().getToken());
                params.put("desc", content);
                params.put("mobile", phone);
                PublicHttpRequest.getInstance().addDemand(params, 0);
                break;
            case R.id.home_demand_layout_post://去发单
                if (getUserInfo() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                ((MainActivity) getActivity()).setCurrenPager(1);
                break;
            case R.id.home_demand_phone://需求手机号
            case R.id.home_demand_phone_edit:

                if (getUserInfo() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // Dims the whole window to half opacity while the phone popup is open; lp is the
                // window's attribute object, so the dismiss listener restores alpha 1 on the same
                // object and re-applies it.
                EditPhonePopuwindows popuwindows = new EditPhonePopuwindows(getActivity());
                final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.5f;
                //设置窗口消失监听
                popuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
                //设置屏幕透明度
                getActivity().getWindow().setAttributes(lp);
                // Focusable lets the popup take input for its editable content.
                popuwindows.setFocusable(true);
                popuwindows.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                popuwindows.update();
                break;
        }
    }

    /**
     * The feed uses a vertical MyLayoutManager and the demand chips a horizontal one; the feed's
     * scroll listener swaps the host's home-tab icon and shows or hides the pinned bar.
     */
    private void initRecycleView() {
        MyLayoutManager linearLayoutManager = new MyLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        linearLayoutManager = new MyLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvDemand.setLayoutManager(linearLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();

                // At offset 0 the bottom tab shows the home icon; any scroll switches it to the
                // back-to-top icon. mainActivity is assigned in initData.
                if (verticalScrollOffset == 0) {
                    if (mainActivity != null) {
                        mainActivity.setSelectDrawable(R.mipmap.tabbar_home_sel, true, "首页");
                    }
                } else {
                    if (mainActivity != null) {
                        mainActivity.setSelectDrawable(R.mipmap.tabbar_home_zd, false, "顶部");
                    }
                }
                //设置悬浮栏显隐
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // While position 0 (the header) is still on screen, the pinned bar appears only
                // once the scroll offset reaches llTop's top within the header. Example: llTop at
                // 600 px gives hidden at offset 400 and shown at 650; once the header has left the
                // screen the bar always stays visible.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) { // 第一项可见时按滑动距离判断
                    int height = llTop.getTop();
                    if (verticalScrollOffset < height) {
                        llScreenTop.setVisibility(View.GONE);
                    } else {
                        llScreenTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    llScreenTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any Jzvd player started from a feed item so playback does not continue while the
        // fragment is paused.
        Jzvd.releaseAllVideos();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the toolbar Up button as closing the host activity; every other item falls
        // through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Also releases players when the lazy-load base reports the fragment hidden, as when
        // another page of the host pager is selected.
        if (!isVisible) { //Fragment不可见时释放视频
            Jzvd.releaseAllVideos();
        }
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        madapter = new HomeAdpater(getContext(), mdata);
        recyclerView.setAdapter(madapter);
        // Lets the header stay visible alongside the empty view, so the banner and shortcuts still
        // show when the feed is empty.
        madapter.setHeaderAndEmpty(true);
        madapter.setEmptyView(CommonHelper.getEmptyView(getContext()));
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that arrive too soon after the previous one, so a double tap does
                // not open the same detail screen twice.
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Branch order matters: setData remaps original type 2 (realstuff) items to the
                // RINFO_* codes or 4, so isRealstuff must be checked before the rinfo branch or
                // realstuff items would open RInfoDataActivity. Types with no branch do nothing.
                if (1 == madapter.getData().get(position).getType()) {// 最新案例
                    Intent intent = new Intent(getContext(), CaseActivity.class);
                    intent.putExtra("position", madapter.getData().get(position).getId());
                    intent.putExtra("data2", madapter.getData().get(position).getTitle());
                    startActivity(intent);
                } else if (madapter.getData().get(position).isRealstuff()) {// 麦干货
                    Intent intent = new Intent(getContext(), RealstuffDetailActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    intent.putExtra("data2", madapter.getData().get(position).getTitle());
                    startActivity(intent);
                } else if (4 == madapter.getData().get(position).getType() // 最新资讯
                        || MultiEntity.RINFO_THREE_IMAGE_ITEM == madapter.getData().get(position).getType()
                        || MultiEntity.RINFO_NOT_IMAGE_ITEM == madapter.getData().get(position).getType()
                        || MultiEntity.RINFO_VIDEO_ITEM == madapter.getData().get(position).getType()
                        || MultiEntity.RINFO_LARGE_IMAGE_ITEM == madapter.getData().get(position).getType()) {// 最新资讯
                    Intent intent = new Intent(getContext(), RInfoDataActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    intent.putExtra("data2", madapter.getData().get(position).getTitle());
                    startActivity(intent);
                } else if (5 == madapter.getData().get(position).getType()) { // 问答
                    Intent intent = new Intent(getContext(), MQAInfoActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    intent.putExtra("data2", madapter.getData().get(position).getTitle());
                    startActivity(intent);
                } else if (7 == madapter.getData().get(position).getType()) { // 最新岗位
                    Intent intent3 = new Intent(getContext(), PositionDetailsActivity.class);
                    intent3.putExtra("data", madapter.getData().get(position).getId());
                    startActivity(intent3);
                } else if (3 == madapter.getData().get(position).getType()) { // 经验课
                    startActivity(new Intent(getContext(), SchoolInfoActivity.class)
                            .putExtra("id", madapter.getData().get(position).getId())
                            .putExtra("data2", madapter.getData().get(position).getTitle()));
                }
            }

        });

        // Row actions that need a user; each sends logged-out users to LoginActivity.
        madapter.setOnViewClickListener(new HomeAdpater.OnViewClickListener() {
            @Override
            public void onReport(GetHomeInfoData data) {
                if (getUserInfo() != null) {
                    Intent intent = new Intent(getContext(), QAReportActivity.class);
                    intent.putExtra("id", data.getId());
                    // The report type is "9" for realstuff items and "5" for everything else.
                    intent.putExtra("type", data.isRealstuff() ? "9" : "5");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void onMore(GetHomeInfoData data, int position) {
                // Passes the current collection state and count plus the row position to the
                // shared popup; a collection change made there comes back as event_collection_opt
                // carrying that position, and setCollection updates the row.
                if (getUserInfo() != null && data != null) {
                    if (otherPopu != null) {
                        boolean isCollect = data.getIs_collect() != 0;
                        String collectNum = data.getCollect_num();
                        otherPopu.setdata(getUserId_2(), getUserToken(), data.getId(), data.isRealstuff() ? "9" : "5",
                                String.valueOf(data.getNewType()), isCollect, collectNum, position, 0);
                        otherPopu.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                        otherPopu.update();
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            // Picks the like service and endpoint from newType, the server's original type saved
            // by setData before any remap. Example: a video news item has type RINFO_VIDEO_ITEM
            // but newType "4", so it goes to News.NewsLiked on the news endpoint. newType "1"
            // sends the id as "aid" on the default endpoint, and a newType outside "1" to "5" is
            // sent with no service parameter.
            @Override
            public void fabulous(GetHomeInfoData data, int position) {
                if (getUserInfo() != null && data != null) {
                    String url = "/api/Public/api/";
                    HttpParams params = new HttpParams();
                    String newType = data.getNewType();
                    params.put("user_id", getUserId_2());
                    params.put("token", getUserToken());
                    if (newType.equals("1")) {
                        params.put("service", "ResumeWorks.ResumeWorksLiked");
                        params.put("aid", data.getId());
                    } else if (newType.equals("2")) {
                        params.put("service", "Gh.GhLiked");
                        params.put("id", data.getId());
                        url = "/api/Public/gh/";
                    } else if (newType.equals("3")) {
                        params.put("service", "Courses.CoursesLiked");
                        params.put("id", data.getId());
                        url = "/api/Public/courses/";
                    } else if (newType.equals("4")) {
                        params.put("service", "News.NewsLiked");
                        params.put("id", data.getId());
                        url = "/api/Public/news/";
                    } else if (newType.equals("5")) {
                        params.put("service", "Question.QuestionLiked");
                        params.put("id", data.getId());
                        url = "/api/Public/wd/";
                    }
                    // The outcome returns as event_fabulous_opt with this position and is applied
                    // by setFabulous.
                    PublicHttpRequest.getInstance().fabulousOpt(url, params, position, 0);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

        });

        // Default demand chips, shown until setDemandParams replaces them with the server's task
        // list; the same list feeds the hint timer.
        demandData.clear();
        demandData.add("电商运营服务");
        demandData.add("剪辑短视频");
        demandData.add("拍摄产品");
        demandData.add("修产品图");
        demandAdapter = new HomeDemandDataAdapter(getContext());
        demandAdapter.addData(demandData);
        rvDemand.setAdapter(demandAdapter);
        demandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getUserInfo() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // Tapping the chip that is already selected does nothing; otherwise its text goes
                // into the description field and it becomes the highlighted chip.
                if (demandData == null || demandData.size() <= 0) {
                    return;
                }
                int selPos = demandAdapter.getSelPos();
                int size = demandData.size();
                if (selPos == position) {
                    return;
                }
                if (position >= 0 && position < size) {
                    String itemData = demandData.get(position);
                    ViewTools.setViewValue(homeDemandName, itemData);
                    demandAdapter.setSelPos(position);
                    demandAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Picks the search scope, "1" company or "2" position, updating both the type field and the
     * label beside the search box.
     */
    private void showmore() {
        // 公司(1), 职位(2)
        final TransformersTip tip = new TransformersTip(tvChoseType, R.layout.popwindow_home) {
            @Override
            protected void initView(View contentView) {
                contentView.findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "1";
                        tvChoseType.setText("公司");
                        dismissTip();
                    }
                });
                contentView.findViewById(R.id.tv_cash_withdrawal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "2";
                        tvChoseType.setText("职位");
                        dismissTip();
                    }
                });
            }
        };
        tip.setTipGravity(144)// 设置提示框位置及对齐方式
                .setArrowGravity(65)// 设置尖角位置及对齐方式
                .setTipOffsetXDp(0)// 设置提示框X坐标的偏移
                .setTipOffsetYDp(-6)// 设置提示框Y坐标的偏移
                .setBackgroundDimEnabled(true)// 设置是否允许背景变暗
                .setDismissOnTouchOutside(true)// 外部是否可以取消
                .show();
    }

    /**
     * Stores into type_notice, not into the search type used by tv_titleSearch.
     */
    public void setType(String type) {
        this.type_notice = type;
    }

    /**
     * Builds the custom view for one sort tab. The first tab starts orange to match TabLayout's
     * automatic selection of the first added tab, and the last tab hides its divider, e.g.
     * position 3 of four.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tab, null);
        TextView tv = view.findViewById(R.id.tv_title);
        View view_line = view.findViewById(R.id.view);
        tv.setText(mlist.get(position).getName());
        if (position == mlist.size() - 1) {
            view_line.setVisibility(View.GONE);
        }
        if (position == 0) {
            tv.setTextColor(getResources().getColor(R.color.orange));
        }
        return view;
    }

    /**
     * Needs a tab whose custom view came from getTabView, since it looks up tv_title inside it;
     * selected tabs turn orange, others grey.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSel) {
        TextView tv = tab.getCustomView().findViewById(R.id.tv_title);
        if (isSel) {
            tv.setSelected(true);
            tv.setTextColor(getResources().getColor(R.color.orange));

        } else {
            tv.setSelected(false);
            tv.setTextColor(getResources().getColor(R.color.color_898989));

        }
    }


    /**
     * Any previous timer is cancelled first so only one hint cycle runs. Ticks fire every 2 s
     * after a 2 s delay and are posted to handler. With four chips the index goes 0, 1, 2, 3, then
     * 4 (no hint set on that tick), then resets to -1 and steps to 0; the size is read each tick,
     * so a replaced chip list is followed.
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int size = demandData.size();
                        if (showHintPos >= size) {
                            showHintPos = -1;
                        }
                        showHintPos += 1;
                        if (showHintPos >= 0 && showHintPos < size && hintLayout != null) {
                            String hint = demandData.get(showHintPos);
                            hintLayout.setHint(hint, true);
                        }
                    }
                });
            }
        }, 2000, 2000);
    }

    /**
     * Sets up tabs, starts the first feed load and the header requests. Tabs are added before the
     * selection listeners, so TabLayout's automatic selection of the first tab does not fire them;
     * typeid is set to the first tab's id and refresh is called directly instead.
     */
    private void initData() {
        startTimer();
        mainActivity = (MainActivity) getActivity();

        rbGanhuo.setVisibility(View.VISIBLE);
        rbGhTop.setVisibility(View.VISIBLE);
        mlist.clear();
        // mlist is replaced with a fresh list after clearing, so only the four tabs below exist.
        mlist = new ArrayList<>();
        mlist.add(new Bean(1,"推选"));
        mlist.add(new Bean(2,"热门"));
        mlist.add(new Bean(3,"最新"));
        mlist.add(new Bean(4,"关注"));

        if (mlist != null && mlist.size() > 0) {
            for (int i = 0; i < mlist.size(); i++) {
                smallLabelTwo.addTab(smallLabelTwo.newTab().setText(mlist.get(i).getName()).setTag(mlist.get(i).getId()));
                smallLabelTop.addTab(smallLabelTop.newTab().setText(mlist.get(i).getName()).setTag(mlist.get(i).getId()));

                smallLabelTwo.getTabAt(i).setCustomView(getTabView(i));
                smallLabelTop.getTabAt(i).setCustomView(getTabView(i));

            }
        }
        // Matches the id of the first Bean, the tab TabLayout selects automatically.
        typeid = "1";
        refresh();
        smallLabelTwo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reloads page 1 for the chosen sort, then selects the same position in the pinned
                // bar. That fires smallLabelTop's listener, which selects this already-selected
                // tab, and TabLayout reports that as a reselection (ignored), so the cycle ends.
                typeid = tab.getTag().toString();
                refresh();
                smallLabelTop.getTabAt(smallLabelTwo.getSelectedTabPosition()).select();
                // 选中状态
                for (int i = 0; i < mlist.size(); i++) {
                    if (TextUtils.equals(tab.getTag().toString(), "" + mlist.get(i).getId())) {
                        updateTabView(smallLabelTwo.getTabAt(i), true);
                        updateTabView(smallLabelTop.getTabAt(i), true);
                    } else {
                        updateTabView(smallLabelTwo.getTabAt(i), false);
                        updateTabView(smallLabelTop.getTabAt(i), false);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        smallLabelTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 滑动到smallLabelTop 同步位置高亮
                smallLabelTwo.getTabAt(smallLabelTop.getSelectedTabPosition()).select();
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Shows a placeholder marquee entry until setMarqueeData supplies real items.
        startFlipping(getContext(), null);

        getPresenter().onGetHomeInfo();
        // Asks for the demand form parameters; setDemandParams reads the stored result when
        // event_add_demand_params_result arrives.
        PublicHttpRequest.getInstance().demandParams(null);
    }

    /*选择首页顶部类型*/
    public void choseModeltype(View view) {
        final TransformersTip tip = new TransformersTip(view, R.layout.popwindow_home_type) {
            @Override
            protected void initView(View contentView) {
                contentView.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model_type = "0";
                        refresh();
                        dismissTip();
                        tvModelType.setText("全部");
                        tvModelTypeTop.setText("全部");
                    }
                });
                contentView.findViewById(R.id.tv_case).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model_type = "1";
                        refresh();
                        dismissTip();
                        tvModelType.setText("案例");
                        tvModelTypeTop.setText("案例");
                    }
                });
                contentView.findViewById(R.id.tv_rinfo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model_type = "4";
                        refresh();
                        dismissTip();
                        tvModelType.setText("资讯");
                        tvModelTypeTop.setText("资讯");
                    }
                });
                contentView.findViewById(R.id.tv_qa).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model_type = "5";
                        refresh();
                        dismissTip();
                        tvModelType.setText("问答");
                        tvModelTypeTop.setText("问答");
                    }
                });
                contentView.findViewById(R.id.tv_resume).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model_type = "7";
                        refresh();
                        dismissTip();
                        tvModelType.setText("公司");
                        tvModelTypeTop.setText("公司");
                    }
                });
            }
        };

        tip.setTipGravity(144)// 设置提示框位置及对齐方式
                .setArrowGravity(129)// 设置尖角位置及对齐方式
                .setTipOffsetXDp(0)// 设置提示框X坐标的偏移
                .setTipOffsetYDp(0)// 设置提示框Y坐标的偏移
                .setBackgroundDimEnabled(false)// 设置是否允许背景变暗
                .setDismissOnTouchOutside(true)// 外部是否可以取消
                .show();
    }

    /**
     * 跑马灯初始内容
     */

    public void startFlipping(Context context, ViewFlipper flipper) {
        if (CustomMarqueeView.class.isInstance(marqueeView)) {
            ((CustomMarqueeView) marqueeView).setTextGravityCenter(true);//居中
        }
        List<String> infos = new ArrayList<>();
        infos.add("暂无");
        marqueeView.startWithList(infos);
    }


    @Override
    protected NewHomePresenter createPresenter() {
        return new NewHomePresenter();
    }

    /**
     * Pull-to-refresh reloads the header data and demand parameters as well as page 1 of the feed.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // 刷新首页信息
        getPresenter().onGetHomeInfo();
        PublicHttpRequest.getInstance().demandParams(null);
        refresh();

    }

    private void refresh() {
        page = 1;
        // Must be set before the request so the callback replaces the list and refreshes the empty
        // and load-more state instead of appending.
        isRefresh = true;
        getPresenter().onGetHomeData(page + "");
    }

    private void loadMore() {
        // The page is advanced before the request, and onLoadMore calls this only while isload is
        // true.
        page++;
        isRefresh = false;
        getPresenter().onGetHomeData(page + "");
    }

    @Override
    public String gettype() {
        return typeid;
    }

    @Override
    public String getmodetype() {
        return model_type;
    }

    @Override
    public void onSendSuccessBanner(List<HomeGetAdInfoData> HomeGetAdData) {
        initBanner(HomeGetAdData);
        // Ends a running pull-to-refresh even if the feed request is still pending.
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onRequestSuccess(List<GetHomeInfoData> data) {
        // Both finish calls follow because a single success callback serves refresh and load-more
        // alike.
        setData(data);
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
    }

    /**
     * 放置数据
     */
    private void setData(List data) {
        // Counted before invalid rows are removed, so a page whose rows were all dropped still
        // counts as non-empty for enabling load-more and appending.
        int pagesize = data == null ? 0 : data.size();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                GetHomeInfoData d = (GetHomeInfoData) data.get(i);
                d.setNewType(String.valueOf(d.getType()));
                d.setRealstuff(d.getType() == 2);
                if (d.getType() == 1) {
                    d.setLike_num(TextUtils.isEmpty(d.getLiked_num()) ? "0" : d.getLiked_num());
                }
                if (d.getType() == 4 || d.getType() == 2) {
                    if (d.isVideo()) {
                        d.setType(MultiEntity.RINFO_VIDEO_ITEM);
                    } else if (d.imageCount() >= 3) {
                        d.setType(MultiEntity.RINFO_THREE_IMAGE_ITEM);
                    } else if (d.imageCount() > 0) {
                        d.setType(MultiEntity.RINFO_LARGE_IMAGE_ITEM);
                    } else if (d.hasCover()) {
                        d.setType(4);
                    } else {
                        d.setType(MultiEntity.RINFO_NOT_IMAGE_ITEM);
                    }
                }
                if (!ViewTypeMapping.validViewType(d.getItemType(), ViewTypeMapping.homeViewTypes)) {
                    CrashReport.postException(1, "unexpect_data_type_at_NewHomeFragment",
                            "id_type_title", d.getId() + " : " + d.getItemType() + "__" + d.getTitle(), null);
                    CrashReport.postCatchedException(new MyIllegalStateException("综合首页出现了超出预期的数据类型------"
                            + d.getId() + " : " + d.getItemType() + "__" + d.getTitle()));
                    // Removes from the caller's list; stepping i back re-examines the element that
                    // shifted into this slot.
                    data.remove(i);
                    i--;
                }
            }
        }
        if (isRefresh) {
            madapter.setNewData(data);

            // The header view is moved only once: a view can have a single parent, so it is
            // detached from mLayoutTopList before being added to the adapter, and later refreshes
            // skip this because the header layout exists.
            if (madapter.getHeaderLayout() == null) {
                mLayoutTopList.removeView(mLayoutTopHead);
                madapter.addHeaderView(mLayoutTopHead);
            }

            // An empty first page turns off pull-up loading; any rows turn it back on.
            if (pagesize == 0) {
                smartrefreshlayout.setEnableLoadMore(false);
            } else {
                smartrefreshlayout.setEnableLoadMore(true);
            }

        } else {
            if (pagesize > 0) {
                madapter.addData(data);
            }
        }

        // Re-arms onLoadMore for the next page regardless of whether this page had rows.
        madapter.loadMoreComplete();
        isload = true;
    }

    /**
     * Marks the end of the list in the adapter and the refresh layout and blocks onLoadMore until
     * a refresh re-enables it.
     */
    void setNotMore() {
        madapter.loadMoreEnd(false);
        isload = false;
        smartrefreshlayout.setEnableLoadMore(false);
    }

    /**
     * On a failed refresh the list is cleared through setData(null), which also turns off
     * load-more, and the empty view is swapped for the adapter_null layout. On a failed page load
     * with rows already shown, loading is stopped and the message toasted; an empty message or
     * "暂无数据" ends loading, any other message marks the load as failed.
     */
    @Override
    public void onRequestFailure(String msg) {
        View view = getLayoutInflater().inflate(R.layout.adapter_null, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (isRefresh) {
            setData(null);
            smartrefreshlayout.finishRefresh();
            madapter.setEmptyView(view);
        } else {
            smartrefreshlayout.finishLoadMore();
            if (madapter.getItemCount() > 0) {
                setNotMore();
                ToastUtil.myToast(msg);
            }
            if (msg.equals("暂无数据") | msg.equals("")) {
                madapter.loadMoreEnd();
            } else {
                madapter.loadMoreFail();
            }
        }
    }


    /**
     * Variant of the pinned-bar logic for an ObservableScrollView: topHeight is the status-bar
     * inset plus the content view's top. Example: inset 60 and content top 0 give 60, so llTop at
     * screen y 200 hides the bar and at y 40 shows it. When y equals the child's height minus the
     * view's height, e.g. 3000 − 1800 = 1200, the bottom is reached and load-more starts.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        Rect outRect1 = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
        topHeight = outRect1.top + getActivity().getWindow().findViewById(android.R.id.content).getTop();

        int[] location = new int[2];
        llTop.getLocationOnScreen(location);
        int llTopY = location[1];
        if (y == 0) {
            if (mainActivity != null) {
                mainActivity.setSelectDrawable(R.mipmap.tabbar_home_sel, true, "首页");
            }
        } else {
            if (mainActivity != null) {
                mainActivity.setSelectDrawable(R.mipmap.tabbar_home_zd, false, "顶部");
            }
        }
        if (llTopY > topHeight) {
            if (llScreenTop.getVisibility() == View.VISIBLE) {
                llScreenTop.setVisibility(View.GONE);
            }
        }
        if (llTopY <= topHeight) {
            if (llScreenTop.getVisibility() == View.GONE || llScreenTop.getVisibility() == View.INVISIBLE) {
                llScreenTop.setVisibility(View.VISIBLE);
            }
        }
        if (y == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
            smartrefreshlayout.autoLoadMore();
        }
    }

    /**
     * 置顶
     */
    public void setZD() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Screen y below which llTop counts as scrolled under the top, recomputed on each
     * onScrollChanged.
     */
    private int topHeight;

    /**
     * Sizes the banner from the screen width through MyUtils.targetSize, keeping the layout height
     * when the result is not positive, then loads one image per ad from its ad_code; start must be
     * the last setup call.
     */
    private void initBanner(final List<HomeGetAdInfoData> HomeGetAdData) {
        int width = ScreenUtil.getScreenWidth(getContext());
        int height = MyUtils.targetSize(width, 0, 750, 450);
        if (height > 0) {
            banner.getLayoutParams().height = height;
            banner.requestLayout();
        }

        //设置banner样式
        banner.setBannerStyle(4);
        //设置图片加载器
        List<String> images = new ArrayList<>();
        for (int i = 0; i < HomeGetAdData.size(); i++) {
            images.add(HomeGetAdData.get(i).getAd_code());
        }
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
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                if (MyUtils.isFastClick()) {
                    return;
                }
                // position − 1 indexes HomeGetAdData, so click positions are treated as starting
                // at 1. Position 2 always opens ProcessActivity; any other uses the last path
                // segment of the ad link as the id, e.g. a link ending "a/b/15" passes "15".
                if (position == 2) {
                    startActivity(new Intent(getContext(), ProcessActivity.class));
                } else {
                    String[] str_url = HomeGetAdData.get(position - 1).getAd_link().split("/");
                    Intent intent = new Intent(getContext(), BannerInfoActivity.class);
                    intent.putExtra("id", str_url[str_url.length - 1]);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Banner image loader: each slot is centre-cropped, and the paths are the ad_code strings
     * collected in initBanner.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = super.createImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).apply(RequestOptions.centerCropTransform()).into(imageView);
        }
    }

    /**
     * Each entry is parsed as HTML, so markup in the text shows styled; null leaves the current
     * marquee running.
     */
    @Override
    public void setMarqueeData(List<String> data) {
        if (data != null) {
            List<Spanned> infos = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                infos.add(Html.fromHtml(data.get(i)));
            }
            marqueeView.startWithList(infos);
        }
    }

    /**
     * Without isload, a pull-up after setNotMore would still request another page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isload) {
            loadMore();
        }
    }


    /**
     * Delivered on the main thread. Events are dropped once the host activity is destroyed, since
     * every handler touches views. Results for add-demand, like and collection are handled only
     * when their int type is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType event) {
        LogUtil.error(MyApplication.TAG, "==eventbus==NewHomefragment===>");
        String content = event.getContent();
        int type = event.getIntType();
        int pos = event.getContentInt();
        if (ViewTools.isDestroy(getActivity())) {
            LogUtil.error(MyApplication.TAG, "==eventbus==NewHomefragment===>活动页面也销毁");
            return;
        }
        String id = event.getId();
        switch (id) {
            case "event_send_sms":
                verSmsCode(true, content);
                break;
            case "event_ver_sms_code":
                verSmsCode(false, content);
                break;
            case "event_add_demand_params_result":
                setDemandParams(content);
                break;
            case "event_add_demand_result":
                if (type == 0) {
                    setDemandSubmit(content);
                }
                break;
            case "event_fabulous_opt":
                if (type == 0) {
                    setFabulous(content, pos);
                }
                break;
            case "event_collection_opt":
                if (type == 0) {
                    setCollection(content, pos);
                }
                break;
        }
    }

    /**
     * 点赞回调
     */
    private void setFabulous(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "======setFabulous==content==>" + content + "==pos==>" + pos);
        if (pos < 0) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        if (madapter.getData() == null) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        if (pos >= madapter.getData().size()) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        GetHomeInfoData homeInfo = madapter.getData().get(pos);
        if (homeInfo == null) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在2");
            return;
        }
        String likeNum = TextUtils.isEmpty(homeInfo.getLike_num()) ? "0" : homeInfo.getLike_num();

        if (content.equals("0")) {
            ToastUtil.myToast("取消成功");
            homeInfo.setIs_focus(0);
            homeInfo.setLike_num(ViewTools.addAndReduceOne(likeNum, false));
            madapter.notifyItemChanged(pos + madapter.getHeaderLayoutCount());
        } else if (content.equals("1")) {
            ToastUtil.myToast("点赞成功");
            homeInfo.setIs_focus(1);
            homeInfo.setLike_num(ViewTools.addAndReduceOne(likeNum, true));
            madapter.notifyItemChanged(pos + madapter.getHeaderLayoutCount());
        } else {
            ToastUtil.myToast(content);
        }

    }

    /**
     * 收藏回调
     */
    private void setCollection(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus====setCollection===>" + content);
        ReqResult result = JSONObject.parseObject(content, new TypeReference<ReqResult>() {
        });
        if (result.getRet() == 200) {
            ReqData data = result.getData();
            if (data.getCode() == 0) {
                GetHomeInfoData homeInfo = madapter.getData().get(pos);
                String collectNum = TextUtils.isEmpty(homeInfo.getCollect_num()) ? "0" : homeInfo.getCollect_num();
                String msg = data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    if (otherPopu != null) {
                        otherPopu.dismiss();
                    }
                    if (msg.contains("成功")) {
                        if (msg.contains("取消")) {
                            homeInfo.setIs_collect(0);
                            homeInfo.setCollect_num(ViewTools.addAndReduceOne(collectNum, false));
                            ToastUtil.myToast("取消成功");
                        } else {
                            homeInfo.setIs_collect(1);
                            homeInfo.setCollect_num(ViewTools.addAndReduceOne(collectNum, true));
                            ToastUtil.myToast("收藏成功");
                        }
                        madapter.notifyItemChanged(pos + madapter.getHeaderLayoutCount());
                    }

                }
            } else {
                ToastUtil.myToast("操作失败");
            }
        }
    }

    /**
     * 发送验证码状态
     */
    private void verSmsCode(boolean isSend, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ReqResult result = JSONObject.parseObject(content, new TypeReference<ReqResult<DemandParams>>() {
        });
        if (result.getRet() == 200) {
            ReqData data = result.getData();
            if (data.getCode() == 0) {
                if (isSend) {
                    ToastUtil.myToast(TextUtils.isEmpty(data.getMsg()) ? "发送成功" : data.getMsg());
                } else {
                    ViewTools.setViewValue(homeDemandPhone, SharedPreferencesUtils.DEMAND_PHONE);
                }
            } else {
                if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastUtil.myToast(data.getMsg());
                }
            }
        }
    }

    /**
     * Ignores content and reads the parsed parameters from DataStorage. A non-empty task list
     * replaces the chips in place, keeping the same list object the hint timer and submit intent
     * use; an empty or missing list keeps the current chips.
     */
    private void setDemandParams(String content) {
        DemandParams bean = DataStorage.getInstance().getInfo();
        if (bean != null) {
            List<String> task = bean.getTask();
            if (task != null && task.size() > 0) {
                demandData.clear();
                demandData.addAll(task);
                if (demandAdapter != null) {
                    demandAdapter.setNewData(demandData);
                    demandAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * 发布需求回调
     */
    private void setDemandSubmit(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        LogUtil.error(MyApplication.TAG, "==eventbus===提交需求回调==>" + content);
        ReqResult result = JSONObject.parseObject(content, new TypeReference<ReqResult<DemandInfo>>() {
        });
        if (result.getRet() == 200) {
            ReqData data = result.getData();
            if (data.getCode() == 0) {
                ToastUtil.myToast(data.getMsg());
                DemandInfo bean = (DemandInfo) data.getInfo();
                clearData();
                Intent intent = new Intent(getActivity(), AddDemandActivity.class);
                intent.putExtra("data", bean);
                intent.putStringArrayListExtra("data2", (ArrayList<String>) demandData);
                intent.putExtra("key_is_from", "newHomeFragment");
                startActivity(intent);
            } else {
                if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastUtil.myToast(data.getMsg());
                }
            }
        }
    }

    /**
     * Starts at -1 so the first timer tick steps to index 0.
     */
    private int showHintPos = -1;
    private Timer timer;

    /**
     * A selection of -1 leaves no chip highlighted.
     */
    private void clearData() {
        ViewTools.setViewValue(homeDemandName, "");
        if (demandAdapter != null) {
            demandAdapter.setSelPos(-1);
            demandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup pairs with setup: unregister from EventBus, stop the hint timer and drop any
        // hint updates already posted to handler, so none run against a destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    private void initEdit() {

    }

    public void setIv_push(String num) {
    }

}
