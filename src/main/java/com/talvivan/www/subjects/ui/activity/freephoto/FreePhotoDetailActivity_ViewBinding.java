/*
 * Binds the views of a free photo detail screen, found under a root view, to fields of the
 * activity. These cover title, description, receiver and shipment texts, status and reason, a QR
 * code image, layout containers and a FlowLayout for images. Clicks on the bottom cancel and
 * delete views go to the activity's onViewClicked. The constructor must run once the layout is
 * inflated, because every lookup is required. unbind clears the same fields, detaches both
 * listeners and can run only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.freephoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.zhy.view.flowlayout.FlowLayout;

public class FreePhotoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private FreePhotoDetailActivity target;

    /**
     * These two views carry listeners, so they are held here for unbind to detach. The other views
     * need no cleanup beyond clearing the activity's fields.
     */
    private View mTvBottomCancelView;
    private View mTvBottomDeleteView;

    /**
     * Searches the whole window through its decor view, which must therefore already contain the
     * inflated layout.
     */
    public FreePhotoDetailActivity_ViewBinding(FreePhotoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FreePhotoDetailActivity_ViewBinding(final FreePhotoDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw IllegalStateException
        // naming the field given in the string. Construction then stops, and the fields bound up
        // to that point stay set on the activity.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvReceiveName = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_right_receive_tv_name, "field 'mTvReceiveName'", TextView.class);
        target.mTvReceiveAddres = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_right_receive_tv_addres, "field 'mTvReceiveAddres'", TextView.class);
        target.mTvIsBackSend = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_right_receive_tv_is_back_send, "field 'mTvIsBackSend'", TextView.class);
        target.mTvShipmentName = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_right_shipment_tv_name, "field 'mTvShipmentName'", TextView.class);
        target.mTvShipmentPhone = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_right_shipment_tv_phone, "field 'mTvShipmentPhone'", TextView.class);
        target.mTvShipmentAddres = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_right_shipment_tv_addres, "field 'mTvShipmentAddres'", TextView.class);
        target.mTvWechatTip = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_tv_wechat_tip, "field 'mTvWechatTip'", TextView.class);
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mLLConfigLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_config, "field 'mLLConfigLayout'", LinearLayout.class);
        target.mLLType = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_type, "field 'mLLType'", LinearLayout.class);
        target.mTvHireSn = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_tv_hire_sn, "field 'mTvHireSn'", TextView.class);
        // mPhotoModify is found through an id containing tv_video_modify, so renaming ids in the
        // layout has to keep this lookup in step.
        target.mPhotoModify = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_tv_video_modify, "field 'mPhotoModify'", TextView.class);
        target.mTvWorkpoints = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_tv_workpoints, "field 'mTvWorkpoints'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvApply = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_tv_apply, "field 'mTvApply'", TextView.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_ll_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        // findRequiredView returns a plain View, so the same object can be stored for listener
        // cleanup and then cast into the typed mTvBottomCancel field.
        mTvBottomCancelView = Utils.findRequiredView(source, R.id.activity_free_photo_detail_tv_bottom_cancel, "field 'mTvBottomCancel' and method 'onViewClicked'");
        target.mTvBottomCancel = Utils.castView(mTvBottomCancelView, R.id.activity_free_photo_detail_tv_bottom_cancel, "field 'mTvBottomCancel'", TextView.class);
        // Clicks that arrive before the debouncing listener re-arms on the main thread are
        // ignored. The activity receives the clicked view and has only that to tell cancel from
        // delete.
        mTvBottomCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        mTvBottomDeleteView = Utils.findRequiredView(source, R.id.activity_free_photo_detail_tv_bottom_delete, "field 'mTvBottomDelete' and method 'onViewClicked'");
        target.mTvBottomDelete = Utils.castView(mTvBottomDeleteView, R.id.activity_free_photo_detail_tv_bottom_delete, "field 'mTvBottomDelete'", TextView.class);
        mTvBottomDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three lookups come after the listeners are attached. If one of them throws, the
        // cancel and delete views are already wired to the activity, yet no binding exists to
        // detach them.
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_tv_reason, "field 'mTvReason'", TextView.class);
        target.mImageFlowLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_image_flow_layout, "field 'mImageFlowLayout'", FlowLayout.class);
        target.mLayoutShipmentView = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_detail_shipment_view, "field 'mLayoutShipmentView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FreePhotoDetailActivity target = this.target;
        // Throws on a repeated call, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Listener removal comes last and uses the fields kept here, because the activity's own
        // references were just cleared.
        mTvBottomCancelView.setOnClickListener(null);
        mTvBottomCancelView = null;
        mTvBottomDeleteView.setOnClickListener(null);
        mTvBottomDeleteView = null;
    }
}
