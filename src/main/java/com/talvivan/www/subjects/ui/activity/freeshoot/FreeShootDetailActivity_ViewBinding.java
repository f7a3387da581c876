/*
 * Binds the detail screen's views to FreeShootDetailActivity: text fields for title, description,
 * receiver, shipment, work points, time, status and reason, plus a QR code image, an image flow
 * layout and several container layouts. Two bottom text views, cancel and delete, also get click
 * listeners that both call the activity's single onViewClicked method, so that method must tell
 * them apart by the clicked view's id. The constructor performs all lookups against one root view,
 * and unbind reverses every assignment and listener exactly once, throwing if called again.
 */
package com.talvivan.www.subjects.ui.activity.freeshoot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.zhy.view.flowlayout.FlowLayout;

public class FreeShootDetailActivity_ViewBinding implements Unbinder {
  private FreeShootDetailActivity target;

  /**
   * This field and viewBottomDelete keep the clickable views so unbind can remove their listeners
   * without going through the activity's fields, which it nulls first.
   */
  private View viewBottomCancel;

  private View viewBottomDelete;

  public FreeShootDetailActivity_ViewBinding(FreeShootDetailActivity target) {
    // Uses the window's decor view as the search root, which holds the layout ids only once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public FreeShootDetailActivity_ViewBinding(final FreeShootDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the field text, when the id is
    // absent or the view is not of the requested class, so a layout change that drops or retypes a
    // view fails at bind time rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvReceiveName = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_right_receive_tv_name, "field 'mTvReceiveName'", TextView.class);
    target.mTvReceiveAddres = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_right_receive_tv_addres, "field 'mTvReceiveAddres'", TextView.class);
    target.mTvIsBackSend = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_right_receive_tv_is_back_send, "field 'mTvIsBackSend'", TextView.class);
    target.mTvShipmentName = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_right_shipment_tv_name, "field 'mTvShipmentName'", TextView.class);
    target.mTvShipmentPhone = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_right_shipment_tv_phone, "field 'mTvShipmentPhone'", TextView.class);
    target.mTvShipmentAddres = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_right_shipment_tv_addres, "field 'mTvShipmentAddres'", TextView.class);
    target.mTvWechatTip = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_tv_wechat_tip, "field 'mTvWechatTip'", TextView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mLLConfigLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_config, "field 'mLLConfigLayout'", LinearLayout.class);
    target.mLLType = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_type, "field 'mLLType'", LinearLayout.class);
    target.mTvHireSn = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_tv_hire_sn, "field 'mTvHireSn'", TextView.class);
    target.mPhotoModify = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_tv_video_modify, "field 'mPhotoModify'", TextView.class);
    target.mTvWorkpoints = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_tv_workpoints, "field 'mTvWorkpoints'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvApply = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_tv_apply, "field 'mTvApply'", TextView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_ll_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    // The view is fetched untyped first because it serves two roles: it is cast for the field and
    // also kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.activity_free_shoot_detail_tv_bottom_cancel, "field 'mTvBottomCancel' and method 'onViewClicked'");
    // The class cast is checked here and fails with the field name if the layout declares another
    // type.
    target.mTvBottomCancel = Utils.castView(view, R.id.activity_free_shoot_detail_tv_bottom_cancel, "field 'mTvBottomCancel'", TextView.class);
    // Captured now because the local view variable is reassigned for the delete button below.
    viewBottomCancel = view;
    // The debouncing listener drops rapid repeat taps; it captures target, so the activity stays
    // reachable from this view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as cancel; both listeners pass the clicked view, which is how onViewClicked
    // distinguishes delete from cancel.
    view = Utils.findRequiredView(source, R.id.activity_free_shoot_detail_tv_bottom_delete, "field 'mTvBottomDelete' and method 'onViewClicked'");
    target.mTvBottomDelete = Utils.castView(view, R.id.activity_free_shoot_detail_tv_bottom_delete, "field 'mTvBottomDelete'", TextView.class);
    viewBottomDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_tv_reason, "field 'mTvReason'", TextView.class);
    target.mImageFlowLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_image_flow_layout, "field 'mImageFlowLayout'", FlowLayout.class);
    target.mLayoutShipmentView = Utils.findRequiredViewAsType(source, R.id.activity_free_shoot_detail_shipment_view, "field 'mLayoutShipmentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FreeShootDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw above.
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references after unbind.
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvReceiveName = null;
    target.mTvReceiveAddres = null;
    target.mTvIsBackSend = null;
    target.mTvShipmentName = null;
    target.mTvShipmentPhone = null;
    target.mTvShipmentAddres = null;
    target.mTvWechatTip = null;
    target.mIvQrcode = null;
    target.mLLConfigLayout = null;
    target.mLLType = null;
    target.mTvHireSn = null;
    target.mPhotoModify = null;
    target.mTvWorkpoints = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvApply = null;
    target.mLayoutBottom = null;
    target.mTvBottomCancel = null;
    target.mTvBottomDelete = null;
    target.mTvReason = null;
    target.mImageFlowLayout = null;
    target.mLayoutShipmentView = null;

    // Removing the listeners breaks the path from these views back to the activity that each
    // anonymous listener holds.
    viewBottomCancel.setOnClickListener(null);
    viewBottomCancel = null;
    viewBottomDelete.setOnClickListener(null);
    viewBottomDelete = null;
  }
}
