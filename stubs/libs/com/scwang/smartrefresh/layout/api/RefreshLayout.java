// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written from the app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners receive it.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();
}
