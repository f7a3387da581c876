/*
 * Declares the create-group view, typed on a list of GetChatInfoData. The view receives search
 * results and group members, and it supplies a String room id and an int chat index.
 */
package com.talvivan.www.subjects.ui.view.new_chat;

import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

//创建群聊
public interface ICreateGroupView extends IView<List<GetChatInfoData>>{
    /**
     * 搜索结果
     */
    void searchResult(List<GetChatInfoData> info);

    /**
     * 群成员
     */
    void groupMember(GroupMembersData.DataBean infos);

    //群id
    String getRoomId();
    int getChatIndex();
}
