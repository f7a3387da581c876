/*
 * Connects ScoreIngActivity to its layout. The constructor looks up each view by id under a source
 * view, casts it to the field's type and assigns it to the activity's field. Six of those views
 * get click listeners that forward to onViewClicked, and the binding keeps them in its own fields.
 * unbind clears every bound field and detaches those six listeners, and a second call throws
 * because target is already null.
 */
package com.talvivan.www.subjects.ui.activity.oa.score;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ScoreIngActivity_ViewBinding implements Unbinder {
  private ScoreIngActivity target;

  /**
   * The clickable views are kept here, so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View tbIvReturnView;

  private View tvNext1View;

  private View tvPrevious2View;

  private View tvNext2View;

  private View tvPrevious3View;

  private View tvNext3View;

  /**
   * Searches the window's decor view, so every id in the activity's layout can be found.
   */
  public ScoreIngActivity_ViewBinding(ScoreIngActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreIngActivity_ViewBinding(final ScoreIngActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing view is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.gvTitle = Utils.findRequiredViewAsType(source, R.id.gv_title, "field 'gvTitle'", GridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next1, "field 'tvNext1' and method 'onViewClicked'");
    target.tvNext1 = Utils.castView(view, R.id.tv_next1, "field 'tvNext1'", TextView.class);
    tvNext1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPage1 = Utils.findRequiredViewAsType(source, R.id.rl_page1, "field 'rlPage1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_previous2, "field 'tvPrevious2' and method 'onViewClicked'");
    target.tvPrevious2 = Utils.castView(view, R.id.tv_previous2, "field 'tvPrevious2'", TextView.class);
    tvPrevious2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next2, "field 'tvNext2' and method 'onViewClicked'");
    target.tvNext2 = Utils.castView(view, R.id.tv_next2, "field 'tvNext2'", TextView.class);
    tvNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPage2 = Utils.findRequiredViewAsType(source, R.id.ll_page2, "field 'llPage2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_previous3, "field 'tvPrevious3' and method 'onViewClicked'");
    target.tvPrevious3 = Utils.castView(view, R.id.tv_previous3, "field 'tvPrevious3'", TextView.class);
    tvPrevious3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next3, "field 'tvNext3' and method 'onViewClicked'");
    target.tvNext3 = Utils.castView(view, R.id.tv_next3, "field 'tvNext3'", TextView.class);
    tvNext3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPage3 = Utils.findRequiredViewAsType(source, R.id.ll_page3, "field 'llPage3'", LinearLayout.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScoreIngActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinutes = null;
    target.tvSecond = null;
    target.gvTitle = null;
    target.recyclerView = null;
    target.tvNext1 = null;
    target.rlPage1 = null;
    target.tvPrevious2 = null;
    target.tvNext2 = null;
    target.llPage2 = null;
    target.tvPrevious3 = null;
    target.tvNext3 = null;
    target.llPage3 = null;
    target.nestedscrollview = null;
    target.llTime = null;

    // Listeners are detached so that the views no longer point back into the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvNext1View.setOnClickListener(null);
    tvNext1View = null;
    tvPrevious2View.setOnClickListener(null);
    tvPrevious2View = null;
    tvNext2View.setOnClickListener(null);
    tvNext2View = null;
    tvPrevious3View.setOnClickListener(null);
    tvPrevious3View = null;
    tvNext3View.setOnClickListener(null);
    tvNext3View = null;
  }
}
