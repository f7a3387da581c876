/*
 * Shows one comment, passed in the launching Intent under "data", as a header, with a paged list
 * of its replies below it, loaded through the presenter with pull-to-refresh and load-more. The
 * presenter reads the reply text, comment id and news id back through getvalue(), getpid() and
 * getnews_id(). It answers through onRequestSuccess or onRequestFailure for list pages, and
 * through onResultCommentting or onResultLike for posting and liking. page and isRefresh are
 * shared state: refresh() and loadMore() set them before each request, and the callbacks read
 * isRefresh to choose between replacing and appending and to pick which indicator to close. A
 * successful post or like sets result code 11111 on this activity.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.content.Intent;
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
import com.talvivan.www.subjects.apiresult.qa.GetQACommentInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoCommentInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.rinfo.RInfoCommentListPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.adapter.qa.QACommentInfoAdapter;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoCommentListView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.StartCustomTextView;

import java.util.List;

public class RInfoCommentListActivity extends ABaseActivity<IRInfoCommentListView, RInfoCommentListPresenter> implements IRInfoCommentListView, OnRefreshListener, OnLoadmoreListener {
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
    StartCustomTextView tvInfo;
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
     * Next page to request. refresh() resets it to 1, and setData() advances it after every page
     * received; a failed request leaves it.
     */
    private int page=1;
    /**
     * A page with fewer rows than this ends load-more in setData(), e.g. 7 rows on page 3 calls
     * loadMoreEnd instead of loadMoreComplete.
     */
    private final static int PAGE_SIZE = 10;
    /**
     * True when the latest request came from refresh(), false from loadMore(); the callbacks trust
     * it, so each reply is handled as if it belonged to the latest request.
     */
    private boolean isRefresh;

    /**
     * The comment shown in the header, read in initData(); it is dereferenced without a check, so
     * onCreate fails if the "data" extra is missing.
     */
    private GetRInfoCommentInfoData mdata;
    private QACommentInfoAdapter madapter;
    /**
     * Inverse of the comment's liked state: 1 while the unliked icon is shown, 0 while the liked
     * icon is shown; onResultLike flips it after each successful like request.
     */
    private int likeptype;
    /**
     * Any non-empty "type" extra hides linear1.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r_info_comment_list);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout; every @BindView field is null before this.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("评论详情");
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        // initData() needs the bound views, and initAdapter() must run before refresh() so that
        // madapter exists when the first callback arrives.
        initData();
        initRecycleView();
        initAdapter();
        type=getIntent().getStringExtra("type");
        if(!TextUtils.isEmpty(type)){
            linear1.setVisibility(View.GONE);
        }
        // Only a key-down Enter event with a non-null KeyEvent posts; an editor action that
        // arrives with a null event returns false and is left to the default handling.
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean handled = false;
                // 判断是否是回车键按下
                if (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if(getUserInfo()!=null){
                        getPresenter().getReplyComment();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                        // The box is cleared right after getReplyComment() returns, so any later
                        // getvalue() gives an empty string.
                        etComment.setText("");
                    }else{
                        startActivity(new Intent(RInfoCommentListActivity.this, LoginActivity.class));
                    }

                    // 处理事件
                    handled = true;
                }
                return handled;
            }
        });
        refresh();
    }

    /**
     * Fills the header from mdata, falling back to the default portrait for an empty head_pic and
     * to "匿名" for an empty name; HTML tags are stripped from the content and the time is shown as
     * month-day.
     */
    public void initData() {
        mdata = (GetRInfoCommentInfoData) getIntent().getSerializableExtra("data");
        if(TextUtils.isEmpty(mdata.getHead_pic())){
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        }else{
            GlideUtil.loadImage(mdata.getHead_pic(), R.mipmap.img_mine_head, rivPortrait);
        }
        if(TextUtils.isEmpty(mdata.getName())){
            tvName.setText("匿名");
        }else{
            tvName.setText(mdata.getName());
        }

        tvInfo.setText(MyUtils.delHTMLTag(mdata.getContent()));
        tvTime.setText(DateUtil.getTimestamp2CustomType(mdata.getTime(), "MM-dd"));
        tvLike.setText(mdata.getLike_num());
        // is_liked 0 shows the unliked icon and sets likeptype to 1; any other value shows the
        // liked icon and sets it to 0.
        if(mdata.getIs_liked()==0){
            Drawable drawable= getResources().getDrawable(R.mipmap.icon_case_unlike);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
            likeptype=1;
        }else{
            Drawable drawable= getResources().getDrawable(R.mipmap.icon_case_foslike);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
            likeptype=0;
        }

    }

    private void initRecycleView() {
        MyLayoutManager linearLayout = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        //设置layoutManager
        recyclerView.setLayoutManager(linearLayout);
    }

    private void initAdapter() {
        madapter = new QACommentInfoAdapter(this);
        recyclerView.setAdapter(madapter);
    }

    /**
     * Always asks for page "1"; setData() then moves page to 2.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        getPresenter().getCommentList(page + "");
    }


    /**
     * Requests the page setData() already advanced to, e.g. 2 after the first successful refresh;
     * after a failure, page is unchanged, so the same page is asked for again.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().getCommentList(page + "");
    }

    @Override
    protected RInfoCommentListPresenter createPresenter() {
        return new RInfoCommentListPresenter();
    }


    @Override
    public String getvalue() {
        // Trimmed, so "  hi " is sent as "hi" and whitespace-only input becomes empty.
        return etComment.getText().toString().trim();
    }

    @Override
    public String getpid() {
        return mdata.getId();
    }

    @Override
    public String getnews_id() {
        return mdata.getNews_id();
    }

    @Override
    public void onResultCommentting(boolean flag, String msg) {
        // On success the list is reloaded from page 1; the message is toasted in both cases.
        if (flag) {
            refresh();
            // The Intent targets RInfoDataActivity, but only the result code 11111 and this Intent
            // are handed back to whoever started this activity for a result.
            setResult(11111, new Intent(this, RInfoDataActivity.class));
            ToastUtil.myToast(msg);
        } else {
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onResultLike(boolean flag, String msg) {
        // Flips icon and likeptype and shifts the visible count by one, e.g. likeptype 1 with "5"
        // shows the liked icon, "6" and likeptype 0; on failure nothing changes but the toast.
        if (flag) {
            setResult(11111, new Intent(this, RInfoDataActivity.class));
            if(likeptype==0){
                Drawable drawable= getResources().getDrawable(R.mipmap.icon_case_unlike);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvLike.setCompoundDrawables(drawable, null, null, null);
                likeptype=1;
                // A count that is not numeric is left as it is, and only the icon changes.
                if(MyUtils.isNumeric(tvLike.getText().toString().trim())){
                    tvLike.setText((Integer.valueOf(tvLike.getText().toString().trim())-1)+"");
                }
            }else{
                Drawable drawable= getResources().getDrawable(R.mipmap.icon_case_foslike);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvLike.setCompoundDrawables(drawable, null, null, null);
                likeptype=0;
                if(MyUtils.isNumeric(tvLike.getText().toString().trim())){
                    tvLike.setText((Integer.valueOf(tvLike.getText().toString().trim())+1)+"");
                }
            }
            ToastUtil.myToast(msg);
        } else {
            ToastUtil.myToast(msg);
        }
    }


    @Override
    public void onRequestSuccess(List<GetQACommentInfoData> data) {
        // setData() runs before the indicator is closed, so the rows are in place when the header
        // or footer hides.
        setData(data);
        if (isRefresh) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // A failed refresh only re-enables load-more and closes the header, without a toast; the
        // old rows stay.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            // On load-more, an empty message is taken as the end of the data and replaced by
            // "已经到底了哦！"; any other message marks load-more as failed and is toasted as given.
            if (msg.equals("")) {
                madapter.loadMoreEnd();
                msg = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    /**
     * page advances even for an empty or null page. For example, a refresh with 10 rows replaces
     * the data, makes page 2 and calls loadMoreComplete; a refresh with 0 rows hides the list and
     * shows ivNothing without touching the adapter; a load-more with 4 rows appends them and ends
     * load-more.
     */
    private void setData(List list) {
        page += 1;
        final int size = list == null ? 0 : list.size();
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
        // e.g. 3 rows on a refresh call loadMoreEnd(true), and 3 rows on a load-more call
        // loadMoreEnd(false).
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh();
    }

    @OnClick({R.id.tb_IvReturn,  R.id.tv_like})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbIvReturn.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_like:
                if(getUserInfo()!=null){
                    getPresenter().getReplyLike();
                }else{
                    startActivity(new Intent(RInfoCommentListActivity.this, LoginActivity.class));
                }

                break;
        }
    }
}
