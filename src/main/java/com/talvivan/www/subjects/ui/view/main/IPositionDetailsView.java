/*
 * Typed to GetDemandInfoData, it adds one interview outcome delivered as a boolean plus a string.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetDemandInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IPositionDetailsView extends IView<GetDemandInfoData> {
    void getInterviewResult(boolean isSuccess, String str);
}
