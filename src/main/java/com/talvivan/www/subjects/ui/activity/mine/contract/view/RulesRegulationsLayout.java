/*
 * Shows the employee's signature image on the company-rules page. When inflation finishes, the
 * view is hidden. setData reveals it and loads the image only when the bean's name_images value is
 * non-empty.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.utils.ViewTools;

import org.base.app.utils.GlideImageLoadUtils;

/**
 * 公司规章制度
 */
public class RulesRegulationsLayout extends LinearLayout {

    private ImageView mIvSignature;

    public RulesRegulationsLayout(Context context) {
        super(context);
    }

    public RulesRegulationsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIvSignature = (ImageView) findViewById(R.id.layout_rules_regulations_iv_signature);
        ViewTools.setGone(mIvSignature, true);
    }

    public void setData(ContractBean mContractBean) {
        // A null bean or an empty signature URL returns early, so the signature view keeps
        // whatever visibility it already had.
        if (mContractBean == null || TextUtils.isEmpty(mContractBean.getName_images())) {
            return;
        }
        ViewTools.setGone(mIvSignature, false);
        GlideImageLoadUtils.displayImage(getContext(), mContractBean.getName_images(), mIvSignature);
    }
}
