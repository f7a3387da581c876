/*
 * A search view typed on a list of GetSchoolHomeInfoData that supplies a keyword and takes
 * SearchHotInfo through setSearchHot.
 */
package com.talvivan.www.subjects.ui.view.school;

import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ISchoolSearchView extends IView<List<GetSchoolHomeInfoData>> {
    String getkeyword();

    void setSearchHot(SearchHotInfo searchHotInfo);
}
