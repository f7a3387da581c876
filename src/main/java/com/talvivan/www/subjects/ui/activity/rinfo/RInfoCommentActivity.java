/*
 * Shows a text-only comment screen for an item whose id arrives in the launching intent, and
 * submits the comment through RInfoCommentPresenter. On submit the trimmed text is checked, and
 * then only the id is passed to the presenter. The text and the anonymity flag are offered through
 * getcontent and getisanony. The outcome comes back through onRequestSuccess, which sets a result
 * and closes the screen, or through onRequestFailure, which shows the error text.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.rinfo.RInfoCommentPresenter;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoCommentView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.NoScrollViewPager;

public class RInfoCommentActivity extends ABaseActivity<IRInfoCommentView, RInfoCommentPresenter>
        implements IRInfoCommentView {

    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.iv_expression)
    ImageView ivExpression;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_refile)
    TextView tvRefile;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_delpic1)
    ImageView ivDelpic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_delpic2)
    ImageView ivDelpic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.iv_delpic3)
    ImageView ivDelpic3;
    @BindView(R.id.ll_chose_pic)
    LinearLayout llChosePic;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        setContentView(R.layout.activity_q_a_answer);
        ButterKnife.bind(this);
        // Hiding the picture, expression and video controls leaves the text box and the anonymity
        // checkbox as the only inputs.
        tvPic.setVisibility(View.GONE);
        ivExpression.setVisibility(View.GONE);
        tvVideo.setVisibility(View.GONE);
        // This is null when the intent carries no "id" extra, and that value is passed on
        // unchanged at submit.
        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.tv_submit, R.id.back, R.id.content})
    public void onViewClicked(View view) {
        // A click on the content view matches no case, so it does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:
                // The text is trimmed first, so input of only spaces, such as "   ", counts as
                // empty and shows a prompt instead of sending anything.
                if (TextUtils.isEmpty(etAnswer.getText().toString().trim())) {
                    ToastUtil.myToast("请输入你要评论的内容");
                } else {
                    getPresenter().getAnswerInfo(id);
                }
                break;
        }
    }

    @Override
    protected RInfoCommentPresenter createPresenter() {
        return new RInfoCommentPresenter();
    }

    @Override
    public String getcontent() {
        return etAnswer.getText().toString().trim();
    }

    @Override
    public String getisanony() {
        // Encodes the checkbox as the string "1" when checked and "0" otherwise.
        return cbAnonymous.isChecked() ? "1" : "0";
    }

    @Override
    public void onRequestSuccess(String text) {
        ToastUtil.myToast("评论成功");
        // Result code 11111 is the signal to the caller. The intent naming RInfoDataActivity only
        // travels back as result data and starts nothing.
        setResult(11111, new Intent(RInfoCommentActivity.this, RInfoDataActivity.class));
        finish();
    }

    @Override
    public void onRequestFailure(String errorInfo) {
        ToastUtil.myToast(errorInfo);
    }
}
