/*
 * Complaint detail view receiving GetComplaintInfoData, plus separate outcomes for deleting an
 * appeal and deleting a complaint, each a flag and a message.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.emperor.GetComplaintInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IComplaintDetailsView extends IView<GetComplaintInfoData> {
    //删除申诉 成功/失败
    void ongetDelComplaintAppealResult(boolean isSuccess, String string);

    //删除举报订单 成功/失败
    void ongetDelComplaintResult(boolean isSuccess,String message);
}
