/*
 * Runs a case search screen. Until a query runs, it shows a panel of saved search terms and a
 * recommendation area; after a query, a paged, pull-to-refresh result list replaces the panel.
 * Terms are saved as one serialized string in shared preferences. They are reloaded into a full
 * list and a shown list that can collapse to four entries. Queries go through the presenter, and
 * results come back through onRequestSuccess or onRequestFailure. The page counter and the
 * isRefresh flag decide whether results replace or extend the list. Like and collect results
 * arrive later as EventBus events that update one row in place.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.presenter.main.CaseSearchPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.adapter.main.HomeCaseAdapter;
import com.talvivan.www.subjects.ui.adapter.search.HistorySearchAdapter;
import com.talvivan.www.subjects.ui.fragment.search.HomeHotSearchFragment;
import com.talvivan.www.subjects.ui.view.main.ICaseSearchView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.String2ListUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.popuwindows.OtherOptPopuwindows;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 案例搜索界面
 */
public class CaseSearchActivity extends ABaseActivity<ICaseSearchView, CaseSearchPresenter> implements ICaseSearchView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Result list adapter; its data list is indexed by the positions that come back in like and
     * collect events.
     */
    private HomeCaseAdapter madapter;
    // 当前页数和每页的数量
    private int PAGE_SIZE = 10;
    /**
     * One-based number of the next page to request; refresh resets it to 1 and setData advances
     * it.
     */
    private int page = 1;
    /**
     * True while the request in flight came from refresh, so its results replace the list; false
     * for loadMore, whose results are appended.
     */
    private boolean isRefresh;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    /**
     * Options popup for a result row; back-key handling dismisses it before finishing the
     * activity.
     */
    private OtherOptPopuwindows otherPopu;
    @BindView(R.id.layout_main)
    View layoutMain;
    @BindView(R.id.search_hot_layout)
    LinearLayout searchHotLayout;

    @BindView(R.id.iv_clear)
    ImageView ivClear;
    private SharedPreferences sharedPreferences;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;
    /**
     * Serialized form of the history list, read from and written to the "casesearch" preference
     * key.
     */
    private String historystrs;
    private SharedPreferences.Editor editor;
    private HistorySearchAdapter searchAdapter;
    /**
     * Full history as last read from preferences, newest term first, as GetSearchHistory inserts
     * at index 0.
     */
    private List<String> historyListAll = new ArrayList<>();
    /**
     * List shown by searchAdapter, which receives this same instance. It is cleared and refilled
     * in place, so it holds either all terms or only the first four.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Footer that toggles between the expanded and collapsed history; setHistoryData attaches it
     * only when more than four terms exist.
     */
    private View footView;
    /**
     * True shows every saved term, false shows only the first four; it starts expanded.
     */
    private boolean isExtend = true;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a_home_search);
        ButterKnife.bind(this);
        // Registration is needed for onMsgEvent to receive like and collect results; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        tbTvBarTitle.setText("经典案例");

        //获取其sharedPreferences对象
        sharedPreferences = getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
        //创建Editor对象
        editor = sharedPreferences.edit();

        // A wrapping row flexbox lays the history terms out as chips that flow onto new lines when
        // a row is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);//交叉轴的对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//主轴对齐方式
        rvHistorySearch.setLayoutManager(flexboxLayoutManager);

        //历史搜索
        searchAdapter = new HistorySearchAdapter(this, historyList);
        // Inflated without a parent because the adapter attaches it as a footer, not this
        // activity.
        footView = LayoutInflater.from(CaseSearchActivity.this).inflate(R.layout.item_img_more, null);
        rvHistorySearch.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();

        searchAdapter.setOnItemClickListener(new HistorySearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.error("==", "====position====" + position + "==size==>" + historyList.size());
                // The listener treats position - 1 as the index into historyList. So the slot just
                // past the last term is the footer, and a click there flips isExtend and rebuilds
                // the shown list. Example: with four terms shown, position 5 toggles and positions
                // 1 to 4 pick a term.
                if (position - 1 == historyList.size()) {
                    if (isExtend) {
                        isExtend = false;
                    } else {
                        isExtend = true;
                    }
                    setHistoryData();
                } else {
                    if (historyList != null && historyList.size() > 0) {

                        if (position - 1 < historyList.size()) {
                            // Putting the term in the field first matters because GetSearchHistory
                            // reads the query from etSearch.
                            etSearch.setText(historyList.get(position - 1).trim());
                            GetSearchHistory();
                        }
                    }
                }
            }
        });

        // Runs after searchAdapter and footView exist so the first load can attach the footer and
        // set its arrow icon.
        setHistoryData();
        initUI();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an Enter key-down starts a search; an editor action delivered with a null
                // event returns false and is left to default handling.
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //搜索并隐藏软键盘
                    GetSearchHistory();
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(llSearch.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        // Order matters: the layout manager is set before initAdapter attaches the adapter, and
        // the popup is created last. Until it exists, onMore's null check skips showing it.
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        setPopuWid();
    }

    private void setPopuWid() {
        otherPopu = new OtherOptPopuwindows(this);
    }

    @Override
    protected CaseSearchPresenter createPresenter() {
        return new CaseSearchPresenter();
    }

    private void initData() {

    }

    /**
     * Moves the current trimmed query to the front of the history, saves it, then starts a fresh
     * search from page 1. Example: history [a, b, c] and query "b": the loop removes b, then b is
     * inserted at 0, giving [b, a, c]. An empty query only shows a toast and refocuses the field.
     */
    public void GetSearchHistory() {
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            LogUtil.error("历史搜索", "1");
            for (String str : historyList) {
                if (str.equals(etSearch.getText().toString().trim())) {
                    historyList.remove(str);
                    LogUtil.error("历史搜索", "2");
                    break;
                } else {
                    // When the list already holds 15 or more terms and does not contain the term,
                    // the last (oldest) one is dropped to make room for the new term.
                    if (historyList.size() >= 15 && !historyList.contains(etSearch.getText().toString().trim())) {
                        historyList.remove(historyList.size() - 1);
                        break;
                    }
                }
            }
            // Runs in every branch, so a repeated term is never stored twice and the newest search
            // is always first.
            historyList.add(0, etSearch.getText().toString().trim());
            try {
                historystrs = String2ListUtil.SceneList2String(historyList);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If serialization threw, historystrs still holds its previous value and that value is
            // written.
            editor.putString("casesearch", historystrs);
            editor.commit();
            refresh();
        } else {
            ToastUtil.myToast("请输入关键字进行搜索！");
            etSearch.requestFocus();
        }
    }

    /**
     * Rebuilds historyList from the saved string according to isExtend. Example with six saved
     * terms: expanded shows all six plus a footer with the up arrow; collapsed shows the first
     * four plus a footer with the down arrow. With four or fewer terms, no footer is shown in
     * either mode.
     */
    private void setHistoryData() {
        historystrs = sharedPreferences.getString("casesearch", "");
        LogUtil.error("=SearchActivity=", "===historystrs===>" + historystrs);

        try {
            // If deserialization throws, historyListAll keeps whatever it held before, which is
            // the initial empty list on first use.
            this.historyListAll = String2ListUtil.String2SceneList(historystrs);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // A null result empties the shown history and drops the footer.
        if (historyListAll == null) {
            if (searchAdapter != null) {
                searchAdapter.addFootView(null);
                historyList.clear();
                searchAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (isExtend) {
            if (historyListAll.size() > 0) {
                if (footView != null) {
                    ImageView img_more = footView.findViewById(R.id.search_img_more);
                    img_more.setImageResource(R.mipmap.icon_up);
                }
                historyList.clear();
                historyList.addAll(historyListAll);
                LogUtil.error("=SearchActivity=", "===num===>" + historyListAll.size());

                if (searchAdapter != null) {
                    if (historyListAll.size() > 4) {
                        searchAdapter.addFootView(footView);
                    } else {
                        searchAdapter.addFootView(null);
                    }
                    searchAdapter.notifyDataSetChanged();
                }
            } else {
                // With no saved terms, only the footer is removed; historyList is neither cleared
                // nor re-notified here.
                if (searchAdapter != null) {
                    searchAdapter.addFootView(null);
                }
            }

        } else {
            if (historyListAll.size() > 0) {
                historyList.clear();
                if (footView != null) {
                    ImageView img_more = footView.findViewById(R.id.search_img_more);
                    img_more.setImageResource(R.mipmap.icon_down);
                }
                if (historyListAll.size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        historyList.add(historyListAll.get(i));
                    }
                    if (searchAdapter != null) {
                        searchAdapter.addFootView(footView);
                    }
                } else {
                    historyList.addAll(historyListAll);
                    if (searchAdapter != null) {
                        searchAdapter.addFootView(null);
                    }
                }

                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }

            } else {
                if (searchAdapter != null) {
                    searchAdapter.addFootView(null);
                }
            }
        }
    }

    /**
     * 下拉刷新加载
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initUI() {
        // Starts in history mode: the result list is hidden and the search panel is visible until
        // a query succeeds.
        swipeRefreshLayout.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
    }

    private void initRecycleView() {
        //设置下拉进度的主题颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xFF, 0xB3, 0x21));
        //  给RecyclerView设置布局管理器
        MyLayoutManager myLayoutManager = new MyLayoutManager(this, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }

    private void initAdapter() {
        // Requests the recommendation data for the search panel; it arrives later through
        // setSearchHot.
        getPresenter().getSearchRecommend(String.valueOf(1));
        madapter = new HomeCaseAdapter(this);
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        recyclerView.setAdapter(madapter);
        //设置RecyclerView点击事件的监听
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that follows another too closely, so a double tap does not open
                // the detail screen twice.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                GetAllWorkListBean bean = madapter.getData().get(position);
                Intent intent = new Intent(CaseSearchActivity.this, CaseActivity.class);
                // The extra named "position" carries the item's id, not its list index.
                intent.putExtra("position", bean.getId());
                startActivity(intent);
            }
        });
        madapter.setOnViewClickListener(new HomeCaseAdapter.OnViewClickListener() {
            @Override
            public void onMore(GetAllWorkListBean bean, int pos) {
                // A missing user or row sends the user to login instead of opening the options
                // popup.
                if (getUserInfo() != null && bean != null) {
                    if (otherPopu != null) {
                        boolean isCollecton = (bean.getIs_collect() != 0);
                        String collectionNum = bean.getCollect_num();
                        // The row position and the trailing 2 are passed along; onMsgEvent acts
                        // only on events whose int type is 2, and it updates the row at the
                        // position carried in the event.
                        otherPopu.setdata(getUserId_2(), getUserToken(), bean.getId(), "5", String.valueOf(1),
                                isCollecton, collectionNum, pos, 2);
                        otherPopu.showAtLocation(layoutMain, Gravity.CENTER,
                                0, 0);

                        otherPopu.update();
                    }
                } else {
                    // 跳转登录界面
                    Intent intent = new Intent(CaseSearchActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

            }

            @Override
            public void fabulous(GetAllWorkListBean bean, int pos) {
                // Sends the like toggle without updating the row. The outcome comes back as an
                // "event_fabulous_opt" event handled by setFabulous, using pos to find the row.
                HttpParams httpParams = new HttpParams();
                httpParams.put("user_id", getUserId_2());
                httpParams.put("token", getUserToken());
                httpParams.put("service", "ResumeWorks.ResumeWorksLiked");
                httpParams.put("aid", bean.getId());
                PublicHttpRequest.getInstance().fabulousOpt("/api/Public/api/", httpParams, pos, 2);
            }
        });
    }

    @Override
    public String getKeyStrStr() {
        // Supplies the presenter with the trimmed query text.
        return etSearch.getText().toString().trim();
    }

    @Override
    public void setSearchHot(SearchHotInfo searchInfo) {
        if (searchInfo != null) {
            createHotLayout(searchInfo);
        }
    }

    /**
     * Switches from the history panel to the results. The second background call overrides the
     * first, so the list ends up on the color_f0f0f0 background.
     */
    @Override
    public void onRequestSuccess(List<GetAllWorkListBean> mdata) {
        llSearch.setVisibility(View.GONE);
        recyclerView.setBackgroundResource(R.color.bg_f9);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        recyclerView.setBackgroundResource(R.color.color_f0f0f0);
        setData(mdata);
        // Only a refresh disabled load-more and started the spinner, so only a refresh needs them
        // restored.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // setData(null) advances page, and the decrement below cancels that, so the failed page is
        // requested again next time. On a refresh it also clears the list through setNewData.
        setData(null);
        --page;
        // A failed refresh returns to history mode. It reloads the saved terms, sets the
        // empty-result image as the list background, and hides the result list again.
        if (isRefresh) {
            setHistoryData();
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            ToastUtil.myToast(msg);
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            initUI();
        } else {
            // An empty message is taken to mean no more data: the footer shows the end state and a
            // fixed message. Any other message marks the load as failed so it can be retried.
            if (msg.equals(""))
            {
                madapter.loadMoreEnd();
                msg = "已经到底了哦！";
            }else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    /**
     * Results go through this path on success and, with null, on failure. PAGE_SIZE is overwritten
     * with the number of items received, and fewer than ten means no further page. Example: a
     * refresh returning 7 items moves page from 1 to 2, replaces the list and ends load-more. A
     * load-more returning 10 appends them and keeps load-more open.
     */
    private void setData(List<GetAllWorkListBean> data) {
        // page always names the next page to request, so it advances after every response and
        // a failed request steps it back.
        // Example: refresh asks for 1, and the following loadMore asks for 2.
        ++page;
        PAGE_SIZE = data == null ? 0 : data.size();
        if (isRefresh) {
            madapter.setNewData(data);
        } else {
            if (PAGE_SIZE > 0) {
                madapter.addData(data);
            }
        }
        if (PAGE_SIZE < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    public void refresh() {
        page = 1;
        isRefresh = true;
        // Load-more is turned off while page is reset to 1, so the load-more listener cannot fire
        // until the refresh response turns it back on.
        madapter.setEnableLoadMore(false);
        getPresenter().onGetAllusionWork("" + page);
    }

    private void loadMore() {
        isRefresh = false;
        // Requests the page value that setData already advanced after the previous response.
        getPresenter().onGetAllusionWork("" + page);
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_search, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_search:
                GetSearchHistory();
                break;
            case R.id.iv_clear:
                // Clears the shown terms and removes the stored key together, so a later
                // setHistoryData finds nothing to show.
                historyList.clear();
                editor.remove("casesearch");
                editor.commit();
                if (searchAdapter != null) {
                    searchAdapter.setData(historyList);
                    searchAdapter.notifyDataSetChanged();
                }
                ToastUtil.myToast("历史搜索记录清除成功!");
                break;
        }
    }

    /**
     * Collects up to three groups of recommendation entries in a fixed order, each as TjlistBean.
     * Entries from the second and third sources are copied field by field (id, title, modetype,
     * type). Null or empty sources are skipped, so the returned list has between zero and three
     * groups.
     */
    private List<List<SearchHotInfo.TjlistBean>> getListData(SearchHotInfo searchInfo) {
        List<List<SearchHotInfo.TjlistBean>> lists = new ArrayList<>();
        List<SearchHotInfo.TjlistBean> tjlist = searchInfo.getTjlist();
        if (tjlist != null && tjlist.size() > 0) {
            lists.add(tjlist);
        }
        List<SearchHotInfo.RmlistBean> rmlist = searchInfo.getRmlist();
        if (rmlist != null && rmlist.size() > 0) {
            List<SearchHotInfo.TjlistBean> list = new ArrayList<>();
            for (SearchHotInfo.RmlistBean bean : rmlist) {
                SearchHotInfo.TjlistBean bean1 = new SearchHotInfo.TjlistBean();
                bean1.setId(bean.getId());
                bean1.setTitle(bean.getTitle());
                bean1.setModetype(bean.getModetype());
                bean1.setType(bean.getType());
                list.add(bean1);
            }
            lists.add(list);
        }
        List<SearchHotInfo.YywdlistBean> yywdlist = searchInfo.getYywdlist();
        if (yywdlist != null && yywdlist.size() > 0) {
            List<SearchHotInfo.TjlistBean> list = new ArrayList<>();
            for (SearchHotInfo.YywdlistBean bean : yywdlist) {
                SearchHotInfo.TjlistBean bean1 = new SearchHotInfo.TjlistBean();
                bean1.setId(bean.getId());
                bean1.setTitle(bean.getTitle());
                bean1.setModetype(bean.getModetype());
                bean1.setType(bean.getType());
                list.add(bean1);
            }
            lists.add(list);
        }
        return lists;
    }

    /**
     * Builds one fragment per group inside a fresh FrameLayout added to searchHotLayout, then
     * commits all of them in one transaction. Titles are matched to groups by index, and a missing
     * title becomes an empty string.
     */
    private void createHotLayout(SearchHotInfo searchInfo) {
        List<String> titlelist = searchInfo.getTitlelist();
        if (titlelist != null && titlelist.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }
        List<List<SearchHotInfo.TjlistBean>> lists = getListData(searchInfo);
        // This check overrides the titlelist check above, so visibility depends only on whether
        // any group exists.
        if (lists != null && lists.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < lists.size(); i++) {
            HomeHotSearchFragment fragment = HomeHotSearchFragment.newInstance(
                    titlelist != null && i < titlelist.size() ? titlelist.get(i) : "", lists.get(i));
            FrameLayout fragmentId = new FrameLayout(this);
            searchHotLayout.addView(fragmentId);
            // A generated id is needed because the transaction places each fragment by its
            // container's view id.
            fragmentId.setId(View.generateViewId());
            // Every container gets a right margin of 10dp, and the last one 15dp; only the first
            // also gets a 15dp left margin.
            int last = 10;
            if (i == (lists.size() - 1)) {
                last = 15;
            }
            if (i == 0) {
                ViewTools.setMagin(fragmentId, ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(last), 0);
            } else {
                ViewTools.setMagin(fragmentId, 0, 0, ScreenUtil.dip2px(last), 0);
            }

            //设置宽度
            ViewGroup.LayoutParams layoutParam = fragmentId.getLayoutParams();
            // One group fills the screen width minus 30dp. With several groups, each is two thirds
            // of the screen wide: for a 1080px screen, 1080 - 360 = 720px.
            if (lists.size() == 1) {
                layoutParam.width = MyApplication.screenWidth - ScreenUtil.dip2px(30);
            } else {
                layoutParam.width = MyApplication.screenWidth - MyApplication.screenWidth / 3;
            }

            fragmentId.setLayoutParams(layoutParam);
            try {
                fragmentTransaction.add(fragmentId.getId(), fragment);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error("===SearchActivity==", "======fragmentId===ee==>" + e.getMessage());
            }
        }
        fragmentTransaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses a visible options popup before it finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (otherPopu != null) {
                if (otherPopu.isShowing()) {
                    otherPopu.dismiss();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
        // Returns true for every key, so no key event reaches the default handling.
        return true;
    }

    /**
     * Delivered on the main thread because the handlers change adapter rows and show toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType event) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>");
        String content = event.getContent();
        int type = event.getIntType();
        int pos = event.getContentInt();
        // Events can arrive after the activity is destroyed, so they are dropped once it is gone.
        if (ViewTools.isDestroy(this)) {
            LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>活动页面页销毁");
            return;
        }
        String id = event.getId();
        switch (id) {
            case "event_fabulous_opt"://点赞
                // Type 2 is the value this screen passes with its like and collect requests.
                // Events with other types are ignored.
                if (type == 2) {
                    setFabulous(content, pos);
                }
                break;
            case "event_collection_opt"://收藏
                if (type == 2) {
                    setCollection(content, pos);
                }
                break;
        }
    }

    private void setFabulous(String content, int position) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "=======setFabulous==content==>" + content + "==pos==>" + position);
        // The event's position is checked against the current data, because the list may have been
        // refreshed since the request was sent.
        if (position < 0 || madapter.getData() == null || position >= madapter.getData().size()) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        GetAllWorkListBean bean = madapter.getData().get(position);
        // An empty like count counts as "0", and a non-numeric count is left unchanged though the
        // toast still shows. Content "0" means the like was removed and "1" that it was added: a
        // count of "12" becomes "11" or "13". Any other content is shown as the message.
        String likenum = TextUtils.isEmpty(bean.getLiked_num()) ? "0" : bean.getLiked_num();
        boolean integer = ViewTools.isNumeric(likenum);
        if (content.equals("0")) {//取消
            ToastUtil.myToast("取消成功");
            if (integer) {
                bean.setLiked_num(String.valueOf(Integer.parseInt(likenum) - 1));
                madapter.notifyItemChanged(position);
            }
        } else if (content.equals("1")) {//点赞
            ToastUtil.myToast("点赞成功");
            if (integer) {
                bean.setLiked_num(String.valueOf(Integer.parseInt(likenum) + 1));
                madapter.notifyItemChanged(position);
            }
        } else {
            ToastUtil.myToast(content);
        }
    }

    private void setCollection(String content, int position) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====setCollection===>" + content);
        if (position < 0 || madapter.getData() == null || position >= madapter.getData().size()) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        // The event content is a JSON response. The row changes only when ret is 200, the inner
        // code is 0 and the message is non-empty.
        ReqResult result = JSONObject.parseObject(content, new TypeReference<ReqResult>() {
        });
        if (result.getRet() == 200) {
            ReqData reqData = result.getData();
            int code = reqData.getCode();
            if (code == 0) {
                GetAllWorkListBean bean = madapter.getData().get(position);
                String likenum = TextUtils.isEmpty(bean.getCollect_num()) ? "0" : bean.getCollect_num();
                String msg = reqData.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    if (otherPopu != null) {
                        otherPopu.dismiss();
                    }
                    // The server message decides the outcome: a success message containing the
                    // word for cancel removes the collection and lowers the count by one. Any
                    // other success message sets it and raises the count by one.
                    if (msg.contains("成功")) {
                        if (msg.contains("取消")) {
                            bean.setIs_collect(0);
                            bean.setCollect_num(ViewTools.addAndReduceOne(likenum, false));
                            ToastUtil.myToast("取消成功");
                        } else {
                            bean.setIs_collect(1);
                            bean.setCollect_num(ViewTools.addAndReduceOne(likenum, true));
                            ToastUtil.myToast("收藏成功");
                        }
                        madapter.notifyItemChanged(position);
                    }
                }

            } else {
                ToastUtil.myToast("操作失败");
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
