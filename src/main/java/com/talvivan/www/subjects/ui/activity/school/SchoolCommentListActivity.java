/*
 * Shows one school comment passed in the launching intent and a paged list of its replies, and
 * lets a logged-in user reply or toggle a like. onCreate binds the views, fills the comment header
 * from the intent in initData, sets up the list, wires the Enter key on the input to send a reply,
 * and then calls refresh to load the first page. The presenter reads its inputs from the activity
 * through getvalue, getpid and getid. It reports back through onRequestSuccess, onRequestFailure,
 * onResultCommentting and onResultLike. The page and isRefresh fields are shared between the load
 * calls and those callbacks, so each callback handles its result according to whichever of refresh
 * or loadMore last set isRefresh.
 */
package com.talvivan.www.subjects.ui.activity.school;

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
import com.talvivan.www.subjects.apiresult.school.GetSchoolCommentInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.school.SchoolCommentListPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.adapter.NineImageAdapter;
import com.talvivan.www.subjects.ui.adapter.school.SchoolCommentInfoAdapter;
import com.talvivan.www.subjects.ui.view.school.ISchoolCommentListView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.GifTextView;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.NineGridLayout;

import java.util.List;

public class SchoolCommentListActivity extends ABaseActivity<ISchoolCommentListView, SchoolCommentListPresenter> implements ISchoolCommentListView, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_info)
    GifTextView tvInfo;
    @BindView(R.id.ninegridlayout)
    NineGridLayout ninegridlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.video_track)
    VideoPlayerTrackView videoTrack;
    /**
     * Reply list adapter; setData replaces its data on a refresh and appends to it on a load-more.
     */
    private SchoolCommentInfoAdapter madapter;
    /**
     * Expected full page length; any response with fewer items than this is treated as the last
     * page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Next page to request. setData advances it after every successful response, even an empty
     * one; a failed request leaves it on the same page.
     */
    private int page = 1;
    /**
     * True when the latest request came from refresh, false when it came from loadMore; the
     * callbacks use it to choose finishRefresh or finishLoadmore and to replace or append.
     */
    private boolean isRefresh;
    /**
     * The comment shown in the header, read from the "data" intent extra; its id and aid are what
     * getpid and getid return.
     */
    private GetSchoolCommentInfoData mdata;
    /**
     * Passed to GifTextView.setSpanText, so it must exist before initData runs.
     */
    private Handler handler;
    /**
     * 1 while the like icon shows the unliked state and 0 while it shows liked; set from
     * getIs_liked in initData and flipped by each successful onResultLike.
     */
    private int likeptype;
    /**
     * Value of the "type" intent extra; any non-empty value hides linear1.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a_comment_info);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("评论详情");
        handler = new Handler();
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        // initData must run before anything reads mdata, as getpid and getid do.
        initData();
        initRecycleView();
        initAdapter();
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only a real Enter key-down sends. Actions delivered with a null KeyEvent return
                // false and are left to the default handling.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Without logged-in user info the typed text is kept and the login screen
                    // opens instead.
                    if (getUserInfo() != null) {
                        // The input is cleared only after this call, so until then getvalue still
                        // returns the typed reply.
                        getPresenter().getReplyComment();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                        etComment.setText("");
                    } else {
                        startActivity(new Intent(SchoolCommentListActivity.this, LoginActivity.class));
                    }
                    // The Enter key-down is reported as handled in both branches, so the event
                    // goes no further.
                    handled = true;
                }
                return handled;
            }

        });
        // Loads the first page of replies.
        refresh();
    }


    /**
     * Fills the header from the "data" extra, which must be present because every following step
     * dereferences mdata. An empty head pic falls back to the default portrait and an empty name
     * to an anonymous label. The content has HTML tags stripped before it is rendered as span
     * text, and the time is formatted as month-day.
     */
    public void initData() {
        mdata = (GetSchoolCommentInfoData) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            linear1.setVisibility(View.GONE);
        }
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
        tvInfo.setSpanText(handler, MyUtils.delHTMLTag(mdata.getContent()), true);
        tvTime.setText(DateUtil.getTimestamp2CustomType(mdata.getTime(), "MM-dd"));
        tvLike.setText(mdata.getLike_num());
        //是否点赞
        if (mdata.getIs_liked() == 0) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_case_unlike);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
            likeptype = 1;
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_case_foslike);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
            likeptype = 0;
        }

        // Media type "1" shows the file URLs as an image grid. Type "2" shows the video view and
        // starts the first URL, but only if the list is non-empty. Any other type leaves both
        // views as the layout set them.
        if (TextUtils.equals(mdata.getType(), "1")) {
            ninegridlayout.setVisibility(View.VISIBLE);
            ninegridlayout.setNineGridAdapter(new NineImageAdapter(mdata.getFile_url(), this));
        } else if (TextUtils.equals(mdata.getType(), "2")) {
            videoTrack.setVisibility(View.VISIBLE);
            if (mdata.getFile_url() != null && mdata.getFile_url().size() > 0) {
                videoTrack.startPlayVideo(mdata.getFile_url().get(0), "");
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when the player manager returns true; otherwise the press
        // stops here without finishing.
        if (VideoPlayerManager.getInstance().isBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Player pause and release follow this activity's lifecycle through the shared
        // VideoPlayerManager instance.
        VideoPlayerManager.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.getInstance().onDestroy();
    }


    private void initRecycleView() {
        MyLayoutManager linearLayoutManageranage = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManageranage);
    }

    private void initAdapter() {
        madapter = new SchoolCommentInfoAdapter(this);
        recyclerView.setAdapter(madapter);
    }

    /**
     * Restarts at page 1; setData moves page on to 2 when this response arrives.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        getPresenter().getCommentList(page + "");
    }

    /**
     * Requests whatever page setData left in page, without resetting it, and marks the result to
     * be appended.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().getCommentList(page + "");
    }

    @Override
    protected SchoolCommentListPresenter createPresenter() {
        return new SchoolCommentListPresenter();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public String getvalue() {
        // Trimmed, so input made only of whitespace comes back empty.
        return etComment.getText().toString().trim();
    }

    /**
     * The displayed comment's id and aid reach the presenter through getpid and getid
     * respectively.
     */
    @Override
    public String getpid() {
        return mdata.getId();
    }

    @Override
    public String getid() {
        return mdata.getAid();
    }

    /**
     * On success the replies reload from page 1 so the new reply shows, and result code 11111 is
     * set for the caller. The message is shown in both cases.
     */
    @Override
    public void onResultCommentting(boolean isSuccess, String Message) {
        if (isSuccess) {
            refresh();
            setResult(11111, new Intent(this, SchoolInfoActivity.class));
            ToastUtil.myToast(Message);
        } else {
            ToastUtil.myToast(Message);
        }
    }

    /**
     * On success the like state flips. With likeptype 0 (shown liked) the icon turns unliked,
     * likeptype becomes 1, and a numeric count drops by one, e.g. "5" to "4". With likeptype 1 the
     * icon turns liked, likeptype becomes 0, and "5" goes to "6". A non-numeric count text is left
     * as it is. Result code 11111 is set for the caller.
     */
    @Override
    public void onResultLike(boolean isSuccess, String Message) {
        if (isSuccess) {
            setResult(11111, new Intent(this, RInfoDataActivity.class));
            if (likeptype == 0) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_case_unlike);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvLike.setCompoundDrawables(drawable, null, null, null);
                likeptype = 1;
                if (MyUtils.isNumeric(tvLike.getText().toString().trim())) {
                    tvLike.setText(Integer.valueOf(tvLike.getText().toString().trim()) - 1 + "");
                }
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_case_foslike);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvLike.setCompoundDrawables(drawable, null, null, null);
                likeptype = 0;
                if (MyUtils.isNumeric(tvLike.getText().toString().trim())) {
                    tvLike.setText(Integer.valueOf(tvLike.getText().toString().trim()) + 1 + "");
                }
            }
            ToastUtil.myToast(Message);
        } else {
            ToastUtil.myToast(Message);
        }
    }

    /**
     * Applies the page first, then stops whichever indicator isRefresh says is running.
     */
    @Override
    public void onRequestSuccess(List<GetSchoolCommentInfoData> list) {
        setData(list);
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    /**
     * A failed refresh only stops the indicator and re-enables load-more, with no toast. A failed
     * load-more treats an empty message as the end of the data and shows an end notice; otherwise
     * it marks the load as failed. message must not be null, since equals is called on it.
     */
    @Override
    public void onRequestFailure(String message) {
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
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
     * Advances page on every response, then replaces or appends according to isRefresh. Example: a
     * refresh returning 7 items moves page from 1 to 2 and shows the list, and because 7 < 10 it
     * calls loadMoreEnd(true). A later load-more returning 10 items appends them, moves page to 3
     * and calls loadMoreComplete, which keeps load-more open. An empty refresh hides the list and
     * shows ivNothing.
     */
    private void setData(List list) {
        page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {//刷新
            if (size > 0) {
                madapter.setNewData(list);
                recyclerView.setVisibility(View.VISIBLE);
                ivNothing.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                ivNothing.setVisibility(View.VISIBLE);
            }
        } else {//加载
            // An empty load-more appends nothing; only the load-more end state below changes.
            if (size > 0) {
                madapter.addData(list);
            }
        }
        if (size < PAGE_SIZE) {//第一页如果不够一页就不显示没有更多数据布局
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    /**
     * Both the return and the like clicks hide the keyboard first. Liking requires logged-in user
     * info, and without it the login screen opens. The visible like state changes only in
     * onResultLike, after the presenter reports back.
     */
    @OnClick({R.id.tb_IvReturn, R.id.tv_like})
    public void onViewClicked(View view) {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbIvReturn.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_like:
                if (getUserInfo() != null) {
                    getPresenter().getReplyLike();
                } else {
                    startActivity(new Intent(SchoolCommentListActivity.this, LoginActivity.class));
                }
                break;
        }
    }
}
