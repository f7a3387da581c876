/*
 * Connects an EmperorFragment to its layout in the same way. Two text views get a debounced click
 * listener that forwards to onViewClicked, and seven more views, among them a drop-down menu and a
 * refresh layout with its header, are looked up by id and type. unbind nulls all nine fields and
 * detaches the two listeners.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.DropDownMenu;
import com.zhy.autolayout.AutoLinearLayout;

public class EmperorFragment_ViewBinding implements Unbinder {
  private EmperorFragment target;

  private View viewOnlineExperience;

  private View viewSelectStaff;

  /**
   * If any id is missing from source, or belongs to a view of another type, the matching Utils
   * call throws, so construction either binds every field or fails.
   */
  public EmperorFragment_ViewBinding(final EmperorFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_onlineExperience, "field 'tvOnlineExperience' and method 'onViewClicked'");
    target.tvOnlineExperience = Utils.castView(view, R.id.tv_onlineExperience, "field 'tvOnlineExperience'", TextView.class);
    viewOnlineExperience = view;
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
    // These views need no click handling, so findRequiredViewAsType does the lookup and cast in
    // one call and no reference is kept here.
    target.linearNothing = Utils.findRequiredViewAsType(source, R.id.linear_nothing, "field 'linearNothing'", AutoLinearLayout.class);
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.llOnlogin = Utils.findRequiredViewAsType(source, R.id.ll_onlogin, "field 'llOnlogin'", LinearLayout.class);
    target.relativeBg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'relativeBg'", ImageView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EmperorFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnlineExperience = null;
    target.tvSelectStaff = null;
    target.linearNothing = null;
    target.tbTvBarTitle = null;
    target.llOnlogin = null;
    target.relativeBg = null;
    target.dropDownMenu = null;
    target.storehouseheader = null;
    target.smartrefreshlayout = null;

    // Only these two views carry listeners, so they are the only ones detached.
    viewOnlineExperience.setOnClickListener(null);
    viewOnlineExperience = null;
    viewSelectStaff.setOnClickListener(null);
    viewSelectStaff = null;
  }
}
