/*
 * Drives the detail screen for one video clip demand by sending POST requests to a single
 * endpoint, where the service parameter picks the operation: loading form options, loading the
 * detail, cancelling or deleting. Each request runs asynchronously, and its callbacks report to
 * the view only while isViewAttached() is true. Detail, cancel and delete read the user id and
 * token from the view before sending, so the view must be attached when they are called. A
 * successful cancel chains into loadDetail for the same id, so the view receives the cancel result
 * and then the detail again.
 */
package com.talvivan.www.subjects.presenter.freeclip;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.freeclip.FormOptionsResp;
import com.talvivan.www.subjects.apiresult.freeclip.FreeClipDetailResp;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.freeclip.IClipDemandDetailView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

public class VideoClipDemandDetailPresenter extends ABasePresenter<IClipDemandDetailView> {


    /**
     * True from sending an options request until either callback runs or the progress dialog is
     * cancelled. It is cleared even when the view is gone, so a later call can load again.
     */
    boolean loadingOption = false;

    /**
     * Guarded by loadingOption, so repeated calls while a request is pending send nothing.
     */
    public void loadOptions() {
        if (loadingOption)
            return;
        loadingOption = true;
        // Only this request sets a cache mode, using the library's cache-and-remote mode under a
        // fixed cache key; the other requests here set none.
        PostRequest request = EasyHttp.post("/api/Public/api/")
                .params("service", "VideoClip.GetParametersList")
                .cacheMode(CacheMode.CACHEANDREMOTE)
                .cacheKey("video_clip_options");

        // The trailing empty braces make an anonymous subclass of CallBackProxy, which keeps its
        // generic type arguments readable at runtime so the response can be parsed as a
        // CustomApiResult wrapping FormOptionsResp; without them that type information is lost.
        request.execute(new CallBackProxy<CustomApiResult<FormOptionsResp>, FormOptionsResp>(
                new ProgressDialogCallBack<FormOptionsResp>(mBackCancelProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        // The parent callback's error handling runs first, before the view is told
                        // anything.
                        super.onError(e);
                        if (isViewAttached()) {
                            // Matches one exact message text to choose the network hint over the
                            // generic options failure text; any other wording, even a slightly
                            // changed one, falls to the else branch.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().toast("请检查网络!");
                            } else {
                                getmMvpView().toast("参数加载失败");
                            }
                        }
                        loadingOption = false;
                    }

                    @Override
                    public void onSuccess(FormOptionsResp t) {
                        if (isViewAttached()) {
                            // A null response and a non-zero code both end in the same failure
                            // toast; only code 0 passes the whole response, not just its info, to
                            // setOptions.
                            if (t != null) {
                                if (t.getCode() == 0) {
                                    getmMvpView().setOptions(t);
                                } else {
                                    getmMvpView().toast("参数加载失败");
                                }

                            } else {
                                getmMvpView().toast("参数加载失败");
                            }
                        }
                        loadingOption = false;
                    }

                    @Override
                    public void onCancelProgress() {
                        // Without this reset, cancelling the dialog would leave loadOptions
                        // returning early until a callback runs.
                        super.onCancelProgress();
                        loadingOption = false;
                    }
                }) {
        });
    }


    public void loadDetail(int id) {
        // An id of 0 is treated as no record, so no request is sent and the view gets no callback.
        if (id == 0)
            return;
        HttpParams params = new HttpParams();
        // User id and token are read from the view at call time, which is why the view must be
        // attached here.
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        // The int is sent as text; id 42 becomes "42".
        params.put("id", "" + id);
        PostRequest request = EasyHttp.post("/api/Public/api/")
                .params("service", "VideoClip.GetVideoClipInfo")
                .params(params);

        request.execute(new CallBackProxy<CustomApiResult<FreeClipDetailResp>, FreeClipDetailResp>(new SimpleCallBack<FreeClipDetailResp>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // Errors are split three ways by exact message text: one text yields a network
                    // hint, two login texts go to onLoginFailure with the raw message, and
                    // anything else passes the raw message to onRequestFailure.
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
            public void onSuccess(FreeClipDetailResp t) {
                if (isViewAttached()) {
                    // Only code 0 reaches the view; a null response or any other code is dropped
                    // with no message, so the view keeps whatever it showed before.
                    if (t != null) {
                        if (t.getCode() == 0) {
                            getmMvpView().onGetDetail(t.getInfo());
                        }
                    }
                }
            }
        }) {
        });

    }

    /**
     * Unlike loadDetail, there is no check on id here, so 0 is sent to the server as is.
     */
    public void cancel(int id) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", "" + id);
        PostRequest request = EasyHttp.post("/api/Public/api/")
                .params("service", "VideoClip.UpdateVideoClipStatus")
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
                                    // For errors outside the network and login cases, the view
                                    // gets both a fixed cancel failure toast and the raw message
                                    // through onRequestFailure.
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

                                    // On code 0 the server's own message is shown, the view is
                                    // told the cancel succeeded, and then loadDetail requests the
                                    // record again, which is delivered later through onGetDetail;
                                    // that reload is skipped when id is 0.
                                    getmMvpView().toast(t.getMsg());
                                    getmMvpView().onCancelSuccess();
                                    loadDetail(id);
                                } else {
                                    // A non-zero code shows the server's message rather than a
                                    // fixed text.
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
     * Uses the same request shape and error routing as cancel, but with its own service name and
     * texts; success does not reload the detail and only calls deleteSuccess.
     */
    public void delete(int id) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", "" + id);
        PostRequest request = EasyHttp.post("/api/Public/api/")
                .params("service", "VideoClip.DelVideoClip")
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
