/*
 * Work detail view receiving GetWorkDetailsInfoData; supplies today's work content and the data
 * representation as strings, and gets the edit outcome.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.emperor.GetWorkDetailsInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IMyWorkInfoView extends IView<GetWorkDetailsInfoData> {

    String gettoday_work_content();

    String getdata_representation();

    void getEditWorkResult(boolean isSuccess,String string);
}
