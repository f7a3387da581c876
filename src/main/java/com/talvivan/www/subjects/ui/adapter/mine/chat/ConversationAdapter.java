/*
 * Binds each ConversationBean to an item_my_news row: avatar through GlideUtil with R.mipmap.icon
 * as fallback, name, message, unread badge and time; tv_desc is always emptied.
 */
package com.talvivan.www.subjects.ui.adapter.mine.chat;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.chat.ConversationBean;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;

public class ConversationAdapter extends BaseQuickAdapter<ConversationBean, BaseViewHolder> {

    public ConversationAdapter() {
        super(R.layout.item_my_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationBean item) {
        GlideUtil.loadImage(item.getWork_head_pic(), R.mipmap.icon, (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getPrefixes());
        helper.setText(R.id.tv_msg, item.getContent());
        helper.setText(R.id.tv_desc, "");
        helper.setText(R.id.tv_unread_num, item.getIs_noread());
        // setGone receives true only when the count is non-empty and not "0", so "3" shows the
        // badge while "" or "0" hides it.
        if (!TextUtils.isEmpty(item.getIs_noread()) && !TextUtils.equals("0", item.getIs_noread())) {
            helper.setGone(R.id.tv_unread_num, true);
        } else {
            helper.setGone(R.id.tv_unread_num, false);
        }
        // The current time is formatted and then parsed back to a timestamp for isSameData; a
        // match shows HH:mm, otherwise MM-dd.
        if (DateUtil.isSameData(item.getTime(), DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss"))) {
            helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getTime(), "HH:mm"));
        } else {
            helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getTime(), "MM-dd"));
        }
    }
}
