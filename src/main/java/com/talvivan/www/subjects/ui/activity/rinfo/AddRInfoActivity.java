/*
 * Screen for publishing an information item: the user picks a tow entry and a bgat entry from
 * lists loaded by the presenter, types a title and content, and may attach a cover image. onCreate
 * asks AddRInfoPresenter for the option lists, which arrive in onGetSuccessRetrieval. Picking a
 * cover goes through PictureSelector to onActivityResult, which previews the image and uploads it
 * via OssPresenterImp; that upload's success callback stores the returned URL. Submitting
 * validates the inputs and calls the presenter, the inputs being exposed through the IAddRInfoView
 * getters, and onRequestSuccess closes the screen with result code 200.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.rinfo.AddRInfoPresenter;
import com.talvivan.www.subjects.ui.view.rinfo.IAddRInfoView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AddRInfoActivity extends ABaseActivity<IAddRInfoView, AddRInfoPresenter> implements IAddRInfoView, StateInterfaces {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_tow)
    RelativeLayout rlTow;
    @BindView(R.id.tv_tow)
    TextView tvTow;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_bgat)
    TextView tvBgat;
    @BindView(R.id.rl_bgat)
    RelativeLayout rlBgat;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_addcover)
    RelativeLayout rlAddcover;
    /**
     * Option lists for the two pickers. They stay empty until onGetSuccessRetrieval replaces them,
     * so a picker opened earlier shows no entries.
     */
    private ArrayList<Bean> towBeans = new ArrayList<>();
    private ArrayList<Bean> bgatBeans = new ArrayList<>();
    /**
     * Rebuilt on every picker open; the finish and cancel buttons in the custom layout act on
     * whichever instance is current.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * Server ids of the chosen entries, stored as text. They are null until a choice is made, and
     * the submit check rejects that.
     */
    private String towid;
    private String bgatid;
    /**
     * URL of the uploaded cover, set only by success() once an upload completes and read by
     * getimage.
     */
    private String imageStr = "";
    /**
     * Created with this activity as its StateInterfaces callback, so upload results arrive in
     * progress, success and error.
     */
    private OssPresenterImp ossPresenterImp;
    private PopupPhoto popupPhoto;
    /**
     * Theme applied to both the gallery flow and the camera flow.
     */
    private int themeId;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_r_info);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // content just set.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("添加资讯");
        tvSubmit.setText("发布资讯");
        themeId = R.style.picture_default_style;
        ossPresenterImp = new OssPresenterImp(this);
        // Starts loading the picker options; the reply lands in onGetSuccessRetrieval or
        // onGetFailureRetrieval.
        getPresenter().OnGetAllusionData();
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_submit, R.id.rl_tow, R.id.rl_bgat, R.id.rl_addcover})
    public void onViewClicked(View view) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Runs before the switch, so every click listed above closes the soft keyboard.
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_submit:
                // Checks run in order and stop at the first failure, showing one message. For
                // example, with both ids set but a blank title, only the title prompt appears.
                if (TextUtils.isEmpty(towid)) {
                    ToastUtil.myToast("请选择所属岗位");
                    return;
                }
                if (TextUtils.isEmpty(bgatid)) {
                    ToastUtil.myToast("请选择所属类目");
                    return;
                }
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.myToast("请输入资讯标题");
                    return;
                }
                if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
                    ToastUtil.myToast("请输入资讯内容");
                    return;
                }
                // The values validated above are the ones gettow, getbgat, gettitle and getdesc
                // return.
                getPresenter().getAddInfo();
                break;
            case R.id.rl_tow:
                // Both rows use the same picker builder; the id passed decides which label and id
                // field the selection updates.
                initCustomOptionPicker(R.id.rl_tow, towBeans);
                break;
            case R.id.rl_bgat:
                initCustomOptionPicker(R.id.rl_bgat, bgatBeans);
                break;
            case R.id.rl_addcover:
                showLogoPopup();
                break;
        }
    }

    //下拉选项
    private void initCustomOptionPicker(final int id, final ArrayList<Bean> list) {//条件选择器初始化，自定义布局
        // The select listener fires when returnData is called, which the custom finish button
        // does.
        OptionsPickerView.Builder pvOptionBuilder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A list not loaded yet (or whose load failed) has no option to take.
                if (list.isEmpty()) {
                    return;
                }
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1).getName();
                // Names are loaded into the wheel in list order, so options1 indexes the matching
                // Bean. For example, with entries A (id 3) and B (id 7), choosing B gives options1
                // = 1, so the label shows B and the id becomes "7".
                switch (id) {
                    case R.id.rl_tow:
                        tvTow.setText(tx);
                        // Appending "" turns the numeric id into the string form that gettow
                        // returns.
                        towid = list.get(options1).getId() + "";
                        break;
                    case R.id.rl_bgat:
                        tvBgat.setText(tx);
                        bgatid = list.get(options1).getId() + "";
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons: finish commits the current
                        // wheel position through returnData and then dismisses, while cancel only
                        // dismisses.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The field is read at click time, after build below has assigned
                                // it.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                });
        pvCustomOptions = pvOptionBuilder
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        // The shared name list is cleared and refilled from list in the same order, keeping wheel
        // positions aligned with the Beans.
        optionsItemStrs.clear();
        for (int i = 0; i < list.size(); i++) {
            optionsItemStrs.add(list.get(i).getName());
        }
        pvCustomOptions.setPicker(optionsItemStrs);
        pvCustomOptions.show();
    }

    //显示选择拍照的popupwindos
    private void showLogoPopup() {
        popupPhoto = new PopupPhoto(this, this);
        popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        //显示参照物是一个控件id
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));
        // The camera path goes through the permission check first, while the gallery path opens
        // directly. getImgUri stays empty because both paths return their results through
        // onActivityResult under request code 4.
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {

            @Override
            public void getType(ConstantUtil.Type type) {
                if (type == ConstantUtil.Type.CAMERA) {
                    checkPerm();
                } else if (type == ConstantUtil.Type.PHONE) {
                    //选择图片
                    onAddPicClick(true);
                }
            }

            @Override
            public void getImgUri(Uri imgUri, File execl) {
            }

        });
    }

    private void checkPerm() {
        // Without camera permission it only issues the request, with request code 1, and does not
        // open the camera in this call.
        if (!EasyPermissions.hasPermissions(AddRInfoActivity.this, ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions.requestPermissions(AddRInfoActivity.this, "拍照需要摄像头权限",
                    1, ConstantUtil.PERMS_CAMERA);
        } else {
            //拍照
            onAddPicClick(false);
        }
    }

    /**
     * 选择拍照
     */
    private int mTakePhotoType = -1;
    private ArrayList<String> optionsItemStrs = new ArrayList<>();

    /**
     * true opens the gallery and false the camera. Both crop to an 800:500 ratio, compress the
     * result and return under request code 4.
     */
    public void onAddPicClick(boolean is) {
        // 进入相册
        //需要选择图片
        if (is) {
            PictureSelector.create(AddRInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频PictureMimeType.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .selectionMedia(null)// 不传入已选图片
                    .withAspectRatio(800, 500)// 裁剪比例
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .rotateEnabled(true)// 裁剪是否可旋转图片
                    .previewEggs(true)// 预览图片时是否增强左右滑动图片体验
                    //结果回调onActivityResult code
                    .forResult(4);
            //单独拍照
        } else {
            PictureSelector.create(AddRInfoActivity.this)
                    .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                    .theme(themeId)// 主题样式
                    .isCamera(true)
                    .previewImage(true)
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .rotateEnabled(true)// 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)// 是否显示裁剪框
                    .showCropGrid(false)// 是否显示裁剪网格
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .withAspectRatio(800, 500)
                    .forResult(4);
        }
    }

    @Override
    protected AddRInfoPresenter createPresenter() {
        return new AddRInfoPresenter();
    }

    @Override
    public void onGetSuccessRetrieval(GetRetrievalBean bean) {
        // Replaces rather than merges the option lists; each picker reads whatever lists are
        // current when it opens.
        towBeans = bean.getInfo().getTow();
        bgatBeans = bean.getInfo().getBgat();
    }

    @Override
    public void onGetFailureRetrieval(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public String gettow() {
        return towid;
    }

    @Override
    public String getbgat() {
        return bgatid;
    }

    @Override
    public String gettitle() {
        return etTitle.getText().toString().trim();
    }

    @Override
    public String getdesc() {
        return etInfo.getText().toString().trim();
    }

    @Override
    public String getimage() {
        return imageStr;
    }

    @Override
    public void onRequestSuccess(String data) {
        ToastUtil.myToast(data);
        // The caller sees result code 200 rather than RESULT_OK.
        setResult(200);
        finish();
    }

    @Override
    public void onRequestFailure(String data) {
        ToastUtil.myToast(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList = null;
        // A cancelled pick or a missing intent is ignored, which leaves the previous cover and
        // imageStr in place.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    // 图片选择结果回调
                    selectList = new ArrayList<>();
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, which matches maxSelectNum(1).
                    if (selectList != null) {
                        List<LocalMedia> medias = new ArrayList<>();
                        medias.addAll(selectList);
                        // SelectImage chooses which path to use from the LocalMedia, and that one
                        // path feeds both the preview bitmap and the upload.
                        String paths = SelectImage.getPicturePath(AddRInfoActivity.this, medias.get(0));
                        Bitmap bitmap = BitmapFactory.decodeFile(paths);
                        ivCover.setImageBitmap(bitmap);
                        ivAdd.setVisibility(View.GONE);
                        // The upload result comes back through progress, success or error below.
                        ossPresenterImp.upLoadImage(paths, AddRInfoActivity.this);
                    }
                    break;
            }
        }
    }
    //相片相关结束

    @Override
    public void progress(String data) {

    }

    @Override
    public void success(UpImageBean upImageBean) {
        // The stored URL is what getimage supplies when the item is submitted.
        imageStr = upImageBean.getUrl();
    }

    @Override
    public void error(String data) {
        ToastUtil.myToast(data);
    }

    @Override
    public String getcode() {
        return null;
    }

    @Override
    public void onGetMediaFileResult(boolean b, String s, String s1) {

    }

    @Override
    public void onSuccessLoadUrlReseult(String s, GetLoadoauthInfoData getLoadoauthInfoData) {

    }

    @Override
    public void onFailureLoadUrlReseult(String s) {

    }
}
