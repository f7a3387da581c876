/*
 * Connects AddDemandActivity's layout views to its annotated fields and routes clicks on the
 * return, phone-edit and submit views to onViewClicked. The constructor looks each view up under a
 * root view and stores it in the target. It keeps the three clickable views so that unbind can
 * detach their listeners and clear every target field. unbind may be called only once.
 */
package com.talvivan.www.subjects.ui.activity.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class AddDemandActivity_ViewBinding implements Unbinder {
  private AddDemandActivity target;

  private View tbIvReturnView;

  private View acDemandPhoneEditView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the root, so every bound view must be inside the activity's
   * content.
   */
  public AddDemandActivity_ViewBinding(AddDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDemandActivity_ViewBinding(final AddDemandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent. A layout that
    // lacks any of these views therefore fails at bind time rather than later.
    target.layoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener drops a click that follows another click too closely, so a double
    // tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.acRvDemand = Utils.findRequiredViewAsType(source, R.id.ac_rv_demand, "field 'acRvDemand'", RecyclerView.class);
    target.acDemandContent = Utils.findRequiredViewAsType(source, R.id.ac_demand_content, "field 'acDemandContent'", EditText.class);
    target.acDemandPhone = Utils.findRequiredViewAsType(source, R.id.ac_demand_phone, "field 'acDemandPhone'", EditText.class);
    target.acDemandWX = Utils.findRequiredViewAsType(source, R.id.ac_demand_weixin, "field 'acDemandWX'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.mTvContentLength = Utils.findRequiredViewAsType(source, R.id.et_initiateevaluat_tv_size, "field 'mTvContentLength'", TextView.class);
    // The phone-edit view has no field in the activity. It is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.ac_demand_phone_edit, "method 'onViewClicked'");
    acDemandPhoneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDemandActivity target = this.target;
    // The target is nulled first, so a second call to unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.acRvDemand = null;
    target.acDemandContent = null;
    target.acDemandPhone = null;
    target.acDemandWX = null;
    target.ivCode = null;
    target.mTvContentLength = null;

    // Removing the listeners stops these views from holding the activity after the bindings are
    // cleared.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    acDemandPhoneEditView.setOnClickListener(null);
    acDemandPhoneEditView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
