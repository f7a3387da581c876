/*
 * A view over List<GetCompanyInfoData>; the view supplies a key string and receives hot search
 * info, a case list and a position list, with failure callbacks for the last two.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetCompanyInfoData;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ISearchView extends IView<List<GetCompanyInfoData>> {
    String getKeyStrStr();

    void setSearchHot(SearchHotInfo hot);


    void onGetSuccessCase(List<GetAllWorkListBean> listData);

    void onGetFailureCase(String msg);


    /**
     * Takes the same List<GetCompanyInfoData> type that this view's IView argument names.
     */
    void GetSuccessPosition(List<GetCompanyInfoData> listData);

    void GetFailurePostition(String msg);
}
