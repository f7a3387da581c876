/*
 * Shows a form for requesting a free video clip and sends it to the server. loadData fetches the
 * form setup through ProtocolFreeVideoClipFormActivity; its success callback fills in the email,
 * tip, QR code, the type chips in the flow layout and one points row per exchange entry, and it
 * takes the user's total points from the protocol. Tapping a chip adds or removes its text in
 * mTypeList, and each row change calls refreshPoint, which recomputes the remaining points against
 * that total. The submit click checks the inputs and stores the title, content, exchange types and
 * a JSON points detail in fields. postRequest reads those fields and chooses the add or edit
 * method by whether a "data" extra was passed in.
 */
package com.talvivan.www.subjects.ui.activity.freeclip;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.freeclip.FreeClipDemand;
import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;
import com.talvivan.www.subjects.model.freeclip.FreeVideoClipFormBean;
import com.talvivan.www.subjects.presenter.protocol.video_clip.ProtocolAddVideoClip;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolFreeVideoClipFormActivity;
import com.talvivan.www.subjects.ui.activity.headhunting.HeadHuntingPopuwindows;
import com.talvivan.www.subjects.ui.adapter.FreeRevisionFormAdapter;
import com.talvivan.www.subjects.ui.layout.LayoutFreeRevisionConfigItem;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.KeyboardUtils;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.DisplayUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Screen for the free clip request form; the base class drives the order of initViews, initData
 * and loadData, plus the loading and failure layouts.
 */
public class FreeVideoClipFormActivity extends BaseLoadingActivity {
    @BindView(R.id.activity_free_video_clip_form_tv_email)
    TextView mTvEmail;
    @BindView(R.id.activity_free_video_clip_form_tv_red_tip_2)
    TextView mTvRedTip;
    @BindView(R.id.activity_free_video_clip_form_iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.activity_free_video_clip_form_tv_wechat_tip)
    TextView mTvWechatTip;
    @BindView(R.id.activity_free_video_clip_form_workpoint_desc)
    TextView mTvWorkpointDesc;
    @BindView(R.id.activity_free_video_clip_form_et_theme)
    EditText mEtThemeTitle;
    @BindView(R.id.activity_free_video_clip_form_tv_lenght)
    TextView mTvThemeTitleLength;
    @BindView(R.id.activity_free_video_clip_form_et_content)
    EditText mEtContent;
    @BindView(R.id.activity_free_video_clip_form_tv_content_length)
    TextView mTvContentLength;
    @BindView(R.id.activity_free_video_clip_form_flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.activity_free_video_clip_form_config)
    LinearLayout mLLConfigLayout;

    /**
     * Set only by a successful load; the QR long press and the description dialog read it
     * afterwards.
     */
    private FreeVideoClipFormBean mFreeVideoClipFormBean;
    private ProtocolFreeVideoClipFormActivity mProtocolFreeVideoClipFormActivity;//协议
    /**
     * Total points returned by the load request; refreshPoint subtracts the selected usage from
     * this value.
     */
    private float mTotalPoint = 0;//可用总工分
    /**
     * Remaining points after the last accepted row change, that is the total minus the usage. The
     * submit handler gets the usage back as the total minus this value.
     */
    private float mDeductPoint = 0;//可用扣减 工分

    /**
     * Built on the first tap of the description button and reused on later taps.
     */
    private Layer mDescPopupLayer = null;

    /**
     * Text of each selected type chip, in the order the chips were selected; a chip's text is
     * removed again when the chip is deselected.
     */
    private ArrayList<String> mTypeList = new ArrayList<>();
    /**
     * Entry i describes row i of mLLConfigLayout. refreshPoint and the submit handler both rely on
     * this index match.
     */
    private ArrayList<FreeRevisionIntegralConfigInfo> mConfigInfoList = new ArrayList<>();

    /**
     * Non-null means an existing request is being edited, which makes postRequest use the edit
     * method instead of the add method.
     */
    private FreeClipDemand originalData;

    /**
     * These four strings are filled by the submit handler and passed to ProtocolAddVideoClip, so
     * they must be set before postRequest runs.
     */
    private String mThemeTitleStr;
    private String mThemeContentStr;
    private String mIntegralDetailStr;
    private String mExchangeTypeStr;
    private ProtocolAddVideoClip mProtocolAddVideoClip;

    @Override
    protected void initActionBarData() {
        setTitle("免费剪辑需求登记表");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Each load creates a new protocol object, and both callbacks clear the reference once
        // they finish.
        mProtocolFreeVideoClipFormActivity = new ProtocolFreeVideoClipFormActivity(this, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String userType, String message) {
                LogUtil.error("123321", "+++++ProtocolFreeVideoClipFormActivity_onSuccess+++++:" + userType + "||" + message);
                // If the screen is finishing, the views are not touched and only the protocol
                // reference is dropped.
                if (FreeVideoClipFormActivity.this == null || FreeVideoClipFormActivity.this.isFinishing()) {
                    mProtocolFreeVideoClipFormActivity = null;
                    return;
                }
                mFreeVideoClipFormBean = mProtocolFreeVideoClipFormActivity.mFreeVideoClipFormBean;
                mTvEmail.setText("邮箱地址：" + mFreeVideoClipFormBean.getEmail());
                mTvRedTip.setText(mFreeVideoClipFormBean.getDesc());
                mTotalPoint = mProtocolFreeVideoClipFormActivity.mIntegral;
                // Remaining starts equal to the total, so usage starts at 0; this matches the "0"
                // deducted shown on the next line.
                mDeductPoint = mTotalPoint;
                // "##0.00" always keeps two decimals: 10.5 is shown as "10.50" and 0 as "0.00".
                DecimalFormat df = new DecimalFormat("##0.00");
                mTvWorkpointDesc.setText(df.format(mDeductPoint) + "，本次应扣工分" + 0);
                //二维码
                GlideUtil.loadImage(mFreeVideoClipFormBean.getWechat_qrcode(), R.color.color_ffffff, mIvQrcode);
                // Attaches the long-press handler only after the bean is set, because that handler
                // reads the WeChat account from it.
                initQrCode();
                //类型
                initVideoType(mFreeVideoClipFormBean.getVideo_type());
                //积分配置
                initConfigView(mFreeVideoClipFormBean.getEx_type());
                hideLoadingLayout();
                mProtocolFreeVideoClipFormActivity = null;
            }

            @Override
            public void onFailure(int errorCode, boolean isExNetwork, String message) {
                LogUtil.error("123321", "+++++ProtocolFreeVideoClipFormActivity_onFailure+++++:" + errorCode + "||" + message);
                if (FreeVideoClipFormActivity.this == null || FreeVideoClipFormActivity.this.isFinishing()) {

                } else {
                    // Shows the failure layout; the base class then calls onLoadingFail, which
                    // retries the load.
                    showLoadFail();
                }
                mProtocolFreeVideoClipFormActivity = null;
            }
        });
        mProtocolFreeVideoClipFormActivity.postRequest();
    }

    @Override
    protected void postRequest() {
        super.postRequest();
        mProtocolAddVideoClip = new ProtocolAddVideoClip(this, mThemeTitleStr, mThemeContentStr, mIntegralDetailStr, mExchangeTypeStr, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String userType, String message) {
                if (FreeVideoClipFormActivity.this == null || FreeVideoClipFormActivity.this.isFinishing()) {

                } else {
                    LogUtil.error("123321", "++++++mProtocolVideoClipAddVideoClip_onSuccess++++++++:" + userType + "||" + message);
                    closeDlgLoading();
                    ToastUtil.myToast(userType);
                    // Result code 0x102d tells the calling screen that the request was saved
                    // before this screen closes.
                    setResult(0x102d);
                    finish();
                }
                mProtocolAddVideoClip = null;
            }

            @Override
            public void onFailure(int errorCode, boolean isExNetwork, String message) {
                if (FreeVideoClipFormActivity.this == null || FreeVideoClipFormActivity.this.isFinishing()) {

                } else {
                    LogUtil.error("123321", "++++++mProtocolVideoClipAddVideoClip_onSuccess++++++++:" + errorCode + "||" + message);
                    closeDlgLoading();
                    ToastUtil.myToast(message);
                }
                mProtocolAddVideoClip = null;
            }
        });
        // Same protocol and same fields for both cases; only the server method name differs,
        // picked by edit mode.
        String method = (originalData == null ? "VideoClip.AddVideoClip" : "VideoClip.EditVideoClip");
        mProtocolAddVideoClip.setProtocolMethod(method);
        mProtocolAddVideoClip.postRequest();
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        // Retry: show the loading layout again and repeat the whole form load.
        showLoading();
        loadData();
    }

    @Override
    protected void initViews() {
        // Read here so edit mode is known early; initData reads the same extra again and fills the
        // text fields.
        originalData = getIntent().getParcelableExtra("data");

        mEtThemeTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only shows the length against 12; this code itself puts no limit on
                // the input.
                mTvThemeTitleLength.setText(s.length() + "/12");
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the title counter, with 300 as the shown limit.
                mTvContentLength.setText(s.length() + "/300");
            }
        });

        // Once the content field has more than 6 lines, the parent is asked not to intercept
        // touches, so a drag scrolls the text instead of the page. On ACTION_UP the parent is
        // allowed to intercept again. Returning false lets the EditText handle the event as usual.
        mEtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.activity_free_video_clip_form_et_content) {
                    if (mEtContent.getLineCount() > 6) {
                        //通知父控件焦点不拦截事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            //通知父控件焦点拦截事件
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        FreeClipDemand originalData = getIntent().getParcelableExtra("data");
        this.originalData = originalData;
        // In edit mode the title and description are prefilled from the passed request; types and
        // points are not restored here.
        if (originalData != null) {
            mEtThemeTitle.setText(originalData.getTitle());
            mEtContent.setText(originalData.getDesc());

        }

    }

    private void initQrCode() {
        mIvQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mFreeVideoClipFormBean == null)
                    return false;

                HeadHuntingPopuwindows popuwindows = new HeadHuntingPopuwindows(FreeVideoClipFormActivity.this);
                popuwindows.setWechatAccount(mFreeVideoClipFormBean.getWechat());

                // Dims the window to half alpha while the popup is shown; the dismiss listener
                // sets alpha back to 1 and applies it again.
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
                // The popup is centred over the root view that getLoadingViewParentId names.
                popuwindows.showAtLocation((View) findViewById(getLoadingViewParentId()), Gravity.CENTER, 0, 0);
                popuwindows.update();
                return true;
            }
        });
    }

    /**
     * Rebuilds the chips from scratch and clears the selection, so a repeated load starts with no
     * types selected.
     */
    private void initVideoType(List<String> types) {
        mFlowLayout.removeAllViews();
        mTypeList.clear();

        for (int i = 0; i < types.size(); i++) {
            final TextView tvType = new TextView(this);
            tvType.setBackgroundResource(R.drawable.bg_select_free_revision_form_radius2);
            tvType.setTextColor(ContextCompat.getColorStateList(this, R.drawable.textcolor_666666_selector_ff9712));
            tvType.setTextSize(12);
            tvType.setGravity(Gravity.CENTER);
            tvType.setText(types.get(i));

            // Each chip is 100x36 dp with 20 dp right and 15 dp bottom margins, converted to
            // pixels for this screen.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(this, 100), DisplayUtils.dip2px(this, 36));
            layoutParams.rightMargin = DisplayUtils.dip2px(this, 20);
            layoutParams.bottomMargin = DisplayUtils.dip2px(this, 15);
            layoutParams.gravity = Gravity.CENTER;
            mFlowLayout.addView(tvType, layoutParams);

            tvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the chip: a selected chip is deselected and its text removed from
                    // mTypeList, otherwise it is selected and its text appended.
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

    private void initConfigView(List<FreeRevisionIntegralConfigInfo> infoList) {
        mLLConfigLayout.removeAllViews();
        // Copies the entries so row i and mConfigInfoList entry i stay paired; the old rows are
        // removed first so the pairing starts clean.
        mConfigInfoList.clear();
        mConfigInfoList.addAll(infoList);
        for (int i = 0; i < mConfigInfoList.size(); i++) {
            LayoutFreeRevisionConfigItem layoutFreeRevisionConfigItem = (LayoutFreeRevisionConfigItem) LayoutInflater.from(this).inflate(R.layout.layout_free_revision_config_item, null, false);
            layoutFreeRevisionConfigItem.setScope(0, Integer.MAX_VALUE);
            layoutFreeRevisionConfigItem.setData(mConfigInfoList.get(i));
            layoutFreeRevisionConfigItem.setControl(true);

            // Every row change recomputes the points, and refreshPoint's result goes back to the
            // row as the answer of changeCheck.
            layoutFreeRevisionConfigItem.setOnChangeCheckListener(new LayoutFreeRevisionConfigItem.OnChangeCheckListener() {
                @Override
                public boolean changeCheck(int changeValue) {
                    return refreshPoint();
                }
            });

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = MyUtils.dip2px(getBaseContext(), 20);
            mLLConfigLayout.addView(layoutFreeRevisionConfigItem, layoutParams);
        }
    }

    /**
     * Adds up value times integral over all rows and subtracts the sum from the total. Example:
     * row values 2 and 1 with integrals 3 and 4 give 10; with a total of 10.5 the remaining points
     * are 0.5 and the text reads "0.50，本次应扣工分10". Returns true when the usage is more than the
     * total, after a toast, and false when the new values are accepted. Each child must be a
     * LayoutFreeRevisionConfigItem whose index matches mConfigInfoList.
     */
    private boolean refreshPoint() {
        // The layout field is null after releaseRes, and then no recount takes place.
        if (mLLConfigLayout != null) {
            int usePoint = 0;
            int childCount = mLLConfigLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                LayoutFreeRevisionConfigItem layoutFreeRevisionConfigItem = (LayoutFreeRevisionConfigItem) mLLConfigLayout.getChildAt(i);
                usePoint += layoutFreeRevisionConfigItem.getValue() * mConfigInfoList.get(i).getIntegral();
            }

            float lastDeductPoint = mDeductPoint;
            mDeductPoint = mTotalPoint - usePoint;

            // With total 10.5 and usePoint 12 this is -1.5. The remaining points keep their last
            // accepted value, so a rejected change leaves earlier usage counted.
            if (mDeductPoint < 0) {
                mDeductPoint = lastDeductPoint;
                ToastUtil.myToast("工分不足");
                return true;
            } else {
                DecimalFormat df = new DecimalFormat("##0.00");
                mTvWorkpointDesc.setText(df.format(mDeductPoint) + "，本次应扣工分" + usePoint);
                return false;
            }
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (KeyboardUtils.isHideInput(v, ev)) {
                mEtThemeTitle.clearFocus();
                mEtContent.clearFocus();
                KeyboardUtils.HideSoftInput(FreeVideoClipFormActivity.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.activity_free_video_clip_form_desc_right, R.id.activity_free_video_clip_form_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_free_video_clip_form_desc_right:
                // The list is only filled by a successful load, so an empty list means the bean
                // that the dialog reads may not be set yet.
                if (mConfigInfoList.size() == 0)
                    return;

                if (mDescPopupLayer == null) {
                    mDescPopupLayer = AnyLayer.dialog(this)
                            .contentView(R.layout.dialog_free_revision_form_desc)
                            .backgroundColorInt(Color.parseColor("#AA000000"))
                            .onClickToDismiss(R.id.dialog_free_revision_form_desc_root)
                            .onShowListener(new Layer.OnShowListener() {
                                @Override
                                public void onShowing(Layer layer) {
                                    RecyclerView recyclerView = layer.getView(R.id.dialog_free_revision_form_desc_recycler);
                                    TextView tvRate = layer.getView(R.id.dialog_free_revision_form_desc_rate);
                                    TextView tvDesc = layer.getView(R.id.dialog_free_revision_form_desc_tip);
                                    tvRate.setText("雇佣运营的工资/" + mFreeVideoClipFormBean.getEx_rate() + "=所得工分");
                                    tvDesc.setText(mFreeVideoClipFormBean.getEx_desc());
                                    // The adapter is built on the first showing only; later
                                    // showings keep it and only refresh the rate and description
                                    // text.
                                    if (recyclerView.getAdapter() == null) {
                                        List<String> titles = mFreeVideoClipFormBean.getVideo_type();
                                        List<FreeRevisionIntegralConfigInfo> infoList = mFreeVideoClipFormBean.getEx_type();

                                        // Adds one entry with 0 integral for each video type at
                                        // the front, so the dialog lists the types first and the
                                        // exchange entries after them.
                                        if (titles.size() > 0) {
                                            List<FreeRevisionIntegralConfigInfo> infoList1 = new ArrayList<>();
                                            for (String title : titles) {
                                                FreeRevisionIntegralConfigInfo configInfo = new FreeRevisionIntegralConfigInfo();
                                                configInfo.setTitle(title);
                                                configInfo.setIntegral(0);
                                                infoList1.add(configInfo);
                                            }

                                            infoList.addAll(0, infoList1);
                                        }

                                        recyclerView.setAdapter(new FreeRevisionFormAdapter(infoList));
                                    }
                                }

                                @Override
                                public void onShown(Layer layer) {

                                }
                            });
                }

                if (!mDescPopupLayer.isShow()) {
                    mDescPopupLayer.show();
                }

                break;
            case R.id.activity_free_video_clip_form_tv_submit:

                // Checks run in a fixed order: title, then content, then at least one type or some
                // points; the first check that fails shows its toast and stops.
                mThemeTitleStr = mEtThemeTitle.getText().toString().trim();
                mThemeContentStr = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(mThemeTitleStr)) {
                    ToastUtil.myToast("请填写剪辑标题");
                    return;
                } else if (TextUtils.isEmpty(mThemeContentStr)) {
                    ToastUtil.myToast("请填写内容描述");
                    return;
                }

                // Recovers the points used at the last accepted refresh. It is 0 before any row
                // changes, because mDeductPoint then equals mTotalPoint.
                int useIntegral = (int) (mTotalPoint - mDeductPoint);
                if (mTypeList.size() == 0 && useIntegral <= 0) {
                    ToastUtil.myToast("请选择兑换类型");
                    return;
                }

                // Joins the selected types with commas: ["A","B"] first builds ",A,B", and
                // substring(1) drops the leading comma to give "A,B". With no selection the value
                // stays "".
                mExchangeTypeStr = "";
                if (mTypeList.size() > 0) {
                    String str = "";
                    for (String ss : mTypeList) {
                        str += ("," + ss);
                    }

                    mExchangeTypeStr = str.substring(1);
                }

                // Only rows with a positive count are added, for example
                // {"title":"X","integral":3,"count":2}. When no points are used the array stays
                // empty and serialises as "[]".
                JSONArray array = new JSONArray();
                if (useIntegral > 0) {
                    int childCount = mLLConfigLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        LayoutFreeRevisionConfigItem layoutFreeRevisionConfigItem = (LayoutFreeRevisionConfigItem) mLLConfigLayout.getChildAt(i);
                        if (layoutFreeRevisionConfigItem.getValue() > 0) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("title", mConfigInfoList.get(i).getTitle());
                            jsonObject.put("integral", mConfigInfoList.get(i).getIntegral());
                            jsonObject.put("count", layoutFreeRevisionConfigItem.getValue());
                            array.add(jsonObject);
                        }
                    }
                }

                mIntegralDetailStr = array.toString();

                showDloLoading("正在提交...");
                LogUtil.error("++++++++++++++++", "exchange_type:" + mExchangeTypeStr + "||" + array.toString());
                break;
        }
    }

    @Override
    protected void releaseRes() {
        // Clears the lists and drops the view and data references. After this, refreshPoint finds
        // the config layout null and does no work.
        super.releaseRes();

        if (mTypeList != null) {
            mTypeList.clear();
            mTypeList = null;
        }

        if (mConfigInfoList != null) {
            mConfigInfoList.clear();
            mConfigInfoList = null;
        }

        if (mFlowLayout != null) {
            mFlowLayout.removeAllViews();
            mFlowLayout = null;
        }

        if (mLLConfigLayout != null) {
            mLLConfigLayout.removeAllViews();
            mLLConfigLayout = null;
        }

        mTvEmail = null;
        mTvRedTip = null;
        mIvQrcode = null;
        mTvWechatTip = null;
        mTvWorkpointDesc = null;
        mEtThemeTitle = null;
        mTvThemeTitleLength = null;
        mEtContent = null;
        mTvContentLength = null;

        mDescPopupLayer = null;
        originalData = null;

        mThemeTitleStr = null;
        mThemeContentStr = null;
        mIntegralDetailStr = null;
        mExchangeTypeStr = null;
    }

    @Override
    protected int getLayoutRes() {
        // Layout that holds every view bound with @BindView above.
        return R.layout.activity_free_video_clip_form;
    }

    @Override
    public int getLoadingViewParentId() {
        // Root view that the base class uses for the loading layouts, and the anchor for the
        // WeChat popup.
        return R.id.activity_free_video_clip_form_root;
    }

    @Override
    public String setPagerName() {
        return "免费剪辑需求登记表";
    }
}
