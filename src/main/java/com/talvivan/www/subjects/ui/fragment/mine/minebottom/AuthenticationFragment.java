/*
 * Collects identity-verification photos (front and back of an ID card, a hand-held ID photo and,
 * when the "info" argument is "2", a business licence) and submits them through
 * AuthenticationPresenter. Each upload button records a slot in stateImage and opens a photo
 * popup. The popup leads to the camera, behind a permission check, or to the gallery, always with
 * request code 200. onActivityResult copies the slot to uploadSlot and uploads the picked file
 * through OssPresenterImp. Its success callback hands the returned URL to MyHandler, which calls
 * imageReust to show the image and store the URL; submit checks those URLs before calling the
 * presenter.
 */
package com.talvivan.www.subjects.ui.fragment.mine.minebottom;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.mine.minebottom.security.AuthenticationPresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.security.IAuthenticationView;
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
 * 认证
 */
public class AuthenticationFragment extends ALazyLoadBaseFragment<IAuthenticationView, AuthenticationPresenter>
        implements IAuthenticationView, StateInterfaces {

    /**
     * Modal progress dialog shown while the submit request is pending and dismissed by every
     * request callback; setCancelable(false) keeps the user from closing it early.
     */
    private ProgressDialog dialog;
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
    private PopupPhoto popupPhoto;
    /**
     * Slot that the next uploaded URL fills: 0 business licence, 1 ID front, 2 ID back, 3
     * hand-held ID. The default -1 matches no case in imageReust, so a URL arriving before any
     * slot is chosen is dropped. The slot is copied into uploadSlot when the picture is picked,
     * so the URL lands in the slot chosen for that picture.
     */
    private int stateImage = -1;
    private int uploadSlot = -1;
    /**
     * Uploaded URLs for the four slots; each stays null until an upload for its slot succeeds,
     * which is what the submit checks and the view getters rely on.
     */
    private String businessStr;
    private String positiveStr;
    private String backStr;
    private String holdStr;
    /**
     * Read from the "info" argument: "1" hides the business-licence row and makes it optional, "2"
     * shows it and makes it required; the same value is passed to the presenter on submit.
     */
    private String type;
    private OssPresenterImp ossPresenterImp;
    private MyHandler myHandler;
    /**
     * Restricts both the gallery and the camera picker to images.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;

    /**
     * Moves an uploaded URL from the worker thread started in success to imageReust on the thread
     * whose Looper the handler was built on (the main thread, from onActivityCreated). The weak
     * reference keeps queued messages from holding the fragment; if it has been collected, the
     * message is dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<AuthenticationFragment> mWeakReference;

        public MyHandler(AuthenticationFragment aImageGridActivity) {
            mWeakReference = new WeakReference<AuthenticationFragment>(aImageGridActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AuthenticationFragment activity = mWeakReference.get();
            if (activity != null) {
                activity.imageReust((String) msg.obj);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authentication, container, false);
        ButterKnife.bind(this, view);
        // The fragment must be built through newInstance, since without arguments getArguments()
        // returns null and this line throws.
        type = getArguments().getString("info");
        themeId = R.style.picture_default_style;
        initData();
        // Must run before any submit, because onViewClicked calls dialog.show() on the field this
        // sets; the returned value is not used here.
        getDialog();

        return view;
    }

    public Dialog getDialog() {
        // Each call builds a new dialog and replaces the field, and the callbacks dismiss only the
        // dialog currently in the field.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("请稍候...");
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both objects must exist before a picker result arrives, since onActivityResult uploads
        // through ossPresenterImp and success posts to myHandler.
        ossPresenterImp = new OssPresenterImp(getActivity());
        myHandler = new MyHandler(this);
    }

    public void initData() {
        // Any value other than "1" or "2" leaves the row's visibility as the layout defines it.
        if (TextUtils.equals(type, "1")) {
            rlBusiness.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", type)) {
            rlBusiness.setVisibility(View.VISIBLE);
        }

    }

    public static AuthenticationFragment newInstance(String info) {
        AuthenticationFragment fragment = new AuthenticationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.btn_business, R.id.btn_positive, R.id.btn_back, R.id.btn_hold, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_business:
                //营业执照
                showImagePopup(0);
                break;
            case R.id.btn_positive:
                //身份证正面
                showImagePopup(1);
                break;
            case R.id.btn_back:
                //身份证反面
                showImagePopup(2);
                break;
            case R.id.btn_hold:
                //手持身份证
                showImagePopup(3);
                break;
            case R.id.btn_submit:
                //提交
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Checks run in order, so the toast names the first missing image; the licence is
                // checked only when type is "2".
                if (TextUtils.isEmpty(businessStr) && TextUtils.equals("2", type)) {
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
                // The dialog and the disabled button stay in place until onRequestSuccess,
                // onRequestFailure, onFailureLoadUrlReseult or onLoginFailure runs.
                dialog.show();
                // No URLs are passed here; the view exposes them through getbusinesspic,
                // getpositivepic, getbackpic and getholdpic.
                getPresenter().onGetAuthentication(type, "0");
                btnSubmit.setEnabled(false);
                break;
        }
    }


    /**
     * 选取图片
     *
     * @param state
     */
    private void showImagePopup(int state) {
        // All slots share request code 200, so this field is the only thing that tells the picker
        // result which slot it belongs to.
        stateImage = state;
        showLogoPopup(200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != myHandler) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * forresult is the request code (200 from showImagePopup), passed through to the picker and
     * matched in onActivityResult.
     */
    private void showLogoPopup(final int forresult) {
        popupPhoto = new PopupPhoto(getContext(), getActivity());
        popupPhoto.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        // The popup is anchored on the root layout; getView() is non-null only after onCreateView,
        // so this needs a created view.
        popupPhoto.showPopupWindow(getView().findViewById(R.id.ll_main));
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                // CAMERA goes through the permission check first, PHONE opens the gallery
                // directly, and any other type does nothing.
                if (type == ConstantUtil.Type.CAMERA) {
                    checkPerm(forresult);
                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true, forresult);
                }
            }

            @Override
            public void getImgUri(Uri uri, File file) {

            }
        });
    }

    private void checkPerm(int kind) {
        //判断是否已经赋予权限
        if (!EasyPermissions.hasPermissions(getContext(), ConstantUtil.PERMS_CAMERA)) {
            // Request code 1; this branch does not open the camera, so the user has to tap again
            // once the permission is granted.
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限", 1, ConstantUtil.PERMS_CAMERA);
        } else {
            //已经打开权限
            onAddPicClick(false, kind);
        }
    }

    public void onAddPicClick(boolean kind, int forresult) {
        // kind true opens the gallery and false opens the camera; both take exactly one compressed
        // image without cropping and return it through onActivityResult with code forresult.
        if (kind) {
            PictureSelector.create(this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .previewImage(true)
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .cropCompressQuality(90)// 裁剪压缩质量 int
                    .selectionMedia(null)// 不传入已选图片
                    .withAspectRatio(800, 500)
                    .previewEggs(true)
                    .forResult(forresult);//结果回调onActivityResult code
        } else {
            PictureSelector.create(this)
                    .openCamera(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .isCamera(true)
                    .previewImage(true)
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .cropCompressQuality(90)// 裁剪压缩质量 int
                    .withAspectRatio(800, 500)
                    .forResult(forresult);//结果回调onActivityResult code
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored, leaving the slot's previous URL
        // in place.
        if (null != data && getActivity().RESULT_OK == resultCode) {
            if (requestCode == 200) {
                List<LocalMedia> selectList = new ArrayList<>();
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    // Only the first item is used, matching maxSelectNum(1).
                    LocalMedia localMedia = selectList.get(0);
                    String imagePath = SelectImage.getPicturePath(getContext(), localMedia);// 图片地址

                    // Fixes the slot at pick time. For example, if the user picks the ID front
                    // (1), then opens and cancels the hand-held popup (stateImage becomes 3)
                    // before the upload finishes, the URL still fills slot 1.
                    uploadSlot = stateImage;
                    // Passing this as StateInterfaces routes the result to success, error and
                    // progress below.
                    ossPresenterImp.upLoadImage(imagePath, this);
                }
            }
        }
    }

    private void setImageTag(ImageView imageView, String url) {
        // img_loading is shown as a placeholder until the URL finishes loading.
        GlideUtil.loadImage(url, R.mipmap.img_loading, imageView);
    }


    @Override
    protected AuthenticationPresenter createPresenter() {
        return new AuthenticationPresenter();
    }

    @Override
    public void success(final UpImageBean upImageBean) {
        LogUtil.error("yp>>>", ">>>>>>url:" + upImageBean.getUrl());

        // imageReust touches views, so the URL goes through myHandler to reach the main thread,
        // whichever thread this callback runs on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.obj = upImageBean.getUrl();
                myHandler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void error(String upImageBean) {
        // A failed upload only shows the message; the slot keeps any URL it already had.
        ToastUtils.showShortToastSafe(getActivity(), upImageBean);
    }

    /**
     * Shows the uploaded image and stores its URL for the slot recorded in uploadSlot.
     */
    private void imageReust(String imageUrl) {
        // A slot of -1 or any value other than 0 to 3 matches no case, so the URL is discarded.
        switch (uploadSlot) {
            case 0:
                //营业执照
                setImageTag(ivBusiness, imageUrl);
                businessStr = imageUrl;
                break;
            case 1:
                //身份证正面
                setImageTag(ivPositive, imageUrl);
                positiveStr = imageUrl;
                break;
            case 2:
                //身份证反面
                setImageTag(ivBack, imageUrl);
                backStr = imageUrl;
                break;
            case 3:
                //手持身份证
                setImageTag(ivHold, imageUrl);
                holdStr = imageUrl;
                break;
        }
    }

    @Override
    public void progress(String progress) {

    }

    /**
     * Each getter returns null for a slot that has no successful upload yet.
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
    public void onFailureLoadUrlReseult(String errorMsg) {
        // Re-enabling submit lets the user retry after a failure.
        dialog.dismiss();
        btnSubmit.setEnabled(true);
        ToastUtil.myToast(errorMsg);
    }

    @Override
    public void onRequestSuccess(String result) {
        dialog.dismiss();
        ToastUtil.myToast(result);
        btnSubmit.setEnabled(true);
        // On success the host activity is closed after the toast.
        getActivity().finish();

    }

    @Override
    public void onLoginFailure(String msg, boolean showDialog) {
        dialog.dismiss();
        // The dialog is dismissed before the base class handles the login failure.
        super.onLoginFailure(msg, showDialog);
    }

    @Override
    public void onRequestFailure(String errorMsg) {
        dialog.dismiss();
        ToastUtil.myToast(errorMsg);
        btnSubmit.setEnabled(true);
    }
}
