/*
 * List view that also reports the outcomes of editing an entry's mark and of deleting an entry.
 */
package com.talvivan.www.subjects.ui.view.authmanage;

import com.talvivan.www.subjects.ui.view.IListView;

public interface IAddedCourtierListView<T> extends IListView<T> {
    /**
     * Gets the entry id with its new mark, so the matching row can be updated.
     */
    void modifyMarkSuccess(String id, String mark);

    void modifyMarkFailure(String message);
    /**
     * 成功删除人员数据
     */
    void deleteSuccess(String message);
    /**
     * 删除人员数据失败
     */

    void deleteFailure(String message);
}
