/*
 * A read-only view of the entry agreement, reusing the template screen with its bottom area
 * hidden. When the intent supplies a bean, the parent shows it without a request. Otherwise
 * loadData fetches the agreement by the "id" extra through Agreement.GetAgreementUserInfo, fills
 * the template layout and hides the loading view. A failed fetch shows the fail view, and
 * onLoadingFail retries by calling loadData again.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.presenter.protocol.ProtocolContractGetContractUserInfo;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import org.base.app.network.ProtocolAppBase;

/**
 * 君臣论服务商入驻协议 详情
 */
public class ServiceProviderInDetailsActivity extends ServiceProviderInTemplateActivity {

    @BindView(R.id.activity_service_provider_in_template_bottom)
    LinearLayout mLayoutBottom;

    @Override
    protected void initViews() {
        super.initViews();
        // Reads the id after super.initViews, which has already read the "info" bean and given it
        // to the layout.
        mId = getIntent().getStringExtra("id");
        ViewTools.setGone(mLayoutBottom, true);
    }

    private String mId;

    /**
     * Uses the parent's no-network path when a bean is present, and fetches by mId only when there
     * is none.
     */
    @Override
    protected void loadData() {
        if (mContractBean != null) {
            super.loadData();
        } else {
            mProtocolContractGetContractUserInfo = new ProtocolContractGetContractUserInfo(this, mId, new ProtocolAppBase.IProtocolListener() {
                @Override
                public void onSuccess(String data, String message) {
                    LogUtil.error("LaborContractSigningOneActivity", "++++++++onSuccess+++++++++:" + data + "||" + message);
                    if (ServiceProviderInDetailsActivity.this != null && !ServiceProviderInDetailsActivity.this.isFinishing()) {
                        // Copies the parsed bean from the request, so the activity and the layout
                        // work with the same object.
                        mContractBean = mProtocolContractGetContractUserInfo.mContractBean;
                        mServiceProviderInTemplateLayout.setData(mContractBean);

                        hideLoadingLayout();
                    }
                    // Both callbacks clear the request, so a retry builds a new one.
                    mProtocolContractGetContractUserInfo = null;
                }

                @Override
                public void onFailure(int errorCode, boolean isConnectNetWork, String errorInfo) {
                    LogUtil.error("LaborContractSigningOneActivity", "++++++++onFailure+++++++++:" + errorCode + "||" + errorInfo);
                    if (ServiceProviderInDetailsActivity.this != null && !ServiceProviderInDetailsActivity.this.isFinishing()) {
                        showLoadFail();
                    }
                    mProtocolContractGetContractUserInfo = null;
                }
            });
            mProtocolContractGetContractUserInfo.setMethod("Agreement.GetAgreementUserInfo");
            mProtocolContractGetContractUserInfo.postRequest();
        }
    }

    protected ProtocolContractGetContractUserInfo mProtocolContractGetContractUserInfo;

    /**
     * Shows the loading view again and reloads. Because mContractBean is still null after a
     * failure, this goes back to the network fetch.
     */
    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    @Override
    public String setPagerName() {
        return "君臣论服务商入驻协议-详情";
    }
}
