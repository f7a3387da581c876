/*
 * Typed to GetRewardPayInfoData; the view supplies type, price, payment password, method and
 * public id strings, and each payment path reports back: Wechat with WechatPayInfoData or a
 * message, Alipay and balance with a boolean plus a message.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetRewardPayInfoData;
import com.talvivan.www.subjects.model.pay.WechatPayInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IRewardView extends IView<GetRewardPayInfoData> {

    String gettype();

    String getPrice();

    String getPayPwd();

    String getpay_method();

    String getpublic_id();

    void onWechatSuccessResult(WechatPayInfoData listData);

    void onWechatFailureResult(String msg);

    void onAlipayResult(boolean isSuccess, String msg);

    void onBanlancePayResult(boolean isSuccess, String msg);
}
