/*
 * Callbacks for the traffic order form: the presenter pushes the computed form config and the
 * resource details, then reports a finished submit with the order id and balancePay value.
 */
package com.talvivan.www.subjects.ui.view.traffic;

import com.talvivan.www.subjects.model.traffic.CommodityInfo;
import com.talvivan.www.subjects.model.traffic.TrafficFormConfig;
import com.talvivan.www.subjects.ui.view.IView2;

public interface ITrafficFormView extends IView2<String> {
    // 设置计算后的配置
    void setConfig(TrafficFormConfig config);

    // 设置资源信息
    void setCommodityInfo(CommodityInfo commodityInfo);

    // 提交完毕，处理结果
    void submitSuccess(String orderId, int balancePay);
}
