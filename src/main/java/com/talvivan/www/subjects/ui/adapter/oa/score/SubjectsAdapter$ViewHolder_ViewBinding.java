/*
 * Connects a SubjectsAdapter.ViewHolder to its row views. The constructor looks up six views by id
 * in the source view and stores each in the matching holder field, and unbind sets those fields
 * back to null. Each lookup is required, so a missing id or a view of the wrong type fails while
 * the holder is being constructed.
 */
package com.talvivan.www.subjects.ui.adapter.oa.score;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class SubjectsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectsAdapter.ViewHolder target;

  public SubjectsAdapter$ViewHolder_ViewBinding(SubjectsAdapter.ViewHolder target, View source) {
    // The target is kept so that unbind can clear the same holder later; it also marks whether
    // unbind has already run.
    this.target = target;

    target.cbId1 = Utils.findRequiredViewAsType(source, R.id.cb_id1, "field 'cbId1'", CheckBox.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etInfo2 = Utils.findRequiredViewAsType(source, R.id.et_info2, "field 'etInfo2'", EditText.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.etInfo3 = Utils.findRequiredViewAsType(source, R.id.et_info3, "field 'etInfo3'", EditText.class);
  }

  @Override
  public void unbind() {
    SubjectsAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbId1 = null;
    target.tvTitle1 = null;
    target.tvTips = null;
    target.etInfo2 = null;
    target.llType1 = null;
    target.etInfo3 = null;
  }
}
