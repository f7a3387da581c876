/*
 * Lists billing records with the type name, the change time and a signed amount colored by
 * direction.
 */
package com.talvivan.www.subjects.ui.adapter.emperor;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetPaySalaryInfoData;
import com.talvivan.www.subjects.utils.DateUtil;

public class FinanceAdapter extends BaseQuickAdapter<GetPaySalaryInfoData.BillInfoBean, BaseViewHolder> {
    private Context mContext;

    public FinanceAdapter(Context context) {
        super(R.layout.item_finance);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPaySalaryInfoData.BillInfoBean item) {
        helper.setText(R.id.tv_info, item.getType_name());
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getChange_time(), "yyyy-MM-dd HH:mm:ss"));
        TextView tvMoney = helper.getView(R.id.tv_money);
        // The first character of the price decides the sign, so the price must not be empty. For
        // example, "-12.00" is shown red as it is, and "12.00" is shown green as "+12.00".
        if (TextUtils.equals("-", item.getPrice().substring(0, 1))) {
            tvMoney.setTextColor(0xffff0000);
            tvMoney.setText(item.getPrice());

        } else {
            tvMoney.setTextColor(0xff67c772);
            tvMoney.setText("+" + item.getPrice());
        }


    }
}
