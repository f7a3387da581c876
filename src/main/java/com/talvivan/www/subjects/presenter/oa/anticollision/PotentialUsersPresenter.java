/*
 * Runs two searches and one delete against two backends and reports each outcome to the
 * IPotentialUserView held by ABasePresenter. GetHomeIndex and delete post a form with a service
 * name and the view's token and user id, then parse a CustomApiResult envelope whose payload
 * carries its own code, message and info. GetSearchPotential sends a GET to another endpoint and
 * receives a bare list. In every call, HTTP-layer failures are sorted by exact message text into
 * network, login and other cases.
 */
package com.talvivan.www.subjects.presenter.oa.anticollision;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetHomeSearchData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetHomeSearchInfoData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.oa.anticollsion.IPotentialUserView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class PotentialUsersPresenter extends ABasePresenter<IPotentialUserView> {

    /**
     * Within this class, only this method returns early when no view is attached. After that check
     * it reads the token, user id and search type from the view. value and nowpage are sent as
     * given, and rep is fixed to "0".
     */
    public void GetHomeIndex(String value, String nowpage) {
        if (!isViewAttached()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("service", "Mobile_Home_Home.Index");
        params.put("sign", getmMvpView().getUserToken());
        params.put("value", value);
        params.put("rep", "0");
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("page", nowpage);
        params.put("search_type", getmMvpView().getType());
        LogUtil.error("获取防撞车搜索", "json===" + params.toString());
        // The proxy's first type argument is the envelope the body is parsed as, and the second is
        // the payload the inner callback receives. The empty braces after it create an anonymous
        // subclass, so those generic arguments remain in its superclass signature at runtime.
        EasyHttp.post("https://office.api.example/fzc/").params(params).execute(
                new CallBackProxy<CustomApiResult<GetHomeSearchData>, GetHomeSearchData>(
                        new ProgressDialogCallBack<GetHomeSearchData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                Log.e("获取防撞车搜索", "e==" + e.getMessage());
                                // Messages are compared by exact equality, so any other wording
                                // falls to the last branch, which passes e.toString() rather than
                                // the bare message.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    // Both login-related messages go unchanged to onLoginFailure
                                    // rather than onRequestFailure, so the view can handle session
                                    // loss apart from other errors.
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    getmMvpView().onRequestFailure(e.toString());
                                }
                            }

                            @Override
                            public void onSuccess(GetHomeSearchData result) {
                                if (result != null) {
                                    LogUtil.error("获取防撞车搜索", "result==" + new Gson().toJson(result));
                                    // A non-null payload still carries its own code: 0 passes
                                    // getInfo() to the view, and any other value passes getMsg()
                                    // as a failure.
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
     * Reads the token and user id from the view at once, so it expects an attached view. The id is
     * sent as decimal text, so 42 becomes "42". It is final so the success callback can hand the
     * same value back.
     */
    public void delete(final int id) {
        HttpParams params = new HttpParams();
        params.put("service", "Mobile_Home_Increase.Delete");
        params.put("sign", getmMvpView().getUserToken());
        params.put("id", id + "");
        params.put("user_id", getmMvpView().getUserId_2());
        LogUtil.error("获取防撞车搜索", "json===" + params.toString());
        EasyHttp.post("https://office.api.example/fzc/").params(params).execute(
                new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                        new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                // Uses the same routing as GetHomeIndex, but network and other
                                // errors go to deleteFailure, so a failed delete is kept apart
                                // from a failed search.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().deleteFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    getmMvpView().deleteFailure(e.toString());
                                }
                            }

                            @Override
                            public void onSuccess(CommonSimpleData result) {
                                if (result != null) {
                                    if (result.getCode() == 0) {
                                        // The id reported is the one passed in, not anything read
                                        // from the reply.
                                        getmMvpView().deleteSuccess(id);
                                    } else {
                                        getmMvpView().deleteFailure(result.getMsg());
                                    }
                                } else {
                                    getmMvpView().deleteFailure("请求出错了~");
                                }
                            }
                        }) {
                });
    }

    /**
     * Sends only value and the caller-supplied userId, with no service or sign field. The reply is
     * parsed as the library's ApiResult wrapping a list, and any non-null list goes to
     * onRequestSuccess without a code check.
     */
    public void GetSearchPotential(String value, String userId) {
        HttpParams params = new HttpParams();
        params.put("value", value);
        params.put("user_id", userId);
        LogUtil.error("获取防撞车搜索", "json===" + params.toString());
        EasyHttp.get("http://fzc.api.example/api/v1/home_sou").params(params).execute(
                new CallBackProxy<ApiResult<List<GetHomeSearchInfoData>>, List<GetHomeSearchInfoData>>(
                        new ProgressDialogCallBack<List<GetHomeSearchInfoData>>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                Log.e("获取防撞车搜索", "e==" + e.getMessage());
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    // Unlike the other calls, the remaining errors show a fixed
                                    // empty-data message instead of the exception text.
                                    getmMvpView().onRequestFailure("数据为空");
                                }
                            }

                            @Override
                            public void onSuccess(List<GetHomeSearchInfoData> result) {
                                if (result != null) {
                                    LogUtil.error("获取防撞车搜索", "result==" + new Gson().toJson(result));
                                    getmMvpView().onRequestSuccess(result);
                                }
                            }
                        }) {
                });

    }
}
