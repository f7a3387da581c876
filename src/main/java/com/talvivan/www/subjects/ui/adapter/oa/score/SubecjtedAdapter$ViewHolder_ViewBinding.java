/*
 * Attaches the six views of a SubecjtedAdapter option row to the fields of its ViewHolder, and
 * detaches them again. It is paired with the ButterKnife.bind call in that holder's constructor.
 */
package com.talvivan.www.subjects.ui.adapter.oa.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class SubecjtedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubecjtedAdapter.ViewHolder target;

  public SubecjtedAdapter$ViewHolder_ViewBinding(SubecjtedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or the view found has another type. The
    // layout must keep all six ids, even for option types that hide some of the views.
    target.cbId1 = Utils.findRequiredViewAsType(source, R.id.cb_id1, "field 'cbId1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'tvInfo3'", TextView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubecjtedAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbId1 = null;
    target.tvTitle1 = null;
    target.tvTips = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.llType1 = null;
  }
}
