/*
 * Screen contract that supplies work experience text, expects a String result and receives
 * hire-condition data through paired callbacks.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom;

import com.talvivan.www.subjects.apiresult.main.GetHireConditionInfoData;
import com.talvivan.www.subjects.ui.view.IView;

/**
 * @Description TODO <工作经历的接口>
 */
public interface IWorkExpView extends IView<String>{
    String getwork_experience();

    void onSendSuccessAllusion(GetHireConditionInfoData data);

    void onSendFailureAllusion(String message);
}
