/*
 * Declares the group-settings view, typed on GroupMembersData.DataBean, with upImgSuccess taking
 * an int kind and a String path.
 */
package com.talvivan.www.subjects.ui.view.new_chat;

import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IChatGroupSettingView extends IView<GroupMembersData.DataBean>{
    void upImgSuccess(int kind,String path);
}
