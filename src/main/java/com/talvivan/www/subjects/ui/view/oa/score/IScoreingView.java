/*
 * Declares the scoring view, typed on GetScoreListInfoData. It supplies a SetScoreInfoData list
 * and a getthem string, and it receives either a GetAddResultInfoData or a failure message.
 */
package com.talvivan.www.subjects.ui.view.oa.score;

import com.talvivan.www.subjects.apiresult.oa.score.GetAddResultInfoData;
import com.talvivan.www.subjects.apiresult.oa.score.GetScoreListInfoData;
import com.talvivan.www.subjects.apiresult.oa.score.SetScoreInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IScoreingView extends IView<GetScoreListInfoData>{

    List<SetScoreInfoData> getoption();
    String getthem();

    void onGetSuccessAdd(GetAddResultInfoData infoData);
    void onGetFailureAdd(String msg);
}
