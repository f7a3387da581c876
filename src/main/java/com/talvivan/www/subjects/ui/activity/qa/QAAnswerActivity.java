/*
 * Builds and submits an answer that combines text typed with an emoji panel, an anonymity flag,
 * and either up to three pictures or one video. Which attachment kind is active is not stored in a
 * field: gettype reads it from whether llChosePic or llVideo is shown. A picture goes from
 * PictureSelector to onActivityResult, is uploaded by ossPresenterImp, comes back through success
 * and FileHandler to the presenter, and is filed into its slot by onGetMediaFileResult. A video
 * goes from onActivityResult to the presenter, then to onSuccessLoadUrlReseult, which uploads it
 * with the VOD client, and then back through FileHandler and onGetMediaFileResult to uiHandler.
 * The emoji panel is swapped with the soft keyboard by briefly locking llMain's height, so the
 * content does not jump.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.qa.QAAnswerPresenter;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatEmotionFragment;
import com.talvivan.www.subjects.ui.activity.mine.chat.CommonFragmentPagerAdapter;
import com.talvivan.www.subjects.ui.view.qa.IQAAnswerView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlobalOnItemClickManagerUtils;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.NoScrollViewPager;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The IQAAnswerView overrides receive presenter results and supply the answer fields, while
 * success, error and progress are the callbacks for the OssPresenterImp built with this activity
 * in onCreate.
 */
public class QAAnswerActivity extends ABaseActivity<IQAAnswerView, QAAnswerPresenter> implements IQAAnswerView, StateInterfaces {

    /**
     * Its checked state becomes "1" or "0" in getisanony.
     */
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    /**
     * Its shown state marks picture mode: gettype returns "1" while it is shown, and tv_pic and
     * tv_video test it before switching modes.
     */
    @BindView(R.id.ll_chose_pic)
    LinearLayout llChosePic;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.iv_delpic1)
    ImageView ivDelpic1;
    @BindView(R.id.iv_delpic2)
    ImageView ivDelpic2;
    @BindView(R.id.iv_delpic3)
    ImageView ivDelpic3;
    /**
     * Its shown state marks video mode. It only becomes visible in uiHandler, after the video
     * upload has been confirmed, or when delvideodialog swaps modes.
     */
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_refile)
    TextView tvRefile;
    /**
     * Its layout params are changed by lockContentHeight and unlockContentHeightDelayed while the
     * keyboard and emoji panel swap.
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Holds the single ChatEmotionFragment page. showEmotionLayout sets its height to the measured
     * or stored keyboard height.
     */
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.iv_expression)
    ImageView ivExpression;
    /**
     * Rewritten by picchange and delpicdialog with the chosen and remaining picture counts.
     */
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    /**
     * The question id, used only when type_id is neither "course" nor "school", through
     * getAnswerInfo on submit.
     */
    private String id;
    /**
     * Read from the "type" extra. It decides which extras initView reads and which presenter call
     * tv_submit makes.
     */
    private String type_id;
    private String job_id;
    private String sec_id;
    private String courses_id;
    /**
     * Set once in onCreate and returned unchanged by getcode for the life of the activity.
     */
    private String code;
    /**
     * Keeps the last keyboard height above zero, so the emoji panel can match the keyboard even
     * while the keyboard is closed.
     */
    private SharedPreferences sp;
    private static final String SHARE_PREFERENCE_NAME = "emotioninputdetector";
    private static final String SHARE_PREFERENCE_TAG = "soft_input_height";
    //是否显示添加布局
    private Boolean isShowAdd = false;
    //是否显示表情布局
    private Boolean isShowEmotion = false;
    private InputMethodManager mInputManager;//软键盘管理类
    private CommonFragmentPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    private ChatEmotionFragment chatEmotionFragment;
    /**
     * Replaced by a new PopupPhoto on every showLogoPopup call.
     */
    private PopupPhoto popupPhoto;
    private String type;
    /**
     * URL of the confirmed upload for slot 1. Null or empty means the slot is free, and picchange
     * and getfileurl test exactly that.
     */
    private String pic1;
    private int mTakePhotoType = -1;
    private String pic2;
    private String pic3;
    /**
     * Slot ("1", "2" or "3") of the most recent picture pick. It is passed as the upload tag so
     * the result can be filed under the slot it was started for.
     */
    private String type_pic;
    /** The slot of each uploaded picture URL, kept until onGetMediaFileResult files the URL there. */
    private Map<String, String> upload_slots = new HashMap<>();
    /**
     * Scratch result of getfileurl, reset to empty at the start of every call.
     */
    private String file_url;
    /**
     * The confirmed video path as returned in onGetMediaFileResult. getfileurl returns it in video
     * mode, and delvideodialog empties it.
     */
    private String videostring;
    /**
     * Resource entry name that isNavigationBarExist looks for among the decor view's children.
     */
    private static final  String NAVIGATION = "navigationBarBackground";
    private int themeId;
    private MyHandler  MyHandler;
    private OssPresenterImp ossPresenterImp;
    /**
     * Replaced by a fresh Message before every send in onGetMediaFileResult.
     */
    private Message msg_video =  new Message();
    /**
     * Created while the activity is constructed on the main thread, so its handleMessage runs
     * there even for messages sent from upload callbacks. For what 1 it shows the text after the
     * last "/" of the confirmed path: "dir/v.mp4" shows "v.mp4", and a path with no "/" shows
     * whole.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle  data = msg.getData();
            if (msg.what == 1) {
                String  []  vi =  data.getString("path").split("/");
                tvFileName.setText(vi[vi.length-1]);
                llVideo.setVisibility(View.VISIBLE);
                myProgressDialog.dismiss();
            }
        }
    };

    /**
     * Sends an upload result to the presenter for confirmation. what 5 comes from the VOD success
     * callback and is marked "1" (video); any other what, in practice 1 from success, is marked
     * "0" (image). msg.obj carries the uploaded path.
     */
    private Handler FileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String    path = (String) msg.obj;
            if (msg.what == 5) {
                getPresenter().GetMediaFile(path,"1");
            }else {
                getPresenter().GetMediaFile(path,"0");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView, because initView reads the bound views at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a_answer);
        ButterKnife.bind(this);
        themeId = R.style.picture_default_style;
        // This activity receives the image-upload callbacks success, error and progress.
        ossPresenterImp = new OssPresenterImp(this);
        MyHandler = new MyHandler(this);
        initView();
        // Combines the user id, an underscore and the value DateUtil derives from the current time
        // in the yyyyMMddHHmmss pattern. The value is fixed when the screen opens, not when the
        // answer is submitted.
        code = getUserInfo().getUser_id()+"_"+ DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(),"yyyyMMddHHmmss");
    }

    public void initView() {
        // Only "course" answers need job_id and sec_id, and only "school" answers need courses_id.
        // Other types rely on id alone, matching the three branches of tv_submit.
        id = getIntent().getStringExtra("id");
        type_id = getIntent().getStringExtra("type");
        if (TextUtils.equals(type_id, "course")) {
            job_id = getIntent().getStringExtra("job_id");
            sec_id = getIntent().getStringExtra("sec_id");
        } else  if (TextUtils.equals(type_id, "school")) {

            courses_id = getIntent().getStringExtra("courses_id");

        }
        // The emoji pager has a single page, and item 0 is always that page.
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        sp = getSharedPreferences(SHARE_PREFERENCE_NAME, MODE_PRIVATE);
        mInputManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Emoji taps from the shared click manager are inserted into etAnswer.
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickManager.attachToEditText(etAnswer);
        // When the finger lifts on the text box while the emoji panel is up, the content height is
        // frozen and the panel is hidden, and the unlock is posted 200 ms later. Because
        // unlockContentHeightDelayed waits another 200 ms, the weight is restored about 400 ms
        // after the tap.
        etAnswer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && viewpager.isShown()) {
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                    hideEmotionLayout(true);//隐藏表情布局，显示软件盘
                    //软件盘显示后，释放内容高度
                    etAnswer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            unlockContentHeightDelayed();
                        }
                    }, 200L);
                }
                // Returning false lets the EditText still handle the touch itself, so it keeps
                // getting focus and the cursor.
                return false;
            }
        });
    }

    /**
     * restype picks images or videos, and type is the request code that forResult hands back to
     * onActivityResult: 211, 221 or 231 for the three picture slots, 310 for the video. CAMERA
     * goes through the permission check, and PHONE opens the gallery.
     */
    private void showLogoPopup(int restype, int type) {
      popupPhoto = new PopupPhoto(this, this);
        popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type optionType) {
                if (optionType == ConstantUtil.Type.CAMERA) {
                    checkPerm(restype,type);
                } else if (optionType == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true,restype,type);
                }
            }

            @Override
            public void getImgUri(Uri imgUri, File imgFile) {}
        });
    }
    private void checkPerm(int restype, int type) {
        // Without camera permission this only asks for it with request code 1 and returns. Nothing
        // here opens the camera after the grant, so the user has to tap again.
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限", 1, ConstantUtil.PERMS_CAMERA);
        } else {
            onAddPicClick(false,restype,type);
        }
    }
    /**
     * choseImg true opens the gallery limited to exactly one item, false opens the camera. Both
     * end in forResult(type), so the result reaches onActivityResult under the same request code.
     */
    public void onAddPicClick(boolean choseImg,int restype, int type) {
        if (choseImg) {
            PictureSelector.create(this)
                    .openGallery(restype)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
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
                    .withAspectRatio(1, 1)// 裁剪比例
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                    .forResult(type);//结果回调onActivityResult code
        } else {
            PictureSelector.create(this)
                    .openCamera(restype)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .previewImage(true)// 是否可预览图片
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .withAspectRatio(1, 1)// 裁剪比例
                    .forResult(type);//结果回调onActivityResult code
        }
    }


    /**
     * Callback from the OSS image upload. The uploaded URL is passed on with what = 1, so
     * FileHandler registers it as an image. The upload's tag is the slot it was started for.
     */
    @Override
    public void success(UpImageBean bean) {

        // The slot is stored under the uploaded URL rather than read back from type_pic later. If
        // slot 1 and then slot 2 are picked before the first upload returns, type_pic is already
        // "2", but the first URL still maps to the tag it was uploaded with.
        upload_slots.put(bean.getUrl(), bean.getTime());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = bean.getUrl();
        FileHandler.sendMessage(msg);
    }

    @Override
    protected QAAnswerPresenter createPresenter() {
        return new QAAnswerPresenter();
    }

    @Override
    public void error(String err) {
        // Image-upload errors only show a toast. The slot keeps the local preview and stays empty
        // in pic1 to pic3.
        ToastUtil.myToast(err);
    }

    @Override
    public void progress(String progress) {

    }


    @Override
    public String getcontent() {
        // Returns the raw text. Only the submit check trims it.
        return etAnswer.getText().toString();
    }

    @Override
    public String getisanony() {
        return cbAnonymous.isChecked()?"1":"0";
    }

    @Override
    public String getfileurl() {
        // Starting from empty each call keeps repeated calls from appending the same URLs twice.
        file_url = "";
        // In picture mode the non-empty slots are joined in slot order, so pic1 "a", pic2 empty
        // and pic3 "c" give "a,c". Video mode returns videostring, and mode "0" returns "".
        if (TextUtils.equals(gettype(),"1")) {
            if (!TextUtils.isEmpty(pic1)) {
                setfile(pic1);
            }
            if (!TextUtils.isEmpty(pic2)) {
                setfile(pic2);
            }
            if (!TextUtils.isEmpty(pic3)) {
                setfile(pic3);
            }

        } else if (TextUtils.equals(gettype(),"2")) {

            file_url = videostring;

        }
        return file_url;
    }

    /**
     * Appends with a comma separator except for the first entry, so the list never starts with a
     * comma.
     */
    public void setfile(String file) {
        if (TextUtils.isEmpty(file_url)) {
            file_url = file;
        } else {

            file_url = file_url+","+file;
        }

    }

    @Override
    public String gettype() {
        // Picture mode wins if both layouts were shown. isShown also needs every ancestor to be
        // visible, not just the layout itself.
        return llChosePic.isShown()?"1":(llVideo.isShown()?"2":"0");
    }

    @Override
    public String getcode() {
        // Fixed at onCreate, so every call returns the same value.
        return code;
    }

    @Override
    public void onSuccessLoadUrlReseult(String path, GetLoadoauthInfoData result) {
        // A new VOD client is built for each video, and its callbacks capture path and result from
        // this call. init has to come before addFile and start so the callbacks are in place.
        VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(new VODUploadCallback() {

            //上传开始回调
            @Override
            public void onUploadStarted(UploadFileInfo info) {

                // The upload auth and address from the presenter's result are attached per file as
                // the upload begins.
                uploader.setUploadAuthAndAddress(info, result.getData().getUploadAuth(), result.getData().getUploadAddress());
                LogUtil.error("uploadstart","uploadstart");
            }

            //上传成功回调
            @Override
            public void onUploadSucceed(UploadFileInfo info) {

                // what 5 makes FileHandler confirm this path as a video, with type "1".
                Message msg  = new Message();
                msg.what = 5;
                Bundle data =  new Bundle();
                data.putString("path",path);
                // The stored object name with the VOD video id appended as a query: object
                // "v/a.mp4" and id "x1" give "v/a.mp4?videoid=x1". Only msg.obj reaches
                // FileHandler's call.
                String pathString = info.getObject() + "?"+"videoid="+result.getData().getVideoId();
                msg.setData(data);
                msg.obj = pathString;
                FileHandler.sendMessage(msg);
            }

            //上传失败回调
            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // A failed video upload is logged, then reported as a failed upload address is.
                LogUtil.error("uploadfailed","uploadfailed");
                LogUtil.error("uploadinfo", new Gson().toJson(info));
                LogUtil.error("uploadcode",code);
                LogUtil.error("uploadmeage",message);
                // Posted to the UI thread because dismissing the dialog and showing a toast touch
                // views.
                runOnUiThread(() -> onFailureLoadUrlReseult(message));

            }
        });

        /**
         * 添加上传文件
         * 参数说明：
         * filePath：文件路径
         * videoInfo：上传视频信息
         */
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("test");
        // The file is queued by its local path before start, so start has something to upload.
        uploader.addFile(path, vodInfo);
        //开始上传
        uploader.start();
    }

    @Override
    public void onFailureLoadUrlReseult(String result) {
        // The video is not uploaded: the dialog shown when it was picked closes and the reason shows.
        myProgressDialog.dismiss();
        ToastUtil.myToast(result);
    }

    /**
     * type "0" is an image. It goes into the slot named by type_pic when onActivityResult started
     * that upload, as upload_slots kept it. type "1" is a video. It is kept in videostring and its
     * display is posted to uiHandler. On failure the progress dialog is closed if it is open, and
     * the message is shown.
     */
    @Override
    public void onGetMediaFileResult(boolean res, String message,String type) {
        if (res) {
            if (TextUtils.equals(type,"0")) {
                // remove takes the URL's slot out of the map, so each confirmed URL is filed once
                // and the map does not keep finished uploads.
                switch (upload_slots.remove(message)){
                    case "1":
                        pic1 = message;
                        // Recounted after the slot is filled, so tvPicNum includes the new
                        // picture.
                        picchange();
                        ivDelpic1.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        pic2 = message;
                        picchange();
                        ivDelpic2.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        pic3 = message;
                        picchange();
                        ivDelpic3.setVisibility(View.VISIBLE);
                        break;
                }
            }
            else if (TextUtils.equals("1",type)){

                // A new Message is built each time, so the one sent before is never reused.
                msg_video = new Message();
                msg_video.what = 1;
                Bundle data =  new Bundle();
                data.putString("path",message);
                // Stored before the message is sent, so getfileurl has the video as soon as the
                // layout becomes visible.
                videostring = message;
                msg_video.setData(data);
                uiHandler.sendMessage(msg_video);
                LogUtil.error("uploadsuccess","uploadsuccess");
            }

        } else {
            if (myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            ToastUtil.myToast(message);
        }

    }

    @Override
    public void onRequestSuccess(String result) {

        // The result code 11111 with an MQAInfoActivity intent is what the opening screen receives
        // before this one finishes.
        ToastUtil.myToast("评论成功");
          setResult(11111,new Intent(this,MQAInfoActivity.class));
        finish();
    }

    @Override
    public void onRequestFailure(String result) {

        ToastUtil.myToast(result);
    }


    @OnClick({R.id.back, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.tv_refile, R.id.tv_pic, R.id.tv_video, R.id.iv_delpic1, R.id.iv_delpic2, R.id.iv_delpic3, R.id.iv_expression, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Picture slots open the picker with request codes 211, 221 and 231, and the video uses
        // 310. onActivityResult's cases must keep the same numbers.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_pic1:
                showLogoPopup(PictureMimeType.ofImage(),211);
                break;
            case R.id.iv_pic2:
                showLogoPopup(PictureMimeType.ofImage(),221);
                break;
            case R.id.iv_pic3:
                showLogoPopup(PictureMimeType.ofImage(),231);
                break;
            case R.id.tv_refile:
                showLogoPopup(PictureMimeType.ofVideo(),310);
                break;
            // With no attachment, tv_pic only reveals the three empty slots, and nothing uploads
            // until a slot is tapped. With video active, delvideodialog asks first and then
            // switches to pictures.
            case R.id.tv_pic:
                //已有图片或视频时，先确认是否放弃
                if (llChosePic.isShown()) {
                    delpicdialog(tvPic);
                } else if (llVideo.isShown()) {
                    delvideodialog(tvPic);
                } else {
                llChosePic.setVisibility(View.VISIBLE);
                }
                break;
            // With no attachment, tv_video opens the video picker straight away. llVideo itself
            // stays hidden until the upload is confirmed.
            case R.id.tv_video:
                //已有视频或图片时，先确认是否放弃
                if (llVideo.isShown()) {
                    delvideodialog(tvVideo);
                } else if (llChosePic.isShown()) {
                    delpicdialog(tvVideo);
                }
                else {
                    showLogoPopup(PictureMimeType.ofVideo(),310);
                }
                break;
            // Clearing a slot restores the add placeholder, hides its delete icon, empties its URL
            // so getfileurl skips it, and recounts.
            case R.id.iv_delpic1:
                ivPic1.setImageResource(R.mipmap.icon_add_newpic);
                ivDelpic1.setVisibility(View.GONE);
                pic1 = "";
                picchange();
                break;
            case R.id.iv_delpic2:
                ivPic2.setImageResource(R.mipmap.icon_add_newpic);
                ivDelpic2.setVisibility(View.GONE);
                pic2 = "";
                picchange();
                break;
            case R.id.iv_delpic3:
                ivPic3.setImageResource(R.mipmap.icon_add_newpic);
                ivDelpic3.setVisibility(View.GONE);
                pic3 = "";
                picchange();
                break;
            // Opening the panel while the keyboard is up locks the content height first, so the
            // swap does not resize llMain. If the keyboard is down, the panel simply appears at
            // the stored height. Closing the panel in the else branch uses the same lock and
            // delayed unlock.
            case R.id.iv_expression:
                if (viewpager.getVisibility() != View.VISIBLE) {
                    if (isSoftInputShown()) {
                        lockContentHeight();
                        showEmotionLayout();
                        unlockContentHeightDelayed();
                    } else {
                        showEmotionLayout();
                    }
                    viewpager.setCurrentItem(0);
                    isShowEmotion = true;
                } else {
                    if (isShowAdd) {
                        viewpager.setCurrentItem(0);
                        isShowEmotion = true;
                        isShowAdd = false;
                    } else {
                        lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                        hideEmotionLayout(true);//隐藏表情布局，显示软件盘
                        isShowEmotion = false;
                        //软件盘显示后，释放内容高度
                        unlockContentHeightDelayed();
                    }
                }
                break;
            case R.id.tv_submit:

                // Whitespace-only text counts as empty and only shows a toast. Attachments are not
                // checked here.
                if (TextUtils.isEmpty(etAnswer.getText().toString().trim())) {
                    ToastUtil.myToast("请输入你要回答的内容");
                } else {

                    // type_id picks the presenter call and its ids, matching the extras initView
                    // read for that type.
                    if (TextUtils.equals(type_id, "course")) {
                        getPresenter().getCourseInfo(job_id,sec_id);
                    } else if (TextUtils.equals(type_id, "school")){
                        getPresenter().getSchoolInfo(courses_id);
                    } else {

                        getPresenter().getAnswerInfo(id);
                    }
                }
                break;
        }
    }

    /**
     * view tells which button opened the dialog. Confirming empties all three slots, resets the
     * counter text and hides the picture layout. When opened from tv_video it then goes on to the
     * video picker. Back or a tap outside cancels it.
     */
    public void delpicdialog(View view) {
        final AlertDialog RenewalDialog = new AlertDialog(this).builder();
        RenewalDialog.setGone().setTitle("提示").setMsg("确定放弃上传图片吗").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pic1 = "";
                pic2 = "";
                pic3 = "";
                ivPic1.setImageResource(R.mipmap.icon_add_newpic);
                ivPic2.setImageResource(R.mipmap.icon_add_newpic);
                ivPic3.setImageResource(R.mipmap.icon_add_newpic);
                ivDelpic1.setVisibility(View.GONE);
                ivDelpic2.setVisibility(View.GONE);
                ivDelpic3.setVisibility(View.GONE);
                tvPicNum.setText("共0张，还能上传3张");
                llChosePic.setVisibility(View.GONE);
                // Only the video button continues into the picker. The picture button just leaves
                // the screen with no attachment.
                if (view == tvVideo) {
                    showLogoPopup(PictureMimeType.ofVideo(),310);
                }
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RenewalDialog.dismiss();
            }
        }).setCancelable(true).show();
    }
    /**
     * Confirming drops the video and hides its layout. When opened from tv_pic it also reveals the
     * picture slots. setCancelable(false) means only its buttons close it.
     */
    public void delvideodialog(View view) {
        final AlertDialog RenewalDialog = new AlertDialog(this).builder();
        RenewalDialog.setGone().setTitle("提示").setMsg("确定放弃上传视频吗").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videostring = "";
                llVideo.setVisibility(View.GONE);
                if (view == tvPic) {
                    llChosePic.setVisibility(View.VISIBLE);
                }
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RenewalDialog.dismiss();
            }
        }).setCancelable(false).show();
    }

    /**
     * Counts the non-empty slots out of three. With pic1 and pic3 set, choosed is 2 and num is 1.
     * The text is rewritten after each step, so the last write holds the full count.
     */
    public void picchange() {

        int num = 3;
        int choosed = 0;
        tvPicNum.setText("共"+choosed+"张，还能上传"+num+"张");
        if (!TextUtils.isEmpty(pic1)) {
            num--;
            choosed++;
            tvPicNum.setText("共"+choosed+"张，还能上传"+num+"张");
        }
        if (!TextUtils.isEmpty(pic2)) {
            num--;
            choosed++;
            tvPicNum.setText("共"+choosed+"张，还能上传"+num+"张");
        }
        if (!TextUtils.isEmpty(pic3)) {
            num--;
            choosed++;
            tvPicNum.setText("共"+choosed+"张，还能上传"+num+"张");
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with non-null data is handled. A cancelled picker leaves the slots and
        // dialogs as they were.
        super.onActivityResult(requestCode, resultCode, data);
        // 图片、视频、音频选择结果回调
        List<LocalMedia> selectList = new ArrayList<>();
        if (data != null) {
            switch (resultCode) {
                case RESULT_OK:
                    switch (requestCode){
                        case 211:
                            selectList = PictureSelector.obtainMultipleResult(data);
                            if (null != selectList) {
                                // type_pic must be set before the upload starts, because it goes
                                // with the upload as the slot its result is filed under.
                                type_pic = "1";
                                // Only the first selected item is used, which matches
                                // maxSelectNum(1).
                                List<LocalMedia> img = new ArrayList<LocalMedia>();
                                img.addAll(selectList);

                                // The slot shows the local image right away, while its URL fills
                                // in only after the upload is confirmed in onGetMediaFileResult.
                                String path = SelectImage.getPicturePath(QAAnswerActivity.this,img.get(0));
                                ivPic1.setImageBitmap(BitmapFactory.decodeFile(path));
                                ossPresenterImp.upLoadImagetime(path,QAAnswerActivity.this,type_pic);
            }
                            break;

                        case 221:
                            selectList = PictureSelector.obtainMultipleResult(data);
                            if (null != selectList) {
                                type_pic = "2";
                                List<LocalMedia> img = new ArrayList<LocalMedia>();
                                img.addAll(selectList);

                                String path = SelectImage.getPicturePath(QAAnswerActivity.this,img.get(0));
                                ivPic2.setImageBitmap(BitmapFactory.decodeFile(path));
                                ossPresenterImp.upLoadImagetime(path,QAAnswerActivity.this,type_pic);
                            }
                            break;
                        case 231:
                            selectList = PictureSelector.obtainMultipleResult(data);
                            if (null != selectList) {
                                type_pic = "3";
                                List<LocalMedia> img = new ArrayList<LocalMedia>();
                                img.addAll(selectList);

                                String path = SelectImage.getPicturePath(QAAnswerActivity.this,img.get(0));
                                ivPic3.setImageBitmap(BitmapFactory.decodeFile(path));
                                ossPresenterImp.upLoadImagetime(path,QAAnswerActivity.this,type_pic);
                            }
                            break;
                        case 310:
                            selectList = new ArrayList<>();
                            selectList = PictureSelector.obtainMultipleResult(data);
                            if (null != selectList) {
                                List<LocalMedia> img = new ArrayList<LocalMedia>();
                                img.addAll(selectList);
                                // The video goes to the presenter by local path. The progress
                                // dialog stays until uiHandler, onFailureLoadUrlReseult or the
                                // failure branch of onGetMediaFileResult closes it.
                                getPresenter().onGetPicture((img.get(0).getPath()));
                                myProgressDialog.show();
                            }
                            break;
                    }
                    break;
            }
        }
    }
    private void lockContentHeight() {
        // Fixes llMain at its current pixel height with weight 0, so the keyboard or panel
        // appearing does not resize it until the weight is restored.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)llMain.getLayoutParams();
        params.height = llMain.getHeight();
        params.weight = 0.0F;
    }

    public void hideEmotionLayout(boolean showSoftInput) {
        // Only hides the pager if it is visible.
        if (viewpager.getVisibility() == View.VISIBLE) {
            viewpager.setVisibility(View.GONE);
        }
    }
    private void unlockContentHeightDelayed() {
        // Waits 200 ms so the keyboard or panel has settled before llMain gets its weight of 1
        // back.
        etAnswer.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) llMain.getLayoutParams()).weight = 1.0F;
            }
        }, 200L);
    }

    /**
     * 是否显示软件盘
     * @return 是否显示键盘
     */
    private boolean isSoftInputShown() {
        // Any non-zero measured keyboard height counts as shown.
        return getSupportSoftInputHeight() != 0;
    }


    /**
     * 获取软件盘的高度
     *
     * @return 软件盘的高度
     */
    private int getSupportSoftInputHeight() {

        // Keyboard height is the root view's height minus the bottom of the visible frame, less
        // the navigation bar when there is one. With root 2340, visible bottom 1500 and bar 130,
        // that gives 710. With the keyboard closed, bottom 2210 gives 0, which is why only
        // positive values are saved.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        int softInputHeight = screenHeight - r.bottom;
        if (isNavigationBarExist(this)) {
            softInputHeight = softInputHeight - getNavigationHeight(this);
        }
        //存一份到本地
        if (softInputHeight > 0) { //过滤掉重复获取时，高度为0的情况
            sp.edit().putInt(SHARE_PREFERENCE_TAG, softInputHeight).apply();
        }
        return softInputHeight;
    }

    /**
     * Detects the navigation bar by scanning the decor view's direct children for one whose id
     * resource entry name is navigationBarBackground. Children with no id are skipped.
     */
    public  boolean isNavigationBarExist(Activity activity){
        ViewGroup  vp =  (ViewGroup)activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;

    }
    /**
     * Reads the system navigation_bar_height dimension in pixels. It returns 0 for a null context
     * or when the resource is not found.
     */
    public int getNavigationHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int    result   = 0;
        if (resourceId > 0) {

            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }
    //显示表情布局
    private void showEmotionLayout() {
        // If the keyboard is closed, the measurement is 0, so the last saved height is used,
        // falling back to 270 dp when none has been saved.
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight == 0) {
            softInputHeight = sp.getInt(SHARE_PREFERENCE_TAG, MyUtils.dp2px(this, 270));
        }
        hideSoftInput();//隐藏软件盘
        // Sizing the pager to the keyboard height lets the panel take exactly the keyboard's
        // place.
        viewpager.getLayoutParams().height = softInputHeight;
        viewpager.setVisibility(View.VISIBLE);
    }
    public void hideSoftInput() {
        // Uses etAnswer's window token, so it works once the text box is attached to a window.
        mInputManager.hideSoftInputFromWindow(etAnswer.getWindowToken(), 0);
    }


    @Override
    protected void onDestroy() {
        // Pending messages are dropped, so none of the handlers touch views after the activity is
        // destroyed.
        super.onDestroy();
        if (MyHandler != null) {
            MyHandler.removeCallbacksAndMessages(null);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (FileHandler != null) {
            FileHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static, with only a weak reference to the activity, so queued messages do not keep a
     * destroyed activity alive. what 1 refreshes the emoji adapter and shows an upload toast only
     * while the activity still exists.
     */
    private static class MyHandler extends Handler {
        private WeakReference<QAAnswerActivity> mWeakReference;

        public MyHandler(QAAnswerActivity activity) {
            mWeakReference = new WeakReference<QAAnswerActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QAAnswerActivity activity = mWeakReference.get();
            switch (msg.what) {
                case 1:
                    if (activity != null) {
                        activity.adapter.notifyDataSetChanged();
                        ToastUtil.myToast("图片上传成功");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
