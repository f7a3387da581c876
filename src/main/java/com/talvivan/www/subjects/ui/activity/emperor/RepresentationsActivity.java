/*
 * Appeal screen where the user enters a title and a reason, attaches pictures and one file, and
 * submits. Pictures come from PictureSelector, by gallery or camera. They upload one at a time
 * through OssPresenterImp. Each URL that comes back goes to FileHandler, then to the presenter's
 * GetMediaFile, and onGetMediaFileResult records it and starts the next upload. A picked file
 * takes the same path tagged "2" instead of "0". Both handlers run on the main thread and are
 * cleared in onDestroy.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.UploadFile;
import com.talvivan.www.subjects.presenter.emperor.RepresentationsPresenter;
import com.talvivan.www.subjects.ui.adapter.ScencePicAdapter;
import com.talvivan.www.subjects.ui.view.emperor.IRepresentationsView;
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
 * Upload callbacks from OssPresenterImp arrive through StateInterfaces and UploadFile, and
 * ScencePicAdapter reports picture-count changes through ReturnNum.
 */
public class RepresentationsActivity extends ABaseActivity<IRepresentationsView, RepresentationsPresenter>
        implements IRepresentationsView,
        StateInterfaces,
        ScencePicAdapter.ReturnNum, UploadFile {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_complaints)
    EditText etComplaints;
    @BindView(R.id.et_complaints_reason)
    EditText etComplaintsReason;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.tv_uploaded)
    TextView tvUploaded;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_recovery)
    Button btnRecovery;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Read from the "id" intent extra; passed first to GetRepresentations on submit.
     */
    private String hire_id;
    /**
     * Read from the "data" intent extra; passed second to GetRepresentations on submit.
     */
    private String id;
    private GrantFunction grantFunction;
    /**
     * Created in onCreate on the main thread, so messages sent from the worker threads in
     * onGetMediaFileResult are handled on the UI thread.
     */
    private MyHandler MyHandler;
    private OssPresenterImp ossPresenterImp;
    private int themeId;
    /**
     * Running count of pictures. Each picker batch in onActivityResult adds to it, and countPicNum
     * lowers it by one.
     */
    private int photosize;
    private ScencePicAdapter adapter;
    /**
     * Request code for the system file chooser, distinct from PictureConfig.CHOOSE_REQUEST so
     * onActivityResult can tell the two results apart.
     */
    private static final int FILE_SELECT_CODE = 0x7b;
    private int mTakePhotoType = -1;
    private PopupPhoto popupPhoto;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Static, so it is shared by every instance of this activity; each picker result replaces it
     * outright.
     */
    private static List<LocalMedia> select = new ArrayList<>();
    /**
     * URLs of pictures that finished uploading, in upload order; the adapter displays this list
     * and getchatimage joins it.
     */
    private List<ScencePicBean> listWorkPic = new ArrayList<>();
    /**
     * Position in mediasdata of the next picture to upload; uploads chain while it is below
     * sizeImage.
     */
    private int indexImage = 0;
    private int sizeImage = 0;
    /**
     * URL of the uploaded file; empty when nothing is attached or after RepealDismissal clears it.
     */
    private String pathfile="";
    private String Piccontent="";
    /**
     * Copy of the current selection, read by index as each upload in the batch completes.
     */
    private List<LocalMedia> mediasdata;
    private String type;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_representations);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("我要申诉");
        themeId = R.style.picture_default_style;
        ossPresenterImp = new OssPresenterImp(this);
        // Built after the views are bound and before initData.
        MyHandler = new MyHandler(this);
        initData();
        // Submission code of the user id, an underscore and the current time as a timestamp, e.g.
        // "42_" followed by the timestamp; fixed for the life of this screen.
        code=getUserInfo().getUser_id()+"_"+DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(),"yyyyMMddHHmmss");
    }

    public void initData(){
        hire_id = getIntent().getStringExtra("id");
        id = getIntent().getStringExtra("data");
        grantFunction = getIntent().getParcelableExtra("grant");
        // Pictures scroll horizontally in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // The inflated footer serves as the add-picture tile; passing null to addFootView
        // elsewhere takes it away.
        adapter = new ScencePicAdapter(this, listWorkPic,1,this);
        adapter.addFootView(LayoutInflater.from(this).inflate(R.layout.activity_img_layout,null));
        adapter.setOnItemClickListener(new ScencePicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a click at size+1 opens the photo popup. With two pictures shown, only
                // position 3 reacts.
                if(position==listWorkPic.size()+1){
                    mTakePhotoType = 1;
                    showLogoPopup();
                }

            }
        });
        recyclerView.setAdapter(adapter);
        // getParcelableExtra gives null when the "grant" extra is absent, and that null is passed
        // on as is.
        getPresenter().setGrantFunction(grantFunction);
    }
    private void showLogoPopup() {
        // A new popup is built on every call, anchored to the root layout and filling the screen.
        popupPhoto = new PopupPhoto(this,this);
        popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener(){

            @Override
            public void getType(ConstantUtil.Type type) {
                // Camera goes through the permission check first; the gallery choice opens the
                // picker straight away.
                if (type == ConstantUtil.Type.CAMERA) {
                    checkPerm();
                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true);
                }
            }

            @Override
            public void getImgUri(Uri uri, File imgFile) {
            }
        });
    }

    private void checkPerm() {
        // When permission is missing it is only requested (request code 1); the camera is not
        // opened in this call.
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限", 1, ConstantUtil.PERMS_CAMERA);
        } else {
            onAddPicClick(false);
        }
    }

    public void onAddPicClick(boolean btype) {
        // True opens the gallery and false opens the camera; both come back to onActivityResult
        // under PictureConfig.CHOOSE_REQUEST.
        if(btype){
            // Gallery lets the user pick between 1 and 9 images, compressed and not cropped.
            PictureSelector.create(this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isZoomAnim(true)// 图片列表点击放大效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// 显示大小
                    .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .selectionMedia(null)
                    .withAspectRatio(1, 1)
                    .previewEggs(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }else{
            // Camera capture, compressed and not cropped.
            PictureSelector.create(this)
                    .openCamera(chooseMode)
                    .theme(themeId)
                    .isCamera(true)
                    .previewImage(true)
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// 显示大小
                    .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .withAspectRatio(1, 1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

    }
    @Override
    public void countPicNum(int type) {
        if(type==1) {
            photosize--;
            adapter.addFootView(LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null));
        }
    }

    private void showFileChooser() {
        // Accepts any MIME type but only openable content.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(
                    Intent.createChooser(intent, "选择要上传的文件"),
                    FILE_SELECT_CODE);
        } catch ( android.content.ActivityNotFoundException ex) {
            ToastUtil.myToast("请安装文件管理系统");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    select = PictureSelector.obtainMultipleResult(data);
                    if (select == null) {
                        return;
                    }
                    mediasdata = new ArrayList<>();
                    LogUtil.error("select", select.get(0).getCompressPath());
                    mediasdata.addAll(select);
                    sizeImage = mediasdata.size();
                    // Resets the batch. Only the first picture is uploaded here, and
                    // onGetMediaFileResult chains the others.
                    indexImage = 0;
                    if (mediasdata != null) {
                        ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(0)), this);
                    }
                    // The progress dialog is used only for batches of two or more;
                    // onGetMediaFileResult dismisses it after the last upload.
                    if (sizeImage >= 2) {
                        myProgressDialog.show();
                    }
                    // photosize counts pictures. At 10 the add footer is removed, and countPicNum
                    // puts it back.
                    photosize += sizeImage;
                    if(photosize>=10){
                        adapter.addFootView(null);
                    }
                    break;
                case FILE_SELECT_CODE:
                    // Resolves the returned content Uri to a path and uploads it; the dialog stays
                    // up until onGetMediaFileResult gets type "2" or a failure.
                    String path = FileUtils.getPath(this, data.getData());
                    ossPresenterImp.uploadfile(path, this);
                    myProgressDialog.show();
                    break;
            }

        }
    }


    @Override
    public void success(UpImageBean b) {
        // Posts the URL to FileHandler so the presenter call runs on the main thread, whatever
        // thread this callback arrives on.
        Message message=new Message();
        message.what=1;
        message.obj=b.getUrl();
        FileHandler.sendMessage(message);
    }


    @Override
    public void error(String error) {
        // A failed picture upload counts as a failed record: the dialog closes, the message is
        // shown, and the rest of the batch is not attempted.
        onGetMediaFileResult(false, error, "0");
    }


    @Override
    public void progress(String progress) {

    }

    @Override
    public void successfile(UpImageBean b) {
        Message message=new Message();
        message.what=5;
        message.obj=b.getUrl();
        FileHandler.sendMessage(message);
    }

    @Override
    public void errorfile(String error) {
        // A failed file upload is reported the same way, tagged "2".
        onGetMediaFileResult(false, error, "2");
    }

    @Override
    public void progressfile(String progress) {

    }

    @Override
    protected RepresentationsPresenter createPresenter() {
        return new RepresentationsPresenter();
    }

    @Override
    public String gettitle() {
        // Trimmed title text; the submit handler has already checked it is not empty.
        return etComplaints.getText().toString().trim();
    }

    @Override
    public String getdesc() {
        return etComplaintsReason.getText().toString().trim();
    }

    @Override
    public String getchatimage() {
        // Rebuilt from listWorkPic on every call, so pictures removed through the adapter drop out
        // of the result.
        Piccontent="";
        for (int i = 0; i < listWorkPic.size(); i++) {
            // The first URL starts the string and each later one follows a comma: URLs a, b, c
            // give "a,b,c", and an empty list gives "".
            if(TextUtils.isEmpty(Piccontent)){
                Piccontent=listWorkPic.get(i).getUrl();
            }else if(!TextUtils.isEmpty(Piccontent)){
                Piccontent+=","+listWorkPic.get(i).getUrl();
            }
        }
        return Piccontent;
    }

    @Override
    public String getfiltes() {
        // URL of the attached file, or "" when none.
        return pathfile;
    }

    @Override
    public String getcode() {
        // Same value on every call, built in onCreate.
        return code;
    }

    @Override
    public void onGetMediaFileResult(boolean success, String msg, String type) {
        if (success) {
            if (TextUtils.equals("0", type)) {
                // For a batch of 3, the first success sets indexImage to 1 and uploads item 1, the
                // next success uploads item 2, and the third makes indexImage equal 3, which
                // closes the dialog.
                indexImage++;
                listWorkPic.add(new ScencePicBean(msg, null));
                if (indexImage < sizeImage) {
                    ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(indexImage)), this);
                } else if (indexImage == sizeImage) {
                    myProgressDialog.dismiss();
                    // Signals MyHandler from a worker thread; the list refresh and toast happen on
                    // the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 1;
                            MyHandler.sendMessage(message);
                        }
                    }).start();
                }
            } else if (TextUtils.equals("2", type)){
                // Recorded before the label swap so getfiltes returns the new URL.
                pathfile=msg;
                myProgressDialog.dismiss();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 2;
                        MyHandler.sendMessage(message);
                    }
                }).start();
            }
        } else {
            // Checked because single-picture batches never show the dialog.
            if (myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onRequestSuccess(String msg) {
        ToastUtil.myToast(msg);
        // Sets result code 123 for the calling screen, then closes.
        setResult(123,new Intent(this,ComplaintDetailsActivity.class));
        finish();
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
        // Undoes the disable done on submit so the user can retry.
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setEnabled(true);
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_upload_file, R.id.tv_uploaded, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every click, before any branch runs.
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(),0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_upload_file:
                showFileChooser();
                break;
            case R.id.tv_uploaded:
                RepealDismissal();
                break;
            case R.id.btn_submit:
                // Drops rapid repeat taps so only one submit request starts.
                if (MyUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(etComplaints.getText().toString().trim())) {
                    ToastUtil.myToast("请填写申诉问题");
                    return;
                }
                if (TextUtils.isEmpty(etComplaintsReason.getText().toString().trim())) {
                    ToastUtil.myToast("请填写申诉原因");
                    return;
                }
                // Stays disabled until onRequestFailure enables it again; on success the screen
                // finishes instead.
                btnSubmit.setEnabled(false);
                getPresenter().GetRepresentations(hire_id, id);
                break;
        }
    }

    /**
     * Asks for confirmation. Confirming forgets the file URL and shows the upload label again,
     * while cancelling changes nothing.
     */
    public void RepealDismissal() {
        new AlertDialog(this).builder().setGone()
                .setTitle("提示").
                setMsg("是否取消上传文件")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pathfile = "";
                        tvUploaded.setVisibility(View.GONE);
                        tvUploadFile.setVisibility(View.VISIBLE);
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none are handled after the screen is destroyed.
        if (MyHandler != null) {
            MyHandler.removeCallbacksAndMessages(null);
        }
        if(FileHandler!=null){
            FileHandler.removeCallbacksAndMessages(null);
        }
    }

    // what == 5 carries an uploaded file URL, anything else an image URL
    private Handler FileHandler = new Handler() {
        // Runs on the main thread and passes the URL to the presenter tagged "2" or "0", the same
        // tags that onGetMediaFileResult branches on.
        public void handleMessage(Message msg) {
            String url=(String)msg.obj;
            if (msg.what == 5) {
                getPresenter().GetMediaFile(url, "2");
            } else {
                getPresenter().GetMediaFile(url, "0");
            }
        }
    };


    /**
     * Static, with only a weak reference to the activity, so a queued message does not keep a
     * destroyed screen alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<RepresentationsActivity> mWeakReference;

        public MyHandler(RepresentationsActivity activity) {
            mWeakReference = new WeakReference<RepresentationsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // All pictures of the batch are uploaded: redraw the list and confirm with a toast.
            if (msg.what == 1) {
                final RepresentationsActivity activity = mWeakReference.get();
                if (activity != null) {
                    activity.adapter.notifyDataSetChanged();
                    ToastUtil.myToast("图片上传成功");
                }
            }
            // File uploaded: hide the upload prompt and show the label that RepealDismissal acts
            // on.
            if (msg.what == 2) {
                final RepresentationsActivity activity = mWeakReference.get();
                if (activity != null) {
                    activity.tvUploadFile.setVisibility(View.GONE);
                    activity.tvUploaded.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
