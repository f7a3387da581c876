/*
 * Lets the user close a demand, whose ID comes from the "id" extra, by picking a reason.
 * Submitting sends the text of the first checked of four preset radio buttons; if only the fifth
 * is checked, the typed reason is sent instead and must not be empty. If no button is checked,
 * nothing is sent. On success the screen returns a result code to its caller and closes; on
 * failure it shows the message and stays open for another try.
 */
package com.talvivan.www.subjects.ui.activity.headhunting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.headhunting.HeadHuntingCancelPresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.CustomDialog;

/**
 * @Description 关闭需求
 */
public class HeadHuntingCancelActivity extends ABaseActivity<IView, HeadHuntingCancelPresenter> implements IView<String> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn; //退出按钮
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle; //标题
    @BindView(R.id.tv_tvBartext) //发送
            TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.et_demand)
    EditText etDemand;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * ID of the demand to close, taken unchanged from the "id" extra.
     */
    private String id;
    private CustomDialog customDialog;

    @Override
    protected HeadHuntingCancelPresenter createPresenter() {
        return new HeadHuntingCancelPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_hunting_cancel);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        tbTvBarTitle.setText("关闭需求");

        // Character counter for the free-text reason; it warns but does not stop input.
        etDemand.addTextChangedListener(new TextWatcher() {

            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.input = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvWordNum.setText(String.format("%d", input.length()));
                // The warning appears once the length reaches 20.
                if (input.length() > 19) {
                    ToastUtil.myToast("您最多能输入20个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Long-pressing the code image opens the popup over the main layout and dims the window
        // until it is dismissed.
        ivCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HeadHuntingPopuwindows popuwindows = new HeadHuntingPopuwindows(HeadHuntingCancelActivity.this);
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                popuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                // The dimmed attributes are applied before the popup is shown, and the dismiss
                // listener restores opacity 1.
                getWindow().setAttributes(lp);
                popuwindows.setFocusable(true);
                //设置显示位置
                popuwindows.showAtLocation(llMain, Gravity.CENTER, 0, 0);
                popuwindows.update();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }


    /**
     * Passes result code 11111 back to the caller with an intent aimed at the home screen, then
     * closes.
     */
    @Override
    public void onRequestSuccess(String msg) {
        ToastUtil.myToast(msg);
        setResult(11111, new Intent(this, HeadHuntingHomeActivity.class));
        finish();
    }

    /**
     * On failure the screen stays open, so the user can pick again and resubmit.
     */
    @Override
    public void onRequestFailure(String errors) {
        ToastUtil.myToast(errors);
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Both the return icon and the cancel text just close the screen without sending anything.
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                // The checks run in order from rb1 to rb5, so only the first checked button
                // counts, and its visible label is sent as the reason.
                if (rb1.isChecked()) {
                    getPresenter().OngetCancelHeadHunting(id, rb1.getText().toString().trim());
                } else if (rb2.isChecked()) {
                    getPresenter().OngetCancelHeadHunting(id, rb2.getText().toString().trim());
                } else if (rb3.isChecked()) {
                    getPresenter().OngetCancelHeadHunting(id, rb3.getText().toString().trim());
                } else if (rb4.isChecked()) {
                    getPresenter().OngetCancelHeadHunting(id, rb4.getText().toString().trim());
                } else if (rb5.isChecked()) {
                    // Only the fifth option takes the typed text, and an empty entry stops the
                    // submit with a prompt.
                    if (TextUtils.isEmpty(etDemand.getText().toString().trim())) {
                        ToastUtil.myToast("请输入您取消的理由");
                        return;
                    }
                    getPresenter().OngetCancelHeadHunting(id, etDemand.getText().toString().trim());
                }
                break;
        }
    }
}
