/*
 * Binds trading-list entries into item_transaction_record, with one text view per field: remark,
 * tow, name, order number, and the amount after a "¥" prefix. Only the add time is transformed,
 * through DateUtil, before display. The Context from the constructor is stored on the adapter.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetTradingListInfoData;
import com.talvivan.www.subjects.utils.DateUtil;

public class TransationRecordAdapter extends BaseQuickAdapter<GetTradingListInfoData, BaseViewHolder> {
    private Context mContext;

    public TransationRecordAdapter(Context mContext) {
        super(R.layout.item_transaction_record);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper,GetTradingListInfoData item) {
        helper.setText(R.id.tv_remark,item.getRemark());
        helper.setText(R.id.tv_tow,item.getTow());
        helper.setText(R.id.tv_name,item.getName());
        // Unlike the other fields, the timestamp is converted by DateUtil into the given date-time
        // pattern before it is set.
        helper.setText(R.id.tv_time,DateUtil.getTimestamp2CustomType(item.getAdd_time(),"yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_order,item.getHire_sn());
        // The amount is concatenated after the currency sign as the item returns it, with no
        // number formatting.
        helper.setText(R.id.tv_paid_wages,"¥"+item.getAmount());
    }
}
