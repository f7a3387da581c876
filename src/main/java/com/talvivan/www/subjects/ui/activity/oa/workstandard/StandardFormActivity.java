/*
 * Shows one work-standard form as a vertical list. onCreate binds the views, styles the toolbar,
 * attaches the adapter, then reads the "id" extra and asks the presenter for the form's entries.
 * The presenter answers through onRequestSuccess, which fills the list or shows an empty-state
 * background, or through onRequestFailure, which toasts the message. The back arrow closes the
 * screen.
 */
package com.talvivan.www.subjects.ui.activity.oa.workstandard;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardHomeShowInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.standard.StandardFormPresenter;
import com.talvivan.www.subjects.ui.adapter.oa.standard.WorkStandardHomeShowAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

public class StandardFormActivity extends ABaseActivity<IView, StandardFormPresenter> implements IView<GetStandardHomeShowInfoData> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_form);
        // Binding must come before any use of the annotated fields below, which stay null until
        // then.
        ButterKnife.bind(this);
        tbIvReturn.setImageResource(R.mipmap.icon_back_black);
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_white));
        tbTvBarTitle.setText("工作标准化系统");
        tbTvBarTitle.setTextColor(getResources().getColor(R.color.color_000000));
        // The layout manager and adapter are set up before initData sends the request, so the
        // result callback always has an adapter to fill.
        initRecycleView();
        initAdapter();
        initData();
    }
    /**
     * Item id that WorkStandardHomeActivity passes as a string extra under "id"; it is null if the
     * extra is absent.
     */
    private String id;
    private void initData() {
        id = getIntent().getStringExtra("id");
        getPresenter().GetStandardFromInfo(id);
    }

    private void initRecycleView() {
        MyLayoutManager myLayoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }
    private WorkStandardHomeShowAdapter labelAdapter;
    private void initAdapter() {
        labelAdapter = new WorkStandardHomeShowAdapter(this);
        recyclerView.setAdapter(labelAdapter);
    }

    @Override
    protected StandardFormPresenter createPresenter() {
        return new StandardFormPresenter();
    }

    @Override
    public void onRequestSuccess(GetStandardHomeShowInfoData resultBean) {
        // A null list and an empty list both fall back to the img_nothing background. Only a
        // non-empty list replaces the adapter data and restores the white background.
        if(resultBean.getList()!=null){
            if(resultBean.getList().size()>0) {
                labelAdapter.setNewData(resultBean.getList());
                labelAdapter.notifyDataSetChanged();
                recyclerView.setBackgroundResource(R.color.main_white);
            }else{
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            }
        }else{
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);
        }

    }

    @Override
    public void onRequestFailure(String failureString) {
        // The presenter's message is shown to the user exactly as received.
        ToastUtil.myToast(failureString);
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();

    }
}
