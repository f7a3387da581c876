/*
 * Declares the history-list view, typed on a list of GetHomeSearchInfoData. The view supplies a
 * status string, receives delete results as a position or a failure message, and receives a
 * GetCooperationData list.
 */
package com.talvivan.www.subjects.ui.view.oa.anticollsion;

import com.talvivan.www.subjects.apiresult.oa.anticollision.GetCooperationData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetHomeSearchInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IAnticollsionHistoryView extends IView<List<GetHomeSearchInfoData>>
{
    String status();


    void deleteSuccess(int position);
    void deleteFailure(String msg);

    void onGetSuccessStatus(List<GetCooperationData> list);
    void onGetFailureStatus(String msg);
}
