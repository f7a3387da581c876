/*
 * Loads pages of case works for a list screen: either all cases under a type id, or only cases
 * from people the current user follows. Each method builds form parameters, posts them to the same
 * API path under a different "service" name, and lets a CallBackProxy unwrap the CustomApiResult
 * envelope into a GetAllCaseList. Both callbacks touch the view only while it is still attached. A
 * reply with code 0 delivers its info payload to onRequestSuccess, and every other outcome goes to
 * onRequestFailure with a message. The presenter declares no fields, so no state carries over from
 * one call to the next.
 */
package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllCaseList;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class MoreCasePresenter extends ABasePresenter<IView> {

    public MoreCasePresenter() {
    }


    // 更多案例
    public void onGetCase(String typeid, String page) {
        // A new parameter set is built on every call, so nothing from an earlier page leaks into
        // this request.
        HttpParams params = new HttpParams();
        // Credentials are added only when the view reports a logged-in user, so an anonymous
        // visitor can still browse cases without user_id or token.
        if(getmMvpView().getUserInfo()!=null){
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());
        }
        params.put("typeid", typeid);
        // The page size is fixed at 10, and the caller supplies the page number as a string that
        // is sent as given.
        params.put("limit", "10");
        params.put("page", page);
        LogUtil.error("获取首页列表数据", "typeid=" + typeid + ", page=" + page);
        // The service name selects the server-side handler, while the path is shared with the
        // other presenters.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Resume.GetAllResumeWorksList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetAllCaseList>, GetAllCaseList>
                        (new SimpleCallBack<GetAllCaseList>() {
                            @Override
                            public void onError(ApiException e) {
                                // The request may finish after the screen has gone, so the view is
                                // checked before any callback runs.
                                if (isViewAttached()) {
                                    LogUtil.error("获取首页列表信息", "e==" + e.getMessage());
                                    // Only this exact resolver message is replaced with a network
                                    // hint, and every other error text reaches the view unchanged.
                                    if (e.getMessage().equals("无法解析该域名"))
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    else
                                        getmMvpView().onRequestFailure( e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetAllCaseList result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取首页列表信息", "resule==" + new Gson().toJson(result));
                                        // Code 0 marks success on this API, and any other code
                                        // carries a server message that the view shows as a
                                        // failure.
                                        if (result.getCode()==0)
                                            getmMvpView().onRequestSuccess(result.getInfo());
                                        else
                                            getmMvpView().onRequestFailure( result.getMsg());
                                    } else {
                                        // A missing body is reported with a generic message, so
                                        // the view always gets exactly one callback per reply.
                                        getmMvpView().onRequestFailure( "请求出错了~");
                                    }
                                }
                            }
                        }) {
                });

    }

    // 关注的人列表
    public void onGetFocusCase(String id,String page){
        HttpParams params = new HttpParams();
        // Unlike onGetCase, this method sends user_id and token without first checking
        // getUserInfo, because this list is scoped to the user's follows.
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        // The id argument is sent under the same typeid key that onGetCase uses.
        params.put("typeid", id);
        params.put("page", page);
        params.put("limit", "10");
        LogUtil.error("获取关注的人列表数据", "typeid=" + id + ", page=" + page);
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.GetMyFocusPersonCase")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetAllCaseList>, GetAllCaseList>
                        (new SimpleCallBack<GetAllCaseList>() {
                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    LogUtil.error("获取关注的人列表数据", "e==" + e.getMessage());
                                    if (e.getMessage().equals("无法解析该域名"))
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    else
                                        getmMvpView().onRequestFailure( e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetAllCaseList result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取关注的人列表数据", "resule==" + new Gson().toJson(result));
                                        if (result.getCode()==0)
                                            getmMvpView().onRequestSuccess(result.getInfo());
                                        else
                                            getmMvpView().onRequestFailure( result.getMsg());
                                    } else {
                                        getmMvpView().onRequestFailure( "请求出错了~");
                                    }
                                }
                            }
                        }) {
                });
    }



}
