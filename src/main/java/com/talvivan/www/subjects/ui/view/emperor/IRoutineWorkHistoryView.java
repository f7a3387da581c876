/*
 * Routine work history list view: supplies hire id, work type and a start-to-end time range as
 * strings, and receives the work type list or a failure message.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.emperor.RoutineWorkInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRoutineWorkHistoryView extends IView<List<RoutineWorkInfoData>>{
// 获取传递过来的hire_id
    String gethire_id();

    String getwork_type();
    //获取开始时间/结束时间
    String getstarttime();
    String getendtime();
    //选择岗位 所有类别成功/失败
    void getWorkTypeSuccess(List<Bean> b);
    void getWorkTypeFailure(String message);
}
