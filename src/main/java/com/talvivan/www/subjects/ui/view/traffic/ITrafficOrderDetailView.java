/*
 * Callbacks for the traffic order detail screen: it receives the form config and the order detail,
 * and a cancel result as a flag with an error text.
 */
package com.talvivan.www.subjects.ui.view.traffic;

import com.talvivan.www.subjects.model.traffic.TrafficFormConfig;
import com.talvivan.www.subjects.model.traffic.TrafficOrderDetail;
import com.talvivan.www.subjects.ui.view.IView2;

public interface ITrafficOrderDetailView extends IView2<String> {
    // 设置配置
    void setConfig(TrafficFormConfig config);

    // 设置货源详情
    void setOrderDetail(TrafficOrderDetail detail);

    void onCancelOrder(int flag, String error);
}
