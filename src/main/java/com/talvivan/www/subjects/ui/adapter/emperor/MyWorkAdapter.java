/*
 * Binds each homework report entry to an item_mywork row: the title, a deadline line, and two
 * badges whose text, background and text colour follow the entry's submit and evaluation flags.
 * The base quick adapter calls convert once for each row it binds. The context passed to the
 * constructor is kept only so convert can resolve colour resources.
 */
package com.talvivan.www.subjects.ui.adapter.emperor;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetWorkReportInfoData;
import com.talvivan.www.subjects.utils.DateUtil;

/**
 * 我的作业
 */
public class MyWorkAdapter extends BaseQuickAdapter<GetWorkReportInfoData, BaseViewHolder> {
    /**
     * Read only in convert for colour lookups, so it must be a context whose resources hold the
     * app's colours.
     */
    private Context mContext;

    public MyWorkAdapter(Context context) {
        // Registers item_mywork as the one row layout the base adapter inflates for every entry.
        super(R.layout.item_mywork);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetWorkReportInfoData item) {
        TextView textView_status = (TextView) helper.getView(R.id.tv_status);
        TextView textView_comment = (TextView) helper.getView(R.id.tv_comment);
        helper.setText(R.id.tv_title, item.getDemand_title());
        // The end_time is shown at day precision in yyyy-MM-dd form, after the deadline label.
        helper.setText(R.id.tv_time, "截止时间:" + DateUtil.getTimestamp2CustomType(item.getEnd_time(), "yyyy-MM-dd"));
        // The comment badge is set to GONE here so that a recycled row that last showed a
        // submitted entry does not keep showing it.
        if (item.getIs_submit() == 0) { //未提交
            textView_status.setVisibility(View.VISIBLE);
            textView_status.setBackgroundResource(R.drawable.card_f8f8f8_9dp);
            textView_status.setText("未提交");
            textView_status.setTextColor(mContext.getResources().getColor(R.color.black));
            textView_comment.setVisibility(View.GONE);
        } else if (item.getIs_submit() == 1) { //已提交
            // Both badges are made visible again, since a recycled row may have hidden the comment
            // badge.
            textView_comment.setVisibility(View.VISIBLE);
            textView_status.setVisibility(View.VISIBLE);
            textView_status.setBackgroundResource(R.drawable.card_ff9712_9);
            textView_status.setText("已完成");
            textView_status.setTextColor(mContext.getResources().getColor(R.color.main_white));
            // The evaluation badge reuses the status badge's two styles: grey with black text when
            // not evaluated, orange with white text when evaluated.
            if (item.getIs_evaluation() == 0) {  //未评价
                textView_comment.setBackgroundResource(R.drawable.card_f8f8f8_9dp);
                textView_comment.setTextColor(mContext.getResources().getColor(R.color.black));
                textView_comment.setText("未评价");
            } else if (item.getIs_evaluation() == 1) {
                textView_comment.setBackgroundResource(R.drawable.card_ff9712_9);
                textView_comment.setTextColor(mContext.getResources().getColor(R.color.main_white));
                textView_comment.setText("已评价");
            }
        }
    }
}
