/*
 * Binds the current user's own question records into item_myqa rows: a month-day date, four
 * counters that fall back to "0", title and body, a status badge whose text and background depend
 * on the status code, and a rejection reason shown only for rejected items. The submit button's
 * label also follows the status, switching between publish and cancel publish. Delete, edit and
 * submit clicks pass the holder's layout position to the listener set through
 * setOnViewClickListener, and clicks are ignored while none is set.
 */
package com.talvivan.www.subjects.ui.adapter.qa;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.StartCustomTextView;

public class MyQAAdapter extends BaseQuickAdapter<GetMQAHomeInfoData, BaseViewHolder> {

    /**
     * Used only to resolve the title and body text colors.
     */
    private Context mContext;

    public MyQAAdapter(Context context) {
        super(R.layout.item_myqa);
        this.mContext = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, GetMQAHomeInfoData data) {
        // The date is formatted only when the string is non-empty and MyUtils.isNumeric accepts
        // it, because getTimestamp2CustomType receives it as a timestamp; otherwise the field is
        // cleared so a recycled row shows no stale date.
        if (!TextUtils.isEmpty(data.getBirthday())&&MyUtils.isNumeric(data.getBirthday())) {
            helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(data.getBirthday(),  "MM-dd"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        // Each counter shows "0" when the value is null or empty, unlike MQAHomeAdapter, which
        // passes counters through unchanged.
        if(TextUtils.isEmpty(data.getCollect_num())){
            helper.setText(R.id.tv_collect,"0");
        }else{
            helper.setText(R.id.tv_collect,data.getCollect_num());
        }

        if(TextUtils.isEmpty(data.getBrowse_num())){
            helper.setText(R.id.tv_browse,"0");
        }else{
            helper.setText(R.id.tv_browse,data.getBrowse_num());
        }
        if(TextUtils.isEmpty(data.getComment_num())){
            helper.setText(R.id.tv_comment,"0");
        }else{
            helper.setText(R.id.tv_comment,data.getComment_num());
        }

        if(TextUtils.isEmpty(data.getLike_num())){
            helper.setText(R.id.tv_thumbs,"0");
        }else{
            helper.setText(R.id.tv_thumbs,data.getLike_num());
        }

        // Colors are reset on every bind so a reused row shows the standard title and body colors.
        StartCustomTextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        StartCustomTextView tv_info = helper.getView(R.id.tv_info);
        tv_info.setTextColor(mContext.getResources().getColor(R.color.color_b8b7b7));
        tv_title.setText(data.getTitle());
        // Content is shown as received, without HTML stripping, with "--" when it is empty.
        if(TextUtils.isEmpty(data.getContent())){
            helper.setText(R.id.tv_info,"--");
        }else{
            helper.setText(R.id.tv_info,data.getContent());
        }
        TextView tv_status         = helper.getView(R.id.tv_status);
        TextView tv_rejected_reason= helper.getView(R.id.tv_rejected_reason);
        TextView tv_submit         =helper.getView(R.id.tv_submit);
        TextView tv_delete         =helper.getView(R.id.tv_delete);
        TextView tv_edit           = helper.getView(R.id.tv_edit);
        /**
         * 0未发布        "未发布"
         * 1发布          "已发布"
         * 2下架          "已下架"
         * 3待审核        "审核中"
         * 4驳回          "已驳回"
         */
        String status =data.getStatus();
        // Each status sets the badge text, its background, the rejection line's visibility and the
        // submit label; statuses 1 and 3 label the button as cancel publish and 0, 2 and 4 as
        // publish, so the caller's onsubmit handler has to read the item's status to know which
        // action was meant. Only status 4 makes the rejection line visible.
        if(TextUtils.equals("0",status)){
            tv_status.setText("未发布");
            tv_status.setBackgroundResource(R.drawable.card_959595_2dp);
            tv_rejected_reason.setVisibility(View.GONE);
            tv_submit.setText("发布");
        }else if(TextUtils.equals("1",status)){
            tv_status.setText("已发布");
            tv_status.setBackgroundResource(R.drawable.card_ff9712_2dp);
            tv_rejected_reason.setVisibility(View.GONE);
            tv_submit.setText("取消发布");
        }else if(TextUtils.equals("2",status)){
            tv_status.setText("已下架");
            tv_status.setBackgroundResource(R.drawable.card_959595_2dp);
            tv_rejected_reason.setVisibility(View.GONE);
            tv_submit.setText("发布");
        }else if(TextUtils.equals("3",status)){
            tv_status.setText("审核中");
            tv_status.setBackgroundResource(R.drawable.card_ffbe6c_2dp);
            tv_submit.setText("取消发布");
            tv_rejected_reason.setVisibility(View.GONE);
        }else if(TextUtils.equals("4",status)){
            tv_status.setText("已驳回");
            tv_status.setBackgroundResource(R.drawable.card_ff4040_2dp);
            tv_rejected_reason.setVisibility(View.VISIBLE);
            // With no reason given, the line still shows its prefix followed by "--". Example:
            // reason "duplicate" shows the prefix followed by "duplicate".
            if(TextUtils.isEmpty(data.getRejected_reason())){
                tv_rejected_reason.setText("驳回原因："+"--");
            }else{
                tv_rejected_reason.setText("驳回原因："+data.getRejected_reason());
            }
            tv_submit.setText("发布");
        }

        // The platform name is set on every bind, even when empty.
        helper.setText(R.id.tv_platform, data.getPlatform_name());

        // All three buttons report getLayoutPosition, so the caller must map that position back to
        // its own data list to find the record.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(helper.getLayoutPosition());
                }
            }
        });

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onedit(helper.getLayoutPosition());
                }
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onsubmit(helper.getLayoutPosition());
                }
            }
        });
    }


    /**
     * One receiver shared by all rows; null until setOnViewClickListener is called.
     */
    private OnViewClickListener listener;

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row action callbacks, each given the holder's layout position at click time.
     */
    public interface OnViewClickListener {

        void onDelete(int potion);

        void onedit(int potion);

        void onsubmit(int potion);
    }
}
