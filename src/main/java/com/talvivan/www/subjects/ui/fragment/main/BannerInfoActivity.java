/*
 * Shows a landing page picked by an "id" intent extra. onCreate hands the id to the presenter,
 * which answers through the IView callbacks. A success fills the toolbar title and a vertical list
 * from the returned content, a failure shows its message as a toast, and the return icon closes
 * the screen.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetHomeIandPageInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.BannerInfoPresenter;
import com.talvivan.www.subjects.ui.adapter.main.BannerAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

public class BannerInfoActivity extends ABaseActivity<IView, BannerInfoPresenter> implements IView<GetHomeIandPageInfoData> {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //接收到的id
    private String id;
    private BannerAdapter caseViewAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_info);
        ButterKnife.bind(this);

        // The id is null when the launching intent carried no "id" extra, and it is passed to the
        // presenter unchanged either way.
        id = getIntent().getStringExtra("id");
        getPresenter().GetLandPage(id);
    }

    @Override
    protected BannerInfoPresenter createPresenter() {
        return new BannerInfoPresenter();
    }

    @Override
    public void onRequestSuccess(GetHomeIandPageInfoData getHomeIandPageInfoData) {
        tbTvBarTitle.setText(getHomeIandPageInfoData.getTitle());
        // The layout manager and adapter are built here rather than in onCreate, so each
        // successful response puts a fresh adapter holding only that response's content.
        MyLayoutManager manager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        //设置adapter
        caseViewAdapter = new BannerAdapter(this);
        recyclerView.setAdapter(caseViewAdapter);
        caseViewAdapter.setNewData(getHomeIandPageInfoData.getContent());
        caseViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailure(String result) {
        ToastUtil.myToast(result);
    }


    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
