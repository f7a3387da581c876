/*
 * Alongside IView<GetCurriculumInfoData>, four list sections, cases, Rinfo, QA and school, each
 * get a success callback with a list and a failure callback with a message, so each section
 * reports its outcome separately.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetCurriculumInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

/**
 * 他人简历页面需实现的方法
 */
public interface CurriculumVitaerView extends IView<GetCurriculumInfoData> {

    /**
     * Takes GetAllWorkListBean, the same item type that ICaseMoreListView and ICaseView use for
     * cases.
     */
    void onGetCaseSuccess(List<GetAllWorkListBean> listData);

    void onGetCaseFailure(String msg);

    void ongetSuccessRinfo(List<GetRInfoHomeInfoData> listData);

    void ongetFailureRinfo(String msg);

    void ongetSuccessQA(List<GetMQAHomeInfoData> listData);

    void ongetFailureQA(String msg);

    void ongetSuccessSchool(List<GetSchoolHomeInfoData> listData);

    void ongetFailureSchool(String msg);
}
