package com.talvivan.www.subjects.ui.view.mine.chat;

import com.talvivan.www.subjects.ui.view.IListView;

/**
 * @Description TODO <会话的list接口>
 */
public interface IConversationListView<T> extends IListView<T> {
}
