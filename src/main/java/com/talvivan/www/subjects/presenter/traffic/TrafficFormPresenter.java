/*
 * Drives a form that offers a product for community or live promotion: it fetches form settings,
 * looks up a product from a link, then validates and submits the order. The view supplies the user
 * id and token for every request and receives each result. Each request goes to the same endpoint,
 * with the service parameter choosing the operation. The commodityInfo field ties the steps
 * together: only a successful getProductInfo fills it, and both submit methods refuse to run until
 * it is set. Failures are split the same way everywhere: an unresolvable-domain message, two
 * login-state messages, and everything else.
 */
package com.talvivan.www.subjects.presenter.traffic;

import android.text.TextUtils;

import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.traffic.CommodityInfo;
import com.talvivan.www.subjects.model.traffic.SubmitResult;
import com.talvivan.www.subjects.model.traffic.TrafficFormConfig;
import com.talvivan.www.subjects.ui.view.traffic.ITrafficFormView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

public class TrafficFormPresenter extends ABasePresenter<ITrafficFormView> {

    /**
     * Product from the last successful getProductInfo whose code was 0; it stays null until then.
     * Its id becomes collection_id in both submit requests.
     */
    private CommodityInfo commodityInfo;

    /**
     * Fetches the form settings and passes the info part to view.setConfig when the reply code is
     * 0. Any other code shows the server message as a toast.
     */
    public void loadConfig() {
        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());

        // The cache key is also used by TrafficOrderDetailPresenter.loadConfig, so both presenters
        // read and write one cached copy. With CACHEANDREMOTE the library serves the cached copy
        // and also asks the network, so onSuccess can run more than once.
        PostRequest postRequest = EasyHttp.post("/open/Public/")
                .params("service", "Taoke.getConfig")
                .params(params)
                .cacheMode(CacheMode.CACHEANDREMOTE)
                .cacheKey("traffic_form_config");

        // The empty braces at the end make an anonymous subclass of CallBackProxy. Its generic
        // arguments then survive erasure, and the library can read them to parse the reply as
        // CustomApiResult wrapping the response type.
        CallBackProxy<CustomApiResult<TrafficFormConfig.TrafficFormConfigResp>, TrafficFormConfig.TrafficFormConfigResp> proxy
                = new CallBackProxy<CustomApiResult<TrafficFormConfig.TrafficFormConfigResp>, TrafficFormConfig.TrafficFormConfigResp>
                (new ProgressDialogCallBack<TrafficFormConfig.TrafficFormConfigResp>(mBackCancelProgressDialog) {

            @Override
            public void onError(ApiException e) {
                // Runs the base callback's own error handling before any view work, so this
                // happens even when the view is detached.
                super.onError(e);
                if (isViewAttached()) {
                    // Matching is by exact message text. An unresolvable-domain error becomes a
                    // check-your-network prompt, and the two login-state messages go to
                    // onLoginFailure so the view can send the user to log in. Any other message is
                    // passed on unchanged.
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
                        // A code of 0 is the only success case. Any other code is a server-side
                        // refusal, and its message is shown as it is.
                        if (resp.getCode() == 0) {
                            getmMvpView().setConfig(resp.getInfo());
                        } else {
                            getmMvpView().toast(resp.getMsg());
                        }
                    } else {
                        getmMvpView().toast("请求出错了~");
                    }
                    // The completion hook is called by hand here, only while the view is attached
                    // and after the view has been updated.
                    onCompleted();
                }
            }
        }) {
        };
        postRequest.execute(proxy);
    }

    /**
     * Asks the server to resolve a product link into product details. On success the result is
     * stored in commodityInfo, which unlocks the submit methods, and is also handed to the view.
     */
    public void getProductInfo(String url) {
        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("url", url);

        PostRequest postRequest = EasyHttp.post("/open/Public/")
                .params("service", "Taoke.getPyData")
                .params(params);

        CallBackProxy<CustomApiResult<CommodityInfo.CommodityResp>, CommodityInfo.CommodityResp> proxy
                = new CallBackProxy<CustomApiResult<CommodityInfo.CommodityResp>, CommodityInfo.CommodityResp>
                (new ProgressDialogCallBack<CommodityInfo.CommodityResp>(mBackCancelProgressDialog) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    // Logs the raw error message before it is mapped, so the original text is kept
                    // even when the user sees a generic prompt.
                    LogUtil.error("获取公司信息", "e==" + e.getMessage());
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
            public void onSuccess(CommodityInfo.CommodityResp resp) {
                if (isViewAttached()) {
                    if (resp != null) {
                        if (resp.getCode() == 0) {
                            // Set before the view is updated, so a submit started from
                            // setCommodityInfo already sees the new product.
                            commodityInfo = resp.getInfo();
                            getmMvpView().setCommodityInfo(resp.getInfo());
                        } else {
                            // A refusal with an empty message falls back to a fixed
                            // product-lookup-failed toast, so the user never sees a blank toast.
                            if (TextUtils.isEmpty(resp.getMsg())) {
                                getmMvpView().toast("获取商品信息失败");
                            } else {
                                getmMvpView().toast(resp.getMsg());
                            }
                        }
                    } else {
                        getmMvpView().toast("获取商品信息失败");
                    }
                }
            }
        }) {
        };
        postRequest.execute(proxy);
    }

    /**
     * Validates and submits a community-type order for the stored product. The checks run in a
     * fixed order, and the first empty or invalid field shows its toast and stops the method, so
     * at most one message appears per call. The pattern, desc and basicPrice arguments are not
     * checked and are sent as given.
     */
    public void submitCommunity(String pattern
            , String outPrice
            , String coupon
            , String plan
            , String servicePrice
            , String lastPrice
            , String desc
            , String nums
            , String mobile
            , String wechat
            , String basicPrice) {

        // Without a prior successful getProductInfo there is no collection_id to send. This toast
        // goes through ToastUtil, not the view.
        if (commodityInfo == null) {
            ToastUtil.myToast("未获取商品信息");
            return;
        }

        if (TextUtils.isEmpty(outPrice)) {
            getmMvpView().toast("请填写出厂价");
            return;
        }

        if (TextUtils.isEmpty(plan)) {
            getmMvpView().toast("请填写佣金方案");
            return;
        }

        if (TextUtils.isEmpty(servicePrice)) {
            getmMvpView().toast("请填写服务费");
            return;
        }

        if (TextUtils.isEmpty(coupon)) {
            getmMvpView().toast("请填写优惠券面额");
            return;
        }

        if (TextUtils.isEmpty(lastPrice)) {
            getmMvpView().toast("请填写券后价");
            return;
        }

        if (TextUtils.isEmpty(nums)) {
            getmMvpView().toast("请填写供货数量");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            getmMvpView().toast("请填写手机号");
            return;
        }
        // The format check runs only after the emptiness check has passed, so an empty number gets
        // the fill-in prompt, not the format error.
        if (!MyUtils.isPhone(mobile)) {
            getmMvpView().toast("手机号码格式错误");
            return;
        }

        if (TextUtils.isEmpty(wechat)) {
            getmMvpView().toast("请填写微信号");
            return;
        }

        // All values are sent as strings exactly as entered. Nothing here parses or compares the
        // prices, so a coupon larger than the price still passes.
        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("collection_id", commodityInfo.getId());
        // The fixed type value is the only thing in the request body that tells this order apart
        // from submitLive. Both methods use the same Taoke.order service.
        params.put("type", "community");
        params.put("pattern", pattern);
        params.put("out_price", outPrice);
        params.put("coupon", coupon);
        params.put("plan", plan);
        params.put("service_price", servicePrice);
        params.put("last_price", lastPrice);
        params.put("desc", desc);
        params.put("nums", nums);
        params.put("mobile", mobile);
        params.put("wechat", wechat);
        params.put("basic_price", basicPrice);
        params.put("source", "android");

        PostRequest postRequest = EasyHttp.post("/open/Public/")
                .params("service", "Taoke.order")
                .params(params);

        CallBackProxy<CustomApiResult<SubmitResult>, SubmitResult> proxy
                = new CallBackProxy<CustomApiResult<SubmitResult>, SubmitResult>
                (new ProgressDialogCallBack<SubmitResult>(mBackCancelProgressDialog) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        // For the order call, any unmatched error shows a fixed order-failed
                        // message, not the server's text.
                        getmMvpView().onRequestFailure("下单失败");
                    }
                }
            }

            @Override
            public void onSuccess(SubmitResult result) {
                if (isViewAttached()) {
                    if (result != null) {
                        // The server message is shown for every reply that is not null, whether it
                        // succeeded or not. Only code 0 goes on to submitSuccess.
                        getmMvpView().toast(result.getMsg());
                        if (result.getCode() == 0) {
                            // The second argument, 0, marks a community order. submitLive passes 1
                            // for the same callback.
                            getmMvpView().submitSuccess(result.getInfo().getId(), 0);
                        }
                    } else {
                        getmMvpView().toast("下单失败");
                    }
                }
            }
        }) {
        };
        postRequest.execute(proxy);
    }

    /**
     * Validates and submits a live-type order. It uses the same fields and service as
     * submitCommunity, but checks them in a different order: coupon and last price come before
     * plan and service price. The prompt for an empty last price also uses different wording.
     */
    public void submitLive(String pattern
            , String outPrice
            , String coupon
            , String plan
            , String servicePrice
            , String lastPrice
            , String desc
            , String nums
            , String mobile
            , String wechat
            , String basicPrice) {

        if (commodityInfo == null) {
            ToastUtil.myToast("未获取商品信息");
            return;
        }

        if (TextUtils.isEmpty(outPrice)) {
            getmMvpView().toast("请填写出厂价");
            return;
        }

        if (TextUtils.isEmpty(coupon)) {
            getmMvpView().toast("请填写优惠券面额");
            return;
        }

        if (TextUtils.isEmpty(lastPrice)) {
            getmMvpView().toast("请填写直播专享价");
            return;
        }

        if (TextUtils.isEmpty(plan)) {
            getmMvpView().toast("请填写佣金方案");
            return;
        }

        if (TextUtils.isEmpty(servicePrice)) {
            // When pattern equals "pit", the missing service price is asked for under a different
            // label. The value is still sent as service_price either way.
            if (TextUtils.equals(pattern, "pit")) {
                getmMvpView().toast("请填写坑位费预算");
            } else {
                getmMvpView().toast("请填写服务费");
            }
            return;
        }

        if (TextUtils.isEmpty(nums)) {
            getmMvpView().toast("请填写供货数量");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            getmMvpView().toast("请填写手机号");
            return;
        }
        if (!MyUtils.isPhone(mobile)) {
            getmMvpView().toast("手机号码格式错误");
            return;
        }

        if (TextUtils.isEmpty(wechat)) {
            getmMvpView().toast("请填写微信号");
            return;
        }

        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("collection_id", commodityInfo.getId());
        // The fixed type value "live" is what sets this request apart from a community order.
        params.put("type", "live");
        params.put("pattern", pattern);
        params.put("out_price", outPrice);
        params.put("coupon", coupon);
        params.put("plan", plan);
        params.put("service_price", servicePrice);
        params.put("last_price", lastPrice);
        params.put("desc", desc);
        params.put("nums", nums);
        params.put("mobile", mobile);
        params.put("wechat", wechat);
        params.put("basic_price", basicPrice);
        params.put("source", "android");

        PostRequest postRequest = EasyHttp.post("/open/Public/")
                .params("service", "Taoke.order")
                .params(params);

        CallBackProxy<CustomApiResult<SubmitResult>, SubmitResult> proxy
                = new CallBackProxy<CustomApiResult<SubmitResult>, SubmitResult>
                (new ProgressDialogCallBack<SubmitResult>(mBackCancelProgressDialog) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().onRequestFailure("下单失败");
                    }
                }
            }

            @Override
            public void onSuccess(SubmitResult result) {
                if (isViewAttached()) {
                    if (result != null) {
                        getmMvpView().toast(result.getMsg());
                        if (result.getCode() == 0) {
                            // 1 marks a live order, compared with 0 from submitCommunity.
                            getmMvpView().submitSuccess(result.getInfo().getId(), 1);
                        }
                    } else {
                        getmMvpView().toast("下单失败");
                    }
                }
            }
        }) {
        };
        postRequest.execute(proxy);
    }
}
