/*
 * Shows one comment with its author, text, time, like and follow state, and pages through its
 * replies in a list. Requests go through CommentInfoPresenter with ids from the launching intent;
 * answers come back through the ICommentInfoView callbacks, and onRequestSuccess or
 * onRequestFailure feed setData, which advances page and sets isload. page, isRefresh and isload
 * are shared by refresh, loadMore, setData and the scroll listener, so a refresh resets page
 * before requesting and replies are appended only when isRefresh is false. Follow and like
 * requests disable their view until the matching result callback enables it again.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetCommentListInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.CommentInfoPresenter;
import com.talvivan.www.subjects.ui.adapter.main.CommentInfoAdapter;
import com.talvivan.www.subjects.ui.view.main.ICommentInfoView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

public class CommentInfoActivity extends ABaseActivity<ICommentInfoView, CommentInfoPresenter> implements ICommentInfoView{


    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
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
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Non-empty when the intent carries a type extra; it only decides whether linear1 is shown.
     */
    private String type;

private CommentInfoAdapter commentInfoAdapter;
    /**
     * A reply page shorter than this ends paging; exactly this many means another page may exist.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Number of the next page to request; reset to 1 by refresh and increased by every setData
     * call, including the one made on failure.
     */
    private int page = 1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String aid;
    private String id;
    @BindView(R.id.tv_thumbs_num)
    TextView tvThumbsNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    /**
     * True while the pending request is a refresh and false while it is a load-more; setData and
     * both request callbacks branch on it.
     */
    private boolean isRefresh;
    /**
     * Gate for the scroll-to-bottom listener; starts false and is set true only when a full page
     * arrives.
     */
    private boolean isload;
    /**
     * Author id from the last successful response, sent by the follow click; null until the first
     * response arrives.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_info);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        tbTvBarTitle.setText("评论详情");
        // initData must run before refresh because the request uses aid and id, and initAdapter
        // must run before refresh because refresh calls into the adapter.
        initData();
        initRecycleView();
        initAdapter();
        initRefreshLayout();

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
                boolean editStatus = false;
                // Only an Enter key-down submits; an editor action that comes without a KeyEvent
                // returns false and sends nothing.
                if (event != null) {
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                        getPresenter().GetAddComment(aid,id);
                        // The keyboard is hidden right after sending; the input itself is cleared
                        // only when onResultCommentting reports success.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                        editStatus = true;
                    }
                }
                return editStatus;
            }
        });
        if (!TextUtils.isEmpty(type)) {

            linear1.setVisibility(View.GONE);
        } else {
            linear1.setVisibility(View.VISIBLE);
        }
        refresh();

        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = nestedscrollview.getChildAt(0);
                // Loads more only when scrolled exactly to the bottom: with content 2400 px tall
                // in a 1600 px viewport that is scrollY 800. isload blocks further requests after
                // the last page.
                if (scrollY == (contentView.getMeasuredHeight() - nestedscrollview.getMeasuredHeight()) && isload) {
                    loadMore();
                }
            }
        });
    }

/**
 * The comment's id comes from the id extra and aid from the position extra; both go with every
 * request.
 */
public void initData(){
    id = getIntent().getStringExtra("id");
    aid = getIntent().getStringExtra("position");
}
    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xFF, 0xB3, 0x21));

        recyclerView.addItemDecoration(MyUtils.drawDivider(CommentInfoActivity.this, 1, R.drawable.divider_dddddd_1));
        MyLayoutManager manager = new MyLayoutManager(CommentInfoActivity.this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected CommentInfoPresenter createPresenter() {
        return new CommentInfoPresenter();
    }
    private void initAdapter() {
        commentInfoAdapter = new CommentInfoAdapter(CommentInfoActivity.this);
        recyclerView.setAdapter(commentInfoAdapter);
        commentInfoAdapter.setOnViewClickListener(new CommentInfoAdapter.OnViewClickListener() {
            @Override
            public void onLike(int position) {
                // Likes a reply: position indexes the adapter's current data, and that reply's own
                // id is sent together with aid.
                getPresenter().onGetLike(aid,commentInfoAdapter.getData().get(position).getId());
            }
        });
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Turns the adapter's load-more off while the first page is fetched; onRequestSuccess or
     * onRequestFailure turns it back on.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        commentInfoAdapter.setEnableLoadMore(false);
        getPresenter().GetCommentInfo(aid,id,"" + page);
    }

    /**
     * Requests the current page without resetting it; page was already advanced by the previous
     * setData.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().GetCommentInfo(aid,id,"" + page);
    }
    @Override
    public  String getvalue(){
        // Trimmed, so input made only of spaces comes back empty.
        return etComment.getText().toString().trim();
    }

    /**
     * Trace: a refresh returns 10 replies, so page becomes 2, the list is replaced and isload
     * turns true. The next load-more returns 4, which are appended, and since 4 < PAGE_SIZE paging
     * ends and isload turns false. A refresh with no replies shows ivNothing in place of the list;
     * a load-more with none changes nothing visible but still ends paging.
     */
    private void setData(List<GetCommentListInfoData.CommentListBean> data) {
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (size > 0) {
                commentInfoAdapter.setNewData(data);
                recyclerView.setVisibility(View.VISIBLE);
                ivNothing.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                ivNothing.setVisibility(View.VISIBLE);
            }
        } else {
            if (size > 0) {
                commentInfoAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            commentInfoAdapter.loadMoreEnd(isRefresh);
            isload = false;
        } else {
            commentInfoAdapter.loadMoreComplete();
            isload = true;
        }
    }


    @Override
    public void onResultCommentting(boolean status, String msg) {
        ToastUtil.myToast(msg);
        if (status){

            // A posted reply is shown by reloading from page 1; the input is cleared only on
            // success, so a failed reply can be retried.
            refresh();
                etComment.setText("");
        }
    }

    @Override
    public void getFollowResult(boolean status, String msg) {
        ToastUtil.myToast(msg);
        if (status){

            refresh();
            tvFollow.setEnabled(true);
        }else {
            tvFollow.setEnabled(true);
        }
    }

    @Override
    public void getLikedResult(boolean status, String msg) {
        // Same pattern as follow: tvLike is re-enabled either way, and only a success reloads the
        // counts and icon.
        ToastUtil.myToast(msg);
        if (status){

            refresh();
            tvLike.setEnabled(true);
        }else {
            tvLike.setEnabled(true);
        }
    }

    /**
     * Fills the header from every response, not only on refresh, then hands the replies to
     * setData.
     */
    @Override
    public void onRequestSuccess(GetCommentListInfoData data) {
            uid = data.getUid();
            tvInfo.setText(MyUtils.delHTMLTag(data.getComment_content()));
            // An empty picture URL shows the default head image directly; otherwise that image
            // serves as both placeholder and error image.
            if (TextUtils.isEmpty(data.getHead_pic())) {
                rivPortrait.setImageResource(R.mipmap.img_mine_head);
            } else {
                GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
            }

            tvName.setText(data.getPrefixes());

            tvTime.setText(DateUtil.getTimestamp2CustomType(data.getTime() , "yyyy-MM-dd HH:mm"));

            // Any non-zero is_focus counts as followed; the same holds for is_liked below.
            if (data.getIs_focus() == 0){
                tvFollow.setText("关注");
            }else {
                tvFollow.setText("已关注");
            }
            if (data.getIs_liked() == 0){
                Drawable drawable = getResources().getDrawable(R.mipmap.comment_help);
                // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
                // variant, uses the drawable's bounds as set, and empty bounds draw nothing.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvLike.setCompoundDrawables(null, drawable, null, null);
            }else {
                Drawable drawable = getResources().getDrawable(R.mipmap.al_dianzan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvLike.setCompoundDrawables(null, drawable, null, null);
            }

            tvLike.setText(data.getLiked_num());
            setData(data.getComment_list());
            tvThumbsNum.setText(data.getLiked_num());
            tvCommentNum.setText(data.getComment_num());
            // Only a refresh turns load-more back on and stops the pull spinner, matching what
            // refresh switched off.
            if (isRefresh) {
                commentInfoAdapter.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
            }



    }

    @Override
    public void onRequestFailure(String msg) {
        // A failure is handled like an empty page: page still advances and isload becomes false.
        // A failed refresh keeps the replies that are already shown.
        boolean keepList = isRefresh && recyclerView.getVisibility() == View.VISIBLE
                && !commentInfoAdapter.getData().isEmpty();
        // The flag is read before setData, because a refresh with no data hides the list and shows
        // ivNothing; the block below undoes that.
        setData(null);
        if (keepList) {
            recyclerView.setVisibility(View.VISIBLE);
            ivNothing.setVisibility(View.GONE);
        }
            if (isRefresh) {
                commentInfoAdapter.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);

            } else {
                // On a load-more failure an empty message means no more replies, so paging ends
                // with a fixed message; any other message marks the load as failed and is shown as
                // given.
                if (msg.equals("")){
                    msg = "已经到底了哦！";
                    commentInfoAdapter.loadMoreEnd();
                }else {
                    commentInfoAdapter.loadMoreFail();
                }
                ToastUtil.myToast(msg);

            }

    }
    @OnClick({R.id.tb_IvReturn, R.id.tv_follow, R.id.tv_like})
    public void onViewClicked(View view) {
        // The follow and like views stay disabled until their result callback arrives.
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_follow:
                getPresenter().onGetFollow(uid);
                tvFollow.setEnabled(false);
                break;
            case R.id.tv_like:
                // The header like sends the comment's own id, whereas a reply like sends the
                // reply's id.
                getPresenter().onGetLike(aid,id);
                tvLike.setEnabled(false);
                break;
        }
    }
}
