/*
 * Declares the QA home view, typed on a list of GetMQAHomeInfoData. It supplies platform and type
 * strings. It receives three more success/failure pairs: platform parameters, the TodayInfo list
 * and banner ads.
 */
package com.talvivan.www.subjects.ui.view.qa;

import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAParametersInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IMQAHomeView extends IView<List<GetMQAHomeInfoData>> {

    String getplatform();
    String gettype();


    void GetSuccessPlatForm(GetMQAParametersInfoData infoData);
    void GetFailurePlatForm(String msg);

    /**
     * Uses the same element type as the main IView list, but arrives through its own callback.
     */
    void onGetSuccessTodayInfo(List<GetMQAHomeInfoData> list);
    void onGetFailureTodayInfo(String msg);

    void onSendSuccessBanner(List<HomeGetAdInfoData> list);
    void onSendFailureBanner(String msg);
}
