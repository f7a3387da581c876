/*
 * Edits the signed-in user's profile. On creation it asks the presenter for the current profile
 * and the option data, then fills the form in onRequestSuccess. The user can pick an avatar from
 * the camera or the album, a sex, a birth date and a province-city-district, and the presenter
 * reads them back through the IUserInfoView getters. The avatar is shown locally and uploaded
 * through OssPresenterImp. The upload's success callback goes through FileHandler to the
 * presenter's GetMediaFile, whose result becomes pic. Submit validates the fields in a fixed order
 * and stays disabled until the presenter reports a result.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.ProvinceJsonBean;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionInfoData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetPersonelInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.mine.minetop.UserInfoPresenter;
import com.talvivan.www.subjects.tools.OptionsPickerManager;
import com.talvivan.www.subjects.ui.view.mine.minetop.IUserInfoView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.KeyboardUtils;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.base.app.utils.PermissionsUtils;
import org.base.app.utils.RegexUtils;

/**
 * Acts as the presenter's view through IUserInfoView (field getters and result callbacks) and as
 * the upload listener through StateInterfaces (success, progress, error).
 */
public class UserInfoActivity extends ABaseActivity<IUserInfoView, UserInfoPresenter> implements IUserInfoView, StateInterfaces {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_portrait)
    RelativeLayout rlPortrait;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    //上传头像
    private PopupPhoto popupPhoto;
    /**
     * Holds the last image-selector result. Being static, it is shared by every instance of this
     * activity.
     */
    private static List<LocalMedia> select = new ArrayList<>();
    private String LogePath;
    private int themeId;
    /**
     * Passed to openCamera so the camera path captures images only.
     */
    private int chooseMode = PictureMimeType.ofImage();
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.rl_birth)
    RelativeLayout rlBirth;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    /**
     * Sex as the string "1" or "2". It is set from the loaded profile or from the picker index
     * plus one, and stays empty until one of them runs.
     */
    private String sexId = "";
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_weixin)
    EditText etWeixin;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.activity_user_info_name_lenght)
    TextView mTvNameLenght;
    @BindView(R.id.activity_user_info_nickname_lenght)
    TextView mTvNickNameLenght;

    /**
     * Request code returned by getcode. It is built once in onCreate.
     */
    private String code;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Remote avatar value. It is set from the profile's head_pic or from a successful
     * GetMediaFile, and submit refuses to proceed while it is empty.
     */
    private String pic;
    private String id;
    /**
     * Read from the "fromResume" intent extra, defaulting to false, and exposed to the presenter
     * through getFromResume.
     */
    private boolean isFromResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // Created before any image can be chosen, because onActivityResult calls it for every
        // picked image.
        ossPresenterImp = new OssPresenterImp(this);
        // Shared by the album and camera selector configurations.
        themeId = R.style.picture_default_style;
        tbTvBarTitle.setText("个人信息");
        initData();
        // Joins the user id, an underscore and the value DateUtil derives from the current time in
        // yyyyMMddHHmmss form. A user id 42 gives "42_" followed by that value. It is computed
        // once per opening of the screen.
        code = getUserInfo().getUser_id() + "_" + DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss");

        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a counter. Typing "abc" shows "(3/15)", and this watcher does not itself
                // cap the length at 15.
                mTvNickNameLenght.setText("(" + editable.length() + "/" + 15 + ")");
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same counter for the real-name field, for example "(5/15)" after five
                // characters.
                mTvNameLenght.setText("(" + editable.length() + "/" + 15 + ")");
            }
        });


        // Loaded once from the OptionsPickerManager singleton. ShowPickerView indexes these three
        // nested lists by the selected positions.
        options1Items = OptionsPickerManager.getInst().getOptionsFirst();
        options2Items = OptionsPickerManager.getInst().getOptionsSecond();
        options3Items = OptionsPickerManager.getInst().getOptionsThird();
        // Paired with unregisterKeyboard in onDestroy.
        KeyboardUtils.registerKeyboard(this);
    }

    /**
     * Fires two presenter requests. The profile comes back in onRequestSuccess or
     * onRequestFailure, and the option data in onSendSuccessAllusion, which is also where the sex
     * choices are filled.
     */
    public void initData() {
        id = getIntent().getStringExtra("id");
        isFromResume = getIntent().getBooleanExtra("fromResume", false);
        getPresenter().getUserInfoNew();
        getPresenter().OnGetAllusionData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.unregisterKeyboard(this);
        // Drops any upload URL still queued, so handleMessage cannot call the presenter after the
        // screen is gone.
        if (FileHandler != null) {
            FileHandler.removeCallbacksAndMessages(null);
        }
    }

    private OptionsPickerView pvCustomOptions;
    /**
     * Wheel positions of the last city choice, where -1 means none. ShowPickerView restores them
     * only when all three are set.
     */
    private int mOptions1 = -1, mOptions2 = -1, mOptions3 = -1;
    private ArrayList<ProvinceJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<Bean> edulist = new ArrayList<>();
    private List<Bean> sexlist = new ArrayList<>();
    /**
     * Reused name buffer for the single-column picker.
     */
    private List<String> optionsItemStrs = new ArrayList<>();

    /**
     * Builds a one-column picker from the Bean names. Picking position i writes that Bean's name
     * into tv and sets sexId to i + 1. Choosing the second entry "女" therefore gives sexId "2".
     * The id comes from the position, not from the Bean.
     */
    private void ShowCustomPickerView(final TextView tv, final List<Bean> list) {// 弹出自定义条件选择器
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override

            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                LogUtil.error("11111", "+++++++++onOptionsSelect++++++++++++:" + options1 + "||" + option2 + "||" + options3);
                // Ignores positions outside the list, such as when the list was still empty.
                if (options1 < 0 || options1 >= list.size()) {
                    return;
                }
                sexId = String.valueOf((options1 + 1));
                tv.setText(list.get(options1).getName());
            }
        }).setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onOptionsSelect with the current wheel position, then
                        // the picker closes. Cancel only closes it, so nothing changes.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
        // Cleared first so that reopening the picker does not show duplicate names.
        optionsItemStrs.clear();
        for (int i = 0; i < list.size(); i++) {
            optionsItemStrs.add(list.get(i).getName());
        }
        pvCustomOptions.setPicker(optionsItemStrs);
        pvCustomOptions.show();
    }

    /**
     * Shows year, month and day wheels only, starting at today's date, and writes the chosen day
     * into tv.
     */
    public void ChoseTime(final TextView tv) {
        TimePickerView pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A chosen date of 5 March 1990 is written as "1990-03-05", which getdate_of_birth
                // later returns trimmed.
                tv.setText(getTime(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))
                .setContentSize(21)
                .setLineSpacingMultiplier((float) 1.2)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setDecorView(null)
                .build();
        pvCustomTime.setDate(DateUtil.getNYR2Calendar(DateUtil.getCurrentDateNYR()));
        pvCustomTime.show();

    }

    private String getTime(Date date) {
        // Uses the default locale. The pattern yields zero-padded month and day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    //显示图片弹出框
    private void showLogoPopup() {
        // A new popup is built on every tap of the portrait row and anchored to ll_main at full
        // screen size.
        popupPhoto = new PopupPhoto(this, this);
        // 设置弹出窗体的宽
        popupPhoto.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        popupPhoto.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));

        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                // The camera goes through the permission check first, while the album (PHONE)
                // opens straight away.
                if (type == ConstantUtil.Type.CAMERA) {

                    checkPerm();
                } else if (type == ConstantUtil.Type.PHONE) {

                    onAddPicClick(true);
                }
            }

            @Override
            public void getImgUri(Uri imguri, File file) {

            }
        });
    }

    //权限检测
    private void checkPerm() {

        // Camera plus storage read and write. If they are refused, forbitPermissions does nothing,
        // so the tap has no visible effect.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsUtils.getInstance().chekPermissions(this, permissions, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissions() {

                onAddPicClick(false);
            }

            @Override
            public void forbitPermissions() {

            }
        });


    }

    /*
     * 图片选择
     * */
    public void onAddPicClick(boolean isAlbum) {
        // Both branches crop to a 1:1 circle-dimmed frame at quality 90 and use the same request
        // code CHOOSE_REQUEST, so onActivityResult handles them alike. Up to nine images can be
        // selected in the album, but onActivityResult reads only the first item.
        if (isAlbum) {
            SelectImage.openPhoto(this, new SelectImage.OnOpenPictureListener() {
                @Override
                public void openPicture(PictureSelectionModel mPictureSelectionModel) {
                    mPictureSelectionModel
                            .theme(themeId)//风格设置
                            .maxSelectNum(9)// 可选择图片的数量
                            .minSelectNum(1)
                            .imageSpanCount(4)// 每行显示个数
                            .previewImage(true)// 是否可预览图片
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .enableCrop(true)// 是否裁剪
                            .compress(true)// 是否压缩
                            .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .circleDimmedLayer(true)// 是否圆形裁剪
                            .rotateEnabled(true) // 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .showCropFrame(false)// 是否显示裁剪矩形边框
                            .showCropGrid(false)// 是否显示裁剪矩形网格
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .selectionMedia(null)// 是否传入已选图片
                            .withAspectRatio(1, 1)//裁剪比例设置
                            .previewEggs(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });
        } else {
            // The camera branch captures a single image with the same crop and compression
            // settings as the album branch.
            SelectImage.SelectCamera(this, new SelectImage.OnOpenCameraListener() {
                @Override
                public void openCamera(PictureSelector pictureSelector) {
                    pictureSelector.openCamera(chooseMode)
                            .theme(themeId)//风格设置
                            .isCamera(true)
                            .previewImage(true)// 是否可预览图片
                            .enableCrop(true)// 是否裁剪
                            .compress(true)// 是否压缩
                            .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .circleDimmedLayer(true)// 是否圆形裁剪
                            .rotateEnabled(true) // 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .showCropFrame(false)// 是否显示裁剪矩形边框
                            .showCropGrid(false)// 是否显示裁剪矩形网格
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .withAspectRatio(1, 1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed selections return no data or a result other than RESULT_OK and are
        // skipped.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        select = PictureSelector.obtainMultipleResult(data);
                        if (select != null) {
                            // The portrait shows the local file right away. pic keeps its old
                            // value until the upload and GetMediaFile both succeed.
                            String picturePath = SelectImage.getPicturePath(this, select.get(0));
                            Bitmap sh = BitmapFactory.decodeFile(picturePath);
                            rivPortrait.setImageBitmap(sh);

                            LogePath = picturePath;
                            // Passes this activity as the StateInterfaces listener, so the result
                            // arrives in success or error.
                            ossPresenterImp.upLoadImage(picturePath, this);
                        }
                        break;
                }
            }
        }
    }


    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    /**
     * The presenter reads the form through these getters when editUserInfo runs. The name and
     * nickname are returned untrimmed, while the other text fields are trimmed.
     */
    @Override
    public String getname() {
        return etName.getText().toString();
    }

    @Override
    public String getpicture() {
        return pic;
    }

    @Override
    public String getsex() {
        return sexId;
    }

    @Override
    public String getdate_of_birth() {
        return tvBirth.getText().toString().trim();
    }

    @Override
    public String getresidential_city() {
        return tvCity.getText().toString().trim();
    }

    @Override
    public String getqq() {
        return etQq.getText().toString().trim();
    }

    @Override
    public String getwechat() {
        return etWeixin.getText().toString().trim();
    }

    @Override
    public String getprefixes() {
        return etNickname.getText().toString();
    }

    @Override
    public String getcode() {
        return code;
    }

    @Override
    public boolean getFromResume() {
        return isFromResume;
    }

    /**
     * Keeps the education list and appends the two fixed sex choices with ids 1 and 2. Until this
     * callback runs, sexlist is empty and the sex picker shows no items.
     */
    @Override
    public void onSendSuccessAllusion(GetHireConditionInfoData data) {
        edulist = data.getEdu();
        sexlist.add(new Bean(1, "男"));
        sexlist.add(new Bean(2, "女"));

    }

    @Override
    public void onSendFailureAllusion(String msg) {

    }

    @Override
    public void onEditUserInfoResult(boolean success, String res) {
        // Shows the server message. Success closes the screen, and failure re-enables the submit
        // button that was disabled when the request was sent.
        ToastUtil.myToast(res);
        if (success) {
            finish();
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * On success the returned data becomes the avatar value that submit checks. On failure data
     * carries the message, and the progress dialog is closed if it is showing.
     */
    @Override
    public void onGetMediaFileResult(boolean success, String data, String msg) {
        if (success) {
            pic = data;
        } else {
            if (myProgressDialog.isShowing()) myProgressDialog.dismiss();
            ToastUtil.myToast(data);
        }
    }

    @Override
    public void onRequestSuccess(GetPersonelInfoData data) {
        // The server nickname fills the real-name field only if it passes the same isChineseName
        // check that submit applies.
        if (RegexUtils.isChineseName(data.getNickname())) {
            etName.setText(data.getNickname());
        }
        if (!TextUtils.isEmpty(data.getHead_pic())) {
            pic = data.getHead_pic();
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
        }
        etNickname.setText(data.getPrefixes());
        // Only "1" and "2" are mapped. Any other value leaves tvSex and sexId as they were.
        if (TextUtils.equals("1", data.getSex())) {
            tvSex.setText("男");
            sexId = data.getSex();
        } else if (TextUtils.equals("2", data.getSex())) {
            tvSex.setText("女");
            sexId = data.getSex();
        }
        String str = data.getAddress_from();
        //设置地址
        if (!TextUtils.isEmpty(str)) {
            // An address such as "A-B-C" splits into three parts. The manager resolves them to
            // wheel positions so the city picker reopens at them. Any other part count is still
            // displayed, but with no preselection.
            String[] strings = str.split("-");
            if (strings.length == 3) {
                OptionsPickerManager.getInst().selectOptionsCallback(strings[0], strings[1], strings[2], new OptionsPickerManager.OnOptionsListener() {
                    @Override
                    public void onOptions(int position1, int position2, int position3) {
                        mOptions1 = position1;
                        mOptions2 = position2;
                        mOptions3 = position3;
                    }
                });
            }
            ViewTools.setViewValue(tvCity, str);
        }
        etQq.setText(data.getQq());
        etWeixin.setText(data.getWeixin());
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
        btnSubmit.setEnabled(true);
    }

    @OnClick({R.id.tb_IvReturn, R.id.rl_portrait, R.id.rl_city, R.id.rl_birth, R.id.rl_sex, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before handling any of these taps.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.rl_portrait:
                showLogoPopup();
                break;
            case R.id.rl_sex:
                ShowCustomPickerView(tvSex, sexlist);
                break;
            case R.id.rl_city:
                ShowPickerView();
                break;
            case R.id.rl_birth:
                ChoseTime(tvBirth);
                break;
            case R.id.btn_submit:
                // 多次点击
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Fields are checked in order and only the first failure is reported. The birth
                // date and QQ are not required.
                if (TextUtils.isEmpty(pic)) {
                    ToastUtil.myToast("请上传头像");
                    return;
                }

                if (TextUtils.isEmpty(getprefixes())) {
                    ToastUtil.myToast("请输入昵称");
                    return;
                }

                if (TextUtils.isEmpty(getname()) || !RegexUtils.isChineseName(getname())) {
                    ToastUtil.myToast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(tvSex.getText())) {
                    ToastUtil.myToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(getresidential_city())) {
                    ToastUtil.myToast("请选择省/市/区");
                    return;
                }
                if (TextUtils.isEmpty(getwechat())) {
                    ToastUtil.myToast("请输入微信账户");
                    return;
                }
                // The button stays disabled until onEditUserInfoResult or onRequestFailure enables
                // it again.
                getPresenter().editUserInfo();
                btnSubmit.setEnabled(false);
                break;
            default:
                break;
        }
    }

    private OssPresenterImp ossPresenterImp;

    /**
     * Hands the uploaded URL to FileHandler rather than calling the presenter here. The handler
     * was created with the activity, so the presenter call runs on that thread's looper.
     */
    @Override
    public void success(UpImageBean bean) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = bean.getUrl();
        FileHandler.sendMessage(msg);
    }

    /**
     * Built with the no-argument Handler constructor during activity construction, which binds it
     * to that thread's looper. Every message is treated as an upload URL, whatever its what value.
     */
    private Handler FileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String url = (String) msg.obj;
            // Asks the presenter to register the uploaded URL. The answer comes back in
            // onGetMediaFileResult.
            getPresenter().GetMediaFile(url, "0");
        }
    };

    @Override
    public void progress(String mag) {

    }

    /**
     * Only shows the upload error. pic keeps its previous value, so submit stays blocked if no
     * avatar was ever stored.
     */
    @Override
    public void error(String mag) {
        ToastUtil.myToast(mag);
    }

    /**
     * 条件选择器
     */
    private void ShowPickerView() {
        // Three-level picker. Positions 0, 1, 2 produce the name of options1Items[0], a dash,
        // options2Items[0][1], a dash, then options3Items[0][1][2]. This is the same
        // dash-separated form that onRequestSuccess splits.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mOptions1 = options1;
                mOptions2 = option2;
                mOptions3 = options3;
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(option2)
                        + "-" + options3Items.get(options1).get(option2).get(options3);
                tvCity.setText(tx);
            }
        })
                .setDividerColor(getResources().getColor(R.color.color_f0f0f0))
                //选中项的字体颜色
                .setTextColorCenter(getResources().getColor(R.color.color_000000))
                .setContentTextSize(14)
                .setOutSideCancelable(true)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))
                .setCancelColor(getResources().getColor(R.color.color_000000))
                .build();
        //三级选择
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        //恢复已选中的位置
        if (mOptions1 > -1 && mOptions2 > -1 && mOptions3 > -1) {
            pvOptions.setSelectOptions(mOptions1, mOptions2, mOptions3);
        }
        pvOptions.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down outside the focused input, focus is cleared and the keyboard hidden. The
        // event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//把操作放在用户点击的时候
            View v = getCurrentFocus();//得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (KeyboardUtils.isHideInput(v, ev)) {//判断用户点击的是否是输入框以外的区域
                v.clearFocus();
                KeyboardUtils.HideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
