/*
 * The first page of the entry agreement flow. It shows the bean passed in the "info" extra in
 * ServiceProviderInTemplateLayout. Next passes the bean on to the handwritten signature screen,
 * and return just finishes. It registers itself with CacheActivity in initViews and removes itself
 * in releaseRes. loadData makes no request and hides the loading view at once.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.ServiceProviderInTemplateLayout;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.CacheActivity;

import org.base.app.activity.BaseLoadingActivity;

/**
 * 君臣论服务商入驻协议 合同页
 */
public class ServiceProviderInTemplateActivity extends BaseLoadingActivity {

    @BindView(R.id.activity_service_provider_in_template_layout)
    ServiceProviderInTemplateLayout mServiceProviderInTemplateLayout;
    /**
     * Shared with subclasses. It may be null when the intent has no "info" extra.
     */
    protected ContractBean mContractBean;

    @OnClick({R.id.activity_service_provider_in_template_tv_return, R.id.activity_service_provider_in_template_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_service_provider_in_template_tv_return:
                finish();
                break;
            case R.id.activity_service_provider_in_template_tv_next:
                // Passes the bean on unchanged. The signing screen fills in the signature URL
                // later.
                ActivityUtils.startServiceProviderInGridPaintActivity(
                        ServiceProviderInTemplateActivity.this,
                        mContractBean
                );
                break;
            default:
                break;
        }
    }

    @Override
    protected void initActionBarData() {
        setTitle("君臣论服务商入驻协议");
    }

    @Override
    protected void initViews() {
        // Registers this screen with CacheActivity so later screens in the flow can close it
        // through CacheActivity.
        CacheActivity.addActivity(this);
        // getSerializableExtra returns null when the extra is absent, and that null is passed
        // straight to the layout.
        mContractBean = (ContractBean) getIntent().getSerializableExtra("info");
        mServiceProviderInTemplateLayout.setData(mContractBean);
    }

    /**
     * The data comes from the intent, so loading ends right after the parent's load step.
     */
    @Override
    protected void loadData() {
        super.loadData();
        hideLoadingLayout();
    }


    /**
     * Removes this screen from CacheActivity when its resources are released, so the cache does
     * not keep a finished activity.
     */
    @Override
    protected void releaseRes() {
        super.releaseRes();
        CacheActivity.finishSingleActivity(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_service_provider_in_template;
    }

    /**
     * The view with this id holds the loading and fail views managed by BaseLoadingActivity.
     */
    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_service_provider_in_template_loading;
    }

    @Override
    public String setPagerName() {
        return "君臣论服务商入驻协议-合同页";
    }
}
