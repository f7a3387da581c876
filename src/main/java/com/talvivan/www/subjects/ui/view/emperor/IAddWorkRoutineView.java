/*
 * Routine-work editor contract: supplies hire id, day, id, content and work type as strings, and
 * receives work types, the hire's routine work and deletion outcomes.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.emperor.GetWorkRoutineInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IAddWorkRoutineView extends IView<String> {

    //获取传递过来的 HIRE_ID
    String gethire_id();

    //获取选择日期
    String getday();

    //获取传递过来的 对应ID
    String getid();

    //获取输入的工作事项内容
    String getdemand_content();


    //获取选择第二排类别中的 岗位ID
    String getwork_type();
    //选择岗位 所有类别成功/失败
    void getWorkTypeSuccess(List<Bean> b);
    void getWorkTypeFailure(String message);

    //本人雇佣情况 例行工作成功/失败
    void getWorkRoutineSuccess(GetWorkRoutineInfoData info);
    /**
     * Failure of the routine-work load; deletion uses the flag-plus-message callback instead.
     */
    void getWorkRoutineFailure(String message);

    //删除例行工作 提交成功
    void getDeleteWorkRoutineResult(Boolean b,String message);


}
