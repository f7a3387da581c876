/*
 * Shows the detail screen for one case. onCreate binds the views and calls initData, which reads
 * the case id and type extras, sets up the comment list, and asks the presenter for the case and
 * for comment page 1. The presenter answers through the ICaseView callbacks: onRequestSuccess
 * passes the case to initView, which fills the header, image list and video player, while
 * onCommentResult and onCommentFailer both feed initComment. The fields page and isRefresh are
 * shared by refresh, loadMore and initComment, so each comment reply is merged according to the
 * mode set when its request was sent. Pull-to-refresh and load-more on the SmartRefreshLayout call
 * refresh and loadMore, and Jzvd playback is released in onPause and onDestroy.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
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
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetCaseCommentInfoData;
import com.talvivan.www.subjects.apiresult.main.GetResumeCaseInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.CasePresenter;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.adapter.main.CaseCommentAdapter;
import com.talvivan.www.subjects.ui.adapter.main.CaseViewAdapter;
import com.talvivan.www.subjects.ui.view.main.ICaseView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.StartCustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 案例详情页面
 */
public class BrowseCaseActivity extends ABaseActivity<ICaseView, CasePresenter> implements ICaseView, ObservableScrollView.ScrollViewListener, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.riv_top_portrait)
    RoundedImageView rivTopPortrait;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_toolbar_focuse)
    TextView tvToolbarFocuse;
    @BindView(R.id.tv_toolbar_collect)
    ImageView tvToolbarCollect;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ll_status_bar)
    LinearLayout llStatusBar;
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
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_toorbar)
    LinearLayout llToorbar;
    @BindView(R.id.tv_case_info)
    StartCustomTextView tvCaseInfo;
    @BindView(R.id.jzvdstd)
    JzvdStd jzvdstd;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.rv_works)
    RecyclerView rvWorks;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Holds the last case received in onRequestSuccess; it is only used as the argument passed on
     * to initView.
     */
    private GetResumeCaseInfoData mdata;
    private CaseViewAdapter caseViewAdapter;
    private CaseCommentAdapter caseCommentAdapter;
    /**
     * Holds the next comment page to request, counting from 1. refresh resets it to 1, and
     * initComment advances it only when a reply carried a list.
     */
    private int page=1;
    /**
     * True while the outstanding comment request came from refresh. When it is set, initComment
     * replaces the adapter rows; when it is clear, initComment appends.
     */
    private boolean isRefresh;
    /**
     * Read from the "position" extra. It is sent with the case request and with every comment page
     * request, and passed on to CommentInfoActivity.
     */
    private String caseId;
    private String type;//是否可以评论1是不可以 2是可以
    /**
     * Image URLs of the current case. initView rebuilds this list, and the whole list goes to
     * ImageActivity so the viewer can page through every image from the tapped one.
     */
    private List<String> porUrlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_case);
        // Binding must happen before any field access below, because the view fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        tvToolbarCollect.setVisibility(View.GONE);
        tvToolbarFocuse.setVisibility(View.GONE);
        // initData uses rvComment and llComment and starts the first requests, so it must run
        // after binding.
        initData();
        tbTvBarTitle.setText("案例详情");
        nestedscrollview.setScrollViewListener(this);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
    }

    public void initView(GetResumeCaseInfoData data) {
        // Cleared first so that a repeated call does not append the same URLs a second time.
        porUrlList.clear();
        tvCaseTitle.setText(data.getTitle());
        tvCaseTiem.setText(DateUtil.getTimestamp2CustomType(data.getAdd_time(),"yyyy-MM-dd HH:mm:ss"));
        tvCaseCollectNum.setText(data.getBrowse_num());
        tvCaseCommentNum.setText(data.getComment_num());
        tvCasePraiseNum.setText(data.getLiked_num());
        tvCaseInfo.setText(data.getBrief_intro());
        tvCommentNum.setText("全部评论("+data.getComment_num()+")");
        // add_time is parsed only when it is non-empty and numeric; otherwise tvTime keeps its
        // previous text.
        if(!TextUtils.isEmpty(data.getAdd_time())&&MyUtils.isNumeric(data.getAdd_time())) {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // add_time is read as whole seconds, for example 1000 becomes 1000 * 1000L = 1,000,000
            // ms. The long literal makes the multiplication happen in long arithmetic rather than
            // in int.
            int time = Integer.parseInt(data.getAdd_time());
            Date date = new Date();
            try {
                // Formatting to minutes and parsing back drops the seconds and milliseconds, so
                // getStandardDate receives the start of that minute. If parsing fails, date keeps
                // the current time.
                date = sdr.parse(sdr.format(new Date(time * 1000L)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Long timestamp = date.getTime();
            tvTime.setText(DateUtil.getStandardDate(timestamp));
        }

        // Each call creates a new layout manager and adapter for the works list, replacing any
        // earlier ones.
        MyLayoutManager myLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvWorks.setLayoutManager(myLayoutManager);
        caseViewAdapter = new CaseViewAdapter(this);
        rvWorks.setAdapter(caseViewAdapter);
        caseViewAdapter.setNewData(data.getContent());
        caseViewAdapter.notifyDataSetChanged();
        // Copies every content URL so the click handler reads from porUrlList rather than from the
        // adapter.
        if(data.getContent().size()>0){
            for (int i=0;i<data.getContent().size();i++){
                porUrlList.add(data.getContent().get(i));
            }
        }
        caseViewAdapter.setOnViewClickListener(new CaseViewAdapter.OnViewClickListener() {
            @Override
            public void onSee(int position) {
                // Opens the viewer only when there is at least one URL. position is the index of
                // the tapped item within the array that is sent.
                if(porUrlList.size()>0){
                    String[] array = porUrlList.toArray(new String[porUrlList.size()]);
                    Intent intent = new Intent(BrowseCaseActivity.this, ImageActivity.class);
                    intent.putExtra("data", array);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });
        // An empty head_pic shows the default avatar in both the body portrait and the toolbar
        // portrait. Otherwise Glide loads the picture, using the same default image as placeholder
        // and as error image.
        if(TextUtils.isEmpty(data.getHead_pic())){
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
            rivTopPortrait.setImageResource(R.mipmap.img_mine_head);
        }else {
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivTopPortrait);
        }
        // Empty prefixes shows the anonymous label in both name fields.
        if(TextUtils.isEmpty(data.getPrefixes())){
            tvName.setText("匿名");
            tvTopName.setText("匿名");
        }else {
            tvName.setText(data.getPrefixes());
            tvTopName.setText(data.getPrefixes());
        }
        tvInfo.setText(data.getBrowse_num()+"阅读");
        // The player is shown only when there is a video URL. The same URL is handed to Glide as
        // the poster source, with icon_cover_null as placeholder and error image.
        if(!TextUtils.isEmpty(data.getVideo())){
            jzvdstd.setVisibility(View.VISIBLE);
            jzvdstd.setUp(data.getVideo(), "", 0);
            GlideUtil.loadImageSize(data.getVideo(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, jzvdstd.posterImageView);
        }else {
            jzvdstd.setVisibility(View.GONE);
        }
    }

    public void initData(){
        // type and caseId come from the launching intent; caseId travels under the key "position".
        type=getIntent().getStringExtra("type");
        caseId=getIntent().getStringExtra("position");
        rvComment.addItemDecoration(MyUtils.drawDivider(this, 1, R.drawable.divider_f0f0f0_6));
        MyLayoutManager myLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvComment.setLayoutManager(myLayoutManager);
        caseCommentAdapter = new CaseCommentAdapter(this);
        // Tapping a comment opens CommentInfoActivity with that comment's id, this case id, and
        // type fixed at "1".
        caseCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(BrowseCaseActivity.this,CommentInfoActivity.class);
                intent.putExtra("id",caseCommentAdapter.getData().get(position).getId());
                intent.putExtra("position",caseId);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
        rvComment.setAdapter(caseCommentAdapter);
        // Any type other than "2", including a missing extra, hides the comment section. The
        // requests below still run either way.
        if(!TextUtils.equals(type,"2")){
            llComment.setVisibility(View.GONE);
        }
        getPresenter().OnGetCase(caseId);
        refresh();
    }

    private void refresh() {
        // Resets paging to page 1 and marks the reply as a refresh. Adapter load-more is switched
        // off while the request runs, and onCommentFailer switches it back on after a failed
        // refresh.
        page = 1;
        isRefresh = true;
        caseCommentAdapter.setEnableLoadMore(false);
        getPresenter().onGetComment(caseId,page+"");
    }

    private void loadMore() {
        // Requests the current value of page, which initComment has already moved past the last
        // page received. With isRefresh false, the reply is appended.
        isRefresh = false;
        getPresenter().onGetComment(caseId,page+"");
    }

    @Override
    protected CasePresenter createPresenter() {
        return new CasePresenter();
    }



    /**
     * The like, interview, scroll, hot-list and follow callbacks are required by the implemented
     * interfaces but do nothing on this screen.
     */
    @Override
    public void onLikeviewResult(boolean isSuccess, String msg) {

    }

    @Override
    public void onInterviewResult(boolean isSuccess, String msg) {

    }

    @Override
    public void onScrollChanged(ObservableScrollView observableScrollView, int x, int y, int oldX, int oldY) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd handles the back press itself, the activity is not finished.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    //在播放过程中退出播放界面时，播放器停止并释放资源。
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item finishes the activity, and the super call still runs afterward.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCommentResult(List<GetCaseCommentInfoData> data) {
        // initComment merges the rows first; then the refresh indicator stops and the list
        // replaces the empty image.
        initComment(data);
        smartrefreshlayout.finishRefresh();
        rvComment.setVisibility(View.VISIBLE);
        ivNothing.setVisibility(View.GONE);
    }

    @Override
    public void onCommentFailer(String msg) {
        // Both indicators are stopped because the failure may answer either a refresh or a
        // load-more. initComment(null) counts the failure as zero rows and does not advance page.
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadmore();
        initComment(null);
        // After a failed refresh, the list is hidden behind the empty image. After a failed
        // load-more, an empty msg is taken to mean there are no more pages, and any other msg is
        // reported as a load failure.
        if(isRefresh){
            rvComment.setVisibility(View.GONE);
            ivNothing.setVisibility(View.VISIBLE);
            caseCommentAdapter.setEnableLoadMore(true);
        }else{
            if (msg.equals("")) {
                caseCommentAdapter.loadMoreEnd();
            } else {
                caseCommentAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void getOnHotResultSuccess(List<GetAllWorkListBean> data) {

    }

    @Override
    public void getOnHotResultFailer(String msg) {

    }

    public void initComment(List<GetCaseCommentInfoData> data){
        // Moves page on for the next loadMore. A failed request passes null through
        // onCommentFailer, so page stays and a retry requests the same page.
        if (data != null) {
            page++;
        }
        // Number of rows in this reply, or 0 when data is null.
        int size = data == null ? 0 : data.size();
        // A refresh replaces the adapter rows. A load-more stops the footer spinner and appends
        // only pages that have rows.
        if (isRefresh) {
            caseCommentAdapter.setNewData(data);
        } else {
            smartrefreshlayout.finishLoadmore();
            if (size > 0) {
                caseCommentAdapter.addData(data);
            }
        }
        // Fewer than 10 rows is treated as the last page: 7 rows calls loadMoreEnd, while exactly
        // 10 calls loadMoreComplete and leaves loading open for the next page. isRefresh is passed
        // through to loadMoreEnd as its argument.
        if (size < 10) {
            caseCommentAdapter.loadMoreEnd(isRefresh);
        } else {
            caseCommentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getFollowResult(boolean isSuccess, String msg) {

    }

    @Override
    public void onRequestSuccess(GetResumeCaseInfoData data) {
        // Keeps the reply, renders it at once, and then stops any running refresh indicator.
        mdata=data;
        initView(mdata);
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onRequestFailure(String mString) {
        // A failed case request only stops the refresh indicator; the views keep their previous
        // contents.
        smartrefreshlayout.finishRefresh();
    }

    @OnClick(R.id.rl_return)
    public void onViewClicked() {
        finish();
    }
}
