/*
 * Shows one work-experience entry per item_preview_workexp row, with no click handling: company,
 * date range, category, platform, store, position, monthly salary and introduction.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeInfoData;

public class PreviewResumeAdapter extends BaseQuickAdapter<GetMyResumeInfoData.WorkExperienceBean,BaseViewHolder> {
    private Context mContext;

    public PreviewResumeAdapter(Context context) {
        super(R.layout.item_preview_workexp);
        this.mContext = context;

    }
    @Override
    protected void convert(BaseViewHolder helper, GetMyResumeInfoData.WorkExperienceBean item) {
        helper.setText(R.id.tv_company, item.getCompany());
        // work_date is dereferenced without a null check, unlike in EditResumeAdapter, so each
        // item must carry a work date or binding throws NullPointerException.
        helper.setText(R.id.tv_timework , item.getWork_date().getStart_date() + "-" + item.getWork_date().getEnd_date());
        helper.setText(R.id.tv_category,item.getBgat());
        helper.setText(R.id.tv_platform,item.getBgap() );
        helper.setText(R.id.tv_website,item.getStore());
        helper.setText(R.id.tv_tow,item.getPosition() );
        helper.setText(R.id.tv_monthly_salary,item.getMonthly_money());
        helper.setText(R.id.tv_workinfo,item.getIntroduction() );
    }
}
