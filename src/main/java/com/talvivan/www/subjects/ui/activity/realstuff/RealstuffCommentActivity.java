/*
 * Screen where the user writes a text comment on an item whose id comes from the launching intent,
 * optionally marks it anonymous, and submits it through a RealstuffCommentPresenter. Submission is
 * refused locally when the trimmed text is empty; otherwise the presenter gets the id, and the
 * activity exposes the text and the anonymity flag through IRInfoCommentView getters. A success
 * callback returns result code 11111 to the caller and closes the screen, while a failure callback
 * only shows the error.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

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
import com.talvivan.www.subjects.presenter.realstuff.RealstuffCommentPresenter;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoCommentView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.NoScrollViewPager;

public class RealstuffCommentActivity extends ABaseActivity<IRInfoCommentView , RealstuffCommentPresenter> implements IRInfoCommentView {


    /**
     * These fields are package-private because the binding class in this package assigns them
     * directly; making them private would break that assignment.
     */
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
    /**
     * Target id read from the intent extra "id"; it is null when the launcher supplied none, and
     * it is passed to the presenter without a check.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a_answer);

        ButterKnife.bind(this);

        // Hides the picture, expression and video entry controls, none of which onViewClicked
        // handles.
        tvPic.setVisibility(View.GONE);
        ivExpression.setVisibility(View.GONE);
        tvVideo.setVisibility(View.GONE);
        this.id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.back, R.id.tv_submit, R.id.content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Clicks on the content view are bound but do nothing here.
            case R.id.content:
                break;
            case R.id.tv_submit:


                // Whitespace-only input counts as empty: "  " trims to "", so a prompt toast
                // appears and the presenter is not called.
                if (TextUtils.isEmpty(etAnswer.getText().toString().trim())) {
                    ToastUtil.myToast("请输入你要评论的内容");
                    return;
                }
                getPresenter().sendComment(id);
                break;
        }
    }

    @Override
    protected RealstuffCommentPresenter createPresenter() {
        return new RealstuffCommentPresenter();
    }

    @Override
    public String getcontent() {
        // Returns the same trimmed text that the submit check validated, so leading and trailing
        // spaces are never returned.
        return etAnswer.getText().toString().trim();
    }

    @Override
    public String getisanony() {
        // Encodes the checkbox as a string flag: checked gives "1", unchecked gives "0".
        return cbAnonymous.isChecked() ? "1" : "0";
    }

    @Override
    public void onRequestSuccess(String data) {
        ToastUtil.myToast("评论成功");
        // Result code 11111 with an empty intent tells the calling screen in its result callback
        // that the comment was posted.
        setResult(11111, new Intent());
        finish();
    }

    @Override
    public void onRequestFailure(String error) {
        ToastUtil.myToast( error );
    }
}
