/*
 * A view over List<GetHomeInfoData>; the view supplies type and mode type strings and receives
 * banner items and a list of marquee strings.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetHomeInfoData;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface INewHomeView extends IView<List<GetHomeInfoData>> {
    String gettype();

    String getmodetype();

    void onSendSuccessBanner(List<HomeGetAdInfoData> listData);

    void setMarqueeData(List<String> marqueeData);
}
