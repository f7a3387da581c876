/*
 * Binds the three extra layout fields of LaborContractSigningDetailsActivity on top of the
 * bindings made by LaborContractSigningThreeActivity_ViewBinding. The parent binding runs first in
 * the constructor, and its unbind runs last.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class LaborContractSigningDetailsActivity_ViewBinding extends LaborContractSigningThreeActivity_ViewBinding {
    /**
     * Kept apart from the parent binding's target so this class can clear its own fields.
     */
    private LaborContractSigningDetailsActivity target;

    public LaborContractSigningDetailsActivity_ViewBinding(LaborContractSigningDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LaborContractSigningDetailsActivity_ViewBinding(LaborContractSigningDetailsActivity target, View source) {
        // Binds the inherited fields before this class's own three.
        super(target, source);
        this.target = target;

        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_three_top, "field 'mLayoutTop'", LinearLayout.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_three_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_three_constraint_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LaborContractSigningDetailsActivity target = this.target;
        // Calling unbind twice throws here, before the parent's unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutTop = null;
        target.mLayoutBottom = null;
        target.mConstraintLayout = null;

        // Clears the fields bound by the parent after this class's own fields.
        super.unbind();
    }
}
