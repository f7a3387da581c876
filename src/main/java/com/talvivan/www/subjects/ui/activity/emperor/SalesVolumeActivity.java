/*
 * Lets the user enter or edit a sales record for a hire: the current and previous total sales, a
 * commission total derived from them, and an optional proof picture. initData uses the intent to
 * decide whether to load an existing record or start a new one. Text watchers recalculate the
 * commission total whenever either sales field changes. A picked or photographed image is
 * previewed, uploaded through OssPresenterImp, and then registered with the presenter to get a
 * media file id. Submit validates the input and checks GrantFunction permissions, then lets the
 * presenter read the values back through the ISalesVolumeView getters.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.GetOSSConfigureInfoData;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.emperor.GetSalvesVolumeInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.emperor.SalesVolumePresenter;
import com.talvivan.www.subjects.ui.view.emperor.ISalesVolumeView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/*
 * 销售额
 * */
public class SalesVolumeActivity extends ABaseActivity<ISalesVolumeView, SalesVolumePresenter>
    implements ISalesVolumeView, StateInterfaces {

  @BindView(R.id.tb_IvReturn)
  ImageView tbIvReturn;
  @BindView(R.id.tb_TvBarTitle)
  TextView tbTvBarTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.et_total_sale)
  EditText etTotalSale;
  /**
   * Displays the commission rate followed by "%". It is a TextView, so the user cannot edit it.
   */
  @BindView(R.id.et_royalty)
  TextView etRoyalty;
  @BindView(R.id.et_total_royalty)
  EditText etTotalRoyalty;
  @BindView(R.id.iv_picture)
  ImageView ivPicture;
  @BindView(R.id.image_del)
  ImageView imageDel;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  @BindView(R.id.ll_main)
  LinearLayout llMain;
  @BindView(R.id.et_before_sales)
  EditText etBeforeSales;
  private GrantFunction grantFunction;
  /**
   * Code sent with the submission. It is the user id, an underscore, and a timestamp of when this
   * screen was created, and it stays fixed while the screen is open.
   */
  private String code;
  private String hire_id;
  private OssPresenterImp ossPresenterImp;
  private GetOSSConfigureInfoData ossdata;
  /**
   * Media file id of the uploaded picture, or empty when there is none. getlast_sales_data returns
   * it.
   */
  private String picture = "";
  /**
   * Most recent picker result. The field is static, so every instance of this activity shares it.
   */
  private static List<LocalMedia> select = new ArrayList<>();
  private String id;
  /**
   * Commission rate string from the intent's "type" extra. It fills the "%" label and is the
   * multiplier in calculationTotal.
   */
  private String Commission;
  private PopupPhoto popupPhoto;
  private int chooseMode = PictureMimeType.ofImage(); // 图片
  private int themeId;
  /**
   * Upload gate. It holds "1" when no upload is pending. It becomes "2" once a new image starts
   * uploading and returns to "1" when onGetMediaFileResult succeeds or the image is deleted.
   * Submit is refused unless the value is "1".
   */
  private String pic = "1";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sales_volume);
    ButterKnife.bind(this);
    ossPresenterImp = new OssPresenterImp(this);
    tbTvBarTitle.setText("销售额");
    themeId = R.style.picture_default_style;
    initData();
   // The current date is formatted as yyyyMMddHHmmss and converted back to a timestamp, so the
   // code records the moment this screen opened.
   code = getUserInfo().getUser_id() + "_" + DateUtil.getCustomType2Timestamp(
        DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss");
    etInputLister();
  }

  /**
   * Index 0 marks the total-sales field and 1 the previous-sales field, so each watcher knows
   * which other field to read.
   */
  private void etInputLister() {
   etTotalSale.addTextChangedListener(new ExitViewInputLister(0));
    etBeforeSales.addTextChangedListener(new ExitViewInputLister(1));
  }


  /**
   * Commission total is (total_sales − before_total_sales) × Commission, computed in BigDecimal
   * and converted to a double only at the end. For example, total "1000", before "400" and
   * Commission "3" give 600 × 3 = 1800, which is shown as "1800.0". Callers pass only strings that
   * are non-empty and not ".".
   */
  private void calculationTotal(String total_sales,String before_total_sales) {
    BigDecimal total = new BigDecimal(total_sales);
    BigDecimal before_total = new BigDecimal(before_total_sales);
    BigDecimal scale = new BigDecimal(Commission);
    BigDecimal subtract = total.subtract(before_total);
    BigDecimal result = subtract.multiply(scale);
    double tc_sales = result.doubleValue();
    ViewTools.setViewValue(etTotalRoyalty,String.valueOf(tc_sales));
  }

  /**
   * Reads the launch extras: "grant", "data" for the hire id, "id" for the record id, and "type"
   * for the commission rate. An id of "0" means a new record, so the rate label is filled locally
   * and id becomes empty. Submit later uses that empty id to pick the add permission over the edit
   * one. Any other id starts a load, and its answer arrives in onRequestSuccess.
   */
  public void initData() {
    grantFunction = getIntent().getParcelableExtra("grant");
    hire_id = getIntent().getStringExtra("data");
    id = getIntent().getStringExtra("id");
    Commission = getIntent().getStringExtra("type");
    LogUtil.error(MyApplication.TAG,
        "====hire_id==>" + hire_id + "===id===>" + id + "===Commission==>" + Commission);
    // The presenter receives a GrantFunction only when the intent carried one. Submit skips the
    // permission check in the same case.
    if (grantFunction != null) {
      LogUtil.info("=TestTest=", "grantFunction ruid: " + grantFunction.getRuid());
      getPresenter().setGrantFunction(grantFunction);
    }
    if (!TextUtils.equals("0", id)) {
      getPresenter().onGetSalesVolume(id);
    } else {
      etRoyalty.setText(Commission + "%");
      id = "";
    }
  }

  /**
   * Full-screen chooser anchored on the root layout. The camera choice goes through the permission
   * check, and the other choice opens the gallery. The image callback does nothing.
   */
  private void showLogoPopup() {
    popupPhoto = new PopupPhoto(this, this);
    popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    popupPhoto.setClippingEnabled(false);
    popupPhoto.showPopupWindow(findViewById(R.id.ll_main));
    popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
      @Override
      public void getType(ConstantUtil.Type type) {
        if (type == ConstantUtil.Type.CAMERA) {
          checkPerm();
        } else if (type == ConstantUtil.Type.PHONE) {
          onAddPicClick(true);
        }
      }

      @Override
      public void getImgUri(Uri imgUri, File file) {

      }
    });
  }

  /**
   * Uses request code 1. When the permission is missing, this call only asks for it and does not
   * open the camera, so the user must tap again after granting it.
   */
  private void checkPerm() {
    if (!EasyPermissions.hasPermissions(SalesVolumeActivity.this, ConstantUtil.PERMS_CAMERA)) {
      EasyPermissions.requestPermissions(SalesVolumeActivity.this, "拍照需要摄像头权限", 1, ConstantUtil.PERMS_CAMERA);
    } else {
      onAddPicClick(false);
    }
  }

  /**
   * true opens the gallery limited to exactly one image, and false opens the camera. Both compress
   * the result and report back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
   */
  public void onAddPicClick(boolean isPhone) {
    if (isPhone) {
      PictureSelector.create(SalesVolumeActivity.this)
          .openGallery(chooseMode)//全部.PictureMimeType.ofAll() 、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
          .theme(themeId)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
          .maxSelectNum(1)// 最大图片选择数量 int
          .minSelectNum(1)// 最小选择数量 int
          .imageSpanCount(4)// 每行显示个数 int
          .previewImage(true)// 是否可预览图片 true or false
          .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
          .enableCrop(false)// 是否裁剪 true or false
          .compress(true)// 是否压缩 true or false
          .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
          .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
          .circleDimmedLayer(true)// 是否圆形裁剪 true or false
          .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
          .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
          .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
          .showCropGrid(false)// 是否显示裁剪矩阵网格 圆形裁剪时建议设为false    true or false
          .selectionMedia(null)
          .withAspectRatio(1, 1)
          .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
          .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    } else {
      PictureSelector.create(SalesVolumeActivity.this)
          .openCamera(chooseMode)//全部.PictureMimeType.ofAll() 、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
          .theme(themeId)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
          .isCamera(true)
          .previewImage(true)// 是否可预览图片 true or false
          .enableCrop(false)// 是否裁剪 true or false
          .compress(true)// 是否压缩 true or false
          .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
          .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
          .circleDimmedLayer(true)// 是否圆形裁剪 true or false
          .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
          .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
          .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
          .showCropGrid(false)// 是否显示裁剪矩阵网格 圆形裁剪时建议设为false    true or false
          .withAspectRatio(1, 1)
          .forResult(PictureConfig.CHOOSE_REQUEST);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Acts only on successful picker results that carry data.
    if (data != null && resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
      List<LocalMedia> select1 = PictureSelector.obtainMultipleResult(data);
      select = select1;
      if (select1 != null) {
        // Only the first item is used, which matches the single-image limit set in onAddPicClick.
        String path = SelectImage.getPicturePath(this, select.get(0));
        Bitmap bm = BitmapFactory.decodeFile(path);
        ivPicture.setImageBitmap(bm);
        imageDel.setVisibility(View.VISIBLE);
        LogUtil.error(MyApplication.TAG, "==path===>" + path);
        // The upload's success arrives in success() below. Setting pic to "2" blocks submit until
        // the media file id comes back.
        ossPresenterImp.upLoadImage(path, this);
        pic = "2";
      }
    }
  }

  @Override
  protected SalesVolumePresenter createPresenter() {
    return new SalesVolumePresenter();
  }


  /**
   * Empty input or a lone "." reads as "0", so the presenter always receives a numeric-looking
   * string. The two getters below follow the same rule.
   */
  @Override
  public String getBeforetotal_sales() {
    String before_total_sales = etBeforeSales.getText().toString().trim();
    if(TextUtils.isEmpty(before_total_sales)||TextUtils.equals(before_total_sales,".")){
      return "0";
    }
    return before_total_sales;
  }

  @Override
  public String gettotal_sales() {
    String total_sales = etTotalSale.getText().toString().trim();
    if (TextUtils.isEmpty(total_sales) || TextUtils.equals(total_sales, ".")) {
      return "0";
    }
    return total_sales;
  }

  @Override
  public String gettc_sales() {
    String tc_sales = etTotalRoyalty.getText().toString().trim();
    if (TextUtils.isEmpty(tc_sales) || TextUtils.equals(tc_sales, ".")) {
      return "0";
    }
    return tc_sales;
  }

  @Override
  public String getlast_sales_data() {
    return picture;
  }

  @Override
  public String getcode() {
    return code;
  }

  /**
   * Closes the screen on success. On failure it re-enables the submit button so the user can try
   * again.
   */
  @Override
  public void onGetEditSalesResult(boolean state, String msg) {
    ToastUtil.myToast(msg);
    if (state) {
      finish();
    } else {
      btnSubmit.setEnabled(true);
    }
  }

  @Override
  public void onGetOSSSuccess(GetOSSConfigureInfoData data) {
    ossdata = data;
  }

  @Override
  public void onGetOSSFailure(String msg) {
    ToastUtil.myToast(msg);
  }

  /**
   * Success stores the media file id and reopens the submit gate. Failure dismisses the progress
   * dialog if it is showing and leaves pic at "2". Submit then stays blocked until the image is
   * deleted or another upload succeeds.
   */
  @Override
  public void onGetMediaFileResult(boolean state, String media_file_id, String msg) {
    if (state) {
      pic = "1";
      picture = media_file_id;
    } else {
      if(myProgressDialog.isShowing()){
        myProgressDialog.dismiss();
      }
      ToastUtil.myToast(msg);
    }
  }

  @Override
  public void onRequestSuccess(GetSalvesVolumeInfoData data) {
    // The fields are filled only when the commission is not the literal string "null".
    if (!TextUtils.equals("null", data.getCommission())) {
      ViewTools.setViewValue(etBeforeSales,TextUtils.isEmpty(data.getBefore_total_sales())?"0.0":data.getBefore_total_sales());
      etTotalRoyalty.setText(data.getTc_sales());
      // setText fires this field's watcher, which recomputes etTotalRoyalty from the intent's
      // Commission. As a result, the server value set just above can be replaced.
      etTotalSale.setText(data.getTotal_sales());
      etRoyalty.setText(data.getCommission() + "%");
      if (!TextUtils.isEmpty(data.getLast_sales_data())) {
        GlideUtil.loadImageSize(data.getLast_sales_data(), R.mipmap.img_load_error, R.mipmap.img_load_error, ivPicture);
        imageDel.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onRequestFailure(String msg) {
    ToastUtil.myToast(msg);
  }

  @OnClick({R.id.tb_IvReturn, R.id.btn_submit, R.id.image_del, R.id.iv_picture})
  public void onViewClicked(View view) {
    // The soft keyboard is hidden before any action, so it does not stay open over the popup or a
    // closing screen.
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
    switch (view.getId()) {
      case R.id.tb_IvReturn:
        finish();
        break;
      case R.id.image_del:
        ivPicture.setImageResource(R.mipmap.icon_add_newpic);
        imageDel.setVisibility(View.GONE);
        // Deleting also clears the stored media id and reopens the submit gate, even while an
        // upload is still running.
        picture = "";
        pic = "1";
        break;
      case R.id.iv_picture:
        showLogoPopup();
        break;
      case R.id.btn_submit:
        // Checks run in order: the fast-tap guard, the required amounts, the finished upload, then
        // the permission. After that the presenter reads the values through the getters above.
        if (MyUtils.isFastClick()) {
          return;
        }
        if (TextUtils.isEmpty(gettotal_sales())) {
          ToastUtil.myToast("请填写销售总额");
          return;
        }
        if (TextUtils.isEmpty(gettc_sales())) {
          ToastUtil.myToast("请填写提成总额");
          return;
        }
        if (!TextUtils.equals("1", pic)) {
          ToastUtil.myToast("请等待图片上传完毕");
          return;
        }
        if (grantFunction != null) {
          String msg;
          // An empty id means a new record, so the add permission applies; otherwise the edit
          // permission applies. A non-empty message means refusal.
          if (TextUtils.isEmpty(id)) {
            msg = grantFunction.canAddsale();
          } else {
            msg = grantFunction.canEditsale();
          }
          if (!TextUtils.isEmpty(msg)) {
            ToastUtil.myToast(msg);
            return;
          }
        }
        getPresenter().onGetEditSaleVolume(hire_id, id);
        break;
    }
  }

  @Override
  public void error(String i) {

  }

  @Override
  public void progress(String now) {

  }

  @Override
  public void success(UpImageBean s) {
    Message message = new Message();
    message.what = 1;
    message.obj = s.getUrl();
    FileHandler.sendMessage(message);
  }

  /**
   * The handler is built with the no-argument constructor when the activity is constructed, so it
   * uses that thread's looper. Every message is treated as an uploaded URL and turned into a media
   * file request with second argument "0".
   */
  private Handler FileHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      String url = (String) msg.obj;
      getPresenter().GetMediaFile(url, "0");
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops queued upload messages so none reach the presenter after the screen is destroyed.
    if (FileHandler != null) {
      FileHandler.removeCallbacksAndMessages(null);
    }
  }

  /**
   * One watcher class serves both sales fields. type 0 is the total-sales field and 1 is the
   * previous-sales field.
   */
  class ExitViewInputLister implements TextWatcher {

    int type = 0;

    public ExitViewInputLister(int type) {
      this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      String total = s.toString().trim();
      // Clearing the edited field resets the commission total to "0" at once.
      if (TextUtils.isEmpty(total) || TextUtils.equals(total, ".")) {
        ViewTools.setViewValue(etTotalRoyalty, "0");
      } else {
        if(type==0){
        /*求总提成额*/
          String before = etBeforeSales.getText().toString().trim();
          // If the other field or Commission is empty, the commission total is left as it was
          // instead of being recomputed.
          if(TextUtils.isEmpty(before)||TextUtils.equals(before,".")||TextUtils.isEmpty(Commission)){
            return;
          }
          calculationTotal(total,before);
        } else {
          String total_sales = etTotalSale.getText().toString().trim();
          if(TextUtils.isEmpty(total_sales)||TextUtils.equals(total_sales,".")||TextUtils.isEmpty(Commission)){
            return;
          }
          // Here the edited text is the previous-sales value, so the arguments are swapped to keep
          // total minus previous.
          calculationTotal(total_sales,total);
        }
      }
    }
  }
}
