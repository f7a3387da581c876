/*
 * Shows and edits the personal details for a service-provider joining agreement, reusing the
 * layout and flow of LaborContractSigningOneActivity. loadData either fetches the contract user
 * info from the server or, when mContractBean is already set, fills the views straight from it;
 * both paths fill the same fields and then hide the loading layout. The inherited mContractBean is
 * the shared state: checkNext validates the inputs and writes them back into it, and onViewClicked
 * passes it to the next screen only after that validation passes. The date pickers keep the start
 * and end dates in order before writing them.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.presenter.protocol.ProtocolContractGetContractUserInfo;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.LaborContractSigningOneActivity;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.TimePicker;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.GlideImageLoadUtils;
import org.base.app.utils.IMMUtils;
import org.base.app.utils.RegexUtils;

/**
 * 服务商入驻协议认证页
 */

public class ServiceProviderInActivity extends LaborContractSigningOneActivity {

    /**
     * Front and back images, loaded from the bean's two image URLs; tapping their wrapping layouts
     * opens the image viewer.
     */
    @BindView(R.id.activity_labor_contract_signing_one_iv_positive)
    ImageView mIvPositive;
    @BindView(R.id.activity_labor_contract_signing_one_iv_reverse)
    ImageView mIvReverse;
    @BindView(R.id.activity_labor_contract_signing_one_tv_name)
    EditText mTvName;
    @BindView(R.id.activity_labor_contract_signing_one_tv_id_card_number)
    EditText mTvIdCardNumber;
    @BindView(R.id.activity_labor_contract_signing_one_tv_address)
    EditText mTvAddress;
    /**
     * Read-only summary of the validity range: the start date, a separator, then the end date. The
     * editable copies are the two number-time fields.
     */
    @BindView(R.id.activity_labor_contract_signing_one_tv_effective_period)
    TextView mTvEffectivePeriod;
    @BindView(R.id.activity_labor_contract_signing_one_et_now_living)
    EditText mEtNowLiving;
    @BindView(R.id.activity_labor_contract_signing_one_et_phone)
    EditText mEtPhone;
    /**
     * Agreement effective date in yyyy-MM-dd form; checkNext splits it on '-' into year, month and
     * day.
     */
    @BindView(R.id.activity_labor_contract_signing_one_tv_effective_time)
    TextView mTvEffectiveTime;
    @BindView(R.id.activity_labor_contract_signing_one_scoll_tv_next)
    TextView mScollTvNext;
    @BindView(R.id.activity_labor_contract_signing_one_tv_next)
    TextView mTvNext;
    @BindView(R.id.activity_labor_contract_signing_one_middle)
    TextView mTvBottomMiddle;
    @BindView(R.id.activity_labor_contract_signing_one_layout_time_limit)
    View mViewTimeLimit;
    @BindView(R.id.activity_labor_contract_signing_one_layout_take_effect)
    View mViewTakeEffect;
    /**
     * Holds the editable start and end date fields; loadData makes it visible once those dates are
     * filled.
     */
    @BindView(R.id.activity_labor_contract_signing_one_layout_select)
    LinearLayout mLayoutSelect;
    @BindView(R.id.activity_labor_contract_signing_one_tv_number_start_time)
    TextView mTvNumberStartTime;
    @BindView(R.id.activity_labor_contract_signing_one_tv_number_end_time)
    TextView mTvNumberEndTime;

    /**
     * Fills the form from mContractBean, fetching the bean first when it is absent. On success the
     * listener copies the bean out of the request object before clearing the request reference. On
     * failure it shows the load-fail state instead of the form. Both callbacks skip view work when
     * the activity is finishing.
     */
    @Override
    protected void loadData() {
        if (mContractBean == null) {
            //加载View开始加载数据
            mProtocolContractGetContractUserInfo = new ProtocolContractGetContractUserInfo(this, mId, new ProtocolAppBase.IProtocolListener() {
                @Override
                public void onSuccess(String code, String msg) {
                    LogUtil.error("LaborContractSigningOneActivity", "++++++++onSuccess+++++++++:" + code + "||" + msg);
                    if (ServiceProviderInActivity.this != null && !ServiceProviderInActivity.this.isFinishing()) {
                        mContractBean = mProtocolContractGetContractUserInfo.mContractBean;
                        GlideImageLoadUtils.displayImage(ServiceProviderInActivity.this, mContractBean.getFrontImageUrl(), mIvPositive);
                        GlideImageLoadUtils.displayImage(ServiceProviderInActivity.this, mContractBean.getBackImageUrl(), mIvReverse);
                        mTvName.setText(mContractBean.getName());
                        mTvIdCardNumber.setText(mContractBean.getNumber());
                        mTvAddress.setText(mContractBean.getAddress());
                        // Turns the stored timestamp into yyyy-MM-dd text; toPlainString gives
                        // plain digits with no exponent before DateUtil reads it.
                        String start_date = DateUtil.getTimestamp2CustomType(new BigDecimal(mContractBean.getStartDate()).toPlainString(), "yyyy-MM-dd");
                        String end_date = DateUtil.getTimestamp2CustomType(new BigDecimal(mContractBean.getEndDate()).toPlainString(), "yyyy-MM-dd");
                        mTvEffectivePeriod.setText(start_date + " 至 " + end_date);
                        // Made visible so the editable start and end dates set just below can be
                        // reached.
                        mLayoutSelect.setVisibility(View.VISIBLE);
                        mTvNumberStartTime.setText(start_date);
                        mTvNumberEndTime.setText(end_date);
                        ViewTools.setViewValue(mEtNowLiving, mContractBean.getNow_address());
                        ViewTools.setViewValue(mEtPhone, mContractBean.getMobile());
                        ViewTools.setViewValue(mTvEffectiveTime, mContractBean.getStart_time());
                        hideLoadingLayout();
                    }
                    // Cleared only after the bean has been read above, so the request object is
                    // dropped whether or not the views were updated.
                    mProtocolContractGetContractUserInfo = null;
                }

                @Override
                public void onFailure(int code, boolean needRetry, String msg) {
                    LogUtil.error("LaborContractSigningOneActivity", "++++++++onFailure+++++++++:" + code + "||" + msg);
                    if (ServiceProviderInActivity.this != null && !ServiceProviderInActivity.this.isFinishing()) {
                        showLoadFail();
                    }
                    mProtocolContractGetContractUserInfo = null;
                }
            });
            // The method name has to be set before postRequest, because it selects the agreement
            // user-info call that this request makes.
            mProtocolContractGetContractUserInfo.setMethod("Agreement.GetAgreementUserInfo");
            mProtocolContractGetContractUserInfo.postRequest();
        } else {
            GlideImageLoadUtils.displayImage(this, mContractBean.getFrontImageUrl(), mIvPositive);
            GlideImageLoadUtils.displayImage(this, mContractBean.getBackImageUrl(), mIvReverse);
            mTvName.setText(mContractBean.getName());
            mTvIdCardNumber.setText(mContractBean.getNumber());
            mTvAddress.setText(mContractBean.getAddress());
            String start_date = DateUtil.getTimestamp2CustomType(new BigDecimal(mContractBean.getStartDate()).toPlainString(), "yyyy-MM-dd");
            String end_date = DateUtil.getTimestamp2CustomType(new BigDecimal(mContractBean.getEndDate()).toPlainString(), "yyyy-MM-dd");
            mTvEffectivePeriod.setText(start_date + " 至 " + end_date);
            mLayoutSelect.setVisibility(View.VISIBLE);
            mTvNumberStartTime.setText(start_date);
            mTvNumberEndTime.setText(end_date);
            ViewTools.setViewValue(mEtNowLiving, mContractBean.getNow_address());
            ViewTools.setViewValue(mEtPhone, mContractBean.getMobile());
            ViewTools.setViewValue(mTvEffectiveTime, mContractBean.getStart_time());
            hideLoadingLayout();
        }
    }

    @Override
    protected void initActionBarData() {
        super.initActionBarData();
        // Replaces the title set by the parent, so this call must come after super.
        setTitle("云帆服务商入驻协议");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs after the parent has set up its views: passes true to setGone for the time-limit
        // block and false for the take-effect block, whose effective-time field checkNext
        // requires.
        ViewTools.setGone(mViewTimeLimit, true);
        ViewTools.setGone(mViewTakeEffect, false);
        mTvBottomMiddle.setText("入驻协议签署");
    }

    /**
     * The body is empty, so the parent's version of this hook does not run for this screen.
     */
    @Override
    protected void disableEditing() {

    }

    /**
     * Checks the fields in order and stops at the first failure, showing a toast and returning
     * false. Only when every check passes does it copy the field values into mContractBean and
     * return true. The phone must be exactly 11 characters and also pass the simple mobile regex;
     * for example, a 10-digit entry fails the length test before the regex runs.
     */
    private boolean checkNext() {
        if (TextUtils.isEmpty(mTvName.getText())) {
            ToastUtil.myToast("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(mTvIdCardNumber.getText())) {
            ToastUtil.myToast("请输入居民身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(mTvAddress.getText())) {
            ToastUtil.myToast("请输入户籍所在地住址");
            return false;
        }
        if (TextUtils.isEmpty(mEtNowLiving.getText())) {
            ToastUtil.myToast("请输入居住地址");
            return false;
        }
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastUtil.myToast("请输入联系电话");
            return false;
        }
        if (mEtPhone.getText().length() != 11 || !RegexUtils.isMobileSimple(mEtPhone.getText().toString())) {
            ToastUtil.myToast("请输入正确的联系电话");
            return false;
        }
        if (TextUtils.isEmpty(mTvEffectiveTime.getText())) {
            ToastUtil.myToast("请选择生效时间");
            return false;
        }

        // Reuses the bean's existing contract data when there is one, so values already set on it
        // are kept; otherwise it starts from a new object.
        ContractBean.contractData data = new ContractBean.contractData();
        if (mContractBean.getContract_data() != null) {
            data = mContractBean.getContract_data();
        }
        mContractBean.setName(mTvName.getText().toString());
        mContractBean.setNumber(mTvIdCardNumber.getText().toString());
        mContractBean.setAddress(mTvAddress.getText().toString());
        // Turns the displayed dates back into timestamps; Long.parseLong throws
        // NumberFormatException if the converted string is not numeric.
        mContractBean.setStartDate(Long.parseLong(DateUtil.getCustomType2Timestamp(mTvNumberStartTime.getText().toString(), "yyyy-MM-dd")));
        mContractBean.setEndDate(Long.parseLong(DateUtil.getCustomType2Timestamp(mTvNumberEndTime.getText().toString(), "yyyy-MM-dd")));
        mContractBean.setNow_address(mEtNowLiving.getText().toString());
        mContractBean.setMobile(mEtPhone.getText().toString());
        mContractBean.setStart_time(mTvEffectiveTime.getText().toString());
        // The picker writes this field as yyyy-MM-dd, so splitting on '-' gives three parts: year
        // at index 0, month at 1 and day at 2.
        String[] start_time = mTvEffectiveTime.getText().toString().split("-");
        String fstart = start_time[0];
        String fmonth = start_time[1];
        String fday = start_time[2];
        data.setFstart(fstart);
        data.setFmonth(fmonth);
        data.setFday(fday);
        // A fixed end date string is stored as end_time and split the same way into the end year,
        // month and day parts.
        String none_time = "5022-12-31";
        String[] none = none_time.split("-");
        mContractBean.setEnd_time(none_time);
        String enstart = none[0];
        String enmonth = none[1];
        String enday = none[2];
        data.setEnstart(enstart);
        data.setEnmonth(enmonth);
        data.setEnday(enday);
        // Set last, so the bean carries both the start and the end parts together.
        mContractBean.setContract_data(data);
        return true;
    }

    /**
     * Routes every bound click by view id. Both next buttons validate through checkNext and open
     * the template screen with the updated bean only when it returns true. The image array is
     * built before the switch from the bean's URLs, and the two image layouts open the viewer at
     * index 0 for the front and 1 for the back.
     */
    @Override
    @OnClick({R.id.activity_labor_contract_signing_one_scoll_tv_next,
            R.id.activity_labor_contract_signing_one_tv_effective_time,
            R.id.activity_labor_contract_signing_one_tv_number_start_time,
            R.id.activity_labor_contract_signing_one_tv_number_end_time,
            R.id.activity_labor_contract_signing_one_ll_positive,
            R.id.activity_labor_contract_signing_one_ll_reverse,
            R.id.activity_labor_contract_signing_one_tv_next})
    public void onViewClicked(View view) {
        String[] strings = {mContractBean.getFrontImageUrl(), mContractBean.getBackImageUrl()};
        switch (view.getId()) {
            case R.id.activity_labor_contract_signing_one_tv_next:
            case R.id.activity_labor_contract_signing_one_scoll_tv_next:
                if (checkNext()) {
                    ActivityUtils.startServiceProviderInTemplateActivity(this, mContractBean);
                }
                break;
            case R.id.activity_labor_contract_signing_one_tv_number_start_time://选择起始时间

                // Opens the picker at the current start date. When the end date is non-empty and
                // compareDate2Bigger2 returns false for the pair, a toast is shown and the start
                // field keeps its old value.
                TimePicker.timeRoller(ServiceProviderInActivity.this, DateUtil.getNYR2Calendar(mTvNumberStartTime.getText().toString()), new TimePicker.TimePickerCallBack() {
                    @Override
                    public void setText(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String end_time = mTvNumberEndTime.getText().toString();
                        if (!TextUtils.isEmpty(end_time)) {
                            if (!DateUtil.compareDate2Bigger2(sdf.format(date), end_time)) {
                                ToastUtil.myToast("开始时间不能大于结束时间");
                                return;
                            }
                        }
                        mTvNumberStartTime.setText(sdf.format(date));
                    }
                });
                break;
            case R.id.activity_labor_contract_signing_one_tv_number_end_time://选择结束时间

                // Mirror of the start-date case: the picked end date is compared against a
                // non-empty start date and rejected with a toast when the check returns false.
                TimePicker.timeRoller(ServiceProviderInActivity.this, DateUtil.getNYR2Calendar(mTvNumberEndTime.getText().toString()), new TimePicker.TimePickerCallBack() {
                    @Override
                    public void setText(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String start_time = mTvNumberStartTime.getText().toString();
                        if (!TextUtils.isEmpty(start_time)) {
                            if (!DateUtil.compareDate2Bigger2(start_time, sdf.format(date))) {
                                ToastUtil.myToast("结束时间不能小于开始时间");
                                return;
                            }
                        }
                        mTvNumberEndTime.setText(sdf.format(date));
                    }
                });
                break;
            case R.id.activity_labor_contract_signing_one_ll_positive:
                ActivityUtils.startImageActivity(this, strings, 0);
                break;
            case R.id.activity_labor_contract_signing_one_ll_reverse:
                ActivityUtils.startImageActivity(this, strings, 1);
                break;
            case R.id.activity_labor_contract_signing_one_tv_effective_time://选择协议生效时间
                // Hides the soft keyboard, which may still be up from one of the EditText fields,
                // before the picker opens.
                IMMUtils.hideSoftInput(this);
                TimePicker.timeRoller(ServiceProviderInActivity.this, DateUtil.getNYR2Calendar(mTvEffectiveTime.getText().toString()), new TimePicker.TimePickerCallBack() {
                    @Override
                    public void setText(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        mTvEffectiveTime.setText(sdf.format(date));
                    }
                });
                break;
        }
    }

    @Override
    public String setPagerName() {
        // Page name for this screen, returned through setPagerName.
        return "云帆服务商入驻协议-认证页";
    }

}
