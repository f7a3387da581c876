/*
 * Connects WorkStandardHomeActivity's eight annotated view fields to views found under a root
 * view, and sends back-arrow clicks to onViewClicked. unbind nulls those fields and detaches the
 * listener. Both are needed, because the activity's views are reached only through these fields.
 */
package com.talvivan.www.subjects.ui.activity.oa.workstandard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class WorkStandardHomeActivity_ViewBinding implements Unbinder {
  private WorkStandardHomeActivity target;

  private View tbIvReturnView;

  public WorkStandardHomeActivity_ViewBinding(WorkStandardHomeActivity target) {
    // This constructor uses the window's decor view as the root. Only views that exist once the
    // content view is set can be found, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WorkStandardHomeActivity_ViewBinding(final WorkStandardHomeActivity target, View source) {
    this.target = target;

    View view;
    // If this id is missing from the layout, the lookup throws an exception that names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    // The clicked view is kept here so that unbind can remove its listener.
    tbIvReturnView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each call here both finds and casts its view. A missing view or a view of the wrong class
    // fails at this point, with the field's description in the message.
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkStandardHomeActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.rvTitle = null;
    target.llHome = null;
    target.rvInfo = null;
    target.rvMenu = null;
    target.ivNothing = null;

    // Clearing the listener drops the back arrow's reference to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
