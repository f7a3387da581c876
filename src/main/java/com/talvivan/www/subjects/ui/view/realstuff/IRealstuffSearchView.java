/*
 * A search view typed on a list of RealStuffBean that exposes the keyword through getkeyword and
 * accepts hot-search data through setSearchHot.
 */
package com.talvivan.www.subjects.ui.view.realstuff;

import com.talvivan.www.subjects.apiresult.realstuff.RealStuffBean;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRealstuffSearchView extends IView<List<RealStuffBean>> {
    String getkeyword();

    void setSearchHot(SearchHotInfo searchHotInfo);
}
