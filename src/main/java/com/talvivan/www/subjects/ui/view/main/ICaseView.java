/*
 * A detail contract typed to GetResumeCaseInfoData; follow, interview and like outcomes arrive as
 * a boolean plus a string, while comments and hot cases come as lists with their own failure
 * callbacks.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetCaseCommentInfoData;
import com.talvivan.www.subjects.apiresult.main.GetResumeCaseInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ICaseView extends IView<GetResumeCaseInfoData> {
    void getFollowResult(boolean isSuccess, String str);

    void onCommentResult(List<GetCaseCommentInfoData> listData);

    void onCommentFailer(String msg);

    void onInterviewResult(boolean isSuccess, String str);

    void onLikeviewResult(boolean isSuccess, String str);

    void getOnHotResultSuccess(List<GetAllWorkListBean> listData);

    void getOnHotResultFailer(String msg);
}
