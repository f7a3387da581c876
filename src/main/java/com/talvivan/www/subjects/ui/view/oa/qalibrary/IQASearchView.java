/*
 * Declares the QA-library search view, typed on a list of GetQAHomeInfoData. It supplies sort,
 * type and value strings and receives either a GetQAFiltrateInfoData list or a failure message.
 */
package com.talvivan.www.subjects.ui.view.oa.qalibrary;

import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAFiltrateInfoData;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAHomeInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IQASearchView extends IView<List<GetQAHomeInfoData>>{
    String getsort();
    String gettype();
    String getvalue();

    void onGetFiltrateSuccess(List<GetQAFiltrateInfoData> list);
    void onGetFiltrateFailure(String msg);
}
