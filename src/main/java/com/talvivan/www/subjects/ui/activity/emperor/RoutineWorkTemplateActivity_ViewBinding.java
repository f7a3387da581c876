/*
 * Connects the routine work template screen's layout to the fields of RoutineWorkTemplateActivity.
 * It also sends taps on four of those views to the activity's onViewClicked(View), and unbind()
 * undoes all of it. The constructor finds each id under a root view, checks the view's type and
 * stores it in the activity. The clickable views are also kept in this class's own fields so that
 * unbind() can detach their listeners later. The binding must be built after the activity's layout
 * is set, and unbind() works only once per instance.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class RoutineWorkTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(). A null here means the bindings are
   * already gone, so a second unbind() throws.
   */
  private RoutineWorkTemplateActivity target;

  private View tbIvReturnView;

  private View tvPlatformView;

  private View tvTemplateView;

  private View btnSubmitView;

  public RoutineWorkTemplateActivity_ViewBinding(RoutineWorkTemplateActivity target) {
    // When no root is given, the search starts at the window's decor view, so it covers the whole
    // layout that was set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RoutineWorkTemplateActivity_ViewBinding(final RoutineWorkTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and castView throws if the view is
    // not an ImageView. Both errors quote this description, so a layout change shows up at bind
    // time instead of as a later null field.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // Every clickable view forwards to the same onViewClicked(View), which tells the views apart
    // by id. The debouncing listener drops a repeated tap that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_platform, "field 'tvPlatform' and method 'onViewClicked'");
    target.tvPlatform = Utils.castView(view, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    tvPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_template, "field 'tvTemplate' and method 'onViewClicked'");
    target.tvTemplate = Utils.castView(view, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    tvTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handling only needs findRequiredViewAsType, which finds and casts in
    // one step and keeps no extra reference.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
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
    RoutineWorkTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and removing the listeners both drop references back to the
    // activity, because each listener captured target.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvPlatform = null;
    target.tvTemplate = null;
    target.recyclerView = null;
    target.btnSubmit = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvPlatformView.setOnClickListener(null);
    tvPlatformView = null;
    tvTemplateView.setOnClickListener(null);
    tvTemplateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
