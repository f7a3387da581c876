/*
 * Shows one course section in one of two content modes, with a reward panel and a sorted, paged
 * comment list below it, and lets the user like, collect, follow, share, comment and reward.
 * onCreate binds the views, and initData reads the section, job and mode from the launching
 * intent, then asks the presenter for the details and the first comment page. The presenter reads
 * job_id, sec_id and comment_type back through the view getters and answers through
 * onRequestSuccess, onCommentSuccess and the other callbacks. Details are kept in mdata, which the
 * share, reward and full-screen actions read, so those actions wait for a successful details load.
 * Like, collect and follow results and a return from a comment screen reload the details, while
 * page, isRefresh and PAGE_SIZE carry the comment paging state between a request and its callback.
 */
package com.talvivan.www.subjects.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.transformerstip.TransformersTip;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.course.GetCourseCommentInfoData;
import com.talvivan.www.subjects.apiresult.course.GetCourseDetailsInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.course.CourseInfoPresenter;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.RewardActivity;
import com.talvivan.www.subjects.ui.activity.oa.workstandard.FullWebActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAAnswerActivity;
import com.talvivan.www.subjects.ui.adapter.course.CourseCommentAdapter;
import com.talvivan.www.subjects.ui.adapter.main.CaseRewardListAdapter;
import com.talvivan.www.subjects.ui.adapter.main.CaseRewardRealTimeAdapter;
import com.talvivan.www.subjects.ui.view.course.ICourseInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.talvivan.www.subjects.widget.dialog.SharePlatformListDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.List;

/**
 * 课程首页
 */
public class CourseInfoActivity extends ABaseActivity<ICourseInfoView, CourseInfoPresenter> implements ICourseInfoView, OnRefreshListener, OnLoadmoreListener {

    /**
     * One MATCH_PARENT params object, shared by the full-screen holder and the view placed inside
     * it, so both fill the window decor.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams
            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_focuse)
    TextView tvFocuse;
    @BindView(R.id.iv_top_collect)
    ImageView ivTopCollect;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_bottom_comment_num)
    TextView tvBottomCommentNum;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.view_course)
    View viewCourse;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.tv_comment_tips)
    TextView tvCommentTips;
    @BindView(R.id.view_comment)
    View viewComment;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.jzvdstd)
    JzvdStd jzvdstd;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_full_screen)
    RelativeLayout ivFullScreen;
    @BindView(R.id.iv_web_nothing)
    ImageView ivWebNothing;
    @BindView(R.id.tv_title)
    StartCustomTextView tvTitle;
    @BindView(R.id.tv_info)
    StartCustomTextView tvInfo;
    @BindView(R.id.rl_real_time)
    RelativeLayout rlRealTime;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.rb_real_time)
    TextView rbRealTime;
    @BindView(R.id.rb_list)
    TextView rbList;
    @BindView(R.id.v_real_time)
    View vRealTime;
    @BindView(R.id.v_list)
    View vList;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.rv_reward)
    RecyclerView rvReward;
    @BindView(R.id.ll_data_emp)
    LinearLayout llDataEmp;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_comment_type)
    TextView tvCommentType;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * Last details answer. It is null until the first onRequestSuccess, so the reward tabs and the
     * full-screen button return early while it is null.
     */
    private GetCourseDetailsInfoData mdata;

    /**
     * sec_id and job_id come from the launching intent and are passed to the presenter, the share
     * record and the comment screens. uid is taken from each details answer and is the target of
     * the follow action.
     */
    private String sec_id, job_id, uid;
    /**
     * VIDEO=1,PPT=2
     */
    private String type;
    private boolean isload;

    /**
     * Selected reward tab read by GetReward: 1 shows getSsds_list, 2 shows getDs_list, and any
     * other value changes nothing.
     */
    private int rb = 1;
    /**
     * Which lower panel getchangetype shows: "1" shows rewards, and any other value shows
     * comments.
     */
    private String chose_type = "1";
    private String comment_type = "0";//评论类型：0:评论时间,1:点赞数,2:评论数
    /**
     * True while the pending comment request is a refresh from page 1. initComment and the failure
     * callback use it to replace rather than append, and to close the matching spinner.
     */
    private boolean isRefresh;
    /**
     * Next comment page to request. refresh resets it to 1 and initComment adds one after each
     * answer, so after a ten-item first page it is 2.
     */
    private int page = 1;
    /**
     * Item count of the last comment answer, 0 for a null answer. onLoadmore fetches another page
     * only when this equals 10.
     */
    private int PAGE_SIZE;
    private CourseCommentAdapter courseadapter;
    private CaseRewardListAdapter caseRewardListAdapter;
    private CaseRewardRealTimeAdapter caseRewardRealTimeAdapter;

    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    private SensorManager mSensorManager;

    /**
     * 切换类型的请求返回前不允许再次切换
     */
    private boolean switchTypeEnable = true;
    /**
     * Guards the full-screen button: while it is true, a tap only clears it instead of opening
     * FullWebActivity again.
     */
    private boolean isfull = false;

    /**
     * 没有视频讲解
     */
    private boolean not_video;
    /**
     * 没有操作演示
     */
    private boolean not_ppt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_info);
        // Views must be bound before initData, which writes to the title view and sets up the
        // comment list.
        ButterKnife.bind(this);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange,R.color.main_white);
        // This activity is both the refresh and the load-more listener, so pull-down reloads
        // details and comments and pull-up fetches the next comment page.
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        initData();

    }

    /**
     * Share payloads and dialog. umMin is rebuilt on each details answer, while shareDialog is
     * built once on first use and then kept.
     */
    private UMWeb umWeb;
    private UMMin umMin;
    private SharePlatformListDialog shareDialog;
    private ShareAction shareAction;


    /**
     * Builds the share dialog on the first call from the current mdata and umMin, then shows it
     * only if it is not already on screen. Callers check umMin first, and umMin is only set after
     * mdata is stored, so mdata is non-null here.
     */
    void alertSharePlatform() {
        if (shareDialog == null) {
            umWeb = new UMWeb(mdata.getPc_url());//连接地址
            umWeb.setTitle(mdata.getTitle());//标题
            umWeb.setDescription(mdata.getTitle());//描述
            umWeb.setThumb(new UMImage(this, R.drawable.img_share_mini_cover));  //本地缩略图
            shareDialog = SharePlatformListDialog.allPlatform(this);
            shareDialog.setUmMin(umMin);
            shareDialog.setUmWeb(umWeb);
            shareDialog.setLink(mdata.getPc_url());
            // A completed share from the dialog is reported to the presenter with the current
            // section, job and content mode.
            shareDialog.setOnShareCompleteListener(new SharePlatformListDialog.OnShareCompleteListener() {
                @Override
                public void onResult(SHARE_MEDIA platform) {
                    getPresenter().submitShareRecord(sec_id, job_id, type);
                }
            });
        }
        if (!shareDialog.isShow()) {
            shareDialog.show();
        }
    }

    /**
     * Rebuilds the mini-program share entity from a details answer. The toolbar share button is
     * hidden when the answer has no mini-app URL, and the page path gets a share_user_id parameter
     * carrying the signed-in user's id.
     */
    private void initShareMedia(GetCourseDetailsInfoData data) {


        findViewById(R.id.toolbar_share).setVisibility(TextUtils.isEmpty(data.getMini_app_url()) ? View.GONE : View.VISIBLE);

        //创建分享实体，参数为兼容低版本的网页链接
        umMin = new UMMin("http://link.example/course");
        //小程序标题
        umMin.setTitle(data.getTitle());
        //小程序描述
        umMin.setDescription(data.getTitle());
        //小程序消息封面图片
        umMin.setThumb(new UMImage(this, R.drawable.img_share_mini_cover));
        //小程序页面路径
        umMin.setPath(MyUtils.addShareUserId(data.getMini_app_url(),
                "share_user_id", LoginUtil.getinit().getUserInfo() == null ? "" : LoginUtil.getinit().getUserInfo().getUser_id()));
        //小程序原始id,在微信平台查询
        umMin.setUserName("MINI_PROGRAM_ORIGINAL_ID");

        // Share action limited to one platform. Choosing an entry on its board shares umMin to
        // that platform with shareListener, while its own callback methods do nothing.
        shareAction = new ShareAction(CourseInfoActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media != null) {
                            new ShareAction(CourseInfoActivity.this)
                                    .withMedia(umMin)
                                    .setPlatform(share_media)
                                    .setCallback(shareListener)
                                    .share();
                        }
                    }
                });
    }

    /**
     * Callback for shares started from the board above. It shows start and cancel toasts, logs
     * errors, and on success records the share with the presenter, just as the dialog does.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ToastUtil.myToast("正在打开...");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享微信回调
            getPresenter().submitShareRecord(sec_id, job_id, type);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.error("yp>>>>>", ">>>>>>>>>>>>>>>>" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.myToast("取消分享!");
        }
    };

    /**
     * 切换视频和PPT
     */
    void changeType(String type) {
        // Stays locked until onRequestSuccess, onRequestFailure or onLoginFailure, so a second tap
        // on the title cannot start a switch while one is in flight.
        switchTypeEnable = false;
        // Stored before the request because onRequestSuccess reads type to choose between the
        // banner and the player.
        this.type = type;
        // Details and comments both reload for the new mode, and refresh resets paging to page 1.
        getPresenter().onGetCourseHome(type);
        refresh();
        // Any playing video is stopped on a switch. An exception from the player is swallowed so
        // the switch still completes.
        try {
            Jzvd.releaseAllVideos();
        }catch (Exception e){}
    }

    /**
     * One handler for all bound clicks, switched on view id. Actions that change user data check
     * getUserInfo and send a signed-out user to LoginActivity instead.
     */
    @OnClick({R.id.rl_return, R.id.tv_focuse, R.id.iv_share, R.id.toolbar_share, R.id.ll_top_collect, R.id.iv_collect, R.id.rl_course, R.id.rl_comment,
            R.id.tv_comment_type, R.id.rl_real_time, R.id.rl_list, R.id.tv_comment, R.id.iv_like, R.id.iv_bottom_comment_num, R.id.iv_reward, R.id.iv_full_screen,
            R.id.ll_toolbar_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title toggles between modes "1" and "2" only when both modes exist: either
            // missing-content flag stops it with a toast, and the lock set by changeType blocks
            // repeat taps. Any mode other than "1" switches to "1".
            case R.id.ll_toolbar_title:
                if (not_video) {
                    ToastUtil.myToast("暂无可观看的视频讲解");
                    return;
                }
                if (not_ppt) {
                    ToastUtil.myToast("暂无可观看的操作演示");
                    return;
                }
                if (!switchTypeEnable) return;

                if (TextUtils.equals(type, "1"))
                    changeType("2");
                else
                    changeType("1");
                break;

            case R.id.iv_full_screen:
                // Needs at least one URL. The first one is opened in FullWebActivity, and a tap
                // while isfull is already true only clears the flag.
                if (mdata == null || mdata.getUrl() == null || mdata.getUrl().isEmpty()) return;
                if (isfull) {
                    isfull = false;
                } else {
                    isfull = true;
                    Intent intent = new Intent(this, FullWebActivity.class);
                    intent.putExtra("data", mdata.getUrl().get(0));
                    this.startActivity(intent);
                }
                break;
            case R.id.rl_return:
                finish();
                break;
            case R.id.ll_top_collect:
            case R.id.iv_collect:
                if (getUserInfo() != null) {
                    getPresenter().OnNewCollectResume(job_id);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_like:
                if (getUserInfo() != null) {
                    getPresenter().onGetCourseParise();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Uses request code 11111, the same code as a comment item tap, so onActivityResult
            // reloads details and comments when either screen returns with data.
            case R.id.tv_comment:
                //跳转到评论首页
                if (getUserInfo() != null) {
                    Intent intent = new Intent(this, QAAnswerActivity.class);
                    intent.putExtra("type", "course");
                    intent.putExtra("sec_id", sec_id);
                    intent.putExtra("job_id", job_id);
                    startActivityForResult(intent, 11111);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Panel tabs only change visibility through getchangetype; no request is sent.
            case R.id.rl_course:
                chose_type = "1";
                getchangetype();
                break;

            case R.id.iv_bottom_comment_num:
            case R.id.rl_comment:
                chose_type = "2";
                getchangetype();

                break;
            case R.id.tv_focuse:
                if (getUserInfo() != null) {
                    getPresenter().onGetFollow(uid);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_comment_type:
                showmore();
                break;
            // umMin is set only by a successful details load, so sharing before that shows a toast
            // instead of building a dialog from missing data.
            case R.id.toolbar_share:
            case R.id.iv_share:
                if (umMin == null) {
                    ToastUtil.myToast("数据未加载");
                    return;
                }
                alertSharePlatform();
                break;
            // Reward tabs need mdata because GetReward reads its lists directly.
            case R.id.rl_list:
                if (mdata == null) return;
                rb = 2;
                GetReward();
                break;
            case R.id.rl_real_time:
                if (mdata == null) return;
                rb = 1;
                GetReward();
                break;
            // Opens the reward screen for this job with type "6"; signed-out users go to login
            // instead.
            case R.id.iv_reward:
                if (getUserInfo() != null) {
                    Intent intent = new Intent(this, RewardActivity.class);
                    intent.putExtra("position", job_id);
                    intent.putExtra("type", "6");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The tip shows itself from its constructor, so creating it is enough.
     */
    private void showmore() {
        new CheckTip();
    }

    /**
     * Pop-up anchored on the sort label that lets the user pick the comment order. Each option
     * stores its code in comment_type, which the presenter reads through getcomment_type, then
     * updates the label, reloads comments from page 1 and closes the pop-up.
     */
    class CheckTip extends TransformersTip {

        public CheckTip() {
            super(tvCommentType, R.layout.popwindow_course_comment);
            // Gravity and offsets place the pop-up relative to the anchor, shifted six dp upward,
            // and are all set before show at the end of the constructor.
            setTipGravity(144);
            setArrowGravity(129);
            setTipOffsetXDp(0);
            setTipOffsetYDp(-6);
            setBackgroundDimEnabled(true);
            setDismissOnTouchOutside(true);
            show();
        }

        @Override
        protected void initView(View contentView) {
            // These views come from the inflated pop-up layout, not the activity, so tv_comment
            // here is a different view from the activity's comment button.
            View tv_time = contentView.findViewById(R.id.tv_time);
            View tv_praise = contentView.findViewById(R.id.tv_praise);
            View tv_comment = contentView.findViewById(R.id.tv_comment);
            tv_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    comment_type = "0";
                    tvCommentType.setText("评论时间");
                    refresh();
                    dismissTip();
                }
            });
            tv_praise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    comment_type = "1";
                    tvCommentType.setText("点赞数");
                    refresh();
                    dismissTip();
                }
            });
            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    comment_type = "2";
                    tvCommentType.setText("评论数");
                    refresh();
                    dismissTip();
                }
            });
        }
    }

    /**
     * Reads the section, job, mode and the two missing-content flags from the intent; both flags
     * default to false. The comment adapter must exist before refresh, which calls
     * setEnableLoadMore on it. Both requests are sent before getchangetype shows the starting
     * panel.
     */
    public void initData() {

        sec_id = getIntent().getStringExtra("sec_id");
        job_id = getIntent().getStringExtra("job_id");
        type = getIntent().getStringExtra("type");//进入哪个 ，操作演示或操作讲解
        not_video = getIntent().getBooleanExtra("not_video", false);
        not_ppt = getIntent().getBooleanExtra("not_ppt", false);

        // Any mode other than "1", including a missing one, gets the second title.
        if (TextUtils.equals(type, "1")) {
            tbTvBarTitle.setText("视频");
        } else {
            tbTvBarTitle.setText("PPT");
        }
        MyLayoutManager gridLayoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        courseadapter = new CourseCommentAdapter(this);
        courseadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped comment is passed as a Serializable extra, so comment items must
                // implement Serializable or the cast fails.
                Intent intent = new Intent(CourseInfoActivity.this, CourseCommentInfoActivity.class);
                intent.putExtra("data", (Serializable) courseadapter.getData().get(position));
                intent.putExtra("sec_id", sec_id);
                startActivityForResult(intent, 11111);
            }
        });
        recyclerView.setAdapter(courseadapter);
        getPresenter().onGetCourseHome(type);
        refresh();
        getchangetype();
    }

    /**
     * Fills the reward strip for the tab in rb: 1 uses getSsds_list with the real-time adapter,
     * and 2 uses getDs_list with the list adapter. A null or empty list hides the strip and shows
     * the empty view. A new layout manager and adapter are created on each call, so switching tabs
     * rebuilds the strip instead of swapping its data. mdata must be non-null.
     */
    public void GetReward() {
        if (rb == 1) {
            vRealTime.setVisibility(View.VISIBLE);
            vList.setVisibility(View.GONE);
            if (mdata.getSsds_list() != null) {
                if (mdata.getSsds_list().size() > 0) {
                    rvReward.setVisibility(View.VISIBLE);
                    llDataEmp.setVisibility(View.GONE);
                    MyLayoutManager layoutManager = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    rvReward.setLayoutManager(layoutManager);
                    caseRewardRealTimeAdapter = new CaseRewardRealTimeAdapter(this);
                    rvReward.setAdapter(caseRewardRealTimeAdapter);
                    caseRewardRealTimeAdapter.setNewData(mdata.getSsds_list());
                    caseRewardRealTimeAdapter.notifyDataSetChanged();

                } else {
                    rvReward.setVisibility(View.GONE);
                    llDataEmp.setVisibility(View.VISIBLE);
                }
            } else {
                rvReward.setVisibility(View.GONE);
                llDataEmp.setVisibility(View.VISIBLE);
            }
        } else if (rb == 2) {
            vRealTime.setVisibility(View.GONE);
            vList.setVisibility(View.VISIBLE);
            if (mdata.getDs_list() != null) {
                if (mdata.getDs_list().size() > 0) {
                    rvReward.setVisibility(View.VISIBLE);
                    llDataEmp.setVisibility(View.GONE);
                    MyLayoutManager layoutManager = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    rvReward.setLayoutManager(layoutManager);
                    caseRewardListAdapter = new CaseRewardListAdapter(this);
                    rvReward.setAdapter(caseRewardListAdapter);
                    caseRewardListAdapter.setNewData(mdata.getDs_list());
                    caseRewardListAdapter.notifyDataSetChanged();
                } else {
                    rvReward.setVisibility(View.GONE);
                    llDataEmp.setVisibility(View.VISIBLE);
                }
            } else {
                rvReward.setVisibility(View.GONE);
                llDataEmp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies chose_type to the lower panel. "1" shows rewards and stops pull-up loading; any
     * other value shows comments and allows pull-up again. Tab text colours and underline views
     * swap to mark the active tab.
     */
    public void getchangetype() {
        if (TextUtils.equals("1", chose_type)) {
            llComment.setVisibility(View.GONE);
            llReward.setVisibility(View.VISIBLE);
            smartrefreshlayout.setLoadmoreFinished(true);
            tvCommentTips.setTextColor(this.getResources().getColor(R.color.color_9b9b9b));
            viewComment.setVisibility(View.GONE);
            tvCourse.setTextColor(this.getResources().getColor(R.color.color_000000));
            viewCourse.setVisibility(View.VISIBLE);

        } else {
            llComment.setVisibility(View.VISIBLE);
            llReward.setVisibility(View.GONE);
            smartrefreshlayout.setLoadmoreFinished(false);
            tvCourse.setTextColor(this.getResources().getColor(R.color.color_9b9b9b));
            viewCourse.setVisibility(View.GONE);
            tvCommentTips.setTextColor(this.getResources().getColor(R.color.color_000000));
            viewComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected CourseInfoPresenter createPresenter() {
        return new CourseInfoPresenter();
    }

    /**
     * Requests the current page without resetting it. initComment then appends the answer and
     * moves page on.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().onGetCourseComment(page + "");
    }

    /**
     * Starts over at page 1 with adapter load-more turned off, and isRefresh tells the callbacks
     * to replace the list. Example: after pages 1 and 2 are loaded, page is 3, and a refresh sends
     * "1" again.
     */
    public void refresh() {
        page = 1;
        isRefresh = true;
        courseadapter.setEnableLoadMore(false);
        getPresenter().onGetCourseComment(page + "");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // A full page of exactly 10 means more may exist. Any other count ends the pull-up at once
        // without sending a request.
        if (PAGE_SIZE == 10) {
            loadMore();
        } else {
            smartrefreshlayout.finishLoadmore();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down reloads both the details and the first comment page.
        getPresenter().onGetCourseHome(type);
        refresh();
    }

    /**
     * Read by the presenter when it builds its requests.
     */
    @Override
    public String getjob_id() {
        return job_id;
    }

    @Override
    public String getsec_id() {
        return sec_id;
    }

    /**
     * Read at request time, so a new sort order only takes effect on the refresh that follows it.
     */
    @Override
    public String getcomment_type() {
        return comment_type;
    }

    /**
     * Shows the list and hides the empty image before handing the page to initComment.
     */
    @Override
    public void onCommentSuccess(List<GetCourseCommentInfoData> data) {
        recyclerView.setVisibility(View.VISIBLE);
        ivNothing.setVisibility(View.GONE);
        initComment(data);
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    /**
     * Merges one page into the list and decides whether more pages exist. page always advances,
     * and PAGE_SIZE records the count, 0 for null. A refresh replaces the adapter data; a later
     * page is appended only when non-empty. Fewer than 10 items ends loading and, on a later page,
     * shows the end marker. Example: a refresh with 10 items leaves page at 2 with pull-up on, and
     * a next answer of 3 items leaves page at 3, stops pull-up and shows tvEnd.
     */
    public void initComment(List data) {
        page += 1;
        PAGE_SIZE = data == null ? 0 : data.size();
        if (isRefresh) {
            courseadapter.setNewData(data);
            courseadapter.notifyDataSetChanged();
        } else {
            if (PAGE_SIZE > 0) {
                courseadapter.addData(data);
                courseadapter.notifyDataSetChanged();
            }
        }
        if (PAGE_SIZE < 10) {
            courseadapter.loadMoreEnd(isRefresh);
            smartrefreshlayout.setLoadmoreFinished(true);
            if (!isRefresh) {
                tvEnd.setVisibility(View.VISIBLE);
            } else {
                tvEnd.setVisibility(View.GONE);
            }
            isload = false;
        } else {
            courseadapter.loadMoreComplete();
            isload = true;
            smartrefreshlayout.setLoadmoreFinished(false);
            tvEnd.setVisibility(View.GONE);
        }
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onCommentFailure(String failure) {
        initComment(null);
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
            recyclerView.setVisibility(View.GONE);
            ivNothing.setVisibility(View.VISIBLE);
        } else {
            smartrefreshlayout.finishLoadmore();
            if (failure.equals("") || failure.equals("暂无回答")) {
                courseadapter.loadMoreEnd();
            } else {
                courseadapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onLikeResult(String result) {
        if (TextUtils.equals("点赞成功", result) || TextUtils.equals("取消点赞成功", result)) {
            getPresenter().onGetCourseHome(type);
        } else {
            ToastUtil.myToast("点赞失败，请重试");
        }
    }

    @Override
    public void onCollectResult(boolean collect, String str) {
        if (TextUtils.equals("收藏成功", str) || TextUtils.equals("取消收藏成功", str)) {
            getPresenter().onGetCourseHome(type);
        } else {
            ToastUtil.myToast("收藏失败，请重试");
        }
    }

    @Override
    public void getFollowResult(boolean result, String str) {
        if (result) {
            getPresenter().onGetCourseHome(type);
        } else {
            ToastUtil.myToast("关注失败请重试");
        }
    }

    @Override
    public void onRequestSuccess(GetCourseDetailsInfoData tData) {
        switchTypeEnable = true;
        smartrefreshlayout.finishRefresh();
        mdata = tData;
        // Runs on every answer, so umMin always matches the newest data.
        initShareMedia(tData);
        uid = tData.getUid();

        // Redraws the reward strip for the selected tab with the new lists.
        GetReward();

        if (tData.getIs_collect() == 0) {
            ivTopCollect.setImageResource(R.mipmap.icon_case_uncollect);
        } else {
            ivTopCollect.setImageResource(R.mipmap.icon_case_foscollect);
        }

        if (tData.getIs_focus() == 0) {
            tvFocuse.setText("关注");
            tvFocuse.setBackgroundResource(R.drawable.bg_frame_1000_ffffff);
            tvFocuse.setTextColor(Color.WHITE);
        } else {
            tvFocuse.setText("已关注");
            tvFocuse.setBackgroundResource(R.drawable.card_ffffff_1000);
            tvFocuse.setTextColor(getResources().getColor(R.color.color_ff9712));
        }
        MyUtils.setTextNumber(tvCollectNum, tData.getCollect_num());
        MyUtils.setTextNumber(tvLikeNum, tData.getLiked_num());
        MyUtils.setTextNumber(tvBottomCommentNum, tData.getComment_num());
        tvTitle.setText(tData.getTitle());
        tvTitle.setTextColor(getResources().getColor(R.color.color_222222));
        // An empty description hides the info view.
        if (!TextUtils.isEmpty(tData.getContent())) {
            tvInfo.setText(tData.getContent());
            tvInfo.setTextColor(getResources().getColor(R.color.color_9FA0A0));
        } else {
            tvInfo.setVisibility(View.GONE);
        }
        // Reapplies the panel state, which also resets whether pull-up loading is allowed for the
        // active panel.
        getchangetype();
        tvCommentTips.setText("评论 " + tData.getComment_num());
        // Mode "1" shows the URLs as an image banner and hides the player. Any other mode plays
        // the first URL in the video player. A null URL list shows the empty-web image instead.
        if (TextUtils.equals(type, "1")) {
            tbTvBarTitle.setText("视频");
            jzvdstd.setVisibility(View.GONE);
            ivFullScreen.setVisibility(View.GONE);
            if (tData.getUrl() != null) {
                if (tData.getUrl().size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setBannerStyle(4);
                    banner.setImageLoader(new MyLoader());
                    banner.setImages(tData.getUrl());
                    banner.setBannerAnimation(Transformer.DepthPage);
                    banner.isAutoPlay(true);
                    banner.setDelayTime(5000);
                    banner.setIndicatorGravity(BannerConfig.CENTER);
                    banner.start();
                    // Opens the image viewer with every URL, lowering the reported position by one
                    // before using it as the starting index. Fast repeated taps are ignored.
                    banner.setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            if (MyUtils.isFastClick()) return;
                            if (tData.getUrl().size() > 0) {
                                String[] imgs = new String[tData.getUrl().size()];
                                tData.getUrl().toArray(imgs);
                                Intent intent = new Intent(CourseInfoActivity.this, ImageActivity.class);
                                intent.putExtra("data", imgs);
                                intent.putExtra("position", position - 1);
                                startActivity(intent);
                            }
                        }
                    });
                }
            } else {
                banner.setVisibility(View.GONE);
                ivWebNothing.setVisibility(View.VISIBLE);
            }
        } else {
            tbTvBarTitle.setText("PPT");
            if (tData.getUrl() != null) {
                if (tData.getUrl().size() > 0) {
                    jzvdstd.setVisibility(View.VISIBLE);
                    // Only the first URL is played, with an empty title argument.
                    jzvdstd.setUp(tData.getUrl().get(0), "", 0);

                } else {
                    jzvdstd.setVisibility(View.GONE);
                    ivWebNothing.setVisibility(View.VISIBLE);
                }
            } else {
                jzvdstd.setVisibility(View.GONE);
                ivWebNothing.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Banner image loader: each item is a URL string, which Glide loads into the view.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    /**
     * Black full-window container. onTouchEvent returns true, so touches that reach it do not pass
     * to the views beneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Places a web content view over the whole window inside a FullscreenHolder on the decor view,
     * hides the status bar, stores the callback for later and flips the orientation.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        Window window = getWindow();
        View decorView = window.getDecorView();
        FrameLayout decor = (FrameLayout) decorView;
        fullscreenContainer = new FullscreenHolder(CourseInfoActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
        fullScreen();
    }

    /**
     * Flips the requested orientation: portrait becomes landscape, and anything else becomes
     * portrait. The same call is used to enter and to leave a custom view, so each call undoes the
     * previous one.
     */
    private void fullScreen() {

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //设置竖屏
            CourseInfoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Reverses showCustomView. It restores the status bar, removes the holder, clears the
     * references so the next show is accepted, notifies the page through the stored callback and
     * flips the orientation back. It does nothing when no custom view is active.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
        fullScreen();
    }

    /**
     * Set together by showCustomView and cleared by hideCustomView. A non-null customView means a
     * custom view is on screen, which onKeyUp checks first.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    protected void onStop() {
        // Reloads the web view each time the activity is stopped, for example when FullWebActivity
        // or another screen covers it.
        super.onStop();
        webView.reload();
    }

    @Override
    public void onRequestFailure(String failure) {
        switchTypeEnable = true;
    }

    @Override
    public void onLoginFailure(String failure) {
        switchTypeEnable = true;
        super.onLoginFailure(failure);
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * setFlags masks on FLAG_FULLSCREEN only: hiding sets that flag, showing clears it, and other
     * window flags are untouched.
     */
    @SuppressWarnings("deprecation")
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 点击webview内的page返回上一级page，而不是退出webview
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up, and true consumes it. The order is: leave the custom view,
        // then step back in web history, then hand over to onBackPressed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }
        if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            //当webview不是处于第一页面时，返回上一个页面
            webView.goBack();
        } else {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        isfull = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((data == null)) {
            return;
        }
        switch (requestCode) {
            case 11111:
                getPresenter().onGetCourseHome(type);
                refresh();
                break;
        }
    }
}
