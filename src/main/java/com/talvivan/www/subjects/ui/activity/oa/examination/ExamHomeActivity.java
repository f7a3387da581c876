/*
 * Lists exam papers in a paged RecyclerView placed inside a DropDownMenu whose single tab filters
 * by exam state, with a search box above the list. Every trigger goes through refresh, which
 * resets page to 1 and asks the presenter for data: a swipe, a filter pick, the search key or
 * button, onCreate and each onResume. Scrolling to the end calls loadMore for the current page.
 * Both result callbacks funnel into setData, and the chosen filter and search text are exposed
 * through getstate and getwhere. Tapping a row opens the exam, its analysis, the study screen or a
 * toast, depending on the row's state fields.
 */
package com.talvivan.www.subjects.ui.activity.oa.examination;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.oa.examination.GetMyTaskInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.examination.ExamHomePresenter;
import com.talvivan.www.subjects.ui.adapter.DropDownListAdapter;
import com.talvivan.www.subjects.ui.adapter.oa.examination.ExamHomeAdapter;
import com.talvivan.www.subjects.ui.view.oa.examination.IExamHomeView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.DropDownMenu;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 考试首页试卷列表
 */
public class ExamHomeActivity extends ABaseActivity<IExamHomeView, ExamHomePresenter> implements IExamHomeView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * These views are looked up from the inflated include_exam_home content view in initView, not
     * bound by ButterKnife, because that layout is handed to the DropDownMenu rather than set as
     * the activity's content.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ExamHomeAdapter adapter;
    private EditText et_search;
    private ImageView iv_nothing;
    private TextView tv_search;

    //试卷状态类型
    private List<Bean> typeBeans = new ArrayList<>();
    /**
     * Selected state id used as the filter; it stays empty until a dropdown item is picked, and
     * after that it holds that Bean's id as text.
     */
    private String typeStr, typeId = "";
    private DropDownListAdapter TypeAdapter;
    private ListView TypeView;
    /**
     * Display names are kept in the same order as typeBeans, so one dropdown position indexes both
     * lists.
     */
    private List<String> typeStrs = new ArrayList<>();
    /**
     * There is a single tab title, so popupViews holds exactly one view, TypeView.
     */
    private String[] tabTexts = {"考试状态"};
    private List<View> popupViews = new ArrayList<>();

    private static final int PAGE_SIZE = 10;
    /**
     * Next page to request; refresh resets it to 1 and setData advances it after each successful response.
     */
    private int page = 1;
    /**
     * True while the pending request came from refresh and false while it came from loadMore;
     * setData and both result callbacks branch on it.
     */
    private boolean isRefresh;

    /**
     * The init calls run in this order because initData sets an adapter on the ListView built in
     * initView, initRecycleView and initRefreshLayout use views found in initView, and refresh
     * needs the adapter from initAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_home);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_55acef));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_55acef), 0);
        tbTvBarTitle.setText("考试任务");
        initView();
        initData();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        refresh();
    }

    @Override
    protected void onResume() {
        // Reloads from page 1 each time the screen returns to the foreground, so the list is
        // fetched again after an exam or study screen opened from it closes.
        refresh();
        super.onResume();
    }

    public void initData() {
        typeBeans.add(new Bean(0, "全部"));
        typeBeans.add(new Bean(1, "未开始"));
        typeBeans.add(new Bean(2, "及格"));
        typeBeans.add(new Bean(3, "不及格"));
        typeBeans.add(new Bean(4, "缺考"));
        typeBeans.add(new Bean(5, "待阅"));
        typeBeans.add(new Bean(6, "满分"));
        // Cleared so the name list matches typeBeans exactly; the loop then copies names in index
        // order, e.g. position 3 holds 不及格 in both lists.
        typeStrs.clear();
        for (int i = 0; i < typeBeans.size(); i++) {
            typeStrs.add(typeBeans.get(i).getName());
        }
        TypeAdapter = new DropDownListAdapter(this, typeStrs);
        TypeView.setAdapter(TypeAdapter);
    }

    public void initView() {
        TypeView = new ListView(this);
        TypeView.setDividerHeight(0);
        TypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Ignores the tap when MyUtils.isFastClick1() reports true, so a quick repeat does
                // not start a second reload.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                // Bean ids become strings: picking position 2 sets typeId to "2" (及格), and picking
                // 全部 sets "0" rather than the initial empty value.
                typeId = typeBeans.get(position).getId() + "";
                TypeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(typeStrs.get(position));
                dropDownMenu.closeMenu();
                // Reloads after closing the menu so the new filter applies from page 1.
                refresh();
            }
        });
        popupViews.add(TypeView);

        //内容布局
        View contentView = LinearLayout.inflate(this, R.layout.include_exam_home, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeRefreshLayout = contentView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        et_search = contentView.findViewById(R.id.et_search);
        iv_nothing = contentView.findViewById(R.id.iv_nothing);
        tv_search = contentView.findViewById(R.id.tv_search);
        // 初始化DropDownMenu
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTexts), popupViews, contentView);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the Enter key's down event triggers a search, and returning true consumes
                // it; IME actions that arrive with a null KeyEvent fall through to false and the
                // default handling.
                if (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // After the search starts, the keyboard is hidden using the title view's
                    // window token, since any view in this window can supply it.
                    refresh();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same path as the Enter key: reload from page 1, then hide the
                // keyboard.
                refresh();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
            }
        });
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        MyLayoutManager layoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initAdapter() {
        adapter = new ExamHomeAdapter(this);
        // The adapter fires this when the list nears its end while load more is enabled; refresh
        // disables it until a response arrives.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks run in order: states "0" opens the exam with the row's t_id, and states
                // "6" only shows a toast. For any other state, the analysis opens only when
                // parsing is "1"; otherwise a toast says it can't be viewed.
                if (TextUtils.equals(ExamHomeActivity.this.adapter.getData().get(position).getStates(), "0")) {//未开始
                    Intent intent = new Intent(ExamHomeActivity.this, ExamBeginActivity.class);
                    intent.putExtra("id", ExamHomeActivity.this.adapter.getData().get(position).getT_id());
                    startActivity(intent);
                } else if (TextUtils.equals("6", ExamHomeActivity.this.adapter.getData().get(position).getStates())) {//已过考试时间
                    ToastUtil.myToast("该试卷已过考试时间");
                } else if (TextUtils.equals("1", ExamHomeActivity.this.adapter.getData().get(position).getParsing())) {//正常
                    Intent intent = new Intent(ExamHomeActivity.this, ExamAnalysisActivity.class);
                    intent.putExtra("data", ExamHomeActivity.this.adapter.getData().get(position).getTitle());
                    intent.putExtra("id", ExamHomeActivity.this.adapter.getData().get(position).getT_id());
                    startActivity(intent);
                } else {
                    ToastUtil.myToast("此试卷解析暂不可观看");
                }

            }
        });
        // onRead opens the study screen for the row's t_id.
        adapter.setOnViewClickListener(new ExamHomeAdapter.OnViewClickListener() {
            @Override
            public void onRead(int position) {
                Intent intent = new Intent(ExamHomeActivity.this, StudyActivity.class);
                intent.putExtra("id", ExamHomeActivity.this.adapter.getData().get(position).getT_id());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Merges one page of results into the list. A null list marks a failed request: size is 0 and
     * page stays unchanged, so a retried loadMore asks for the same page again.
     */
    private void setData(List<GetMyTaskInfoData.InfoBean> list) {
        int size = list == null ? 0 : list.size();
        // Advanced on each successful response, so the next loadMore requests the following page;
        // a page-1 response always leaves page 2 next.
        if (list != null) {
            page = isRefresh ? 2 : page + 1;
        }
        // On refresh, a non-empty page replaces the adapter data. An empty or failed page hides
        // the list and shows the empty image without clearing the old adapter data.
        if (isRefresh) {
            if (size > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                iv_nothing.setVisibility(View.GONE);
                adapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
                iv_nothing.setVisibility(View.VISIBLE);
            }
        } else {
            // On load more, rows are appended; an empty page adds nothing.
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // A short page means there are no more pages. For example, a loadMore returning 4 rows
        // (fewer than PAGE_SIZE 10) calls loadMoreEnd(false), which shows the end footer, while a
        // refresh returning 3 rows passes true. A full page of 10 calls loadMoreComplete, so the
        // next scroll requests the following page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Restarts paging at page 1 and disables load more so a scroll cannot start loadMore while the
     * first page is in flight; both result callbacks enable it again for refresh requests.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        getPresenter().GetExamHome(page);
    }

    private void loadMore() {
        // Requests the page that setData last advanced to; page is not changed here.
        isRefresh = false;
        getPresenter().GetExamHome(page);
    }

    @Override
    protected ExamHomePresenter createPresenter() {
        return new ExamHomePresenter();
    }

    @Override
    public String getstate() {
        return typeId;
    }

    /**
     * Returns the search box text with surrounding spaces trimmed, read on each call so it
     * reflects the box at that moment.
     */
    @Override
    public String getwhere() {
        return et_search.getText().toString().trim();
    }

    @Override
    public void onRequestSuccess(GetMyTaskInfoData examHomeInfoData) {
        // Runs setData first. For refresh requests it then re-enables load more and stops the
        // swipe spinner; load-more responses leave both as they are.
        setData(examHomeInfoData.getInfo());
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // A failure goes through setData with null, which keeps page unchanged and, on refresh,
        // shows the empty image.
        setData(null);
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else if (msg.equals("")) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreFail();
        }
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
