/*
 * A view over List<GetCompanyInfoData>; the view supplies eleven strings, from gettow to
 * getNewsOrRecommend, and receives GetHireConditionInfoData and condition data, each through a
 * success and failure pair.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.main.GetCompanyInfoData;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRecruitView extends IView<List<GetCompanyInfoData>> {
    void onSendSuccessAllusion(GetHireConditionInfoData listData);

    void onSendFailureAllusion(String msg);

    void onSendSuccessCondition(GetAllRetrievalInfoBean listData);

    void onSendFailureCondition(String msg);

    /**
     * All eleven getters return String, ids included, so nothing in this contract checks their
     * form.
     */
    String gettow();

    String getbgap();

    String getbgat();

    String getcity();

    String getedu_id();

    String getworking_years();

    String getbudget_id();

    String getwelfare_id();

    String getprop_id();

    String getcompanytype();

    String getNewsOrRecommend();


}
