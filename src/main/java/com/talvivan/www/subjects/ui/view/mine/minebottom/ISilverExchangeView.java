/*
 * Screen contract for silver exchange: the main result is GetExchangeListInfoData, and further
 * callbacks report the exchange outcome and bind status.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom;

import com.talvivan.www.subjects.apiresult.main.GetSilverBindStatusInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetExchangeListInfoData;
import com.talvivan.www.subjects.ui.view.IView;

/**
 * @Description TODO <银币兑换的接口>
 */
public interface ISilverExchangeView extends IView<GetExchangeListInfoData> {

    void onGetChangeResult(boolean success, String message);

    /**
     * Success also carries a message alongside the status data.
     */
    void onGetBindStatusSuccess(GetSilverBindStatusInfoData getSilverWxInfoData,String message);

    void onGetBindStatusFalure(String message);
}
