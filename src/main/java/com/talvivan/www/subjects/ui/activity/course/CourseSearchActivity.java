/*
 * Runs a course keyword search screen with two states: a search panel of stored keyword history
 * and recommendation cards, and a paged result list. Submitting a keyword saves it to the history
 * in SharedPreferences and asks the presenter for page 1. The presenter's answer comes back
 * through onRequestSuccess or onRequestFailure, which switch the panels. Load-more and
 * pull-to-refresh reuse the same request, sharing the page and isRefresh fields to decide whether
 * results replace or extend the list. The recommendation cards come from a separate protocol
 * request, one fragment per non-empty group.
 */
package com.talvivan.www.subjects.ui.activity.course;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.course.GetCourseHomeInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.presenter.course.CourseSearchPresenter;
import com.talvivan.www.subjects.presenter.protocol.ProtocolOperUtilGetSearchRecommendList;
import com.talvivan.www.subjects.ui.adapter.course.CourseHomeAdapter;
import com.talvivan.www.subjects.ui.adapter.search.HistorySearchAdapter;
import com.talvivan.www.subjects.ui.fragment.search.HomeHotSearchFragment;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.String2ListUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.base.app.network.ProtocolAppBase;

/**
 * Receives search results as a list of GetCourseHomeInfoData through the IView callbacks below;
 * the presenter comes from createPresenter.
 */
public class CourseSearchActivity extends ABaseActivity<IView, CourseSearchPresenter> implements IView<List<GetCourseHomeInfoData>> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.search_hot_layout)
    LinearLayout searchHotLayout;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;

    /**
     * Backed by the private "jclStaff" preferences file; the one editor is reused for every
     * history write and removal.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Holds the serialized history string last read or written under the "bxksearch" key.
     */
    private String historystrs;

    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;

    /**
     * The full stored history, newest first; reloaded from preferences in setHistoryData and
     * edited in GetSearchHistory.
     */
    private List<String> historyListAll = new ArrayList<>();
    /**
     * The list object handed to HistorySearchAdapter at construction, so it is cleared and
     * refilled in place rather than reassigned, keeping the adapter pointed at it.
     */
    private List<String> historyList = new ArrayList<>();

    private HistorySearchAdapter searchAdapter;

    /**
     * Overwritten with the size of each result batch in setData; the end-of-list test there
     * compares against a literal 10.
     */
    private int PAGE_SIZE = 10;
    /**
     * Next page number to request: reset to 1 by refresh and advanced by setData after each
     * non-null result.
     */
    private int page = 1;
    private String uid;
    /**
     * True while the request in flight came from refresh, false for loadMore; the callbacks use it
     * to choose between replacing and appending, and between empty-state and load-more handling.
     */
    private boolean isRefresh;
    /**
     * True shows every history entry, false shows only the first four; flipped by tapping the
     * footer row.
     */
    private boolean isExtend = true;
    private CourseHomeAdapter madapter;

    private ProtocolOperUtilGetSearchRecommendList mProtocolOperUtilGetSearchRecommendList;

    /**
     * Inflated once and reused as the history adapter's footer; its arrow icon is swapped between
     * up and down by setHistoryData.
     */
    private View footView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a_home_search);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("必修课");
        sharedPreferences = getSharedPreferences("jclStaff", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Lays history chips out left to right, wrapping onto new rows when a row is full.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        rvHistorySearch.setLayoutManager(manager);
        searchAdapter = new HistorySearchAdapter(this, historyList);
        footView = LayoutInflater.from(this).inflate(R.layout.item_img_more, null);
        rvHistorySearch.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
        // Fills the history list from preferences before any search runs.
        setHistoryData();
        searchAdapter.setOnItemClickListener(new HistorySearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.error("==", "====position====" + position + "==size==>" + historyList.size());
                // The code treats position - 1 as the index into historyList, so position
                // historyList.size() + 1 is the footer. For example, with four chips shown,
                // position 5 toggles isExtend and rebuilds the visible list.
                if (position - 1 == historyList.size()) {
                    if (isExtend) {
                        isExtend = false;
                    } else {
                        isExtend = true;
                    }
                    setHistoryData();
                } else {
                    // Any other valid position copies that keyword into the field and runs the
                    // search exactly as the search button does.
                    if (historyList != null && historyList.size() > 0 && position - 1 < historyList.size()) {
                        etSearch.setText(historyList.get(position - 1).trim());
                        GetSearchHistory();
                    }
                }
            }
        });
        initUI();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The Enter key's ACTION_DOWN, or the keyboard's search action (a null keyEvent),
                // triggers a search, and returning true consumes it.
                if (keyEvent == null || KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    GetSearchHistory();
                    // Hides the keyboard through llSearch's window token once the search has been
                    // started.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(llSearch.getWindowToken(), 0); //强制隐藏键盘
                    return true;
                }
                return false;
            }
        });
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        loadData();
    }

    /**
     * Requests the recommendation lists; on success the JSON is parsed into SearchHotInfo and
     * turned into cards. Failure leaves the panel unchanged.
     */
    private void loadData() {
        mProtocolOperUtilGetSearchRecommendList = new ProtocolOperUtilGetSearchRecommendList(this, "8", new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(final String eventType, final String string) {
                LogUtil.error("HomeHotSearchFragment", "+++++++++onSuccess+++++++++：" + string);
                // Views and fragments are only touched when the activity is not finishing.
                if (CourseSearchActivity.this != null && !CourseSearchActivity.this.isFinishing()) {

                    final SearchHotInfo searchHotInfo = GsonUtil.jsonToBean(string, SearchHotInfo.class);
                    if (searchHotInfo != null) {
                        createHotLayout(searchHotInfo);
                    }
                }
                // The request holder is released in both callbacks once the response has been
                // handled.
                mProtocolOperUtilGetSearchRecommendList = null;
            }

            @Override
            public void onFailure(final int errorCode, final boolean isResponse, final String msg) {
                if (CourseSearchActivity.this != null && !CourseSearchActivity.this.isFinishing()) {

                }
                mProtocolOperUtilGetSearchRecommendList = null;
            }
        });
        mProtocolOperUtilGetSearchRecommendList.postRequest();
    }

    @Override
    protected CourseSearchPresenter createPresenter() {
        return new CourseSearchPresenter();
    }

    /**
     * Records the trimmed keyword in the history, persists it, then starts a first-page search. An
     * empty keyword shows a toast and refocuses the field instead.
     */
    public void GetSearchHistory() {
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            if (historyListAll != null && historyListAll.size() > 0) {
                Iterator<String> iterator = historyListAll.iterator();
                // Breaking right after remove() means the iterator is never advanced once the list
                // has changed.
                while (iterator.hasNext()) {
                    String history = iterator.next();
                    // A keyword already stored is taken out so it can be re-inserted at the front;
                    // no size cap applies in that case.
                    if (history.equals(etSearch.getText().toString().trim())) {
                        historyListAll.remove(history);
                        break;
                    } else {
                        // When the first non-matching entry is reached with 15 or more stored and
                        // the keyword is not stored anywhere, the
                        // oldest (last) entry is dropped before the new one goes in at index 0.
                        // For example, 15 stored plus one new keyword gives 15 again.
                        if (historyListAll.size() >= 15 && !historyListAll.contains(etSearch.getText().toString().trim())) {
                            historyListAll.remove(historyListAll.size() - 1);
                            break;
                        }
                    }
                }
            }
            // Inserting at index 0 keeps newest-first order. For example, [a, b, c] searched with
            // b becomes [b, a, c].
            historyListAll.add(0, etSearch.getText().toString().trim());
            try {
////////////////数组集合转换成字符串存入
                historystrs = String2ListUtil.SceneList2String(historyListAll);
            } catch (IOException e) {
                e.printStackTrace();
            }
            editor.putString("bxksearch", historystrs);
            // commit() writes synchronously, so setHistoryData called later in a failure callback
            // reads the new entry.
            editor.commit();
            // Resets to page 1 and asks the presenter for results for the field's current text.
            refresh();
        } else {
            ToastUtil.myToast("请输入关键字进行搜索！");
            etSearch.requestFocus();
        }
    }

    /**
     * Reloads the history from preferences on every call, then copies all entries or the first
     * four into historyList, depending on isExtend. The footer is attached only when more than
     * four entries exist. With six entries stored, the expanded view shows six chips and an up
     * arrow, and the collapsed view shows four chips and a down arrow.
     */
    private void setHistoryData() {
        historystrs = sharedPreferences.getString("bxksearch", "");
        LogUtil.error("=SearchActivity=", "===historystrs===>" + historystrs);
        try {
            historyListAll = String2ListUtil.String2SceneList(historystrs);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // A null from the conversion is replaced with an empty list, and the visible chips and
        // footer are cleared.
        if (historyListAll == null) {
            historyListAll = new ArrayList<>();
            if (searchAdapter != null) {
                searchAdapter.addFootView(null);
                historyList.clear();
                searchAdapter.notifyDataSetChanged();
            }
        }
        if (isExtend) {
            if (historyListAll.size() > 0) {
                if (footView != null) {
                    ImageView imageView = footView.findViewById(R.id.search_img_more);
                    imageView.setImageResource(R.mipmap.icon_up);
                }
                historyList.clear();
                historyList.addAll(historyListAll);
                LogUtil.error("=SearchActivity=", "===num===>" + historyListAll.size());
                if (searchAdapter != null) {
                    // Four or fewer entries need no toggle, so the footer is removed.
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
                    ImageView imageView = footView.findViewById(R.id.search_img_more);
                    imageView.setImageResource(R.mipmap.icon_down);
                }
                if (historyListAll.size() > 4) {
                    // Copies indexes 0 to 3 only; the guard above ensures at least five entries
                    // exist.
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
                // With no history at all, the footer is removed in both modes.
                if (searchAdapter != null) {
                    searchAdapter.addFootView(null);
                }
            }
        }
    }

    private void initData() {

    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        // Pull-to-refresh repeats the current keyword from page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    /**
     * Shows the search panel and hides the result list; also called after a failed first-page
     * search to return to the panel.
     */
    private void initUI() {
        swipeRefreshLayout.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);

    }

    /**
     * 初始化recycleview
     */
    private void initRecycleView() {
        // Sets the refresh spinner's color to RGB 255, 179, 33.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        MyLayoutManager linearLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Asks the presenter for recommendation data with the same "8" argument that loadData
        // sends.
        getPresenter().getSearchRecommend(String.valueOf(8));
        madapter = new CourseHomeAdapter(this);
        // Called by the adapter when the list nears its end; see loadMore.
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }); //是否开启自动加载下一页
        recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A true result from MyUtils.isFastClick1 drops the tap without opening anything.
                if (MyUtils.isFastClick1()) {
                    return;
                } else {
                    // Opens the second-level list for the tapped item, passing its sec_id,
                    // sec_name and sec_type as the "id", "data" and "type" extras.
                    Intent intent = new Intent(CourseSearchActivity.this, CourseListSecondActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getSec_id());
                    intent.putExtra("data", madapter.getData().get(position).getSec_name());
                    intent.putExtra("type", madapter.getData().get(position).getSec_type());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds one card per group from getListData, each a HomeHotSearchFragment hosted in a new
     * FrameLayout. Titles are paired by index, and groups past the end of titlelist get an empty
     * title. The panel's visibility is finally decided by whether any group exists, so the second
     * check overrides the first.
     */
    private void createHotLayout(SearchHotInfo searchHotInfo) {
        List<String> titlelist = searchHotInfo.getTitlelist();
        if (titlelist != null && titlelist.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }
        List<List<SearchHotInfo.TjlistBean>> listData = getListData(searchHotInfo);
        if (listData != null && listData.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }
        // Clears the frames from any earlier call before new ones are added.
        searchHotLayout.removeAllViews();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        String title = "";
        for (int i = 0; i < listData.size(); i++) {

            if (i < titlelist.size()) {
                title = titlelist.get(i);
            } else {
                title = "";
            }
            List<SearchHotInfo.TjlistBean> tjlistBeanList = listData.get(i);

            HomeHotSearchFragment homeHotSearchFragment = HomeHotSearchFragment.newInstance(title, tjlistBeanList);

            FrameLayout frameLayout = new FrameLayout(this);
            searchHotLayout.addView(frameLayout);
            // A generated unique id gives each frame a container id the fragment transaction can
            // target.
            frameLayout.setId(View.generateViewId());

            // Cards are spaced 10dp apart, with 15dp after the last card and 15dp before the
            // first. With three groups: the first gets left 15 and right 10, the second right 10,
            // and the third right 15.
            int permited = 10;

            if (listData.size() - 1 == i) {
                permited = 15;
            }
            if (i == 0) {
                ViewTools.setMagin(frameLayout, ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(permited), 0);
            } else {
                ViewTools.setMagin(frameLayout, 0, 0, ScreenUtil.dip2px(permited), 0);
            }

            // A single card spans the screen minus 30dp for its two 15dp margins. Otherwise each
            // card is two-thirds of the screen, for example 1080 - 1080 / 3 = 720px.
            ViewGroup.LayoutParams lp = frameLayout.getLayoutParams();
            if (listData.size() == 1) {
                lp.width = ((MyApplication.screenWidth - ScreenUtil.dip2px(30)));
            } else {
                lp.width = (MyApplication.screenWidth - MyApplication.screenWidth / 3);
            }
            frameLayout.setLayoutParams(lp);

            try {
                // An exception while adding or committing is caught and logged, so the loop still
                // moves on to the remaining groups.
                fragmentTransaction.add(frameLayout.getId(), homeHotSearchFragment);
                fragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error("===SearchActivity==", "======fragmentId===ee==>" + e.getMessage());
            }

        }
    }

    /**
     * Turns up to three source lists into TjlistBean groups in the fixed order tjlist, rmlist,
     * yywdlist, skipping any that are null or empty. Skipping shifts the indexes: with rmlist
     * empty, the yywdlist group lands at index 1 and is paired with titlelist.get(1).
     */
    private List<List<SearchHotInfo.TjlistBean>> getListData(SearchHotInfo searchHotInfo) {
        List<List<SearchHotInfo.TjlistBean>> lists = new ArrayList<>();

        List<SearchHotInfo.TjlistBean> tjlist = searchHotInfo.getTjlist();
        if (tjlist != null && tjlist.size() > 0) {
            lists.add(tjlist);
        }

        List<SearchHotInfo.RmlistBean> rmlistBeanList = searchHotInfo.getRmlist();
        if (rmlistBeanList != null && rmlistBeanList.size() > 0) {
            List<SearchHotInfo.TjlistBean> tjlistBeans = new ArrayList<>();
            for (SearchHotInfo.RmlistBean rmlistBean : rmlistBeanList) {
                // Only id, title, modetype and type are copied into each converted bean.
                SearchHotInfo.TjlistBean tjlistBean = new SearchHotInfo.TjlistBean();
                tjlistBean.setId(rmlistBean.getId());
                tjlistBean.setTitle(rmlistBean.getTitle());
                tjlistBean.setModetype(rmlistBean.getModetype());
                tjlistBean.setType(rmlistBean.getType());
                tjlistBeans.add(tjlistBean);
            }
            lists.add(tjlistBeans);
        }

        List<SearchHotInfo.YywdlistBean> yywdlistBeanList = searchHotInfo.getYywdlist();
        if (yywdlistBeanList != null && yywdlistBeanList.size() > 0) {
            List<SearchHotInfo.TjlistBean> tjlistBeans = new ArrayList<>();
            for (SearchHotInfo.YywdlistBean yywdlistBean : yywdlistBeanList) {
                SearchHotInfo.TjlistBean tjlistBean = new SearchHotInfo.TjlistBean();
                tjlistBean.setId(yywdlistBean.getId());
                tjlistBean.setTitle(yywdlistBean.getTitle());
                tjlistBean.setModetype(yywdlistBean.getModetype());
                tjlistBean.setType(yywdlistBean.getType());
                tjlistBeans.add(tjlistBean);
            }
            lists.add(tjlistBeans);
        }
        return lists;
    }


    /**
     * Switches from the search panel to the result list. The second background call overrides the
     * first, so color_f0f0f0 is the one shown.
     */
    @Override
    public void onRequestSuccess(List<GetCourseHomeInfoData> list) {
        llSearch.setVisibility(View.GONE);
        recyclerView.setBackgroundResource(R.color.bg_f9);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        recyclerView.setBackgroundResource(R.color.color_f0f0f0);
        setData(list);
        // After a first-page result, load-more (disabled in refresh) is turned back on and the
        // spinner is stopped.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * setData(null) leaves page unchanged and ends load-more. On a first-page failure, the history
     * is reloaded to show the keyword just saved, the empty-state image is set, and the search
     * panel returns. On a load-more failure, an empty message means no further pages and a toast
     * shows the end-of-list text; any other message marks the load as failed and is shown as a
     * toast.
     */
    @Override
    public void onRequestFailure(String msg) {
        setData(null);
        if (isRefresh) {
            setHistoryData();
            if (msg.equals("")) {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            } else {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                ToastUtil.myToast(msg);
            }
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            initUI();
        } else {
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
     * Appends or replaces results, then decides whether more pages may exist. A refresh returning
     * 7 items replaces the data, moves page to 2 and calls loadMoreEnd(true). A later load-more
     * returning 10 items appends them and calls loadMoreComplete.
     */
    private void setData(List data) {
        // page is advanced here on every non-null result; the failure path calls setData(null)
        // and leaves it. The next loadMore therefore asks for the page after the last one loaded.
        if (data != null) {
            page++;
        }
        int size = data == null ? 0 : data.size();
        PAGE_SIZE = size;
        if (isRefresh) {
            madapter.setNewData(data);
        } else {
            if (size > 0) {
                madapter.addData(data);
            }
        }
        // Fewer than 10 items is taken as the last page.
        if (size < 10) {
            madapter.loadMoreEnd(isRefresh);//第一页如果不够一页就不显示没有更多数据布局
        } else {
            madapter.loadMoreComplete();
        }
    }


    /**
     * Load-more is disabled while the first page is in flight, so a scroll cannot start a second
     * request; the success and failure callbacks re-enable it.
     */
    public void refresh() {
        page = 1;
        isRefresh = true;
        madapter.setEnableLoadMore(false);
        getPresenter().getCourseSearchData(etSearch.getText().toString().trim(), "" + page);
    }

    /**
     * Requests the page already advanced by setData, using the field's current text.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().getCourseSearchData(etSearch.getText().toString().trim(), "" + page);
    }

    /**
     * Handles the back arrow, the search button (same path as the keyboard's search action) and
     * the clear-history icon.
     */
    @OnClick({R.id.tb_IvReturn, R.id.tv_search, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing empties the visible list, drops the stored key and commits, so the next
                // setHistoryData finds nothing under "bxksearch".
                historyList.clear();
                historyListAll = new ArrayList<>();
                editor.remove("bxksearch");
                editor.commit();
                if (searchAdapter != null) {
                    searchAdapter.setData(historyList);
                    searchAdapter.notifyDataSetChanged();
                }
                ToastUtil.myToast("历史搜索记录清除成功!");
                break;
            case R.id.tv_search:
                GetSearchHistory();
                break;
        }
    }

}
