/*
 * First step of signing an onboarding labor contract. It shows the ID-card photos and identity
 * data from a ContractBean and collects the current address, a phone number and a signing start
 * and end time. It then passes the updated bean to LaborContractSigningTwoActivity. The bean comes
 * from the "info" intent extra or, when that is null, from a ProtocolContractGetContractUserInfo
 * request keyed by the "id" extra; both paths fill the same views and then hide the loading
 * layout. mContractBean is the shared state: the click handler, checkNext and the second page's
 * result all read or replace it. The keyboard listener decides which of the two next buttons is
 * visible.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.presenter.protocol.ProtocolContractGetContractUserInfo;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.TimePicker;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.GlideImageLoadUtils;
import org.base.app.utils.IMMUtils;
import org.base.app.utils.RegexUtils;
import org.base.app.utils.SoftKeyBoardListener;

public class LaborContractSigningOneActivity extends BaseLoadingActivity {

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
    @BindView(R.id.activity_labor_contract_signing_one_tv_effective_period)
    TextView mTvEffectivePeriod;
    @BindView(R.id.activity_labor_contract_signing_one_et_now_living)
    EditText mEtNowLiving;
    @BindView(R.id.activity_labor_contract_signing_one_et_phone)
    EditText mEtPhone;
    @BindView(R.id.activity_labor_contract_signing_one_tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.activity_labor_contract_signing_one_tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.activity_labor_contract_signing_one_scoll_tv_next)
    TextView mScollTvNext;
    @BindView(R.id.activity_labor_contract_signing_one_tv_next)
    TextView mTvNext;
    /**
     * Holds the request only while it is in flight; both callbacks set it back to null.
     */
    protected ProtocolContractGetContractUserInfo mProtocolContractGetContractUserInfo;
    /**
     * Bean shown and edited on this page; replaced by the second page's result when that page
     * returns RESULT_OK.
     */
    protected ContractBean mContractBean;
    /**
     * Contract id from the "id" extra, used only when no bean was passed in.
     */
    protected String mId;

    @Override
    protected void loadData() {
        super.loadData();
        if (mContractBean == null) {
            mProtocolContractGetContractUserInfo = new ProtocolContractGetContractUserInfo(this, mId, new ProtocolAppBase.IProtocolListener() {
                @Override
                public void onSuccess(String result, String errorMessage) {
                    LogUtil.error("LaborContractSigningOneActivity", "++++++++onSuccess+++++++++:" + result + "||" + errorMessage);
                    // The response can arrive after the page was closed, so views are touched only
                    // while the activity is not finishing.
                    if (LaborContractSigningOneActivity.this != null && !LaborContractSigningOneActivity.this.isFinishing()) {
                        // The parsed bean is read from the protocol object, so it is copied here
                        // before the reference is dropped below.
                        mContractBean = mProtocolContractGetContractUserInfo.mContractBean;
                        // 正面照
                        GlideImageLoadUtils.displayImage(LaborContractSigningOneActivity.this, mContractBean.getFrontImageUrl(), mIvPositive);
                        // 反面照
                        GlideImageLoadUtils.displayImage(LaborContractSigningOneActivity.this, mContractBean.getBackImageUrl(), mIvReverse);
                        // 姓名
                        mTvName.setText(mContractBean.getName());
                        // 身份证号
                        mTvIdCardNumber.setText(mContractBean.getNumber());
                        // 住址
                        mTvAddress.setText(mContractBean.getAddress());
                        // The raw start and end values go through BigDecimal.toPlainString so that
                        // a value in exponent form, e.g. 1.5E12, reaches DateUtil as 1500000000000
                        // before it is formatted with the pattern yyyy-MM-dd.
                        String startDate = DateUtil.getTimestamp2CustomType((new BigDecimal(mContractBean.getStartDate())).toPlainString(), "yyyy-MM-dd");
                        String endDate = DateUtil.getTimestamp2CustomType((new BigDecimal(mContractBean.getEndDate())).toPlainString(), "yyyy-MM-dd");
                        // Shows the ID card's validity as "start 至 end".
                        mTvEffectivePeriod.setText(startDate + " 至 " + endDate);
                        // 现住住址
                        ViewTools.setViewValue(mEtNowLiving, mContractBean.getNow_address());
                        // 联系电话
                        ViewTools.setViewValue(mEtPhone, mContractBean.getMobile());
                        // 合同签署开始时间
                        ViewTools.setViewValue(mTvStartTime, mContractBean.getStart_time());
                        // 合同签署结束时间
                        ViewTools.setViewValue(mTvEndTime, mContractBean.getEnd_time());
                        hideLoadingLayout();
                        LogUtil.error("LaborContractSigningOneActivity", "++++++time+++++++:" + startDate);
                    }
                    // Cleared in both callbacks so the finished request is not kept alive by the
                    // activity.
                    mProtocolContractGetContractUserInfo = null;
                }

                @Override
                public void onFailure(int errorNo, boolean netError, String errorMessage) {
                    LogUtil.error("LaborContractSigningOneActivity", "++++++++onFailure+++++++++:" + errorNo + "||" + errorMessage);
                    if (LaborContractSigningOneActivity.this != null && !LaborContractSigningOneActivity.this.isFinishing()) {
                        // Swaps in the load-failure view; onLoadingFail below shows the loading
                        // view again and repeats loadData.
                        showLoadFail();
                    }
                    mProtocolContractGetContractUserInfo = null;
                }
            });
            // The views are filled later in onSuccess; until then the loading layout stays
            // visible.
            mProtocolContractGetContractUserInfo.postRequest();
        } else {
            // 正面照
            GlideImageLoadUtils.displayImage(this, mContractBean.getFrontImageUrl(), mIvPositive);
            // 反面照
            GlideImageLoadUtils.displayImage(this, mContractBean.getBackImageUrl(), mIvReverse);
            // 姓名
            mTvName.setText(mContractBean.getName());
            // 身份证号
            mTvIdCardNumber.setText(mContractBean.getNumber());
            // 住址
            mTvAddress.setText(mContractBean.getAddress());
            String startDate = DateUtil.getTimestamp2CustomType((new BigDecimal(mContractBean.getStartDate())).toPlainString(), "yyyy-MM-dd");
            String endDate = DateUtil.getTimestamp2CustomType((new BigDecimal(mContractBean.getEndDate())).toPlainString(), "yyyy-MM-dd");
            mTvEffectivePeriod.setText(startDate + " 至 " + endDate);
            // 现住住址
            ViewTools.setViewValue(mEtNowLiving, mContractBean.getNow_address());
            // 联系电话
            ViewTools.setViewValue(mEtPhone, mContractBean.getMobile());
            // 合同签署开始时间
            ViewTools.setViewValue(mTvStartTime, mContractBean.getStart_time());
            // 合同签署结束时间
            ViewTools.setViewValue(mTvEndTime, mContractBean.getEnd_time());
            hideLoadingLayout();
        }
    }

    @Override
    public void onLoadingFail() {
        // Retry path: shows the loading view and runs loadData again, which repeats the request
        // only if mContractBean is still null.
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    @Override
    protected void initActionBarData() {
        setTitle("入职劳动合同签署");
        // loadData relies on these two values: a non-null "info" bean skips the network request,
        // otherwise mId selects the contract to fetch.
        mId = getIntent().getStringExtra("id");
        mContractBean = (ContractBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initViews() {
        // Registers the page with CacheActivity; releaseRes removes it again.
        CacheActivity.addActivity(this);
        disableEditing();
        // Shows mScollTvNext and hides mTvNext while the soft keyboard is open, and reverses this
        // when it closes. Both buttons run checkNext, so the user always has one next button.
        SoftKeyBoardListener.setListener(LaborContractSigningOneActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                ViewTools.setGone(mScollTvNext, false);
                ViewTools.setGone(mTvNext, true);
            }

            @Override
            public void keyBoardHide(int height) {
                ViewTools.setGone(mScollTvNext, true);
                ViewTools.setGone(mTvNext, false);
            }
        });
    }

    /**
     * Removing the key listener stops typing into name, ID number and address, which come from the
     * bean and are display-only here.
     */
    protected void disableEditing() {
        mTvName.setKeyListener(null);
        mTvIdCardNumber.setKeyListener(null);
        mTvAddress.setKeyListener(null);
    }

    /**
     * Validates the four user inputs in order and stops at the first failure with a toast. The
     * phone must be exactly 11 characters and pass RegexUtils.isMobileSimple. If every check
     * passes, the inputs are written into mContractBean and the second page is started with it.
     */
    private void checkNext() {
        if (TextUtils.isEmpty(mEtNowLiving.getText())) {
            ToastUtil.myToast("请输入居住地址");
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastUtil.myToast("请输入联系电话");
            return;
        }
        if (mEtPhone.getText().length() != 11 || !RegexUtils.isMobileSimple(mEtPhone.getText().toString())) {
            ToastUtil.myToast("请输入正确的联系电话");
            return;
        }
        if (TextUtils.isEmpty(mTvStartTime.getText())) {
            ToastUtil.myToast("请选择签署开始时间");
            return;
        }
        if (TextUtils.isEmpty(mTvEndTime.getText())) {
            ToastUtil.myToast("请选择签署结束时间");
            return;
        }
        ContractBean.contractData data = new ContractBean.contractData();
        // Reuses contract data already on the bean, e.g. after returning from the second page, so
        // fields set there are kept. A fresh object is used only when none exists.
        if (mContractBean.getContract_data() != null) {
            data = mContractBean.getContract_data();
        }
        mContractBean.setNow_address(mEtNowLiving.getText().toString());
        mContractBean.setMobile(mEtPhone.getText().toString());
        mContractBean.setStart_time(mTvStartTime.getText().toString());
        mContractBean.setEnd_time(mTvEndTime.getText().toString());

        // The time fields hold text written by the picker in yyyy-MM-dd form, so splitting on "-"
        // yields exactly three parts: year, month, day. Text in any other shape would not index
        // safely.
        String[] startStr = mTvStartTime.getText().toString().split("-");
        String fstart = startStr[0];
        String fmonth = startStr[1];
        String fday = startStr[2];
        data.setFstart(fstart);
        data.setFmonth(fmonth);
        data.setFday(fday);
        String[] endStr = mTvEndTime.getText().toString().split("-");
        String enstart = endStr[0];
        String enmonth = endStr[1];
        String enday = endStr[2];
        data.setEnstart(enstart);
        data.setEnmonth(enmonth);
        data.setEnday(enday);
        mContractBean.setContract_data(data);

        Intent i = new Intent(LaborContractSigningOneActivity.this, LaborContractSigningTwoActivity.class);
        i.putExtra("info", mContractBean);
        // 60820 is the request code that onActivityResult matches to take back the bean.
        startActivityForResult(i, 60820);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with request code 60820 replaces the bean. A cancelled second
        // page leaves this page's bean as it was.
        if (Activity.RESULT_OK == resultCode) {
            if (60820 == requestCode) {
                mContractBean = (ContractBean) data.getSerializableExtra("info");
            }
        }
    }

    @OnClick({R.id.activity_labor_contract_signing_one_ll_positive, R.id.activity_labor_contract_signing_one_ll_reverse, R.id.activity_labor_contract_signing_one_scoll_tv_next, R.id.activity_labor_contract_signing_one_tv_start_time, R.id.activity_labor_contract_signing_one_tv_end_time, R.id.activity_labor_contract_signing_one_tv_next})
    public void onViewClicked(View view) {
        // Index 0 is the front photo and index 1 is the back photo; the two photo clicks open the
        // image viewer on the same array at those positions. Every click dereferences
        // mContractBean here, so the bean must already be loaded.
        String[] urls = new String[]{mContractBean.getFrontImageUrl(), mContractBean.getBackImageUrl()};
        switch (view.getId()) {
            case R.id.activity_labor_contract_signing_one_ll_positive:
                ActivityUtils.startImageActivity(this, urls, 0);
                break;
            case R.id.activity_labor_contract_signing_one_ll_reverse:
                ActivityUtils.startImageActivity(this, urls, 1);
                break;
            case R.id.activity_labor_contract_signing_one_scoll_tv_next:
                checkNext();
                break;
            case R.id.activity_labor_contract_signing_one_tv_start_time:
                // Hides the keyboard before the picker opens; the keyboard listener then shows
                // mTvNext again.
                IMMUtils.hideSoftInput(this);
                // The picker starts at the date currently in the field. A picked start date is
                // stored only if DateUtil.compareDate2Bigger2(picked, end) returns true; otherwise
                // a toast is shown and the old text stays. With no end date yet, any date is
                // accepted.
                TimePicker.timeRoller(this, DateUtil.getNYR2Calendar(mTvStartTime.getText().toString()), new TimePicker.TimePickerCallBack() {
                    @Override
                    public void setText(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String dateStr = mTvEndTime.getText().toString();
                        if (!TextUtils.isEmpty(dateStr)) {
                            if (DateUtil.compareDate2Bigger2(format.format(date), dateStr)) {
                                mTvStartTime.setText(format.format(date));
                            } else {
                                ToastUtil.myToast("开始时间不能大于结束时间");
                            }
                        } else {
                            mTvStartTime.setText(format.format(date));
                        }
                    }
                });
                break;
            case R.id.activity_labor_contract_signing_one_tv_end_time:
                IMMUtils.hideSoftInput(this);
                // Mirror of the start picker with the arguments in the other order: the end date
                // is accepted only if compareDate2Bigger2(start, picked) returns true, or if no
                // start date is set.
                TimePicker.timeRoller(this, DateUtil.getNYR2Calendar(mTvEndTime.getText().toString()), new TimePicker.TimePickerCallBack() {
                    @Override
                    public void setText(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String dateStr = mTvStartTime.getText().toString();
                        if (!TextUtils.isEmpty(dateStr)) {
                            if (DateUtil.compareDate2Bigger2(dateStr, format.format(date))) {
                                mTvEndTime.setText(format.format(date));
                            } else {
                                ToastUtil.myToast("结束时间不能小于开始时间");
                            }
                        } else {
                            mTvEndTime.setText(format.format(date));
                        }
                    }
                });
                break;
            case R.id.activity_labor_contract_signing_one_tv_next:
                checkNext();
                break;
        }
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Counterpart of CacheActivity.addActivity in initViews.
        CacheActivity.finishSingleActivity(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_labor_contract_signing_one;
    }

    @Override
    public int getLoadingViewParentId() {
        // Root view inside which the base class places its loading and failure layouts.
        return R.id.activity_labor_contract_signing_one_root;
    }

    @Override
    public String setPagerName() {
        return "入职劳动合同签署1";
    }
}
