/*
 * Attaches the views of a ChoseDemandActivity layout to its fields, and sends clicks on the close,
 * cancel and submit views to its onViewClicked. The source-view constructor looks up six ids and
 * fails on a view that is missing or has the wrong type. It keeps the three clickable views so
 * that unbind can remove their listeners. unbind clears every field and listener, and it throws if
 * called again.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ChoseDemandActivity_ViewBinding implements Unbinder {
  private ChoseDemandActivity target;

  private View tvCloseView;

  private View tvCancelView;

  private View tvSubmitView;

  public ChoseDemandActivity_ViewBinding(ChoseDemandActivity target) {
    // The decor view is the search root, so setContentView must run first, as
    // ChoseDemandActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseDemandActivity_ViewBinding(final ChoseDemandActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    // This view is kept so that unbind can detach the listener it sets here.
    tvCloseView = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so a fast double tap on submit runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get fields only and no listener, so unbind does not need to keep them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view also gets a field only.
    target.llChoseshop = Utils.findRequiredViewAsType(source, R.id.ll_choseshop, "field 'llChoseshop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoseDemandActivity target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.llChoseshop = null;

    // Clearing each listener drops the anonymous listener's reference to the finished activity.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
