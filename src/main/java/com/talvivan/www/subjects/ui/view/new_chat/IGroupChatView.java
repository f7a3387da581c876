/*
 * Declares a generic chat view whose drop-down result shares IView's type T.
 */
package com.talvivan.www.subjects.ui.view.new_chat;

import com.talvivan.www.subjects.ui.view.IView;

//会话主页
public interface IGroupChatView<T> extends IView<T> {
    void onDropDownSuccess(T t);
}
