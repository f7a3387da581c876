/*
 * Connects the views of the free photo form screen to fields of the activity. These include
 * editable title and content with their length labels, contact and address inputs, a back-send
 * radio group, image and goods FlowLayouts, a nested scroll view and five top layouts. Four views
 * send clicks to the activity's single onViewClicked: the right description layout, the add-image
 * view, the region field and the submit button. The constructor needs the layout already inflated,
 * because every lookup is required. unbind clears every field and listener and can run only once.
 */
package com.talvivan.www.subjects.ui.activity.freephoto;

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

public class FreePhotoFormActivity_ViewBinding implements Unbinder {
    /**
     * Assigned in the constructor and cleared by unbind; a null value makes any later unbind call
     * throw.
     */
    private FreePhotoFormActivity target;

    /**
     * These click-bound views are kept so that unbind can detach their listeners. btnSubmitView is
     * the only reference to the submit button, which has no field on the activity.
     */
    private View addImageClickView;
    private View mLLRightDescView;
    private View mEdtRegionView;
    private View btnSubmitView;

    /**
     * Uses the window's decor view as the search root, so the content view must be set before this
     * runs or the first lookup throws.
     */
    public FreePhotoFormActivity_ViewBinding(FreePhotoFormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FreePhotoFormActivity_ViewBinding(final FreePhotoFormActivity target, View source) {
        this.target = target;

        // Title and content are EditText inputs, while their length counterparts are plain
        // TextViews. If the layout holds a view of another class, this lookup throws
        // IllegalStateException naming the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
        target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
        target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
        target.tvWechatTip = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tip, "field 'tvWechatTip'", TextView.class);
        target.tvRedTip2 = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_tv_red_tip_2, "field 'tvRedTip2'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_info_tv_name, "field 'mTvName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_info_tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvBackDesc = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_tv_back_desc, "field 'mTvBackDesc'", TextView.class);
        target.mLLConfigLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_config, "field 'mLLConfigLayout'", LinearLayout.class);
        // Fetched untyped so that one lookup supplies the listener's view and, once castView
        // confirms it is a LinearLayout, the mLLRightDesc field.
        mLLRightDescView = Utils.findRequiredView(source, R.id.activity_free_photo_form_desc_right, "field 'mLLRightDesc' and method 'onViewClicked'");
        target.mLLRightDesc = Utils.castView(mLLRightDescView, R.id.activity_free_photo_form_desc_right, "field 'mLLRightDesc'", LinearLayout.class);
        // The debouncing listener drops clicks that come before it re-arms on the main thread, so
        // one quick double tap reaches onViewClicked only once.
        mLLRightDescView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvWorkpointDesc = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_workpoint_desc, "field 'mTvWorkpointDesc'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_flowlayout, "field 'mFlowLayout'", FlowLayout.class);
        target.mGoodsView = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_goods_view, "field 'mGoodsView'", RelativeLayout.class);
        target.mRbSelectNo = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_back_send_rb_no, "field 'mRbSelectNo'", RadioButton.class);
        target.mRbSelectYes = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_back_send_rb_yes, "field 'mRbSelectYes'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_back_send_rg_view, "field 'mRadioGroup'", RadioGroup.class);
        target.mImageFlowLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_imag_flow_layout, "field 'mImageFlowLayout'", FlowLayout.class);
        // The activity stores this view as mAddImageView, while this binding holds it as
        // addImageClickView; both refer to the same ImageView.
        addImageClickView = Utils.findRequiredView(source, R.id.activity_free_photo_form_add_image, "field 'mAddImageView' and method 'onViewClicked'");
        target.mAddImageView = Utils.castView(addImageClickView, R.id.activity_free_photo_form_add_image, "field 'mAddImageView'", ImageView.class);
        addImageClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_goods_right_edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_goods_right_edt_phone, "field 'mEdtPhone'", EditText.class);
        // mEdtRegion is typed as a TextView, unlike the EditText name, phone and address inputs
        // around it, and its clicks go through onViewClicked.
        mEdtRegionView = Utils.findRequiredView(source, R.id.activity_free_photo_goods_right_edt_region, "field 'mEdtRegion' and method 'onViewClicked'");
        target.mEdtRegion = Utils.castView(mEdtRegionView, R.id.activity_free_photo_goods_right_edt_region, "field 'mEdtRegion'", TextView.class);
        mEdtRegionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEdtAddres = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_goods_right_edt_addres, "field 'mEdtAddres'", EditText.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mOneTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_one_top_layout, "field 'mOneTopLayout'", LinearLayout.class);
        target.mTwoTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_two_top_layout, "field 'mTwoTopLayout'", LinearLayout.class);
        target.mThreeTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_three_top_layout, "field 'mThreeTopLayout'", LinearLayout.class);
        target.mFourTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_four_top_layout, "field 'mFourTopLayout'", LinearLayout.class);
        target.mFiveTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_form_five_top_layout, "field 'mFiveTopLayout'", LinearLayout.class);
        // Only a listener is bound here: the description string names no field, and the activity
        // gets no reference to the submit button.
        btnSubmitView = Utils.findRequiredView(source, R.id.activity_free_photo_form_btn_submit, "method 'onViewClicked'");
        // All four handlers call the same onViewClicked. The activity can tell the submit button,
        // region field, add-image view and description layout apart only by the view argument.
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FreePhotoFormActivity target = this.target;
        // The first call cleared target, so any later call ends here with an exception before
        // touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTitleLength = null;
        target.tvContent = null;
        target.tvContentLength = null;
        target.tvWechatTip = null;
        target.tvRedTip2 = null;
        target.ivQrcode = null;
        target.mTvName = null;
        target.mTvAddress = null;
        target.mTvBackDesc = null;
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
        target.mEdtName = null;
        target.mEdtPhone = null;
        target.mEdtRegion = null;
        target.mEdtAddres = null;
        target.mNestedScrollView = null;
        target.mOneTopLayout = null;
        target.mTwoTopLayout = null;
        target.mThreeTopLayout = null;
        target.mFourTopLayout = null;
        target.mFiveTopLayout = null;

        // The four listeners are removed through this binding's own fields, because the fields
        // cleared on the activity above do not include the submit button.
        mLLRightDescView.setOnClickListener(null);
        mLLRightDescView = null;
        addImageClickView.setOnClickListener(null);
        addImageClickView = null;
        mEdtRegionView.setOnClickListener(null);
        mEdtRegionView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
