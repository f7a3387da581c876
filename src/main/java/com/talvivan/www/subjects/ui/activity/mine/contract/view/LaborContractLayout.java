/*
 * Renders a labour contract page from a ContractBean. When inflation from XML finishes,
 * onFinishInflate binds every child view by id. setData then loads the seal and signature images
 * and fills in the personal details. It also builds the numbered clauses as HTML, with the bean's
 * dates, post and pay underlined, and stamps both signing lines with today's date. setData must
 * run after inflation, because until then every view field is null.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.base.app.utils.GlideImageLoadUtils;

/**
 * 劳动合同
 */
public class LaborContractLayout extends LinearLayout {

    /**
     * Holds the last bean passed to setData, including null.
     */
    private ContractBean mContractBean;

    private ImageView mIvTopSigningA; // 甲方盖章
    private ImageView mIvBottomSigningA; // 甲方盖章
    private ImageView mIvBottomSigningB; // 乙方签名
    private TextView mTvName;
    private TextView mTvSex;
    private TextView mTvNowLiving;
    private TextView mTvAddress;
    private TextView mTvPhone;
    private TextView mTvNumber;
    /**
     * mTv1 to mTv4 show clauses filled from bean data by fillText1 to fillText4. mTv5 to mTv7 show
     * fixed clause text.
     */
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private TextView mTv6;
    private TextView mTv7;
    private TextView mTvZipCode;
    private TextView mTvBottomPhone;
    private TextView mTvEmail;
    private TextView mTvNowTimeA; // 甲方时间
    private TextView mTvNowTimeB; // 乙方时间

    /**
     * Used when the view is created in code. onFinishInflate is only called after XML inflation,
     * so on this path the view fields stay null unless children are added and bound some other
     * way.
     */
    public LaborContractLayout(Context context) {
        super(context);
    }

    /**
     * Constructor used by XML inflation, which later triggers onFinishInflate.
     */
    public LaborContractLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * findViewById returns null for any id missing from the inflated layout. That is why the
     * clause views are null-checked before use.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIvTopSigningA = (ImageView) findViewById(R.id.layout_labor_contract_top_a_signing_image_view);
        mIvBottomSigningA = (ImageView) findViewById(R.id.layout_labor_contract_bottom_a_signing_image_view);
        mIvBottomSigningB = (ImageView) findViewById(R.id.layout_labor_contract_bottom_b_signing_image_view);
        mTvName = (TextView) findViewById(R.id.layout_labor_contract_tv_name);
        mTvSex = (TextView) findViewById(R.id.layout_labor_contract_tv_sex);
        mTvNowLiving = (TextView) findViewById(R.id.layout_labor_contract_now_living);
        mTvAddress = (TextView) findViewById(R.id.layout_labor_contract_tv_address);
        mTvPhone = (TextView) findViewById(R.id.layout_labor_contract_tv_phone);
        mTvNumber = (TextView) findViewById(R.id.layout_labor_contract_tv_number);
        mTv1 = (TextView) findViewById(R.id.layout_labor_contract_tv_1);
        mTv2 = (TextView) findViewById(R.id.layout_labor_contract_tv_2);
        mTv3 = (TextView) findViewById(R.id.layout_labor_contract_tv_3);
        mTv4 = (TextView) findViewById(R.id.layout_labor_contract_tv_4);
        mTv5 = (TextView) findViewById(R.id.layout_labor_contract_tv_5);
        mTv6 = (TextView) findViewById(R.id.layout_labor_contract_tv_6);
        mTv7 = (TextView) findViewById(R.id.layout_labor_contract_tv_7);
        mTvZipCode = (TextView) findViewById(R.id.layout_labor_contract_tv_zip_code);
        mTvBottomPhone = (TextView) findViewById(R.id.layout_labor_contract_tv_bottom_phone);
        mTvEmail = (TextView) findViewById(R.id.layout_labor_contract_tv_email);
        mTvNowTimeA = (TextView) findViewById(R.id.layout_labor_contract_a_now_time);
        mTvNowTimeB = (TextView) findViewById(R.id.layout_labor_contract_b_now_time);
    }

    /**
     * Overwrites every bound view with data from the bean. Calling it again replaces the earlier
     * content, except that a null bean leaves the views as they were.
     */
    public void setData(ContractBean contractBean) {
        this.mContractBean = contractBean;
        // A null bean only clears the stored field. Nothing on screen changes.
        if (mContractBean == null) {
            return;
        }
        LogUtil.error("qqqq","+++++++++mContractBean+++++++++: set");
        // 印章
        GlideImageLoadUtils.displayImage(getContext(), mContractBean.getSeal_url(), mIvTopSigningA);
        // The same seal URL is loaded into both party-A image views, the top one and the bottom
        // one.
        GlideImageLoadUtils.displayImage(getContext(), mContractBean.getSeal_url(), mIvBottomSigningA);
        // 签名
        GlideImageLoadUtils.displayImage(getContext(), mContractBean.getName_images(), mIvBottomSigningB);
        // 个人信息
        ViewTools.setViewValue(mTvName, mContractBean.getName());
        // Sex code 1 shows 男. Any other value, including 0 or an unexpected code, shows 女.
        ViewTools.setViewValue(mTvSex, mContractBean.getSex() == 1 ? "男" : "女");
        ViewTools.setViewValue(mTvNowLiving, mContractBean.getNow_address());
        ViewTools.setViewValue(mTvAddress, mContractBean.getAddress());
        ViewTools.setViewValue(mTvPhone, mContractBean.getMobile());
        ViewTools.setViewValue(mTvNumber, mContractBean.getNumber());
        // 协议文本
        String contractStartYear = mContractBean.getContract_data().getFstart();
        // Every date arrives as separate year, month and day strings. They are passed into the
        // clause text unchanged, with no parsing or validation.
        String contractStartMonth = mContractBean.getContract_data().getFmonth();
        String contractStartDay = mContractBean.getContract_data().getFday();
        String contractEndYear = mContractBean.getContract_data().getEnstart();
        String contractEndMonth = mContractBean.getContract_data().getEnmonth();
        String contractEndDay = mContractBean.getContract_data().getEnday();
        String probationStartYear = mContractBean.getContract_data().getSstart();
        String probationStartMonth = mContractBean.getContract_data().getSmonth();
        String probationStartDay = mContractBean.getContract_data().getSday();
        String probationEndYear = mContractBean.getContract_data().getEstart();
        String probationEndMonth = mContractBean.getContract_data().getEmonth();
        String probationEndDay = mContractBean.getContract_data().getEday();
        // 试用期月数，日期不全时为 0
        String probationMonths = "" + (!TextUtils.isEmpty(probationStartYear) && !TextUtils.isEmpty(probationStartMonth) && !TextUtils.isEmpty(probationStartDay)
                && !TextUtils.isEmpty(probationEndYear) && !TextUtils.isEmpty(probationEndMonth) && !TextUtils.isEmpty(probationEndDay)
                ? DateUtil.getDiffMonthDate(DateUtil.getCustomType2Datetamp(probationStartYear + "-" + probationStartMonth + "-" + probationStartDay),
                DateUtil.getCustomType2Datetamp(probationEndYear + "-" + probationEndMonth + "-" + probationEndDay)) : 0);
        // probationMonths is computed just above. It is the month difference from DateUtil only
        // when all six probation parts are non-empty. For example, an empty probationEndDay makes
        // it "0", while the other probation parts are still shown as given.
        fillText1(contractStartYear, contractStartMonth, contractStartDay, contractEndYear, contractEndMonth, contractEndDay, probationMonths,
                probationStartYear, probationStartMonth, probationStartDay, probationEndYear, probationEndMonth, probationEndDay);
        // Work address and post feed the two placeholders of clause 2, in that order.
        String workAddress = mContractBean.getContract_data().getWorkadd(); //工作地址
        String workPosition = mContractBean.getContract_data().getWorkname(); // 岗位
        fillText2(workAddress, workPosition);
        String basicSalary = mContractBean.getContract_data().getPromoney(); // 基本薪资
        fillText3(basicSalary);
        String salary = mContractBean.getContract_data().getMoney(); // 薪资
        String attendanceBonus = mContractBean.getContract_data().getAtten(); // 考勤
        String fullAttendanceBonus = mContractBean.getContract_data().getManqin(); // 满勤
        String hygieneBonus = mContractBean.getContract_data().getDiscipline(); // 卫生
        // The argument order must match the four %s placeholders in fillText4: salary, attendance
        // bonus, full-attendance bonus, then hygiene bonus.
        fillText4(salary, attendanceBonus, fullAttendanceBonus, hygieneBonus);
        // Each fixed clause is skipped when its view is absent from the layout.
        if (mTv5 != null) {
            // The four &nbsp; entities indent the paragraph, because HTML collapses plain leading
            // spaces.
            mTv5.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;5、甲方于每月<font color=\"#FF4040\">15</font>日以货币形式发放上月工资，如遇节假日则顺延至节假日满后发放。"));
        }
        // The number before 、 is literal text, so each clause carries its own number. Clause
        // numbering is not computed.
        if (mTv6 != null) {
            mTv6.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;3、乙方自双方劳动关系以任何形式结束以后，在<font color=\"#FF4040\">1</font>年内不得与甲方形成竞争关系，此条包括乙方本人或者帮助他人从事与甲方有竞争性的工作，乙方不得挖走甲方内部员工组团单干。"));
        }
        // The whole of clause 7 is wrapped in <u>, so the entire paragraph is shown underlined.
        if (mTv7 != null) {
            mTv7.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;<u>乙方确认与甲方签订本劳动合同时，已经与前工作单位解除劳动合同关系；且乙方不存在竞业限制的约束，乙方受聘到甲方公司工作不会违反其与其他单位所签署的相关文件或者合同。如乙方违反本条款约定，因此所支付的违约金或者赔偿金均由乙方自行承担，如甲方承担连带责任或者垫付责任的，则甲方相关经济损失由乙方负责赔偿（相应款项于甲方实际支付之日起 7 日内由乙方一次性支付给甲方）。</u>"));
        }
        // 邮政编码
        ViewTools.setViewValue(mTvZipCode, mContractBean.getContract_data().getZip());
        // 联系方式
        ViewTools.setViewValue(mTvBottomPhone, mContractBean.getMobile());
        // 电子邮箱
        ViewTools.setViewValue(mTvEmail, mContractBean.getContract_data().getEmail());
        // 签署时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        // The signing date is the device's current date at the moment setData runs, not a value
        // from the bean. Calling setData again on a later day changes it.
        String currDateStr = simpleDateFormat.format(new Date());
        ViewTools.setViewValue(mTvNowTimeA, "日期：" + currDateStr);
        // Both parties' date lines always show the same date string.
        ViewTools.setViewValue(mTvNowTimeB, "日期：" + currDateStr);
    }

    /**
     * Builds clause 1 by string concatenation. Each value sits inside <u> with a space on each
     * side, so it shows underlined like a filled-in blank. A null value appears as the text
     * "null".
     */
    private void fillText1(String contractStartYear, String contractStartMonth, String contractStartDay,
                           String contractEndYear, String contractEndMonth, String contractEndDay, String probationMonths,
                           String probationStartYear, String probationStartMonth, String probationStartDay,
                           String probationEndYear, String probationEndMonth, String probationEndDay) {
        if (mTv1 != null) {
            mTv1.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;1、本合同为固定期限劳动合同，合同自<u> " + contractStartYear + " </u>年<u> "
                    + contractStartMonth + " </u>月<u> " + contractStartDay + " </u>日起至<u> " + contractEndYear + " </u>年<u> "
                    + contractEndMonth + " </u>月<u> " + contractEndDay + " </u>日止，其中包括试用期<u> " + probationMonths
                    + " </u>个月, 自<u> " + probationStartYear + " </u>年<u> " + probationStartMonth + " </u>月<u> " + probationStartDay
                    + " </u>日起至<u> " + probationEndYear + " </u>年<u> " + probationEndMonth + " </u>月<u> " + probationEndDay + " </u>日止。"));
        }
    }

    /**
     * The first %s takes the work address and the second takes the post. String.format also prints
     * a null argument as "null".
     */
    private void fillText2(String workAddress, String workPosition) {
        if (mTv2 != null) {
            mTv2.setText(Html.fromHtml(String.format("&nbsp;&nbsp;&nbsp;&nbsp;1、乙方同意按甲方工作需要，暂定在<u> %s </u>工作地点 从事<u> %s </u>岗位工作，完成该岗位所应承担的各项工作内容，工作内容按甲方的岗位职责与工作计划、标准流程说明及要求为准。", workAddress, workPosition)));
        }
    }

    /**
     * Inserts the probation-period base salary into the single placeholder of clause 3.
     */
    private void fillText3(String basicSalary) {
        if (mTv3 != null) {
            mTv3.setText(Html.fromHtml(String.format("&nbsp;&nbsp;&nbsp;&nbsp;2、乙方在试用期间的基本薪资定为<u> %s </u>元/月，该试用期的基本薪资为责任横标薪资，实际领取的薪资按照甲方规定的本部门本岗位的试用期薪酬机制和规章制度考核计算。", basicSalary)));
        }
    }

    /**
     * Fills the four underlined amounts of clause 4, the post-probation pay.
     */
    private void fillText4(String salary, String attendanceBonus, String fullAttendanceBonus, String hygieneBonus) {
        if (mTv4 != null) {
            mTv4.setText(Html.fromHtml(String.format("&nbsp;&nbsp;&nbsp;&nbsp;3、试用期满后的薪资标准为<u> %s </u>元/月+考勤奖金<u> %s </u>元/月（满勤奖<u> %s </u>元/月，卫生纪律奖<u> %s </u>元/月），该试用期满后的基本薪资为责任横标薪资，实际领取的薪资按照甲方规定的本部门本岗位的转正后薪酬机制和规章制度考核计算。", salary, attendanceBonus, fullAttendanceBonus, hygieneBonus)));
        }
    }
}
