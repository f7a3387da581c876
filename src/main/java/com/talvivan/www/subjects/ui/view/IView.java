/*
 * Base contract for single-request screens: success hands over data of type T, failure a message,
 * and toast shows text.
 */
package com.talvivan.www.subjects.ui.view;

import com.talvivan.www.subjects.basemvp.IBaseView;
import com.talvivan.www.subjects.utils.ToastUtil;

//====================================================================
//==============                Presenter-View 层          ==================
//====================================================================
public interface IView<T> extends IBaseView {
    /**
     * Delegates to ToastUtil.myToast, so implementers get toasts without overriding anything.
     */
    default void  toast(String msg){
        ToastUtil.myToast(msg);
    }

    void onRequestSuccess(T data);

    /**
     * 请求失败
     */
    void onRequestFailure(String errMsg);
}
