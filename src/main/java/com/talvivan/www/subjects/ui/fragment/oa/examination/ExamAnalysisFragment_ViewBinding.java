/*
 * Finds the five views of ExamAnalysisFragment in its inflated layout by id and assigns them to
 * the fragment's fields. unbind sets them back to null.
 */
package com.talvivan.www.subjects.ui.fragment.oa.examination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ExamAnalysisFragment_ViewBinding implements Unbinder {
  private ExamAnalysisFragment target;

  /**
   * If an id is missing or the view has another type, the lookup throws with the field named in
   * the message.
   */
  public ExamAnalysisFragment_ViewBinding(ExamAnalysisFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llMultipleChoice = Utils.findRequiredViewAsType(source, R.id.ll_multiple_choice, "field 'llMultipleChoice'", LinearLayout.class);
    target.tvPack = Utils.findRequiredViewAsType(source, R.id.tv_pack, "field 'tvPack'", TextView.class);
    target.tvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tv_user_answer, "field 'tvUserAnswer'", TextView.class);
    target.llPack = Utils.findRequiredViewAsType(source, R.id.ll_pack, "field 'llPack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamAnalysisFragment target = this.target;
    // Clearing is allowed once. The target reference is dropped first, so a repeated unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llMultipleChoice = null;
    target.tvPack = null;
    target.tvUserAnswer = null;
    target.llPack = null;
  }
}
