/*
 * ButterKnife binding that connects the evaluation-list screen's views to fields on its activity
 * and routes two clicks to the activity. The constructor looks up each required view by id, casts
 * it where a type is needed, and attaches debounced click listeners to the return icon and the
 * tip's close control, both of which call the same onViewClicked. unbind must run at most once
 * after binding; it clears every field and listener it set.
 */
package com.talvivan.www.subjects.ui.activity.courtier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.viewpager.NoScrollViewPager;

public class InitiateEvaluationListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks the bindings as already
   * cleared.
   */
  private InitiateEvaluationListActivity target;

  /**
   * Kept so unbind can remove the click listener from this view after the activity field itself is
   * nulled.
   */
  private View tbIvReturnView;

  private View closeTipView;

  public InitiateEvaluationListActivity_ViewBinding(InitiateEvaluationListActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public InitiateEvaluationListActivity_ViewBinding(final InitiateEvaluationListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another click is still
    // being handled, which stops repeated taps from running the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    // Bound as a plain View with no cast, because only View behavior is needed from it.
    target.initiate_evaluat_layout_tip_del = Utils.findRequiredView(source, R.id.initiate_evaluat_layout_tip_del, "field 'initiate_evaluat_layout_tip_del'");
    // This control has no field and is bound only for its click; onViewClicked gets the clicked
    // view and can tell it apart from the return icon.
    view = Utils.findRequiredView(source, R.id.initiate_evaluat_layout_x, "method 'onViewClicked'");
    closeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InitiateEvaluationListActivity target = this.target;
    // A second unbind call fails at this point, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.smallLabel = null;
    target.viewpager = null;
    target.initiate_evaluat_layout_tip_del = null;

    // Listeners are detached so the views no longer hold the anonymous classes, which refer to the
    // activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    closeTipView.setOnClickListener(null);
    closeTipView = null;
  }
}
