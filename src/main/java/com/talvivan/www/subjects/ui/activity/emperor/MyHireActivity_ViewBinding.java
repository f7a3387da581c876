/*
 * Connects MyHireActivity's annotated fields to views found in a given view tree. Each lookup
 * fails with a message naming the field if the id is absent or has the wrong type. The return
 * icon's click is routed through a debouncing listener to onViewClicked. unbind nulls those fields
 * and detaches that listener. The binding is one-shot: after unbind the target is gone.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.DropDownMenu;

public class MyHireActivity_ViewBinding implements Unbinder {
  private MyHireActivity target;

  private View tbIvReturnView;

  public MyHireActivity_ViewBinding(MyHireActivity target) {
    // With no explicit source, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyHireActivity_ViewBinding(final MyHireActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", Button.class);
  }

  @Override
  public void unbind() {
    MyHireActivity target = this.target;
    // A second unbind throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.dropDownMenu = null;
    target.tvRelease = null;

    // The listener captures the activity, so it is detached before the stored view reference is
    // dropped.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
