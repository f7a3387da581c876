/*
 * Connects the fragment's annotated fields and click method to views in the inflated layout. The
 * constructor looks up each required view by id and assigns the five view fields. It gives each of
 * the five buttons a debouncing listener that forwards to onViewClicked. The button views are kept
 * here so unbind can detach their listeners; unbind also sets the fragment's fields to null and
 * may run only once.
 */
package com.talvivan.www.subjects.ui.fragment.emperor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class RoutineWorFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind is detected.
   */
  private RoutineWorFragment target;

  private View classificationView;

  private View historyView;

  private View templateView;

  private View performView;

  private View submitView;

  @UiThread
  public RoutineWorFragment_ViewBinding(final RoutineWorFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in its message, if the id is missing from the layout or the view is
    // not of the given class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_routine_work_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_routine_work_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_routine_work_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_routine_work_app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.fragment_routine_work_material_header, "field 'materialHeader'", MaterialHeader.class);
    view = Utils.findRequiredView(source, R.id.fragment_routine_work_classification, "method 'onViewClicked'");
    classificationView = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_routine_work_history, "method 'onViewClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_routine_work_template, "method 'onViewClicked'");
    templateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_routine_work_perform, "method 'onViewClicked'");
    performView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_routine_work_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutineWorFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTabLayout = null;
    target.mSmartRefreshLayout = null;
    target.mAppBarLayout = null;
    target.materialHeader = null;

    // Listeners are removed so the button views no longer reach the fragment through them.
    classificationView.setOnClickListener(null);
    classificationView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    templateView.setOnClickListener(null);
    templateView = null;
    performView.setOnClickListener(null);
    performView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
