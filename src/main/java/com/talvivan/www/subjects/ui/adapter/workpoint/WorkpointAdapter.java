/*
 * Binds each work-point record to an item_my_workpoint row, showing its hire number, its time as
 * year-month-day hour:minute:second and its integral value with two decimals. A positive value is
 * shown in orange with a plus sign, and any other value in grey.
 */
package com.talvivan.www.subjects.ui.adapter.workpoint;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.wallet.GetWorkpointBean;
import com.talvivan.www.subjects.ui.adapter.EndableBaseQuickAdapter;
import com.talvivan.www.subjects.utils.DateUtil;

import java.text.DecimalFormat;

public class WorkpointAdapter extends EndableBaseQuickAdapter<GetWorkpointBean, BaseViewHolder> {
    private Context mContext;

    public WorkpointAdapter(Context context) {
        super(R.layout.item_my_workpoint);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetWorkpointBean item) {
        DecimalFormat df = new DecimalFormat("##0.00");
        helper.setText(R.id.item_my_workpoint_sn, item.getHire_sn());
        helper.setText(R.id.item_my_workpoint_time, DateUtil.getTimestamp2CustomType(item.getTime(), "yyyy-MM-dd HH:mm:ss"));
        TextView tv = helper.getView(R.id.item_my_workpoint_integral);
        // Zero falls into the else branch and shows as "0.00" in grey with no sign. For example,
        // 3.5 shows as "+3.50" and -2 shows as "-2.00".
        if (item.getIntegral() > 0) {
            tv.setText("+" + df.format(item.getIntegral()));
            tv.setTextColor(Color.parseColor("#FF9712"));
        } else {
            tv.setText(df.format(item.getIntegral()));
            tv.setTextColor(Color.parseColor("#555555"));
        }
    }
}
