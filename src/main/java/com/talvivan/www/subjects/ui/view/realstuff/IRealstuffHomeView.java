/*
 * A home view typed on a list of RealStuffBean that supplies a type string. It receives
 * GetZXParametersData platform parameters and a HomeGetAdInfoData banner list, each paired with a
 * failure callback that takes only a message.
 */
package com.talvivan.www.subjects.ui.view.realstuff;

import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.apiresult.realstuff.RealStuffBean;
import com.talvivan.www.subjects.apiresult.rinfo.GetZXParametersData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRealstuffHomeView extends IView<List<RealStuffBean>> {
    String gettype();

    void GetSuccessPlatForm(GetZXParametersData dataBean);
    void GetFailurePlatForm(String msg);

    //轮播图
    void onSendSuccessBanner(List<HomeGetAdInfoData> dataBeans);
    void onSendFailureBanner(String msg);
}
