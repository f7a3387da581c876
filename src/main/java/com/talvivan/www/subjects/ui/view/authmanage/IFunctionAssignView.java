package com.talvivan.www.subjects.ui.view.authmanage;

import com.talvivan.www.subjects.ui.view.IView2;

/**
 *
 * 类说明：功能分配界面
 */
public interface IFunctionAssignView<T> extends IView2<T> {
}
