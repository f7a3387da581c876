/*
 * Screen for composing and publishing an information article: the user picks a tow and a bgat
 * option from lists loaded from the server, enters a title, may add a cover image, and writes HTML
 * body text in a rich editor that can take inline images and videos. Images are uploaded through
 * OssPresenterImp, whose success callback is posted through FileHandler to the presenter's
 * GetMediaFile with type "0". Videos first get upload credentials from the presenter, then go
 * through the VOD upload client and reach GetMediaFile with type "1". The presenter answers in
 * onGetMediaFileResult, where the shared pictype field decides whether an image answer is the
 * cover or an inline image. Publishing checks the inputs before calling the presenter's
 * getAddInfo, and the IAddRInfoView getters expose those same inputs.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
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
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.PopupPhoto;
import com.talvivan.www.subjects.widget.RichEditor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加资讯
 */
public class RInoArticleActivity extends ABaseActivity<IAddRInfoView, AddRInfoPresenter> implements IAddRInfoView, StateInterfaces {
    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they are null until that
     * call.
     */
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tow)
    TextView tvTow;
    @BindView(R.id.rl_tow)
    RelativeLayout rlTow;
    @BindView(R.id.tv_bgat)
    TextView tvBgat;
    @BindView(R.id.rl_bgat)
    RelativeLayout rlBgat;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.rl_addcover)
    RelativeLayout rlAddcover;
    @BindView(R.id.button_bold)
    ImageView buttonBold;
    @BindView(R.id.button_italic)
    ImageView buttonItalic;
    @BindView(R.id.button_underline)
    ImageView buttonUnderline;
    @BindView(R.id.button_textcolor)
    ImageView buttonTextcolor;
    @BindView(R.id.button_image)
    ImageView buttonImage;
    @BindView(R.id.button_import)
    ImageView buttonImport;
    @BindView(R.id.button_list_ul)
    ImageView buttonListUl;
    @BindView(R.id.button_list_ol)
    ImageView buttonListOl;
    @BindView(R.id.button_rich_do)
    ImageView buttonRichDo;
    @BindView(R.id.button_rich_undo)
    ImageView buttonRichUndo;
    @BindView(R.id.button_video)
    ImageView buttonVideo;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    /**
     * Replaced by a new PopupPhoto on every showLogoPopup call.
     */
    private PopupPhoto popupPhoto;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    /**
     * Set in onCreate and passed as the theme to every PictureSelector call.
     */
    private int themeId;
    /**
     * Ids of the tow and bgat choices as strings. Each stays null until a picker option is taken,
     * and a null id stops publishing with a toast.
     */
    private String towid, bgatid;
    /**
     * Replaced as a whole by onGetSuccessRetrieval, and empty until that answer arrives.
     */
    private ArrayList<Bean> towBeans = new ArrayList<>();
    private ArrayList<Bean> bgatBeans = new ArrayList<>();
    /**
     * URL of the uploaded cover, set only when an image answer arrives while pictype is "1". It
     * stays empty if no cover is chosen, and getimage returns it unchanged.
     */
    private String imageStr = "";
    private int mTakePhotoType = -1;
    /**
     * Rebuilt each time a picker opens; the picker's own finish and cancel buttons reach it
     * through this field.
     */
    private OptionsPickerView pvCustomOptions;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.richeditor)
    RichEditor richeditor;
    /**
     * Built once in onCreate and returned by getcode.
     */
    private String code;
    private OssPresenterImp ossPresenterImp;
    /**
     * Marks the last image picked: "1" for the cover, "2" for an inline image. It is read when the
     * server's media answer arrives, so it reflects the most recent pick rather than the pick
     * being answered.
     */
    private String pictype;
    private MyHandler myHandler;

    /**
     * Tracks the italic icon by flipping on each click. The decoration listener never updates it.
     */
    private boolean isitalic;

    /**
     * Static handler that holds the activity only weakly, so a message still queued after the
     * activity is gone does nothing.
     */
    private static class MyHandler extends Handler {
        private WeakReference<RInoArticleActivity> mWeakReference;

        public MyHandler(RInoArticleActivity activity) {
            mWeakReference = new WeakReference<RInoArticleActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // This is null once the activity has been collected, and the message is then
                    // dropped.
                    RInoArticleActivity activity = mWeakReference.get();
                    if (activity != null) {
                        activity.setimage(msg.obj.toString());
                    }
                    break;
            }
        }
    }

    //    获取视频地址后插入编辑器
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reads the path from the message bundle, not from msg.obj. onGetMediaFileResult
            // stores the presenter's answer under the "path" key.
            Bundle b = msg.getData();
            switch (msg.what) {
                case 1:
                    String string = b.getString("path");
                    // Appends the path to a fixed host prefix. The progress dialog opened when the
                    // video was picked is then closed, and the editor scrolls to the end.
                    richeditor.insertVideo("https://video.media-host.example/" + string);
                    myProgressDialog.dismiss();
                    richeditor.scrollToBottom();
                    break;
                default:
                    break;
            }
        }
    };

    private Message msg = new Message();
    private VODUploadClient uploader;
    //    经过OSS上传以后的成功回调
    private Handler FileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both upload routes put a URL string in msg.obj. what 5 comes only from the video
            // upload callback and asks the presenter with type "1". Every other code, such as the
            // 1 sent by success for images, goes with type "0".
            String url = (String) msg.obj;
            switch (msg.what) {
                case 5: {
                    getPresenter().GetMediaFile(url, "1");
                }
                break;
                default: {
                    getPresenter().GetMediaFile(url, "0");
                }
                break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r_ino_article);
        ButterKnife.bind(this);
        themeId = R.style.picture_default_style;
        // Must exist before any inline image answer arrives, since onGetMediaFileResult posts to
        // it.
        myHandler = new MyHandler(this);

        initrichedit();
        tbTvBarTitle.setText("添加资讯");
        tvTvBartext.setText("发布");
        ossPresenterImp = new OssPresenterImp(this);
        // Starts loading the tow and bgat option lists. The answer comes back in
        // onGetSuccessRetrieval or onGetFailureRetrieval.
        getPresenter().OnGetAllusionData();
        // Example: user id 42 gives "42_" followed by whatever DateUtil returns for the current
        // date-time read with the pattern yyyyMMddHHmmss.
        code = getUserInfo().getUser_id() + "_" + DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss");

    }

    @Override
    protected AddRInfoPresenter createPresenter() {
        return new AddRInfoPresenter();
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_tvBartext, R.id.rl_tow, R.id.rl_bgat, R.id.rl_addcover, R.id.button_bold,
            R.id.button_italic, R.id.button_underline, R.id.button_textcolor, R.id.button_image, R.id.button_import,
            R.id.button_list_ul, R.id.button_list_ol, R.id.button_rich_do, R.id.button_rich_undo, R.id.button_video})
    public void onViewClicked(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_tvBartext:
                manager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                // Checks run in this order and stop at the first missing value: tow id, bgat id,
                // trimmed title, editor HTML. Each shows its own toast.
                if (TextUtils.isEmpty(towid)) {
                    ToastUtil.myToast("请选择岗位");
                    return;
                }
                if (TextUtils.isEmpty(bgatid)) {
                    ToastUtil.myToast("请选择类目");
                    return;
                }

                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.myToast("请填写资讯标题");
                    return;
                }
                if (TextUtils.isEmpty(richeditor.getHtml())) {
                    ToastUtil.myToast("请填写资讯内容");
                    return;
                }

                // Disabled to block a second submit while the request runs. onRequestFailure
                // enables it again, while onRequestSuccess closes the screen.
                tvTvBartext.setEnabled(false);
                getPresenter().getAddInfo();

                break;
            case R.id.rl_addcover:
                manager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                // Cover pick uses cropping, request code 4 and images only. The result lands in
                // case 4 of onActivityResult.
                showLogoPopup(true, 4, PictureMimeType.ofImage());
                break;
            case R.id.rl_tow:
                // The picker shows whatever list the field holds at this moment, so it opens empty
                // if retrieval has not answered yet.
                initCustomOptionPicker(R.id.rl_tow, towBeans);
                break;
            case R.id.rl_bgat:
                initCustomOptionPicker(R.id.rl_bgat, bgatBeans);
                break;
            case R.id.button_bold:
                againEdit();
                richeditor.setBold();
                break;
            case R.id.button_italic:
                againEdit();
                richeditor.setItalic();
                // The icon flips on every click regardless of what the editor reports, because the
                // decoration listener handles only bold, underline and list states.
                if (isitalic) {
                    isitalic = false;
                    buttonItalic.setImageResource(R.mipmap.italic);
                } else {
                    isitalic = true;

                    buttonItalic.setImageResource(R.mipmap.italic_);
                }
                break;
            case R.id.button_underline:
                againEdit();
                richeditor.setUnderline();
                break;
            case R.id.button_textcolor:
                manager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                TextColorPopuwindows popuwindows = new TextColorPopuwindows(this);
                // 设置背景颜色变暗
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Opacity drops to half while the color popup is open.
                lp.alpha = 0.5f;
                popuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // Restores full opacity however the popup is closed.
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);
                    }
                });
                // The attributes must be set again for the lowered alpha to take effect.
                getWindow().setAttributes(lp);
                popuwindows.setFocusable(true);
                popuwindows.showAtLocation(llMain, Gravity.BOTTOM, 0, 0);
                popuwindows.update();
                break;
            case R.id.button_image:
                manager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                // Inline image pick uses no cropping and request code 5.
                showLogoPopup(false, 5, PictureMimeType.ofImage());
                break;
            case R.id.button_list_ul:
                againEdit();
                richeditor.setBullets();
                break;
            case R.id.button_list_ol:
                againEdit();
                richeditor.setNumbers();
                break;
            case R.id.button_rich_do:
                richeditor.redo();
                break;
            case R.id.button_rich_undo:
                richeditor.undo();
                break;
            case R.id.button_video:
                manager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                // Video pick uses request code 310 with the video mime type, and cropping is off.
                showLogoPopup(false, 310, PictureMimeType.ofVideo());
                break;
        }

    }

    private boolean textcolor;

    /**
     * Refocuses the editor and applies the color. The icon shows as plain for 0 or the default
     * color_222222 value, and as active for any other color.
     */
    public void settextcolor(int color) {
        againEdit();
        richeditor.setTextColor(color);
        if (color == getResources().getColor(R.color.color_222222) || color == 0) {
            buttonTextcolor.setImageResource(R.mipmap.icon_textcolor);

        } else {
            buttonTextcolor.setImageResource(R.mipmap.icon_textcolor_);
        }
    }

    /**
     * Sets font size, default color, background, padding and placeholder, then wires three
     * listeners: decoration state drives icon highlighting, focus drives toolbar visibility, and
     * touch drives scroll handling.
     */
    public void initrichedit() {
        richeditor.setEditorFontSize(16);
        richeditor.setEditorFontColor(getResources().getColor(R.color.color_222222));
        richeditor.setEditorBackgroundColor(Color.WHITE);
        richeditor.setPadding(0, 0, 20, 10);
        richeditor.setPlaceholder("填写资讯内容");
        richeditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                // Enum names are collected so the checks below can test by name. Example: [BOLD,
                // ORDEREDLIST] highlights the bold and ordered-list icons and leaves underline and
                // the bulleted-list icon plain.
                ArrayList<String> colorStr = new ArrayList<>();
                for (int i = 0; i < types.size(); i++) {
                    colorStr.add(types.get(i).name());
                }
                if (colorStr.contains("BOLD")) {
                    buttonBold.setImageResource(R.mipmap.bold_);

                } else {
                    buttonBold.setImageResource(R.mipmap.bold);
                }

                if (colorStr.contains("UNDERLINE")) {
                    buttonUnderline.setImageResource(R.mipmap.underline_);

                } else {
                    buttonUnderline.setImageResource(R.mipmap.underline);
                }
                // The ordered and unordered checks each reset the other's icon, so at most one
                // list icon ends up highlighted. The unordered check runs last and wins if both
                // states are reported.
                if (colorStr.contains("ORDEREDLIST")) {
                    buttonListUl.setImageResource(R.mipmap.list_ul);
                    buttonListOl.setImageResource(R.mipmap.list_ol_);
                } else {
                    buttonListOl.setImageResource(R.mipmap.list_ol);
                }
                if (colorStr.contains("UNORDEREDLIST")) {
                    buttonListOl.setImageResource(R.mipmap.list_ol);
                    buttonListUl.setImageResource(R.mipmap.list_ul_);
                } else {
                    buttonListUl.setImageResource(R.mipmap.list_ul);
                }
            }
        });

        richeditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The formatting bar is visible only while the editor has focus.
                if (hasFocus) {
                    llOperation.setVisibility(View.VISIBLE);
                } else {
                    llOperation.setVisibility(View.GONE);
                }
            }
        });
        richeditor.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // While a finger is down or moving, the scroll view is told not to intercept
                // touches, so the editor gets the gesture. ACTION_UP hands interception back.
                // Returning false leaves the event to the editor's own handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    nestedscrollview.requestDisallowInterceptTouchEvent(false);

                } else {
                    nestedscrollview.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * Bold, italic, underline, list and color changes call this before their editor command, so
     * focus is back in the editor and the keyboard is requested.
     */
    private void againEdit() {
        richeditor.focusEditor();
        openKeybord(etTitle, this);
    }

    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The first call requests the keyboard for the given view. The second toggles the window's
        // soft input with forced showing.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * 弹出框，选择拍照或相册
     */
    private void showLogoPopup(final boolean crop, final int result, final int chosetype) {
        // crop, result and chosetype pass unchanged to the camera or gallery path, where result
        // becomes the request code that onActivityResult switches on. Each call creates a new
        // full-screen popup over ll_main.
        popupPhoto = new PopupPhoto(this, this);
        popupPhoto.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                // The camera needs a permission check first, while the album path opens the
                // gallery directly. Other type values do nothing.
                if (type == ConstantUtil.Type.CAMERA) {
                    checkPerm(crop, result, chosetype);

                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true, crop, result, chosetype);
                }
            }

            @Override
            public void getImgUri(Uri imgUri, File imgFile) {

            }
        });
    }

    /**
     * 检查照相动态权限
     */
    private void checkPerm(boolean crop, int result, int chosetype) {
        // When the camera permission is missing, only the request with code 1 is made, and the
        // camera is not opened in this call.
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限",
                    1, ConstantUtil.PERMS_CAMERA);
        } else {
            onAddPicClick(false, crop, result, chosetype);
        }
    }

    /**
     * 点击拍照或者选择图片
     *
     * @param openGallery true:选择图片 false:拍照
     */
    public void onAddPicClick(boolean openGallery, boolean crop, int result, int chosetype) {
        // Both branches take a single item, so the result list that onActivityResult reads at
        // index 0 holds one entry. When crop is on, the crop ratio is fixed at 800:500, that is
        // 16:10, and the crop is compressed at quality 90.
        if (openGallery) {
            PictureSelector.create(this)
                    .openGallery(chosetype)
                    .theme(themeId)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .isZoomAnim(true)
                    .enableCrop(crop)
                    .compress(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .cropCompressQuality(90)
                    .selectionMedia(null)
                    .withAspectRatio(800, 500)
                    .previewEggs(true)
                    .forResult(result);


        } else {

            PictureSelector.create(this)
                    .openCamera(chosetype)
                    .theme(themeId)
                    .isCamera(true)
                    .previewImage(true)
                    .enableCrop(crop)// 是否裁剪
                    .compress(true)// 是否压缩
                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否开启圆形裁剪
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .withAspectRatio(800, 500)
                    .forResult(result);
        }

    }

    // 选择岗位或类目
    private void initCustomOptionPicker(final int id, final ArrayList<Bean> list) {//条件选择器初始化，自定义布局

        // id selects which text view and id field the chosen option fills. list is captured as
        // passed, so a picker already built does not see a list that onGetSuccessRetrieval later
        // replaces.
        pvCustomOptions = new OptionsPickerView.Builder(RInoArticleActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A list not loaded yet (or whose load failed) has no option to take.
                if (list.isEmpty()) {
                    return;
                }
                // options1 indexes list directly. This holds because optionsItemStrs is rebuilt
                // from the same list in the same order. Example: choosing the third name shows
                // list.get(2)'s name and stores its id.
                String Text = list.get(options1).getName();
                switch (id) {
                    case R.id.rl_tow:
                        tvTow.setText(Text);
                        // Concatenating an empty string turns the id into text, whatever its type.
                        towid = list.get(options1).getId() + "";
                        break;
                    case R.id.rl_bgat:
                        tvBgat.setText(Text);
                        bgatid = list.get(options1).getId() + "";
                        break;

                }
            }
        })

                .setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker report its current selection to the
                                // select listener above before it closes. Cancel only dismisses.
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
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();

        // The shared name list is cleared first so names from a previous picker do not remain.
        optionsItemStrs.clear();
        for (int i = 0; i < list.size(); i++) {
            optionsItemStrs.add(list.get(i).getName());
        }

        pvCustomOptions.setPicker(optionsItemStrs);//条件选择器

        pvCustomOptions.show();
    }

    /**
     * StateInterfaces callback for image uploads started in onActivityResult. The URL is posted
     * with what 1, which falls into FileHandler's type "0" branch.
     */
    @Override
    public void success(UpImageBean data) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = data.getUrl();
        FileHandler.sendMessage(msg);
    }

    @Override
    public void error(String error) {
        ToastUtil.myToast(error);
    }

    @Override
    public void progress(String progress) {

    }

    /**
     * Runs through MyHandler on the activity's looper. Inserts the image with empty alt text, then
     * scrolls to the end.
     */
    public void setimage(final String url) {
        richeditor.insertImage(url, "");
        richeditor.scrollToBottom();

    }


    /**
     * Names shown by the option picker, kept parallel to the list they were built from.
     */
    private ArrayList<String> optionsItemStrs = new ArrayList<>();

    @Override
    public String gettow() {
        return towid;
    }

    @Override
    public String getbgat() {
        return bgatid;
    }

    /**
     * Trimmed, matching the emptiness check made before publishing.
     */
    @Override
    public String gettitle() {
        return etTitle.getText().toString().trim();
    }


    @Override
    public String getdesc() {
        // Returns the HTML as the editor currently holds it, with no further processing.
        return richeditor.getHtml();
    }

    @Override
    public String getimage() {
        return imageStr;
    }

    @Override
    public String getcode() {
        return code;
    }

    /**
     * Replaces both lists. A failed retrieval leaves them as they were, which is empty if nothing
     * loaded before.
     */
    @Override
    public void onGetSuccessRetrieval(GetRetrievalBean result) {
        towBeans = result.getInfo().getTow();
        bgatBeans = result.getInfo().getBgat();

    }

    @Override
    public void onGetFailureRetrieval(String error) {
        ToastUtil.myToast(error);
    }

    @Override
    public void onSuccessLoadUrlReseult(final String filePath, final GetLoadoauthInfoData result) {


        // Receives the local video path and upload credentials after the presenter's onGetPicture
        // request. A new client is made for each video and kept in the uploader field so onDestroy
        // can stop it.
        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        this.uploader = uploader;

        uploader.init(new VODUploadCallback() {

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // The credentials from result are attached to the file only once its upload
                // starts.
                uploader.setUploadAuthAndAddress(info, result.getData().getUploadAuth(), result.getData().getUploadAddress());

                LogUtil.error("uploadstart", "uploadstart");

            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {

                // Posting to FileHandler moves the result onto that handler's looper, and what 5
                // routes it to GetMediaFile with type "1". Example: object sv/a.mp4 and video id
                // v9 give obj sv/a.mp4?videoid=v9. FileHandler never reads the bundle keys.
                Message msg = new Message();
                msg.what = 5;
                Bundle b = new Bundle();// 存放数据
                b.putString("path", info.getObject());
                b.putString("videoid", result.getData().getVideoId());
                String videopath = info.getObject() + "?videoid=" + result.getData().getVideoId();
                msg.setData(b);
                msg.obj = videopath;
                FileHandler.sendMessage(msg);
                LogUtil.error("uploadsuccess", new Gson().toJson(info));

            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                LogUtil.error("uploadfailed", "uploadfailed");
                LogUtil.error("uploadinfo", new Gson().toJson(info));
                LogUtil.error("uploadcode", code);
                LogUtil.error("uploadmeage", message);
                // Closes the dialog opened when the video was picked. No toast is shown for this
                // failure.
                myProgressDialog.dismiss();
            }
        });

        // 使用获取到的上传参数开始上传
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("test");

        // The file is queued first, then start begins the queue, which leads to onUploadStarted.
        uploader.addFile(filePath, vodInfo);
        uploader.start();


    }

    @Override
    public void onFailureLoadUrlReseult(String msg) {

        // Closes the dialog shown when the video was picked and tells the user the insert failed.
        myProgressDialog.dismiss();
        ToastUtil.myToast("视频插入失败，请检查网络后重试");
    }


    @Override
    public void onGetMediaFileResult(boolean inStatue, final String msg, String type) {
        // type echoes the flag given to GetMediaFile: "0" means an image, and any other value is
        // treated as a video. On success, an image answer becomes the cover URL or an inline image
        // depending on pictype, and a video answer goes to uiHandler.
        if (inStatue) {

            if (TextUtils.equals(type, "0")) {
                if (TextUtils.equals("1", pictype)) {
                    // Cover answers only store the URL, since the cover bitmap was already shown
                    // when it was picked.
                    imageStr = msg;

                } else if (TextUtils.equals("2", pictype)) {
                    // The inline image is handed to MyHandler from a short worker thread. The
                    // message still reaches the looper MyHandler was created on in onCreate, and
                    // setimage runs there.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = msg;
                            myHandler.sendMessage(message);
                        }
                    }).start();


                }

            } else {
                // Video answers travel in the bundle under "path", where uiHandler looks for them.
                Message message = new Message();

                message.what = 1;
                Bundle b = new Bundle();// 存放数据
                b.putString("path", msg);
                message.setData(b);
                uiHandler.sendMessage(message);
            }


        } else {
            // Closes the dialog only if it is open, since image picks do not open it here.
            if (myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onRequestSuccess(String msg) {

        ToastUtil.myToast(msg);
        // Returns result code 200 to the starting activity before closing.
        this.setResult(200);
        finish();
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
        tvTvBartext.setEnabled(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectImages = new ArrayList<>();
        // Acts only when a data intent came back with RESULT_OK, so cancelled picks change
        // nothing. The request code is the one given by the button that opened the picker.
        if (data != null && resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 4:
                    selectImages.clear();
                    selectImages = PictureSelector.obtainMultipleResult(data);
                    if (selectImages != null) {

                        List<LocalMedia> images = new ArrayList<>();
                        images.addAll(selectImages);
                        // For the cover, the file is decoded and shown at once and the add icon is
                        // hidden. pictype becomes "1" before the upload, so the later answer is
                        // stored as the cover.
                        String path = SelectImage.getPicturePath(RInoArticleActivity.this, images.get(0));
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        ivCover.setImageBitmap(bitmap);
                        ivAdd.setVisibility(View.GONE);
                        pictype = "1";

                        ossPresenterImp.upLoadImage(path, this);

                    }
                    break;
                case 5:
                    selectImages.clear();
                    selectImages = PictureSelector.obtainMultipleResult(data);
                    if (selectImages != null) {

                        List<LocalMedia> images = new ArrayList<>();
                        images.addAll(selectImages);
                        LogUtil.error("1234", "1234");
                        // Same upload as the cover but marked "2", so the answer is inserted into
                        // the editor.
                        pictype = "2";
                        ossPresenterImp.upLoadImage(SelectImage.getPicturePath(RInoArticleActivity.this, images.get(0)), this);

                    }
                    break;
                case 310:
                    selectImages = new ArrayList<>();
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result != null) {

                        List<LocalMedia> images = new ArrayList<>();
                        images.addAll(result);

                        // Videos are not uploaded here. The presenter first fetches credentials
                        // and answers in onSuccessLoadUrlReseult or onFailureLoadUrlReseult, and
                        // the dialog stays up until one of the video paths closes it.
                        getPresenter().onGetPicture(images.get(0).getPath());
                        myProgressDialog.show();

                    }
                    break;

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a video upload still running and drops queued messages so no insert or presenter
        // call runs after destruction. myHandler relies on its weak reference instead.
        if (uploader != null) {
            uploader.stop();
        }
        if (FileHandler != null) {

            FileHandler.removeCallbacksAndMessages(null);
        }
        if (uiHandler != null) {

            uiHandler.removeCallbacksAndMessages(null);
        }
    }
}
