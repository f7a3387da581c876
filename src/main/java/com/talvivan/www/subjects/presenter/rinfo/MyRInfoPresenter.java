/*
 * Drives the current user's news list screen. Each public method reads request values from the
 * attached IMyRInfoView, builds an HttpParams form, posts it through EasyHttp and reports back
 * through view callbacks. It covers four requests: a paged list, retrieval conditions, deleting
 * one item and changing an item's status. Each reply is parsed as CustomApiResult through
 * CallBackProxy. Code 0 counts as success; any other code, a null result or an ApiException
 * becomes a failure message. Delete and status updates run under the inherited progress dialog;
 * the list and condition requests do not.
 */
package com.talvivan.www.subjects.presenter.rinfo;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalBean;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.IMyRInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 描述  我的资讯列表逻辑
 * <p>
 */
public class MyRInfoPresenter extends ABasePresenter<IMyRInfoView> {
    public MyRInfoPresenter() {
    }

    //日志输出用的参数副本，不含验证令牌
    private static String paramsForLog(HttpParams params) {
        // A separate HttpParams is built so the token is removed only from the copy; removing it
        // from the request params would send the call without its token.
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.removeUrl("token");
        return logParams.toString();
    }

    //分页加载我的资讯列表
    public void getHomeData(String headrenter) {
        // The view getters below run before any attachment check, so the method expects a view to
        // be present when it is called.
        HttpParams paramspost = new HttpParams();
        paramspost.put("token", getmMvpView().getUserToken());//验证令牌
        paramspost.put("user_id", getmMvpView().getUserId_2());//用户ID
        paramspost.put("page", headrenter); //当前页码
        // Page size is fixed at ten and the caller picks only the page, e.g. headrenter "3" goes
        // out unchanged as page=3 with limit=10.
        paramspost.put("limit", "10");//每页显示多少条
        paramspost.put("tow", getmMvpView().gettow());
        paramspost.put("bgat", getmMvpView().getbgat());
        // The service name travels as a form field; the delete and status calls post to the same
        // path and differ by this field.
        paramspost.put("service", "Center.GetMyNewsList");

        // Logged through paramsForLog so the token stays out of the log text.
        LogUtil.error("获取我的资讯列表", "json==="+paramsForLog(paramspost));
        // The empty braces after the CallBackProxy constructor create an anonymous subclass, which
        // keeps its generic types readable by reflection when the body is parsed.
        EasyHttp.post("/api/Public/news/")
                .params(paramspost)
                .execute(new CallBackProxy<CustomApiResult<GetRInfoHomeData>, GetRInfoHomeData>(new SimpleCallBack<GetRInfoHomeData>() {
                    @Override
                    public void onError(ApiException e) {

                        // The reply can arrive after the view has been detached; the view calls
                        // below run only while it is still attached.
                        if (MyRInfoPresenter.this.isViewAttached()) {

                            LogUtil.error("获取我的资讯列表", "e==" + e.getMessage());
                            // The resolver failure message is swapped for a check-network prompt;
                            // any other message reaches the view as it is.
                            if (e.getMessage().equals("无法解析该域名")) {

                                getmMvpView().onRequestFailure("请检查网络!");

                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }

                        }

                    }

                    @Override
                    public void onSuccess(GetRInfoHomeData result) {

                        if (MyRInfoPresenter.this.isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取我的资讯列表", "result==" + new Gson().toJson(result));

                                // Code 0 hands getInfo() to the view; any other code passes the
                                // server msg as the failure text.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }


                            } else {
                                // A null result still ends in onRequestFailure, so while attached
                                // the view gets exactly one callback per reply.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }

                    }
                }) {

                });

    }

    //获取检索条件
    public void OnGetAllusionData() {
        HttpParams paramspost = new HttpParams();
        // Retrieval conditions need no token or user id: only the service field is posted, and it
        // goes to the /api/Public/api/ path rather than the news path.
        EasyHttp.post("/api/Public/api/").params("service", "Recruit.GetRetrievalCondition").execute(new CallBackProxy<CustomApiResult<GetAllRetrievalBean>, GetAllRetrievalBean>(new SimpleCallBack<GetAllRetrievalBean>() {
            @Override
            public void onError(ApiException e) {
                // Unlike the list request, the error is logged even when the view is detached.
                LogUtil.error("获取检索条件信息", "e==" + e.getMessage());
                if (MyRInfoPresenter.this.isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onSendFailureCondition("请检查网络!");
                    } else {

                        getmMvpView().onSendFailureCondition(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(GetAllRetrievalBean result) {
                if (MyRInfoPresenter.this.isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取检索条件信息", "resule==" + new Gson().toJson(result));
                        if (result.getCode() == 0) {

                            // Results go to the condition callbacks, separate from the list ones,
                            // so the view can tell a failed condition load from a failed page
                            // load.
                            getmMvpView().onSendSuccessCondition(result.getInfo());

                        } else {

                            getmMvpView().onSendFailureCondition(result.getMsg());
                        }
                    } else {
                        getmMvpView().onSendFailureCondition("请求出错了~");
                    }
                }
            }
        }) {

        });
    }

    //删除我的资讯
    public void onGetDeleteRinfo(String id) {
        HttpParams paramspost = new HttpParams();

        // The item to delete is identified by id, sent together with the caller's user id and
        // token.
        paramspost.put("user_id", getmMvpView().getUserId_2());//用户ID
        paramspost.put("token", getmMvpView().getUserToken());//验证令牌
        paramspost.put("id", id); //资讯ID

        LogUtil.error("删除我的资讯", "httpparams==" + paramsForLog(paramspost));

        // ProgressDialogCallBack wraps the inherited mProgressDialog, so a delete runs with that
        // dialog.
        EasyHttp.post("/api/Public/news/").params("service", "Center.DelNews").params(paramspost).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs first so ProgressDialogCallBack finishes its own
                        // dialog handling before the view is told.
                        super.onError(e);
                        LogUtil.error("删除我的资讯", "e==" + e.getMessage());
                        if (MyRInfoPresenter.this.isViewAttached()) {

                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onDeleteResult(false, "请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onDeleteResult(false, e.getMessage());
                            } else {

                                getmMvpView().onDeleteResult(false, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (MyRInfoPresenter.this.isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("删除我的资讯", "result==" + new Gson().toJson(result));
                                // Only code 0 reports true. Code 1 and every other nonzero code
                                // report false with the server msg, e.g. code 2 with msg "x" gives
                                // onDeleteResult(false, "x").
                                if (result.getCode() == 0) {

                                    getmMvpView().onDeleteResult(true, result.getMsg());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onDeleteResult(false, result.getMsg());
                                } else {

                                    getmMvpView().onDeleteResult(false, result.getMsg());
                                }

                            } else {
                                getmMvpView().onDeleteResult(false, "请求出错了~");
                            }
                        }


                    }
                }) {
                }
        );

    }

    //发布/取消发布我的资讯
    public void onGetUpdateRinfo(String id, String status) {
        HttpParams paramspost = new HttpParams();

        paramspost.put("user_id", getmMvpView().getUserId_2());//用户ID
        paramspost.put("token", getmMvpView().getUserToken());//验证令牌
        paramspost.put("id", id); //资讯ID
        // status is passed through as given; otherwise the form matches delete, with the service
        // switched to Center.UpdateNewsStatus.
        paramspost.put("status", status);

        LogUtil.error("发布/取消发布我的资讯", "httpparams==" + paramsForLog(paramspost));

        // Follows the delete flow: the same dialog callback and error mapping, with onUpdataStatus
        // in place of onDeleteResult.
        EasyHttp.post("/api/Public/news/").params("service", "Center.UpdateNewsStatus").params(paramspost).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("发布/取消发布我的资讯", "e==" + e.getMessage());
                        if (MyRInfoPresenter.this.isViewAttached()) {

                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onUpdataStatus(false, "请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onUpdataStatus(false, e.getMessage());
                            } else {

                                getmMvpView().onUpdataStatus(false, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (MyRInfoPresenter.this.isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("发布/取消发布我的资讯", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {

                                    // Only code 0 reports true. The view learns the outcome only
                                    // from the boolean and msg, not from a refreshed item.
                                    getmMvpView().onUpdataStatus(true, result.getMsg());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onUpdataStatus(false, result.getMsg());
                                } else {

                                    getmMvpView().onUpdataStatus(false, result.getMsg());
                                }

                            } else {
                                getmMvpView().onUpdataStatus(false, "请求出错了~");
                            }
                        }

                    }
                }) {
                }

        );

    }
}
