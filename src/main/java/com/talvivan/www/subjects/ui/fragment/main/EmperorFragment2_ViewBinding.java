/*
 * Connects EmperorFragment2 to its inflated layout. The constructor looks up each view by id in
 * source and stores it in the fragment's field, and for five views it installs a debounced click
 * listener that forwards to onViewClicked. unbind reverses this by nulling the fragment's fields
 * and detaching those listeners.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.layout.LayoutMyEmployerView;
import com.talvivan.www.subjects.ui.layout.LayoutSharingEmployerView;
import com.zhy.autolayout.AutoLinearLayout;

public class EmperorFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a second call.
   */
  private EmperorFragment2 target;

  /**
   * Clickable views are also held here so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View viewOnlineExperience;

  private View viewSelectStaff;

  private View viewLunarKnotLayout;

  private View viewMyEmployer;

  private View viewSharingEmployer;

  public EmperorFragment2_ViewBinding(final EmperorFragment2 target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is absent from source, and castView throws when
    // the view is not the requested type, so a layout mismatch fails at bind time rather than
    // later.
    view = Utils.findRequiredView(source, R.id.tv_onlineExperience, "field 'tvOnlineExperience' and method 'onViewClicked'");
    target.tvOnlineExperience = Utils.castView(view, R.id.tv_onlineExperience, "field 'tvOnlineExperience'", TextView.class);
    viewOnlineExperience = view;
    // DebouncingOnClickListener drops a click that comes too soon after another and otherwise
    // calls doClick, which sends every bound click to the same onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectStaff, "field 'tvSelectStaff' and method 'onViewClicked'");
    target.tvSelectStaff = Utils.castView(view, R.id.tv_selectStaff, "field 'tvSelectStaff'", TextView.class);
    viewSelectStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearNothing = Utils.findRequiredViewAsType(source, R.id.linear_nothing, "field 'linearNothing'", AutoLinearLayout.class);
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.llOnlogin = Utils.findRequiredViewAsType(source, R.id.ll_onlogin, "field 'llOnlogin'", LinearLayout.class);
    target.mLayoutMyEmployerView = Utils.findRequiredViewAsType(source, R.id.fragment_emperor_my_list, "field 'mLayoutMyEmployerView'", LayoutMyEmployerView.class);
    target.mLayoutSharingEmployerView = Utils.findRequiredViewAsType(source, R.id.fragment_emperor_sharing_list, "field 'mLayoutSharingEmployerView'", LayoutSharingEmployerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_emperor_tv_my, "field 'mTvMyEmployer' and method 'onViewClicked'");
    target.mTvMyEmployer = Utils.castView(view, R.id.fragment_emperor_tv_my, "field 'mTvMyEmployer'", TextView.class);
    viewMyEmployer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_emperor_tv_sharing, "field 'mTvSharingEmployer' and method 'onViewClicked'");
    target.mTvSharingEmployer = Utils.castView(view, R.id.fragment_emperor_tv_sharing, "field 'mTvSharingEmployer'", TextView.class);
    viewSharingEmployer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.lunar_knot_layout, "method 'onViewClicked'");
    viewLunarKnotLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EmperorFragment2 target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null, which is why its observer callbacks
    // check them before use.
    target.tvOnlineExperience = null;
    target.tvSelectStaff = null;
    target.linearNothing = null;
    target.tbTvBarTitle = null;
    target.llOnlogin = null;
    target.mLayoutMyEmployerView = null;
    target.mLayoutSharingEmployerView = null;
    target.mTvMyEmployer = null;
    target.mTvSharingEmployer = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listener classes, which capture target.
    viewOnlineExperience.setOnClickListener(null);
    viewOnlineExperience = null;
    viewSelectStaff.setOnClickListener(null);
    viewSelectStaff = null;
    viewMyEmployer.setOnClickListener(null);
    viewMyEmployer = null;
    viewSharingEmployer.setOnClickListener(null);
    viewSharingEmployer = null;
    viewLunarKnotLayout.setOnClickListener(null);
    viewLunarKnotLayout = null;
  }
}
