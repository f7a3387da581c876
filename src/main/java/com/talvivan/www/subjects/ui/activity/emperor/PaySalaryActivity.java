/*
 * Shows a finance summary for the id passed in the intent: a total, a paid amount, a trusteeship
 * amount and a list of bill entries. onCreate binds views, reads the id and grant from the intent,
 * hands the grant to the presenter and sets up the list and pull-to-refresh. onResume then asks
 * the presenter for data, so loading happens on first show and again on each return to the screen.
 * The presenter answers through onRequestSuccess or onRequestFailure, which fill or clear the
 * adapter and stop the refresh spinner.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetPaySalaryInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.PaySalaryPresenter;
import com.talvivan.www.subjects.ui.adapter.emperor.FinanceAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.math.BigDecimal;

public class PaySalaryActivity extends ABaseActivity<IView, PaySalaryPresenter> implements IView<GetPaySalaryInfoData> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_total_wages)
    TextView tvTotalWages;
    @BindView(R.id.tv_paid_wages)
    TextView tvPaidWages;
    @BindView(R.id.tv_trusteeship)
    TextView tvTrusteeship;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Id read from the intent's "id" extra and sent with every request; it is null when the extra
     * is absent.
     */
    private String hId;

    private FinanceAdapter madapter;
    /**
     * Grant read from the "grant" extra and handed to the presenter before any request is made.
     */
    private GrantFunction grantFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_salary);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("财务");
        initData();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
    }

    private void initData() {
        hId = getIntent().getStringExtra("id");
        grantFunction = getIntent().getParcelableExtra("grant");
        // Must run before refresh, which first fires from onResume after onCreate, so the
        // presenter already has the grant on the first request.
        getPresenter().setGrantFunction(grantFunction);
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        // The spinner starts on so the first load, triggered from onResume, shows progress; each
        // response handler turns it off.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager manager = new MyLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void initAdapter() {
        madapter = new FinanceAdapter(this);
        recyclerView.setAdapter(madapter);
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        getPresenter().getFinance(hId);
    }

    /**
     * Parses a money string exactly and ignores surrounding spaces. Null (trim throws) or text
     * that is not a number, such as "12a", yields ZERO instead of failing the whole response.
     */
    private static BigDecimal toAmount(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    @Override
    protected PaySalaryPresenter createPresenter() {
        return new PaySalaryPresenter();
    }


    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRequestSuccess(GetPaySalaryInfoData data) {
        // The total is the exact decimal sum of both amounts, with an unparsable part counted as 0,
        // shown with at least one decimal. For example, "1200" and "300.5" show "1500.5", "1000.00"
        // and "2000.00" show "3000.0". The two lines below show the raw strings.
        BigDecimal total = toAmount(data.getTransa_amount()).add(toAmount(data.getTrusteeship_amount())).stripTrailingZeros();
        // stripTrailingZeros can leave a negative scale, e.g. 1500 becomes 1.5E+3 with scale -2.
        // Raising the scale to at least 1 makes toPlainString print 1500.0 instead of exponent
        // form. Raising the scale never drops digits, so setScale needs no rounding mode here.
        tvTotalWages.setText(total.setScale(Math.max(1, total.scale())).toPlainString());
        tvPaidWages.setText(data.getTransa_amount());
        tvTrusteeship.setText(data.getTrusteeship_amount());
        // Replaces any placeholder image that an earlier failure set as the list background.
        recyclerView.setBackgroundResource(R.color.color_f0f0f0);
        madapter.setNewData(data.getBill_info());
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestFailure(String msg) {
        // Only this exact server message gets the empty-records image and the fixed toast; any
        // other message, including network errors, gets the network image and is shown as it is.
        if (TextUtils.equals(msg, "暂无请假记录")) {
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            ToastUtil.myToast("暂无任何请假记录！");
        } else {
            recyclerView.setBackgroundResource(R.mipmap.img_nothing_net);
            ToastUtil.myToast(msg);
        }
        // Empties the list so bills from an earlier success are not shown over the failure image.
        madapter.setNewData(null);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }
}
