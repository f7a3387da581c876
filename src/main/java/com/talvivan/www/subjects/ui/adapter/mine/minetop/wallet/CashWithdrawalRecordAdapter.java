/*
 * Binds withdrawal records into list rows, each showing a fixed label, the amount with a leading
 * minus sign, the status text and the add time, and styles the status by its exact text. A tap on
 * the status icon goes to the listener set through setOnViewClickListener, with the row's current
 * layout position; with no listener set the tap does nothing.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minetop.wallet;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.wallet.GetWithdrawListData;

/**
 * 提现记录的适配器
 */
public class CashWithdrawalRecordAdapter extends BaseQuickAdapter<GetWithdrawListData, BaseViewHolder> {

    private Context mContext;
    private CashWithdrawalRecordAdapter.OnViewClickListener listener;

    public CashWithdrawalRecordAdapter(Context mContext) {
        super(R.layout.item_cashwithdrawalrecord);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetWithdrawListData data) {
        ImageView ivStatus = helper.getView(R.id.iv_status);
        helper.setText(R.id.tv_info, "账户提现");
        // The minus sign is prefixed as text, so a money value of "100" shows as "-100".
        helper.setText(R.id.tv_money, "-" + data.getMoney());
        helper.setText(R.id.tv_status, data.getStatus());
        helper.setText(R.id.tv_time, data.getAdd_time());
        ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, so it still matches
                // the row if items above it were added or removed.
                if (listener != null) listener.onSee(helper.getLayoutPosition());
            }
        });

        // Only the three exact status strings below change the text colour; "审核中" only colours the
        // text and then falls into the final else, which hides the icon.
        if (TextUtils.equals("审核中", data.getStatus())) {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#43B029"));
        }
        if (TextUtils.equals("未通过", data.getStatus())) {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#EC2A2A"));
            ivStatus.setImageResource(R.mipmap.icon_cashwithdrawlrecord_question);
            ivStatus.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("已到账", data.getStatus())) {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#222222"));
            ivStatus.setImageResource(R.mipmap.icon_cashwithdrawalrecord_pic);
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            ivStatus.setVisibility(View.GONE);
        }
    }

    public void setOnViewClickListener(CashWithdrawalRecordAdapter.OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onSee(int position);
    }


}
