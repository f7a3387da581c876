/*
 * Connects CourseListSecondActivity's annotated fields to its views. The two-argument constructor
 * looks up each id under a source view, checks its type and assigns it into the activity, then
 * attaches a debouncing click listener to the return arrow that calls onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that source. unbind reverses
 * this by nulling every field and removing the listener, and it may run only once.
 */
package com.talvivan.www.subjects.ui.activity.course;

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
import com.talvivan.www.subjects.widget.ObservableScrollView;

public class CourseListSecondActivity_ViewBinding implements Unbinder {
  private CourseListSecondActivity target;

  private View tbIvReturnView;

  public CourseListSecondActivity_ViewBinding(CourseListSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseListSecondActivity_ViewBinding(final CourseListSecondActivity target,
      View source) {
    this.target = target;

    View view;
    // The return view is both a field and a click target, so it is also kept in tbIvReturnView for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // Clicks are routed through doClick, which filters rapid repeats before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType throws if an id is missing under source or has another type, so the
    // layout must contain every bound view.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseListSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.storehouseheader = null;
    target.tvTitle = null;
    target.llThree = null;
    target.recyclerView = null;
    target.tvEnd = null;
    target.ivNothing = null;
    target.nestedscrollview = null;
    target.smartrefreshlayout = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
