/*
 * Shows each leave record as a row with its day count, its start-to-end date range in yyyy.MM.dd
 * form and the reason text.
 */
package com.talvivan.www.subjects.ui.adapter.emperor;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetLeaveRecordInfoData;
import com.talvivan.www.subjects.utils.DateUtil;

public class AbsenceAdapter extends BaseQuickAdapter<GetLeaveRecordInfoData, BaseViewHolder> {
    private Context mContext;

    public AbsenceAdapter(Context context) {
        super(R.layout.item_absence);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLeaveRecordInfoData item) {

        // The end time is passed before the start time to DateUtil.getDiffDaysDatetime, and the
        // result is placed between "请假" and "天事由".
        helper.setText(R.id.tv_absence_time, "请假" + DateUtil.getDiffDaysDatetime(item.getEnd_time(), item.getStart_time()) + "天事由");
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getStart_time(), "yyyy.MM.dd") +
                "-" + DateUtil.getTimestamp2CustomType(item.getEnd_time(), "yyyy.MM.dd"));
        helper.setText(R.id.tv_info, item.getReason());
    }
}
