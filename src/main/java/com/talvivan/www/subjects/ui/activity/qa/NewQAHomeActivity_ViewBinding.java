/*
 * Connects the views of a NewQAHomeActivity layout to the activity's fields and sends clicks from
 * five views to its onViewClicked method, then undoes both in unbind. The constructor looks up
 * each view by resource id under a source view and writes eight fields on the target. It also
 * keeps its own references to the five clickable views, so unbind can detach listeners even from
 * tv_collect, tv_follow, tv_brown and tv_message, which have no activity field. Each instance
 * binds one target once, and unbind may run only once.
 */
package com.talvivan.www.subjects.ui.activity.qa;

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

public class NewQAHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the binding as already cleared.
   */
  private NewQAHomeActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the activity's ivFind field points
   * at the same instance.
   */
  private View viewIvFind;

  private View viewTvCollect;

  private View viewTvFollow;

  private View viewTvMessage;

  private View viewTvBrown;

  public NewQAHomeActivity_ViewBinding(NewQAHomeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public NewQAHomeActivity_ViewBinding(final NewQAHomeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is absent
    // under source; the typed form also throws when the view is not of the given class. A layout
    // change therefore fails here instead of as a later NullPointerException.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
    target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
    // iv_find is both a field and a click target, so it is looked up untyped once, cast for the
    // field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onViewClicked'");
    target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
    viewIvFind = view;
    // The debouncing listener drops a click that arrives before its shared gate reopens, so a fast
    // double tap reaches onViewClicked once; the handler gets v so it can tell its five sources
    // apart.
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
    // No field is bound for this id; the view is located only to attach the click handler, and the
    // binding keeps the sole reference.
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brown, "method 'onViewClicked'");
    viewTvBrown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewQAHomeActivity target = this.target;
    // target is set to null just below, so a second call reaches this check with null and throws.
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

    // The anonymous listeners capture target, so removing them keeps these views from holding the
    // activity after unbind.
    viewIvFind.setOnClickListener(null);
    viewIvFind = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvBrown.setOnClickListener(null);
    viewTvBrown = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
  }
}
