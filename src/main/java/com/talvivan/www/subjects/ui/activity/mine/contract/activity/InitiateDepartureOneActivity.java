/*
 * First page of starting a departure. It loads the contract's quit details for the id in the
 * intent and shows the address, phone and date in editable fields. On Next it checks the fields
 * and carries the updated ContractBean to the second page. Loading goes through loadData, whose
 * listener fills mContractBean and drops the protocol reference after either outcome, and a failed
 * load is retried through onLoadingFail. The page adds itself to CacheActivity in initViews and
 * removes itself in releaseRes.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.text.TextUtils;
import android.view.View;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.RegexUtils;

/**
 * 说明：发起离职第一页
 */
public class InitiateDepartureOneActivity extends BaseLoadingActivity {


    @BindView(R.id.activity_labor_contract_signing_one_et_now_living)
    TextView mEtNowLiving;
    @BindView(R.id.activity_labor_contract_signing_one_et_phone)
    TextView mEtPhone;
    @BindView(R.id.activity_labor_contract_signing_one_tv_end_time)
    TextView mTvEndTime;

    /**
     * Contract id from the intent extra "id". It is sent with the request and copied back onto the
     * loaded bean.
     */
    private String mId;

    /**
     * Filled by a successful load and edited in place before being handed to the next page. It
     * stays null if the load fails or returns no bean.
     */
    private ContractBean mContractBean;


    /**
     * Set only while a request is outstanding; both callbacks clear it.
     */
    private ProtocolContractGetContractUserInfo mProtocolContractGetContractUserInfo;

    private boolean isDeparture;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_initiate_departure_one;
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_initiate_departure_one_root;
    }

    @Override
    protected void initActionBarData() {
        setTitle("发起离职");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The listener reads the bean straight from this protocol object, so the reference must
        // still be set when onSuccess runs.
        mProtocolContractGetContractUserInfo = new ProtocolContractGetContractUserInfo(this, mId, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String code, String msg) {
                LogUtil.error("qqqqq", "+++++InitiateDepartureOneActivity+++++onSuccess+++++++:" + code + "||" + msg);
                // Views are touched only while the activity is not finishing, since the reply can
                // arrive after the user has left.
                if (InitiateDepartureOneActivity.this != null && !InitiateDepartureOneActivity.this.isFinishing()) {
                    mContractBean = mProtocolContractGetContractUserInfo.mContractBean;
                    LogUtil.error("qqqqq", "+++++mContractBean+++++onSuccess+++++++:" + (mContractBean == null));
                    if (mContractBean != null) {
                        // The quit-specific address, mobile and image values are copied into the
                        // general fields, because the form below shows the general ones and Next
                        // writes edits back into them.
                        mContractBean.setId(mId);
                        mContractBean.setNow_address(mContractBean.getQuit_address());
                        mContractBean.setMobile(mContractBean.getQuit_mobile());
                        mContractBean.setName_images(mContractBean.getQuit_name_images());
                        mEtNowLiving.setText(mContractBean.getNow_address());
                        mEtPhone.setText(mContractBean.getMobile());
                        mTvEndTime.setText(mContractBean.getDate());
                    }
                    // The loading layout is hidden even when no bean came back, leaving the fields
                    // empty.
                    hideLoadingLayout();
                }
                mProtocolContractGetContractUserInfo = null;
            }

            @Override
            public void onFailure(int errorCode, boolean requestStatus, String errorMsg) {
                LogUtil.error("qqqqq", "++++++++onFailure+++++++++:" + errorCode + "||" + errorMsg);
                if (InitiateDepartureOneActivity.this != null && !InitiateDepartureOneActivity.this.isFinishing()) {
                    showLoadFail();
                }
                mProtocolContractGetContractUserInfo = null;
            }
        });
        // The method name has to be set before postRequest sends the request.
        mProtocolContractGetContractUserInfo.setMethod("Contract.GetContractQuitInfo");
        mProtocolContractGetContractUserInfo.postRequest();
    }

    @Override
    public void onLoadingFail() {
        // Retrying from the fail view shows the loading view again and repeats the whole request.
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    @Override
    protected void initViews() {
        // A missing extra leaves mId null.
        mId = getIntent().getStringExtra("id");
        isDeparture = getIntent().getBooleanExtra("isBoolean", false);
        CacheActivity.addActivity(this);
    }


    @OnClick({R.id.activity_labor_contract_signing_one_tv_end_time, R.id.activity_initiate_departure_one_tv_return, R.id.activity_initiate_departure_one_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_labor_contract_signing_one_tv_end_time:
                // Opens the date roller starting from the date currently shown, as parsed by
                // DateUtil.getNYR2Calendar.
                TimePicker.timeRoller(InitiateDepartureOneActivity.this, DateUtil.getNYR2Calendar(mTvEndTime.getText().toString()), new TimePicker.TimePickerCallBack() {
                    @Override
                    public void setText(Date setData) {
                        // The chosen date is written back as year-month-day with zero-padded month
                        // and day; that text is later copied into the bean.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String s = sdf.format(setData);
                        mTvEndTime.setText(s);
                    }
                });
                break;
            case R.id.activity_initiate_departure_one_tv_return:
                InitiateDepartureOneActivity.this.finish();
                break;
            case R.id.activity_initiate_departure_one_tv_next:
                // Checks run in a fixed order and stop at the first failure with a toast: address
                // present, phone present, phone format, then end date.
                if (TextUtils.isEmpty(mEtNowLiving.getText())) {
                    ToastUtil.myToast("请输入居住地址");
                    return;
                }

                if (TextUtils.isEmpty(mEtPhone.getText())) {
                    ToastUtil.myToast("请输入联系电话");
                    return;
                }

                // RegexUtils.isMobileSimple decides the phone format, so a non-empty number that
                // fails it blocks the next page.
                if (!RegexUtils.isMobileSimple(mEtPhone.getText().toString())) {
                    ToastUtil.myToast("请输入正确的联系电话");
                    return;
                }

                if (TextUtils.isEmpty(mTvEndTime.getText())) {
                    ToastUtil.myToast("请选择离职时间");
                    return;
                }

                // The edited values are written into the bean only after every check passes, so a
                // rejected tap leaves it unchanged.
                mContractBean.setDate(mTvEndTime.getText().toString());
                mContractBean.setNow_address(mEtNowLiving.getText().toString());
                mContractBean.setMobile(mEtPhone.getText().toString());

                // The bean, now holding the edits, is the only data passed to the second page.
                ActivityUtils.startInitiateDepartureTwoActivity(InitiateDepartureOneActivity.this, mContractBean);
                break;
        }
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Removes this page from CacheActivity, matching the addActivity call in initViews.
        CacheActivity.finishSingleActivity(this);
    }

    @Override
    public String setPagerName() {
        return "发起离职1";
    }
}
