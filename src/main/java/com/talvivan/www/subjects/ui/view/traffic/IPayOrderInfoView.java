/*
 * Callbacks a presenter uses to report pay results to the screen: loading the list of pay methods,
 * a WeChat pay order coming back, and an Alipay outcome with its message.
 */
package com.talvivan.www.subjects.ui.view.traffic;

import com.talvivan.www.subjects.model.PaylistBean;
import com.talvivan.www.subjects.model.traffic.PayOrder;
import com.talvivan.www.subjects.ui.view.IView2;

import java.util.List;

public interface IPayOrderInfoView extends IView2<String> {
    // 获取支付列表成功
    void onPayListSuccessResult(List<PaylistBean> list);
    // 获取支付列表失败
    void onPayListFailure(String error);
    // 微信支付成功
    void onWechatSuccessResult(PayOrder data);
    // 支付宝支付,订单结果
    void onAlipayResult(boolean success, String message);
}
