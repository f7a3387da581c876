/*
 * Shows one course for browsing: a video player with a horizontal episode list, the chosen
 * episode's exercises, and a paged comment list, with two mirrored tab bars switching between
 * them. onCreate reads the course id and a status from the Intent, then asks SchoolInfoPresenter
 * for the course details and for comment page 1, and the results come back through the
 * ISchoolInfoView callbacks. The details fill the header, the rating text and the episode list,
 * and start the first episode; tapping an episode swaps the video, its description, the exercise
 * list and wareid. Comment paging lives in page, isRefresh and isLoadEnd, which refresh, loadMore,
 * initComment and chosetype all share to decide whether pull-up loading stays enabled. Player
 * callbacks handle the speed popup and jumping to the episode list, and the lifecycle methods
 * pause, resume and release the player.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.school.GetSchoolCommentInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolScoreInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolTopicSubmitData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.school.SchoolInfoPresenter;
import com.talvivan.www.subjects.ui.adapter.school.SchoolChooseVideoAdapter;
import com.talvivan.www.subjects.ui.adapter.school.SchoolCommentAdapter;
import com.talvivan.www.subjects.ui.adapter.school.SchoolCurriculumAdapter;
import com.talvivan.www.subjects.ui.view.school.ISchoolInfoView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.JZMediaExo;
import com.talvivan.www.subjects.utils.ScreenRotateUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AGVideo;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.talvivan.www.subjects.widget.VideoSpeedPopup;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own presenter view, video listener, orientation listener, pull-to-refresh listener
 * and speed-popup listener, so every one of those callbacks lands on this instance.
 */
public class BrowseSchoolActivity extends ABaseActivity<ISchoolInfoView, SchoolInfoPresenter> implements ISchoolInfoView, AGVideo.JzVideoListener, ScreenRotateUtils.OrientationChangeListener, OnRefreshListener, OnLoadmoreListener, VideoSpeedPopup.SpeedChangeListener {
    /**
     * Holds the same tabs as smallLabel in the same order; selecting a tab here only selects the
     * matching smallLabel tab, whose listener does the actual switching.
     */
    @BindView(R.id.tbl_platform_top)
    XTabLayout tblPlatformTop;


    /**
     * Scrolled by selectPartsClick to bring the episode list into view.
     */
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.agvideo)
    AGVideo agvideo;
    @BindView(R.id.rv_curriculum)
    RecyclerView rvCurriculum;
    @BindView(R.id.iv_curriculum_nothing)
    ImageView ivCurriculumNothing;
    @BindView(R.id.iv_video_nothing)
    ImageView ivVideoNothing;
    @BindView(R.id.tv_curriculum_info)
    StartCustomTextView tvCurriculumInfo;
    @BindView(R.id.tv_info)
    StartCustomTextView tvInfo;
    @BindView(R.id.tv_title)
    StartCustomTextView tvTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.tv_sored)
    TextView tvSored;
    @BindView(R.id.ratingbar)
    XLHRatingBar ratingbar;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.iv_comment_nothing)
    ImageView ivCommentNothing;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_status_bar)
    LinearLayout llStatusBar;
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_toolbar_collect)
    ImageView tvToolbarCollect;
    @BindView(R.id.tv_toolbar_focuse)
    TextView tvToolbarFocuse;
    @BindView(R.id.ll_commet)
    LinearLayout llCommet;
    @BindView(R.id.ll_curriculum)
    LinearLayout llCurriculum;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.tv_topic_num)
    TextView tvTopicNum;
    @BindView(R.id.tv_topic_practice)
    TextView tvTopicPractice;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.iv_topic_nothing)
    ImageView ivTopicNothing;
    @BindView(R.id.ll_topic_chose)
    LinearLayout llTopicChose;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_topic_title)
    StartCustomTextView tvTopicTitle;
    @BindView(R.id.view_topic)
    View viewTopic;
    @BindView(R.id.riv_top_portrait)
    RoundedImageView rivTopPortrait;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    /**
     * The tab bar whose selection sets type and calls chosetype; tblPlatformTop is kept in step
     * with it by position.
     */
    @BindView(R.id.smallLabel)
    XTabLayout smallLabel;
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    @BindView(R.id.tv_comment_type)
    TextView tvCommentType;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    /**
     * Set to true only when the current episode has at least one exercise, and to false on every
     * other path.
     */
    private boolean issubmit; //是否存在练习题

    private SchoolChooseVideoAdapter chooseVideoAdapter;
    private SchoolCurriculumAdapter curriculumAdapter;
    private SchoolCommentAdapter commentAdapter;

    /**
     * Read from the Intent extra "type"; only the value "2" makes initTabLayout add the comment
     * tab, and null counts as not "2".
     */
    private String status;    //课程状态

    private GetSchoolInfoData mdata;

    /**
     * Read from the Intent extra "id" and sent with every comment page request; getid returns it.
     */
    private String id;   //用于获取微课信息的id
    /**
     * Set from a tapped episode that has a video, or from the first episode when that episode has
     * exercises; it stays null until one of these happens.
     */
    private String wareid; //用于提交答案的id
    private String commenttype = "0";  //评论课程固定所有课件评论
    private boolean isfirst = true;//是否第一次进入
    private String ratingtype = "0";
    private String answer;                //提交的答案
    private String uid;                     //用户id
    /**
     * The source currently loaded into agvideo; changeSpeed writes the chosen rate into its
     * objects[0].
     */
    private JZDataSource mJzDataSource;
    /**
     * Created on the first speedClick and reused afterwards, so dismissSpeedPopAndEpisodePop must
     * allow for null.
     */
    private VideoSpeedPopup videoSpeedPopup;
    private int rb = 1;
    /**
     * Next page to request; initComment advances it after every response, so once page 1 has
     * arrived it holds 2.
     */
    private int page = 1;   //评论页码
    /**
     * True while the pending comment request is page 1 from refresh and false for loadMore; it
     * decides between replacing and appending, and which finish call runs.
     */
    private boolean isRefresh;
    /**
     * True once a page came back with fewer than PAGE_SIZE items; chosetype reads it to decide
     * whether pull-up may be enabled.
     */
    private boolean isLoadEnd; //评论是否已加载完
    /**
     * Tag text of the selected smallLabel tab, "1", "2" or "3"; null until initTabLayout runs, and
     * chosetype ignores null.
     */
    private String type;
    /**
     * Built once by initTabLayout; a non-null value means the tabs and their listeners already
     * exist.
     */
    private List<Bean> data; //课程 题 留言分类

    /**
     * A page shorter than this ends paging; a full page keeps pull-up enabled.
     */
    private static final int PAGE_SIZE = 10;// 页面条目数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_school);
        ButterKnife.bind(this);
        tvToolbarCollect.setVisibility(View.GONE);
        tvToolbarFocuse.setVisibility(View.GONE);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);//设置主题颜色
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        smartrefreshlayout.setEnableLoadmore(false);// 默认关闭上拉加载
        StatusBarUtil.setColor(this, getResources().getColor(R.color.orange), 0);
        Intent intent = getIntent();
        // A missing extra leaves id or status null; a null status means the comment tab is never
        // added.
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("type");
        agvideo.setJzVideoListener(this);
        // Layout managers and adapters must exist before either request below returns, because the
        // callbacks write straight into chooseVideoAdapter and commentAdapter.
        initRecycleView();
        initAdapter();
        //得到视频详情
        getPresenter().getHomeData();
        // Requests comment page 1 alongside the details request; both depend on id having been
        // read above.
        refresh();
    }

    //初始化列表布局
    public void initRecycleView() {
        // Each RecyclerView gets its own manager instance, since a LayoutManager attached to one
        // RecyclerView cannot be attached to another.
        MyLayoutManager linearLayoutManager = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false); //水平
        rvCurriculum.setLayoutManager(linearLayoutManager);
        MyLayoutManager noScrollLinearLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false); //垂直
        MyLayoutManager topicLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false); //垂直
        recyclerView.setLayoutManager(noScrollLinearLayoutManager);
        rvTopic.setLayoutManager(topicLayoutManager);
    }


    /**
     * Creates the episode and comment adapters with their click handlers and attaches them to
     * their lists.
     */
    public void initAdapter() {
        ///微课的适配器
        chooseVideoAdapter = new SchoolChooseVideoAdapter(this);
        chooseVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置选择项
                chooseVideoAdapter.setClickPosition(position + "");
                // When the episode has no video URL, the player is hidden and the empty image is
                // shown, while wareid and the description keep the values from the earlier
                // episode.
                if (!TextUtils.isEmpty(chooseVideoAdapter.getData().get(position).getVideo())) {
                    mJzDataSource = new JZDataSource(chooseVideoAdapter.getData().get(position).getVideo(), chooseVideoAdapter.getData().get(position).getTitle());
                    // Loads the new source starting at position 0 with JZMediaExo as the media
                    // class, and startVideo plays it at once.
                    agvideo.setUp(mJzDataSource, 0, JZMediaExo.class);
                    agvideo.startVideo();
                    chooseVideoAdapter.notifyDataSetChanged();
                    //重置微课id wareid
                    wareid = chooseVideoAdapter.getData().get(position).getId();
                    //微课简介描述
                    tvCurriculumInfo.setText(chooseVideoAdapter.getData().get(position).getDesc());
                    agvideo.setVisibility(View.VISIBLE);
                    ivVideoNothing.setVisibility(View.GONE);
                } else {
                    ToastUtil.myToast("暂无视频");
                    agvideo.setVisibility(View.GONE);
                    ivVideoNothing.setVisibility(View.VISIBLE);
                }
                // A fresh exercise adapter is made on every tap; it is attached to rvTopic only
                // when the episode has exercises.
                curriculumAdapter = new SchoolCurriculumAdapter(BrowseSchoolActivity.this);
                //重置问题列表
                if (chooseVideoAdapter.getData().get(position).getExercises() != null) {

                    if (chooseVideoAdapter.getData().get(position).getExercises().size() > 0) {
                        ivTopicNothing.setVisibility(View.GONE);
                        llTopicChose.setVisibility(View.VISIBLE);
                        rvTopic.setAdapter(curriculumAdapter);
                        curriculumAdapter.setNewData(chooseVideoAdapter.getData().get(position).getExercises());
                        curriculumAdapter.notifyDataSetChanged();
                        // For an episode with 3 exercises this shows "本次练习共3题".
                        tvTopicNum.setText("本次练习共" + chooseVideoAdapter.getData().get(position).getExercises().size() + "题");
                        issubmit = true;
                    } else {
                        curriculumAdapter.setNewData(null);
                        ivTopicNothing.setVisibility(View.VISIBLE);
                        llTopicChose.setVisibility(View.GONE);
                        issubmit = false;
                    }
                } else {
                    curriculumAdapter.setNewData(null);
                    ivTopicNothing.setVisibility(View.VISIBLE);
                    llTopicChose.setVisibility(View.GONE);
                    issubmit = false;
                }
            }
        });
        rvCurriculum.setAdapter(chooseVideoAdapter);
        //评论的适配器
        commentAdapter = new SchoolCommentAdapter(this);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped comment, which must be Serializable
                // because the cast fails at runtime otherwise, and marks it with type "1" and
                // request code 11111.
                Intent intent = new Intent(BrowseSchoolActivity.this, SchoolCommentListActivity.class);
                intent.putExtra("data", (Serializable) commentAdapter.getData().get(position));
                intent.putExtra("type", "1");
                startActivityForResult(intent, 11111);
            }
        });
        commentAdapter.setOnViewClickListener(new SchoolCommentAdapter.OnViewClickListener() {
            @Override
            public void onReport(int img) {
            }
        });
        recyclerView.setAdapter(commentAdapter);

    }


    /**
     * Resets paging to page 1 so that initComment replaces the list. The adapter's own load-more
     * is switched off because further pages come from the SmartRefreshLayout pull-up handler,
     * onLoadmore.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        commentAdapter.setEnableLoadMore(false);
        getPresenter().getCommentInfo(id, page + "");
    }


    /**
     * Requests the page that initComment has already advanced to; after page 1 arrives, this asks
     * for page 2.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().getCommentInfo(id, page + "");
    }


    @Override
    protected SchoolInfoPresenter createPresenter() {
        return new SchoolInfoPresenter();
    }


    @OnClick(R.id.rl_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMore();
    }

    /**
     * Pull-down reloads both the course details and comment page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().getHomeData();
        refresh();

    }

    /**
     * These ISchoolInfoView getters hand back the current request values held in fields.
     */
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
    public void getFollowResult(boolean followed, String msg) {

    }

    @Override
    public void onCollectResult(String msg) {

    }

    @Override
    public void onLikeResult(String msg) {

    }

    @Override
    public void onGetAddExercisesSuccess(GetSchoolTopicSubmitData data) {

    }

    @Override
    public void onGetAddExercisesFailure(String msg) {

    }

    @Override
    public void onSetScoreSuccess(GetSchoolScoreInfoData data, float mRating) {

    }

    @Override
    public void onSetScoreFailure(String msg) {

    }

    /**
     * A success carrying an empty list still shows the RecyclerView and hides the empty image;
     * initComment decides the paging state.
     */
    @Override
    public void onCommentSuccess(List<GetSchoolCommentInfoData> data) {
        ivCommentNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        initComment(data);
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onCommentFailure(String msg) {
        // Runs initComment with no data, so paging is switched off, and a failed load-more takes
        // back the page it advanced and switches pull-up on again for a retry. On a first page
        // the list is swapped for the empty image.
        initComment(null);
        if (isRefresh) {
            ivCommentNothing.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            smartrefreshlayout.finishRefresh();
        } else {
            page--;
            smartrefreshlayout.finishLoadmore();
            // An empty message or "暂无回答" is taken to mean there are no more comments, and paging
            // ends; any other message counts as a failure that can be retried.
            if (msg.equals("") || msg.equals("暂无回答")) {
                commentAdapter.loadMoreEnd();
            } else {
                commentAdapter.loadMoreFail();
                isLoadEnd = false;
                // Because isLoadEnd was just cleared, this re-enables pull-up only while tab "1"
                // or "3" is showing.
                chosetype(type);
            }
        }
    }

    /**
     * Applies one comment response. Worked example with PAGE_SIZE 10: page 1 returns 10 items, so
     * page becomes 2, the list is replaced and pull-up stays on; page 2 returns 4 items, so page
     * becomes 3, they are appended and pull-up turns off.
     */
    public void initComment(List<GetSchoolCommentInfoData> data) {
        page++;
        // Null is counted as zero items, so the failure path ends paging the same way a short page
        // does.
        int size = data == null ? 0 : data.size();// 获取list的数量
        isLoadEnd = size < PAGE_SIZE;
        if (isRefresh) {
            // A refresh replaces the list even with null or an empty list, which clears the old
            // comments.
            commentAdapter.setNewData(data);
            commentAdapter.notifyDataSetChanged();
        } else if (size > 0) {
            commentAdapter.addData(data);
            commentAdapter.notifyDataSetChanged();
        }
        // A full page of 10 keeps pull-up on even when no more pages exist; the next request then
        // returns short or empty, and that ends paging.
        if (size < PAGE_SIZE) {
            // 第一页如果不够一页就不显示没有更多数据布局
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
    public void getOnHotResultSuccess(List<GetSchoolHomeInfoData> data) {


    }


    /**
     * Fills the screen from the course details; this runs on the first load and again after every
     * pull-to-refresh.
     */
    @Override
    public void onRequestSuccess(GetSchoolInfoData data) {
        mdata = data;
        uid = data.getUid();
        //练习题列表
        curriculumAdapter = new SchoolCurriculumAdapter(this);
        rvTopic.setAdapter(curriculumAdapter);
        //默认第一个微课参数
        if (data.getCourseware_list() != null) {
            if (data.getCourseware_list().size() > 0) {
                chooseVideoAdapter.setNewData(data.getCourseware_list());
                chooseVideoAdapter.notifyDataSetChanged();
                // The first episode is loaded into the player and starts playing right away.
                mJzDataSource = new JZDataSource(chooseVideoAdapter.getData().get(0).getVideo(), chooseVideoAdapter.getData().get(0).getTitle());
                agvideo.setUp(mJzDataSource, 0, JZMediaExo.class);
                agvideo.startVideo();
                tvCurriculumInfo.setText(data.getCourseware_list().get(0).getDesc());
                tvCurriculumInfo.setTextColor(getResources().getColor(R.color.color_000000));
                ivCurriculumNothing.setVisibility(View.GONE);
                rvCurriculum.setVisibility(View.VISIBLE);
                agvideo.setVisibility(View.VISIBLE);
                ivVideoNothing.setVisibility(View.GONE);
                if (data.getCourseware_list().get(0).getExercises() != null) {
                    if (data.getCourseware_list().get(0).getExercises().size() > 0) {
                        ivTopicNothing.setVisibility(View.GONE);
                        llTopicChose.setVisibility(View.VISIBLE);
                        curriculumAdapter.setNewData(data.getCourseware_list().get(0).getExercises());
                        curriculumAdapter.notifyDataSetChanged();
                        tvTopicNum.setText("本次练习共" + data.getCourseware_list().get(0).getExercises().size() + "题");
                        // wareid is taken from the first episode only when that episode has
                        // exercises; otherwise it keeps its earlier value, which is null on the
                        // first load.
                        wareid = data.getCourseware_list().get(0).getId();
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
            } else {
                ivCurriculumNothing.setVisibility(View.VISIBLE);
                rvCurriculum.setVisibility(View.GONE);
                agvideo.setVisibility(View.GONE);
                ivVideoNothing.setVisibility(View.VISIBLE);
                llTopicChose.setVisibility(View.GONE);
                ivTopicNothing.setVisibility(View.VISIBLE);
                issubmit = false;
            }
        } else {
            ivCurriculumNothing.setVisibility(View.VISIBLE);
            rvCurriculum.setVisibility(View.GONE);
            agvideo.setVisibility(View.GONE);
            ivVideoNothing.setVisibility(View.VISIBLE);
            curriculumAdapter.setNewData(null);
            ivTopicNothing.setVisibility(View.VISIBLE);
            llTopicChose.setVisibility(View.GONE);
            issubmit = false;
        }
        //头像赋值  没有则赋值默认图片
        if (TextUtils.isEmpty(data.getHead_pic())) {
            rivTopPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivTopPortrait);
        }
        rivTopPortrait.setVisibility(View.VISIBLE);
        tvTopName.setVisibility(View.VISIBLE);
        // An empty or missing name shows "匿名".
        if (TextUtils.isEmpty(data.getName())) {
            tvTopName.setText("匿名");
        } else {
            tvTopName.setText(data.getName());
        }
        //课程名字  课程简介
        tvTitle.setTextColor(getResources().getColor(R.color.color_222222));
        tvInfo.setTextColor(getResources().getColor(R.color.color_595757));
        tvTitle.setText(data.getTitle());
        tvInfo.setText(data.getDesc());
        // A score of 4.5 displays as "综合评分：4.5分".
        tvScore.setText("综合评分：" + data.getScore() + "分");
        //评分数据显示
        if (Float.valueOf(data.getUser_score()) > 0) {
            //如果评分过
            tvSored.setText("您已给课程评分");
            // The rating bar is disabled in both branches, so it only displays a rating and cannot
            // take one here.
            ratingbar.setEnabled(false);
            ratingbar.setRating(Float.valueOf(data.getUser_score()));
            // Half steps from 0.5 to 5.0 are exact in float, so == against these literals matches;
            // a value between steps, such as 2.3, matches none of them and tvRating keeps its
            // previous text.
            if (Float.valueOf(data.getUser_score()) == 0.5) {
                tvRating.setText("0.5分   有待提高！");
            } else if (Float.valueOf(data.getUser_score()) == 1) {
                tvRating.setText("1.0分   有待提高！");
            } else if (Float.valueOf(data.getUser_score()) == 1.5) {
                tvRating.setText("1.5分   还差点！");
            } else if (Float.valueOf(data.getUser_score()) == 2) {
                tvRating.setText("2.0分   还差点！");
            } else if (Float.valueOf(data.getUser_score()) == 2.5) {
                tvRating.setText("2.5分   一般般！");
            } else if (Float.valueOf(data.getUser_score()) == 3) {
                tvRating.setText("3.0分   一般般！");
            } else if (Float.valueOf(data.getUser_score()) == 3.5) {
                tvRating.setText("3.5分   还不错！");
            } else if (Float.valueOf(data.getUser_score()) == 4) {
                tvRating.setText("4.0分   还不错！");
            } else if (Float.valueOf(data.getUser_score()) == 4.5) {
                tvRating.setText("4.5分   十分精彩！");
            } else if (Float.valueOf(data.getUser_score()) == 5) {
                tvRating.setText("5.0分   十分精彩！");
            }
        } else {
            tvSored.setText("请给课程评分");
            ratingbar.setEnabled(false);
        }
        // Tabs are built only once; chosetype then reapplies the current section so that a refresh
        // picks up the new isLoadEnd.
        initTabLayout();
        chosetype(type);
    }

    //初始化顶部标签
    public void initTabLayout() {
        // This guard makes sure tabs and listeners are added only on the first details response,
        // so later refreshes add no duplicates.
        if (data == null) {
            data = new ArrayList<>();
            data.add(new Bean(1, "课程选集"));
            data.add(new Bean(2, "课后练习题"));
            //状态为2时显示评论
            if (TextUtils.equals(status, "2")) {
                data.add(new Bean(3, "评论"));
            }

            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    // Both bars receive the tabs in the same order, because the listeners below
                    // match them by position.
                    smallLabel.addTab(smallLabel.newTab().setText(data.get(i).getName()).setTag(data.get(i).getId()));
                    tblPlatformTop.addTab(tblPlatformTop.newTab().setText(data.get(i).getName()).setTag(data.get(i).getId()));
                }

            }

            //初始化选择状态
            type = smallLabel.getTabAt(smallLabel.getSelectedTabPosition()).getTag().toString();
            chosetype(type);
            //两侧标签栏分别联动
            smallLabel.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    // Mirrors the selection into the top bar at the same position before switching
                    // content.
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
                    // Forwards the top bar's selection to smallLabel; smallLabel's listener then
                    // updates type and calls chosetype, so switching happens in one place.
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

    //切换内容显示
    public void chosetype(String type) {
        if (TextUtils.equals("1", type)) {  //显示课程选集
            llCurriculum.setVisibility(View.VISIBLE);
            llTopic.setVisibility(View.GONE);
            llCommet.setVisibility(View.GONE);
            // The episode and comment sections allow pull-up until the comments have run out, but
            // the exercise section does not.
            // initComment can later switch pull-up off again when a comment page comes back short.
            smartrefreshlayout.setEnableLoadmore(!isLoadEnd);
        } else if (TextUtils.equals("2", type)) {
            llCurriculum.setVisibility(View.GONE);
            llTopic.setVisibility(View.VISIBLE);
            llCommet.setVisibility(View.GONE);
            smartrefreshlayout.setEnableLoadmore(false);
        } else if (TextUtils.equals("3", type)) {
            llCurriculum.setVisibility(View.GONE);
            llTopic.setVisibility(View.GONE);
            llCommet.setVisibility(View.VISIBLE);
            smartrefreshlayout.setEnableLoadmore(!isLoadEnd);
        }

    }


    @Override
    public void onRequestFailure(String msg) {
        //网络错误
        ToastUtil.myToast("网络错误，请重新进入");
    }


    @Override
    protected void onResume() {
        // Playback resumes before super.onResume, and then orientation tracking starts with this
        // activity as the listener.
        Jzvd.goOnPlayOnResume();
        super.onResume();
        ScreenRotateUtils.getInstance(this).start(this);
    }


    /**
     * Closes the speed popup before passing the back action to the player.
     */
    @Override
    public void backClick() {
        dismissSpeedPopAndEpisodePop();
        AGVideo.backPress();

    }

    @Override
    public void throwingScreenClick() {

    }

    /**
     * Does nothing if the popup was never created.
     */
    private void dismissSpeedPopAndEpisodePop() {
        if (null != videoSpeedPopup) {
            videoSpeedPopup.dismiss();
        }
    }

    @Override
    public void selectPartsClick() {
        dismissSpeedPopAndEpisodePop();
        AGVideo.backPress();
        // 滑动到选集那里
        nestedscrollview.scrollTo(0, rvCurriculum.getTop());
    }

    @Override
    public void speedClick() {
        // The popup is created and wired once, then shown anchored to the right of the window's
        // decor view.
        if (null == videoSpeedPopup) {
            videoSpeedPopup = new VideoSpeedPopup(this);
            videoSpeedPopup.setSpeedChangeListener(this);
        }
        videoSpeedPopup.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    @Override
    public void speedChange(float rate) {
        changeSpeed(rate);
    }


    /**
     * The rate is applied to the media interface, stored as a one-element array in objects[0] of
     * the current source, announced in a toast (1.5 gives "正在以1.5X倍速播放"), and passed to agvideo.
     */
    private void changeSpeed(float rate) {
        Object[] params = {rate};
        agvideo.mediaInterface.setSpeed(rate);
        mJzDataSource.objects[0] = params;
        Toast.makeText(this, "正在以" + rate + "X倍速播放", Toast.LENGTH_SHORT).show();
        agvideo.speedChange(rate);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A true return means the player handled the back press itself, for example by leaving
        // fullscreen, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Orientation tracking stops and playback pauses while the activity is not in front.
        ScreenRotateUtils.getInstance(this).stop();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player, then clears the listener on the orientation singleton, reached
        // through the application context, so it no longer points at this activity.
        Jzvd.releaseAllVideos();
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(null);
    }

    @Override
    public void orientationChange(int mCurrentOrientation) {

    }

    @Override
    public void nextClick() {

    }
}
