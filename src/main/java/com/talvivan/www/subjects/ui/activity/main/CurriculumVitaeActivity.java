/*
 * Shows one person's resume and lets the viewer switch to that person's cases, Q&A, info and
 * school lists. initData adds six matching tabs to two TabLayouts, reads the resume id from the
 * "position" extra and asks the presenter for the resume. The presenter answers through the
 * CurriculumVitaerView callbacks, which fill either the resume panel llResume or the shared
 * recyclerView (with a new adapter each time), or show the empty view llNothing. The tabs and the
 * rl_* rows both choose what to load, and the type field records the last choice so a
 * pull-to-refresh can replay it. uId and uid are only set once a resume has loaded, so the case,
 * Q&A, info and school requests made before that pass null.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetCurriculumInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.CurriculumVitaePresenter;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolInfoActivity;
import com.talvivan.www.subjects.ui.adapter.main.HomeCaseAdapter;
import com.talvivan.www.subjects.ui.adapter.main.ResumeAdapter;
import com.talvivan.www.subjects.ui.adapter.qa.MQAHomeAdapter;
import com.talvivan.www.subjects.ui.adapter.rinfo.RInfoHomeAdapter;
import com.talvivan.www.subjects.ui.adapter.school.SchoolHomeAdapter;
import com.talvivan.www.subjects.ui.view.main.CurriculumVitaerView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.talvivan.www.subjects.widget.dialog.AlertDialogLayer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import per.goweii.anylayer.Layer;

/**
 * Acts as its own view for the presenter from createPresenter, as the scroll listener of
 * nestedscrollview (onScrollChanged) and as the refresh listener of smartrefreshlayout
 * (onRefresh).
 */
public class CurriculumVitaeActivity extends ABaseActivity<CurriculumVitaerView, CurriculumVitaePresenter> implements CurriculumVitaerView, ObservableScrollView.ScrollViewListener, OnRefreshListener {

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_resume)
    RelativeLayout rlResume;
    @BindView(R.id.view_resume)
    View viewResume;
    @BindView(R.id.tv_resume)
    TextView tvResume;
    @BindView(R.id.rl_case)
    RelativeLayout rlCase;
    @BindView(R.id.view_case)
    View viewCase;
    @BindView(R.id.tv_case)
    TextView tvCase;
    @BindView(R.id.rl_dried_food)
    RelativeLayout rlDriedFood;
    @BindView(R.id.view_dried_food)
    View viewDriedFood;
    @BindView(R.id.tv_dried_food)
    TextView tvDriedFood;
    @BindView(R.id.rl_courseware)
    RelativeLayout rlCourseware;
    @BindView(R.id.view_courseware)
    View viewCourseware;
    @BindView(R.id.tv_courseware)
    TextView tvCourseware;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_info)
    StartCustomTextView tvInfo;
    @BindView(R.id.tagflow_history)
    TagFlowLayout tagflowHistory;
    @BindView(R.id.ll_resume)
    LinearLayout llResume;
    /**
     * Each *_top view is a twin of the row view above it, and onViewClicked and defaultview always
     * change both of a pair together so the two bars look the same.
     */
    @BindView(R.id.rl_resume_top)
    RelativeLayout rlResumeTop;
    @BindView(R.id.view_resume_top)
    View viewResumeTop;
    @BindView(R.id.tv_resume_top)
    TextView tvResumeTop;
    @BindView(R.id.rl_case_top)
    RelativeLayout rlCaseTop;
    @BindView(R.id.view_case_top)
    View viewCaseTop;
    @BindView(R.id.tv_case_top)
    TextView tvCaseTop;
    @BindView(R.id.rl_dried_food_top)
    RelativeLayout rlDriedFoodTop;
    @BindView(R.id.view_dried_food_top)
    View viewDriedFoodTop;
    @BindView(R.id.tv_dried_food_top)
    TextView tvDriedFoodTop;
    @BindView(R.id.rl_courseware_top)
    RelativeLayout rlCoursewareTop;
    @BindView(R.id.view_courseware_top)
    View viewCoursewareTop;
    @BindView(R.id.tv_courseware_top)
    TextView tvCoursewareTop;
    /**
     * layoutSmartTab and layoutSmartTabTop hold the same six tabs in the same order, and the
     * listeners in initData keep their selected positions equal.
     */
    @BindView(R.id.layout_smartTab)
    TabLayout layoutSmartTab;
    @BindView(R.id.layout_smartTab_top)
    TabLayout layoutSmartTabTop;
    @BindView(R.id.tv_resume_name)
    TextView tvResumeName;
    @BindView(R.id.tv_resume_age)
    TextView tvResumeAge;
    @BindView(R.id.tv_resume_experience)
    TextView tvResumeExperience;
    @BindView(R.id.tv_resume_work)
    TextView tvResumeWork;
    @BindView(R.id.tv_resume_major)
    TextView tvResumeMajor;
    @BindView(R.id.tv_resume_education)
    TextView tvResumeEducation;
    @BindView(R.id.tv_resume_tips)
    TextView tvResumeTips;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_work_experience)
    RecyclerView rvWorkExperience;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_collect)
    ImageView tvCollect;
    @BindView(R.id.iv_resume)
    ImageView ivResume;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.iv_nothing_label)
    ImageView ivNothingLabel;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.riv_top_portrait)
    RoundedImageView rivTopPortrait;
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.ll_nothing)
    RelativeLayout llNothing;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_guarantee)
    ImageView ivGuarantee;
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    /**
     * Screen Y where the content area starts (status bar plus content top), written in
     * onWindowFocusChanged and compared with llBar's Y in onScrollChanged; it is 0 until the
     * window first gains focus.
     */
    private int topHeight;

    /**
     * Set only from is_focus in initView: 0 gives false and 1 gives true, and any other value
     * leaves the previous state.
     */
    private boolean isFollow;

    private static final int PAGE_SIZE = 10;

    /**
     * Resume id taken from the "position" extra, sent on every resume request from tab "0",
     * rl_resume and rl_resume_top.
     */
    private String resumeId;

    /**
     * Resume most recently passed to initView.
     */
    private GetCurriculumInfoData resumeInfoData;
    /**
     * The adapters are rebuilt on every success callback and attached to the one shared
     * recyclerView, so only the newest one is on screen; the fields let the item click listeners
     * read the attached data.
     */
    private ResumeAdapter resumeAdapter;
    private HomeCaseAdapter Allusionadapter;

    private SchoolHomeAdapter schooladapter;
    private MQAHomeAdapter mqaHomeAdapter;
    private RInfoHomeAdapter rInfoHomeAdapter;


    /**
     * Contact values, overwritten from the resume on each initView call.
     */
    private String wechatStr = "";
    private String qqStr = "";
    private String phoneStr = "";
    private String did;

    /**
     * Cleared at the start of initView and then given exactly one entry: the picture URL, or an
     * android.resource URI of the default icon when there is no picture.
     */
    private List<String> porUrlList = new ArrayList<>();
    /**
     * Each non-empty resume_content image URL seen by initView is appended here.
     */
    private List<String> resumeUrlList = new ArrayList<>();

    /**
     * Set from getUid at the start of initView; the case and Q&A requests read this field.
     */
    private String uId;
    /**
     * Set from the same getUid at the end of initView; the info and school requests read this
     * field.
     */
    private String uid;
    private int page;
    private boolean isRefresh;
    /**
     * Which rl_* row onRefresh replays: 1 resume, 2 case, 3 dried food, 4 courseware, or 0 for the
     * selected TabLayout tab. It starts on the resume.
     */
    private int type = 1;


    /**
     * The steps run in order: setContentView creates the views, bind fills the fields, and
     * initData then uses them and sends the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum_vitae);
        ButterKnife.bind(this);
        initData();
        // Scroll events drive onScrollChanged, which pins or hides the top bar.
        nestedscrollview.setScrollViewListener(this);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        // Pull-to-refresh calls onRefresh, which replays the last choice recorded in type.
        smartrefreshlayout.setOnRefreshListener(this);

    }


    /**
     * Builds the two tab bars, links them, then checks the id extra and either starts loading the
     * resume or blocks the screen with a dialog.
     */
    public void initData() {
        MyLayoutManager wenyilayoutManager = new MyLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(wenyilayoutManager);
        List<Bean> beanList = new ArrayList<>();
        beanList.add(new Bean(0, "TA的简历"));
        beanList.add(new Bean(1, "TA的案例"));
        beanList.add(new Bean(2, "TA的问答"));
        beanList.add(new Bean(3, "TA的资讯"));
        beanList.add(new Bean(4, "TA的干货"));
        beanList.add(new Bean(5, "TA的课件"));
        layoutSmartTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        layoutSmartTabTop.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < beanList.size(); i++) {
            // The tag is the Bean id turned into text, so Bean(3, ...) gets tag "3"; tabselect
            // switches on these strings. The listeners are added after the tabs, so TabLayout's
            // automatic selection of the first tab sends no request.
            layoutSmartTab.addTab(layoutSmartTab.newTab().setText(beanList.get(i).getName()).setTag(beanList.get(i).getId() + ""));
            layoutSmartTabTop.addTab(layoutSmartTabTop.newTab().setText(beanList.get(i).getName()).setTag(beanList.get(i).getId() + ""));
        }
        // Only this listener calls tabselect, so one change from either bar sends one request.
        layoutSmartTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the twin tab fires the top listener, which selects this tab again;
                // because it is already selected, TabLayout reports a reselect and the loop stops.
                layoutSmartTabTop.getTabAt(layoutSmartTab.getSelectedTabPosition()).select();
                tabselect();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        layoutSmartTabTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Forwards the top bar's choice to the main bar, whose listener then loads the
                // data.
                layoutSmartTab.getTabAt(layoutSmartTabTop.getSelectedTabPosition()).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        resumeId = getIntent().getStringExtra("position");
        // A missing or empty id sends no request; the non-cancelable dialog's button closes the
        // activity.
        if (TextUtils.isEmpty(resumeId)) {
            final AlertDialogLayer layer = new AlertDialogLayer(this).builder();
            layer.setCancelable(false);
            layer.setGone().setTitle("提示").setMsg("该简历已下架或删除，无法查看").setPositiveButton("确定", new AlertDialogLayer.OnHasClickListener() {
                @Override
                public boolean onClick(Layer layer, View v) {
                    finish();
                    return false;
                }
            }).show();
        } else {
            getPresenter().OnGetResume(resumeId);
        }
    }

    /**
     * Loads the content of the tab selected in layoutSmartTab. Setting type to 0 makes a later
     * refresh come back here instead of replaying an rl_* row. Tag "4" sends no request and shows
     * the empty view, so it ends the refresh itself; the other tags rely on the presenter
     * callbacks to end it.
     */
    public void tabselect() {
        type = 0;
        switch (layoutSmartTab.getTabAt(layoutSmartTab.getSelectedTabPosition()).getTag().toString()) {
            case "0":
                getPresenter().OnGetResume(resumeId);
                break;
            case "1":
                getPresenter().OnGetCase(uId);
                break;
            case "2":
                getPresenter().getHomeData(uId);
                break;
            case "3":
                getPresenter().getRinfoData(uid);
                break;
            case "4":
                llNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                llResume.setVisibility(View.GONE);
                smartrefreshlayout.finishRefresh();
                break;
            case "5":
                getPresenter().getSchoolData(uid);
                break;
        }
    }


    /**
     * Fills the resume panel from one response and makes it the only visible content. It is called
     * from onRequestSuccess on each resume load, so every field is written again each time.
     */
    public void initView(final GetCurriculumInfoData resumeInfoData) {
        porUrlList.clear();
        this.resumeInfoData = resumeInfoData;
        llResume.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        llNothing.setVisibility(View.GONE);
        uId = resumeInfoData.getUid();
        //昵称
        if (!TextUtils.isEmpty(resumeInfoData.getPrefixes())) {
            tvName.setText(resumeInfoData.getPrefixes());
            tvTopName.setText(resumeInfoData.getPrefixes());
        } else if (!TextUtils.isEmpty(resumeInfoData.getName())) {
            tvName.setText(resumeInfoData.getName());
            tvTopName.setText(resumeInfoData.getName());
        } else {
            tvName.setText("匿名");
            tvTopName.setText("匿名");
        }
        //头像
        if (TextUtils.isEmpty(resumeInfoData.getPicture())) {
            if (TextUtils.equals("1", resumeInfoData.getSex())) {
                rivPortrait.setImageResource(R.mipmap.icon_boy);
                rivTopPortrait.setImageResource(R.mipmap.icon_boy);
                ivSex.setImageResource(R.mipmap.icon_crourtier_man);
            } else if (TextUtils.equals("2", resumeInfoData.getSex())) {
                rivPortrait.setImageResource(R.mipmap.icon_girl);
                rivTopPortrait.setImageResource(R.mipmap.icon_girl);
                ivSex.setImageResource(R.mipmap.icon_crourtier_woman);
            } else {
                rivPortrait.setImageResource(R.mipmap.icon);
                rivTopPortrait.setImageResource(R.mipmap.icon);
                ivSex.setVisibility(View.GONE);
            }
            porUrlList.add("android.resource://" + getPackageName() + "/" + R.mipmap.icon);
        } else {
            // With a picture, Glide loads it into both portraits and shows R.mipmap.icon as the
            // fallback.
            GlideUtil.loadImage(resumeInfoData.getPicture(), R.mipmap.icon, rivPortrait);
            GlideUtil.loadImage(resumeInfoData.getPicture(), R.mipmap.icon, rivTopPortrait);
            porUrlList.add(resumeInfoData.getPicture());

        }
        //性别
        if (TextUtils.equals("1", resumeInfoData.getSex())) {
            ivSex.setImageResource(R.mipmap.icon_crourtier_man);
        } else if (TextUtils.equals("2", resumeInfoData.getSex())) {
            ivSex.setImageResource(R.mipmap.icon_crourtier_woman);
        } else {
            ivSex.setVisibility(View.GONE);
        }
        //手机
        if (!TextUtils.isEmpty(resumeInfoData.getPhone())) {
            tvPhone.setText(resumeInfoData.getPhone());
        }
        //标签
        if (resumeInfoData.getTags() != null) {
            if (resumeInfoData.getTags().size() > 0) {
                ivNothingLabel.setVisibility(View.GONE);
                tagflowHistory.setVisibility(View.VISIBLE);
                TagAdapter<String> mTagAdapter = new TagAdapter<String>(resumeInfoData.getTags()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_curriculum_label, tagflowHistory, false);
                        tv.setTextSize(12);
                        if (TextUtils.isEmpty(s)) {
                            tv.setText("无");
                        } else {
                            tv.setText(s);
                        }
                        return tv;
                    }

                };
                tagflowHistory.setAdapter(mTagAdapter);
            } else {
                ivNothingLabel.setVisibility(View.GONE);
                tagflowHistory.setVisibility(View.VISIBLE);
                setempty();
            }
        } else {
            ivNothingLabel.setVisibility(View.GONE);
            tagflowHistory.setVisibility(View.VISIBLE);
            setempty();
        }
        //岗位、类目、平台
        tvPost.setText("岗位:" + resumeInfoData.getTow_name());
        tvCategory.setText("类目:" + resumeInfoData.getBgat_name());
        tvPlatform.setText("平台:" + resumeInfoData.getBgap_name());
        tvAddress.setText("地址:" + resumeInfoData.getResidential_city());
        tvInfo.setText(resumeInfoData.getCharacter_introduction());
        tvInfo.setTextColor(getResources().getColor(R.color.color_595757));
        //年龄
        if (!TextUtils.isEmpty(resumeInfoData.getDate_of_birth())
                && resumeInfoData.getDate_of_birth().length() >= 0) {
            try {
                // A string shorter than four characters makes substring throw, and a non-numeric
                // start makes Integer.valueOf throw; the catch below swallows both and leaves
                // tvResumeAge unchanged.
                int date = Integer.valueOf(resumeInfoData.getDate_of_birth().substring(0, 4));
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int age = year - date;
                tvResumeAge.setText(age + "");
            } catch (Exception e) {

            }
        } else {
            tvResumeAge.setText("未设置");
        }
        //工作年限
        if (TextUtils.isEmpty(resumeInfoData.getWorking_years_name())) {
            tvResumeExperience.setText("未设置");
        } else {
            tvResumeExperience.setText(resumeInfoData.getWorking_years_name());
        }
        //工作性质
        if (TextUtils.isEmpty(resumeInfoData.getProp_name())) {
            tvResumeWork.setText("未设置");
        } else {
            tvResumeWork.setText(resumeInfoData.getProp_name());
        }
        //专业
        if (TextUtils.isEmpty(resumeInfoData.getMajor())) {
            tvResumeMajor.setText("未设置");
        } else {
            tvResumeMajor.setText(resumeInfoData.getMajor());
        }
        //学历
        if (TextUtils.isEmpty(resumeInfoData.getHighest_education())) {
            tvResumeEducation.setText("未设置");
        } else {
            tvResumeEducation.setText(resumeInfoData.getHighest_education());
        }
        // A resume image URL is loaded with img_load_error as the fallback and added to
        // resumeUrlList; without one, the built-in img_resume is shown.
        if (!TextUtils.isEmpty(resumeInfoData.getResume_content())) {
            GlideUtil.loadImage(resumeInfoData.getResume_content(), R.mipmap.img_load_error, ivResume);
            resumeUrlList.add(resumeInfoData.getResume_content());
        } else {
            ivResume.setImageResource(R.mipmap.img_resume);
        }
        // Any is_focus other than 0 or 1 leaves both tvFollow and isFollow as they were.
        if (resumeInfoData.getIs_focus() == 0) {
            //关注
            tvFollow.setText("关注");
            isFollow = false;
        } else if (resumeInfoData.getIs_focus() == 1) {
            //已关注
            tvFollow.setText("已关注");
            isFollow = true;
        }
        //工作经历
        MyLayoutManager wenyilayoutManager = new MyLayoutManager(this, OrientationHelper.VERTICAL, false);
        rvWorkExperience.setLayoutManager(wenyilayoutManager);
        resumeAdapter = new ResumeAdapter(this);
        rvWorkExperience.setAdapter(resumeAdapter);
        resumeAdapter.setNewData(resumeInfoData.getWork_experience());
        resumeAdapter.notifyDataSetChanged();

        wechatStr = resumeInfoData.getWechat();
        qqStr = resumeInfoData.getQq();
        phoneStr = resumeInfoData.getPhone();
        //名字
        if (TextUtils.isEmpty(resumeInfoData.getName())) {
            tvResumeName.setText("匿名");
        } else {
            tvResumeName.setText(resumeInfoData.getName());
        }
        //雇佣状态：先判断 hire_id>0 则已雇佣，其次 is_black、is_job_hunting，最后按 prop 显示立即雇佣或邀请面试
        if (Integer.valueOf(resumeInfoData.getHire_id()) > 0) {
            tvInvitation.setText("已雇佣");
            tvStatus.setText("在职-已有工作");
        } else {
            if (resumeInfoData.getIs_black() == 1) {
                tvInvitation.setText("已雇佣");
                tvInvitation.setEnabled(false);
            } else {
                if (TextUtils.equals(resumeInfoData.getIs_job_hunting(), "0")) {
                    tvInvitation.setText("不可雇佣");
                    tvInvitation.setEnabled(false);
                } else {
                    if (resumeInfoData.getIs_black() == 1) {
                        tvInvitation.setEnabled(false);
                    } else {
                        //prop 为 2 时显示立即雇佣，否则显示邀请面试
                        if (TextUtils.equals("2", resumeInfoData.getProp())) {
                            tvInvitation.setText("立即雇佣");
                            tvInvitation.setEnabled(true);
                        } else {
                            tvInvitation.setText("邀请面试");
                            tvInvitation.setEnabled(true);
                        }
                    }
                }
            }
        }
        uid = resumeInfoData.getUid();
    }


    /**
     * Shows a single placeholder label when the resume has no tags.
     */
    public void setempty() {
        List<String> mVals = new ArrayList<>();
        mVals.add("无");
        TagAdapter<String> mTagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_curriculum_label, tagflowHistory, false);
                tv.setTextSize(12);
                if (TextUtils.isEmpty(s)) {
                    tv.setText("无");
                } else {
                    tv.setText(s);
                }
                return tv;
            }

        };
        tagflowHistory.setAdapter(mTagAdapter);
    }


    /**
     * Supplies the presenter that this class reaches through getPresenter().
     */
    @Override
    protected CurriculumVitaePresenter createPresenter() {
        return new CurriculumVitaePresenter();
    }


    /**
     * Answers a case request: it ends the refresh, attaches a new HomeCaseAdapter and shows the
     * list or llNothing. A click opens CaseActivity, passing the item id under "position", the
     * same key this activity reads for its own id.
     */
    @Override
    public void onGetCaseSuccess(List<GetAllWorkListBean> list) {
        smartrefreshlayout.finishRefresh();
        recyclerView.setVisibility(View.VISIBLE);
        llResume.setVisibility(View.GONE);
        Allusionadapter = new HomeCaseAdapter(this);
        recyclerView.setAdapter(Allusionadapter);
        Allusionadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // When MyUtils.isFastClick() reports a repeated tap, the click is dropped and
                // nothing opens.
                if (MyUtils.isFastClick()) {
                    return;
                } else {
                    GetAllWorkListBean getAllWorkListBean = (GetAllWorkListBean) adapter.getData().get(position);
                    Intent intent = new Intent(CurriculumVitaeActivity.this, CaseActivity.class);
                    intent.putExtra("position", getAllWorkListBean.getId());
                    startActivity(intent);

                }
            }
        });
        // A null or empty list hides the list and shows llNothing; only a non-empty list fills the
        // adapter.
        if (list != null) {
            if (list.size() > 0) {
                Allusionadapter.setNewData(list);
                recyclerView.setVisibility(View.VISIBLE);
                llNothing.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                llNothing.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            llNothing.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each of the four list failure callbacks hides both content areas, shows llNothing and ends
     * the refresh; the message s is not displayed.
     */
    @Override
    public void onGetCaseFailure(String s) {
        smartrefreshlayout.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        llResume.setVisibility(View.GONE);
        llNothing.setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as onGetCaseSuccess, but a click opens MQAInfoActivity with the item id under "id"
     * and is guarded by isFastClick1.
     */
    @Override
    public void ongetSuccessQA(List<GetMQAHomeInfoData> list) {
        recyclerView.setVisibility(View.VISIBLE);
        llResume.setVisibility(View.GONE);
        smartrefreshlayout.finishRefresh();
        mqaHomeAdapter = new MQAHomeAdapter(this);
        recyclerView.setAdapter(mqaHomeAdapter);
        mqaHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                if (MyUtils.isFastClick1()) {
                    return;
                } else {
                    Intent intent = new Intent(CurriculumVitaeActivity.this, MQAInfoActivity.class);
                    intent.putExtra("id", mqaHomeAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        if (list != null) {
            if (list.size() > 0) {
                mqaHomeAdapter.setNewData(list);
                recyclerView.setVisibility(View.VISIBLE);
                llNothing.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                llNothing.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            llNothing.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void ongetFailureQA(String s) {
        smartrefreshlayout.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        llResume.setVisibility(View.GONE);
        llNothing.setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as the Q&A callback, opening RInfoDataActivity with the item id under "id".
     */
    @Override
    public void ongetSuccessRinfo(List<GetRInfoHomeInfoData> list) {
        recyclerView.setVisibility(View.VISIBLE);
        llResume.setVisibility(View.GONE);
        smartrefreshlayout.finishRefresh();
        rInfoHomeAdapter = new RInfoHomeAdapter(this);
        recyclerView.setAdapter(rInfoHomeAdapter);
        rInfoHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                if (MyUtils.isFastClick1()) {
                    return;
                } else {
                    Intent intent = new Intent(CurriculumVitaeActivity.this, RInfoDataActivity.class);
                    intent.putExtra("id", rInfoHomeAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        if (list != null) {
            if (list.size() > 0) {
                rInfoHomeAdapter.setNewData(list);
                recyclerView.setVisibility(View.VISIBLE);
                llNothing.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                llNothing.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            llNothing.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void ongetFailureRinfo(String s) {
        smartrefreshlayout.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        llResume.setVisibility(View.GONE);
        llNothing.setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as the other list callbacks, opening SchoolInfoActivity. It also sets a grey
     * background on recyclerView, which no other callback resets, so later lists keep it.
     */
    @Override
    public void ongetSuccessSchool(List<GetSchoolHomeInfoData> list) {
        smartrefreshlayout.finishRefresh();
        recyclerView.setVisibility(View.VISIBLE);
        llResume.setVisibility(View.GONE);
        recyclerView.setBackgroundResource(R.color.color_f0f0f0);
        schooladapter = new SchoolHomeAdapter(this);
        recyclerView.setAdapter(schooladapter);
        schooladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                if (MyUtils.isFastClick1()) {
                    return;
                } else {
                    Intent intent = new Intent(CurriculumVitaeActivity.this, SchoolInfoActivity.class);
                    intent.putExtra("id", schooladapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        if (list != null) {
            if (list.size() > 0) {
                schooladapter.setNewData(list);
                recyclerView.setVisibility(View.VISIBLE);
                llNothing.setVisibility(View.GONE);
                schooladapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                llNothing.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            llNothing.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void ongetFailureSchool(String s) {
        smartrefreshlayout.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        llResume.setVisibility(View.GONE);
        llNothing.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the resume panel before ending the refresh spinner.
     */
    @Override
    public void onRequestSuccess(GetCurriculumInfoData getCurriculumInfoData) {
        initView(getCurriculumInfoData);
        smartrefreshlayout.finishRefresh();
    }

    /**
     * Shows the message as a toast and ends the refresh, but changes no visibility, so whatever
     * content was on screen stays.
     */
    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
        smartrefreshlayout.finishRefresh();
    }

    /**
     * Each rl_x row and its rl_x_top twin run the same branch. Resume and case send a request,
     * while dried food and courseware only show llNothing. Every branch resets the highlights with
     * defaultview, highlights and disables both twins, and records type for onRefresh; none of
     * them changes the TabLayout selection.
     */
    @OnClick({R.id.rl_resume, R.id.rl_case, R.id.rl_dried_food, R.id.rl_courseware, R.id.rl_resume_top, R.id.rl_case_top
            , R.id.rl_dried_food_top, R.id.rl_courseware_top,R.id.rl_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_resume:
                LogUtil.error("点击了","1");
                getPresenter().OnGetResume(resumeId);
                // defaultview must come before the highlight lines, because it turns all eight
                // labels grey and would undo the highlight if run after it.
                defaultview();
                tvResume.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewResume.setVisibility(View.VISIBLE);
                tvResumeTop.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewResumeTop.setVisibility(View.VISIBLE);
                tvResume.setEnabled(false);
                tvResumeTop.setEnabled(false);
                type = 1;
                break;
            case R.id.rl_case:
                getPresenter().OnGetCase(uId);
                defaultview();
                tvCase.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewCase.setVisibility(View.VISIBLE);
                tvCaseTop.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewCaseTop.setVisibility(View.VISIBLE);
                tvCase.setEnabled(false);
                tvCaseTop.setEnabled(false);
                type = 2;
                break;
            case R.id.rl_dried_food:
                llNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                llResume.setVisibility(View.GONE);
                defaultview();
                tvDriedFood.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewDriedFood.setVisibility(View.VISIBLE);
                tvDriedFoodTop.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewDriedFoodTop.setVisibility(View.VISIBLE);
                tvDriedFood.setEnabled(false);
                tvDriedFoodTop.setEnabled(false);
                type = 3;
                break;
            case R.id.rl_courseware:
                llNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                llResume.setVisibility(View.GONE);
                defaultview();
                tvCourseware.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewCourseware.setVisibility(View.VISIBLE);
                tvCoursewareTop.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewCoursewareTop.setVisibility(View.VISIBLE);
                tvCourseware.setEnabled(false);
                tvCoursewareTop.setEnabled(false);
                type = 4;
                break;
            case R.id.rl_resume_top:
                getPresenter().OnGetResume(resumeId);
                defaultview();
                tvResume.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewResume.setVisibility(View.VISIBLE);
                tvResumeTop.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewResumeTop.setVisibility(View.VISIBLE);
                tvResume.setEnabled(false);
                tvResumeTop.setEnabled(false);
                type = 1;
                break;
            case R.id.rl_case_top:
                getPresenter().OnGetCase(uId);
                defaultview();
                tvCase.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewCase.setVisibility(View.VISIBLE);
                tvCaseTop.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewCaseTop.setVisibility(View.VISIBLE);
                tvCase.setEnabled(false);
                tvCaseTop.setEnabled(false);
                type = 2;
                break;
            case R.id.rl_dried_food_top:
                llNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                llResume.setVisibility(View.GONE);
                defaultview();
                tvDriedFood.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewDriedFood.setVisibility(View.VISIBLE);
                tvDriedFoodTop.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewDriedFoodTop.setVisibility(View.VISIBLE);
                tvDriedFood.setEnabled(false);
                tvDriedFoodTop.setEnabled(false);
                type = 3;
                break;
            case R.id.rl_courseware_top:
                llNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                llResume.setVisibility(View.GONE);
                defaultview();
                tvCourseware.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewCourseware.setVisibility(View.VISIBLE);
                tvCoursewareTop.setTextColor(getResources().getColor(R.color.color_F0831C));
                viewCoursewareTop.setVisibility(View.VISIBLE);
                tvCourseware.setEnabled(false);
                tvCoursewareTop.setEnabled(false);
                type = 4;
                break;
            case R.id.rl_return:
                finish();
                break;
        }
    }

    /**
     * Puts all eight row labels back to grey, hides all eight underline views and enables every
     * label, leaving no row selected.
     */
    public void defaultview() {
        tvResume.setTextColor(getResources().getColor(R.color.color_9FA0A0));
        tvCase.setTextColor(getResources().getColor(R.color.color_9FA0A0));
        tvDriedFood.setTextColor(getResources().getColor(R.color.color_9FA0A0));
        tvCourseware.setTextColor(getResources().getColor(R.color.color_9FA0A0));
        tvResumeTop.setTextColor(getResources().getColor(R.color.color_9FA0A0));
        tvCaseTop.setTextColor(getResources().getColor(R.color.color_9FA0A0));
        tvDriedFoodTop.setTextColor(getResources().getColor(R.color.color_9FA0A0));
        tvCoursewareTop.setTextColor(getResources().getColor(R.color.color_9FA0A0));
        viewResume.setVisibility(View.GONE);
        viewResumeTop.setVisibility(View.GONE);
        viewCase.setVisibility(View.GONE);
        viewCaseTop.setVisibility(View.GONE);
        viewCourseware.setVisibility(View.GONE);
        viewCoursewareTop.setVisibility(View.GONE);
        viewDriedFood.setVisibility(View.GONE);
        viewDriedFoodTop.setVisibility(View.GONE);
        tvResume.setEnabled(true);
        tvCase.setEnabled(true);
        tvDriedFood.setEnabled(true);
        tvCourseware.setEnabled(true);
        tvResumeTop.setEnabled(true);
        tvCaseTop.setEnabled(true);
        tvDriedFoodTop.setEnabled(true);
        tvCoursewareTop.setEnabled(true);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Type 0 replays the selected tab, and performClick replays the rl_* branch recorded in
        // type. For types 1 and 2 the refresh is ended by the presenter callbacks. Types 3 and 4
        // send no request from their branch, so they end it right here.
        // type is set by the rl_* clicks in onViewClicked, and set to 0 by tabselect().
        if (type == 0) {
            tabselect();
        } else if (type == 1) {
            // performClick goes through the ButterKnife click listener, so the branch redraws the
            // highlight and sets type to the same value again; the lower rows give the same result
            // as their _top twins.
            rlResume.performClick();
        } else if (type == 2) {
            rlCase.performClick();
        } else if (type == 3) {
            rlDriedFood.performClick();
            smartrefreshlayout.finishRefresh();
        } else if (type == 4) {
            rlCourseware.performClick();
            smartrefreshlayout.finishRefresh();
        }
    }

    /**
     * topHeight is measured again on every focus change, since window insets are only known once
     * the window is shown; for example, a visible frame top of 72 with a content top of 0 gives
     * 72.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect rectangle = new Rect();
        Window window = getWindow();
        //获取到布局声明那部分全局可视界面
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        //获取到顶部的Y轴坐标
        int statusBarHeight = rectangle.top;
        //获取到当前窗口视图在Y轴的坐标
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        topHeight = (contentViewTop + statusBarHeight);
    }

    /**
     * Shows the pinned bar with name and portrait once llBar scrolls up to topHeight or above, and
     * hides it when llBar moves back below. With topHeight 72, llBar at Y 80 stays hidden and at Y
     * 70 becomes shown. The visibility checks keep each change from being repeated on every scroll
     * event.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        llBar.getLocationOnScreen(location);
        int y1 = location[1];
        if (y1 <= topHeight && (llTopbar.getVisibility() == View.GONE || llTopbar.getVisibility() == View.INVISIBLE)) {
            llTopbar.setVisibility(View.VISIBLE);
            tvTopName.setVisibility(View.VISIBLE);
            rivTopPortrait.setVisibility(View.VISIBLE);
        }
        if (y1 > topHeight && llTopbar.getVisibility() == View.VISIBLE) {
            llTopbar.setVisibility(View.GONE);
            rivTopPortrait.setVisibility(View.GONE);
            tvTopName.setVisibility(View.GONE);
        }
    }
}
