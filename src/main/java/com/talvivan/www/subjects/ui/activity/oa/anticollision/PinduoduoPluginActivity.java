/*
 * Shows a scrolling introduction page built from nine local images, with an image that opens a
 * video player, an image that opens a zoomable picture dialog, and controls that close the page or
 * scroll back to the top. initViews and initIntroduce load the images into the bound views, and
 * initData builds the picture dialog once. The two click handlers then act on those views and that
 * dialog. mLayerDialog stays null until initData has run, so the picture click relies on that hook
 * having been called first.
 */
package com.talvivan.www.subjects.ui.activity.oa.anticollision;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.widget.ObservableScrollView;

import org.base.app.activity.BaseActivity;
import org.base.app.utils.GlideImageLoadUtils;
import org.base.app.view.WrapHeightImageView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class PinduoduoPluginActivity extends BaseActivity {
    @BindView(R.id.activity_electricity_tools_general_rl_top)
    View mTopView;
    @BindView(R.id.activity_electricity_tools_general_1)
    WrapHeightImageView mWrapHeightImageView1;
    @BindView(R.id.activity_electricity_tools_general_2)
    WrapHeightImageView mWrapHeightImageView2;
    @BindView(R.id.activity_electricity_tools_general_3)
    ImageView mWrapHeightImageView3;
    @BindView(R.id.activity_electricity_tools_general_4)
    ImageView mWrapHeightImageView4;
    @BindView(R.id.activity_electricity_tools_general_5)
    ImageView mWrapHeightImageView5;
    @BindView(R.id.activity_electricity_tools_general_6)
    ImageView mWrapHeightImageView6;
    @BindView(R.id.activity_electricity_tools_general_7)
    ImageView mWrapHeightImageView7;
    @BindView(R.id.activity_electricity_tools_general_8)
    ImageView mWrapHeightImageView8;
    @BindView(R.id.activity_electricity_tools_general_9)
    ImageView mWrapHeightImageView9;
    @BindView(R.id.activity_electricity_tools_general_nestedscroll_view)
    ObservableScrollView mNestedScrollView;
    /**
     * Built once in initData and reused for every tap on image 4, rather than being rebuilt per
     * click.
     */
    private Layer mLayerDialog;


    @Override
    protected void initViews() {
        // Images 1 and 2 come from initIntroduce. The seven calls below fill images 3 to 9 in
        // order, each from its own mipmap resource and each with the same icon options.
        initIntroduce();
        GlideImageLoadUtils.loadLocalImage(this, R.mipmap.tools_general_introduce1, mWrapHeightImageView3, GlideImageLoadUtils.getIconNormalOptions());
        GlideImageLoadUtils.loadLocalImage(this, R.mipmap.tools_general_introduce2, mWrapHeightImageView4, GlideImageLoadUtils.getIconNormalOptions());
        GlideImageLoadUtils.loadLocalImage(this, R.mipmap.tools_general_introduce3, mWrapHeightImageView5, GlideImageLoadUtils.getIconNormalOptions());
        GlideImageLoadUtils.loadLocalImage(this, R.mipmap.tools_general_introduce4, mWrapHeightImageView6, GlideImageLoadUtils.getIconNormalOptions());
        GlideImageLoadUtils.loadLocalImage(this, R.mipmap.tools_general_introduce5, mWrapHeightImageView7, GlideImageLoadUtils.getIconNormalOptions());
        GlideImageLoadUtils.loadLocalImage(this, R.mipmap.tools_general_introduce6, mWrapHeightImageView8, GlideImageLoadUtils.getIconNormalOptions());
        GlideImageLoadUtils.loadLocalImage(this, R.mipmap.tools_general_introduce7, mWrapHeightImageView9, GlideImageLoadUtils.getIconNormalOptions());
    }

    /**
     * Fills only the two WrapHeightImageView fields. Because it is protected, a subclass can
     * override it to change these two pictures while keeping the images 3 to 9 that initViews
     * loads.
     */
    protected void initIntroduce() {
        GlideImageLoadUtils.loadLocalImage(this, R.mipmap.tools_pinduoduo_introduce1, mWrapHeightImageView1, GlideImageLoadUtils.getIconNormalOptions());
        GlideImageLoadUtils.loadLocalImage(this, R.mipmap.tools_pinduoduo_introduce2, mWrapHeightImageView2, GlideImageLoadUtils.getIconNormalOptions());
    }


    @Override
    protected void initData() {
        super.initData();
        // Tapping the picture view inside the dialog dismisses it. Since that view fills the
        // content, one tap on the image closes the dialog.
        mLayerDialog = AnyLayer.dialog(this)
                .contentView(R.layout.dialog_show_picture)
                .onClickToDismiss(R.id.dialog_show_picture_iv)
                .onShowListener(new Layer.OnShowListener() {
                    @Override
                    public void onShowing(Layer layer) {
                        // onShowing runs on every show, so the image source is set each time the
                        // dialog opens rather than once when it is built.
                        SubsamplingScaleImageView mImageView = layer.getView(R.id.dialog_show_picture_iv);
                        // With the custom type the lowest zoom comes from setMinScale, here 0.
                        // Zooming in is capped at five times the image size.
                        mImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                        mImageView.setMinScale(0);
                        mImageView.setMaxScale(5);
                        mImageView.setImage(ImageSource.resource(R.mipmap.tools_general_introduce_preview));
                    }

                    @Override
                    public void onShown(Layer layer) {

                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_electricity_tools_general;
    }

    @Override
    public String setPagerName() {
        // The page title is handed to the base activity through setPagerName.
        return "拼多多工具箱介绍";
    }

    @OnClick(R.id.activity_electricity_tools_general_2)
    protected void onVideoClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_electricity_tools_general_2:
                ActivityUtils.startVideoPlayActivity(this, "https://video.example/sv/5154b3e9-17f1afb0e1c/5154b3e9-17f1afb0e1c.mp4?videoid=cb82e4d4e44e47a7915785d110848c39", "功能介绍");
                break;
        }
    }

    @OnClick({R.id.activity_electricity_tools_general_4,
            R.id.activity_electricity_tools_general_layout_back,
            R.id.activity_electricity_tools_general_return_top,
            R.id.activity_electricity_tools_general_rl_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_electricity_tools_general_layout_back:
                finish();
                break;
            case R.id.activity_electricity_tools_general_4:
                // The isShow check stops a second tap from showing the dialog again while it is
                // already open.
                if (!mLayerDialog.isShow()) {
                    mLayerDialog.show();
                }
                break;
            // The return button and the top bar do the same thing: both scroll the content back to
            // x 0, y 0.
            case R.id.activity_electricity_tools_general_return_top:
                mNestedScrollView.scrollTo(0, 0);
                break;
            case R.id.activity_electricity_tools_general_rl_top:
                mNestedScrollView.scrollTo(0, 0);
                break;
        }
    }
}
