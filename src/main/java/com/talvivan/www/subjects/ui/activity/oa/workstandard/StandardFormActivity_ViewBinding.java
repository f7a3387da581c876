/*
 * Connects StandardFormActivity's annotated fields to views found under a root view, and routes
 * clicks on the back arrow to onViewClicked. unbind reverses both steps. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the content view is
 * set.
 */
package com.talvivan.www.subjects.ui.activity.oa.workstandard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class StandardFormActivity_ViewBinding implements Unbinder {
  private StandardFormActivity target;

  private View tbIvReturnView;

  public StandardFormActivity_ViewBinding(StandardFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StandardFormActivity_ViewBinding(final StandardFormActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup throws with this description in the
    // message. The view is kept in tbIvReturnView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StandardFormActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.recyclerView = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
