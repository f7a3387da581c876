/*
 * Shows an exam's answer sheet: the id from the launching intent is sent to the presenter, and on
 * success the sub list is laid out in a five-column grid. The info list from the same response
 * feeds the result popup opened from tv_result, which dims this window while it is shown. The
 * popup relies on onRequestSuccess having run; before that, infoBeans is still null.
 */
package com.talvivan.www.subjects.ui.activity.oa.examination;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.examination.GetParsingData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.examination.ExamAnalysisPresenter;
import com.talvivan.www.subjects.ui.adapter.oa.examination.AnswerSheetAdapter;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public class AnswerSheetActivity extends ABaseActivity<IView, ExamAnalysisPresenter> implements IView<GetParsingData> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_questions)
    TextView tvQuestions;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Set only by onRequestSuccess and null until then, a case the popup answers with an error
     * toast.
     */
    private List<GetParsingData.InfoBean> infoBeans;
    private List<GetParsingData.SubBean> subBeans;
    /**
     * Exam id from the intent extra "id"; it is sent to the presenter and passed to the popup so
     * the popup can open the analysis screen with it.
     */
    private String id;
    private AnswerSheetAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_sheet);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("答题卡");
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_55acef));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_55acef), 0);
        // Runs after ButterKnife.bind, so the bound views are set before any presenter callback
        // can touch them.
        initData();
    }

    @Override
    protected ExamAnalysisPresenter createPresenter() {
        return new ExamAnalysisPresenter();
    }

    public void initData(){
        id = getIntent().getStringExtra("id");
        getPresenter().GetAnalysisInfo(id);
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_result:
                AnswerSheetPopup answerSheetPopup = new AnswerSheetPopup(this,infoBeans,id);
                // lp is the window's own attributes object. The dismiss listener captures it and
                // sets alpha back from 0.5 to 1, so the dim ends however the popup is closed.
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                answerSheetPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        AnswerSheetActivity.this.getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                // Focusable lets the popup take touch and back-key input; update() applies that
                // change to the popup after it is shown.
                answerSheetPopup.setFocusable(true);
                answerSheetPopup.showAtLocation(llMain, Gravity.CENTER, 0, 0);//中间弹出
                answerSheetPopup.update();

                break;
        }
    }

    @Override
    public void onRequestSuccess(GetParsingData parsingData) {
        infoBeans = parsingData.getInfo();
        subBeans = parsingData.getSub();
        // A new layout manager and adapter are made on every successful response, replacing any
        // earlier grid.
        recyclerView.setLayoutManager(new GridLayoutManager(AnswerSheetActivity.this, 5));
        adapter = new AnswerSheetAdapter(AnswerSheetActivity.this);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(subBeans);
    }

    @Override
    public void onRequestFailure(String errorMsg) {

    }
}
