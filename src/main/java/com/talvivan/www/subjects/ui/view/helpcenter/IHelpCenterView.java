/*
 * Builds on IView2 rather than IView, generic over T, and adds a setter for the banner list and a
 * callback for a banner failure message.
 */
package com.talvivan.www.subjects.ui.view.helpcenter;

import com.talvivan.www.subjects.apiresult.helpcenter.BannerBean;
import com.talvivan.www.subjects.ui.view.IView2;

import java.util.List;

public interface IHelpCenterView<T> extends IView2<T> {
    void setBannerData(List<BannerBean> listData);

    void getBannerFailure(String msg);
}
