/*
 * Edits the list of work categories for the merchant id in the intent. Categories loaded through
 * ClassificationPresenter fill a ClassificationAdapter, and rows are added or removed in that
 * adapter only. Submit checks that every row has a name and then calls onEditWorkType, which reads
 * the id and the whole list as JSON back through gethire_id and gettype_json_data. Success closes
 * the screen; failure shows the message and re-enables the submit button.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.emperor.ClassificationPresenter;
import com.talvivan.www.subjects.ui.adapter.emperor.ClassificationAdapter;
import com.talvivan.www.subjects.ui.view.emperor.IClassificationView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

public class ClassificationActivity extends ABaseActivity<IClassificationView, ClassificationPresenter> implements IClassificationView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_classification_nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;//添加分类
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * The adapter's data list is the working copy of the categories. Every add, delete and submit
     * reads or changes it directly.
     */
    private ClassificationAdapter madapter;     //设置adapter

    /**
     * Read once in onCreate from the "id" extra, and returned to the presenter through gethire_id.
     */
    private String hire_id; // 商户id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);
        ButterKnife.bind(this);
        hire_id=this.getIntent().getStringExtra("id");
        tbTvBarTitle.setText("管理分类");
        initRecycleView();
        initAdapter();
        // The RecyclerView and adapter are set up before the load is requested, so
        // getWorkTypeSuccess always has an adapter to fill.
        getPresenter().onGetWorkType();
    }


    private void initRecycleView() {
        MyLayoutManager linearLayoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * 处理数据
     */
    private void initAdapter() {

        madapter = new ClassificationAdapter(this);
        recyclerView.setAdapter(madapter);
        madapter.setOnViewClickListener(new ClassificationAdapter.OnViewClickListener() {
            @Override
            public void ondelete(int position) {
                Bean bean = madapter.getItem(position);
                // A row with a positive id and if_del 0 cannot be removed. For example, id 5 with
                // if_del 0 gives the toast, while a row added on this screen (id 0, if_del 1) goes
                // to the confirm dialog.
                if (bean.getId() > 0 && bean.getIf_del() == 0) {
                    ToastUtil.myToast("该分类下存在工作，不可删除");
                } else {
                    new AlertDialog(ClassificationActivity.this).builder().setGone().setTitle("提示").setMsg("您是否要删除当前分类").
                            setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The removal is local only. The server learns of it when the
                            // remaining list is sent on submit. The position is the one captured
                            // when the dialog was opened.
                            madapter.getData().remove(position);
                            madapter.notifyDataSetChanged();
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    protected ClassificationPresenter createPresenter() {
        return new ClassificationPresenter();
    }


    @Override
    public String gethire_id() {//获取商户id
        return hire_id;
    }

    @Override
    public String gettype_json_data() {//提交数据
        // The full current list is serialized, so rows that were deleted are simply absent and new
        // rows go with id 0.
        return JSON.toJSONString(madapter.getData());
    }

    @Override
    public void getWorkTypeSuccess(List<Bean> typeList) {//显示工种list
        // The loaded list replaces whatever rows were there, including unsaved ones.
        madapter.setNewData(typeList);
        madapter.notifyDataSetChanged();
    }

    @Override
    public void getWorkTypeFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public void onRequestSuccess(String msg) {
        ToastUtil.myToast(msg);
        finish();

    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
        // Re-enabling lets the user retry after correcting the list.
        btnSubmit.setEnabled(true);
    }

    @OnClick({R.id.tb_IvReturn, R.id.ll_add, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.ll_add:
                // Only one unnamed row may exist at the end. An empty list always allows adding,
                // and a blank last row blocks it.
                if (!madapter.getData().isEmpty() && TextUtils.isEmpty(madapter.getItem(madapter.getItemCount()-1).getName())) {
                    ToastUtil.myToast("请先建完上一个分类");
                } else {
                    // Id 0 with if_del set to 1 marks the row as new and deletable, which the
                    // delete rule above depends on.
                    Bean mBean = new Bean(0, "");
                    mBean.setIf_del(1);
                    madapter.addData(mBean);
                    madapter.notifyDataSetChanged();
                    //定位到底部
                    mNestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mNestedScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                break;
            case R.id.btn_submit:
                // One blank name anywhere blocks the whole submit. An empty list passes this loop
                // and is still sent.
                for (Bean bean : madapter.getData()) {
                    if (TextUtils.isEmpty(bean.getName())) {
                        ToastUtil.myToast("请填写分类名称");
                        return;
                    }
                }
                getPresenter().onEditWorkType();
                break;

        }
    }
}
