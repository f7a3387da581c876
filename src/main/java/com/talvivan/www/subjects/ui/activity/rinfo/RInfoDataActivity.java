/*
 * Shows one article chosen by its id. A detail request fills the header, body, images, counters
 * and the like, collect and follow states. Paged comment requests and a recommendation request
 * keyed by the title fill the two lists below. The presenter answers through the IRInfoDataView
 * callbacks. Each successful like, collect, follow or new comment triggers a fresh detail request
 * rather than a local update of the counts. The fields page and isRefresh are shared between the
 * comment requests and their callbacks, so a refresh must reset them before it asks for page one.
 * Actions that need the article wait until mdata is set.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoCommentInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoDetailInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.rinfo.RInfoDataPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.adapter.hotAdapter.HotAdapter;
import com.talvivan.www.subjects.ui.adapter.rinfo.RInfoDataAdapter;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoDataView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.talvivan.www.subjects.widget.dialog.SharePlatformListDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.List;

/**
 * News article: the article with its author, paged comments and recommended articles.
 * Like, collect, follow and comment send a guest to login first.
 */
public class RInfoDataActivity extends ABaseActivity<IRInfoDataView, RInfoDataPresenter> implements IRInfoDataView, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.riv_top_portrait)
    RoundedImageView rivTopPortrait;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_focuse)
    TextView tvFocuse;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_question)
    StartCustomTextView tvQuestion;
    @BindView(R.id.tv_info)
    StartCustomTextView tvInfo;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_top_collect)
    ImageView ivTopCollect;
    @BindView(R.id.toolbar_share)
    LinearLayout toolbarShare;
    @BindView(R.id.tv_bottom_comment_num)
    TextView tvBottomCommentNum;
    @BindView(R.id.iv_share)
    LottieAnimationView ivShare;
    @BindView(R.id.rv_tuijian)
    RecyclerView rvTuijian;
    @BindView(R.id.layout_tuijian)
    View layoutTuijian;
    @BindView(R.id.layout_comment)
    View layoutComment;

    /**
     * Size of a full comment page; a shorter page means there is no more to load, which ends
     * load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Article id from the "id" extra; every detail, comment, like, collect, report and
     * share-record request uses it.
     */
    private String id;
    /**
     * Title from the "data2" extra, used only as the query for the recommended list, not as the
     * shown title.
     */
    private String articleTitle;
    /**
     * Last published detail, null until the first successful detail response; click handlers and
     * the share dialog check it before reading the author or URLs.
     */
    private GetRInfoDetailInfoData mdata;
    private RInfoDataAdapter commentAdapter;
    private HotAdapter<GetRInfoHomeInfoData> hotAdapter;
    /**
     * Built on the first share and then kept, so the shared URL and title come from mdata as it
     * was at that moment.
     */
    private SharePlatformListDialog shareDialog;
    /**
     * Next comment page to request, starting at 1; setComment advances it after every response,
     * success or failure.
     */
    private int page = 1;
    /**
     * True while the pending comment request is a refresh of page one, false for load-more; the
     * comment callbacks read it to replace or append.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r_info_data);
        ButterKnife.bind(this);
        // Articles take no rewards.
        findViewById(R.id.layout_reward).setVisibility(View.GONE);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        id = getIntent().getStringExtra("id");
        articleTitle = getIntent().getStringExtra("data2");
        // Both adapters must exist before refresh(), which calls commentAdapter.setEnableLoadMore,
        // and before the list responses arrive.
        initComment();
        initTuiJian();
        // Detail and lists are requested separately; onRefresh and onActivityResult repeat this
        // same pair.
        getPresenter().getInfoData(id);
        refresh();
    }

    private void initComment() {
        rvComment.setLayoutManager(new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new RInfoDataAdapter(this);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RInfoDataActivity.this, RInfoCommentListActivity.class);
                // The clicked comment travels as a Serializable extra, so its bean must implement
                // Serializable or the cast fails; code 11111 lets a reply posted there reload this
                // page through onActivityResult.
                intent.putExtra("data", (Serializable) commentAdapter.getData().get(position));
                startActivityForResult(intent, 11111);
            }
        });
        commentAdapter.setOnViewClickListener(new RInfoDataAdapter.OnViewClickListener() {
            @Override
            public void onReward(int pos) {
            }

            @Override
            public void onReport(int pos) {
                // Reporting needs a login; a guest is sent to the login screen and no report
                // opens.
                if (getUserInfo() == null) {
                    startActivity(new Intent(RInfoDataActivity.this, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(RInfoDataActivity.this, QAReportActivity.class);
                intent.putExtra("id", id);
                // Report type "5", with public_id set to the comment's id alongside the article
                // id.
                intent.putExtra("type", "5");
                intent.putExtra("public_id", commentAdapter.getData().get(pos).getId());
                startActivity(intent);
            }
        });
        rvComment.setAdapter(commentAdapter);
    }

    private void initTuiJian() {
        rvTuijian.setLayoutManager(new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        hotAdapter = new HotAdapter<>(this);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flagged by MyUtils.isFastClick1 is ignored and nothing opens.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                GetRInfoHomeInfoData bean = hotAdapter.getData().get(position);
                // An item with this article's own id only shows a toast; any other opens a new
                // instance of this activity on top, passing its title on as the next
                // recommendation query.
                if (TextUtils.equals(bean.getId(), id)) {
                    ToastUtil.myToast("不可重复打开");
                    return;
                }
                Intent intent = new Intent(RInfoDataActivity.this, RInfoDataActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("data2", bean.getTitle());
                startActivity(intent);
            }
        });
        rvTuijian.setAdapter(hotAdapter);
    }

    @OnClick({R.id.rl_return, R.id.riv_top_portrait, R.id.tv_focuse,
            R.id.toolbar_share, R.id.iv_share, R.id.iv_collect, R.id.ll_top_collect, R.id.iv_like, R.id.tv_comment,
            R.id.iv_bottom_comment_num})
    public void onViewClicked(View view) {
        // Return, jump to comments and share work before the detail has loaded; share makes its
        // own check in alertSharePlatform.
        switch (view.getId()) {
            case R.id.rl_return:
                finish();
                return;
            case R.id.iv_bottom_comment_num:
                // Jumps the scroll position to layoutComment's top offset.
                nestedscrollview.scrollTo(0, layoutComment.getTop());
                return;
            case R.id.toolbar_share:
            case R.id.iv_share:
                alertSharePlatform();
                return;
        }
        // Everything past this point needs the author id or article state, so nothing runs until a
        // detail has arrived.
        if (mdata == null) {
            ToastUtil.myToast("数据未加载");
            return;
        }
        // Opening the author's page needs the detail but no login.
        if (view.getId() == R.id.riv_top_portrait) {
            Intent intent = new Intent(this, RInfoMineActivity.class);
            intent.putExtra("id", mdata.getUid());
            startActivity(intent);
            return;
        }
        // Follow, collect, like and comment all need a logged-in user.
        if (getUserInfo() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_focuse:
                getPresenter().onGetFollow(mdata.getUid());
                break;
            case R.id.iv_collect:
            case R.id.ll_top_collect:
                // Both collect buttons send the same request; the detail reload that follows
                // redraws both icons.
                getPresenter().getNewCollectData(id);
                break;
            case R.id.iv_like:
                getPresenter().getLikeData(id);
                break;
            case R.id.tv_comment:
                Intent comment = new Intent(this, RInfoCommentActivity.class);
                comment.putExtra("id", id);
                // 11111 matches the result code checked in onActivityResult, so a posted comment
                // reloads the counts and the comments.
                startActivityForResult(comment, 11111);
                break;
        }
    }

    private void alertSharePlatform() {
        // A missing page URL blocks sharing, since both the web and mini-program payloads are
        // built from it.
        if (mdata == null || TextUtils.isEmpty(mdata.getPc_url())) {
            ToastUtil.myToast("数据未加载");
            return;
        }
        if (shareDialog == null) {
            UMWeb umWeb = new UMWeb(mdata.getPc_url());
            umWeb.setTitle(mdata.getTitle());
            umWeb.setDescription(mdata.getTitle());
            umWeb.setThumb(new UMImage(this, R.drawable.img_share_mini_cover));
            UMMin umMin = new UMMin(mdata.getPc_url());
            umMin.setTitle(mdata.getTitle());
            umMin.setDescription(mdata.getTitle());
            umMin.setThumb(new UMImage(this, R.drawable.img_share_mini_cover));
            // The mini-program payload carries mini_app_url as its page path besides the web URL.
            umMin.setPath(mdata.getMini_app_url());
            shareDialog = SharePlatformListDialog.allPlatform(this);
            shareDialog.setUmMin(umMin);
            shareDialog.setUmWeb(umWeb);
            shareDialog.setLink(mdata.getPc_url());
            shareDialog.setOnShareCompleteListener(new SharePlatformListDialog.OnShareCompleteListener() {
                @Override
                public void onResult(SHARE_MEDIA platform) {
                    // A completed share on any platform is recorded for this article with type
                    // "4".
                    getPresenter().submitShareRecord(id, "4");
                }
            });
        }
        // Repeat clicks while the dialog is open do not show it a second time.
        if (!shareDialog.isShow()) {
            shareDialog.show();
        }
    }

    @Override
    protected RInfoDataPresenter createPresenter() {
        return new RInfoDataPresenter();
    }

    @Override
    public void onRequestSuccess(GetRInfoDetailInfoData data) {
        // Stops the pull-refresh spinner for every outcome, including the early finish below.
        smartrefreshlayout.finishRefresh();
        // Only a published post is shown.
        if (!TextUtils.equals("1", data.getStatus())) {
            ToastUtil.myToast("该内容已下架或删除");
            finish();
            return;
        }
        mdata = data;
        // A missing author name shows a fixed placeholder, used in both the toolbar and the info
        // line.
        String name = TextUtils.isEmpty(data.getName()) ? "匿名" : data.getName();
        tvTopName.setText(name);
        GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivTopPortrait);
        // is_focus 0 means not followed and gets one background with white text; any other value
        // gets the other background with orange text.
        if (data.getIs_focus() == 0) {
            tvFocuse.setText("关注");
            tvFocuse.setBackgroundResource(R.drawable.bg_frame_1000_ffffff);
            tvFocuse.setTextColor(Color.WHITE);
        } else {
            tvFocuse.setText("已关注");
            tvFocuse.setBackgroundResource(R.drawable.card_ffffff_1000);
            tvFocuse.setTextColor(getResources().getColor(R.color.color_ff9712));
        }
        tvQuestion.setText(data.getTitle());
        tvInfo.setText(name + " · " + DateUtil.getTimestamp2CustomType(data.getAdd_time(), "yyyy-MM-dd") + " · " + data.getBrowse_num() + "阅读");
        // The HTML body is loaded with no base URL; a null desc becomes an empty page, so an
        // earlier body is cleared on reload.
        webView.loadDataWithBaseURL(null, data.getDesc() == null ? "" : data.getDesc(), "text/html", "utf-8", null);
        // The banner shows only when the article has images; otherwise it is set gone, which also
        // hides it after a reload that no longer has them.
        if (data.getNews_images() != null && data.getNews_images().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setImageLoader(new MyLoader());
            banner.setImages(data.getNews_images());
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
        MyUtils.setTextNumber(tvLikeNum, data.getLike_num());
        MyUtils.setTextNumber(tvCollectNum, data.getCollect_num());
        MyUtils.setTextNumber(tvBottomCommentNum, data.getComment_num());
        tvCommentNum.setText("评论 " + data.getComment_num());
        // The same icon goes to the bottom and toolbar collect buttons so they always agree;
        // is_collect and is_liked of 0 mean not set.
        int collect = data.getIs_collect() == 0 ? R.mipmap.icon_case_uncollect : R.mipmap.icon_case_foscollect;
        ((ImageView) findViewById(R.id.iv_collect)).setImageResource(collect);
        ivTopCollect.setImageResource(collect);
        ((ImageView) findViewById(R.id.iv_like)).setImageResource(data.getIs_liked() == 0 ? R.mipmap.icon_case_unlike : R.mipmap.icon_case_foslike);
    }

    @Override
    public void onRequestFailure(String msg) {
        smartrefreshlayout.finishRefresh();
        // After the spinner stops, an empty message is dropped without a toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A failed recommendation list only hides its block.
        if (msg.contains("暂无")) {
            ViewTools.setGone(layoutTuijian, true);
        } else {
            ToastUtil.myToast(msg);
        }
    }

    private void refresh() {
        // Resetting page and isRefresh before the request makes the response replace the list; the
        // adapter's own load-more is switched off, leaving paging to the refresh layout.
        page = 1;
        isRefresh = true;
        commentAdapter.setEnableLoadMore(false);
        getPresenter().getAnswerInfo(id, page + "");
        // The recommendation list is reloaded on every refresh, keyed by the title from the
        // intent.
        getPresenter().getHot(articleTitle);
    }

    @Override
    public void onCommentSuccess(List<GetRInfoCommentInfoData> list) {
        // Any successful response hides the empty placeholder and shows the list, even one with no
        // items.
        ViewTools.setGone(ivNothing, true);
        ViewTools.setGone(rvComment, false);
        setComment(list);
    }

    @Override
    public void onCommentFailure(String error) {
        // A failed request counts as an empty page, so paging ends and page still advances; only a
        // failed refresh swaps the list for the placeholder.
        setComment(null);
        if (isRefresh) {
            ViewTools.setGone(ivNothing, false);
            ViewTools.setGone(rvComment, true);
        }
    }

    /**
     * One page of comments: a refresh replaces the list, a later page is appended; a short page
     * ends the paging.
     */
    private void setComment(List<GetRInfoCommentInfoData> list) {
        // Example: a refresh asks for page "1" and its response moves page to 2, so the first
        // load-more asks for "2". Ten items there keep load-more open and move page to 3. Four
        // items are appended, end load-more and show the end marker.
        page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // setNewData receives the list as it is, including null after a failed refresh.
            commentAdapter.setNewData(list);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            if (size > 0) {
                commentAdapter.addData(list);
            }
        }
        // The end marker stays gone on a refresh and after a full page, so it appears only when a
        // later page comes back short or empty.
        ViewTools.setGone(tvEnd, isRefresh || size >= PAGE_SIZE);
        // Fewer than PAGE_SIZE items, zero and null included, tell the layout there is nothing
        // more to load.
        smartrefreshlayout.setLoadmoreFinished(size < PAGE_SIZE);
    }

    @Override
    public void getOnHotResultSuccess(List<GetRInfoHomeInfoData> list) {
        // A null or empty list hides the whole recommendation block.
        ViewTools.setGone(layoutTuijian, list == null || list.isEmpty());
        hotAdapter.setNewData(list);
    }

    @Override
    public void onLikeResult(String msg) {
        // Success is recognised only by the two exact server messages for like and unlike, and any
        // other text shows a retry toast; the reload then redraws the icon and count.
        if (TextUtils.equals("点赞成功", msg) || TextUtils.equals("取消点赞成功", msg)) {
            getPresenter().getInfoData(id);
        } else {
            ToastUtil.myToast("点赞失败，请重试");
        }
    }

    @Override
    public void onCollectResult(String msg) {
        // Uses the same exact matching for collect and uncollect, but here the server message
        // itself is shown on success.
        if (TextUtils.equals("收藏成功", msg) || TextUtils.equals("取消收藏成功", msg)) {
            ToastUtil.myToast(msg);
            getPresenter().getInfoData(id);
        } else {
            ToastUtil.myToast("收藏失败，请重试");
        }
    }

    @Override
    public void getFollowResult(boolean success, String msg) {
        if (success) {
            // The follow button's text and style are redrawn from the reloaded detail.
            getPresenter().getInfoData(id);
        } else {
            ToastUtil.myToast("关注失败请重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new comment or reply (result 11111) reloads the counts and the comments.
        if (requestCode == 11111 && resultCode == 11111) {
            // Reloads both the detail counts and page one of the comments, as pull-to-refresh
            // does.
            getPresenter().getInfoData(id);
            refresh();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Clearing isRefresh makes setComment append; page already points at the next page from
        // the last response.
        isRefresh = false;
        getPresenter().getAnswerInfo(id, page + "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the detail, page one of the comments and the recommendations.
        getPresenter().getInfoData(id);
        refresh();
    }

    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Banner items are cast to String, so news_images must hold its images as strings;
            // Glide loads each one into its page.
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
