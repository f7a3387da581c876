/*
 * Shows leave requests with the reason, date range, duration, leave type and status, plus cancel
 * and reapply buttons whose visibility depends on the status. Taps on either button report the
 * row's current layout position through OnViewClickListener. With no listener set, taps do
 * nothing.
 */
package com.talvivan.www.subjects.ui.adapter.emperor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetLeaveRecordInfoData;
import com.talvivan.www.subjects.utils.DateUtil;

public class LeaveRecordAdapter extends BaseQuickAdapter<GetLeaveRecordInfoData, BaseViewHolder> {
    private Context mContext;

    public LeaveRecordAdapter(Context context) {
        super(R.layout.item_leaverecord);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetLeaveRecordInfoData item) {
        helper.setText(R.id.tv_info, item.getReason());
        TextView cancel = helper.getView(R.id.tv_cancel);
        TextView reapply = helper.getView(R.id.tv_reapply);
        LinearLayout linearLayout = helper.getView(R.id.ll_button);
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getStart_time(), "yyyy.MM.dd")
                + "-" + DateUtil.getTimestamp2CustomType(item.getEnd_time(), "yyyy.MM.dd"));
        // Both times must be numeric strings, since Long.valueOf throws NumberFormatException
        // otherwise; the end time is passed before the start time.
        helper.setText(R.id.tv_leavetime, DateUtil.getStandardDate(Long.valueOf(item.getEnd_time()), Long.valueOf(item.getStart_time())));
        // Reason types are compared as strings, and any value other than "1" or "2" leaves the
        // leave-type text untouched.
        if (TextUtils.equals("1", item.getReason_type())) {
            helper.setText(R.id.tv_reason, "事假");
        } else if (TextUtils.equals("2", item.getReason_type())) {
            helper.setText(R.id.tv_reason, "病假");
        }
        // The bar and reapply are made visible first because each status only hides views. Cancel
        // needs no reset, since statuses 0 to 3 each set it.
        linearLayout.setVisibility(View.VISIBLE);
        reapply.setVisibility(View.VISIBLE);
        // Outcome per status: 0 shows both buttons, 1 shows only reapply, 2 and 3 show neither,
        // and 4 hides the whole bar.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_status, "申请中");
                cancel.setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.setText(R.id.tv_status, "雇主同意");
                cancel.setVisibility(View.GONE);
                break;
            case 2:
                helper.setText(R.id.tv_status, "雇主拒绝");
                reapply.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                break;
            case 3:
                helper.setText(R.id.tv_status, "取消请假");
                reapply.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                break;
            case 4:
                helper.setText(R.id.tv_status, "请假完成");
                linearLayout.setVisibility(View.GONE);
                break;
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // The position is read at tap time, not bind time, and only the position is
                    // passed, so the host looks up the record itself.
                    listener.onCancel(helper.getLayoutPosition());
                }
            }
        });
        reapply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReapply(helper.getLayoutPosition());
                }

            }
        });

    }

    private OnViewClickListener listener;//声明自定义的接口

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onCancel(int position);

        void onReapply(int position);
    }
}
