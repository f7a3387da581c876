/*
 * Fetches case lists and search-condition data by posting to one API endpoint and forwarding each
 * outcome to the attached view. Each public method builds form parameters, names the server
 * operation in a "service" parameter, and runs an asynchronous EasyHttp request whose callbacks
 * call into getmMvpView(). Transport errors go to onRequestFailure. A reply with code zero counts
 * as success, while any other code or a null body goes to that method's own failure callback. No
 * state is kept between calls.
 */
package com.talvivan.www.subjects.presenter.main;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllCaseList;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.ICaseMoreListView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Every callback calls methods on the result of getmMvpView(), so a view has to be available
 * whenever a response arrives.
 */
public class CaseMoreListPresenter extends ABasePresenter<ICaseMoreListView> {

    //获取作品案例列表数据
    public void onGetAllusionWork(final String type) {
        // is_rand is set to "1" and limit to "5", so each call asks for a small batch of works for
        // one type id.
        final HttpParams params = new HttpParams();
        params.put("typeid", type);
        params.put("is_rand", "1");
        params.put("limit", "5");
        LogUtil.error("获取首页列表数据", "json===" + params.toString());
        // Only the "service" value selects the server operation; the path is the same for all
        // three requests.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Resume.GetAllResumeWorksList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetAllCaseList>, GetAllCaseList>(new SimpleCallBack<GetAllCaseList>() {
                    @Override
                    public void onError(final ApiException e) {
                        LogUtil.error("获取首页列表信息", "e==" + e.getMessage());
                        // Only this exact resolver message is replaced with a prompt to check the
                        // network; any other error text reaches the view unchanged.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetAllCaseList result) {
                        // A null result is reported through onGetCaseFailure with a generic
                        // message rather than through onRequestFailure.
                        if (result != null) {
                            LogUtil.error("获取首页列表信息", "resule==" + new Gson().toJson(result));
                            if (result.getCode() == 0) {
                                // The requested type id is passed back with the list, so the view
                                // knows which type the data belongs to.
                                getmMvpView().onGetCaseSuccess(result.getInfo(),type);
                            } else {
                                getmMvpView().onGetCaseFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onGetCaseFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    //获取我关注的人员的案例列表数据
    public void onGetFocusCase(final String type) {
        // Without user info the request is skipped, and the view gets no callback at all.
        if (getmMvpView().getUserInfo() == null) {
            return;
        }

        final HttpParams params = new HttpParams();
        // User id and token identify the caller, and the limit here is ten, twice the batch used
        // for the general case list.
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("typeid", type);
        params.put("limit", "10");
        // the token is left out of the log
        LogUtil.error("获取关注的人列表数据", "typeid===" + type);
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.GetMyFocusPersonCase")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetAllCaseList>, GetAllCaseList>(new SimpleCallBack<GetAllCaseList>() {
                    @Override
                    public void onError(final ApiException e) {
                        Log.e("获取关注的人列表数据", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetAllCaseList result) {
                        if (result != null) {
                            LogUtil.error("获取关注的人列表数据", "resule==" + new Gson().toJson(result));
                            if (result.getCode() == 0) {
                                // This follows the same code-zero branching as onGetAllusionWork
                                // but reports through the focus-specific callbacks.
                                getmMvpView().onGetFocusCaseSuccess(result.getInfo(),type);
                            } else {
                                getmMvpView().onGetFocusCaseFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onGetFocusCaseFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    //获取检索条件信息
    public void OnGetAllusionData() {
        // Only the service name is sent, and the whole condition set comes back as one
        // GetRetrievalBean.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.GetHireCondition")
                .execute(new CallBackProxy<CustomApiResult<GetRetrievalBean>, GetRetrievalBean>(new SimpleCallBack<GetRetrievalBean>() {
                    @Override
                    public void onError(final ApiException e) {
                        Log.e("获取检索条件信息", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetRetrievalBean result) {
                        if (result != null) {
                            // This is logged with toString instead of Gson, so the log text
                            // depends on how GetRetrievalBean formats itself.
                            LogUtil.error("获取检索条件信息", "resule==" + result.toString());
                            if (result.getCode() == 0) {
                                // On success the whole bean is passed to the view, not just a
                                // payload extracted from it.
                                getmMvpView().onSendSuccessAllusion(result);
                            } else {
                                getmMvpView().onSendFailureAllusion(result.getMsg());
                            }
                        } else {
                            getmMvpView().onSendFailureAllusion("请求出错了~");
                        }
                    }
                }) {
                });
    }
}
