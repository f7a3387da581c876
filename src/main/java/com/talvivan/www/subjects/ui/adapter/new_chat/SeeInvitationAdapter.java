/*
 * Lists chat invitations, each showing the invitee's avatar, name, optional time and a status
 * label chosen from the numeric step. Rows are bound through the base adapter's convert using the
 * item_chat_invitation layout.
 */
package com.talvivan.www.subjects.ui.adapter.new_chat;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.new_chat.ChatInvitationData;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class SeeInvitationAdapter extends BaseQuickAdapter<ChatInvitationData.ListBean, BaseViewHolder> {


    OnClickItemViewListener onClickItemViewListener;

    private Map<String, GetChatInfoData> selMap = new LinkedHashMap<>();

    public SeeInvitationAdapter() {
        super(R.layout.item_chat_invitation);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChatInvitationData.ListBean data) {

        RoundedImageView imageView = helper.getView(R.id.iv_avatar);
        // Uses one image for the placeholder and a different one when loading fails.
        GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head,R.mipmap.img_load_error,imageView);
        helper.setText(R.id.tv_name, data.getPrefixes());
        // The time line is gone when add_time is null or empty, and shown with that text
        // otherwise.
        if (TextUtils.isEmpty(data.getAdd_time())) {
            helper.setGone(R.id.tv_msg, false);
        } else {
            helper.setGone(R.id.tv_msg, true);
            helper.setText(R.id.tv_msg, data.getAdd_time());
        }
        // Step 1 shows "waiting for consent" and step 2 shows "agreed". Any other value, such as 0
        // or 3, shows "rejected".
        int step = data.getStep();
        // The status label is made visible on every bind, so each row always shows one of the
        // three texts.
        helper.setGone(R.id.tv_ty,true);
        if(step == 1){
            helper.setText(R.id.tv_ty,"等待同意");
        }else if(step == 2){
            helper.setText(R.id.tv_ty,"已同意");
        } else {
            helper.setText(R.id.tv_ty,"已拒绝");
        }


    }

    /**
     * Stores a callback that receives the invitation item for viewing.
     */
    public void setOnClickItemViewListener(OnClickItemViewListener onClickItemViewListener) {
        this.onClickItemViewListener = onClickItemViewListener;
    }




    public interface OnClickItemViewListener {
        void goLook(ChatInvitationData.ListBean getChatInfoData);
    }


}
