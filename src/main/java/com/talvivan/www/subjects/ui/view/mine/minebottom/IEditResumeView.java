/*
 * Screen contract for editing a resume: each getter returns its input value as a String, while
 * callbacks deliver hire-condition data, the edit outcome and GetMyResumeInfoNewData.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom;

import com.talvivan.www.subjects.apiresult.main.GetHireConditionInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeInfoNewData;
import com.talvivan.www.subjects.ui.view.IView;

/**
 * @Description TODO <编辑简历的接口>
 */
public interface IEditResumeView extends IView<GetMyResumeInfoData>{
    String gettitle();

    String getname();

    String getdate_of_birth();

    String getsex();

    String getworking_years();

    String getmonthly_money();

    String getprefixes();

    String getPhone();

    String getprop();

    String gethighest_education();

    String getis_job_hunting();

    String getresidential_city();

    String getmajor();

    /**
     * Paired with onSendFailureAllusion: one delivers GetHireConditionInfoData, the other only a
     * message.
     */
    void onSendSuccessAllusion(GetHireConditionInfoData data);

    void onSendFailureAllusion(String message);

    String getbgat();

    String getpicture();

    /**
     * Carries the edit outcome as a flag plus message rather than as separate success and failure
     * methods.
     */
    void onGetEditResult(boolean success,String message);

    String getTow();

    String getbgap();

    void onRequestNewSuccess(GetMyResumeInfoNewData getMyResumeInfoNewData);
}
