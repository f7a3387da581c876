/*
 * List view reporting selection outcomes per id, plus selection failure messages.
 */
package com.talvivan.www.subjects.ui.view.authmanage;

import com.talvivan.www.subjects.ui.view.IListView;

public interface INewCourtierListView<T> extends IListView<T>{


    /**
     * id names the entry; isSuccess tells whether selecting it worked.
     */
    void setSelected(String id, boolean isSuccess);

    /**
     *   选择失败
     */
    void selectFailure(String message);
}
