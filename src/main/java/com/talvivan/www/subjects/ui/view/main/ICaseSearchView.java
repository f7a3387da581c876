/*
 * A case search view over List<GetAllWorkListBean>; the view supplies the key string and receives
 * SearchHotInfo, the same two members that ISearchView declares.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ICaseSearchView extends IView<List<GetAllWorkListBean>> {
    String getKeyStrStr();

    void setSearchHot(SearchHotInfo hot);
}
