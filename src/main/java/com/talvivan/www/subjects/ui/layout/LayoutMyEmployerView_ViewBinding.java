/*
 * Fills the four view fields of LayoutMyEmployerView from a source view and clears them again on
 * unbind. The one-argument constructor looks the views up inside the target itself, and each
 * lookup throws if the id is missing or the view has another type.
 */
package com.talvivan.www.subjects.ui.layout;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.DropDownMenu;

public class LayoutMyEmployerView_ViewBinding implements Unbinder {
  private LayoutMyEmployerView target;

  public LayoutMyEmployerView_ViewBinding(LayoutMyEmployerView target) {
    this(target, target);
  }

  public LayoutMyEmployerView_ViewBinding(LayoutMyEmployerView target, View source) {
    this.target = target;

    target.relativeBg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'relativeBg'", ImageView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LayoutMyEmployerView target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeBg = null;
    target.dropDownMenu = null;
    target.storehouseheader = null;
    target.smartrefreshlayout = null;
  }
}
