/*
 * Work suspension view receiving GetSuspendWorkInfoData, with the suspend request outcome given as
 * a Boolean plus a message.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.emperor.GetSuspendWorkInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IStopWorkView extends IView<GetSuspendWorkInfoData> {
    //停工申请 提交成功
    void onGetSuspendResult(Boolean messagelogin,String message);

}
