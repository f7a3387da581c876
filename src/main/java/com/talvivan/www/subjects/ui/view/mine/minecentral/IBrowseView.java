/*
 * Browse history contract receiving a list of GetMyBrowseInfoData; it supplies type and search
 * strings and reports clearing as a flag plus message.
 */
package com.talvivan.www.subjects.ui.view.mine.minecentral;

import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyBrowseInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IBrowseView extends IView<List<GetMyBrowseInfoData>> {
    String gettype();

    void ongetResultClear(boolean success,String message);
    String getsearch();
}
