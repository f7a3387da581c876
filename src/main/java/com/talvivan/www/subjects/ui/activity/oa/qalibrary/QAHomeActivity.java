/*
 * Shows a paged list of questions with hot and newest sort tabs, a category filter popup, search,
 * add-question and video entry points. The activity asks the presenter for a page, and the
 * presenter answers through onRequestSuccess or onRequestFailure, which feed setData. A refresh
 * resets the page to 1. Scrolling to the bottom of the scroll view asks for the next page, but
 * only while no request is in flight and the last page was full. When the inline header scrolls
 * under the status bar, a sticky copy of it is shown, and both copies of the sort tabs are kept in
 * step.
 */
package com.talvivan.www.subjects.ui.activity.oa.qalibrary;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAFiltrateInfoData;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAHomeData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.qalibrary.QAHomePresenter;
import com.talvivan.www.subjects.ui.activity.main.VideoActivity;
import com.talvivan.www.subjects.ui.adapter.oa.qalibrary.QAHomeAdapter;
import com.talvivan.www.subjects.ui.view.oa.qalibrary.IQAHomeView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.QAPopWin;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QAHomeActivity extends ABaseActivity<IQAHomeView, QAHomePresenter> implements
        IQAHomeView, ObservableScrollView.ScrollViewListener {

    /**
     * A response with fewer items than this is treated as the last page, which stops load-more.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.tv_newest)
    TextView tvNewest;
    @BindView(R.id.rl_newest)
    RelativeLayout rlNewest;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_load)
    LinearLayout llLoad;
    @BindView(R.id.pgb)
    ImageView pgb;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.rl_nothing)
    RelativeLayout rlNothing;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.tv_screen_top)
    TextView tvScreenTop;
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    @BindView(R.id.tv_hot_top)
    TextView tvHotTop;
    @BindView(R.id.rl_hot_top)
    RelativeLayout rlHotTop;
    @BindView(R.id.tv_newest_top)
    TextView tvNewestTop;
    @BindView(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @BindView(R.id.rl_newest_top)
    RelativeLayout rlNewestTop;
    @BindView(R.id.tv_add_top)
    TextView tvAddTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_num_top)
    TextView tvNumTop;

    private RecyclerView recyclerView_tag;//显示标签的RecyclerView
    private TagFlowLayout tagFlowLayout;
    /**
     * Current filter key. It starts at the same "all-0" key as the entry added at the front of the
     * filter list, and gettype exposes it.
     */
    private String type = "all-0";
    private QAHomeAdapter madapter;
    private List<GetQAFiltrateInfoData> filtrate = new ArrayList<>();
    /**
     * Sort key sent with every list request. It starts as "zx", the value the newest tab also
     * sets, and getChangeView switches it.
     */
    private String sort = "zx";
    /**
     * Next page to request. refresh sets it to 1, and each successful response increments it in
     * setData.
     */
    private int page = 1;
    /**
     * True when the in-flight or last request came from refresh, so setData replaces the list
     * instead of appending to it.
     */
    private boolean isRefresh;
    /**
     * Guards against issuing a second load-more while a request is pending. It is cleared on both
     * success and failure.
     */
    private boolean loading;
    /**
     * Set when the last page came back shorter than PAGE_SIZE. While it is true, scrolling to the
     * bottom does not load more.
     */
    private boolean noMore;
    private float x1 = 0;
    private float x2 = 0;
    private float y1 = 0;
    private float y2 = 0;
    /**
     * Screen y below which the inline header counts as hidden, computed in onWindowFocusChanged.
     */
    private int topHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before any bound view is used. initAdapter must run before
        // refresh, because refresh calls the adapter directly.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qahome);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        tbTvBarTitle.setText("问答库");

        // Filter options load separately from the list. Until they arrive, the popup receives an
        // empty list.
        getPresenter().GetHomeFiltrate();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        refresh();
        nestedscrollview.setScrollViewListener(this);
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xff, 0xb3, 0x21));
        MyLayoutManager gridLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    private void initAdapter() {
        madapter = new QAHomeAdapter(this);
        recyclerView.setAdapter(madapter);
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    //显示筛选
    private void showchose() {
        final QAPopWin changeQAType = new QAPopWin(this, filtrate, type);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        changeQAType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1.0f;
                QAHomeActivity.this.getWindow().setAttributes(lp);
            }
        });
        getWindow().setAttributes(lp);
        changeQAType.setFocusable(true);
        changeQAType.showAsDropDown(tvScreen, 0, 0);
        changeQAType.update();
    }


    /**
     * Delivered on the main thread, so the handler can touch views and start requests directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType msgBean) {
        switch (msgBean.getId()) {
            // "refesh" requests a reload of page 1. "type" carries a new filter key in its
            // content, then reloads.
            case "refesh":
                refresh();
                break;
            case "type"://筛选接口回调
                type = msgBean.getContent();
                refresh();
                break;
        }
    }

    //创建presenter
    @Override
    protected QAHomePresenter createPresenter() {
        return new QAHomePresenter();
    }

    @Override
    public String gettype() {
        return type;
    }

    //首页筛选成功
    @Override
    public void onGetFiltrateSuccess(List<GetQAFiltrateInfoData> infoData) {
        // Keeps the presenter's list and inserts an "all-0" entry at index 0. This mutates the
        // list passed in, and the entry matches the default type.
        filtrate = infoData;
        filtrate.add(0, new GetQAFiltrateInfoData("all-0", "全部", "no"));
    }

    //首页筛选失败
    @Override
    public void onGetFiltrateFailure(String errorMsg) {
        ToastUtil.myToast(errorMsg);
    }

    //首页列表成功
    private void setData(List list) {
        // The page advances on every success, including an empty one. After a refresh of page 1,
        // the next load-more asks for page 2.
        page++;
        // A null list is treated as empty.
        int size = list == null ? 0 : list.size();/*请求得到数据的长度*/
        if (isRefresh) {/*如果是刷新方式 则刷新数据*/
            // An empty refresh hides the list and shows the empty-state layout. An empty load-more
            // leaves the current items unchanged.
            if (size > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                rlNothing.setVisibility(View.GONE);
                madapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
                rlNothing.setVisibility(View.VISIBLE);
            }
        } else {
            if (size > 0) {
                madapter.addData(list);
            }
        }
        // Example: 10 items gives noMore false and loadMoreComplete. 7 items gives noMore true and
        // loadMoreEnd, which receives isRefresh as its argument.
        noMore = size < PAGE_SIZE;
        if (size < PAGE_SIZE) {
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    @Override
    public void onRequestSuccess(GetQAHomeData qaHomeData) {
        // Cleared before setData so a later scroll can trigger the next page.
        loading = false;
        setData(qaHomeData.getList());
        tvNum.setText("共" + qaHomeData.getCount() + "条问题");
        // Load-more is re-enabled and the spinner stopped only after a refresh, the case that
        // disabled them.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /*刷新*/
    private void refresh() {
        // Resets paging and disables load-more until the first page returns, so a bottom scroll
        // cannot race the refresh.
        page = 1;
        isRefresh = true;
        loading = true;
        madapter.setEnableLoadMore(false);
        getPresenter().GetHomeIndex(sort, page + "");
    }

    /*加载跟多*/
    private void loadMore() {
        // page is not changed here. It already points past the last loaded page, and a failed
        // request leaves it as it was, so the same page is retried.
        isRefresh = false;
        loading = true;
        getPresenter().GetHomeIndex(sort, page + "");
    }

    @Override
    public void onRequestFailure(String errorMsg) {
        ToastUtil.myToast(errorMsg);
        loading = false;
        // After a failed refresh, the spinner and load-more are restored the same way as on
        // success. The previous items stay visible.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect outRect1 = new Rect();//整个屏幕区域包括状态栏
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
        // Top of the visible frame, which is the status bar height.
        int top = outRect1.top;

        //topHeight即为状态栏的高度
        topHeight = top + getWindow().findViewById(android.R.id.content).getTop();
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        // The screen y of the inline header is compared with topHeight to decide whether the
        // sticky header is shown.
        int[] p = new int[2];
        llNormal.getLocationOnScreen(p);
        int s = p[1];

        // Slides a view in from one own-height above its place, used when revealing the sticky
        // filter bar.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,   //x轴开始位置
                Animation.RELATIVE_TO_SELF, 0,   //x轴结束位置
                Animation.RELATIVE_TO_SELF, -1,      //y轴开始位置
                Animation.RELATIVE_TO_SELF, 0);    //y轴结束位置
        translateAnimation.setDuration(500);
        // Slides a view from its place up by one own-height, used when hiding the sticky filter
        // bar.
        final TranslateAnimation translateAnimation1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,   //x轴开始位置
                Animation.RELATIVE_TO_SELF, 0,   //x轴结束位置
                Animation.RELATIVE_TO_SELF, 0,      //y轴开始位置
                Animation.RELATIVE_TO_SELF, -1);    //y轴结束位置
        translateAnimation1.setDuration(500);

        // The inline header has reached or passed the status bar, so the sticky copy appears.
        if (s <= topHeight) {
            if (llTop.getVisibility() == View.GONE || llTop.getVisibility() == View.INVISIBLE) {
                llTop.setVisibility(View.VISIBLE);
            }
        }
        if (llTop.getVisibility() == View.VISIBLE) {
            // While the sticky header shows, a jump of more than 50px in one scroll event hides
            // the filter row on a downward scroll and shows it on an upward one. Smaller moves
            // change nothing.
            if (y - oldy > 50) {
                if (llScreenTop.getVisibility() == View.VISIBLE) {
                    llScreenTop.startAnimation(translateAnimation1);
                    llScreenTop.setVisibility(View.GONE);
                }
            } else if (oldy - y > 50) {
                if (llScreenTop.getVisibility() == View.GONE) {
                    llScreenTop.startAnimation(translateAnimation);
                    llScreenTop.setVisibility(View.VISIBLE);
                }
            }
        }
        // The inline header is back below topHeight, so the sticky copy is hidden again.
        if (s > topHeight) {
            if (llTop.getVisibility() == View.VISIBLE) {
                llTop.setVisibility(View.GONE);
            }
        }

        // Fires only at the exact bottom, where y equals the child height minus the view height.
        // Example: a child of 3000 and a view of 1800 trigger at y 1200.
        if (!loading && !noMore && y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            loadMore();
        }
    }

    /**
     * Each inline control and its sticky twin share one case, so both headers behave the same.
     */
    @OnClick({R.id.tb_IvReturn, R.id.tv_hot, R.id.tv_newest,
            R.id.tv_add, R.id.ll_search, R.id.tv_screen, R.id.ll_load, R.id.iv_video,
            R.id.tv_hot_top,R.id.tv_newest_top, R.id.tv_screen_top,R.id.ll_search_top,R.id.tv_add_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_hot:
            case R.id.tv_hot_top:
                getChangeView("1");
                break;
            case R.id.tv_newest:
            case R.id.tv_newest_top:
                getChangeView("2");
                break;
            case R.id.tv_add:
            case R.id.tv_add_top:
                startActivity(new Intent(this, QAAddQuestionActivity.class));
                break;
            case R.id.ll_search:
            case R.id.ll_search_top:
                startActivity(new Intent(this, QASearchActivity.class));
                break;
            case R.id.ll_load:
                // The load layout retries from page 1.
                refresh();
                break;
            case R.id.tv_screen:
            case R.id.tv_screen_top:
                showchose();
                break;
            case R.id.iv_video:
                Intent intent = new Intent(this, VideoActivity.class);
                intent.putExtra("data", "https://media.example/video/a3.mp4");
                startActivity(intent);
                break;
        }
    }

    /**
     * "1" selects the hot sort and "2" the newest. Both headers are restyled so they match, then
     * the list reloads from page 1. Any other value does nothing.
     */
    public void getChangeView(String sotType) {
        //排序最热
        if (TextUtils.equals(sotType, "1")) {
            // The hot tab sets the sort key "zr".
            sort = "zr";
            rlHot.setBackgroundResource(R.drawable.bg_aq_chose_focuse);
            rlNewest.setBackgroundResource(R.drawable.bg_aq_chose_unfocuse);
            tvHot.setTextColor(getResources().getColor(R.color.orange));
            tvNewest.setTextColor(getResources().getColor(R.color.color_000000));

            rlHotTop.setBackgroundResource(R.drawable.bg_aq_chose_focuse);
            rlNewestTop.setBackgroundResource(R.drawable.bg_aq_chose_unfocuse);
            tvHotTop.setTextColor(getResources().getColor(R.color.orange));
            tvNewestTop.setTextColor(getResources().getColor(R.color.color_000000));
            refresh();
        }
        if (TextUtils.equals("2", sotType)) {
            sort = "zx";
            rlNewest.setBackgroundResource(R.drawable.bg_aq_chose_focuse);
            rlHot.setBackgroundResource(R.drawable.bg_aq_chose_unfocuse);
            tvNewest.setTextColor(getResources().getColor(R.color.orange));
            tvHot.setTextColor(getResources().getColor(R.color.color_000000));

            rlNewestTop.setBackgroundResource(R.drawable.bg_aq_chose_focuse);
            rlHotTop.setBackgroundResource(R.drawable.bg_aq_chose_unfocuse);
            tvNewestTop.setTextColor(getResources().getColor(R.color.orange));
            tvHotTop.setTextColor(getResources().getColor(R.color.color_000000));
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscriber that onCreate registered, so events stop reaching a destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
