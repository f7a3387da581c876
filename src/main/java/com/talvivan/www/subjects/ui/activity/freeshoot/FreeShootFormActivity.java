/*
 * Runs a request form for free filming. It loads form settings and the user's saved details from
 * the server. It then lets the user pick video types, spend work points on extras, give a shipping
 * address and attach photos, and posts the whole form. Photos upload one at a time: the picker
 * result fills mLocalMediaList, OssPresenterImp uploads the item at index mImageSize and answers
 * through the StateInterfaces callbacks, and updateImages registers each URL under mSingleCode
 * before the next upload starts. The same mSingleCode goes with the final submission, and
 * refreshPoint keeps mTotalPoint and mDeductPoint in step with the config items.
 */
package com.talvivan.www.subjects.ui.activity.freeshoot;

import android.app.Activity;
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
import com.talvivan.www.subjects.model.freeclip.FreeVideoClipFormBean;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFromData;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.protocol.ProtocolOperUtilAddMediaFile;
import com.talvivan.www.subjects.presenter.protocol.free_shoot.ProtocolVideoShootAddVideoShoot;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolCompFreeShootFormData;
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
 * The screen acts as the upload listener for OssPresenterImp through StateInterfaces, and as the
 * touch listener for the content box.
 */
public class FreeShootFormActivity extends BaseLoadingActivity implements View.OnTouchListener, StateInterfaces {
    @BindView(R.id.activity_free_shoot_form_nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.activity_free_shoot_form_tv_title_length)
    TextView tvTitleLength;
    @BindView(R.id.activity_free_shoot_form_tv_title)
    EditText tvTitle;
    @BindView(R.id.activity_free_shoot_form_tv_content_length)
    TextView tvContentLength;
    @BindView(R.id.activity_free_shoot_form_tv_content)
    EditText tvContent;
    @BindView(R.id.activity_free_shoot_form_add_image)
    ImageView mAddImageView;
    @BindView(R.id.activity_free_shoot_form_imag_flow_layout)
    FlowLayout mImageFlowLayout;
    @BindView(R.id.activity_free_shoot_form_flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.activity_free_shoot_form_desc_right)
    LinearLayout mLLRightDesc;
    private PopupPhoto mPopupPhoto;
    @BindView(R.id.activity_free_shoot_form_info_tv_name)
    TextView mTvName;
    @BindView(R.id.activity_free_shoot_form_info_tv_address)
    TextView mTvAddress;
    @BindView(R.id.activity_free_shoot_form_tv_red_tip_2)
    TextView tvRedTip2;
    @BindView(R.id.activity_free_shoot_form_tv_back_desc)
    TextView mTvBackDesc;
    @BindView(R.id.activity_free_shoot_form_goods_right_edt_name)
    EditText mEdtName;
    @BindView(R.id.activity_free_shoot_form_goods_right_edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.activity_free_shoot_form_goods_right_edt_region)
    TextView mEdtRegion;
    @BindView(R.id.activity_free_shoot_form_goods_right_edt_addres)
    EditText mEdtAddres;
    @BindView(R.id.activity_free_shoot_form_workpoint_desc)
    TextView mTvWorkpointDesc;
    @BindView(R.id.activity_free_shoot_form_iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.activity_free_shoot_form_tv_wechat_tip)
    TextView tvWechatTip;
    @BindView(R.id.activity_free_shoot_form_config)
    LinearLayout mLLConfigLayout;
    @BindView(R.id.activity_free_shoot_form_back_send_rb_yes)
    RadioButton mRbSelectYes;
    @BindView(R.id.activity_free_shoot_form_back_send_rb_no)
    RadioButton mRbSelectNo;
    @BindView(R.id.activity_free_shoot_form_back_send_rg_view)
    RadioGroup mRadioGroup;
    @BindView(R.id.activity_free_shoot_form_goods_view)
    RelativeLayout mGoodsView;
    @BindView(R.id.activity_free_shoot_form_one_top_layout)
    LinearLayout mOneTopLayout;
    @BindView(R.id.activity_free_shoot_form_two_top_layout)
    LinearLayout mTwoTopLayout;
    @BindView(R.id.activity_free_shoot_form_three_top_layout)
    LinearLayout mThreeTopLayout;
    @BindView(R.id.activity_free_shoot_form_four_top_layout)
    LinearLayout mFourTopLayout;
    @BindView(R.id.activity_free_shoot_form_five_top_layout)
    LinearLayout mFiveTopLayout;

    /**
     * Built on first use by the description click and kept afterwards, so later clicks reuse the
     * same layer and its adapter.
     */
    private Layer mDescPopupLayer = null;

    /**
     * Stays null until the form data request succeeds; the long-press handler and the description
     * layer read it later.
     */
    private FreeVideoClipFormBean mFreeVideoClipFormBean;
    /**
     * Built in initViews from the user id and the current time, then sent both with every
     * registered image and with the final submission, which ties the two together.
     */
    private String mSingleCode;//唯一标识

    /**
     * Point balance from the server; it does not change after loadData sets it.
     */
    private float mTotalPoint = 0;
    /**
     * Balance left after the chosen config items; it starts equal to mTotalPoint, so their
     * difference is the points spent.
     */
    private float mDeductPoint = 0;
    /**
     * Counts images fully uploaded and registered, and doubles as the index in mLocalMediaList of
     * the next image to upload.
     */
    private int mImageSize = 0;

    private OssPresenterImp mOssPresenterImp;
    /**
     * Each request field is set to null once its callback has run.
     */
    private ProtocolCompFreeShootFormData mProtocolCompFreeShootFormData;
    private ProtocolVideoShootAddVideoShoot mProtocolVideoShootAddVideoShoot;
    private ProtocolOperUtilAddMediaFile mProtocolOperUtilAddMediaFile;

    //提交的表单数据
    private String mThemeTitleStr;
    private String mThemeContentStr;
    private String mMobileStr;
    private String mNameStr;
    private String mRegionStr;
    private String mAddareStr;
    private String mExchangeTypeStr;
    private String mIntegralDetailStr;

    //选择的类型
    private ArrayList<String> mTypeList = new ArrayList<>();

    //图片上传
    private List<LocalMedia> mLocalMediaList = new ArrayList<>();
    /**
     * Server URLs in the same order as the thumbnails in mImageFlowLayout, so a view position
     * indexes this list directly.
     */
    private List<String> mImageUrlList = new ArrayList<>();

    /**
     * Own copy of the server's config entries; position i matches child i of mLLConfigLayout, and
     * refreshPoint and submission rely on that.
     */
    private ArrayList<FreeRevisionIntegralConfigInfo> mConfigInfoList = new ArrayList<>();

    /**
     * Fetches the form settings and the user's saved details, then builds the dynamic parts of the
     * form. It runs again from onLoadingFail when the user retries.
     */
    @Override
    protected void loadData() {
        super.loadData();
        // The success path reads its results from fields of this request object, so the field must
        // still point to it until those reads are done.
        mProtocolCompFreeShootFormData = new ProtocolCompFreeShootFormData(
                FreeShootFormActivity.this,
                new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String strPrompt, String strJsonData) {
                        LogUtil.error("123321", "+++++mProtocolCompFreeShootFormData_onSuccess+++++:" + strPrompt + "||" + strJsonData);
                        // Callbacks can arrive after the screen is closing; views are only touched
                        // while it is still active.
                        if (FreeShootFormActivity.this != null && !FreeShootFormActivity.this.isFinishing()) {
                            //返回的数据
                            mFreeVideoClipFormBean = mProtocolCompFreeShootFormData.mFreeVideoClipFormBean;
                            tvRedTip2.setText(mFreeVideoClipFormBean.getDesc());
                            mTvBackDesc.setText(mFreeVideoClipFormBean.getBack_desc());
                            // Shows the return contact as name and mobile joined by a space.
                            mTvName.setText(mFreeVideoClipFormBean.getBack_address().getName() + " " + mFreeVideoClipFormBean.getBack_address().getMobile());
                            mTvAddress.setText(mFreeVideoClipFormBean.getBack_address().getAddress());

                            ViewTools.setViewValue(mEdtName, mProtocolCompFreeShootFormData.mNickname);
                            ViewTools.setViewValue(mEdtPhone, mProtocolCompFreeShootFormData.mPhone);
                            // A saved region such as "A-B-C" is split on "-". Only an exact
                            // three-part split asks the picker manager for the matching wheel
                            // indices. Any other shape still shows the text but leaves
                            // mOptions1..3 at -1, so the picker opens without a preset.
                            String address = mProtocolCompFreeShootFormData.mUserAddressFrom;
                            if (!TextUtils.isEmpty(address)) {
                                String[] array = address.split("-");
                                if (array.length == 3) {
                                    OptionsPickerManager.getInst().selectOptionsCallback(array[0], array[1], array[2], new OptionsPickerManager.OnOptionsListener() {
                                        @Override
                                        public void onOptions(int options1, int option2, int options3) {
                                            mOptions1 = options1;
                                            mOptions2 = option2;
                                            mOptions3 = options3;
                                        }
                                    });
                                }
                                ViewTools.setViewValue(mEdtRegion, address);
                            }

                            // Both values start equal, so addPoint at submit is 0 until a config
                            // item is raised.
                            mTotalPoint = mProtocolCompFreeShootFormData.mIntegral;
                            mDeductPoint = mTotalPoint;
                            // The pattern keeps two decimals and at least one integer digit: 5
                            // shows as "5.00" and 1234.5 as "1234.50".
                            DecimalFormat df = new DecimalFormat("##0.00");
                            mTvWorkpointDesc.setText(df.format(mDeductPoint) + "，本次应扣工分0");
                            GlideUtil.loadImage(mFreeVideoClipFormBean.getWechat_qrcode(), R.color.color_ffffff, ivQrcode);
                            // These three builders need the response, so they run only here and
                            // not in initViews.
                            initVideoType(mFreeVideoClipFormBean.getVideo_type());
                            initConfigView(mFreeVideoClipFormBean.getEx_type());
                            initQrCode();
                            hideLoadingLayout();
                        }
                        // Cleared on both paths so the finished request object is not kept.
                        mProtocolCompFreeShootFormData = null;
                    }

                    @Override
                    public void onFailure(int errorType, boolean errorDeal, String strErrorcontent) {
                        LogUtil.error("123321", "+++++mProtocolCompFreeShootFormData_onFailure+++++:" + errorType + "||" + strErrorcontent);
                        if (FreeShootFormActivity.this != null && !FreeShootFormActivity.this.isFinishing()) {
                            // Shows the failure state; onLoadingFail is the retry path back into
                            // loadData.
                            showLoadFail();
                        }
                        mProtocolCompFreeShootFormData = null;
                    }
                });
        mProtocolCompFreeShootFormData.postRequest();

    }

    //提交需求
    private void submitRequest() {
        // The shipping flag is sent as a number: 1 when the yes button is checked, otherwise 2.
        int isShipping = mRbSelectYes.isChecked() ? 1 : 2;
        // URLs keep the order in which they were added, which matches the thumbnail order.
        String imageStr = CommonHelper.listJoinString(mImageUrlList);
        // Called only after the submit validation in onViewClicked has filled every m*Str field
        // and mIntegralDetailStr.
        mProtocolVideoShootAddVideoShoot = new ProtocolVideoShootAddVideoShoot(
                FreeShootFormActivity.this,
                mThemeTitleStr,
                mIntegralDetailStr,
                mExchangeTypeStr,
                mThemeContentStr,
                isShipping,
                mMobileStr,
                mNameStr,
                mRegionStr,
                mAddareStr,
                imageStr,
                mSingleCode,
                new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String strPrompt, String strJsonData) {
                        if (FreeShootFormActivity.this != null && !FreeShootFormActivity.this.isFinishing()) {
                            // The loading dialog was opened by the submit click, so both outcomes
                            // close it.
                            FreeShootFormActivity.this.closeDlgLoading();
                            ToastUtil.myToast(strPrompt);
                            // Result code 4141 signals a finished submission to whatever started
                            // this screen; the prompt from the server is shown first.
                            FreeShootFormActivity.this.setResult(4141);
                            FreeShootFormActivity.this.finish();
                        }
                        mProtocolVideoShootAddVideoShoot = null;
                    }

                    @Override
                    public void onFailure(int errorType, boolean errorDeal, String strErrorcontent) {
                        if (FreeShootFormActivity.this != null && !FreeShootFormActivity.this.isFinishing()) {
                            FreeShootFormActivity.this.closeDlgLoading();
                            // On failure the screen stays open with every field intact, so the
                            // user can submit again.
                            ToastUtil.myToast(strErrorcontent);
                        }
                        mProtocolVideoShootAddVideoShoot = null;
                    }
                });
        mProtocolVideoShootAddVideoShoot.postRequest();
    }

    //图片缓存上传的图片
    private void updateImages(final String imgUrl) {
        // Registers an uploaded image URL under mSingleCode and then moves the chain on. Example:
        // one image already done, two more picked, so the list holds 3 and mImageSize is 1. Each
        // success adds a thumbnail and raises the count to 2 and then 3. The loading dialog closes
        // when the count equals the list size.
        mProtocolOperUtilAddMediaFile = new ProtocolOperUtilAddMediaFile(
                FreeShootFormActivity.this,
                imgUrl,
                mSingleCode,
                "0",
                new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String s, String s1) {
                        LogUtil.error("123321", "+++++mProtocolOperUtilAddMediaFile_onSuccess+++++:" + s + "||" + s1);
                        if (FreeShootFormActivity.this != null && !FreeShootFormActivity.this.isFinishing()) {
                            // The count goes up before the comparison so that it means uploaded so
                            // far and also points at the next item.
                            mImageSize++;
                            addImageView(imgUrl);
                            // Equality is the only stop condition; every other success uploads the
                            // item at the new mImageSize.
                            if (mImageSize == mLocalMediaList.size()) {//最后一张
                                closeDlgLoading();

                            } else {
                                //继续上传图片
                                mOssPresenterImp.upLoadImage(SelectImage.getPicturePath(FreeShootFormActivity.this, mLocalMediaList.get(mImageSize)), FreeShootFormActivity.this);
                            }
                        }
                        // Cleared after each step; the next image builds a new request object.
                        mProtocolOperUtilAddMediaFile = null;
                    }

                    @Override
                    public void onFailure(int i, boolean b, String s) {
                        LogUtil.error("123321", "+++++mProtocolOperUtilAddMediaFile_onFailure+++++:" + i + "||" + s);
                        if (FreeShootFormActivity.this != null && !FreeShootFormActivity.this.isFinishing()) {
                            // A failure stops the chain. Items not yet uploaded stay in
                            // mLocalMediaList, and mImageSize still points at the first of them.
                            closeDlgLoading();
                            ToastUtil.myToast(s);
                        }
                        mProtocolOperUtilAddMediaFile = null;
                    }
                });
        mProtocolOperUtilAddMediaFile.postRequest();
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        // Retry path: shows the loading layout again and repeats the whole fetch.
        showLoading();
        loadData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_free_shoot_form;
    }

    @Override
    protected void initActionBarData() {
        setTitle("免费拍摄需求登记表");
    }

    @Override
    protected void initViews() {
        // The user id and a yyyyMMddHHmmss timestamp, joined by "_", make a code for this form
        // session.
        mSingleCode = LoginUtil.getinit().getUserInfo().getUser_id() + "_" + DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss");
        mOssPresenterImp = new OssPresenterImp(FreeShootFormActivity.this);
        initEdit();
        // Paired with unregisterKeyboard in releaseRes.
        KeyboardUtils.registerKeyboard(this);
    }

    private void initEdit() {
        tvTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against 60; nothing in this watcher stops
                // longer input.
                tvTitleLength.setText(editable.length() + "/60");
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
            public void afterTextChanged(Editable editable) {
                // Same counter for the description against 300.
                tvContentLength.setText(editable.length() + "/300");
            }
        });
        // onTouch returns false, so touches on the content box still reach its normal handling.
        tvContent.setOnTouchListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The picker wheels read these three lists at matching indices, so all three come from the
        // same manager.
        options1Items = OptionsPickerManager.getInst().getOptionsFirst();
        options2Items = OptionsPickerManager.getInst().getOptionsSecond();
        options3Items = OptionsPickerManager.getInst().getOptionsThird();
        // Fills the title and description when the intent carries "revision_data"; otherwise the
        // form starts empty.
        modify();
        // Registered before the default below is set, so the goods view follows every later change
        // of the "no" button.
        mRbSelectNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ViewTools.setGone(mGoodsView, isChecked);
            }
        });
        // Shipping defaults to yes, which makes the address checks at submit apply unless the user
        // switches.
        mRbSelectYes.setChecked(true);
    }

    private FreeRevisionFromData revisionData;

    private void modify() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra returns null, and the form then keeps its blank fields.
            revisionData = (FreeRevisionFromData) intent.getSerializableExtra("revision_data");
            if (revisionData == null) {
                return;
            }
            ViewTools.setViewValue(tvTitle, revisionData.getTitle());
            ViewTools.setViewValue(tvContent, revisionData.getDesc());
        }
    }

    /**
     * Builds one selectable chip per type name and rebuilds mTypeList from nothing, so any earlier
     * selection is dropped.
     */
    private void initVideoType(List<String> datas) {


        mFlowLayout.removeAllViews();
        mTypeList.clear();
        for (int index = 0; index < datas.size(); index++) {
            TextView tvType = new TextView(this);
            tvType.setBackgroundResource(R.drawable.bg_select_free_revision_form_radius2);
            tvType.setTextColor(ContextCompat.getColorStateList(this, R.drawable.textcolor_666666_selector_ff9712));

            tvType.setTextSize(12);
            tvType.setGravity(Gravity.CENTER);
            tvType.setText(datas.get(index));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DisplayUtils.dip2px(this, 100),
                    DisplayUtils.dip2px(this, 36)
            );
            lp.rightMargin = DisplayUtils.dip2px(this, 20);
            lp.bottomMargin = DisplayUtils.dip2px(this, 15);
            lp.gravity = Gravity.CENTER;
            mFlowLayout.addView(tvType, lp);
            // Clicks toggle the chip and keep mTypeList in step. remove(Object) drops the first
            // equal string, so chips with the same text share entries.
            tvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Inflates one counter row per config entry into mLLConfigLayout. The row order matches
     * mConfigInfoList, which refreshPoint and the submit code rely on when they use the same index
     * i.
     */
    private void initConfigView(List<FreeRevisionIntegralConfigInfo> configInfoList) {
        mLLConfigLayout.removeAllViews();
        mConfigInfoList.clear();
        mConfigInfoList.addAll(configInfoList);

        for (int index = 0; index < mConfigInfoList.size(); index++) {
            // Inflated with no parent; the layout params are supplied when the row is added below.
            LayoutFreeRevisionConfigItem configItem = (LayoutFreeRevisionConfigItem) LayoutInflater.from(this).inflate(R.layout.layout_free_revision_config_item, null, false);
            // Each row accepts any count from 0 up to Integer.MAX_VALUE.
            configItem.setScope(0, Integer.MAX_VALUE);
            configItem.setData(mConfigInfoList.get(index));
            configItem.setControl(true);
            // Every change in a row recomputes the total across all rows, and the result of
            // refreshPoint is handed back to the row.
            configItem.setOnChangeCheckListener(new LayoutFreeRevisionConfigItem.OnChangeCheckListener() {
                @Override
                public boolean changeCheck(int value) {
                    return refreshPoint();
                }
            });
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = MyUtils.dip2px(getBaseContext(), 20);
            mLLConfigLayout.addView(configItem, lp);
        }
    }

    /**
     * Adds up count times integral over all rows and subtracts it from the balance. Example:
     * balance 100 with integrals 30 and 20 and counts 2 and 1 spends 80. The label then reads
     * "20.00，本次应扣工分80" and the method returns false. Counts 3 and 1 spend 110, which goes below
     * zero, so it shows a toast and returns true.
     */
    private boolean refreshPoint() {
        if (mLLConfigLayout != null) {
            int count = mLLConfigLayout.getChildCount();
            int expend = 0;
            for (int i = 0; i < count; i++) {
                LayoutFreeRevisionConfigItem item = (LayoutFreeRevisionConfigItem) mLLConfigLayout.getChildAt(i);
                // Row i is paired with mConfigInfoList entry i, which is the order initConfigView
                // built them in.
                expend += item.getValue() * mConfigInfoList.get(i).getIntegral();
            }
            float deductPoint = mTotalPoint - expend;

            // When the chosen counts cost more than the balance, mDeductPoint keeps the previous
            // remaining balance. The caller gets true back from changeCheck.
            if (deductPoint < 0) {
                ToastUtil.myToast("工分不足");
                return true;
            } else {
                mDeductPoint = deductPoint;
                DecimalFormat df = new DecimalFormat("##0.00");
                mTvWorkpointDesc.setText(df.format(mDeductPoint) + "，本次应扣工分" + expend);
            }
        }
        return false;
    }

    private void initQrCode() {
        // A long press on the QR code opens a popup with the WeChat account and dims the window
        // while it is shown.
        ivQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Before the form data arrives there is no account to show, so the press is not
                // consumed.
                if (mFreeVideoClipFormBean == null) return false;
                HeadHuntingPopuwindows popuwindows = new HeadHuntingPopuwindows(FreeShootFormActivity.this);
                popuwindows.setWechatAccount(mFreeVideoClipFormBean.getWechat());
                // The same params object is changed to alpha 0.5 and reapplied, and the dismiss
                // listener sets it back to 1.
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                popuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                popuwindows.setFocusable(true);
                // Anchored to the root view that getLoadingViewParentId returns, centred.
                popuwindows.showAtLocation((View) findViewById(getLoadingViewParentId()), Gravity.CENTER, 0, 0);
                popuwindows.update();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Never consumes the touch.
        return false;
    }

    /**
     * Records the URL and inserts a thumbnail with delete and preview handlers. Views are counted
     * before the insert and the new one goes at index - 1, before the current last child. With no
     * children the index is -1, which ViewGroup.addView treats as "append".
     */
    private void addImageView(String imgUrl) {
        mImageUrlList.add(imgUrl);
        final int index = mImageFlowLayout.getChildCount();
        LogUtil.error("123123", "++++addImageView+++++imgUrl++++++:" + imgUrl + "||" + index);
        final View imageView = LayoutInflaterUtils.inflateView(this, R.layout.item_free_photo_image_view);

        RelativeLayout.LayoutParams ivImgLP = new RelativeLayout.LayoutParams(
                DisplayUtils.dip2px(this, 100),
                DisplayUtils.dip2px(this, 100)
        );
        ivImgLP.rightMargin = DisplayUtils.dip2px(this, 15);
        ivImgLP.topMargin = DisplayUtils.dip2px(this, 10);

        final ImageView iv = imageView.findViewById(R.id.item_free_photo_image_view_image_show);
        ImageView iv_del = imageView.findViewById(R.id.item_free_photo_image_view_image_del);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at click time, not captured, because earlier deletions
                // shift later thumbnails. The same position is then removed from both lists and
                // from the layout.
                int position = mImageFlowLayout.indexOfChild(imageView);
                mLocalMediaList.remove(position);
                mImageUrlList.remove(position);
                // Lowering the count also lowers the next-upload index used by the chain.
                mImageSize--;
                // The flag passed is true only at exactly three images, the same total the album
                // picker caps at.
                ViewTools.setGone(mAddImageView, mImageSize == 3);
                mImageFlowLayout.removeViewAt(position);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mImageFlowLayout.indexOfChild(imageView);
                // The preview opens on the tapped image, with all URLs in their current order.
                String[] imgArray = mImageUrlList.toArray(new String[mImageUrlList.size()]);
                ActivityUtils.startImageActivity(FreeShootFormActivity.this, imgArray, position);
            }
        });

        GlideImageLoadUtils.displayImage(this, imgUrl, iv);
        mImageFlowLayout.addView(imageView, index - 1, ivImgLP);
        ViewTools.setGone(mAddImageView, mImageSize == 3);
    }

    /**
     * The three picker levels come from OptionsPickerManager in initData. Level two is indexed by
     * province, and level three by province and then city.
     */
    private ArrayList<ProvinceJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * -1 means no selection. They are set either by the region prefill in loadData or by a pick in
     * ShowPickerView.
     */
    private int mOptions1 = -1, mOptions2 = -1, mOptions3 = -1;

    /**
     * Opens a three-level region picker and writes the choice into mEdtRegion as
     * "province-city-district".
     */
    private void ShowPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The indices are kept so the next opening starts on the same entries.
                mOptions1 = options1;
                mOptions2 = options2;
                mOptions3 = options3;

                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2)
                        + "-" + options3Items.get(options1).get(options2).get(options3);
                mEdtRegion.setText(tx);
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
        // The wheels are preset only when all three indices are known; otherwise the picker opens
        // at its defaults.
        if (mOptions1 > -1 && mOptions2 > -1 && mOptions3 > -1) {
            pvOptions.setSelectOptions(mOptions1, mOptions2, mOptions3);
        }
        pvOptions.show();
    }

    //弹出层
    private void showLogoPopup() {
        // A full-screen popup that asks for camera or album; the choice goes to onAddPicClick.
        mPopupPhoto = new PopupPhoto(this, this);
        mPopupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupPhoto.setClippingEnabled(false);
        mPopupPhoto.showPopupWindow(findViewById(R.id.activity_free_shoot_form_root));
        mPopupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
            @Override
            public void getType(ConstantUtil.Type type) {
                // CAMERA opens the camera, and PHONE opens the album picker.
                if (type == ConstantUtil.Type.CAMERA)
                    onAddPicClick(false);
                else if (type == ConstantUtil.Type.PHONE)
                    onAddPicClick(true);
            }

            @Override
            public void getImgUri(Uri imgUri, File photoFile) {

            }
        });
    }

    /**
     * Both paths return to onActivityResult with PictureConfig.CHOOSE_REQUEST, where the upload
     * chain starts.
     */
    public void onAddPicClick(boolean isOpenPhoto) {
        if (isOpenPhoto) {
            SelectImage.openPhoto(FreeShootFormActivity.this, new SelectImage.OnOpenPictureListener() {
                @Override
                public void openPicture(PictureSelectionModel pictureSelectionModel) {
                    // The album may add only what is left of three. Example: with one image
                    // already chosen, up to 2 more can be picked, and at least 1 must be.
                    pictureSelectionModel.theme(R.style.picture_default_style)
                            .maxSelectNum(3 - mLocalMediaList.size())
                            .minSelectNum(1)
                            .imageSpanCount(4)// 每行显示个数
                            .previewImage(true)// 是否可预览图片
                            .isZoomAnim(true)// 图片列表点击 / 放大效果
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .glideOverride(160, 160)
                            .freeStyleCropEnabled(false)
                            .circleDimmedLayer(true)// 是否圆形裁剪
                            .rotateEnabled(true)// 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .showCropFrame(false)// 是否显示裁剪边框 true or false
                            .showCropGrid(false)// 是否显示裁剪边框网格 true or false
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .selectionMedia(null)
                            .withAspectRatio(1, 1)
                            .previewEggs(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });

        } else {

            // The camera path returns a single shot and sets no selection cap.
            SelectImage.SelectCamera(FreeShootFormActivity.this, new SelectImage.OnOpenCameraListener() {
                @Override
                public void openCamera(PictureSelector pictureSelector) {
                    pictureSelector.openCamera(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .isCamera(true)
                            .previewImage(true)
                            .enableCrop(false)
                            .compress(true)
                            .glideOverride(160, 160)
                            .freeStyleCropEnabled(false)
                            .circleDimmedLayer(true)// 是否圆形裁剪
                            .rotateEnabled(true)// 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .showCropFrame(false)// 是否显示裁剪边框 true or false
                            .showCropGrid(false)// 是否显示裁剪边框网格 true or false
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .withAspectRatio(1, 1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });
        }
    }

    /**
     * One handler for the description button, submit, the region field and the add-image button,
     * split by view id.
     */
    @OnClick({R.id.activity_free_shoot_form_desc_right, R.id.activity_free_shoot_form_btn_submit, R.id.activity_free_shoot_form_goods_right_edt_region, R.id.activity_free_shoot_form_add_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_free_shoot_form_desc_right:
                // With no config entries there is nothing to describe, so the layer is not opened.
                if (mConfigInfoList.size() == 0) {//无数据跳出
                    return;
                }
                if (mDescPopupLayer == null) {
                    mDescPopupLayer = AnyLayer.dialog(FreeShootFormActivity.this)
                            .contentView(R.layout.dialog_free_revision_form_desc)
                            .backgroundColorInt(Color.parseColor("#AA000000"))
                            .onClickToDismiss(R.id.dialog_free_revision_form_desc_root)
                            .onShowListener(new Layer.OnShowListener() {
                                @Override
                                public void onShowing(Layer layer) {
                                    RecyclerView rvList = layer.getView(R.id.dialog_free_revision_form_desc_recycler);
                                    TextView tvRate = layer.getView(R.id.dialog_free_revision_form_desc_rate);
                                    TextView tvTip = layer.getView(R.id.dialog_free_revision_form_desc_tip);
                                    // Shows how points are derived, using the exchange rate from
                                    // the form data.
                                    tvRate.setText("雇佣运营的工资/" + mFreeVideoClipFormBean.getEx_rate() + "=所得工分");
                                    tvTip.setText(mFreeVideoClipFormBean.getEx_desc());
                                    // The adapter is built only on the first showing; later
                                    // showings keep it.
                                    if (rvList.getAdapter() == null) {
                                        List<String> videoTypes = mFreeVideoClipFormBean.getVideo_type();
                                        List<FreeRevisionIntegralConfigInfo> list = mFreeVideoClipFormBean.getEx_type();
                                        // Video types are put before the paid entries as rows with
                                        // integral 0. mConfigInfoList was filled by its own addAll
                                        // in initConfigView, so these rows never enter it, and the
                                        // row-to-index pairing used in refreshPoint is kept.
                                        if (videoTypes.size() > 0) {
                                            List<FreeRevisionIntegralConfigInfo> list2 = new ArrayList<>();
                                            for (String title : videoTypes) {
                                                FreeRevisionIntegralConfigInfo info = new FreeRevisionIntegralConfigInfo();
                                                info.setTitle(title);
                                                info.setIntegral(0);
                                                list2.add(info);
                                            }
                                            list.addAll(0, list2);
                                        }
                                        FreeRevisionFormAdapter adapter = new FreeRevisionFormAdapter(list);
                                        rvList.setAdapter(adapter);
                                    }
                                }

                                @Override
                                public void onShown(Layer layer) {

                                }
                            });
                }
                // A second click while the layer is already open does nothing.
                if (mDescPopupLayer.isShow()) {
                    return;
                }
                mDescPopupLayer.show();
                break;
            case R.id.activity_free_shoot_form_btn_submit:
                // All fields are trimmed before checking, so input made only of spaces counts as
                // empty.
                mThemeTitleStr = tvTitle.getText().toString().trim();
                mThemeContentStr = tvContent.getText().toString().trim();
                mNameStr = mEdtName.getText().toString().trim();
                mMobileStr = mEdtPhone.getText().toString().trim();
                mRegionStr = mEdtRegion.getText().toString().trim();
                mAddareStr = mEdtAddres.getText().toString().trim();
                // Checks run in form order, and each failure scrolls to its section and stops at
                // the first problem.
                if (TextUtils.isEmpty(mThemeTitleStr)) {
                    ToastUtil.myToast("请填写拍摄标题");
                    mNestedScrollView.smoothScrollTo(0, mOneTopLayout.getTop());
                    return;
                }
                if (TextUtils.isEmpty(mThemeContentStr)) {
                    ToastUtil.myToast("请填写内容描述");
                    mNestedScrollView.smoothScrollTo(0, mTwoTopLayout.getTop());
                    return;
                }
                // These are the points actually spent, the balance minus what remains. The int
                // cast drops any fraction. Example: 100.5 - 20.5 gives 80. The value is 0 when no
                // item count is set.
                int addPoint = (int) (this.mTotalPoint - this.mDeductPoint);
                // The user must choose at least one video type or spend some points; either one is
                // enough.
                if (mTypeList.size() == 0 && addPoint <= 0) {
                    ToastUtil.myToast("请选择兑换类型");
                    mNestedScrollView.smoothScrollTo(0, mThreeTopLayout.getTop());
                    return;
                }
                // Address fields are required only when shipping is chosen.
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
                // At least one uploaded image is required; images still uploading are not counted.
                if (mImageUrlList.size() == 0) {
                    ToastUtil.myToast("请上传样品附件图");
                    mNestedScrollView.smoothScrollTo(0, mFiveTopLayout.getTop());
                    return;
                }

                // "0" stands for no type chosen. Otherwise the names are joined with commas:
                // ["A","B"] first builds ",A,B", and substring(1) drops the leading comma to give
                // "A,B".
                mExchangeTypeStr = "0";
                if (mTypeList.size() > 0) {
                    String typeStr = "";
                    for (String s : mTypeList) {
                        typeStr += "," + s;
                    }
                    mExchangeTypeStr = typeStr.substring(1);
                }

                JSONArray jsonArray = new JSONArray();
                JSONObject jobj;
                // Only rows with a positive count go into the detail. When nothing is spent the
                // array stays empty and is sent as an empty JSON array.
                if (addPoint > 0) {
                    int count = mLLConfigLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        LayoutFreeRevisionConfigItem item = (LayoutFreeRevisionConfigItem) mLLConfigLayout.getChildAt(i);
                        if (item.getValue() > 0) {
                            jobj = new JSONObject();
                            // Each entry carries the row's title, its integral per unit and the
                            // chosen count, with row i paired with mConfigInfoList entry i.
                            jobj.put("title", mConfigInfoList.get(i).getTitle());
                            jobj.put("integral", mConfigInfoList.get(i).getIntegral());
                            jobj.put("count", item.getValue());
                            jsonArray.add(jobj);
                        }
                    }
                }
                mIntegralDetailStr = jsonArray.toString();
                // The dialog opens before the request starts; both callbacks in submitRequest
                // close it.
                showDloLoading("正在提交...");
                submitRequest();

                LogUtil.error("++++++++++++++++", "exchange_type:" + mExchangeTypeStr + "||" + jsonArray.toString());
                break;
            case R.id.activity_free_shoot_form_add_image:
                // Opens the camera or album popup; the results come back in onActivityResult.
                showLogoPopup();
                break;
            case R.id.activity_free_shoot_form_goods_right_edt_region:
                // The region field opens the picker instead of taking typed text.
                ShowPickerView();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each new touch, if KeyboardUtils decides the focused view should lose the keyboard,
        // both text boxes lose focus and the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isHideInput(v, ev)) {
                tvTitle.clearFocus();
                tvContent.clearFocus();
                KeyboardUtils.HideSoftInput(this, v.getWindowToken());
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no intent, so there is nothing to read.
        if (null == data) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended after any images already present, so earlier ones
                    // keep their positions.
                    mLocalMediaList.addAll(selectList);
                    if (mLocalMediaList != null) {
                        for (LocalMedia localMedia : mLocalMediaList) {
                            LogUtil.error("select", "+++++++localMedia++++++++:" + SelectImage.getPicturePath(FreeShootFormActivity.this, localMedia));
                        }
                        // Starts at index mImageSize, the first item not yet uploaded. Example:
                        // one image done and two added gives index 1. The rest follow one by one
                        // from updateImages.
                        mOssPresenterImp.upLoadImage(SelectImage.getPicturePath(FreeShootFormActivity.this, mLocalMediaList.get(mImageSize)), FreeShootFormActivity.this);
                        showDloLoading("正在玩命上传中...");
                    }
                    break;
            }
        }
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Undoes the registerKeyboard call made in initViews.
        KeyboardUtils.unregisterKeyboard(this);
    }

    @Override
    public void success(UpImageBean upImageBean) {
        // The upload result is posted to the handler before updateImages runs, so the views it
        // touches are changed from the handler's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateImages(upImageBean.getUrl());
            }
        });
    }

    @Override
    public void progress(String progress) {

    }

    @Override
    public void error(String message) {
        // An upload error closes the dialog and shows the message. The chain stops, and the
        // remaining picked items stay in mLocalMediaList.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!FreeShootFormActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast(message);
                }
            }
        });
    }

    @Override
    public int getLoadingViewParentId() {
        // The same root id anchors the QR popup in initQrCode.
        return R.id.activity_free_shoot_form_root;
    }

    @Override
    public String setPagerName() {
        return "免费拍摄需求登记表";
    }

}
