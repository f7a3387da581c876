/*
 * Declares the chat-invitation view, a String-typed IView that receives ChatInvitationData and is
 * given a list position to clear.
 */
package com.talvivan.www.subjects.ui.view.new_chat;

import com.talvivan.www.subjects.model.new_chat.ChatInvitationData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IChatInvitationView extends IView<String>{
    void setChatInvitationData(ChatInvitationData data);

    /**
     * 清除通知条
     * @param position
     */
    void clearMsg(int position);
}
