/*
 * Connects MyRInfoActivity's annotated fields and its click handler to views found under a source
 * view. Each required view is looked up by id and cast to the field's type. The back and publish
 * views get debouncing click listeners that both call onViewClicked, which tells them apart by
 * view id. unbind nulls the fields and removes those listeners, and it can run only once.
 */
package com.talvivan.www.subjects.ui.activity.main;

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

public class MyRInfoActivity_ViewBinding implements Unbinder {
  private MyRInfoActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners.
   */
  private View tbIvReturnView;
  private View tvReleaseView;

  public MyRInfoActivity_ViewBinding(MyRInfoActivity target) {
    // With no source view given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyRInfoActivity_ViewBinding(final MyRInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message when the id is not found in the source
    // view.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", Button.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRInfoActivity target = this.target;
    // target is cleared first, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.dropDownMenu = null;
    target.tvRelease = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
