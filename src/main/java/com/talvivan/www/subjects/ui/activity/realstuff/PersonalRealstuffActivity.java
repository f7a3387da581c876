/*
 * Shows one person's profile header and a paged list of their posts, with both loaded through
 * PersonalRealstuffPresenter, and gives the presenter the user id and sort type through getuid and
 * gettype. initData reads the "id" extra, then requests the profile and the first page. List
 * results come back through ongetSuccess or ongetFailure into setData, and the profile comes back
 * through onRequestSuccess. The fields page, isRefresh and isLoadingMore are shared by refresh,
 * loadMore and setData, and tell each response whether to replace or append. Scrolling to the very
 * bottom pulls the next page, and the scroll position decides whether a compact name-and-portrait
 * bar shows at the top.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
import com.talvivan.www.subjects.apiresult.realstuff.RealStuffBean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.presenter.realstuff.PersonalRealstuffPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.CompanyInfoActivity;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.adapter.realstuff.RealstuffListAdapter;
import com.talvivan.www.subjects.ui.view.realstuff.IPersonalRealstuffView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class PersonalRealstuffActivity extends ABaseActivity<IPersonalRealstuffView, PersonalRealstuffPresenter> implements IPersonalRealstuffView, ObservableScrollView.ScrollViewListener {
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_work_experience)
    TextView tvWorkExperience;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_focuse_num)
    TextView tvFocuseNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_qa_num)
    TextView tvQaNum;
    @BindView(R.id.tv_chose_type)
    TextView tvChoseType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.ll_status_bar)
    LinearLayout llStatusBar;
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_toolbar_focuse)
    TextView tvToolbarFocuse;
    @BindView(R.id.tv_toolbar_collect)
    ImageView tvToolbarCollect;
    @BindView(R.id.toolbar_share)
    LinearLayout toolbarShare;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.riv_top_portrait)
    RoundedImageView rivTopPortrait;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_qa_tips)
    TextView tvQaTips;
    @BindView(R.id.tv_type_tips)
    TextView tvTypeTips;


    /**
     * Next page number to request; refresh resets it to 1 and every setData call, including one
     * after a failure, advances it by one.
     */
    private int page = 1;
    /**
     * Holds the item count of the last delivered page, or 0 after a failure; the bottom-scroll
     * listener loads more only while it equals 10, meaning the last page was full.
     */
    private int PAGE_SIZE = 10;

    private RealstuffListAdapter madapter;

    /**
     * True while the pending list request should replace the list rather than append to it;
     * setData and both list callbacks branch on it.
     */
    private boolean isRefresh;
    /**
     * Stops loadMore from sending overlapping requests while one is pending; setData clears it.
     */
    private boolean isLoadingMore;
    private String type = "0";//筛选类型，评论时间：0；点赞数：1；回复数：2；默认为0；
    private String uid;
    /**
     * Taken from the profile response; when non-empty, a portrait click opens
     * CurriculumVitaeActivity with it, otherwise CompanyInfoActivity with uid.
     */
    private String rid;
    /**
     * Screen y of the content area's top, set in onWindowFocusChanged; onScrollChanged compares
     * llTop's on-screen y against it.
     */
    private int topHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a_mine);
        // Binding must come before the lines below, which use the bound fields.
        ButterKnife.bind(this);
        // The layout has its own tip labels, so they are overwritten here and the share entry
        // hidden.
        tvQaTips.setText("TA的干货");
        tvTypeTips.setText("干货");
        toolbarShare.setVisibility(View.GONE);
        initData();
    }

    @OnClick({R.id.rl_top, R.id.riv_top_portrait, R.id.riv_portrait, R.id.rl_return, R.id.tv_chose_type, R.id.tv_toolbar_focuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top:
                // Tapping the compact top bar jumps the scroll view back to the top.
                nestedscrollview.scrollTo(0, 0);
                break;
            case R.id.riv_top_portrait:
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
            case R.id.rl_return:
                finish();
                break;
            case R.id.tv_chose_type:
                showmore();
                break;
            case R.id.tv_toolbar_focuse:
                // With no user info the follow request is not sent and the login screen opens
                // instead.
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

    public void initData() {
        tvToolbarCollect.setVisibility(View.GONE);
        // uid is read before any request, so getuid already returns it when the presenter asks.
        uid = getIntent().getStringExtra("id");
        getPresenter().getMineInfo();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        // refresh calls madapter.setEnableLoadMore, so it must run after initAdapter has created
        // the adapter.
        refresh();
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This is true only at the very end; for example, a 3000 px child in a 1200 px
                // viewport fires at scrollY 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (PAGE_SIZE == 10) {
                        loadMore();
                    }
                }
            }
        });
        nestedscrollview.setScrollViewListener(this);
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        // The spinner shows at once for the first refresh and is cleared by the list callbacks
        // once isRefresh data arrives.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager layoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

    }

    private void initAdapter() {
        madapter = new RealstuffListAdapter();
        recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick1()) {
                    return;
                }
                Intent intent = new Intent(PersonalRealstuffActivity.this, RealstuffDetailActivity.class);
                // Every adapter item is a MultiEntity wrapping a RealStuffBean, as built in
                // setData, so the cast holds.
                RealStuffBean dataBean = (RealStuffBean) madapter.getData().get(position).getData();
                intent.putExtra("id", dataBean.getId());
                startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        //设置刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        page = 1;
        isRefresh = true;
        // Load-more is turned off while the list is being replaced; ongetSuccess or ongetFailure
        // turn it back on.
        madapter.setEnableLoadMore(false);
        getPresenter().getMineInfo();
        getPresenter().getHomeData(page + "");
    }

    private void loadMore() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        // Clearing isRefresh makes setData append the response instead of replacing the list.
        isRefresh = false;
        // Asks for the current page, which the previous setData already advanced.
        getPresenter().getHomeData(page + "");
    }

    /**
     * Turns a page of beans into typed adapter items and updates the paging state. For example, a
     * refresh returning 10 items replaces the list, moves page to 2 and calls loadMoreComplete. A
     * later load returning 4 items appends them, moves page to 3, calls loadMoreEnd and shows
     * tvEnd.
     */
    private void setData(List<RealStuffBean> data) {
        isLoadingMore = false;
        page++;
        // A null list counts as an empty page, which is how ongetFailure reuses this method.
        final int size = data == null ? 0 : data.size();
        List<MultiEntity> entities = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                MultiEntity entity = new MultiEntity();
                RealStuffBean stuffBean = data.get(i);
                entity.setData(stuffBean);
                // item type chosen by content: video, 3+ images, 1-2 images, cover only, text only
                if (stuffBean.isVideo()) {
                    entity.setItemType(MultiEntity.RINFO_VIDEO_ITEM);
                } else if (stuffBean.imageCount() >= 3) {
                    entity.setItemType(MultiEntity.RINFO_THREE_IMAGE_ITEM);
                } else if (stuffBean.imageCount() > 0) {
                    entity.setItemType(MultiEntity.RINFO_LARGE_IMAGE_ITEM);
                } else if (stuffBean.hasCover()) {
                    entity.setItemType(MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM);
                } else {
                    entity.setItemType(MultiEntity.RINFO_NOT_IMAGE_ITEM);
                }
                entities.add(entity);
            }
        }
        // Recording the count here lets the scroll listener stop loading more after a short or
        // empty page until the next refresh.
        PAGE_SIZE = size;
        if (isRefresh) {
            madapter.setNewData(entities);
        } else {
            if (size > 0) {
                madapter.addData(entities);
            }
        }
        // Fewer than 10 items marks the last page; tvEnd is shown only when a load-more came up
        // short, not when the first page did.
        if (size < 10) {
            madapter.loadMoreEnd(isRefresh);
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
    protected PersonalRealstuffPresenter createPresenter() {
        return new PersonalRealstuffPresenter();
    }


    @Override
    public void ongetSuccess(List<RealStuffBean> data) {
        // Resets the plain background, replacing the empty-list image that ongetFailure may have
        // set.
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        setData(data);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void ongetFailure(String msg) {
        // Passing null clears the list on a refresh and appends nothing on a load-more. Either way
        // page still advances and PAGE_SIZE drops to 0.
        setData(null);
        if (isRefresh) {
            // An empty message shows the empty image with no toast on a refresh.
            if (msg.equals("")) {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            } else {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                ToastUtil.myToast(msg);
            }
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // On a load-more, an empty message ends the list with an end-of-list toast; any other
            // message marks the load as failed and is shown as the toast.
            if (msg.equals("")) {
                madapter.loadMoreEnd();
                msg = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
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
    public void getFollowResult(boolean isOk, String msg) {
        if (isOk) {
            // After a successful follow, the profile is reloaded so the follow label reflects the
            // new state.
            getPresenter().getMineInfo();
            ToastUtil.myToast(msg);
        } else {
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onRequestSuccess(GetQAPersonInfoData dataBean) {
        // A blank name shows the anonymous placeholder in both the header and the compact bar.
        if (TextUtils.isEmpty(dataBean.getName())) {
            tvName.setText("匿名");
            tvTopName.setText("匿名");
        } else {
            tvName.setText(dataBean.getName());
            tvTopName.setText(dataBean.getName());
        }
        // Unlike the post count below, these counts are shown as received, with no default for an
        // empty value.
        tvCollectNum.setText(dataBean.getCollect_count());
        tvFocuseNum.setText(dataBean.getFocus_count());
        tvFansNum.setText(dataBean.getFans_count());
        if (TextUtils.isEmpty(dataBean.getGh_count())) {
            tvQaNum.setText("0");
        } else {
            tvQaNum.setText(dataBean.getGh_count());
        }
        if (TextUtils.isEmpty(dataBean.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
            rivTopPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(dataBean.getHead_pic(), R.mipmap.img_mine_head, rivPortrait);
            GlideUtil.loadImage(dataBean.getHead_pic(), R.mipmap.img_mine_head, rivTopPortrait);
        }
        // is_focus 0 means not followed; any other value shows the followed label.
        if (dataBean.getIs_focus() == 0) {
            tvToolbarFocuse.setText("关注");
        } else {
            tvToolbarFocuse.setText("已关注");
        }
        // Read later by the portrait click to choose which screen to open.
        rid = dataBean.getRid();
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    /**
     * Opens a popup anchored on tvChoseType with three sort options. Each option sets type to "0",
     * "1" or "2", updates the label, closes the popup and refreshes from page 1, so the list
     * reloads in the new order.
     */
    public void showmore() {
        new TransformersTip(tvChoseType, R.layout.popwindow_qamine) {
            @Override
            protected void initView(View tipView) {
                View tv_time = tipView.findViewById(R.id.tv_time);
                tv_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "0";
                        tvChoseType.setText("评论时间");
                        dismiss();
                        refresh();
                    }
                });
                View tv_fabulous = tipView.findViewById(R.id.tv_fabulous);
                tv_fabulous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "1";
                        tvChoseType.setText("点赞数");
                        dismiss();
                        refresh();
                    }
                });
                View tv_reply = tipView.findViewById(R.id.tv_reply);
                tv_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // Recomputed on every focus change: the visible frame's top plus the content view's top
        // give the y below which the compact bar appears.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int contentTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        topHeight = frame.top + contentTop;
    }

    /**
     * Shows the compact bar once llTop's top reaches topHeight or scrolls above it, and hides it
     * again once llTop moves back below. For example, with topHeight 80, llTop at y 60 shows the
     * bar and llTop at y 120 hides it.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        int[] location = new int[2];
        llTop.getLocationOnScreen(location);
        int a = location[1];
        if (a <= topHeight) {
            tvTopName.setVisibility(View.VISIBLE);
            rivTopPortrait.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
        }
        // The visibility check means the hide calls run only when the bar is currently shown.
        if (a > topHeight &&rivTopPortrait.getVisibility() == View.VISIBLE ) {
            tvTopName.setVisibility(View.GONE);
            rivTopPortrait.setVisibility(View.GONE);
            rlTop.setVisibility(View.GONE);
        }
    }

}
