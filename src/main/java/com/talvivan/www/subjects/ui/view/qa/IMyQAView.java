/*
 * Declares the user's QA list view, typed on a list of GetMQAHomeInfoData. It supplies a platform
 * string and receives platform parameters or a failure message. Delete and status-update outcomes
 * arrive as flag-plus-message pairs.
 */
package com.talvivan.www.subjects.ui.view.qa;

import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAParametersInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IMyQAView extends IView<List<GetMQAHomeInfoData>> {
    String platform();

    void GetSuccessPlatForm(GetMQAParametersInfoData infoData);
    void GetFailurePlatForm(String msg);


    void onDeleteResult(boolean success,String msg);
    void onUpdataStatus(boolean success,String msg);


}
