/*
 * Routine work list view: supplies hire id and work type, receives work types or a failure
 * message, and gets change or add outcomes as a Boolean plus a message.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.emperor.RoutineWorkInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRoutineWorkView extends IView<List<RoutineWorkInfoData>>{

    //获取传递过来的 hire_id
    String gethire_id();

    String getwork_type();
    //选择岗位 所有类别成功/失败
    void getWorkTypeSuccess(List<Bean> b);
    void getWorkTypeFailure(String message);

    //修改例行工作 或 添加例行工作提交成功
    void getChangeWorkResult(Boolean b,String message);
}
