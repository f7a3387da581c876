/*
 * Binds silver-record entries into item_silver_record: the description as title, the silver amount
 * with the 两 suffix, and the add time formatted through DateUtil. The record type only chooses the
 * colour of the amount text.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetRecordInfoData;
import com.talvivan.www.subjects.utils.DateUtil;

public class SilverRecordAdapter extends BaseQuickAdapter<GetRecordInfoData.ListBean, BaseViewHolder> {
    private Context mContext;

    public SilverRecordAdapter(Context mContext) {
        super(R.layout.item_silver_record);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper,GetRecordInfoData.ListBean item) {
        helper.setText(R.id.tv_title,item.getDescription());
        helper.setText(R.id.tv_spend,item.getSilver()+"两");
        TextView textView = helper.getView(R.id.tv_spend);
        // Record type "0" gets the color_fb7e0a resource; any other value, including null, gets
        // color_000000.
        if(TextUtils.equals("0",item.getRecord_type())){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_fb7e0a));

        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_000000));
        }

        // DateUtil turns the timestamp field into the given colon-separated date-time pattern
        // before display.
        helper.setText(R.id.tv_time,DateUtil.getTimestamp2CustomType(item.getAdd_time(),"yyyy-MM-dd HH:mm:ss"));
    }
}
