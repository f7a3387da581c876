/*
 * Binds the views of SilverUsageRecordActivity's layout onto the activity's fields and routes taps
 * on its return icon to the activity's onViewClicked. The constructor looks each view up by id
 * under a root view, checks its type and stores it in the matching field. unbind later clears
 * those fields and removes the click listener. The lookups run against views that are already in
 * place, so binding has to happen after the layout is set.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class SilverUsageRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings were already cleared, so a second unbind
   * throws.
   */
  private SilverUsageRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to it.
   */
  private View tbIvReturnView;

  public SilverUsageRecordActivity_ViewBinding(SilverUsageRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SilverUsageRecordActivity_ViewBinding(final SilverUsageRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener drops a repeat tap that arrives while the previous one is still
    // being handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup also checks the view's type and throws if the layout holds a different widget at
    // that id.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    SilverUsageRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released once it is gone.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.storehouseheader = null;
    target.recyclerView = null;
    target.smartrefreshlayout = null;
    target.ivNothing = null;
    target.tvEnd = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
