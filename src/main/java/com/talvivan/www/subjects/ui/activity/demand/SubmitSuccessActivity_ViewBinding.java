/*
 * Binds SubmitSuccessActivity's title and back icon fields through ButterKnife and sends clicks on
 * the back icon and both buttons to onViewClicked through debounced listeners. The one-argument
 * constructor uses the window's decor view as the search root. unbind() nulls the two fields,
 * detaches all three listeners and drops the view references; a second call throws
 * IllegalStateException.
 */
package com.talvivan.www.subjects.ui.activity.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  private SubmitSuccessActivity target;

  private View tbIvReturnView;
  private View btnSubmitHomeView;
  private View btnSubmitListView;

  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitSuccessActivity_ViewBinding(final SubmitSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    // The back icon is both a field and a click source, so it is found once and then cast rather
    // than looked up twice.
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    // The two buttons have no activity fields; their views are kept here only so unbind can detach
    // the listeners.
    view = Utils.findRequiredView(source, R.id.btn_submit_home, "method 'onViewClicked'");
    btnSubmitHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_list, "method 'onViewClicked'");
    btnSubmitListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the cleanup makes any repeat call fail at the null check
    // above.
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnSubmitHomeView.setOnClickListener(null);
    btnSubmitHomeView = null;
    btnSubmitListView.setOnClickListener(null);
    btnSubmitListView = null;
  }
}
