/*
 * Connects a RewardListActivity to the views in its layout. The constructor finds each required
 * view by id and stores it in the activity's package-visible fields. It also wires a click on the
 * return icon to onViewClicked. unbind later clears all of them. The one-argument constructor
 * searches from the window's decor view.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.talvivan.www.subjects.R;

public class RewardListActivity_ViewBinding implements Unbinder {
  private RewardListActivity target;

  private View tbIvReturnView;

  public RewardListActivity_ViewBinding(RewardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardListActivity_ViewBinding(final RewardListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    // This reference is kept because unbind needs it to remove the listener after the activity's
    // field has been cleared.
    tbIvReturnView = view;
    // The debouncing listener drops rapid repeat taps, so finish is not triggered over and over by
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutSmartTab = Utils.findRequiredViewAsType(source, R.id.layout_smartTab, "field 'layoutSmartTab'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RewardListActivity target = this.target;
    // A second unbind fails here because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call reaches the guard above before it can touch the
    // views.
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.layoutSmartTab = null;
    target.viewpager = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
