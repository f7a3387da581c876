/*
 * Wires MainActivity's views and clicks with ButterKnife. The constructor looks up each id in the
 * given root and stores seven of the views in the activity's fields. It also puts a debouncing
 * listener on eight views, and each of these calls the one onViewClicked(View), which must tell
 * them apart by id. The four tab views are both stored and clickable, tvUnreadNum is only stored,
 * and the collect, follow, browse and message views only take clicks. unbind() undoes both halves
 * and may run once.
 */
package com.talvivan.www.subjects.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null here means unbinding has already
   * happened.
   */
  private MainActivity target;

  /**
   * Each of the eight ...ClickView fields keeps a view that got a listener, only so unbind() can
   * take that listener off again. The views are held here even when the activity has no field for
   * them.
   */
  private View tvTabHomeClickView;

  private View tvTabRecruitClickView;

  private View tvTabMineClickView;

  private View tvTabEmperorClickView;

  private View tvCollectClickView;

  private View tvFollowClickView;

  private View tvBrownClickView;

  private View tvMessageClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // activity's content view must therefore be set before this runs, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    // findRequiredView throws IllegalStateException, naming the field and method, if the id is
    // absent, and castView throws if the view is not a TextView. So a layout without tv_tab_home
    // fails here at bind time instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onViewClicked'");
    target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    tvTabHomeClickView = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread has let
    // the first one through, so a fast double tap on a tab calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_recruit, "field 'tvTabRecruit' and method 'onViewClicked'");
    target.tvTabRecruit = Utils.castView(view, R.id.tv_tab_recruit, "field 'tvTabRecruit'", TextView.class);
    tvTabRecruitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'tvTabMine' and method 'onViewClicked'");
    target.tvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    tvTabMineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_emperor, "field 'tvTabEmperor' and method 'onViewClicked'");
    target.tvTabEmperor = Utils.castView(view, R.id.tv_tab_emperor, "field 'tvTabEmperor'", TextView.class);
    tvTabEmperorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only stored, with no listener, so taps on the unread badge reach nothing here.
    target.tvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
    // Click-only binding: the view must exist for the listener, but the activity gets no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    tvCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
    tvFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brown, "method 'onViewClicked'");
    tvBrownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
    tvMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() fails fast here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its code must not touch them once
    // unbind() has run.
    target.dlMain = null;
    target.viewpager = null;
    target.tvTabHome = null;
    target.tvTabRecruit = null;
    target.tvTabMine = null;
    target.tvTabEmperor = null;
    target.tvUnreadNum = null;

    // Each listener captured target, so removing it drops the reference these views hold to the
    // activity.
    tvTabHomeClickView.setOnClickListener(null);
    tvTabHomeClickView = null;
    tvTabRecruitClickView.setOnClickListener(null);
    tvTabRecruitClickView = null;
    tvTabMineClickView.setOnClickListener(null);
    tvTabMineClickView = null;
    tvTabEmperorClickView.setOnClickListener(null);
    tvTabEmperorClickView = null;
    tvCollectClickView.setOnClickListener(null);
    tvCollectClickView = null;
    tvFollowClickView.setOnClickListener(null);
    tvFollowClickView = null;
    tvBrownClickView.setOnClickListener(null);
    tvBrownClickView = null;
    tvMessageClickView.setOnClickListener(null);
    tvMessageClickView = null;
  }
}
