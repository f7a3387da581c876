/*
 * Shows one question from the Q&A section with its author, counts, media, reward lists, paged
 * answers and a recommended list. It also lets the user like, collect, follow, tip, report, answer
 * and share the question. onCreate binds the views and calls initData, which reads the question id
 * from the Intent and asks MQAInfoPresenter for the details, the first answer page and the
 * recommended list; results come back through the IMQAInfoView callbacks. onRequestSuccess stores
 * the details in mdata, which GetReward and alertSharePlatform read, and builds umMin, which the
 * share buttons need before they open anything. Answer paging shares page and isRefresh among
 * refresh, loadMore, initComment and the answer callbacks.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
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

import com.bumptech.glide.Glide;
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
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetQAInfo;
import com.talvivan.www.subjects.apiresult.qa.GetQAnswerInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.qa.MQAInfoPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.RewardActivity;
import com.talvivan.www.subjects.ui.adapter.hotAdapter.HotAdapter;
import com.talvivan.www.subjects.ui.adapter.main.CaseRewardListAdapter;
import com.talvivan.www.subjects.ui.adapter.main.CaseRewardRealTimeAdapter;
import com.talvivan.www.subjects.ui.adapter.qa.QAAnserAdapter;
import com.talvivan.www.subjects.ui.view.qa.IMQAInfoView;
import com.talvivan.www.subjects.utils.AutoPlayUtils;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.talvivan.www.subjects.widget.dialog.SharePlatformListDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.List;

/**
 * Acts as the view for MQAInfoPresenter and as the pull-to-refresh and load-more listener of
 * smartrefreshlayout. Actions that change server state or open a per-user screen first check
 * getUserInfo(). A logged-out user is sent to LoginActivity instead.
 */
public class MQAInfoActivity extends ABaseActivity<IMQAInfoView, MQAInfoPresenter> implements IMQAInfoView, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_bottom_comment_num)
    TextView tvBottomCommentNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar_share)
    LinearLayout toolbarShare;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.v_real_time)
    View vRealTime;
    @BindView(R.id.rl_real_time)
    RelativeLayout rlRealTime;
    @BindView(R.id.v_list)
    View vList;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.rb_real_time)
    TextView rbRealTime;
    @BindView(R.id.rb_list)
    TextView rbList;
    @BindView(R.id.rg_reward_type)
    View rg_reward_type;
    @BindView(R.id.rv_reward)
    RecyclerView rvReward;
    @BindView(R.id.ll_data_emp)
    LinearLayout llDataEmp;
    @BindView(R.id.riv_top_portrait)
    RoundedImageView rivTopPortrait;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_focuse)
    TextView tvFocuse;
    @BindView(R.id.tv_question)
    StartCustomTextView tvQuestion;
    @BindView(R.id.tv_info)
    StartCustomTextView tvInfo;
    @BindView(R.id.tv_info_empty)
    View tvInfoEmpty;
    @BindView(R.id.tv_number_info)
    TextView tvNumberInfo;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    /**
     * Answer list adapter, created in initData. Its items are GetQAnswerInfoData, and initComment
     * drives its load-more footer.
     */
    private QAAnserAdapter answeradapter;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.jzvdstd)
    JzvdStd jzvdstd;
    @BindView(R.id.rv_tuijian)
    RecyclerView rvTuijian;
    /**
     * Adapter of the recommended list. getOnHotResultSuccess fills it with the results requested
     * for articleTitle.
     */
    private HotAdapter mAdapterTJ;
    /**
     * Mini-program share content. It stays null until initShareMedia sees a non-empty mini app
     * url, and while it is null the share buttons only show a toast.
     */
    private UMMin umMin;
    private UMWeb umWeb;
    private ShareAction shareAction;
    /**
     * Question id from the Intent extra "id". Every presenter request and most outgoing Intents
     * carry it.
     */
    private String id;
    /**
     * Read from the Intent extra "data2" and used as the query for the recommended list.
     */
    private String articleTitle;
    /**
     * Created on the first share tap and reused on later taps.
     */
    private SharePlatformListDialog shareDialog;
    private CaseRewardListAdapter caseRewardListAdapter;
    private CaseRewardRealTimeAdapter caseRewardRealTimeAdapter;
    /**
     * A page of answers with fewer items than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    private SensorManager mSensorManager;
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    /**
     * Author id of the question, set in onRequestSuccess. It is used for the follow request and to
     * open the author's page.
     */
    private String uid;
    @BindView(R.id.layout_tuijian)
    View layoutTuijian;
    @BindView(R.id.iv_nothing)
    ImageView      ivNothing;
    /**
     * Handles every bound button. Results of like, collect and follow come back through
     * onLikeResult, onCollectResult and getFollowResult, which reload the details. The two reward
     * tabs only set rb and redraw the reward list from the already loaded mdata.
     */
    @OnClick({R.id.iv_like,R.id.iv_share,R.id.iv_reward,R.id.tv_comment,R.id.rl_list,
            R.id.rl_real_time,R.id.riv_top_portrait,R.id.tv_focuse,R.id.iv_btn_reward,R.id.iv_collect,R.id.rl_return,R.id.toolbar_share})
    public  void   onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return:
                this.finish();
                break;
            case R.id.iv_like://点赞
                if (getUserInfo() != null) {
                    getPresenter().getLikeData(id);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.toolbar_share:
            case R.id.iv_share://分享
                // umMin is built only after mdata has been set, so this check also keeps
                // alertSharePlatform from reading mdata before the details arrive.
                if (umMin==null){
                    ToastUtil.myToast("数据未加载");
                    return;
                }
                alertSharePlatform();
                break;
            case R.id.iv_collect://收藏
                if (getUserInfo() != null) {
                    getPresenter().getNewCollectData(id);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_btn_reward:
            case R.id.iv_reward://打赏
                if (getUserInfo() != null) {
                    Intent intent = new Intent(this, RewardActivity.class);
                    // RewardActivity gets the question id under "position" and type "3". The
                    // per-answer tip in initData adds "public_id" on top of these.
                    intent.putExtra("position", id);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rl_real_time:
                rb = 1;
                GetReward();
                break;
            case R.id.rl_list:
                rb = 2;
                GetReward();
                break;
            case R.id.riv_top_portrait:
                // Opens the author's page with uid, which stays null until the details have
                // loaded.
                Intent intent1 = new Intent(this, QAMineActivity.class);
                intent1.putExtra("id", uid);
                startActivity(intent1);
                break;
            case R.id.tv_focuse:  //关注
                if (getUserInfo() != null) {
                    getPresenter().onGetFollow(uid);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            case R.id.tv_comment:
                if (getUserInfo() != null) {
                    Intent intent = new Intent(this, QAAnswerActivity.class);
                    intent.putExtra("id", id);
                    // Request code 11111 is shared with the answer detail screen. onActivityResult
                    // reloads the answer list when either screen returns with data.
                    startActivityForResult(intent, 11111);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_q_a_info);
        // Must run after setContentView and before any bound field is used, because the fields
        // stay null until then.
        ButterKnife.bind(this);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);

        // initData starts the first requests through refresh().
        initData();
        initTuiJian();
    }

    private void initTuiJian() {
        MyLayoutManager layoutManage = new MyLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rvTuijian.setLayoutManager(layoutManage);
        mAdapterTJ = new HotAdapter(this);
        rvTuijian.setAdapter(mAdapterTJ);
        mAdapterTJ.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that MyUtils.isFastClick1 reports as too quick, so a double tap does
                // not open two screens.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                GetMQAHomeInfoData getHotData = (GetMQAHomeInfoData) mAdapterTJ.getData().get(position);
                if (getHotData != null) {
                    // Opening the question already on screen is refused with a toast. Any other
                    // item starts a new instance of this activity with its id and title, and that
                    // title then drives the new screen's recommended list.
                    if (!getHotData.getId().equals(id)) {
                        Intent intent = new Intent(MQAInfoActivity.this, MQAInfoActivity.class);
                        intent.putExtra("id", getHotData.getId());
                        intent.putExtra("data2", getHotData.getTitle());
                        startActivity(intent);
                    } else {
                        ToastUtil.myToast("不可重复打开");
                    }
                }
            }
        });

    }


    public  void   initData(){
        Intent intent = this.getIntent();
        // The null check guards only these fields; id stays null when no extra is given.
        if (intent != null) {
            id = getIntent().getStringExtra("id");
            articleTitle = intent.getStringExtra("data2");
        }
        MyLayoutManager layoutManage = new MyLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rvComment.setLayoutManager(layoutManage);
        answeradapter = new QAAnserAdapter(this);
        answeradapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MQAInfoActivity.this,QACommentInfoActivity.class);
                // The cast needs the answer object to be Serializable at runtime.
                // QACommentInfoActivity is started with code 11111, so the list can be reloaded
                // when it returns.
                intent.putExtra("data", (Serializable) answeradapter.getData().get(position));
                startActivityForResult(intent, 11111);
            }
        });
        answeradapter.setOnViewClickListener(new QAAnserAdapter.OnViewClickListener() {
            @Override
            public void onReward(int pos) {
                if(getUserInfo()!=null) {
                    Intent intent = new Intent(MQAInfoActivity.this, RewardActivity.class);
                    intent.putExtra("position", id);
                    intent.putExtra("type", "3");
                    // Tips a single answer: the question id goes as "position" and the answer id
                    // as "public_id".
                    intent.putExtra("public_id",answeradapter.getData().get(pos).getId());
                    startActivity(intent);
                }else{
                    startActivity(new Intent(MQAInfoActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onReport(int pos) {
                if(getUserInfo()!=null) {
                    Intent intent = new Intent(MQAInfoActivity.this, QAReportActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", "3");
                    // Reports a single answer. Here the question id goes under "id" rather than
                    // "position", next to the answer's "public_id".
                    intent.putExtra("public_id",answeradapter.getData().get(pos).getId());
                    startActivity(intent);
                }else{
                    startActivity(new Intent(MQAInfoActivity.this, LoginActivity.class));
                }
            }
        });
        rvComment.setAdapter(answeradapter);
        // Details and the first answer page are requested as two separate calls, each answered by
        // its own callback.
        getPresenter().getInfoData(id);
        refresh();
        rvComment.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Stops playback when the row holding the playing player scrolls out of the list.
                // It skips this in fullscreen, where the player has moved out of the row.
                if (jzvd != null && jzvd == Jzvd.CURRENT_JZVD &&
                        Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        });

        //滑动自动播放
        rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement counts. It passes the first and last visible positions
                // and 0.2f to AutoPlayUtils, which chooses the videos to release.
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(layoutManage.findFirstVisibleItemPosition(), layoutManage.findLastVisibleItemPosition(), 0.2f);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Playback starts only once scrolling stops. It then looks for R.id.videoplayer
                // among the rows from first to last visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, layoutManage.findFirstVisibleItemPosition(), layoutManage.findLastVisibleItemPosition());
                }
            }
        });

    }

    /**
     * Builds the dialog once, from mdata and whatever umMin holds at that moment. Later detail
     * reloads create a new umMin, but they do not reach a dialog that already exists. Each
     * completed share is reported through submitShareRecord with the question id.
     */
    void alertSharePlatform() {
        if (shareDialog == null) {
            umWeb = new UMWeb(mdata.getPc_url());
            umWeb.setTitle(mdata.getTitle());
            umWeb.setDescription(mdata.getTitle());
            umWeb.setThumb(new UMImage(this, R.drawable.img_share_mini_cover));

            shareDialog = SharePlatformListDialog.allPlatform(this);
            shareDialog.setUmMin(umMin);
            shareDialog.setUmWeb(umWeb);
            shareDialog.setLink(mdata.getPc_url());
            shareDialog.setOnShareCompleteListener(new SharePlatformListDialog.OnShareCompleteListener() {
                @Override
                public void onResult(SHARE_MEDIA platform) {
                    getPresenter().submitShareRecord(id, null);
                }
            });
        }
        // Avoids showing the same dialog a second time while it is already up.
        if (!shareDialog.isShow()) {
            shareDialog.show();
        }
    }


    private   void   initShareMedia(GetQAInfo data) {
        // The toolbar share button is shown only when the question has a mini app url. Without one
        // the method returns early and umMin keeps its earlier value.
        toolbarShare.setVisibility(TextUtils.isEmpty(data.getMini_app_url()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(data.getMini_app_url())) return;
        // Falls back to a fixed page url when pc_url is empty.
        String webPageUrl = TextUtils.isEmpty(data.getPc_url()) ? "http://share.example/app" : data.getPc_url();
        umMin = new UMMin(webPageUrl);

        umMin.setTitle(data.getTitle());

        umMin.setDescription(data.getTitle());
        umMin.setThumb(new UMImage(this, R.drawable.img_share_mini_cover));
        // Appends the current user's id as share_user_id to the mini app path, or an empty value
        // when no user is logged in.
        umMin.setPath(MyUtils.addShareUserId(data.getMini_app_url(), "share_user_id", LoginUtil.getinit().getUserInfo() == null ? "" : LoginUtil.getinit().getUserInfo().getUser_id()));
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");

        // The board lists only WeChat. A board click shares umMin to the picked platform and
        // reports back through shareListener.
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
                        if (share_media != null) {
                            new ShareAction(MQAInfoActivity.this).withMedia(umMin).setPlatform(share_media).setCallback(shareListener).share();
                        }
                    }
                });
    }

    /**
     * Listener for shares started from the board. It toasts on start and on cancel, logs errors,
     * and on a result records the share for the question id.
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


    @Override
    protected MQAInfoPresenter createPresenter() {
        return new MQAInfoPresenter();
    }

    @Override
    public void getAnswerSuccess(List<GetQAnswerInfoData> data) {
    }

    @Override
    public void getAnswerFailure(String msg) {
    }

    /**
     * Shows the list, hides the empty image and closes whichever indicator is running, refresh or
     * load-more, chosen by isRefresh.
     */
    @Override
    public void onAnswerSuccess(List<GetQAnswerInfoData> msg) {
        ivNothing.setVisibility(View.GONE);
        rvComment.setVisibility(View.VISIBLE);
        initComment(msg);
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }
    /**
     * On a failed refresh, initComment(null) clears the list and the empty image replaces it. On a
     * failed load-more, page is stepped back after initComment stepped it forward, so the next
     * load-more asks for the same page. For example, a failed request for page 3 moves page to 4
     * and then back to 3. An empty message ends loading, and any other message shows the retry
     * footer.
     */
    @Override
    public void onAnswerFailure(String msg) {
        initComment(null);
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
            ivNothing.setVisibility(View.VISIBLE);
            rvComment.setVisibility(View.GONE);
            answeradapter.setEnableLoadMore(true);
        } else {
            page--;
            smartrefreshlayout.finishLoadmore();
            if (msg.equals("")){
                answeradapter.loadMoreEnd();
            }else{
                answeradapter.loadMoreFail();
            }
        }
    }

    /**
     * Advances page once per call, so the next loadMore asks for the following page.
     * onAnswerFailure also calls this with null, and a failed load-more then steps page back. A
     * null or empty list counts as size 0.
     */
    public  void   initComment(List<GetQAnswerInfoData> msg){
        page++;
        int size = msg == null ? 0 : msg.size();
        // A refresh replaces the whole list, even with null. A load-more appends only pages that
        // have items.
        if (isRefresh) {
            answeradapter.setNewData(msg);
        } else {
            if (size > 0) {
                answeradapter.addData(msg);
            }
        }
        // With PAGE_SIZE 10, a page of 7 ends paging while a page of 10 keeps load-more on. A last
        // page of exactly 10 therefore needs one more request that returns fewer.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            answeradapter.loadMoreEnd(isRefresh);
        } else {
            answeradapter.loadMoreComplete();
        }
    }

    @Override
    public void onLikeResult(String msg) {
        // Success is matched on the exact message text for like or unlike. Either one reloads the
        // details, so the count and state are redrawn from the server.
        if (TextUtils.equals("点赞成功", msg) || TextUtils.equals("取消点赞成功", msg)) {
            getPresenter().getInfoData(id);
        } else {
            ToastUtil.myToast("点赞失败，请重试");
        }
    }

    @Override
    public void onCollectResult(String msg) {
        // Same rule as likes, for collect and uncollect. A reload refreshes the collect count
        // shown in two places.
        if (TextUtils.equals("收藏成功", msg) || TextUtils.equals("取消收藏成功", msg)) {
            getPresenter().getInfoData(id);
        } else {
            ToastUtil.myToast("收藏失败，请重试");
        }
    }

    @Override
    public void getFollowResult(boolean success, String msg) {
        if (success) {
            // Reloads the details so the follow button is redrawn from is_focus.
            getPresenter().getInfoData(id);
        } else {
            ToastUtil.myToast("关注失败请重试");
        }
    }
    @Override
    public void getOnHotResultSuccess(List<GetMQAHomeInfoData> data) {
        mAdapterTJ.setNewData(data);
    }

    private GetQAInfo mdata;

    @Override
    public void onRequestSuccess(GetQAInfo data) {
        // Only status "1" is shown. Any other status toasts that the content was removed and
        // closes the screen before any view is touched.
        if (!TextUtils.equals("1", data.getStatus())) {
            ToastUtil.myToast("该内容已下架或删除");
            this.finish();
            return;
        }
        // mdata must be set before initShareMedia and GetReward run, because both read it.
        mdata = data;
        uid = data.getUid();
        initShareMedia(mdata);
        // is_focus 0 draws the unfollowed style; any other value draws the followed one.
        if (data.getIs_focus() == 0) {
            tvFocuse.setText("关注");
            tvFocuse.setBackgroundResource(R.drawable.bg_frame_1000_ffffff);
            tvFocuse.setTextColor(Color.WHITE);
        } else {
            tvFocuse.setText("已关注");
            tvFocuse.setBackgroundResource(R.drawable.card_ffffff_1000);
            tvFocuse.setTextColor(getResources().getColor(R.color.color_ff9712));
        }

        MyUtils.setTextNumber(tvLikeNum, data.getLike_num());
        MyUtils.setTextNumber(tvCollectNum, data.getCollect_num());
        MyUtils.setTextNumber(tvBottomCommentNum, data.getReply_count());

        tvTopName.setText(TextUtils.isEmpty(data.getName()) ? "匿名" : data.getName());
        if (!TextUtils.isEmpty(data.getHead_pic())) {
            GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivTopPortrait);
        }

        tvQuestion.setText(data.getTitle() == null ? "" : data.getTitle().trim());
        tvQuestion.setTextColor(getResources().getColor(R.color.color_222222));
        tvInfo.setTextColor(getResources().getColor(R.color.color_5a5858));

        // An empty description hides tvInfo and shows the placeholder view in its place.
        if (TextUtils.isEmpty(data.getTitle_desc())) {
            tvInfo.setVisibility(View.GONE);
            tvInfoEmpty.setVisibility(View.VISIBLE);
        } else {
            tvInfo.setVisibility(View.VISIBLE);
            tvInfoEmpty.setVisibility(View.GONE);
            tvInfo.setText(data.getTitle_desc());
        }
        tvCommentNum.setText("回答 " + data.getReply_count());

        //获取类型
        if (TextUtils.equals(data.getType(), "1")) {   //图片
            // Type "1" shows the urls as an auto-playing banner. Type "2" plays the first url in
            // the video player and loads the same url as the poster. Other types, or an empty url
            // list, leave both views as they were.
            if (data.getFile_url() != null && data.getFile_url().size() > 0) {
                jzvdstd.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                banner.setBannerStyle(4);
                banner.setImageLoader(new MyLoader());
                banner.setImages(data.getFile_url());
                banner.setBannerAnimation(Transformer.DepthPage);
                banner.isAutoPlay(true);
                // Slides change every 3000 ms.
                banner.setDelayTime(3000);
                banner.setIndicatorGravity(BannerConfig.CENTER);
                banner.start();
            }
        } else if (TextUtils.equals(data.getType(), "2")) {  //视频
            if (data.getFile_url() != null && data.getFile_url().size() > 0) {
                jzvdstd.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                jzvdstd.setUp(data.getFile_url().get(0), "",0);
                GlideUtil.loadImageSize(data.getFile_url().get(0), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, jzvdstd.posterImageView);
            }
        }
        // Built from mdata, which is the same object as data at this point.
        tvNumberInfo.setText(mdata.getCollect_num() + "收藏 · " + mdata.getReply_count() + "回答 · " + mdata.getBrowse_num() + "浏览量");

        // Redraws the reward list for the current tab from the new data. It then closes the
        // refresh indicator that onRefresh may have started.
        GetReward();
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onRequestFailure(String msg) {
        // A message containing "暂无" calls ViewTools.setGone with true and shows no toast. Any
        // other non-empty message passes false and is toasted, and an empty message only closes
        // the refresh.
        smartrefreshlayout.finishRefresh();
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("暂无")) {
                ViewTools.setGone(layoutTuijian,true);
            } else {
                ViewTools.setGone(layoutTuijian,false);
                ToastUtil.myToast(msg);
            }
        }
    }

    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Banner images are the file_url strings, so path is cast to String before Glide loads
            // it.
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    private int rb = 1; // 1 实时 2列表


    /**
     * 获取打赏列表
     */
    public void GetReward() {

        // Both tabs follow the same steps on different lists: ssds_list for tab 1 and ds_list for
        // tab 2. Each call needs mdata loaded, and each builds a new horizontal layout manager and
        // adapter. An empty list hides the list and rg_reward_type and shows llDataEmp.
        if (rb == 1) {
            vRealTime.setVisibility(View.VISIBLE);
            vList.setVisibility(View.GONE);
            if ((mdata.getSsds_list().size()) > 0) {
                rvReward.setVisibility(View.VISIBLE);
                llDataEmp.setVisibility(View.GONE);
                rg_reward_type.setVisibility(View.VISIBLE);
                MyLayoutManager layoutManage = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
                rvReward.setLayoutManager(layoutManage);
                caseRewardRealTimeAdapter = new CaseRewardRealTimeAdapter(this);
                rvReward.setAdapter(caseRewardRealTimeAdapter);
                caseRewardRealTimeAdapter.setNewData(mdata.getSsds_list());
                caseRewardRealTimeAdapter.notifyDataSetChanged();

            } else {
                rvReward.setVisibility(View.GONE);
                llDataEmp.setVisibility(View.VISIBLE);
                rg_reward_type.setVisibility(View.GONE);
            }
        } else if (rb == 2) {
            vRealTime.setVisibility(View.GONE);
            vList.setVisibility(View.VISIBLE);
            if ((mdata.getDs_list().size()) > 0) {
                rvReward.setVisibility(View.VISIBLE);
                llDataEmp.setVisibility(View.GONE);
                rg_reward_type.setVisibility(View.VISIBLE);
                MyLayoutManager layoutManage = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
                rvReward.setLayoutManager(layoutManage);
                caseRewardListAdapter = new CaseRewardListAdapter(this);
                rvReward.setAdapter(caseRewardListAdapter);
                caseRewardListAdapter.setNewData(mdata.getDs_list());
                caseRewardListAdapter.notifyDataSetChanged();
            } else {
                rvReward.setVisibility(View.GONE);
                llDataEmp.setVisibility(View.VISIBLE);
                rg_reward_type.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Next answer page to request. refresh resets it to 1, and each initComment call moves it one
     * forward.
     */
    private int page = 1;
    /**
     * True while the current answer request is a refresh. The answer callbacks use it to choose
     * between replacing and appending, and between the two finish calls.
     */
    private boolean isRefresh;

    /**
     * 开始请求数据
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        // Load-more stays off until the first page answers, so the footer cannot fire a request
        // alongside the refresh. The recommended list is reloaded here as well.
        answeradapter.setEnableLoadMore(false);
        getPresenter().getAnswerInfo(id, page+"");
        getPresenter().getHot(articleTitle);
    }

    /**
     * 继续请求数据
     */
    private void loadMore() {
        isRefresh = false;
        // Asks for page as it stands, which the previous initComment has already moved forward.
        getPresenter().getAnswerInfo(id, page + "");
    }

    @Override
    /**
     *  返回键处理
     */
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player consumed the press, for example by
        // leaving fullscreen. The activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video when the screen goes to the background.
        Jzvd.releaseAllVideos();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 11111 with returned data triggers a reload. Only the answers and recommended
        // list reload here, not the question details.
        if (data != null && requestCode == 11111) {
            //刷新一下
            refresh();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the question details and the first answer page. onRequestSuccess
        // and the answer callbacks close the indicator.
        getPresenter().getInfoData(id);
        refresh();
    }
}
