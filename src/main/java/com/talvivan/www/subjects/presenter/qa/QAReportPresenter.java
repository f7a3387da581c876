/*
 * Presenter that fetches condition data from the Center.GetHireCondition service and hands the
 * whole parsed bean to a plain IView. The call is made only while a view is attached, shows
 * mProgressDialog through ProgressDialogCallBack, and reports success or failure back through the
 * view's generic callbacks.
 */
package com.talvivan.www.subjects.presenter.qa;

import android.util.Log;

import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class QAReportPresenter extends ABasePresenter<IView> {

    /**
     * 获取条件
     */
    public void OnGetAllusionData() {
        // With no view attached, no request is sent and no callback ever follows.
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            // Only the service name is posted; no user id or token goes with it, so the result
            // does not depend on who is logged in.
            EasyHttp.post("/api/Public/api/")
                    .params("service", "Center.GetHireCondition")
                    .execute(new CallBackProxy<CustomApiResult<GetRetrievalBean>, GetRetrievalBean>(new ProgressDialogCallBack<GetRetrievalBean>(mProgressDialog) {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                super.onError(e);
                                Log.e("获取检索条件信息", "e==" + e.getMessage());
                                // The exact domain-resolution message becomes a "check the
                                // network" prompt, and every other error text is passed through as
                                // is.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onSuccess(GetRetrievalBean bean) {
                            if (isViewAttached()) {
                                if (bean != null) {
                                    LogUtil.error("获取检索条件信息", "resule==" + bean.toString());
                                    if (bean.getCode() == 0) {
                                        // On code 0 the whole bean goes to the view, not just an
                                        // info part, so the view reads both code and msg from it.
                                        getmMvpView().onRequestSuccess(bean);
                                    } else {
                                        getmMvpView().onRequestFailure(bean.getMsg());
                                    }
                                } else {
                                    // A null bean is reported as a generic failure rather than
                                    // silently dropped.
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }
                            }
                        }
                    }) {
                    });
        }
    }
}
