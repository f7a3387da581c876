/*
 * Lists exercise-history records in the item_school_exercises_history layout, one row per
 * GetSchoolTopicRecordInfoData. Only the date is filled, so every other view keeps what the layout
 * defines.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetSchoolTopicRecordInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.MyUtils;

/*习题记录 */
public class SchoolTopicRecordAdapter extends BaseQuickAdapter<GetSchoolTopicRecordInfoData, BaseViewHolder> {

    private Context mContext;


    public SchoolTopicRecordAdapter(Context context) {
        super(R.layout.item_school_exercises_history);
        this.mContext = context;
    }


    /**
     * Only the time is bound, shown as "yyyy-MM-dd" when it is numeric. A blank or non-numeric
     * time clears tv_time.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetSchoolTopicRecordInfoData item) {
        if (!TextUtils.isEmpty(item.getTime()) && MyUtils.isNumeric(item.getTime())) {
            // The raw string goes to DateUtil, and the check above keeps blank or non-numeric
            // values from reaching it.
            helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getTime(), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
    }

}
