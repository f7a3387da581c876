/*
 * Binds usage-record entries into the item_silver_record row, copying title, add time and number
 * straight from the item with no date formatting or unit suffix.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetUsageRcordInfoData;

public class SilverUsageRecordAdapter extends BaseQuickAdapter<GetUsageRcordInfoData, BaseViewHolder> {
    private Context mContext;

    public SilverUsageRecordAdapter(Context mContext) {
        super(R.layout.item_silver_record);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper,GetUsageRcordInfoData item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time,item.getAdd_time());
        helper.setText(R.id.tv_spend,item.getNumber());
        TextView t_spend = helper.getView(R.id.tv_spend);
        // The amount colour is set to color_000000 on each bind, so the row never keeps a colour
        // from the layout default or an earlier binding.
        t_spend.setTextColor(mContext.getResources().getColor(R.color.color_000000));

    }
}
