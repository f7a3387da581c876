package org.base.app.widget.smartrefresh.layout.listener;

import org.base.app.widget.smartrefresh.layout.api.RefreshLayout;

/**
 * Hears both a pull-down refresh and a load-more of the app's SmartRefreshLayout.
 */
public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
