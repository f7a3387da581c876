/*
 * Search screen that looks up either positions or companies, depending on the "type" extra, and
 * also keeps a stored keyword history and a hot-search panel. A keyword is submitted from the
 * search button, the Enter key or a history chip, and always goes through GetSearchHistory, which
 * stores the keyword and calls refresh. The ISearchView callbacks then pass each page of results
 * to setData, which fills the adapter chosen in initAdapter: GetSuccessPosition and
 * GetFailurePostition use Companyadapter, and onRequestSuccess and onRequestFailure use
 * RecruitAdapter. The fields page and isRefresh are shared by refresh, loadMore, setData and those
 * callbacks. When a first page comes back empty or fails, setHistoryData and initUI put the
 * history and hot-search panel back in place of the results. initUI draws the hot-search panel
 * from JSON cached by createHotLayout, and it runs before initAdapter asks the presenter for
 * recommendations.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetCompanyInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.presenter.main.SearchPresenter;
import com.talvivan.www.subjects.ui.adapter.main.CompanyListAdapter;
import com.talvivan.www.subjects.ui.adapter.main.HomeCaseAdapter;
import com.talvivan.www.subjects.ui.adapter.main.RecruitListAdapter;
import com.talvivan.www.subjects.ui.adapter.search.HistorySearchAdapter;
import com.talvivan.www.subjects.ui.fragment.search.HomeHotSearchFragment;
import com.talvivan.www.subjects.ui.view.main.ISearchView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MySharedPreferences;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.String2ListUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends ABaseActivity<ISearchView, SearchPresenter> implements ISearchView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.search_hot_layout)
    LinearLayout searchHotLayout;

    /**
     * Search mode from the intent. "1" uses RecruitListAdapter and the company title, and "2" uses
     * CompanyListAdapter. Any other value shows the position title but creates no results adapter,
     * so refresh and loadMore send nothing.
     */
    private String type;
    /**
     * When true, getListData stops after the Tjlist group, so the hot-search panel gets at most
     * one group.
     */
    private boolean isAlone;
    private SharedPreferences sharedPreferences;
    private HistorySearchAdapter searchAdapter;

    private SharedPreferences.Editor editor;
    private String historystrs;
    /**
     * Full decoded history, newest first. GetSearchHistory caps it at 15 entries.
     */
    private List<String> historyListAll = new ArrayList<>();
    /**
     * The slice of historyListAll that is on screen. It is cleared and refilled in place rather
     * than reassigned, because this instance is the one handed to HistorySearchAdapter.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * The "more" footer. It is attached only when there are more than 4 history entries, and its
     * icon switches between up (expanded) and down (collapsed).
     */
    private View footView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // The same preferences file holds the encoded history under "searchhistorystrStaff". The
        // single editor is reused for every write.
        sharedPreferences = this.getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        type = getIntent().getStringExtra("type");
        // Read once here and used only by getListData.
        isAlone = getIntent().getBooleanExtra("key_is_from", false);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this); //创建流布局
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP); //设置是否换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);//设置项目对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvHistorySearch.setLayoutManager(flexboxLayoutManager); //设置LayoutManager
        searchAdapter = new HistorySearchAdapter(this, historyList);
        // Inflated without a parent and kept, so that setHistoryData can attach and detach the
        // same footer and change its icon.
        footView = LayoutInflater.from(this).inflate(R.layout.item_img_more, null);
        rvHistorySearch.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();

        searchAdapter.setOnItemClickListener(new HistorySearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener maps the adapter position to a history index by subtracting one.
                // Example: with 4 visible entries, position 5 gives index 4, which equals the list
                // size and is handled as the footer.
                int url = position - 1;
                LogUtil.error("==","====position===="+position+"==size==>"+historyList.size());
                // A footer click flips between collapsed and expanded and redraws from storage.
                // Any other index below the size fills the box with that keyword and runs a
                // search.
                if (url == historyList.size()) {
                    //更多
                    if (isExtend) {
                        isExtend = false;
                    } else {
                        isExtend = true;
                    }
                    setHistoryData();

                } else {
                    if (historyList != null && historyList.size() > 0) {
                        if (url < historyList.size()) {
                            etSearch.setText(historyList.get(url).trim());
                            GetSearchHistory();
                        }
                    }
                }

            }
        });

        // isExtend starts as true, so the first draw shows every stored entry.
        setHistoryData();

        initUI();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        if (TextUtils.equals("1", type)) {
            tbTvBarTitle.setText("公司搜索");
        } else {
            tbTvBarTitle.setText("职位搜索");
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions that arrive with a null KeyEvent are ignored here. Only an Enter
                // key-down starts a search and is consumed; everything else returns false for
                // default handling.
                if (event != null) {
                    //点击回车，处理逻辑
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                        GetSearchHistory();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(llSearch.getWindowToken(), 0);
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Expanded or collapsed state of the history list. It starts as true.
     */
    private boolean isExtend = true;

    /**
     * Re-reads and decodes the stored history on every call, then rebuilds the visible slice. When
     * expanded, all entries are shown; when collapsed, only the first 4 are. The footer is
     * attached only above 4 entries.
     */
    private void setHistoryData() {
        historystrs = sharedPreferences.getString("searchhistorystrStaff", "");
        LogUtil.error("=SearchActivity=", "===historystrs===>" + historystrs);
        try {
            // If decoding throws, historyListAll keeps its earlier contents.
            historyListAll = String2ListUtil.String2SceneList(historystrs);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (historyListAll == null) {
            if (searchAdapter != null) {
                searchAdapter.addFootView(null);
                historyList.clear();
                searchAdapter.notifyDataSetChanged();
            }
        }
        if (isExtend) {
            if (historyListAll.size() > 0) {
                if (footView != null) {
                    ImageView moreImg = footView.findViewById(R.id.search_img_more);
                    moreImg.setImageResource(R.mipmap.icon_up);
                }
                historyList.clear();
                historyList.addAll(historyListAll);
                LogUtil.error("=SearchActivity=", "===num===>" + historyListAll.size());
                if (searchAdapter != null) {
                    // Example: 7 entries in expanded mode show all 7 and attach the footer with
                    // the up icon. With 3 entries, the footer is detached.
                    if (historyListAll.size() > 4) {
                        searchAdapter.addFootView(footView);
                    } else {
                        searchAdapter.addFootView(null);
                    }
                    searchAdapter.notifyDataSetChanged();
                }
            } else {
                if (searchAdapter != null) {
                    searchAdapter.addFootView(null);
                }
            }

        } else {
            if (historyListAll.size() > 0) {
                historyList.clear();
                if (footView != null) {
                    ImageView moreImg = footView.findViewById(R.id.search_img_more);
                    moreImg.setImageResource(R.mipmap.icon_down);
                }
                if (historyListAll.size() > 4) {
                    // Example: 7 entries in collapsed mode show entries 0 to 3 and attach the
                    // footer with the down icon. Clicking the footer (index 4) expands the list
                    // back to all 7.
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

    private void initData() {

    }

    private void initUI() {
        // Hides the results and shows the history and hot-search panel. The callbacks call this
        // again when a first page is empty or fails.
        swipeRefreshLayout.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        // Reads the JSON that createHotLayout writes, so the panel can be drawn before fresh data
        // arrives.
        String caseData = MySharedPreferences.Read(this, "searchActivity", "searchActivity");
        LogUtil.error("===缓存===", "===搜索缓存数据====>" + caseData);
        SearchHotInfo info = JSONObject.parseObject(caseData, new TypeReference<SearchHotInfo>() {
        });
        if (info != null) {
            createHotLayout(info);
        }
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        // The spinner is turned on while the layout is still hidden. Only the callbacks turn it
        // off, and only when isRefresh is set.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager layoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private CompanyListAdapter Companyadapter;
    private RecruitListAdapter RecruitAdapter;
    private HomeCaseAdapter HomecaseAdapter;

    /**
     * A page with fewer items than this ends load-more in setData.
     */
    private static final int PAGE_SIZE = 10;

    private void initAdapter() {
        // The answer comes back through setSearchHot, which rebuilds the hot-search panel.
        getPresenter().getSearchRecommend(String.valueOf(7));
        // The inline labels differ from the screen title. Here "2" gets CompanyListAdapter and
        // opens PositionDetailsActivity, and "1" gets RecruitListAdapter and opens
        // CompanyInfoActivity.
        if (TextUtils.equals(type, "2")) {//职位
            Companyadapter = new CompanyListAdapter((this));
            Companyadapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            });

            recyclerView.setAdapter(Companyadapter);
            Companyadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // When isFastClick1 reports true, the tap is dropped and no second detail
                    // screen opens.
                    if (MyUtils.isFastClick1()) {
                        return;
                    }
                    Intent intent = new Intent(SearchActivity.this, PositionDetailsActivity.class);
                    intent.putExtra("data", Companyadapter.getData().get(position).getId());

                    startActivity(intent);
                }
            });
        } else if (TextUtils.equals(type, "1")) {//企业
            RecruitAdapter = new RecruitListAdapter((this));
            RecruitAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            });
            recyclerView.setAdapter(RecruitAdapter);

            RecruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (MyUtils.isFastClick1()) {
                        return;
                    }
                    Intent intent = new Intent(SearchActivity.this, CompanyInfoActivity.class);
                    // The company screen receives the item's user id, not its own id.
                    intent.putExtra("id", RecruitAdapter.getData().get(position).getUser_id());

                    startActivity(intent);
                }
            });
        }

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

    /**
     * Tells the shared callbacks whether a response answers refresh or loadMore. It decides
     * between replacing and appending, and between stopping the spinner and marking the load-more
     * state.
     */
    private boolean isRefresh;
    /**
     * Number of the next page to request. refresh resets it to 1, and setData increments it after
     * every response, including empty ones.
     */
    private int page = 1;//加载时候时用的

    /**
     * Starts a new search from page 1. Load-more stays disabled until the matching success
     * callback turns it back on, so a scroll-triggered load cannot race the refresh.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        if (TextUtils.equals(type, "2")) {
            Companyadapter.setEnableLoadMore(false);
            getPresenter().onGetPosition("" + page);
        } else if (TextUtils.equals(type, "1")) {
            RecruitAdapter.setEnableLoadMore(false);
            getPresenter().onGetRecruitWork("" + page);
        }
    }

    /**
     * No page change here, because setData already moved page past the last page received.
     * Example: after the first page, page is 2, so this asks for page 2.
     */
    private void loadMore() {
        isRefresh = false;
        if (TextUtils.equals(type, "2")) {

            getPresenter().onGetPosition("" + page);
        } else if (TextUtils.equals(type, "1")) {

            getPresenter().onGetRecruitWork("" + page);
        }
    }

    /**
     * Applies one response. On refresh, data replaces the adapter contents; on load-more, it is
     * appended. A size below PAGE_SIZE ends load-more. Example: refresh returns 10 items, page
     * goes from 1 to 2 and loadMoreComplete runs; the next load returns 3, page becomes 3 and
     * loadMoreEnd(false) runs.
     */
    private void setData(List<GetCompanyInfoData> data) {
        // Runs even for null or empty data. That is why the load-more failure paths undo it with
        // page--.
        page++;
        int size = data == null ? 0 : data.size();
        if (TextUtils.equals(type, "2")) {//职位
            if (isRefresh) {
                if (size > 0) {
                    Companyadapter.setNewData(data);
                } else {
                    // An empty refresh clears the list and shows the empty-result picture as the
                    // list background.
                    Companyadapter.setNewData(null);
                    recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                }
            } else {
                if (size > 0) {
                    Companyadapter.addData(data);
                }
            }
            if (size < PAGE_SIZE) {
                //第一页如果不够一页就不显示没有更多数据布局
                Companyadapter.loadMoreEnd(isRefresh);
            } else {
                Companyadapter.loadMoreComplete();
            }
        } else if (TextUtils.equals(type, "1")) {//企业
            if (isRefresh) {
                if (size > 0) {
                    RecruitAdapter.setNewData(data);
                } else {
                    RecruitAdapter.setNewData(null);
                    recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                }
            } else {
                if (size > 0) {
                    RecruitAdapter.addData(data);
                }
            }
            if (size < PAGE_SIZE) {
                //第一页如果不够一页就不显示没有更多数据布局
                RecruitAdapter.loadMoreEnd(isRefresh);
            } else {
                RecruitAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    /**
     * The trimmed contents of the search box. GetSearchHistory reads the same trimmed text when
     * deciding whether to search.
     */
    @Override
    public String getKeyStrStr() {
        return etSearch.getText().toString().trim();
    }

    @Override
    public void GetSuccessPosition(List<GetCompanyInfoData> info) {
        // Resets the background that an earlier empty result may have set to the empty-result
        // picture.
        recyclerView.setBackgroundResource(R.color.color_f0f0f0);
        // Checked before setData runs. page is still 1 here only for the response to a refresh.
        if (page == 1) {
            if (info != null) {
                if (info.size() > 0) {
                    setData(info);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                } else {
                    // Clears the list, then brings back the history and hot-search panel so the
                    // user can try another keyword.
                    setData(null);
                    setHistoryData();
                    initUI();
                    ToastUtil.myToast("暂无职位");
                }
            } else {
                setData(null);
                setHistoryData();
                initUI();
                ToastUtil.myToast("暂无职位");
            }
        } else {
            setData(info);
        }
        // Only the refresh path turns load-more back on and stops the spinner. Load-more responses
        // are settled inside setData.
        if (isRefresh) {
            Companyadapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void GetFailurePostition(String result) {
        // This also increments page and, since the size is 0, marks load-more as ended before the
        // branch below runs.
        setData(null);
        if (isRefresh) {
            setHistoryData();
            if (result.equals("")) {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            } else {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                ToastUtil.myToast("暂无职位");
            }
            Companyadapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            initUI();
        } else {
            // An empty message on load-more is read as the end of the data, and the toast shows a
            // fixed end text instead.
            if (result.equals("")) {
                Companyadapter.loadMoreEnd();
                result = "已经到底了哦！";
            } else {
                // Undoes the increment from setData above, so the next load-more asks for the same
                // page again.
                page--;
                Companyadapter.loadMoreFail();
            }
            ToastUtil.myToast(result);
        }
    }

    @Override
    public void onGetFailureCase(String result) {

    }

    @Override
    public void onGetSuccessCase(List<GetAllWorkListBean> data) {
    }

    @Override
    public void setSearchHot(SearchHotInfo info) {
        if (info != null) {
            createHotLayout(info);
        }
    }

    @Override
    public void onRequestSuccess(List<GetCompanyInfoData> data) {
        recyclerView.setBackgroundResource(R.color.color_f0f0f0);
        // Unlike GetSuccessPosition, an empty first page here does not call setData, so page stays
        // at 1.
        if (page == 1) {
            if (data != null) {
                if (data.size() > 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                    setData(data);
                } else {
                    setHistoryData();
                    initUI();
                    ToastUtil.myToast("暂无公司");
                }
            } else {
                setHistoryData();
                initUI();
                ToastUtil.myToast("暂无公司");
            }

        } else {
            setData(data);
        }
        if (isRefresh) {
            RecruitAdapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String result) {
        // As in GetFailurePostition, initUI runs here only after a failed refresh, not after a
        // failed load-more.
        setData(null);
        if (isRefresh) {
            setHistoryData();
            if (result.equals("")) {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            } else {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                ToastUtil.myToast("暂无公司");
            }
            RecruitAdapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            initUI();
        } else {
            if (result.equals("")) {
                RecruitAdapter.loadMoreEnd();
                result = "已经到底了哦！";
            } else {
                // Restores page after the increment in setData, so the retry asks for the page
                // that failed.
                page--;
                RecruitAdapter.loadMoreFail();
            }
            ToastUtil.myToast(result);
        }
    }

    /**
     * Single entry point for every search. It moves the keyword to the front of the stored
     * history, writes the history back, and starts page 1 through refresh. An empty box only shows
     * a toast and focuses the field.
     */
    public void GetSearchHistory() {
        //获取搜索框关键字
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            // The removal of a matching entry is followed by break, because continuing a for-each
            // over historyListAll after changing it would throw ConcurrentModificationException.
            // The size check then runs once, so the list holds at most 15 entries once the
            // new keyword is inserted at the front.
            for (String s : historyListAll) {
                if (s.equals(etSearch.getText().toString().trim())) {
                    historyListAll.remove(s);
                    break;
                }
            }
            if (historyListAll.size() >= 15) {
                historyListAll.remove(historyListAll.size() - 1);
            }
            // Example: history [a, b, c] and keyword "b" gives [a, c] after the loop, then [b, a,
            // c] here.
            historyListAll.add(0, etSearch.getText().toString().trim());

            try {
                // If encoding throws, historystrs keeps its previous value, and that older string
                // is what gets written.
                historystrs = String2ListUtil.SceneList2String(historyListAll);
            } catch (IOException e) {
                e.printStackTrace();
            }
            editor.putString("searchhistorystrStaff", historystrs);
            // commit writes synchronously, so a setHistoryData call from a later callback decodes
            // the updated list.
            editor.commit();
            // The history view is not redrawn here. It is redrawn from storage only when a first
            // page comes back empty or fails.
            refresh();
        } else {
            ToastUtil.myToast("请输入关键字进行搜索！");
            etSearch.requestFocus();
        }
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_search, R.id.iv_clear})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any of the three actions.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(llSearch.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_search:
                GetSearchHistory();
                break;
            // The visible list, the full list and the stored string are cleared here.
            case R.id.iv_clear:
                historyList.clear();
                historyListAll.clear();
                editor.remove("searchhistorystrStaff");
                editor.commit();
                if (searchAdapter != null) {
                    searchAdapter.setData(historyList);
                    searchAdapter.notifyDataSetChanged();
                }
                ToastUtil.myToast("历史搜索记录清除成功!");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the shared toast so it does not stay on screen after this screen closes.
        ToastUtil.cancleMyToast();
    }

    /**
     * Builds one list per hot-search group for the panel. Tjlist comes first unchanged, then
     * Rmlist and Yywdlist. Empty or null groups are skipped, so the result holds 0 to 3 lists.
     */
    private List<List<SearchHotInfo.TjlistBean>> getListData(SearchHotInfo info) {
        List<List<SearchHotInfo.TjlistBean>> nameList = new ArrayList<>();

        List<SearchHotInfo.TjlistBean> Tjlist = info.getTjlist();
        if (Tjlist != null && Tjlist.size() > 0) {
            nameList.add(Tjlist);
        }
        if (isAlone) {
            return nameList;
        }
        List<SearchHotInfo.RmlistBean> Rmlist = info.getRmlist();
        if (Rmlist != null && Rmlist.size() > 0) {
            List<SearchHotInfo.TjlistBean> temp = new ArrayList<>();
            for (SearchHotInfo.RmlistBean bean : Rmlist) {
                // Copies id, title, modetype and type into a TjlistBean, so every group has the
                // element type that HomeHotSearchFragment.newInstance takes.
                SearchHotInfo.TjlistBean tjlistBean = new SearchHotInfo.TjlistBean();
                tjlistBean.setId(bean.getId());
                tjlistBean.setTitle(bean.getTitle());
                tjlistBean.setModetype(bean.getModetype());
                tjlistBean.setType(bean.getType());
                temp.add(tjlistBean);
            }
            nameList.add(temp);
        }

        List<SearchHotInfo.YywdlistBean> Yywdlist = info.getYywdlist();
        if (Yywdlist != null && Yywdlist.size() > 0) {
            List<SearchHotInfo.TjlistBean> temp = new ArrayList<>();
            for (SearchHotInfo.YywdlistBean bean : Yywdlist) {
                SearchHotInfo.TjlistBean tjlistBean = new SearchHotInfo.TjlistBean();
                tjlistBean.setId(bean.getId());
                tjlistBean.setTitle(bean.getTitle());
                tjlistBean.setModetype(bean.getModetype());
                tjlistBean.setType(bean.getType());
                temp.add(tjlistBean);
            }
            nameList.add(temp);
        }
        return nameList;
    }


    /**
     * Rebuilds the hot-search panel with one fragment per group from getListData. It is called
     * with cached data from initUI and with fresh data from setSearchHot.
     */
    private void createHotLayout(SearchHotInfo info) {
        List<String> titlelists = info.getTitlelist();
        if (titlelists != null && titlelists.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }
        List<List<SearchHotInfo.TjlistBean>> listData = getListData(info);
        if (listData != null && listData.size() > 0) {
            // Only data that yields at least one group is cached. initUI reads it back under the
            // same file and key.
            MySharedPreferences.Writ(this, "searchActivity", "searchActivity", JSON.toJSONString(info));
            searchHotLayout.setVisibility(View.VISIBLE);
            // Removes the containers from an earlier build, so that repeated calls from initUI and
            // setSearchHot do not stack panels.
            if (searchHotLayout.getChildCount() > 0) {
                searchHotLayout.removeAllViews();
            }
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            //添加孩子碎片
            for (int i = 0; i < listData.size(); i++) {
                // Titles are matched to groups by position in the built list, not by source group.
                // Example: with an empty Tjlist, the Rmlist group receives titlelist[0]. A missing
                // title becomes an empty string.
                HomeHotSearchFragment fragment = HomeHotSearchFragment.newInstance(titlelists != null && i < titlelists.size() ? titlelists.get(i) : "", listData.get(i));
                FrameLayout frameLayout = new FrameLayout(this);
                searchHotLayout.addView(frameLayout);
                // Each container needs its own id, because transaction.add places the fragment by
                // container id.
                frameLayout.setId(View.generateViewId());
                // Right margin is 10dp, or 15dp on the last container. Only the first container
                // gets a 15dp left margin, so the row has 15dp at both ends.
                int margin = 10;
                if (listData.size() - 1 == i) {
                    margin = 15;
                }
                if (i == 0) {
                    ViewTools.setMagin(frameLayout, ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(margin), 0);
                } else {
                    ViewTools.setMagin(frameLayout, 0, 0, ScreenUtil.dip2px(margin), 0);
                }
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                // One group takes the screen width minus 30dp, matching its two 15dp margins. With
                // several groups, each takes two thirds of the screen width; for example, 1080 px
                // gives 720 px.
                if (listData.size() == 1) {
                    layoutParams.width = MyApplication.screenWidth - ScreenUtil.dip2px(30);
                } else {
                    layoutParams.width = MyApplication.screenWidth - MyApplication.screenWidth / 3;
                }
                frameLayout.setLayoutParams(layoutParams);

                frameLayout.setLayoutParams(layoutParams);
                try {
                    transaction.add(frameLayout.getId(), fragment);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.error("===SearchActivity==", "======fragmentId===ee==>" + e.getMessage());
                }
            }
            // All fragments go in with one commit. commitAllowingStateLoss lets the commit go
            // through even after the activity state has been saved, for example when a callback
            // arrives late.
            transaction.commitAllowingStateLoss();
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }
    }
}
