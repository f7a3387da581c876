/*
 * Hire record list view: supplies hire state and job type filters, and receives invitation
 * outcomes and the filter menu bean or its failure message.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IMyHireView extends IView<List<GetHireRecordInfoData>> {
    //获得传参过来的 筛选条件
    String getHireState();
    /**
     * Read together with getHireState as the current filter pair.
     */
    String getJobType();

    //同意邀请加入公司 成功/失败
    void onGetReceiveInvite(boolean isSuccess, String data);
    //拒绝邀请加入公司 成功/失败
    void onGetRefuseInvite(boolean isSuccess, String message);

    //成功获取筛选栏菜单
    void onGetConditionSuccessResult(GetAllRetrievalInfoBean bean);

    //获取筛选栏菜单失败
    void onGetConditionFailureResult(String message);
}
