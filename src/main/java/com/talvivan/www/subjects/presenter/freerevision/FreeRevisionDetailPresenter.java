/*
 * Drives the detail screen for one photo revision order, sending POST requests to a shared
 * endpoint where the service parameter selects loading form options, loading the detail,
 * cancelling or deleting. Each request is asynchronous and reports to the view only while it is
 * attached, and the sent ids and several responses are written to the log under the application
 * tag. Detail, cancel and delete take the order id as a string and read the user id and token from
 * the view when called. A successful cancel calls loadDetail for the same id, so the view gets the
 * cancel result and then the record again.
 */
package com.talvivan.www.subjects.presenter.freerevision;

import android.text.TextUtils;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.freerevision.FormOptionsResp2;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionDetailResp;
import com.talvivan.www.subjects.model.freerevision.IRevisionDetailView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

public class FreeRevisionDetailPresenter extends ABasePresenter<IRevisionDetailView> {


    /**
     * Set when an options request starts and cleared when either callback runs; loadOptions does
     * not read it, and no dialog-cancel handler clears it.
     */
    boolean loadingOption = false;

    /**
     * Every call sends a new request with no cache mode; on success only the response's info is
     * passed to setOptions.
     */
    public void loadOptions() {
        loadingOption = true;

        PostRequest request = EasyHttp.post("/api/Public/api/")
                .params("service", "PhotoRevision.GetParametersList");
        // As with the other requests, the empty braces after the proxy make an anonymous subclass,
        // which keeps its type arguments available for parsing the response.
        request.execute(new CallBackProxy<CustomApiResult<FormOptionsResp2>, FormOptionsResp2>(
                new ProgressDialogCallBack<FormOptionsResp2>(mBackCancelProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        // The base callback's error handling runs before either toast is chosen;
                        // only the exact network message text gives the network hint, and all
                        // other errors show the generic options failure text.
                        super.onError(e);
                        if (isViewAttached()) {
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().toast("请检查网络!");
                            } else {
                                getmMvpView().toast("参数加载失败");
                            }
                        }
                        loadingOption = false;
                    }

                    @Override
                    public void onSuccess(FormOptionsResp2 t) {
                        if (isViewAttached()) {
                            if (t != null) {
                                // The whole response is logged before its code is checked, so
                                // failed responses are recorded too.
                                LogUtil.error(MyApplication.TAG, "==免费美工默认数据-result===>" + t);
                                if (t.getCode() == 0) {
                                    getmMvpView().setOptions(t.getInfo());
                                } else {
                                    getmMvpView().toast("参数加载失败");
                                }

                            } else {
                                getmMvpView().toast("参数加载失败");
                            }
                        }
                        loadingOption = false;
                    }
                }) {
        });
    }


    /**
     * 获取详情
     */
    public void loadDetail(String id) {
        // TextUtils.isEmpty is true for both null and the empty string, so in either case no
        // request is sent and the view hears nothing.
        if (TextUtils.isEmpty(id))
            return;
        HttpParams params = new HttpParams();
        // User id and token are read from the view at call time, so the view must be attached when
        // this is called.
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id);
        LogUtil.error(MyApplication.TAG, "==免费美工详情-传参===>" + "id=" + id);
        PostRequest request = EasyHttp.post("/api/Public/api/")
                .params("service", "PhotoRevision.GetPhotoRevisionInfo")
                .params(params);

        // Errors route by exact message text: one text gives the network hint, the two login texts
        // go to onLoginFailure with the raw message, and all others reach onRequestFailure
        // unchanged.
        request.execute(new CallBackProxy<CustomApiResult<FreeRevisionDetailResp>, FreeRevisionDetailResp>(new SimpleCallBack<FreeRevisionDetailResp>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else {
                        if (e.getMessage().equals("非法请求：登录信息过期")
                                || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }
                }

            }

            @Override
            public void onSuccess(FreeRevisionDetailResp t) {
                if (isViewAttached()) {
                    if (t != null) {
                        // Every outcome is shown: code 0 delivers the info to the view, a non-zero
                        // code toasts the server message, and a null response toasts a fixed
                        // failure text.
                        if (t.getCode() == 0) {
                            LogUtil.error(MyApplication.TAG, "==免费美工详情-result===>" + t.getInfo().toString());
                            getmMvpView().onGetDetail(t.getInfo());
                        } else {
                            getmMvpView().toast(t.getMsg());
                        }
                    } else {
                        getmMvpView().toast("获取详情失败");
                    }
                }
            }
        }) {
        });

    }

    /**
     * 取消订单
     */
    public void cancel(String id) {
        // No empty check is made on id here, unlike loadDetail; an empty id is still sent, and the
        // loadDetail that follows a success would then return early.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id);
        LogUtil.error(MyApplication.TAG, "==取消免费美工-传参===>" + "id=" + id);
        PostRequest request = EasyHttp.post("/api/Public/api/")
                .params("service", "PhotoRevision.UpdatePhotoRevisionStatus")
                .params(params);

        request.execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                new ProgressDialogCallBack<CommonSimpleData>(mBackCancelProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {

                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                if (e.getMessage().equals("非法请求：登录信息过期")
                                        || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    // Other errors give both a fixed cancel failure toast and the
                                    // raw message through onRequestFailure, so the view may show
                                    // two messages.
                                    getmMvpView().toast("取消失败");
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData t) {
                        if (isViewAttached()) {
                            if (t != null) {
                                if (t.getCode() == 0) {
                                    // On code 0 the order is: server message toast,
                                    // onCancelSuccess, a new loadDetail request for the same id,
                                    // then a fixed success toast; the reload is asynchronous, so
                                    // its result is delivered after both toasts have been
                                    // requested.
                                    getmMvpView().toast(t.getMsg());
                                    getmMvpView().onCancelSuccess();
                                    loadDetail(id);
                                    getmMvpView().toast("取消成功");
                                } else {
                                    getmMvpView().toast(t.getMsg());
                                }

                            } else {
                                getmMvpView().toast("取消失败");
                            }
                        }
                    }
                }) {
        });
    }

    /**
     * 删除某个订单
     */
    public void delete(String id) {
        // Deletes the order; success shows a fixed text and calls deleteSuccess without reloading,
        // while a non-zero code or a null response shows a fixed failure text instead of the
        // server message.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id);

        LogUtil.error(MyApplication.TAG, "==删除免费美工===>" + "id=" + id);

        PostRequest request = EasyHttp.post("/api/Public/api/")
                .params("service", "PhotoRevision.DelPhotoRevision")
                .params(params);

        request.execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                new ProgressDialogCallBack<CommonSimpleData>(mBackCancelProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                if (e.getMessage().equals("非法请求：登录信息过期")
                                        || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    // Errors that are neither the network case nor a login case
                                    // show the fixed delete failure toast and also pass the raw
                                    // message to onRequestFailure.
                                    getmMvpView().toast("删除失败");
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData t) {
                        if (isViewAttached()) {
                            if (t != null) {
                                if (t.getCode() == 0) {

                                    getmMvpView().toast("删除成功");
                                    getmMvpView().deleteSuccess();
                                } else {
                                    getmMvpView().toast("删除失败");
                                }

                            } else {
                                getmMvpView().toast("删除失败");
                            }
                        }
                    }
                }) {
        });

    }
}
