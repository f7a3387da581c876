/*
 * List view that also accepts a notice count as a plain int, alongside the paged items.
 */
package com.talvivan.www.subjects.ui.view.authmanage;

import com.talvivan.www.subjects.ui.view.IListView;

/**
 * 类说明：分享订单界面
 */
public interface ISharedOrderListView<T> extends IListView<T> {
    void setNoticCount(  int noticeCount);
}
