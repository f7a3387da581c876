/*
 * Binds the views of PresentationActivity's layout, including the tab strip, the pager and the
 * notice text, into its fields. Return-icon clicks go to onViewClicked(View), which switches on
 * the view id. unbind nulls each field, detaches the listener and throws if called twice.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaomu.tablayout.MaterialTabLayout;
import com.talvivan.www.subjects.R;

public class PresentationActivity_ViewBinding implements Unbinder {
  private PresentationActivity target;

  private View tbIvReturnView;

  public PresentationActivity_ViewBinding(PresentationActivity target) {
    // The root is the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PresentationActivity_ViewBinding(final PresentationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // Debounced, so a click arriving before the previous one is handled is dropped and finish is
    // not called twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.materialTab = Utils.findRequiredViewAsType(source, R.id.materialTab, "field 'materialTab'", MaterialTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvCanNotCheck = Utils.findRequiredViewAsType(source, R.id.tv_can_not_check, "field 'tvCanNotCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    PresentationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.materialTab = null;
    target.viewpager = null;
    target.tvCanNotCheck = null;

    // Removing the listener lets the view outlive the binding without holding the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
