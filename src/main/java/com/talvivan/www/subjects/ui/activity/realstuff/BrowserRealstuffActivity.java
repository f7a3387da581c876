/*
 * Reads the post id from the intent, sets up pull-to-refresh and the comment list, then starts the
 * first load by calling onRefresh directly. Each refresh asks RealstuffDetailPresenter for the
 * post detail and for the first page of comments. onRequestSuccess fills the author, title, date
 * line, HTML body and image banner, and the comment callbacks fill the list and toggle the empty
 * image. Only the detail callbacks stop the refresh animation. The follow, hot, collect and like
 * callbacks are empty.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.realstuff.RealStuffBean;
import com.talvivan.www.subjects.apiresult.realstuff.RealstufComment;
import com.talvivan.www.subjects.apiresult.realstuff.RealstufDetailData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.realstuff.RealstuffDetailPresenter;
import com.talvivan.www.subjects.ui.adapter.realstuff.RealstuffCommentAdapter;
import com.talvivan.www.subjects.ui.view.realstuff.IRealstuffDetailView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Preview of one of the user's own realstuff posts that is not published (draft, taken down, in review
 * or rejected): the article as readers would see it, and its comments.
 */
public class BrowserRealstuffActivity extends ABaseActivity<IRealstuffDetailView, RealstuffDetailPresenter> implements IRealstuffDetailView, OnRefreshListener {
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.riv_top_portrait)
    RoundedImageView rivTopPortrait;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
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
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    /**
     * The "id" extra is sent as read to both requests on every refresh.
     */
    private String id;
    private RealstuffCommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_realstuff);
        ButterKnife.bind(this);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        id = getIntent().getStringExtra("id");
        rvComment.setLayoutManager(new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new RealstuffCommentAdapter();
        rvComment.setAdapter(commentAdapter);
        // The first load calls onRefresh directly, so the first load and every pull make the same
        // two requests.
        onRefresh(smartrefreshlayout);
    }

    /**
     * Tapping the return area finishes the screen.
     */
    @OnClick(R.id.rl_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().getInfoData(id);
        // "1" is the comment page, and no other page is requested.
        getPresenter().getAnswerInfo(id, "1");
    }

    @Override
    protected RealstuffDetailPresenter createPresenter() {
        return new RealstuffDetailPresenter();
    }

    @Override
    public void onRequestSuccess(RealstufDetailData data) {
        smartrefreshlayout.finishRefresh();
        // A null or empty name shows "匿名".
        tvTopName.setText(TextUtils.isEmpty(data.getName()) ? "匿名" : data.getName());
        GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivTopPortrait);
        tvQuestion.setText(data.getTitle());
        // The date line is add_time formatted as yyyy-MM-dd, then " · ", then browse_num followed
        // by "阅读". For example, 12 views ends the line with " · 12阅读".
        tvInfo.setText(DateUtil.getTimestamp2CustomType(data.getAdd_time(), "yyyy-MM-dd") + " · " + data.getBrowse_num() + "阅读");
        // desc is loaded as an HTML string with no base URL. A null desc loads an empty page, so a
        // refresh never leaves the old body in place.
        webView.loadDataWithBaseURL(null, data.getDesc() == null ? "" : data.getDesc(), "text/html", "utf-8", null);
        // The banner shows only when news_images has at least one entry. With no images it is
        // hidden, so a refresh that loses its images hides the old banner.
        if (data.getNews_images() != null && data.getNews_images().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Each path is cast to String, so every news_images entry is taken as a url
                    // for Glide.
                    Glide.with(context).load((String) path).into(imageView);
                }
            });
            banner.setImages(data.getNews_images());
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
        // The header shows the count reported by the detail call, not the number of comments
        // loaded.
        tvCommentNum.setText("评论 " + data.getComment_num());
    }

    @Override
    public void onRequestFailure(String msg) {
        smartrefreshlayout.finishRefresh();
        ToastUtil.myToast(msg);
    }

    @Override
    public void onCommentSuccess(List<RealstufComment> list) {
        commentAdapter.setNewData(list);
        // The second argument is true exactly when the list has items. A null or empty list passes
        // false.
        ViewTools.setGone(ivNothing, list != null && !list.isEmpty());
    }

    @Override
    public void onCommentFailure(String error) {
        commentAdapter.setNewData(null);
        // On failure the list is emptied and false is passed, as for an empty list, so earlier
        // comments do not stay on screen.
        ViewTools.setGone(ivNothing, false);
    }

    /**
     * This and the remaining callbacks are empty, so their results are ignored here.
     */
    @Override
    public void getFollowResult(boolean is, String msg) {
    }

    @Override
    public void getOnHotResultSuccess(List<RealStuffBean> list) {
    }

    @Override
    public void onCollectResult(String msg) {
    }

    @Override
    public void onLikeResult(String msg) {
    }
}
