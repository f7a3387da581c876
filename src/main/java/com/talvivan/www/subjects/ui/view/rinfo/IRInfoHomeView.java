/*
 * A home view typed on a list of GetRInfoHomeInfoData that supplies a type string. It receives
 * GetZXParametersData platform parameters and a HomeGetAdInfoData banner list, each with a
 * message-only failure callback, like IRealstuffHomeView.
 */
package com.talvivan.www.subjects.ui.view.rinfo;

import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetZXParametersData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRInfoHomeView extends IView<List<GetRInfoHomeInfoData>> {
    String gettype();
    void GetSuccessPlatForm(GetZXParametersData dataBean);
    void GetFailurePlatForm(String msg);
    //轮播图
    void onSendSuccessBanner(List<HomeGetAdInfoData> dataBeans);
    void onSendFailureBanner(String msg);
}
