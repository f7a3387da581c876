/*
 * Looks up the list screen's RecyclerView, submit button and SmartRefreshLayout under a root view
 * and stores them in FreeRevisionListActivity's fields, routing taps on the submit button to its
 * onViewClicked method. The constructor does this binding once, and unbind undoes it by nulling
 * the fields and removing the click listener; a binding can be unbound only once.
 */
package com.talvivan.www.subjects.ui.activity.freerevision;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class FreeRevisionListActivity_ViewBinding implements Unbinder {
  private FreeRevisionListActivity target;

  /**
   * Kept here so unbind can still remove the listener after the activity's btnSubmit field has
   * been nulled.
   */
  private View viewBtnSubmit;

  public FreeRevisionListActivity_ViewBinding(FreeRevisionListActivity target) {
    // The root is the window's decor view, so this constructor finds the ids only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public FreeRevisionListActivity_ViewBinding(final FreeRevisionListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, raises IllegalStateException; the quoted field text
    // names the culprit in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", LinearLayout.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FreeRevisionListActivity target = this.target;
    // Because target is cleared before any views are touched, a second unbind fails here instead
    // of running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSubmit = null;
    target.smartrefreshlayout = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
