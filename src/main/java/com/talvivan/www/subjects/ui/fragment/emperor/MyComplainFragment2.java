/*
 * Collects a complaint title and text, up to three images picked with PictureSelector and one
 * optional file from the system chooser, then hands them to the presenter to submit. onCreateView
 * binds the views, builds a code from the user id and the current time, and gives it, the hire id
 * and the grant function to the presenter before initData sets up the image adapter and upload
 * listeners. On submit both text fields are checked. Attached images are uploaded one after
 * another, and doSubmit runs only once the whole chain completes; with no images it runs at once.
 * The file goes from the chooser result to ossPresenterImp.uploadfile, then uploadFileCallback,
 * then the presenter's addMediaFile, and finally onSubmitMediaFileResult. The uploading flag and
 * the single progress dialog are shared by these paths.
 */
package com.talvivan.www.subjects.ui.fragment.emperor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.UploadFile;
import com.talvivan.www.subjects.presenter.emperor.MyComplainPresenter;
import com.talvivan.www.subjects.ui.adapter.AppendixAdapter;
import com.talvivan.www.subjects.ui.view.emperor.IMyComplainView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.utils.uploadimage.UploadImageListener;
import com.talvivan.www.subjects.utils.uploadimage.UploadImageObservableOnSubscribe;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyComplainFragment2 extends ALazyLoadBaseFragment<IMyComplainView, MyComplainPresenter> implements IMyComplainView {

    private static final String ARG_HIRE_ID = "hire_id";
    private static final String ARG_COMPLAIN_ID = "complain_id";
    private static final String GRANT = "grant";

    String hire_id;
    String complain_id;
    GrantFunction grantFunction;
    String code;

    public MyComplainFragment2() {
        // Required empty public constructor
    }

    public static MyComplainFragment2 newInstance(String hireId, String complainId, GrantFunction grantFunction) {
        MyComplainFragment2 fragment = new MyComplainFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_HIRE_ID, hireId);
        args.putString(ARG_COMPLAIN_ID, complainId);
        args.putParcelable(GRANT, grantFunction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hire_id = getArguments().getString(ARG_HIRE_ID);
            complain_id = getArguments().getString(ARG_COMPLAIN_ID);
            grantFunction = getArguments().getParcelable(GRANT);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_complain_2, container, false);
        ButterKnife.bind(this, view);
        // The code is the user id, an underscore, then what DateUtil derives from the current date
        // in the yyyyMMddHHmmss pattern. For user id 42 it starts with "42_". It is rebuilt each
        // time the view is created, and uploadImage reuses it for every image.
        code = getUserId_2() + "_" + DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(),
                "yyyyMMddHHmmss");
        // The presenter receives these before initData and before any click can reach submit, so
        // every request it makes sees them.
        getPresenter().setCode(code);
        getPresenter().setHire_id(hire_id);
        getPresenter().setGrantFunction(grantFunction);

        initData();
        return view;
    }

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.appendix_rv)
    RecyclerView appendixRv;
    @BindView(R.id.iv_upload_file)
    ImageView ivUploadFile;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    public ProgressDialog myProgressDialog;

    private AppendixAdapter appendixAdapter;

    private OssPresenterImp ossPresenterImp;

    private UpImageBean upfile;

    /**
     * Set while an image chain is running so a second submit tap cannot start another chain; each
     * success, error and completion path resets it.
     */
    private boolean uploading = false;

    /**
     * Snapshot of the adapter's media taken at upload start, so changes to the adapter during an
     * upload do not shift the indexes the callbacks use.
     */
    private List<LocalMedia> finalMediasdata = new ArrayList<>();
    /**
     * Filled in upload order and passed to the presenter by doSubmit; cleared at the start of each
     * upload and on error.
     */
    private List<UpImageBean> uploadedImages = new ArrayList<>();
    /**
     * Null until a chosen file is confirmed by onSubmitMediaFileResult, and set back to null by
     * deleteUploadFile; doSubmit passes it as it stands.
     */
    private String finalUploadFileUrl;
    private UploadImageListener uploadImageListener;
    private Disposable uploadImageDisposable;

    @Override
    public void onDestroy() {
        // Disposing the upload chain stops further onNext or onComplete calls from reaching a
        // destroyed fragment. Closing the dialog keeps it from outliving its window.
        super.onDestroy();
        if (uploadImageDisposable != null) {
            uploadImageDisposable.dispose();
        }
        if (uploadImageListener != null) {
            uploadImageListener.clear();
        }
        dismissProgressDialog();
    }

    void initData() {
        ossPresenterImp = new OssPresenterImp(getContext());
        uploadImageListener = new UploadImageListener();
        // Three listeners, one per image slot, matching the three slots of AppendixAdapter(3) and
        // the selection limit of 3.
        UploadImageListener.UploadListener[] listeners = new UploadImageListener.UploadListener[3];
        for (int i = 0; i < 3; i++) {
            listeners[i] = new UploadImageListener.UploadListener() {
                @Override
                public void success(UpImageBean result, int total, int index) {
                    // An index past the snapshot or an empty slot means nothing is left to send,
                    // so the flag is reset, the dialog closed and the form submitted. With two
                    // images, index 2 ends the chain this way.
                    if (index >= finalMediasdata.size() || finalMediasdata.get(index) == null) {
                        uploading = false;
                        dismissProgressDialog();
                        doSubmit();
                        return;
                    }
                    // Otherwise the image at this index is uploaded with the state interface
                    // stored for that index. With no interface stored, the chain ends and the form
                    // is submitted.
                    if (uploadImageListener.getStateInterfaces(index) != null) {
                        ossPresenterImp.upLoadImage(SelectImage.getPicturePath(getContext(), finalMediasdata.get(index)), uploadImageListener.getStateInterfaces(index));
                    } else {
                        uploading = false;
                        dismissProgressDialog();
                        doSubmit();
                    }

                }

                @Override
                public void error(String error, int total, int index) {
                    ToastUtil.myToast("上传图片失败");
                    // Only the flag is reset here and nothing is submitted, so another submit tap
                    // can start the uploads again.
                    uploading = false;
                }

                @Override
                public void progress(String progress, int total) {
                    LogUtil.info(progress);
                }
            };
        }
        uploadImageListener.addCallback(listeners);

        appendixAdapter = new AppendixAdapter(3);
        // Starts with no images; the adapter then shows its own add slot, whose item is empty.
        appendixAdapter.setNewData(null);
        appendixRv.setAdapter(appendixAdapter);
        appendixAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an empty item, the add slot, opens the picker. Tapping an image already
                // chosen does nothing here.
                if (TextUtils.isEmpty(appendixAdapter.getItem(position))) {
                    onAddPicClick(3, PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
    }

    /**
     * PictureSelector初始化配置
     */
    public void onAddPicClick(int maxSelectNum, int mD) {
        // selectionMedia preselects the current attachments, so the picker returns the whole new
        // set rather than extra images. The result comes back to onActivityResult under request
        // code mD.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// 长宽
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .cropCompressQuality(90)// 裁剪压缩质量
                .selectionMedia(appendixAdapter.getMediasdata())
                .withAspectRatio(1, 1)// 裁剪比例
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .forResult(mD);//结果回调onActivityResult code
    }


    void doSubmit() {
        // Fields are read at call time, so after an image upload the text current at completion is
        // sent. uploadedImages is empty when no images were attached.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        getPresenter().submit(title, content, uploadedImages, finalUploadFileUrl);
    }

    boolean editTitleValidated() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.myToast("请输入投诉问题");
            return false;
        } else {
            return true;
        }
    }

    boolean editContentValidated() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.myToast("请输入投诉原因");
            return false;
        } else {
            return true;
        }
    }

    /**
     * One dialog is created on first use and reused. Every upload path and every presenter
     * callback in this class shares it.
     */
    void showProgressDialog() {
        if (myProgressDialog == null) {
            myProgressDialog = new ProgressDialog(getContext());
            myProgressDialog.setMessage("正在玩命上传中...");
        }
        myProgressDialog.show();
    }

    void dismissProgressDialog() {
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
    }


    Observable<UpImageBean> uploadImage(String imgPath) {
        // Observable.create defers the work, so nothing is uploaded until the observable is
        // subscribed; building the array in startUploadImage only prepares the uploads.
        Observable<UpImageBean> observable = Observable.create(new UploadImageObservableOnSubscribe(ossPresenterImp, imgPath,
                getUserId_2(), getUserToken(), code));
        return observable;
    }

    void startUploadImage() {
        // A chain that is already running makes the tap a no-op; uploading is reset only by the
        // chain's onError or onComplete.
        if (uploading) {
            return;
        }
        finalMediasdata.clear();
        uploadedImages.clear();
        if (appendixAdapter.getMediasdata() != null) {
            finalMediasdata.addAll(appendixAdapter.getMediasdata());
        }
        // One deferred upload per snapshot entry, in the same order. onViewClicked calls this only
        // with at least one image, so the array is not empty.
        Observable<UpImageBean>[] observables = new Observable[finalMediasdata.size()];
        for (int i = 0; i < finalMediasdata.size(); i++) {
            Observable<UpImageBean> observable = uploadImage(SelectImage.getPicturePath(getContext(), finalMediasdata.get(i)));
            observables[i] = observable;
        }
        // concatArray subscribes to each upload only after the previous one completes, so images
        // go up one by one, uploadedImages keeps selection order, and the first error stops the
        // rest.
        Observable<UpImageBean> observable = Observable.concatArray(observables);

        observable.subscribe(new Observer<UpImageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroy can cancel a chain that is still running.
                uploadImageDisposable = d;
            }

            @Override
            public void onNext(UpImageBean upImageBean) {
                uploadedImages.add(upImageBean);
            }

            @Override
            public void onError(Throwable e) {
                // Partial results are dropped so a retry starts from an empty list.
                uploadedImages.clear();
                dismissProgressDialog();
                ToastUtil.myToast("图片上传失败");
                uploading = false;
            }

            @Override
            public void onComplete() {
                uploading = false;
                doSubmit();
            }
        });
        uploading = true;
        showProgressDialog();
    }

    @Override
    protected MyComplainPresenter createPresenter() {
        return new MyComplainPresenter();
    }

    @Override
    public void onRequestFailure(String content) {

    }

    @Override
    public void onRequestSuccess(String content) {

    }


    /**
     * On success the bean is kept and its URL is handed to the presenter, which reports back
     * through onSubmitMediaFileResult. On error the bean is dropped and the dialog closed.
     */
    UploadFile uploadFileCallback = new UploadFile() {
        @Override
        public void successfile(UpImageBean upimage) {
            upfile = upimage;
            getPresenter().addMediaFile(upimage.getUrl());
        }

        @Override
        public void errorfile(String upimage) {
            upfile = null;
            dismissProgressDialog();
        }

        @Override
        public void progressfile(String progress) {
        }
    };

    /**
     * Records the URL doSubmit will send and switches the row to its uploaded state: the upload
     * icon is hidden, the label changed and the delete icon shown.
     */
    void uploadFileComplete(String url) {
        finalUploadFileUrl = url;
        dismissProgressDialog();
        ivUploadFile.setVisibility(View.GONE);
        tvUploadFile.setText("已上传");
        ivDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses uploadFileComplete, so the next submit sends a null file URL and the row offers
     * uploading again.
     */
    void deleteUploadFile() {
        upfile = null;
        finalUploadFileUrl = null;
        ivUploadFile.setVisibility(View.VISIBLE);
        tvUploadFile.setText("上传文件");
        ivDelete.setVisibility(View.GONE);
    }

    @Override
    public void onSubmitMediaFileResult(boolean success, String url, String type) {
        dismissProgressDialog();
        // Only a successful result of type "2" marks the file uploaded. Any other result only
        // closes the dialog.
        if (success && TextUtils.equals("2", type)) {
            uploadFileComplete(url);
        }
    }

    @Override
    public void onComplainSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void onComplainFailure(int rstStat, String message) {
        dismissProgressDialog();
    }

    /**
     * Must differ from PictureConfig.CHOOSE_REQUEST, since onActivityResult tells the two results
     * apart by request code alone.
     */
    private static final int FILE_SELECT_CODE = 123;

    private void showFileChooser() {
        // GET_CONTENT with any MIME type and the OPENABLE category asks for content that can be
        // opened as a stream. With no app to handle it, the catch shows a toast instead of
        // crashing.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*"); // This allows all file types
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(Intent.createChooser(intent, "选择要上传的文件"), FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            ToastUtil.myToast("请安装文件管理系统");
        }
    }

    @OnClick({R.id.btn_submit, R.id.iv_upload_file, R.id.tv_upload_file, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Title is checked before content, so with both empty only the title prompt is
                // shown.
                if (!editTitleValidated()) {
                    return;
                }
                if (!editContentValidated()) {
                    return;
                }
                // With images the submit waits for the upload chain; without them it goes straight
                // to the presenter.
                if (appendixAdapter.getMediasdata() != null && appendixAdapter.getMediasdata().size() > 0) {
                    startUploadImage();
                } else {
                    doSubmit();
                }
                break;
            case R.id.iv_upload_file:
            case R.id.tv_upload_file:
                showFileChooser();
                break;
            case R.id.iv_delete:
                // The file is cleared only after the positive button is confirmed; the negative
                // button has no listener and just closes the dialog.
                new AlertDialog(getContext()).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否取消上传文件")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteUploadFile();
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the form unchanged.
        if (null == data) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST: {
                // The picked list replaces the adapter's media as a whole, which fits the
                // preselection done in onAddPicClick.
                List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                if (media != null) {
                    List<LocalMedia> mediasdata = new ArrayList<>();
                    mediasdata.addAll(media);
                    appendixAdapter.setMediasdata(mediasdata, -1);
                }
            }
            break;
            case FILE_SELECT_CODE: {
                Uri uri = data.getData();
                LogUtil.error("File Uri: ", "File Uri: " + uri.toString());
                // Get the real path from the URI
                String filePath = FileUtils.getPath(getContext(), uri);
                LogUtil.error("File Path: ", "File Path: " + filePath);
                ossPresenterImp.uploadfile(filePath, uploadFileCallback);
                showProgressDialog();
            }
            break;
            default:
                break;
        }
    }


}
