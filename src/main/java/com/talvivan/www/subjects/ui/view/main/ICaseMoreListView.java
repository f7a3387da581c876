/*
 * A case list contract over List<GetAllWorkListBean>: the view supplies the gettype and gettypeid
 * strings and receives condition data, GetRetrievalBean data, cases and focus cases, each through
 * its own success and failure pair.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ICaseMoreListView extends IView<List<GetAllWorkListBean>> {
    void onGetConditionSuccessResult(GetAllRetrievalInfoBean listData);

    void onGetConditionFailureResult(String msg);

    void onSendSuccessAllusion(GetRetrievalBean listData);

    void onSendFailureAllusion(String msg);

    String gettype();

    String gettypeid();

    /**
     * Both case callbacks take a type string beside the list, and the focus variant has the same
     * shape.
     */
    void onGetCaseSuccess(List<GetAllWorkListBean> listData, String type);

    void onGetCaseFailure(String msg);

    void onGetFocusCaseSuccess(List<GetAllWorkListBean> listData, String type);

    void onGetFocusCaseFailure(String msg);
}
