/*
 * Runs a report form where the user types a reason and an optional price, attaches up to three
 * pictures, and then submits through the presenter. Picked pictures are uploaded one at a time.
 * onActivityResult starts the first upload, success hands the returned URL to FileHandler, and
 * FileHandler asks the presenter to register it. onGetMediaFileResult stores each result and
 * starts the next upload until the batch is done, after which MyHandler refreshes the picture row
 * and counter. On submit the presenter reads the form back through the view getters such as
 * reason, file and getcode.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.ScencePicBean;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.qa.QAAddReportPresenter;
import com.talvivan.www.subjects.ui.adapter.ScencePicAdapter;
import com.talvivan.www.subjects.ui.view.qa.IQAAddReportView;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for QAAddReportPresenter, as the picture-count callback for ScencePicAdapter
 * and as the upload listener passed to OssPresenterImp.
 */
public class QAAddReportActivity extends ABaseActivity<IQAAddReportView, QAAddReportPresenter> implements IQAAddReportView, ScencePicAdapter.ReturnNum, StateInterfaces {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_report)
    EditText etReport;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String code;
    private ScencePicAdapter adapter;
    private PopupPhoto popupPhoto;
    /**
     * Holds the pictures already uploaded and registered. The same list is given to the adapter,
     * so adding to it and calling notifyDataSetChanged updates the row, and file() joins its URLs.
     */
    private List<ScencePicBean> listWorkPic = new ArrayList<>();
    private int mTakePhotoType = -1;
    /**
     * indexImage is the position in mediasdata of the picture now uploading, and sizeImage is the
     * batch size. The upload chain ends when the two are equal.
     */
    private int indexImage = 0;
    private int sizeImage = 0;
    private List<LocalMedia> mediasdata;
    private int chooseMode = PictureMimeType.ofImage();
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private String Piccontent = "";
    private int themeId;
    private MyHandler myHandler;
    /**
     * Goes up once for each returned batch and down in countPicNum.
     */
    private int photosize = 0;
    private OssPresenterImp ossPresenterImp;
    private static List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a_add_report);
        ButterKnife.bind(this);
        // Adds this screen to CacheActivity's list only if it is not already there, so no
        // duplicate entry is made.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        tbTvBarTitle.setText("举报内容");
        ossPresenterImp = new OssPresenterImp(this);
        // 设置主题样式
        themeId = R.style.picture_default_style;
        myHandler = new MyHandler(this);
        initView();
        // Value returned by getcode: the user id, an underscore, and a value DateUtil derives from
        // the current time with the pattern yyyyMMddHHmmss. It stays fixed for the life of this
        // screen.
        code = getUserInfo().getUser_id() + "_" + DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss");
    }

    public void initView() {
        rvPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The row scrolls horizontally. The adapter shares listWorkPic and reports back to this
        // activity through countPicNum.
        adapter = new ScencePicAdapter(this, listWorkPic, 1, this);
        View foot = LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null);
        // The footer is the add-picture tile. It is removed once three pictures are stored and
        // added back in countPicNum.
        adapter.addFootView(foot);
        adapter.setOnItemClickListener(new ScencePicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                // Only the position just past the pictures opens the picker. With two pictures
                // stored that is position 3, and the picker then allows 3 - 2 = 1 more.
                if (position == listWorkPic.size() + 1) {
                    /**选择照片**/
                    mTakePhotoType = 1;
                    showLogoPopup(3 - listWorkPic.size());
                }
            }
        });
        rvPic.setAdapter(adapter);
        etReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the live count, for example 57/200. The toast fires once the text has 200
                // or more characters, and the text itself is not cut here.
                tvWordNum.setText(String.format("%d/200", charSequence.length()));
                if (charSequence.length() > 199) {
                    ToastUtil.myToast("您最多能输入200个字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void showLogoPopup(int num) {
        popupPhoto = new PopupPhoto(this, this);
        popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        // The popup fills the screen and is anchored to the root layout.
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));

        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                if (type == ConstantUtil.Type.CAMERA) {
                    // The camera choice goes through the permission check first; the gallery
                    // choice needs no check here.
                    checkPerm(num);

                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true, num);
                }
            }

            @Override
            public void getImgUri(Uri uri, File file) {
            }
        });
    }

    private void checkPerm(int requestNum) {
        // Without camera permission this only requests it, with request code 1, and the camera is
        // not opened by this call.
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限", 1, ConstantUtil.PERMS_CAMERA);
        } else {
            onAddPicClick(false, requestNum);
        }
    }

    /**
     * Opens the library picker. The gallery allows between 1 and maxNum images and the camera
     * takes one shot. Both have compression on and cropping off, and both deliver their result to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    public void onAddPicClick(boolean isGallery, int maxNum) {
        if (isGallery) {
            //相册
            PictureSelector.create(this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .previewImage(true)// 是否可预览图片 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide 加载宽高
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                    .cropCompressQuality(90)// 裁剪压缩质量 int
                    .selectionMedia(null)// 是否传入已选图片 List<LocalMedia> list
                    .withAspectRatio(800, 500)//裁剪比例 int
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else {
            //拍照
            PictureSelector.create(this)
                    .openCamera(chooseMode)
                    .theme(themeId)
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .previewImage(true)// 是否可预览图片 true or false
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide 加载宽高
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                    .cropCompressQuality(90)// 裁剪压缩质量 int
                    .withAspectRatio(800, 500)//裁剪比例 int
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    }

    @Override
    protected QAAddReportPresenter createPresenter() {
        return new QAAddReportPresenter();
    }

    @Override
    public void success(UpImageBean bean) {
        // The URL is posted to FileHandler so that the presenter call runs on the thread that
        // created this activity.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = bean.getUrl();
        FileHandler.sendMessage(msg);
    }

    @Override
    public void error(String msg) {
        // Posting to llMain moves the dialog dismissal and the toast onto the UI thread.
        llMain.post(new Runnable() {
            @Override
            public void run() {
                if (myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                ToastUtil.myToast(msg);
            }
        });
    }

    @Override
    public void progress(String msg) {

    }

    @Override
    public String file() {
        // Rebuilt on every call from listWorkPic, in list order. Three URLs a, b and c give
        // "a,b,c", and no pictures give an empty string.
        Piccontent = "";
        if (listWorkPic != null && listWorkPic.size() > 0) {
            for (int j = 0; j < listWorkPic.size(); j++) {
                if (TextUtils.isEmpty(Piccontent)) {
                    Piccontent = listWorkPic.get(j).getUrl();
                } else if (!TextUtils.isEmpty(Piccontent)) {
                    Piccontent = Piccontent + "," + listWorkPic.get(j).getUrl();
                }
            }
        }
        return Piccontent;
    }

    @Override
    public String type() {
        return getIntent().getStringExtra("type");
    }

    @Override
    public String aid() {
        return getIntent().getStringExtra("id");
    }

    @Override
    public String public_id() {
        // A missing or empty public_id becomes an empty string. By contrast, type, aid and
        // reason_type pass a missing extra through as null.
        if (TextUtils.isEmpty(getIntent().getStringExtra("public_id"))) {
            return "";
        } else {
            return getIntent().getStringExtra("public_id");
        }
    }

    @Override
    public String reason() {
        return etReport.getText().toString().trim();
    }

    @Override
    public String price() {
        return etPrice.getText().toString().trim();
    }

    @Override
    public String reason_type() {
        return getIntent().getStringExtra("reason_type");
    }

    @Override
    public String getcode() {
        return code;
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the thread that built the
     * activity. Each message carries an uploaded URL for the presenter to register, and the answer
     * comes back in onGetMediaFileResult.
     */
    private Handler FileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String url = (String) msg.obj;
            getPresenter().GetMediaFile(url, "0");
        }
    };

    @Override
    public void onGetMediaFileResult(boolean isSuccess, String data, String msg) {
        // Each success moves the batch forward. With three picked images, results one and two
        // start the next upload. The third, where indexImage reaches sizeImage, closes the dialog
        // and posts the refresh to MyHandler.
        if (isSuccess) {
            indexImage++;
            listWorkPic.add(new ScencePicBean(data, null));
            if (indexImage < sizeImage) {
                ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(indexImage)), this);
            } else if (indexImage == sizeImage) {
                myProgressDialog.dismiss();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.obj = Integer.valueOf(photosize);
                        myHandler.sendMessage(message);
                    }
                }).start();
            }
            // At three stored pictures the add tile is dropped, so no more can be picked.
            if (listWorkPic.size() >= 3) {
                adapter.addFootView(null);
            }
        } else {
            // A failure ends the chain, and the remaining picked images are not uploaded. Here
            // data carries the message that is shown.
            if (myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            ToastUtil.myToast(data);
        }
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * alive. A cleared reference skips the refresh. The obj field must hold an Integer or the cast
     * fails.
     */
    private static class MyHandler extends Handler {
        private WeakReference<QAAddReportActivity> mWeakReference;

        public MyHandler(QAAddReportActivity activity) {
            mWeakReference = new WeakReference<QAAddReportActivity>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            QAAddReportActivity activity = mWeakReference.get();
            int size = (int) msg.obj;
            if (activity != null) {
                activity.adapter.notifyDataSetChanged();
                // The adapter count includes the add tile when it is present, so one is
                // subtracted. Two pictures plus the tile give 3 items and the label 2/3.
                if (activity.adapter.getFootViewCount() == 0) {
                    activity.tvPicNum.setText("图片证据(" + activity.adapter.getItemCount() + "/3)");
                } else {
                    activity.tvPicNum.setText("图片证据(" + (activity.adapter.getItemCount() - 1) + "/3)");
                }
                ToastUtil.myToast("图片上传成功");
            }
        }
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Hides the keyboard before handling either button.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_submit:
                //提交
                if (TextUtils.isEmpty(etReport.getText().toString().trim())) {
                    ToastUtil.myToast("请填写举报内容");
                } else {
                    getPresenter().getAnswerInfo();
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(String msg) {
        ToastUtil.myToast(msg);
        CacheActivity.finishActivity();
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //相册照相返回
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        mediasdata = new ArrayList<>();
                        mediasdata.addAll(selectList);
                        sizeImage = mediasdata.size();
                        indexImage = 0;
                        if (mediasdata != null) {
                            ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(0)), this);
                        }
                        // The dialog stays up until the last upload finishes or one fails.
                        if (sizeImage >= 1) {
                            myProgressDialog.show();
                        }
                        photosize++;
                    }
                    break;
            }
        }

    }

    @Override
    public void countPicNum(int size) {
        // Only a reported size of 1 is acted on. In that case photosize drops by one, the add tile
        // is restored, and the label is worked out the same way as in MyHandler.
        if (size == 1) {
            photosize--;
            adapter.addFootView(LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null));
            if (adapter.getFootViewCount() == 0) {
                tvPicNum.setText("图片证据(" + adapter.getItemCount() + "/3)");
            } else {
                tvPicNum.setText("图片证据(" + (adapter.getItemCount() - 1) + "/3)");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so neither handler touches views after the screen is
        // destroyed.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        if (FileHandler != null) {
            FileHandler.removeCallbacksAndMessages(null);
        }
    }
}
