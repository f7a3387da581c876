/*
 * Binds group-chat invitation messages into list rows. Each bind first hides the time, the result
 * label, the view button and both answer buttons, and the item's type then re-shows only the views
 * it uses: type 1 is a notice with a time, type 3 gets the fixed name text "您邀请了" and a view
 * button, and type 2 uses its step to choose between an agree button and an agreed or rejected
 * label. Taps on the view and agree buttons go to the listener set through
 * setOnClickItemViewListener, together with the bound item.
 */
package com.talvivan.www.subjects.ui.adapter.new_chat;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.new_chat.ChatInvitationData;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 群聊邀请
 */
public class ChatInvitationAdapter extends BaseQuickAdapter<ChatInvitationData.ListBean, BaseViewHolder> {
    private Map<String, GetChatInfoData> selMap = new LinkedHashMap<>();

    public ChatInvitationAdapter() {
        super(R.layout.item_chat_invitation);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChatInvitationData.ListBean item) {

        // These views are hidden first because rows are recycled; without this, a view shown for
        // one type would stay visible on a row of another type.
        helper.setGone(R.id.tv_time, false);
        helper.setGone(R.id.tv_ty, false);
        helper.setGone(R.id.tv_look, false);
        helper.setGone(R.id.tv_agree, false);
        helper.setGone(R.id.tv_no_agree, false);
        RoundedImageView civ = (RoundedImageView) helper.getView(R.id.iv_avatar);
        LogUtil.error("====邀请消息===>" + item.getHead_pic());
        GlideUtil.loadImageSize(item.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.icon_chat_group, civ);

        int myType = item.getType();
        if (myType == 1) {
            helper.setText(R.id.tv_name, item.getPrefixes());
            helper.setText(R.id.tv_msg, item.getMessage());
            helper.setGone(R.id.tv_time, true);
            helper.setText(R.id.tv_time, item.getAdd_time());


        } else if (myType == 3) {
            helper.setText(R.id.tv_name, "您邀请了");
            // Both "您邀请了" and "你邀请了" are removed wherever they occur, so a message "您邀请了X" shows
            // as "X" after the fixed name text.
            helper.setText(R.id.tv_msg, item.getMessage().replace("您邀请了", "").replace("你邀请了", ""));
            helper.setGone(R.id.tv_look, true);

            helper.setText(R.id.tv_time, item.getAdd_time());

        } else if (myType == 2) {
            // Step 1 shows the agree button; steps 2 and 3 show the result label as "已同意" or "已拒绝"
            // and strip the invitation phrases from the message as type 3 does; any other step
            // shows only the name and the message.
            int outType = item.getStep();

            helper.setText(R.id.tv_name, item.getPrefixes());
            helper.setText(R.id.tv_msg, item.getMessage());
            if (outType == 1) {
                helper.setGone(R.id.tv_agree, true);
            } else if (outType == 2) {
                helper.setGone(R.id.tv_ty, true);
                helper.setText(R.id.tv_ty, "已同意");
                helper.setText(R.id.tv_msg, item.getMessage().replace("您邀请了", "").replace("你邀请了", ""));
            } else if (outType == 3) {
                helper.setGone(R.id.tv_ty, true);
                helper.setText(R.id.tv_ty, "已拒绝");
                helper.setText(R.id.tv_msg, item.getMessage().replace("您邀请了", "").replace("你邀请了", ""));
            }
        }

        helper.getView(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners are wired on every row, even where the button is hidden; with no
                // listener set the tap does nothing.
                if (onClickItemViewListener != null)
                    onClickItemViewListener.goLook(item);
            }
        });
        helper.getView(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemViewListener != null)
                    onClickItemViewListener.goAgree(item);
            }
        });
    }

    /**
     * 点击事件监听
     */
    public interface OnClickItemViewListener {
        /**
         * 同意按钮
         */
        void goAgree(ChatInvitationData.ListBean data);

        /**
         * 查看按钮
         */
        void goLook(ChatInvitationData.ListBean data);
    }

    OnClickItemViewListener onClickItemViewListener;

    public void setOnClickItemViewListener(OnClickItemViewListener onClickItemViewListener) {
        this.onClickItemViewListener = onClickItemViewListener;
    }


}
