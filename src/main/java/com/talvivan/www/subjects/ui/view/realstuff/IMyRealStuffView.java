/*
 * Extends the generic list view with callbacks for a delete result, a status update result and
 * loaded GetAllRetrievalInfoBean conditions.
 */
package com.talvivan.www.subjects.ui.view.realstuff;

import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.ui.view.IListView;

public interface IMyRealStuffView<T> extends IListView<T> {
    void onDeleteResult(boolean is, String msg);
    void onUpdataStatus(boolean is, String msg);

    void onGetConditionSuccessResult(GetAllRetrievalInfoBean infoBean);
}
