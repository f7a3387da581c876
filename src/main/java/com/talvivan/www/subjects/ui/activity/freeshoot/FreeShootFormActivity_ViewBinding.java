/*
 * Connects the form screen of FreeShootFormActivity to its layout: title and content inputs with
 * their length counters, tip texts, a QR code, flow layouts, back-send radio buttons, receiver and
 * goods input fields, a nested scroll view and five top section layouts. Four views also receive
 * click listeners: the right-hand description, the add-image icon, the region field and the submit
 * button. All four call the activity's one onViewClicked method, which must branch on the clicked
 * view's id. The constructor binds everything against one root view, and unbind clears each field
 * and listener, allowed only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.freeshoot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.zhy.view.flowlayout.FlowLayout;

public class FreeShootFormActivity_ViewBinding implements Unbinder {
  private FreeShootFormActivity target;

  /**
   * This and the next three fields hold the four clickable views, so unbind can remove their
   * listeners independently of the activity's fields.
   */
  private View viewRightDesc;

  private View viewAddImage;

  private View viewRegion;

  private View viewSubmit;

  public FreeShootFormActivity_ViewBinding(FreeShootFormActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public FreeShootFormActivity_ViewBinding(final FreeShootFormActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException, quoting the field text, when an id is missing
    // or its view is not of the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_tv_title, "field 'tvTitle'", EditText.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_tv_title_length, "field 'tvTitleLength'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_tv_content, "field 'tvContent'", EditText.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_tv_content_length, "field 'tvContentLength'", TextView.class);
    target.tvWechatTip = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_tv_wechat_tip, "field 'tvWechatTip'", TextView.class);
    target.tvRedTip2 = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_tv_red_tip_2, "field 'tvRedTip2'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.mLLConfigLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_config, "field 'mLLConfigLayout'", LinearLayout.class);
    // Fetched as a plain View first so it can both be cast into the field and kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.activity_free_shoot_form_desc_right, "field 'mLLRightDesc' and method 'onViewClicked'");
    target.mLLRightDesc = Utils.castView(view, R.id.activity_free_shoot_form_desc_right, "field 'mLLRightDesc'", LinearLayout.class);
    // Stored before the local view variable is reused for the next clickable view.
    viewRightDesc = view;
    // The debouncing listener ignores rapid repeat taps and captures target, keeping the activity
    // reachable from this view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWorkpointDesc = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_workpoint_desc, "field 'mTvWorkpointDesc'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mGoodsView = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_goods_view, "field 'mGoodsView'", RelativeLayout.class);
    target.mRbSelectNo = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_back_send_rb_no, "field 'mRbSelectNo'", RadioButton.class);
    target.mRbSelectYes = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_back_send_rb_yes, "field 'mRbSelectYes'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_back_send_rg_view, "field 'mRadioGroup'", RadioGroup.class);
    target.mImageFlowLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_imag_flow_layout, "field 'mImageFlowLayout'", FlowLayout.class);
    // Add-image icon: bound as a field and as a click source, following the same fetch, cast,
    // store and listen steps as the description layout.
    view = Utils.findRequiredView(source, R.id.activity_free_shoot_form_add_image, "field 'mAddImageView' and method 'onViewClicked'");
    target.mAddImageView = Utils.castView(view, R.id.activity_free_shoot_form_add_image, "field 'mAddImageView'", ImageView.class);
    viewAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBackDesc = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_tv_back_desc, "field 'mTvBackDesc'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_info_tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_info_tv_address, "field 'mTvAddress'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_goods_right_edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_goods_right_edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtAddres = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_goods_right_edt_addres, "field 'mEdtAddres'", EditText.class);
    // Region field: its cast target class is TextView, so the layout must declare a TextView or a
    // subclass there, or the cast fails.
    view = Utils.findRequiredView(source, R.id.activity_free_shoot_form_goods_right_edt_region, "field 'mEdtRegion' and method 'onViewClicked'");
    target.mEdtRegion = Utils.castView(view, R.id.activity_free_shoot_form_goods_right_edt_region, "field 'mEdtRegion'", TextView.class);
    viewRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view and the five top layouts are bound only as fields; no listener is attached
    // to them.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mOneTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_one_top_layout, "field 'mOneTopLayout'", LinearLayout.class);
    target.mTwoTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_two_top_layout, "field 'mTwoTopLayout'", LinearLayout.class);
    target.mThreeTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_three_top_layout, "field 'mThreeTopLayout'", LinearLayout.class);
    target.mFourTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_four_top_layout, "field 'mFourTopLayout'", LinearLayout.class);
    target.mFiveTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_form_five_top_layout, "field 'mFiveTopLayout'", LinearLayout.class);
    // The submit button has no field in the activity, so viewSubmit is the only reference kept and
    // the only way unbind can reach its listener.
    view = Utils.findRequiredView(source, R.id.activity_free_shoot_form_btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    // Submit taps go to the same onViewClicked as the other three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FreeShootFormActivity target = this.target;
    // A second unbind finds target already null and throws, since target is cleared before any
    // field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so after unbind the activity keeps no
    // references to these views.
    target.tvTitle = null;
    target.tvTitleLength = null;
    target.tvContent = null;
    target.tvContentLength = null;
    target.tvWechatTip = null;
    target.tvRedTip2 = null;
    target.ivQrcode = null;
    target.mLLConfigLayout = null;
    target.mLLRightDesc = null;
    target.mTvWorkpointDesc = null;
    target.mFlowLayout = null;
    target.mGoodsView = null;
    target.mRbSelectNo = null;
    target.mRbSelectYes = null;
    target.mRadioGroup = null;
    target.mImageFlowLayout = null;
    target.mAddImageView = null;
    target.mTvBackDesc = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mEdtAddres = null;
    target.mEdtRegion = null;
    target.mNestedScrollView = null;
    target.mOneTopLayout = null;
    target.mTwoTopLayout = null;
    target.mThreeTopLayout = null;
    target.mFourTopLayout = null;
    target.mFiveTopLayout = null;

    // Listeners are removed last, after the fields are nulled, because these stored views remain
    // reachable through this binding's own fields.
    viewRightDesc.setOnClickListener(null);
    viewRightDesc = null;
    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
    viewRegion.setOnClickListener(null);
    viewRegion = null;
    // Clearing the submit listener matters most here, since no other field reaches this view.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
