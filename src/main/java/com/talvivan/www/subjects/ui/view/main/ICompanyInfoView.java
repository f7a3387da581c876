/*
 * Typed to GetHireCompanyInfoData; follow and interview results come as a boolean plus a string,
 * and the company demand list has its own success and failure pair.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetCompanyDemandInfoData;
import com.talvivan.www.subjects.apiresult.main.GetHireCompanyInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ICompanyInfoView extends IView<GetHireCompanyInfoData> {
    void getFollowResult(boolean isSuccess, String str);

    void getInterviewResult(boolean isSuccess, String str);

    void getCompanyDemandSuccess(List<GetCompanyDemandInfoData> listData);

    void getCompanyDemandFailure(String msg);
}
