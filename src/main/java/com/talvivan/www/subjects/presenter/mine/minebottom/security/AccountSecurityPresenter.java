/*
 * Drives the account-security screen. Each public method builds a form POST carrying the signed-in
 * user's id and token, read from the attached view. It names a backend operation in the service
 * parameter and sends the request through EasyHttp with a progress-dialog callback. Replies carry
 * a code, a message and an optional info payload: code 0 counts as success, and any other code
 * passes the server's message to the view. Real-name verification results are also broadcast on
 * the default EventBus as event_certification, "1" after verification and "-1" after cancellation.
 * The calls need no particular order, but each one reads the view when it starts, so the view must
 * be attached at that moment.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom.security;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.login.QQInfoData;
import com.talvivan.www.subjects.apiresult.login.WxInfoData;
import com.talvivan.www.subjects.apiresult.main.MineUserData;
import com.talvivan.www.subjects.apiresult.main.MineUserInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetAuthenticaData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.security.IAccountSecurityView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 账号安全
 */


public class AccountSecurityPresenter extends ABasePresenter<IAccountSecurityView> {

    // 获取个人中心信息
    public void onGetCenterInfo(final Context context) {
        // Every request starts from the same two identity fields, taken from the view at call time
        // rather than from stored state.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());

        // 只记录参数名，不记录 token
        LogUtil.error("获取个人中心信息", "json===" + httpParams.urlParamsMap.keySet());

        // The path is relative, so EasyHttp resolves it against its configured base URL. The
        // service parameter picks the operation, here Center.Index. The empty braces that close
        // the proxy make an anonymous subclass, which keeps its generic type arguments readable
        // through reflection at run time. Every request in this class ends the same way.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Center.Index")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<MineUserData>, MineUserData>(new ProgressDialogCallBack<MineUserData>
                        (mProgressDialog) {
                    // Errors are matched on their exact message text, so any message that differs
                    // even slightly falls through to the last branch.
                    @Override
                    public void onError(ApiException e) {
                        // The base callback runs first, so it can do its own error handling, such
                        // as closing the progress dialog, before the view reacts.
                        super.onError(e);
                        LogUtil.error("获取个人中心信息", "e==" + e.getMessage());
                        // Example: the resolver message "无法解析该域名" reaches the view as "请检查网络!". In
                        // contrast, "非法请求：未登录" or "非法请求：登录信息过期" is passed unchanged to
                        // onLoginFailure.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    // Reached when the transport worked. The payload can still hold a business
                    // error, which is checked through its code below.
                    @Override
                    public void onSuccess(MineUserData mineUserData) {
                        // The whole reply, info included, is serialized with Gson for the log,
                        // whereas the request log shows only parameter names.
                        LogUtil.error("获取个人中心信息", new Gson().toJson(mineUserData));

                        if (mineUserData != null) {
                            // Code 0 is the only success value. Any other code sends the server's
                            // msg to onRequestFailure.
                            if (mineUserData.getCode() == 0) {
                                // The view is updated first, and then the same info is stored as a
                                // fastjson string through MineUserInfoData.savaUserInfo, using the
                                // Context passed to this method. A failed reply leaves the stored
                                // copy untouched.
                                getmMvpView().onRequestSuccess(mineUserData.getInfo());
                                //保存用户信息
                                MineUserInfoData.savaUserInfo(context, JSON.toJSONString(mineUserData.getInfo()));
                            } else {
                                getmMvpView().onRequestFailure(mineUserData.getMsg());
                            }
                        } else {
                            // A null payload has no msg to show, so a fixed generic message is
                            // used instead.
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    // 绑定微信
    public void onGetBindWeixin(WxInfoData wxInfo) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        // Fields from the WeChat login result: getUid() is sent as wx_openid, alongside the union
        // id, access token and display name.
        httpParams.put("wx_openid", wxInfo.getUid());
        httpParams.put("wx_unionid", wxInfo.getUnionid());
        httpParams.put("wx_token", wxInfo.getAccess_token());
        httpParams.put("name", wxInfo.getName());
        // wx_expires_in is always sent as the fixed string "5", whatever the login result holds.
        httpParams.put("wx_expires_in", "5");

        // Only parameter names are logged, which keeps the token and the WeChat credentials out of
        // the log.
        LogUtil.error("绑定微信", "json===" + httpParams.urlParamsMap.keySet());

        // Binding goes to the same /courtiers/ path as the centre info, with the MobileBindWeixin
        // service.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "User_User_Login.MobileBindWeixin")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>
                        (mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("绑定微信", "e==" + e.getMessage());
                        // Same error routing as the other account calls: network hint, login
                        // failure, or plain failure.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData simpleData) {
                        LogUtil.error("绑定微信", new Gson().toJson(simpleData));

                        // Success and failure both go through getWeixinResult with a flag.
                        // onGetUnWeixin reports through the same method, so the flag alone does
                        // not tell a bind from an unbind.
                        if (simpleData != null) {
                            if (simpleData.getCode() == 0) {

                                getmMvpView().getWeixinResult(true, simpleData.getMsg());
                            } else {

                                getmMvpView().getWeixinResult(false, simpleData.getMsg());
                            }
                        } else {

                            // A null reply counts as a failure and carries a generic message.
                            getmMvpView().getWeixinResult(false, "请求出错了~");
                        }
                    }
                }) {
                });
    }

    //获取实名认证token
    public void onGetauthentica() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        LogUtil.error("实名认证token", "json===" + httpParams.urlParamsMap.keySet());

        // This request uses the /api/ path instead of /courtiers/, with the
        // AliCloud.Real_name_auth service. Its info is passed to getauthenticaSuccess.
        EasyHttp.post("/api/Public/api/")
                .params("service", "AliCloud.Real_name_auth")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetAuthenticaData>, GetAuthenticaData>(new
                        ProgressDialogCallBack<GetAuthenticaData>
                                (mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("实名认证token", "e==" + e.getMessage());
                        // All three branches end in getauthenticaFailure. So for this call, an
                        // expired or missing login is shown as an ordinary failure with the raw
                        // message rather than going to onLoginFailure.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().getauthenticaFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().getauthenticaFailure(e.getMessage());
                        } else {
                            getmMvpView().getauthenticaFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetAuthenticaData getAuthenticaData) {
                        LogUtil.error("实名认证token", new Gson().toJson(getAuthenticaData));
                        if (getAuthenticaData != null) {
                            // Code 0 hands the reply's info object to the view. Any other code
                            // hands over the server message.
                            if (getAuthenticaData.getCode() == 0) {
                                getmMvpView().getauthenticaSuccess(getAuthenticaData.getInfo());
                            } else {
                                getmMvpView().getauthenticaFailure(getAuthenticaData.getMsg());
                            }
                        } else {
                            getmMvpView().getauthenticaFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    //实名认证成功后
    public void onGetauthenticaSuccess() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        LogUtil.error("实名认证成功后", "json===" + httpParams.urlParamsMap.keySet());

        // Asks the server to confirm verification through Real_name_auth_verify. It uses the same
        // reply type as the token request.
        EasyHttp.post("/api/Public/api/")
                .params("service", "AliCloud.Real_name_auth_verify")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetAuthenticaData>, GetAuthenticaData>(new
                        ProgressDialogCallBack<GetAuthenticaData>
                                (mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("实名认证成功后", "e==" + e.getMessage());
                        // As in onGetauthentica, every error ends in getauthenticaedFailure,
                        // including the login-expiry messages.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().getauthenticaedFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().getauthenticaedFailure(e.getMessage());
                        } else {
                            getmMvpView().getauthenticaedFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetAuthenticaData getAuthenticaData) {
                        LogUtil.error("实名认证成功后", new Gson().toJson(getAuthenticaData));
                        if (getAuthenticaData != null) {
                            if (getAuthenticaData.getCode() == 0) {
                                // The event is posted before the view callback, so subscribers
                                // elsewhere learn of the verified state ("1") whatever this view
                                // does with the result. onGetUnAuth posts "-1" under the same key.
                                EventBus.getDefault().post(new EventType("event_certification", "1"));
                                getmMvpView().getauthenticaedSuccess(getAuthenticaData.getInfo());
                            } else {
                                getmMvpView().getauthenticaedFailure(getAuthenticaData.getMsg());
                            }
                        } else {
                            getmMvpView().getauthenticaedFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    // 绑定QQ
    public void onGetBindQQ(QQInfoData qqInfoData) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("qq_openid", qqInfoData.getUid());
        httpParams.put("qq_token", qqInfoData.getAccess_token());
        // qq_expires_in is fixed at "5", as for WeChat, and getUniondid() supplies qq_unionid.
        httpParams.put("qq_expires_in", "5");
        httpParams.put("qq_unionid", qqInfoData.getUniondid());

        LogUtil.error("绑定QQ", "json===" + httpParams.urlParamsMap.keySet());

        // Uses the MobileBindQq service on the /courtiers/ path, with the usual identity fields
        // plus the QQ credentials.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "User_User_Login.MobileBindQq")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>
                        (mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("绑定QQ", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData simpleData) {
                        LogUtil.error("绑定QQ", new Gson().toJson(simpleData));

                        if (simpleData != null) {
                            if (simpleData.getCode() == 0) {

                                // Results go through getQQResult, which onGetUnQQ also uses, so
                                // the boolean reports only success or failure.
                                getmMvpView().getQQResult(true, simpleData.getMsg());
                            } else {

                                getmMvpView().getQQResult(false, simpleData.getMsg());
                            }
                        } else {

                            getmMvpView().getQQResult(false, "请求出错了~");
                        }
                    }
                }) {
                });
    }

    //解除实名认证
    public void onGetUnAuth() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());

        LogUtil.error("解除实名", "json===" + httpParams.urlParamsMap.keySet());

        // Cancels verification through AliCloud.CancelAuthent on the /api/ path. The reply has
        // only a code and msg.
        EasyHttp.post("/api/Public/api/")
                .params("service", "AliCloud.CancelAuthent")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>
                        (mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // This handler and its onSuccess touch the view only while
                        // isViewAttached() is true. A reply that arrives after the view detaches
                        // is dropped, although super.onError has already run.
                        if (isViewAttached()) {
                            LogUtil.error("解除认证", "e==" + e.getMessage());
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
                    public void onSuccess(CommonSimpleData commonSimpleData) {
                        // The reply is logged before the attachment check, so it is recorded even
                        // when no view is there to receive it.
                        LogUtil.error("解除认证", new Gson().toJson(commonSimpleData));
                        if (isViewAttached()) {
                            if (commonSimpleData != null) {
                                if (commonSimpleData.getCode() == 0) {
                                    // Success posts "-1", the counterpart of the "1" sent after
                                    // verification. Then onUnAuthent receives the server message,
                                    // followed by a fixed "解除成功" toast.
                                    EventBus.getDefault().post(new EventType("event_certification", "-1"));
                                    getmMvpView().onUnAuthent(true, commonSimpleData.getMsg());
                                    getmMvpView().toast("解除成功");
                                } else {
                                    getmMvpView().onUnAuthent(false, commonSimpleData.getMsg());
                                }
                            } else {
                                // A null reply reaches onUnAuthent as a failure with the generic
                                // message.
                                getmMvpView().onUnAuthent(false, "请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    // 解绑QQ
    public void onGetUnQQ() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());

        LogUtil.error("解绑QQ", "json===" + httpParams.urlParamsMap.keySet());

        // Unbinding sends no QQ data, only user_id and token, to the UnbindQq service.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "User_User_Login.UnbindQq")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>
                        (mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("解绑QQ", "e==" + e.getMessage());
                        // Errors follow the same routing as binding, so a lost session still
                        // reaches onLoginFailure.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData simpleData) {
                        LogUtil.error("解绑QQ", new Gson().toJson(simpleData));

                        if (simpleData != null) {
                            // Code 0 reports true through getQQResult, the same callback used by
                            // onGetBindQQ.
                            if (simpleData.getCode() == 0) {

                                getmMvpView().getQQResult(true, simpleData.getMsg());
                            } else {

                                getmMvpView().getQQResult(false, simpleData.getMsg());
                            }
                        } else {

                            getmMvpView().getQQResult(false, "请求出错了~");
                        }
                    }
                }) {
                });
    }

    // 解绑微信
    public void onGetUnWeixin() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());

        LogUtil.error("解绑微信", "json===" + httpParams.urlParamsMap.keySet());

        // Mirrors onGetUnQQ on the WeChat side, with the UnbindWeixin service and only the
        // identity fields.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "User_User_Login.UnbindWeixin")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>
                        (mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("解绑微信", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData simpleData) {
                        LogUtil.error("解绑微信", new Gson().toJson(simpleData));

                        if (simpleData != null) {
                            // Results reach getWeixinResult, which is shared with onGetBindWeixin.
                            // Any non-zero code gives false with the server's msg.
                            if (simpleData.getCode() == 0) {

                                getmMvpView().getWeixinResult(true, simpleData.getMsg());
                            } else {

                                getmMvpView().getWeixinResult(false, simpleData.getMsg());
                            }
                        } else {

                            getmMvpView().getWeixinResult(false, "请求出错了~");
                        }
                    }
                }) {
                });
    }
}
