/*
 * Same request callbacks and default toast as IView, plus hooks for hiding or showing an empty
 * layout and for marking a load finished.
 */
package com.talvivan.www.subjects.ui.view;

import com.talvivan.www.subjects.basemvp.IBaseView;
import com.talvivan.www.subjects.utils.ToastUtil;

//====================================================================
//==============                Presenter-View 层          ==================
//====================================================================
public interface IView2<T> extends IBaseView {
    /**
     * Delegates to ToastUtil.myToast; override only to change how messages appear.
     */
    default void  toast(String msg){
        ToastUtil.myToast(msg);
    }

    void onRequestSuccess(T data);

    /**
     * 请求失败
     */
    void onRequestFailure(String errMsg);
    /**
     * 隐藏空布局
     */
    void hideEmpty();
    /**
     * 显示空布局
     */
    void showEmpty();
    /**
     * 请求/加载结束
     */
    void loadFinish();
}
