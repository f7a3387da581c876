/*
 * Lists message records, each showing a title, a body and a send date. The portrait is chosen once
 * per adapter from its type, and a status view is shown unless the record's status is "1".
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetSystemMessageInfoData;
import com.talvivan.www.subjects.utils.DateUtil;

public class MessagesAdapter extends BaseQuickAdapter<GetSystemMessageInfoData, BaseViewHolder> {

    private Context mContext;
    /**
     * Fixed at construction; "0" gives every row the system portrait, and any other value, null
     * included, gives the default head image.
     */
    private String type;

    public MessagesAdapter(Context context, String type) {
        super(R.layout.item_messages);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSystemMessageInfoData item) {

        RoundedImageView riv_portrait = helper.getView(R.id.riv_portrait);
        LinearLayout ll_status = helper.getView(R.id.ll_status);

        if (TextUtils.equals("0", type)) {
            riv_portrait.setImageResource(R.mipmap.icon_system_portrait);
        } else {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        }

        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_info, item.getMessage());
        // send_time is formatted as a full year-month-day date.
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getSend_time(), "yyyy-MM-dd"));
        // Only status "1" hides ll_status; any other value, null included, shows it. Both branches
        // set visibility because a recycled row would otherwise keep the previous row's state.
        if (TextUtils.equals("1", item.getStatus())){
            ll_status.setVisibility(View.GONE);
        } else {
            ll_status.setVisibility(View.VISIBLE);
        }
    }
}
