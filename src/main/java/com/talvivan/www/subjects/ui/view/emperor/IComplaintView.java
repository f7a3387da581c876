/*
 * Complaint form contract: supplies text fields, a code and a media link, and receives media
 * upload and submission outcomes.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.ui.view.IView;

public interface IComplaintView extends IView<String> {
    //雇主未回复-文件验证数据成功
    void onGetMediaFileResult(boolean isSuccess, String data, String message);

    //获取功能名称
    String getfiltes();

    //获取投诉内容
    String getComplaints();

    //获取回复内容
    String getcode();

    //获取多媒体链接
    String getchatimage();

    //获取雇主投诉原因在的类型
    String getComplaintsReason();

    /**
     * Outcome flag plus a message; getFailureComplaints takes only a message.
     */
    void getSuccessRecoveryComplaints(boolean isSuccess, String string);

    void getFailureComplaints(String string);
}
