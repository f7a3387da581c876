/*
 * Edits one courseware entry (title, introduction, a cover video, slide images and exercises) and
 * hands the edited entry back to the caller as an activity result. An entry passed in the intent
 * fills the screen; otherwise a new entry is built on release. A picked video gets its frame as
 * the cover, goes to the presenter, is uploaded through the VOD client, and its URL comes back
 * through FileHandler and GetMediaFile into videostr and videoid. Picked slide images are uploaded
 * one by one through OssPresenterImp, each success queuing the next, and are added to picList. The
 * flags choiceOnly, choiceMax and picSeleNum, set by the last tap, decide which of these paths
 * every later callback takes.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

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
import com.talvivan.www.subjects.apiresult.ScencePicBean;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.apiresult.school.GetCoursesInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.school.CourseCurriculumPresenter;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.adapter.school.CourseCurriculumAdapter;
import com.talvivan.www.subjects.ui.adapter.xuetang.PPTPicAdapter;
import com.talvivan.www.subjects.ui.adapter.xuetang.drag.RecycleItemTouchHelper;
import com.talvivan.www.subjects.ui.view.school.ICourseCurriculumView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CourseCurriculumActivity extends ABaseActivity<ICourseCurriculumView, CourseCurriculumPresenter> implements PPTPicAdapter.ReturnNum, ICourseCurriculumView, StateInterfaces {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.btn_keep)
    Button btnKeep;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Exercise adapter; its data list is edited in place by add, see and delete, and is copied
     * into the entry on release.
     */
    private CourseCurriculumAdapter madapter;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Mode flag shared by the picker, onActivityResult and onGetMediaFileResult: true means one
     * cover video, false means several slide images.
     */
    private boolean choiceOnly = true;

    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_introduce_num)
    TextView tvIntroduceNum;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.iv_pic_add)
    ImageView ivPicAdd;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.ll_piced)
    RelativeLayout llPiced;
    private int mTakePhotoType = -1;
    private PopupPhoto popupPhoto;
    private int themeId;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    private OssPresenterImp ossPresenterImp;
    /**
     * URL or path of the cover video; it is empty until an existing entry or a finished upload
     * fills it, and is written into the entry on release.
     */
    private String videostr = "";
    private Message msg = new Message();
    private String code;
    @BindView(R.id.rl_ppt_num)
    TextView rlPPTNum;
    @BindView(R.id.rl_ppt_recyc)
    RecyclerView rlPPTRecyc;
    private PPTPicAdapter mPPTPicAdapter;
    /**
     * Entry being edited; it is null when the caller sent none, and then a new one is created in
     * the release handler.
     */
    private GetCoursesInfoData.ChapterListBean.WareListBean data;
    /**
     * Slide list shared with mPPTPicAdapter, so URLs added here appear after refershData notifies
     * the adapter.
     */
    private List<ScencePicBean> picList = new ArrayList<>();
    /**
     * Video id sent with the video on release, taken from the entry or from the "videoid" query of
     * an uploaded URL.
     */
    private String videoid = "";
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_curriculum);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("课件信息");
        themeId = R.style.picture_default_style;
        // The entry may be absent, which leaves data null and the form empty.
        data = (GetCoursesInfoData.ChapterListBean.WareListBean) getIntent().getSerializableExtra("data");
        // Kept only to be returned from getcode.
        code = getIntent().getStringExtra("type");
        // Handles slide image uploads and reports back through success and error on this activity.
        ossPresenterImp = new OssPresenterImp(this);
        etTitle.addTextChangedListener(new TextWatcher() {
            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence seen before the edit; onTextChanged shows its length as the
                // counter.
                input = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvTitleNum.setText(String.format("%d", input.length()));
                // Warns from 80 characters on, that is, when the length passes 79.
                if (input.length() > 79) {
                    ToastUtil.myToast("您最多能输入80个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etIntroduce.addTextChangedListener(new TextWatcher() {
            CharSequence inputs;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                inputs = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvIntroduceNum.setText(String.format("%d", inputs.length()));
                // Same rule as the title with an 800 limit: the warning appears once the length
                // passes 799.
                if (inputs.length() > 799) {
                    ToastUtil.myToast("您最多能输入800个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // initData needs both adapters, because it fills madapter and calls refershData on
        // mPPTPicAdapter, so it has to run last.
        initRecycleView();
        initAdapter();
        initData();
    }

    private void initData() {
        if (data != null) {
            LogUtil.error("data", new Gson().toJson(data));
            etTitle.setText(data.getTitle());
            tvTitleNum.setText("" + data.getTitle().length());
            etIntroduce.setText(data.getDesc());
            tvIntroduceNum.setText("" + data.getDesc().length());
            if (!TextUtils.isEmpty(data.getVideo())) {
                // A stored value containing "http" is loaded as a full URL; any other value is
                // treated as a path and prefixed with the CDN base.
                if (data.getVideo().indexOf("http") != -1)
                    GlideUtil.loadImageSize(data.getVideo(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, ivPic);
                else
                    GlideUtil.loadImageSize("https://video.cdn.example/" + data.getVideo(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, ivPic);

                ivPicAdd.setVisibility(View.GONE);
                llPiced.setVisibility(View.VISIBLE);
                // Keep the existing video and its id so releasing without a new pick sends them
                // back unchanged.
                videostr = data.getVideo();
                videoid = data.getVideoid();
            }

            // A missing or empty exercise list shows the placeholder image and hides the list.
            if (data.getExercises_list() != null) {
                if (data.getExercises_list().size() > 0) {
                    madapter.setNewData(data.getExercises_list());
                    madapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                    ivNothing.setVisibility(View.GONE);
                } else {
                    ivNothing.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            String[] ppt_images = data.getPpt_images();
            // Existing slide URLs replace picList, and refershData updates the count and the grid.
            if (ppt_images != null && ppt_images.length > 0) {
                picList.clear();
                for (String picUrl : ppt_images) {
                    picList.add(new ScencePicBean(picUrl, null));
                }
                refershData();
            }
        }
    }


    @OnClick({R.id.tb_IvReturn, R.id.rl_pic, R.id.ll_add, R.id.btn_keep, R.id.btn_release})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any button acts, so it does not stay open over the next
        // screen or the popup.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.rl_pic:
                // Tapping the cover switches to single choice, which makes the picker offer
                // videos, one at most, and FileHandler register the upload as a video.
                choiceOnly = true;
                choiceMax = 1;
                picSeleNum = 1;
                showLogoPopup();
                break;
            case R.id.ll_add://增加练习题
                // Up to 8 exercises. The current size is sent as the id, so a new exercise comes
                // back with an id equal to the list size and gets appended; for example, with 3
                // exercises the id is "3".
                if (madapter.getData().size() >= 8) {
                    ToastUtil.myToast("最多只能有8个练习题");
                } else {
                    Intent intent1 = new Intent(CourseCurriculumActivity.this, CourseExercisesActivity.class);
                    intent1.putExtra("id", madapter.getData().size() + "");
                    startActivityForResult(intent1, 11111);
                }
                break;
            case R.id.btn_keep:
                new AlertDialog(CourseCurriculumActivity.this).builder().setGone().setTitle("提示")
                        .setMsg("数据还未保存，是否取消编辑").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).show();
                break;
            case R.id.btn_release:
                // Title and introduction are both required after trimming; a blank one stops the
                // release with a toast.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.myToast("请输入课程标题");
                    return;
                }
                if (TextUtils.isEmpty(etIntroduce.getText().toString().trim())) {
                    ToastUtil.myToast("请输入课程介绍");
                    return;
                }
                Intent intent = new Intent(CourseCurriculumActivity.this, CourseReleaseActivity.class);

                // An existing entry keeps its other fields and only gets the edited ones; a new
                // entry gets an empty fifth argument and a null sixth.
                if (data != null) {
                    data.setTitle(etTitle.getText().toString().trim());
                    data.setDesc(etIntroduce.getText().toString().trim());
                    data.setVideo(videostr);
                    data.setVideoid(videoid);
                } else {
                    data = new GetCoursesInfoData.ChapterListBean.WareListBean(etTitle.getText().toString().trim(), etIntroduce.getText().toString().trim(), videostr, "", videoid, null);
                }
                // An empty exercise list is stored as null, not as an empty list.
                if (madapter.getData().size() > 0) {
                    data.setExercises_list(madapter.getData());
                } else {
                    data.setExercises_list(null);
                }
                List<String> listpic = new ArrayList<>();
                // Slide URLs are written in the current order of picList.
                for (ScencePicBean obj : picList) {
                    listpic.add(obj.getUrl());
                }
                String[] picStrs = new String[listpic.size()];
                picStrs = listpic.toArray(picStrs);
                data.setPpt_images(picStrs);
                // The caller's id and position extras are echoed back, so it can tell which entry
                // this result belongs to.
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("data", data);
                intent.putExtra("position", getIntent().getStringExtra("position"));
                // The result uses code 11111 rather than RESULT_OK, so the caller has to check for
                // that code.
                setResult(11111, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void initRecycleView() {
        MyLayoutManager myLayoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);


        // Slides are shown three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rlPPTRecyc.setLayoutManager(layoutManager);
    }

    private void initAdapter() {
        madapter = new CourseCurriculumAdapter(this);
        recyclerView.setAdapter(madapter);
        madapter.setOnViewClickListener(new CourseCurriculumAdapter.OnViewClickListener() {

            @Override
            public void ondelete(int position) {
                new AlertDialog(CourseCurriculumActivity.this).builder().setGone().setTitle("提示")
                        .setMsg("您是否要删除当前练习题").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The removal happens only after confirmation, and it uses the position
                        // captured when delete was tapped.
                        madapter.getData().remove(position);
                        madapter.notifyDataSetChanged();
                    }
                }).show();
            }

            @Override
            public void onsee(int position) {
                Intent intent1 = new Intent(CourseCurriculumActivity.this, CourseExercisesActivity.class);
                // The exercise's own index is sent as the id; since it is below the list size, the
                // returned exercise replaces this one.
                intent1.putExtra("id", position + "");
                intent1.putExtra("data", (Serializable) madapter.getData().get(position));
                startActivityForResult(intent1, 11111);
            }
        });
        // The adapter gets picList itself, so later changes to picList show up when it is
        // notified.
        mPPTPicAdapter = new PPTPicAdapter(this, picList, 7, this);
        //footview
        View view = LayoutInflater.from(this).inflate(R.layout.activity_img_layout, null);
        // The footer is the tile that adds more slides.
        mPPTPicAdapter.addFootView(view);
        rlPPTRecyc.setAdapter(mPPTPicAdapter);
        // Lets the user drag the slide tiles within the grid.
        RecycleItemTouchHelper callback = new RecycleItemTouchHelper(mPPTPicAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback); /*实例化ItemTouchHelper对象*/
        itemTouchHelper.attachToRecyclerView(rlPPTRecyc); /*将ItemTouchHelper与Recyclerview进行绑定*/
        rlPPTRecyc.setItemAnimator(new DefaultItemAnimator()); /*设置Item默认动画*/

        mPPTPicAdapter.setOnItemClickListener(new PPTPicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // picSeleNum is set to 20 here, so FileHandler sends "0" for the slide images,
                // until a tap on the cover sets it back to 1.
                picSeleNum = 20;
                // The position picList.size() + 1 counts as the add tile. For example, with 3
                // slides, position 4 sets choiceMax to 20 - 3 = 17 and opens the picker in image
                // mode.
                if (position == picList.size() + 1) {
                    if (picList.size() < picSeleNum) {
                        choiceOnly = false;
                        choiceMax = picSeleNum - picList.size();
                        showLogoPopup();
                    }
                } else {
                    // Any other tile opens the viewer with every slide URL, starting at the first
                    // one whichever tile was tapped.
                    if (picList.size() > 0) {

                        List<String> listPic = new ArrayList();
                        ScencePicBean picBean = picList.get(0);
                        for (ScencePicBean header : picList) {
                            listPic.add(header.getUrl());
                        }

                        String[] picList = listPic.toArray(new String[listPic.size()]);
                        Intent intent = new Intent(CourseCurriculumActivity.this, ImageActivity.class);
                        intent.putExtra("data", picList);
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private int picSeleNum = 1;

    private void showLogoPopup() {
        // A new full-screen popup is made on each call and anchored to the root layout; its
        // callback chooses between camera and gallery.
        popupPhoto = new PopupPhoto(this, CourseCurriculumActivity.this);
//设置PopupWindow弹出窗体的宽
        popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
//设置PopupWindow弹出窗体的高
        popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
//允许弹出窗体超出屏幕边界
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                // The camera goes through the permission check; the gallery opens directly.
                if (type == ConstantUtil.Type.CAMERA) {
                    //拍照
                    checkPerm();

                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true);
                }
            }

            @Override
            public void getImgUri(Uri uri, File file) {
            }
        });
    }

    //拍照动态权限申请
    private void checkPerm() {
        // Opens the camera right away if the camera permission is granted; otherwise it asks for
        // it with request code 1 and opens nothing yet.
        if (EasyPermissions.hasPermissions(this, ConstantUtil.PERMS_CAMERA)) {
            onAddPicClick(false);
        } else {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限", 1, ConstantUtil.PERMS_CAMERA);
        }
    }

    /**
     * Opens the gallery when type is true and the camera when it is false. Both use request code
     * 4, which onActivityResult treats as a media pick.
     */
    public void onAddPicClick(boolean type) {
        // 单选时选择视频，多选时选择图片；type为true打开相册，否则打开相机
        int media;
        if (choiceOnly)
            media = PictureMimeType.ofVideo();
        else
            media = PictureMimeType.ofImage();
        if (type) {
            // The gallery lets the user pick up to choiceMax items, which is 1 for the cover or
            // the number of free slide slots.
            PictureSelector.create(CourseCurriculumActivity.this).openGallery(media).theme(themeId).maxSelectNum(choiceMax).minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .selectionMedia(null)// 是否传入已选图片
                    .withAspectRatio(800, 500)// 裁剪比例
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                    .forResult(4);//结果回调onActivityResult code
        } else {
            PictureSelector.create(CourseCurriculumActivity.this).openCamera(media).theme(themeId).isCamera(true).previewImage(true)// 是否可预览图片
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .withAspectRatio(800, 500)// 裁剪比例
                    .forResult(4);//结果回调onActivityResult code
        }
    }


    @Override
    protected CourseCurriculumPresenter createPresenter() {
        return new CourseCurriculumPresenter();
    }

    @Override
    public String getcode() {
        // Returns the "type" extra read in onCreate.
        return code;
    }

    /**
     * Called when the upload of the picked video cannot go ahead, and also from the VOD failure
     * callback.
     */
    @Override
    public void onFailureLoadUrlReseult(String errorMsg) {
        // The video is not uploaded: the dialog that the pick left showing closes and the reason
        // shows.
        myProgressDialog.dismiss();
        ToastUtil.myToast(errorMsg);
    }

    @Override
    public void onSuccessLoadUrlReseult(String filePath, GetLoadoauthInfoData result) {
        // Builds a new upload client for each call and uploads the one file at filePath using the
        // credentials in result.
        VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
//设置视频上传监听
        uploader.init(new VODUploadCallback() {
            //上传成功回调
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // The uploaded object and the video id go to FileHandler as one string in obj. For
                // example, object "v/a.mp4" with id "x1" becomes "v/a.mp4?videoid=x1", which
                // onGetMediaFileResult later splits back with Uri.getQueryParameter.
                Message msg = new Message();
                msg.what = 5;
                Bundle b = new Bundle();// 存放数据
                b.putString("path", info.getObject());
                b.putString("videoid", result.getData().getVideoId());//videoid
                String str = info.getObject() + "?videoid=" + result.getData().getVideoId();
                msg.setData(b);
                msg.obj = str;

                FileHandler.sendMessage(msg);

                LogUtil.error("uploadsuccess", new Gson().toJson(info));
            }

            //上传失败回调
            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                LogUtil.error("uploadfailed", "uploadfailed");
                LogUtil.error("uploadinfo", new Gson().toJson(info));
                LogUtil.error("uploadcode", code);
                LogUtil.error("uploadmeage", message);
                // The failure is reported on the UI thread, because it dismisses the dialog and
                // shows a toast.
                runOnUiThread(() -> onFailureLoadUrlReseult(message));
            }

            //上传开始回调
            @Override
            public void onUploadStarted(UploadFileInfo info) {
                //设置上传凭证和上传地址
                uploader.setUploadAuthAndAddress(info, result.getData().getUploadAuth(), result.getData().getUploadAddress());
                LogUtil.error("uploadstart", "uploadstart");
            }
        });
//添加待上传的本地视频文件
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("test");
        // Every upload is given the fixed title "test".
        uploader.addFile(filePath, vodInfo);
//启动上传
        uploader.start();

    }

    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            int val = msg.what;
            if (val == 1) {
                myProgressDialog.dismiss();
            }
        }
    };


    @SuppressLint("HandlerLeak")
    private Handler FileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String Url = (String) msg.obj;
            //上传图片视频等
            if (picSeleNum == 1) {
                getPresenter().GetMediaFile(Url, "1");
            } else {
                getPresenter().GetMediaFile(Url, "0");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped, so neither handler calls the presenter or the dialog after
        // the activity is destroyed.
        if (null != FileHandler) {
            FileHandler.removeCallbacksAndMessages(null);
        }
        if (null != uiHandler) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    private final int UPIMG_ONLY = 1;
    /**
     * Slide limit that refershData checks; it has the same value as the 20 used for picSeleNum.
     */
    private final int UPIMG_MANY = 20;
    /**
     * Slides picked in the current batch, uploaded in order from index 0.
     */
    private List<LocalMedia> mediasdata;
    /**
     * Index of the next image to handle in mediasdata; changeimage increments it before comparing
     * it with sizeImage.
     */
    private int indexImage = 0;
    private int sizeImage = 0;
    /**
     * Largest number of items the picker may return: 1 for the cover, or the number of free slide
     * slots.
     */
    private int choiceMax = 1;

    @Override
    public void onGetMediaFileResult(boolean isSuccess, String result, String strurl) {
        if (isSuccess) {
            // A single choice means a video was uploaded. Keep its path and the video id that it
            // carries for release and close the progress dialog through uiHandler. A multi choice
            // goes on to the next slide image.
            if (choiceOnly) {
                Message msg = new Message();
                msg.what = 1;
                Bundle b = new Bundle();// 存放数据
                b.putString("path", result);
                msg.setData(b);
                videostr = result;
                // The video id is read back from the query added in onUploadSucceed; the full
                // string, query included, is kept as videostr.
                videoid = Uri.parse(result).getQueryParameter("videoid");
                uiHandler.sendMessage(msg);

            } else {
                // In image mode each accepted URL is appended and the next image of the batch is
                // started.
                changeimage(picList, result);
            }
        } else {
            // The dialog is dismissed only if it is showing, so this path also works when error
            // arrives while no dialog is open.
            if (myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            ToastUtil.myToast(result);
        }
    }

    @Override
    public void success(UpImageBean result) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result.getUrl();
        FileHandler.sendMessage(msg);
    }

    @Override
    public void error(String token) {
        onGetMediaFileResult(false, token, "0");
    }

    @Override
    public void progress(String progress) {

    }

    @Override
    public void choicePicNum(int count) {

    }

    @Override
    public void countPicNum(int count) {

    }

    @Override
    public void onRequestFailure(String errorMsg) {

    }

    @Override
    public void onRequestSuccess(Object result) {

    }

    /**
     * Refreshes the slide count and the grid after picList changes. From 20 slides on, null is
     * passed as the foot view.
     */
    private void refershData() {
        if (mPPTPicAdapter != null) {
            if (picList.size() >= UPIMG_MANY) {
                mPPTPicAdapter.addFootView(null);
            }
            ViewTools.setViewValue(rlPPTNum, String.valueOf(picList.size()));
            mPPTPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds one uploaded slide and moves the batch on. For example, if 3 images are picked,
     * sizeImage is 3: the first result raises indexImage to 1 and uploads image 1, the next raises
     * it to 2 and uploads image 2, and the third raises it to 3, which equals sizeImage, so the
     * dialog is dismissed.
     */
    public List<ScencePicBean> changeimage(List<ScencePicBean> listArray, String s) {
        indexImage++;
        listArray.add(new ScencePicBean(s, null));
        refershData();
        if (indexImage < sizeImage) {
            ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(indexImage)), this);
        } else if (indexImage == sizeImage) {
            myProgressDialog.dismiss();
            new Thread(new Runnable() {
                public void run() {
                    Message message = new Message();
                    message.what = 0;

                }
            }).start();
        }
        LogUtil.error("upimage", new Gson().toJson(listArray));
        return listArray;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored, even for request 11111.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                if (requestCode == 4) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    if (choiceOnly) {
                        // In video mode only the first picked item is used.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        LocalMedia media = selectList.get(0);
                        LogUtil.error("选择视频", new Gson().toJson(data));
                        if (selectList != null) {
                            String picturePath = SelectImage.getPicturePath(this, media);
                            // The duration is shown as minutes:seconds without zero padding; for
                            // example, 125000 ms becomes 125 s, and time is "2:5".
                            int totalTime = (int) (media.getDuration() / 1000);
                            time = totalTime / 60 + ":" + totalTime % 60;
                            // The cover preview is a frame from the local file, shown before any
                            // upload.
                            MediaMetadataRetriever m = new MediaMetadataRetriever();
                            m.setDataSource(picturePath);
                            ivPic.setImageBitmap(m.getFrameAtTime());
                            try {
                                m.release();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            ivPicAdd.setVisibility(View.GONE);
                            llPiced.setVisibility(View.VISIBLE);
                            // Hands the local path to the presenter, which starts the video upload
                            // chain.
                            getPresenter().onGetPicture(picturePath);

                            myProgressDialog.show();
                            // The dialog cannot be cancelled; it stays until a failure callback or
                            // uiHandler dismisses it.
                            myProgressDialog.setCancelable(false);
                        }
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList != null) {
                            if (mediasdata == null) {
                                mediasdata = new ArrayList<>();
                            }
                            // The new pick replaces any earlier batch, and uploading restarts at
                            // index 0.
                            mediasdata.clear();
                            mediasdata.addAll(selectList);
                            sizeImage = mediasdata.size();
                            indexImage = 0;
                            if (mediasdata != null) {
                                ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mediasdata.get(0)), this);
                                myProgressDialog.show();
                            }
                        }
                    }
                }
            } else if (requestCode == 11111) {
                // An id at or past the list size appends the exercise; a smaller id replaces the
                // exercise at that index. For example, with 3 exercises, id "3" appends and id "1"
                // replaces the second one.
                if (madapter.getData().size() <= Integer.valueOf(data.getStringExtra("id"))) {
                    madapter.getData().add((GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean) data.getSerializableExtra("data"));
                    madapter.notifyDataSetChanged();
                } else {
                    madapter.getData().set(Integer.valueOf(data.getStringExtra("id")), (GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean) data.getSerializableExtra("data"));
                    madapter.notifyDataSetChanged();
                }
            }
        }
    }
}
