/*
 * Runs a keyword search screen. Before a search it shows the saved search history and hot-search
 * groups; after a search it shows a paged result list with like, collect and report actions. The
 * history is kept in the private SharedPreferences file "jclStaff" under "xtsearch" as one
 * String2ListUtil string. It is read back into historyListAll and trimmed into historyList for
 * display. GetSearchHistory saves the keyword and calls refresh, and the view callbacks
 * onRequestSuccess and onRequestFailure pass each outcome to setData, which advances page for
 * later loadMore calls. Like and collect outcomes are applied from EventBus events in onMsgEvent,
 * so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.talvivan.www.subjects.ui.activity.school;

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
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.presenter.school.SchoolSearchPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.adapter.school.SchoolHomeAdapter;
import com.talvivan.www.subjects.ui.adapter.search.HistorySearchAdapter;
import com.talvivan.www.subjects.ui.fragment.search.HomeHotSearchFragment;
import com.talvivan.www.subjects.ui.view.school.ISchoolSearchView;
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
 * 经验课推荐搜索
 */
public class SchoolSearchActivity extends ABaseActivity<ISchoolSearchView, SchoolSearchPresenter> implements ISchoolSearchView {
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.layout_main)
    View layoutMain;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Full search history, newest first, as loaded from or written to preferences;
     * GetSearchHistory stops its growth at 15 entries.
     */
    private List<String> historyListAll = new ArrayList<>();
    /**
     * The entries the history adapter shows: all of historyListAll when expanded, or its first
     * four when collapsed and longer than four. It is cleared and refilled in place rather than
     * replaced.
     */
    private List<String> historyList = new ArrayList<>();
    private HistorySearchAdapter searchAdapter;
    /**
     * Toggle row, inflated once and attached by setHistoryData only when there are more than four
     * entries; its arrow shows up when expanded and down when collapsed.
     */
    private View footView;
    /**
     * Whether the history panel lists every entry; starts true and is flipped by a tap on the
     * toggle row.
     */
    private boolean isExtend = true;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Serialized form of historyListAll, as last read from or written to the "xtsearch" key.
     */
    private String historystrs;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.search_hot_layout)
    LinearLayout searchHotLayout;
    private String uid;
    /**
     * Set by setData to the size of the latest page of results.
     */
    private int PAGE_SIZE = 10;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True while the pending request is a refresh of page 1, false for a load-more; setData and
     * onRequestFailure branch on it.
     */
    private boolean isRefresh;
    private SchoolHomeAdapter madapter;
    /**
     * Collect popup, created once in onCreate; onKeyDown and setCollection dismiss it.
     */
    private OtherOptPopuwindows otherPopu;
    /**
     * Next page number to request: refresh resets it to 1 and every setData call adds one.
     */
    private int page = 1;


    @Override
    protected SchoolSearchPresenter createPresenter() {
        return new SchoolSearchPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_search);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMsgEvent receives like and collect
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        tbTvBarTitle.setText("经验课推荐");
        // History is read and written through this one editor, under the key "xtsearch".
        sharedPreferences = getSharedPreferences("jclStaff",
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Lays history entries out in left-aligned rows that wrap onto the next line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvHistorySearch.setLayoutManager(flexboxLayoutManager);//设置 RecyclerView 布局管理器为 FlexboxLayoutManager

        // The adapter is built before setHistoryData first runs, which that method relies on when
        // the stored history is null.
        searchAdapter = new HistorySearchAdapter(this, historyList);
        footView = LayoutInflater.from(this).inflate(R.layout.item_img_more, null);
        rvHistorySearch.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
        searchAdapter.setOnItemClickListener(new HistorySearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.error("==", "====position====" + position + "==size==>" + historyList.size());
                // The code treats adapter positions as one ahead of historyList indexes, and this
                // shift lines them up. After it, a position equal to historyList.size() is the
                // slot after the last entry, handled as the expand/collapse toggle. For example,
                // with four entries shown, adapter position 5 becomes 4 and flips isExtend.
                position = position - 1;
                if (position == historyList.size()) {
                    if (isExtend) {
                        isExtend = false;
                    } else {
                        isExtend = true;
                    }
                    setHistoryData();
                } else {
                    // Tapping an entry copies it into the search box and runs the same
                    // save-and-search path as the search button.
                    if (historyList != null && historyList.size() > 0) {
                        if (position < historyList.size()) {
                            etSearch.setText(historyList.get(position).trim());
                            GetSearchHistory();
                        }
                    }
                }
            }
        });
        // Starts expanded, so every saved entry is listed.
        setHistoryData();
        // Hides the result list and shows the history panel until a search succeeds.
        initUI();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                boolean isSearch = false;
                // An Enter key ACTION_DOWN, or the keyboard's search action (sent without a
                // KeyEvent), starts a search.
                if (keyEvent == null || KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    GetSearchHistory();
                    //主动隐藏輸入板
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(llSearch.getWindowToken(), 0);
                    isSearch = true;
                }
                // true consumes the editor action; anything else is left to the default editor
                // handling.
                return isSearch;
            }
        });
        initRecycleView();
        // Order matters: initRecycleView gives the list its layout manager first, and initAdapter
        // sets madapter before initRefreshLayout wires refresh, which uses it.
        initAdapter();
        initRefreshLayout();
        setPopuWid();
    }

    private void setPopuWid() {
        otherPopu = new OtherOptPopuwindows(this);
    }

    //保存搜索历史，请求服务器数据，显示列表
    public void GetSearchHistory() {
        // Blank or whitespace-only input only shows a toast and focuses the box; nothing is saved
        // or requested.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            // With fewer than 15 entries every item is compared, and a match is removed so the
            // keyword moves to the front. With 15 or more and the keyword not among them, the last
            // (oldest) entry is dropped instead.
            for (String historyItem : historyListAll) {
                // Trace with ["b","a","c"] and keyword "a": "b" does not match and the list is
                // short, so the loop goes on; "a" matches and is removed, and the insert below
                // gives ["a","b","c"]. Breaking right after each remove keeps the for-each
                // iterator from running on a changed list.
                if (historyItem.equals(etSearch.getText().toString().trim())) {
                    historyListAll.remove(historyItem);
                    break;
                } else {
                    if (historyListAll.size() >= 15 && !historyListAll.contains(etSearch.getText().toString().trim())) {
                        historyListAll.remove(historyListAll.size() - 1);
                        break;
                    }
                }
            }
            // The keyword always goes to the front. An empty list skips the loop and just gets
            // this one entry, and starting from empty the cap keeps the list at 15 entries at
            // most.
            historyListAll.add(0, etSearch.getText().toString().trim());
            // If serialization throws, historystrs keeps its previous value, and that value is
            // what gets written.
            try {
                historystrs = String2ListUtil.SceneList2String(historyListAll);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // commit writes synchronously, so the history is stored before the search request
            // starts.
            editor.putString("xtsearch", historystrs);
            //提交编辑内容
            editor.commit();

            // Starts a page-1 request; the list changes only when the outcome arrives in
            // onRequestSuccess or onRequestFailure.
            refresh();
        } else {
            ToastUtil.myToast("请输入关键字进行搜索！");
            etSearch.requestFocus();
        }
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling the list down starts again from page 1 like a new search, but without
                // saving history.
                refresh();
            }
        });
    }

    private void initUI() {
        // The initial state and the state after a failed refresh: results hidden, history panel
        // shown.
        swipeRefreshLayout.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        MyLayoutManager manager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }


    private void setHistoryData() {
        // 获取已保存的搜索历史
        historystrs = sharedPreferences.getString(
                "xtsearch", "");
        LogUtil.error("=SearchActivity=", "===historystrs===>" + historystrs);
        try {
            // On a read exception historyListAll keeps its earlier contents; a null result is
            // replaced by an empty list below.
            historyListAll = String2ListUtil.String2SceneList(historystrs);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Null turns into an empty list only when the adapter exists; onCreate creates the adapter
        // before the first call, so the size() calls below see a list.
        if (historyListAll == null && searchAdapter != null) {
            historyListAll = new ArrayList<>();
            searchAdapter.addFootView(null);
            historyList.clear();
            searchAdapter.notifyDataSetChanged();
        }
        // Expanded mode lists every entry and shows the toggle with the up arrow only past four
        // entries. Example: 7 entries show all 7 plus the toggle; 3 entries show all 3 and no
        // toggle.
        if (isExtend) {
            if (historyListAll.size() > 0) {
                if (footView != null) {
                    ((ImageView) footView.findViewById(R.id.search_img_more)).setImageResource(R.mipmap.icon_up);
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
                // With no entries the toggle is removed and historyList is not touched here.
                if (searchAdapter != null) {
                    searchAdapter.addFootView(null);
                }
            }

        } else {
            // Collapsed mode: with more than four entries only the first four are shown, plus the
            // toggle with the down arrow, so 7 entries show 4. With four or fewer, all are shown
            // and the toggle is removed.
            if (historyListAll.size() > 0) {
                historyList.clear();
                if (footView != null) {
                    ((ImageView) footView.findViewById(R.id.search_img_more)).setImageResource(R.mipmap.icon_down);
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

    private void initData() {

    }

    private void initAdapter() {
        // Requests hot-search data with the argument "3" as soon as the adapter is set up;
        // setSearchHot is where such data is turned into views.
        SchoolSearchPresenter presenter = getPresenter();
        presenter.getSearchRecommend(String.valueOf(3));
        madapter = new SchoolHomeAdapter(this);
        recyclerView.setAdapter(madapter);
        // Load-more is bound to recyclerView and calls loadMore, which requests the current page
        // without resetting it.
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        //点击事件
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored when MyUtils.isFastClick1() returns true.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                Intent intent = new Intent(SchoolSearchActivity.this, SchoolInfoActivity.class);
                // The detail page gets the item id under "id"; position indexes madapter's current
                // data.
                intent.putExtra("id", madapter.getData().get(position).getId());


                startActivity(intent);
            }
        });

        madapter.setOnViewClickListener(new SchoolHomeAdapter.OnViewClickListener() {
            @Override
            public void onReport(int pos) {
                //举报
                if (getUserInfo() != null) {
                    // Reporting needs a logged-in user; when getUserInfo() is null the login
                    // screen opens instead. The report page gets the item id and type "7".
                    Intent intent = new Intent(SchoolSearchActivity.this, QAReportActivity.class);
                    intent.putExtra("id", madapter.getData().get(pos).getId());
                    intent.putExtra("type", "7");

                    startActivity(intent);
                } else {
                    startActivity(new Intent(SchoolSearchActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onMore(GetSchoolHomeInfoData item, int pos) {
                //显示收藏框
                if (getUserInfo() != null && item != null) {
                    // The collect popup opens only for a logged-in user and a non-null item;
                    // otherwise the login screen opens. An is_collect other than 0 counts as
                    // already collected.
                    if (otherPopu != null) {
                        boolean isCollect = item.getIs_collect() != 0 ? true : false;
                        String collection = item.getCollect_num();

                        // The trailing 2 matches the only type onMsgEvent acts on, and pos is the
                        // row index that setCollection expects in the event.
                        otherPopu.setdata(getUserId_2(), getUserToken(), item.getId(), "5",
                                String.valueOf(3), isCollect, collection, pos, 2);

                        // Centred over the screen's main layout.
                        otherPopu.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                        otherPopu.update();
                    }

                } else {
                    startActivity(new Intent(SchoolSearchActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void fabulous(GetSchoolHomeInfoData item, int pos) {
                //点赞
                HttpParams httpParams = new HttpParams();
                // Liking has no login check here; user id and token are sent as they are. The
                // request goes to "/api/Public/courses/" with service Courses.CoursesLiked, and
                // setFabulous adjusts the count when an "event_fabulous_opt" event with type 2
                // arrives.
                httpParams.put("user_id", getUserId_2());
                httpParams.put("token", getUserToken());
                httpParams.put("service", "Courses.CoursesLiked");
                httpParams.put("id", item.getId());
                PublicHttpRequest.getInstance().fabulousOpt("/api/Public/courses/", httpParams, pos, 2);
            }
        });
    }

    @Override
    public String getkeyword() {
        // Trimmed text of the search box, the same form GetSearchHistory stores in the history.
        return etSearch.getText().toString().trim();
    }

    @Override
    public void setSearchHot(SearchHotInfo result) {
        // A null result leaves the hot-search panel as it is.
        if (result != null) {
            createHotLayout(result);
        }
    }

    @Override
    public void onRequestSuccess(List<GetSchoolHomeInfoData> list) {
        // Any successful response switches from the history panel to the result list.
        llSearch.setVisibility(View.GONE);
        recyclerView.setBackgroundResource(R.color.bg_f9);

        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // This call replaces the background set above, so the list ends up on color_f0f0f0.
        recyclerView.setBackgroundResource(R.color.color_f0f0f0);
        setData(list);
        // refresh() turned load-more off, so a refresh outcome turns it back on and stops any
        // pull-to-refresh spinner.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // When a refresh fails, the result list is hidden and the search history panel is shown
        // again. A failed load-more leaves page as it is for the retry.
        if (isRefresh) {
            // setData(null) clears the list through setNewData and still advances page.
            setData(null);
            //刷新时请求不到数据，显示历史列表数据
            setHistoryData();
            // Both branches show the empty-result image; only a non-empty message is also toasted.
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
            // On load-more, an empty message is read as no more data: the footer ends and a
            // bottom-reached toast is shown. Any other message marks the load-more as failed.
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
     * Every response, empty or a failed refresh, moves page on by one. For example, refresh asks
     * for page 1 and its reply leaves page at 2, ready for the next load-more.
     */
    private void setData(List list) {
        page++;
        // A null list counts as size 0.
        final int size = list == null ? 0 : list.size();
        PAGE_SIZE = size;
        // A refresh replaces the data; a load-more appends only when the page is not empty.
        if (isRefresh) {
            madapter.setNewData(list);
        } else {
            if (size > 0) {
                madapter.addData(list);
            }
        }
        // Fewer than 10 results means the last page. Passing isRefresh hides the end footer when
        // that page is the first one, e.g. a refresh returning 6 items, while a load-more
        // returning 6 shows it. A full page of 10 calls loadMoreComplete, and the next loadMore
        // asks for the page just set.
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    public void refresh() {
        // Load-more is switched off until the page-1 outcome arrives, so a load-more cannot run on
        // top of the refresh and flip isRefresh.
        page = 1;
        isRefresh = true;
        madapter.setEnableLoadMore(false);
        getPresenter().getHomeData(page + "");
    }

    private void loadMore() {
        // Uses page as setData last left it, e.g. 2 after the first response.
        isRefresh = false;
        getPresenter().getHomeData(page + "");
    }

    @OnClick({R.id.iv_clear, R.id.tb_IvReturn, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                //返回
                finish();
                break;
            case R.id.iv_clear:
                // Clearing empties both lists, removes the preference key and hands the now empty
                // historyList back to the adapter.
                historyList.clear();
                historyListAll.clear();

                editor.remove("xtsearch");
                editor.commit();
                if (searchAdapter != null) {
                    //然后通知适配器进行更改
                    searchAdapter.setData(historyList);
                    searchAdapter.notifyDataSetChanged();
                }

                ToastUtil.myToast("历史搜索记录清除成功!");
                break;
            case R.id.tv_search:
                // The search button takes the same save-and-search path as the keyboard's search
                // action.
                GetSearchHistory();
                break;
            default:
                break;
        }
    }

    /**
     * 把推荐、热门、运营问答列表统一转换成 TjlistBean 列表
     */
    private List<List<SearchHotInfo.TjlistBean>> getListData(SearchHotInfo result) {
        // Groups come out in a fixed order (tjlist, then rmlist, then yywdlist), and any null or
        // empty group is skipped, so the result holds zero to three lists.
        List<List<SearchHotInfo.TjlistBean>> listDatas = new ArrayList<>();
        List<SearchHotInfo.TjlistBean> tjlist = result.getTjlist();
        if (tjlist != null && tjlist.size() > 0) {
            listDatas.add(tjlist);
        }
        List<SearchHotInfo.RmlistBean> rmlist = result.getRmlist();
        if (rmlist != null && rmlist.size() > 0) {
            // RmlistBean entries are copied into new TjlistBean objects, carrying over only id,
            // title, modetype and type.
            List<SearchHotInfo.TjlistBean> tjlist1 = new ArrayList<>();
            for (SearchHotInfo.RmlistBean bean : rmlist) {
                SearchHotInfo.TjlistBean item = new SearchHotInfo.TjlistBean();
                item.setId(bean.getId());
                item.setTitle(bean.getTitle());
                item.setModetype(bean.getModetype());
                item.setType(bean.getType());
                tjlist1.add(item);
            }
            listDatas.add(tjlist1);
        }
        List<SearchHotInfo.YywdlistBean> yywdlist = result.getYywdlist();
        if (yywdlist != null && yywdlist.size() > 0) {
            // YywdlistBean entries get the same field-by-field copy.
            List<SearchHotInfo.TjlistBean> tjlist1 = new ArrayList<>();
            for (SearchHotInfo.YywdlistBean bean : yywdlist) {
                SearchHotInfo.TjlistBean item = new SearchHotInfo.TjlistBean();
                item.setId(bean.getId());
                item.setTitle(bean.getTitle());
                item.setModetype(bean.getModetype());
                item.setType(bean.getType());
                tjlist1.add(item);
            }
            listDatas.add(tjlist1);
        }

        return listDatas;
    }

    /**
     * 创建热门搜索布局，每组列表一个 fragment
     */
    private void createHotLayout(SearchHotInfo result) {
        // Visibility is set twice; the second test, on the converted groups, is the one that
        // stays.
        List<String> titlelist = result.getTitlelist();
        if (titlelist != null && titlelist.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }
        List<List<SearchHotInfo.TjlistBean>> listDatas = getListData(result);
        if (listDatas != null && listDatas.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }
        // One transaction adds a fragment for each group and is committed after the loop.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        ViewGroup.LayoutParams layoutParams;//设置框架布局显示方式
        for (int i = 0; i < listDatas.size(); i++) {
            // A group without a matching entry in titlelist gets an empty title.
            String title = "";
            if (titlelist != null && i < titlelist.size()) {
                title = titlelist.get(i);
            }
            HomeHotSearchFragment fragment = HomeHotSearchFragment.newInstance(title, listDatas.get(i));
            FrameLayout frameLayout = new FrameLayout(this);
            // The frame is added before its size is set, so it already carries the layout
            // parameters addView generates for it; the generated id lets the transaction place the
            // fragment in it.
            searchHotLayout.addView(frameLayout);
            frameLayout.setId(View.generateViewId());
            // Right margin is 10dp, or 15dp for the last group; the first group also gets a 15dp
            // left margin (marg + 5).
            int magin15 = 10;
            if (listDatas.size() - 1 == i) {
                magin15 = 15;
            }
            int marg = 10;
            if (i == 0) {
                ViewTools.setMagin(frameLayout, ScreenUtil.dip2px(marg + 5), 0, ScreenUtil.dip2px(magin15), 0);
            } else {
                ViewTools.setMagin(frameLayout, 0, 0, ScreenUtil.dip2px(magin15), 0);
            }
            layoutParams = frameLayout.getLayoutParams();

            // A single group spans the screen width less 30dp; with several, each takes two thirds
            // of the screen, e.g. a 1080 px screen gives 1080 - 360 = 720 px.
            if (listDatas.size() == 1) {
                layoutParams.width = MyApplication.screenWidth - ScreenUtil.dip2px(marg * 3);
            } else {
                layoutParams.width = MyApplication.screenWidth - MyApplication.screenWidth / 3;
            }
            frameLayout.setLayoutParams(layoutParams);
            // A failing add is logged, and the loop goes on with the next group.
            try {
                transaction.add(frameLayout.getId(), fragment);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error("===SearchActivity==", "======fragmentId===ee==>" + e.getMessage());
            }
        }
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType event) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>");
        String id = event.getId();
        String content = event.getContent();
        int typenum = event.getIntType();
        int pos = event.getContentInt();
        if (ViewTools.isDestroy(this)) {
            LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus====>活动页面页销毁");
            return;
        }
        // Only events with int type 2 are applied; other ids and types are ignored.
        switch (id) {
            case "event_fabulous_opt":
                if (typenum == 2) {
                    setFabulous(content, pos);
                }
                break;
            case "event_collection_opt":
                if (typenum == 2) {
                    setCollection(content, pos);
                }
                break;
        }
    }

    private void setFabulous(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "======setFabulous==content==>" + content + "==pos==>" + pos);
        // Positions outside the current data are only logged.
        if (pos >= 0 && madapter.getData() != null
                && pos < madapter.getData().size()) {
            //修改数据
            GetSchoolHomeInfoData item = madapter.getData().get(pos);
            String count;
            // A missing like count is treated as "0", and the count changes only when it is
            // numeric. content "1" adds one, e.g. "12" becomes "13"; "0" subtracts one; any other
            // content is shown as a toast.
            if (TextUtils.isEmpty(item.getLike_num())) {
                count = "0";
            } else {
                count = item.getLike_num();
            }
            boolean isNum = ViewTools.isNumeric(count);
            if (content.equals("0")) {
                ToastUtil.myToast("取消成功");
                if (isNum) {
                    int num = Integer.parseInt(count) - 1;
                    item.setLike_num(String.valueOf(num));
                    madapter.notifyItemChanged(pos);
                }
            } else if (content.equals("1")) {
                ToastUtil.myToast("点赞成功");
                if (isNum) {
                    int num = Integer.parseInt(count) + 1;
                    item.setLike_num(String.valueOf(num));
                    madapter.notifyItemChanged(pos);
                }
            } else {
                ToastUtil.myToast(content);
            }
        } else {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
        }
    }

    //收藏
    private void setCollection(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====setCollection===>" + content);
        if (pos >= 0 && madapter.getData() != null
                && pos < madapter.getData().size()) {
            //修改数据
            ReqResult reqResult = JSONObject.parseObject(content, new TypeReference<ReqResult>() {
            });
            if (reqResult.getRet() == 200) {
                ReqData data = reqResult.getData();
                // A non-zero data code only shows the failure toast.
                if (data.getCode() == 0) {
                    //从集合中获取数据，
                    GetSchoolHomeInfoData item = madapter.getData().get(pos);
                    String collect;
                    if (TextUtils.isEmpty(item.getCollect_num())) {
                        collect = "0";
                    } else {
                        collect = item.getCollect_num();
                    }
                    String msg = data.getMsg();
                    // An empty message returns before the popup is dismissed or the row changes.
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    if (otherPopu != null) {
                        otherPopu.dismiss();
                    }
                    // The outcome is read from the message text: one containing "成功" and "取消" is
                    // an uncollect (false lowers the count), one with only "成功" is a collect (true
                    // raises it). Anything else only dismisses the popup.
                    if (msg.contains("成功")) {
                        if (msg.contains("取消")) {
                            item.setIs_collect(0);
                            collect = ViewTools.addAndReduceOne(collect, false);
                            item.setCollect_num(collect);
                            ToastUtil.myToast("取消成功");
                        } else {
                            item.setIs_collect(1);
                            collect = ViewTools.addAndReduceOne(collect, true);
                            item.setCollect_num(collect);
                            ToastUtil.myToast("收藏成功");
                        }
                        madapter.notifyItemChanged(pos);
                    }
                } else {
                    ToastUtil.myToast("操作失败");
                }
            }
        } else {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes a showing popup and otherwise finishes the activity; either way the key is
        // consumed.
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
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
