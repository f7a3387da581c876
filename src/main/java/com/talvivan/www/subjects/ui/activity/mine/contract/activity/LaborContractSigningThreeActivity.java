/*
 * Walks a new hire through four contract documents on one screen, with one document per tab.
 * initViews builds the four tabs and a listener that hides every document layout and then shows
 * only the one matching the selected position. initData hands the same contract object to all four
 * layouts. The return and next buttons move mIndex by one step and select that tab, so the
 * listener is where the stored position and the visible layout are kept in step. Stepping back
 * from the first tab closes the screen, and stepping forward from the last opens the signature
 * screen with the contract.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.ConfidentialityAgreementLayout;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.LaborContractLayout;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.RulesRegulationsLayout;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.TrainingAgreementLayout;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import org.base.app.activity.BaseLoadingActivity;

/**
 * 入职劳动合同签署三
 */
public class LaborContractSigningThreeActivity extends BaseLoadingActivity {
    @BindView(R.id.activity_labor_contract_signing_three_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.activity_labor_contract_signing_three_labor_contract_layout)
    LaborContractLayout mLaborContractLayout;
    @BindView(R.id.activity_labor_contract_signing_three_confidentiality_agreement_layout)
    ConfidentialityAgreementLayout mConfidentialityAgreementLayout;
    @BindView(R.id.activity_labor_contract_signing_three_training_agreement_layout)
    TrainingAgreementLayout mTrainingAgreementLayout;
    @BindView(R.id.activity_labor_contract_signing_three_rules_regulations_layout)
    RulesRegulationsLayout mRulesRegulationsLayout;
    @BindView(R.id.activity_labor_contract_signing_three_scroll_view)
    ObservableScrollView mObservableScrollView;

    /**
     * Contract read from the "info" intent extra. It stays null if the extra is missing, and it is
     * passed on unchanged to the layouts and the next screen.
     */
    protected ContractBean mContractBean;
    /**
     * Position of the tab currently shown, from 0 to 3. The button handler reads it to choose
     * between moving one tab and leaving the screen.
     */
    protected int mIndex = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_labor_contract_signing_three;
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_labor_contract_signing_three_root;
    }

    @Override
    public String setPagerName() {
        return "入职劳动合同签署3";
    }

    @Override
    protected void loadData() {
        super.loadData();
        hideLoadingLayout();
    }

    @Override
    protected void initActionBarData() {
        setTitle("入职劳动合同签署");
    }

    @Override
    protected void initViews() {
        // Registered here and handed back to CacheActivity in releaseRes.
        CacheActivity.addActivity(this);
        mContractBean = (ContractBean) this.getIntent().getSerializableExtra("info");
        LogUtil.error("LaborContractSigningTwoActivity", "++++mContractBean3333++++:" + (mContractBean != null));
        // Clearing first keeps the tab count at four even if initViews runs again.
        mTabLayout.removeAllTabs();
        List<String> tabs = new ArrayList<>();
        tabs.add("劳动合同书");
        tabs.add("保密与竞业限制协议");
        tabs.add("培训约定和特别约定协议书");
        tabs.add("规章制度");
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Each tab's tag is its own index, which matches the switch cases in the listener.
            mTabLayout.addTab(tab.setText(tabs.get(i)).setTag(i));
        }
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resets the scroll so a newly shown document starts at its top instead of at the
                // previous document's offset.
                mObservableScrollView.scrollTo(0, 0);
                mIndex = tab.getPosition();
                LogUtil.error("LaborContractSigningTwoActivity", "+++onTabSelected+++++:" + tab.getText() + "||" + tab.getPosition() + "||" + mIndex);
                // Hiding all four first and then showing one means only the selected document is
                // visible, whatever was shown before.
                ViewTools.setGone(mLaborContractLayout, true);
                ViewTools.setGone(mConfidentialityAgreementLayout, true);
                ViewTools.setGone(mTrainingAgreementLayout, true);
                ViewTools.setGone(mRulesRegulationsLayout, true);
                switch (mIndex) {
                    case 0:
                        ViewTools.setGone(mLaborContractLayout, false);
                        break;
                    case 1:
                        ViewTools.setGone(mConfidentialityAgreementLayout, false);
                        break;
                    case 2:
                        ViewTools.setGone(mTrainingAgreementLayout, false);
                        break;
                    case 3:
                        ViewTools.setGone(mRulesRegulationsLayout, false);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selects the tab at the stored position, which is 0 on a fresh start.
        mTabLayout.selectTab(mTabLayout.getTabAt(mIndex));
    }

    @Override
    protected void initData() {
        super.initData();
        // All four layouts receive the same contract object, which may be null.
        mLaborContractLayout.setData(mContractBean);
        mConfidentialityAgreementLayout.setData(mContractBean);
        mTrainingAgreementLayout.setData(mContractBean);
        mRulesRegulationsLayout.setData(mContractBean);
    }

    @OnClick({R.id.activity_labor_contract_signing_three_tv_return, R.id.activity_labor_contract_signing_three_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_labor_contract_signing_three_tv_return:
                // On the first tab, return leaves the screen instead of stepping back.
                if (mIndex == 0) {
                    finish();
                    return;
                }
                // Example: from tab 2, return sets mIndex to 1 and selects tab 1. The listener
                // then scrolls to the top and shows the confidentiality layout.
                mIndex--;
                mTabLayout.selectTab(mTabLayout.getTabAt(mIndex));
                break;
            case R.id.activity_labor_contract_signing_three_tv_next:
                // Tab 3 is the last one, so next opens the signature screen with the contract and
                // leaves mIndex at 3 without selecting another tab.
                if (mIndex == 3) {
                    LogUtil.error("qqqqq", "+++++mIndex+++++:" + mIndex);
                    ActivityUtils.startGridPaintActivity(this
                            , mContractBean);
                    return;
                }
                mIndex++;
                mTabLayout.selectTab(mTabLayout.getTabAt(mIndex));
                break;
        }

    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Pairs with the addActivity call in initViews.
        CacheActivity.finishSingleActivity(this);
    }
}
