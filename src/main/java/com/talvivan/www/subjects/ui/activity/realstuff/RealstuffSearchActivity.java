/*
 * Search screen for RealStuffBean posts: it keeps a local search history and shows hot-search
 * cards before a search, then a paged, pull-to-refresh result list. onCreate loads history from
 * SharedPreferences and builds both lists. A search can start from the keyboard action, the search
 * button or a history chip. Each one goes through GetSearchHistory, which saves the term and calls
 * refresh, and the presenter reads the term back through getkeyword. The presenter answers in
 * onRequestSuccess or onRequestFailure, and both feed setData, which shares page, isRefresh and
 * PAGE_SIZE with refresh and loadMore. Like and collect results come back as EventBus events and
 * update one row in place.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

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
import com.talvivan.www.subjects.apiresult.realstuff.RealStuffBean;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.presenter.realstuff.RealstuffSearchPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.adapter.realstuff.RealstuffListAdapter;
import com.talvivan.www.subjects.ui.adapter.search.HistorySearchAdapter;
import com.talvivan.www.subjects.ui.fragment.search.HomeHotSearchFragment;
import com.talvivan.www.subjects.ui.view.realstuff.IRealstuffSearchView;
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

//百家争鸣 - 搜索页面
public class RealstuffSearchActivity extends ABaseActivity<IRealstuffSearchView, RealstuffSearchPresenter> implements IRealstuffSearchView {

    /**
     * Root view, used only as the anchor when the more-options popup is shown centered.
     */
    @BindView(R.id.layout_main)
    View layoutMain;
    /**
     * Panel holding history and hot search. It is visible before a search and after a failed
     * refresh, and hidden once results arrive. Its window token is also used to hide the keyboard.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Container that createHotLayout fills with one FrameLayout per hot-search list.
     */
    @BindView(R.id.search_hot_layout)
    LinearLayout searchHotLayout;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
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
    /**
     * Result list, inside swipeRefreshLayout, which stays hidden until a request succeeds.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private HistorySearchAdapter searchAdapter;
    /**
     * Footer toggle added after the history chips only when there are more than four entries. Its
     * icon points up while expanded and down while collapsed.
     */
    private View footView;
    /**
     * True shows every history entry and false shows only the first four. It is set to true in
     * onCreate and flipped by tapping the footer.
     */
    private boolean isExtend;
    //  历史搜索记录
    private List<String> historyListAll = new ArrayList<>();
    /**
     * The slice of historyListAll that is actually shown. It is never reassigned, only cleared and
     * refilled before the adapter is notified.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Preferences file "jclStaff". The key "ghsearch" holds historyListAll serialized to a string
     * by String2ListUtil.
     */
    private SharedPreferences sharedPreferences;
    //存放历史记录字符串
    private String historystrs;
    private SharedPreferences.Editor editor;

    /**
     * Result adapter. Each MultiEntity wraps one RealStuffBean, and its item type picks the row
     * layout.
     */
    private RealstuffListAdapter madapter;
    private OtherOptPopuwindows otherPopu;

    /**
     * Tells setData and onRequestFailure whether the pending request is a refresh from page 1
     * (replace the data) or a load-more (append to it).
     */
    private boolean isRefresh;//是否是下拉刷新
    /**
     * Starts at 10 but is overwritten by setData with the size of each response. The last-page
     * check in setData compares against a literal 10, not this field.
     */
    private int PAGE_SIZE = 10;
    /**
     * Next page to request. refresh resets it to 1 and setData increments it after every response.
     * So refresh asks for 1, a success moves it to 2, and the next loadMore asks for 2.
     */
    private int page = 1;


    /**
     * Set-up order matters. Views are bound before use, and searchAdapter and footView exist
     * before setHistoryData so it can attach the footer. madapter is only created in initAdapter
     * at the end, and refresh depends on it. EventBus registered here is unregistered in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realstuff_search);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        tbTvBarTitle.setText("百家争鸣");

        isExtend = true;
        sharedPreferences = getSharedPreferences("jclStaff", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // A wrapping row flexbox lays the history terms out as chips that flow onto new lines.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);//表示是否允许换行，WRAP代表换行
        manager.setFlexDirection(FlexDirection.ROW);//主轴为横向方向，起点在左端
        manager.setAlignItems(AlignItems.STRETCH);//各项目在侧轴（纵轴）上如何对齐，STRETCH是在侧轴方向拉伸至充满容器
        manager.setJustifyContent(JustifyContent.FLEX_START);//项目在主轴（横轴）上的对齐方式，靠左对齐
        rvHistorySearch.setLayoutManager(manager);
        searchAdapter = new HistorySearchAdapter(this, historyList);
        // The footer is inflated without a parent and handed to the adapter whenever
        // setHistoryData decides it is needed.
        footView = LayoutInflater.from(this).inflate(R.layout.item_img_more, null);
        rvHistorySearch.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
        searchAdapter.setOnItemClickListener(new HistorySearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions are one more than the historyList index. With four chips
                // shown, positions 1 to 4 pick entries and 5 is the footer.
                LogUtil.error("==", "====position====" + position + "==size==>" + historyList.size());
                // A tap on the footer flips between all entries and the first four, then rebuilds
                // the shown slice.
                if (position - 1 == historyList.size()) {
                    if (isExtend) {
                        isExtend = false;
                    } else {
                        isExtend = true;
                    }
                    setHistoryData();
                } else {
                    // A chip tap copies its trimmed term into the search box and runs the full
                    // search, which also moves that term to the front of the history.
                    if (historyList != null && historyList.size() > 0 && position - 1 < historyList.size()) {
                        etSearch.setText(historyList.get(position - 1).trim());
                        GetSearchHistory();
                    }
                }
            }
        });
        setHistoryData();

        initUI();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                // An Enter key-down, or the keyboard's search action (sent without a KeyEvent),
                // starts a search.
                if (event == null || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        isSearch = true;
                    }
                }
                if (isSearch) {
                    GetSearchHistory();
                    // Hides the soft keyboard once a search starts. Returning true consumes the
                    // action, and false lets other editor actions through.
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(llSearch.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        initRecycleView();
        initAdapter();
        initRefreshLayout();
        setPopuWid();
    }

    /**
     * Creates the popup once. It is reused for every row's more action and dismissed on back or
     * destroy.
     */
    private void setPopuWid() {
        otherPopu = new OtherOptPopuwindows(this);
    }

    private void initData() {
    }

    /**
     * Despite the name, this records the current term in history and starts a search. An empty or
     * blank term only shows a toast and refocuses the box.
     */
    public void GetSearchHistory() {
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            // Both branches break at once, because removing from historyListAll inside this
            // for-each and then continuing would throw ConcurrentModificationException. A matching
            // entry is removed before the term is re-added. With 15 or more entries and the term not
            // among them, the last one is dropped.
            for (String str : historyListAll) {
                if (str.equals(etSearch.getText().toString().trim())) {
                    historyListAll.remove(str);
                    break;
                }
                if (historyListAll.size() >= 15 && !historyListAll.contains(etSearch.getText().toString().trim())) {
                    historyListAll.remove(historyListAll.size() - 1);
                    break;
                }
            }
            // The term always goes to the front, so history is newest first. Example: with [a, b,
            // c], searching b removes it and gives [b, a, c]. With 15 entries and a new term x,
            // the last entry is dropped first, so the list stays at 15.
            historyListAll.add(0, etSearch.getText().toString().trim());
            try {
                // If serialization throws, historystrs keeps its earlier value, and that value is
                // what gets written.
                historystrs = String2ListUtil.SceneList2String(historyListAll);
            } catch (IOException e) {
                e.printStackTrace();
            }
            editor.putString("ghsearch", historystrs);
            // commit writes synchronously, so setHistoryData, called if this refresh fails, reads
            // the updated list.
            editor.commit();

            // Resets to page 1 and requests results. The history panel is rebuilt only if the
            // request fails.
            refresh();

        } else {
            ToastUtil.myToast("请输入关键字进行搜索！");
            etSearch.requestFocus();
        }

    }

    /**
     * 激活下拉刷新(默认刷新数据)
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh re-runs page 1 with whatever text is currently in the search
                // box.
                refresh();
            }
        });
    }

    /**
     * Shows the history panel and hides the results. It is used at start-up and again after a
     * failed refresh.
     */
    private void initUI() {

        swipeRefreshLayout.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
    }

    private void initRecycleView() {
        // Sets the spinner color; it is applied whenever the refresh indicator shows.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        MyLayoutManager manager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    //设置历史搜索数据
    private void setHistoryData() {
        // Reloads the whole history from preferences each time, replacing the in-memory list. A
        // missing key yields an empty string.
        historystrs = sharedPreferences.getString("ghsearch", "");
        LogUtil.error("=SearchActivity=", "===historystrs===>" + historystrs);
        try {
            // If deserialization throws, historyListAll keeps its previous contents. A null result
            // is handled just below.
            historyListAll = String2ListUtil.String2SceneList(historystrs);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        //数据为空清除footView
        if (historyListAll == null) {
            // With no stored list, the shown chips are cleared and the footer removed. Execution
            // then reaches the empty-list branches below.
            historyListAll = new ArrayList<>();
            if (searchAdapter != null) {
                searchAdapter.addFootView(null);
                historyList.clear();
                searchAdapter.notifyDataSetChanged();
            }
        }
        // Expanded state shows all entries. Example: six entries give six chips plus the up
        // footer, and three entries give three chips and no footer.
        if (isExtend) {
            if (historyListAll.size() > 0) {
                if (footView != null) {
                    ImageView img = footView.findViewById(R.id.search_img_more);
                    img.setImageResource(R.mipmap.icon_up);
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
            // Collapsed state shows at most four entries. Example: six entries show the first four
            // plus the down footer, and three entries show all three without it.
            if (historyListAll.size() > 0) {
                historyList.clear();
                if (footView != null) {
                    ImageView img = footView.findViewById(R.id.search_img_more);
                    img.setImageResource(R.mipmap.icon_down);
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
        // Asks the presenter for hot-search data, which comes back through setSearchHot.
        getPresenter().getSearchRecommend(String.valueOf(2));
        madapter = new RealstuffListAdapter();
        recyclerView.setAdapter(madapter);
        // Load-more is tied to recyclerView scrolling. refresh turns it off, and it is turned back
        // on after a refresh completes or fails.
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When isFastClick1 reports a rapid repeat tap, the tap is ignored so the detail
                // screen is not opened twice.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                Intent intent = new Intent(RealstuffSearchActivity.this, RealstuffDetailActivity.class);
                // The position indexes madapter's data directly. Every entry's data is a
                // RealStuffBean, as built in setData.
                intent.putExtra("id", ((RealStuffBean) madapter.getData().get(position).getData()).getId());
                startActivity(intent);
            }
        });
        madapter.setOnViewClickListener(new RealstuffListAdapter.OnViewClickListener() {
            @Override
            public void onReport(int position) {
                // Reporting needs a logged-in user (getUserInfo non-null); otherwise the login
                // screen opens.
                if (null != getUserInfo()) {
                    Intent intent = new Intent(RealstuffSearchActivity.this, QAReportActivity.class);
                    intent.putExtra("id", ((RealStuffBean) madapter.getData().get(position).getData()).getId());
                    intent.putExtra("type", "9");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(RealstuffSearchActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onMore(RealStuffBean bean, int position) {
                // The options popup needs both a user and a bean. Collected state is true for any
                // non-zero is_collect. The row position goes to the popup so the later collection
                // event can name the row.
                if (null != getUserInfo() && null != bean) {
                    if (null != otherPopu) {
                        boolean isCollection = bean.getIs_collect() != 0;
                        String collectionNum = bean.getCollect_num();
                        otherPopu.setdata(getUserId_2(), getUserToken(), bean.getId(), "9", String.valueOf(2),
                                isCollection, collectionNum, position, 2);
                        otherPopu.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                        otherPopu.update();
                    }
                } else {
                    startActivity(new Intent(RealstuffSearchActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void fabulous(RealStuffBean bean, int position) {
                // Sends the like toggle with the row position and no login check. setFabulous
                // later uses an event's position to update that row.
                HttpParams params = new HttpParams();
                params.put("user_id", getUserId_2());
                params.put("token", getUserToken());
                params.put("service", "Gh.GhLiked");
                params.put("id", bean.getId());
                PublicHttpRequest.getInstance().fabulousOpt("/api/Public/gh/", params, position, 2);
            }
        });
    }

    @Override
    protected RealstuffSearchPresenter createPresenter() {
        return new RealstuffSearchPresenter();
    }

    /**
     * The presenter reads this when each request is built. Pull-to-refresh and load-more therefore
     * use the text currently in the box, which may differ from the term that produced the list on
     * screen.
     */
    @Override
    public String getkeyword() {
        return etSearch.getText().toString().trim();
    }

    @Override
    public void setSearchHot(SearchHotInfo bean) {
        // A null result is ignored, and the hot layout keeps its current state.
        if (null != bean) {
            createHotLayout(bean);
        }
    }

    @Override
    public void onRequestSuccess(List<RealStuffBean> list) {
        //改变UI
        llSearch.setVisibility(View.GONE);
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        setData(list);

        // After a refresh, load-more is turned back on (refresh turned it off) and the spinner
        // stops. A load-more success leaves both alone.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);//下拉刷新
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // A failed refresh goes back to the history panel and reloads history, so the term just
        // searched is listed. A failed load-more leaves page as it is for the retry.
        if (isRefresh) {
            // setData(null) during a refresh replaces the list with nothing and ends load-more. It
            // also increments page.
            setData(null);
            setHistoryData();

            // An empty message means no results, so only the empty-state background shows. Any
            // other message is also shown as a toast.
            if (!msg.equals("")) {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                ToastUtil.myToast(msg);
            } else {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            }
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);//下拉刷新
            initUI();
        } else {
            // On load-more, an empty message means there is no more data, so loading ends with a
            // reached-bottom toast. Any other message marks the load as failed.
            if (msg.equals("")) {
                madapter.loadMoreEnd();
                msg = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);//上拉加载更多
        }

    }

    /**
     * Every response advances page, failed refreshes included, because onRequestFailure calls this.
     * PAGE_SIZE is reused to hold the size of the latest response.
     */
    private void setData(List datas) {
        page++;
        PAGE_SIZE = datas == null ? 0 : datas.size();

        List<MultiEntity> entities = new ArrayList<MultiEntity>();
        // Chooses the row layout for each item in a fixed order. Video comes first. Otherwise 3 or
        // more images use the three-image row and 1 or 2 images use the large-image row. With no
        // images, a cover gives the right-cover row and the rest are text-only. Example: a
        // non-video post with 2 images gets the large-image row.
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                MultiEntity entity = new MultiEntity();
                RealStuffBean itemData = (RealStuffBean) datas.get(i);
                entity.setData(itemData);
                if (itemData.isVideo()) {
                    entity.setItemType(MultiEntity.RINFO_VIDEO_ITEM);
                } else {
                    if (itemData.imageCount() >= 3) {
                        entity.setItemType(MultiEntity.RINFO_THREE_IMAGE_ITEM);
                    } else if (itemData.imageCount() > 0) {
                        entity.setItemType(MultiEntity.RINFO_LARGE_IMAGE_ITEM);
                    } else {
                        if (itemData.hasCover()) {
                            entity.setItemType(MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM);
                        } else {
                            entity.setItemType(MultiEntity.RINFO_NOT_IMAGE_ITEM);
                        }
                    }
                }
                entities.add(entity);
            }
        }
        // A refresh replaces all rows, even with an empty list. A load-more appends, and only when
        // the response had items.
        if (isRefresh) {
            madapter.setNewData(entities);
        } else {
            if (PAGE_SIZE > 0) {
                madapter.addData(entities);
            }
        }
        // Fewer than 10 items marks the last page. isRefresh is passed as BaseQuickAdapter's gone
        // flag, so after a short first page the end footer is hidden, while after a short later
        // page it stays visible. Exactly 10 items keep load-more active for the next page.
        if (PAGE_SIZE < 10) {
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Restarts from page 1 and turns load-more off, so a scroll can't start loadMore and flip
        // isRefresh while this request is pending. The page is sent as a string.
        page = 1;
        isRefresh = true;
        madapter.setEnableLoadMore(false);
        getPresenter().getHomeData(page + "");
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Requests the page setData last advanced to. page is not reset here, so a failed
        // load-more retries the same page.
        isRefresh = false;
        getPresenter().getHomeData(page + "");
    }

    @OnClick({R.id.iv_clear, R.id.tb_IvReturn, R.id.tv_search})
    public void onViewClicked(View view) {
        // Handles three controls: the clear icon wipes history, the back arrow closes the screen,
        // and the search text starts a search.
        switch (view.getId()) {
            case R.id.iv_clear:
                historyList.clear();
                historyListAll.clear();
                // The stored key and both lists are cleared. commit is synchronous, so a later
                // read finds no saved history.
                editor.remove("ghsearch");
                editor.commit();

                if (searchAdapter != null) {
                    // Hands the now-empty shown list back to the history adapter so no chips
                    // remain.
                    searchAdapter.setData(historyList);
                    searchAdapter.notifyDataSetChanged();
                }
                ToastUtil.myToast("历史搜索记录清除成功!");
                break;
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_search:
                GetSearchHistory();
                break;
        }
    }

    /**
     * Merges up to three hot lists into one element type, in tj, rm, yywd order. Null or empty
     * lists are skipped, so the result can hold 0 to 3 lists. createHotLayout matches titles to
     * these lists by index alone.
     */
    private List<List<SearchHotInfo.TjlistBean>> getListData(SearchHotInfo data) {
        List<List<SearchHotInfo.TjlistBean>> lists = new ArrayList<>();
        List<SearchHotInfo.TjlistBean> tjlist = data.getTjlist();
        if (null != tjlist && tjlist.size() > 0) {
            lists.add(tjlist);
        }
        List<SearchHotInfo.RmlistBean> rmlist = data.getRmlist();
        if (null != rmlist && rmlist.size() > 0) {
            List<SearchHotInfo.TjlistBean> rmlisttj = new ArrayList<>();
            for (SearchHotInfo.RmlistBean bean : rmlist) {
                // Copies only id, title, modetype and type, so every card fragment receives the
                // same bean type.
                SearchHotInfo.TjlistBean tjlistBean = new SearchHotInfo.TjlistBean();
                tjlistBean.setId(bean.getId());
                tjlistBean.setTitle(bean.getTitle());
                tjlistBean.setModetype(bean.getModetype());
                tjlistBean.setType(bean.getType());
                rmlisttj.add(tjlistBean);
            }
            lists.add(rmlisttj);
        }
        List<SearchHotInfo.YywdlistBean> yywdlist = data.getYywdlist();
        if (null != yywdlist && yywdlist.size() > 0) {
            List<SearchHotInfo.TjlistBean> yywdlisttj = new ArrayList<>();
            for (SearchHotInfo.YywdlistBean bean : yywdlist) {
                SearchHotInfo.TjlistBean tjlistBean = new SearchHotInfo.TjlistBean();
                tjlistBean.setId(bean.getId());
                tjlistBean.setTitle(bean.getTitle());
                tjlistBean.setModetype(bean.getModetype());
                tjlistBean.setType(bean.getType());
                yywdlisttj.add(tjlistBean);
            }
            lists.add(yywdlisttj);
        }
        return lists;
    }

    private void createHotLayout(SearchHotInfo data) {
        List<String> titlelist = data.getTitlelist();
        // Visibility set from titlelist is then overwritten by the next check, so the merged lists
        // alone decide whether the panel shows.
        if (null != titlelist && titlelist.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }
        List<List<SearchHotInfo.TjlistBean>> lists = getListData(data);
        if (null != lists && lists.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }

        // All card fragments go into one transaction, committed once after the loop.
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < lists.size(); i++) {
            // Each list is paired with the title at the same index, or an empty title when there
            // are fewer titles than lists.
            HomeHotSearchFragment fragment = HomeHotSearchFragment.newInstance(null != titlelist && i < titlelist.size() ? titlelist.get(i) : "", lists.get(i));
            FrameLayout frameLayout = new FrameLayout(this);
            searchHotLayout.addView(frameLayout);
            // Each container gets a fresh generated id so the fragment can be added into that
            // specific FrameLayout.
            frameLayout.setId(View.generateViewId());
            //设置布局边距
            int rightPading = 10;
            // Cards get 10dp between them and 15dp after the last one. Only the first card has a
            // 15dp left margin.
            if (lists.size() - 1 == i) {
                rightPading = 15;
            }
            if (i == 0) {
                ViewTools.setMagin(frameLayout, ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(rightPading), 0);
            } else {
                ViewTools.setMagin(frameLayout, 0, 0, ScreenUtil.dip2px(rightPading), 0);
            }
            ViewGroup.LayoutParams layoutParams1 = frameLayout.getLayoutParams();
            // A single card spans the screen width minus 30dp, matching its two 15dp margins. With
            // several cards, each is two-thirds of the screen width, for example 720px on a
            // 1080px-wide screen.
            if (lists.size() == 1) {
                layoutParams1.width = MyApplication.screenWidth - ScreenUtil.dip2px(30);
            } else {
                layoutParams1.width = MyApplication.screenWidth - MyApplication.screenWidth / 3;
            }
            frameLayout.setLayoutParams(layoutParams1);
            try {
                fragmentManager.add(frameLayout.getId(), fragment);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error("===SearchActivity==", "======fragmentId===ee==>" + e.getMessage());
            }
        }
        fragmentManager.commit();

    }

    /**
     * Runs on the main thread. It ignores events once the activity is destroyed, and acts only on
     * like and collect events whose int type is 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType msg) {
        LogUtil.error(MyApplication.TAG, this.getClass().getSimpleName() + "==eventbus=====>");
        String content = msg.getContent();
        int intType = msg.getIntType();
        int pos = msg.getContentInt();
        if (ViewTools.isDestroy(this)) {
            //页面已经销毁
            LogUtil.error(MyApplication.TAG, this.getClass().getSimpleName() + "==eventbus=====>活动页面页销毁");
            return;
        }
        String eventType = msg.getId();
        switch (eventType) {
            case "event_collection_opt"://收藏操作
                if (intType == 2) {
                    setCollection(content, pos);
                }
                break;
            case "event_fabulous_opt":
                if (intType == 2) {
                    setFabulous(content, pos);
                }
                break;
        }
    }

    /**
     * content "0" means the like was removed and the count goes down; "1" means a like was added
     * and the count goes up. Any other content is shown as a message. An empty like count is
     * treated as "0" before adjusting.
     */
    private void setFabulous(String content, int pos) {
        LogUtil.error(MyApplication.TAG, this.getClass().getSimpleName() + "======setFabulous==content==>" + content + "==pos==>" + pos);
        // Events can refer to rows that no longer exist after a refresh, so an out-of-range
        // position only logs.
        if (pos >= 0 && null != madapter.getData() && pos < madapter.getData().size()) {
            MultiEntity multiEntity = madapter.getData().get(pos);
            if (multiEntity == null) {
                LogUtil.error(MyApplication.TAG, "列表数据不存在2");
                return;
            }

            RealStuffBean data = (RealStuffBean) multiEntity.getData();
            String likenum = TextUtils.isEmpty(data.getLike_num()) ? "0" : data.getLike_num();
            if (content.equals("0")) {
                ToastUtil.myToast("取消成功");
                data.setLike_num(ViewTools.addAndReduceOne(likenum, false));
                // The same entity is set back at its position and the row is redrawn to show the
                // new count.
                madapter.setData(pos, multiEntity);
                madapter.notifyItemChanged(pos);
            } else if (content.equals("1")) {
                ToastUtil.myToast("点赞成功");
                data.setLike_num(ViewTools.addAndReduceOne(likenum, true));
                madapter.setData(pos, multiEntity);
                madapter.notifyItemChanged(pos);
            } else {
                ToastUtil.myToast(content);
            }
        } else {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
        }
    }

    private void setCollection(String content, int pos) {
        LogUtil.error(MyApplication.TAG, this.getClass().getSimpleName() + "==eventbus=====setCollection===>" + content);
        if (pos >= 0 && null != madapter.getData() && pos < madapter.getData().size()) {
            // The content is the raw JSON response. Counts change only when ret is 200 and the
            // inner code is 0; a non-zero code shows a failure toast, and any other ret is silent.
            ReqResult reqResult = JSONObject.parseObject(content, new TypeReference<ReqResult>() {
            });
            if (reqResult.getRet() == 200) {
                ReqData data = reqResult.getData();

                if (data.getCode() == 0) {
                    MultiEntity multiEntity = madapter.getData().get(pos);
                    if (multiEntity == null) {
                        LogUtil.error(MyApplication.TAG, "列表数据不存在2");
                        return;
                    }

                    RealStuffBean collectBean = (RealStuffBean) multiEntity.getData();
                    String collectNum = TextUtils.isEmpty(collectBean.getCollect_num()) ? "0" : collectBean.getCollect_num();

                    String msg = data.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        // Any non-empty message closes the options popup, even one that doesn't
                        // report success.
                        if (null != otherPopu) {
                            otherPopu.dismiss();
                        }
                        // The outcome comes from message text. A success message that also
                        // contains the cancel word uncollects and decrements the count; any other
                        // success message collects and increments it.
                        if (msg.contains("成功")) {
                            if (msg.contains("取消")) {
                                collectBean.setIs_collect(0);
                                collectBean.setCollect_num(ViewTools.addAndReduceOne(collectNum, false));
                                ToastUtil.myToast("取消成功");
                            } else {
                                collectBean.setIs_collect(1);
                                collectBean.setCollect_num(ViewTools.addAndReduceOne(collectNum, true));
                                ToastUtil.myToast("收藏成功");
                            }
                            madapter.notifyItemChanged(pos);
                        }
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
        //按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != otherPopu) {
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
        // An open popup is dismissed before the window goes away so it is not leaked.
        // Unregistering from EventBus pairs with the registration in onCreate.
        if (null != otherPopu && otherPopu.isShowing()) {
            otherPopu.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
