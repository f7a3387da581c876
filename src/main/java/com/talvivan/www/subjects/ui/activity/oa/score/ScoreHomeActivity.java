/*
 * Shows score items in a paged list with pull-to-refresh and load-more, and opens one of two
 * screens for a tapped item depending on its status. onCreate binds the views, then sets up the
 * list, the adapter and the refresh gesture in that order before the first refresh, because
 * refresh needs the adapter. refresh and loadMore record in isRefresh which kind of request is
 * running and ask the presenter for the page held in page. The presenter answers through
 * onRequestSuccess or onRequestFailure, and setData uses isRefresh to replace or append the items
 * and then advances page. The trimmed search text is exposed through getValue on the view
 * interface, and both the search button and the keyboard search action trigger a refresh.
 */
package com.talvivan.www.subjects.ui.activity.oa.score;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.score.GetScoreHomeInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.score.ScoreHomePresenter;
import com.talvivan.www.subjects.ui.adapter.oa.score.ScoreHomeAdapter;
import com.talvivan.www.subjects.ui.view.oa.score.IScoreHomeView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

/**
 * 评分系统首页
 */
public class ScoreHomeActivity extends ABaseActivity<IScoreHomeView, ScoreHomePresenter> implements IScoreHomeView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Created in initAdapter. refresh, setData and the request callbacks all use it, so it must
     * exist before the first refresh.
     */
    private ScoreHomeAdapter madapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True while the last request was a refresh of page 1 and false for a load-more; the callbacks
     * read it to choose between replacing and appending.
     */
    private boolean isRefresh;

    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Holds the last value returned by getValue.
     */
    private String value = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_home);
        // Must run after setContentView and before any bound field is touched.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("评分系统");

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An Enter key event on ACTION_DOWN, or an IME action that arrives without a
                // KeyEvent, starts a search. The up event falls through to false, so one Enter
                // press searches once.
                if (event == null || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event == null || KeyEvent.ACTION_DOWN == event.getAction()) {
                        refresh();
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(llSearch.getWindowToken(), 0);
                        return true;
                    }
                }
                return false;
            }
        });
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        refresh();
    }

    private void initRecycleView() {
        //设置刷新时动画的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255,179,33));

        // Shows the spinner for the first load; it is stopped in onRequestSuccess or
        // onRequestFailure when isRefresh is true.
        swipeRefreshLayout.setRefreshing(true);

        //设置recyclerView布局管理器为ListView模式
        MyLayoutManager manager =  new MyLayoutManager(ScoreHomeActivity.this,RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setBackgroundResource(R.color.main_white);
    }

    private void initAdapter() {
        madapter = new ScoreHomeAdapter(ScoreHomeActivity.this);
        recyclerView.setAdapter(madapter);

        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requested when the list is scrolled to its end while load-more is enabled.
                loadMore();
            }
        });

        //子项的点击事件
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that MyUtils.isFastClick1() reports as too quick is ignored.
                if (MyUtils.isFastClick1())
                    return;

                // Status 0 opens ScoreIngActivity for a result, passing the item's getOver value
                // and its id; any other status opens ScoredActivity with only the id. The id is
                // passed as a String by appending an empty string.
                if (madapter.getData().get(position).getStatus()==0){
                    Intent intent = new Intent(ScoreHomeActivity.this,ScoreIngActivity.class);
                    intent.putExtra("data",madapter.getData().get(position).getOver());
                    intent.putExtra("id", madapter.getData().get(position).getId()+"");
                    startActivityForResult(intent, 2);
                }else {
                    Intent intent = new Intent(ScoreHomeActivity.this,ScoredActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId()+"");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the first page whenever the score sheet (request code 2) closes; it sets no
        // result.
        if (requestCode == 2) {
            refresh();
        }
    }

    private void initRefreshLayout() {
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }
    private void refresh() {
        // Example: after two successful pages, page is 3; refresh sets it back to 1 so the list
        // restarts from the beginning.
        page = 1;
        isRefresh = true;
        // Load-more stays off while page 1 is loading, so a scroll to the end cannot start a
        // second request that would flip isRefresh. The callbacks turn it back on.
        madapter.setEnableLoadMore(false);
        getPresenter().GetScoreHomeData(page);
        ivNothing.setVisibility(View.GONE);
    }
    private void loadMore() {
        // page is not changed here because setData already advanced it after the previous success.
        isRefresh = false;
        getPresenter().GetScoreHomeData(page);
    }
    /**
     * A response with fewer items than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 10;/**默认每页请求数量**/
    private int page = 1;

    @Override
    protected ScoreHomePresenter createPresenter() {
        return new ScoreHomePresenter();
    }

    @Override
    public String getValue() {
        // Leading and trailing spaces are removed, so "  math " gives "math" and a blank field
        // gives an empty string.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            value="";
        } else {
            value=etSearch.getText().toString().trim();
        }
        return value;
    }

    /**
     * 填充数据
     *
     */
    private void setData(List data) {
        // page grows after every success, even an empty one.
        page++;
        // A null list counts as empty.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (size > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                ivNothing.setVisibility(View.GONE);
                madapter.setNewData(data);
            } else {
                recyclerView.setVisibility(View.GONE);
                ivNothing.setVisibility(View.VISIBLE);
            }
        } else {
            if (size > 0) {
                madapter.addData(data);
            }
        }
        // Example: a refresh that returns 7 items replaces the list and calls loadMoreEnd(true). A
        // load-more that returns 10 items appends them and calls loadMoreComplete, so the next
        // scroll asks for the following page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    @Override
    public void onRequestSuccess(List<GetScoreHomeInfoData> data) {
        setData(data);
        // Only a refresh needs to re-enable load-more and stop the spinner; a load-more is settled
        // by setData.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String errorStr) {
        ToastUtil.myToast(errorStr);
        // A failed load-more calls loadMoreFail and leaves page unchanged, so the next load-more
        // asks for the same page.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            madapter.loadMoreFail();
        }
    }

    /**
     * Wired through the binding class to the back button; it closes the screen.
     */
    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Has the same effect as the keyboard search action: it reloads page 1 with the current text
     * and hides the keyboard.
     */
    @OnClick(R.id.tv_search)
    public void onViewClick() {
        refresh();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(llSearch.getWindowToken(), 0);
    }
}
