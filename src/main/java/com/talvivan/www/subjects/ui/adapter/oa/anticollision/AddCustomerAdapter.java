/*
 * Binds rows of earlier records for a customer (date, operator name and status) into the
 * item_repeat_customer layout.
 */
package com.talvivan.www.subjects.ui.adapter.oa.anticollision;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetDiscernInfoData;

public class AddCustomerAdapter extends BaseQuickAdapter<GetDiscernInfoData.ListBean, BaseViewHolder> {

    private Context mContext;

    public AddCustomerAdapter(Context mContext) {
        super(R.layout.item_repeat_customer);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDiscernInfoData.ListBean data) {
        // Copies each field as given, with no placeholder for empty values.
        helper.setText(R.id.tv_time,data.getDate());
        helper.setText(R.id.tv_operator,data.getName());
        helper.setText(R.id.tv_status,data.getStatus());

    }






}
