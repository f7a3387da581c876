/*
 * Declares a user's QA profile view, typed on GetQAPersonInfoData. It supplies uid and type
 * strings and receives a GetMQAHomeInfoData list or a failure message, plus a follow outcome with
 * a flag.
 */
package com.talvivan.www.subjects.ui.view.qa;

import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetQAPersonInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IQAMineView extends IView<GetQAPersonInfoData> {
    String getuid();//查看用户

    //问我/答我
    String gettype();
    void ongetSuccessQA(List<GetMQAHomeInfoData> list);//问我/答我查询
    void ongetFailureQA(String msg);

    void getFollowResult(boolean isSuccess,String msg);
}
