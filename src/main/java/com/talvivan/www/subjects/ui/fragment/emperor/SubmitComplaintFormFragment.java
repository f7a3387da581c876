/*
 * Runs a complaint form screen with two text fields that show live length counters, a horizontal
 * strip of picked pictures and one optional attached file, all submitted through
 * ComplaintPresenter. Pictures from the gallery or camera come back in onActivityResult and are
 * uploaded one at a time through OssPresenterImp. Each uploaded URL goes through FileHandler to
 * the presenter's GetMediaFile, and onGetMediaFileResult then moves indexImage on to the next
 * picture until sizeImage is reached. An attached file takes the same route with type code "2"
 * instead of "0" and ends up in pathfile. Submitting or withdrawing disables its button until
 * onRequestFailure or getSuccessRecoveryComplaints turns it back on, while success sets result
 * code 2 and finishes the host activity.
 */
package com.talvivan.www.subjects.ui.fragment.emperor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.UploadFile;
import com.talvivan.www.subjects.presenter.emperor.ComplaintPresenter;
import com.talvivan.www.subjects.ui.adapter.ScencePicAdapter;
import com.talvivan.www.subjects.ui.view.emperor.IComplaintView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.PopupPhoto;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for ComplaintPresenter, as the upload listener passed to OssPresenterImp
 * through StateInterfaces and UploadFile, and as the adapter's ReturnNum callback, so every upload
 * and request result lands back in this class.
 */
public class SubmitComplaintFormFragment extends ALazyLoadBaseFragment<IComplaintView, ComplaintPresenter> implements IComplaintView, StateInterfaces, ScencePicAdapter.ReturnNum, UploadFile {

    @BindView(R.id.et_complaints)
    EditText etComplaints;
    @BindView(R.id.tv_complaint_length)
    TextView tvComplaintLength;
    @BindView(R.id.et_complaints_reason)
    EditText etComplaintsReason;
    @BindView(R.id.tv_complaint_reason_length)
    TextView tvComplaintReasonLength;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_complaints)
    TextView tvComplaints;
    @BindView(R.id.tv_complaints_reason)
    TextView tvComplaintsReason;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.btn_recovery)
    Button btnRecovery;
    @BindView(R.id.ll_main)
    View llMain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.tv_uploaded)
    TextView tvUploaded;
    @BindView(R.id.ll_input_complaint)
    LinearLayout llInputComplaint;
    /**
     * complain_id is read from the arguments in onCreate and is sent with GetRecoveryComplaint
     * when the user confirms withdrawing the complaint.
     */
    private String id, complain_id;
    private PopupPhoto popupPhoto;
    private int mTakePhotoType = -1;
    private int chooseMode = PictureMimeType.ofImage();  //图片或视频
    private static final int FILE_SELECT_CODE = 123;
    /**
     * Holds one ScencePicBean per uploaded picture URL, in upload order; the adapter displays this
     * same list, and getchatimage joins its URLs for submission.
     */
    private List<ScencePicBean> listWorkPic = new ArrayList<>(); //图标路径
    private ScencePicAdapter adapter;
    /**
     * Grows by the size of each picked batch in onActivityResult and shrinks by one in
     * countPicNum, so it tracks how many pictures the strip holds.
     */
    private int photosize;//已选取图片的次数
    /**
     * indexImage is the position in mediasdata of the picture being uploaded and sizeImage is the
     * batch size; for a batch of 3, uploads run at indices 0, 1 and 2, and the batch ends when
     * indexImage reaches 3.
     */
    private int indexImage = 0, sizeImage = 0;
    private String hire_id;
    /**
     * Set only when onGetMediaFileResult succeeds with type "2"; an empty value means no
     * attachment, and RepealDismissal resets it to empty.
     */
    private String pathfile = "";
    private String code;  //图片编码
    private OssPresenterImp ossPresenterImp;
    /**
     * Static, so a single list is shared by every instance of this fragment; each picture result
     * replaces it.
     */
    private static List<LocalMedia> select = new ArrayList<>();
    private List<LocalMedia> mediasdata;
    private String Piccontent = "";
    private MyHandler MyHandler;
    private int themeId;

    /**
     * Puts both ids into the arguments bundle so they are kept with the fragment and read back in
     * onCreate.
     */
    public static SubmitComplaintFormFragment newInstance(String hire_id, String complain_id) {
        SubmitComplaintFormFragment submitComplaintFormFragment = new SubmitComplaintFormFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hire_id", hire_id);
        bundle.putString("complain_id", complain_id);
        submitComplaintFormFragment.setArguments(bundle);
        return submitComplaintFormFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, hire_id and complain_id stay null and are passed to the presenter as
        // null.
        if (getArguments() != null) {
            hire_id = getArguments().getString("hire_id");
            complain_id = getArguments().getString("complain_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submit_complaint_form, container, false);
        ButterKnife.bind(this, view);
        themeId =  R.style.picture_default_style;
        // The upload presenter and MyHandler are created here, before initData, because picture
        // and file results later depend on both.
        ossPresenterImp = new OssPresenterImp(getContext());
        MyHandler = new MyHandler(this);
        // The code is the user id, an underscore, then a timestamp that DateUtil builds from the
        // current time in yyyyMMddHHmmss form; it is fixed for the life of this view and returned
        // by getcode.
        code = getUserInfo().getUser_id() + "_" + DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss");
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        // Clears queued messages on both handlers so that no upload or refresh message reaches
        // this fragment after it is destroyed.
        super.onDestroy();
        if (MyHandler != null) {
            MyHandler.removeCallbacksAndMessages(null);
        }
        if (FileHandler != null) {
            FileHandler.removeCallbacksAndMessages(null);
        }
    }



    /**
     * Static and holding the fragment only weakly, so a queued message does not keep the fragment
     * alive. Message 1 refreshes the picture strip and shows a toast, and message 2 swaps the
     * upload label for the uploaded label.
     */
    private static class MyHandler extends Handler {
        private WeakReference<SubmitComplaintFormFragment> mWeakReference;

        public MyHandler(SubmitComplaintFormFragment activity) {
            mWeakReference = new WeakReference<SubmitComplaintFormFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                SubmitComplaintFormFragment activity = mWeakReference.get();
                if (activity != null) {
                    activity.adapter.notifyDataSetChanged();
                    ToastUtil.myToast("图片上传成功");
                }
            }
            if (msg.what == 2) {
                SubmitComplaintFormFragment activity = mWeakReference.get();
                if (activity != null) {
                    activity.tvUploadFile.setVisibility(View.GONE);
                    activity.tvUploaded.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected ComplaintPresenter createPresenter() {
        return new ComplaintPresenter();
    }

    public void initData() {
        // Always opens in the editable state; the read-only state is reached only by calling
        // setComplaintContentView(true).
        setComplaintContentView(false);
    }

    /**
     * With true, shows the complaint as read-only text with the withdraw button and blocks file
     * upload; with false, shows the input fields and submit button, hides the result block, and
     * builds the picture strip on first use.
     */
    void setComplaintContentView(boolean isComplained) {

        if (isComplained) {

            tvUploadFile.setEnabled(false);
            etComplaintsReason.setVisibility(View.GONE);
            etComplaints.setVisibility(View.GONE);
            tvComplaints.setVisibility(View.VISIBLE);
            tvComplaintsReason.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            btnRecovery.setVisibility(View.VISIBLE);

        } else {
            tvUploadFile.setEnabled(true);
            etComplaintsReason.setVisibility(View.VISIBLE);
            etComplaints.setVisibility(View.VISIBLE);
            tvComplaints.setVisibility(View.GONE);
            tvComplaintsReason.setVisibility(View.GONE);
            llResult.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            btnRecovery.setVisibility(View.GONE);
            // The adapter is created only once, so a later call with false reuses the existing
            // list and footer instead of rebuilding them.
            if (adapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));
                adapter = new ScencePicAdapter(getContext(), listWorkPic, 1, this);
                adapter.addFootView(LayoutInflater.from(getContext()).inflate(R.layout.activity_img_layout, null));
                adapter.setOnItemClickListener(new ScencePicAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Only a click at the position equal to the picture count plus one opens
                        // the photo popup; with two pictures that is position 3, and clicks on
                        // pictures do nothing here.
                        if (position == listWorkPic.size() + 1) {
                            mTakePhotoType = 1;
                            showLogoPopup();
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
            }


        }
        etComplaints.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 20, so typing "hello" shows 5/20; the watcher
                // only displays the count and does not cut the text.
                tvComplaintLength.setText(s.toString().length() + "/20");
            }
        });
        etComplaintsReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the reason field against 80.
                tvComplaintReasonLength.setText(s.toString().length() + "/80");
            }
        });
    }

    /**
     * Opens a full-screen photo popup anchored on llMain; the camera choice goes through the
     * permission check, and the other choice opens the gallery directly.
     */
    private void showLogoPopup() {
        popupPhoto = new PopupPhoto(getContext(), getActivity());
        popupPhoto.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(llMain);
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                if (null != type) {
                    if (type == ConstantUtil.Type.CAMERA) {
                        checkPerm();
                    } else if (type == ConstantUtil.Type.PHONE) {
                        onAddPicClick(true);

                    }
                }
            }

            @Override
            public void getImgUri(Uri uri, File file) {

            }
        });
    }

    //--------------------从相册获取图片――------------------------------------------------
    private void checkPerm() {
        // When the camera permission is missing, this only requests it with request code 1 and
        // does not open the camera in the same call.
        if (!EasyPermissions.hasPermissions(getContext(), ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限",
                    1, ConstantUtil.PERMS_CAMERA);
        } else {
            onAddPicClick(false);
        }
    }

    /**
     * true opens the gallery for one to nine compressed images, and false opens the camera. Both
     * return through onActivityResult with PictureConfig.CHOOSE_REQUEST.
     */
    public void onAddPicClick(boolean selectMode) {
        if (selectMode) {   //true选取图片;false拍照
            PictureSelector.create(this)
                    .openGallery(chooseMode) //全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置
                    .imageSpanCount(4)// 每行显示个数 int
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .previewImage(true)// 是否可预览图片 true or false
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                    .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                    .cropCompressQuality(90)// 裁剪压缩质量 int
                    .selectionMedia(null)// 是否传入已选图片
                    .withAspectRatio(1, 1)// 裁剪比例 int
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else { // 单独拍照
            PictureSelector.create(this)
                    .openCamera(chooseMode)// 单独拍照
                    .theme(themeId)//主题样式设置
                    .isCamera(true)
                    .previewImage(true)// 是否可预览图片 true or false
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                    .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                    .cropCompressQuality(90)// 裁剪压缩质量 int
                    .withAspectRatio(1, 1)// 裁剪比例 int
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }

    }

    private void showFileChooser() {
        // Accepts any MIME type in the openable category, so the user can attach any kind of file.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(
                    Intent.createChooser(intent, "选择要上传的文件"),
                    FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            // Reached when no app on the device can handle the chooser intent.
            ToastUtil.myToast("请安装文件管理系统");
        }
    }

    // 取照片的数量
    @Override
    public void countPicNum(int picnum) {
        // When the adapter reports 1, one picture is given back and the add cell is restored, so
        // picking is possible again.
        if (picnum == 1) {
            photosize--;
            adapter.addFootView(LayoutInflater.from(getContext()).inflate(R.layout.activity_img_layout, null));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored, so neither branch below has to handle a null
        // intent.
        if(data == null || resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case FILE_SELECT_CODE:  // 选择附件
                Uri uri = data.getData();
                LogUtil.error("File Uri: ", "File Uri: " + uri.toString());
                // This local pathfile hides the field of the same name; the field is only filled
                // after the upload result comes back in onGetMediaFileResult.
                String pathfile = FileUtils.getPath(getContext(), uri);
                LogUtil.error("File Path: ", "File Path: " + pathfile);
                ossPresenterImp.uploadfile(pathfile, this);
                showProgressDialog();
                break;
            case PictureConfig.CHOOSE_REQUEST:  //选取图片
                // Picture flow: the first picture is uploaded here, and each later one is started
                // from onGetMediaFileResult after the previous one succeeds.
                select = PictureSelector.obtainMultipleResult(data);
                if (select != null) {
                    mediasdata = new ArrayList<>();
                    LogUtil.error("select", select.get(0).getCompressPath());
                    mediasdata.addAll(select);
                    sizeImage = mediasdata.size();   // 取得选取图片总个数
                    indexImage = 0;  // 取得递增变量为0开始
                    if (mediasdata != null) {
                        ossPresenterImp.upLoadImage(SelectImage.getPicturePath(getContext(), mediasdata.get(indexImage)), this);
                    }
                    // A single picture shows no progress dialog, and dismissProgressDialog still
                    // works then because it checks that the dialog is showing.
                    if (sizeImage >= 2) {  // 大于等于2时为多张图片
                        showProgressDialog();
                    }
                    // photosize counts pictures. From the 10th on, the add cell is removed with
                    // addFootView(null).
                    photosize += sizeImage;
                    if (photosize >= 10) {
                        adapter.addFootView(null);
                    }
                }
                break;


        }

    }



    public ProgressDialog myProgressDialog;

    /**
     * Creates the dialog on first use and then reuses it, so picture batches and file uploads
     * share one dialog.
     */
    void showProgressDialog() {
        if (myProgressDialog == null) {
            myProgressDialog = new ProgressDialog(getContext());
            myProgressDialog.setMessage("正在玩命上传中...");
        }
        myProgressDialog.show();
    }

    void dismissProgressDialog() {
        if (myProgressDialog != null && myProgressDialog.isShowing())
            myProgressDialog.dismiss();
    }

    @Override
    public void progress(String progress) {

    }

    /**
     * Hands the picture URL to FileHandler as message 1, which ends in GetMediaFile with type "0".
     */
    @Override
    public void success(UpImageBean picBean) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = picBean.getUrl();
        FileHandler.sendMessage(msg);
    }

    @Override
    public void error(String error) {
        // A failed picture upload takes the failure branch of onGetMediaFileResult, which closes
        // the dialog and shows the error without uploading the rest of the batch.
        onGetMediaFileResult(false, error, "0");
    }


    @Override
    public String getComplaints() {
        return etComplaints.getText().toString().trim();
    }

    @Override
    public String getComplaintsReason() {
        return etComplaintsReason.getText().toString().trim();
    }

    @Override
    public String getchatimage() {
        // Joins the URLs with commas in list order; for URLs a and b the result is "a,b", and an
        // empty list gives "".
        Piccontent = "";
        for (int i = 0; i < listWorkPic.size(); i++) {
            if (TextUtils.isEmpty(Piccontent)) { //检查一个String对象是否为null或者是空字符串""。
                Piccontent = listWorkPic.get(i).getUrl();
            } else if (!TextUtils.isEmpty(Piccontent)) {
                Piccontent += "," + listWorkPic.get(i).getUrl();
            }
        }
        return Piccontent;
    }

    @Override
    public String getfiltes() {
        return pathfile;
    }

    @Override
    public String getcode() {
        return code;
    }
    @Override
    public void getSuccessRecoveryComplaints(boolean isSuccess, String error) {
        // On success, returns result code 2 to the caller and finishes the activity. On failure,
        // turns the withdraw button back on, because the confirm dialog turned it off.
        if (isSuccess) {
            ToastUtil.myToast(error);
            Intent intent = new Intent();
            getActivity().setResult(2, intent);
            getActivity().finish();
            getActivity().finish();
        } else {
            ToastUtil.myToast(error);
            btnRecovery.setEnabled(true);
        }
    }

    @Override
    public void getFailureComplaints(String error) {

    }

    @Override
    public void progressfile(String progress) {

    }

    @Override
    public void successfile(UpImageBean picBean) {
        // Hands the file URL to FileHandler as message 5, the only value there that selects type
        // "2".
        Message msg = new Message();
        msg.what = 5;
        msg.obj = picBean.getUrl();
        FileHandler.sendMessage(msg);
    }

    @Override
    public void errorfile(String error) {
        // A failed file upload takes the failure branch of onGetMediaFileResult with type "2".
        onGetMediaFileResult(false, error, "2");
    }

    @Override
    public void onGetMediaFileResult(boolean isSuccess, String msg, String fileType) {
        // Type "0" is a picture in the current batch and type "2" is the attachment; a failure of
        // either kind closes the dialog and shows msg.
        if (isSuccess) {
            if (TextUtils.equals("0", fileType)) {//图片
                // For a batch of 2, the first success sets indexImage to 1 and uploads
                // mediasdata[1], and the second sets it to 2, which equals sizeImage and finishes
                // the batch.
                indexImage++;
                listWorkPic.add(new ScencePicBean(msg, null));
                if (indexImage < sizeImage) {
                    ossPresenterImp.upLoadImage(SelectImage.getPicturePath(getContext(), mediasdata.get(indexImage)), this);
                } else if (indexImage == sizeImage) {
                    dismissProgressDialog();
                    // The refresh is posted to MyHandler, so the adapter is redrawn on that
                    // handler's looper and not on this worker thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 1;
                            MyHandler.sendMessage(msg);
                        }
                    }).start();
                }
            } else if (TextUtils.equals("2", fileType)) {//非图片
                pathfile = msg;
                dismissProgressDialog();
                // Message 2 hides the upload label and shows the uploaded label, which the user
                // can tap to remove the attachment.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                            Message msg = new Message();
                            msg.what = 2;
                            MyHandler.sendMessage(msg);
                    }
                }).start();
            }

        } else {
            dismissProgressDialog();
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onRequestSuccess(String error) {
        // Finishes with result code 2, the same code used after a successful withdrawal.
        ToastUtil.myToast(error);
        Intent intent = new Intent();
        getActivity().setResult(2, intent);
        getActivity().finish();
    }

    @Override
    public void onRequestFailure(String error) {
        // Turns submit back on, because the click handler turned it off before sending the
        // request.
        btnSubmit.setEnabled(true);
        ToastUtil.myToast(error);
    }

    /**
     * Created with the looper of the thread that constructs the fragment, so GetMediaFile runs on
     * that looper whichever thread calls success or successfile. Message 5 means a file and any
     * other value means a picture.
     */
    private Handler FileHandler = new Handler() {
        public void handleMessage(Message message) {
            final String url = (String) message.obj;
            if (message.what == 5) {
                getPresenter().GetMediaFile(url, "2");
            } else {
                getPresenter().GetMediaFile(url, "0");
            }
        }
    };

    // ButterKnife设置onClick监听事件，可以一次设置多个
    @OnClick({R.id.btn_submit, R.id.btn_recovery, R.id.tv_uploaded, R.id.tv_upload_file})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_submit:
                // isFastClick drops repeated taps before anything is validated or sent.
                if (MyUtils.isFastClick()) return;
                // Both text fields must be non-empty after trimming. Otherwise a toast names the
                // missing field and no request is sent.
                if (TextUtils.isEmpty(etComplaints.getText().toString().trim())) {
                    ToastUtil.myToast("请填写投诉问题");
                    return;
                }
                if (TextUtils.isEmpty(etComplaintsReason.getText().toString().trim())) {
                    ToastUtil.myToast("请填写投诉原因");
                    return;
                }
                // Disabled until onRequestFailure turns it back on, so the stop-work request
                // cannot be sent twice while it is pending.
                btnSubmit.setEnabled(false);

                getPresenter().GetStopWork(hire_id);
                break;
            case R.id.btn_recovery:

                if (MyUtils.isFastClick()) return;
                   // Asks for confirmation first; only the positive button sends the withdrawal
                   // for complain_id and disables the button until getSuccessRecoveryComplaints
                   // reports a failure.
                   new AlertDialog(getContext()).builder()
                            .setGone().setTitle("提示")
                            .setMsg("您是否要撤销投诉")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getPresenter().GetRecoveryComplaint(complain_id);
                                    btnRecovery.setEnabled(false);

                                }
                            }).show();

                break;
            case R.id.tv_upload_file:

                // Opens the system file chooser, whose result arrives in onActivityResult under
                // FILE_SELECT_CODE.
                showFileChooser();

                break;
            case R.id.tv_uploaded:

                RepealDismissal();


                break;
        }
    }

    /**
     * After confirmation, clears the attachment value sent through getfiltes and shows the upload
     * label again, so another file can be chosen.
     */
    public void RepealDismissal() {
        new AlertDialog(getContext()).builder()
                .setGone().setTitle("提示")
                .setMsg("是否取消上传文件")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pathfile = "";
                        tvUploaded.setVisibility(View.GONE);
                        tvUploadFile.setVisibility(View.VISIBLE);
                    }
                }).show();
    }
}
