/*
 * Screen contract for a user's case list: the main result is a list of GetAllWorkListBean, with
 * separate callbacks for header info and follow actions.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetPersonCaseInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

/**
 * 个人案例界面
 */
public interface IUserCaseView extends IView<List<GetAllWorkListBean>> {
    String gettype();

    void onGetSuccessTopInfo(GetPersonCaseInfoData getPersonCaseInfoData);
    void onGetFailureTopInfo(String error);

    void getFollowResult(boolean hasfensi, String message);
}
