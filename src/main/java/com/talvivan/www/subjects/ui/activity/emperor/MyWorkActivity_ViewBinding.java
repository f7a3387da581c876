/*
 * Fills MyWorkActivity's annotated view fields with views found by id under a source view, and
 * routes clicks on the return icon to onViewClicked through a DebouncingOnClickListener. The
 * constructor performs every lookup at once, so the layout must already be set. unbind later nulls
 * each field and removes the click listener, and it may be called only once.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class MyWorkActivity_ViewBinding implements Unbinder {
  private MyWorkActivity target;

  private View tbIvReturnView;

  public MyWorkActivity_ViewBinding(MyWorkActivity target) {
    // Searches from the window's decor view, which contains the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkActivity_ViewBinding(final MyWorkActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if no view has this id.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.swipeRefreshLayout = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
