/*
 * Connects MyHireActivity's annotated fields to views found in a source view and wires the return
 * icon to onViewClicked through a debouncing click listener; unbind reverses this.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class MyHireActivity_ViewBinding implements Unbinder {
  private MyHireActivity target;

  private View tbIvReturnView;

  public MyHireActivity_ViewBinding(MyHireActivity target) {
    // The single-argument form uses the window's decor view as source, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyHireActivity_ViewBinding(final MyHireActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    // The return view is kept so unbind can remove its click listener after the target's field is
    // cleared.
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyHireActivity target = this.target;
    // target is nulled before fields are cleared, so a second unbind throws IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.viewpager = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
