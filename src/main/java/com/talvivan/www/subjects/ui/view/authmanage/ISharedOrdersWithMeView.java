/*
 * List view that also receives the filter menu: a GetAllRetrievalInfoBean on success, or a message
 * on failure.
 */
package com.talvivan.www.subjects.ui.view.authmanage;

import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.ui.view.IListView;

public interface ISharedOrdersWithMeView<T> extends IListView<T> {
    //成功获取筛选栏菜单
    void onGetConditionSuccessResult(GetAllRetrievalInfoBean bean);

    //获取筛选栏菜单失败
    void onGetConditionFailureResult(String message);
}
