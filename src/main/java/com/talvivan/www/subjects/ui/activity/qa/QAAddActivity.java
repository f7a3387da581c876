/*
 * Lets a user publish a new Q&A post or, when started with an "id" extra, edit an existing one.
 * The presenter supplies the platform and column choices. The user adds up to three pictures or
 * one video, never both at once. Pictures upload through OssPresenterImp and return in success;
 * videos go to the presenter and then to the VOD upload client in onSuccessLoadUrlReseult.
 * FileHandler turns each uploaded URL into a GetMediaFile call, and onGetMediaFileResult stores a
 * picture URL in its slot or passes a video URL to uiHandler for display. Submit validates the
 * form, and the IQAAddView getters expose its values.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAParametersInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetQAInfo;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.qa.QAAddPresenter;
import com.talvivan.www.subjects.ui.view.qa.IQAAddView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the IQAAddView for QAAddPresenter and as a StateInterfaces listener. It passes itself
 * to OssPresenterImp both when that presenter is built and with each picture upload, so upload
 * results and Q&A request results both come back to this screen.
 */
public class QAAddActivity extends ABaseActivity<IQAAddView, QAAddPresenter> implements IQAAddView, StateInterfaces {
    /**
     * PictureSelector style used by both the gallery branch and the camera branch of
     * onAddPicClick; it is set once in onCreate.
     */
    private int themeId;
    private int mTakePhotoType = -1;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_delpic1)
    ImageView ivDelpic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_delpic2)
    ImageView ivDelpic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.iv_delpic3)
    ImageView ivDelpic3;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.ll_chose_pic)
    LinearLayout llChosePic;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tv_refile)
    TextView tvRefile;
    @BindView(R.id.rl_refile)
    RelativeLayout rlRefile;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.rl_columns)
    RelativeLayout rlColumns;
    @BindView(R.id.tv_columns)
    TextView tvColumns;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Replaced with a new popup on every showLogoPopup call, so no earlier listener is reused.
     */
    private PopupPhoto popupPhoto;
    /**
     * Created once in onCreate with this screen as its listener; every picture upload in
     * onActivityResult goes through it, tagged with its slot number.
     */
    private OssPresenterImp ossPresenterImp;
    /**
     * type_pic names the picture slot ("1", "2" or "3") of the latest picture upload and goes with
     * that upload; upload_slots keeps each uploaded URL's slot until onGetMediaFileResult stores the
     * URL there. pic1..pic3 hold uploaded URLs, while selectpic1..selectpic3 only mark that a slot
     * is filled for the counter text.
     */
    private String code, file_url, type_pic, selectpic1, selectpic2, selectpic3, pic1, pic2, pic3, videostring;
    private Map<String, String> upload_slots = new HashMap<>();
    /**
     * Reassigned to a fresh Message for each video result before it is sent to uiHandler, because
     * a Message already handed to a Handler cannot be sent again.
     */
    private Message video_msg = new Message();
    /**
     * Both lists are replaced by GetSuccessPlatForm. Until then they are empty, so the pickers
     * open with no options and their select callbacks return early.
     */
    private List<GetMQAParametersInfoData.PlatformBean> platformBeanList = new ArrayList<>();
    private List<GetMQAParametersInfoData.PlaceBean> placeBeanList = new ArrayList<>();
    /**
     * Ids read by getplatformid and getplace. They are "0" until the user picks a value or
     * onSuccessQAInfo loads one. id is the post being edited and stays empty for a new post, which
     * decides between a create and an edit request on submit.
     */
    private String platform = "0", columns = "0", category = "0", id;
    /**
     * Index in placeBeanList of the column last picked in ChooseTow; the category tap uses it to
     * find that column's gw list. It stays 0 until a column is picked.
     */
    private int columns_postion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a_add);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("发布问答");
        // Combines the user id, an underscore and the value DateUtil derives from the current date
        // string read with the pattern yyyyMMddHHmmss. It is built once, so getcode returns the
        // same value for the whole life of this screen.
        code = getUserInfo().getUser_id() + "_" + DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss");
        themeId = R.style.picture_default_style;
        ossPresenterImp = new OssPresenterImp(this);
        // Requests the platform and column lists before any picker can need them;
        // GetSuccessPlatForm stores them, GetFailurePlatForm only shows a prompt.
        getPresenter().getQAPlatfrom();
        id = getIntent().getStringExtra("id");
        // A non-empty id switches the screen to edit mode: onSuccessQAInfo fills the form, and
        // submit calls geteditAnswerInfo instead of getAnswerInfo.
        if (!TextUtils.isEmpty(id)) {
            getPresenter().onGetQAInfo(id);
        }
        // The category row starts hidden. ChooseTow shows it only when the picked column has
        // categories with an id, and onSuccessQAInfo does not touch it.
        rlCategory.setVisibility(View.GONE);
    }

    /**
     * 弹出拍照选择框
     *
     * @param mediaType   拍照还是视频
     * @param requestCode 类型值
     */
    private void showLogoPopup(final int mediaType, final int requestCode) {
        // Opens a full-screen popup over ll_main. The choice decides the route: camera goes
        // through the permission check, phone opens the gallery. Either way mediaType and
        // requestCode are passed on, so onActivityResult can tell slot 211, 221 or 231 from the
        // video code 310.
        popupPhoto = new PopupPhoto(this, this);
        popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                // Only CAMERA and PHONE lead anywhere; any other type leaves the popup's choice
                // without effect here.
                if (type == ConstantUtil.Type.CAMERA) {
                    checkPerm(mediaType, requestCode);
                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true, mediaType, requestCode);
                }
            }

            // Not used by this screen; the picked media comes back through onActivityResult
            // instead.
            @Override
            public void getImgUri(Uri imgUri, File cropImgUri) {
            }
        });
    }

    /**
     * 拍照权限校验
     */
    private void checkPerm(int mediaType, int requestCode) {
        // The camera opens only when the permission is already held; otherwise this call just
        // requests it with request code 1 and opens nothing.
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限", 1, ConstantUtil.PERMS_CAMERA);
        } else {
            onAddPicClick(false, mediaType, requestCode);
        }
    }

    /**
     * 拍照 选图
     *
     * @param isHasSelect true是选图
     */
    public void onAddPicClick(boolean isHasSelect, int mediaType, int requestCode) {
        // The gallery branch allows exactly one item (minimum and maximum are both 1), which
        // onActivityResult relies on when it reads index 0. Both branches compress the media and
        // skip cropping, and the result returns under the given requestCode.
        if (isHasSelect) {
            PictureSelector.create(QAAddActivity.this)
                    .openGallery(mediaType)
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
                    .circleDimmedLayer(true)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .cropCompressQuality(90)
                    .selectionMedia(null)
                    .withAspectRatio(1, 1)
                    .previewEggs(true)
                    .forResult(requestCode);
        } else {
            PictureSelector.create(QAAddActivity.this)
                    .openCamera(mediaType)
                    .theme(themeId)
                    .isCamera(true)
                    .previewImage(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(true)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .cropCompressQuality(90)
                    .withAspectRatio(1, 1)
                    .forResult(requestCode);
        }
    }

    /**
     * The checks nest and start from slot 1: with slots 1 and 2 marked the text becomes
     * 共2张，还能上传1张. When selectpic1 is empty nothing is written and the text keeps its previous
     * value.
     */
    public void picchange() {
        if (!TextUtils.isEmpty(selectpic1)) {
            tvPicNum.setText("共1张，还能上传2张");
            if (!TextUtils.isEmpty(selectpic2)) {
                tvPicNum.setText("共2张，还能上传1张");
                if (!TextUtils.isEmpty(selectpic3)) {
                    tvPicNum.setText("共3张，还能上传0张");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, so a slot keeps its previous
        // picture and the progress dialog is not opened.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                // Cases 211, 221 and 231 differ only in the slot they fill. Each marks the slot as
                // chosen, shows a local preview and starts an upload tagged with the slot number,
                // whose URL later comes back through success.
                case 211:
                    List<LocalMedia> selectList = new ArrayList<>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 图片选择结果回调
                    if (selectList != null) {
                        type_pic = "1";
                        List<LocalMedia> boyTime = new ArrayList<>();
                        boyTime.addAll(selectList);
                        selectpic1 = "1";
                        picchange();
                        ivDelpic1.setVisibility(View.VISIBLE);
                        // Only the first item is read, since the gallery allows one. The preview
                        // is decoded from the local file, so it appears before the upload has
                        // finished.
                        String picturePath = SelectImage.getPicturePath(QAAddActivity.this, boyTime.get(0));
                        ivPic1.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                        // pic1 keeps its previous value until onGetMediaFileResult receives the
                        // URL recorded for slot "1", so a submit made before that does not include
                        // this picture in getfiles.
                        ossPresenterImp.upLoadImagetime(picturePath, QAAddActivity.this, type_pic);
                    }
                    break;
                case 221:
                    List<LocalMedia> selectList2 = new ArrayList<>();
                    selectList2 = PictureSelector.obtainMultipleResult(data);
                    // 图片选择结果回调
                    if (selectList2 != null) {
                        type_pic = "2";
                        List<LocalMedia> boyTime = new ArrayList<>();
                        boyTime.addAll(selectList2);
                        ivDelpic2.setVisibility(View.VISIBLE);
                        selectpic2 = "2";
                        picchange();
                        String picturePath = SelectImage.getPicturePath(QAAddActivity.this, boyTime.get(0));
                        ivPic2.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                        // As in slot 1, pic2 changes only once the result for slot "2" arrives.
                        ossPresenterImp.upLoadImagetime(picturePath, QAAddActivity.this, type_pic);
                    }
                    break;
                case 231:
                    List<LocalMedia> selectList3 = new ArrayList<>();
                    selectList3 = PictureSelector.obtainMultipleResult(data);
                    // 图片选择结果回调
                    if (selectList3 != null) {
                        type_pic = "3";
                        List<LocalMedia> boyTime = new ArrayList<>();
                        boyTime.addAll(selectList3);
                        selectpic3 = "3";
                        picchange();
                        ivDelpic3.setVisibility(View.VISIBLE);
                        String picturePath = SelectImage.getPicturePath(QAAddActivity.this, boyTime.get(0));
                        ivPic3.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                        ossPresenterImp.upLoadImagetime(picturePath, QAAddActivity.this, type_pic);
                    }
                    break;
                // Video pick. Unlike a picture, nothing on screen changes here; the file name and
                // video area appear only once the result reaches uiHandler.
                case 310:
                    List<LocalMedia> selectList4 = new ArrayList<>();
                    selectList4 = PictureSelector.obtainMultipleResult(data);
                    // 视频选择结果回调
                    if (selectList4 != null) {
                        List<LocalMedia> boyTime = new ArrayList<>();
                        boyTime.addAll(selectList4);
                        // Only the local path goes to the presenter here. The progress dialog
                        // stays open until uiHandler shows the uploaded file or
                        // onFailureLoadUrlReseult or onGetMediaFileResult reports failure.
                        getPresenter().onGetPicture(boyTime.get(0).getPath());
                        myProgressDialog.show();
                    }
                    break;
            }
        }
    }

    @Override
    protected QAAddPresenter createPresenter() {
        return new QAAddPresenter();
    }

    @OnClick({R.id.iv_delpic1, R.id.iv_delpic2, R.id.iv_delpic3, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.tv_submit, R.id.rl_platform, R.id.rl_category, R.id.rl_columns
            , R.id.rl_refile, R.id.tb_IvReturn, R.id.tv_pic, R.id.tv_video})
    public void onViewClicked(View view) {
        // Every tap first hides the soft keyboard, so pickers and dialogs open over the whole form
        // instead of beside the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0); //强制隐藏键盘
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.rl_platform:
                ChoosePlatfrom();
                break;
            case R.id.rl_columns:
                ChooseTow();
                break;
            case R.id.rl_category:
                // Categories need a chosen column. columns_postion selects that column's gw list:
                // a null list does nothing, and an empty one shows a toast and writes 无类别 instead
                // of opening a picker.
                if (TextUtils.isEmpty(tvColumns.getText().toString().trim())) {
                    ToastUtil.myToast("请先选择岗位");
                } else {
                    if (placeBeanList.get(columns_postion).getGw() != null) {
                        if (placeBeanList.get(columns_postion).getGw().size() > 0) {
                            ChooseCategory(placeBeanList.get(columns_postion).getGw());
                        } else {
                            ToastUtil.myToast("暂无类别");
                            tvCategory.setText("无类别");
                        }
                    }
                }
                break;
            // Deleting a slot clears its uploaded URL and its chosen mark and restores the add
            // icon. The other slots keep their pictures, and picchange recounts.
            case R.id.iv_delpic1:
                ivPic1.setImageResource(R.mipmap.icon_add_newpic);
                ivDelpic1.setVisibility(View.GONE);
                pic1 = "";
                selectpic1 = "";
                picchange();
                break;
            case R.id.iv_delpic2:
                ivPic2.setImageResource(R.mipmap.icon_add_newpic);
                ivDelpic2.setVisibility(View.GONE);
                pic2 = "";
                selectpic2 = "";
                picchange();
                break;
            case R.id.iv_delpic3:
                ivPic3.setImageResource(R.mipmap.icon_add_newpic);
                ivDelpic3.setVisibility(View.GONE);
                pic3 = "";
                selectpic3 = "";
                picchange();
                break;
            // The request codes 211, 221 and 231 tie each picture slot to its case in
            // onActivityResult.
            case R.id.iv_pic1:
                //发图片
                showLogoPopup(PictureMimeType.ofImage(), 211);
                break;
            case R.id.iv_pic2:
                //发图片
                showLogoPopup(PictureMimeType.ofImage(), 221);
                break;
            case R.id.iv_pic3:
                //发图片
                showLogoPopup(PictureMimeType.ofImage(), 231);
                break;
            case R.id.rl_refile:
                //选择视频
                showLogoPopup(PictureMimeType.ofVideo(), 310);
                break;
            // Pictures and video are exclusive. While pictures show, this tab asks to discard
            // them. While the video shows, it asks to discard the video and then reveals the
            // picture area. With neither shown, it simply reveals the picture area.
            case R.id.tv_pic:
                if (llChosePic.isShown()) {
                    delpicdialog(tvPic);
                } else if (llVideo.isShown()) {
                    delvideodialog(tvPic);
                } else {
                    llChosePic.setVisibility(View.VISIBLE);
                }
                break;
            // Mirror of the picture tab: discarding pictures from here goes on to open the video
            // picker, and with neither area shown the video picker opens at once.
            case R.id.tv_video:
                if (llVideo.isShown()) {
                    delvideodialog(tvVideo);
                } else if (llChosePic.isShown()) {
                    delpicdialog(tvVideo);
                } else {
                    //选择视频
                    showLogoPopup(PictureMimeType.ofVideo(), 310);
                }
                break;
            // Checks run in a fixed order and stop at the first failure: platform, column, then
            // category only while its row is visible (empty text and the 请选择 placeholder both
            // fail), then title and content. Pictures and video are optional. With no id a new
            // post is sent; otherwise the post with that id is edited.
            case R.id.tv_submit:
                if (TextUtils.isEmpty(tvPlatform.getText().toString().trim())) {
                    ToastUtil.myToast("请选择平台");
                } else if (TextUtils.isEmpty(tvColumns.getText().toString().trim())) {
                    ToastUtil.myToast("请选择分栏");
                } else if (rlCategory.getVisibility() == View.VISIBLE) {
                    String category = tvCategory.getText().toString().trim();
                    if (TextUtils.isEmpty(category) || category.equals("请选择")) {
                        ToastUtil.myToast("请选择分类");
                    } else if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                        ToastUtil.myToast("请填写问答标题");
                    } else if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
                        ToastUtil.myToast("请填写问答内容");
                    } else {
                        if (TextUtils.isEmpty(id)) {
                            getPresenter().getAnswerInfo();
                        } else {
                            getPresenter().geteditAnswerInfo(id);
                        }
                    }
                } else if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.myToast("请填写问答标题");
                } else if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
                    ToastUtil.myToast("请填写问答内容");
                } else {
                    if (TextUtils.isEmpty(id)) {
                        getPresenter().getAnswerInfo();
                    } else {
                        getPresenter().geteditAnswerInfo(id);
                    }
                }
                break;
        }
    }

    /**
     * Shows the current platform list in a one-level picker. A choice stores both the name shown
     * on screen and the id that getplatformid returns.
     */
    public void ChoosePlatfrom() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Before the lists arrive (or when their load failed) there is no option to take.
                if (platformBeanList.isEmpty()) {
                    return;
                }
                tvPlatform.setText(platformBeanList.get(options1).getName());
                platform = platformBeanList.get(options1).getId();
            }
        }).setTitleText("平台")
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pvOptions.setPicker(platformBeanList);//一级选择器
        pvOptions.show();
    }

    /**
     * Picking a column also resets the category to the 请选择 placeholder with an empty id, so submit
     * asks for a fresh category whenever the row is visible. The row is shown only if the column's
     * first gw entry has a non-empty id. A missing or empty list hides it, and submit then skips
     * the category check.
     */
    public void ChooseTow() {
        OptionsPickerView pvOptions2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (placeBeanList.isEmpty()) {
                    return;
                }
                tvColumns.setText(placeBeanList.get(options1).getName());
                columns = placeBeanList.get(options1).getId();
                // Saved so that a later category tap reads the gw list of this same column.
                columns_postion = options1;
                List<GetMQAParametersInfoData.PlaceBean.GwBean> gw = placeBeanList.get(options1).getGw();
                tvCategory.setText("请选择");
                category = "";
                if (gw != null && gw.size() > 0) {
                    if (!TextUtils.isEmpty(gw.get(0).getId())) {
                        rlCategory.setVisibility(View.VISIBLE);
                    } else {
                        rlCategory.setVisibility(View.GONE);
                    }
                } else {
                    rlCategory.setVisibility(View.GONE);
                }
            }
        }).setTitleText("岗位")
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pvOptions2.setPicker(placeBeanList);
        pvOptions2.show();
    }

    /**
     * Called only with a non-empty list from the category tap, so options1 always points into it;
     * the choice sets both the category text and its id.
     */
    public void ChooseCategory(final List<GetMQAParametersInfoData.PlaceBean.GwBean> list) {
        OptionsPickerView pvOptions2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvCategory.setText(list.get(options1).getName());
                category = list.get(options1).getId();
            }
        }).setTitleText("类别")
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pvOptions2.setPicker(list);
        pvOptions2.show();
    }

    /**
     * On confirmation all three slots are emptied together: URLs, chosen marks, icons, delete
     * buttons and the counter text. If the request came from the video tab, the video picker opens
     * next.
     */
    public void delpicdialog(final View view) {
        final AlertDialog RenewalDialog = new AlertDialog(this).builder();
        RenewalDialog.setGone()
                .setTitle("提示").setMsg("确定放弃上传图片吗")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pic1 = "";
                        pic2 = "";
                        pic3 = "";
                        ivPic1.setImageResource(R.mipmap.icon_add_newpic);
                        ivPic2.setImageResource(R.mipmap.icon_add_newpic);
                        ivPic3.setImageResource(R.mipmap.icon_add_newpic);
                        selectpic1 = "";
                        selectpic2 = "";
                        selectpic3 = "";
                        ivDelpic1.setVisibility(View.GONE);
                        ivDelpic2.setVisibility(View.GONE);
                        ivDelpic3.setVisibility(View.GONE);
                        tvPicNum.setText("共0张，还能上传3张");
                        if (view == tvVideo) {
                            //选择视频
                            showLogoPopup(PictureMimeType.ofVideo(), 310);
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog; the current pictures and their URLs stay.
                        RenewalDialog.dismiss();
                    }
                }).setCancelable(true).show();
    }

    /**
     * Confirming drops the video URL and hides the video area, so gettype no longer returns "2".
     * When the request came from the picture tab, the picture area is shown in its place.
     */
    public void delvideodialog(final View view) {
        final AlertDialog RenewalDialog = new AlertDialog(this).builder();
        RenewalDialog.setGone()
                .setTitle("提示").setMsg("确定放弃上传视频吗")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videostring = "";
                        llVideo.setVisibility(View.GONE);
                        if (view == tvPic) {
                            llChosePic.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RenewalDialog.dismiss();
                    }
                }).setCancelable(true).show();
    }


    @Override
    public String getplatformid() {
        return platform;
    }

    @Override
    public String gettitle() {
        return etTitle.getText().toString().trim();
    }

    @Override
    public String getinfo() {
        return etInfo.getText().toString().trim();
    }

    @Override
    public String getfiles() {
        // Rebuilt from scratch on each call. For type "1", the non-empty picture URLs are joined
        // in slot order with commas: pic1 "a", pic2 empty and pic3 "c" give "a,c". Type "2"
        // returns the video URL, and type "0" returns an empty string.
        file_url = "";
        if (TextUtils.equals(gettype(), "1")) {
            if (!TextUtils.isEmpty(pic1)) {
                setfile(pic1);
            }
            if (!TextUtils.isEmpty(pic2)) {
                setfile(pic2);
            }
            if (!TextUtils.isEmpty(pic3)) {
                setfile(pic3);
            }
        } else if (TextUtils.equals(gettype(), "2")) {
            file_url = videostring;
        }
        return file_url;
    }

    /**
     * Appends one URL to file_url, adding a comma only when something is already there.
     */
    public void setfile(String file) {
        if (TextUtils.isEmpty(file_url)) {
            file_url = file;
        } else {
            file_url = file_url + "," + file;
        }
    }


    @Override
    public String gettype() {
        // Pictures take priority over video: any non-empty pic1 to pic3 gives "1". With none, the
        // result is "2" only while the video area is on screen, otherwise "0" for a text-only
        // post. isShown also needs every parent view to be visible.
        if (TextUtils.isEmpty(pic1) && TextUtils.isEmpty(pic2) && TextUtils.isEmpty(pic3)) {
            if (llVideo.isShown()) {
                return "2";
            } else {
                return "0";
            }
        } else {
            return "1";
        }
    }

    @Override
    public String getplace() {
        return columns;
    }

    @Override
    public String getcode() {
        // Returns the same value on every call, since it is built once in onCreate.
        return code;
    }

    @Override
    public void error(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public void progress(String msg) {

    }

    @Override
    public void GetSuccessPlatForm(GetMQAParametersInfoData getMQAParametersInfoData) {
        // Replaces both lists. Pickers opened afterwards show the new options, and columns_postion
        // is an index into the new place list.
        platformBeanList = getMQAParametersInfoData.getPlatform();
        placeBeanList = getMQAParametersInfoData.getPlace();
    }

    @Override
    public void GetFailurePlatForm(String msg) {
        // Shows a fixed retry prompt instead of the message passed in; the lists keep their
        // previous contents.
        ToastUtil.myToast("获取失败请重试");
    }

    @Override
    public void onSuccessLoadUrlReseult(final String path, final GetLoadoauthInfoData getLoadoauthInfoData) {

        // Uploads the local video at path with a new VOD client made for this call, using the auth
        // and address carried in getLoadoauthInfoData. On success the result is posted to
        // FileHandler with what 5, which marks it as a video; on failure the message reaches
        // onFailureLoadUrlReseult on the UI thread.
        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());

        final VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // Sent through FileHandler, so the presenter call runs on the main thread whatever
                // thread the SDK calls back on.
                Message msg = new Message();
                msg.what = 5;
                // The URL is the object name plus "?videoid=" and the video id: object "v/a.mp4"
                // and video id "x" give "v/a.mp4?videoid=x".
                msg.obj = info.getObject() + "?videoid=" + getLoadoauthInfoData.getData().getVideoId();
                FileHandler.sendMessage(msg);
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                LogUtil.error("uploadfailed", "uploadfailed");
                LogUtil.error("uploadinfo", new Gson().toJson(info));
                LogUtil.error("uploadcode", code);
                LogUtil.error("uploadmeage", message);
                runOnUiThread(() -> onFailureLoadUrlReseult(message));
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadInfo) {
                // Gives the file the upload auth and address from the same response that came with
                // its path, at the start of the upload.
                uploader.setUploadAuthAndAddress(uploadInfo, getLoadoauthInfoData.getData().getUploadAuth(), getLoadoauthInfoData.getData().getUploadAddress());
                LogUtil.error("uploadstart", "uploadstart");
            }
        };
//初始化VOD上传客户端
        uploader.init(callback);
//添加一条上传任务
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("test"); //设置视频标题，可选
        uploader.addFile(path, vodInfo);
//开始上传
        uploader.start();
    }

    @Override
    public void onFailureLoadUrlReseult(String msg) {
        // The video is not uploaded: the dialog shown when it was picked closes and the reason shows.
        myProgressDialog.dismiss();
        ToastUtil.myToast(msg);
    }

    @Override
    public void onSuccessQAInfo(GetQAInfo getQAInfo) {
        // Fills the form from a saved post. Names go to the text views and ids to platform and
        // columns, so submit treats them as already picked. The category row is left as onCreate
        // set it.
        tvPlatform.setText(getQAInfo.getPlatform_name());
        platform=getQAInfo.getPlatform();
        etTitle.setText(getQAInfo.getTitle());
        etInfo.setText(getQAInfo.getTitle_desc());
        tvColumns.setText(getQAInfo.getPlace_name());
        columns=getQAInfo.getPlace();
        // For type "1", the first three URLs fill slots 1 to 3 in order and any further URLs are
        // ignored. Each filled slot gets its URL, its chosen mark and a visible delete button.
        if (TextUtils.equals("1", getQAInfo.getType())) {
            if (getQAInfo.getFile_url()!=null){
            if (getQAInfo.getFile_url().size()>0){
                for (int i=0;i<getQAInfo.getFile_url().size();i++){
                    if (i==0) {
                        GlideUtil.loadImageSize(getQAInfo.getFile_url().get(0), R.mipmap.img_loading, R.mipmap.img_loading, ivPic1);
                        pic1 = getQAInfo.getFile_url().get(0);
                        ivDelpic1.setVisibility(View.VISIBLE);
                        selectpic1="1";
                    }else if (i==1){
                        GlideUtil.loadImageSize(getQAInfo.getFile_url().get(1), R.mipmap.img_loading, R.mipmap.img_loading, ivPic2);
                        pic2 = getQAInfo.getFile_url().get(1);
                        ivDelpic2.setVisibility(View.VISIBLE);
                        selectpic2="2";
                    }else if (i==2){
                        GlideUtil.loadImageSize(getQAInfo.getFile_url().get(2), R.mipmap.img_loading, R.mipmap.img_loading, ivPic3);
                        pic3 = getQAInfo.getFile_url().get(2);
                        ivDelpic3.setVisibility(View.VISIBLE);
                        selectpic3="3";
                    }
                    // Runs after each slot is filled, so after the loop the counter matches the
                    // number of loaded pictures, at most three.
                    picchange();
                }
            }}
        } else if (TextUtils.equals("2", getQAInfo.getType())) {
            // For type "2", the picture area is hidden and the first URL becomes the video. The
            // part after its last "/" is shown as the name: "a/b/c.mp4" shows "c.mp4".
            llChosePic.setVisibility(View.GONE);
            llVideo.setVisibility(View.VISIBLE);
            if (getQAInfo.getFile_url()!=null){
                if (getQAInfo.getFile_url().size()>0) {
                    videostring = getQAInfo.getFile_url().get(0);
                    String[] split = getQAInfo.getFile_url().get(0).split("/");
                    tvFileName.setText(split[split.length - 1]);
                }
            }
        }

    }

    @Override
    public void onFailureQAInfo(String msg) {

    }

    @Override
    public void onGetMediaFileResult(boolean isSuccess, String msg, String type) {
        if (isSuccess) {
            // Type "0" is a picture result and goes to the slot its upload was started for. Any
            // other type is a video, whose result is shown through uiHandler.
            if (TextUtils.equals("0", type)) {
                // remove makes each upload's slot usable once. A URL with no recorded slot gives
                // null, and then no slot changes.
                String slot = upload_slots.remove(msg);
                if (TextUtils.equals("1", slot)) {
                    pic1 = msg;
                } else if (TextUtils.equals("2", slot)) {
                    pic2 = msg;
                    picchange();
                } else if (TextUtils.equals("3", slot)) {
                    pic3 = msg;
                }
            } else {
                // A fresh Message each time. The path is also kept in videostring, which getfiles
                // returns for type "2".
                video_msg = new Message();
                video_msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("path", msg);
                videostring = msg;
                video_msg.setData(bundle);
                uiHandler.sendMessage(video_msg);
            }
        } else {
            // On failure the progress dialog closes if a video pick had opened it. For a picture,
            // the preview and chosen mark stay while its URL stays unset.
            if (myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onRequestSuccess(String msg) {
        ToastUtil.myToast(msg);
        // Closes the form after a successful post or edit, handing result code 11111 and an Intent
        // naming MyQAActivity to the screen that started this one.
        setResult(11111, new Intent(this,MyQAActivity.class));
        finish();
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public void success(UpImageBean upImageBean) {
        // what 1 marks a picture URL. FileHandler treats every code except 5 as a picture. The
        // upload's tag is the slot it was started for.
        upload_slots.put(upImageBean.getUrl(), upImageBean.getTime());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = upImageBean.getUrl();
        FileHandler.sendMessage(msg);
    }

    /**
     * Created together with the activity, so its messages are handled on the main thread even when
     * an upload callback sends them from elsewhere.
     */
    private Handler FileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both senders, success and onUploadSucceed, put a String URL in obj; what 5 sends "1"
            // to GetMediaFile and every other code sends "0".
            String url = (String) msg.obj;
            if (msg.what == 5) {
                getPresenter().GetMediaFile(url, "1");
            } else {
                getPresenter().GetMediaFile(url, "0");
            }
        }
    };
    /**
     * Shows the uploaded video: the name after the last "/" of the path, the video area in place
     * of the picture area and the re-pick control. It then closes the progress dialog opened when
     * the video was picked.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            if (msg.what == 1) {
                String string = data.getString("path");
                String[] split = string.split("/");
                tvFileName.setText(split[split.length - 1]);
                llChosePic.setVisibility(View.GONE);
                llVideo.setVisibility(View.VISIBLE);
                tvRefile.setVisibility(View.VISIBLE);
                myProgressDialog.dismiss();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so that no queued upload result reaches this screen's views
        // or presenter after it has been destroyed.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (FileHandler != null) {
            FileHandler.removeCallbacksAndMessages(null);
        }
    }
}
