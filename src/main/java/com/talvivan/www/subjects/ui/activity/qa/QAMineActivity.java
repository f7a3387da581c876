/*
 * Shows one person's Q&A profile page: a header with name, avatar and counts, above a paged list
 * of that person's posts that can be re-sorted. The person id comes from the launching Intent's
 * "id" extra. The presenter reads it back through getuid() and the sort key through gettype(), and
 * answers through the IQAMineView callbacks. A refresh resets paging and replaces the list, while
 * reaching the bottom of the outer scroll view requests the next page and appends it. Videos in
 * list rows start when scrolling settles and are released when rows move away or the activity
 * pauses. The toolbar shows a small name and avatar once the header has scrolled up under the top
 * of the window.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.transformerstip.TransformersTip;
import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetQAPersonInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.qa.QAMinePresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.CompanyInfoActivity;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.adapter.qa.MQAHomeAdapter;
import com.talvivan.www.subjects.ui.view.qa.IQAMineView;
import com.talvivan.www.subjects.utils.AutoPlayUtils;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;

import java.util.List;

public class QAMineActivity extends ABaseActivity<IQAMineView, QAMinePresenter>
        implements IQAMineView, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.riv_top_portrait)
    RoundedImageView rivTopPortrait;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_toolbar_collect)
    ImageView tvToolbarCollect;
    @BindView(R.id.tv_toolbar_focuse)
    TextView tvToolbarFocuse;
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

    //刷新  加载更多
    private boolean isRefresh;
    /**
     * Page number sent with the next list request. refresh() sets it to 1 and setData increments
     * it after every reply, so once page 1 has arrived it holds 2 for the following loadMore().
     */
    private int page = 1;    //当前第几页
    /**
     * Starts at 10, then setData overwrites it with the item count of the last reply (0 for null).
     * The scroll listener only loads more while it equals 10, so a reply of 7 items stops further
     * bottom-of-scroll requests until a refresh.
     */
    private int PAGE_SIZE = 10; //每页多少条
    /**
     * Read by the presenter through gettype(); showmore() changes it and then refreshes from page
     * 1.
     */
    private String type = "0";//0评论时间 1点赞数 2回复数
    /**
     * Used for the list and header requests via getuid(), for the follow request, and as the "id"
     * extra when opening CompanyInfoActivity.
     */
    private String uid;
    private MQAHomeAdapter madapter;
    /**
     * Filled by onRequestSuccess; when non-empty, a portrait tap opens CurriculumVitaeActivity
     * with it instead of CompanyInfoActivity.
     */
    private String rid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a_mine);
        // Binding must happen before initData, which reads the bound view fields straight away.
        ButterKnife.bind(this);

        initData();
    }

    public void initData() {
        // The collect icon stays hidden on this page, so its click case is never reached in
        // practice.
        tvToolbarCollect.setVisibility(View.GONE);
        uid = getIntent().getStringExtra("id");//个人id
        // The header request is separate from the list request; both are sent here without waiting
        // for each other.
        getPresenter().getQAMineInfo();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        // Needs madapter from initAdapter(), because refresh() calls setEnableLoadMore on it.
        refresh();
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Forwards every scroll to onScrollChanged so the toolbar name and avatar follow
                // the header position.
                onScrollChanged(nestedscrollview, scrollX, scrollY, oldScrollX, oldScrollY);
                // The bottom is reached when scrollY equals content height minus viewport height;
                // with a 2400 px child in a 1600 px view that is scrollY 800. Only the exact value
                // triggers a load.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // isLoadMoreEnable() is false between refresh() and its reply, so the bottom
                    // of the page cannot start a second request during a refresh.
                    if (PAGE_SIZE == 10 && madapter.isLoadMoreEnable()) {
                        loadMore();
                    }

                }

            }
        });
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        // Shows the spinner for the first load; the success and failure callbacks turn it off on a
        // refresh.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager manager = new MyLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Acts only when the detached row holds the player currently registered as
                // playing. Fullscreen playback keeps running when its row scrolls out of the list.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd == Jzvd.CURRENT_JZVD) {
                    if (Jzvd.CURRENT_JZVD != null &&
                            Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动停下后，对可视区域内的视频进行播放
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, AutoPlayUtils chooses the player to start among the
                    // visible positions first to last.
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer,
                            manager.findFirstVisibleItemPosition(),
                            manager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 纵向滑动时释放视频
                if (dy != 0) {
                    // Any vertical movement passes the visible range to AutoPlayUtils so playing
                    // videos can be released while the list moves.
                    AutoPlayUtils.onScrollReleaseAllVideos(manager.findFirstVisibleItemPosition(),
                            manager.findLastVisibleItemPosition(),
                            0.2F);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all playback when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initAdapter() {
        madapter = new MQAHomeAdapter(this);
        recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that comes too soon after the previous one is dropped, so the detail
                // screen is not opened twice.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                Intent intent = new Intent(QAMineActivity.this, MQAInfoActivity.class);
                // The detail screen receives the id of the tapped item.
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

    /**
     * 刷新
     */
    private void refresh() {
        page = 1;       //page 首页为1
        isRefresh = true;
        // Disabled until the reply arrives; ongetSuccessQA and ongetFailureQA turn it back on for
        // a refresh.
        madapter.setEnableLoadMore(false);
        getPresenter().getHomeData(page + "");
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Sends the current page, which the previous setData call has already advanced.
        isRefresh = false;
        getPresenter().getHomeData(page + "");
    }

    /**
     * 通用的设置数据源的方法
     *
     * @param listResultsBeanList
     */
    private void setData(List<GetMQAHomeInfoData> listResultsBeanList) {
        // Runs on every reply, including the failure path, which passes null.
        page++;
        PAGE_SIZE = listResultsBeanList == null ? 0 : listResultsBeanList.size();
        if (isRefresh) {
            // A refresh replaces the whole list. A null list from the failure path clears it.
            madapter.setNewData(listResultsBeanList);  //涉及到增加  或者删除  直接使用 madapter.setNewData(data)更新列表
        } else {
            // Appends only when the reply has items, so an empty later page leaves the list
            // unchanged.
            if (PAGE_SIZE > 0) {
                madapter.addData(listResultsBeanList);
            }
        }
        // With 7 items the adapter is told the list has ended; with 10 it marks the load as done
        // and the next bottom reach asks for the following page. loadMoreEnd receives isRefresh,
        // so a short first page and a short later page are ended differently.
        if (PAGE_SIZE < 10) {
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }


    @Override
    protected QAMinePresenter createPresenter() {
        return new QAMinePresenter();
    }

    @Override
    public void ongetSuccessQA(List<GetMQAHomeInfoData> body) {
        // Restores the plain background in case a failed refresh had set the empty-state image.
        recyclerView.setBackgroundResource(R.color.color_f0f0f0);
        setData(body);
        // Only a refresh re-enables load-more and stops the spinner; a load-more reply leaves both
        // as they are.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void ongetFailureQA(String e) {
        // Gives PAGE_SIZE 0, so the adapter is told loading has ended, and on a refresh the list
        // is cleared.
        setData(null);
        if (isRefresh) {
            // Both branches show the empty-state image; only a non-empty message is also shown as
            // a toast.
            if (e.equals("")) {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            } else {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                ToastUtil.myToast(e);
            }
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // When loading more, an empty message counts as the end of the list and a fixed
            // "reached the bottom" text is shown. Any other message marks the load as failed and
            // is shown as it is.
            if (e.equals("")) {
                madapter.loadMoreEnd();
                e = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(e);
        }
    }

    @Override
    public String gettype() {
        return type;
    }

    @Override
    public String getuid() {
        return uid;
    }

    @Override
    public void getFollowResult(boolean success, String msg) {
        if (success) {
            // After a successful follow the header is requested again, so the follow label and the
            // counts are updated.
            getPresenter().getQAMineInfo();
            ToastUtil.myToast(msg);
        } else {
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onRequestSuccess(GetQAPersonInfoData data) {
        // An empty name shows "匿名" in both the header and the toolbar.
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
        tvQaNum.setText(data.getQuestion_count());
        // Without a head picture both portraits use the default image; otherwise Glide loads the
        // URL with that image as placeholder.
        if (TextUtils.isEmpty(data.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
            rivTopPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivPortrait);
            GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivTopPortrait);
        }
        // An is_focus of 0 shows "关注"; any other value shows "已关注".
        if (data.getIs_focus() == 0) {
            tvToolbarFocuse.setText("关注");
        } else {
            tvToolbarFocuse.setText("已关注");
        }
        rid = data.getRid();
    }

    @Override
    public void onRequestFailure(String e) {
        ToastUtil.myToast(e);
    }

    @OnClick({R.id.rl_return, R.id.riv_top_portrait, R.id.tv_toolbar_collect, R.id.tv_toolbar_focuse, R.id.tv_chose_type, R.id.riv_portrait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return:
                finish();
                break;
            case R.id.riv_portrait:
                // A non-empty rid decides which profile screen opens. The screen is chosen from
                // the last header reply, so before that reply arrives the company screen is used.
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
                // Tapping the toolbar avatar scrolls back to the top, which hides that avatar
                // again through onScrollChanged.
                nestedscrollview.scrollTo(0, 0);
                break;
            case R.id.tv_chose_type:
                showmore();
                break;
            case R.id.tv_toolbar_focuse:
                // A null result from getUserInfo() sends the user to the login screen instead of
                // sending the follow request.
                if (getUserInfo() != null) {
                    getPresenter().onGetFollow(uid);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * QA首页弹窗
     */
    public void showmore() {
        // Pop-up anchored under the sort label. Each of the three options sets type and the label
        // text, closes the pop-up, and reloads from page 1 so the list is not mixed across orders.
        new TransformersTip(tvChoseType, R.layout.popwindow_qamine) {

            @Override
            protected void initView(View contentView) {//设置弹窗设计内容
                contentView.findViewById(R.id.tv_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//评论时间
                        type = "0";
                        tvChoseType.setText("评论时间");
                        dismiss();
                        refresh();
                    }
                });
                contentView.findViewById(R.id.tv_fabulous).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//点赞
                        type = "1";
                        tvChoseType.setText("点赞数");
                        dismiss();
                        refresh();
                    }
                });
                contentView.findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//回复
                        type = "2";
                        tvChoseType.setText("回复数");
                        dismiss();
                        refresh();
                    }
                });
            }
        }
                .setTipGravity(144)//设置弹窗显示位置
                .setArrowGravity(257)//设置弹窗箭头显示位置
                .setTipOffsetXDp(-15).setTipOffsetYDp(-6)//设置偏移 -6向上偏移 6向下偏移
                .setBackgroundDimEnabled(true)//背景变暗
                .setDismissOnTouchOutside(true)//单机外部消失
                .show();
    }

    /**
     * Screen y of the top of the content area. onScrollChanged compares the header position
     * against it; it stays 0 until the first window focus change.
     */
    private int topHeight;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect outRect = new Rect();
        // The visible frame's top is the status bar edge; adding the content view's top offset
        // gives, for example, 72 + 0 = 72 px.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int top = outRect.top;
        topHeight = top + getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();

    }

    /**
     * 监听滚动来显示或隐藏标题栏的头像和名称
     *
     * @param scrollView
     * @param x
     * @param y
     * @param oldx
     * @param oldy
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Uses the header's on-screen y. With topHeight 72, a header at y 60 has slid under the
        // toolbar, so the small name and avatar are shown; at y 300 they are hidden.
        int[] location = new int[2];
        llTop.getLocationOnScreen(location);
        int py = location[1];
        if (py <= topHeight) {
            tvTopName.setVisibility(View.VISIBLE);
            rivTopPortrait.setVisibility(View.VISIBLE);
        }
        if (py > topHeight) {
            // Hides only when they are currently shown, so ordinary scrolling below the threshold
            // does not reset visibility on every event.
            if (rivTopPortrait.getVisibility() == View.VISIBLE) {
                tvTopName.setVisibility(View.GONE);
                rivTopPortrait.setVisibility(View.GONE);
            }
        }
    }
}
