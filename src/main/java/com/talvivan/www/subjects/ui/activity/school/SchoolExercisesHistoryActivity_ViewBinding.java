/*
 * Attaches the views of SchoolExercisesHistoryActivity's layout to that activity's fields and
 * routes taps on the return icon to onViewClicked. The constructor finds each required id under a
 * root view and fails at once if one is missing or has the wrong type. unbind reverses this: it
 * nulls every field and detaches the click listener, and it may run only once.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class SchoolExercisesHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards marks the bindings as already cleared.
   */
  private SchoolExercisesHistoryActivity target;

  /**
   * Kept so that unbind can remove the click listener from the return icon.
   */
  private View tbIvReturnView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public SchoolExercisesHistoryActivity_ViewBinding(SchoolExercisesHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolExercisesHistoryActivity_ViewBinding(final SchoolExercisesHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the id is absent under source.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener ignores a repeated tap that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if its id is missing or the view is not of the given class. The order of
    // these lines does not matter.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SchoolExercisesHistoryActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.storehouseheader = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.tvInfo = null;
    target.llInfo = null;
    target.smartrefreshlayout = null;

    // Removing the listener drops the anonymous class's reference to target.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
