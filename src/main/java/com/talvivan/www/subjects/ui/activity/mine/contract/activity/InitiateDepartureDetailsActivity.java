/*
 * Read-only details screen for a departure agreement. It reuses the two-step departure screen's
 * layout and hides its bottom bar. It loads the agreement for the id passed in the intent and
 * copies the quit-time address, mobile and signature into the general contract fields, so the
 * inherited agreement layout shows the departure values. A failed load retries by showing the
 * loading view and calling loadData again.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.presenter.protocol.ProtocolContractGetContractUserInfo;
import com.talvivan.www.subjects.utils.ViewTools;

import org.base.app.network.ProtocolAppBase;

public class InitiateDepartureDetailsActivity extends InitiateDepartureTwoActivity {
    @BindView(R.id.activity_initiate_departure_two_bottom)
    LinearLayout mLayoutBottom;


    /**
     * Agreement id from the "id" intent extra; it is sent as the key of the load request.
     */
    private String mId;
    private ProtocolContractGetContractUserInfo mProtocolContractGetContractUserInfo;


    @Override
    protected void initViews() {
        // Replaces the parent's initViews. It only reads the id and hides the bottom layout, which
        // leaves the screen read-only.
        mId=getIntent().getStringExtra("id");
        ViewTools.setGone(mLayoutBottom,true);
    }

    @Override
    protected void loadData() {
        // The request object is reused for another endpoint: setMethod below switches it to the
        // quit-info call before it is sent.
        mProtocolContractGetContractUserInfo=new ProtocolContractGetContractUserInfo(this,mId, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String obj) {
                if (InitiateDepartureDetailsActivity.this != null && !InitiateDepartureDetailsActivity.this.isFinishing()) {
                    mContractBean = mProtocolContractGetContractUserInfo.mContractBean;
                    if(mContractBean!=null) {
                        // Copies the quit_* values over now_address, mobile and name_images, the
                        // fields the shared layout reads, so it shows the departure data instead
                        // of the onboarding data.
                        mContractBean.setNow_address(mContractBean.getQuit_address());
                        mContractBean.setMobile(mContractBean.getQuit_mobile());
                        mContractBean.setName_images(mContractBean.getQuit_name_images());
                        mDepartureAgreementLayout.setData(mContractBean);
                    }
                    // The loading layout is hidden even when no contract came back, and in that
                    // case the layout is left without data.
                    hideLoadingLayout();
                }
                // Cleared after either reply, so each loadData builds a new request.
                mProtocolContractGetContractUserInfo=null;
            }

            @Override
            public void onFailure(int code, boolean isServer, String errInfo) {
                if (InitiateDepartureDetailsActivity.this != null && !InitiateDepartureDetailsActivity.this.isFinishing()) {
                    showLoadFail();
                }
                mProtocolContractGetContractUserInfo=null;
            }
        });
        mProtocolContractGetContractUserInfo.setMethod("Contract.GetContractQuitInfo");
        mProtocolContractGetContractUserInfo.postRequest();
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        // Retries the load after a failure, showing the loading view again while the request is
        // out.
        showLoading();
        loadData();
    }

    @Override
    public String setPagerName() {
        return "离职协议-详情";
    }
}
