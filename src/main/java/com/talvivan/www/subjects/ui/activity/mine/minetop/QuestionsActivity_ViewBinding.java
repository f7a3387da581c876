/*
 * Wires QuestionsActivity's toolbar, return icon, tab strip and pager from a root view, and routes
 * return-icon clicks to onViewClicked. The return view is kept in its own field so unbind can
 * detach the click listener as well as null the activity's fields.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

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

public class QuestionsActivity_ViewBinding implements Unbinder {
  private QuestionsActivity target;

  private View tbIvReturnView;

  public QuestionsActivity_ViewBinding(QuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener can call back into it.
   */
  public QuestionsActivity_ViewBinding(final QuestionsActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener drops clicks that arrive right after one was handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.materialTab = Utils.findRequiredViewAsType(source, R.id.materialTab, "field 'materialTab'", MaterialTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuestionsActivity target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.materialTab = null;
    target.viewpager = null;

    // Removing the listener drops its hold on the activity through the captured target.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
