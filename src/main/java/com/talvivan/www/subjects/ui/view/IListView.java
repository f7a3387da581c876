/*
 * Adds paging to the list view contract: further items, load failure with status code, and an end
 * signal.
 */
package com.talvivan.www.subjects.ui.view;

//====================================================================
//============== Presenter-View 层(显示列表的View) ==================
//====================================================================
public interface IListView<T> extends IView2<T> {
    /**
     * 显示更多成功后的回调方法
     * @param newMyOrders
     */
    void loadMoreComplete(T newMyOrders);

    /**
     * Does nothing by default, so only views that show an end-of-list state need to override it.
     */
    default void setNotMore() {

    }

    void loadMoreFailure(int statusCode,String message);
}
