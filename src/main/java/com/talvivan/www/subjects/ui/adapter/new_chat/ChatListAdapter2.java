/*
 * Binds chat conversations into list rows, each with pin and delete menu views. The row's
 * background, unread badge, time format, fallback avatar and mention tag are all chosen from the
 * item's fields. Pin and delete taps are handed to the listener set through
 * setOnItemRightMenuListener with the bound item; with no listener set they do nothing.
 */
package com.talvivan.www.subjects.ui.adapter.new_chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;

/**
 * 聊天列表界面--recyclerview
 */
public class ChatListAdapter2 extends BaseQuickAdapter<GetChatInfoData, BaseViewHolder> {
    private Context mContext;
    private OnItemRightMenuListener mOnItemRightMenuListener;

    public ChatListAdapter2(Context mContext) {
        super(R.layout.item_chatlist);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChatInfoData data) {
        // A set_top value of 1 marks a pinned chat; it picks the row background here and the pin
        // button text further down.
        if (data.getSet_top() == 1) {
            helper.setBackgroundColor(R.id.item_chatlist_item, mContext.getResources().getColor(R.color.color_f8f8f8));
        } else {
            helper.setBackgroundColor(R.id.item_chatlist_item, mContext.getResources().getColor(R.color.color_ffffff));
        }

        TextView tvUnreadNum = helper.getView(R.id.tv_unread_num);
        // The unread count is compared as text, so only a value of exactly 0 hides the badge; any
        // other value, negatives included, is shown as its number.
        if (TextUtils.equals("0", String.valueOf(data.getIs_noread()))) {
            tvUnreadNum.setVisibility(View.GONE);
        } else {
            tvUnreadNum.setVisibility(View.VISIBLE);
            tvUnreadNum.setText(String.valueOf(data.getIs_noread()));
        }

        helper.setText(R.id.tv_name, data.getPrefixes());
        helper.setText(R.id.tv_info, data.getContent());
        // The current time is taken from DateUtil as a yyyyMMddHHmmss string and turned back into
        // a timestamp; when DateUtil.isSameData matches it with the message time the row shows
        // HH:mm, otherwise MM-dd.
        if (DateUtil.isSameData(data.getTime(), DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss"))) {
            LogUtil.error("data", DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM3(), "yyyyMMddHHmmss"));
            helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(data.getTime(), "HH:mm"));
        } else {
            helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(data.getTime(), "MM-dd"));
        }

        RoundedImageView riv_portrait = helper.getView(R.id.riv_portrait);
        // Type "1" passes the head image resource for both fallback arguments, and any other type
        // passes the group icon for both.
        if (TextUtils.equals(data.getType(), "1")) {
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, riv_portrait);
        } else {
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.icon_chat_group, R.mipmap.icon_chat_group, riv_portrait);
        }

        int ding_type = data.getDing_type();
        // tv_at is shown first and hidden again only in the else branch, so a ding_type of 1 or 2
        // shows the mention tag and any other value hides it.
        helper.setGone(R.id.tv_at, true);
        if (ding_type == 1) {
            helper.setText(R.id.tv_at, "[有人@我]");
        } else if (ding_type == 2) {
            helper.setText(R.id.tv_at, "[@所有人]");
        } else {
            helper.setGone(R.id.tv_at, false);
        }

        // The pin button text follows set_top, but the same onAlwaysTop call serves both pin and
        // unpin, so the listener has to read data.getSet_top() to tell them apart.
        helper.setText(R.id.item_chatlist_zhiding, data.getSet_top() == 1 ? "取消置顶" : "置顶");
        helper.getView(R.id.item_chatlist_zhiding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemRightMenuListener != null) {
                    mOnItemRightMenuListener.onAlwaysTop(data);
                }
            }
        });
        helper.getView(R.id.item_chatlist_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemRightMenuListener != null) {
                    mOnItemRightMenuListener.onItemDelete(data);
                }
            }
        });
    }


    public interface OnItemRightMenuListener {
        void onAlwaysTop(GetChatInfoData data);

        void onItemDelete(GetChatInfoData data);
    }

    public void setOnItemRightMenuListener(OnItemRightMenuListener onItemRightMenuListener) {
        this.mOnItemRightMenuListener = onItemRightMenuListener;
    }
}
