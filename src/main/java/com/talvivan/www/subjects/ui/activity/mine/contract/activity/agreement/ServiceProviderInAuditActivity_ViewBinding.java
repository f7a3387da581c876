/*
 * Binds the five views that ServiceProviderInAuditActivity declares on top of the parent binding,
 * and releases them on unbind.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.LaborContractSigningFourActivity_ViewBinding;

public class ServiceProviderInAuditActivity_ViewBinding extends LaborContractSigningFourActivity_ViewBinding {
    private ServiceProviderInAuditActivity target;

    public ServiceProviderInAuditActivity_ViewBinding(ServiceProviderInAuditActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceProviderInAuditActivity_ViewBinding(ServiceProviderInAuditActivity target, View source) {
        // The parent binding runs first and binds the views and listeners it declares.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
        // different type.
        target.mTvReading = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_tv_reading, "field 'mTvReading'", TextView.class);
        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_list_layout, "field 'mListLayout'", LinearLayout.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_cb_agreement, "field 'mCheckBox'", CheckBox.class);
        target.mTvTimeLeft = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_tv_time_left, "field 'mTvTimeLeft'", TextView.class);
        target.mTvTimeRight = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_tv_time_right, "field 'mTvTimeRight'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceProviderInAuditActivity target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvReading = null;
        target.mListLayout = null;
        target.mCheckBox = null;
        target.mTvTimeLeft = null;
        target.mTvTimeRight = null;

        // Clears this class's fields first and then lets the parent release its own.
        super.unbind();
    }
}
