/*
 * Shows one work report and, while it is still unsubmitted, lets the user attach photos and submit
 * it. It reads the report ids and a permission object from the Intent, then asks
 * MyWorkInfoPresenter for the report; onRequestSuccess passes the result to initView, which picks
 * one of three layouts from the status string. In the unsubmitted layout, images chosen in
 * PictureSelector come back through onActivityResult and are uploaded one at a time through
 * OssPresenterImp: success and error each start the next upload, and the last step refreshes the
 * picture list on the main thread. Submitting sends the typed text and the comma-joined uploaded
 * URLs through the presenter, and getEditWorkResult closes the screen or re-enables the button.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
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

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.ScencePicBean;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.emperor.GetWorkDetailsInfoData;
import com.talvivan.www.subjects.apiresult.emperor.GetWorkReportInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.emperor.MyWorkInfoPresenter;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.adapter.ImageViewApapter;
import com.talvivan.www.subjects.ui.adapter.ScencePicAdapter;
import com.talvivan.www.subjects.ui.view.emperor.IMyWorkInfoView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MyWorkInfoActivity extends ABaseActivity<IMyWorkInfoView, MyWorkInfoPresenter> implements IMyWorkInfoView, ScencePicAdapter.ReturnNum, StateInterfaces {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_wrok_info)
    TextView tvWrokInfo;
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.rv_subjects)
    RecyclerView rvSubjects;
    @BindView(R.id.iv_work_nothing)
    ImageView ivWorkNothing;
    @BindView(R.id.et_presentation)
    EditText etPresentation;
    @BindView(R.id.ll_presentation)
    LinearLayout llPresentation;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.jzvdstd)
    JzvdStd jzvdstd;
    @BindView(R.id.iv_video_nothing)
    ImageView ivVideoNothing;
    @BindView(R.id.rv_mywork)
    RecyclerView rvMywork;
    @BindView(R.id.tv_work_info)
    TextView tvWorkInfo;
    @BindView(R.id.iv_mywork_nothing)
    ImageView ivMyworkNothing;
    @BindView(R.id.ll_uncomment)
    LinearLayout llUncomment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    /**
     * Read from the Intent's "type" extra and not used again in this class.
     */
    private String type;
    private GetWorkReportInfoData data;
    /**
     * Created in onCreate on the main thread, so its messages and posted runnables run on the main
     * looper. The upload callbacks rely on this to touch views.
     */
    private MyHandler myHandler;
    private OssPresenterImp ossPresenterImp;
    private String hire_id;
    private String aw_id;
    private ScencePicAdapter adapter;
    /**
     * URLs that finished uploading, in upload order. This is the list behind the unsubmitted
     * layout's picture adapter, and it is what getdata_representation joins.
     */
    private List<ScencePicBean> listWorkPic = new ArrayList<>();
    private ImageViewApapter workadpater;
    private ImageViewApapter staffadpater;
    /**
     * Running count of selected pictures. onActivityResult adds each batch size and countPicNum
     * subtracts one; at 10 or more the picker footer is taken away.
     */
    private int photosize;
    private PopupPhoto popupPhoto;
    private int mTakePhotoType = -1;
    private static List<LocalMedia> selectList = new ArrayList<>();
    private int themeId;
    private int chooseMode = PictureMimeType.ofImage();
    private List<LocalMedia> mediasdata;
    /**
     * Position in mediasdata of the upload now in progress. It moves forward on both success and
     * error, so a failed image is skipped and not retried.
     */
    private int indexImage = 0;//下标
    /**
     * Size of the current selection batch. The chain stops once indexImage reaches it.
     */
    private int sizeImage = 0;//总长度
    private String Piccontent = "";

    private GrantFunction grantFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_info);
        ButterKnife.bind(this);
        ossPresenterImp = new OssPresenterImp(this);
        tbTvBarTitle.setText("工作报告");
        themeId = R.style.picture_default_style;//设置图片选择样式
        myHandler = new MyHandler(this);
        initData();

    }

    /**
     * The report is fetched by the "uid" extra, while "id" is kept as hire_id for the submit call.
     * The permission object must reach the presenter before the request so later checks can use
     * it.
     */
    public void initData() {
        hire_id = getIntent().getStringExtra("id");
        aw_id = getIntent().getStringExtra("uid");
        type = getIntent().getStringExtra("type");

        data = (GetWorkReportInfoData) getIntent().getSerializableExtra("data");

        grantFunction = getIntent().getParcelableExtra("grant"); // 权限
        getPresenter().setGrantFunction(grantFunction);

        getPresenter().onGetWorkReportInfo(aw_id);
    }

    /**
     * Fills the screen from the fetched report. The header, the reference images and the video are
     * shown for every status; the lower part is chosen by status: "0" shows the editor and submit
     * button, "1" shows the submitted content, and "2" also shows the evaluation. Any other status
     * leaves those sections as the layout declares them.
     */
    public void initView(final GetWorkDetailsInfoData data) {
        tvTheme.setText("工作主题:" + data.getDemand_title());
        tvEndTime.setText("截至时间:" + DateUtil.getTimestamp2CustomType(data.getEnd_time(), "yyyy-MM-dd"));
        tvWrokInfo.setText(data.getDemand_content());
        MyLayoutManager mLayoutManager = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvWork.setLayoutManager(mLayoutManager);

        workadpater = new ImageViewApapter(this);
        tvShop.setText(data.getShop_name());
        // A null image list shows the placeholder image and hides the list. A non-null but empty
        // list still shows the list.
        if (data.getContent() != null) {
            workadpater.setNewData(data.getContent());
            ivWorkNothing.setVisibility(View.GONE);
            rvWork.setVisibility(View.VISIBLE);
            workadpater.notifyDataSetChanged();
            rvWork.setAdapter(workadpater);
            workadpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Fast-click guard, so a double tap does not open the viewer twice.
                    if (MyUtils.isFastClick1()) {
                        return;
                    }
                    if (workadpater.getData() != null && workadpater.getData().size() > 0) {
                        // The viewer receives every URL plus the tapped index, so it can open on
                        // the tapped image and swipe through the rest.
                        String[] mArry = workadpater.getData().toArray(new String[workadpater.getData().size()]);
                        Intent intent = new Intent(MyWorkInfoActivity.this, ImageActivity.class);
                        intent.putExtra("data", mArry);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                }
            });
        } else {
            workadpater.setNewData(null);
            ivWorkNothing.setVisibility(View.VISIBLE);
            rvWork.setVisibility(View.GONE);
            workadpater.notifyDataSetChanged();
        }
        //视频
        if (TextUtils.isEmpty(data.getVideo())) {
            jzvdstd.setVisibility(View.GONE);
            ivVideoNothing.setVisibility(View.VISIBLE);
        } else {
            ivVideoNothing.setVisibility(View.GONE);
            jzvdstd.setVisibility(View.VISIBLE);
            jzvdstd.setUp(data.getVideo(), "", 0);

            GlideUtil.loadImageSize(data.getVideo(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, jzvdstd.posterImageView);
        }
        /**
         * 没有提交
         */
        if (TextUtils.equals("0", data.getStatus())) {
            llPresentation.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
            llUncomment.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);

            rvSubjects.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            adapter = new ScencePicAdapter(this, listWorkPic, 1, this);
            adapter.addFootView(LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null));
            adapter.setOnItemClickListener(new ScencePicAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Only a click at position listWorkPic.size() + 1 opens the picker. For
                    // example, with 3 uploaded pictures only position 4 reacts, and other
                    // positions do nothing here.
                    if (position == listWorkPic.size() + 1) {
                        mTakePhotoType = 1;
                        showLogoPopup();
                    }
                }
            });
            rvSubjects.setAdapter(adapter);
        } else if (TextUtils.equals("1", data.getStatus())) {
            llPresentation.setVisibility(View.GONE);
            llUncomment.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);

            MyLayoutManager mLayoutManager2 = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rvMywork.setLayoutManager(mLayoutManager2);
            staffadpater = new ImageViewApapter(this);
            rvMywork.setAdapter(staffadpater);
            // A null image list shows the "nothing" placeholder instead of the list.
            if (data.getData_representation() != null) {
                staffadpater.setNewData(data.getData_representation());
                rvMywork.setVisibility(View.VISIBLE);
                ivMyworkNothing.setVisibility(View.GONE);
                staffadpater.notifyDataSetChanged();

                initadapterclick();
            } else {
                staffadpater.setNewData(null);
                rvMywork.setVisibility(View.GONE);
                ivMyworkNothing.setVisibility(View.VISIBLE);
                staffadpater.notifyDataSetChanged();
                rvMywork.setAdapter(staffadpater);
            }
            tvWorkInfo.setText(data.getToday_work_content());
        } else if (TextUtils.equals("2", data.getStatus())){
            llPresentation.setVisibility(View.GONE);
            llUncomment.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
            MyLayoutManager mLayoutManager2 = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rvMywork.setLayoutManager(mLayoutManager2);
            staffadpater = new ImageViewApapter(this);
            if (data.getData_representation() != null) {
                staffadpater.setNewData(data.getData_representation());
                rvMywork.setVisibility(View.VISIBLE);
                ivMyworkNothing.setVisibility(View.GONE);
                staffadpater.notifyDataSetChanged();
                rvMywork.setAdapter(staffadpater);

                initadapterclick();
            } else {
                staffadpater.setNewData(null);
                rvMywork.setVisibility(View.GONE);
                ivMyworkNothing.setVisibility(View.VISIBLE);
                staffadpater.notifyDataSetChanged();
                rvMywork.setAdapter(staffadpater);
            }

            tvWorkInfo.setText(data.getToday_work_content());//今日工作内容
            tvComment.setText(data.getEvaluation_content());//评论内容
        }


    }

    /**
     * 点击事件
     */
    public void initadapterclick() {
        // Opens the tapped submitted image in ImageActivity, passing all URLs and the position,
        // behind the same fast-click guard used for the reference images.
        staffadpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick1()) {
                    return;
                }
                if (staffadpater.getData() != null && staffadpater.getData().size() > 0) {
                    String[] mArry = staffadpater.getData().toArray(new String[staffadpater.getData().size()]);
                    Intent intent = new Intent(MyWorkInfoActivity.this, ImageActivity.class);
                    intent.putExtra("data", mArry);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Lets the video player handle back first, for example when leaving full screen, so back
        // does not close the activity while a video is full screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video when the screen leaves the foreground, so playback
        // does not continue in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showLogoPopup() {
        // Popup that fills the screen, anchored on ll_main. CAMERA checks the camera permission
        // before opening the camera, and PHONE opens the gallery directly.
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
            public void getImgUri(Uri uri, File cropName) {

            }
        });
    }

    /**
     * Asks for camera permission with request code 1 when it is missing. Only when it is already
     * granted does the camera open right away.
     */
    private void checkPerm() {
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.PERMS_CAMERA)) {//拍照需要摄像头权限
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限", 1, ConstantUtil.PERMS_CAMERA);
        } else {
            onAddPicClick(false);
        }
    }


    /**
     * true opens the gallery for 1 to 9 images, and false opens the camera. Both compress the
     * images, skip cropping and return under PictureConfig.CHOOSE_REQUEST, which onActivityResult
     * handles.
     */
    public void onAddPicClick(boolean b) {

        if (b) {//相册
            PictureSelector.create(this)
                    .openGallery(chooseMode)
                    .theme(themeId)//主题样式设置
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isZoomAnim(true)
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
                    .withAspectRatio(1, 1)// 裁剪宽高比
                    .previewEggs(true)// 预览图片时，是否增强左右滑动图片体验
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {//拍照
            PictureSelector.create(this)
                    .openCamera(chooseMode)
                    .theme(themeId)//主题样式设置
                    .isCamera(true)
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
                    .withAspectRatio(1, 1)// 裁剪宽高比
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no Intent, so nothing is read in that case.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The selection is copied into mediasdata and indexImage is reset to 0, so the
                // success and error callbacks walk this batch from its first item.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList == null) {
                    return;
                }
                mediasdata = new ArrayList<>();
                mediasdata.addAll(selectList);
                sizeImage = mediasdata.size();
                indexImage = 0;
                if (mediasdata != null) {
                    // Only the first upload starts here. Each later upload is started by success
                    // or error, so uploads run strictly one after another.
                    ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(0)), MyWorkInfoActivity.this);
                }

                // The progress dialog is shown only for batches of two or more. success or error
                // dismisses it after the last item.
                if (sizeImage >= 2) {
                    myProgressDialog.show();
                }
                //判断图片数量
                photosize += sizeImage;
                // For example, an earlier batch of 6 plus a new batch of 4 makes 10, so
                // addFootView is called with null and the picker footer no longer appears.
                // countPicNum adds the footer back.
                if (photosize >= 10) {
                    adapter.addFootView(null);
                }
            }
        }
    }


    /**
     * Static class that holds only a weak reference, so a pending message does not keep a closed
     * activity in memory. Messages that arrive after the activity is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<MyWorkInfoActivity> mWeakReference;

        public MyHandler(MyWorkInfoActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            final MyWorkInfoActivity activity = mWeakReference.get();
            if (activity != null) {

                // Any message refreshes the picture strip and shows the upload-complete toast.
                // Message contents are not read.
                activity.adapter.notifyDataSetChanged();

                ToastUtil.myToast("图片上传成功");
            }
        }

    }

    @Override
    protected MyWorkInfoPresenter createPresenter() {
        return new MyWorkInfoPresenter();
    }

    /**
     * Raw text typed into the report field. onViewClicked also uses it to reject an empty
     * submission.
     */
    @Override
    public String gettoday_work_content() {
        return etPresentation.getText().toString();
    }

    /**
     * Joins the uploaded URLs with commas, skipping empty leading values. For example, URLs "a"
     * and "b" give "a,b", and "", "b" gives "b". No pictures give "" instead of null.
     */
    @Override
    public String getdata_representation() {
        Piccontent = null;
        for (int i = 0; i < listWorkPic.size(); i++) {
            if (TextUtils.isEmpty(Piccontent)) {
                Piccontent = listWorkPic.get(i).getUrl();
            } else if (!TextUtils.isEmpty(Piccontent)) {
                Piccontent = Piccontent + "," + listWorkPic.get(i).getUrl();
            }
        }
        if (Piccontent == null) {
            Piccontent = "";
        }
        return Piccontent;
    }

    @Override
    public void getEditWorkResult(boolean isSuccess, String msg) {
        ToastUtil.myToast(msg);
        if (isSuccess) {
            finish();
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    @Override
    public void onRequestSuccess(GetWorkDetailsInfoData data) {
        initView(data);
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Hides the keyboard before acting, so it does not stay open over the next screen or the
        // toast.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_submit:
                // A non-empty message from canAddWork means the user may not submit. The message
                // is shown and the request is not sent.
                if (grantFunction != null && !TextUtils.isEmpty(grantFunction.canAddWork())){
                    ToastUtil.myToast(grantFunction.canAddWork());
                    return;
                }
                // Debounces repeated taps so the report is not submitted twice.
                if (MyUtils.isFastClick()) {
                    return;
                }

                if (TextUtils.isEmpty(gettoday_work_content())) {
                    ToastUtil.myToast("请填写报告内容");
                    return;
                }
                // The presenter is given both ids. The text and picture URLs come from
                // gettoday_work_content and getdata_representation.
                getPresenter().onEditWorkReport(hire_id, aw_id);
                break;
        }
    }

    @Override
    public void countPicNum(int type) {
        if (type == 1) {
            photosize--;
            adapter.addFootView(LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null));
        }
    }

    @Override
    public void progress(String msg) {

    }

    @Override
    public void error(final String msg) {
        // Posted to the main thread because it touches views. It shows the error and moves on to
        // the next image; after the last one it dismisses the dialog and refreshes the list.
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.myToast(msg);
                indexImage++;
                if (indexImage < sizeImage) {
                    ossPresenterImp.upLoadImage(SelectImage.getPicturePath(MyWorkInfoActivity.this, mediasdata.get(indexImage)), MyWorkInfoActivity.this);
                } else {
                    myProgressDialog.dismiss();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void success(UpImageBean data) {
        indexImage++;
        listWorkPic.add(new ScencePicBean(data.getUrl(), null));
        if (indexImage < sizeImage) {
            ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(indexImage)), MyWorkInfoActivity.this);
        } else if (indexImage == sizeImage) {
            myProgressDialog.dismiss();
            //更新适配器
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    myHandler.sendMessage(message);

                }
            });
            thread.start();

        }
    }
}
