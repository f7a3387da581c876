/*
 * ButterKnife view binding for LoginActivity. The constructor looks up each view by id in the
 * source view, assigns it to the matching LoginActivity field and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. The clicked views are kept so that
 * unbind can detach their listeners and null every bound field. unbind works once; a second call
 * throws.
 */
package com.talvivan.www.subjects.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeat unbind is detected.
   */
  private LoginActivity target;

  /**
   * These clicked views are kept only so unbind can remove their listeners.
   */
  private View tvAgreementClickable;
  private View ivQqClickable;
  private View btnPhoneClickable;
  private View btnRegisterClickable;
  private View btnWechatClickable;
  private View tvPrivacyClickable;
  private View btnPassloginClickable;
  private View ivSelectClickable;
  private View checkPrivacyClickable;

  /**
   * Uses the window's decor view as the source, so the layout must already be set; onCreate calls
   * setContentView before ButterKnife.bind.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementClickable = view;
    // The debouncing listener suppresses a click that arrives before the previously accepted one
    // has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onViewClicked'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", TextView.class);
    btnPhoneClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onViewClicked'");
    target.btnWechat = Utils.castView(view, R.id.btn_wechat, "field 'btnWechat'", TextView.class);
    btnWechatClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The background image has no click handler, so it is only looked up and cast.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_passlogin, "field 'btnPasslogin' and method 'onViewClicked'");
    target.btnPasslogin = Utils.castView(view, R.id.btn_passlogin, "field 'btnPasslogin'", RelativeLayout.class);
    btnPassloginClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onViewClicked'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    ivSelectClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // check_privacy is bound to the method only and has no field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.check_privacy, "method 'onViewClicked'");
    checkPrivacyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, since the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
    target.tvAgreement = null;
    target.ivQq = null;
    target.btnPhone = null;
    target.btnRegister = null;
    target.btnWechat = null;
    target.ivBg = null;
    target.tvPrivacy = null;
    target.btnPasslogin = null;
    target.iv_select = null;

    // Each listener is removed so the views stop holding the activity through the anonymous
    // listeners.
    tvAgreementClickable.setOnClickListener(null);
    tvAgreementClickable = null;
    ivQqClickable.setOnClickListener(null);
    ivQqClickable = null;
    btnPhoneClickable.setOnClickListener(null);
    btnPhoneClickable = null;
    btnRegisterClickable.setOnClickListener(null);
    btnRegisterClickable = null;
    btnWechatClickable.setOnClickListener(null);
    btnWechatClickable = null;
    tvPrivacyClickable.setOnClickListener(null);
    tvPrivacyClickable = null;
    btnPassloginClickable.setOnClickListener(null);
    btnPassloginClickable = null;
    ivSelectClickable.setOnClickListener(null);
    ivSelectClickable = null;
    checkPrivacyClickable.setOnClickListener(null);
    checkPrivacyClickable = null;
  }
}
