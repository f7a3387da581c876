/*
 * Request view for evaluations the user started; results come through the generic list callback
 * and through dedicated success and failure callbacks.
 */
package com.talvivan.www.subjects.ui.view.couritier;

import com.talvivan.www.subjects.model.couritier.GetInitiateEvaluationData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IinitiateEvaluationFragmentView extends IView<List<GetInitiateEvaluationData.InfoBean>> {
    //获取自己发起的考核信息成功
    void onGetEvaluationDataSuccess(List<GetInitiateEvaluationData.InfoBean> list);

    //获取自己发起的考核信息失败
    void onGetEvaluationDataFailure(String message);
    /**
     * Reports the deletion outcome as a flag plus a message.
     */
    void onGetDeleteDemandResult(boolean result, String string);
}
