/*
 * Binds conversation rows: an unread badge, the sender prefix, the last message, a time label and
 * a portrait. The time label is chosen by comparing the item's timestamp with the current time
 * through DateUtil, giving hours and minutes on a match and month-day otherwise.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minetop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatListInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;

/**
 * 我的消息 - 列表适配器
 */

public class ChatListAdapter extends BaseQuickAdapter<GetChatListInfoData, BaseViewHolder> {
    private Context mContext;

    public ChatListAdapter(Context context) {
        super(R.layout.item_chatlist);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChatListInfoData item) {
        TextView tvUnreadNum = helper.getView(R.id.tv_unread_num);
        // Only the exact string "0" hides the badge; any other value, including an empty one,
        // makes it visible with that value as its text, for example "3".
        if (TextUtils.equals("0", item.getIs_noread())) {
            tvUnreadNum.setVisibility(View.GONE);
        } else {
            tvUnreadNum.setVisibility(View.VISIBLE);
            tvUnreadNum.setText(item.getIs_noread());
        }

        helper.setText(R.id.tv_name, item.getPrefixes());
        helper.setText(R.id.tv_info, item.getContent());
        // The current time is obtained by formatting now with getCurrentDateNYRSFM3 and parsing it
        // back with the yyyyMMddHHmmss pattern, so both arguments of isSameData are timestamps.
        if (DateUtil.isSameData(item.getTime(),
                DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss"))) {
            LogUtil.error("data", DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss"));
            helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getTime(), "HH:mm"));
        } else {
            helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getTime(), "MM-dd"));
        }

        RoundedImageView rivPortrait = helper.getView(R.id.riv_portrait);
        GlideUtil.loadImageSize(item.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
    }
}
