/*
 * Shows one answer, received as the serializable "data" Intent extra, along with a paged list of
 * its comments. The screen also lets a signed-in user post a comment with the Enter key and toggle
 * a like. onCreate binds the views, fills the header from the extra, and sets up the list before
 * calling refresh(). The presenter loads each page and reports back through onRequestSuccess or
 * onRequestFailure. The shared page and isRefresh fields decide whether results replace or extend
 * the list, and which pull indicator to stop. The presenter reads the comment text and ids through
 * the getters. A successful comment or like sets result code 11111 for the calling screen.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.player.lib.manager.VideoPlayerManager;
import com.video.player.lib.view.VideoPlayerTrackView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.qa.GetQACommentInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetQAnswerInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.qa.QACommentInfoPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.adapter.NineImageAdapter;
import com.talvivan.www.subjects.ui.adapter.qa.QACommentInfoAdapter;
import com.talvivan.www.subjects.ui.view.qa.IQACommentView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.GifTextView;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.NineGridLayout;

import java.util.List;

/**
 * Acts as the presenter's view (IQACommentView) and as the listener for SmartRefreshLayout
 * pull-to-refresh and load-more.
 */
public class QACommentInfoActivity extends ABaseActivity<IQACommentView, QACommentInfoPresenter> implements IQACommentView, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    GifTextView tvInfo;
    @BindView(R.id.ninegridlayout)
    NineGridLayout ninegridlayout;
    @BindView(R.id.video_track)
    VideoPlayerTrackView videoTrack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Optional "type" extra. Any non-empty value hides linear1.
     */
    private String type;
    /**
     * The answer being shown. initData dereferences it without a check, so the "data" extra must
     * be present, and the getters return its ids for the presenter.
     */
    private GetQAnswerInfoData mdata;
    /**
     * Next page to request. refresh() resets it to 1, and setData increments it after every
     * successful response; failures leave it.
     */
    private int page = 1;
    private QACommentInfoAdapter madapter;
    /**
     * Set by refresh() and loadMore() just before each request. The result callbacks read it to
     * choose between replacing and appending data, and between finishing the refresh or the
     * load-more indicator.
     */
    private boolean isRefresh;
    private Handler handler;
    /**
     * A page with fewer items than this is treated as the last one. For example, a response of 7
     * items triggers loadMoreEnd, while 10 items allows another load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 点赞类型  0：取消点赞  1：点赞
     */
    private int likeptype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a_comment_info);
        // Must follow setContentView so the @BindView fields resolve. Everything below uses those
        // fields.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("评论详情");
        // Created before initData because tvInfo.setSpanText is handed this handler.
        handler = new Handler();
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        // The header and the adapter must exist before refresh() at the end of onCreate, since the
        // request callbacks write to madapter.
        initData();
        initRecycleView();
        initAdapter();
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Reacts only to the key-down of Enter. When the editor action arrives without a
                // KeyEvent, event is null, so the action is not handled and false is returned.
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getUserInfo() != null) {
                        // The presenter pulls the text and ids through getvalue, getreply_id and
                        // getquest_id. The keyboard is then hidden.
                        getPresenter().getReplyComment();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                    } else {
                        startActivity(new Intent(QACommentInfoActivity.this, LoginActivity.class));
                    }
                    // The key is reported as consumed whether the user was sent to login or the
                    // comment was submitted.
                    handled = true;
                }
                return handled;
            }
        });

        // Loads the first comment page.
        refresh();
    }

    @Override
    protected QACommentInfoPresenter createPresenter() {
        return new QACommentInfoPresenter();
    }

    public void initData() {
        mdata = (GetQAnswerInfoData) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            linear1.setVisibility(View.GONE);
        }

        // Falls back to the default head image when no picture URL is given. Glide also gets that
        // image as its placeholder.
        if (TextUtils.isEmpty(mdata.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(mdata.getHead_pic(), R.mipmap.img_mine_head, rivPortrait);
        }
        if (TextUtils.isEmpty(mdata.getName())) {
            tvName.setText("匿名");
        } else {
            tvName.setText(mdata.getName());
        }

        // HTML tags are stripped from the answer before it is shown as span text.
        tvInfo.setSpanText(handler, MyUtils.delHTMLTag(mdata.getAnswer_content()), true);
        tvTime.setText(DateUtil.getTimestamp2CustomType(mdata.getTime(), "MM-dd"));
        tvLike.setText(mdata.getLike_num());
        // An is_liked of 0 shows the unliked icon and arms the next tap to like (likeptype 1). Any
        // other value shows the liked icon and arms an unlike (0).
        if (mdata.getIs_liked() == 0) {
            //是未点赞
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_case_unlike);
            // setCompoundDrawables draws the drawable only within its set bounds, so the bounds
            // are set to the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            tvLike.setCompoundDrawables(drawable, null, null, null);
            likeptype = 1;
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_case_foslike);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            tvLike.setCompoundDrawables(drawable, null, null, null);
            likeptype = 0;
        }
        // Type "1" shows the nine-image grid and type "2" shows the video player. Any other type
        // leaves both hidden.
        if (TextUtils.equals(mdata.getType(), "1")) {   //图片
            ninegridlayout.setVisibility(View.VISIBLE);
            ninegridlayout.setNineGridAdapter(new NineImageAdapter(mdata.getFile_url(), this));
        } else if (TextUtils.equals(mdata.getType(), "2")) {   //视频
            videoTrack.setVisibility(View.VISIBLE);
            // Playback starts only with the first URL, and only when the list is non-null and
            // non-empty.
            if (mdata.getFile_url() != null && mdata.getFile_url().size() > 0) {
                videoTrack.startPlayVideo(mdata.getFile_url().get(0), "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when the video manager's isBackPressed() returns
        // true.
        if (VideoPlayerManager.getInstance().isBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the lifecycle to the shared video player manager so playback pauses and is
        // released with this screen.
        VideoPlayerManager.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.getInstance().onDestroy();
    }

    private void initRecycleView() {
        MyLayoutManager manager = new MyLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void initAdapter() {
        madapter = new QACommentInfoAdapter(this);
        recyclerView.setAdapter(madapter);
    }

    /**
     * Restarts paging at page 1 and marks the request as a refresh so the results replace the
     * list.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        getPresenter().getCommentList("" + page);
    }

    /**
     * Requests the current page, which setData has already advanced. For example, after the first
     * page succeeds, page is 2, so the request sends "2".
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().getCommentList("" + page);
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }


    /**
     * Hides the soft keyboard for either click before acting on it.
     */
    @OnClick({R.id.tb_IvReturn, R.id.tv_like})
    public void onViewClicked(View view) {
        //收起软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbIvReturn.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tv_like:
                // Liking needs a signed-in user. Without one, the login screen opens and no
                // request is sent.
                if (getUserInfo() != null) {
                    getPresenter().getReplyLike();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tb_IvReturn:
                finish();
                break;
        }
    }

    /**
     * Comment text as the presenter reads it, trimmed of surrounding whitespace.
     */
    @Override
    public String getvalue() {
        return etComment.getText().toString().trim();
    }

    @Override
    public String getreply_id() {
        return mdata.getId();
    }

    @Override
    public String getquest_id() {
        return mdata.getQuest_id();
    }

    /**
     * After a successful comment, the list reloads from page 1 so the new comment appears. Either
     * way the server message is shown.
     */
    @Override
    public void onResultCommentting(boolean isSuccess, String msg) {
        if (isSuccess) {
            setResult(11111, new Intent(this, RInfoDataActivity.class));
            refresh();
            ToastUtil.myToast(msg);
        } else {
            ToastUtil.myToast(msg);
        }
    }

    /**
     * On success, the like state is toggled locally rather than reloaded. For example, with
     * likeptype 1 and a count of "5", the liked icon is shown, likeptype becomes 0 and the count
     * becomes "6". A non-numeric count is left unchanged.
     */
    @Override
    public void onResultLike(boolean isSuccess, String msg) {
        if (isSuccess) {
            setResult(11111, new Intent(this, RInfoDataActivity.class));
            if (likeptype==0){
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_case_unlike);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                tvLike.setCompoundDrawables(drawable, null, null, null);
                likeptype=1;
                if (MyUtils.isNumeric(tvLike.getText().toString().trim())){
                    int lnum=Integer.valueOf(tvLike.getText().toString().trim())-1;
                    tvLike.setText(lnum+"");
                }
            }else {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_case_foslike);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                tvLike.setCompoundDrawables(drawable, null, null, null);
                likeptype=0;
                if (MyUtils.isNumeric(tvLike.getText().toString().trim())){
                    int lnum=Integer.valueOf(tvLike.getText().toString().trim())+1;
                    tvLike.setText(lnum+"");
                }
            }
            ToastUtil.myToast(msg);
        } else {
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onRequestSuccess(List<GetQACommentInfoData> list) {
        setData(list);
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRequestFailure(String message) {
        // A failed refresh re-enables load-more and stops the refresh spinner. page is left
        // unchanged, so the next refresh retries page 1.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            // During load-more, an empty message is taken as the end of the data and shown as an
            // end notice. Any other message marks the load as failed so it can be retried.
            if (message.equals("")) {
                madapter.loadMoreEnd();
                message = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(message);
        }
    }

    /**
     * page advances on every successful response, including empty ones. A refresh with zero items
     * hides the list and shows ivNothing, while an empty load-more leaves the list unchanged.
     */
    private void setData(List list) {
        page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            if (size > 0) {
                madapter.setNewData(list);
                recyclerView.setVisibility(View.VISIBLE);
                ivNothing.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                ivNothing.setVisibility(View.VISIBLE);
            }
        } else {
            if (size > 0) {
                madapter.addData(list);
            }
        }
        // For example, a refresh of 4 items calls loadMoreEnd(true), a load-more of 4 items calls
        // loadMoreEnd(false), and 10 items calls loadMoreComplete so paging can continue.
        if (size < PAGE_SIZE) {
            // 第一页如果不够一页就不显示没有更多数据布局
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }


}
