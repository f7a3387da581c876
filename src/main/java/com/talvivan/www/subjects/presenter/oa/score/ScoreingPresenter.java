/*
 * Drives a scoring paper in two requests. GetScoreingInfo loads the paper from the Begin service,
 * and GetAddScore submits answers to the Add service. Both read the token from the attached
 * IScoreingView and show mProgressDialog while the request runs. Loading reports through
 * onRequestSuccess and onRequestFailure. Submitting reports its reply through onGetSuccessAdd and
 * onGetFailureAdd, which lets the view tell the two outcomes apart. Login errors from either
 * request go to onLoginFailure. The presenter itself does not enforce any order between the two
 * calls.
 */
package com.talvivan.www.subjects.presenter.oa.score;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.score.GetAddResultData;
import com.talvivan.www.subjects.apiresult.oa.score.GetScoreListData;
import com.talvivan.www.subjects.apiresult.oa.score.SetScoreInfoData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.oa.score.IScoreingView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class ScoreingPresenter extends ABasePresenter<IScoreingView> {
    /**
     * Only sign and service are sent, with no uid or theme. The reply is parsed as
     * GetScoreListData, the same type the scored-detail request uses.
     */
    public void GetScoreingInfo(){
        HttpParams params = new HttpParams();
        String sign = getmMvpView().getUserToken();
        params.put("sign", sign);  //签名
        params.put("service", "Mobile_Home_Increase.Begin");
        // the sign token is masked in the log
        LogUtil.error("评分系统考卷", "json===" + (sign == null || sign.isEmpty() ? params.toString() : params.toString().replace(sign, "***")));
        EasyHttp.post("http://api.example/pf/").params(params)
                .execute(
                        new CallBackProxy<CustomApiResult<GetScoreListData>, GetScoreListData>(new ProgressDialogCallBack<GetScoreListData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // Calling super first leaves the dialog handling to
                                // ProgressDialogCallBack. Only after that is the error mapped for
                                // the view.
                                super.onError(e);
                                Log.e("获取评分系统考卷", "e==" + e.getMessage());
                                // These are exact string matches. The domain-resolution text maps
                                // to a network hint, the two login texts go to onLoginFailure, and
                                // everything else falls through to the full exception text.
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
                                    LogUtil.error("获取评分系统考卷", "result==" + new Gson().toJson(result));
                                    // A non-zero code shows the server's msg. A null body gets the
                                    // fixed fallback, so exactly one view callback runs per reply.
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

    /**
     * The whole option list is serialized by fastjson into one JSON string and sent as a single
     * form field; an empty list is sent as "[]". The theme goes under the key "them", which is the
     * parameter name the server receives.
     */
    public void GetAddScore(String theme, List<SetScoreInfoData> option){
        HttpParams params = new HttpParams();
        String sign = getmMvpView().getUserToken();
        params.put("sign", sign);  //签名
        params.put("service", "Mobile_Home_Increase.Add");
        params.put("them",theme);
        params.put("option", JSON.toJSONString(option));
        params.put("uid",getmMvpView().getUserId_2());
        // the sign token is masked in the log
        LogUtil.error("上传评分", "json===" + (sign == null || sign.isEmpty() ? params.toString() : params.toString().replace(sign, "***")));
        EasyHttp.post("http://api.example/pf/").params(params)
                .execute(
                        new CallBackProxy<CustomApiResult<GetAddResultData>, GetAddResultData>(new ProgressDialogCallBack<GetAddResultData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // Runs the dialog's own error handling before the failure is
                                // mapped.
                                super.onError(e);
                                Log.e("上传评分", "e==" + e.getMessage());
                                // Transport and login errors use the shared mapping and callbacks.
                                // A failed submit therefore reaches the view through
                                // onRequestFailure, not onGetFailureAdd.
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
                            public void onSuccess(GetAddResultData result) {
                                if (result != null) {
                                    LogUtil.error("上传评分","result==" + new Gson().toJson(result));
                                    // Only a server-side reply reaches the Add-specific callbacks.
                                    // Code 0 passes info to onGetSuccessAdd, and any other code
                                    // passes msg to onGetFailureAdd.
                                    if (result.getCode() == 0) {
                                        getmMvpView().onGetSuccessAdd(result.getInfo());
                                    } else {
                                        getmMvpView().onGetFailureAdd(result.getMsg());
                                    }
                                } else {
                                    // A null body is reported through onGetFailureAdd with the
                                    // fixed fallback text. This keeps it on the submit path rather
                                    // than the loading path.
                                    getmMvpView().onGetFailureAdd("请求出错了~");
                                }
                            }
                        }) {
                        });
    }
}
