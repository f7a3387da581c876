/*
 * Connects the views of the layout used by SchoolExercisesInfoActivity to that activity's fields
 * and forwards return-icon taps to onViewClicked. The ids match the history screen's binder
 * because both activities inflate the same layout. Construction requires every id to be present
 * with the expected type. unbind clears the fields and the listener, and it may be called only
 * once.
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

public class SchoolExercisesInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private SchoolExercisesInfoActivity target;

  /**
   * Remembered so that unbind can detach the click listener.
   */
  private View tbIvReturnView;

  /**
   * Uses the decor view as the root, so setContentView must have run before this binder is
   * created.
   */
  public SchoolExercisesInfoActivity_ViewBinding(SchoolExercisesInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolExercisesInfoActivity_ViewBinding(final SchoolExercisesInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException, naming the field and method, when the return icon's id is
    // not found.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // Debounced so that a quick second tap is dropped while the first click is still being
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each of these lookups throws if the id is absent or the view has a different class.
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
    SchoolExercisesInfoActivity target = this.target;
    // Guards against unbinding twice.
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

    // Detaching the listener releases the anonymous class's hold on the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
