/*
 * Runs a form where a user registers a free photography request. It loads form settings and user
 * defaults from the server, lets the user select photo types and spend points across exchange
 * rows, enter a return address, attach images, and submit. Control starts in loadData, whose
 * success callback builds the type chips and point rows and seeds the balance; refreshPoint then
 * keeps the balance label in step as rows change. Images go from the picker through
 * onActivityResult to mOssPresenterImp, back through success into updateImages, and then one at a
 * time into addImageView. Throughout, mLocalMediaList, mImageUrlList, mImageSize and the image
 * layout children are kept in matching order. The submit click validates fields in on-screen
 * order, builds the type and point strings, and hands them to submitRequest.
 */
package com.talvivan.www.subjects.ui.activity.freephoto;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.ProvinceJsonBean;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;
import com.talvivan.www.subjects.model.freephoto.FreePhotoFormBean;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFromData;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.protocol.ProtocolOperUtilAddMediaFile;
import com.talvivan.www.subjects.presenter.protocol.photo_shoot.ProtocolAddPhotoShoot;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolCompFreePhotoFormData;
import com.talvivan.www.subjects.tools.OptionsPickerManager;
import com.talvivan.www.subjects.ui.activity.headhunting.HeadHuntingPopuwindows;
import com.talvivan.www.subjects.ui.adapter.FreeRevisionFormAdapter;
import com.talvivan.www.subjects.ui.layout.LayoutFreeRevisionConfigItem;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.KeyboardUtils;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.PopupPhoto;
import com.zhy.view.flowlayout.FlowLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.tools.CommonHelper;
import org.base.app.utils.DisplayUtils;
import org.base.app.utils.GlideImageLoadUtils;
import org.base.app.utils.LayoutInflaterUtils;
import org.base.app.utils.RegexUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Acts as the touch listener for the content field and receives the StateInterfaces callbacks
 * (success, error, progress) for image uploads started through mOssPresenterImp.
 */
public class FreePhotoFormActivity extends BaseLoadingActivity implements View.OnTouchListener, StateInterfaces {
    /**
     * Dialog explaining the point rules; it is built on the first tap of the description link and
     * reused afterwards.
     */
    private Layer mDescPopupLayer = null;

    /**
     * Point balance from the server. refreshPoint subtracts row spending from this value.
     */
    private float mTotalPoint = 0;
    /**
     * Despite its name, this holds the balance left after the current row choices, not the amount
     * spent. It starts equal to mTotalPoint, so the points spent are mTotalPoint minus this value.
     */
    private float mDeductPoint = 0;

    @BindView(R.id.activity_free_photo_form_desc_right)
    LinearLayout mLLRightDesc;
    @BindView(R.id.activity_free_photo_form_tv_back_desc)
    TextView mTvBackDesc;


    @BindView(R.id.activity_free_photo_form_tv_red_tip_2)
    TextView tvRedTip2;

    /**
     * Scrolled to the section of the first failed check on submit.
     */
    @BindView(R.id.activity_free_photo_form_nested_scroll_view)
    NestedScrollView mNestedScrollView;
    /**
     * The five section containers are scroll targets for validation errors: title, content,
     * exchange type, return address and attachments, in that order.
     */
    @BindView(R.id.activity_free_photo_form_one_top_layout)
    LinearLayout mOneTopLayout;
    @BindView(R.id.activity_free_photo_form_two_top_layout)
    LinearLayout mTwoTopLayout;
    @BindView(R.id.activity_free_photo_form_three_top_layout)
    LinearLayout mThreeTopLayout;
    @BindView(R.id.activity_free_photo_form_four_top_layout)
    LinearLayout mFourTopLayout;
    @BindView(R.id.activity_free_photo_form_five_top_layout)
    LinearLayout mFiveTopLayout;

    @BindView(R.id.tv_wechat_tip)
    TextView tvWechatTip;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.activity_free_photo_back_send_rg_view)
    RadioGroup mRadioGroup;
    /**
     * When checked, submitRequest sends 1 for the return flag (otherwise 2), and the address
     * fields become required on submit.
     */
    @BindView(R.id.activity_free_photo_back_send_rb_yes)
    RadioButton mRbSelectYes;
    @BindView(R.id.activity_free_photo_back_send_rb_no)
    RadioButton mRbSelectNo;
    @BindView(R.id.activity_free_photo_goods_right_edt_name)
    EditText mEdtName;
    @BindView(R.id.activity_free_photo_goods_right_edt_phone)
    EditText mEdtPhone;
    /**
     * A TextView rather than an input: it is filled only by the region picker or by the server
     * default, in three parts joined by "-".
     */
    @BindView(R.id.activity_free_photo_goods_right_edt_region)
    TextView mEdtRegion;
    @BindView(R.id.activity_free_photo_goods_right_edt_addres)
    EditText mEdtAddres;

    /**
     * Address block, hidden while the No option is checked.
     */
    @BindView(R.id.activity_free_photo_form_goods_view)
    RelativeLayout mGoodsView;

    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R.id.activity_free_photo_form_flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.activity_free_photo_form_imag_flow_layout)
    FlowLayout mImageFlowLayout;
    @BindView(R.id.activity_free_photo_form_add_image)
    ImageView mAddImageView;

    @BindView(R.id.activity_free_photo_form_config)
    LinearLayout mLLConfigLayout;

    @BindView(R.id.activity_free_photo_form_info_tv_name)
    TextView mTvName;
    @BindView(R.id.activity_free_photo_form_info_tv_address)
    TextView mTvAddress;
    @BindView(R.id.activity_free_photo_form_workpoint_desc)
    TextView mTvWorkpointDesc;

    /**
     * Each request object is held only while its request is in flight and is set to null in both
     * of its callbacks.
     */
    private ProtocolCompFreePhotoFormData mProtocolCompFreePhotoFormData;
    private ProtocolOperUtilAddMediaFile mProtocolOperUtilAddMediaFile;
    private ProtocolAddPhotoShoot mProtocolAddPhotoShoot;
    private OssPresenterImp mOssPresenterImp;

    private PopupPhoto mPopupPhoto;

    /**
     * Form settings from the server. It is null until loadData succeeds, which is why the QR
     * long-press checks for it.
     */
    private FreePhotoFormBean mFreeRevisionFormBean;

    /**
     * Count of images uploaded and registered so far. It doubles as the index into mLocalMediaList
     * of the next file to upload, and the add button hides when it reaches 3.
     */
    private int mImageSize = 0;

    /**
     * Picker indices of the chosen province, city and district. -1 means none is known, so the
     * picker opens without a preselection.
     */
    private int mOptions1 = -1;
    private int mOptions2 = -1;
    private int mOptions3 = -1;

    /**
     * Built once in initViews from the user id and the current time; sent with each image
     * registration and with the final submission.
     */
    private String mSingleCode;

    /**
     * Values captured from the views when submit is tapped, then read by submitRequest.
     */
    private String mThemeTitleStr;
    private String mThemeContentStr;
    private String mExchangeTypeStr;
    private String mNameStr;
    private String mMobileStr;
    private String mRegionStr;
    private String mAddareStr;
    private String mIntegralDetailStr;

    /**
     * Texts of the selected photo-type chips, in the order they were selected.
     */
    private ArrayList<String> mTypeList = new ArrayList<>();
    /**
     * Picked local media. An uploaded entry sits at the same index as its URL in mImageUrlList and
     * its thumbnail in mImageFlowLayout.
     */
    private List<LocalMedia> mLocalMediaList = new ArrayList<>();
    /**
     * URLs of registered images; joined for submission and passed to the image viewer.
     */
    private List<String> mImageUrlList = new ArrayList<>();

    /**
     * Region data for the picker in three levels: provinces, cities per province, and districts
     * per city.
     */
    private ArrayList<ProvinceJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Copy of the exchange rows. Index i matches the i-th child of mLLConfigLayout, which both
     * refreshPoint and submit rely on.
     */
    private ArrayList<FreeRevisionIntegralConfigInfo> mConfigInfoList = new ArrayList<>();

    /**
     * Data from the intent extra "revision_data". When present it pre-fills title and content, and
     * it changes the method name that submitRequest sets.
     */
    private FreeRevisionFromData revisionData;
    @Override
    public String setPagerName() {
        return "免费摄影需求登记表";
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_free_photo_form_root;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_free_photo_form;
    }

    @Override
    protected void initActionBarData() {
        setTitle("免费摄影需求登记表");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Fetches form settings and user defaults. The success callback fills the static texts
        // first, then rebuilds the dynamic sections and hides the loading layout.
        mProtocolCompFreePhotoFormData = new ProtocolCompFreePhotoFormData(this, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String data) {
                LogUtil.error("123321", "+++++mProtocolCompFreeRevisionFormData_onSuccess+++++:" + msg + "||" + data);
                // The isFinishing check skips all view work once the activity is closing.
                if (FreePhotoFormActivity.this != null && !FreePhotoFormActivity.this.isFinishing()) {
                    mFreeRevisionFormBean = mProtocolCompFreePhotoFormData.mFreePhotoFormBean;
                    tvRedTip2.setText(mFreeRevisionFormBean.getDesc());
                    mTvBackDesc.setText(mFreeRevisionFormBean.getBack_desc());
                    // The return address line shows the recipient name and mobile separated by a
                    // space.
                    mTvName.setText(mFreeRevisionFormBean.getBack_address().getName() + " " + mFreeRevisionFormBean.getBack_address().getMobile());
                    mTvAddress.setText(mFreeRevisionFormBean.getBack_address().getAddress());
                    ViewTools.setViewValue(mEdtName, mProtocolCompFreePhotoFormData.mNickname);
                    ViewTools.setViewValue(mEdtPhone, mProtocolCompFreePhotoFormData.mMobile);
                    // The saved address is expected as three parts split by "-", the same format
                    // ShowPickerView writes. With exactly three parts, OptionsPickerManager looks
                    // up their indices so the picker reopens on them. Any other shape is still
                    // shown as text, but the indices stay at -1.
                    String addr = mProtocolCompFreePhotoFormData.mUserAddressFrom;
                    if (!TextUtils.isEmpty(addr)) {
                        String[] arrs = addr.split("-");
                        if (arrs.length == 3) {
                            OptionsPickerManager.getInst().selectOptionsCallback(arrs[0], arrs[1], arrs[2], new OptionsPickerManager.OnOptionsListener() {
                                @Override
                                public void onOptions(int options1, int options2, int options3) {
                                    mOptions1 = options1;
                                    mOptions2 = options2;
                                    mOptions3 = options3;
                                }
                            });
                        }
                        ViewTools.setViewValue(mEdtRegion, addr);
                    }
                    // The balance starts full because no row is chosen yet, so the label shows a
                    // spend of 0. For example, a total of 12.5 shows "12.50，本次应扣工分0".
                    mTotalPoint = mProtocolCompFreePhotoFormData.mIntegral;
                    mDeductPoint = mTotalPoint;
                    DecimalFormat df = new DecimalFormat("##0.00");
                    mTvWorkpointDesc.setText(df.format(mDeductPoint) + "，本次应扣工分0");
                    GlideUtil.loadImage(mFreeRevisionFormBean.getWechat_qrcode(), R.color.color_ffffff, ivQrcode);
                    // Chips and rows are rebuilt from scratch, so a repeated load does not stack
                    // old views or selections.
                    initVideoType(mFreeRevisionFormBean.getPhoto_type());
                    initConfigView(mFreeRevisionFormBean.getEx_type());
                    initQrCode();
                    hideLoadingLayout();
                }
                // Cleared whether or not the activity is finishing, so the finished request is not
                // kept.
                mProtocolCompFreePhotoFormData = null;
            }

            @Override
            public void onFailure(int msgCode, boolean isShowDlg, String msg) {
                LogUtil.error("123321", "+++++mProtocolCompFreeRevisionFormData_onFailure+++++:" + msgCode + "||" + msg);
                if (FreePhotoFormActivity.this != null && !FreePhotoFormActivity.this.isFinishing()) {
                    // The failure view leads to onLoadingFail, which repeats the request.
                    showLoadFail();
                }
                mProtocolCompFreePhotoFormData = null;

            }
        });
        mProtocolCompFreePhotoFormData.postRequest();
    }


    /**
     * Call this only after the submit click has filled the captured string fields and
     * mIntegralDetailStr. The return flag is 1 for Yes and 2 otherwise.
     */
    private void submitRequest() {
        int isReturn = mRbSelectYes.isChecked() ? 1 : 2;
        // Image URLs are joined by CommonHelper in the order the images were added.
        String imageStr = CommonHelper.listJoinString(mImageUrlList);
        mProtocolAddPhotoShoot = new ProtocolAddPhotoShoot(this, mThemeTitleStr, mIntegralDetailStr, mExchangeTypeStr, mThemeContentStr,
                isReturn, mMobileStr, mNameStr, mRegionStr, mAddareStr, imageStr, mSingleCode, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String data) {
                if (FreePhotoFormActivity.this != null && !FreePhotoFormActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast(msg);
                    // Result code 4141 reaches the calling screen before this one closes.
                    setResult(4141);
                    finish();
                }
                mProtocolAddPhotoShoot = null;

            }

            @Override
            public void onFailure(int msgCode, boolean isShowDlg, String msg) {
                // On failure the screen stays open with its values, so the user can tap submit
                // again.
                if (FreePhotoFormActivity.this != null && !FreePhotoFormActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast(msg);
                }
                mProtocolAddPhotoShoot = null;

            }
        });
        // The method name "PhotoShoot.AddPhotoShoot" is used only when no revision data came in
        // the intent.
        String url=revisionData==null?"PhotoShoot.AddPhotoShoot":"";
        mProtocolAddPhotoShoot.setProtocolMethod(url);
        mProtocolAddPhotoShoot.postRequest();
    }

    /**
     * Registers one uploaded URL under mSingleCode. On success it shows the image and starts the
     * next file's upload, so uploads run strictly one after another. Example: one image is already
     * shown and two more are picked, so the list size is 3 and mImageSize is 1. Index 1 uploads,
     * then index 2, then mImageSize reaches 3 and the dialog closes.
     */
    private void updateImages(final String imgUrl) {

        mProtocolOperUtilAddMediaFile = new ProtocolOperUtilAddMediaFile(this, imgUrl, mSingleCode, "0", new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String data) {
                LogUtil.error("123321", "+++++mProtocolOperUtilAddMediaFile_onSuccess+++++:" + msg + "||" + data);
                if (FreePhotoFormActivity.this != null && !FreePhotoFormActivity.this.isFinishing()) {
                    // Incremented before addImageView so that its add-button check sees the new
                    // count.
                    mImageSize++;
                    addImageView(imgUrl);
                    // Equal counts mean every picked file is done. Otherwise mImageSize now points
                    // at the next file.
                    if (mImageSize == mLocalMediaList.size()) {
                        closeDlgLoading();
                    } else {
                        mOssPresenterImp.upLoadImage(SelectImage.getPicturePath(FreePhotoFormActivity.this, mLocalMediaList.get(mImageSize)), FreePhotoFormActivity.this);
                    }
                }
                mProtocolOperUtilAddMediaFile = null;

            }

            @Override
            public void onFailure(int msgCode, boolean isShowDlg, String msg) {
                LogUtil.error("123321", "+++++mProtocolOperUtilAddMediaFile_onFailure+++++:" + msgCode + "||" + msg);
                if (FreePhotoFormActivity.this != null && !FreePhotoFormActivity.this.isFinishing()) {
                    // On failure the dialog closes and the chain stops; no later file is uploaded.
                    closeDlgLoading();
                    ToastUtil.myToast(msg);
                }
                mProtocolOperUtilAddMediaFile = null;

            }
        });
        mProtocolOperUtilAddMediaFile.postRequest();
    }

    /**
     * Retry path after a failed load: it shows the loading layout again and repeats the request.
     */
    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    @Override
    protected void initViews() {
        // mSingleCode is the user id, then "_", then the current time converted with the pattern
        // "yyyyMMddHHmmss". It is computed once per screen instance.
        mSingleCode = LoginUtil.getinit().getUserInfo().getUser_id() + "_" + DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss");
        mOssPresenterImp = new OssPresenterImp(this);
        initEdit();
        // Paired with unregisterKeyboard in releaseRes.
        KeyboardUtils.registerKeyboard(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // Region lists come from OptionsPickerManager and feed ShowPickerView.
        options1Items = OptionsPickerManager.getInst().getOptionsFirst();
        options2Items = OptionsPickerManager.getInst().getOptionsSecond();
        options3Items = OptionsPickerManager.getInst().getOptionsThird();
        modify();
        // Registered before Yes is checked below, so the address block follows the radio state
        // from the start.
        mRbSelectNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ViewTools.setGone(mGoodsView, isChecked);
            }
        });
        // Yes is the default, so the address fields are required unless the user switches to No.
        mRbSelectYes.setChecked(true);
    }

    /**
     * Live character counters that show the current length against 60 for the title and 300 for
     * the content. They do not cut input themselves.
     */
    private void initEdit() {
        tvTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTitleLength.setText(s.length() + "/60");
            }
        });
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvContentLength.setText(s.length() + "/300");
            }
        });
        // onTouch returns false, so the content field still handles its own touches.
        tvContent.setOnTouchListener(this);
    }

    /**
     * Pre-fills title and content from a FreeRevisionFromData extra. With no extra, the fields
     * stay as they are and revisionData stays null.
     */
    private void modify() {
        Intent intent = getIntent();
        if (intent != null) {
            revisionData = (FreeRevisionFromData) intent.getSerializableExtra("revision_data");
            if (revisionData == null) return;
            ViewTools.setViewValue(tvTitle, revisionData.getTitle());
            ViewTools.setViewValue(tvContent, revisionData.getDesc());

        }
    }

    /**
     * Builds one toggle chip per type name. Each click flips the chip's selected state and adds or
     * removes its text in mTypeList.
     */
    private void initVideoType(List<String> dataList) {
        mFlowLayout.removeAllViews();
        // Cleared together with the views, so selections from an earlier load cannot remain.
        mTypeList.clear();
        for (int i = 0; i < dataList.size(); i++) {

            final TextView tvType = new TextView(this);
            tvType.setBackgroundResource(R.drawable.bg_select_free_revision_form_radius2);
            tvType.setTextColor(ContextCompat.getColorStateList(this, R.drawable.textcolor_666666_selector_ff9712));
            tvType.setTextSize(12);
            tvType.setGravity(Gravity.CENTER);
            tvType.setText(dataList.get(i));

            // Chips are a fixed 100 by 36 dp, with a 20 dp right margin and a 15 dp bottom margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dip2px(this, 100), DisplayUtils.dip2px(this, 36));
            params.rightMargin = DisplayUtils.dip2px(this, 20);
            params.bottomMargin = DisplayUtils.dip2px(this, 15);
            params.gravity = Gravity.CENTER;
            mFlowLayout.addView(tvType, params);


            tvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is by text. If two chips share a name, deselecting either one
                    // removes one matching entry.
                    if (tvType.isSelected()) {
                        tvType.setSelected(false);
                        mTypeList.remove(tvType.getText().toString());
                    } else {
                        tvType.setSelected(true);
                        mTypeList.add(tvType.getText().toString());
                    }
                }
            });
        }
    }

    /**
     * Copies the rows into mConfigInfoList and inflates one counter row per entry, in the same
     * order. Every change a row makes is checked through refreshPoint.
     */
    private void initConfigView(List<FreeRevisionIntegralConfigInfo> dataList) {
        mLLConfigLayout.removeAllViews();
        mConfigInfoList.clear();
        mConfigInfoList.addAll(dataList);
        LayoutFreeRevisionConfigItem item;
        for (int i = 0; i < mConfigInfoList.size(); i++) {
            item = (LayoutFreeRevisionConfigItem) LayoutInflater.from(this).inflate(R.layout.layout_free_revision_config_item, null, false);
            // Each row is given the range 0 to Integer.MAX_VALUE; the balance check in
            // refreshPoint is the limit applied here.
            item.setScope(0, Integer.MAX_VALUE);
            item.setData(mConfigInfoList.get(i));
            item.setControl(true);
            item.setOnChangeCheckListener(new LayoutFreeRevisionConfigItem.OnChangeCheckListener() {
                @Override
                public boolean changeCheck(int value) {
                    // The row receives refreshPoint's answer, which is true when the new value
                    // would overspend.
                    return refreshPoint();
                }
            });
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = MyUtils.dip2px(getBaseContext(), 20);
            mLLConfigLayout.addView(item, params);
        }
    }

    /**
     * Recomputes the spend from scratch as count times integral, summed over all rows. Example:
     * total 10, row A with integral 2 and count 3, row B with integral 1 and count 2. That gives
     * point 8, remain 2 and the label "2.00，本次应扣工分8". Raising B to 5 gives 11 and remain -1, so
     * the change is refused.
     */
    private boolean refreshPoint() {
        if (mLLConfigLayout != null) {
            int count = mLLConfigLayout.getChildCount();
            int point = 0;
            LayoutFreeRevisionConfigItem child;
            for (int i = 0; i < count; i++) {
                child = (LayoutFreeRevisionConfigItem) mLLConfigLayout.getChildAt(i);
                // Child i is paired with mConfigInfoList entry i, which holds because
                // initConfigView adds both in the same order.
                point += child.getValue() * mConfigInfoList.get(i).getIntegral();
            }
            float remain = mTotalPoint - point;

            // If the choice would overspend, the remaining balance keeps its previous value and
            // the label is left as it was. Returning true reports the refusal to the row that
            // changed.
            if (remain < 0) {
                ToastUtil.myToast("工分不足");
                return true;
            }
            mDeductPoint = remain;
            DecimalFormat df = new DecimalFormat("##0.00");
            mTvWorkpointDesc.setText(df.format(mDeductPoint) + "，本次应扣工分" + point);

        }
        // Also returns false when the layout is null, so no change is refused in that case.
        return false;
    }

    /**
     * A long press on the QR code shows a popup with the WeChat account and dims the window to
     * half alpha until the popup is dismissed.
     */
    private void initQrCode() {
        ivQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false before the data has loaded leaves the press unconsumed.
                if (mFreeRevisionFormBean == null) return false;
                HeadHuntingPopuwindows popuwindows = new HeadHuntingPopuwindows(FreePhotoFormActivity.this);
                popuwindows.setWechatAccount(mFreeRevisionFormBean.getWechat());

                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                // On dismiss, full alpha is restored on the same attributes object that was
                // dimmed.
                popuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                popuwindows.setFocusable(true);
                // Anchored to the root view and centred on it.
                popuwindows.showAtLocation((View) findViewById(getLoadingViewParentId()), Gravity.CENTER, 0, 0);
                popuwindows.update();
                return true;
            }
        });
    }

    /**
     * Opens the three-level region picker over the lists loaded in initData. Confirming stores the
     * indices and writes "province-city-district", the format loadData splits apart again.
     */
    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                mOptions1 = options1;
                mOptions2 = options2;
                mOptions3 = options3;
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2)
                        + "-" + options3Items.get(options1).get(options2).get(options3);
                mEdtRegion.setText(tx);
                // After a region is picked, focus moves to the street address field.
                mEdtAddres.requestFocus();
            }
        })
                .setTitleText("所在城市")
                .setDividerColor(getResources().getColor(R.color.color_f0f0f0))
                .setTextColorCenter(getResources().getColor(R.color.color_000000)) //设置选中项文字颜色
                .setContentTextSize(14)
                .setOutSideCancelable(true)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))
                .setCancelColor(getResources().getColor(R.color.color_000000))
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        //回显已选地址
        if (mOptions1 > -1 && mOptions2 > -1 && mOptions3 > -1) {
            pvOptions.setSelectOptions(mOptions1, mOptions2, mOptions3);
        }
        pvOptions.show();
    }

    /**
     * Records the URL and inserts a 100 dp thumbnail just before the last child of
     * mImageFlowLayout. Each thumbnail gets a delete handler and a tap-to-view handler.
     */
    private void addImageView(String imgUrl) {
        mImageUrlList.add(imgUrl);
        int count = mImageFlowLayout.getChildCount();
        LogUtil.error("123123", "++++addImageView+++++imgUrl++++++:" + imgUrl + "||" + count);
        final View view = LayoutInflaterUtils.inflateView(this, R.layout.item_free_photo_image_view);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 100), DisplayUtils.dip2px(this, 100));
        params.rightMargin = DisplayUtils.dip2px(this, 15);
        params.topMargin = DisplayUtils.dip2px(this, 10);
        ImageView imgShowView = (ImageView) view.findViewById(R.id.item_free_photo_image_view_image_show);
        ImageView imgDelView = (ImageView) view.findViewById(R.id.item_free_photo_image_view_image_del);
        imgDelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read from the view's current position, so earlier deletions are
                // accounted for. The same index is removed from both lists, which works only while
                // thumbnails sit at the same positions as their list entries.
                int index = mImageFlowLayout.indexOfChild(view);
                mLocalMediaList.remove(index);
                mImageUrlList.remove(index);
                // Decrementing lets the add button reappear once the count falls below 3.
                mImageSize--;
                ViewTools.setGone(mAddImageView, mImageSize == 3);
                mImageFlowLayout.removeViewAt(index);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = mImageFlowLayout.indexOfChild(view);
                // The viewer receives every URL and opens at the tapped one.
                String[] imgs = mImageUrlList.toArray(new String[mImageUrlList.size()]);
                ActivityUtils.startImageActivity(FreePhotoFormActivity.this, imgs, index);
            }
        });
        GlideImageLoadUtils.displayImage(this, imgUrl, imgShowView);
        // Inserting at count - 1 places the thumbnail ahead of the existing last child, which
        // stays at the end.
        mImageFlowLayout.addView(view, count - 1, params);
        // The add button hides at exactly three images.
        ViewTools.setGone(mAddImageView, mImageSize == 3);
    }

    /**
     * Shows a full-screen chooser. CAMERA opens the camera and PHONE opens the gallery.
     */
    private void showLogoPopup() {
        mPopupPhoto = new PopupPhoto(this,this);
        //设置弹出框的宽度和高度
        mPopupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //允许弹出框超出屏幕范围
        mPopupPhoto.setClippingEnabled(false);
        mPopupPhoto.showPopupWindow(findViewById(R.id.activity_free_photo_form_root));
        mPopupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {

            @Override
            public void getType(ConstantUtil.Type type) {
                if (type == ConstantUtil.Type.CAMERA) {
                    onAddPicClick(false);

                } else if (type == ConstantUtil.Type.PHONE) {
                    onAddPicClick(true);
                }
            }

            // The URI callback is unused here; picked images arrive through onActivityResult
            // instead.
            @Override
            public void getImgUri(Uri uri, File file) {

            }
        });
    }

    /**
     * 选择图片
     */
    public void onAddPicClick(boolean isSelectPhoto) {
        // The gallery allows 3 minus the images already picked; for example, with 2 picked it
        // allows 1. Both routes return through onActivityResult with PictureConfig.CHOOSE_REQUEST.
        if (isSelectPhoto) {
            SelectImage.openPhoto(this, new SelectImage.OnOpenPictureListener() {
                @Override
                public void openPicture(PictureSelectionModel pictureSelectionModel) {
                    pictureSelectionModel.theme(R.style.picture_default_style)//主题
                            .maxSelectNum(3-mLocalMediaList.size())// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .previewImage(true)// 是否可预览图片
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .circleDimmedLayer(true)// 是否圆形裁剪
                            .rotateEnabled(true) // 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .selectionMedia(null)
                            .withAspectRatio(1, 1)
                            .previewEggs(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult
                }
            });

        } else {
            // The camera route sets no count limit of its own.
            SelectImage.SelectCamera(this, new SelectImage.OnOpenCameraListener() {
                @Override
                public void openCamera(PictureSelector pictureSelector) {
                    pictureSelector
                            .openCamera(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .isCamera(true)
                            .previewImage(true)
                            .enableCrop(false)
                            .compress(true)
                            .glideOverride(160, 160)
                            .freeStyleCropEnabled(false)
                            .circleDimmedLayer(true)
                            .rotateEnabled(true)
                            .scaleEnabled(true)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .cropCompressQuality(90)
                            .withAspectRatio(1, 1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });


        }

    }

    @OnClick({R.id.activity_free_photo_form_desc_right, R.id.activity_free_photo_goods_right_edt_region, R.id.activity_free_photo_form_btn_submit, R.id.activity_free_photo_form_add_image})
    public void onViewClicked(View view) {
        // Handles the four bound clicks: the description dialog, add image, the region picker and
        // submit.
        switch (view.getId()) {
            case R.id.activity_free_photo_form_desc_right:
                // The dialog is not shown until the point rows have loaded.
                if (mConfigInfoList.size() == 0) return;
                if (mDescPopupLayer == null) {
                    mDescPopupLayer = AnyLayer.dialog(this).contentView(R.layout.dialog_free_revision_form_desc).backgroundColorInt(Color.parseColor("#AA000000"))
                            .onClickToDismiss(new int[]{R.id.dialog_free_revision_form_desc_root}).onShowListener(new Layer.OnShowListener() {
                                @Override
                                public void onShowing(Layer layer) {
                                    // onShowing runs on every show. The texts refresh each time,
                                    // but the adapter is set only the first time.
                                    RecyclerView mRecyclerView = layer.getView(R.id.dialog_free_revision_form_desc_recycler);
                                    TextView mTvRate = layer.getView(R.id.dialog_free_revision_form_desc_rate);
                                    TextView mTvTip = layer.getView(R.id.dialog_free_revision_form_desc_tip);
                                    // The rate line reads as salary divided by ex_rate equals
                                    // points earned.
                                    mTvRate.setText("雇佣运营的工资/" + mFreeRevisionFormBean.getEx_rate() + "=所得工分");
                                    mTvTip.setText(mFreeRevisionFormBean.getEx_desc());
                                    if (mRecyclerView.getAdapter() == null) {
                                        // Photo types are prepended as zero-point entries, so the
                                        // dialog lists them ahead of the exchange rows. The
                                        // insertion goes into the list returned by getEx_type.
                                        List<String> photoList = mFreeRevisionFormBean.getPhoto_type();
                                        List<FreeRevisionIntegralConfigInfo> dataList = mFreeRevisionFormBean.getEx_type();
                                        if (photoList.size() > 0) {
                                            List<FreeRevisionIntegralConfigInfo> tempList = new ArrayList<>();
                                            FreeRevisionIntegralConfigInfo configInfo;
                                            for (String str : photoList) {
                                                configInfo = new FreeRevisionIntegralConfigInfo();
                                                configInfo.setTitle(str);
                                                configInfo.setIntegral(0);
                                                tempList.add(configInfo);
                                            }
                                            dataList.addAll(0, tempList);
                                        }
                                        mRecyclerView.setAdapter(new FreeRevisionFormAdapter(dataList));
                                    }
                                }

                                @Override
                                public void onShown(Layer layer) {
                                }
                            });
                }
                // This check stops the same layer from being shown twice.
                if (!mDescPopupLayer.isShow()) {
                    mDescPopupLayer.show();
                }

                break;
            case R.id.activity_free_photo_form_add_image:
                showLogoPopup();
                break;
            case R.id.activity_free_photo_goods_right_edt_region:
                ShowPickerView();
                break;
            case R.id.activity_free_photo_form_btn_submit:
                // Values are trimmed, so whitespace-only input counts as empty.
                mThemeTitleStr = tvTitle.getText().toString().trim();
                mThemeContentStr = tvContent.getText().toString().trim();
                mNameStr = mEdtName.getText().toString().trim();
                mMobileStr = mEdtPhone.getText().toString().trim();
                mRegionStr = mEdtRegion.getText().toString().trim();
                mAddareStr = mEdtAddres.getText().toString().trim();
                // Checks run in on-screen order and stop at the first failure, scrolling to that
                // section.
                if (TextUtils.isEmpty(mThemeTitleStr)) {
                    ToastUtil.myToast("请填写摄影标题");
                    mNestedScrollView.smoothScrollTo(0, mOneTopLayout.getTop());
                    return;
                }
                if (TextUtils.isEmpty(mThemeContentStr)) {
                    ToastUtil.myToast("请填写内容描述");
                    mNestedScrollView.smoothScrollTo(0, mTwoTopLayout.getTop());
                    return;
                }

                // Points spent, computed as total minus remaining and truncated to int. For
                // example, a total of 10 with 2.5 remaining gives 7.
                int point = (int) (mTotalPoint - mDeductPoint);
                // Either at least one chip must be selected or some points must be spent.
                if (mTypeList.size() == 0 && point <= 0) {
                    ToastUtil.myToast("请选择兑换类型");
                    mNestedScrollView.smoothScrollTo(0, mThreeTopLayout.getTop());
                    return;
                }
                //需要寄回样品
                if (mRbSelectYes.isChecked()) {
                    if (TextUtils.isEmpty(mNameStr)) {
                        ToastUtil.myToast("请输入收货人");
                        mNestedScrollView.smoothScrollTo(0, mFourTopLayout.getTop());
                        return;
                    }
                    if (TextUtils.isEmpty(mMobileStr)) {
                        ToastUtil.myToast("请输入手机号码");
                        mNestedScrollView.smoothScrollTo(0, mFourTopLayout.getTop());
                        return;
                    }
                    if (!RegexUtils.isMobileSimple(mMobileStr)) {
                        ToastUtil.myToast("请输入正确的手机号码");
                        mNestedScrollView.smoothScrollTo(0, mFourTopLayout.getTop());
                        return;
                    }
                    if (TextUtils.isEmpty(mRegionStr)) {
                        ToastUtil.myToast("请输入所在地区");
                        mNestedScrollView.smoothScrollTo(0, mFourTopLayout.getTop());
                        return;
                    }
                    if (TextUtils.isEmpty(mAddareStr)) {
                        ToastUtil.myToast("请输入详细地址");
                        mNestedScrollView.smoothScrollTo(0, mFourTopLayout.getTop());
                        return;
                    }

                }

                //上传样品附件
                if (mImageUrlList.size() == 0) {
                    ToastUtil.myToast("请上传样品附件图");
                    mNestedScrollView.smoothScrollTo(0, mFiveTopLayout.getTop());
                    return;
                }

                // Joins the selected types with commas: ["A","B"] becomes ",A,B", and dropping the
                // first character gives "A,B".
                mExchangeTypeStr = "";
                if (mTypeList.size() > 0) {
                    String tempStr = "";
                    for (String str : mTypeList) {
                        tempStr += "," + str;

                    }
                    mExchangeTypeStr = tempStr.substring(1);
                }
                int count;
                LayoutFreeRevisionConfigItem child;
                JSONArray mJsonArray = new JSONArray();
                JSONObject mJsonObject;
                // Rows are sent only when points are spent, and only rows with a positive count.
                // Each object holds title, integral and count. With no spend the array stays
                // empty.
                if (point > 0) {
                    count = mLLConfigLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        child = (LayoutFreeRevisionConfigItem) mLLConfigLayout.getChildAt(i);
                        if (child.getValue() > 0) {
                            mJsonObject = new JSONObject();
                            mJsonObject.put("title", mConfigInfoList.get(i).getTitle());
                            mJsonObject.put("integral", mConfigInfoList.get(i).getIntegral());
                            mJsonObject.put("count", child.getValue());
                            mJsonArray.add(mJsonObject);
                        }
                    }
                }
                // Serialized for submitRequest; an empty array becomes "[]".
                mIntegralDetailStr=mJsonArray.toString();
                // The dialog is shown before the request, and both request callbacks close it.
                showDloLoading("正在提交...");
                submitRequest();
                LogUtil.error("++++++++++++++++", "exchange_type:" + mExchangeTypeStr + "||" + mJsonArray.toString());
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each press, if KeyboardUtils reports that the keyboard should hide for this touch,
        // focus leaves both text fields and the keyboard closes. The event always continues to
        // normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isHideInput(v, event)) {
                tvTitle.clearFocus();
                tvContent.clearFocus();
                KeyboardUtils.HideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked media are appended, and the upload chain starts at index mImageSize, the first
        // file not yet uploaded.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> dataList = PictureSelector.obtainMultipleResult(data);
                mLocalMediaList.addAll(dataList);
                LogUtil.error("select", "+++++++size++++++++:" + mLocalMediaList.size());
                if (mLocalMediaList != null) {
                    for (LocalMedia localMedia : mLocalMediaList) {
                        LogUtil.error("select", "+++++++localMedia++++++++:" + localMedia.getCompressPath());

                    }
                    // Only one upload is started here; updateImages triggers each later one.
                    mOssPresenterImp.upLoadImage(SelectImage.getPicturePath(this, mLocalMediaList.get(mImageSize)), this);
                    showDloLoading("正在玩命上传中...");
                }
            }
        }
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Undoes the registerKeyboard call from initViews.
        KeyboardUtils.unregisterKeyboard(this);
    }

    @Override
    public void success(final UpImageBean upImageBean) {
        // Posted to mHandler so that updateImages and its view work run on that handler's thread
        // rather than on the upload callback's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateImages(upImageBean.getUrl());
            }
        });


    }

    @Override
    public void error(final String msg) {
        // The upload error is reported through the handler. The dialog closes and the message is
        // shown unless the activity is finishing.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!FreePhotoFormActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast(msg);
                }
            }
        });
    }

    /**
     * Upload progress is ignored.
     */
    @Override
    public void progress(String progress) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the content field's own handling.
        return false;

    }

}
