/*
 * Binds each record entry into the item_silver_money_record row, choosing one of two presentations
 * by whether the entry has a type. An untyped entry shows a plain amount with the 两 suffix and a
 * DateUtil-formatted add time, and hides the withdrawal, reason and grant-time lines. A typed
 * entry shows a withdrawal application whose status text, colour and extra lines follow its
 * status, plus an account line built from the nickname. The Context from the constructor is used
 * only to resolve colours.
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
import com.talvivan.www.subjects.utils.DateUtil;

public class SilverChangeRecordAdapter extends BaseQuickAdapter<GetUsageRcordInfoData, BaseViewHolder> {
    /**
     * Held only to look up colour resources while binding; the caller supplies it.
     */
    private Context mContext;

    public SilverChangeRecordAdapter(Context mContext) {
        super(R.layout.item_silver_money_record);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUsageRcordInfoData item) {
        TextView tvWithdrawal = helper.getView(R.id.tv_withdrawal);//提现方式
        TextView t_grant_time = helper.getView(R.id.tv_grant_time);
        TextView tvspend = helper.getView(R.id.tv_spend);
        TextView tv_reason = helper.getView(R.id.tv_reason);


        // TextUtils.isEmpty treats both null and "" as untyped, so either value takes this branch.
        if (TextUtils.isEmpty(item.getType())) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_spend, item.getMoney() + "两");
            // Rows are recycled, so each branch sets the visibility of every optional view it
            // relies on instead of trusting the layout defaults.
            tvWithdrawal.setVisibility(View.GONE);
            tv_reason.setVisibility(View.GONE);
            t_grant_time.setVisibility(View.GONE);
            tvspend.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            helper.setText(R.id.tv_apply_time, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "yyyy-MM-dd HH-mm-ss"));

        } else {
            helper.setText(R.id.tv_title, item.getTitle());
            // Shown again here because a recycled holder may have come from an untyped entry that
            // hid it.
            tvWithdrawal.setVisibility(View.VISIBLE);
            //0 待审核 1 通过 2 驳回
            if (TextUtils.equals("0", item.getStatus())) {
                tvspend.setText("待审核");
                t_grant_time.setVisibility(View.GONE);
                tv_reason.setVisibility(View.GONE);
                tvspend.setTextColor(mContext.getResources().getColor(R.color.color_000000));

            } else if (TextUtils.equals("1", item.getStatus())) {
                t_grant_time.setVisibility(View.VISIBLE);
                tv_reason.setVisibility(View.GONE);
                tvspend.setText("通过");
                t_grant_time.setText("发放时间:" + item.getPay_time());
                tvspend.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            } else if (TextUtils.equals("2", item.getStatus())) {
                t_grant_time.setVisibility(View.GONE);
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText(item.getRejcet_desc());
                tvspend.setText("未通过");
                tvspend.setTextColor(mContext.getResources().getColor(R.color.color_ff4040));
            }
            // A null or empty nickname falls back to the default account label instead of
            // appending the nickname.
            if (TextUtils.isEmpty(item.getNickname())) {
                helper.setText(R.id.tv_withdrawal, "提现方式: 微信     提现账号: 默认微信");
            } else {
                helper.setText(R.id.tv_withdrawal, "提现方式: 微信     提现账号: " + item.getNickname());
            }
            // Unlike the untyped branch, add_time is shown as the raw string after the apply-time
            // label, not passed through DateUtil.
            helper.setText(R.id.tv_apply_time, "申请时间:" + item.getAdd_time());
        }

    }

}
