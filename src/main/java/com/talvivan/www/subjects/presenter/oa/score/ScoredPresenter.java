/*
 * Fetches the details of one theme that has already been judged, for a generic IView.
 * GetScoredInfo posts the token, the theme and the user id to the Show service. While the request
 * runs, mProgressDialog from the base presenter is shown through ProgressDialogCallBack. The reply
 * ends in onRequestSuccess, onLoginFailure or onRequestFailure, using the same message mapping as
 * the home request.
 */
package com.talvivan.www.subjects.presenter.oa.score;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.score.GetScoreListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 已评判
 */

public class ScoredPresenter extends ABasePresenter<IView>{
    /**
     * theme is sent exactly as given. The view supplies the token and the user id when the method
     * is called, so it must already be attached.
     */
    public void GetScoredInfo(final String theme){
        HttpParams params = new HttpParams();
        String sign = getmMvpView().getUserToken();
        params.put("sign", sign);  //签名
        params.put("service", "Mobile_Home_Home.Show");
        params.put("theme",theme);
        params.put("uid",getmMvpView().getUserId_2());
        // the sign token is masked in the log
        LogUtil.error("获取评分详情", "json===" + (sign == null || sign.isEmpty() ? params.toString() : params.toString().replace(sign, "***")));
        EasyHttp.post("http://api.example/pf/").params(params)
                .execute(
                        new CallBackProxy<CustomApiResult<GetScoreListData>, GetScoreListData>(new ProgressDialogCallBack<GetScoreListData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // super.onError runs first, so ProgressDialogCallBack does its own
                                // error handling for the dialog before the view is told about the
                                // failure.
                                super.onError(e);
                                Log.e("获取评分详情", "e==" + e.getMessage());
                                // The domain-resolution message becomes a network hint, and either
                                // login message is forwarded to onLoginFailure as is. Any other
                                // failure passes the exception's toString text.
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
                            public void onSuccess(GetScoreListData result) {
                                if (result != null) {
                                    LogUtil.error("获取评分详情", "result==" + new Gson().toJson(result));
                                    // Code 0 means success and hands info to the view. Otherwise
                                    // the server's msg is shown, and a null body gets a fixed
                                    // fallback text.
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
