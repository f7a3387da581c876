/*
 * Generic over T through IListView, it repeats the condition callbacks and the two getters of
 * IEmperorView and adds invite receive and refuse outcomes, each as a boolean plus a message.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.ui.view.IListView;

public interface IEmperorView2<T> extends IListView<T> {
    void onGetConditionSuccessResult(GetAllRetrievalInfoBean listData);

    void onGetConditionFailureResult(String msg);

    String getHireState();

    String getJobType();

    void onGetReceiveInvite(boolean isSuccess, String msg);

    void onGetRefuseInvite(boolean isSuccess, String msg);
}
