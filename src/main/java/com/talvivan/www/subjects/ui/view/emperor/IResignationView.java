/*
 * Resignation contract: receives GetResignationInfoData, a pre-submit check bean, launch data, and
 * outcomes for resign, cancel, confirm and platform cancel; supplies amount, reason type and
 * reason.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.emperor.GetLaunchResignInfoData;
import com.talvivan.www.subjects.apiresult.emperor.GetResignationInfoData;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.ui.view.IView;

public interface IResignationView extends IView<GetResignationInfoData> {

    //发起解约，收缩期间 继续发起解约 提交成功/失败
    void onGetResignSerivece(boolean isSuccess, String data);
    //发起解约或者重新发起解约，提交前验证 成功
    void  onSendSuccessAllusion(GetRetrievalBean bean);
    /**
     * Failure of the pre-submit check; success arrives as a GetRetrievalBean rather than a flag.
     */
    void onSendFailureAllusion(String message);

    //获取发起解约/重新发起解约 成功/失败
    void onGetLaunchResignSuccess(GetLaunchResignInfoData data);
    /**
     * Failure to load the launch data, given as a message only.
     */
    void onGetLaunchResignFailure(String message);
//    发起解约 提交成功/失败
    void onGetCancelResult(boolean isSuccess, String message);
//    解约确认，重新发起解约 成功/失败
    void onGetConfirmResult(boolean isSuccess, String message);
//    获取 解约金额,包括计划起始时间、截止时间、状态
    String getamount();
//  发起解约申请，获取 发起解约原因类型
    String getreason_type();
//  发起解约申请，获取 发起解约原因
    String getreason();

//    解约确认，取消解约 提交成功/失败
    void onGetCancelPlatSerivece(boolean isSuccess, String message);

}
