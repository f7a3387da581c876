/*
 * Binds routine work entries to item_routine_work rows and sends taps to one listener by row
 * position. Each row shows the content, an every-N-days interval, the next due date, an executed
 * or not-executed badge, and an edit icon that appears only when is_edit is "1". A tap on the
 * status area goes to onChange and a tap on the title area goes to onEdit. Both are ignored while
 * no listener is set, so setOnViewClickListener must be called first for taps to have any effect.
 */
package com.talvivan.www.subjects.ui.adapter.emperor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.RoutineWorkInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.MyUtils;

/**
 * 日常工作
 */
public class RoutineWorkAdapter extends BaseQuickAdapter<RoutineWorkInfoData, BaseViewHolder> {

    private Context mContext;
    /**
     * The one receiver for both row taps; it stays null until setOnViewClickListener is called.
     */
    private OnViewClickListener listener;

    public RoutineWorkAdapter(Context context) {
        super(R.layout.item_routine_work);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RoutineWorkInfoData item) {
        helper.setText(R.id.tv_title, item.getContent());
        // Builds the interval label from the day value; for example, a day of 3 gives 每3天.
        helper.setText(R.id.tv_law, "每" + item.getDay() + "天");
        LinearLayout linearLayout = helper.getView(R.id.ll_title);
        RelativeLayout relativeLayout = helper.getView(R.id.rl_status);
        // tv_next is set only for a non-empty numeric timestamp. Otherwise it is cleared, so a
        // reused row does not keep its previous date.
        if (!TextUtils.isEmpty(item.getNext_time()) && MyUtils.isNumeric(item.getNext_time())) {
            helper.setText(R.id.tv_next, DateUtil.getTimestamp2CustomType(item.getNext_time(), "yyyy.MM.dd"));
        } else {
            helper.setText(R.id.tv_next, "");
        }
        // Status is compared as a string, so only exactly "0" or "1" changes the badge text and
        // background.
        if (TextUtils.equals("0", item.getStatus())) {
            helper.setText(R.id.tv_status, "未执行");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.card_ff9712_3dp);
        } else if (TextUtils.equals("1", item.getStatus())) {
            helper.setText(R.id.tv_status, "已执行");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.card_cccccc_3mm);
        }
        // Both branches set the visibility, so a recycled row never keeps the edit icon state of
        // an earlier entry.
        if (TextUtils.equals("1", item.getIs_edit())) {
            helper.setVisible(R.id.iv_edit, true);
        } else {
            helper.setVisible(R.id.iv_edit, false);
        }

        //修改日常工作状态
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChange(helper.getLayoutPosition());
                }

            }
        });
        //点击编辑日常工作
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Both callbacks get a layout position, not the entry, so the receiver must look the entry up
     * in the adapter's data.
     */
    public interface OnViewClickListener {
        void onEdit(int position);

        void onChange(int position);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }
}
