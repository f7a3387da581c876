/*
 * Runs the Q&A search screen, which switches between a history area and a paged result list. The
 * history area shows saved keyword chips from SharedPreferences and a hot section built from a
 * SearchHotInfo. A search, whether from the keyboard action, the search button or a tapped chip,
 * goes through GetSearchHistory. That method saves the keyword at the front of the history and
 * calls refresh, and the presenter answers through onRequestSuccess or onRequestFailure, which
 * feed setData. page and isRefresh are shared by refresh, loadMore and setData, so the first page
 * must come from refresh before any load-more. Like and collect actions on result rows are sent
 * out here, and their results come back as EventBus events that update the matching row by
 * position.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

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
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.presenter.qa.QAHomeSearchPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.adapter.qa.MQAHomeAdapter;
import com.talvivan.www.subjects.ui.adapter.search.HistorySearchAdapter;
import com.talvivan.www.subjects.ui.fragment.search.HomeHotSearchFragment;
import com.talvivan.www.subjects.ui.view.qa.IQAHomeSearchView;
import com.talvivan.www.subjects.utils.AutoPlayUtils;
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
 * 搜索界面
 *
 */
public class QAHomeSearchActivity extends ABaseActivity<IQAHomeSearchView, QAHomeSearchPresenter> implements IQAHomeSearchView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.search_hot_layout)
    LinearLayout searchHotLayout;//热门搜素

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    private String uid;

    /**
     * Adapter for the chips; it is built around historyList, so that list is cleared and refilled
     * in place rather than replaced.
     */
    private HistorySearchAdapter searchAdapter;
    /**
     * Full saved history, newest first; setHistoryData replaces it with whatever the stored string
     * deserializes to.
     */
    private List<String> historyListAll = new ArrayList<>();
    /**
     * The part of the history actually shown: every entry when expanded, at most the first four
     * when collapsed.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Serialized history as stored under the key "QAsearchhistory"; read in setHistoryData and
     * written in GetSearchHistory.
     */
    private String historystrs;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * true means every saved keyword is shown with the up icon, false means only the first four
     * with the down icon; tapping the footer flips it.
     */
    private boolean isExtend;
    /**
     * Expand/collapse footer, inflated once and reused; it is attached only when more than four
     * keywords are saved.
     */
    private View footView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private MQAHomeAdapter madapter;
    /**
     * Not a constant: setData overwrites it with the size of the page just received, and a value
     * under 10 ends paging.
     */
    private int PAGE_SIZE = 10;
    /**
     * Next page number to request; refresh resets it to 1 and each response carrying a list
     * advances it.
     */
    private int page = 1;
    @BindView(R.id.layout_main)
    View layoutMain;
    /**
     * setData reads this flag to replace or append, and onRequestFailure reads it to pick the
     * refresh or load-more branch.
     */
    private boolean isRefresh;//是否是刷新操作
    private OtherOptPopuwindows otherPopu;//更多操作弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the @BindView ids can be found in it.
        setContentView(R.layout.activity_q_a_home_search);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy; onMsgEvent receives like and collect
        // results while the screen lives.
        EventBus.getDefault().register(this);
        tbTvBarTitle.setText("等你来答");
        // Starting expanded makes the first setHistoryData show every saved keyword.
        isExtend = true;
        // The history is kept in the "jclStaff" preferences file; the same editor is reused for
        // saving and for clearing.
        sharedPreferences = getSharedPreferences("jclStaff", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Wrapping row flexbox so keyword chips flow left to right and continue on the next line.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvHistorySearch.setLayoutManager(manager);
        searchAdapter = new HistorySearchAdapter(this, historyList);
        // Inflated with a null parent; the adapter receives it through addFootView whenever more
        // than four keywords are saved.
        footView = LayoutInflater.from(QAHomeSearchActivity.this).inflate(R.layout.item_img_more, null);
        rvHistorySearch.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
        searchAdapter.setOnItemClickListener(new HistorySearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.error("==", "====position====" + position + "==size==>" + historyList.size());
                // Positions are treated as one-based: position p maps to historyList index p-1,
                // and p equal to size+1 is the footer. With four chips shown, p=5 gives pos 4,
                // which toggles; p=2 selects chip index 1.
                int pos = position - 1;
                if (pos == historyList.size()) {
                    if (isExtend) {
                        isExtend = false;
                    } else {
                        isExtend = true;
                    }
                    setHistoryData();
                } else {
                    // Guards against a position that no longer fits the current visible list.
                    if (historyList != null && historyList.size() > 0 && pos < historyList.size()) {
                        // Fills the field first because GetSearchHistory reads the keyword from
                        // etSearch, then moves it to the front of the history and searches.
                        etSearch.setText(historyList.get(pos).trim());
                        GetSearchHistory();
                    }
                }
            }
        });

        // First fill of the chips from storage, before any search has run.
        setHistoryData();

        // Shows the history area and hides the result list until a search succeeds.
        initUI();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // IME action buttons deliver a null KeyEvent and start a search. Of a hardware
                // Enter only the ACTION_DOWN does, so one key press cannot search twice.
                if (keyEvent == null || KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()) {
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        //发送网络请求等操作
                        //隐藏键盘
                        if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            //点击了回车
                            GetSearchHistory();
                            // Any view in the window gives the token needed to hide the keyboard;
                            // llSearch is used here.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(llSearch.getWindowToken(), 0);
                            // Returning true consumes the action so the field does not handle
                            // Enter itself.
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // Order matters: the layout manager is set before the adapter, and the popup is created
        // last, so otherPopu stays null until then; onMore checks for that.
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        setPopuWid();
    }

    private void setPopuWid() {
        otherPopu = new OtherOptPopuwindows(this);
    }

    /**
     * Runs a search for the trimmed field text. An empty keyword only shows a toast and refocuses
     * the field, with no request made and no history change.
     */
    public void GetSearchHistory() {
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            // The whole saved history is edited and saved, not just the part shown. Removing inside
            // a for-each loop is only tolerable because each removal is followed at once by break;
            // iterating on after a remove would throw ConcurrentModificationException.
            for (String sql : historyListAll) {
                // Moves a repeated keyword to the front. For example, with history [a, b, c] and
                // the keyword b, the loop passes a, removes b and stops, and the insertion below
                // gives [b, a, c].
                if (sql.equals(etSearch.getText().toString().trim())) {
                    historyListAll.remove(sql);
                    break;
                } else {
                    // Caps the history at 15. For a new keyword x and 15 saved entries, the first
                    // pass removes the oldest entry (14 left), and the insertion brings the count
                    // back to 15.
                    if (historyListAll.size() >= 15 && !historyListAll.contains(etSearch.getText().toString().trim())) {//只显示最新的15条记录
                        historyListAll.remove(historyListAll.size() - 1);
                        break;
                    }
                }
            }
            // Newest keyword always goes to index 0, so the collapsed view shows the four most
            // recent.
            historyListAll.add(0, etSearch.getText().toString().trim());
            try {
                // If serialization throws, historystrs keeps its earlier value, and that value is
                // what gets saved.
                historystrs = String2ListUtil.SceneList2String(historyListAll);
            } catch (IOException e) {
                e.printStackTrace();
            }
            editor.putString("QAsearchhistory", historystrs);
            // commit writes synchronously, so the stored history is up to date before the request
            // starts.
            editor.commit();

            // The visible chips are not rebuilt here; they change on the next setHistoryData, for
            // example after a failed refresh.
            refresh();
        } else {
            ToastUtil.myToast("请输入关键字进行搜索！");
            etSearch.requestFocus();
        }
    }

    //查询历史记录
    private void setHistoryData() {
        //更新页面
        historystrs = sharedPreferences.getString("QAsearchhistory", "");
        // Rebuilds the chips from storage. A missing key is read as the empty string, and the
        // stored text is deserialized back into historyListAll.
        LogUtil.error("=SearchActivity=", "===historystrs===>" + historystrs);
        try {
            // On either exception historyListAll keeps its previous contents.
            historyListAll = String2ListUtil.String2SceneList(historystrs);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // A null result empties the visible chips and removes the footer.
        if (historyListAll == null) {
            if (searchAdapter != null) {
                searchAdapter.addFootView(null);
                historyList.clear();
                searchAdapter.notifyDataSetChanged();
            }
        }
        // Expanded view: all saved keywords with the up icon. For example, six saved keywords show
        // six chips plus the footer, and three show three chips and no footer.
        if (isExtend) {
            if (historyListAll.size() > 0) {
                if (footView != null) {
                    ImageView ivMore = footView.findViewById(R.id.search_img_more);
                    ivMore.setImageResource(R.mipmap.icon_up);
                }

                historyList.clear();
                // Copies into the existing list object so the adapter's reference stays valid.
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
                // No saved keywords: only the footer is removed.
                if (searchAdapter != null) {
                    searchAdapter.addFootView(null);
                }
            }
        } else {
            // Collapsed view: with six saved keywords, indices 0 to 3 are shown plus the footer
            // with the down icon; four or fewer are all shown with no footer.
            if (historyListAll.size() > 0) {
                historyList.clear();

                if (footView != null) {
                    ImageView ivMore = footView.findViewById(R.id.search_img_more);
                    ivMore.setImageResource(R.mipmap.icon_down);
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

    private void initRefreshLayout() {
        // Pull-to-refresh repeats the current search from page 1 through refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    private void initData() {


    }

    /**
     * Back to the history view; used at start-up and after a failed refresh.
     */
    private void initUI() {
        swipeRefreshLayout.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
    }


    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));

        // Vertical, not reversed; kept final so the scroll listener below can ask it for the first
        // and last visible positions.
        final MyLayoutManager manager = new MyLayoutManager(QAHomeSearchActivity.this, OrientationHelper.VERTICAL, false);
        //设置布局管理器
        recyclerView.setLayoutManager(manager);

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When the row holding the playing player leaves the window, all videos are
                // released, except when the current player is fullscreen; detaching it then would
                // stop fullscreen playback.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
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
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, the visible range and the player view id are passed to
                    // AutoPlayUtils.onScrollPlayVideo.
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, manager.findFirstVisibleItemPosition(),
                            manager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //大于0表示正在向下滚动
                //小于0表示正在向上滚动
                //等于0表示停止滚动
                if (dy != 0) {
                    // During any vertical movement, the visible range and 0.2F are passed to
                    // AutoPlayUtils.onScrollReleaseAllVideos.
                    AutoPlayUtils.onScrollReleaseAllVideos(manager.findFirstVisibleItemPosition(),
                            manager.findLastVisibleItemPosition(), 0.2F);
                }
            }
        });
    }

    private void initAdapter() {
        // Requests the hot and recommended content with the argument "5"; setSearchHot builds the
        // section when a SearchHotInfo is delivered.
        getPresenter().getSearchRecommend(String.valueOf(5));

        madapter = new MQAHomeAdapter(this);
        // Load-more asks for the current page, which setData has already advanced past the last
        // page received.
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        recyclerView.setAdapter(madapter);

        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening the detail screen is skipped whenever MyUtils.isFastClick1 returns true.
                if (!MyUtils.isFastClick1()) {
                    Intent intent = new Intent(QAHomeSearchActivity.this, MQAInfoActivity.class);
                    // The detail screen receives the row's id under the extra "id".
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });

        madapter.setOnViewClickListener(new MQAHomeAdapter.OnViewClickListener() {
            @Override
            public void onReport(int position) {
                // A null getUserInfo sends the user to LoginActivity instead of the report screen.
                if (getUserInfo() != null) {
                    Intent intent = new Intent(QAHomeSearchActivity.this, QAReportActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    intent.putExtra("type", "3");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(QAHomeSearchActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onMore(GetMQAHomeInfoData item, int position) {
                if (getUserInfo() != null && item != null) {
                    if (otherPopu != null) {
                        boolean isCollec = false;//收藏
                        // Any nonzero is_collect counts as collected.
                        if (item.getIs_collect() != 0) {
                            isCollec = true;
                        }
                        String collect_num = item.getCollect_num();

                        // position lets the later collect result find its row, and the trailing 2
                        // is the same value onMsgEvent requires of getIntType before it updates a
                        // row.
                        otherPopu.setdata(getUserId_2(), getUserToken(), item.getId(), "5", String.valueOf(5), isCollec, collect_num, position, 2);
                        // Shown centred over layoutMain; update applies the data just set.
                        otherPopu.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                        otherPopu.update();
                    }
                } else {
                    startActivity(new Intent(QAHomeSearchActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void fabulous(GetMQAHomeInfoData item, int position) {
                //请求服务器
                HttpParams params = new HttpParams();
                params.put("user_id", getUserId_2());
                params.put("token", getUserToken());
                params.put("service", "Question.QuestionLiked");
                params.put("id", item.getId());
                PublicHttpRequest.getInstance().fabulousOpt("/api/Public/wd/", params, position, 2);
            }
        });
    }

    @Override
    protected QAHomeSearchPresenter createPresenter() {
        return new QAHomeSearchPresenter();
    }


    @Override
    public String getkeyword() {
        // Same trimming as the keyword saved to history, so the search and the saved chip match.
        return etSearch.getText().toString().trim();
    }

    @Override
    public void setSearchHot(SearchHotInfo data) {
        if (data != null) {
            createHotLayout(data);
        }
    }

    @Override
    public void onRequestSuccess(List<GetMQAHomeInfoData> data) {
        // Swaps the history area for the results. Of the two background calls, the second one,
        // color_f0f0f0, is the one that stays.
        llSearch.setVisibility(View.GONE);
        recyclerView.setBackgroundResource(R.color.bg_f9);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        recyclerView.setBackgroundResource(R.color.color_f0f0f0);
        setData(data);

        // A refresh disabled load-more and started the spinner; both are undone here.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String message) {
        // Failed refresh: setData(null) empties the list and hides the end footer. The chips are
        // redrawn, the empty image becomes the list background, any non-empty message is toasted,
        // and the history view returns.
        if (isRefresh) {//刷新操作
            setData(null);
            //初始化回到历史记录界面
            LogUtil.error("刷新", "1");
            setHistoryData();
            if (message.equals("")) {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            } else {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                ToastUtil.myToast(message);
            }
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            initUI();
        } else {
            LogUtil.error("刷新", "2");
            // Failed load-more: "暂无问答" counts as the end of the data and is shown as "已经到底了哦！".
            // Any other message calls loadMoreFail, which keeps page unchanged so a retry asks for
            // the same page.
            if (message.equals("暂无问答")) {
                madapter.loadMoreEnd();
                message = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(message);
        }
    }

    /**
     * page advances after every response that carries a list, but not on the setData(null) call
     * of a failed refresh. A failed load-more leaves page and paging alone, so its retry asks for
     * the failed page again. PAGE_SIZE is
     * reused to hold the size of the page just received, and a page shorter than 10 ends paging.
     * For example, 10 items move page from 1 to 2 and allow another load; 7 items end loading. A
     * refresh passes true so the end footer is hidden.
     */
    private void setData(List data) {
        if (data != null) {
            page++;
        }
        PAGE_SIZE = data == null ? 0 : data.size();
        if (isRefresh) {
            madapter.setNewData(data);
        } else {
            // An empty load-more page adds nothing; PAGE_SIZE 0 then ends paging with the end
            // footer shown.
            if (PAGE_SIZE > 0) {
                madapter.addData(data);
            }
        }
        if (PAGE_SIZE < 10) {
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    /**
     * Starts a new search from page 1; isRefresh must be set before the request so the response
     * replaces the list instead of appending.
     */
    public void refresh() {
        page = 1;
        isRefresh = true;

        madapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // The page number is sent as a string.
        getPresenter().getHomeData("" + page);
    }

    private void loadMore() {
        // Marks the response as an append; page was already advanced by the previous successful
        // response.
        isRefresh = false;
        getPresenter().getHomeData("" + page);
    }


    @OnClick({R.id.tb_IvReturn, R.id.tv_search, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_search:
                // The search button takes the same path as the keyboard action and chip taps.
                GetSearchHistory();
                break;
            case R.id.iv_clear:

                // Clears both the saved key and the in-memory lists, so the next setHistoryData
                // and the next search find nothing.
                historyList.clear();
                historyListAll.clear();
                editor.remove("QAsearchhistory");
                editor.commit();
                if (searchAdapter != null) {
                    searchAdapter.setData(historyList);
                    searchAdapter.notifyDataSetChanged();
                }
                //弹框提示
                ToastUtil.myToast("历史搜索记录清除成功!");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes Back, for example to leave fullscreen, the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns the three server lists into groups of TjlistBean, copying id, title, modetype and type
     * from the other two bean types. Null or empty lists are skipped, so group indexes can shift.
     * For example, with an empty tjlist, three rmlist items and two yywdlist items there are two
     * groups, and the rmlist group is paired with titlelist[0].
     */
    private List<List<SearchHotInfo.TjlistBean>> getListData(SearchHotInfo info) {
        List<List<SearchHotInfo.TjlistBean>> listChilds = new ArrayList<>();

        List<SearchHotInfo.TjlistBean> tjlist = info.getTjlist();
        if (tjlist != null && tjlist.size() > 0) {
            // The tjlist group is the server list itself, not a copy.
            listChilds.add(tjlist);
        }
        List<SearchHotInfo.RmlistBean> rmlist = info.getRmlist();
        if (rmlist != null && rmlist.size() > 0) {
            List<SearchHotInfo.TjlistBean> rmlistBeanList = new ArrayList<>();
            for (SearchHotInfo.RmlistBean rmlistBean : rmlist) {
                SearchHotInfo.TjlistBean bean = new SearchHotInfo.TjlistBean();
                bean.setId(rmlistBean.getId());
                bean.setTitle(rmlistBean.getTitle());
                bean.setModetype(rmlistBean.getModetype());
                bean.setType(rmlistBean.getType());
                rmlistBeanList.add(bean);
            }
            listChilds.add(rmlistBeanList);
        }
        List<SearchHotInfo.YywdlistBean> yywdlist = info.getYywdlist();
        if (yywdlist != null && yywdlist.size() > 0) {
            List<SearchHotInfo.TjlistBean> yywdlistBeanList = new ArrayList<>();
            for (SearchHotInfo.YywdlistBean yywdlistBean : yywdlist) {
                SearchHotInfo.TjlistBean bean = new SearchHotInfo.TjlistBean();
                bean.setId(yywdlistBean.getId());
                bean.setTitle(yywdlistBean.getTitle());
                bean.setModetype(yywdlistBean.getModetype());
                bean.setType(yywdlistBean.getType());
                yywdlistBeanList.add(bean);
            }
            listChilds.add(yywdlistBeanList);
        }
        return listChilds;
    }

    /**
     * 生成搜索相关布局
     *
     * @param info
     */
    private void createHotLayout(SearchHotInfo info) {
        // Visibility is decided twice; the later check on the groups is the one that sticks.
        List<String> titlelist = info.getTitlelist();

        //如果有标题才展示
        if (titlelist != null && titlelist.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }

        List<List<SearchHotInfo.TjlistBean>> listChilds = getListData(info);

        if (listChilds != null && listChilds.size() > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
        } else {
            searchHotLayout.setVisibility(View.GONE);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        HomeHotSearchFragment fragment = null;
        // Each group gets its own FrameLayout and a HomeHotSearchFragment, all added in one
        // transaction. A group without a matching title gets the empty string.
        for (int i = 0; i < listChilds.size(); i++) {
            if (titlelist != null && i < titlelist.size()) {
                fragment = HomeHotSearchFragment.newInstance(titlelist.get(i), listChilds.get(i));
            } else {
                fragment = HomeHotSearchFragment.newInstance("", listChilds.get(i));
            }

            FrameLayout fl = new FrameLayout(this);
            // Adding the container first gives it layout params from searchHotLayout, so
            // getLayoutParams below is not null.
            searchHotLayout.addView(fl);
            final int fragmentId = View.generateViewId();
            // The generated id must be on the container before the transaction adds the fragment
            // into it.
            fl.setId(fragmentId);
            // bot is 10dp, or 15dp for the last container, passed as the third setMagin argument.
            int bot = 10;
            if (listChilds.size() - 1 == i) {
                bot = 15;
            }
            //第一个额外留出左边距
            if (i == 0) {
                ViewTools.setMagin(fl, ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(bot), 0);
            } else {
                ViewTools.setMagin(fl, 0, 0, ScreenUtil.dip2px(bot), 0);
            }
            ViewGroup.LayoutParams params = fl.getLayoutParams();
            //设置展示宽度
            if (listChilds.size() == 1) {
                // One group spans the screen width minus 30dp. Several groups each take two thirds
                // of the screen width; for a 1080px screen that is 1080 - 360 = 720px.
                params.width = MyApplication.screenWidth - ScreenUtil.dip2px(30);
            } else {
                params.width = (MyApplication.screenWidth - (MyApplication.screenWidth / 3));
            }
            fl.setLayoutParams(params);
            //动态添加fragment
            try {
                // A failed add is logged and that group gets no fragment; the commit below still
                // runs for the others.
                beginTransaction.add(fragmentId, fragment);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error("===SearchActivity==", "======fragmentId===ee==>" + e.getMessage());
            }
        }
        // One commit after the loop attaches every fragment together.
        beginTransaction.commit();
    }

    /**
     * Runs on the main thread. Only events whose int type is 2 are handled, and their content and
     * position are passed to the row updaters; nothing is done once the activity is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType msgEvent) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>");

        String content = msgEvent.getContent();
        int type = msgEvent.getIntType();
        int pos = msgEvent.getContentInt();
        if (ViewTools.isDestroy(QAHomeSearchActivity.this)) {
            //页面死亡
            LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====>活动页面页销毁");
            return;
        }

        switch (msgEvent.getId()) {
            case "event_fabulous_opt"://点赞/取消点赞
                if (type == 2) {
                    setFabulous(content, pos);
                }
                break;
            case "event_collection_opt"://收藏操作
                if (type == 2) {
                    setCollection(content, pos);
                }
                break;
        }
    }

    /**
     * 点赞信息
     *
     * @param json
     * @param pos
     */
    private void setFabulous(String json, int pos) {
        // Applies a like result to the row at pos. The bounds check matters because a refresh may
        // have replaced the list since the request was sent. An empty like_num is treated as "0".
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "======setFabulous==content==>" + json + "==pos==>" + pos);

        if (pos >= 0 && madapter.getData() != null && pos < madapter.getData().size()) {
            GetMQAHomeInfoData item = madapter.getData().get(pos);
            String like_num = "0";
            if (!TextUtils.isEmpty(item.getLike_num())) {
                like_num = item.getLike_num();
            }
            // "0" means the like was removed and the count goes down by one, "1" means it was
            // added and the count goes up; any other content is shown as a toast and the row is
            // left alone.
            if (json.equals("0")) {
                //取消点赞
                ToastUtil.myToast("取消成功");
                item.setLike_num(ViewTools.addAndReduceOne(like_num, false));
                madapter.notifyItemChanged(pos);
            } else if (json.equals("1")) {
                //点赞成功
                ToastUtil.myToast("点赞成功");
                item.setLike_num(ViewTools.addAndReduceOne(like_num, true));
                madapter.notifyItemChanged(pos);
            } else {
                //其他提示返回
                ToastUtil.myToast(json);
            }
        } else {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
        }
    }

    /**
     * 收藏操作信息
     *
     * @param json
     * @param pos
     */
    private void setCollection(String json, int pos) {
        // Applies a collect result given as JSON. Only ret 200 is examined, and a nonzero data
        // code shows "操作失败". With code 0 and a non-empty msg, the popup is dismissed. A msg
        // containing "成功" and "取消" clears is_collect and lowers the count; a msg with "成功" alone
        // sets is_collect and raises it.
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus=====setCollection===>" + json);
        if (pos >= 0 && madapter.getData() != null && pos < madapter.getData().size()) {
            // The JSON is parsed before the row is read; the position check above already rules
            // out a stale index.
            ReqResult result = JSONObject.parseObject(json, new TypeReference<ReqResult>() {
            });
            if (result.getRet() == 200) {
                ReqData data = result.getData();
                if (data.getCode() == 0) {
                    GetMQAHomeInfoData item = madapter.getData().get(pos);
                    String collect_num = "0";
                    if (!TextUtils.isEmpty(item.getCollect_num())) {
                        collect_num = item.getCollect_num();
                    }
                    String msg = data.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        if (otherPopu != null) {
                            otherPopu.dismiss();
                        }
                        if (msg.contains("成功")) {
                            if (msg.contains("取消")) {
                                //取消收藏
                                //本地修改状态
                                item.setIs_collect(0);
                                item.setCollect_num(ViewTools.addAndReduceOne(collect_num, false));
                                ToastUtil.myToast("取消成功");
                            } else {
                                //收藏成功
                                //本地修改状态
                                item.setIs_collect(1);
                                item.setCollect_num(ViewTools.addAndReduceOne(collect_num, true));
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
        // Back closes the popup when it is showing and otherwise goes to onBackPressed, which
        // leaves a fullscreen video first; only Back is consumed here, other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (otherPopu != null) {
                if (otherPopu.isShowing()) {
                    otherPopu.dismiss();
                } else {
                    onBackPressed();
                }
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
