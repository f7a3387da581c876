/*
 * Binds MyRealStuffActivity's title text, drop-down menu and release button to its fields, and
 * routes clicks on the release button and the return icon to its onViewClicked. The two-argument
 * constructor looks up each view under the given root and fails if a required view is missing. The
 * one-argument form uses the activity window's decor view as that root. unbind reverses the work
 * and may run only once.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.DropDownMenu;

public class MyRealStuffActivity_ViewBinding implements Unbinder {
  private MyRealStuffActivity target;

  /**
   * Kept so unbind can detach the click listener; the return icon has no field on the activity, so
   * tbIvReturnView is its only reference.
   */
  private View tvReleaseView;

  private View tbIvReturnView;

  public MyRealStuffActivity_ViewBinding(MyRealStuffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRealStuffActivity_ViewBinding(final MyRealStuffActivity target, View source) {
    this.target = target;

    View view;
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", Button.class);
    tvReleaseView = view;
    // Clicks reach the activity through doClick; ButterKnife's debouncing listener drops repeated
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "method 'onViewClicked'");
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRealStuffActivity target = this.target;
    // Because target is cleared before anything else, a second unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTvBarTitle = null;
    target.dropDownMenu = null;
    target.tvRelease = null;

    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
