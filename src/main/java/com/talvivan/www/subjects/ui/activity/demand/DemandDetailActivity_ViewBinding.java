/*
 * ButterKnife binding for DemandDetailActivity. It finds each annotated view by resource id under
 * a root view and assigns it to the matching field. Clicks on the return, edit, delete and cancel
 * views are routed to onViewClicked. unbind clears those fields and the four click listeners, and
 * can run only once.
 */
package com.talvivan.www.subjects.ui.activity.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class DemandDetailActivity_ViewBinding implements Unbinder {
  private DemandDetailActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View tbIvReturnView;
  private View ddBtnEditView;
  private View ddBtnDelView;
  private View ddBtnCancelView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set. onCreate
   * does this by calling setContentView before ButterKnife.bind.
   */
  public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandDetailActivity_ViewBinding(final DemandDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout. Its message names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass. A quick double tap on delete or cancel therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.layoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.getDdTimeTip = Utils.findRequiredViewAsType(source, R.id.demand_detail_time_tip, "field 'getDdTimeTip'", TextView.class);
    target.ddOrder = Utils.findRequiredViewAsType(source, R.id.demand_detail_order, "field 'ddOrder'", TextView.class);
    target.ddTxt = Utils.findRequiredViewAsType(source, R.id.demand_detail_txt, "field 'ddTxt'", TextView.class);
    target.ddPhone = Utils.findRequiredViewAsType(source, R.id.demand_detail_phone, "field 'ddPhone'", TextView.class);
    target.ddWX = Utils.findRequiredViewAsType(source, R.id.demand_detail_wx, "field 'ddWX'", TextView.class);
    target.ddState = Utils.findRequiredViewAsType(source, R.id.demand_detail_state, "field 'ddState'", TextView.class);
    target.ddTime = Utils.findRequiredViewAsType(source, R.id.demand_detail_time, "field 'ddTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.demand_detail_btn_edit, "field 'ddBtnEdit' and method 'onViewClicked'");
    target.ddBtnEdit = Utils.castView(view, R.id.demand_detail_btn_edit, "field 'ddBtnEdit'", TextView.class);
    ddBtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_detail_btn_del, "field 'ddBtnDel' and method 'onViewClicked'");
    target.ddBtnDel = Utils.castView(view, R.id.demand_detail_btn_del, "field 'ddBtnDel'", TextView.class);
    ddBtnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_detail_btn_cancel, "field 'ddBtnCancel' and method 'onViewClicked'");
    target.ddBtnCancel = Utils.castView(view, R.id.demand_detail_btn_cancel, "field 'ddBtnCancel'", TextView.class);
    ddBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    DemandDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.layoutMain = null;
    target.getDdTimeTip = null;
    target.ddOrder = null;
    target.ddTxt = null;
    target.ddPhone = null;
    target.ddWX = null;
    target.ddState = null;
    target.ddTime = null;
    target.ddBtnEdit = null;
    target.ddBtnDel = null;
    target.ddBtnCancel = null;
    target.ivCode = null;

    // Clearing the listeners stops these views from keeping a reference to the released activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    ddBtnEditView.setOnClickListener(null);
    ddBtnEditView = null;
    ddBtnDelView.setOnClickListener(null);
    ddBtnDelView = null;
    ddBtnCancelView.setOnClickListener(null);
    ddBtnCancelView = null;
  }
}
