/*
 * Request view whose data is the chat list; notice-count info comes through its own callback.
 */
package com.talvivan.www.subjects.ui.view.chat;

import com.talvivan.www.subjects.apiresult.main.GetMessageNoticCountInfoData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatListInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IChatListView extends IView<List<GetChatListInfoData>> {
    /**
     * Called apart from onRequestSuccess, so count and list are handled separately.
     */
    void getChatListNum(GetMessageNoticCountInfoData info);
}
