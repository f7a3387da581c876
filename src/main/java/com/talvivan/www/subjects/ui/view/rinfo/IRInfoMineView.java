/*
 * A view typed on GetQAPersonInfoData that supplies uid and type strings. It receives a follow
 * result plus either a GetRInfoHomeInfoData list or an error through the QA-suffixed callbacks.
 */
package com.talvivan.www.subjects.ui.view.rinfo;

import com.talvivan.www.subjects.apiresult.qa.GetQAPersonInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRInfoMineView extends IView<GetQAPersonInfoData> {
    String getuid();
    String gettype();

    void ongetSuccessQA(List<GetRInfoHomeInfoData> list);
    void ongetFailureQA(String error);

    void getFollowResult(boolean is, String msg);
}
