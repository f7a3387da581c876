/*
 * Dismissal view receiving GetFireInfoData, with agree and refuse outcomes each reported as a flag
 * and a string.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.emperor.GetFireInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IFireView extends IView<GetFireInfoData> {
    //成功同意解雇执行解雇控制
    void onGetAgreeFireResult(boolean isSuccess, String data);

    //成功拒绝解雇执行解雇控制
    void onGetRefuseFireResult(boolean isSuccess, String message);

}
