/*
 * Drives the second step of a contract-signing form. It reads a ContractBean from the launching
 * intent's "info" extra, fills the two date labels and the text fields from its contract_data, and
 * writes edits back into that same bean. A shared input filter limits the five amount fields, and
 * a soft-keyboard listener moves the bottom bar between two layouts. The return button and the
 * back action both copy the fields into the bean and hand it back as the result, while the next
 * button validates every field in order before copying and passing the bean to the third step.
 * saveValueData is the one place where view contents go into the bean, so a new field needs
 * handling both there and in initData.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.TimePicker;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.base.app.activity.BaseTitleActivity;
import org.base.app.utils.DisplayUtils;
import org.base.app.utils.RegexUtils;
import org.base.app.utils.SoftKeyBoardListener;

/**
 * Description: 入职劳动合同签署Activity
 */
public class LaborContractSigningTwoActivity extends BaseTitleActivity {

    @BindView(R.id.activity_labor_contract_signing_two_tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.activity_labor_contract_signing_two_tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.activity_labor_contract_signing_two_et_work_address)
    EditText mEtWorkAddress;
    @BindView(R.id.activity_labor_contract_signing_two_et_jobs)
    EditText mEtJobs;
    @BindView(R.id.activity_labor_contract_signing_two_et_probation_salary)
    EditText mEtProbationSalary;
    @BindView(R.id.activity_labor_contract_signing_two_et_official_salary)
    EditText mEtOfficialSalary;
    @BindView(R.id.activity_labor_contract_signing_two_et_attendance_bonus)
    EditText mEtAttendanceBonus;
    @BindView(R.id.activity_labor_contract_signing_two_et_full_frequently_bonus)
    EditText mEtFullFrequentlyBonus;
    @BindView(R.id.activity_labor_contract_signing_two_et_health_bonus)
    EditText mEtHealthBonus;
    @BindView(R.id.activity_labor_contract_signing_two_et_zip_code)
    EditText mEtZipCode;
    @BindView(R.id.activity_labor_contract_signing_two_et_email)
    EditText mEtEmail;
    @BindView(R.id.activity_labor_contract_signing_two_parent_layout)
    LinearLayout mLayoutParentView;
    @BindView(R.id.activity_labor_contract_signing_two_content_layout)
    LinearLayout mLayoutContentView;
    @BindView(R.id.activity_labor_contract_signing_two_bottom_layout)
    LinearLayout mLayoutBottomView;
    /**
     * The bean shared across steps: saveValueData mutates it in place, then it is either returned
     * as the result or sent forward to the next step.
     */
    private ContractBean mContractBean;


    @Override
    protected void initActionBarData() {
        setTitle("入职劳动合同签署");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_labor_contract_signing_two;
    }

    @Override
    protected void initViews() {
        // Registered here and handed to CacheActivity.finishSingleActivity in releaseRes, so the
        // two calls stay paired.
        CacheActivity.addActivity(this);

        // The bean arrives under the key "info", the same key used when it is returned in the
        // result intent.
        mContractBean = (ContractBean) getIntent().getSerializableExtra("info");
        LogUtil.error("qqqq", "+++++++++mContractBean+++++++++:" + (mContractBean != null));

        // 输入金额过滤器
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // 0或1~8位整数，最多两位小数
                if (!TextUtils.isEmpty(source)) {
                    // The candidate text is the current text with the typed characters replacing
                    // the selected range. Deletions have an empty source, skip this check and are
                    // always accepted.
                    StringBuilder builder = new StringBuilder(dest);
                    builder.replace(dstart, dend, source.subSequence(start, end).toString());
                    // For example "0", "1." and "12345678.99" match, while "01" (leading zero),
                    // "123456789" (nine integer digits), "1.234" (three decimals) and "." (no
                    // digit) do not.
                    if (!RegexUtils.isMatch("^([1-9]\\d{0,7}|0)(\\.?|(\\.\\d{0,2})?)$", builder.toString())) {
                        // Returning an empty string drops the typed characters, so the field keeps
                        // its previous text.
                        return "";
                    }
                }

                // Null tells the framework to accept the input unchanged.
                return null;
            }
        };

        // setFilters replaces any filters already on the field, so this filter is the only one on
        // each of the five amount fields.
        mEtProbationSalary.setFilters(new InputFilter[]{filter});
        mEtOfficialSalary.setFilters(new InputFilter[]{filter});
        mEtAttendanceBonus.setFilters(new InputFilter[]{filter});
        mEtFullFrequentlyBonus.setFilters(new InputFilter[]{filter});
        mEtHealthBonus.setFilters(new InputFilter[]{filter});

        // 软键盘变化监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The bar must be removed from its current parent before addView, because a view
                // that already has a parent cannot be added to another; while the keyboard is up
                // it sits inside the content layout with no padding.
                mLayoutParentView.removeView(mLayoutBottomView);
                mLayoutBottomView.setPadding(0, 0, 0, 0);
                mLayoutContentView.addView(mLayoutBottomView);
            }

            @Override
            public void keyBoardHide(int height) {
                mLayoutContentView.removeView(mLayoutBottomView);
                // The reverse of keyBoardShow: the bar goes back to the parent layout with 15dp,
                // converted to pixels, as left and right padding.
                int padding = DisplayUtils.dip2px(LaborContractSigningTwoActivity.this, 15);
                mLayoutBottomView.setPadding(padding, 0, padding, 0);
                mLayoutParentView.addView(mLayoutBottomView);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads from the bean taken from the intent in initViews; when contract_data is null every
        // view keeps its layout default.
        ContractBean.contractData contract_data = mContractBean.getContract_data();

        if (contract_data != null) {
            String sstart = contract_data.getSstart();
            String smonth = contract_data.getSmonth();
            String sday = contract_data.getSday();

            if (!TextUtils.isEmpty(sstart) && !TextUtils.isEmpty(smonth) && !TextUtils.isEmpty(sday)) {
                // Year, month and day are joined with hyphens exactly as stored, without padding.
                // A date is shown only when all three parts are non-empty; otherwise the label
                // stays empty and the next button will ask for it.
                mTvStartTime.setText(sstart + "-" + smonth + "-" + sday);
            }

            String estart = contract_data.getEstart();
            String emonth = contract_data.getEmonth();
            String eday = contract_data.getEday();

            if (!TextUtils.isEmpty(estart) && !TextUtils.isEmpty(emonth) && !TextUtils.isEmpty(eday)) {
                mTvEndTime.setText(estart + "-" + emonth + "-" + eday);
            }

            ViewTools.setViewValue(mEtWorkAddress, contract_data.getWorkadd());
            ViewTools.setViewValue(mEtJobs, contract_data.getWorkname());
            ViewTools.setViewValue(mEtProbationSalary, contract_data.getPromoney());
            ViewTools.setViewValue(mEtOfficialSalary, contract_data.getMoney());
            ViewTools.setViewValue(mEtAttendanceBonus, contract_data.getAtten());
            ViewTools.setViewValue(mEtFullFrequentlyBonus, contract_data.getManqin());
            ViewTools.setViewValue(mEtHealthBonus, contract_data.getDiscipline());
            ViewTools.setViewValue(mEtZipCode, contract_data.getZip());
            ViewTools.setViewValue(mEtEmail, contract_data.getEmail());
        }

    }

    @OnClick({R.id.activity_labor_contract_signing_two_tv_start_time, R.id.activity_labor_contract_signing_two_tv_end_time
            , R.id.activity_labor_contract_signing_two_tv_return, R.id.activity_labor_contract_signing_two_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_labor_contract_signing_two_tv_start_time:

                // The picker opens on the date parsed from the current label text, and the
                // callback writes the label only when the comparison with an existing end date
                // does not fail.
                TimePicker.timeRoller(this, DateUtil.getNYR2Calendar(mTvStartTime.getText().toString()), new TimePicker.TimePickerCallBack() {
                    @Override
                    public void setText(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String endTime = mTvEndTime.getText().toString();

                        if (!TextUtils.isEmpty(endTime)) {

                            // The candidate start and the current end are passed in that order,
                            // the same order the end-date branch uses, so both branches apply one
                            // rule. A false result rejects the choice with a toast and leaves the
                            // label unchanged; the check is skipped while no end date is set.
                            if (!DateUtil.compareDate2Bigger2(sdf.format(date), endTime)) {
                                ToastUtil.myToast("开始时间不能大于结束时间");
                                return;
                            }
                        }

                        mTvStartTime.setText(sdf.format(date));
                    }
                });

                break;

            case R.id.activity_labor_contract_signing_two_tv_end_time:

                TimePicker.timeRoller(this, DateUtil.getNYR2Calendar(mTvEndTime.getText().toString()), new TimePicker.TimePickerCallBack() {
                    @Override
                    public void setText(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String startTime = mTvStartTime.getText().toString();

                        if (!TextUtils.isEmpty(startTime)) {

                            // Same comparison as the start branch, with the candidate end in
                            // second position.
                            if (!DateUtil.compareDate2Bigger2(startTime, sdf.format(date))) {
                                ToastUtil.myToast("结束时间不能小于开始时间");
                                return;
                            }
                        }

                        mTvEndTime.setText(sdf.format(date));
                    }
                });

                break;

            case R.id.activity_labor_contract_signing_two_tv_return:

                // Saves without any validation, so the previous step also receives incomplete or
                // invalid edits.
                saveValueData();

                Intent intent = new Intent();
                intent.putExtra("info", mContractBean);
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;

            // Checks run top to bottom and stop at the first failing field, showing one toast; the
            // bean is saved and the third step started only when all of them pass.
            case R.id.activity_labor_contract_signing_two_tv_next:

                // 点击下一步
                if (TextUtils.isEmpty(mTvStartTime.getText())) {
                    ToastUtil.myToast("请选择试用开始时间");
                    return;
                }

                if (TextUtils.isEmpty(mTvEndTime.getText())) {
                    ToastUtil.myToast("请选择试用结束时间");
                    return;
                }

                if (TextUtils.isEmpty(mEtWorkAddress.getText())) {
                    ToastUtil.myToast("请输入工作地点");
                    return;
                }

                if (TextUtils.isEmpty(mEtJobs.getText())) {
                    ToastUtil.myToast("请输入从事岗位");
                    return;
                }

                if (TextUtils.isEmpty(mEtProbationSalary.getText())) {
                    ToastUtil.myToast("请输入试用期薪资");
                    return;
                }

                if (TextUtils.isEmpty(mEtOfficialSalary.getText())) {
                    ToastUtil.myToast("请输入转正后薪资");
                    return;
                }

                if (TextUtils.isEmpty(mEtAttendanceBonus.getText())) {
                    ToastUtil.myToast("请输入考勤奖金");
                    return;
                }

                if (TextUtils.isEmpty(mEtFullFrequentlyBonus.getText())) {
                    ToastUtil.myToast("请输入满勤奖");
                    return;
                }

                if (TextUtils.isEmpty(mEtHealthBonus.getText())) {
                    ToastUtil.myToast("请输入卫生纪律奖");
                    return;
                }

                if (TextUtils.isEmpty(mEtZipCode.getText())) {
                    ToastUtil.myToast("请输入邮编");
                    return;
                }

                // Only the length is checked: exactly six characters, with no check that they are
                // digits.
                if (mEtZipCode.getText().length() != 6) {
                    ToastUtil.myToast("请输入正确的邮编");
                    return;
                }

                if (TextUtils.isEmpty(mEtEmail.getText())) {
                    ToastUtil.myToast("请输入电子邮箱");
                    return;
                }

                // The address format is checked by RegexUtils.isEmail only after the emptiness
                // check has passed.
                if (!RegexUtils.isEmail(mEtEmail.getText().toString())) {
                    ToastUtil.myToast("请输入正确的电子邮箱");
                    return;
                }


                // Here saving happens only after validation, so the bean passed to the third step
                // holds checked values.
                saveValueData();

                ActivityUtils.startLaborContractSigningThreeActivity(this, mContractBean);

                break;
        }
    }

    // 保存当前页面数据
    private void saveValueData() {
        // Starts from the existing contract_data when present, so fields not edited on this page
        // are kept; a new object is used only when the bean has none.
        ContractBean.contractData contractDatas = new ContractBean.contractData();

        if (mContractBean.getContract_data() != null) {
            contractDatas = mContractBean.getContract_data();
        }

        // 时间
        if (!TextUtils.isEmpty(mTvStartTime.getText())) {
            // Splitting on "-" reverses the format written by initData and the pickers; a
            // yyyy-MM-dd picker value gives three parts, year first. Dates are written only when a
            // label has text, so an unset date leaves the stored parts as they were.
            String[] split = mTvStartTime.getText().toString().split("-");
            String year = split[0];
            String moth = split[1];
            String day = split[2];

            contractDatas.setSstart(year);
            contractDatas.setSmonth(moth);
            contractDatas.setSday(day);
        }

        if (!TextUtils.isEmpty(mTvEndTime.getText())) {
            String[] split = mTvEndTime.getText().toString().split("-");
            String year = split[0];
            String moth = split[1];
            String day = split[2];

            contractDatas.setEstart(year);
            contractDatas.setEmonth(moth);
            contractDatas.setEday(day);
        }

        // 填写数据

        contractDatas.setWorkadd(mEtWorkAddress.getText().toString());
        contractDatas.setWorkname(mEtJobs.getText().toString());
        contractDatas.setPromoney(mEtProbationSalary.getText().toString());
        contractDatas.setMoney(mEtOfficialSalary.getText().toString());
        contractDatas.setAtten(mEtAttendanceBonus.getText().toString()); // 考勤奖金
        contractDatas.setManqin(mEtFullFrequentlyBonus.getText().toString()); // 满勤奖
        contractDatas.setDiscipline(mEtHealthBonus.getText().toString()); // 卫生纪律奖
        contractDatas.setZip(mEtZipCode.getText().toString()); // 邮编
        contractDatas.setEmail(mEtEmail.getText().toString()); // 电子邮箱

        // Needed when a new contractData was created above; otherwise it sets the same object
        // again.
        mContractBean.setContract_data(contractDatas);
    }

    @Override
    protected void onBackAction() {
        // Mirrors the return button: the bean is saved and set as the result before the base class
        // handles the back action.
        saveValueData();

        Intent intent = new Intent();
        intent.putExtra("info", mContractBean);
        setResult(Activity.RESULT_OK, intent);

        super.onBackAction();
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        CacheActivity.finishSingleActivity(this);
    }

    @Override
    public String setPagerName() {
        return "入职劳动合同签署2";
    }
}
