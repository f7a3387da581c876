/*
 * Lets the user rate a hire: they pick one of four expression states, type a review while a
 * counter shows the length against 200, and submit. A presenter from createPresenter does the
 * request. The activity exposes the review text, the chosen state and a JSON score object to it
 * through the view getters, and reports the result through onRequestSuccess or onRequestFailure.
 * stateInt stays -1 until a state is picked, and submit is refused while it is -1 or the text is
 * blank.
 */
package com.talvivan.www.subjects.ui.activity.courtier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.couritier.InitiateEvaluationBranch;
import com.talvivan.www.subjects.presenter.courtier.InitiateEvaluationPresenter;
import com.talvivan.www.subjects.ui.view.couritier.IinitiateEvaluationView;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;

public class InitiateEvaluationActivity extends ABaseActivity<IinitiateEvaluationView,InitiateEvaluationPresenter> implements IinitiateEvaluationView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.et_initiateevaluat_demand)
    EditText et_initiateevaluat_demand;
    @BindView(R.id.et_initiateevaluat_tv_size)
    TextView tvSize;

    @BindView(R.id.initiate_evaluat_expression_1)
    ImageView imgExpression_1;
    @BindView(R.id.initiate_evaluat_expression_2)
    ImageView imgExpression_2;
    @BindView(R.id.initiate_evaluat_expression_3)
    ImageView imgExpression_3;
    @BindView(R.id.initiate_evaluat_expression_4)
    ImageView imgExpression_4;
    @BindView(R.id.tv_expression)
    TextView tvExpression;

    /**
     * Read from the "Hire_id" extra. If that extra is absent it stays null and is passed to the
     * presenter as is.
     */
    private String hire_id;
    private int stateOne = 1;
    private int stateTwo = 2;
    private int stateThree = 3;
    private int stateFour = 4;
    /**
     * The selected state, 1 to 4, or -1 while none is chosen. setTvState only handles 1 to 4.
     */
    private int stateInt = -1;

    /**
     * The six sub-scores that getWorkScore serializes. No code in this class assigns them, so each
     * one goes out as 0.
     */
    private int ratingbarBranch_1 = 0,ratingbarBranch_2 = 0,ratingbarBranch_3 = 0,ratingbarBranch_4 = 0,ratingbarBranch_5 = 0,ratingbarBranch_6 = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initiate_evaluation);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("发表评价");
        // Adds the activity to the shared CacheActivity list once, skipping it if it is already
        // there.
        if (!CacheActivity.activityList.contains(this)){
            CacheActivity.addActivity(this);
        }
        initData();
    }

    private void initData() {
        Intent intent=getIntent();
        if (intent!=null){
        hire_id=intent.getStringExtra("Hire_id");
        }
        // Keeps the length counter in step with every edit.
        et_initiateevaluat_demand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The null check covers the watcher firing after the views have been unbound. For
                // example, typing "abc" shows 3/200.
                if (tvSize!=null){
                    tvSize.setText(editable.length()+"/200");
                }
            }
        });
    }

    @Override
    protected InitiateEvaluationPresenter createPresenter() {
        return new InitiateEvaluationPresenter();
    }

    @Override
    public String getEvaluat_content() {
        // Returns an empty string instead of null when the field is unbound, so callers can test
        // it with isEmpty.
        return  et_initiateevaluat_demand==null ? "" : et_initiateevaluat_demand.getText().toString().trim();
    }

    @Override
    public String getEvaluatStateInt() {
        // Sent as text, for example "3" for the third state or "-1" if nothing was picked.
        return String.valueOf(stateInt);
    }

    @Override
    public String getWorkScore() {
        // Wraps the six sub-scores in InitiateEvaluationBranch and serializes it with Gson. With
        // every value 0, the result is a JSON object holding six "0" strings, keyed by that
        // class's field names.
        InitiateEvaluationBranch initiateEvaluationBranch=new InitiateEvaluationBranch(String.valueOf(ratingbarBranch_1),String.valueOf(ratingbarBranch_2),
        String.valueOf(ratingbarBranch_3),String.valueOf(ratingbarBranch_4),String.valueOf(ratingbarBranch_5),String.valueOf(ratingbarBranch_6));
        Gson gson=new Gson();
        return gson.toJson(initiateEvaluationBranch);
    }

    @Override
    public void onRequestSuccess(String msg) {
        ToastUtil.myToast(msg);
        // Result code 111 tells the calling screen that the evaluation was posted. The intent
        // carries no extras.
        setResult(111,new Intent(this,InitiateEvaluationActivity.class));
        finish();
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @OnClick({R.id.tb_IvReturn, R.id.initiate_evaluat_state_1, R.id.initiate_evaluat_state_2, R.id.initiate_evaluat_state_3, R.id.initiate_evaluat_state_4, R.id.btn_submit})
    public void onViewClicked(View view) {
       // Each click first hides the soft keyboard. Any view attached to the window can supply the
       // token, so the title is used.
       InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);

        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.initiate_evaluat_state_1:
                // Each state button stores its number and then redraws all four icons.
                stateInt=stateOne;
                setTvState();
                break;
            case R.id.initiate_evaluat_state_2:
                stateInt=stateTwo;
                setTvState();
                break;
            case R.id.initiate_evaluat_state_3:
                stateInt=stateThree;
                setTvState();
                break;
            case R.id.initiate_evaluat_state_4:
                stateInt=stateFour;
                setTvState();
                break;
            case R.id.btn_submit:
                // The text is checked before the state, so when both are missing only the text
                // prompt appears.
                if (TextUtils.isEmpty(et_initiateevaluat_demand==null ? "" : et_initiateevaluat_demand.getText().toString().trim())){
                    ToastUtil.myToast("请填写评价内容");
                    return;
                }else if (stateInt==-1){
                    ToastUtil.myToast("请选择状态");
                    return;
                }
                getPresenter().OnSubmitEvaluat(hire_id);
                break;
        }
    }

    private void setTvState(){
        // All four icons are reset to their plain images first, so only the chosen one ends up
        // highlighted. For example, stateInt 3 leaves icons 1, 2 and 4 plain, gives icon 3 its
        // selected image and sets the matching label.
        ViewTools.setViewImg(imgExpression_1,R.mipmap.angry);
        ViewTools.setViewImg(imgExpression_2,R.mipmap.commonly);
        ViewTools.setViewImg(imgExpression_3,R.mipmap.happy);
        ViewTools.setViewImg(imgExpression_4,R.mipmap.super_satisfied);
        switch (stateInt) {
            case 1 :
                ViewTools.setViewImg(imgExpression_1,R.mipmap.angry_sel);
                ViewTools.setViewValue(tvExpression,"很差");
                break;
            case 2 :
                ViewTools.setViewImg(imgExpression_2,R.mipmap.commonly_sel);
                ViewTools.setViewValue(tvExpression,"一般");
                ViewTools.setViewValue(tvExpression,"一般");
                break;
            case 3 :
                ViewTools.setViewImg(imgExpression_3,R.mipmap.happy_sel);
                ViewTools.setViewValue(tvExpression,"良好");
                break;
            case 4 :
                ViewTools.setViewImg(imgExpression_4,R.mipmap.super_satisfied_sel);
                ViewTools.setViewValue(tvExpression,"优秀");
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + stateInt);
        }
    }
}
