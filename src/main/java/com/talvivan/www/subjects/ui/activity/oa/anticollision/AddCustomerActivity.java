/*
 * Runs the screen for entering or editing a potential customer record. The user picks or takes a
 * business-card photo, the photo is sent for recognition to prefill the text fields, then it is
 * uploaded, and the form is submitted through the presenter. At start-up the screen reads the
 * customer id extra, loads the existing record unless the id is "0", fetches the cooperation
 * status list and asks the storage presenter for its setup using the user token. The path field
 * carries the card image first as a local file path and later as an uploaded URL. Both the submit
 * check and getimg read path, while status_id comes either from a loaded record or from the
 * picker.
 */
package com.talvivan.www.subjects.ui.activity.oa.anticollision;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetAddCustomerData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetCooperationData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetDiscernInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.oa.anticollision.AddCustomerPresenter;
import com.talvivan.www.subjects.ui.activity.main.VideoActivity;
import com.talvivan.www.subjects.ui.adapter.oa.anticollision.AddCustomerAdapter;
import com.talvivan.www.subjects.ui.view.oa.anticollsion.IAddCustomerView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the presenter's view, handing over form values through the short getters, and also as
 * the storage presenter's callback target through progress, success and error.
 */
public class AddCustomerActivity extends ABaseActivity<IAddCustomerView, AddCustomerPresenter> implements
        IAddCustomerView, StateInterfaces {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_main)
    RelativeLayout llMain;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_source)
    EditText etSource;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created only when recognition returns a non-empty match list.
     */
    private AddCustomerAdapter adapter;
    private PopupPhoto popupPhoto;
    private OssPresenterImp ossPresenterImp;
    /**
     * Holds the card image: a local file path right after picking, the uploaded URL after success,
     * or the remote image of a loaded record; error sets it back to null.
     */
    private String path;
    /**
     * Limits the picker to images; both the gallery and camera paths use this mode.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    /**
     * Static, so it is shared by every instance of the screen and replaced on each pick result.
     */
    private static List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Base64 text of the bitmap shown in ivPic, sent to the presenter for card recognition.
     */
    private String logoBase64Str = "";
    private OptionsPickerView pvCustomOptions;
    /**
     * Filled from the upload-auth data only after a VOD upload succeeds; otherwise it stays empty.
     */
    private String path_id = "";
    /**
     * Stays empty until a loaded record or the picker sets it, and an empty value blocks
     * submission.
     */
    private String status_id = "";//合作状态id
    private String id;//客户id
    /**
     * Replaced by the status result; until that arrives, the picker opens with no options.
     */
    private List<GetCooperationData> typeBeans = new ArrayList<>();
    /**
     * Display strings for the picker, rebuilt from the status list each time the picker opens.
     */
    private List<String> optionsItemStrs = new ArrayList<>();
    /**
     * Created along with the activity, so posted runnables run on the main thread.
     */
    private Handler mHandle = new Handler();
    /**
     * Built on the first call to forPayDialog and reused afterwards.
     */
    private Layer tipsDialog;
    private View layoutView;
    private TextView dialogBtnCancle;
    private TextView dialogcontent;
    /**
     * Kept so the dialog's click listener can read the type of the latest call.
     */
    private int dialogType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        ButterKnife.bind(this);
        themeId = R.style.picture_default_style;
        tbTvBarTitle.setText("新增潜在客户信息");
        // Any id other than "0" is treated as an existing record to load; "0" means a new entry.
        id = getIntent().getStringExtra("id");
        ossPresenterImp = new OssPresenterImp(this);
        ossPresenterImp.onGetFZCOSS(getUserInfo().getToken());
        if (!TextUtils.equals(id, "0")) {
            getPresenter().GetCustomerInfo(id);
        }
        // The status list is requested for both new and existing records, so the picker has
        // options.
        getPresenter().GetStatus();

    }

    @Override
    protected AddCustomerPresenter createPresenter() {
        return new AddCustomerPresenter();
    }

    @Override
    public String getid() {
        return id;
    }

    @Override
    public String getwx() {
        return etWechat.getText().toString().trim();
    }

    @Override
    public String getsj() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getdq() {
        return etAddress.getText().toString().trim();
    }

    @Override
    public String gethz() {
        return status_id;
    }

    @Override
    public String getbz() {
        return etRemark.getText().toString().trim();
    }

    @Override
    public String getly() {
        return etSource.getText().toString().trim();
    }

    @Override
    public String getimg() {
        // Strips the storage host prefix and writes the result back into path, so later reads also
        // see the shorter form; a null or empty path is returned unchanged.
        if (!TextUtils.isEmpty(path) && path.indexOf("http://office-storage.example/") != -1) {
            path = path.replaceAll("http://office-storage.example/", "");
        }
        return path;
    }

    @Override
    public String getImageId() {
        return path_id;
    }

    @Override
    public void onGetSuccessDiscern(GetDiscernInfoData bean) {
        // Overwrites whatever the user typed with the recognized values.
        etSource.setText(bean.getInfo().getSource());
        etAddress.setText(bean.getInfo().getCity());
        etRemark.setText(bean.getInfo().getRemark());
        etPhone.setText(bean.getInfo().getPhone());
        etWechat.setText(bean.getInfo().getWechat());
        // Uploads the local file set in onActivityResult; the result arrives later in success or
        // error, and success replaces path with the uploaded URL.
        ossPresenterImp.upLoadImage(path, this);
        // The match list is shown only when it has entries and hidden when it is null or empty.
        if (bean.getList() != null) {
            if (bean.getList().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                MyLayoutManager myLayoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(myLayoutManager);
                adapter = new AddCustomerAdapter(this);
                recyclerView.setAdapter(adapter);
                adapter.setNewData(bean.getList());
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetFailureDiscern(String error) {
        // Recognition failure still uploads the image and shows the tip, so the user can fill the
        // fields by hand.
        ossPresenterImp.upLoadImage(path, this);
        forPayDialog(1,
                "名片识别会有些许误差，请您仔细核对信息并补充完整。");
    }

    @Override
    public void onSuccessLoadUrlReseult(GetLoadoauthInfoData data) {
        // A new upload client is built on every call, and its callbacks capture this call's auth
        // data.
        VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(new VODUploadCallback() {

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // On success, path becomes the uploaded object's name and path_id the image id
                // from the auth data; failures are only logged and leave both fields as they were.
                path_id = data.getData().getImageId();
                path = info.getObject();
            }

            @Override
            public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
                LogUtil.error("resultFail", new Gson().toJson(uploadFileInfo));
                LogUtil.error("resultFailmess", message);
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                // Auth and address are supplied when each file starts, which the client needs
                // before it can send data.
                uploader.setUploadAuthAndAddress(uploadFileInfo, data.getData().getUploadAuth(), data.getData().getUploadAddress());
            }
        });

        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("test");

        // Uploads whatever path holds at this moment.
        uploader.addFile(path, vodInfo);
        uploader.start();

    }

    @Override
    public void onFailureLoadUrlReseult(String error) {
        ToastUtil.myToast(error);
    }

    @Override
    public void onSuccessCustomer(String bean) {
        ToastUtil.myToast("防撞车数据修改成功");
        // Returns result code 5 to the caller before closing, so the calling screen can tell that
        // an edit succeeded.
        setResult(5, new Intent(AddCustomerActivity.this, AnticollisionHistoryActivity.class));
        finish();
    }

    @Override
    public void onFailureCustomer(String error) {
        ToastUtil.myToast(error);
        btnSubmit.setEnabled(true);
    }

    @Override
    public void onAddSuccessCustomer() {//新增
        // Only shows a message: the screen stays open and the submit button stays disabled.
        ToastUtil.myToast("新增潜在客户信息成功");
    }

    @Override
    public void onAddFailureCustomer() {
        ToastUtil.myToast("新增潜在客户信息失败");
        // Re-enables the button that the submit handler disabled, so the user can retry.
        btnSubmit.setEnabled(true);
    }

    @Override
    public void onGetSuccessStatus(List<GetCooperationData> typeBeans) {
        this.typeBeans = typeBeans;
    }

    @Override
    public void onGetFailureStatus(String error) {
        ToastUtil.myToast("获取合作状态失败");
    }

    @Override
    public void onRequestSuccess(GetAddCustomerData bean) {
        etSource.setText(bean.getSource());
        etAddress.setText(bean.getCity());
        etRemark.setText(bean.getRemark());
        etPhone.setText(bean.getMobile());
        etWechat.setText(bean.getWechat());
        tvStatus.setText(bean.getStatus());
        switch (bean.getStatus()) {
            case "洽谈中":
                status_id = "2";
                break;
            case "已合作":
                status_id = "1";
                break;
            case "未合作":
                status_id = "0";
                break;
            case "暂停中":
                status_id = "3";
                break;
            case "解雇中":
                status_id = "4";
                break;
            case "已完结":
                status_id = "5";
                break;
            // Unknown status text leaves status_id unchanged, so submission is blocked until a
            // status is picked.
            default:
                break;
        }
        // Setting path to the remote image lets an edit pass the image check without a new photo;
        // getimg strips the host prefix when the value is read.
        if (!TextUtils.isEmpty(bean.getImg())) {
            GlideUtil.loadImageSize(bean.getImg(), R.mipmap.img_loading, R.mipmap.img_load_error, ivPic);
            path = bean.getImg();
        }
    }

    @Override
    public void onRequestFailure(String error) {
        ToastUtil.myToast(error);
    }

    @OnClick({R.id.tb_IvReturn, R.id.iv_video, R.id.rl_pic, R.id.rl_status, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.rl_pic://点击选择照片，上传并进行名片识别
                showLogoPopup();
                break;
            case R.id.rl_status://选择合作状态
                // The picker opens only when a list is held; an empty list gives a picker with no
                // options.
                if (typeBeans != null) {
                    ShowCustomPickerView(tvStatus, typeBeans);
                }
                break;
            case R.id.btn_submit://提交信息并更新
                // Ignores rapid repeat taps so that one tap sends only one request.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                // Checks run in order (image, WeChat, phone present, phone length, status), and
                // only the first failure is reported.
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.myToast("请上传所要识别的名片");
                    return;
                }
                if (TextUtils.isEmpty(getwx())) {
                    ToastUtil.myToast("请填写微信号");
                    return;
                }
                if (TextUtils.isEmpty(getsj())) {
                    ToastUtil.myToast("请填写手机号");
                    return;
                }
                // The phone must be exactly 11 characters after trimming; 10 or 12 are rejected.
                if (getsj().length() != 11) {
                    ToastUtil.myToast("请填写正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(gethz())) {
                    ToastUtil.myToast("请选择合作状态");
                    return;
                }
                getPresenter().EditEdHandle(id);
                // Disabling after the request prevents duplicate submissions; the failure
                // callbacks re-enable the button.
                btnSubmit.setEnabled(false);

                break;
            case R.id.iv_video://点击放大视频
                // Opens the video screen with a fixed URL under the "data" extra.
                Intent intent = new Intent(this, VideoActivity.class);
                String url = "https://media.example/video/a2.mp4";
                intent.putExtra("data", url);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void showLogoPopup() {
        // A new full-screen popup anchored on ll_main is created on every tap.
        popupPhoto = new PopupPhoto(this, this);
        popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));

        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {

                // Camera goes through the permission check first, while gallery opens directly;
                // getImgUri is left empty.
                if (type == ConstantUtil.Type.CAMERA) {
                    checkPerm();
                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true);
                }

            }

            @Override
            public void getImgUri(Uri imageUri, File fileUri) {

            }
        });

    }

    private void checkPerm() {
        // When the camera permission is missing, the code requests it with code 1 and returns
        // without opening the camera on this tap.
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限",
                    1, ConstantUtil.PERMS_CAMERA);
            return;
        } else {
            onAddPicClick(false);
        }
    }

    /**
     * 选择、拍照
     */
    public void onAddPicClick(boolean check) {
        // Gallery mode selects exactly one image, compressed and uncropped; the result returns
        // under CHOOSE_REQUEST to onActivityResult.
        if (check) {//相册
            PictureSelector.create(AddCustomerActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .cropCompressQuality(90)
                    .selectionMedia(null)
                    .withAspectRatio(1, 1)
                    .previewEggs(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // Camera mode uses the same request code, so both sources share one result path.
            PictureSelector.create(AddCustomerActivity.this)
                    .openCamera(chooseMode)
                    .theme(themeId)
                    .isCamera(true)
                    .previewImage(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .cropCompressQuality(90)
                    .withAspectRatio(1, 1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored, leaving the previous image and path in place.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    LocalMedia localMedia = selectList.get(0);
                    Bitmap bitmap = null;
                    String picturePath = SelectImage.getPicturePath(AddCustomerActivity.this, localMedia);
                    // If the file cannot be decoded, nothing changes and no recognition is
                    // requested.
                    bitmap = BitmapFactory.decodeFile(picturePath);
                    if (bitmap != null) {
                        ivPic.setImageBitmap(bitmap);

                        // Encodes the bitmap just placed in ivPic, so the recognized image is the
                        // one on screen.
                        logoBase64Str = MyUtils.Bitmap2StrByBase64(((BitmapDrawable) ivPic.getDrawable()).getBitmap());
                        // Stores the local path before recognition, because both recognition
                        // callbacks upload from this path.
                        path = picturePath;
                        getPresenter().GetDiscern(logoBase64Str);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 自定义弹窗
     */
    private void ShowCustomPickerView(final TextView tv, final List<GetCooperationData> list) {
        // Selection reaches this listener when the finish button calls returnData.
        pvCustomOptions = new OptionsPickerView.Builder(AddCustomerActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes list directly, because optionsItemStrs is built from list in
                // the same order.
                tv.setText(list.get(options1).getStatus());
                // Only the status TextView updates status_id; another TextView would get only the
                // text.
                if (tv == tvStatus) {
                    status_id = "" + list.get(options1).getId();
                }
            }
        }).setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);


                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.returnData();
                        // Hands over the current selection before closing; cancel closes without
                        // changing anything.
                        pvCustomOptions.dismiss();
                    }
                });


                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        })
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Cleared first, so reopening the picker does not add duplicate entries.
        optionsItemStrs.clear();
        for (int i = 0; i < list.size(); i++) {
            optionsItemStrs.add(list.get(i).getStatus());
        }
        pvCustomOptions.setPicker(optionsItemStrs);
        pvCustomOptions.show();
    }

    @Override
    public void progress(String progress) {
    }

    //图片上传成功的回调
    @Override
    public void success(UpImageBean upImageBean) {
        // Replaces the local path with the uploaded URL, which getimg later shortens.
        path = upImageBean.getUrl();

        LogUtil.error("upImageBean", new Gson().toJson(upImageBean));
        LogUtil.error("path", path);
        // Shows the dialog through the main-thread handler so the UI work runs on that thread.
        mHandle.post(new Runnable() {
            @Override
            public void run() {
                forPayDialog(1,
                        "名片识别会有些许误差，请您仔细核对信息并补充完整。");
            }
        });
    }

    private void forPayDialog(int dialogType, String content) {
        this.dialogType = dialogType;
        // The layout and layer are built once; later calls reuse them and only update the text and
        // cancel button.
        if (tipsDialog == null) {
            layoutView = LayoutInflater.from(this).inflate(R.layout.dialog_entryinfo_tips, null);
            tipsDialog = AnyLayer.dialog(this)
                    .contentView(layoutView)
                    .backgroundDimDefault()
                    .onClickToDismiss(new int[]{R.id.layout_tips_close, R.id.tv_btn_cancle})
                    .onClick(new Layer.OnClickListener() {
                                @Override
                                public void onClick(Layer layer, View v) {
                                    LogUtil.error("=======弹窗======dialogType====>" + AddCustomerActivity.this.dialogType);
                                    tipsDialog.dismiss();
                                }
                            }, R.id.tv_btn_do)
                    .onShowListener(new Layer.OnShowListener() {
                        @Override
                        public void onShowing(Layer layer) {

                        }

                        @Override
                        public void onShown(Layer layer) {

                        }
                    });
            dialogcontent = (TextView) layoutView.findViewById(R.id.tv_content);
            dialogBtnCancle = (TextView) layoutView.findViewById(R.id.tv_btn_cancle);
        }
        // Sets a fixed HTML message with red bold highlights, the last of which marks the phone
        // number as required.
        dialogcontent.setText(Html.fromHtml("<strong><font color='#ff4040'>名片</font></strong>识别会有些许误差，请您<strong><font color='#ff4040'>仔细核对信息</font></strong>并补充完整。<strong><font color='#ff4040'>手机号为必填项</font></strong>"));
        // Cancel button visibility depends on whether dialogType is 2; every call in this screen
        // passes 1.
        if (dialogType == 2) {
            ViewTools.setGone(dialogBtnCancle, false);
        } else {
            ViewTools.setGone(dialogBtnCancle, true);
        }
        // Showing only when hidden keeps a repeat call from showing the dialog a second time.
        if (!tipsDialog.isShow()) {
            tipsDialog.show();
        }
    }

    @Override
    public void error(String et) {
        // Clears path on the main thread, so submitting then asks for a card image again.
        mHandle.post(new Runnable() {
            @Override
            public void run() {
                path = null;
                ToastUtil.myToast(et);
            }
        });
    }
}
