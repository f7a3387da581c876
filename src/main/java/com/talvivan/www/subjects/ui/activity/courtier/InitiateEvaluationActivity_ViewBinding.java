/*
 * Binds InitiateEvaluationActivity's views by id and sends clicks on the return icon, the four
 * state buttons and the submit button to its onViewClicked method. The constructor fills nine view
 * fields on the activity and keeps the six clickable views. unbind clears the fields and then
 * detaches those listeners, and it may only run once.
 */
package com.talvivan.www.subjects.ui.activity.courtier;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class InitiateEvaluationActivity_ViewBinding implements Unbinder {
  private InitiateEvaluationActivity target;

  /**
   * These six references exist only so that unbind can remove the listeners.
   */
  private View tbIvReturnView;

  private View state1View;

  private View state2View;

  private View state3View;

  private View state4View;

  private View btnSubmitView;

  public InitiateEvaluationActivity_ViewBinding(InitiateEvaluationActivity target) {
    // The lookups search the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InitiateEvaluationActivity_ViewBinding(final InitiateEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // The return icon is both a field and a click source, so it is found once, cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    // The field name matches the activity's field exactly, underscores included.
    target.et_initiateevaluat_demand = Utils.findRequiredViewAsType(source, R.id.et_initiateevaluat_demand, "field 'et_initiateevaluat_demand'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.et_initiateevaluat_tv_size, "field 'tvSize'", TextView.class);
    target.imgExpression_1 = Utils.findRequiredViewAsType(source, R.id.initiate_evaluat_expression_1, "field 'imgExpression_1'", ImageView.class);
    target.imgExpression_2 = Utils.findRequiredViewAsType(source, R.id.initiate_evaluat_expression_2, "field 'imgExpression_2'", ImageView.class);
    target.imgExpression_3 = Utils.findRequiredViewAsType(source, R.id.initiate_evaluat_expression_3, "field 'imgExpression_3'", ImageView.class);
    target.imgExpression_4 = Utils.findRequiredViewAsType(source, R.id.initiate_evaluat_expression_4, "field 'imgExpression_4'", ImageView.class);
    target.tvExpression = Utils.findRequiredViewAsType(source, R.id.tv_expression, "field 'tvExpression'", TextView.class);
    // The state buttons and submit are bound for clicks only, with no field on the activity. Only
    // their listener references are kept here.
    view = Utils.findRequiredView(source, R.id.initiate_evaluat_state_1, "method 'onViewClicked'");
    state1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.initiate_evaluat_state_2, "method 'onViewClicked'");
    state2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.initiate_evaluat_state_3, "method 'onViewClicked'");
    state3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.initiate_evaluat_state_4, "method 'onViewClicked'");
    state4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InitiateEvaluationActivity target = this.target;
    // A second call fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.et_initiateevaluat_demand = null;
    target.tvSize = null;
    target.imgExpression_1 = null;
    target.imgExpression_2 = null;
    target.imgExpression_3 = null;
    target.imgExpression_4 = null;
    target.tvExpression = null;

    // Removing the listeners drops their captured reference to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    state1View.setOnClickListener(null);
    state1View = null;
    state2View.setOnClickListener(null);
    state2View = null;
    state3View.setOnClickListener(null);
    state3View = null;
    state4View.setOnClickListener(null);
    state4View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
