/*
 * A generic list contract on IListView<T>; when a delete or cancel succeeds it passes an int
 * position, and failures pass a message.
 */
package com.talvivan.www.subjects.ui.view.freeshoot;

import com.talvivan.www.subjects.ui.view.IListView;

public interface IShootFormListView<T> extends IListView<T> {

    void onDeleteSuccess(int position);

    void onCancelSuccess(int position);

    void deleteFailure(String msg);

    void cancelFailure(String msg);
}
