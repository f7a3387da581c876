/*
 * Declares the add-question view, a String-typed IView. It supplies seven form strings and
 * receives either a GetQAFiltrateListData or a failure message.
 */
package com.talvivan.www.subjects.ui.view.oa.qalibrary;

import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAFiltrateListData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IQAddQuestionView  extends IView<String>{

    String getlb();
    String getadmin();
    String getgw();
    String getpt();
    String gettime();
    String getcontent();
    String getissue();


    void onGetFiltrateSuccess(GetQAFiltrateListData infoData);
    void onGetFiltrateFailure(String msg);
}
