/*
 * Lists past exercise answers for the item identified by the "id" and "wareid" intent extras.
 * onCreate binds the views, sets up the list and its tap handler, and asks the presenter for the
 * data once; pull-to-refresh asks again with the same two values. Each response replaces the whole
 * list because there is no paging. An empty, null or failed result hides the list and shows the
 * empty image. Tapping a row opens SchoolExercisesInfoActivity with that row's id.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetSchoolTopicRecordInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.school.SchoolExerciseHistoryPresenter;
import com.talvivan.www.subjects.ui.adapter.school.SchoolTopicRecordAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

public class SchoolExercisesHistoryActivity extends ABaseActivity<IView, SchoolExerciseHistoryPresenter> implements IView<List<GetSchoolTopicRecordInfoData>>, OnRefreshListener {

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    private SchoolTopicRecordAdapter schoolTopicRecordAdapter;
    /**
     * Both extras are read once in onCreate and reused unchanged for every request.
     */
    private String aid;
    private String wareid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_exercises_history);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("历史答题");
        aid = getIntent().getStringExtra("id");
        wareid = getIntent().getStringExtra("wareid");
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        initRecycleView();
        initAdapter();

        // The first load is requested directly rather than through onRefresh. Both callbacks still
        // call finishRefresh, which also stops a pull-to-refresh started later.
        getPresenter().getHomeData(aid, wareid);

        // The info block stays hidden on this screen whatever data arrives.
        llInfo.setVisibility(View.GONE);
    }

    public void initRecycleView() {
        MyLayoutManager linearLayoutManageranage = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManageranage);
    }

    private void initAdapter() {
        schoolTopicRecordAdapter = new SchoolTopicRecordAdapter(this);
        recyclerView.setAdapter(schoolTopicRecordAdapter);
        // position indexes the adapter's current data, which is the list from the latest non-empty
        // response.
        schoolTopicRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SchoolExercisesHistoryActivity.this, SchoolExercisesInfoActivity.class);
                intent.putExtra("id", schoolTopicRecordAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected SchoolExerciseHistoryPresenter createPresenter() {
        return new SchoolExerciseHistoryPresenter();
    }

    @Override
    public void onRequestSuccess(List<GetSchoolTopicRecordInfoData> data) {
        smartrefreshlayout.finishRefresh();
        if (data != null) {
            if (data.size() > 0) {
                ivNothing.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                schoolTopicRecordAdapter.setNewData(data);
                schoolTopicRecordAdapter.notifyDataSetChanged();
            } else {
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            ivNothing.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFailure(String message) {
        smartrefreshlayout.finishRefresh();
        ivNothing.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Re-requests with the same aid and wareid read in onCreate.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().getHomeData(aid, wareid);
    }
}
