/*
 * Runs a screen for composing and publishing an article with a title, rich-text HTML body, cover
 * image, three category choices, and inline images and videos. Option lists for the three choices
 * arrive from the presenter after onCreate asks for them. Media picked through PictureSelector
 * comes back in onActivityResult. Images then go through the OSS presenter and videos through a
 * VOD upload client, and both pass through GetMediaFile before landing in the editor or the cover
 * field. Handlers carry each result back to the main thread, and the field pictype, set just
 * before an image upload, decides whether the result becomes the cover or an inline image.
 * Publishing validates the form, disables the send button and lets the presenter pull every value
 * through the getter methods.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

import android.content.Context;
import android.content.Intent;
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
import android.view.ViewGroup;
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
import com.talvivan.www.subjects.presenter.realstuff.RealstuffFormPresenter;
import com.talvivan.www.subjects.ui.activity.rinfo.TextColorPopuwindows;
import com.talvivan.www.subjects.ui.view.realstuff.IRealstuffFormView;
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
 * Acts both as the MVP view that the presenter reads form values from and as the StateInterfaces
 * callback that receives OSS image upload results.
 */
public class RealstuffFormActivity extends ABaseActivity<IRealstuffFormView, RealstuffFormPresenter>
        implements IRealstuffFormView, StateInterfaces {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_tow)
    TextView tvTow;
    @BindView(R.id.tv_bgat)
    TextView tvBgat;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.richeditor)
    RichEditor richeditor;
    @BindView(R.id.button_import)
    ImageView buttonImport;
    @BindView(R.id.button_image)
    ImageView buttonImage;
    @BindView(R.id.button_bold)
    ImageView buttonBold;
    @BindView(R.id.button_italic)
    ImageView buttonItalic;
    @BindView(R.id.button_underline)
    ImageView buttonUnderline;
    @BindView(R.id.button_textcolor)
    ImageView buttonTextcolor;
    @BindView(R.id.button_list_ul)
    ImageView buttonListUl;
    @BindView(R.id.button_list_ol)
    ImageView buttonListOl;
    @BindView(R.id.button_rich_do)
    ImageView buttonRichDo;
    @BindView(R.id.button_rich_undo)
    ImageView buttonRichUndo;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rl_tow)
    RelativeLayout rlTow;
    @BindView(R.id.rl_bgat)
    RelativeLayout rlBgat;
    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.button_video)
    ImageView buttonVideo;
    @BindView(R.id.rl_addcover)
    RelativeLayout rlAddcover;
    /**
     * 选择条件
     */
    private ArrayList<Bean> towBeans = new ArrayList<>();
    /**
     * Empty until onGetSuccessRetrieval replaces the three lists, so tapping a selector before the
     * data arrives does nothing.
     */
    private ArrayList<Bean> platformBeans = new ArrayList<>();
    private ArrayList<Bean> bgatBeans = new ArrayList<>();
    /**
     * Holds the selected platform id as a string; submit does not require it, unlike towid and
     * bgatid.
     */
    private String platform;
    private String towid;
    private String bgatid;

    /**
     * Remote URL of the cover image, set only when an upload finishes with pictype "1"; stays
     * empty if no cover was chosen.
     */
    private String imageStr = "";
    /**
     * Built once in onCreate and returned by getcode, so every publish attempt from this screen
     * sends the same value.
     */
    private String code;

    private int mTakePhotoType = -1;

    //选条件选择器
    private OptionsPickerView pvCustomOptions;
    /**
     * Reused scratch list of display names for the picker, cleared and refilled on each opening.
     */
    private ArrayList<String> optionsItemStrs = new ArrayList<>();
    private int themeId;
    /**
     * Tracks italic state locally because the decoration listener only updates the bold, underline
     * and list icons.
     */
    private boolean isitalic;
    private boolean textcolor;
    private PopupPhoto popupPhoto;

    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    /**
     * "1" routes the next image upload result to the cover, "2" inserts it into the editor body;
     * it is read when the result arrives, so the latest pick decides.
     */
    private String pictype;
    private OssPresenterImp ossPresenterImp;
    /**
     * Delivers inline image URLs to setimage through a weak reference, so a pending message does
     * not keep the activity alive.
     */
    private MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realstuff_form);
        ButterKnife.bind(this);
       // Theme passed to PictureSelector for both the gallery and the camera.
       themeId = R.style.picture_default_style;
       myHandler = new MyHandler(this);
        initrichedit();
        tbTvBarTitle.setText("发布干货");
        tvTvBartext.setText("发布");
        ossPresenterImp = new OssPresenterImp(this);
        // Requests the option lists, which come back in onGetSuccessRetrieval or
        // onGetFailureRetrieval.
        getPresenter().OnGetAllusionData();
        // Combines the user id and the current time, converted by DateUtil with the pattern
        // yyyyMMddHHmmss, as userId_timestamp; for user 42 this gives "42_" followed by that
        // converted value.
        code = getUserId_2() + "_" + DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss");
    }

    @Override
    protected RealstuffFormPresenter createPresenter() {
        return new RealstuffFormPresenter();
    }

    @Override
    public void error(String errormessage) {

    }

    @Override
    public void progress(String message) {

    }


    @OnClick({R.id.tb_IvReturn, R.id.tv_tvBartext, R.id.rl_platform, R.id.rl_tow, R.id.rl_bgat, R.id.button_import, R.id.button_image, R.id.button_bold
            , R.id.button_italic, R.id.button_underline, R.id.button_textcolor, R.id.button_list_ul, R.id.button_list_ol, R.id.button_rich_do, R.id.button_rich_undo
            , R.id.rl_addcover, R.id.button_video})
    public void onViewClicked(View view) {
        // Fetched once so that the media, color and submit branches can close the keyboard before
        // covering the screen.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.rl_tow:
                // Each selector passes its own view id, and the picker callback uses it to decide
                // which text view and id field to fill.
                initCustomOptionPicker(R.id.rl_tow, towBeans);
                break;
            case R.id.rl_bgat:
                initCustomOptionPicker(R.id.rl_bgat, bgatBeans);
                break;
            case R.id.rl_platform:
                initCustomOptionPicker(R.id.rl_platform, platformBeans);
                break;
            case R.id.button_image:
                manager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                // Inline images use request code 5 with no cropping; the cover uses 4 with
                // cropping, and video uses 310.
                showLogoPopup(false, 5, PictureMimeType.ofImage());
                break;
            case R.id.button_bold:
                // Formatting calls first refocus the editor so that the command applies to the
                // editor content.
                againEdit();
                richeditor.setBold();
                break;
            case R.id.button_italic:
                againEdit();
                richeditor.setItalic();
                // The icon flips on every tap, regardless of what the editor reports, so it can
                // drift from the real style if the caret moves into differently styled text.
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
            case R.id.button_list_ul:
                againEdit();
                richeditor.setBullets();
                break;
            case R.id.button_list_ol:
                againEdit();
                richeditor.setNumbers();
                break;
            case R.id.button_textcolor:
                TextColorPopuwindows petitionPopuwindows = new TextColorPopuwindows(this);
                // The same attributes object is dimmed to alpha 0.5 now and restored to 1 in the
                // dismiss listener, so the window stays dimmed exactly while the color popup is
                // open.
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                petitionPopuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                petitionPopuwindows.setFocusable(true);
                petitionPopuwindows.showAtLocation(llMain, Gravity.BOTTOM, 0, 0);
                petitionPopuwindows.update();
                manager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                break;
            case R.id.button_rich_do:
                richeditor.redo();
                break;
            case R.id.button_rich_undo:
                richeditor.undo();
                break;
            case R.id.tv_tvBartext:
                // Checks run in order and stop at the first failure, so the user sees one toast at
                // a time: position, then category, then title, then body.
                manager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                if (TextUtils.isEmpty(towid)) {
                    ToastUtil.myToast("请选择所属岗位");
                    return;
                }
                if (TextUtils.isEmpty(bgatid)) {
                    ToastUtil.myToast("请选择所属类目");
                    return;
                }
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.myToast("请输入资讯标题");
                    return;
                }
                // Only an empty HTML string is rejected here; an editor holding just markup
                // passes.
                if (TextUtils.isEmpty(richeditor.getHtml())) {
                    ToastUtil.myToast("请输入资讯内容");
                    return;
                }
                // Disabled to stop double submits; onRequestFailure turns it back on, and
                // onRequestSuccess finishes the screen instead.
                tvTvBartext.setEnabled(false);
                // The presenter reads the data itself through gettow, getbgat, getbgap, gettitle,
                // getdesc, getimage and getcode.
                getPresenter().getAddInfo();
                break;
            case R.id.rl_addcover:
                manager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                showLogoPopup(true, 4, PictureMimeType.ofImage());
                break;
            case R.id.button_video:
                manager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                // 310 is the request code that onActivityResult treats as a video pick.
                showLogoPopup(false, 310, PictureMimeType.ofVideo());
                break;
        }
    }


    /**
     * 输入框出来的颜色选择器的处理事件
     *
     * @param color
     */
    public void settextcolor(int color) {
        // Refocuses the editor and applies the color, then shows the plain icon only for the
        // default body color or 0 and the highlighted icon for any other color.
        againEdit();
        richeditor.setTextColor(color);
        if (color == getResources().getColor(R.color.color_222222) || color == 0) {
            buttonTextcolor.setImageResource(R.mipmap.icon_textcolor);
        } else {
            buttonTextcolor.setImageResource(R.mipmap.icon_textcolor_);
        }
    }

    /**
     * 初始化编辑器的属性
     */
    public void initrichedit() {
        //设置字体大小
        richeditor.setEditorFontSize(16);
        //编辑面板中的字体颜色
        richeditor.setEditorFontColor(getResources().getColor(R.color.color_222222));
        //编辑面板的背景色
        richeditor.setEditorBackgroundColor(Color.WHITE);
        // Padding is set after font and color, right 20 and bottom 10, with no inset on the left
        // or top.
        richeditor.setPadding(0, 0, 20, 10);

        richeditor.setPlaceholder("请开始你的创作！~");
        //编辑器改变监听器
        richeditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                // Converts the reported style types to their enum names so that the checks below
                // can test with plain strings.
                List<String> typelist = new ArrayList<>();
                for (int i = 0; i < types.size(); i++) {
                    typelist.add(types.get(i).name());
                }
                if (typelist.contains("BOLD")) {
                    buttonBold.setImageResource(R.mipmap.bold_);
                } else {
                    buttonBold.setImageResource(R.mipmap.bold);
                }
                if (typelist.contains("UNDERLINE")) {
                    buttonUnderline.setImageResource(R.mipmap.underline_);
                } else {
                    buttonUnderline.setImageResource(R.mipmap.underline);
                }
                // The two list icons exclude each other: when an ordered list is active, the
                // bullet icon is reset, and the unordered branch below does the reverse.
                if (typelist.contains("ORDEREDLIST")) {
                    buttonListUl.setImageResource(R.mipmap.list_ul);
                    buttonListOl.setImageResource(R.mipmap.list_ol_);
                } else {
                    buttonListOl.setImageResource(R.mipmap.list_ol);
                }
                if (typelist.contains("UNORDEREDLIST")) {
                    buttonListOl.setImageResource(R.mipmap.list_ol);
                    buttonListUl.setImageResource(R.mipmap.list_ul_);
                } else {
                    buttonListUl.setImageResource(R.mipmap.list_ul);
                }
            }
        });
        /**
         * 软键盘弹出监听事件来判断是否显示对编辑字体的操作面板
         */
        richeditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The formatting toolbar is shown only while the editor has focus and hidden as
                // soon as focus leaves it.
                if (b) {
                    llOperation.setVisibility(View.VISIBLE);
                } else {
                    llOperation.setVisibility(View.GONE);
                }
            }
        });

        richeditor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While a finger is down or moving, the scroll view is told not to steal the
                // gesture so the editor can scroll its own content; lifting the finger hands
                // scrolling back to the outer view.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    nestedscrollview.requestDisallowInterceptTouchEvent(false);
                } else {
                    nestedscrollview.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event to the editor, so taps still move the caret and
                // open the keyboard.
                return false;
            }
        });
    }


    /**
     * 编辑器获取焦点
     */
    private void againEdit() {
        // Focus goes to the editor, then the keyboard is requested with the title field as the
        // target view.
        richeditor.focusEditor();
        openKeybord(etTitle, this);
    }

    /**
     * 键盘打开
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        // Shows the keyboard in forced mode, then toggles the soft input with the same flag.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * 点击添加图片时显示的popupwindow
     *
     * @param b 裁剪与否
     */
    private void showLogoPopup(final boolean b, final int requestcode, final int chosetype) {
        // A new popup is built on every call, and the arguments are kept in the listener closure
        // so that the chosen source launches with the caller's crop flag, request code and media
        // type.
        popupPhoto = new PopupPhoto(this, this);
        popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupPhoto.setClippingEnabled(false);
        popupPhoto.showPopupWindow(findViewById(R.id.ll_main));
        popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                if (type == ConstantUtil.Type.CAMERA) {
                    // Camera picks go through the permission check; gallery picks launch right
                    // away with gallery set to true.
                    checkPerm(b, requestcode, chosetype);
                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true, b, requestcode, chosetype);
                }
            }

            @Override
            public void getImgUri(Uri uri, File file) {
            }
        });
    }

    /**
     * 检查权限
     * true,允许裁剪
     * type：裁剪返回的机制值
     */
    private void checkPerm(boolean b, int type, int media) {
        // When the camera permission is missing, this only issues the request with code 1 and
        // returns, without opening the camera.
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限", 1, ConstantUtil.PERMS_CAMERA);
        } else {
            onAddPicClick(false, b, type, media);
        }
    }

    /**
     * 启动相册
     *
     * @param enableCrop 是否允许裁剪
     * @param type       裁剪后返回的机制值
     * @param media      媒体类型
     */
    public void onAddPicClick(boolean gallery, boolean enableCrop, int type, int media) {
        // Both branches return a single item under the given request code; cropping uses an
        // 800:500 (8:5) frame and applies only when enableCrop is true, which is only the cover
        // pick.
        if (gallery) {
            PictureSelector.create(this)
                    .openGallery(media)
                    .theme(themeId)
                    .maxSelectNum(1)//图片最大选择张数
                    .minSelectNum(1)//最小选择张数
                    .imageSpanCount(4)
                    .previewImage(true)
                    .isZoomAnim(true)
                    .enableCrop(enableCrop)//是否裁剪
                    .compress(true)//是否压缩
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(false)//裁剪框可拖拽
                    .circleDimmedLayer(false)//圆形裁剪
                    .rotateEnabled(true)//是否旋转
                    .scaleEnabled(true)//是否缩放
                    .showCropFrame(false)//是否隐藏裁剪框
                    .showCropGrid(false)//是否隐藏裁剪格
                    .cropCompressQuality(90)
                    .selectionMedia(null)
                    .withAspectRatio(800, 500)
                    .previewEggs(true)
                    .forResult(type);
        } else {
            PictureSelector.create(this)
                    .openCamera(media)
                    .theme(themeId)
                    .isCamera(true)
                    .previewImage(true)
                    .enableCrop(enableCrop)//是否裁剪
                    .compress(true)//是否压缩
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(false)//裁剪框可拖拽
                    .circleDimmedLayer(false)//圆形裁剪
                    .rotateEnabled(true)//是否旋转
                    .scaleEnabled(true)//是否缩放
                    .showCropFrame(false)//是否隐藏裁剪框
                    .showCropGrid(false)//是否隐藏裁剪格
                    .cropCompressQuality(90)
                    .withAspectRatio(800, 500)
                    .forResult(type);
        }


    }

    /**
     * 选条件
     *
     * @param list
     */
    private void initCustomOptionPicker(final int id, final ArrayList<Bean> list) {
        // Returns silently on a missing or empty list, which is the case until the retrieval data
        // has loaded.
        if (list == null || list.size() == 0) {
            return;
        }
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // options1 is the index of the selected row; picking row 2 whose Bean id is 7
                // shows that Bean's name and stores "7" as a string.
                String name = list.get(options1).getName();
                switch (id) {
                    case R.id.rl_platform:
                        tvPlatform.setText(name);
                        platform = list.get(options1).getId() + "";
                        break;
                    case R.id.rl_tow:
                        tvTow.setText(name);
                        towid = list.get(options1).getId() + "";
                        break;
                    case R.id.rl_bgat:
                        tvBgat.setText(name);
                        bgatid = list.get(options1).getId() + "";
                        break;

                }
            }
        }).setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        });

        // A new picker replaces the field on each opening; the button listeners read the field
        // when clicked, so they act on this picker.
        pvCustomOptions = builder.isDialog(false).setOutSideCancelable(true)
                .build();

        // Names are copied in list order, so the picker index lines up with the Bean list used in
        // the select callback.
        optionsItemStrs.clear();
        for (int i = 0; i < list.size(); i++) {
            optionsItemStrs.add(list.get(i).getName());
        }
        pvCustomOptions.setPicker(optionsItemStrs);
        pvCustomOptions.show();
    }

    @Override
    public void success(UpImageBean imageinfo) {
        // Called by the OSS upload with the remote URL; what is 1, so FileHandler treats it as
        // image mode "0" rather than video.
        Message message = new Message();
        message.what = 1;
        message.obj = imageinfo.getUrl();
        FileHandler.sendMessage(message);

    }

    private static class MyHandler extends Handler {
        /**
         * Holding the activity weakly lets it be collected while messages wait, and a cleared
         * reference makes the message do nothing.
         */
        private WeakReference<RealstuffFormActivity> mWeakReference;

        public MyHandler(RealstuffFormActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                RealstuffFormActivity loginActivity = mWeakReference.get();
                if (loginActivity != null) {
                    loginActivity.setimage(msg.obj.toString());
                }
            }
        }
    }

    public void setimage(String path) {
        // Inserts with empty alt text, then scrolls so that the new image at the bottom is
        // visible.
        richeditor.insertImage(path, "");
        richeditor.scrollToBottom();
    }

    /**
     * Created with the no-argument Handler constructor on the activity's thread, so upload
     * callbacks from other threads run GetMediaFile on the main thread.
     */
    private Handler FileHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            final String path = (String) message.obj;
            // what 5 comes only from the video upload and maps to mode "1"; any other what, as
            // with the image upload's 1, maps to mode "0".
            if (message.what == 5) {
                getPresenter().GetMediaFile(path, "1");
            } else {
                getPresenter().GetMediaFile(path, "0");
            }
        }
    };

    @Override
    public String gettow() {
        return towid;
    }

    @Override
    public String getbgat() {
        return bgatid;
    }

    @Override
    public String getbgap() {
        return platform;
    }

    @Override
    public String gettitle() {
        return etTitle.getText().toString().trim();
    }

    @Override
    public String getdesc() {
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

    @Override
    public void onGetSuccessRetrieval(GetRetrievalBean bean) {
        // Replaces all three option lists at once; the server's bgap list feeds the platform
        // selector.
        towBeans = bean.getInfo().getTow();
        bgatBeans = bean.getInfo().getBgat();
        platformBeans = bean.getInfo().getBgap();
    }

    @Override
    public void onGetFailureRetrieval(String reseult) {
        ToastUtil.myToast(reseult);
    }

    @Override
    public void onSuccessLoadUrlReseult(String result, GetLoadoauthInfoData urldata) {
        // A fresh upload client is made for each video, with callbacks wired through init before
        // the file is added and started.
        VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(new VODUploadCallback() {

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                Message message = new Message();
                message.what = 5;
                Bundle bundle = new Bundle();
                bundle.putString("path", info.getObject());
                // The bundle also carries path and videoid, but FileHandler reads only obj, so the
                // combined URL is what gets forwarded.
                bundle.putString("videoid", urldata.getData().getVideoId());
                // With object "a/b.mp4" and video id "v1", the forwarded value is
                // "a/b.mp4?videoid=v1".
                String viedeourl = info.getObject() + "?videoid=" + urldata.getData().getVideoId();
                message.setData(bundle);
                message.obj = viedeourl;
                FileHandler.sendMessage(message);
                LogUtil.error("uploadsuccess", new Gson().toJson(info));
                //上传成功回调
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                LogUtil.error("uploadfailed", "uploadfailed");
                LogUtil.error("uploadinfo", new Gson().toJson(info));
                LogUtil.error("uploadcode", code);
                LogUtil.error("uploadmeage", message);
                // Closes the progress dialog that onActivityResult opened for the video pick, so
                // the screen does not stay blocked.
                myProgressDialog.dismiss();
                //上传失败
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // Upload credentials are applied when the upload starts, taken from the auth and
                // address in the load-URL response.
                uploader.setUploadAuthAndAddress(info, urldata.getData().getUploadAuth(), urldata.getData().getUploadAddress());
                LogUtil.error("uploadstart", "uploadstart");
            }
        });
        //添加上传文件，在这里把要上传的文件一个一个添加进去
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("test");

        // result is the local file path handed to the client; start must follow addFile for the
        // upload to begin.
        uploader.addFile(result, vodInfo);
        //一定后要调用start方法，进行上传
        uploader.start();
    }

    @Override
    public void onFailureLoadUrlReseult(String result) {
        // Ends the video flow before the upload starts, closing the dialog that the 310 pick
        // opened.
        myProgressDialog.dismiss();
        ToastUtil.myToast("视频插入失败，请检查网络后重试");
    }

    @Override
    public void onGetMediaFileResult(boolean success, String message, final String mode) {
        // 0图片，1视频
        if (success) {
            // message carries the remote URL here; mode "0" is an image, and pictype picks its
            // destination.
            if (TextUtils.equals(mode, "0")) {
              String imageurl  = message;
                if (TextUtils.equals("1", pictype)) {
                    imageStr = imageurl;
                } else if (TextUtils.equals("2", pictype)) {
                    // A background thread only posts to myHandler, so the insertion itself runs on
                    // the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = imageurl;
                            myHandler.sendMessage(message);
                        }
                    }).start();
                }
            } else {
                // Video mode forwards the returned URL as the path in a bundle, and uiHandler
                // turns it into an inline video.
                Message message1 = new Message();
                message1.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("path", message);
                message1.setData(bundle);
                uiHandler.sendMessage(message1);
            }
        } else {
            // Guarded with isShowing because image flows reach this branch without the dialog
            // having been opened.
            if (myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            ToastUtil.myToast(message);
        }
    }

    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            Bundle bundle = message.getData();
            if (message.what == 1) {
                          String path= bundle.getString("path");
                // Prepends a fixed host to the returned path before inserting the video, then
                // closes the dialog opened when the video was picked.
                richeditor.insertVideo("https://video.example/" + path);
                myProgressDialog.dismiss();
                richeditor.scrollToBottom();
            }
        }
    };

    @Override
    public void onRequestSuccess(String message) {
        ToastUtil.myToast(message);
        // Result code 200 tells the calling screen that publishing succeeded.
        setResult(200);
        finish();
    }

    @Override
    public void onRequestFailure(String reselt) {
        ToastUtil.myToast(reselt);
        // Re-enables publishing so the user can retry with the same code.
        tvTvBartext.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return no Intent and are ignored before the result code is checked.
        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            List<LocalMedia> mSelectList;
            List<LocalMedia> selectList = new ArrayList<>();
            switch (requestCode) {
                // Only the first selected item is used, which matches maxSelectNum(1) in the
                // picker setup.
                case 310://视频选择
                    mSelectList = new ArrayList<LocalMedia>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        mSelectList.addAll(selectList);
                        getPresenter().onGetPicture(mSelectList.get(0).getPath());
                        myProgressDialog.show();
                    }
                    break;
                case 5://选择内容中图片获取
                    mSelectList = new ArrayList<LocalMedia>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        mSelectList.addAll(selectList);
                        LogUtil.error("1234", "1234");
                        // pictype is set before the upload starts so that onGetMediaFileResult
                        // sends the returned URL into the editor body.
                        pictype = "2";
                        String picturepath = SelectImage.getPicturePath(this, mSelectList.get(0));
                        ossPresenterImp.upLoadImage(picturepath, this);
                    }
                    break;
                case 4://选择封面
                    mSelectList = new ArrayList<LocalMedia>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        mSelectList.addAll(selectList);
                        String picturepath = SelectImage.getPicturePath(this, mSelectList.get(0));
                        // Shows the local file as a preview right away, while the remote URL
                        // reaches imageStr only after the upload succeeds.
                        ivCover.setImageBitmap(BitmapFactory.decodeFile(picturepath));
                        ivAdd.setVisibility(View.GONE);
                          pictype="1";
                        ossPresenterImp.upLoadImage(picturepath, this);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that late upload results do not reach a finished screen;
        // myHandler is not cleared here and relies on its weak reference instead.
        if (FileHandler != null) {
            FileHandler.removeCallbacksAndMessages(null);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }
}
