package com.talvivan.www.subjects.presenter.main;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.MineUserData;
import com.talvivan.www.subjects.apiresult.main.MineUserInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetAuthenticaData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.IMineView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.StatisticUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the personal center. It loads profile info and runs the two-step real-name check:
 * first fetching a token, then verifying the result.
 */
public class MinePresenter extends ABasePresenter<IMineView> {

    /**
     * 获取 个人中心信息
     */
    public void onGetCenterInfo(final Context context) {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());

            LogUtil.error("获取个人中心信息", "user_id===" + getmMvpView().getUserId_2());
            EasyHttp.post("/courtiers/Public/api/")
                    .params(
                            "service",
                            "Center.Index"
                    )
                    .params(params)
                    .execute(new CallBackProxy<CustomApiResult<MineUserData>, MineUserData>(new SimpleCallBack<MineUserData>() {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                LogUtil.error("获取个人中心信息", "e==" + e.getMessage());
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期")
                                        || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onSuccess(MineUserData data) {
                            if (isViewAttached()) {
                                LogUtil.error("获取个人中心信息==>", new Gson().toJson(data));
                                if (data != null) {
                                    if (data.getCode() == 0) {

                                        // On code 0, both info and its userinfo are assumed
                                        // present. The nickname and registration time are copied
                                        // into StatisticUtil's static fields before the view is
                                        // notified.
                                        StatisticUtil.USER_NAME = data.getInfo().getUserinfo().getNickname();
                                        StatisticUtil.REGISTER_TIME = data.getInfo().getUserinfo().getReg_time();

                                        getmMvpView().onRequestSuccess(data.getInfo());
                                        // The view is updated first. The stored copy is then
                                        // written as a fastjson string of the same info object.
                                        MineUserInfoData.savaUserInfo(context
                                                , JSON.toJSONString(data.getInfo()));
                                    } else {
                                        getmMvpView().onRequestFailure(data.getMsg());
                                    }
                                } else {
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }
                            }
                        }
                    }) {
                    });
        }
    }

    /**
     * 请求实名认证token
     */
    public void onAuthenticaToken() {
        // There is no attachment check, so the view must be attached when this is called. User id
        // and token are read from it before the request.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        LogUtil.error("实名认证token", "user_id===" + getmMvpView().getUserId_2());
        EasyHttp.post("/api/Public/api/")
                .params(
                        "service",
                        "AliCloud.Real_name_auth"
                )
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetAuthenticaData>, GetAuthenticaData>(
                        new ProgressDialogCallBack<GetAuthenticaData>(mProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                // super.onError lets the progress callback close its dialog.
                                // Keeping it first means the dialog is gone before the failure is
                                // reported.
                                super.onError(e);
                                LogUtil.error("实名认证token", "e==" + e.getMessage());
                                // Every failure, including an expired login, is sent to
                                // getauthenticaFailure. Only the resolver message is replaced by a
                                // network hint.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().getauthenticaFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期")
                                        || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().getauthenticaFailure(e.getMessage());
                                } else {
                                    getmMvpView().getauthenticaFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetAuthenticaData authenticaData) {

                                LogUtil.error("实名认证token", new Gson().toJson(authenticaData));
                                if (authenticaData != null) {
                                    if (authenticaData.getCode() == 0) {
                                        getmMvpView().getauthenticaSuccess(authenticaData.getInfo());

                                    } else {
                                        getmMvpView().getauthenticaFailure(authenticaData.getMsg());
                                    }
                                } else {
                                    getmMvpView().getauthenticaFailure("请求出错了~");
                                }
                            }
                        }) {
                });
    }

    /**
     * 校验实名认证结果
     */
    public void onAuthenticaSuccess() {
        // Second step of real-name auth. As with onAuthenticaToken, the view must be attached,
        // since id and token are read from it up front.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        LogUtil.error("实名认证成功", "user_id===" + getmMvpView().getUserId_2());
        EasyHttp.post("/api/Public/api/")
                .params(
                        "service",
                        "AliCloud.Real_name_auth_verify"
                )
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetAuthenticaData>, GetAuthenticaData>(
                        new ProgressDialogCallBack<GetAuthenticaData>(mProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                LogUtil.error("实名认证token", "e==" + e.getMessage());
                                // Failures here go to getauthenticaedFailure, kept apart from the
                                // token step's callback.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().getauthenticaedFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期")
                                        || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().getauthenticaedFailure(e.getMessage());
                                } else {
                                    getmMvpView().getauthenticaedFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetAuthenticaData authenticaData) {

                                LogUtil.error("实名认证token", new Gson().toJson(authenticaData));
                                if (authenticaData != null) {
                                    if (authenticaData.getCode() == 0) {
                                        // The certification event is posted before the view
                                        // callback, so EventBus subscribers are told of the passed
                                        // check before this view reacts.
                                        EventBus.getDefault().post(new EventType("event_certification","1"));
                                        getmMvpView().getauthenticaedSuccess(authenticaData.getInfo());

                                    } else {
                                        getmMvpView().getauthenticaedFailure(authenticaData.getMsg());
                                    }
                                } else {
                                    getmMvpView().getauthenticaedFailure("请求出错了~");
                                }
                            }
                        }) {
                });
    }
}
