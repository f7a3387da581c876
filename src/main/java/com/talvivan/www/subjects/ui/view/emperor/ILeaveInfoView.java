/*
 * Leave detail contract: supplies reason type, times and reason for reapplying, receives the leave
 * detail data or a failure message, and gets the reapply outcome as a flag and a message.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.emperor.GetLeaveInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface ILeaveInfoView extends IView<String> {
    String getreason_type();
    String getstart_time();
    String getend_time();
    String getreason();

    //获取请假单详细数据成功
    void onGetSuccessLeaveInfo(GetLeaveInfoData data);

    //获取请假单详细数据失败
    void onGetFailureLeaveInfo(String message);

    //请假单重新申请 提交成功/失败
    void onGetReApplyResult(boolean isSuccess,String message);

}
