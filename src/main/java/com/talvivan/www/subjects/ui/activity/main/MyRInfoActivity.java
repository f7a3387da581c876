/*
 * Lists the user's own info items page by page and lets each one be published, unpublished or
 * deleted, filtered by two drop-down choices. onCreate builds the views and adapter, then initData
 * asks the presenter for the filter options and the first page. Results come back through the
 * IMyRInfoView callbacks, and the presenter can read the current filter ids from gettow and
 * getbgat. The fields page, isRefresh and hasMore are shared by refresh, loadMore, setData and the
 * callbacks. Together they decide whether a response replaces the list or is appended to it, and
 * whether more pages are requested.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.rinfo.MyRInfoPresenter;
import com.talvivan.www.subjects.ui.activity.rinfo.BrowseRInfoActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInoArticleActivity;
import com.talvivan.www.subjects.ui.adapter.DropDownListAdapter;
import com.talvivan.www.subjects.ui.adapter.rinfo.MyRInfoAdapter;
import com.talvivan.www.subjects.ui.view.main.IMyRInfoView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.DropDownMenu;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的资讯页面
 */
public class MyRInfoActivity extends ABaseActivity<IMyRInfoView, MyRInfoPresenter> implements IMyRInfoView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.tv_release)
    Button tvRelease;


    /**
     * Both popup lists are built in code rather than bound from the layout, and are handed to
     * dropDownMenu as its popup contents in initView.
     */
    private ListView bgatView;
    private ListView typeView;

    private DropDownListAdapter bgatAdapter;
    private DropDownListAdapter typeAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;//刷新布局
    private RecyclerView recyclerView; // 资讯列表
    private MyRInfoAdapter madapter;

    /**
     * Placeholder tab labels; a pick in either popup replaces its tab's text with the chosen name.
     */
    private String[] tabTexts = {"选择板块", "选择类目"};

    // 解析数据
    private List<Bean> bgatBeans = new ArrayList<>();
    /**
     * Replaced as a whole in onSendSuccessCondition, and indexed by list position in the popup
     * click handlers, so they must stay in step with the label lists below.
     */
    private List<Bean> typeBeans = new ArrayList<>();

    // 选择筛选条件
    private List<String> bgatStrs = new ArrayList<>();
    /**
     * Filled from the bean names in the same order, so row i of a popup maps back to bean i.
     */
    private List<String> typeStrs = new ArrayList<>();

    // 每次筛选条件传递的数据
    private String bgatId = "0";
    /**
     * Each id stays "0" until a row is picked in its popup; after a pick it holds the chosen
     * bean's id as a string.
     */
    private String typeId = "0";

    private List<View> popupViews = new ArrayList<>();

    /**
     * Tells the response callbacks whether the pending request was a refresh, which replaces the
     * list, or a load more, which appends to it.
     */
    private boolean isRefresh;
    /**
     * Holds the next page number to request: refresh resets it to 1 and setData adds one after
     * each response it handles.
     */
    private int page = 1;
    /**
     * Becomes false once a response holds fewer than PAGE_SIZE items, and loadMore then returns at
     * once until a refresh brings a full page again.
     */
    private boolean hasMore = true;

    /**
     * A response with fewer than 10 items is taken to be the last page.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_case);
        // Must run before any bound field below is touched.
        ButterKnife.bind(this);

        tbTvBarTitle.setText("我的资讯");
        tvRelease.setText("发布资讯");


        // initView has to come first, because it inflates and assigns swipeRefreshLayout and
        // recyclerView, which the next steps use. initAdapter must come before initData, since
        // refresh calls madapter.
        initView();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        initData();
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:  // 返回
                finish();
                break;
            case R.id.tv_release:   // 发布
                // Request code 100 is checked in onActivityResult, where a result code of 200
                // reloads the list.
                startActivityForResult(new Intent(this, RInoArticleActivity.class), 100);
                break;
        }
    }

    private void initData() {
        // Two separate requests: the filter options arrive in onSendSuccessCondition, and the
        // first page arrives in onRequestSuccess or onRequestFailure.
        getPresenter().OnGetAllusionData();
        refresh();
    }


    private void initView() {
        bgatView = new ListView(this);
        bgatView.setDividerHeight(0);
        bgatView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 防止快速点击
                if (MyUtils.isFastClick1()) {
                    return;
                }

                // The new id is picked up by the refresh below, which resets the list to page 1
                // under the new filter.
                bgatId = "" + bgatBeans.get(position).getId();
                bgatAdapter.setCheckItem(position);
                dropDownMenu.setTabText(bgatStrs.get(position));
                dropDownMenu.closeMenu();
                refresh();
            }
        });

        typeView = new ListView(this);
        typeView.setDividerHeight(0);
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 防止快速点击
                if (MyUtils.isFastClick1()) {
                    return;
                }

                // Same flow as the other popup, but sets the category id that gettow returns.
                typeId = "" + typeBeans.get(position).getId();
                typeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(typeStrs.get(position));
                dropDownMenu.closeMenu();
                refresh();
            }
        });

        popupViews.add(typeView);
        popupViews.add(bgatView);

        // 加载的列表布局
        View contentView = getLayoutInflater().inflate(R.layout.include_recyclerview_refresh, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        // The refresh layout and list live in this inflated content view, not in the activity
        // layout, so they are looked up here instead of being bound by ButterKnife.
        swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        dropDownMenu.setDropDownMenu(Arrays.asList(tabTexts), popupViews, contentView);

    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xff, 0xb3, 0x21));
        // The spinner shows at once because initData starts a refresh. It is cleared in
        // onRequestSuccess or onRequestFailure when isRefresh is set.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager linearLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    private void initAdapter() {
        madapter = new MyRInfoAdapter(this);
        recyclerView.setAdapter(madapter);
        //点击事件
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick1()) {
                    return;
                }
                // status为1跳转到资讯详情，否则跳转到预览页面
                if (TextUtils.equals("1", madapter.getData().get(position).getStatus())) {
                    Intent intent = new Intent(MyRInfoActivity.this, RInfoDataActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyRInfoActivity.this, BrowseRInfoActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    // The preview screen also receives the item's status, under the key "type".
                    intent.putExtra("type", madapter.getData().get(position).getStatus());
                    startActivity(intent);
                }
            }
        });
        //点击事件回调
        madapter.setOnViewClickListener(new MyRInfoAdapter.OnViewClickListener() {
            @Override
            public void onedit(int position) {// 编辑
            }

            @Override
            public void onsubmit(int position) { // 取消发布  发布
                // Works out the status to send. An item with status "1" or "3" is sent "2", and
                // any other status is sent "1". For example, status "3" gives "2" together with
                // the cancel prompt.
                String status = "1";
                String msg = "是否取消发布此条资讯";
                if (TextUtils.equals("1", madapter.getData().get(position).getStatus()) ||
                        TextUtils.equals("3", madapter.getData().get(position).getStatus())) {
                    status = "2";
                    msg = "是否取消发布此条资讯";
                } else {
                    msg = "是否发布此条资讯";
                }
                // Copied into an effectively final local so that the anonymous listener below can
                // capture it.
                String finalStatus = status;
                new AlertDialog(MyRInfoActivity.this).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg(msg)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is the one captured when the dialog opened. The outcome
                                // comes back through onUpdataStatus, which reloads the list on
                                // success.
                                getPresenter().onGetUpdateRinfo(madapter.getData().get(position).getId(), finalStatus);
                            }
                        })
                        .show();
            }

            @Override
            public void onDelete(int position) {// 删除资讯
                new AlertDialog(MyRInfoActivity.this).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否删除此条资讯")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The outcome comes back through onDeleteResult, which reloads the
                                // list on success.
                                getPresenter().onGetDeleteRinfo(madapter.getData().get(position).getId());
                            }
                        })
                        .show();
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
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                // Pull-to-refresh may start only while item 0 is fully visible or the list is
                // empty; any other result counts as still scrollable.
                if (recyclerView == null) {
                    return false;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 5 items and item 0 fully shown, this returns false and a pull
                // starts a refresh. If item 0 is partly scrolled off, the position is not 0, so
                // this returns true and no refresh starts.
                return linearLayoutManager.getItemCount() > 0
                        && linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // lastVisibleItem is updated on every scroll, and time holds when load more last
            // fired, so that bottoms reached within 2000 ms of it are ignored.
            private int lastVisibleItem;
            private long time;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //最后一个可见的ITEM
                    if (lastVisibleItem + 1 == madapter.getItemCount()) {
                        //防止上拉到底部连续多次刷新,刷新太快也没用户体验
                        if (System.currentTimeMillis() - time > 2000L) {
                            time = System.currentTimeMillis();
                            // Load more is delayed by 1000 ms. It still returns early if a refresh
                            // has disabled load more in the meantime.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadMore();
                                }
                            }, 1000);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Saved here so that onScrollStateChanged can test it once scrolling stops.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    /**
     * Starts again from page 1. Turning off load more makes loadMore return early until the
     * response re-enables it, so a scroll to the bottom cannot overlap the refresh.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        madapter.setEnableLoadMore(false);
        getPresenter().getHomeData("" + page);
    }

    private void loadMore() {
        if (!madapter.isLoadMoreEnable() || !hasMore) {
            return;
        }
        isRefresh = false;
        // page already points past the last page handled, so this asks for the next one.
        getPresenter().getHomeData("" + page);
    }

    @Override
    protected MyRInfoPresenter createPresenter() {
        return new MyRInfoPresenter();
    }


    private void setData(List list) {
        // page advances on every response passed in. After the page-1 refresh returns it is 2, so
        // the next loadMore asks for page 2.
        page++;
        // A null list counts as empty, which is how onRequestFailure clears the list on a refresh.
        int size = list == null ? 0 : list.size();
        // Example: 10 items gives true, so more pages may follow; 7 items gives false, so loadMore
        // stops.
        hasMore = size >= PAGE_SIZE;
        if (isRefresh) {
            //刷新数据
            madapter.setNewData(list);
        } else {
            if (size > 0) {
                //添加数据
                madapter.addData(list);
            }
        }
        // Example: a refresh returning 4 items replaces the list and calls loadMoreEnd(true); a
        // load more returning 4 appends them and calls loadMoreEnd(false).
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    @Override
    public String gettow() {
        // Gives the current category id through the view interface, or "0" before any pick.
        return typeId;
    }

    @Override
    public String getbgat() {
        // Gives the current board id through the view interface, or "0" before any pick.
        return bgatId;
    }


    @Override
    public void onSendSuccessCondition(GetAllRetrievalInfoBean result) { // 发送成功回调数据
        // Names are appended below in bean order, so the popup rows line up with these lists by
        // index.
        typeBeans = result.getAlltow();
        bgatBeans = result.getAllbgat();

        // 设置数据标签
        for (int i = 0; i < typeBeans.size(); i++) {
            typeStrs.add(typeBeans.get(i).getName());
        }

        for (int i = 0; i < bgatBeans.size(); i++) {
            bgatStrs.add(bgatBeans.get(i).getName());
        }

        // 创建适配器
        typeAdapter = new DropDownListAdapter(this, typeStrs);
        bgatAdapter = new DropDownListAdapter(this, bgatStrs);

        // Until these adapters are set, both popups have no rows to pick.
        typeView.setAdapter(typeAdapter);
        bgatView.setAdapter(bgatAdapter);
    }

    @Override
    public void onSendFailureCondition(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public void onDeleteResult(boolean b, String message) {
        ToastUtil.myToast(message);
        // On success the list reloads from page 1 so that it shows the change.
        if (b)
            refresh();
    }

    @Override
    public void onUpdataStatus(boolean b, String message) {
        ToastUtil.myToast(message);
        if (b)
            refresh();
    }

    @Override
    public void onRequestSuccess(List<GetRInfoHomeInfoData> result) {  // 获取数据
        // Puts back the plain background in place of the empty-state image that a failed refresh
        // sets.
        recyclerView.setBackgroundResource(R.color.bg_f9);
        setData(result);

        // A refresh is finished here, so load more is turned back on and the spinner is stopped.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // On a refresh this clears the list, since setNewData gets null. On load more nothing is
        // added, and page stays.
        if (isRefresh)
            setData(null);

        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);
        } else {
            // On load more, this exact message marks the end of the data. hasMore goes false and
            // the toast is swapped for an end-of-list note. Any other message calls loadMoreFail,
            // and page is left unchanged, so the next attempt asks for the same page again.
            if (msg.equals("暂无作品")) {
                madapter.loadMoreEnd();
                hasMore = false;
                msg = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pairs with request code 100 from the publish button; any other result leaves the list as
        // it is.
        if (requestCode == 100 && resultCode == 200) {
            refresh();
        }
    }
}
