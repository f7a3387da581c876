/*
 * Second page of starting a departure. It takes the ContractBean from the intent extra "info" and
 * passes it to the DepartureAgreementLayout for display. On Next it forwards the same bean to the
 * page started by ActivityUtils.startDepartureGridPaintActivity. Nothing is fetched, so loadData
 * just hides the loading view.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.DepartureAgreementLayout;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.CacheActivity;

import org.base.app.activity.BaseLoadingActivity;

/**
 * 说明：发起离职第二页
 */
public class InitiateDepartureTwoActivity extends BaseLoadingActivity {

    @BindView(R.id.activity_initiate_departure_two_departure_agreement)
    DepartureAgreementLayout mDepartureAgreementLayout;
    /**
     * Protected so subclasses, such as the details screen whose binding extends this page's
     * binding, can reach the bean.
     */
    protected ContractBean mContractBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_initiate_departure_two;
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_initiate_departure_two_root;
    }

    @Override
    protected void initActionBarData() {
        setTitle("发起离职");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // No request is made here; the loading layout is hidden at once.
        hideLoadingLayout();
    }

    @Override
    protected void initViews() {
        // A missing "info" extra leaves the bean null, and null is then passed to the agreement
        // layout.
        mContractBean = (ContractBean) getIntent().getSerializableExtra("info");
        mDepartureAgreementLayout.setData(mContractBean);
        CacheActivity.addActivity(this);
    }


    @OnClick({R.id.activity_initiate_departure_two_tv_return, R.id.activity_initiate_departure_two_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_initiate_departure_two_tv_return:
                InitiateDepartureTwoActivity.this.finish();
                break;
            case R.id.activity_initiate_departure_two_tv_next:
                ActivityUtils.startDepartureGridPaintActivity(this, mContractBean);
                break;
        }
    }


    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Paired with addActivity in initViews, so CacheActivity's list follows the pages that are
        // open.
        CacheActivity.finishSingleActivity(this);
    }

    @Override
    public String setPagerName() {
        return "发起离职2";
    }
}
