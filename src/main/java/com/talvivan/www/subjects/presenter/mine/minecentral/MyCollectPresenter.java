/*
 * Loads one page of the user's collected items for an IMyCollectView. The request is filtered by
 * the view's type and search keyword, with ten items per page. The GetMyCollectData info goes to
 * onRequestSuccess, and error messages go to onRequestFailure. The request is built and logged
 * without its token, as in the browse list. Its SimpleCallBack shows no progress dialog and never
 * uses mProgressDialog.
 */
package com.talvivan.www.subjects.presenter.mine.minecentral;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyCollectData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minecentral.IMyCollectView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 我的收藏
 */
public class MyCollectPresenter extends ABasePresenter<IMyCollectView> {
    public void onGetMyCollect(String page) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        params.put("page", page);
        // sctype is always sent as "0", next to the type supplied by the view.
        params.put("sctype", "0");
        params.put("type", getmMvpView().gettype());
        params.put("keyword", getmMvpView().getsearch());
        params.put("limit", "10");
        // 日志中不输出 token
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        LogUtil.error("获取我的收藏列表", "json===" + logParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Center.GetMyCollectList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMyCollectData>, GetMyCollectData>(new SimpleCallBack<GetMyCollectData>() {
                    @Override
                    public void onError(ApiException e) {
                        // Logging happens before the attachment check, so errors are logged even
                        // after the view detaches.
                        LogUtil.error("获取我的收藏列表", "e==" + e.getMessage());
                        if (isViewAttached()) {
                            // Exact string matches route the domain-resolution failure to a
                            // network prompt and the two session messages to onLoginFailure. Any
                            // other message is passed on as it is.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }
                        }
                    }
                    @Override
                    public void onSuccess(GetMyCollectData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取我的收藏列表", "result==" + new Gson().toJson(result));
                                // Code 0 passes getInfo() to the view. Code 1 and any other code
                                // both send the server's msg to onRequestFailure.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                // A null result is reported with a fixed generic message.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }

                ) {
                });
    }
}
