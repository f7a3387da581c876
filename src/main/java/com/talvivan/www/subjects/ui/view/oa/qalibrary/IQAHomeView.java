/*
 * Declares the QA-library home view, typed on GetQAHomeData. It supplies a type string and
 * receives either a GetQAFiltrateInfoData list or a failure message.
 */
package com.talvivan.www.subjects.ui.view.oa.qalibrary;

import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAFiltrateInfoData;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAHomeData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IQAHomeView extends IView<GetQAHomeData>{
    String gettype();
    void onGetFiltrateSuccess(List<GetQAFiltrateInfoData> list);
    void onGetFiltrateFailure(String msg);
}
