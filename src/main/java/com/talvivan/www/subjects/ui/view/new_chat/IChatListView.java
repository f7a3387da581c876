/*
 * Declares the conversation-list view, typed on a list of GetChatInfoData. The view supplies a
 * client key and receives a notice-count result and UnreadInfo separately.
 */
package com.talvivan.www.subjects.ui.view.new_chat;

import com.talvivan.www.subjects.apiresult.main.GetMessageNoticCountInfoData;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.model.new_chat.UnreadInfo;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

//会话列表
public interface IChatListView extends IView<List<GetChatInfoData>> {
    String getClientkey();

    void getChatListNum(GetMessageNoticCountInfoData data);

    //消息数
    void unReadInfo(UnreadInfo unread);
}
