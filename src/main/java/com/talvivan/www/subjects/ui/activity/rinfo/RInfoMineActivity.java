/*
 * Shows one user's public profile header and a paged list of that user's information posts, with
 * follow, sorting and a toolbar that changes as the page scrolls. initData reads the user id from
 * the intent and asks the presenter for the profile and the first page. The presenter answers
 * profile requests through onRequestSuccess or onRequestFailure, and page requests through
 * ongetSuccessQA or ongetFailureQA. Paging state (page, PAGE_SIZE, isLoading, isRefresh,
 * pendingRefresh) is shared between refresh, loadMore and those callbacks. setData is the one
 * place that advances the page and decides whether more pages exist. Scrolling to the bottom loads
 * the next page, while pull-to-refresh or a new sort choice starts again from page 1.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.transformerstip.TransformersTip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.qa.GetQAPersonInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.rinfo.RInfoMinePresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.CompanyInfoActivity;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.adapter.rinfo.RInfoHomeAdapter;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoMineView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;

import java.util.List;

/**
 * Acts as its own view for the presenter, and listens to the custom scroll view for position
 * changes that show or hide the collapsed toolbar.
 */
public class RInfoMineActivity extends ABaseActivity<IRInfoMineView, RInfoMinePresenter> implements IRInfoMineView, ObservableScrollView.ScrollViewListener {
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_work_experience)
    TextView tvWorkExperience;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_qa_num)
    TextView tvQaNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_focuse_num)
    TextView tvFocuseNum;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_qa_tips)
    TextView tvQaTips;
    @BindView(R.id.tv_chose_type)
    TextView tvChoseType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_type_tips)
    TextView tvTypeTips;
    @BindView(R.id.toolbar_share)
    LinearLayout toolbarShare;

    private RInfoHomeAdapter madapter;

    /**
     * Next page to request. It is reset to 1 by refresh() and advanced by every setData call,
     * including the setData(null) done on a refresh failure or end-of-data failure.
     */
    private int page = 1;
    /**
     * Holds the size of the last page received, not a fixed limit: setData overwrites it, and the
     * bottom-scroll listener loads more only while it equals 10, so a short page stops further
     * loading until a refresh returns a full page.
     */
    private int PAGE_SIZE = 10;
    /**
     * Sort key exposed through gettype(); showmore sets it to "0", "1" or "2" and then refreshes.
     */
    private String type = "0";

    /**
     * True when the pending or last handled request was a page-1 refresh; setData and the reply
     * callbacks use it to choose between replacing and appending, and to decide which loading
     * indicator to close.
     */
    private boolean isRefresh;
    /**
     * True while a page request is pending.
     */
    private boolean isLoading;
    /**
     * Set when refresh() is asked for while a load-more request is pending. The refresh runs once
     * that reply has been handled.
     */
    private boolean pendingRefresh;
    /**
     * User id from the launching intent's "id" extra; exposed through getuid() and passed on by
     * the follow request and the company-info screen.
     */
    private String uid;

    /**
     * Screen y where the content area begins, set in onWindowFocusChanged; onScrollChanged
     * compares the header block's position against it.
     */
    private int topHeight;
    /**
     * Set from the profile reply; when it is non-empty, portrait taps open the CV screen with it,
     * otherwise the company screen with uid.
     */
    private String rid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the Q&A profile layout, so the tip labels are retitled for information posts and
        // the share button is hidden.
        setContentView(R.layout.activity_q_a_mine);
        ButterKnife.bind(this);
        tvQaTips.setText("TA的资讯");
        tvTypeTips.setText("资讯");
        toolbarShare.setVisibility(View.GONE);
        // Runs after ButterKnife.bind, because it touches the bound views right away.
        initData();
    }

    @OnClick({R.id.riv_portrait, R.id.rl_return, R.id.riv_top_portrait, R.id.tv_chose_type, R.id.tv_toolbar_focuse, R.id.tv_toolbar_collect, R.id.rl_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both portraits route the same way; rid stays null until onRequestSuccess has run, so
            // a tap before that opens the company screen with uid.
            case R.id.riv_portrait:
                if (!TextUtils.isEmpty(rid)) {
                    Intent intent = new Intent(this, CurriculumVitaeActivity.class);
                    intent.putExtra("position", rid);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, CompanyInfoActivity.class);
                    intent.putExtra("id", uid);
                    startActivity(intent);
                }
                break;
            case R.id.riv_top_portrait:
                if (!TextUtils.isEmpty(rid)) {
                    Intent intent = new Intent(this, CurriculumVitaeActivity.class);
                    intent.putExtra("position", rid);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, CompanyInfoActivity.class);
                    intent.putExtra("id", uid);
                    startActivity(intent);
                }
                break;
            case R.id.rl_return:
                finish();
                break;
            case R.id.rl_top:
                // Tapping the collapsed top bar scrolls the page back to its start.
                nestedscrollview.scrollTo(0, 0);
                break;
            case R.id.tv_toolbar_focuse:
                // Following needs a logged-in user; without one the login screen opens and no
                // follow request is sent.
                if (getUserInfo() != null) {
                    getPresenter().onGetFollow(uid);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_chose_type:
                showmore();
                break;
        }
    }

    public void initData() {
        tvToolbarCollect.setVisibility(View.GONE);
        // The id is read before any request starts, so getuid() already returns it.
        uid = getIntent().getStringExtra("id");
        getPresenter().getMineInfo();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        // The adapter must exist before refresh(), which calls madapter.setEnableLoadMore.
        refresh();
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The child's height minus the viewport height is the largest possible scrollY, so
                // this is true only at the very bottom; for example, 3000 px of content in a 1800
                // px viewport triggers at scrollY 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // A last page shorter than 10 means there is no more data, and isLoading stops
                    // a second request for the same page while one is pending.
                    if (PAGE_SIZE == 10 && !isLoading) {
                        loadMore();
                    }
                }
            }
        });
        // A second listener on the same view, used for the collapsing toolbar rather than for
        // paging.
        nestedscrollview.setScrollViewListener(this);
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        // Shows the spinner for the first refresh; the refresh branches of the reply callbacks
        // turn it off.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager layoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initAdapter() {
        madapter = new RInfoHomeAdapter(this);
        recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that MyUtils.isFastClick1() reports as too fast is dropped before any
                // screen opens.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                Intent intent = new Intent(RInfoMineActivity.this, RInfoDataActivity.class);
                intent.putExtra("id", madapter.getData().get(position).getId());
                startActivity(intent);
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

    private void refresh() {
        // A refresh asked for during a pending load-more is deferred, so the load-more reply is
        // never appended to a freshly reset list. A refresh asked for during a pending refresh
        // goes ahead and sends another page-1 request.
        if (isLoading && !isRefresh) {
            pendingRefresh = true;
            return;
        }
        isLoading = true;
        page = 1;
        isRefresh = true;
        // The adapter's load-more stays off during the refresh; either reply callback turns it
        // back on.
        madapter.setEnableLoadMore(false);
        getPresenter().getHomeData(page + "");
    }

    private void loadMore() {
        // Requests the current value of page, which setData has already moved past the last page
        // received.
        isLoading = true;
        isRefresh = false;
        getPresenter().getHomeData(page + "");
    }

    private void setData(List sycnList) {
        // Advanced before anything else, so even an empty or failed reply (setData(null)) moves to
        // the next page number.
        ++page;
        int size = 0;
        if (sycnList == null) {
            size = 0;
        } else {
            size = sycnList.size();
        }
        // Example: a refresh gets 10 items, so page becomes 2 and PAGE_SIZE 10, and a bottom
        // scroll asks for page 2. If that returns 4, page becomes 3 and PAGE_SIZE 4, the items are
        // appended, tvEnd shows and bottom scrolls stop loading.
        PAGE_SIZE = size;
        if (isRefresh) {
            // A refresh replaces the list, with null when setData(null) runs after a failed
            // refresh.
            madapter.setNewData(sycnList);
        } else {
            if (size > 0) {
                madapter.addData(sycnList);
            }
        }
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            madapter.loadMoreEnd(isRefresh);
            // The end label shows only when a later page runs short, never for a short first page.
            if (!isRefresh) {
                tvEnd.setVisibility(View.VISIBLE);
            } else {
                tvEnd.setVisibility(View.GONE);
            }
        } else {
            tvEnd.setVisibility(View.GONE);
            madapter.loadMoreComplete();
        }
    }

    @Override
    protected RInfoMinePresenter createPresenter() {
        return new RInfoMinePresenter();
    }

    @Override
    public void ongetSuccessQA(List<GetRInfoHomeInfoData> list) {
        isLoading = false;
        // Restores the normal list background, which a failed refresh may have replaced with the
        // empty-list image.
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        setData(list);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
        // The refresh deferred during this load-more runs only after its reply has been applied.
        if (pendingRefresh) {
            pendingRefresh = false;
            refresh();
        }
    }

    @Override
    public void ongetFailureQA(String msg) {
        isLoading = false;
        // An empty msg means there is no more data. For a refresh, or in that case, setData(null)
        // advances page and sets PAGE_SIZE to 0, which clears the list on a refresh and stops
        // bottom-scroll loading.
        if (isRefresh || msg.equals("")) {
            setData(null);
        }
        // A failed refresh always shows the empty-list background; only a non-empty message is
        // also toasted.
        if (isRefresh) {
            if (msg.equals("")) {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            } else {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                ToastUtil.myToast(msg);
            }
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // On load-more, an empty msg ends paging with an end-of-data toast. Any other message
            // marks the load as failed and leaves page and PAGE_SIZE unchanged, so the next bottom
            // scroll asks for the same page again.
            if (msg.equals("")) {
                madapter.loadMoreEnd();
                msg = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
        if (pendingRefresh) {
            pendingRefresh = false;
            refresh();
        }
    }


    /**
     * Returns the current sort key for the page requests; it is "0" until a popup option changes
     * it.
     */
    @Override
    public String gettype() {
        return type;
    }

    @Override
    public String getuid() {
        return uid;
    }

    @Override
    public void getFollowResult(boolean isSuccess, String msg) {
        if (isSuccess) {
            // Re-fetches the profile after a successful follow, so the follow label and counts
            // show the new state.
            getPresenter().getMineInfo();
            ToastUtil.myToast(msg);
        } else {
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onRequestSuccess(GetQAPersonInfoData data) {
        // A missing name is shown as a fixed anonymous label in both the header and the collapsed
        // toolbar.
        if (TextUtils.isEmpty(data.getName())) {
            tvName.setText("匿名");
            tvTopName.setText("匿名");
        } else {
            tvName.setText(data.getName());
            tvTopName.setText(data.getName());
        }
        tvCollectNum.setText(data.getCollect_count());
        tvFocuseNum.setText(data.getFocus_count());
        tvFansNum.setText(data.getFans_count());
        // An empty post count is shown as 0.
        if (TextUtils.isEmpty(data.getNews_count())) {
            tvQaNum.setText("0");
        } else {
            tvQaNum.setText(data.getNews_count());
        }
        // Without a picture URL both portraits get the default head image; with one, the URL and
        // that default are both passed to GlideUtil.loadImage.
        if ((TextUtils.isEmpty(data.getHead_pic()))) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
            rivTopPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivPortrait);
            GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivTopPortrait);
        }
        // An is_focus of 0 shows the follow label; any other value shows the followed label.
        if (data.getIs_focus() == 0) {
            tvToolbarFocuse.setText("关注");
        } else {
            tvToolbarFocuse.setText("已关注");
        }

        // Stored last, and only here, so portrait taps use the CV route only after a profile reply
        // has arrived.
        rid=data.getRid();
    }

    @Override
    public void onRequestFailure(String msg) {
        // Only shows the message; the header keeps whatever it showed before.
        ToastUtil.myToast(msg);
    }


    public void showmore() {
        // Opens a popup anchored on the sort label. Each of its three options stores a sort key,
        // updates the label, closes the popup and restarts from page 1.
        new TransformersTip(tvChoseType, R.layout.popwindow_qamine) {
            @Override
            protected void initView(View view) {
                view.findViewById(R.id.tv_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = "0";
                        tvChoseType.setText("评论时间");
                        dismiss();
                        refresh();
                    }
                });
                view.findViewById(R.id.tv_fabulous).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = "1";
                        tvChoseType.setText("点赞数");
                        dismiss();
                        refresh();
                    }
                });
                view.findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = "2";
                        tvChoseType.setText("回复数");
                        dismiss();
                        refresh();
                    }
                });
            }
        }.setTipGravity(144)
                .setArrowGravity(257)
                .setTipOffsetXDp(-15)
                .setTipOffsetYDp(-6)
                .setBackgroundDimEnabled(true)
                .setDismissOnTouchOutside(true)
                .show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The visible frame's top is the space taken above the window content; adding the content
        // view's top gives the screen y where content begins. It is recomputed on every focus
        // change.
        Rect outRect1 = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
        int content = outRect1.top;
        topHeight = content + getWindow().findViewById(android.R.id.content).getTop();
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        int[] location = new int[2];
        // Screen position of the header block; once its top reaches or passes topHeight, the
        // header has scrolled under the toolbar.
        llTop.getLocationOnScreen(location);
        int view_y = location[1];
        if (view_y <= topHeight) {
            tvTopName.setVisibility(View.VISIBLE);
            rivTopPortrait.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
        }
        // Hides the toolbar items again only when they are visible, so repeated scroll events
        // below the threshold change nothing.
        if (view_y > topHeight && rivTopPortrait.getVisibility() == View.VISIBLE) {
            tvTopName.setVisibility(View.GONE);
            rivTopPortrait.setVisibility(View.GONE);
            rlTop.setVisibility(View.GONE);
        }

    }
}
