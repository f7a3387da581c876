/*
 * Fills the seven view fields of ExamBeginFragment from its inflated layout by resource id and
 * releases them on unbind.
 */
package com.talvivan.www.subjects.ui.fragment.oa.examination;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ExamBeginFragment_ViewBinding implements Unbinder {
  private ExamBeginFragment target;

  /**
   * Every field is required, tvTitle included. A missing id or a mismatched view type throws and
   * names the field, so the layout and the field types must both match these lookups.
   */
  public ExamBeginFragment_ViewBinding(ExamBeginFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    target.llEdittext = Utils.findRequiredViewAsType(source, R.id.ll_edittext, "field 'llEdittext'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCompletion = Utils.findRequiredViewAsType(source, R.id.rv_completion, "field 'rvCompletion'", RecyclerView.class);
    target.llCompletion = Utils.findRequiredViewAsType(source, R.id.ll_completion, "field 'llCompletion'", LinearLayout.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
  }

  @Override
  public void unbind() {
    ExamBeginFragment target = this.target;
    // target is cleared before the fields. A second unbind then finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llChoice = null;
    target.llEdittext = null;
    target.tvTitle = null;
    target.rvCompletion = null;
    target.llCompletion = null;
    target.etAnswer = null;
  }
}
