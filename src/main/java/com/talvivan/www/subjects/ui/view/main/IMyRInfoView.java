/*
 * A view over List<GetRInfoHomeInfoData>; the view supplies the gettow and getbgat strings,
 * receives delete and status update outcomes as a boolean plus a string, and gets condition data
 * through a success and failure pair.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IMyRInfoView extends IView<List<GetRInfoHomeInfoData>> {
    String gettow();

    String getbgat();

    void onDeleteResult(boolean isSuccess, String str);

    void onSendSuccessCondition(GetAllRetrievalInfoBean listData);

    void onSendFailureCondition(String msg);

    void onUpdataStatus(boolean isSuccess, String str);
}
