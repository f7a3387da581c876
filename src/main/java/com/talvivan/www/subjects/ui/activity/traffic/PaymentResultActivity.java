/*
 * Shows the payment result screen with a fixed success title and the amount taken from the intent
 * key "money". The back icon and the success button close the screen, and the back-to-list button
 * opens TrafficResourceListActivity.
 */
package com.talvivan.www.subjects.ui.activity.traffic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;

public class PaymentResultActivity extends AppCompatActivity {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bt_paySuccess)
    Button btPaySuccess;
    @BindView(R.id.linear_success)
    LinearLayout linearSuccess;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        ButterKnife.bind(this);


        tbTvBarTitle.setText("支付成功");

        // A null or empty amount leaves tvMoney as the layout sets it; "12.50" is shown as
        // "¥12.50".
        String money = getIntent().getStringExtra("money");
        if (!TextUtils.isEmpty(money)) {
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText("¥" + money);
        }
    }


    /**
     * The back icon and bt_paySuccess both finish; btn_back_to_list starts the list screen without
     * finishing this one, so back returns here.
     */
    @OnClick({R.id.tb_IvReturn, R.id.bt_paySuccess, R.id.btn_back_to_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.bt_paySuccess:
                finish();
                break;
            case R.id.btn_back_to_list:
                startActivity(new Intent(this, TrafficResourceListActivity.class));
                break;
        }
    }
}
