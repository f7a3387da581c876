/*
 * A view over List<GetHireListInfoData>; the view supplies hire state and job type strings and
 * receives condition data through a success and failure pair.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.manage.GetHireListInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IEmperorView extends IView<List<GetHireListInfoData>> {
    void onGetConditionSuccessResult(GetAllRetrievalInfoBean listData);

    void onGetConditionFailureResult(String msg);

    String getHireState();

    String getJobType();
}
