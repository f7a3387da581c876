/*
 * Runs a search screen for news items. At first it shows the saved search history and the
 * hot/recommended groups; a search swaps these for a paged result list. A keyword typed in, picked
 * from history or sent with the Enter key goes through GetSearchHistory, which saves it to
 * SharedPreferences and calls refresh. The presenter then reports back through onRequestSuccess or
 * onRequestFailure, and those swap the history panel and the result list. The page, isRefresh and
 * the two history lists are shared state across these calls. Like and collect results arrive as
 * EventBus events, which update rows in place between the register in onCreate and the unregister
 * in onDestroy.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.presenter.rinfo.RInfoSearchPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.adapter.rinfo.RInfoHomeAdapter2;
import com.talvivan.www.subjects.ui.adapter.search.HistorySearchAdapter;
import com.talvivan.www.subjects.ui.fragment.search.HomeHotSearchFragment;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoSearchView;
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
 * Acts as the IRInfoSearchView for RInfoSearchPresenter: it supplies the keyword and receives hot
 * data and result pages. It also handles the list actions (open, report, more, like).
 */
public class RInfoSearchActivity extends ABaseActivity<IRInfoSearchView, RInfoSearchPresenter> implements IRInfoSearchView {


    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_main)
    View layoutMain;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;


    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.search_hot_layout)
    LinearLayout searchHotLayout;


    /**
     * Preferences file "jclStaff", where the serialized history is stored under key "zxsearch".
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String historystrs;
    private HistorySearchAdapter searchAdapter;
    /**
     * Full deserialized history, newest first. setHistoryData replaces this list with a freshly
     * read one on every call.
     */
    private List<String> historyListAll = new ArrayList<>();
    /**
     * The list instance handed to searchAdapter, so it is only cleared and refilled, never
     * reassigned; it holds either all entries or just the first four.
     */
    private List<String> historyList = new ArrayList<>();


    private RInfoHomeAdapter2 madapter;

    /**
     * Overwritten by setData with the size of the most recently received batch.
     */
    private int PAGE_SIZE = 10;
    /**
     * Next page to request. refresh resets it to 1 and setData advances it after each response, so
     * loadMore asks for the following page.
     */
    private int page = 1;
    /**
     * Tells the response handlers whether the pending response is a first page (replace) or a
     * load-more (append).
     */
    private boolean isRefresh;
    /**
     * History panel mode: true shows every entry, false shows only the first four.
     */
    private boolean isExtend = true; //是否展开
    /**
     * Expand/collapse toggle, attached as the history footer only when there are more than four
     * entries.
     */
    private View footView;
    private String uid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r_info_search);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        tbTvBarTitle.setText("资讯见闻");

        sharedPreferences = getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
        // One editor is kept and reused by the save and clear paths; commit writes synchronously.
        editor = sharedPreferences.edit();

        //<editor-fold desc="搜索历史">
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvHistorySearch.setLayoutManager(flexboxLayoutManager);

        // The adapter gets the historyList instance itself, which is why later updates mutate that
        // list and call notifyDataSetChanged.
        searchAdapter = new HistorySearchAdapter(this, historyList);
        footView = LayoutInflater.from(this).inflate(R.layout.item_img_more, null);
        rvHistorySearch.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
        searchAdapter.setOnItemClickListener(new HistorySearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                LogUtil.error("==", "====position====" + position + "==size==>" + historyList.size());
                // The handler treats position as one past the historyList index. With four visible
                // entries, positions 1 to 4 pick an entry and position 5, the footer, toggles
                // isExtend and rebuilds the list.
                if (position - 1 == historyList.size()) {
                    //<editor-fold desc="展开收起">
                    if (isExtend) {
                        isExtend = false;
                    } else {
                        isExtend = true;
                    }
                    setHistoryData();
                    //</editor-fold>
                } else {
                    if (historyList != null && historyList.size() > 0 && position - 1 < historyList.size()) {
                        // Puts the chosen entry into the box before searching, so GetSearchHistory
                        // moves it to the front of history and getkeyword returns it.
                        etSearch.setText(historyList.get(position - 1).trim());
                        GetSearchHistory();
                    }
                }
            }
        });
        // Fills the history panel from preferences before the first search.
        setHistoryData();
        initUI();
        // The condition reads as null event OR (Enter AND key down), so an IME action with no
        // KeyEvent also searches. Returning true consumes the action after the keyboard is hidden.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //修改回车键功能
                if (event == null || KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    GetSearchHistory();
                    InputMethodManager imm = (InputMethodManager) RInfoSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(llSearch.getWindowToken(),
                            0);
                    return true;
                }
                return false;
            }
        });


        //</editor-fold>

        initRecycleView();
        // Must run before any search, because refresh and the response handlers use madapter.
        initAdapter();
        initRefreshLayout();
        setPopuWid();

    }


    private OtherOptPopuwindows otherPopu;
    private void setPopuWid() {

        //<editor-fold desc="更多">
        otherPopu = new OtherOptPopuwindows(this);
        //</editor-fold>

    }


    /**
     * Moves the trimmed keyword to the front of history, capped at 15 entries, then starts a fresh
     * search. The loop makes at most one removal. If the keyword is already present, that entry is
     * removed. Otherwise, on the first entry, if the list already holds 15 or more, the last entry
     * is dropped. Example: 15 entries without "abc" leaves 14, then "abc" is inserted at index 0,
     * giving 15 again. The break after each removal keeps the for-each iterator from seeing a
     * modified list.
     */
    public void GetSearchHistory() {
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            for (String strs : historyListAll) {
                if (strs.equals(etSearch.getText().toString().trim())) {
                    historyListAll.remove(strs);
                    break;
                }
                if (historyListAll.size() >= 15 && !historyListAll.contains(etSearch.getText().toString().trim())) {
                    historyListAll.remove(historyListAll.size() - 1);
                    break;
                }
            }

            historyListAll.add(0, etSearch.getText().toString().trim());

            try {
                // If serialization throws, historystrs keeps its earlier value and that older
                // string is what gets saved.
                historystrs = String2ListUtil.SceneList2String(historyListAll);
            } catch (IOException e) {
                e.printStackTrace();
            }
            editor.putString("zxsearch", historystrs);
            editor.commit();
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
                RInfoSearchActivity.this.refresh();
            }
        });
    }

    /**
     * Default state: history and hot panel visible, result list hidden. It is also used to return
     * there after a failed refresh.
     */
    private void initUI() {
        swipeRefreshLayout.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
    }

    private void initRecycleView() {
        //进度条宽的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        //给RecyclerView设置布局管理器
        MyLayoutManager myLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);

    }

    /**
     * Rebuilds the visible history from the stored string according to isExtend. Example with 7
     * saved entries: expanded shows all 7 plus the footer with the up icon; collapsed shows
     * entries 0 to 3 plus the footer with the down icon. With 4 or fewer entries, the footer is
     * removed in both modes.
     */
    private void setHistoryData() {
        historystrs = sharedPreferences.getString("zxsearch", "");
        LogUtil.error("=SearchActivity=", "===historystrs===>" + historystrs);
        // If deserialization throws, historyListAll keeps whatever it held before this call.
        try {
            historyListAll = String2ListUtil.String2SceneList(historystrs);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // A null list clears the visible chips and removes the footer.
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
                    ImageView imgUpOrDown = footView.findViewById(R.id.search_img_more);
                    imgUpOrDown.setImageResource(R.mipmap.icon_up);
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
                if (searchAdapter != null) {
                    searchAdapter.addFootView(null);
                }
            }
        } else {
            if (historyListAll.size() > 0) {
                historyList.clear();
                if (footView != null) {
                    ImageView imgUpOrDown = footView.findViewById(R.id.search_img_more);
                    imgUpOrDown.setImageResource(R.mipmap.icon_down);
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

    private void initAdapter() {

        // Requests the hot/recommended data shown above the history. The presenter returns it
        // through setSearchHot. The same "4" string is passed to the popup in onMore.
        getPresenter().getSearchRecommend(String.valueOf(4));

        // The adapter starts empty and is filled only by setData. Load-more requests come from the
        // adapter scrolling near the end of recyclerView.
        madapter = new RInfoHomeAdapter2();
        recyclerView.setAdapter(madapter);
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        //<editor-fold desc="设置监听事件">
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that follow another too quickly, so the detail screen is not opened
                // twice.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                // Opens the detail screen with the tapped item's id. This assumes every row holds
                // a GetRInfoHomeInfoData, which setData guarantees.
                Intent intent = new Intent(RInfoSearchActivity.this, RInfoDataActivity.class);
                MultiEntity baseBean = madapter.getData().get(position);
                GetRInfoHomeInfoData data = (GetRInfoHomeInfoData) baseBean.getData();
                String id = data.getId();
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        //其它监听事件
        madapter.setOnViewClickListener(new RInfoHomeAdapter2.OnViewClickListener() {

            @Override
            public void onReport(int position) {

                //<editor-fold desc="举报">
                if (getUserInfo() != null) {
                    Intent intent = new Intent(RInfoSearchActivity.this, QAReportActivity.class);
                    MultiEntity baseBean = madapter.getData().get(position);
                    GetRInfoHomeInfoData data = (GetRInfoHomeInfoData) baseBean.getData();
                    String id = data.getId();
                    intent.putExtra("id", id);
                    intent.putExtra("type", "5");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(RInfoSearchActivity.this, LoginActivity.class));
                }
                //</editor-fold>

            }

            @Override
            public void onMore(GetRInfoHomeInfoData data, int position) {
                //<editor-fold desc="更多信息">
                if (getUserInfo() == null || data == null) {
                    startActivity(new Intent(RInfoSearchActivity.this, LoginActivity.class));
                    return;
                }
                if (otherPopu != null) {
                    boolean is_collect = data.getIs_collect() != 0;
                    String collect_num = data.getCollect_num();
                    // Fills the shared popup with the item's current collect state and count and
                    // its row position. The trailing 2 is the same value onMsgEvent checks intType
                    // against.
                    otherPopu.setdata(getUserId_2(), getUserToken(), data.getId(),
                            "5", String.valueOf(4),
                            is_collect, collect_num, position, 2);
                    otherPopu.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                    otherPopu.update();
                }
                //</editor-fold>

            }

            //点赞
            @Override
            public void fabulous(GetRInfoHomeInfoData data, int pos) {
                // Sends a like toggle for the row. The position and the value 2 are handed to the
                // request helper, and onMsgEvent accepts like events with intType 2 and a
                // position.
                HttpParams params = new HttpParams();
                params.put("user_id", getUserId_2());
                params.put("token", getUserToken());
                params.put("service", "News.NewsLiked");
                params.put("id", data.getId());

                PublicHttpRequest.getInstance().fabulousOpt("/api/Public/news/", params, pos, 2);

            }
        });

        //</editor-fold>


    }

    @Override
    protected RInfoSearchPresenter createPresenter() {
        return new RInfoSearchPresenter();

    }

    /**
     * The trimmed search text the presenter queries with; it matches the string just saved to
     * history.
     */
    @Override
    public String getkeyword() {
        return etSearch.getText().toString().trim();
    }

    @Override
    public void setSearchHot(SearchHotInfo datas) {
        // A null result leaves the hot area as it was.
        if (datas != null) {
            createHotLayout(datas);
        }
    }

    /**
     * Any successful page switches the screen from the history panel to the result list. On a
     * first page it re-enables the load-more that refresh disabled and stops the spinner.
     */
    @Override
    public void onRequestSuccess(List<GetRInfoHomeInfoData> datas) {
        llSearch.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        setData(datas);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String error) {
        // A failed refresh falls back to the history panel and reloads history from preferences.
        // A failed load-more leaves page as it is for the retry.
        if (isRefresh) {
            // setData(null) clears the list and still advances page; refresh resets it before the
            // next request.
            setData(null);
            setHistoryData();
            if (error.equals("")) {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);

            } else {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                ToastUtil.myToast(error);
            }
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            initUI();
            return;
        } else {
            // On load-more, an empty error string is taken as no more data: the adapter shows its
            // end state instead of a retry.
            if (error.equals("")) {
                madapter.loadMoreEnd();
                error = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(error);
        }

    }

    /**
     * Converts a batch into typed rows and applies it. Every call increments page, so after
     * refresh (page 1) a response leaves page at 2, which loadMore then requests.
     */
    private void setData(List<GetRInfoHomeInfoData> list) {

        page++;
        int size = list == null ? 0 : list.size();
        this.PAGE_SIZE = size;
        List<MultiEntity> datas = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MultiEntity model = new MultiEntity();
                GetRInfoHomeInfoData data = list.get(i);
                model.setData(data);
                // Row type is chosen in this order: video first, then 3 or more images, then 1 to
                // 2 images, then the right-cover layout, which also serves items without a cover.
                if (data.isVideo()) {
                    model.setItemType(MultiEntity.RINFO_VIDEO_ITEM);
                } else {
                    if (data.imageCount() >= 3) {
                        model.setItemType(MultiEntity.RINFO_THREE_IMAGE_ITEM);
                    } else if (data.imageCount() > 0) {
                        model.setItemType(MultiEntity.RINFO_LARGE_IMAGE_ITEM);
                    } else if (data.hasCover()) {
                        model.setItemType(MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM);
                    } else {
                        model.setItemType(MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM);
                    }
                }

                datas.add(model);
            }

        }
        // A first page replaces the data, even with an empty list, which clears old results. A
        // load-more appends only non-empty batches.
        if (isRefresh) {
            madapter.setNewData(datas);
        } else if (size > 0) {
            madapter.addData(datas);
        }
        // Fewer than 10 items ends paging. Example: a refresh returning 6 items calls
        // loadMoreEnd(true), which hides the end view on the first page; a load-more returning 10
        // calls loadMoreComplete so paging continues.
        if (size < 10) {
            madapter.loadMoreEnd(isRefresh);//第一页如果不够一页就不显示没有更多数据布局
        } else {
            madapter.loadMoreComplete();
        }

    }


    /**
     * Starts over from page 1. Load-more stays disabled until a response handler turns it back on.
     */
    public void refresh() {
        page = 1;
        isRefresh = true;
        madapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getPresenter().getHomeData(page + "");

    }

    /**
     * Asks for the current page, which setData already advanced past the last received one.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().getHomeData(page + "");
    }


    @OnClick({R.id.iv_clear, R.id.tb_IvReturn, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_search:
                GetSearchHistory();
                break;
            // Empties both lists and removes the stored key, so a later setHistoryData finds
            // nothing saved.
            case R.id.iv_clear:
                historyList.clear();
                historyListAll.clear();
                editor.remove("zxsearch");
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
     * Converts the three hot lists into groups of TjlistBean, in the order tjlist, rmlist,
     * yywdlist, copying id, title, modetype and type. Empty or null lists add no group. Groups are
     * later paired with titlelist by their index in this result, not by their source list.
     */
    private List<List<SearchHotInfo.TjlistBean>> getListData(SearchHotInfo searchHotInfo) {
        List<List<SearchHotInfo.TjlistBean>> stringList_listAll = new ArrayList<>();
        //添加到集合
        List<SearchHotInfo.TjlistBean> tjlist = searchHotInfo.getTjlist();
        if (tjlist != null && tjlist.size() > 0) {
            stringList_listAll.add(tjlist);
        }

        List<SearchHotInfo.RmlistBean> rmlist = searchHotInfo.getRmlist();
        if (rmlist != null && rmlist.size() > 0) {
            List<SearchHotInfo.TjlistBean> tjlist2 = new ArrayList<>();
            for (SearchHotInfo.RmlistBean rmlistBean : rmlist) {
                SearchHotInfo.TjlistBean tjlistBean = new SearchHotInfo.TjlistBean();
                tjlistBean.setId(rmlistBean.getId());
                tjlistBean.setTitle(rmlistBean.getTitle());
                tjlistBean.setModetype(rmlistBean.getModetype());
                tjlistBean.setType(rmlistBean.getType());
                tjlist2.add(tjlistBean);
            }
            stringList_listAll.add(tjlist2);
        }

        List<SearchHotInfo.YywdlistBean> yywdlist = searchHotInfo.getYywdlist();
        if (yywdlist != null && yywdlist.size() > 0) {
            List<SearchHotInfo.TjlistBean> tjlist2 = new ArrayList<>();
            for (SearchHotInfo.YywdlistBean yywdlistBean : yywdlist) {
                SearchHotInfo.TjlistBean tjlistBean = new SearchHotInfo.TjlistBean();
                tjlistBean.setId(yywdlistBean.getId());
                tjlistBean.setTitle(yywdlistBean.getTitle());
                tjlistBean.setModetype(yywdlistBean.getModetype());
                tjlistBean.setType(yywdlistBean.getType());
                tjlist2.add(tjlistBean);
            }
            stringList_listAll.add(tjlist2);
        }


        return stringList_listAll;
    }

    /**
     * Adds one fragment per hot group, each in its own new FrameLayout inside searchHotLayout, all
     * in one transaction. The visibility set after getListData decides, since it overrides the
     * titlelist check above it.
     */
    private void createHotLayout(SearchHotInfo searchHotInfo) {
        List<String> titlelist = searchHotInfo.getTitlelist();
        if (titlelist != null && titlelist.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);

        }

        List<List<SearchHotInfo.TjlistBean>> listLists = getListData(searchHotInfo);
        if (listLists != null && listLists.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < listLists.size(); i++) {
            HomeHotSearchFragment newFragment = HomeHotSearchFragment.newInstance
                            (titlelist != null && i < titlelist.size() ? titlelist.get(i) : "", listLists.get(i));

            FrameLayout frameLayout = new FrameLayout(this);
            searchHotLayout.addView(frameLayout);
            // The container needs an id before transaction.add can target it; a generated id keeps
            // the containers distinct from each other.
            frameLayout.setId(View.generateViewId());
            // Every container gets 10dp in this margin slot, except the last, which gets 15dp. The
            // first container also gets a 15dp value in the leading slot.
            int bottom = 10;
            if (listLists.size() - 1 == i) {
                bottom = 15;
            }
            if (i == 0) {
                ViewTools.setMagin(frameLayout, ScreenUtil.dip2px(15.0F), 0, ScreenUtil.dip2px(bottom), 0);
            } else {
                ViewTools.setMagin(frameLayout, 0, 0, ScreenUtil.dip2px(bottom), 0);
            }
            // Layout params exist here because the frame was already added to searchHotLayout.
            ViewGroup.LayoutParams lp = frameLayout.getLayoutParams();
            // A single group spans the screen width minus 30dp. Several groups each take two
            // thirds of the screen width, e.g. 720px of 1080px.
            if (listLists.size() == 1) {
                lp.width = MyApplication.screenWidth - ScreenUtil.dip2px(30.0F);
            } else {
                lp.width = MyApplication.screenWidth - MyApplication.screenWidth / 3;
            }
            frameLayout.setLayoutParams(lp);
            try {
                // A failed add is only logged, so the other groups still get committed.
                transaction.add(frameLayout.getId(), newFragment);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error("===SearchActivity==", "======fragmentId===ee==>" + e.getMessage());
            }
        }
        // Commit the transaction
        transaction.commit();
    }


    /**
     * 事件分发处理
     *
     * @param type
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType type) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>");
        String content = type.getContent();
        int intType = type.getIntType();
        int contentInt = type.getContentInt();
        // Events can arrive after the screen is destroyed; they are dropped before any view or
        // adapter is touched.
        if (ViewTools.isDestroy(RInfoSearchActivity.this)) {
            LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>活动页面页销毁");
            return;
        }
        String id = type.getId();
        switch (id) {
            case "event_fabulous_opt": //点赞
                // Only events with intType 2 are handled, the value this screen passes with its
                // like and collect requests.
                if (intType == 2) {
                    setFabulous(content, contentInt);
                }
                break;

            case "event_collection_opt": //收藏
                if (intType == 2) {
                    setCollection(content, contentInt);
                }
                break;

        }
    }

    /**
     * 列表点赞处理
     *
     * @param content
     */
    private void setFabulous(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "======setFabulous==content==>" + content + "==pos==>" + pos);
        if (pos < 0 || madapter.getData() == null || pos >= madapter.getData().size()) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        MultiEntity baseBean = madapter.getData().get(pos);
        if (baseBean == null) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在2");
            return;
        }

        GetRInfoHomeInfoData data = (GetRInfoHomeInfoData) baseBean.getData();
        String like_num = TextUtils.isEmpty(data.getLike_num()) ? "0" : data.getLike_num();
        if (content.equals("0")) {
            //取消
            ToastUtil.myToast("取消成功");
            data.setLike_num(ViewTools.addAndReduceOne(like_num, false));
            madapter.setData(pos, baseBean);
            madapter.notifyItemChanged(pos);
        } else if (content.equals("1")) {
            //点赞
            ToastUtil.myToast("点赞成功");
            data.setLike_num(ViewTools.addAndReduceOne(like_num, true));
            madapter.setData(pos, baseBean);
            madapter.notifyItemChanged(pos);
        } else {
            ToastUtil.myToast(content);
        }

    }

    /**
     * Applies a collect result, given as JSON, to the row at pos. A ret other than 200 is ignored
     * silently, and a data code other than 0 shows a failure toast. With code 0 and a message, the
     * popup is closed. A message containing "成功" flips is_collect and moves collect_num by one:
     * down if it also contains "取消", up otherwise. Then the row is redrawn.
     */
    private void setCollection(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====setCollection===>" + content);
        if (pos < 0 || madapter.getData() == null || pos >= madapter.getData().size()) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        ReqResult reqResult = JSONObject.parseObject(content, new TypeReference<ReqResult>() {
        });
        if (reqResult.getRet() != 200) {
            return;
        }
        ReqData data = reqResult.getData();
        int code1 = data.getCode();
        if (code1 == 0) {
            MultiEntity baseBean = madapter.getData().get(pos);
            if (baseBean == null) {
                LogUtil.error(MyApplication.TAG, "列表数据不存在2");
                return;
            }
            GetRInfoHomeInfoData infoHomeInfoData = (GetRInfoHomeInfoData) baseBean.getData();
            String collect_num = TextUtils.isEmpty(infoHomeInfoData.getCollect_num()) ? "0" : infoHomeInfoData.getCollect_num();
            String msg = data.getMsg();
            if (!TextUtils.isEmpty(msg)) {
                if (otherPopu != null) {
                    otherPopu.dismiss();
                }
                if (msg.contains("成功")) {
                    if (msg.contains("取消")) {
                        infoHomeInfoData.setIs_collect(0);
                        infoHomeInfoData.setCollect_num(ViewTools.addAndReduceOne(collect_num, false));

                        ToastUtil.myToast("取消成功");
                    } else {
                        infoHomeInfoData.setIs_collect(1);
                        infoHomeInfoData.setCollect_num(ViewTools.addAndReduceOne(collect_num, true));
                        ToastUtil.myToast("收藏成功");
                    }
                    madapter.notifyItemChanged(pos);
                }
            }
        } else {
            ToastUtil.myToast("操作失败");
        }

    }

    /**
     * Back first closes the popup if it is open and only finishes the screen when nothing is
     * showing; in both cases the key is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //<editor-fold desc="返回">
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
        // Other keys get the default handling.
        return super.onKeyDown(keyCode, event);

        //</editor-fold>
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so no events reach a destroyed instance.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {}


}
