/*
 * A school home view typed on a list of GetSchoolHomeInfoData that supplies a type string. It
 * receives course types, a today list and a banner list, each with a message-only failure
 * callback.
 */
package com.talvivan.www.subjects.ui.view.school;

import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolParametersData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ISchoolHomeView extends IView<List<GetSchoolHomeInfoData>> {
    String gettype();

    /**
     * Receives only the nested CoursestypeBean list from GetSchoolParametersData, not the whole
     * parameters object.
     */
    void GetSuccessPlatForm(List<GetSchoolParametersData.InfoBean.CoursestypeBean> lists);
    void GetFailurePlatForm(String msg);

    /**
     * The today list uses the same element type as the view's main data.
     */
    void onGetSuccessTodayInfo(List<GetSchoolHomeInfoData> lists);
    void onGetFailureTodayInfo(String msg);

    //轮播图
    void onSendSuccessBanner(List<HomeGetAdInfoData> dataBeans);
    void onSendFailureBanner(String msg);
}
