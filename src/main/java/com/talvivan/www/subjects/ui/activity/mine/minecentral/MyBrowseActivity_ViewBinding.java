/*
 * Binds MyBrowseActivity's back button, title, toolbar, drop-down menu and main layout by id into
 * the activity's fields, and makes the back button call onViewClicked. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one searches any
 * given root. Each lookup throws if its id is missing or has the wrong view type. unbind nulls
 * those fields, removes the click listener and may run only once.
 */
package com.talvivan.www.subjects.ui.activity.mine.minecentral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.DropDownMenu;

/**
 * Binds the views of MyBrowseActivity.java by id and its click handlers.
 */
public class MyBrowseActivity_ViewBinding implements Unbinder {
  private MyBrowseActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the other views need nothing beyond
   * nulling their fields.
   */
  private View tbIvReturnView;

  @UiThread
  public MyBrowseActivity_ViewBinding(MyBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBrowseActivity_ViewBinding(final MyBrowseActivity target, View source) {
    this.target = target;

    View view;
    // The back button is found once and then used both as a field and for the listener, so it goes
    // through findRequiredView and castView instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes right after another, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBrowseActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.dropDownMenu = null;
    target.layoutMain = null;

    // Removing the listener drops the anonymous class's hold on the target activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
