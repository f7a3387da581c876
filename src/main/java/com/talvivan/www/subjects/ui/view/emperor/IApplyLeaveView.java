/*
 * Supplies the leave reason type, start time, end time and reason as strings for a request.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.ui.view.IView;

public interface IApplyLeaveView extends IView<String>{
    String getreason_type();
    String getstart_time();
    String getend_time();
    String getreason();
}
