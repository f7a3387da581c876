/*
 * Connects SharedOrdersWithMeActivity to its layout: the constructor looks up each bound id under
 * source, stores the view in the matching target field and, for the back button and the two filter
 * tabs, installs a debouncing click listener that forwards to onViewClicked. It keeps those three
 * views so unbind can detach their listeners, and unbind nulls every bound field. Binding has to
 * happen before the activity reads these fields, and unbind may run only once per binding.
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

public class SharedOrdersWithMeActivity_ViewBinding implements Unbinder {
  private SharedOrdersWithMeActivity target;

  /**
   * Kept only so unbind can detach the listener; the two view fields below serve the same purpose.
   */
  private View tbIvReturnView;

  private View tvSelectedOption1View;

  private View tvSelectedOption2View;

  public SharedOrdersWithMeActivity_ViewBinding(SharedOrdersWithMeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SharedOrdersWithMeActivity_ViewBinding(final SharedOrdersWithMeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it.
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selected_option_1, "field 'tvSelectedOption1' and method 'onViewClicked'");
    target.tvSelectedOption1 = Utils.castView(view, R.id.tv_selected_option_1, "field 'tvSelectedOption1'", TextView.class);
    tvSelectedOption1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icArrow1 = Utils.findRequiredViewAsType(source, R.id.ic_arrow_1, "field 'icArrow1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_selected_option_2, "field 'tvSelectedOption2' and method 'onViewClicked'");
    target.tvSelectedOption2 = Utils.castView(view, R.id.tv_selected_option_2, "field 'tvSelectedOption2'", TextView.class);
    tvSelectedOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icArrow2 = Utils.findRequiredViewAsType(source, R.id.ic_arrow_2, "field 'icArrow2'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // dropTabs and tabDivider are plain View fields, so no type cast is needed.
    target.dropTabs = Utils.findRequiredView(source, R.id.drop_tabs, "field 'dropTabs'");
    target.tabDivider = Utils.findRequiredView(source, R.id.tab_divider, "field 'tabDivider'");
  }

  @Override
  public void unbind() {
    SharedOrdersWithMeActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvSelectedOption1 = null;
    target.icArrow1 = null;
    target.tvSelectedOption2 = null;
    target.icArrow2 = null;
    target.recyclerView = null;
    target.smartrefreshlayout = null;
    target.dropTabs = null;
    target.tabDivider = null;

    // Listeners are removed through the views kept at bind time, because the target fields were
    // just set to null.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvSelectedOption1View.setOnClickListener(null);
    tvSelectedOption1View = null;
    tvSelectedOption2View.setOnClickListener(null);
    tvSelectedOption2View = null;
  }
}
