/*
 * Binds chosen group members as avatar tiles, loading each avatar from its head_pic address or
 * showing the default head image when head_pic is empty. A tap on an avatar goes to the listener
 * set through setOnSelectCountChangeListener, with the item and the position it had when it was
 * bound.
 */
package com.talvivan.www.subjects.ui.adapter.new_chat;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

/**
 * 选择群聊成员用的
 */
public class ChatSelectAdapter extends BaseQuickAdapter<GetChatInfoData, BaseViewHolder> {

    OnSelectCountChangeListener onSelectCountChangeListener;

    public ChatSelectAdapter() {
        super(R.layout.item_group_chat_sel);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetChatInfoData item) {

        // The position is read at bind time, not at tap time, so it can be out of date if items
        // are removed before the tap.
        int position = helper.getAdapterPosition();

        RoundedImageView civ = (RoundedImageView) helper.getView(R.id.iv_avatar);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            civ.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(item.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_load_error, civ);
        }

        helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectCountChangeListener != null) {
                    onSelectCountChangeListener.selectItem(item, position);
                }
            }
        });

    }

    public interface OnSelectCountChangeListener {
        void selectItem(GetChatInfoData data, int pos);
    }

    public void setOnSelectCountChangeListener(OnSelectCountChangeListener onSelectCountChangeListener) {
        this.onSelectCountChangeListener = onSelectCountChangeListener;
    }

}
