/*
 * List view that also receives EmployerOrders and the outcome of a save.
 */
package com.talvivan.www.subjects.ui.view.authmanage;

import com.talvivan.www.subjects.model.EmployerOrders;
import com.talvivan.www.subjects.ui.view.IListView;

import java.util.List;

public interface IEditAuthorityView<T> extends IListView<T>{
    void setOrders(final List<EmployerOrders> newOrdersList);

    /**
     * A single callback covers both outcomes: isSuccess tells which, and a message comes with
     * either.
     */
    void saveResult(boolean isSuccess, String message);
}
