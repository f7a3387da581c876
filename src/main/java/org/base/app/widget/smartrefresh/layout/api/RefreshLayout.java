package org.base.app.widget.smartrefresh.layout.api;

/**
 * The app's refresh layout as its listeners receive it.
 */
public interface RefreshLayout extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
