/*
 * Shows the final review step of labor-contract signing and submits the collected data. initViews
 * registers the screen with CacheActivity and reads the ContractBean passed as the "info" extra.
 * initData fills the ID-card images, personal text, both date displays and the signature image
 * from that bean. postRequest turns the bean's contract_data into a JSON string and posts it with
 * the personal fields through ProtocolContractSubmitContractUserInfo. onViewClicked gates the next
 * button on the agreement checkbox and sends the other buttons to step one, the image viewer or
 * one of four document pages; a null bean leaves the screen unfilled and skips submission.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.presenter.protocol.ProtocolContractSubmitContractUserInfo;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AlertDialog;

import java.math.BigDecimal;

import org.base.app.activity.BaseTitleActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.GlideImageLoadUtils;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 入职劳动合同签署
 */
public class LaborContractSigningFourActivity extends BaseTitleActivity {

    /**
     * Front and back ID-card images, loaded from the bean's two image URLs in initData and
     * tappable through their surrounding layouts.
     */
    @BindView(R.id.activity_labor_contract_signing_four_iv_positive)
    ImageView mIvPositive;
    @BindView(R.id.activity_labor_contract_signing_four_iv_reverse)
    ImageView mIvReverse;
    @BindView(R.id.activity_labor_contract_signing_four_tv_name)
    TextView mTvName;
    @BindView(R.id.activity_labor_contract_signing_four_tv_id_card_number)
    TextView mTvIdCardNumber;
    @BindView(R.id.activity_labor_contract_signing_four_tv_address)
    TextView mTvAddress;
    @BindView(R.id.activity_labor_contract_signing_four_tv_effective_period)
    TextView mTvEffectivePeriod;
    @BindView(R.id.activity_labor_contract_signing_four_tv_leving_right)
    TextView mTvNowLeving;
    @BindView(R.id.activity_labor_contract_signing_four_tv_phone_right)
    TextView mTvPhone;
    @BindView(R.id.activity_labor_contract_signing_four_tv_time_right)
    TextView mTvTime;

    /**
     * Must be checked before next does more than ask whether the contract was read; it changes
     * only through the user or the prompt's confirm button.
     */
    @BindView(R.id.activity_labor_contract_signing_four_cb_agreement)
    CheckBox mCheckBox;
    @BindView(R.id.activity_labor_contract_signing_four_iv_signature)
    ImageView mIvSignature;

    /**
     * Supplied by the previous step through the "info" extra; it stays null when the extra is
     * absent, and then initData and postRequest do nothing.
     */
    protected ContractBean mContractBean;
    private Layer mDescPopupLayer = null;


    /**
     * Holds the submission in flight; both callbacks set it back to null once a response arrives,
     * so a non-null value means a request was started and has not yet answered.
     */
    protected ProtocolContractSubmitContractUserInfo mProtocolContractSubmitContractUserInfo;

    @Override
    protected void postRequest() {
        // Base request handling runs first, then the contract submission below.
        super.postRequest();
        if (mContractBean!=null) {
            // getContract_data() is used without a null check, so any bean that reaches here must
            // carry contract data. The f/en parts form one date range and the s/e parts a second
            // one, and both are sent inside the JSON.
            String fstart = mContractBean.getContract_data().getFstart();
            String fmonth = mContractBean.getContract_data().getFmonth();
            String fday = mContractBean.getContract_data().getFday();
            String enstart = mContractBean.getContract_data().getEnstart();
            String enmonth = mContractBean.getContract_data().getEnmonth();
            String enday = mContractBean.getContract_data().getEnday();

            String sstart = mContractBean.getContract_data().getSstart();
            String smonth = mContractBean.getContract_data().getSmonth();
            String sday = mContractBean.getContract_data().getSday();
            String estart = mContractBean.getContract_data().getEstart();
            String emonth = mContractBean.getContract_data().getEmonth();
            String eday = mContractBean.getContract_data().getEday();
            JSONObject obj = new JSONObject();
            // Each key copies one contract_data field unchanged; Android's JSONObject.put removes
            // the key when the value is null, so missing fields are simply absent from the
            // payload.
            try {
                obj.put("fstart",fstart);
                obj.put("fmonth",fmonth);
                obj.put("fday",fday);
                obj.put("enstart",enstart);
                obj.put("enmonth",enmonth);
                obj.put("enday",enday);
                obj.put("probation",mContractBean.getContract_data().getProbation());
                obj.put("sstart",sstart);
                obj.put("smonth",smonth);
                obj.put("sday",sday);
                obj.put("estart",estart);
                obj.put("emonth",emonth);
                obj.put("eday",eday);
                obj.put("workadd",mContractBean.getContract_data().getWorkadd());
                obj.put("workname",mContractBean.getContract_data().getWorkname());
                obj.put("promoney",mContractBean.getContract_data().getPromoney());
                obj.put("money",mContractBean.getContract_data().getMoney());
                obj.put("atten",mContractBean.getContract_data().getAtten());
                obj.put("manqin",mContractBean.getContract_data().getManqin());
                obj.put("discipline",mContractBean.getContract_data().getDiscipline());
                obj.put("zip",mContractBean.getContract_data().getZip());
                obj.put("phone",mContractBean.getContract_data().getPhone());
                obj.put("email",mContractBean.getContract_data().getEmail());

            } catch (JSONException e) {
                // A failed put is only printed; the partly filled object is still serialized and
                // sent below.
                e.printStackTrace();
            }
            // Parts are joined exactly as given, with hyphens and no padding, so a month part of
            // "3" stays "3", not "03". initData joins the same parts the same way for mTvTime, so
            // the submitted term matches the one shown.
            String startDate=fstart+"-"+fmonth+"-"+fday;
            String endDate=enstart+"-"+enmonth+"-"+enday;
            // Arguments are positional: id, name, ID number, front and back image URLs, address,
            // current address, mobile, the two joined dates, the JSON text and the signature image
            // URL.
            mProtocolContractSubmitContractUserInfo = new ProtocolContractSubmitContractUserInfo(this, mContractBean.getId(), mContractBean.getName(),
                    mContractBean.getNumber(), mContractBean.getFrontImageUrl(), mContractBean.getBackImageUrl(),
                    mContractBean.getAddress(), mContractBean.getNow_address(),
                    mContractBean.getMobile(), startDate, endDate,obj.toString(),
                    mContractBean.getName_images(), new ProtocolAppBase.IProtocolListener() {

                @Override
                public void onSuccess(String s, String extra) {
                    LogUtil.error("qqqq","+++++++onSuccess++++++:"+s+"||"+extra);
                    // The isFinishing check keeps a late response from closing the loading dialog
                    // or opening the result dialog on a screen that is already closing.
                    if (LaborContractSigningFourActivity.this != null &&
                            !LaborContractSigningFourActivity.this.isFinishing()) {
                        // The result dialog cannot be closed by outside taps or the back key, so
                        // its single button is the only way onward.
                        closeDlgLoading();

                        // 构建展示浮层
                        AnyLayer.dialog(LaborContractSigningFourActivity.this)
                                .contentView(R.layout.dialog_labor_contract_submit_successful)
                                .backgroundColorInt(Color.parseColor("#AA000000"))
                                .cancelableOnTouchOutside(false)
                                .cancelableOnKeyBack(false)
                                .onShowListener(new Layer.OnShowListener() {
                                    @Override
                                    public void onShowing(final Layer layer) {
                                        ((TextView) layer.getView(R.id.dialog_labor_contract_submit_successful_go)).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Order matters: the dialog is dismissed,
                                                // CacheActivity.finishActivity runs, and then the
                                                // audit list is started using this activity as the
                                                // context.
                                                layer.dismiss();
                                                CacheActivity.finishActivity();
                                                ActivityUtils.startLaborContractAuditListActivity(LaborContractSigningFourActivity.this);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onShown(Layer layer) {

                                    }
                                }).show();
                    }
                    // Cleared whether or not the dialog was shown, so a later postRequest builds a
                    // fresh request object.
                    mProtocolContractSubmitContractUserInfo = null;
                }

                @Override
                public void onFailure(int i, boolean isNetError, String strMsg) {
                    LogUtil.error("qqqq","+++++++onFailure++++++:"+i+"||"+strMsg);
                    if (LaborContractSigningFourActivity.this != null && !LaborContractSigningFourActivity.this.isFinishing()) {
                        closeDlgLoading();
                        // The failure message is shown to the user as received.
                        ToastUtil.myToast(strMsg);
                    }
                    mProtocolContractSubmitContractUserInfo = null;
                }
            });
            mProtocolContractSubmitContractUserInfo.postRequest();
        }
    }

    @Override
    protected void initActionBarData() {
        setTitle("入职劳动合同签署");
    }

    @Override
    protected void initViews() {
        // Registers this instance with CacheActivity; releaseRes removes it again through
        // finishSingleActivity.
        CacheActivity.addActivity(this);

        // getSerializableExtra gives null when the extra is missing, and the cast throws
        // ClassCastException if a different Serializable type was stored under "info".
        mContractBean = (ContractBean) getIntent().getSerializableExtra("info");
        LogUtil.error("qqqqq","++++mContractBean++++:"+(mContractBean != null));
    }

    @Override
    protected void initData() {
        super.initData();
        // Skipped entirely when no bean arrived, leaving the layout's default contents in place.
        if (mContractBean != null) {
            GlideImageLoadUtils.displayImage(
                    this,
                    mContractBean.getFrontImageUrl(),
                    mIvPositive);
            GlideImageLoadUtils.displayImage(
                    this,
                    mContractBean.getBackImageUrl(),
                    mIvReverse);

            mTvName.setText(mContractBean.getName());
            mTvIdCardNumber.setText(mContractBean.getNumber());
            mTvAddress.setText(mContractBean.getAddress());

            // The value goes through BigDecimal.toPlainString so an exponent form such as 1.6E12
            // becomes the digit string 1600000000000 before DateUtil formats it as yyyy-MM-dd.
            // This effective period comes from the bean's start and end timestamps, while mTvTime
            // below shows the contract_data term.
            String startDateText = DateUtil.getTimestamp2CustomType(new BigDecimal(mContractBean.getStartDate()).toPlainString(), "yyyy-MM-dd");
            String endDateText = DateUtil.getTimestamp2CustomType(new BigDecimal(mContractBean.getEndDate()).toPlainString(), "yyyy-MM-dd");
            mTvEffectivePeriod.setText(startDateText + " 至 " + endDateText);

            ViewTools.setViewValue(mTvNowLeving, mContractBean.getNow_address());
            ViewTools.setViewValue(mTvPhone, mContractBean.getMobile());

            String fstart = mContractBean.getContract_data().getFstart();
            String fmonth = mContractBean.getContract_data().getFmonth();
            String fday = mContractBean.getContract_data().getFday();
            String enstart = mContractBean.getContract_data().getEnstart();
            String enmonth = mContractBean.getContract_data().getEnmonth();
            String enday = mContractBean.getContract_data().getEnday();
            String startDate=fstart+"-"+fmonth+"-"+fday;
            String endDate=enstart+"-"+enmonth+"-"+enday;
            ViewTools.setViewValue(mTvTime, startDate + " 至 " + endDate);

            GlideImageLoadUtils.displayImage(
                    this,
                    mContractBean.getName_images(),
                    mIvSignature);

        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_labor_contract_signing_four;
    }

    @OnClick({R.id.activity_labor_contract_signing_four_tv_next,
            R.id.activity_labor_contract_signing_four_tv_return,
            R.id.activity_labor_contract_signing_four_ll_positive,
            R.id.activity_labor_contract_signing_four_ll_reverse,
            R.id.activity_labor_contract_signing_four_tv_labor_contract,
            R.id.activity_labor_contract_signing_four_tv_confidentiality_agreement,
            R.id.activity_labor_contract_signing_four_tv_training_agreement,
            R.id.activity_labor_contract_signing_four_tv_rules_regulations})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_labor_contract_signing_four_tv_next: {
                // Unchecked: a prompt asks whether the contract was read. "我已阅读" only ticks the
                // box and does not submit, so the user must press next again; "暂未阅读" has no
                // listener and leaves the box unchanged.
                if (!mCheckBox.isChecked()) {
                    new AlertDialog(this).builder()
                            .setGone()
                            .setTitle(null)
                            .setMsg("请确定是否阅读合同内容？")
                            .setNegativeButton("暂未阅读", R.color.color_999999, null)
                            .setPositiveButton("我已阅读", R.color.orange_ff9710, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCheckBox.setChecked(true);
                                }
                            }).show();
                } else {
                    // With the box checked, this branch shows the loading indicator with a
                    // submitting message; the request callbacks call closeDlgLoading.
                    showDloLoading("提交中...");
                }
                break;
            }
            case R.id.activity_labor_contract_signing_four_tv_return: {
                // 切换到上一步
                CacheActivity.finishActivity();
                // CacheActivity.finishActivity runs before step one is started, and the current
                // bean is handed to step one.
                ActivityUtils.startLaborContractSigningOneActivity(this, mContractBean);
                break;
            }
            case R.id.activity_labor_contract_signing_four_ll_positive: {
                if (mContractBean != null) {
                    // Both sides are passed in a fixed front-then-back order. Index 0 opens the
                    // viewer on the front, and the reverse case below passes 1 to open on the back
                    // of the same two-image list.
                    ActivityUtils.startImageActivity(
                            this,
                            new String[]{mContractBean.getFrontImageUrl(), mContractBean.getBackImageUrl()},
                            0);
                }
                break;
            }
            case R.id.activity_labor_contract_signing_four_ll_reverse: {
                if (mContractBean != null) {
                    ActivityUtils.startImageActivity(
                            this,
                            new String[]{mContractBean.getFrontImageUrl(), mContractBean.getBackImageUrl()},
                            1);
                }
                break;
            }
            case R.id.activity_labor_contract_signing_four_tv_labor_contract: {
                // The integer picks the document the details screen shows, matching the tapped id:
                // 1 labor contract, 2 confidentiality agreement, 3 training agreement, 4 rules and
                // regulations. These four cases pass mContractBean without checking it for null.
                ActivityUtils.startLaborContractSigningDetailsActivity(
                        this,
                        null,
                        1,
                        mContractBean);
                break;
            }
            case R.id.activity_labor_contract_signing_four_tv_confidentiality_agreement: {
                ActivityUtils.startLaborContractSigningDetailsActivity(
                        this,
                        null,
                        2,
                        mContractBean);
                break;
            }
            case R.id.activity_labor_contract_signing_four_tv_training_agreement: {
                ActivityUtils.startLaborContractSigningDetailsActivity(
                        this,
                        null,
                        3,
                        mContractBean);
                break;
            }
            case R.id.activity_labor_contract_signing_four_tv_rules_regulations: {
                ActivityUtils.startLaborContractSigningDetailsActivity(
                        this,
                        null,
                        4,
                        mContractBean);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Removes this instance from CacheActivity, pairing with addActivity in initViews.
        CacheActivity.finishSingleActivity(this);
    }

    @Override
    public String setPagerName() {
        // Fixed page name returned to the base class, separate from the visible title set in
        // initActionBarData.
        return "入职劳动合同签署4";
    }
}
