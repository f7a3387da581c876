/*
 * The last screen of the service-provider entry agreement flow, where the user reviews and
 * submits. It reuses the LaborContractSigningFourActivity screen with new labels, an
 * effective-time row and one link to the agreement details. The next button only proceeds once the
 * agreement checkbox is ticked, and then it shows a loading dialog. postRequest builds one
 * ProtocolContractSubmitContractUserInfo request from the shared mContractBean. On success it
 * shows a blocking dialog that leads to the audit list, and on failure it shows a toast. Both
 * callbacks reset mProtocolContractSubmitContractUserInfo to null.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.presenter.protocol.ProtocolContractSubmitContractUserInfo;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.LaborContractSigningFourActivity;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AlertDialog;

import java.math.BigDecimal;

import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.DisplayUtils;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 君臣论服务商入驻协议 签署
 */
public class ServiceProviderInAuditActivity extends LaborContractSigningFourActivity {

    /**
     * These views are bound by ServiceProviderInAuditActivity_ViewBinding to the parent screen's
     * layout ids, and unbind sets them back to null.
     */
    @BindView(R.id.activity_labor_contract_signing_four_tv_reading)
    TextView mTvReading;
    @BindView(R.id.activity_labor_contract_signing_four_list_layout)
    LinearLayout mListLayout;
    @BindView(R.id.activity_labor_contract_signing_four_cb_agreement)
    CheckBox mCheckBox;
    @BindView(R.id.activity_labor_contract_signing_four_tv_time_left)
    TextView mTvTimeLeft;
    @BindView(R.id.activity_labor_contract_signing_four_tv_time_right)
    TextView mTvTimeRight;

    /**
     * Handles the next and return buttons here and passes any other id to the parent's handler.
     */
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_labor_contract_signing_four_tv_next:
                // An unticked checkbox opens a confirm dialog instead of submitting. Its positive
                // button only ticks the box, so the user has to press next again.
                if (!mCheckBox.isChecked()) {
                    new AlertDialog(ServiceProviderInAuditActivity.this).builder()
                            .setGone().setTitle(null)
                            .setMsg("请确定是否阅读合同内容？")
                            .setMsgGravity(Gravity.CENTER)
                            .setNegativeButton("暂未阅读", R.color.color_999999, null)
                            .setPositiveButton("我已阅读", R.color.orange_ff9710, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCheckBox.setChecked(true);
                                }
                            }).show();
                    // Returning here keeps the loading dialog from appearing while the user is
                    // still being asked to confirm.
                    return;
                }
                // This branch only shows the loading indicator and starts nothing else.
                showDloLoading("提交中...");
                break;
            case R.id.activity_labor_contract_signing_four_tv_return:
                // Runs CacheActivity.finishActivity() and then reopens the entry screen with the
                // same bean, so the entered data goes back with the user.
                CacheActivity.finishActivity();
                ActivityUtils.startServiceProviderInActivity(this, null, mContractBean);
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }

    @Override
    protected void initActionBarData() {
        setTitle("君臣论服务商入驻协议");
    }

    @Override
    protected void initViews() {
        // The parent's view setup runs first, and the lines below then overwrite its labels and
        // list.
        super.initViews();

        ViewTools.setViewValue(mTvTimeLeft, "生效时间");
        mTvReading.setText("我已阅读并同意君臣论服务商入驻协议");

        // Clears whatever the parent put in the list, so the single agreement link is its only
        // child.
        mListLayout.removeAllViews();
        TextView textView = getTextView("《君臣论服务商入驻协议》");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the details screen with a null id together with the current bean.
                ActivityUtils.startServiceProviderInDetailsActivity(ServiceProviderInAuditActivity.this, null, mContractBean);
            }
        });
        mListLayout.addView(textView);
    }

    @Override
    protected void initData() {
        super.initData();
        // With no bean the right-hand time label keeps its layout default.
        if (mContractBean != null) {
            ViewTools.setViewValue(mTvTimeRight, mContractBean.getStart_time());
        }
    }

    /**
     * Builds the orange link text. The top padding is 15dp converted to pixels for this screen's
     * density, and the text size is 14sp.
     */
    private TextView getTextView(String text) {
        TextView textView = new TextView(ServiceProviderInAuditActivity.this);
        textView.setText(text);
        textView.setPadding(0, DisplayUtils.dip2px(ServiceProviderInAuditActivity.this, 15), 0, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(getResources().getColor(R.color.color_ff9712));
        return textView;
    }

    /**
     * Does nothing when mContractBean is null. getContract_data() is used without a null check, so
     * the bean must carry contract data.
     */
    @Override
    protected void postRequest() {// 提交合同
        if (mContractBean != null) {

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
            // contractDate holds the f and en date parts and is sent to the server as a JSON
            // string.
            JSONObject contractDate = new JSONObject();
            try {
                contractDate.put("fstart", fstart);
                contractDate.put("fmonth", fmonth);
                contractDate.put("fday", fday);

                contractDate.put("enstart", enstart);
                contractDate.put("enmonth", enmonth);
                contractDate.put("enday", enday);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Joins the year, month and day parts with hyphens. A null part comes out as the text
            // "null", because that is how Java string concatenation treats null.
            String fdate = fstart + "-" + fmonth + "-" + fday;
            String entdate = enstart + "-" + enmonth + "-" + enday;

            // Passing the timestamp through BigDecimal.toPlainString turns exponent notation into
            // plain digits, for example 1.5E12 becomes "1500000000000", before DateUtil formats it
            // as yyyy-MM-dd.
            String dateBegin = DateUtil.getTimestamp2CustomType(new BigDecimal(mContractBean.getStartDate()).toPlainString(), "yyyy-MM-dd");
            String dateEnd = DateUtil.getTimestamp2CustomType(new BigDecimal(mContractBean.getEndDate()).toPlainString(), "yyyy-MM-dd");

            // The arguments are positional, so their order has to match the
            // ProtocolContractSubmitContractUserInfo constructor.
            mProtocolContractSubmitContractUserInfo = new ProtocolContractSubmitContractUserInfo(
                    this, mContractBean.getId()
                    , mContractBean.getName(), mContractBean.getNumber()
                    , dateBegin, dateEnd, mContractBean.getFrontImageUrl()
                    , mContractBean.getBackImageUrl(), mContractBean.getAddress(), mContractBean.getNow_address()
                    , mContractBean.getMobile(), fdate, entdate, contractDate.toString()
                    , mContractBean.getName_images(), new ProtocolAppBase.IProtocolListener() {
                @Override
                public void onSuccess(String data, String message) {
                    LogUtil.error("qqqq", "+++++++onSuccess++++++:" + data + "||" + message);
                    // 提交成功
                    if (ServiceProviderInAuditActivity.this != null && !ServiceProviderInAuditActivity.this.isFinishing()) {
                        closeDlgLoading();

                        // This dialog cannot be dismissed by touching outside it or pressing back,
                        // so its go button is the only way out.
                        AnyLayer.dialog(ServiceProviderInAuditActivity.this)
                                .contentView(R.layout.dialog_labor_contract_submit_successful)
                                .backgroundColorInt(Color.parseColor("#AA000000"))
                                .cancelableOnTouchOutside(false)
                                .cancelableOnKeyBack(false)
                                .onShowListener(new Layer.OnShowListener() {
                                    @Override
                                    public void onShowing(Layer layer) {
                                        ViewTools.setViewValue(
                                                ((TextView) layer.getView(R.id.dialog_labor_contract_submit_successful_content))
                                                , "君臣论服务商入驻协议审核中\n您可以在个人中心查看进度，请及时关注。");
                                        ((TextView) layer.getView(R.id.dialog_labor_contract_submit_successful_go))
                                                .setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        layer.dismiss();

                                                        // Finishes the cached flow activities before opening
                                                        // the audit list, so the user cannot navigate back
                                                        // into the submitted form.
                                                        CacheActivity.finishActivity();
                                                        ActivityUtils.startLaborContractAuditListActivity(ServiceProviderInAuditActivity.this);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onShown(Layer layer) {

                                    }
                                }).show();
                    }
                    // Drops the request reference after each response, so the finished request
                    // object is not kept.
                    mProtocolContractSubmitContractUserInfo = null;
                }

                @Override
                public void onFailure(int errorCode, boolean isConnectNetWork, String errorInfo) {
                    LogUtil.error("qqqq", "+++++++onFailure++++++:" + errorCode + "||" + errorInfo);
                    // 失败
                    if (ServiceProviderInAuditActivity.this != null && !ServiceProviderInAuditActivity.this.isFinishing()) {
                        closeDlgLoading();
                        ToastUtil.myToast(errorInfo);
                    }
                    mProtocolContractSubmitContractUserInfo = null;
                }
            });
            // The method name picks the server endpoint and must be set before postRequest.
            mProtocolContractSubmitContractUserInfo.setMethod("Agreement.SubmitAgreementUserInfo"); // 合同入驻
            mProtocolContractSubmitContractUserInfo.postRequest();
        }
    }

    @Override
    public String setPagerName() {
        return "入驻协议-提交审核";
    }
}
