/*
 * Connects the activity's annotated fields and its click handler to the views of a layout, and
 * disconnects them again. The constructor looks up six required views by id and stores them in the
 * activity's fields. It then attaches debounced click listeners to the return and next buttons,
 * and both forward to onViewClicked, which tells them apart by view id. unbind clears those fields
 * and listeners and may be called only once.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.ConfidentialityAgreementLayout;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.LaborContractLayout;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.RulesRegulationsLayout;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.TrainingAgreementLayout;
import com.talvivan.www.subjects.widget.ObservableScrollView;

public class LaborContractSigningThreeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private LaborContractSigningThreeActivity target;

  /**
   * Kept so unbind can detach the click listener. tvNextView serves the same purpose.
   */
  private View tvReturnView;

  private View tvNextView;

  public LaborContractSigningThreeActivity_ViewBinding(LaborContractSigningThreeActivity target) {
    // Uses the window's decor view as the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public LaborContractSigningThreeActivity_ViewBinding(final LaborContractSigningThreeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_three_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mLaborContractLayout = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_three_labor_contract_layout, "field 'mLaborContractLayout'", LaborContractLayout.class);
    target.mConfidentialityAgreementLayout = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_three_confidentiality_agreement_layout, "field 'mConfidentialityAgreementLayout'", ConfidentialityAgreementLayout.class);
    target.mTrainingAgreementLayout = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_three_training_agreement_layout, "field 'mTrainingAgreementLayout'", TrainingAgreementLayout.class);
    target.mRulesRegulationsLayout = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_three_rules_regulations_layout, "field 'mRulesRegulationsLayout'", RulesRegulationsLayout.class);
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_three_scroll_view, "field 'mObservableScrollView'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_three_tv_return, "method 'onViewClicked'");
    tvReturnView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap on next moves only one tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_three_tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaborContractSigningThreeActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mTabLayout = null;
    target.mLaborContractLayout = null;
    target.mConfidentialityAgreementLayout = null;
    target.mTrainingAgreementLayout = null;
    target.mRulesRegulationsLayout = null;
    target.mObservableScrollView = null;

    // Detaching the listeners stops the buttons from holding the activity through them.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
