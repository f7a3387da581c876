/*
 * Renders a departure agreement page. onFinishInflate finds the views and fills clause five, which
 * has no variable parts. setData then fills clause one with the termination date from the bean and
 * loads the party A seal and party B signature images. It also writes party B's name, ID number,
 * address, phone and today's date. setData needs the views found in onFinishInflate, so it must
 * run after inflation.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.utils.ViewTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.base.app.utils.GlideImageLoadUtils;

/**
 * 离职协议内容
 */
public class DepartureAgreementLayout extends LinearLayout {

    private TextView mTv1;
    private TextView mTv2;
    private ImageView mIvTopSignatureA;
    private TextView mTvTopNameB;
    private TextView mTvTopNumberB;
    private TextView mTvAddressB;
    private TextView mTvPhoneB;
    private ImageView mIvBottomSignatureA;
    private ImageView mIvBottomSignatureB;
    private TextView mTvNowTimeA;
    private TextView mTvNowTimeB;

    public DepartureAgreementLayout(Context context) {
        super(context);
    }

    public DepartureAgreementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTv1 = findViewById(R.id.layout_departure_agreement_tv_1);
        mTv2 = findViewById(R.id.layout_departure_agreement_tv_2);
        mIvTopSignatureA = findViewById(R.id.layout_departure_agreement_top_a_signing_image_view);
        mTvTopNameB = findViewById(R.id.layout_departure_agreement_top_tv_name_b);
        mTvTopNumberB = findViewById(R.id.layout_departure_agreement_top_tv_number_b);
        mTvAddressB = findViewById(R.id.layout_departure_agreement_top_tv_address_b);
        mTvPhoneB = findViewById(R.id.layout_departure_agreement_top_tv_phone_b);
        mIvBottomSignatureA = findViewById(R.id.layout_departure_agreement_bottom_iv_signature_a);
        mIvBottomSignatureB = findViewById(R.id.layout_departure_agreement_bottom_iv_signature_b);
        mTvNowTimeA = findViewById(R.id.layout_departure_agreement_bottom_a_now_time);
        mTvNowTimeB = findViewById(R.id.layout_departure_agreement_bottom_b_now_time);

        // Clause five's text is fixed, so it is set once at inflation rather than on every
        // setData; the null check skips it when the layout lacks that view.
        if (mTv2 != null) {
            mTv2.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;五、乙方如违反本协议的约定给甲方造成损失的，甲方有权根据相关法律规定追究乙方的法律责任，" +
                    "要求乙方赔偿全部经济损失并有权要求乙方支付违约金<font color=\"#FF4040\">五万元</font>；损失及违约金，甲方有权直接" +
                    "从应付未付给乙方的费用中予以扣除。"));
        }
    }

    public void setData(ContractBean bean) {
        // A null bean returns early, leaving the page as it was inflated.
        if (bean == null) {
            return;
        }
        // getDate() is split on "-" and its first three parts are passed to clause one as year,
        // month and day, in that order.
        String[] split = bean.getDate().split("-");
        fillText1(split[0], split[1], split[2]);
        // seal_url fills both party A signature spots, top and bottom, while name_images fills
        // party B's.
        GlideImageLoadUtils.displayImage(getContext(), bean.getSeal_url(), mIvTopSignatureA);
        GlideImageLoadUtils.displayImage(getContext(), bean.getSeal_url(), mIvBottomSignatureA);
        GlideImageLoadUtils.displayImage(getContext(), bean.getName_images(), mIvBottomSignatureB);
        ViewTools.setViewValue(mTvTopNameB, "乙方：" + bean.getName());
        ViewTools.setViewValue(mTvTopNumberB, "公民身份号码：" + bean.getNumber());
        ViewTools.setViewValue(mTvAddressB, bean.getNow_address());
        ViewTools.setViewValue(mTvPhoneB, "联系方式：" + bean.getMobile());
        // Both signing dates come from the device clock when setData runs, not from the bean's
        // date. They are formatted as year, month and day with the 年, 月 and 日 suffixes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        ViewTools.setViewValue(mTvNowTimeA, "日期：" + sdf.format(new Date()));
        ViewTools.setViewValue(mTvNowTimeB, "日期：" + sdf.format(new Date()));

    }

    /**
     * Builds clause one by formatting the three date parts into the HTML first and parsing it
     * afterwards. Each part sits underlined with a space on each side, and values are inserted as
     * they are, without escaping.
     */
    private void fillText1(String fstart, String fmonth, String fday) {
        if (mTv1 != null) {
            mTv1.setText(Html.fromHtml(String.format("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;一、双方自<u> %s </u>年<u> %s </u>月<u> %s </u>日起解除劳动合同关系; " +
                    "乙方应配合甲方在<font color=\"#FF4040\">1</font>日（小时）内完成工作交接并经甲方确认后方可离职、离岗；在此之前乙方仍应保持正常出勤。", fstart, fmonth, fday)));
        }
    }
}
