/*
 * Screen contract for the user's own case list, with callbacks for status updates, deletion and
 * retrieval data besides the main list result.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom;

import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyCaseListInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IMyCaseView extends IView<List<GetMyCaseListInfoData>> {
    /**
     * One call covers both outcomes through the success flag.
     */
    void onUpdataStatus(boolean success,String message);
    String gettype();

    String getbgat();

    void onGetDeleteDemandResult(boolean success, String message);

    void onGetRetrievalSuccess(GetRetrievalBean getRetrievalBean);

    void onGetRetrievalFuilure(String error);
}
