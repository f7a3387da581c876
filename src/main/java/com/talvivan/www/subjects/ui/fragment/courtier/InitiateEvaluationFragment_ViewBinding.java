/*
 * Connects InitiateEvaluationFragment's annotated view fields and its submit click handler to
 * views in an inflated layout, and unbind undoes this. The constructor looks up each required view
 * by id and casts it, and fails with the given field description if a view is missing or has the
 * wrong type. unbind clears the fields and the click listener, and it can succeed only once.
 */
package com.talvivan.www.subjects.ui.fragment.courtier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class InitiateEvaluationFragment_ViewBinding implements Unbinder {
  private InitiateEvaluationFragment target;

  private View btnSubmitView;

  public InitiateEvaluationFragment_ViewBinding(final InitiateEvaluationFragment target,
      View source) {
    this.target = target;

    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so the submit handler is not run
    // again for a burst of quick clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InitiateEvaluationFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storehouseheader = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.smartrefreshlayout = null;
    target.layoutBtn = null;

    // The listener is removed because it captures target, which would otherwise keep the fragment
    // reachable from the view.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
