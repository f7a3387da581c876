/*
 * Shows a read-only salary breakdown for one hire record. onCreate binds the views, and initData
 * then reads the hire id and a GrantFunction from the launching intent. It hands the GrantFunction
 * to the presenter and asks the presenter for the detail. The result returns through
 * onRequestSuccess, which fills the text views, or onRequestFailure, which shows a toast. The
 * return icon only closes the screen.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetTotalWagesDetailInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.SalaryDetailsPresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.ToastUtil;

/**
 * 工资明细
 */
public class SalaryDetailsActivity extends ABaseActivity<IView, SalaryDetailsPresenter>
        implements IView<GetTotalWagesDetailInfoData> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_days_of_cooperation)
    TextView tvDaysOfCooperation;
    @BindView(R.id.tv_days_of_leave)
    TextView tvDaysOfLeave;
    @BindView(R.id.tv_suspended_days)
    TextView tvSuspendedDays;
    @BindView(R.id.tv_days_of_work)
    TextView tvDaysOfWork;
    @BindView(R.id.tv_monthly_salary)
    TextView tvMonthlySalary;
    @BindView(R.id.tv_day_salary)
    TextView tvDaySalary;
    @BindView(R.id.tv_total_wages)
    TextView tvTotalWages;

    /**
     * Hire id taken from the intent's "data" extra and passed to the presenter as the key for the
     * detail request.
     */
    private String hire_id;
    private GrantFunction grantFunction;
    /**
     * ButterKnife.bind must follow setContentView so the bound views exist. initData runs last
     * because its result is written into those views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_details);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("工资明细");
        initData();
    }

    /**
     * The GrantFunction is set on the presenter before the request starts, so the presenter
     * already has it when onGetSalaryDetail runs.
     */
    public void initData() {
        hire_id = getIntent().getStringExtra("data");
        grantFunction = getIntent().getParcelableExtra("grant");
        getPresenter().setGrantFunction(grantFunction);
        getPresenter().onGetSalaryDetail(hire_id);
    }

    /**
     * The cycle line is the project start and end timestamps, each formatted as yyyy.MM.dd and
     * joined by "-". Day counts get a 天 suffix and money amounts a 元 suffix.
     */
    public void initView(GetTotalWagesDetailInfoData data) {
        tvCycle.setText(DateUtil.getTimestamp2CustomType(data.getProject_start_time(), "yyyy.MM.dd")+"-"
        +DateUtil.getTimestamp2CustomType(data.getProject_end_time(), "yyyy.MM.dd"));
        tvDaysOfCooperation.setText(data.getHire_days()+"天");
        tvDaysOfLeave.setText(data.getLeave_days()+"天");
        tvSuspendedDays.setText(data.getSuspend_days()+"天");
        tvDaysOfWork.setText(data.getWork_days()+"天");
        tvMonthlySalary.setText(data.getMonthly_salary()+"元");
        tvDaySalary.setText(data.getDaily_wage()+"元");
        tvTotalWages.setText(data.getTotal_wages()+"元");
    }

    @Override
    protected SalaryDetailsPresenter createPresenter() {
        return new SalaryDetailsPresenter();
    }

    /**
     * This is the only place the views are filled, so they keep their layout defaults until the
     * request succeeds.
     */
    @Override
    public void onRequestSuccess(GetTotalWagesDetailInfoData data) {
        initView(data);
    }

    /**
     * A failed request leaves the screen as it was and only shows the message.
     */
    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
    finish();
    }
}
