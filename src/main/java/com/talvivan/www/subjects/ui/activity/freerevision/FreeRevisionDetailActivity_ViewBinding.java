/*
 * Binds the views of a FreeRevisionDetailActivity layout onto the activity's fields, and sends
 * clicks on the bottom cancel and delete views to the activity's onViewClicked. The constructor
 * fills every field from a root view and attaches the two listeners. unbind reverses this by
 * nulling the same fields and detaching both listeners, and it may run only once per binding.
 * Every lookup is required, so a missing id or a view of the wrong type throws during construction
 * rather than leaving a null field.
 */
package com.talvivan.www.subjects.ui.activity.freerevision;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class FreeRevisionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can reach the fields; it becomes null after unbind and so also marks the
     * binding as cleared.
     */
    private FreeRevisionDetailActivity target;

    /**
     * The two clickable views are kept only so that unbind can remove their listeners.
     */
    private View viewBottomCancel;
    private View viewBottomDelete;

    public FreeRevisionDetailActivity_ViewBinding(FreeRevisionDetailActivity target) {
        // The decor view is the root of the activity's whole window, so this form finds the ids
        // only after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public FreeRevisionDetailActivity_ViewBinding(final FreeRevisionDetailActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_tv_email, "field 'mTvEmail'", TextView.class);
        target.mTvRedTip2 = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_tv_red_tip_2, "field 'mTvRedTip2'", TextView.class);
        target.mTvWechatTip = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_tv_wechat_tip, "field 'mTvWechatTip'", TextView.class);
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mLLConfigLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_config, "field 'mLLConfigLayout'", LinearLayout.class);
        target.mLLType = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_type, "field 'mLLType'", LinearLayout.class);
        target.mTvHireSn = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_tv_hire_sn, "field 'mTvHireSn'", TextView.class);
        target.mPhotoModify = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_tv_video_modify, "field 'mPhotoModify'", TextView.class);
        target.mTvWorkpoints = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_tv_workpoints, "field 'mTvWorkpoints'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvApply = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_tv_apply, "field 'mTvApply'", TextView.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_ll_bottom, "field 'mLayoutBottom'", LinearLayout.class);

        // A single lookup serves both the field and the listener, and the description names both
        // so a failure message points at each.
        View view = Utils.findRequiredView(source, R.id.activity_free_revision_detail_tv_bottom_cancel, "field 'mTvBottomCancel' and method 'onViewClicked'");
        target.mTvBottomCancel = Utils.castView(view, R.id.activity_free_revision_detail_tv_bottom_cancel, "field 'mTvBottomCancel'", TextView.class);
        viewBottomCancel = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both bottom views call the same method, so onViewClicked has to tell them apart
                // by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_free_revision_detail_tv_bottom_delete, "field 'mTvBottomDelete' and method 'onViewClicked'");
        target.mTvBottomDelete = Utils.castView(view, R.id.activity_free_revision_detail_tv_bottom_delete, "field 'mTvBottomDelete'", TextView.class);
        viewBottomDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.activity_free_revision_detail_tv_reason, "field 'mTvReason'", TextView.class);
    }

    @Override
    public void unbind() {
        FreeRevisionDetailActivity target = this.target;
        // A second call to unbind fails here instead of nulling fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mTvEmail = null;
        target.mTvRedTip2 = null;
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

        // The anonymous listeners capture the activity, so detaching them keeps any view that
        // outlives this binding from holding the activity.
        viewBottomCancel.setOnClickListener(null);
        viewBottomCancel = null;
        viewBottomDelete.setOnClickListener(null);
        viewBottomDelete = null;
    }
}
