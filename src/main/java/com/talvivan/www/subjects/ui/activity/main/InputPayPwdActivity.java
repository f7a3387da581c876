package com.talvivan.www.subjects.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.Md5Util;
import com.talvivan.www.subjects.utils.ToastUtil;

/**
 * Asks for the 6-digit payment password before a balance payment or a withdrawal. The amount
 * comes in "data" (and what it is for in "data2"); the answer goes back to the caller's
 * onActivityResult: result 1 with the password (as sent to the server, MD5) in "info", or result
 * 0 when the user goes back.
 */
public class InputPayPwdActivity extends AppCompatActivity {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pay_pwd);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("输入支付密码");
        String purpose = getIntent().getStringExtra("data2");
        tvTitle.setText(TextUtils.isEmpty(purpose) ? "支付" : purpose);
        String money = getIntent().getStringExtra("data");
        tvMoney.setText(TextUtils.isEmpty(money) ? "" : "¥" + money);
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                onBackPressed();
                break;
            case R.id.btn_submit:
                String pwd = etPwd.getText().toString().trim();
                if (pwd.length() != 6) {
                    ToastUtil.myToast("请输入6位支付密码");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("info", Md5Util.md5(pwd));
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(0, new Intent());
        finish();
    }
}
