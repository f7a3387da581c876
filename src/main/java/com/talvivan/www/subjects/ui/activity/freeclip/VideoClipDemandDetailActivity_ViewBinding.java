/*
 * Looks up the views of a video clip demand detail screen under a root view and stores each one in
 * a field of the activity. Clicks on the bottom cancel and delete views are sent to the activity's
 * onViewClicked. The constructor does every lookup at once, so it must run after the layout is
 * inflated, because each lookup is required and fails on a missing view. unbind reverses this: it
 * clears the activity's view fields, detaches both listeners and drops its own references, and it
 * can run only once.
 */
package com.talvivan.www.subjects.ui.activity.freeclip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class VideoClipDemandDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind. A null value marks the bindings as cleared
     * and makes a second unbind throw.
     */
    private VideoClipDemandDetailActivity target;

    /**
     * Kept here so that unbind can still remove the click listener after it has cleared the
     * activity's mTvBottomCancel field.
     */
    private View mTvBottomCancelView;
    private View mTvBottomDeleteView;

    /**
     * Searches from the window's decor view, so the activity must already have its content view
     * set; otherwise the first required lookup throws.
     */
    public VideoClipDemandDetailActivity_ViewBinding(VideoClipDemandDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoClipDemandDetailActivity_ViewBinding(final VideoClipDemandDetailActivity target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException when the id is missing from source or the
        // view is not of the given class, and the quoted string names the field in that message. A
        // throw stops the constructor: fields assigned before it stay set, and no binding object
        // exists to unbind them.
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_tv_email, "field 'mTvEmail'", TextView.class);
        target.mTvRedTip2 = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_tv_red_tip_2, "field 'mTvRedTip2'", TextView.class);
        target.mTvWechatTip = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_tv_wechat_tip, "field 'mTvWechatTip'", TextView.class);
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mTvHireSn = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_tv_hire_sn, "field 'mTvHireSn'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_tv_desc, "field 'mTvDesc'", TextView.class);
        target.mLLType = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_type, "field 'mLLType'", LinearLayout.class);
        target.mTvVideoModify = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_tv_video_modify, "field 'mTvVideoModify'", TextView.class);
        target.mTvWorkpoints = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_tv_workpoints, "field 'mTvWorkpoints'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_tv_reason, "field 'mTvReason'", TextView.class);
        target.mTvApply = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_tv_apply, "field 'mTvApply'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_tv_time, "field 'mTvTime'", TextView.class);
        target.mLLConfigLayout = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_config, "field 'mLLConfigLayout'", LinearLayout.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.activity_video_clip_demand_detail_ll_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        // Fetched as a plain View because the same view is both the click source and the
        // mTvBottomCancel field; castView then checks that it is a TextView.
        mTvBottomCancelView = Utils.findRequiredView(source, R.id.activity_video_clip_demand_detail_tv_bottom_cancel, "field 'mTvBottomCancel' and method 'onViewClicked'");
        target.mTvBottomCancel = Utils.castView(mTvBottomCancelView, R.id.activity_video_clip_demand_detail_tv_bottom_cancel, "field 'mTvBottomCancel'", TextView.class);
        // The debouncing listener ignores further clicks until it re-arms itself on the main
        // thread, so a quick double tap calls onViewClicked once. Cancel and delete share this
        // handler, and the activity can tell them apart only by the view passed in.
        mTvBottomCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        mTvBottomDeleteView = Utils.findRequiredView(source, R.id.activity_video_clip_demand_detail_tv_bottom_delete, "field 'mTvBottomDelete' and method 'onViewClicked'");
        target.mTvBottomDelete = Utils.castView(mTvBottomDeleteView, R.id.activity_video_clip_demand_detail_tv_bottom_delete, "field 'mTvBottomDelete'", TextView.class);
        mTvBottomDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoClipDemandDetailActivity target = this.target;
        // Reading target and clearing it before anything else makes a repeated call fail at once
        // instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvEmail = null;
        target.mTvRedTip2 = null;
        target.mTvWechatTip = null;
        target.mIvQrcode = null;
        target.mTvHireSn = null;
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mLLType = null;
        target.mTvVideoModify = null;
        target.mTvWorkpoints = null;
        target.mTvStatus = null;
        target.mTvReason = null;
        target.mTvApply = null;
        target.mTvTime = null;
        target.mLLConfigLayout = null;
        target.mLayoutBottom = null;
        target.mTvBottomCancel = null;
        target.mTvBottomDelete = null;

        // Detaching the listeners stops later clicks from reaching an activity whose view fields
        // are now null.
        mTvBottomCancelView.setOnClickListener(null);
        mTvBottomCancelView = null;
        mTvBottomDeleteView.setOnClickListener(null);
        mTvBottomDeleteView = null;
    }
}
