/*
 * Renders a service-provider entry agreement: the fixed clauses are set at inflation, and the
 * variable parts come from a ContractBean. onFinishInflate runs first; it sets three definition
 * paragraphs and looks up the effective-date text, the two signing-date labels and the two
 * signature images. setData then fills the effective date from the contract data and the two date
 * labels from the bean's mtime and start_time. It also loads the seal and name images.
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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.base.app.utils.GlideImageLoadUtils;

public class ServiceProviderInTemplateLayout extends LinearLayout {

    /**
     * Only the XML constructor exists, so this view is built by inflation, and onFinishInflate
     * populates its fields before setData can use them.
     */
    public ServiceProviderInTemplateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView mTvStyle1;
    private TextView mTvStyle2;
    private TextView mTvStyle3;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTvStyle1 = (TextView) findViewById(R.id.layout_service_provider_in_template_style_1);
        // The eight &nbsp; entities indent the first line, since Html.fromHtml collapses ordinary
        // leading spaces. The strong tag marks the defined term.
        mTvStyle1.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>入驻：</strong>指乙方注册完成，依据甲方入驻流程和要求进行实名认证的过程。"));
        mTvStyle2 = (TextView) findViewById(R.id.layout_service_provider_in_template_style_2);
        mTvStyle2.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>诚信保证金：</strong>指乙方根据本规则及其它协议缴存并同意冻结于其云帆甲方账户中，授权云帆甲方处置的、用于在不能按约提供服务时赔付给雇主或违背云帆甲方其他管理规定时用于扣除的资金。"));
        mTvStyle3 = (TextView) findViewById(R.id.layout_service_provider_in_template_style_3);
        mTvStyle3.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong>技术服务费：</strong>指甲方为乙方提供技术服务、技术支持等，云帆甲方按照交易金额一定费率向乙方收取的服务费用。"));

        mTvContentTime = (TextView) findViewById(R.id.layout_service_provider_in_template_content_time);

        mTvNowTimeA = (TextView) findViewById(R.id.layout_service_provider_in_template_a_now_time);
        mTvNowTimeB = (TextView) findViewById(R.id.layout_service_provider_in_template_b_now_time);

        mIvBottomSigningA = (ImageView) findViewById(R.id.layout_service_provider_in_template_bottom_a_signing_image_view);
        mIvBottomSigningB = (ImageView) findViewById(R.id.layout_service_provider_in_template_bottom_b_signing_image_view);
    }

    private TextView mTvContentTime;

    /**
     * Fills the three underlined blanks in order: time goes into the year blank, fmonth into the
     * month blank and fday into the day blank. Each value sits between single spaces inside its
     * underline.
     */
    private void fillText1(String time,String fmonth,String fday){
        String text = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;1、本协议自<u> %s </u>年<u> %s </u>月<u> %s </u>日起生效。";
        String content = String.format(text,time,fmonth,fday);
        mTvContentTime.setText(Html.fromHtml(content));
    }
    private ImageView mIvBottomSigningA;
    private ImageView mIvBottomSigningB;

    private TextView mTvNowTimeA;
    private TextView mTvNowTimeB;

    public void setData(ContractBean contractBean){
        if (contractBean != null){
            LogUtil.error("ServiceProviderInTemplateLayout","++++++++setData++++++++++");
            // getContract_data must be non-null here. Its start, month and day strings go into the
            // effective-date sentence unchanged.
            fillText1(contractBean.getContract_data().getFstart(), contractBean.getContract_data().getFmonth(), contractBean.getContract_data().getFday());

            // Without an mtime, date label A keeps whatever it showed before.
            if (!TextUtils.isEmpty(contractBean.getMtime())){
                // Passing through BigDecimal turns a number string in exponent form into plain
                // digits before DateUtil reads it as a timestamp. For example, 1.5E9 becomes
                // 1500000000.
                String time = DateUtil.getTimestamp2CustomType(new BigDecimal(contractBean.getMtime()).toPlainString(), "yyyy年MM月dd日");
                ViewTools.setViewValue(mTvNowTimeA,"日期："+time);
            }

            // start_time is parsed with the yyyy-MM-dd pattern, then reformatted below in the
            // year-month-day pattern for label B.
            Date dateB = DateUtil.getCustomType2Datetamp(contractBean.getStart_time(), "yyyy-MM-dd");

            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            String dateStr = simpleDateFormat1.format(dateB);
            ViewTools.setViewValue(mTvNowTimeB,"日期："+dateStr);

            // The seal image goes to side A and the name image to side B.
            GlideImageLoadUtils.displayImage(getContext(), contractBean.getSeal_url(), mIvBottomSigningA);
            GlideImageLoadUtils.displayImage(getContext(), contractBean.getName_images(), mIvBottomSigningB);
        }
    }

}
