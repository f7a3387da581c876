/*
 * Shows one course: a video player or PPT banner, the course text and author, like, collect and
 * comment counts, a rating bar, and three tabbed panels for episodes, exercises and paged
 * comments, plus a recommended list. onCreate reads the course id and title from the intent, sets
 * up views and adapters, and asks the presenter for the course data, the first comment page and
 * the recommendations. The presenter answers through the ISchoolInfoView callbacks such as
 * onRequestSuccess, onCommentSuccess and getOnHotResultSuccess, and reads request inputs back
 * through getid, getwareid, getcommenttype and getanswer. onRequestSuccess stores the course in
 * mdata, which the share, reward and rating code later read. Comment paging shares page and
 * isRefresh between refresh, loadMore and initComment, while the player follows the activity's
 * resume, pause and destroy.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.transformerstip.TransformersTip;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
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
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.school.GetSchoolCommentInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolScoreInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolTopicAnswerData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolTopicSubmitData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.school.SchoolInfoPresenter;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.RewardActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAAnswerActivity;
import com.talvivan.www.subjects.ui.adapter.hotAdapter.HotAdapter;
import com.talvivan.www.subjects.ui.adapter.main.CaseRewardListAdapter;
import com.talvivan.www.subjects.ui.adapter.main.CaseRewardRealTimeAdapter;
import com.talvivan.www.subjects.ui.adapter.school.SchoolChooseVideoAdapter;
import com.talvivan.www.subjects.ui.adapter.school.SchoolCommentAdapter;
import com.talvivan.www.subjects.ui.adapter.school.SchoolCurriculumAdapter;
import com.talvivan.www.subjects.ui.view.school.ISchoolInfoView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.JZMediaExo;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ScreenRotateUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AGVideo;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.talvivan.www.subjects.widget.VideoSpeedPopup;
import com.talvivan.www.subjects.widget.dialog.SharePlatformListDialog;
import com.xingliuhua.xlhratingbar.XLHRatingBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 干校课程详情页面
 */

public class SchoolInfoActivity extends ABaseActivity<ISchoolInfoView, SchoolInfoPresenter> implements ISchoolInfoView, AGVideo.JzVideoListener, ScreenRotateUtils.OrientationChangeListener, OnRefreshListener, OnLoadmoreListener, VideoSpeedPopup.SpeedChangeListener {


    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so every method
     * that touches them has to run after it.
     */
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.ll_toolbar_title)
    View mLayoutToolbarTitle;
    @BindView(R.id.toolbar_share)
    LinearLayout toolbarShare;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * Course video player; onCreate registers this activity as its listener, so backClick,
     * selectPartsClick and speedClick below are its callbacks.
     */
    @BindView(R.id.agvideo)
    AGVideo agvideo;
    /**
     * Holds the first courseware's PPT images; the toolbar title toggles between this banner and
     * agvideo.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_info)
    StartCustomTextView tvInfo;
    @BindView(R.id.rv_tuijian)
    RecyclerView rvTuijian;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_curriculum)
    RecyclerView rvCurriculum;
    @BindView(R.id.tv_title)
    StartCustomTextView tvTitle;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.riv_top_portrait)
    RoundedImageView rivTopPortrait;
    @BindView(R.id.view_topic)
    View viewTopic;
    @BindView(R.id.ll_curriculum)
    LinearLayout llCurriculum;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.ll_commet)
    LinearLayout llCommet;
    /**
     * Mirror of smallLabel: initTabLayout gives both the same three tabs, and their listeners keep
     * them on the same position.
     */
    @BindView(R.id.tbl_platform_top)
    XTabLayout tblPlatformTop;
    @BindView(R.id.tv_topic_practice)
    TextView tvTopicPractice;
    @BindView(R.id.tv_topic_num)
    TextView tvTopicNum;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_topic_submit)
    TextView tvTopicSubmit;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.ll_data_emp)
    LinearLayout llDataEmp;
    @BindView(R.id.tv_comment_type)
    TextView tvCommentType;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_addcommet)
    View llAddcommet;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    /**
     * The tag of this strip's selected tab decides which panel chosetype shows.
     */
    @BindView(R.id.smallLabel)
    XTabLayout smallLabel;
    @BindView(R.id.rv_reward)
    RecyclerView rvReward;
    @BindView(R.id.rg_reward)
    RadioGroup rgReward;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_sored)
    TextView tvSored;
    @BindView(R.id.tv_topic_title)
    StartCustomTextView tvTopicTitle;
    @BindView(R.id.ll_topic_chose)
    LinearLayout llTopicChose;
    @BindView(R.id.tv_curriculum_info)
    StartCustomTextView tvCurriculumInfo;
    @BindView(R.id.tv_focuse)
    TextView tvToolbarFocuse;
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_bottom_comment_num)
    TextView tvBottomCommentNum;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.ratingbar)
    XLHRatingBar ratingbar;
    @BindView(R.id.iv_topic_nothing)
    ImageView ivTopicNothing;
    @BindView(R.id.iv_video_nothing)
    ImageView ivVideoNothing;
    @BindView(R.id.iv_curriculum_nothing)
    ImageView ivCurriculumNothing;
    @BindView(R.id.iv_comment_nothing)
    ImageView ivCommentNothing;
    @BindView(R.id.activity_school_info_left_title)
    View mLayoutLeftTitle;
    @BindView(R.id.layout_tuijian)
    View layoutTuijian;
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    @BindView(R.id.rb_real_time)
    TextView rbRealTime;
    @BindView(R.id.v_real_time)
    View vRealTime;
    @BindView(R.id.rl_real_time)
    RelativeLayout rlRealTime;
    @BindView(R.id.rb_list)
    TextView rbList;
    @BindView(R.id.v_list)
    View vList;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;

    private CaseRewardListAdapter caseRewardListAdapter;
    private SchoolCommentAdapter commentAdapter;
    private CaseRewardRealTimeAdapter caseRewardRealTimeAdapter;
    private SchoolChooseVideoAdapter chooseVideoAdapter;
    private SchoolCurriculumAdapter curriculumAdapter;
    /**
     * Course id from the intent extra id; presenter requests, share records and the screens opened
     * from here all use it, the presenter through getid().
     */
    private String id;
    /**
     * Last course payload whose status was 1; it stays null until the first successful load, which
     * is why the reward switches ignore taps before then.
     */
    private GetSchoolInfoData mdata;
    /**
     * Author id copied from the course data; used to follow the author and to open
     * SchoolMineActivity.
     */
    private String uid;
    private ShareAction shareAction;
    /**
     * Built in initShareMedia after mdata is stored; the share buttons treat null as data not yet
     * loaded.
     */
    private UMMin umMin;
    /**
     * True until a non-empty courseware list has been processed; later reloads then keep the
     * description and exercises of the episode the user picked.
     */
    private boolean isfirst = true;

    /**
     * Tab definitions whose ids 1, 2 and 3 become the tab tags and the type values chosetype
     * understands. It is filled once, which keeps initTabLayout from adding tabs again.
     */
    private List<Bean> data = new ArrayList<>();  //导航名字

    /**
     * Tag of the selected tab as a string: "1" episodes, "2" exercises, "3" comments.
     */
    private String type;

    /**
     * Whether the current episode has exercises; chosetype shows the submit button only while this
     * is true.
     */
    private boolean issubmit;
    /**
     * Reward strip mode for GetReward: 1 draws ssds_list, 2 draws ds_list.
     */
    private int rb = 1;
    /**
     * Id of the current episode; the presenter reads it through getwareid(), and the exercise
     * history link does nothing while it is empty.
     */
    private String wareid;
    /**
     * JSON of the chosen answers, set just before onGetAddExercises so the presenter can read it
     * through getanswer().
     */
    private String answer;
    private String ratingtype = "0";
    /**
     * 推荐阅读
     */
    private HotAdapter mAdapterTJ;

    private VideoSpeedPopup videoSpeedPopup;
    /**
     * Source currently set on the player; null until the first episode is set up, which is how
     * reloads avoid restarting playback. changeSpeed writes into it.
     */
    private JZDataSource mJzDataSource;
    /**
     * Title from the intent extra data2; refresh passes it to getHot to load the recommended list.
     */
    private String articleTitle;
    /**
     * Created on the first share tap and reused for every later one.
     */
    private SharePlatformListDialog shareDialog;
    private UMWeb umWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_info);
        // Binding must come first; every view field used below is null before it.
        ButterKnife.bind(this);
        toolbarShare.setVisibility(View.VISIBLE);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        // Load-more stays off until the comments tab is chosen or a full comment page arrives.
        smartrefreshlayout.setEnableLoadmore(false);  //禁止上拉加载功能
        StatusBarUtil.setColor(this, getResources().getColor(R.color.orange), 0);//状态栏颜色设置
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are read before any request, since getHomeData and refresh use id and
            // articleTitle.
            id = getIntent().getStringExtra("id");
            articleTitle = intent.getStringExtra("data2");
            LogUtil.error("qqqqq", "+++++++2222++++++++:" + id + "||" + articleTitle);
        }
        agvideo.setJzVideoListener(this);
        initBanner();
        initRecycleView();
        // initAdapter has to run before refresh, because refresh calls
        // commentAdapter.setEnableLoadMore.
        initAdapter();
        // Results come back through onRequestSuccess, the comment callbacks and
        // getOnHotResultSuccess, which fill the page.
        getPresenter().getHomeData();
        refresh();
        // The listener set here is cleared in onDestroy; rotation tracking itself starts in
        // onResume and stops in onPause.
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(this);
        initTuiJian();
    }

    //初始化图片轮播控件
    private void initBanner() {
        banner.setBannerStyle(4);
        banner.setImageLoader(new MyLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
        // Autoplay starts off; it is turned on only when the user switches from the video to the
        // PPT view.
        banner.isAutoPlay(false);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
    }

    private void initTuiJian() {
        MyLayoutManager linearLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTuijian.setLayoutManager(linearLayoutManager);
        mAdapterTJ = new HotAdapter(this);
        rvTuijian.setAdapter(mAdapterTJ);
        mAdapterTJ.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick1()) return;//防止点击过快
                GetSchoolHomeInfoData item = (GetSchoolHomeInfoData) mAdapterTJ.getData().get(position);
                if (item != null) {
                    // Opening the course already shown is refused with a toast; any other item
                    // starts a new instance of this activity with the same two extras onCreate
                    // reads.
                    if (!item.getId().equals(SchoolInfoActivity.this.id)) {
                        Intent intent = new Intent(SchoolInfoActivity.this, SchoolInfoActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("data2", item.getTitle());
                        startActivity(intent);
                    } else {
                        ToastUtil.myToast("不可重复打开");
                    }

                }

            }
        });
    }

    /**
     * Builds the share dialog on the first call and reuses it afterwards, so its web card keeps
     * the title, picture and link of the course data from that first call. Callers reach it only
     * when umMin is set, which happens after mdata is stored, so mdata is filled here.
     */
    void alertSharePlatform() {
        if (shareDialog == null) {
            umWeb = new UMWeb(mdata.getPc_url());
            umWeb.setTitle(mdata.getTitle());//标题
            umWeb.setDescription(mdata.getTitle());//描述
            umWeb.setThumb(new UMImage(SchoolInfoActivity.this, mdata.getPicture()));//缩略图
            shareDialog = SharePlatformListDialog.allPlatform(this);
            shareDialog.setUmMin(umMin);
            shareDialog.setUmWeb(umWeb);
            shareDialog.setLink(mdata.getPc_url());
            shareDialog.setOnShareCompleteListener(new SharePlatformListDialog.OnShareCompleteListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Each share the dialog reports as complete is recorded by the presenter with
                    // the course id.
                    getPresenter().submitShareRecord(id, null);
                }
            });
        }
        // Showing only when hidden keeps repeated taps from stacking the dialog.
        if (!shareDialog.isShow()) {
            shareDialog.show();
        }
    }


    /**
     * 配置分享内容
     *
     * @param mdata
     */
    private void initShareMedia(GetSchoolInfoData mdata) {
        // Called from onRequestSuccess on every successful load, so this card is rebuilt each
        // time; a dialog that already exists keeps the card it was given when it was created.
        umMin = new UMMin("http://share.example/course");
        umMin.setTitle(mdata.getTitle());
        umMin.setDescription(mdata.getTitle());
        umMin.setThumb(new UMImage(this, mdata.getPicture()));
        // The path is the course's mini_app_url with a share_user_id parameter holding the
        // logged-in user's id, or an empty string when nobody is logged in.
        umMin.setPath(MyUtils.addShareUserId(mdata.getMini_app_url(),//这里写小程序路径页面
                "share_user_id",
                LoginUtil.getinit().getUserInfo() == null ? "" : LoginUtil.getinit().getUserInfo().getUser_id()));
        umMin.setUserName("YOUR_MINI_PROGRAM_USERNAME");
        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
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
                        if (null != share_media) {
                            new ShareAction(SchoolInfoActivity.this).withMedia(umMin).setPlatform(share_media)
                                    .setCallback(shareListener).share();
                        }
                    }
                });

    }

    /**
     * Callbacks for shares started from the share board above: a finished share is recorded with
     * the course id, an error is only logged, and start and cancel show toasts.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ToastUtil.myToast("正在打开...");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            getPresenter().submitShareRecord(id, null);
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
     * One click handler for all the listed views; most actions need a logged-in user and otherwise
     * open LoginActivity instead of acting.
     */
    @OnClick({R.id.iv_bottom_comment_num, R.id.ll_record, R.id.iv_reward, R.id.tv_comment, R.id.iv_like, R.id.toolbar_share, R.id.iv_collect, R.id.iv_share, R.id.tv_topic_submit, R.id.tv_comment_type, R.id.tv_focuse, R.id.rl_return,
            R.id.riv_top_portrait, R.id.ll_toolbar_title, R.id.rl_real_time, R.id.rl_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_top_portrait: {
                // Passes the author id that onRequestSuccess stored in uid.
                Intent intentMine = new Intent(this, SchoolMineActivity.class);
                intentMine.putExtra("id", uid);
                startActivity(intentMine);
                break;
            }
            case R.id.rl_list:
                // Both reward switches only set rb and redraw the strip, and are ignored until
                // course data has loaded.
                if (mdata == null) return;
                rb = 2;
                GetReward();
                break;
            case R.id.rl_real_time:
                if (mdata == null) return;
                rb = 1;
                GetReward();
                break;
            case R.id.toolbar_share:
            case R.id.iv_share://分享
                // umMin doubles as the loaded flag, so alertSharePlatform never runs before mdata
                // exists.
                if (umMin == null) {
                    ToastUtil.myToast("数据未加载");
                } else {
                    alertSharePlatform();
                }
                break;
            case R.id.iv_collect://收藏
                if (getUserInfo() != null) {
                    // The outcome arrives in onCollectResult.
                    getPresenter().getNewCollectData(id);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_like://点赞
                if (getUserInfo() != null) {
                    // The outcome arrives in onLikeResult.
                    getPresenter().onGetCourseParise();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_reward://打赏
                if (getUserInfo() != null) {
                    Intent intent1 = new Intent(this, RewardActivity.class);
                    // The reward screen receives the course id under the key position, together
                    // with type 7.
                    intent1.putExtra("position", id);
                    intent1.putExtra("type", "7");
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_comment_type:
                showmore();
                break;
            case R.id.tv_focuse:
                if (getUserInfo() != null) {
                    getPresenter().onGetFollow(uid);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_comment:
                if (getUserInfo() != null) {
                    Intent intent = new Intent(this, QAAnswerActivity.class);
                    intent.putExtra("type", "school");
                    intent.putExtra("courses_id", id);
                    // Request code 11111 is also used by the comment list screen; onActivityResult
                    // reloads comments when either returns with data.
                    startActivityForResult(intent, 11111);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rl_return:
                finish();
                break;

            case R.id.ll_toolbar_title:
                // The title names the view a tap switches to: while it reads PPT the video is
                // showing, so the tap pauses the player, shows the banner with autoplay and
                // relabels it 视频; otherwise it shows and resumes the video, stops autoplay and
                // relabels it PPT.
                if (TextUtils.equals(tbTvBarTitle.getText(), "PPT")) {
                    tbTvBarTitle.setText("视频");
                    AGVideo.goOnPlayOnPause();
                    banner.isAutoPlay(true);
                    banner.startAutoPlay();
                    agvideo.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                } else {
                    tbTvBarTitle.setText("PPT");
                    agvideo.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                    AGVideo.goOnPlayOnResume();
                    banner.stopAutoPlay();
                    banner.isAutoPlay(false);
                    banner.start();
                }
                break;
            case R.id.tv_topic_submit:
                if (getUserInfo() != null) {
                    // Every exercise needs a selection; selectid "-1" marks an unanswered one, and
                    // the first such item stops the submit with a toast naming it.
                    List<GetSchoolTopicAnswerData> getSchoolTopicAnswerData = new ArrayList<>();

                    for (int i = 0; i < curriculumAdapter.getData().size(); i++) {
                        if (TextUtils.equals(curriculumAdapter.getData().get(i).getSelectid(), "-1")) {
                            ToastUtil.myToast(curriculumAdapter.getData().get(i).getTitle() + "未选择，请先选择后提交");
                            return;
                        }

                        getSchoolTopicAnswerData.add(new GetSchoolTopicAnswerData(curriculumAdapter.getData().get(i).getId(), curriculumAdapter.getData().get(i).getSelectid()));
                        // Only after the last item passes is the list serialized and sent; for
                        // example two exercises become a JSON array of two id and selection pairs.
                        // With no exercises the loop body never runs and nothing is sent.
                        if (i == curriculumAdapter.getData().size() - 1) {
                            answer = JSON.toJSONString(getSchoolTopicAnswerData);
                            getPresenter().onGetAddExercises();
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;


            case R.id.ll_record:
                if (getUserInfo() != null) {
                    // Exercise history needs a current episode, so with wareid still empty the tap
                    // does nothing.
                    if (!TextUtils.isEmpty(wareid)) {
                        Intent intent = new Intent(this, SchoolExercisesHistoryActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("wareid", wareid);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_bottom_comment_num:
                // Index 2 is the third tab, whose tag is 3 (comments). Until initTabLayout has
                // added the three tabs, the tap does nothing.
                if (tblPlatformTop.getTabCount() < 3) break;
                tblPlatformTop.getTabAt(2).select();
                type = smallLabel.getTabAt(2).getTag().toString();
                chosetype(type);
                break;

        }
    }

    private String commenttype = "0";

    /**
     * Opens a popup anchored on tvCommentType with three sort choices. Each sets commenttype ("0"
     * time, "1" likes, "2" comment count), updates the label, reloads comments from page 1 and
     * closes the popup; the presenter can read the new value through getcommenttype().
     */
    private void showmore() {
        new TransformersTip(tvCommentType, R.layout.popwindow_course_comment) {
            @Override
            protected void initView(View contentView) {
                contentView.findViewById(R.id.tv_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commenttype = "0";
                        tvCommentType.setText("评论时间");
                        refresh();
                        dismissTip();
                    }
                });
                contentView.findViewById(R.id.tv_praise).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commenttype = "1";
                        tvCommentType.setText("点赞数");
                        refresh();
                        dismissTip();
                    }
                });
                contentView.findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commenttype = "2";
                        tvCommentType.setText("评论数");
                        refresh();
                        dismissTip();
                    }
                });

            }
        }.setTipGravity(144)
                .setArrowGravity(129)
                .setTipOffsetXDp(0)
                .setTipOffsetYDp(-6)
                .setBackgroundDimEnabled(true)
                .setDismissOnTouchOutside(true)
                .show();
    }


    /**
     * Episodes scroll horizontally; comments and exercises scroll vertically. The adapters are
     * attached later, in initAdapter or when exercises arrive.
     */
    public void initRecycleView() {
        MyLayoutManager linearLayoutManager1 = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvCurriculum.setLayoutManager(linearLayoutManager1);

        MyLayoutManager linearLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        MyLayoutManager linearLayoutManager2 = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        rvTopic.setLayoutManager(linearLayoutManager2);
    }


    /**
     * Redraws the reward strip from the stored course data: rb 1 shows ssds_list through
     * CaseRewardRealTimeAdapter and rb 2 shows ds_list through CaseRewardListAdapter, each time
     * with a new adapter and layout manager. An empty list hides both the strip and rgReward. It
     * runs after every successful load and on each switch tap.
     */
    public void GetReward() {

        if (rb == 1) {
            // Only the selected switch keeps its indicator view visible.
            vRealTime.setVisibility(View.VISIBLE);
            vList.setVisibility(View.GONE);
            // This reads mdata, so it relies on onRequestSuccess having stored the course data
            // first. The two switches' taps do nothing until then.
            if (mdata.getSsds_list().size() > 0) {
                rvReward.setVisibility(View.VISIBLE);
                rgReward.setVisibility(View.VISIBLE);
                MyLayoutManager layoutManager = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rvReward.setLayoutManager(layoutManager);

                caseRewardRealTimeAdapter = new CaseRewardRealTimeAdapter(this);
                rvReward.setAdapter(caseRewardRealTimeAdapter);
                caseRewardRealTimeAdapter.setNewData(mdata.getSsds_list());
                caseRewardRealTimeAdapter.notifyDataSetChanged();
            } else {
                rvReward.setVisibility(View.GONE);
                rgReward.setVisibility(View.GONE);
            }
        } else if (rb == 2) {
            vRealTime.setVisibility(View.GONE);
            vList.setVisibility(View.VISIBLE);
            if (mdata.getDs_list().size() > 0) {
                rvReward.setVisibility(View.VISIBLE);
                rgReward.setVisibility(View.VISIBLE);
                MyLayoutManager layoutManager = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rvReward.setLayoutManager(layoutManager);

                caseRewardListAdapter = new CaseRewardListAdapter(this);
                rvReward.setAdapter(caseRewardListAdapter);
                caseRewardListAdapter.setNewData(mdata.getDs_list());
                caseRewardListAdapter.notifyDataSetChanged();
            } else {
                rvReward.setVisibility(View.GONE);
                rgReward.setVisibility(View.GONE);
            }
        }


    }


    /**
     * Runs on every successful load but does its work once: data is filled on the first call, so
     * the size check skips later calls and no tab is added twice.
     */
    public void initTabLayout() {

        if (data.size() <= 0) {
            data.add(new Bean(1, "课程选集"));
            data.add(new Bean(2, "课后练习题"));
            data.add(new Bean(3, "评论"));

            if (data.size() > 0) {
                for (int j = 0; j < data.size(); j++) {
                    // Each Bean's id becomes the tab tag; chosetype compares its string form, so
                    // tag 1 is matched as "1".
                    smallLabel.addTab(smallLabel.newTab()
                            .setText(data.get(j).getName()).setTag(data.get(j).getId()));
                    tblPlatformTop.addTab(tblPlatformTop.newTab()
                            .setText(data.get(j).getName()).setTag(data.get(j).getId()));
                }
            }


            // Shows the panel of whichever tab is selected once the tabs exist.
            type = smallLabel.getTabAt(smallLabel.getSelectedTabPosition()).getTag().toString();
            chosetype(type);

            smallLabel.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    // Moves the mirror strip to the same position, then shows that tab's panel.
                    tblPlatformTop.getTabAt(smallLabel.getSelectedTabPosition()).select();
                    type = smallLabel.getTabAt(smallLabel.getSelectedTabPosition()).getTag().toString();
                    chosetype(type);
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
                    // Selecting here forwards to smallLabel, whose listener updates type and the
                    // panel, so both strips stay on the same index.
                    smallLabel.getTabAt(tblPlatformTop.getSelectedTabPosition()).select();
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


    /**
     * Shows the panel for type "1", "2" or "3" and hides the other two; any other value leaves the
     * views as they are. Load-more is enabled only for the comments panel, and the exercise panel
     * shows the submit button only while issubmit is true.
     */
    public void chosetype(String type) {
        if (TextUtils.equals("1", type)) {
            llCurriculum.setVisibility(View.VISIBLE);
            llTopic.setVisibility(View.GONE);
            llCommet.setVisibility(View.GONE);

            // The comment entry bar shows on the episode and comment panels and hides on the
            // exercise panel.
            llAddcommet.setVisibility(View.VISIBLE);
            tvTopicSubmit.setVisibility(View.GONE);
            smartrefreshlayout.setEnableLoadmore(false);  //禁止上拉加载功能
        } else if (TextUtils.equals("2", type)) {
            llCurriculum.setVisibility(View.GONE);
            llTopic.setVisibility(View.VISIBLE);
            llCommet.setVisibility(View.GONE);
            llAddcommet.setVisibility(View.GONE);

            if (issubmit) {
                tvTopicSubmit.setVisibility(View.VISIBLE);
            } else {
                tvTopicSubmit.setVisibility(View.GONE);
            }

            smartrefreshlayout.setEnableLoadmore(false);  //禁止上拉加载功能
        } else if (TextUtils.equals("3", type)) {
            llCurriculum.setVisibility(View.GONE);
            llTopic.setVisibility(View.GONE);
            llCommet.setVisibility(View.VISIBLE);
            llAddcommet.setVisibility(View.VISIBLE);
            tvTopicSubmit.setVisibility(View.GONE);
            smartrefreshlayout.setEnableLoadmore(true);  //开启上拉加载功能
        }
    }

    /**
     * Creates the episode and comment adapters. Picking an episode moves the player, the
     * description, wareid and the exercise panel to that episode.
     */
    public void initAdapter() {
        chooseVideoAdapter = new SchoolChooseVideoAdapter(this);
        chooseVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is handed to the adapter as a string; the
                // notifyDataSetChanged in the video branch redraws the list with it.
                chooseVideoAdapter.setClickPosition(position + "");
                if (!TextUtils.isEmpty(chooseVideoAdapter.getData().get(position).getVideo())) {
                    // Playback switches straight to the picked video; the source is kept in
                    // mJzDataSource so changeSpeed can write to it.
                    mJzDataSource = new JZDataSource(chooseVideoAdapter.getData().get(position).getVideo(),
                            chooseVideoAdapter.getData().get(position).getTitle());
                    agvideo.setUp(mJzDataSource, 0, JZMediaExo.class);
                    agvideo.startVideo();//视频播放
                    chooseVideoAdapter.notifyDataSetChanged();

                    // wareid follows the picked episode, with or without a video. The exercise
                    // history entry and the presenter's getwareid() both use this value.
                    wareid = chooseVideoAdapter.getData().get(position).getId();
                    tvCurriculumInfo.setText(chooseVideoAdapter.getData().get(position).getDesc());
                    agvideo.setVisibility(View.VISIBLE);
                    ivVideoNothing.setVisibility(View.GONE);

                } else {
                    ToastUtil.myToast("暂无视频");
                    // An episode without a video stops every player and shows the placeholder
                    // image instead.
                    Jzvd.releaseAllVideos();
                    wareid = chooseVideoAdapter.getData().get(position).getId();
                    agvideo.setVisibility(View.GONE);
                    ivVideoNothing.setVisibility(View.VISIBLE);
                }
                // Runs for both branches: a non-empty exercise list replaces the exercise
                // adapter's items and marks the episode as submittable, while null or empty shows
                // the empty image. issubmit takes effect the next time chosetype runs.
                if (chooseVideoAdapter.getData().get(position).getExercises() != null) {
                    if (chooseVideoAdapter.getData().get(position).getExercises().size() > 0) {

                        ivTopicNothing.setVisibility(View.GONE);
                        llTopicChose.setVisibility(View.VISIBLE);
                        //练习
                        if (curriculumAdapter == null) {
                            curriculumAdapter = new SchoolCurriculumAdapter(SchoolInfoActivity.this);
                        }
                        rvTopic.setAdapter(curriculumAdapter);
                        curriculumAdapter.setNewData(chooseVideoAdapter.getData().get(position).getExercises());
                        curriculumAdapter.notifyDataSetChanged();

                        // For example five exercises give 本次练习共5题.
                        tvTopicNum.setText("本次练习共" + chooseVideoAdapter.getData().get(position).getExercises().size() + "题");

                        issubmit = true;
                    } else {
                        ivTopicNothing.setVisibility(View.VISIBLE);
                        llTopicChose.setVisibility(View.GONE);

                        issubmit = false;
                    }
                } else {
                    ivTopicNothing.setVisibility(View.VISIBLE);
                    llTopicChose.setVisibility(View.GONE);

                    issubmit = false;
                }


            }
        });
        rvCurriculum.setAdapter(chooseVideoAdapter);

        // Tapping a comment opens its thread with the comment item passed as Serializable, under
        // the same request code as the comment composer.
        commentAdapter = new SchoolCommentAdapter(this);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SchoolInfoActivity.this, SchoolCommentListActivity.class);
                intent.putExtra("data", (Serializable) commentAdapter.getData().get(position));
                startActivityForResult(intent, 11111);
            }
        });
        commentAdapter.setOnViewClickListener(new SchoolCommentAdapter.OnViewClickListener() {
            @Override
            public void onReport(int position) {

            }
        });
        recyclerView.setAdapter(commentAdapter);
    }

    /**
     * Only the speed popup exists here, so it is all this closes; does nothing when the popup was
     * never created.
     */
    private void dismissSpeedPopAndEpisodePop() {
        if (videoSpeedPopup != null) {
            videoSpeedPopup.dismiss();
        }
    }

    /**
     * 改变速度
     *
     * @param speed
     */
    private void changeSpeed(float speed) {
        // Applies the speed to the running media interface, stores it as the first extra object of
        // the current data source, tells the player widget and toasts; for example 1.5 shows
        // 正在以1.5X倍速播放. mJzDataSource has to be set already, which it is once a video has been set
        // up.
        Object[] objs = new Object[]{speed};
        agvideo.mediaInterface.setSpeed(speed);
        mJzDataSource.objects[0] = objs;
        Toast.makeText(this, "正在以" + speed + "X倍速播放", Toast.LENGTH_SHORT).show();
        agvideo.speedChange(speed);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button closes the screen like the return button.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected SchoolInfoPresenter createPresenter() {
        return new SchoolInfoPresenter();
    }

    @Override
    public void backClick() {
        dismissSpeedPopAndEpisodePop();//清除弹框
        AGVideo.backPress();
    }

    @Override
    public void selectPartsClick() {
        // Leaves the player's current state the same way as backClick, then scrolls the page to
        // the top offset of the episode list.
        dismissSpeedPopAndEpisodePop();
        AGVideo.backPress();
        nestedscrollview.scrollTo(0, rvCurriculum.getTop());
    }

    @Override
    public void speedClick() {
        // The popup is created once with this activity as its listener, so a pick comes back
        // through speedChange to changeSpeed.
        if (videoSpeedPopup == null) {
            videoSpeedPopup = new VideoSpeedPopup(this);
            videoSpeedPopup.setSpeedChangeListener(this);
        }
        videoSpeedPopup.showAtLocation(getWindow().getDecorView(),
                Gravity.RIGHT, 0, 0);
    }

    @Override
    public void nextClick() {
    }

    @Override
    public void orientationChange(int orientation) {
    }

    @Override
    public void throwingScreenClick() {
    }

    @Override
    public void speedChange(float speed) {
        changeSpeed(speed);
    }

    @Override
    public String getid() {
        return id;
    }

    @Override
    public String getcommenttype() {
        return commenttype;
    }

    @Override
    public String getwareid() {
        return wareid;
    }

    @Override
    public String getanswer() {
        return answer;
    }

    @Override

    public void onLikeResult(String message) {
        // Success is recognised only by these exact messages, for both setting and clearing a
        // like; it reloads the course so counts and states redraw. Any other message gets a
        // generic failure toast.
        if (TextUtils.equals("点赞成功", message) || TextUtils.equals("取消点赞成功", message)) {
            getPresenter().getHomeData();
            ToastUtil.myToast(message);
        } else {
            ToastUtil.myToast("点赞失败，请重试");
        }
    }

    @Override
    public void onCollectResult(String message) {
        // Same pattern as likes: only the two exact success messages reload the course.
        if (TextUtils.equals("收藏成功", message) || TextUtils.equals("取消收藏成功", message)) {
            getPresenter().getHomeData();
            ToastUtil.myToast(message);
        } else {
            ToastUtil.myToast("收藏失败，请重试");
        }
    }

    @Override
    public void getFollowResult(boolean success, String message) {
        // Follow uses the success flag instead of the message; the reload redraws the follow
        // button from is_focus.
        if (success) {
            getPresenter().getHomeData();
            ToastUtil.myToast(message);
        } else {
            ToastUtil.myToast("关注失败请重试");
        }
    }


    @Override
    public void onCommentSuccess(List<GetSchoolCommentInfoData> commentInfoData) {
        // Any page that arrives brings the list back from the empty image.
        ivCommentNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        initComment(commentInfoData);

        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }

    }

    @Override
    public void onCommentFailure(String message) {
        // initComment(null) still advances page and, on a refresh, clears the list.
        initComment(null);

        if (isRefresh) {
            // On a failed refresh the empty image replaces the list.
            ivCommentNothing.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            // An empty message or 暂无回答 while loading more means there is no further page, so
            // paging ends. Any other message counts as an error: page-- undoes the increment made
            // in initComment so the next load-more asks for the same page again, for example page
            // 3 failing goes 3 to 4 and back to 3.
            if (message.equals("") || message.equals("暂无回答")) {
                commentAdapter.loadMoreEnd();
            } else {
                page--;
                smartrefreshlayout.setEnableLoadmore(true);
                commentAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onSetScoreSuccess(GetSchoolScoreInfoData datao, float score) {
        // Shows the new overall score from the response, keeps the user's stars and locks the bar
        // against further changes.
        tvSored.setText("您已给课程评分");
        tvScore.setText("综合评分：" + datao.getScore() + "分");
        ratingbar.setRating(score);
        ratingbar.setEnabled(false);
    }

    @Override
    public void onSetScoreFailure(String message) {
        ToastUtil.myToast(message);
    }

    @Override
    public void onGetAddExercisesSuccess(GetSchoolTopicSubmitData data) {
        // Opens the submitted record by the id the server returned and sets every selection back
        // to "-1", so the exercise list is unanswered when the user comes back.
        Intent intent = new Intent(this, SchoolExercisesInfoActivity.class);
        intent.putExtra("id", data.getInfo().getId());
        for (int i = 0; i < curriculumAdapter.getData().size(); i++) {
            curriculumAdapter.getData().get(i).setSelectid("-1");
        }
        curriculumAdapter.notifyDataSetChanged();
        startActivity(intent);
    }

    @Override
    public void onGetAddExercisesFailure(String message) {
        ToastUtil.myToast(message);
    }

    @Override
    public void getOnHotResultSuccess(List<GetSchoolHomeInfoData> data) {
        // Replaces the recommended list with the returned courses.
        mAdapterTJ.setNewData(data);
    }

    @Override
    public void onRequestSuccess(GetSchoolInfoData data) {
        if (TextUtils.equals("1", data.getStatus())) {
            // Stored before anything else, because GetReward and later share and reward taps read
            // it.
            mdata = data;

            initShareMedia(data);

            uid = data.getUid();

            if (data.getCourseware_list() != null) {
                if (data.getCourseware_list().size() > 0) {
                    // The first courseware's PPT images decide the header: with images, the
                    // toolbar toggle shows labelled PPT and the banner is filled; with none, the
                    // plain left title shows and the toggle is hidden.
                    int pptCount = data.getCourseware_list().get(0).getPpt_images().size();
                    mLayoutLeftTitle.setVisibility(pptCount > 0 ? View.GONE : View.VISIBLE);
                    mLayoutToolbarTitle.setVisibility(pptCount > 0 ? View.VISIBLE : View.GONE);
                    if (pptCount > 0) {
                        tbTvBarTitle.setText("PPT");
                        banner.setImages(data.getCourseware_list().get(0).getPpt_images());
                        banner.setOnBannerClickListener(new OnBannerClickListener() {
                            @Override
                            public void OnBannerClick(int pos) {
                                if (MyUtils.isFastClick()) return;
                                // pptCount is captured from the first courseware when the listener
                                // is attached. The images are re-read at click time to build the
                                // array passed to ImageActivity.
                                if (pptCount > 0) {
                                    String[] pptImages = data.getCourseware_list().get(0).getPpt_images().toArray(new String[data.getCourseware_list().get(0).getPpt_images().size()]);
                                    Intent intent = new Intent(SchoolInfoActivity.this, ImageActivity.class);
                                    intent.putExtra("data", pptImages);
                                    // pos - 1 is sent as the start index, for example pos 1 is
                                    // sent as 0.
                                    intent.putExtra("position", pos - 1);
                                    startActivity(intent);
                                }
                            }
                        });
                        //开始播放
                        banner.start();
                    }
                    // The episode list is replaced on every load.
                    chooseVideoAdapter.setNewData(data.getCourseware_list());
                    chooseVideoAdapter.notifyDataSetChanged();

                    // Only the first load starts episode 0 automatically; later reloads leave the
                    // current playback alone.
                    if (mJzDataSource == null) {
                        mJzDataSource = new JZDataSource(chooseVideoAdapter.getData().get(0).getVideo(),
                                chooseVideoAdapter.getData().get(0).getTitle());
                        agvideo.setUp(mJzDataSource, 0, JZMediaExo.class);
                        agvideo.startVideo();//视频播放
                    }

                    if (isfirst) {
                        // The description comes from episode 0 only on the first pass; afterwards
                        // it keeps whatever the episode click set.
                        tvCurriculumInfo.setText(data.getCourseware_list().get(0).getDesc());
                    }
                    tvCurriculumInfo.setTextColor(getResources().getColor(R.color.color_000000));
                    ivCurriculumNothing.setVisibility(View.GONE);
                    rvCurriculum.setVisibility(View.VISIBLE);
                    agvideo.setVisibility(View.VISIBLE);
                    ivVideoNothing.setVisibility(View.GONE);


                    if (!isfirst) {
                        // A reload keeps the exercises and answers of the episode the user picked.
                    } else if (data.getCourseware_list().get(0).getExercises() != null) {
                        if (data.getCourseware_list().get(0).getExercises().size() > 0) {
                            //练习
                            curriculumAdapter = new SchoolCurriculumAdapter(this);
                            rvTopic.setAdapter(curriculumAdapter);
                            curriculumAdapter.setNewData(data.getCourseware_list().get(0).getExercises());
                            curriculumAdapter.notifyDataSetChanged();

                            tvTopicNum.setText("本次练习共" + data.getCourseware_list().get(0).getExercises().size() + "题");

                            wareid = data.getCourseware_list().get(0).getId();

                            tvTopicSubmit.setVisibility(View.VISIBLE);
                            issubmit = true;
                        } else {
                            ivTopicNothing.setVisibility(View.VISIBLE);
                            llTopicChose.setVisibility(View.GONE);

                            tvTopicSubmit.setVisibility(View.GONE);
                            issubmit = false;
                        }
                    } else {
                        ivTopicNothing.setVisibility(View.VISIBLE);
                        llTopicChose.setVisibility(View.GONE);

                        tvTopicSubmit.setVisibility(View.GONE);
                        issubmit = false;
                    }
                    // Cleared only when the list is non-empty, so a course first loaded with no
                    // episodes is still treated as a first load the next time.
                    isfirst = false;
                } else {
                    // An empty courseware list shows every empty image and turns off submitting.
                    ivCurriculumNothing.setVisibility(View.VISIBLE);
                    rvCurriculum.setVisibility(View.GONE);
                    agvideo.setVisibility(View.GONE);
                    ivVideoNothing.setVisibility(View.VISIBLE);

                    ivTopicNothing.setVisibility(View.VISIBLE);
                    llTopicChose.setVisibility(View.GONE);

                    tvTopicSubmit.setVisibility(View.GONE);
                    issubmit = false;
                }
            } else {
                ivCurriculumNothing.setVisibility(View.VISIBLE);
                rvCurriculum.setVisibility(View.GONE);
                agvideo.setVisibility(View.GONE);
                ivVideoNothing.setVisibility(View.VISIBLE);

                // With no courseware list at all, any exercises already shown are dropped.
                if (curriculumAdapter != null) {
                    curriculumAdapter.setNewData(null);
                }
                ivTopicNothing.setVisibility(View.VISIBLE);
                llTopicChose.setVisibility(View.GONE);

                tvTopicSubmit.setVisibility(View.GONE);
                issubmit = false;
            }

            // An empty head picture falls back to the default avatar; otherwise GlideUtil loads it
            // with the same image as placeholder.
            if (TextUtils.isEmpty(data.getHead_pic())) {
                rivTopPortrait.setImageResource(R.mipmap.img_mine_head);
            } else {
                GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivTopPortrait);
            }
            rivTopPortrait.setVisibility(View.VISIBLE);
            tvTopName.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(data.getName())) {
                // A missing name is shown as 匿名.
                tvTopName.setText("匿名");
            } else {
                tvTopName.setText(data.getName());
            }

            tvTitle.setTextColor(getResources().getColor(R.color.color_222222));
            tvInfo.setTextColor(getResources().getColor(R.color.color_595757));
            tvTitle.setText(data.getTitle());
            tvInfo.setText(data.getDesc());

            // is_focus 1 draws the followed style; any other value draws the follow button.
            if (data.getIs_focus() == 1) {
                tvToolbarFocuse.setText("已关注");
                tvToolbarFocuse.setBackgroundResource(R.drawable.card_ffffff_1000);
                tvToolbarFocuse.setTextColor(getResources().getColor(R.color.color_ff9712));
            } else {
                tvToolbarFocuse.setText("关注");
                tvToolbarFocuse.setBackgroundResource(R.drawable.bg_frame_1000_ffffff);
                tvToolbarFocuse.setTextColor(Color.WHITE);
            }

            // The three counters are written through MyUtils.setTextNumber.
            MyUtils.setTextNumber(tvCollectNum, data.getCollect_num());
            MyUtils.setTextNumber(tvLikeNum, data.getLike_num());
            MyUtils.setTextNumber(tvBottomCommentNum, data.getComment_num());

            tvScore.setText("综合评分：" + data.getScore() + "分");
            // A user score above zero means the user has already rated, so the bar shows it locked
            // with the matching label, for example "3.5" gives 3.5分 还不错！. There are labels for
            // each half step from 0.5 to 5.0; halves are exact in float, so the equality checks
            // match them, and any other value leaves tvRating unchanged.
            if (Float.valueOf(data.getUser_score()) > 0) {
                tvSored.setText("您已给课程评分");
                ratingbar.setEnabled(false);
                ratingbar.setRating(Float.valueOf(data.getUser_score()));
                if (Float.valueOf(data.getUser_score()) == 0.5) {
                    tvRating.setText("0.5分   有待提高！");
                } else if (Float.valueOf(data.getUser_score()) == 1.0f) {
                    tvRating.setText("1.0分   有待提高！");
                } else if (Float.valueOf(data.getUser_score()) == 1.5) {
                    tvRating.setText("1.5分   还差点！");
                } else if (Float.valueOf(data.getUser_score()) == 2.0) {
                    tvRating.setText("2.0分   还差点！");
                } else if (Float.valueOf(data.getUser_score()) == 2.5) {
                    tvRating.setText("2.5分   一般般！");
                } else if (Float.valueOf(data.getUser_score()) == 3.0) {
                    tvRating.setText("3.0分   一般般！");
                } else if (Float.valueOf(data.getUser_score()) == 3.5) {
                    tvRating.setText("3.5分   还不错！");
                } else if (Float.valueOf(data.getUser_score()) == 4.0) {
                    tvRating.setText("4.0分   还不错！");
                } else if (Float.valueOf(data.getUser_score()) == 4.5) {
                    tvRating.setText("4.5分   十分精彩！");
                } else if (Float.valueOf(data.getUser_score()) == 5.0) {
                    tvRating.setText("5.0分   十分精彩！");
                }
            } else {
                // Not rated yet: the bar stays editable, and each change by a logged-in user sets
                // the label and sends the score as a one-decimal string, for example 4.5 stars
                // send "4.5"; a guest is sent to login and no score is sent. The listener is set
                // anew on each such load.
                tvSored.setText("请给课程评分");
                ratingbar.setEnabled(true);

                ratingbar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onChange(float fraction, int rating) {
                        if (getUserInfo() != null) {
                            if (fraction == 0.5) {
                                tvRating.setText("0.5分   有待提高！");
                                getPresenter().setScore("0.5");
                            } else if (fraction == 1.0f) {
                                tvRating.setText("1.0分   有待提高！");
                                getPresenter().setScore("1.0");
                            } else if (fraction == 1.5) {
                                tvRating.setText("1.5分   还差点！");
                                getPresenter().setScore("1.5");
                            } else if (fraction == 2.0) {
                                tvRating.setText("2.0分   还差点！");
                                getPresenter().setScore("2.0");
                            } else if (fraction == 2.5) {
                                tvRating.setText("2.5分   一般般！");
                                getPresenter().setScore("2.5");
                            } else if (fraction == 3.0) {
                                tvRating.setText("3.0分   一般般！");
                                getPresenter().setScore("3.0");
                            } else if (fraction == 3.5) {
                                tvRating.setText("3.5分   还不错！");
                                getPresenter().setScore("3.5");
                            } else if (fraction == 4.0) {
                                tvRating.setText("4.0分   还不错！");
                                getPresenter().setScore("4.0");
                            } else if (fraction == 4.5) {
                                tvRating.setText("4.5分   十分精彩！");
                                getPresenter().setScore("4.5");
                            } else if (fraction == 5.0) {
                                tvRating.setText("5.0分   十分精彩！");
                                getPresenter().setScore("5.0");
                            }
                        } else {
                            startActivity(new Intent(SchoolInfoActivity.this, LoginActivity.class));
                        }
                    }
                });
            }

            // These run last because they read mdata, issubmit and type set above; chosetype(type)
            // reapplies the current tab's panel so a changed issubmit shows or hides the submit
            // button.
            GetReward();
            initTabLayout();
            chosetype(type);
        } else {
            // Any status other than "1" closes the screen after the toast.
            ToastUtil.myToast("该内容已下架或删除");
            finish();
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("暂无")) {
                ViewTools.setGone(layoutTuijian, true);
            } else {
                ViewTools.setGone(layoutTuijian, false);
                ToastUtil.myToast(msg);
            }
        }
    }

    @Override
    protected void onResume() {
        try {
            // Resumes any paused player; an exception here is printed and ignored so the rest of
            // onResume still runs.
            Jzvd.goOnPlayOnResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
        // Pairs with the stop in onPause.
        ScreenRotateUtils.getInstance(this).start(this);
    }


    @Override
    public void onBackPressed() {
        // The player gets the back press first; when it reports having handled it, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops rotation tracking and pauses the player; exceptions are printed and ignored.
        try {
            ScreenRotateUtils.getInstance(this).stop();
            Jzvd.goOnPlayOnPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player and clears the rotation listener set in onCreate.
        Jzvd.releaseAllVideos();
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(null);
    }

    /**
     * True while a page-1 reload is in flight; initComment and the comment callbacks use it to
     * replace rather than append and to finish the right indicator.
     */
    private boolean isRefresh = false;

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Pull-up asks for the next comment page.
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the course and restarts comments and recommendations from page
        // 1.
        getPresenter().getHomeData();
        refresh();
    }

    /**
     * Next comment page to request; initComment advances it after every response, success or
     * failure.
     */
    private int page = 1;

    private void refresh() {
        // Resets to page 1 and turns off the adapter's own load-more while the first page is
        // fetched.
        page = 1;
        isRefresh = true;

        commentAdapter.setEnableLoadMore(false);
        getPresenter().getCommentInfo(id, page + "");
        getPresenter().getHot(articleTitle);
    }

    private void loadMore() {
        // Requests the current page without resetting it, so the page advanced by the last
        // initComment is the one fetched.
        isRefresh = false;
        getPresenter().getCommentInfo(id, page + "");

    }

    /**
     * A response shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;


    /**
     * @param data 评论数据，传null表示加载失败了
     */
    public void initComment(List<GetSchoolCommentInfoData> data) {
        // Advances the page for every response, so after page 1 returns the next load-more asks
        // for page 2.
        page++; //页码递增
        //根据集合判断
        int n = 0;
        if (data == null) {
            n = 0;
        } else {
            n = data.size();
        }
        // A refresh replaces the list, and null clears it; a load-more appends only when items
        // came back.
        if (isRefresh) {
            commentAdapter.setNewData(data);
            commentAdapter.notifyDataSetChanged();
        } else {
            if (n > 0) {
                commentAdapter.addData(data);
                commentAdapter.notifyDataSetChanged();
            }
        }

        // For example a refresh returning 7 comments ends paging and disables pull-up, while a
        // full 10 keeps pull-up on for page 2.
        if (n < PAGE_SIZE) {
            commentAdapter.loadMoreEnd(isRefresh);
            smartrefreshlayout.setEnableLoadmore(false);
        } else {
            commentAdapter.loadMoreComplete();
            smartrefreshlayout.setEnableLoadmore(true);
        }

        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries a data intent under request 11111, from the comment composer
        // or the comment list, reloads comments from page 1.
        if (data != null) {
            if (requestCode == 11111) {
                refresh();
            }
        }
    }

    /**
     * Banner image loader: each path is cast to String and loaded with Glide, so the banner has to
     * be given strings, as onRequestSuccess does with ppt_images.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, final ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

}
