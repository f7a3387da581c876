/*
 * Attaches the four views of a ScoreSubjectsAdapter row to the fields of its ViewHolder, and
 * detaches them again. It is paired with the ButterKnife.bind call in the holder's constructor.
 */
package com.talvivan.www.subjects.ui.adapter.oa.score;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ScoreSubjectsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreSubjectsAdapter.ViewHolder target;

  public ScoreSubjectsAdapter$ViewHolder_ViewBinding(ScoreSubjectsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or the view found has another type, so the
    // row layout and these fields must change together.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
  }

  @Override
  public void unbind() {
    ScoreSubjectsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvScore = null;
    target.etScore = null;
  }
}
