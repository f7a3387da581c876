/*
 * Request view with String data that also receives one MydemandList as the detail.
 */
package com.talvivan.www.subjects.ui.view.demand;

import com.talvivan.www.subjects.model.demand.MydemandList;
import com.talvivan.www.subjects.ui.view.IView;

public interface IDemandDetailView extends IView<String> {
    void getDemandDetail(MydemandList mydemandList);
}
