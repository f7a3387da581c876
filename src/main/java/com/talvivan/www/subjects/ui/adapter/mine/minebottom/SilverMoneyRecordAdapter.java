/*
 * Binds withdrawal-application entries into the item_silver_money_record row, showing every entry
 * in application form. The status decides the status text, its colour, and whether the grant time
 * or the rejection reason appears. The nickname fills the account line, and the add time is shown
 * with the apply-time label. The Context from the constructor is used only for colour lookups.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetUsageRcordInfoData;

public class SilverMoneyRecordAdapter extends BaseQuickAdapter<GetUsageRcordInfoData, BaseViewHolder> {
    private Context mContext;

    public SilverMoneyRecordAdapter(Context mContext) {
        super(R.layout.item_silver_money_record);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUsageRcordInfoData item) {
        helper.setText(R.id.tv_title,item.getTitle());
        TextView t_spend = helper.getView(R.id.tv_spend);
        TextView t_grant_time = helper.getView(R.id.tv_grant_time);
        TextView tvWithdrawal = helper.getView(R.id.tv_withdrawal);//提现方式
        // Made visible on every bind rather than relying on the layout's default state for this
        // line.
        tvWithdrawal.setVisibility(View.VISIBLE);
        TextView tv_reason = (helper.getView(R.id.tv_reason));
        // Status "0" hides both extra lines, "1" shows the pay time with its label, and "2" shows
        // the rejection description with the status in the color_ff4040 resource. Any other status
        // updates none of these views.
        if(TextUtils.equals("0",item.getStatus())){
            t_spend.setText("待审核");
            t_grant_time.setVisibility(View.GONE);
            tv_reason.setVisibility(View.GONE);
            t_spend.setTextColor(mContext.getResources().getColor(R.color.color_000000));
        }else if(TextUtils.equals("1",item.getStatus())) {
            t_grant_time.setVisibility(View.VISIBLE);
            tv_reason.setVisibility(View.GONE);
            t_spend.setText("通过");
            t_grant_time.setText("发放时间:"+item.getPay_time());
            t_spend.setTextColor(mContext.getResources().getColor(R.color.color_000000));
        }else if(TextUtils.equals("2",item.getStatus())) {
            t_grant_time.setVisibility(View.GONE);
            tv_reason.setVisibility(View.VISIBLE);
            tv_reason.setText(item.getRejcet_desc());
            t_spend.setText("未通过");
            t_spend.setTextColor(mContext.getResources().getColor(R.color.color_ff4040));
        }
        // A null or empty nickname shows the default account label instead of the nickname.
        if (TextUtils.isEmpty(item.getNickname())){
            helper.setText(R.id.tv_withdrawal,"提现方式: 微信     提现账号: 默认微信");
        }else {
            helper.setText(R.id.tv_withdrawal,"提现方式: 微信     提现账号: "+item.getNickname());
        }
        // add_time is shown as received, after the apply-time label, with no date formatting.
        helper.setText(R.id.tv_apply_time,"申请时间:"+item.getAdd_time());
    }
}
