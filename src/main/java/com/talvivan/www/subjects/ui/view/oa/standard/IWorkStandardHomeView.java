/*
 * Declares the work-standard home view, typed on a list of GetStandardHomeInfoData. Child entries
 * arrive through a separate callback that uses the same element type.
 */
package com.talvivan.www.subjects.ui.view.oa.standard;

import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardHomeInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IWorkStandardHomeView extends IView<List<GetStandardHomeInfoData>> {
    void onGetHomeChildSuccess(List<GetStandardHomeInfoData> childsList);
    void onGetHomeChildFailure(String msg);
}
