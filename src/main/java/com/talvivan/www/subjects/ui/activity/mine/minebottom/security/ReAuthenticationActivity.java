/*
 * Lets a user re-submit a personal ("1") or company ("2") verification that was rejected, showing
 * the rejection reason and the photos sent last time. On start it asks the presenter for the old
 * record, and onRequestSuccess fills the four URL fields and image views from it. Tapping a photo
 * button records the slot in stateImage, opens a camera/gallery popup, and sends the picked file
 * to OssPresenterImp. Its callback success() passes the URL through MyHandler so imageReust can
 * store it on the main thread. Submit checks the fields and the isReset flag before the presenter
 * sends them back.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom.security;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetAuthentInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.mine.minebottom.security.ReAuthenticationPresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.security.IReAuthenticationView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Re-submits a verification that failed before. type "1" is personal and "2" is company. Each
 * picked photo is uploaded, and the returned URL goes into the slot that stateImage held when the
 * photo was picked. The presenter reads the four slots through the getXxxpic methods.
 */
public class ReAuthenticationActivity extends ABaseActivity<IReAuthenticationView, ReAuthenticationPresenter> implements IReAuthenticationView, StateInterfaces {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.btn_business)
    Button btnBusiness;
    @BindView(R.id.rl_business)
    LinearLayout rlBusiness;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.rl_positive)
    LinearLayout rlPositive;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rl_back)
    LinearLayout rlBack;
    @BindView(R.id.iv_hold)
    ImageView ivHold;
    @BindView(R.id.btn_hold)
    Button btnHold;
    @BindView(R.id.rl_hold)
    LinearLayout rlHold;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    private OssPresenterImp ossPresenterImp;
    private String type;
    private PopupPhoto popupPhoto;
    private String id;

    // 身份证正面
    private String positiveStr;
    // 身份证反面
    private String backStr;
    // 手持身份证
    private String holdStr;
    // 营业执照
    private String businessStr;

    /**
     * Slot number (0 business licence, 1 ID front, 2 ID back, 3 hand-held ID) set by
     * showImagePopup; stays -1 until a photo button is tapped.
     */
    private int stateImage = -1;
    /**
     * Created in onCreate on the main thread, so its messages are handled there; used to move
     * upload results off the upload thread.
     */
    private MyHandler myHandler;
    /**
     * Created by getDialog during onCreate so onAuthenticationResult always has a non-null dialog
     * to dismiss.
     */
    private ProgressDialog dialog;
    // 如果没有修改照片，不允许提交，因为认证之前提交过一次已经失败的了
    private boolean isReset = false;

    /**
     * Order matters: ButterKnife.bind must run before initData, which writes to tbTvBarTitle and
     * rlBusiness, and myHandler must exist before any upload can call success().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_authentication);
        ButterKnife.bind(this);
        themeId = R.style.picture_default_style;
        ossPresenterImp = new OssPresenterImp(this);
        myHandler = new MyHandler(this);
        initData();
        getDialog();
    }

    public Dialog getDialog() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍候...");
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Reads the record id ("data") and type from the Intent; any type other than "1" or "2" leaves
     * the title unset and sends no request, so the fields stay empty.
     */
    public void initData() {
        id = getIntent().getStringExtra("data");
        type = getIntent().getStringExtra("type");
        if (TextUtils.equals("1", type)) {
            //0 公司才有营业执照
            tbTvBarTitle.setText("个人认证(认证失败)");
            rlBusiness.setVisibility(View.GONE);
            getPresenter().onReAuthenticationInfo(id, type);
        } else if (TextUtils.equals("2", type)) {
            tbTvBarTitle.setText("公司认证(认证失败)");
            rlBusiness.setVisibility(View.VISIBLE);
            getPresenter().onReAuthenticationInfo(id, type);
        }
    }

    /**
     * LogoPopup
     */
    private void showLogoPopup(int forresult) {
        // A new popup is built on every tap; the chosen source comes back through getType, and
        // forresult is carried through as the picker request code.
        popupPhoto = new PopupPhoto(this, this);
        popupPhoto.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                if (type == ConstantUtil.Type.CAMERA) {
                    // Camera needs permission first; gallery goes straight to the picker.
                    checkPerm(forresult);
                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true, forresult);
                }
            }

            @Override
            public void getImgUri(Uri imgUri, File file) {

            }
        });
    }

    /**
     * If the camera permission is missing, only the request is made (code 1) and no camera opens
     * in this call, so the user has to tap again once it is granted.
     */
    private void checkPerm(int reqcode) {
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限", 1, ConstantUtil.PERMS_CAMERA);
        } else
            onAddPicClick(false, reqcode);
    }

    /**
     * 打开相册(true)或相机(false)选择图片
     */
    public void onAddPicClick(boolean tru, int reqcode) {
        // Both branches allow exactly one image, compress it and return it to onActivityResult
        // under reqcode; cropping is off in both.
        if (tru) {
            PictureSelector.create(this)
                    .openGallery(chooseMode)  //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)       //主题
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isZoomAnim(true)//图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// 长宽
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .selectionMedia(null)// 是否传入已选图片
                    .withAspectRatio(800, 500)   //裁剪比例
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                    .forResult(reqcode);
        } else {
            PictureSelector.create(this)
                    .openCamera(chooseMode)
                    .theme(themeId)
                    .isCamera(true)
                    .previewImage(true)// 是否可预览图片
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// 长宽
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .withAspectRatio(800, 500)// 裁剪比例
                    .forResult(reqcode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a null Intent leaves all slots unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // 图片选择结果回调
            case 200:
                List<LocalMedia> selectList = new ArrayList<>();
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    // Only the first item is used, which matches maxSelectNum(1).
                    LocalMedia media = selectList.get(0);
                    String pictruepath = SelectImage.getPicturePath(this, media);
                    // The result comes back through success(), because this activity is the
                    // StateInterfaces callback. The slot travels with the upload as its tag.
                    ossPresenterImp.upLoadImagetime(pictruepath, this, String.valueOf(stateImage));
                }
                break;
        }
    }

    // 拿出上传之后的图片url
    private void imageReust(String url, int slot) {
        // slot is the one picked for, so tapping another slot before the URL arrives does not
        // move it there.
        switch (slot) {
            // 营业执照
            case 0:
                setImageTag(ivBusiness, url);
                businessStr = url;
                break;
            // 身份证正面
            case 1:
                setImageTag(ivPositive, url);
                positiveStr = url;
                break;
            // 身份证反面
            case 2:
                setImageTag(ivBack, url);
                backStr = url;
                break;
            // 手持身份证
            case 3:
                setImageTag(ivHold, url);
                holdStr = url;
                break;
            default:
                break;
        }
    }

    // 展示图片
    private void setImageTag(ImageView img, String url) {
        GlideUtil.loadImage(url, R.mipmap.img_loading, img);
    }

    @Override
    protected ReAuthenticationPresenter createPresenter() {
        return new ReAuthenticationPresenter();
    }


    /**
     * Marks the form as changed before the URL is placed, then posts a message so imageReust runs
     * on the main thread. msg.arg1 is parsed from getTime() and is used by the handler as the slot
     * number; msg.what is not checked by MyHandler.
     */
    @Override
    public void success(final UpImageBean upImageBean) {
        isReset = true;
        LogUtil.error("yp>>>", ">>>>>>url:" + upImageBean.getUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.obj = upImageBean.getUrl();
                msg.arg1 = Integer.parseInt(upImageBean.getTime());
                msg.what = 1;
                myHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Upload errors and progress are not shown; the slot keeps whatever URL it had.
     */
    @Override
    public void error(String des) {

    }

    @Override
    public void progress(String des) {

    }

    /**
     * The four getters hand the current URLs to the presenter at submit time; each may be null if
     * neither the old record nor an upload has filled it.
     */
    @Override
    public String getbusinesspic() {
        return businessStr;
    }

    @Override
    public String getpositivepic() {
        return positiveStr;
    }

    @Override
    public String getbackpic() {
        return backStr;
    }

    @Override
    public String getholdpic() {
        return holdStr;
    }

    @Override
    public void onAuthenticationResult(boolean bol, String msg) {
        // On success the screen closes; on failure the submit button, disabled when the request
        // was sent, is enabled again so the user can retry.
        if (bol) {
            dialog.dismiss();
            ToastUtil.myToast(msg);
            finish();
        } else {
            dialog.dismiss();
            ToastUtil.myToast(msg);
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * Loads the previous submission so the user can replace only the rejected photos; it does not
     * set isReset, so submitting the old set unchanged is still refused.
     */
    @Override
    public void onRequestSuccess(GetAuthentInfoData data) {
        tvReason.setText("未通过原因:" + data.getErr_remark());
        if (TextUtils.equals("1", type)) {
            positiveStr = data.getId_card_front_pic();
            GlideUtil.loadImageSize(data.getId_card_front_pic(), R.mipmap.img_loading, R.mipmap.img_loading, ivPositive);
            backStr = data.getId_card_back_pic();
            GlideUtil.loadImageSize(data.getId_card_back_pic(), R.mipmap.img_loading, R.mipmap.img_loading, ivBack);
            holdStr = data.getId_card_peo_pic();
            GlideUtil.loadImageSize(data.getId_card_peo_pic(), R.mipmap.img_loading, R.mipmap.img_loading, ivHold);
        } else if (TextUtils.equals("2", type)) {
            positiveStr = data.getId_card_front_pic();
            GlideUtil.loadImageSize(data.getId_card_front_pic(), R.mipmap.img_loading, R.mipmap.img_loading, ivPositive);
            backStr = data.getId_card_back_pic();
            GlideUtil.loadImageSize(data.getId_card_back_pic(), R.mipmap.img_loading, R.mipmap.img_loading, ivBack);
            // For a company the third slot holds the legal representative's ID front photo, not a
            // hand-held photo.
            holdStr = data.getLegal_pers_id_card_front_pic();
            GlideUtil.loadImageSize(data.getLegal_pers_id_card_front_pic(), R.mipmap.img_loading, R.mipmap.img_loading, ivHold);
            businessStr = data.getBusiness_license_pic();
            GlideUtil.loadImageSize(data.getBusiness_license_pic(), R.mipmap.img_loading, R.mipmap.img_loading, ivBusiness);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_business, R.id.btn_positive, R.id.btn_back, R.id.btn_hold, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            // 提交信息
            case R.id.btn_submit:
                // Rapid repeat taps are dropped before any checks run.
                if (MyUtils.isFastClick()) return;
                // The business licence is required only for type "2"; checks run in screen order
                // and stop at the first missing photo.
                if (TextUtils.isEmpty(businessStr) && TextUtils.equals("2",this.type)) {
                    ToastUtil.myToast("请添加营业执照照片");
                    return;
                }
                if (TextUtils.isEmpty(positiveStr)) {
                    ToastUtil.myToast("请添加身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(backStr)) {
                    ToastUtil.myToast("请添加身份证反面照");
                    return;
                }
                if (TextUtils.isEmpty(holdStr)) {
                    ToastUtil.myToast("请添加手持身份证照");
                    return;
                }
                if(!isReset){
                    ToastUtil.myToast("请修改照片再提交！！！");
                    return;
                }
                getPresenter().onGetAuthentication(type, id);
                // Disabled so a second request cannot be sent while the first is pending;
                // onAuthenticationResult(false, …) re-enables it.
                btnSubmit.setEnabled(false);
                break;
            case R.id.btn_business:
                showImagePopup(0);
                break;
            case R.id.btn_positive:
                showImagePopup(1);
                break;
            case R.id.btn_back:
                showImagePopup(2);
                break;
            case R.id.btn_hold:
                showImagePopup(3);
                break;
        }
    }

    /**
     * Records which slot the next picked photo belongs to; 200 is the request code
     * onActivityResult handles.
     */
    private void showImagePopup(int state) {
        stateImage = state;
        showLogoPopup(200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued upload results so imageReust is not called on a destroyed activity.
        if (null != myHandler) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static with a weak reference so a pending message does not keep the activity alive; a
     * message that arrives after the activity is collected is discarded.
     */
    private static class MyHandler extends Handler {

        private WeakReference<ReAuthenticationActivity> mWeakReference;

        public MyHandler(ReAuthenticationActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReAuthenticationActivity activity = mWeakReference.get();
            if (null != activity) {
                activity.imageReust((String) msg.obj, msg.arg1);
            }
        }
    }

}
