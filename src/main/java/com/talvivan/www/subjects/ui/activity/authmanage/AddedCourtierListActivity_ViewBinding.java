/*
 * Binds AddedCourtierListActivity's toolbar, list and empty-state views with ButterKnife. Taps on
 * the back icon and the add button go to its onViewClicked(View), which tells them apart by id.
 * unbind() clears the six fields, removes both listeners and may be called only once.
 */
package com.talvivan.www.subjects.ui.activity.authmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class AddedCourtierListActivity_ViewBinding implements Unbinder {
  private AddedCourtierListActivity target;

  /**
   * The two clickable views are kept only so that unbind() can remove their listeners.
   */
  private View tbIvReturnClickView;

  private View tvAddClickView;

  public AddedCourtierListActivity_ViewBinding(AddedCourtierListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddedCourtierListActivity_ViewBinding(final AddedCourtierListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks tb_IvReturn, or if castView finds that it
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClickView = view;
    // The debouncing listener ignores a second tap that arrives before the main thread has let the
    // first one through. So a double tap on back or add does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up in the root given to the constructor. By default this is the decor view, so
    // setContentView must already have run.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddedCourtierListActivity target = this.target;
    // A second call fails here, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvAdd = null;
    target.smartrefreshlayout = null;
    target.recyclerView = null;
    target.ivNothing = null;

    // Dropping each listener removes the reference it holds to the activity through the captured
    // target.
    tbIvReturnClickView.setOnClickListener(null);
    tbIvReturnClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
  }
}
