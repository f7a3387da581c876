/*
 * Binds the refresh layout and list to the store-register activity and sends the submit button's
 * clicks to its onViewClicked. The button view is kept in a field so unbind can remove its
 * listener after clearing the activity's fields. unbind may run only once.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class MyStoreRegisterListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second call can be detected and rejected.
   */
  private MyStoreRegisterListActivity target;

  /**
   * The submit button has no activity field, so this reference is the only way to reach it again
   * when unbinding.
   */
  private View btnSubmitView;

  public MyStoreRegisterListActivity_ViewBinding(MyStoreRegisterListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyStoreRegisterListActivity_ViewBinding(final MyStoreRegisterListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_my_store_register_list_smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_my_store_register_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // A missing submit button makes this lookup fail, because the click binding requires the view.
    view = Utils.findRequiredView(source, R.id.activity_my_store_register_list_btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // The debouncing listener drops a click that comes while another one is still being handled,
    // which keeps rapid taps from opening the platform screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyStoreRegisterListActivity target = this.target;
    // Throws on a repeated unbind, before any fields or listeners are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener breaks the link from the button to this binding and, through it, to
    // the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
