/*
 * Connects RoutineWorkHistoryActivity's eight view fields to its layout. Clicks on the return
 * icon, both date texts and the type text are sent to onViewClicked(View), each through a
 * DebouncingOnClickListener. The four clickable views are also kept in fields so unbind can remove
 * their listeners. unbind nulls every field and listener, and it throws IllegalStateException if
 * called a second time.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class RoutineWorkHistoryActivity_ViewBinding implements Unbinder {
  private RoutineWorkHistoryActivity target;

  private View tbIvReturnView;

  private View tvBeginTimeView;

  private View tvEndTimeView;

  private View tvTypeView;

  public RoutineWorkHistoryActivity_ViewBinding(RoutineWorkHistoryActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RoutineWorkHistoryActivity_ViewBinding(final RoutineWorkHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException, with this description in the
    // message.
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
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'tvBeginTime' and method 'onViewClicked'");
    target.tvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    tvBeginTimeView = view;
    // Both date views share onViewClicked, and the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoutineWorkHistoryActivity target = this.target;
    // A second unbind stops here, before it reaches the listener references that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvType = null;
    target.recyclerView = null;
    target.ivNothing = null;

    // The listeners hold the activity, so they are detached when the views are let go.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvBeginTimeView.setOnClickListener(null);
    tvBeginTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
