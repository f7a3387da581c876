/*
 * Connects DepartureAuditListLayout to its four child views by resource ID and releases them
 * again. The constructor looks up each view and casts it to the field's type; unbind clears the
 * same four fields.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class DepartureAuditListLayout_ViewBinding implements Unbinder {
  private DepartureAuditListLayout target;

  public DepartureAuditListLayout_ViewBinding(DepartureAuditListLayout target) {
    // Searches the layout itself for its child views.
    this(target, target);
  }

  public DepartureAuditListLayout_ViewBinding(DepartureAuditListLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has another type, naming
    // the field in the message.
    target.mTvLabor = Utils.findRequiredViewAsType(source, R.id.layout_departure_audit_list_tv_labor, "field 'mTvLabor'", TextView.class);
    target.mTvDeparture = Utils.findRequiredViewAsType(source, R.id.layout_departure_audit_list_tv_departure, "field 'mTvDeparture'", TextView.class);
    target.mRecyclerViewLabor = Utils.findRequiredViewAsType(source, R.id.layout_departure_audit_list_recycler_view_labor, "field 'mRecyclerViewLabor'", RecyclerView.class);
    target.mRecyclerViewDeparture = Utils.findRequiredViewAsType(source, R.id.layout_departure_audit_list_recycler_view_departure, "field 'mRecyclerViewDeparture'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartureAuditListLayout target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabor = null;
    target.mTvDeparture = null;
    target.mRecyclerViewLabor = null;
    target.mRecyclerViewDeparture = null;
  }
}
