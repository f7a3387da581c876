/*
 * A search view typed on a list of GetRInfoHomeInfoData that supplies the keyword and accepts
 * SearchHotInfo through setSearchHot.
 */
package com.talvivan.www.subjects.ui.view.rinfo;

import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRInfoSearchView extends IView<List<GetRInfoHomeInfoData>> {
    String getkeyword();

    void setSearchHot(SearchHotInfo searchHotInfo);
}
