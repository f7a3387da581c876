/*
 * Screen contract for customer service: it receives GetCustomerServiceInfoData, supplies phone and
 * message strings, and reports the outcome as a flag plus message.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom.setting;

import com.talvivan.www.subjects.apiresult.mine.minebottom.GetCustomerServiceInfoData;
import com.talvivan.www.subjects.ui.view.IView;

/**
 * @Description TODO <客服接口>
 */
public interface ICustomerView extends IView<GetCustomerServiceInfoData> {

    String getphone();

    String getmessage();

    void onCustomerResult(boolean success,String message);
}
