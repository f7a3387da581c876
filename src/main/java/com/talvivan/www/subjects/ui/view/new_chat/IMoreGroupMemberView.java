/*
 * Declares the full group-member view, typed on GroupMembersData.DataBean. Its search results
 * arrive as that type's nested ListBean entries, and upImgSuccess takes a kind and a path.
 */
package com.talvivan.www.subjects.ui.view.new_chat;

import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IMoreGroupMemberView extends IView<GroupMembersData.DataBean>{
    /**
     * 搜索结果
     */
    void searchMemberResult(List<GroupMembersData.DataBean.InfoBean.ListBean> mList);

    void upImgSuccess(int kind,String path);
}
