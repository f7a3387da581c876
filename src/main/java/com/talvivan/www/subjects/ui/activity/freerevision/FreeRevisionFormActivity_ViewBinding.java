/*
 * Binds the views of the free-revision form screen to fields of FreeRevisionFormActivity and sends
 * clicks to its onViewClicked method. The constructor finds each view by id under a root view and
 * stores it in the activity's field. It also attaches debouncing click listeners to the
 * right-description layout and the submit button, and keeps both views so unbind can detach the
 * listeners. unbind may run only once after construction, and it nulls every bound field and
 * listener.
 */
package com.talvivan.www.subjects.ui.activity.freerevision;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.zhy.view.flowlayout.FlowLayout;

public class FreeRevisionFormActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null here means the bindings are already cleared.
   */
  private FreeRevisionFormActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View mLLRightDescView;
  private View btnSubmitView;

  public FreeRevisionFormActivity_ViewBinding(FreeRevisionFormActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FreeRevisionFormActivity_ViewBinding(final FreeRevisionFormActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    target.tvWechatTip = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tip, "field 'tvWechatTip'", TextView.class);
    target.tvRedTip2 = Utils.findRequiredViewAsType(source, R.id.tv_red_tip_2, "field 'tvRedTip2'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);

    target.mLLConfigLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_form_config, "field 'mLLConfigLayout'", LinearLayout.class);
    // This view is both a field and a click source, so it is fetched untyped, cast for the field
    // and kept for unbinding.
    View view = Utils.findRequiredView(source, R.id.activity_free_revision_form_desc_right, "field 'mLLRightDesc' and method 'onViewClicked'");
    target.mLLRightDesc = Utils.castView(view, R.id.activity_free_revision_form_desc_right, "field 'mLLRightDesc'", LinearLayout.class);
    mLLRightDescView = view;
    // The debouncing listener ignores rapid repeat clicks, and both listeners forward the clicked
    // view to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvWorkpointDesc = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_form_workpoint_desc, "field 'mTvWorkpointDesc'", TextView.class);

    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_form_flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    // The submit button has no field, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.activity_free_revision_form_btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FreeRevisionFormActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleLength = null;
    target.tvContent = null;
    target.tvContentLength = null;
    target.tvWechatTip = null;
    target.tvRedTip2 = null;
    target.ivQrcode = null;
    target.tvEmail = null;
    target.mLLConfigLayout = null;
    target.mLLRightDesc = null;
    target.mTvWorkpointDesc = null;
    target.mFlowLayout = null;

    // Removing the listeners drops their references to the activity.
    mLLRightDescView.setOnClickListener(null);
    mLLRightDescView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
