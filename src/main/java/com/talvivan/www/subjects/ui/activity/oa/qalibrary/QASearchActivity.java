/*
 * Runs a search screen over a question-and-answer list: the typed keyword, a sort order and a
 * category filter are fetched page by page through QASearchPresenter, which reads them back via
 * gettype, getvalue and getsort. Past keywords are kept most-recent-first in SharedPreferences and
 * shown until the first results arrive. Every new query goes through refresh, which resets to page
 * 1; setData then advances page after each response, and reaching the bottom of the scroll view
 * calls loadMore only while the last response held a full page of 10. The sort and filter bar
 * exists twice, an inline copy and a pinned copy (llTop) that onScrollChanged shows, hides and
 * animates, and each button pair triggers the same action. Filter choices made in QAPopWin come
 * back as EventBus events.
 */
package com.talvivan.www.subjects.ui.activity.oa.qalibrary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAFiltrateInfoData;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAHomeInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.qalibrary.QASearchPresenter;
import com.talvivan.www.subjects.ui.adapter.oa.anticollision.PotentialSearchAdapter;
import com.talvivan.www.subjects.ui.adapter.oa.qalibrary.QAHomeAdapter;
import com.talvivan.www.subjects.ui.view.oa.qalibrary.IQASearchView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.String2ListUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.QAPopWin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QASearchActivity extends ABaseActivity<IQASearchView, QASearchPresenter> implements IQASearchView, ObservableScrollView.ScrollViewListener {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.tv_hot_top)
    TextView tvHotTop;
    @BindView(R.id.rl_hot_top)
    RelativeLayout rlHotTop;
    @BindView(R.id.tv_newest_top)
    TextView tvNewestTop;
    @BindView(R.id.rl_newest_top)
    RelativeLayout rlNewestTop;
    @BindView(R.id.tv_search_top)
    TextView tvSearchTop;
    @BindView(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @BindView(R.id.tv_screen_top)
    TextView tvScreenTop;
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;
    @BindView(R.id.tv_add_top)
    TextView tvAddTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_num_top)
    TextView tvNumTop;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.tv_newest)
    TextView tvNewest;
    @BindView(R.id.rl_newest)
    RelativeLayout rlNewest;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_search_top)
    EditText etSearchTop;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Result list adapter; refresh and setData both use it, so it must exist before the first
     * request can start.
     */
    private QAHomeAdapter madapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by refresh (true) and loadMore (false) before each request, then read when the response
     * arrives to choose between replacing and appending rows and whether to stop the swipe
     * spinner.
     */
    private boolean isRefresh;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;

    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    private PotentialSearchAdapter searchAdapter;
    private SharedPreferences sharedPreferences;
    /**
     * Serialized form of historyList, as stored under the "WDKsearchhistory" preference key.
     */
    private String historystrs;
    /**
     * Past keywords, newest at index 0, with no duplicates and at most 15 entries as kept by
     * GetSearchHistory.
     */
    private List<String> historyList;
    private SharedPreferences.Editor editor;
    /**
     * Screen-y threshold for llNormal in onScrollChanged; nothing assigns it, so it keeps its
     * default 0.
     */
    private int topHeight;
    /**
     * Category sent with each request; "all-0" matches the "全部" entry that onGetFiltrateSuccess
     * puts first, and onMsgEvent replaces it.
     */
    private String type = "all-0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before anything below touches them, and the preferences must be
        // opened before initData reads the saved history.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qasearch);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        tbTvBarTitle.setText("问答库");
        // Fetches the filter categories now, so showchose has them to show later.
        getPresenter().GetHomeFiltrate();
        sharedPreferences = getSharedPreferences("jclStaff", Context.MODE_PRIVATE); //私有数据
        editor = sharedPreferences.edit();//获取编辑器
        initData();
        initUI();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An Enter key-down, or an IME action (which arrives with a null event), starts a
                // search. Returning true consumes it, so the key is not handled twice.
                if (event == null || KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Records the keyword and starts the search; an empty box only shows a toast.
                    GetSearchHistory();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(llSearch.getWindowToken(), 0); //强制隐藏键盘
                    // Copies the trimmed keyword into the pinned bar's box so both search boxes
                    // match.
                    etSearchTop.setText(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        nestedscrollview.setScrollViewListener(this);
    }

    /**
     * Loads the saved history. Only a non-empty saved string builds the history list view, so with
     * no history searchAdapter stays null, which is why the clear button checks it. If
     * deserializing throws, historyList stays the empty list made above.
     */
    private void initData() {
        historystrs = sharedPreferences.getString("WDKsearchhistory", "");

        historyList = new ArrayList<String>();
        if (!TextUtils.isEmpty(historystrs)) {
            try {
                historyList = String2ListUtil.String2SceneList(historystrs);
                if (historyList != null) {
                    MyLayoutManager myLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    rvHistorySearch.setLayoutManager(myLayoutManager);

                    searchAdapter = new PotentialSearchAdapter(this);
                    rvHistorySearch.setAdapter(searchAdapter);
                    searchAdapter.setNewData(historyList);
                    searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Tapping a past keyword fills the box and searches at once, without
                            // moving that keyword to the front of the history.
                            etSearch.setText(searchAdapter.getData().get(position).trim());
                            refresh();
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void initUI() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        llSearchHistory.setVisibility(View.VISIBLE);
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        MyLayoutManager manager = new MyLayoutManager(QASearchActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Moves the current keyword to the front of the history, saves it and searches. Only one
     * element is removed per call, and each loop exit is a break right after the removal, so the
     * for-each loop never continues over a changed list. Example: [a, b, c] and "b" gives [a, c]
     * then [b, a, c]. With 15 entries and a new term, the first pass drops the last (oldest)
     * entry, and inserting keeps the size at 15.
     */
    public void GetSearchHistory() {
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            for (String historyName : historyList) {
                if (historyName.equals(etSearch.getText().toString().trim())) {
                    historyList.remove(historyName);
                    break;
                } else if (historyList.size() >= 15 && !historyList.contains(etSearch.getText().toString().trim())) {
                    historyList.remove(historyList.size() - 1);
                    break;
                }
            }
            historyList.add(0, etSearch.getText().toString().trim());
            try {
                historystrs = String2ListUtil.SceneList2String(historyList);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // commit writes synchronously, so the history is on disk before the request starts.
            editor.putString("WDKsearchhistory", historystrs);
            editor.commit();//提交
            refresh();
        } else {
            ToastUtil.myToast("请输入关键字进行搜索！");
            etSearch.requestFocus();
            return;
        }
    }

    private void initAdapter() {
        madapter = new QAHomeAdapter(QASearchActivity.this);
        recyclerView.setAdapter(madapter);
    }

    /**
     * Opens the category popup below the filter button and dims the window to half opacity while
     * it is open. The same LayoutParams object is captured by the dismiss listener, which restores
     * full opacity. The popup gets the current type so it can show the selection, and a choice
     * returns through onMsgEvent.
     */
    private void showchose() {
        QAPopWin win = new QAPopWin(QASearchActivity.this, filtrate, type);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        win.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        getWindow().setAttributes(lp);
        win.setFocusable(true);
        win.showAsDropDown(tvScreen, 0, 0);
        win.update();
    }

    /**
     * Delivered on the main thread, so it can change views; a new category always restarts from
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType event) {
        this.type = event.getContent();
        refresh();

    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                QASearchActivity.this.refresh();
            }
        });
    }

    /**
     * Starts a fresh query at page 1. Load-more is turned off so it can't fire during the refresh,
     * and both response callbacks turn it back on.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        madapter.setEnableLoadMore(false);
        getPresenter().GetHomeIndex(page + "");
    }

    /**
     * Asks for the page that setData already advanced to after the previous response.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().GetHomeIndex(page + "");
    }

    /**
     * Next page to ask for; refresh sets it to 1 and each response moves it forward by one.
     */
    private int page = 1;//当前页码
    /**
     * Not a fixed size: it holds the row count of the last response, and onScrollChanged loads
     * more only when it equals 10.
     */
    private int PAGE_SIZE = 10;// 上一页返回的条目数

    /**
     * Applies one page of results. page grows even after a refresh: refresh asks for 1, the
     * response moves page to 2, and the next loadMore asks for 2. An empty refresh shows the
     * ivNothing placeholder; an empty load-more adds nothing. Fewer than 10 rows ends paging, and
     * loadMoreEnd(isRefresh) hides the footer when the first page alone was short.
     */
    private void setData(List list) {
        page++;
        PAGE_SIZE = list == null ? 0 : list.size();
        if (isRefresh) {
            if (list != null && list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                ivNothing.setVisibility(View.GONE);
                madapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
                ivNothing.setVisibility(View.VISIBLE);
            }

        } else {
            if (list != null && list.size() > 0)
                madapter.addData(list);
        }
        if (list == null || list.size() < 10) {
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    @Override
    protected QASearchPresenter createPresenter() {
        return new QASearchPresenter();
    }

    /**
     * The presenter reads these three values when it builds a request, so their state at call time
     * decides what is searched.
     */
    @Override
    public String gettype() {
        return type;
    }

    @Override
    public String getvalue() {
        return etSearch.getText().toString().trim();
    }

    @Override
    public String getsort() {
        return sort;
    }

    /**
     * Filter options for the popup; it stays empty until onGetFiltrateSuccess runs, so opening the
     * popup earlier shows no options.
     */
    private List<GetQAFiltrateInfoData> filtrate = new ArrayList<>();

    @Override
    public void onGetFiltrateSuccess(List<GetQAFiltrateInfoData> list) {
        // Keeps the presenter's list and puts an "all" option first; its "all-0" key is the same
        // as the default type.
        filtrate = list;
        filtrate.add(0, new GetQAFiltrateInfoData("all-0", "全部", "no"));
    }

    @Override
    public void onGetFiltrateFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public void onRequestSuccess(List<GetQAHomeInfoData> list) {
        // The first successful response swaps the history panel for the results.
        llSearchHistory.setVisibility(View.GONE);
        recyclerView.setBackgroundResource(R.color.bg_f9);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        setData(list);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onRequestFailure(String msg) {
        // Shows a fixed message instead of msg. page is not advanced, so a retry asks for the same
        // page again.
        ToastUtil.myToast("搜索失败请重试");
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_hot_top, R.id.tv_hot, R.id.tv_newest, R.id.tv_newest_top,
            R.id.iv_clear, R.id.tv_add, R.id.tv_add_top, R.id.tv_screen, R.id.tv_screen_top, R.id.tv_search, R.id.tv_search_top})
    public void onViewClicked(View view) {
        // Any button press hides the soft keyboard before acting.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(llSearch.getWindowToken(), 0); //强制隐藏键盘
        switch (view.getId()) {
            case R.id.iv_clear:
                // Empties the history in memory, redraws the list if one was built, and saves an
                // empty string so the next start finds no history.
                historyList.clear();
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                editor.putString("WDKsearchhistory", "");
                editor.commit();//提交
                ToastUtil.myToast("历史搜索记录清除成功!");
                break;
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_hot_top:
                getChangeView("1");
                break;
            case R.id.tv_hot:
                getChangeView("1");
                break;
            case R.id.tv_newest:
                getChangeView("2");
                break;
            case R.id.tv_newest_top:
                getChangeView("2");
                break;
            case R.id.tv_add:
                startActivity(new Intent(QASearchActivity.this, QAAddQuestionActivity.class));
                break;
            case R.id.tv_add_top:
                startActivity(new Intent(QASearchActivity.this, QAAddQuestionActivity.class));
                break;
            case R.id.tv_screen:
                showchose();
                break;
            case R.id.tv_screen_top:
                showchose();
                break;
            case R.id.tv_search:
                GetSearchHistory();
                break;
            case R.id.tv_search_top:
                GetSearchHistory();
                break;
        }
    }

    /**
     * Sort code sent with each request: "zx" for newest, which matches the newest button, or "zr"
     * for hottest.
     */
    private String sort = "zx";

    /**
     * Marks the chosen sort as active on both copies of the sort bar and searches again; "1" means
     * hottest, "2" newest, and any other value changes nothing.
     */
    public void getChangeView(String status) {
        if (TextUtils.equals(status, "1")) {
            // 按最热排序
            sort = "zr";
            rlHot.setBackgroundResource(R.drawable.bg_aq_chose_focuse);
            rlNewest.setBackgroundResource(R.drawable.bg_aq_chose_unfocuse);
            tvHot.setTextColor(getResources().getColor(R.color.orange));
            tvNewest.setTextColor(getResources().getColor(R.color.color_000000));
            rlHotTop.setBackgroundResource(R.drawable.bg_aq_chose_focuse);
            rlNewestTop.setBackgroundResource(R.drawable.bg_aq_chose_unfocuse);
            tvHotTop.setTextColor(getResources().getColor(R.color.orange));
            tvNewestTop.setTextColor(getResources().getColor(R.color.color_000000));
            refresh();
        }
        if (TextUtils.equals("2", status)) {
            // 按最新排序
            sort = "zx";
            rlNewest.setBackgroundResource(R.drawable.bg_aq_chose_focuse);
            rlHot.setBackgroundResource(R.drawable.bg_aq_chose_unfocuse);
            tvNewest.setTextColor(getResources().getColor(R.color.orange));
            tvHot.setTextColor(getResources().getColor(R.color.color_000000));
            rlNewestTop.setBackgroundResource(R.drawable.bg_aq_chose_focuse);
            rlHotTop.setBackgroundResource(R.drawable.bg_aq_chose_unfocuse);
            tvNewestTop.setTextColor(getResources().getColor(R.color.orange));
            tvHotTop.setTextColor(getResources().getColor(R.color.color_000000));
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with register in onCreate so a finished activity stops getting filter events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Shows the pinned bar once llNormal's top edge reaches topHeight on screen, and hides it
        // once that edge moves back below. While the pinned bar is shown, a scroll step of more
        // than 50 px slides its filter row out or back in over 500 ms.
        int[] location = new int[2];
        llNormal.getLocationOnScreen(location);
        int nowheight = location[1];
        // Slides in from one own height above (-1.0 to 0), used when the filter row reappears.
        TranslateAnimation anim_top = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0f);
        anim_top.setDuration(500);
        // Slides up by its own height (0 to -1.0), used just before the filter row is hidden.
        TranslateAnimation anim_bottom = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        anim_bottom.setDuration(500);
        if (nowheight <= topHeight
                && (llTop.getVisibility() == View.GONE || llTop.getVisibility() == View.INVISIBLE)) {
            llTop.setVisibility(View.VISIBLE);
        }
        if (llTop.getVisibility() == View.VISIBLE) {
            if (y - oldy > 50) {// 向下滑
                // 判断当前是否显示筛选栏
                if (llScreenTop.getVisibility() == View.VISIBLE) {
                    // 如果有就隐藏筛选栏
                    llScreenTop.startAnimation(anim_bottom);
                    llScreenTop.setVisibility(View.GONE);
                    LogUtil.error("miss", "miss");
                }
            } else if (oldy - y > 50) {// 向上滑
                // 判断当前是否显示筛选栏
                if (llScreenTop.getVisibility() == View.GONE) {
                    llScreenTop.startAnimation(anim_top);
                    llScreenTop.setVisibility(View.VISIBLE);
                    LogUtil.error("show", "show");
                }
            }
        }
        if (nowheight > topHeight) {
            if (llTop.getVisibility() == View.VISIBLE)
                llTop.setVisibility(View.GONE);
        }
        // 判断是否滑动到底部
        if (y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            // Only a full last page of 10 suggests more data, so a short final page stops further
            // requests.
            if (PAGE_SIZE == 10){
                loadMore();
            }
        }
    }
}
