/*
 * Shows a financial center menu whose toolbar title is set in code. ButterKnife injects the views,
 * and the back icon and two rows share one click handler. The row handlers open the
 * transaction-record and invoice screens, and the back icon closes this screen.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;

/**
 * 财务中心
 */
public class FinancialCenterActivity extends AppCompatActivity {
    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.ll_Transaction_Record)
    RelativeLayout llTransactionRecord;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_My_Invoice)
    RelativeLayout llMyInvoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_center);
        // Must follow setContentView, because binding searches the inflated window. Any missing id
        // throws here.
        ButterKnife.bind(this);

        // Runs after bind, since tbTvBarTitle is null before it.
        tbTvBarTitle.setText("财务中心");
    }

    /**
     * Only these three ids are routed here. Toolbar and title taps do nothing.
     */
    @OnClick({R.id.ll_Transaction_Record, R.id.tb_IvReturn, R.id.ll_My_Invoice})
    public void onViewClicked(View view) {
        // An id outside the three cases falls through without effect.
        switch (view.getId()) {
            case R.id.ll_Transaction_Record://交易记录
                startActivity(new Intent(this, TransactionRecordActivity.class));
                break;
            case R.id.ll_My_Invoice://我的发票
                startActivity(new Intent(this, MyInvoiceActivity.class));
                break;
            case R.id.tb_IvReturn:
                finish();
                break;
        }
    }
}
