package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeInfoData;

/**
 * Binds one work experience row to its company and a "start-end" date range.
 */
public class EditResumeAdapter extends BaseQuickAdapter<GetMyResumeInfoData.WorkExperienceBean,BaseViewHolder> {
    private Context mContext;

    public EditResumeAdapter(Context context) {
        super(R.layout.item_edit_resume);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyResumeInfoData.WorkExperienceBean item) {
        helper.setText(R.id.tv_work_exp, item.getCompany()  );
        // When work_date is null, tv_time is cleared, so a recycled row does not keep the range of the
        // item it showed before.
        if (item.getWork_date() !=null) {
            helper.setText(R.id.tv_time, item.getWork_date().getStart_date() + "-" + item.getWork_date().getEnd_date());
        } else {
            helper.setText(R.id.tv_time, "");
        }
    }
}
