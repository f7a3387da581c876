/*
 * Shows one case (an article with images, optional video, reward lists, source-file details and
 * comments) and lets the user collect, like, follow, comment, tip and share it. onCreate runs
 * initData, which reads the case id from the intent and asks CasePresenter for the case, the first
 * comment page and a recommended list. The presenter answers through the ICaseView callbacks:
 * onRequestSuccess stores the case in mdata and builds the share media and views, and
 * onCommentResult or onCommentFailer page comments using the shared page and isRefresh fields.
 * Most actions re-request the case afterwards so the counts and flags shown come from the server.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetCaseCommentInfoData;
import com.talvivan.www.subjects.apiresult.main.GetResumeCaseInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.CasePresenter;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.adapter.hotAdapter.HotAdapter;
import com.talvivan.www.subjects.ui.adapter.main.CaseCommentAdapter;
import com.talvivan.www.subjects.ui.adapter.main.CaseRewardListAdapter;
import com.talvivan.www.subjects.ui.adapter.main.CaseRewardRealTimeAdapter;
import com.talvivan.www.subjects.ui.adapter.main.CaseViewAdapter;
import com.talvivan.www.subjects.ui.view.main.ICaseView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.dialog.SharePlatformListDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Pull-to-refresh calls initData again, and scrolling the page moves the author's portrait and
 * name into the toolbar.
 */
public class CaseActivity extends ABaseActivity<ICaseView, CasePresenter> implements ICaseView, ObservableScrollView.ScrollViewListener, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.ll_status_bar)
    LinearLayout llStatusBar;
    @BindView(R.id.iv_nothing)
    ImageView iv_nothing;
    @BindView(R.id.ll_toorbar)
    LinearLayout ll_toorbar;
    @BindView(R.id.tb_TvBarTitle)
    TextView tb_TvBarTitle;
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_works)
    RecyclerView rvWorks;
    @BindView(R.id.ll_data_emp)
    LinearLayout ll_data_emp;
    @BindView(R.id.rv_tuijian)
    RecyclerView rv_tuijian;
    @BindView(R.id.layout_comment)
    View layoutComment;
    @BindView(R.id.layout_tuijian)
    View layoutTuijian;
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
    @BindView(R.id.rv_reward)
    RecyclerView rvReward;
    @BindView(R.id.tv_case_title)
    TextView tvCaseTitle;
    @BindView(R.id.tv_case_tiem)
    TextView tvCaseTiem;
    @BindView(R.id.tv_case_collect_num)
    TextView tvCaseCollectNum;
    @BindView(R.id.tv_case_comment_num)
    TextView tvCaseCommentNum;
    @BindView(R.id.tv_case_praise_num)
    TextView tvCasePraiseNum;
    @BindView(R.id.tv_case_info)
    TextView tvCaseInfo;
    @BindView(R.id.tv_case_info_down)
    TextView tvCaseInfoDown;
    @BindView(R.id.tv_case_praise)
    TextView tvCasePraise;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_case_reward)
    TextView tvCaseReward;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_bottom_comment_num)
    TextView tvBottomCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.riv_top_portrait)
    RoundedImageView rivTopPortrait;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_toolbar_focuse)
    TextView tvToolbarFocuse;
    @BindView(R.id.tv_case)
    TextView tvCase;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.jzvdstd)
    JzvdStd video;
    @BindView(R.id.layout_case_source)
    View layoutCaseSource;
    @BindView(R.id.layout_dashang)
    View layoutDashang;

    @BindView(R.id.source_file_tv_title)
    TextView sourceFileTvTitle;
    @BindView(R.id.source_file_tv_num)
    TextView sourceFileTvNum;
    @BindView(R.id.source_file_tv_size)
    TextView sourceFileTvSize;
    @BindView(R.id.source_file_tv_format)
    TextView sourceFileTvformat;
    @BindView(R.id.source_file_tv_byte)
    TextView sourceFileTvByte;

    /**
     * Local copies of the case's collect and like flags, set by initView and flipped only after
     * the server reports success.
     */
    private boolean isCollect, isPrise;
    /**
     * Next comment page to request. It starts at 1 and is advanced after every result but a failed
     * load-more.
     */
    private int page = 1;
    /**
     * Id of the shown case, read from the "position" intent extra; every presenter request and
     * every child screen that needs the case uses it.
     */
    private String caseId;
    private CaseViewAdapter caseViewAdapter;
    private CaseCommentAdapter caseCommentAdapter;
    private CaseRewardListAdapter caseRewardListAdapter;
    private CaseRewardRealTimeAdapter caseRewardRealTimeAdapter;
    /**
     * Last case loaded with status "1"; null until the first onRequestSuccess, so handlers that
     * read it assume the case has loaded.
     */
    private GetResumeCaseInfoData mdata;
    private HotAdapter mAdapterTJ;
    /**
     * Reward tab in use: 1 is the real-time list and 2 is the ranking list, switched by the two
     * tab clicks.
     */
    private int rb = 1;
    /**
     * True while the request in flight is a full refresh (page 1) and false for a load-more;
     * initComment and onCommentFailer branch on it.
     */
    private boolean isRefresh;
    private SharePlatformListDialog shareDialog;
    private ShareAction shareAction;
    private UMMin umMin;//小程序分享
    private UMWeb umWeb;
    private String articleTitle;
    /**
     * Screen y of the top of the content area, worked out in onWindowFocusChanged and compared
     * with the toolbar's y in onScrollChanged.
     */
    private int topHeight;
    /**
     * Image URLs of the case content, handed to the full-screen image viewer; cleared at the start
     * of initView so a reload does not add them twice.
     */
    private List<String> porUrlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case);
        // Views must be bound before initData, which uses rv_comment and builds the comment
        // adapter.
        ButterKnife.bind(this);
        // initData also sends the first requests, so the refresh listeners below are set after
        // those requests have started.
        initData();
        tb_TvBarTitle.setText("案例详情");
        nestedscrollview.setScrollViewListener(this);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        initTuiJian();
    }

    /**
     * Sets up the recommended list; tapping an item opens a new CaseActivity on top of this one
     * with the item's id and title.
     */
    private void initTuiJian() {
        MyLayoutManager linearLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_tuijian.setLayoutManager(linearLayoutManager);
        mAdapterTJ = new HotAdapter(this);
        rv_tuijian.setAdapter(mAdapterTJ);
        mAdapterTJ.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A fast repeated tap is ignored, so a double tap does not open two screens.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                GetAllWorkListBean getAllWorkListBean = (GetAllWorkListBean) mAdapterTJ.getData().get(position);
                if (getAllWorkListBean != null) {
                    // Opening the case already on screen is refused with a toast.
                    if (!getAllWorkListBean.getId().equals(caseId)) {
                        Intent intent = new Intent(CaseActivity.this, CaseActivity.class);
                        intent.putExtra("position", getAllWorkListBean.getId());
                        intent.putExtra("data2", getAllWorkListBean.getTitle());
                        startActivity(intent);
                    } else {
                        ToastUtil.myToast("不可重复打开");
                    }
                }
            }
        });
    }

    /**
     * Runs from onCreate and again on every pull-to-refresh, each time building a new comment
     * adapter and reloading the case and the first comment page.
     */
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            caseId = intent.getStringExtra("position");
            articleTitle = intent.getStringExtra("data2");
        }
        // The guard stops a second divider from being added each time pull-to-refresh calls this
        // method again.
        if (rv_comment.getItemDecorationCount() == 0) {
            rv_comment.addItemDecoration(MyUtils.drawDivider(this, 1, R.drawable.divider_f0f0f0_6));
        }
        MyLayoutManager linearLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_comment.setLayoutManager(linearLayoutManager);
        caseCommentAdapter = new CaseCommentAdapter(this);
        // A tapped comment opens its detail screen with the comment id and the case id.
        caseCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CaseActivity.this, CommentInfoActivity.class);
                intent.putExtra("id", caseCommentAdapter.getData().get(position).getId());
                intent.putExtra("position", caseId);
                startActivity(intent);
            }
        });
        rv_comment.setAdapter(caseCommentAdapter);
        // The case request and the comment request go out together; their results come back
        // separately in onRequestSuccess and onCommentResult.
        getPresenter().OnGetCase(caseId);
        // refresh uses caseCommentAdapter, so it must run after the adapter is created above.
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 reloads, and only when the child screen returned RESULT_CANCELED
        // with a data intent; then the comments and the case are fetched again.
        if (data != null && resultCode == RESULT_CANCELED) {
            ArrayList<String> ss = (ArrayList<String>) data.getSerializableExtra("data");
            switch (requestCode) {
                case 0:
                    refresh();
                    getPresenter().OnGetCase(caseId);
                    break;
            }

        }

    }

    /**
     * Fills the page from a loaded case; called by onRequestSuccess after mdata has been set,
     * which GetReward at the end relies on.
     */
    public void initView(GetResumeCaseInfoData data) {
        porUrlList.clear();
        // The comment hint differs for logged-out and logged-in users.
        if (getUserInfo() == null) {
            tvComment.setHint("登陆后可以发布评论");
        } else {
            tvComment.setHint("我来说两句（发布评论）");
        }
        tvCaseTitle.setText(data.getTitle());
        tvCaseTiem.setText(DateUtil.getTimestamp2CustomType(data.getAdd_time(), "yyyy-MM-dd HH:mm:ss"));
        tvCaseCollectNum.setText(data.getBrowse_num());
        tvCaseCommentNum.setText(data.getComment_num());
        tvCasePraiseNum.setText(data.getLiked_num());
        // An empty brief intro hides both intro views; otherwise type "15" shows only
        // tvCaseInfoDown and any other type shows only tvCaseInfo.
        if (TextUtils.isEmpty(data.getBrief_intro())) {
            ViewTools.setGone(tvCaseInfo, true);
            ViewTools.setGone(tvCaseInfoDown, true);
        } else {
            if (TextUtils.equals(data.getTypeid(), "15")) {
                ViewTools.setGone(tvCaseInfo, true);
                ViewTools.setGone(tvCaseInfoDown, false);
            } else {
                ViewTools.setGone(tvCaseInfoDown, true);
                ViewTools.setGone(tvCaseInfo, false);
            }
        }
        ViewTools.setViewValue(tvCaseInfoDown, data.getBrief_intro());
        ViewTools.setViewValue(tvCaseInfo, data.getBrief_intro());
        tvCaseInfo.setTextColor(getResources().getColor(R.color.color_222222));
        tvCasePraise.setText(data.getLiked_num() + "人点赞");
        tvCommentNum.setText("全部评论(" + data.getComment_num() + ")");
        MyUtils.setTextNumber(tvCollectNum, data.getCollect_num());
        MyUtils.setTextNumber(tvLikeNum, data.getLiked_num());
        MyUtils.setTextNumber(tvBottomCommentNum, data.getComment_num());
        //时间戳转时间
        if (!TextUtils.isEmpty(data.getAdd_time())) {

            // add_time is taken as seconds: "1000" becomes 1,000,000 ms. Formatting to minutes and
            // parsing back drops the seconds, so 10:05:45 becomes 10:05:00 before getStandardDate
            // builds the relative text.
            if (MyUtils.isNumeric(data.getAdd_time())) {
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                int i = Integer.parseInt(data.getAdd_time());
                Date date = new Date();
                Long lcc_time = 0L;
                try {
                    date = sdr.parse(sdr.format(new Date(i * 1000L)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                lcc_time = date.getTime();
                tvTime.setText(DateUtil.getStandardDate(lcc_time));
            }

        }

        //是否收藏
        if (data.getIs_collect() == 0) {
            cbCollect.setText("收藏");
            cbCollect.setTextColor(Color.parseColor("#cccccc"));
            cbCollect.setChecked(false);
            isCollect = false;
        } else if (data.getIs_collect() == 1) {
            cbCollect.setText("取消");
            cbCollect.setChecked(true);
            cbCollect.setTextColor(Color.parseColor("#ff9712"));
            isCollect = true;
        }
        //是否点赞
        if (data.getIs_liked() == 0) {
            ivPraise.setImageResource(R.mipmap.icon_case_praise);
            isPrise = false;
        } else if (data.getIs_liked() == 1) {
            ivPraise.setImageResource(R.mipmap.icon_praised);
            isPrise = true;
        }
        // A new layout manager and adapter are built on every load, so the content list is rebuilt
        // rather than updated.
        MyLayoutManager linearLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvWorks.setLayoutManager(linearLayoutManager);
        caseViewAdapter = new CaseViewAdapter(this);
        rvWorks.setAdapter(caseViewAdapter);
        caseViewAdapter.setNewData(data.getContent());
        caseViewAdapter.notifyDataSetChanged();
        if (data.getContent().size() > 0) {
            for (int i = 0; i < data.getContent().size(); i++) {
                porUrlList.add(data.getContent().get(i));
            }

        }
        // onSee passes the tapped position and every content URL, so the viewer opens on that
        // image and can page through the rest.
        caseViewAdapter.setOnViewClickListener(new CaseViewAdapter.OnViewClickListener() {
            @Override
            public void onSee(int position) {
                if (porUrlList.size() > 0) {
                    String[] ss = porUrlList.toArray(new String[porUrlList.size()]);
                    Intent intent = new Intent(CaseActivity.this, ImageActivity.class);
                    intent.putExtra("data", ss);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });
        // Both portraits, the one in the body and the one in the toolbar, show the same picture or
        // the default head image.
        if (TextUtils.isEmpty(data.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
            rivTopPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivTopPortrait);
        }
        if (TextUtils.isEmpty(data.getPrefixes())) {
            tvName.setText("匿名");
            tvTopName.setText("匿名");
        } else {
            tvName.setText(data.getPrefixes());
            tvTopName.setText(data.getPrefixes());
        }
        tvInfo.setText(data.getBrowse_num() + "阅读");
        // Any value other than 0 counts as followed, and the toolbar button switches background
        // and text color to match.
        if (data.getIs_focus() == 0) {
            tvFollow.setText("+关注");
            tvToolbarFocuse.setText("关注");
            tvToolbarFocuse.setBackgroundResource(R.drawable.bg_frame_1000_ffffff);
            tvToolbarFocuse.setTextColor(Color.WHITE);
        } else {
            tvFollow.setText("已关注");
            tvToolbarFocuse.setText("已关注");
            tvToolbarFocuse.setBackgroundResource(R.drawable.card_ffffff_1000);
            tvToolbarFocuse.setTextColor(getResources().getColor(R.color.color_ff9712));
        }
        if (!TextUtils.isEmpty(data.getVideo())) {
            video.setVisibility(View.VISIBLE);
            // The video URL also goes to Glide for the poster image.
            video.setUp(data.getVideo(), "", 0);
            GlideUtil.loadImageSize(data.getVideo(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, video.posterImageView);
        } else {
            video.setVisibility(View.GONE);
        }
        // Redraws the reward section for whichever tab rb holds.
        GetReward();

        /*源文件下载*/
        if (TextUtils.isEmpty(data.getFile_format())) {
            ViewTools.setGone(layoutCaseSource, true);
        } else {
            ViewTools.setGone(layoutCaseSource, false);
            ViewTools.setViewValue(sourceFileTvTitle, "源文件下载：" + (TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle()));
            ViewTools.setViewValue(sourceFileTvNum, TextUtils.isEmpty(data.getId()) ? "" : data.getId());
            ViewTools.setViewValue(sourceFileTvSize, TextUtils.isEmpty(data.getFile_size()) ? "" : data.getFile_size());
            ViewTools.setViewValue(sourceFileTvformat, TextUtils.isEmpty(data.getFile_format()) ? "" : data.getFile_format());
            ViewTools.setViewValue(sourceFileTvByte, TextUtils.isEmpty(data.getFile_byte()) ? "" : data.getFile_byte());
        }

    }

    /**
     * Does nothing while mdata is null; onRequestSuccess sets it before initView calls this. rb
     * selects the tab: 1 shows the real-time reward list and 2 shows the ranking list. Any other
     * value changes nothing. Each call builds a new layout manager and adapter for rvReward.
     */
    public void GetReward() {
        if (mdata == null) {
            return;
        }
        if (rb == 1) {//实时打赏
            vRealTime.setVisibility(View.VISIBLE);
            vList.setVisibility(View.GONE);
            if (mdata.getSsds_list().size() > 0) {
                rvReward.setVisibility(View.VISIBLE);
                ll_data_emp.setVisibility(View.GONE);
                layoutDashang.setVisibility(View.VISIBLE);
                MyLayoutManager linearLayoutManager = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rvReward.setLayoutManager(linearLayoutManager);
                caseRewardRealTimeAdapter = new CaseRewardRealTimeAdapter(this);
                rvReward.setAdapter(caseRewardRealTimeAdapter);
                caseRewardRealTimeAdapter.setNewData(mdata.getSsds_list());
                caseRewardRealTimeAdapter.notifyDataSetChanged();
            } else {//数据空
                rvReward.setVisibility(View.GONE);
                ll_data_emp.setVisibility(View.VISIBLE);
                layoutDashang.setVisibility(View.GONE);
            }

        } else if (rb == 2) {//打赏榜单
            vRealTime.setVisibility(View.GONE);
            vList.setVisibility(View.VISIBLE);
            if (mdata.getDs_list().size() > 0) {
                rvReward.setVisibility(View.VISIBLE);
                ll_data_emp.setVisibility(View.GONE);
                layoutDashang.setVisibility(View.VISIBLE);
                MyLayoutManager linearLayoutManager = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rvReward.setLayoutManager(linearLayoutManager);
                caseRewardListAdapter = new CaseRewardListAdapter(this);
                rvReward.setAdapter(caseRewardListAdapter);
                caseRewardListAdapter.setNewData(mdata.getDs_list());
                caseRewardListAdapter.notifyDataSetChanged();
            } else {//数据空
                rvReward.setVisibility(View.GONE);
                layoutDashang.setVisibility(View.GONE);
                ll_data_emp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles one comment page for both refresh and load-more. Example: a refresh returns 10
     * comments, page goes 1 to 2 and load-more stays open; the next load-more asks for page 2,
     * gets 3, appends them, page becomes 3 and load-more ends.
     */
    public void initComment(List<GetCaseCommentInfoData> data) {
        // Advancing here means the next loadMore asks for the page after the one just received.
        page++;
        int size = 0;
        if (data != null) {
            size = data.size();
        }
        // A refresh replaces the list, even with null or empty data; a load-more appends only a
        // non-empty page and closes the refresh layout's load-more indicator.
        if (isRefresh) {
            caseCommentAdapter.setNewData(data);
        } else {
            if (size > 0) {
                caseCommentAdapter.addData(data);
            }
            smartrefreshlayout.finishLoadmore();
        }

        // A page of fewer than 10 items is taken as the last one; during a refresh isRefresh is
        // passed to loadMoreEnd.
        if (size < 10) {
            caseCommentAdapter.loadMoreEnd(isRefresh);
        } else {
            caseCommentAdapter.loadMoreComplete();
        }
    }

    /**
     * Builds the share dialog from mdata on the first call and reuses it afterwards, so a later
     * reload does not change the link or title it shares.
     */
    void alertSharePlatform() {//分享
        if (shareDialog == null) {
            String htmlUrl = mdata.getPc_url();
            umWeb = new UMWeb(htmlUrl);
            umWeb.setTitle(mdata.getTitle());//标题
            umWeb.setDescription(mdata.getTitle());//描述
            umWeb.setThumb(new UMImage(CaseActivity.this, mdata.getImage()));
            shareDialog = SharePlatformListDialog.allPlatform(this);
            // umMin comes from initShareMedia; the share click only reaches here when umMin is
            // non-null.
            shareDialog.setUmMin(umMin);
            shareDialog.setUmWeb(umWeb);
            shareDialog.setLink(htmlUrl);
            shareDialog.setOnShareCompleteListener(new SharePlatformListDialog.OnShareCompleteListener() {
                @Override
                public void onResult(SHARE_MEDIA shareMedia) {
                }
            });
        }
        if (!shareDialog.isShow()) {
            shareDialog.show();
        }
    }

    /**
     * Callback for mini-program shares started from the share board in initShareMedia; a
     * successful share is reported to the server for this case.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            ToastUtil.myToast("正在打开...");
        }

        @Override
        public void onResult(SHARE_MEDIA media) {//分享成功
            getPresenter().submitShareRecord(caseId, null);
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            LogUtil.error("yp>>>>>", ">>>>>>>>>>>>>>>>" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            ToastUtil.myToast("取消分享!");
        }
    };

    /**
     * Builds the mini-program share card and a WeChat-only share board from a loaded case; runs on
     * every successful case load, replacing umMin and shareAction.
     */
    private void initShareMedia(GetResumeCaseInfoData data) {
        String htmlUrl = data.getPc_url();
        umMin = new UMMin(htmlUrl);
        umMin.setTitle(data.getTitle());//标题
        umMin.setDescription(data.getTitle());//描述
        umMin.setThumb(new UMImage(CaseActivity.this, data.getImage()));
        // The mini-program path gets a share_user_id parameter with the logged-in user's id, or an
        // empty value when nobody is logged in.
        umMin.setPath(MyUtils.addShareUserId(data.getMini_app_url(), "share_user_id", LoginUtil.getinit().getUserInfo() == null ? "" : LoginUtil.getinit().getUserInfo().getUser_id()));//小程序页面路径
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");// 小程序原始id，在微信平台查询
        shareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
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
                // A board tap shares umMin to the chosen platform and reports the outcome through
                // shareListener.
                if (share_media != null) {
                    new ShareAction(CaseActivity.this).withMedia(umMin).setPlatform(share_media).setCallback(shareListener).share();
                }
            }
        });
    }

    @Override
    protected CasePresenter createPresenter() {
        return new CasePresenter();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    /**
     * Shows the server message and reloads the case, whatever the outcome, so initView redraws the
     * follow buttons from the new is_focus value.
     */
    @Override
    public void getFollowResult(boolean isSuccess, String msg) {
        ToastUtil.myToast(msg);
        getPresenter().OnGetCase(caseId);
    }


    @Override
    public void getOnHotResultSuccess(List<GetAllWorkListBean> data) {
        mAdapterTJ.setNewData(data);
    }

    @Override
    public void getOnHotResultFailer(String msg) {

    }

    /**
     * Result of a collect toggle; on success the local flag and checkbox flip at once and the case
     * is reloaded for the updated counts.
     */
    @Override
    public void onInterviewResult(boolean isSuccess, String msg) {
        ToastUtil.myToast(msg);
        if (isSuccess) {
            isCollect = !isCollect;
            if (isCollect) {
                cbCollect.setText("取消");
                cbCollect.setChecked(true);
                cbCollect.setTextColor(Color.parseColor("#ff9712"));
                getPresenter().OnGetCase(caseId);
            } else {
                cbCollect.setText("收藏");
                cbCollect.setChecked(false);
                cbCollect.setTextColor(Color.parseColor("#cccccc"));
                getPresenter().OnGetCase(caseId);
            }

        }
    }

    /**
     * Result of a like toggle; tvCasePraise is re-enabled first, after being disabled when the
     * like was sent from the praise row.
     */
    @Override
    public void onLikeviewResult(boolean isSuccess, String msg) {
        tvCasePraise.setEnabled(true);
        ToastUtil.myToast(msg);
        if (isSuccess) {
            isPrise = !isPrise;
            if (isPrise) {
                ivPraise.setImageResource(R.mipmap.icon_praised);
                getPresenter().OnGetCase(caseId);
            } else {
                ivPraise.setImageResource(R.mipmap.icon_case_praise);
                getPresenter().OnGetCase(caseId);
            }
        }
    }

    @Override
    public void onCommentResult(List<GetCaseCommentInfoData> data) {
        smartrefreshlayout.finishRefresh();
        iv_nothing.setVisibility(View.GONE);
        layoutComment.setVisibility(View.VISIBLE);
        rv_comment.setVisibility(View.VISIBLE);
        initComment(data);
    }

    @Override
    public void onCommentFailer(String msg) {
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadmore();
        // Passing null makes size 0, so initComment ends load-more and advances page; a failed
        // load-more steps it back below, so the retry asks for the same page.
        initComment(null);
        // A failed refresh shows the empty-state image and hides the comment section.
        if (isRefresh) {
            caseCommentAdapter.setEnableLoadMore(true);
            iv_nothing.setVisibility(View.VISIBLE);
            layoutComment.setVisibility(View.GONE);
            rv_comment.setVisibility(View.GONE);
        } else {
            // For a failed load-more, an empty message marks the end of the list; any other
            // message marks a failure and steps page back.
            if (msg.equals("")) {
                caseCommentAdapter.loadMoreEnd();
            } else {
                page--;
                caseCommentAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onRequestSuccess(GetResumeCaseInfoData data) {
        if (!TextUtils.equals("1", data.getStatus())) {
            ToastUtil.myToast("该内容已下架或删除");
            finish();
        } else {
            smartrefreshlayout.finishRefresh();
            // mdata is set before initView, whose call to GetReward does nothing while mdata is
            // null.
            mdata = data;
            initShareMedia(data);
            initView(data);
        }

    }

    @Override
    public void onRequestFailure(String msg) {
        smartrefreshlayout.finishRefresh();
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("暂无")) {
                ViewTools.setGone(layoutTuijian, true);
            } else {
                ViewTools.setGone(layoutTuijian, false);
                ToastUtil.myToast(msg);
            }
        }
    }

    //返回按钮
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_like, R.id.rl_list, R.id.riv_portrait, R.id.rl_real_time, R.id.tv_follow, R.id.tv_case, R.id.cb_collect, R.id.iv_share, R.id.tv_comment, R.id.ll_praise, R.id.riv_top_portrait, R.id.tv_toolbar_focuse, R.id.toolbar_share, R.id.rl_return, R.id.iv_collect, R.id.iv_bottom_comment_num, R.id.iv_reward, R.id.tv_case_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_collect://收藏案例
                if (getUserInfo() != null) {
                    // cb_collect disables tvCasePraise until onLikeviewResult re-enables it.
                    tvCasePraise.setEnabled(false);
                    getPresenter().OnNewCollectResume(caseId);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.iv_collect:
                if (getUserInfo() != null) {
                    getPresenter().OnNewCollectResume(caseId);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.iv_like://点赞
                if (getUserInfo() != null) {
                    getPresenter().OnLikeResume(caseId);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_praise:
                if (getUserInfo() != null) {
                    tvCasePraise.setEnabled(false);
                    getPresenter().OnLikeResume(caseId);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_comment:
                if (getUserInfo() != null) {
                    Intent intent_comment = new Intent(this, CommentActivity.class);
                    intent_comment.putExtra("position", caseId);
                    // Request code 0 lets onActivityResult reload the case and comments when the
                    // comment screen closes.
                    startActivityForResult(intent_comment, 0);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_follow:
            case R.id.tv_toolbar_focuse://关注或取消关注
                if (getUserInfo() != null) {
                    // Uses mdata's uid, so this path needs a case already loaded.
                    getPresenter().onGetFollow(mdata.getUid());
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Turns the refresh layout's load-more off for one second while the view jumps to the
            // bottom, then turns it back on.
            case R.id.iv_bottom_comment_num://加载更多评论
                if (smartrefreshlayout.isEnableLoadmore()) {
                    smartrefreshlayout.setEnableLoadmore(false);
                    smartrefreshlayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            smartrefreshlayout.setEnableLoadmore(true);
                        }
                    }, 1000);
                }
                nestedscrollview.fullScroll(View.FOCUS_DOWN);//ScrollView 自动向下滑动
                break;
            case R.id.tv_case:
                if (getUserInfo() != null) {
                    Intent intent = new Intent(this, UserCaseActivity.class);
                    intent.putExtra("data", mdata.getUid());
                    startActivityForResult(intent, 0);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_case_reward:
            case R.id.iv_reward:
                if (getUserInfo() != null) {
                    Intent intent = new Intent(this, RewardActivity.class);
                    intent.putExtra("position", caseId);
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, 0);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            // The toolbar portrait needs no login: a rid above 0 opens the resume screen by rid,
            // otherwise the company screen by uid; an empty rid does nothing.
            case R.id.riv_top_portrait:
                if (!TextUtils.isEmpty(mdata.getRid())) {
                    if (Integer.valueOf(mdata.getRid()) > 0) {//是否是简历
                        Intent intent = new Intent(this, CurriculumVitaeActivity.class);
                        intent.putExtra("position", mdata.getRid());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, CompanyInfoActivity.class);
                        intent.putExtra("id", mdata.getUid());
                        startActivity(intent);
                    }
                }

                break;
            // Same routing as the toolbar portrait, but only for a logged-in user.
            case R.id.riv_portrait:
                if (getUserInfo() != null) {
                    if (!TextUtils.isEmpty(mdata.getRid())) {
                        if (Integer.valueOf(mdata.getRid()) > 0) {
                            Intent intent = new Intent(this, CurriculumVitaeActivity.class);
                            intent.putExtra("position", mdata.getRid());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, CompanyInfoActivity.class);
                            intent.putExtra("id", mdata.getUid());
                            startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            // Switches to the real-time tab and redraws the reward list.
            case R.id.rl_real_time:
                rb = 1;
                GetReward();
                break;
            case R.id.rl_list:
                rb = 2;
                GetReward();
                break;
            case R.id.toolbar_share:
            case R.id.iv_share:
                // umMin is null until the first successful case load, so sharing before that shows
                // a toast instead.
                if (umMin != null) {
                    alertSharePlatform();
                } else {
                    ToastUtil.myToast("数据未加载");
                }
                break;
            case R.id.rl_return:
                finish();
                break;
        }
    }

    /**
     * Starts over from page 1: load-more is turned off while the request runs, and the recommended
     * list is fetched again using the title from the intent.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        caseCommentAdapter.setEnableLoadMore(false);
        getPresenter().onGetComment(caseId, page + "");
        getPresenter().getHot(articleTitle);
    }

    /**
     * Asks for the page initComment last advanced to; a failed load-more has already stepped page
     * back in onCommentFailer.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().onGetComment(caseId, page + "");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        topHeight = outRect.top;
        int contentViewTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        topHeight = topHeight + contentViewTop;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        final int[] location = new int[2];
        ll_toorbar.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        int realTool = location[1];
        if (realTool <= topHeight && (rivTopPortrait.getVisibility() == View.GONE || rivTopPortrait.getVisibility() == View.INVISIBLE)) {
            tvTopName.setVisibility(View.VISIBLE);
            rivTopPortrait.setVisibility(View.VISIBLE);
            tb_TvBarTitle.setVisibility(View.GONE);
        }
        if (realTool > topHeight && rivTopPortrait.getVisibility() == View.VISIBLE) {
            rivTopPortrait.setVisibility(View.GONE);
            tvTopName.setVisibility(View.GONE);
            tb_TvBarTitle.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMore();
    }
}
