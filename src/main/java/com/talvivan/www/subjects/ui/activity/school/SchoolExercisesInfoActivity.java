/*
 * Shows the results of one set of school exercises. It reads an id from the launching intent, asks
 * the presenter for the data, and fills a topic list plus a line counting right and wrong answers.
 * The presenter reports back through onRequestSuccess or onRequestFailure, and both end the
 * pull-to-refresh animation. A pull-down repeats the same request with the stored id. The view
 * fields are null until ButterKnife.bind in onCreate fills them.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetExerciesInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.school.SchoolExercisesInfoPresenter;
import com.talvivan.www.subjects.ui.adapter.school.SchoolTopicInfoAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

public class SchoolExercisesInfoActivity extends ABaseActivity<IView, SchoolExercisesInfoPresenter>implements IView<GetExerciesInfoData>, OnRefreshListener{


    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     *数据
     */
    private String id;
    /**
     * Created once in initAdapter and reused. Each non-empty successful response replaces its
     * data.
     */
    private SchoolTopicInfoAdapter schoolTopicRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the same layout as the history screen, so the bound fields match that screen's
        // ids.
        setContentView(R.layout.activity_school_exercises_history);
        ButterKnife.bind(this);

        tbTvBarTitle.setText("课后练习题");
        // Null if the intent has no "id" extra; the value is passed to the presenter unchanged.
        id = getIntent().getStringExtra("id");
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        // Makes onRefresh run whenever the user pulls the list down.
        smartrefreshlayout.setOnRefreshListener(this);
        // The layout manager and adapter are set before the first request, so the response always
        // has an adapter to fill.
        initRecycleView();
        initAdapter();
        getPresenter().getHomeData(id);
    }
    public void initRecycleView() {
        MyLayoutManager myLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }

    private void initAdapter() {
        schoolTopicRecordAdapter = new SchoolTopicInfoAdapter(this);
        recyclerView.setAdapter(schoolTopicRecordAdapter);
    }
    @Override
    protected SchoolExercisesInfoPresenter createPresenter() {
        return new SchoolExercisesInfoPresenter();
    }

    @Override
    public void onRequestSuccess(GetExerciesInfoData data) {
        smartrefreshlayout.finishRefresh();
        // With a null or empty list the adapter keeps what it showed before, but the summary text
        // below is still updated.
        if (data.getList() != null && data.getList().size() > 0) {
            schoolTopicRecordAdapter.setNewData(data.getList());
            schoolTopicRecordAdapter.notifyDataSetChanged();
        }
        // For example, a right count of 7 and an error count of 3 produce a sentence reporting 7
        // correct and 3 wrong answers.
        tvInfo.setText("本次答题共"+data.getRight_count()+"题回答正确，共"+data.getError_count()+"题回答错误。");
    }

    @Override
    public void onRequestFailure(String message) {
        // Stops the refresh header on failure too, so it does not keep spinning after an error.
        smartrefreshlayout.finishRefresh();
        ToastUtil.myToast(message);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads with the id read in onCreate rather than reading the intent again.
        getPresenter().getHomeData(id);
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
