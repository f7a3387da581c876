/*
 * Connects SystemMessagesActivity's annotated fields and its click handler to views in the layout,
 * and later clears them. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each required view by id, casting it to the field's type, and
 * attaches a debounced listener that calls onViewClicked. unbind works only once: it nulls the
 * target, its fields and the stored listener view, and a second call throws.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaomu.tablayout.MaterialTabLayout;
import com.talvivan.www.subjects.R;

public class SystemMessagesActivity_ViewBinding implements Unbinder {
  private SystemMessagesActivity target;

  /**
   * Kept so unbind can remove the click listener; the target's own field is nulled separately.
   */
  private View tbIvReturnView;

  @UiThread
  public SystemMessagesActivity_ViewBinding(SystemMessagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessagesActivity_ViewBinding(final SystemMessagesActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view mentions
    // both users of it.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.materialTab = Utils.findRequiredViewAsType(source, R.id.materialTab, "field 'materialTab'", MaterialTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the null check above instead of touching
    // released views.
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.materialTab = null;
    target.viewpager = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
