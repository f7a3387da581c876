/*
 * Binds TrafficListFragment's four view fields from the inflated layout and wires the add button
 * to onViewClicked through a debouncing click listener. unbind reverses all of this and may run
 * only once per binding.
 */
package com.talvivan.www.subjects.ui.fragment.traffic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class TrafficListFragment_ViewBinding implements Unbinder {
  private TrafficListFragment target;

  private View btnAddView;

  public TrafficListFragment_ViewBinding(final TrafficListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change shows up as soon as the binding is made.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    // Kept here only so unbind can detach the click listener after the target's field has been set
    // to null.
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrafficListFragment target = this.target;
    // A second unbind throws instead of passing silently, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartrefreshlayout = null;
    target.btnAdd = null;
    target.ivNothing = null;

    // Clears the listener, which holds the fragment, so the button no longer refers to it.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
