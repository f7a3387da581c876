/*
 * Connects AddCustomerActivity to its form layout. The constructor finds the toolbar, the text
 * fields, the status row, the photo and video views, the submit button and a list, and assigns
 * each one to the matching activity field. It routes clicks on five of these views to the
 * activity's single onViewClicked. unbind undoes all of this, and it can run once.
 */
package com.talvivan.www.subjects.ui.activity.oa.anticollision;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 * Binds the form of AddCustomerActivity and sends clicks on return, the video, the card photo,
 * the status row and submit to its onViewClicked.
 */
public class AddCustomerActivity_ViewBinding implements Unbinder {
    private AddCustomerActivity target;

    /**
     * These are the five views that received listeners, kept so unbind can remove the listeners
     * again.
     */
    private View tbIvReturnClickView;
    private View ivVideoClickView;
    private View rlPicClickView;
    private View rlStatusClickView;
    private View btnSubmitClickView;

    public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
        // Searches the window's decor view, so this works only after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: if the layout lacks the id, or the view has another type,
        // construction throws with a message that names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // For a clickable field, the view is fetched once, cast into the field, and given the
        // listener, so the field and the click source are the same object.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        // Submit, the status row, the photo row and the video icon all feed the same
        // onViewClicked, which has to tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
        // These fields get no listener, so they are not among the views unbind detaches.
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etSource = Utils.findRequiredViewAsType(source, R.id.et_source, "field 'etSource'", EditText.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
        target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
        rlStatusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        // The listener goes on the rlPic row, not on the ivPic image bound just above.
        view = Utils.findRequiredView(source, R.id.rl_pic, "field 'rlPic' and method 'onViewClicked'");
        target.rlPic = Utils.castView(view, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
        rlPicClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
        target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        ivVideoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is only bound here; it gets no adapter or listener in this class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddCustomerActivity target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.btnSubmit = null;
        target.llMain = null;
        target.etWechat = null;
        target.etPhone = null;
        target.etAddress = null;
        target.etSource = null;
        target.tvStatus = null;
        target.rlStatus = null;
        target.etRemark = null;
        target.ivPic = null;
        target.rlPic = null;
        target.ivVideo = null;
        target.recyclerView = null;

        // Listeners are taken off before the references are dropped, since each anonymous listener
        // holds the activity through the captured target.
        tbIvReturnClickView.setOnClickListener(null);
        tbIvReturnClickView = null;
        ivVideoClickView.setOnClickListener(null);
        ivVideoClickView = null;
        rlPicClickView.setOnClickListener(null);
        rlPicClickView = null;
        rlStatusClickView.setOnClickListener(null);
        rlStatusClickView = null;
        btnSubmitClickView.setOnClickListener(null);
        btnSubmitClickView = null;
    }
}
