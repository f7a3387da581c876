/*
 * Shows a score result one page at a time. onCreate reads the "id" extra and asks the presenter
 * for data. onRequestSuccess stores the per-page option lists and the caption titles, fills in the
 * totals, and draws the current page. Navigation state is the page index plus the list of pages.
 * Each next or previous click moves the index by one, rebuilds the subjects adapter through
 * initadapter, and redraws the titles and page bar through initView. A failed request only shows a
 * toast.
 */
package com.talvivan.www.subjects.ui.activity.oa.score;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.score.GetScoreListInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.score.ScoredPresenter;
import com.talvivan.www.subjects.ui.adapter.oa.score.ScoreTitleAdapter;
import com.talvivan.www.subjects.ui.adapter.oa.score.ScoredSubjectsAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ScoredActivity extends ABaseActivity<IView, ScoredPresenter> implements IView<GetScoreListInfoData> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_scored)
    TextView tvScored;
    @BindView(R.id.gv_title)
    GridView gvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next1)
    TextView tvNext1;
    @BindView(R.id.rl_page1)
    RelativeLayout rlPage1;
    @BindView(R.id.tv_previous2)
    TextView tvPrevious2;
    @BindView(R.id.tv_next2)
    TextView tvNext2;
    @BindView(R.id.ll_page2)
    LinearLayout llPage2;
    @BindView(R.id.tv_previous3)
    TextView tvPrevious3;
    @BindView(R.id.ll_page3)
    LinearLayout llPage3;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    /**
     * Id read from the intent and passed unchanged to the presenter; it is null if the extra is
     * missing.
     */
    private String them;
    /**
     * Zero-based index into list, naming the page on screen.
     */
    private int page;
    private String type;
    private ScoredSubjectsAdapter madapter;
    private ScoreTitleAdapter titleAdapter;
    /**
     * One inner list of options per page; the outer size is the page count that initView uses to
     * pick a bar.
     */
    private List<List<GetScoreListInfoData.OptionBean>> list = new ArrayList<>();
    private List<String> title = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scored);
        // Binding must come after setContentView so that the layout's views exist when the fields
        // are filled.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("评分系统");
        them = getIntent().getStringExtra("id");
        page = 0;
        initRecycleView();
        getPresenter().GetScoredInfo(them);
    }

    private void initRecycleView() {
        MyLayoutManager manager = new MyLayoutManager(this, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected ScoredPresenter createPresenter() {
        return new ScoredPresenter();
    }

    @Override
    public void onRequestSuccess(GetScoreListInfoData data) {

        // With no options, list keeps its earlier value (empty on first load), so no adapter is
        // set and initView hides every page bar.
        if (data.getOption() != null) {
            list = data.getOption();
            // A new adapter is built for each page instead of updating the old one; the page index
            // tells it which inner list to show.
            madapter = new ScoredSubjectsAdapter(this, list, page);
            recyclerView.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }

        // Replaced on every response, and initView reads title.size() right away, so the caption
        // must be non-null.
        title = data.getCaption();
        tvTotalScore.setText("本分享课总分" + data.getSum() + "分");
        tvScored.setText(data.getAdd_score());
        initView();
    }

    public void initView() {
        // One column per caption, so every title sits in a single row.
        gvTitle.setNumColumns(title.size());
        titleAdapter = new ScoreTitleAdapter(page, this, title);
        gvTitle.setAdapter(titleAdapter);
        // Scrolls so the title row is at the top of the view after a page change.
        nestedscrollview.scrollTo(0, gvTitle.getTop());

        // Bar choice: page 0 shows next only, middle pages show both, and the last page shows
        // previous only. With 4 pages: 0 gives rlPage1, 1 and 2 give llPage2, 3 gives llPage3.
        // Page 0 is tested first, so it wins even when only one page exists; then no bar is shown.
        if (page == 0) {
            rlPage1.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
            llPage2.setVisibility(View.GONE);
            llPage3.setVisibility(View.GONE);
        } else if (page < list.size() - 1) {
            rlPage1.setVisibility(View.GONE);
            llPage2.setVisibility(View.VISIBLE);
            llPage3.setVisibility(View.GONE);
        } else if (page == list.size() - 1) {
            rlPage1.setVisibility(View.GONE);
            llPage2.setVisibility(View.GONE);
            llPage3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rebuild as in onRequestSuccess, but driven by the arguments; the click handler passes
     * the page and list fields.
     */
    public void initadapter(int pager, List<List<GetScoreListInfoData.OptionBean>> list) {
        madapter = new ScoredSubjectsAdapter(this, list, pager);
        recyclerView.setAdapter(madapter);
        madapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailure(String msg) {
        // Only the message is shown; page, list and the views keep their earlier state.
        ToastUtil.myToast(msg);
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_next1, R.id.tv_previous2, R.id.tv_next2, R.id.tv_previous3})
    public void onViewClicked(View view) {
        // The index is not range-checked here; initView's bar choice keeps it between 0 and
        // list.size() - 1. With 3 pages at page 1, tvNext2 moves to page 2, initView then shows
        // only llPage3, and its tvPrevious3 goes back to page 1.
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_next1:
                page += 1;
                initadapter(page, list);
                initView();
                break;
            case R.id.tv_previous2:
                page -= 1;
                initadapter(page, list);
                initView();
                break;
            case R.id.tv_next2:
                page += 1;
                initadapter(page, list);
                initView();
                break;
            case R.id.tv_previous3:
                page -= 1;
                initadapter(page, list);
                initView();

                break;
        }
    }
}
