/*
 * Binds LeaveRecordActivity's fields to views under a source view and connects its clicks. The
 * return image and the submit button go to onViewClicked(View). The time row goes to the
 * no-argument onViewClicked, which opens the month picker. Clickable views are also kept here, so
 * that unbind can remove their listeners after clearing the activity's fields; a second unbind
 * call throws.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class LeaveRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value means the bindings were already
   * cleared.
   */
  private LeaveRecordActivity target;

  private View tbIvReturnView;

  private View btnSubmitView;

  private View llTimeView;

  public LeaveRecordActivity_ViewBinding(LeaveRecordActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveRecordActivity_ViewBinding(final LeaveRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no view with this id. The string names the field and the method
    // in that error.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The return image and the submit button share onViewClicked(View), which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
    llTimeView = view;
    // Debounced like the other listeners, so a quick double tap does not open two month pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveRecordActivity target = this.target;
    // Setting target to null first makes unbind work only once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.btnSubmit = null;
    target.ivNothing = null;
    target.swipeRefreshLayout = null;
    target.tvTime = null;
    target.llTime = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
