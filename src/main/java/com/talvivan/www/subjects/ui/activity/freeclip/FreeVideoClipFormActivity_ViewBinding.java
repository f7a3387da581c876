/*
 * Connects the views of the form activity's layout to its fields and routes clicks on two views to
 * the activity's onViewClicked method. The constructor looks up every view from a root view, fills
 * the activity's fields with them, and attaches the click listeners. unbind reverses this by
 * clearing each field and listener. It can run only once per binding instance.
 */
package com.talvivan.www.subjects.ui.activity.freeclip;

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

public class FreeVideoClipFormActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a second call.
     */
    private FreeVideoClipFormActivity target;
    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    private View descRightClickView;
    private View tvSubmitView;

    public FreeVideoClipFormActivity_ViewBinding(FreeVideoClipFormActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    public FreeVideoClipFormActivity_ViewBinding(final FreeVideoClipFormActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent or the view has a different type, and
        // the quoted description names the field in that error.
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.activity_free_video_clip_form_tv_email, "field 'mTvEmail'", TextView.class);
        target.mTvRedTip = Utils.findRequiredViewAsType(source, R.id.activity_free_video_clip_form_tv_red_tip_2, "field 'mTvRedTip'", TextView.class);
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.activity_free_video_clip_form_iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mTvWechatTip = Utils.findRequiredViewAsType(source, R.id.activity_free_video_clip_form_tv_wechat_tip, "field 'mTvWechatTip'", TextView.class);
        target.mTvWorkpointDesc = Utils.findRequiredViewAsType(source, R.id.activity_free_video_clip_form_workpoint_desc, "field 'mTvWorkpointDesc'", TextView.class);
        target.mLLConfigLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_video_clip_form_config, "field 'mLLConfigLayout'", LinearLayout.class);
        target.mEtThemeTitle = Utils.findRequiredViewAsType(source, R.id.activity_free_video_clip_form_et_theme, "field 'mEtThemeTitle'", EditText.class);
        target.mTvThemeTitleLength = Utils.findRequiredViewAsType(source, R.id.activity_free_video_clip_form_tv_lenght, "field 'mTvThemeTitleLength'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.activity_free_video_clip_form_et_content, "field 'mEtContent'", EditText.class);
        target.mTvContentLength = Utils.findRequiredViewAsType(source, R.id.activity_free_video_clip_form_tv_content_length, "field 'mTvContentLength'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_video_clip_form_flowlayout, "field 'mFlowLayout'", FlowLayout.class);
        // Both clickable views call the same onViewClicked, so the activity tells them apart
        // through the view it receives.
        View descRightView = Utils.findRequiredView(source, R.id.activity_free_video_clip_form_desc_right, "method 'onViewClicked'");
        descRightClickView = descRightView;
        // A debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap calls onViewClicked only once.
        descRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View submitView = Utils.findRequiredView(source, R.id.activity_free_video_clip_form_tv_submit, "method 'onViewClicked'");
        tvSubmitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local variable because the target field is cleared before the activity's
        // fields are reset.
        FreeVideoClipFormActivity freeVideoClipFormActivity = this.target;
        if (freeVideoClipFormActivity == null) {
            // A second unbind fails here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        freeVideoClipFormActivity.mTvEmail = null;
        freeVideoClipFormActivity.mTvRedTip = null;
        freeVideoClipFormActivity.mIvQrcode = null;
        freeVideoClipFormActivity.mTvWechatTip = null;
        freeVideoClipFormActivity.mTvWorkpointDesc = null;
        freeVideoClipFormActivity.mLLConfigLayout = null;
        freeVideoClipFormActivity.mEtThemeTitle = null;
        freeVideoClipFormActivity.mTvThemeTitleLength = null;
        freeVideoClipFormActivity.mEtContent = null;
        freeVideoClipFormActivity.mTvContentLength = null;
        freeVideoClipFormActivity.mFlowLayout = null;
        // Removing the listeners breaks the views' reference to the anonymous listeners, which
        // hold the activity.
        this.descRightClickView.setOnClickListener(null);
        this.descRightClickView = null;
        this.tvSubmitView.setOnClickListener(null);
        this.tvSubmitView = null;
    }
}
