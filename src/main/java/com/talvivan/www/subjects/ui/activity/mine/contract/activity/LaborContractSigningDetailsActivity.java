/*
 * Shows one employee contract read-only by reusing LaborContractSigningThreeActivity's four
 * contract layouts and tab bar, while hiding its constraint and bottom layouts. initActionBarData
 * reads the id, the position and an optional contract bean from the intent, and initViews turns
 * the position into a tab index. loadData fills the layouts from the bean that was passed in, or
 * fetches the bean by id first when none was passed, and then selects the tab at that index.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.presenter.protocol.ProtocolContractGetContractUserInfo;
import com.talvivan.www.subjects.utils.ViewTools;

import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.DisplayUtils;

/**
 * 功能描述：员工合同详情
 */
public class LaborContractSigningDetailsActivity extends LaborContractSigningThreeActivity {

    @BindView(R.id.activity_labor_contract_signing_three_top)
    LinearLayout mLayoutTop;

    @BindView(R.id.activity_labor_contract_signing_three_bottom)
    LinearLayout mLayoutBottom;

    @BindView(R.id.activity_labor_contract_signing_three_constraint_layout)
    ConstraintLayout mConstraintLayout;

    /**
     * Contract id from the "id" extra, used only when no bean was passed.
     */
    private String mId;
    /**
     * Tab number from the "position" extra, defaulting to 0; it is one more than the tab index.
     */
    private int mPosition;
    private ProtocolContractGetContractUserInfo mProtocolContractGetContractUserInfo;

    @Override
    protected void loadData() {
        // A bean passed in the intent skips the network request.
        if (mContractBean == null){
            mProtocolContractGetContractUserInfo = new ProtocolContractGetContractUserInfo(this, mId,  new ProtocolAppBase.IProtocolListener() {
                @Override
                public void onSuccess(String response, String json) {
                    if (LaborContractSigningDetailsActivity.this != null && !LaborContractSigningDetailsActivity.this.isFinishing()) {
                        // The parsed contract is read from the request object's own field, not
                        // from the callback's arguments.
                        mContractBean = mProtocolContractGetContractUserInfo.mContractBean;
                        mLaborContractLayout.setData(mContractBean);
                        mConfidentialityAgreementLayout.setData(mContractBean);
                        mTrainingAgreementLayout.setData(mContractBean);
                        mRulesRegulationsLayout.setData(mContractBean);
                        mTabLayout.selectTab(mTabLayout.getTabAt(mIndex));
                        hideLoadingLayout();
                    }
                    mProtocolContractGetContractUserInfo = null;
                }

                @Override
                public void onFailure(int statusCode, boolean netError, String msg) {
                    if (LaborContractSigningDetailsActivity.this != null && !LaborContractSigningDetailsActivity.this.isFinishing()) {
                        showLoadFail();
                    }
                    mProtocolContractGetContractUserInfo = null;
                }
            });
            mProtocolContractGetContractUserInfo.postRequest();
        }else{

            mLaborContractLayout.setData(mContractBean);
            mConfidentialityAgreementLayout.setData(mContractBean);
            mTrainingAgreementLayout.setData(mContractBean);
            mRulesRegulationsLayout.setData(mContractBean);
            // Selection is queued with post, so it runs after the code already running on the UI
            // thread has finished.
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    TabLayout.Tab tab = mTabLayout.getTabAt(mIndex);
                    mTabLayout.selectTab(tab);
                }
            });
            hideLoadingLayout();

        }
    }


    @Override
    public void onLoadingFail() {
        // Retry from the failure page: show loading again and rerun loadData, which fetches again
        // only while no bean is held.
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    /**
     * 设置标题栏内容
     */
    @Override
    protected void initActionBarData() {
        super.initActionBarData();
        // The extras are read here, after the parent's action-bar setup has run.
        mId = getIntent().getStringExtra("id");
        mPosition = getIntent().getIntExtra("position",0);
        mContractBean  = (ContractBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initViews() {
        // Converts the one-based position to a zero-based tab index before the parent's setup
        // runs; for example, position 2 gives index 1, and the default of 0 gives -1.
        mIndex = mPosition-1;
        super.initViews();
        // Hides the constraint and bottom layouts, then pads the top layout by 30 dp above and
        // below, converted to pixels for this screen.
        ViewTools.setGone(mConstraintLayout,true);
        ViewTools.setGone(mLayoutBottom,true);
        mLayoutTop.setPadding(0,DisplayUtils.dip2px(this,30), 0,DisplayUtils.dip2px(this,30));
    }


    @Override
    public String setPagerName() {
        return "入职劳动合同签署-详情";
    }

}
