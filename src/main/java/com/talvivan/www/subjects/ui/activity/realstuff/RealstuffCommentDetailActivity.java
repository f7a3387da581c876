/*
 * Shows one comment passed in through the launching Intent, lists its replies page by page, and
 * lets a logged-in user post a reply or toggle a like. onCreate fills the header from the comment,
 * sets up the list and starts a first-page load through the presenter. The presenter answers
 * through onRequestSuccess or onRequestFailure, and the shared isRefresh flag, set just before
 * each request, tells those callbacks whether to replace or append rows and which
 * SmartRefreshLayout spinner to stop. Replies and likes go out through the presenter, and their
 * results come back to onResultCommentting and onResultLike.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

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
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.realstuff.RealstufComment;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.realstuff.RealstuffCommentDetailPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.adapter.realstuff.RealstuffCommentAdapter;
import com.talvivan.www.subjects.ui.view.realstuff.IRealstuffCommentDetailView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.GifTextView;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

public class RealstuffCommentDetailActivity extends ABaseActivity<IRealstuffCommentDetailView, RealstuffCommentDetailPresenter> implements IRealstuffCommentDetailView, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.iv_more)
    ImageView ivMore;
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
    /**
     * Next page to request. Starts at 1 and advances once per successful response; a failed
     * request leaves it on the same page.
     */
    private int page = 1;
    /**
     * Reply list adapter; its rows are replaced on a reload and appended to on load-more.
     */
    private RealstuffCommentAdapter madapter;
    /**
     * True when the latest request was a page-1 reload, false for load-more; it is set right
     * before each request and read when the result arrives.
     */
    private boolean isRefresh;
    /**
     * The comment being shown, taken from the Intent's "data" extra; getpid and getGh_id return
     * its id and aid.
     */
    private RealstufComment mdata;
    /**
     * 1 while the comment is shown as not liked, 0 while it is shown as liked; onResultLike flips
     * it on each successful like call.
     */
    private int likeptype;

    /**
     * A page with fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    public Handler handler;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_realstuff_comment_detail);

        // Binding must run before any field view is touched, and every later line here uses them.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("评论详情");
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        // Created before initData, which passes it to tvInfo.setSpanText.
        handler = new Handler();
        type=getIntent().getStringExtra("type");
        if(!TextUtils.isEmpty(type)){
            linear1.setVisibility(View.GONE);
        }
        // The header, layout manager and adapter are all set up before refresh(), so the adapter
        // exists when the first page arrives.
        initData();
        initRecycleView();
        initAdapter();
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the key-down event sends, so one press sends
                // once; returning true stops the editor from handling the Enter itself.
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With no user, the login screen opens instead and the typed text stays in the
                    // field.
                    if (getUserInfo() != null) {
                        getPresenter().getReplyComment();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                        // The field is emptied only after getReplyComment has been called;
                        // getvalue reads this same field.
                        etComment.setText("");
                    } else {
                        startActivity(new Intent(RealstuffCommentDetailActivity.this, LoginActivity.class));
                    }
                    return true;
                }
                return false;
            }
        });
        refresh();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // A RealstufComment must be present under "data", because every line below dereferences
        // mdata.
        mdata = (RealstufComment) getIntent().getSerializableExtra("data");
        //头像
        if (TextUtils.isEmpty(mdata.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(mdata.getHead_pic(), R.mipmap.img_mine_head, rivPortrait);
        }
        //姓名
        if (TextUtils.isEmpty(mdata.getName())) {
            tvName.setText("匿名");
        } else {
            tvName.setText(mdata.getName());
        }
        //评论内容
        tvInfo.setText(mdata.getContent());
        // The raw content is set first, then passed again to setSpanText with HTML tags stripped
        // by MyUtils.delHTMLTag.
        tvInfo.setSpanText(handler, MyUtils.delHTMLTag(mdata.getContent()), true);
        //评论时间
        tvTime.setText(DateUtil.getTimestamp2CustomType(mdata.getTime(), "MM-dd"));
        //点赞数
        tvLike.setText(mdata.getLike_num());
        // 还没点赞
        if (mdata.getIs_liked() == 0) {
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_case_unlike);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvLike.setCompoundDrawables(nav_up, null, null, null);
            // Not liked: the unliked icon shows and likeptype becomes 1, so the next successful
            // like call adds one to the count.
            likeptype = 1;
        } else {
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_case_foslike);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvLike.setCompoundDrawables(nav_up, null, null, null);
            likeptype = 0;
        }

    }


    private void initRecycleView() {
        MyLayoutManager linearLayoutManage = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManage);
    }

    private void initAdapter() {
        madapter = new RealstuffCommentAdapter();
        recyclerView.setAdapter(madapter);
    }

    /**
     * The page resets to 1, and isRefresh marks the result as a reload before the request goes
     * out.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        getPresenter().getCommentList(page + "");
    }

    /**
     * Reuses the page number that setData already advanced; isRefresh set to false makes the
     * result append.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().getCommentList(page + "");
    }

    @Override
    protected RealstuffCommentDetailPresenter createPresenter() {
        return new RealstuffCommentDetailPresenter();
    }


    @Override
    public String getvalue() {
        // Trimmed reply text, so input made only of spaces gives an empty string.
        return etComment.getText().toString().trim();
    }

    @Override
    public String getpid() {
        return mdata.getId();
    }

    @Override
    public String getGh_id() {
        return mdata.getAid();
    }

    @Override
    public void onResultCommentting(boolean state, String msg) {
        // On success the replies reload from page 1 so the new one appears, and result code 11111
        // is set for the activity that started this one.
        if (state) {
            refresh();
            setResult(11111, new Intent());
            ToastUtil.myToast(msg);
        } else {
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onResultLike(boolean state, String msg) {
        if (state) {
            setResult(11111, new Intent());
            // likeptype 0 means the comment was shown as liked, so a successful call un-likes it:
            // the icon switches to unliked and the count drops by one. For example, "5" becomes
            // "4" and likeptype becomes 1. The else branch does the reverse.
            if (likeptype == 0) {
                Drawable nav_up = getResources().getDrawable(R.mipmap.icon_case_unlike);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvLike.setCompoundDrawables(nav_up, null, null, null);
                likeptype = 1;
                // The count changes only when the label holds a number according to
                // MyUtils.isNumeric; otherwise the text is left as it is.
                if (MyUtils.isNumeric(tvLike.getText().toString().trim())) {
                    tvLike.setText((Integer.valueOf(tvLike.getText().toString().trim()) - 1) + "");
                }
            } else {
                Drawable nav_up = getResources().getDrawable(R.mipmap.icon_case_foslike);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvLike.setCompoundDrawables(nav_up, null, null, null);
                likeptype = 0;
                if (MyUtils.isNumeric(tvLike.getText().toString().trim())) {
                    tvLike.setText((Integer.valueOf(tvLike.getText().toString().trim()) + 1) + "");
                }
            }
            ToastUtil.myToast(msg);
        } else {
            ToastUtil.myToast(msg);
        }
    }


    @Override
    public void onRequestSuccess(List<RealstufComment> datas) {
        // setData runs first, then the spinner matching the kind of request is stopped.
        setData(datas);
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // A failed reload re-enables the adapter's load-more and shows no toast; page stays where
        // it was.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            // On load-more, an empty message is treated as having no more pages: the list is
            // marked as ended and a bottom-reached notice is shown. Any other message marks the
            // load as failed and is shown as it is.
            if (msg.equals("")) {
                madapter.loadMoreEnd();
                msg = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    private void setData(List datas) {
        // Page advances on every successful response, reloads included, so after a reload it is 2
        // and the next load-more asks for page 2.
        page++;
        int dataSize = (datas == null ? 0 : datas.size());
        if (isRefresh) {
            // An empty reload hides the list and shows the nothing image; the adapter's earlier
            // rows are left in place, only hidden.
            if (dataSize > 0) {
                madapter.setNewData(datas);
                recyclerView.setVisibility(View.VISIBLE);
                ivNothing.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                ivNothing.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty load-more adds nothing to the list.
            if (dataSize > 0) {
                madapter.addData(datas);
            }
        }

        // Example: 10 rows is a full page, so more may follow; 3 rows, or 0, ends loading, with
        // isRefresh passed through to loadMoreEnd.
        if (dataSize < PAGE_SIZE) {
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh();
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_like})
    public void onViewClicked(View view) {
        // The keyboard is hidden for both the return click and the like click.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbIvReturn.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_like:
                // Liking needs a logged-in user; otherwise the login screen opens.
                if (getUserInfo() != null) {
                    getPresenter().getReplyLike();
                } else {
                    startActivity(new Intent(RealstuffCommentDetailActivity.this, LoginActivity.class));
                }
                break;
        }
    }
}
