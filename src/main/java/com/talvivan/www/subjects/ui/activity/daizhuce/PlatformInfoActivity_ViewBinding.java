/*
 * Binds PlatformInfoActivity's views and click handling by resource id, using ButterKnife's
 * binding classes. The constructor looks up each id under source and writes the typed view into
 * the activity's field. It also wires six clickable views to onViewClicked through
 * DebouncingOnClickListener, keeping those six views so unbind can detach their listeners later.
 * unbind clears both the fields and the listeners and may run only once.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;

/**
 * Sits in the activity's package so it can write the activity's package-private view fields.
 */
public class PlatformInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PlatformInfoActivity target;

    /**
     * Views that hold click listeners, kept only so unbind can remove them.
     */
    private View viewDel;
    private View viewSubmit;
    private View viewChoose;
    private View viewUploadData;
    private View viewPositive;
    private View viewReverse;

    /**
     * Binds against the window's decor view, so every id is searched across the whole activity
     * window.
     */
    public PlatformInfoActivity_ViewBinding(PlatformInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlatformInfoActivity_ViewBinding(final PlatformInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error quoting the given description if the id is missing or
        // the view has the wrong type.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.activity_platform_info_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.activity_platform_info_name, "field 'mTvName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.activity_platform_info_price, "field 'mTvPrice'", TextView.class);
        target.mIvPositive = Utils.findRequiredViewAsType(source, R.id.activity_platform_info_iv_positive, "field 'mIvPositive'", ImageView.class);
        target.mIvReverse = Utils.findRequiredViewAsType(source, R.id.activity_platform_info_iv_reverse, "field 'mIvReverse'", ImageView.class);
        target.mRvImg = Utils.findRequiredViewAsType(source, R.id.activity_platform_info_img, "field 'mRvImg'", RoundedImageView.class);
        View view;
        // mIvDel is both a field and a click target, so the view is fetched once, cast for the
        // field, and given a listener.
        view = Utils.findRequiredView(source, R.id.activity_platform_info_iv_del, "field 'mIvDel' and method 'onViewClicked'");
        target.mIvDel = Utils.castView(view, R.id.activity_platform_info_iv_del, "field 'mIvDel'", ImageView.class);
        viewDel = view;
        // The debouncing listener ignores a click that arrives before the previous click has been
        // released, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.activity_platform_info_et_contact_name, "field 'mEtContactName'", EditText.class);
        target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.activity_platform_info_et_contact_phone, "field 'mEtContactPhone'", EditText.class);
        target.mEtPersonName = Utils.findRequiredViewAsType(source, R.id.activity_platform_info_et_person_name, "field 'mEtPersonName'", EditText.class);
        target.mEtPersonPhone = Utils.findRequiredViewAsType(source, R.id.activity_platform_info_et_person_phone, "field 'mEtPersonPhone'", EditText.class);
        // Submit, choose and the three upload rows get only a listener, with no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.activity_platform_info_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_platform_info_choose, "method 'onViewClicked'");
        viewChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_platform_info_ll_upload_data, "method 'onViewClicked'");
        viewUploadData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_platform_info_ll_positive, "method 'onViewClicked'");
        viewPositive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_platform_info_ll_reverse, "method 'onViewClicked'");
        viewReverse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PlatformInfoActivity target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity; the listeners, which capture
        // target, are removed next.
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mIvPositive = null;
        target.mIvReverse = null;
        target.mRvImg = null;
        target.mIvDel = null;
        target.mEtContactName = null;
        target.mEtContactPhone = null;
        target.mEtPersonName = null;
        target.mEtPersonPhone = null;

        viewDel.setOnClickListener(null);
        viewDel = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewChoose.setOnClickListener(null);
        viewChoose = null;
        viewUploadData.setOnClickListener(null);
        viewUploadData = null;
        viewPositive.setOnClickListener(null);
        viewPositive = null;
        viewReverse.setOnClickListener(null);
        viewReverse = null;
    }
}
