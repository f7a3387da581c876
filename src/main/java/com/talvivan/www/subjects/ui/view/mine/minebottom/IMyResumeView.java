/*
 * Screen contract for the resume list, with extra callbacks for delete, refresh and add outcomes.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom;

import com.talvivan.www.subjects.apiresult.mine.minebottom.GetAddResumeInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetResumeRecordInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

/**
 * @Description TODO <我的简历的接口>
 */
public interface IMyResumeView extends IView<List<GetResumeRecordInfoData>>{

    void onGetDeleteResumeResult(boolean success,String message);

    void onGetRefreshResumeResult(boolean success, String message);

    /**
     * Adding a resume uses paired callbacks, unlike delete and refresh, which each report through
     * one flag-plus-message call.
     */
    void onGetAddResumeSuccess(GetAddResumeInfoData getAddResumeInfoData);

    void onGetAddResumeFailure(String message);
}
