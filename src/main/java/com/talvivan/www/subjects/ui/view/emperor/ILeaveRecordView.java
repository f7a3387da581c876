/*
 * Leave record list view: records arrive as a list, cancel and reapply outcomes as a flag plus a
 * message, and the getters supply the reapply fields.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.emperor.GetLeaveRecordInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ILeaveRecordView extends IView<List<GetLeaveRecordInfoData>> {
    //取消请假成功/失败
    void onGetCancelResult(boolean isSuccess,String message);

    //请假记录重新申请成功/失败
    void onGetReApplyResult(boolean isSuccess, String message);

    String getreason_type();

    String getstart_time();

    String getend_time();

    String getreason();
}
