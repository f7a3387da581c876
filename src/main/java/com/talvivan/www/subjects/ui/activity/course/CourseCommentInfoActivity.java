/*
 * Shows one course comment taken from the Intent (author, text, date, like count and state, plus
 * an image grid for type "1" or a video for type "2") above a paged list of its replies. onCreate
 * fills the header from the extras, wires the refresh layout and the editor's Enter key, then
 * calls refresh() for page 1. The presenter reads the job id, comment id, sec_id and typed text
 * through the getters and answers through onRequestSuccess, onRequestFailure, onResultCommentting
 * and onResultLike. The fields page and isRefresh are set by refresh() and loadMore() and read by
 * the list callbacks, so each callback belongs to the request issued just before it. A successful
 * reply or like sets result code 11111 for the calling screen.
 */
package com.talvivan.www.subjects.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.course.GetCourseCommentInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.course.CourseCommentInfoPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.adapter.NineImageAdapter;
import com.talvivan.www.subjects.ui.adapter.course.CourseCommentAdapter;
import com.talvivan.www.subjects.ui.view.course.ICourseCommentInfoView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.GifTextView;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.NineGridLayout;

import java.util.List;

/**
 * 文件：CourseCommentInfoActivity
 * 描述：课节评论详情
 */
public class CourseCommentInfoActivity extends ABaseActivity<ICourseCommentInfoView, CourseCommentInfoPresenter>
        implements ICourseCommentInfoView, OnRefreshListener, OnLoadmoreListener {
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
    RoundedImageView rivPortrait;//头像
    @BindView(R.id.tv_name)
    TextView tvName;//用户名
    @BindView(R.id.rating)
    RatingBar rating;//评分
    @BindView(R.id.tv_time)
    TextView tvTime;//时间
    @BindView(R.id.tv_info)
    GifTextView tvInfo;//内容
    @BindView(R.id.ninegridlayout)
    NineGridLayout ninegridlayout;
    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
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
    TextView tvCollect;//收藏
    @BindView(R.id.tv_like)
    TextView tvLike;//喜欢
    @BindView(R.id.tv_share)
    TextView tvShare;//分享
    @BindView(R.id.linear1)
    LinearLayout linear1;


    /**
     * Holds the reply rows; a refresh replaces its data and a load-more appends to it.
     */
    private CourseCommentAdapter madapter;
    /**
     * A response with fewer rows than this is treated as the last page in setData.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * True for a request from refresh(), false for one from loadMore(); the callbacks use it to
     * choose between replacing and appending and to end the matching animation.
     */
    private boolean isRefresh; //是否刷新(加载)
    /**
     * Next page to request: refresh() resets it to 1 and setData adds 1 per successful response,
     * so it is 2 once page 1 arrives. A failure leaves it alone, so a retried load-more asks for
     * the same page.
     */
    private int page = 1;//页码
    /**
     * Comment shown in the header, read from the extra "data"; getjob_id and getpid read its ids.
     */
    private GetCourseCommentInfoData mdata;
    /**
     * 1 while the comment is shown as not liked, 0 while it is shown as liked; onResultLike uses
     * it to decide which way a successful toggle goes.
     */
    private int likeptype;//点赞状态

    /**
     * Read from the extra "sec_id" and handed to the presenter through getsec_id().
     */
    private String sec_id;

    /**
     * Passed to tvInfo.setSpanText for rendering the comment text.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_comment_info);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("评论详情");
        // Created before initData, which hands it to tvInfo.
        handler = new Handler();

        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        // initData runs before the adapter exists, but refresh() must wait until initAdapter has
        // run, because setData writes into madapter.
        initData();
        initRecycleView();
        initAdapter();

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only an Enter key-down is handled; editor actions without a KeyEvent (event
                // null) fall through with false.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // When getUserInfo() returns null the login screen opens instead; otherwise
                    // the presenter sends the reply and reads its text through getvalue().
                    if (getUserInfo() != null) {
                        getPresenter().getReplyComment();
                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                    } else {
                        startActivity(new Intent(CourseCommentInfoActivity.this, LoginActivity.class));
                    }
                    // Consumes the Enter key in both branches.
                    handled = true;
                }
                return handled;
            }
        });

        // First page is requested only after the list and adapter are set up.
        refresh();

    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_like})
    public void onViewClicked(View view) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Keyboard is hidden before either action runs.
        imm.hideSoftInputFromWindow(tbIvReturn.getWindowToken(), 0);

        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_like:
                // Liking needs getUserInfo() to be non-null; otherwise the login screen opens.
                if (getUserInfo() != null) {
                    getPresenter().getReplyLike();
                } else {
                    startActivity(new Intent(CourseCommentInfoActivity.this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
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

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    public void initData() {
        // Expects extra "data" holding the serialized comment and extra "sec_id".
        mdata = (GetCourseCommentInfoData) getIntent().getSerializableExtra("data");
        sec_id = getIntent().getStringExtra("sec_id");
        /*头像*/
        if (TextUtils.isEmpty(mdata.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(mdata.getHead_pic(), R.mipmap.img_mine_head, rivPortrait);
        }
        /* 名称 */
        if (TextUtils.isEmpty(mdata.getName())) {
            // An empty or null name is shown as 匿名.
            tvName.setText("匿名");
        } else {
            tvName.setText(mdata.getName());
        }
        /*评论内容*/
        tvInfo.setSpanText(handler, mdata.getContent(), true);
        //写评论时间
        tvTime.setText(DateUtil.getTimestamp2CustomType(mdata.getTime(), "MM-dd"));
        // Shown as text; onResultLike later parses this text to adjust the count.
        tvLike.setText(mdata.getLiked_num());//点赞数
        // is_liked 0 shows the unlike icon and sets likeptype to 1; any other value shows the
        // liked icon and sets 0.
        if (mdata.getIs_liked() == 0) {//是否点赞
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_case_unlike);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //要设置在上下左右 这里我设置的是左边
            tvLike.setCompoundDrawables(drawable, null, null, null);
            likeptype = 1;
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_case_foslike);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //要设置在上下左右 这里我设置的是左边
            tvLike.setCompoundDrawables(drawable, null, null, null);
            likeptype = 0;
        }

        /*宫格图片*/
        if (TextUtils.equals(mdata.getType(), "1")) {
            ninegridlayout.setVisibility(View.VISIBLE);
            ninegridlayout.setNineGridAdapter(new NineImageAdapter(mdata.getFile_url(), this));
        } else if (TextUtils.equals(mdata.getType(), "2")) {
            //评论视频
            videoplayer.setVisibility(View.VISIBLE);
            if (mdata.getFile_url() != null && mdata.getFile_url().size() > 0) {
                videoplayer.setUp(mdata.getFile_url().get(0), "", 0);
            }
        }
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        // Vertical, not reversed.
        MyLayoutManager manager = new MyLayoutManager(this, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        madapter = new CourseCommentAdapter(this);
        recyclerView.setAdapter(madapter);
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // A refresh always restarts at page 1; the number is sent to the presenter as a string.
        page = 1;
        isRefresh = true;
        getPresenter().getCommentList("" + page);
    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        // Uses the current page, already advanced by the last successful setData.
        isRefresh = false;
        getPresenter().getCommentList("" + page);
    }

    @Override
    protected CourseCommentInfoPresenter createPresenter() {
        return new CourseCommentInfoPresenter();
    }

    @Override
    public String getjob_id() {
        return mdata.getJob_id();
    }

    @Override
    public String getpid() {
        return mdata.getId();// 评论id
    }

    @Override
    public String getsec_id() {
        return sec_id;
    }

    @Override
    public String getvalue() {
        // Trimmed, so "  hi " is sent as "hi".
        return etComment.getText().toString().trim();
    }

    @Override
    public void onResultCommentting(boolean success, String message) {
        if (success) {
            // Reloads page 1 so the new reply appears, and sets result 11111 so the caller can
            // update its own data.
            refresh();
            //数据刷新
            setResult(11111, new Intent(this, CourseInfoActivity.class));
            ToastUtil.myToast(message);
        } else {
            ToastUtil.myToast(message);
        }
    }

    @Override
    public void onResultLike(boolean success, String message) {
        if (success) {
            setResult(11111, new Intent(this, CourseInfoActivity.class));
            // likeptype 0 means the comment was shown as liked, so success shows the unlike icon
            // and lowers the count, e.g. "5" becomes "4"; the other branch raises it. Text that
            // MyUtils.isNumeric rejects is left unchanged.
            if (likeptype == 0) {//未点赞
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_case_unlike);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //要设置在上下左右 这里我设置的是左边
                tvLike.setCompoundDrawables(drawable, null, null, null);
                likeptype = 1;
                if (MyUtils.isNumeric(tvLike.getText().toString().trim()))
                    tvLike.setText((Integer.valueOf(tvLike.getText().toString().trim()) - 1) + "");//点赞数-1
            } else {//点赞
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_case_foslike);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //要设置在上下左右 这里我设置的是左边
                tvLike.setCompoundDrawables(drawable, null, null, null);
                likeptype = 0;
                if (MyUtils.isNumeric(tvLike.getText().toString().trim()))
                    tvLike.setText((Integer.valueOf(tvLike.getText().toString().trim()) + 1) + "");//点赞数+1
            }
            ToastUtil.myToast(message);
        } else {
            ToastUtil.myToast(message);
        }
    }

    @Override
    public void onRequestSuccess(List<GetCourseCommentInfoData> data) {
        // Rows are applied before the refresh or load-more animation is ended.
        setData(data);
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    private void setData(List data) {
        // Advances even when the response is empty.
        page++;
        // A null list counts as empty.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh with rows replaces the list; an empty refresh hides the list and shows the
            // placeholder image.
            if (size > 0) {
                madapter.setNewData(data);
                recyclerView.setVisibility(View.VISIBLE);
                ivNothing.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                ivNothing.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty load-more adds nothing and only reaches the last-page check below.
            if (size > 0) {
                madapter.addData(data);
            }
        }
        // Example: 7 rows is below 10, so load-more ends. A last page of exactly 10 rows keeps
        // load-more on; the next empty response then ends it.
        if (size < PAGE_SIZE) {//按道理请求数据为10条,但是实际数据不足10,则为最后一页  所以关闭上拉加载
            madapter.loadMoreEnd(isRefresh);//将其传到loadMoreEnd中为了显示没有更多数据布局
        } else {
            madapter.loadMoreComplete();
        }
    }

    @Override
    public void onRequestFailure(String message) {
        // A failed refresh re-enables load-more and ends the animation without a toast; page stays
        // as it was.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            // On load-more, an empty message is taken as no more data and shown as 已经到底了哦！; any
            // other message marks load-more as failed so it can be retried.
            if (message.equals("")) {
                madapter.loadMoreEnd();
                message = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(message);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Pull-up from the refresh layout requests the next page.
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-down from the refresh layout reloads from page 1.
        refresh();
    }
}
