/*
 * List view of traffic orders; a cancel result names the list position it applies to.
 */
package com.talvivan.www.subjects.ui.view.traffic;

import com.talvivan.www.subjects.model.traffic.TrafficOrder;
import com.talvivan.www.subjects.ui.view.IListView;

public interface ITrafficOrderListView extends IListView<TrafficOrder.TrafficOrderListResp> {
    void onCancelOrder(int position, String message);
}
