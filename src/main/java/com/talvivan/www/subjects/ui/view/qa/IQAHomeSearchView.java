/*
 * Declares the QA search view, typed on a list of GetMQAHomeInfoData. It supplies a keyword string
 * and receives hot-search data as SearchHotInfo.
 */
package com.talvivan.www.subjects.ui.view.qa;

import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IQAHomeSearchView extends IView<List<GetMQAHomeInfoData>> {
    String getkeyword();

    void setSearchHot(SearchHotInfo hotInfo);
}
