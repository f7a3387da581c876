/*
 * Shows one user's profile page: a header with name, portrait and counts, and below it a paged
 * list of that user's school posts. onCreate binds the views and calls initData. initData reads
 * the "id" extra into uid, asks the presenter for the profile, builds the list and starts a first
 * refresh. The presenter answers through onRequestSuccess/onRequestFailure for the profile and
 * ongetSuccessSchool/ongetFailureSchool for list pages. The fields page, PAGE_SIZE, isRefresh and
 * isLoading are shared by refresh, loadMore and those callbacks to tell a pull-to-refresh from a
 * next-page load. Scroll position drives both the next-page trigger and a compact header that
 * shows once the top block scrolls under the status area.
 */
package com.talvivan.www.subjects.ui.activity.school;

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
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.school.SchoolMinePresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.CompanyInfoActivity;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.adapter.school.SchoolHomeAdapter;
import com.talvivan.www.subjects.ui.view.school.ISchoolMineView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;

import java.util.List;

/**
 * Acts as its presenter's view through ISchoolMineView and listens to its own ObservableScrollView
 * to toggle the compact header.
 */
public class SchoolMineActivity extends ABaseActivity<ISchoolMineView, SchoolMinePresenter>
        implements ISchoolMineView, ObservableScrollView.ScrollViewListener {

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
    @BindView(R.id.tv_type_tips)
    TextView tvTypeTips;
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
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;


    /**
     * Taken from the "id" intent extra. It is sent with follow requests, passed to the company
     * page and returned by getuid.
     */
    private String uid;
    /**
     * Filled only by onRequestSuccess, so it stays null until the profile arrives. Portrait clicks
     * read it to choose between the resume page and the company page.
     */
    private String rid;
    /**
     * Set in onWindowFocusChanged and 0 before that. onScrollChanged compares llTop's screen Y
     * against it.
     */
    private int topHeight;
    /**
     * page is the number of the next page to request, and setData advances it after every
     * response. PAGE_SIZE is reassigned to the size of the last delivered page, so it only equals
     * 10 while full pages keep arriving.
     */
    private int page = 1, PAGE_SIZE = 10;
    private String type = "0";//0评论时间1点赞数2回复数
    private SchoolHomeAdapter madapter;
    /**
     * True for a response to refresh() and false for one to loadMore(). Both result callbacks and
     * setData branch on it.
     */
    private boolean isRefresh;
    /**
     * Set before each list request and cleared in both result callbacks. It keeps the
     * bottom-scroll listener from firing a second loadMore while one is in flight.
     */
    private boolean isLoading;

    @Override
    protected SchoolMinePresenter createPresenter() {
        return new SchoolMinePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_mine);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        tvToolbarCollect.setVisibility(View.GONE);
        uid = getIntent().getStringExtra("id");
        // The profile request runs in parallel with the list. Its answer lands in
        // onRequestSuccess, which also sets rid.
        getPresenter().getMineInfo();
        initRecycleView();
        // initAdapter must run before refresh(), because refresh calls madapter.setEnableLoadMore
        // and would fail on a null adapter.
        initAdapter();
        initRefreshLayout();
        refresh();
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // 滑到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Loads more only if the last page held exactly 10 items and no request is
                    // pending. After a short page or a failure, PAGE_SIZE is below 10 and bottom
                    // scrolls do nothing until a refresh brings a full page again.
                    if (PAGE_SIZE == 10 && !isLoading) {
                        loadMore();
                    }
                }
            }
        });
        nestedscrollview.setScrollViewListener(this);

    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        // The spinner is shown at once because initData calls refresh() right afterwards. It is
        // cleared in the refresh branch of either result callback.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager manager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void initAdapter() {
        madapter = new SchoolHomeAdapter(this);
        recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SchoolMineActivity.this, SchoolInfoActivity.class);
                // The item's id is read from the adapter's current data at the clicked position
                // and passed as the "id" extra.
                intent.putExtra("id", madapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        madapter.setOnViewClickListener(new SchoolHomeAdapter.OnViewClickListener() {
            @Override
            public void fabulous(GetSchoolHomeInfoData dataInfo, int position) {
            }

            @Override
            public void onReport(int position) {
                // Reporting requires a logged-in user; without one, the login screen opens instead
                // of the report screen.
                if (getUserInfo() != null) {
                    Intent intent = new Intent(SchoolMineActivity.this, QAReportActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    intent.putExtra("type", "7");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(SchoolMineActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onMore(GetSchoolHomeInfoData dataInfo, int position) {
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

    //头部刷新
    private void refresh() {
        // Resets paging to page 1. Load-more on the adapter stays off until the response
        // re-enables it, so a refresh and a page load cannot overlap.
        page = 1;
        isRefresh = true;
        isLoading = true;
        madapter.setEnableLoadMore(false);
        getPresenter().getHomeData(page + "");

    }

    //加载更多
    private void loadMore() {
        isRefresh = false;
        isLoading = true;
        // Requests whatever page setData last advanced to. For example, after a refresh that
        // returned 10 items, page is 2 here.
        getPresenter().getHomeData(page + "");
    }

    private void setData(List<GetSchoolHomeInfoData> list) {
        // Runs on success and on failure alike. Example: a refresh with page 1 returns 10 items,
        // so page becomes 2 and PAGE_SIZE 10. A later loadMore returns 4 items, so page becomes 3,
        // PAGE_SIZE 4, and the end marker appears.
        page++;
        final int size = list == null ? 0 : list.size();
        PAGE_SIZE = size;
        if (isRefresh) {
            // A refresh replaces the whole list. A later page is appended only when it has items,
            // so an empty or null page leaves the existing rows as they are.
            madapter.setNewData(list);
        } else {
            if (size > 0) {
                madapter.addData(list);
            }
        }
        // Fewer than 10 items means no further page. tvEnd is shown only when a later page ends
        // the list; a short first page keeps it hidden.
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

    @OnClick({R.id.rl_return, R.id.riv_top_portrait, R.id.tv_toolbar_focuse, R.id.riv_portrait, R.id.tv_chose_type, R.id.tv_toolbar_collect, R.id.rl_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return:
                finish();
                break;
            case R.id.tv_toolbar_focuse:
                if (getUserInfo() != null) {
                    getPresenter().onGetFollow(uid);
                } else {
                    startActivity(new Intent(SchoolMineActivity.this, LoginActivity.class));
                }
                break;
            case R.id.tv_chose_type:
                showmore();
                break;
            case R.id.riv_top_portrait:
            case R.id.riv_portrait:
                // rid comes from the profile. When it is set, the portrait opens the resume page
                // with rid as the "position" extra; otherwise, including before the profile loads,
                // it opens the company page for uid.
                if (!TextUtils.isEmpty(rid)) {
                    Intent resumeIntent = new Intent(SchoolMineActivity.this, CurriculumVitaeActivity.class);
                    resumeIntent.putExtra("position", rid);
                    startActivity(resumeIntent);
                } else {
                    Intent companyIntent = new Intent(SchoolMineActivity.this, CompanyInfoActivity.class);
                    companyIntent.putExtra("id", uid);
                    startActivity(companyIntent);
                }
                break;
            case R.id.rl_top:
                // Tapping the compact header jumps back to the top of the scroll view.
                nestedscrollview.scrollTo(0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void ongetSuccessSchool(List<GetSchoolHomeInfoData> result) {
        isLoading = false;
        // Restores the plain list background, replacing the empty-state image a failed refresh may
        // have set.
        recyclerView.setBackgroundResource(R.color.color_f0f0f0);
        setData(result);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void ongetFailureSchool(String resultMsg) {
        isLoading = false;
        // Passing null makes size 0, so PAGE_SIZE becomes 0 and the bottom-scroll trigger stays
        // off until the next refresh.
        setData(null);
        if (isRefresh) {
            if (resultMsg.equals("")) {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            } else {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                ToastUtil.myToast(resultMsg);
            }
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // On a page load, an empty message is treated as the end of the list and shown as the
            // end notice. A non-empty message marks the load as failed and is shown as it is.
            if (resultMsg.equals("")) {
                madapter.loadMoreEnd();
                resultMsg = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(resultMsg);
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
    public void getFollowResult(boolean success, String result) {
        if (success) {
            // After a successful follow, the profile is requested again so onRequestSuccess
            // rewrites the follow label from the server's is_focus value.
            getPresenter().getMineInfo();
            ToastUtil.myToast(result);
        } else {
            ToastUtil.myToast(result);
        }
    }

    @Override
    public void onRequestSuccess(GetQAPersonInfoData result) {
        // An empty name falls back to the same placeholder text in both the main and the compact
        // header.
        if (TextUtils.isEmpty(result.getName())) {
            tvName.setText("匿名");
            tvTopName.setText("匿名");
        } else {
            tvName.setText(result.getName());
            tvTopName.setText(result.getName());
        }
        tvCollectNum.setText(result.getCollect_count());
        tvFocuseNum.setText(result.getFocus_count());
        tvFansNum.setText(result.getFans_count());
        tvQaNum.setText(result.getCourses_count());
        if (TextUtils.isEmpty(result.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
            rivTopPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(result.getHead_pic(), R.mipmap.img_mine_head, rivPortrait);
            GlideUtil.loadImage(result.getHead_pic(), R.mipmap.img_mine_head, rivTopPortrait);
        }
        // An is_focus of 0 gives the not-followed label; any other value gives the followed label.
        if (result.getIs_focus() == 0) {
            tvToolbarFocuse.setText("关注");
        } else {
            tvToolbarFocuse.setText("已关注");
        }
        // Stored for the portrait click handler, which needs a non-empty rid to open the resume
        // page.
        rid = result.getRid();
    }

    @Override
    public void onRequestFailure(String result) {
        ToastUtil.myToast(result);
    }

    public void showmore() {
        // The popup is anchored to tvChoseType. Each of the three options stores its sort code in
        // type, copies its label to tvChoseType, closes the popup and reloads from page 1.
        TransformersTip transformersTip = new TransformersTip(tvChoseType, R.layout.popwindow_qamine) {
            @Override
            protected void initView(View view_popupWindow) {
                view_popupWindow.findViewById(R.id.tv_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {   //评论时间
                        type = "0";
                        tvChoseType.setText("评论时间");
                        dismiss();
                        refresh();

                    }
                });
                view_popupWindow.findViewById(R.id.tv_fabulous).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {   //点赞数
                        type = "1";
                        tvChoseType.setText("点赞数");
                        dismiss();
                        refresh();

                    }
                });
                view_popupWindow.findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {   //回复数
                        type = "2";
                        tvChoseType.setText("回复数");
                        dismiss();
                        refresh();

                    }
                });
            }
        };

        transformersTip.setTipGravity(
                144
        ).setArrowGravity(
                257
        ).setTipOffsetXDp(
                //偏移
                -15
        ).setTipOffsetYDp(
                //偏移
                -6
        ).setBackgroundDimEnabled(
                //背景变暗
                true
        )
                .setDismissOnTouchOutside(
                        //是否点击事件外可以消失
                        true
                ).show();


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // topHeight is the visible frame's top (below the status bar) plus the content view's top
        // inside the window. It is recomputed on every focus change.
        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int top1 = outRect.top;
        int top2 = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        topHeight = top1 + top2;

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        int[] location = new int[2];
        llTop.getLocationOnScreen(location);
        int locationY = location[1];
        // Once llTop's top edge reaches topHeight or goes above it, the compact header is shown.
        // For example, with topHeight 24, a locationY of 24 or less shows it.
        if (locationY <= topHeight) {
            tvTopName.setVisibility(View.VISIBLE);
            rivTopPortrait.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
        }
        // Hiding is guarded by the current visibility, so it only runs when the compact header is
        // showing and llTop has moved back below topHeight.
        if (locationY > topHeight && rivTopPortrait.getVisibility() == View.VISIBLE) {
            tvTopName.setVisibility(View.GONE);
            rivTopPortrait.setVisibility(View.GONE);
            rlTop.setVisibility(View.GONE);
        }

    }

}
