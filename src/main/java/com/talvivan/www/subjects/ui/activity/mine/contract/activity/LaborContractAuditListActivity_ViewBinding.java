/*
 * Connects the four @BindView fields of LaborContractAuditListActivity to their views by id and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, and unbind may run only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.DepartureAuditListLayout;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.LaborContractAuditListLayout;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.ServiceProviderInAuditListLayout;

public class LaborContractAuditListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null to mark the binding as cleared.
     */
    private LaborContractAuditListActivity target;

    public LaborContractAuditListActivity_ViewBinding(LaborContractAuditListActivity target) {
        // Uses the whole window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public LaborContractAuditListActivity_ViewBinding(LaborContractAuditListActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the field's type.
        // ButterKnife's findRequiredViewAsType throws if the id is absent and names the field in
        // its message.
        target.mLaborContractAuditListLayout = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_audit_list_view, "field 'mLaborContractAuditListLayout'", LaborContractAuditListLayout.class);
        target.mDepartureAuditListLayout = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_audit_list_departure_view, "field 'mDepartureAuditListLayout'", DepartureAuditListLayout.class);
        target.mServiceProviderInAuditListLayout = Utils.findRequiredViewAsType(source, R.id.activity_service_provider_in_audit_list_view, "field 'mServiceProviderInAuditListLayout'", ServiceProviderInAuditListLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_audit_list_smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LaborContractAuditListActivity target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view fields so the activity no longer refers to its views.
        target.mLaborContractAuditListLayout = null;
        target.mDepartureAuditListLayout = null;
        target.mServiceProviderInAuditListLayout = null;
        target.mSmartRefreshLayout = null;
    }
}
