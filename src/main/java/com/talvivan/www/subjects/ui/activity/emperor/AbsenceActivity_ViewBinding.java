/*
 * Connects AbsenceActivity's annotated fields and its click handler to the views inside a source
 * view, and undoes this in unbind. The constructor looks up each required id and stores the view
 * in the matching field. It gives the return icon and the month row click listeners that both
 * forward to onViewClicked. Those two views are also kept in their own fields, so unbind can
 * remove their listeners after clearing the activity's references.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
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

public class AbsenceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private AbsenceActivity target;

  private View tbIvReturnView;

  private View llTimeView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  public AbsenceActivity_ViewBinding(AbsenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbsenceActivity_ViewBinding(final AbsenceActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing or the view has an
    // unexpected type.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener passes clicks to doClick and ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAttendanceDays = Utils.findRequiredViewAsType(source, R.id.tv_attendance_days, "field 'tvAttendanceDays'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AbsenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind fail the null check
    // above.
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvAttendanceDays = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.swipeRefreshLayout = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
