/*
 * Declares a generic potential-user view that supplies a type string and receives delete results
 * by position or message.
 */
package com.talvivan.www.subjects.ui.view.oa.anticollsion;

import com.talvivan.www.subjects.ui.view.IView;

public interface IPotentialUserView <T> extends IView<T>{
    String getType();//参数

    void deleteSuccess(int position);
    void deleteFailure(String msg);
}
