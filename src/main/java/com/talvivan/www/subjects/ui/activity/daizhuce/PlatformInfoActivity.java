/*
 * Collects a store's registration details for a chosen platform and submits them as the first
 * registration step. The platform comes back from ChoosePlatformActivity under request code 1818
 * and is shown by changeView. Three images are picked through a PopupPhoto from the gallery or
 * camera under request code 200 and uploaded through OssPresenterImp: the ID front, the ID back,
 * and the one kept in mImgPath. Each returned URL travels through MyHandler to imageReust, which
 * stores it in the slot named by mStateImage. Submit checks the four text fields and the three
 * URLs in a fixed order and stops at the first failure with a toast. It then posts
 * ProtocolRegisterStoreGetRegisterStoreFirstStep, whose success reply is parsed into
 * PlatformInfoBean and passed on to the order page.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.model.daizhuce.ChoosePlatformBean;
import com.talvivan.www.subjects.model.daizhuce.PlatformInfoBean;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.protocol.daizhuce.ProtocolRegisterStoreGetRegisterStoreFirstStep;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.base.app.activity.BaseTitleActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.GlideImageLoadUtils;
import org.base.app.utils.RegexUtils;

/**
 * Implements StateInterfaces so OssPresenterImp can report upload results back through success,
 * progress and error.
 */
public class PlatformInfoActivity extends BaseTitleActivity implements StateInterfaces {


    /**
     * Views are bound by id in PlatformInfoActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.activity_platform_info_icon)
    ImageView mIvIcon;
    @BindView(R.id.activity_platform_info_name)
    TextView mTvName;
    @BindView(R.id.activity_platform_info_price)
    TextView mTvPrice;
    @BindView(R.id.activity_platform_info_iv_positive)
    ImageView mIvPositive;
    @BindView(R.id.activity_platform_info_iv_reverse)
    ImageView mIvReverse;
    @BindView(R.id.activity_platform_info_img)
    RoundedImageView mRvImg;
    @BindView(R.id.activity_platform_info_iv_del)
    ImageView mIvDel;
    @BindView(R.id.activity_platform_info_et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.activity_platform_info_et_contact_phone)
    EditText mEtContactPhone;
    @BindView(R.id.activity_platform_info_et_person_name)
    EditText mEtPersonName;
    @BindView(R.id.activity_platform_info_et_person_phone)
    EditText mEtPersonPhone;

    /**
     * Created in initViews; it uploads each picked image and reports the result to success.
     */
    private OssPresenterImp ossPresenterImp;

    /**
     * Carries an uploaded URL from the thread started in success to imageReust.
     */
    private PlatformInfoActivity.MyHandler myHandler;
    /**
     * Holds the request while it is in flight; both callbacks reset it to null once a reply
     * arrives.
     */
    private ProtocolRegisterStoreGetRegisterStoreFirstStep mProtocolRegisterStoreGetRegisterStoreFirstStep;
    private PopupPhoto popupPhoto;
    /**
     * Picker theme and media type, set in initViews and read by both branches of onAddPicClick.
     */
    private int themeId;
    private int chooseMode;
    /**
     * Holds the activity only weakly, so a queued message does not keep a finished activity in
     * memory; if the activity has been collected, the URL is dropped. It uses the no-argument
     * Handler constructor, so handleMessage runs on the looper of the thread that ran initViews.
     */
    private static class MyHandler extends Handler {
        private WeakReference<PlatformInfoActivity> mWeakReference;
        public MyHandler(PlatformInfoActivity mViewPagerActivity) {
            mWeakReference = new WeakReference<>(mViewPagerActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PlatformInfoActivity client = mWeakReference.get();
            if (client != null) {
                // msg.obj must be a String; success is the only sender, and it puts the upload URL
                // there.
                client.imageReust((String) msg.obj);
            }
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_platform_info;
    }

    @Override
    protected void initActionBarData() {
        setTitle("店铺注册资料");
    }

    @Override
    protected void initViews() {
        // Both pickers use these values; ofImage restricts the camera to still images.
        themeId = R.style.picture_default_style;
        chooseMode = PictureMimeType.ofImage();
        // mChoosePlatformBean is null on first entry, so the platform picker opens at once; its
        // reply arrives in onActivityResult under 1818.
        if (mChoosePlatformBean==null) {
            startActivityForResult(new Intent(this, ChoosePlatformActivity.class), 1818);
        }
        ossPresenterImp = new OssPresenterImp(this);
        myHandler = new PlatformInfoActivity.MyHandler(this);
    }
    /**
     * i becomes the request code handed to the picker's forResult, so the picked image comes back
     * to onActivityResult under that code; showImagePopup always passes 200, matching the case
     * there.
     */
    private void showLogoPopup(int i){
        popupPhoto = new PopupPhoto(this, this);
        //设置宽度
        popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With clipping off, the full-size popup may extend past the window bounds.
        popupPhoto.setClippingEnabled(false);

        //设置layout在PopupWindow中显示的位置
        popupPhoto.showPopupWindow(findViewById(R.id.activity_platform_info_root));
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {

            @Override
            public void getType(ConstantUtil.Type tag) {
                // CAMERA opens the camera and PHONE opens the gallery; any other tag does nothing.
                if (tag == ConstantUtil.Type.CAMERA) {
                    onAddPicClick(false,i);
                } else if (tag == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true,i);
                }
            }

            // Left empty: the picked image arrives through onActivityResult instead.
            @Override
            public void getImgUri(Uri imgUri, File imgFile) {
            }
        });
    }
    /**
     * Names the slot the next uploaded URL fills: 1 is the ID front, 2 the ID back, 3 the image in
     * mImgPath, and -1 means none yet. It is read only when the URL comes back, so it names the
     * slot chosen most recently at that moment.
     */
    private int mStateImage=-1;
    private void showImagePopup(int state) {
        mStateImage=state;
        showLogoPopup(200);
    }
    /**
     * Upload URLs for the three images; each must be non-empty before submit proceeds.
     */
    private String mPositivePath,mReversePath,mImgPath;
    /**
     * Set only in onActivityResult; its id and price are sent on submit.
     */
    private ChoosePlatformBean mChoosePlatformBean=null;

    /**
     * Reached through the debounced listeners in PlatformInfoActivity_ViewBinding.
     */
    @OnClick({R.id.activity_platform_info_iv_del, R.id.activity_platform_info_submit,R.id.activity_platform_info_choose,R.id.activity_platform_info_ll_upload_data,R.id.activity_platform_info_ll_positive,R.id.activity_platform_info_ll_reverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_platform_info_choose:
                // Reopens the platform picker; a null reply keeps the current choice as long as
                // one is set.
                startActivityForResult(new Intent(this, ChoosePlatformActivity.class), 1818);
                break;
            case R.id.activity_platform_info_ll_positive:
                // 1, 2 and 3 pick the slot imageReust fills once the upload finishes.
                showImagePopup(1);
                break;
            case R.id.activity_platform_info_ll_reverse:
                showImagePopup(2);
                break;
            case R.id.activity_platform_info_ll_upload_data:
                showImagePopup(3);
                break;
            case R.id.activity_platform_info_iv_del:
                // Clearing the URL makes submit ask for this image again; the true flag here and
                // false in imageReust toggle the preview and its delete button together.
                mImgPath=null;
                ViewTools.setGone(mIvDel, true);
                ViewTools.setGone(mRvImg, true);
                break;
            case R.id.activity_platform_info_submit:
                // Checks run top to bottom, and the first failure toasts and returns, so a later
                // field is only checked once every earlier one passes.
                if (TextUtils.isEmpty(mEtContactName.getText())) {
                    ToastUtil.myToast("请输入联系人姓名");
                    return;
                }
                if (!RegexUtils.isLegalName(mEtContactName.getText().toString())) {
                    ToastUtil.myToast("请输入中文的联系人姓名!");
                    return;
                }
                if (TextUtils.isEmpty(mEtContactPhone.getText())) {
                    ToastUtil.myToast("请输入联系人电话");
                    return;
                }
                // A phone must be exactly 11 characters and also pass isMobileSimple; a 10-digit
                // entry fails the length test, so the regex never runs.
                if (mEtContactPhone.getText().length()!=11|| !RegexUtils.isMobileSimple(mEtContactPhone.getText().toString())) {
                    ToastUtil.myToast("请输入正确的联系人电话");
                    return;
                }
                if (TextUtils.isEmpty(mEtPersonName.getText())) {
                    ToastUtil.myToast("请输入法人姓名");
                    return;
                }
                if (!RegexUtils.isLegalName(mEtPersonName.getText().toString())) {
                    ToastUtil.myToast("请输入中文的法人姓名!");
                    return;
                }
                if (TextUtils.isEmpty(mEtPersonPhone.getText())) {
                    ToastUtil.myToast("请输入法人电话");
                    return;
                }
                if (mEtPersonPhone.getText().length()!=11|| !RegexUtils.isMobileSimple(mEtPersonPhone.getText().toString())) {
                    ToastUtil.myToast("请输入正确的法人电话");
                    return;
                }
                // Images are checked after all text fields, in the order ID front, ID back, then
                // the third image.
                if (TextUtils.isEmpty(mPositivePath)) {
                    ToastUtil.myToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(mReversePath)) {
                    ToastUtil.myToast("请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(mImgPath)) {
                    ToastUtil.myToast("请上传营业执照");
                    return;
                }
                String contactName = mEtContactName.getText().toString();
                String contactPhone = mEtContactPhone.getText().toString();
                String personName = mEtPersonName.getText().toString();
                String personPhone = mEtPersonPhone.getText().toString();

                // Sends the chosen platform's id and price with the raw field text and the three
                // upload URLs.
                sendFirstStep(mChoosePlatformBean.getId(),contactName,contactPhone,personName,personPhone,mPositivePath,mReversePath,mImgPath,mChoosePlatformBean.getPrice());
                break;
            default:
                break;
        }
    }
    /**
     * Shows a loading dialog, then posts the request; either callback closes the dialog, but only
     * while the activity is not finishing.
     */
    private void sendFirstStep(String platformId,String contactName,String contactPhone,String personName,String personPhone,String positiveImg,String reverseImg,String businessImg,String price) {
        showDloLoading("创建订单中...");

        mProtocolRegisterStoreGetRegisterStoreFirstStep =
                new ProtocolRegisterStoreGetRegisterStoreFirstStep(this, platformId, contactName, contactPhone, personName, personPhone, positiveImg, reverseImg, businessImg, price, new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String code, String message) {
                        LogUtil.error("PlatformInfoActivity", "+++++onSuccess++++++++:" + code + "||" + message);
                        // UI work is skipped once the activity is finishing, but the request field
                        // is cleared either way.
                        if (PlatformInfoActivity.this != null && !PlatformInfoActivity.this.isFinishing()) {
                            closeDlgLoading();
                            // The success message is JSON for PlatformInfoBean, which is handed to
                            // the order page.
                            PlatformInfoBean bean = GsonUtil.jsonToBean(message,PlatformInfoBean.class);
                            ActivityUtils.startPlatformOrderActivity(PlatformInfoActivity.this, bean);
                        }
                        mProtocolRegisterStoreGetRegisterStoreFirstStep = null;
                    }

                    @Override
                    public void onFailure(int code, boolean result, String message) {
                        LogUtil.error("PlatformInfoActivity", "+++++onFailure++++++++:" + code + "||" + message);
                        if (PlatformInfoActivity.this != null && !PlatformInfoActivity.this.isFinishing()) {
                            ToastUtil.myToast(message);
                            closeDlgLoading();
                        }
                        mProtocolRegisterStoreGetRegisterStoreFirstStep = null;
                    }
                });
        mProtocolRegisterStoreGetRegisterStoreFirstStep.postRequest();
    }
    /**
     * 执行添加图片的操作
     *
     * @param isPhone
     */
    private void onAddPicClick(boolean isPhone,int i) {
        // true opens the gallery for exactly one image, and false opens the camera; both pass i to
        // forResult, which sets the request code onActivityResult receives.
        if (isPhone) {
            SelectImage.openPhoto(this, new SelectImage.OnOpenPictureListener() {

                @Override
                public void openPicture(PictureSelectionModel pictureSelector) {
                    // Cropping is disabled here, so the chosen image is compressed but not
                    // cropped.
                    pictureSelector
                            .theme(themeId)// 主题样式设置 具体参考 values/styles
                            .maxSelectNum(1)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .previewImage(true)// 是否可预览图片
                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .rotateEnabled(true) // 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .showCropFrame(false)// 是否显示裁剪边框
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .cropCompressQuality(90)// 裁剪压缩质量 默认90
                            .selectionMedia(null)
                            .withAspectRatio(800, 500)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .forResult(i);// 结果回调onActivityResult code
                }
            });
        } else {
            SelectImage.SelectCamera(this, new SelectImage.OnOpenCameraListener() {

                @Override
                public void openCamera(PictureSelector pictureSelector) {
                    // Same single-result, compressed, uncropped setup as the gallery branch, using
                    // chooseMode from initViews.
                    pictureSelector.openCamera(chooseMode)
                            .theme(themeId)
                            .isCamera(true)
                            .previewImage(true)// 是否预览图片
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .glideOverride(160, 160)// 长宽
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .rotateEnabled(true) // 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .showCropFrame(false)// 是否显示裁剪边框
                            .showCropGrid(false)// 是否显示裁剪矩形网格
                            .cropCompressQuality(90)// 裁剪压缩质量 默认90
                            .withAspectRatio(800, 500)// 裁剪比例
                            .forResult(i);// 结果回调onActivityResult code
                }
            });
        }

    }

    /**
     * Needs mChoosePlatformBean to be set; the price gets a ￥ prefix, so a price of "99" shows as
     * ￥99.
     */
    private void changeView(){
        mTvName.setText(mChoosePlatformBean.getPlatform_name());
        mTvPrice.setText("￥"+mChoosePlatformBean.getPrice());
        GlideImageLoadUtils.displayImage(this,mChoosePlatformBean.getIcon_url(),mIvIcon,GlideImageLoadUtils.getLoadingOptions());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.error("ChoosePlatformActivity","++++++onActivityResult++++++:"+requestCode+"||"+resultCode);
        // A cancelled picker returns another result code and is ignored, so cancelling the first
        // platform pick leaves the page open with no platform.
        if (resultCode==RESULT_OK) {
            switch (requestCode){
                case 1818:
                    // The platform comes back as the Serializable extra "info".
                    ChoosePlatformBean mBean = (ChoosePlatformBean)data.getSerializableExtra("info");
                    if (mBean==null) {
                        // With no platform ever chosen the page cannot submit, so it closes; with
                        // one already chosen, the old choice stays.
                        if (mChoosePlatformBean==null) {
                            finish();
                        }
                    }else {
                        mChoosePlatformBean = mBean;
                        changeView();
                    }
                    break;
                case 200:
                    List<LocalMedia> images = new ArrayList<>();
                    // Takes the first item only; both pickers are set up to return a single
                    // result. The upload path comes from SelectImage.getPicturePath, and this
                    // activity receives the outcome as the StateInterfaces callback.
                    images = PictureSelector.obtainMultipleResult(data);
                    if (images!=null) {
                        LocalMedia localMedia = images.get(0);
                        LogUtil.error("ChoosePlatformActivity","++++++PictureSelector++++++:"+localMedia.getCompressPath()+"||"+localMedia.getPath());
                        ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this,localMedia),this);
                    }
                    break;
                default:
                    break;
            }

        }
    }
    /**
     * Loads the URL into the view through GlideImageLoadUtils with its loading options.
     */
    private void setImageTag(ImageView mImageView,String url) {
        GlideImageLoadUtils.displayImage(this,url,mImageView,GlideImageLoadUtils.getLoadingOptions());
    }
    /**
     * Stores the URL in the slot chosen by mStateImage and previews it there. Only slot 3 also
     * reveals its view and delete button; -1 or any other value drops the URL.
     */
    private void imageReust(String path){
        switch (mStateImage){
            case 1:
                mPositivePath=path;
                setImageTag(mIvPositive,mPositivePath);
                break;
            case 2:
                mReversePath=path;
                setImageTag(mIvReverse,mReversePath);
                break;
            case 3:
                mImgPath=path;
                setImageTag(mRvImg,mImgPath);
                ViewTools.setGone(mIvDel, false);
                ViewTools.setGone(mRvImg, false);
                break;
            default:
                break;
        }
    }
    @Override
    public void success(final UpImageBean upImageBean) {
        LogUtil.error("ChoosePlatformActivity","++++++success++++++:"+upImageBean.getUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 上传完成的图片地址交给主线程处理
                Message msg = new Message();
                msg.obj = upImageBean.getUrl();
                myHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void progress(String str) {

    }

    @Override
    public void error(String str) {

    }

    /**
     * Page name; it matches the title set in initActionBarData.
     */
    @Override
    public String setPagerName() {
        return "店铺注册资料";
    }
}
