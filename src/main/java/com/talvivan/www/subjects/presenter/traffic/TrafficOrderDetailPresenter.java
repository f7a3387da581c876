/*
 * Backs an order detail screen: it loads one order, loads the shared form settings, and cancels an
 * order. Every call posts to the same endpoint, with the service parameter choosing the operation
 * and the user id and token taken from the view. Replies with code 0 go to a dedicated view
 * method, other codes show the server message, and errors are split into network, login and other
 * cases. A successful cancel is also broadcast on the default EventBus so other screens can react.
 */
package com.talvivan.www.subjects.presenter.traffic;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.traffic.TrafficFormConfig;
import com.talvivan.www.subjects.model.traffic.TrafficOrderDetail;
import com.talvivan.www.subjects.ui.view.traffic.ITrafficOrderDetailView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

public class TrafficOrderDetailPresenter extends ABasePresenter<ITrafficOrderDetailView> {

    /**
     * Fetches one order by its string id and hands the info part to setOrderDetail when the code
     * is 0. This request is not cached, so each call goes to the network.
     */
    public void loadDetail(String id) {
        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id);

        PostRequest postRequest = EasyHttp.post("/open/Public/")
                .params("service", "Taoke.detail")
                .params(params);

        CallBackProxy<CustomApiResult<TrafficOrderDetail.OrderDetailResp>, TrafficOrderDetail.OrderDetailResp> proxy
                = new CallBackProxy<CustomApiResult<TrafficOrderDetail.OrderDetailResp>, TrafficOrderDetail.OrderDetailResp>
                (new ProgressDialogCallBack<TrafficOrderDetail.OrderDetailResp>(mBackCancelProgressDialog) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(TrafficOrderDetail.OrderDetailResp resp) {
                if (isViewAttached()) {
                    if (resp != null) {
                        if (resp.getCode() == 0) {
                            getmMvpView().setOrderDetail(resp.getInfo());
                        } else {
                            getmMvpView().toast(resp.getMsg());
                        }
                    } else {
                        getmMvpView().toast("请求出错了~");
                    }
                    onCompleted();
                }
            }
        }) {
        };
        postRequest.execute(proxy);
    }

    public void loadConfig() {
        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());

        // Uses the same cache key as TrafficFormPresenter.loadConfig, so a config cached by either
        // screen is shared. CACHEANDREMOTEDISTINCT serves the cache and then the network, but
        // skips the second callback when the network data matches the cache.
        PostRequest postRequest = EasyHttp.post("/open/Public/")
                .params("service", "Taoke.getConfig")
                .params(params)
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .cacheKey("traffic_form_config");

        CallBackProxy<CustomApiResult<TrafficFormConfig.TrafficFormConfigResp>, TrafficFormConfig.TrafficFormConfigResp> proxy
                = new CallBackProxy<CustomApiResult<TrafficFormConfig.TrafficFormConfigResp>, TrafficFormConfig.TrafficFormConfigResp>
                (new SimpleCallBack<TrafficFormConfig.TrafficFormConfigResp>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(TrafficFormConfig.TrafficFormConfigResp resp) {
                if (isViewAttached()) {
                    if (resp != null) {
                        if (resp.getCode() == 0) {
                            getmMvpView().setConfig(resp.getInfo());
                        } else {
                            getmMvpView().toast(resp.getMsg());
                        }
                    } else {
                        getmMvpView().toast("请求出错了~");
                    }
                    onCompleted();
                }
            }
        }) {
        };
        postRequest.execute(proxy);
    }

    /**
     * Cancels an order identified by both its numeric id and its pno string. On success it
     * notifies the event bus and then the view, passing both values back unchanged.
     */
    public void cancelOrder(int id, String pno) {
        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        // Appending an empty string turns the int into its decimal text, so 42 is sent as "42".
        params.put("id", id + "");
        params.put("pno", pno);

        PostRequest postRequest = EasyHttp.post("/open/Public/")
                .params("service", "Taoke.cancelOrder")
                .params(params);

        CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData> proxy
                = new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>
                (new ProgressDialogCallBack<CommonSimpleData>(mBackCancelProgressDialog) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData data) {
                if (isViewAttached()) {
                    if (data != null) {
                        if (data.getCode() == 0) {
                            // The event carries pno as its payload and is posted before the view
                            // callback. It is posted only for code 0 and only while the view is
                            // attached.
                            EventBus.getDefault().post(new EventType("event_cancel_traffic_order", pno));
                            getmMvpView().onCancelOrder(id, pno);
                        } else {
                            getmMvpView().toast(data.getMsg());
                        }
                    } else {
                        getmMvpView().toast("请求出错了~");
                    }
                    // The completion hook is called by hand here, for every reply while the view
                    // is attached, whatever the code.
                    onCompleted();
                }
            }
        }) {
        };
        postRequest.execute(proxy);
    }
}
