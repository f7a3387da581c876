/*
 * Binds SilverTimePickActivity's annotated fields to views found under a root view and gives seven
 * of them click listeners that all call the activity's onViewClicked. The constructor must run
 * after the layout is inflated, because every lookup is required and fails if its id is missing or
 * the view has the wrong type. unbind reverses the work: it nulls the activity's fields, then
 * detaches the listeners, and it can succeed only once per instance.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class SilverTimePickActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that bindings were already cleared.
   */
  private SilverTimePickActivity target;

  /**
   * The clickable views are kept here because unbind clears the activity's fields before removing
   * the listeners, and still needs these references then.
   */
  private View tbIvReturnBound;
  private View rbMonthBound;
  private View rbDayBound;
  private View llDayStartBound;
  private View llDayEndBound;
  private View rlDeleteBound;
  private View tvSubmitBound;

  /**
   * Uses the window's decor view as the search root, so it has to run after setContentView.
   */
  public SilverTimePickActivity_ViewBinding(SilverTimePickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SilverTimePickActivity_ViewBinding(final SilverTimePickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView fails
    // when the view is not an ImageView; the text names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnBound = view;
    // Debounced listeners drop a click that arrives before the main thread has handled the
    // previous one, so a quick double tap on submit does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and cast, so nothing needs to be stored for
    // them for unbind.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rb_month, "field 'rbMonth' and method 'onViewClicked'");
    target.rbMonth = Utils.castView(view, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    rbMonthBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_day, "field 'rbDay' and method 'onViewClicked'");
    target.rbDay = Utils.castView(view, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    rbDayBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.tvDayStart = Utils.findRequiredViewAsType(source, R.id.tv_day_start, "field 'tvDayStart'", TextView.class);
    // Bound as a plain View with no cast, matching the activity's field type.
    target.viewTimeStart = Utils.findRequiredView(source, R.id.view_time_start, "field 'viewTimeStart'");
    view = Utils.findRequiredView(source, R.id.ll_day_start, "field 'llDayStart' and method 'onViewClicked'");
    target.llDayStart = Utils.castView(view, R.id.ll_day_start, "field 'llDayStart'", LinearLayout.class);
    llDayStartBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDayEnd = Utils.findRequiredViewAsType(source, R.id.tv_day_end, "field 'tvDayEnd'", TextView.class);
    target.viewTimeEnd = Utils.findRequiredView(source, R.id.view_time_end, "field 'viewTimeEnd'");
    view = Utils.findRequiredView(source, R.id.ll_day_end, "field 'llDayEnd' and method 'onViewClicked'");
    target.llDayEnd = Utils.castView(view, R.id.ll_day_end, "field 'llDayEnd'", LinearLayout.class);
    llDayEndBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both date pickers are assigned here, before onCreate attaches their date-change listeners.
    target.datepickerMonth = Utils.findRequiredViewAsType(source, R.id.datepicker_month, "field 'datepickerMonth'", DatePicker.class);
    target.datepickerDay = Utils.findRequiredViewAsType(source, R.id.datepicker_day, "field 'datepickerDay'", DatePicker.class);
  }

  /**
   * Clears the target's view fields first and then detaches the listeners through the stored
   * views.
   */
  @Override
  public void unbind() {
    SilverTimePickActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.rbMonth = null;
    target.rbDay = null;
    target.tvMonth = null;
    target.llMonth = null;
    target.tvDayStart = null;
    target.viewTimeStart = null;
    target.llDayStart = null;
    target.tvDayEnd = null;
    target.viewTimeEnd = null;
    target.llDayEnd = null;
    target.llDay = null;
    target.rlDelete = null;
    target.tvSubmit = null;
    target.datepickerMonth = null;
    target.datepickerDay = null;

    // Removing each listener drops the anonymous instance that holds the activity, so the views no
    // longer keep it reachable.
    tbIvReturnBound.setOnClickListener(null);
    tbIvReturnBound = null;
    rbMonthBound.setOnClickListener(null);
    rbMonthBound = null;
    rbDayBound.setOnClickListener(null);
    rbDayBound = null;
    llDayStartBound.setOnClickListener(null);
    llDayStartBound = null;
    llDayEndBound.setOnClickListener(null);
    llDayEndBound = null;
    rlDeleteBound.setOnClickListener(null);
    rlDeleteBound = null;
    tvSubmitBound.setOnClickListener(null);
    tvSubmitBound = null;
  }
}
