/*
 * Binds the views of a NewRInfoHomeActivity to its fields, routes clicks on five views to its
 * onViewClicked, and undoes both in unbind. A constructor looks up every id under one root view
 * and fails at bind time if a required view is missing or has the wrong type. The views that carry
 * listeners are also kept in this object's own fields, because unbind nulls the activity's fields
 * before it detaches the listeners. Call unbind once; afterwards the instance holds no reference
 * to the activity or its views.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.layout.LayoutRightBottomView;
import com.talvivan.www.subjects.widget.CustomScrollViewPager;
import com.yinglan.alphatabs.AlphaTabsIndicator;

public class NewRInfoHomeActivity_ViewBinding implements Unbinder {
  private NewRInfoHomeActivity target;

  private View ivFindView;

  private View tvCollectView;

  private View tvFollowView;

  private View tvBrownView;

  private View tvMessageView;

  /**
   * Uses the window's decor view as the lookup root, so an id anywhere in the activity's window
   * can be found.
   */
  public NewRInfoHomeActivity_ViewBinding(NewRInfoHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewRInfoHomeActivity_ViewBinding(final NewRInfoHomeActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
    target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
    // This view is both the ivFind field and a click source, so it is looked up once without a
    // type and then cast, rather than found twice.
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onViewClicked'");
    target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
    ivFindView = view;
    // All five listeners forward to the same onViewClicked, so the activity tells them apart by
    // v.getId(). The debouncing listener drops a click that arrives in the same frame as one it
    // has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    target.llPrivateLetter = Utils.findRequiredViewAsType(source, R.id.ll_private_letter, "field 'llPrivateLetter'", LayoutRightBottomView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_num, "field 'tvNum'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", LinearLayout.class);
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brown, "method 'onViewClicked'");
    tvBrownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewRInfoHomeActivity target = this.target;
    // A second unbind call throws here, before it could call setOnClickListener on views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.alphaIndicator = null;
    target.ivFind = null;
    target.ivLetter = null;
    target.llPrivateLetter = null;
    target.tvNum = null;
    target.rightView = null;
    target.dlMain = null;

    // Uses ivFindView even though target.ivFind pointed to the same view, because that field was
    // nulled just above.
    ivFindView.setOnClickListener(null);
    ivFindView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvBrownView.setOnClickListener(null);
    tvBrownView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
  }
}
