/*
 * Renders a confidentiality agreement page inside a vertical LinearLayout. onFinishInflate looks
 * up the clause text views, the signature images and party B's detail views once. setData must run
 * after inflation, and fills them from a ContractBean. The three clause paragraphs are fixed HTML
 * text. Only these parts vary: the seal and signature images, party B's name, ID number and
 * address, a zip value from contract_data, and today's date.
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
 * 保密协议
 */
public class ConfidentialityAgreementLayout extends LinearLayout {

    private ImageView mIvTopSigningA;
    private ImageView mIvBottomSigningA;
    private ImageView mIvBottomSigningB;
    /**
     * Holds the bean from the latest setData call, including null; it is read only inside setData.
     */
    private ContractBean mContractBean;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTvNameB;
    private TextView mTvNumberB;
    private TextView mTvNowLivingB;
    private TextView mTvEmailB;
    private TextView mTvNowTimeA;
    private TextView mTvNowTimeB;

    public ConfidentialityAgreementLayout(Context context) {
        super(context);
    }

    public ConfidentialityAgreementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up here rather than in the constructors because child views exist only
        // once inflation has finished; setData relies on these fields being set.
        mIvTopSigningA = findViewById(R.id.layout_confidentiality_agreement_top_a_signing_image_view);
        mIvBottomSigningA = findViewById(R.id.layout_confidentiality_agreement_bottom_a_signing_image_view);
        mIvBottomSigningB = findViewById(R.id.layout_confidentiality_agreement_bottom_b_signing_image_view);
        mTv1 = findViewById(R.id.layout_confidentiality_agreement_tv_1);
        mTv2 = findViewById(R.id.layout_confidentiality_agreement_tv_2);
        mTv3 = findViewById(R.id.layout_confidentiality_agreement_tv_3);
        mTvNameB = findViewById(R.id.layout_confidentiality_agreement_name_b);
        mTvNumberB = findViewById(R.id.layout_confidentiality_agreement_number_b);
        mTvNowLivingB = findViewById(R.id.layout_confidentiality_agreement_now_living_b);
        mTvEmailB = findViewById(R.id.layout_confidentiality_agreement_bottom_email_b);
        mTvNowTimeA = findViewById(R.id.layout_confidentiality_agreement_a_now_time);
        mTvNowTimeB = findViewById(R.id.layout_confidentiality_agreement_b_now_time);
    }

    public void setData(ContractBean bean) {
        mContractBean = bean;
        // A null bean returns before anything is drawn, so the views keep whatever an earlier call
        // or the layout XML showed.
        if (mContractBean == null) {
            return;
        }
        // The same seal_url image is loaded into both party A positions, top and bottom, while
        // name_images goes to the single party B slot.
        GlideImageLoadUtils.displayImage(getContext(), mContractBean.getSeal_url(), mIvTopSigningA);
        GlideImageLoadUtils.displayImage(getContext(), mContractBean.getSeal_url(), mIvBottomSigningA);
        GlideImageLoadUtils.displayImage(getContext(), mContractBean.getName_images(), mIvBottomSigningB);
        // "&nbsp;" gives the indent because HTML collapses plain spaces. The font tag colours the
        // term values. The null check skips any clause text the inflated layout does not contain.
        if (mTv1 != null) {
            mTv1.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;7、乙方自双方劳动关系以任何形式结束以后，在<font color=\"#FF4040\">1</font>年内不得与甲方形成竞争关系，" +
                    "此条包括乙方本人或者帮助他人从事与甲方有竞争性的工作，乙方不得挖走甲方内部员工组团单干。"));
        }
        if (mTv2 != null) {
            mTv2.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;2、不论因何种原因从甲方离职，离职后<font color=\"#FF4040\">1</font>年内不得到与甲方有竞争关系的单位就职；" +
                    "不得自办与甲方有竞争关系的企业或者从事与甲方商业秘密有关的生产经营。"));
        }
        if (mTv3 != null) {
            mTv3.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;乙方违反以上任何一条约定的义务，应当承担违约责任，一次性向甲方支付违约金,金额为<font color=\"#FF4040\">伍万</font>。同时，乙方因违约行为所获得的收益应当归还甲方。"));
        }

        mContractBean.getContract_data().getFstart();
        mContractBean.getContract_data().getFmonth();
        mContractBean.getContract_data().getFday();
        // The prefixes 乙方： (party B) and 身份号码： (ID number) are joined by plain string
        // concatenation, so a null getter result shows up as the text "null".
        ViewTools.setViewValue(mTvNameB, "乙方：" + mContractBean.getName());
        ViewTools.setViewValue(mTvNumberB, "身份号码：" + mContractBean.getNumber());
        ViewTools.setViewValue(mTvNowLivingB, mContractBean.getNow_address());
        ViewTools.setViewValue(mTvEmailB, mContractBean.getContract_data().getZip());
        // The pattern gives a four-digit year and a two-digit month and day, each followed by 年, 月
        // or 日; a new formatter is built on every call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        // Both signing dates are the device's current date at the moment setData runs, not a date
        // from the bean, and each takes its own new Date().
        ViewTools.setViewValue(mTvNowTimeA, "日期：" + sdf.format(new Date()));
        ViewTools.setViewValue(mTvNowTimeB, "日期：" + sdf.format(new Date()));
    }
}
