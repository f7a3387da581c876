/*
 * Shows a training agreement with two signing-date labels and two signature images.
 * onFinishInflate looks up those views and stamps both labels with today's date in the device
 * locale, so they are filled even before data arrives. setData loads the seal and name images and
 * restamps both labels with the date at the time of the call.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.view;

import android.content.Context;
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

public class TrainingAgreementLayout extends LinearLayout {

    public TrainingAgreementLayout(Context context) {
        super(context);
    }

    public TrainingAgreementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView mTvNowTimeA;

    private TextView mTvNowTimeB;


    private ImageView mIvBottomSigningA;
    private ImageView mIvBottomSigningB;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvNowTimeA = (TextView) findViewById(R.id.layout_training_agreement_a_now_time);
        mTvNowTimeB = (TextView) findViewById(R.id.layout_training_agreement_b_now_time);

        mIvBottomSigningA = (ImageView) findViewById(R.id.layout_training_agreement_bottom_a_signing_image_view);
        mIvBottomSigningB = (ImageView) findViewById(R.id.layout_training_agreement_bottom_b_signing_image_view);

        // The pattern puts year, month and day in that order, with two-digit month and day.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        String dateStr = simpleDateFormat1.format(new Date());

        ViewTools.setViewValue(mTvNowTimeA,"日期："+dateStr);
        ViewTools.setViewValue(mTvNowTimeB,"日期："+dateStr);
    }

    public void setData(ContractBean contractBean){
        // A null bean leaves the images empty and keeps the dates set at inflation.
        if (contractBean != null){
            GlideImageLoadUtils.displayImage(getContext(), contractBean.getSeal_url(), mIvBottomSigningA);
            GlideImageLoadUtils.displayImage(getContext(), contractBean.getName_images(), mIvBottomSigningB);
            // getContract_data must not be null, since its getters are called here.
            String time = contractBean.getContract_data().getFstart();
            String fmonth= contractBean.getContract_data().getFmonth();
            String fday = contractBean.getContract_data().getFday();

            // The dates come from the current clock, not from the bean, so both sides show the day
            // setData ran.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            String dateStr = simpleDateFormat1.format(new Date());

            ViewTools.setViewValue(mTvNowTimeA,"日期："+dateStr);
            ViewTools.setViewValue(mTvNowTimeB,"日期："+dateStr);
        }
    }
}
