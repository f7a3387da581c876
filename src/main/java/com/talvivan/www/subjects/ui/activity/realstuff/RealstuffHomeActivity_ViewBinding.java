/*
 * Connects RealstuffHomeActivity to its layout. The constructor looks up each required view under
 * a root, stores typed references in the activity's fields and attaches click listeners, and
 * unbind later clears all of them. All five click views share one handler, target.onViewClicked,
 * so that method must tell them apart by view id. The private View fields keep the click views so
 * unbind can detach their listeners. unbind may run only once.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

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

public class RealstuffHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private RealstuffHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener; the four click-only views below likewise
   * have no field on the activity.
   */
  private View ivFindView;

  private View tvCollectView;

  private View tvFollowView;

  private View tvBrownView;

  private View tvMessageView;

  public RealstuffHomeActivity_ViewBinding(RealstuffHomeActivity target) {
    // With only the activity given, its window's decor view is the root searched, so every id must
    // be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RealstuffHomeActivity_ViewBinding(final RealstuffHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the member in that error.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
    target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
    // iv_find is both stored and clickable, so it is found once as a plain View, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onViewClicked'");
    target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
    ivFindView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    target.llPrivateLetter = Utils.findRequiredViewAsType(source, R.id.ll_private_letter, "field 'llPrivateLetter'", LayoutRightBottomView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_num, "field 'tvNum'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", LinearLayout.class);
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    // tv_collect is bound for its click only, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brown, "method 'onViewClicked'");
    tvBrownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealstuffHomeActivity target = this.target;
    // Clearing target first makes any later unbind throw here rather than touch the cleared fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.viewpager = null;
    target.alphaIndicator = null;
    target.ivFind = null;
    target.ivLetter = null;
    target.llPrivateLetter = null;
    target.tvNum = null;
    target.rightView = null;
    target.dlMain = null;

    // Listeners are removed so the views no longer hold handlers that capture the activity.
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
