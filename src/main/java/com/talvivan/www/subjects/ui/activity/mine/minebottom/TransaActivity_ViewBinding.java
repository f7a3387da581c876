/*
 * Binds TransaActivity's toolbar, list, empty-image and swipe-refresh views onto its fields and
 * routes taps on the return icon to its onViewClicked. The lookups run under the given root, so
 * the layout must be set first. unbind clears the fields and the listener, and it can run only
 * once.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class TransaActivity_ViewBinding implements Unbinder {
  private TransaActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View tbIvReturnView;

  public TransaActivity_ViewBinding(TransaActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TransaActivity_ViewBinding(final TransaActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws with the field named in the message.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // A repeat tap that arrives before the first one is handled is dropped, so finish runs once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TransaActivity target = this.target;
    // A second unbind fails fast instead of clearing a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.swipeRefreshLayout = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
