/*
 * Asks the server for the score home data and hands the outcome to an IScoreHomeView.
 * GetScoreHomeData reads the token, user id and value from the attached view and posts them with
 * rep as form parameters. The callback then reports in one of three ways: onRequestSuccess with
 * the info payload, onLoginFailure for the two login messages, or onRequestFailure with a message.
 * The view must be attached both when the call is made and when the reply arrives, because both
 * steps go through getmMvpView().
 */
package com.talvivan.www.subjects.presenter.oa.score;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.score.GetScoreHomeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.oa.score.IScoreHomeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 评分系统首页选择类型
 */

public class ScoreHomePresenter extends ABasePresenter<IScoreHomeView> {

    /**
     * The parameters are read from the view at call time. rep is turned into text by string
     * concatenation, so rep 2 is sent as "2".
     */
    public void GetScoreHomeData(final int rep){
        HttpParams params = new HttpParams();
        String sign = getmMvpView().getUserToken();
        params.put("sign", sign);  //签名
        params.put("service", "Mobile_Home_Home.Index");
        params.put("uid",getmMvpView().getUserId_2());
        params.put("value",getmMvpView().getValue());
        params.put("rep",""+rep);
        // the sign token is masked in the log
        LogUtil.error("评分系统首页选择类型", "json===" + (sign == null || sign.isEmpty() ? params.toString() : params.toString().replace(sign, "***")));
        EasyHttp.post("http://api.example/pf/").params(params)
                .execute(
                        new CallBackProxy<CustomApiResult<GetScoreHomeData>, GetScoreHomeData>(new SimpleCallBack<GetScoreHomeData>() {
                            @Override
                            public void onError(ApiException e) {
                                Log.e("评分系统首页选择类型", "e==" + e.getMessage());
                                // Messages are compared as exact strings. The domain-resolution
                                // text becomes a network hint, and the two login texts go to
                                // onLoginFailure unchanged. Any other error passes the exception's
                                // toString, which includes its class name.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                }else if(e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                }
                                else {
                                    getmMvpView().onRequestFailure(e.toString());
                                }
                            }

                            @Override
                            public void onSuccess(GetScoreHomeData result) {
                                if (result != null) {
                                    LogUtil.error("评分系统首页选择类型", "result==" + new Gson().toJson(result));
                                    // Only code 0 delivers info. A non-zero code forwards the
                                    // server's msg, and a null result falls back to a fixed text,
                                    // so the view always gets exactly one callback per reply.
                                    if (result.getCode() == 0) {
                                        getmMvpView().onRequestSuccess(result.getInfo());
                                    } else {
                                        getmMvpView().onRequestFailure(result.getMsg());
                                    }
                                } else {
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }
                            }
                        }) {
                        });
    }
}
