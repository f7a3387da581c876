/*
 * Shows a list of report reasons fetched by the presenter. Tapping a reason opens
 * QAAddReportActivity with the item id, type and public_id from the starting intent, plus the
 * chosen reason's id. onCreate binds the views, registers the activity in CacheActivity, builds
 * the list and adapter, reads the extras, and only then asks the presenter for data. A successful
 * result replaces the adapter's list with the report types, and a failure shows a toast.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.qa.QAReportPresenter;
import com.talvivan.www.subjects.ui.adapter.qa.QAReportAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

public class QAReportActivity extends ABaseActivity<IView, QAReportPresenter> implements IView<GetRetrievalBean> {


    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled by onRequestSuccess; click positions index into its current data.
     */
    private QAReportAdapter madapter;
    private String type;
    private String aid;
    private String public_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a_report);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("举报");
        // The contains check keeps the shared activity list from holding this instance twice.
        if (!CacheActivity.activityList.contains(this)){
            CacheActivity.addActivity(this);
        }
        initRecycleView();
        initAdapter();

        // Extras are read after the click listener is attached, but the listener reads these
        // fields at click time, so it sees them. A missing extra stays null and is passed on as
        // null.
        type = getIntent().getStringExtra("type");
        aid = getIntent().getStringExtra("id");
        public_id = getIntent().getStringExtra("public_id");
        LogUtil.info("=TestTest=","QAReportActivity onCreate: type = "+type+" ; aid = "+aid+" ; public_id = "+public_id);
        // Runs after initAdapter because onRequestSuccess writes into madapter.
        getPresenter().OnGetAllusionData();
    }

    private void initRecycleView() {
        MyLayoutManager mLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    private void initAdapter() {
        madapter = new QAReportAdapter(this);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(QAReportActivity.this,QAAddReportActivity.class);
                intent.putExtra("id",aid);
                intent.putExtra("type",type);
                intent.putExtra("public_id",public_id);
                // String concatenation turns the reason id into a string extra, so a numeric id
                // such as 3 becomes "3".
                intent.putExtra("reason_type",madapter.getData().get(position).getId()+"");
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(madapter);

    }

    @Override
    protected QAReportPresenter createPresenter() {
        return new QAReportPresenter();
    }

    @Override
    public void onRequestSuccess(GetRetrievalBean data) {
        // setNewData replaces the whole list rather than appending.
        madapter.setNewData(data.getInfo().getReport_type());
    }

    @Override
    public void onRequestFailure(String msg) {

        ToastUtil.myToast("网络错误请重试");
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
