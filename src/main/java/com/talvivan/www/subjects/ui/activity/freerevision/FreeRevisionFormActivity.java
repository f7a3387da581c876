/*
 * Shows a form for requesting free photo-editing work that is paid for with work points. loadData
 * fetches the form settings; on success it fills in the email, the notes and the QR code, builds
 * one selectable tag per photo type and one counter row per exchange item, and sets the total
 * points. Tag clicks fill mTypeList, and every counter change calls refreshPoint, which recomputes
 * the remaining points. The submit click checks the inputs and writes the title, description,
 * joined types and item JSON into the fields that postRequest sends. postRequest picks the add or
 * the edit method depending on whether a "revision_data" extra was passed in.
 */
package com.talvivan.www.subjects.ui.activity.freerevision;

import android.content.Intent;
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
import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFormBean;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFromData;
import com.talvivan.www.subjects.presenter.protocol.photo_revision.ProtocolAddPhotoRevision;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolCompFreeRevisionFormData;
import com.talvivan.www.subjects.ui.activity.headhunting.HeadHuntingPopuwindows;
import com.talvivan.www.subjects.ui.adapter.FreeRevisionFormAdapter;
import com.talvivan.www.subjects.ui.layout.LayoutFreeRevisionConfigItem;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.KeyboardUtils;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.zhy.view.flowlayout.FlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.DisplayUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class FreeRevisionFormActivity extends BaseLoadingActivity implements View.OnTouchListener {
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.activity_free_revision_form_config)
    LinearLayout mLLConfigLayout;                     //配置项布局
    @BindView(R.id.activity_free_revision_form_desc_right)
    LinearLayout mLLRightDesc;                              //兑换说明
    @BindView(R.id.tv_title)
    EditText tvTitle;                             //修图标题
    @BindView(R.id.tv_email)
    TextView tvEmail;                         //邮件地址
    @BindView(R.id.tv_wechat_tip)
    TextView tvWechatTip;                             //微信提示
    @BindView(R.id.tv_content)
    EditText tvContent;                         //内容描述
    @BindView(R.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R.id.tv_red_tip_2)
    TextView tvRedTip2;
    @BindView(R.id.activity_free_revision_form_flowlayout)
    FlowLayout mFlowLayout;                             //可选类型
    @BindView(R.id.activity_free_revision_form_workpoint_desc)
    TextView mTvWorkpointDesc;                              //工分描述
    /**
     * Built on the first click of the exchange-description area and reused after that, so the
     * dialog and its adapter are created only once.
     */
    private Layer mDescPopupLayer = null;                                                           //说明页面

    /**
     * Filled only after loadData succeeds; the description dialog and the QR long-press read it,
     * and they are gated on data having loaded.
     */
    private FreeRevisionFormBean mFreeRevisionFormBean;                                                //数据信息
    private ProtocolCompFreeRevisionFormData mProtocolCompFreeRevisionFormData;
    private ProtocolAddPhotoRevision mProtocolAddPhotoRevision;

    private String mThemeTitleStr;                                                                  //标题内容
    private String mThemeContentStr;                                                                //描述内容
    /**
     * JSON array text built at submit time with one object per chosen item, holding title,
     * integral and count.
     */
    private String mIntegralDetailStr;                                                              //工分详细（第一个参数为名称，第二个参数为工分，第三个为个数）
    private String mExchangeTypeStr;                                                                //兑换类型，多选的话已逗号分隔
    private FreeRevisionFromData revisionData;

    /**
     * Total points from the server; refreshPoint subtracts each selection's cost from this value.
     */
    private float mTotalPoint = 0;                                                                  //总工分
    /**
     * Points left after the current selections; it starts equal to mTotalPoint and changes only
     * when refreshPoint finds the total still covers the cost.
     */
    private float mDeductPoint = 0;                                                                 //剩余工分

    /**
     * Labels of the selected type tags, in the order they were clicked; a second click removes the
     * label again.
     */
    private ArrayList<String> mTypeList = new ArrayList<>();                                        //已选择的兑换类型
    /**
     * Parallel to the children of mLLConfigLayout: child i is the row for entry i, which
     * refreshPoint and submit rely on when they look up integral and title by index.
     */
    private ArrayList<FreeRevisionIntegralConfigInfo> mConfigInfoList = new ArrayList<>();          //数据

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_free_revision_form;
    }

    @Override
    protected void initActionBarData() {
        setTitle("免费美工需求登记表");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The listener writes into the views, so results are applied only while the activity is
        // not finishing; both branches then drop the protocol reference.
        mProtocolCompFreeRevisionFormData = new ProtocolCompFreeRevisionFormData(this, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(final String code, final String msg) {
                LogUtil.error("123321", "+++++" + "mProtocolCompFreeRevisionFormData_onSuccess" + "+++++" + ":" + code + "||" + msg);
                if (FreeRevisionFormActivity.this != null && !FreeRevisionFormActivity.this.isFinishing()) {
                    mFreeRevisionFormBean = mProtocolCompFreeRevisionFormData.mFreeRevisionFormBean;
                    tvEmail.setText("邮箱地址：" + mFreeRevisionFormBean.getEmail());
                    tvRedTip2.setText("*注意事项:" + mFreeRevisionFormBean.getDesc());
                    mTotalPoint = mProtocolCompFreeRevisionFormData.mIntegral;
                    // Nothing is selected yet, so the remaining points equal the total and the
                    // cost shown is 0.
                    mDeductPoint = mTotalPoint;
                    // "##0.00" always shows two decimals, e.g. 5 becomes "5.00" and 1234.5 becomes
                    // "1234.50".
                    DecimalFormat df = new DecimalFormat("##0.00");
                    mTvWorkpointDesc.setText(df.format(mDeductPoint) + "，本次应扣工分0");
                    GlideUtil.loadImage(mFreeRevisionFormBean.getWechat_qrcode(), R.color.color_ffffff, ivQrcode);
                    // Building the tags clears mTypeList, and building the rows replaces
                    // mConfigInfoList, so a reload after a failure starts from an empty selection.
                    initVideoType(mFreeRevisionFormBean.getPhoto_type());
                    initConfigView(mFreeRevisionFormBean.getEx_type());
                    initQrCode();
                    hideLoadingLayout();
                }
                mProtocolCompFreeRevisionFormData = null;
            }

            @Override
            public void onFailure(final int code_len, final boolean off_network, final String msg) {
                LogUtil.error("123321", "+++++" + "mProtocolCompFreeRevisionFormData_onFailure" + "+++++" + ":" + code_len + "||" + msg);
                if (FreeRevisionFormActivity.this != null && !FreeRevisionFormActivity.this.isFinishing()) {
                    showLoadFail();
                }
                mProtocolCompFreeRevisionFormData = null;
            }
        });
        mProtocolCompFreeRevisionFormData.postRequest();
    }

    @Override
    protected void postRequest() {
        super.postRequest();
        // Sends the four strings prepared by the submit branch of onViewClicked, so those fields
        // must be set before this runs.
        mProtocolAddPhotoRevision = new ProtocolAddPhotoRevision(this, mThemeTitleStr, mIntegralDetailStr, mExchangeTypeStr, mThemeContentStr, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String code, String msg) {
                if (FreeRevisionFormActivity.this != null && !FreeRevisionFormActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast(code);
                    // Result code 4141 tells the calling screen that the request was saved.
                    setResult(4141);
                    finish();
                }
                mProtocolAddPhotoRevision = null;
            }

            @Override
            public void onFailure(int code_len, boolean off_network, String msg) {
                if (FreeRevisionFormActivity.this != null && !FreeRevisionFormActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast(msg);
                }
                mProtocolAddPhotoRevision = null;
            }
        });
        // A passed-in revision_data (see modify) turns the request into an edit of that entry;
        // without it a new entry is added.
        mProtocolAddPhotoRevision.setProtocolMethod(revisionData == null ? "PhotoRevision.AddPhotoRevision" : "PhotoRevision.EditPhotoRevision");
        mProtocolAddPhotoRevision.postRequest();
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    @Override
    protected void initViews() {
        // Registers the keyboard helper here; releaseRes unregisters it, so the two calls stay
        // paired.
        initEdit();
        KeyboardUtils.registerKeyboard(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs in initData so that revisionData is known before any submit, because postRequest
        // uses it to choose the method.
        modify();
    }


    /**
     * 初始化输入框
     */
    private void initEdit() {
        // The watchers only refresh the counters, e.g. 12 typed characters show "12/60"; the
        // limits themselves are not enforced here.
        tvTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvTitleLength.setText(editable.length() + "/60");
            }
        });
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvContentLength.setText(editable.length() + "/300");
            }
        });
        tvContent.setOnTouchListener(this);
    }


    /**
     * 修改
     */
    private void modify() {
        Intent intent = getIntent();
        if (null != intent) {
            // The caller passes an existing entry as a Serializable extra under "revision_data" to
            // open the form in edit mode.
            revisionData = (FreeRevisionFromData) intent.getSerializableExtra("revision_data");
            if (revisionData == null) {
                // With no extra the form stays empty and postRequest uses the add method.
                return;
            }
            // Only the title and description are restored; type tags and item counts are not
            // pre-selected.
            ViewTools.setViewValue(tvTitle, revisionData.getTitle());
            ViewTools.setViewValue(tvContent, revisionData.getDesc());
        }
    }

    /**
     * 设置可选类型
     */

    private void initVideoType(List<String> list) {
        // Clearing both the views and mTypeList together keeps selections from pointing at tags
        // that no longer exist.
        mFlowLayout.removeAllViews();
        mTypeList.clear();
        for (int i = 0; i < list.size(); i++) {
            final TextView tvType = new TextView(this);
            tvType.setBackgroundResource(R.drawable.bg_select_free_revision_form_radius2);
            tvType.setTextColor(ContextCompat.getColorStateList(this, R.drawable.textcolor_666666_selector_ff9712));
            tvType.setTextSize(12);
            tvType.setGravity(Gravity.CENTER);
            tvType.setText(list.get(i));
            // Each tag is 100dp by 36dp, with 20dp on the right and 15dp below, converted to
            // pixels for the current screen density.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dip2px(FreeRevisionFormActivity.this, 100), DisplayUtils.dip2px(FreeRevisionFormActivity.this, 36));
            params.rightMargin = DisplayUtils.dip2px(FreeRevisionFormActivity.this, 20);
            params.bottomMargin = DisplayUtils.dip2px(FreeRevisionFormActivity.this, 15);
            params.gravity = Gravity.CENTER;
            mFlowLayout.addView(tvType, params);
            tvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected state drives both the selector background and text colour and
                    // membership in mTypeList, so the two are switched together.
                    if (tvType.isSelected()) {
                        tvType.setSelected(false);
                        // Removal is by label text, so if two tags share a label, the first
                        // matching entry is removed.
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
     * 创建配置项目
     */
    private void initConfigView(List<FreeRevisionIntegralConfigInfo> datas) {
        // Rows are added in list order, so the child index in mLLConfigLayout matches the index in
        // mConfigInfoList.
        mLLConfigLayout.removeAllViews();
        mConfigInfoList.clear();
        mConfigInfoList.addAll(datas);
        for (int i = 0; i < mConfigInfoList.size(); i++) {
            LayoutFreeRevisionConfigItem item = (LayoutFreeRevisionConfigItem)
                    LayoutInflater.from(FreeRevisionFormActivity.this).inflate(R.layout.layout_free_revision_config_item, null, false);
            item.setScope(0, Integer.MAX_VALUE);
            item.setData(mConfigInfoList.get(i));
            item.setControl(true);
            // Every count change asks refreshPoint, which returns true when the new total cost
            // would exceed the available points.
            item.setOnChangeCheckListener(new LayoutFreeRevisionConfigItem.OnChangeCheckListener() {
                @Override
                public boolean changeCheck(int value) {
                    return refreshPoint();
                }
            });
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = MyUtils.dip2px(getBaseContext(), 20);
            mLLConfigLayout.addView(item, params);
        }
    }


    /**
     * 刷新剩余工分
     */
    private boolean refreshPoint() {
        // Sums count times integral over every row and compares it with mTotalPoint. Example:
        // total 100, rows of 30×2 and 50×1 cost 110, which leaves -10, so "工分不足" is shown and
        // mDeductPoint keeps its old value. With only 30×2 the cost is 60, so 40 remains and the
        // text reads "40.00，本次应扣工分60".
        boolean isShowError = false;
        if (mLLConfigLayout != null) {
            int integralDeduct = 0;
            // Each child is cast to LayoutFreeRevisionConfigItem and matched to mConfigInfoList by
            // index, so the layout must hold only the rows added by initConfigView.
            int count = mLLConfigLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                LayoutFreeRevisionConfigItem item = (LayoutFreeRevisionConfigItem) mLLConfigLayout.getChildAt(i);
                int value = item.getValue();
                int integral = mConfigInfoList.get(i).getIntegral();
                integralDeduct += (value * integral);
            }
            float remainPoint = mTotalPoint - integralDeduct;
            if (remainPoint < 0) {
                isShowError = true;
                ToastUtil.myToast("工分不足");
            } else {
                mDeductPoint = remainPoint;
                DecimalFormat df = new DecimalFormat("##0.00");
                mTvWorkpointDesc.setText(df.format(mDeductPoint) + "，本次应扣工分" + integralDeduct);
            }
        }
        return isShowError;
    }

    /**
     * 初始化二维码
     */
    private void initQrCode() {
        ivQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Before the form data loads there is no WeChat account to show, so the long press
                // is not consumed.
                if (mFreeRevisionFormBean == null) {
                    return false;
                }
                HeadHuntingPopuwindows headHuntingPopuwindows = new HeadHuntingPopuwindows(FreeRevisionFormActivity.this);
                headHuntingPopuwindows.setWechatAccount(mFreeRevisionFormBean.getWechat());
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Dims the window to half opacity while the popup is open; the dismiss listener
                // sets it back to fully opaque.
                lp.alpha = 0.5f;
                headHuntingPopuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                headHuntingPopuwindows.setFocusable(true);
                // The popup is centred over the root view that getLoadingViewParentId names.
                headHuntingPopuwindows.showAtLocation((View) findViewById(getLoadingViewParentId()), Gravity.CENTER, 0, 0);
                headHuntingPopuwindows.update();
                return true;
            }
        });
    }

    @OnClick({R.id.activity_free_revision_form_btn_submit, R.id.activity_free_revision_form_desc_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_free_revision_form_desc_right:           //兑换说明
                // An empty item list means the form data has not loaded yet, and the dialog needs
                // mFreeRevisionFormBean.
                if (mConfigInfoList.size() == 0) {
                    break;
                }
                if (mDescPopupLayer == null) {
                    mDescPopupLayer = AnyLayer.dialog(this)
                            .contentView(R.layout.dialog_free_revision_form_desc)
                            .backgroundColorInt(Color.parseColor("#AA000000"))
                            .onClickToDismiss(R.id.dialog_free_revision_form_desc_root)
                            .onShowListener(new Layer.OnShowListener() {
                                @Override
                                public void onShowing(Layer layer) {
                                    RecyclerView recyclerView = (RecyclerView) layer.getView(R.id.dialog_free_revision_form_desc_recycler);
                                    TextView tvDescRate = (TextView) layer.getView(R.id.dialog_free_revision_form_desc_rate);
                                    TextView tvDescTip = (TextView) layer.getView(R.id.dialog_free_revision_form_desc_tip);
                                    // The rate and tip texts are refreshed on every showing, while
                                    // the adapter below is created only the first time.
                                    tvDescRate.setText("雇佣运营的工资/" + mFreeRevisionFormBean.getEx_rate() + "=所得工分");
                                    tvDescTip.setText(mFreeRevisionFormBean.getEx_desc());
                                    if (recyclerView.getAdapter() == null) {
                                        List<String> datas1 = mFreeRevisionFormBean.getPhoto_type();
                                        List<FreeRevisionIntegralConfigInfo> datas = mFreeRevisionFormBean.getEx_type();
                                        // Each photo type is inserted ahead of the exchange items
                                        // as an entry worth 0 points, so the dialog lists both
                                        // groups in one list.
                                        if (datas1.size() > 0) {
                                            List<FreeRevisionIntegralConfigInfo> list = new ArrayList<>();
                                            for (String photoType : datas1) {
                                                FreeRevisionIntegralConfigInfo info = new FreeRevisionIntegralConfigInfo();
                                                info.setTitle(photoType);
                                                info.setIntegral(0);
                                                list.add(info);
                                            }
                                            datas.addAll(0, list);
                                        }
                                        recyclerView.setAdapter(new FreeRevisionFormAdapter(datas));
                                    }
                                }

                                @Override
                                public void onShown(Layer layer) {

                                }
                            });
                }
                // Checking isShow avoids showing the same layer twice on repeated clicks.
                if (!mDescPopupLayer.isShow()) {
                    mDescPopupLayer.show();
                }
                break;
            case R.id.activity_free_revision_form_btn_submit:           //提交
                mThemeTitleStr = tvTitle.getText().toString().trim();
                mThemeContentStr = tvContent.getText().toString().trim();
                if (TextUtils.isEmpty(mThemeTitleStr)) {
                    ToastUtil.myToast("请填写修图标题");
                    return;
                }
                if (TextUtils.isEmpty(mThemeContentStr)) {
                    ToastUtil.myToast("请填写内容描述");
                    return;
                }
                // The cost of the current selection, truncated to a whole number, e.g. total 100.5
                // and remaining 40.5 give 60.
                int integralDeduct = (int) (mTotalPoint - mDeductPoint);
                // The request must contain at least one selected type or at least one item that
                // costs points.
                if (mTypeList.size() == 0 && integralDeduct <= 0) {
                    ToastUtil.myToast("请选择兑换类型");
                    return;
                }
                mExchangeTypeStr = "";
                if (mTypeList.size() > 0) {
                    String str = "";
                    for (String item : mTypeList) {
                        // Each label gets a leading comma, and substring(1) drops the first one,
                        // e.g. ["A","B"] gives ",A,B" and then "A,B".
                        str += "," + item;
                    }
                    mExchangeTypeStr = str.substring(1);
                }
                JSONArray jsonArray = new JSONArray();
                // Items are listed only when there is a cost; otherwise the detail is an empty
                // JSON array "[]".
                if (integralDeduct > 0) {
                    int count = mLLConfigLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        LayoutFreeRevisionConfigItem item = (LayoutFreeRevisionConfigItem) mLLConfigLayout.getChildAt(i);
                        int value = item.getValue();
                        // Rows with a count of 0 are left out, e.g. one row with integral 30 and
                        // count 2 produces {"title":…,"integral":30,"count":2}.
                        if (value > 0) {
                            JSONObject object = new JSONObject();
                            object.put("title", mConfigInfoList.get(i).getTitle());
                            object.put("integral", mConfigInfoList.get(i).getIntegral());
                            object.put("count", value);
                            jsonArray.add(object);
                        }
                    }
                }
                mIntegralDetailStr = jsonArray.toString();
                showDloLoading("正在提交...");
                LogUtil.error("++++++++++++++++", "exchange_type:" + mExchangeTypeStr + "||" + jsonArray.toString());
                break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the active input, as judged by KeyboardUtils.isHideInput, both
        // editors lose focus and the keyboard hides; the event is always passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isHideInput(v, ev)) {
                tvTitle.clearFocus();
                tvContent.clearFocus();
                KeyboardUtils.HideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Matches the registerKeyboard call made in initViews.
        KeyboardUtils.unregisterKeyboard(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the description editor handle its touches as usual.
        return false;
    }

    @Override
    public int getLoadingViewParentId() {
        // Also used as the anchor view for the WeChat popup in initQrCode.
        return R.id.activity_free_revision_form_root;
    }


    @Override
    public String setPagerName() {
        return "免费美工需求登记表";
    }
}
