/*
 * Connects AuthenticationFragment's view fields and its onViewClicked handler to the views of an
 * inflated layout, and undoes that connection. The constructor looks up each ID in source, assigns
 * the matching field, and gives each of the five buttons a listener that forwards to
 * onViewClicked. unbind nulls those fields and removes the listeners. The binding is built once
 * per inflated view and may be unbound only once.
 */
package com.talvivan.www.subjects.ui.fragment.mine.minebottom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class AuthenticationFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private AuthenticationFragment target;

  /**
   * The button views are kept here as well, so unbind can still remove their listeners after the
   * target's fields have been nulled.
   */
  private View btnBusinessView;
  private View btnPositiveView;
  private View btnBackView;
  private View btnHoldView;
  private View btnSubmitView;

  public AuthenticationFragment_ViewBinding(final AuthenticationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is missing from source or
    // the view has another type; the description string names the field in that message.
    target.ivBusiness = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_business, "field 'btnBusiness' and method 'onViewClicked'");
    target.btnBusiness = Utils.castView(view, R.id.btn_business, "field 'btnBusiness'", Button.class);
    btnBusinessView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before its posted re-enable
    // runs, so a quick double tap reaches onViewClicked once; onViewClicked then switches on the
    // view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBusiness = Utils.findRequiredViewAsType(source, R.id.rl_business, "field 'rlBusiness'", LinearLayout.class);
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onViewClicked'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    btnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPositive = Utils.findRequiredViewAsType(source, R.id.rl_positive, "field 'rlPositive'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
    target.ivHold = Utils.findRequiredViewAsType(source, R.id.iv_hold, "field 'ivHold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_hold, "field 'btnHold' and method 'onViewClicked'");
    target.btnHold = Utils.castView(view, R.id.btn_hold, "field 'btnHold'", Button.class);
    btnHoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHold = Utils.findRequiredViewAsType(source, R.id.rl_hold, "field 'rlHold'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBusiness = null;
    target.btnBusiness = null;
    target.rlBusiness = null;
    target.ivPositive = null;
    target.btnPositive = null;
    target.rlPositive = null;
    target.ivBack = null;
    target.btnBack = null;
    target.rlBack = null;
    target.ivHold = null;
    target.btnHold = null;
    target.rlHold = null;
    target.btnSubmit = null;
    target.llMain = null;

    // Removing the listeners stops the buttons from holding the fragment through the anonymous
    // listener classes.
    btnBusinessView.setOnClickListener(null);
    btnBusinessView = null;
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHoldView.setOnClickListener(null);
    btnHoldView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
