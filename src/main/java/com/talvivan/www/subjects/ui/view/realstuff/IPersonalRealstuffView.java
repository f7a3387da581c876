/*
 * A view typed on GetQAPersonInfoData that supplies uid and type strings, and receives a follow
 * result plus either a RealStuffBean list or an error string.
 */
package com.talvivan.www.subjects.ui.view.realstuff;

import com.talvivan.www.subjects.apiresult.qa.GetQAPersonInfoData;
import com.talvivan.www.subjects.apiresult.realstuff.RealStuffBean;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IPersonalRealstuffView extends IView<GetQAPersonInfoData> {
    String getuid();
    String gettype();
    void getFollowResult(boolean is, String msg);

    void ongetSuccess(List<RealStuffBean> list);
    void ongetFailure(String error);
}
