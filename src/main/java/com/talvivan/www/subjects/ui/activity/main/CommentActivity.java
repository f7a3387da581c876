/*
 * Collects a comment on a case: a star rating mapped to a level from "1" to "5", free text and an
 * anonymous flag. The submit button asks the presenter to send the comment for the case id taken
 * from the "position" extra. The view getters expose the level, the anonymity flag and the trimmed
 * text through ICommentView. onCommentResult finishes with result code 0 on success, or shows the
 * message as a toast.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.CommentPresenter;
import com.talvivan.www.subjects.ui.view.main.ICommentView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

public class CommentActivity extends ABaseActivity<ICommentView, CommentPresenter> implements ICommentView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_Submission)
    Button btnSubmission;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.ratingbar)
    XLHRatingBar ratingbar;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    /**
     * Level sent with the comment; it stays "0" until the rating bar reports a change.
     */
    private String ratingtype = "0";
    String type;
    String caseid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        caseid = getIntent().getStringExtra("position");
        tbTvBarTitle.setText("案例评论");
        ratingbar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(float rate, int total) {
               // Each half step rounds up to the next whole score: 0.5 and 1.0 both give "1", 3.5
               // and 4.0 both give "4". These halves are exact in floating point, so the == tests
               // match them. Any other rate leaves the label and the level unchanged.
               if (rate==0.5){
                   tvRating.setText("1分   有待提高！");
                   ratingtype="1";
               }else if (rate==1.0f){
                   tvRating.setText("1分   有待提高！");
                   ratingtype="1";
               }else if (rate==1.5){
                   tvRating.setText("2分   还差点！");
                   ratingtype="2";
               }else if (rate==2.0){
                   tvRating.setText("2分   还差点！");
                   ratingtype="2";
               }else if (rate==2.5){
                   tvRating.setText("3分   一般般！");
                   ratingtype="3";
               }else if (rate==3.0){
                   tvRating.setText("3分   一般般！");
                   ratingtype="3";
               }else if (rate==3.5){
                   tvRating.setText("4分   还不错！");
                   ratingtype="4";
               }else if (rate==4.0){
                   tvRating.setText("4分   还不错！");
                   ratingtype="4";
               }else if (rate==4.5){
                   tvRating.setText("5分   十分精彩！");
                   ratingtype="5";
               }else if (rate==5.0){
                   tvRating.setText("5分   十分精彩！");
                   ratingtype="5";
               }
            }
        });
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_Submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_Submission:
                // Only the case id is passed here; the other inputs are available through
                // getLevel, getType and getContent.
                getPresenter().OnGetComment(caseid);
                break;
        }
    }


    @Override
    public void onRequestSuccess(String msg) {

    }

    @Override
    public void onRequestFailure(String msg) {

    }

    @Override
    public void onCommentResult(boolean success, String msg) {
        if (success) {
            // The intent names CaseActivity but is used only as result data for setResult, with
            // result code 0.
            Intent intent = new Intent(CommentActivity.this, CaseActivity.class);
            setResult(0, intent);
            finish();
        } else {
            ToastUtil.myToast(msg);
        }

    }

    @Override
    public String getLevel() {
        return ratingtype;
    }

    /**
     * Computed from the checkbox on each call: "1" when anonymous is ticked, otherwise "0"; the
     * type field is overwritten every time.
     */
    @Override
    public String getType() {
        if (cbAnonymous.isChecked()){
            type = "1";
        }else {
            type = "0";
        }

        return type;
    }

    @Override
    public String getContent() {
        // Surrounding whitespace is trimmed, so input made only of spaces becomes an empty string.
        return etContent.getText().toString().trim();
    }


}
