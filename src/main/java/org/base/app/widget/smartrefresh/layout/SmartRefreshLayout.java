package org.base.app.widget.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import org.base.app.widget.smartrefresh.layout.api.RefreshLayout;
import org.base.app.widget.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The refresh layout under its newer names (LoadMore for Loadmore, one listener for both), built on the one that
 * the rest of the app uses. As in that newer version, load-more also works while the content does not fill the
 * layout.
 */
public class SmartRefreshLayout extends com.scwang.smartrefresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLoadmoreWhenContentNotFull(true);
    }

    public RefreshLayout setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        setEnableLoadmore(enabled);
        return this;
    }

    public boolean autoLoadMore() {
        return autoLoadmore();
    }

    public RefreshLayout finishLoadMore() {
        finishLoadmore();
        return this;
    }
}
