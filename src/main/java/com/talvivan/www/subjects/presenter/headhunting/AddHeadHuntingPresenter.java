/*
 * Sends four kinds of request for the add/edit screen to one POST endpoint, each picking a backend
 * operation through the "service" parameter. One loads the hire conditions, one submits a new
 * entry, one edits an entry by id, and one loads an entry's details by id. Each method reads its
 * parameters from the attached view, writes a log line and hands EasyHttp a callback tied to the
 * shared mProgressDialog. The callbacks act only while the view is still attached. They map code 0
 * to a success callback on the view, and send a non-zero code, a transport error or a null result
 * to a failure callback that carries a message.
 */
package com.talvivan.www.subjects.presenter.headhunting;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.headhunting.GetHeadHuntingData;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.headhunting.IAddHeadHuntingView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Presenter bound to IAddHeadHuntingView. The view supplies the user id, token and form values,
 * and it receives every outcome through its callbacks; no state is kept here between calls.
 */
public class AddHeadHuntingPresenter extends ABasePresenter<IAddHeadHuntingView> {
    /**
     * Loads the hire conditions and hands the whole GetRetrievalBean to the view. Unlike the other
     * three methods it sends only the "service" parameter, with no user id or token. Nothing
     * happens when no view is attached.
     */
    public void OnGetAllusionData() {
        if (isViewAttached()) {

            HttpParams httpParams = new HttpParams();

            // The request runs asynchronously, so this method returns before either callback fires
            // and the view may have detached by then. The proxy parses the body as CustomApiResult
            // wrapping GetRetrievalBean and passes only the inner object to onSuccess. The empty
            // braces after the proxy make an anonymous subclass, whose class signature keeps the
            // generic type arguments where reflection can read them.
            EasyHttp.post("/api/Public/api/")
                    .params("service", "Center.GetHireCondition")
                    .execute(new CallBackProxy<CustomApiResult<GetRetrievalBean>, GetRetrievalBean>(
                            new ProgressDialogCallBack<GetRetrievalBean>(mProgressDialog) {

                                @Override
                                public void onError(ApiException e) {
                                    // This is checked again because the response can arrive after
                                    // the view has gone. When detached, neither super.onError nor
                                    // any view callback runs.
                                    if (isViewAttached()) {
                                        super.onError(e);
                                        LogUtil.error("获取检索条件信息", "e==" + e.getMessage());
                                        // An error whose message is exactly this text becomes a
                                        // fixed prompt to check the network; any other message is
                                        // passed to the view unchanged.
                                        if (e.getMessage().equals("无法解析该域名")) {
                                            getmMvpView().onSendFailureAllusion("请检查网络!");
                                        } else {
                                            getmMvpView().onSendFailureAllusion(e.getMessage());
                                        }
                                    }
                                }


                                @Override
                                public void onSuccess(GetRetrievalBean result) {
                                    if (isViewAttached()) {

                                        if (result != null) {
                                            LogUtil.error("获取检索条件信息", "resule==" + result.toString());
                                            // A code of 0 is the only success. Any other code
                                            // forwards the server's msg to the failure callback as
                                            // it is.
                                            if (result.getCode() == 0) {
                                                //请求成功
                                                getmMvpView().onSendSuccessAllusion(result);
                                            } else {
                                                //请求失败
                                                getmMvpView().onSendFailureAllusion(result.getMsg());
                                            }
                                        } else {
                                            // A null result gets a fixed generic error text,
                                            // because there is no server message to show.
                                            getmMvpView().onSendFailureAllusion("请求出错了~");
                                        }
                                    }
                                }
                            }) {
                    });
        }
    }

    /**
     * 获取添加猎头需求
     */
    public void OngetAddHeadHunting() {
        // Submits a new entry from the view's tow, content and weixin fields plus the user id and
        // token. On code 0 the server's msg goes to onRequestSuccess; in every other case it goes
        // to onRequestFailure.
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("user_id", getmMvpView().getUserId_2());
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("tow", getmMvpView().gettow());
            httpParams.put("content", getmMvpView().getcontent());
            httpParams.put("weixin", getmMvpView().getweixin());
            // 日志中不输出 token
            HttpParams logParams = new HttpParams();
            // The copy is taken first and the token is removed only from the copy. The request
            // below therefore still carries the token while the log line does not; removing it
            // from httpParams instead would send the request without it.
            logParams.put(httpParams);
            logParams.remove("token");
            LogUtil.error("获取提交需求", new com.google.gson.Gson().toJson(logParams));
            // The "service" value and the form fields travel together in one request to the shared
            // endpoint.
            EasyHttp.post("/api/Public/api/")
                    .params("service", "Headhunters.AddHeadhunters")
                    .params(httpParams)
                    .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                            new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

                                @Override
                                public void onError(ApiException e) {
                                    if (isViewAttached()) {
                                        super.onError(e);
                                        LogUtil.error("获取提交需求", "e==" + e.getMessage());
                                        // The same exact-text match as in the conditions request
                                        // turns this error into the network prompt.
                                        if (e.getMessage().equals("无法解析该域名")) {
                                            getmMvpView().onRequestFailure("请检查网络!");
                                        } else {
                                            getmMvpView().onRequestFailure(e.getMessage());
                                        }
                                    }
                                }


                                @Override
                                public void onSuccess(CommonSimpleData result) {
                                    if (isViewAttached()) {
                                        if (result != null) {
                                            LogUtil.error("获取提交需求", "resule==" + result.toString());
                                            // Both branches hand the view only the msg text, never
                                            // the result object.
                                            if (result.getCode() == 0) {
                                                //请求成功
                                                getmMvpView().onRequestSuccess(result.getMsg());
                                            } else {
                                                //请求失败
                                                getmMvpView().onRequestFailure(result.getMsg());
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
     * 获取猎头需求修改
     */
    public void OngetEditHeadHunting(String id) {
        // Sends the same fields as the add request plus the entry id. The single view callback
        // onResultEditINfo takes a flag that is true only when code is 0, and it gets a message in
        // every case.
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("user_id", getmMvpView().getUserId_2());
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("tow", getmMvpView().gettow());
            // The id comes from the caller rather than the view, so the caller must pass the id of
            // the entry being edited.
            httpParams.put("id", id);
            httpParams.put("content", getmMvpView().getcontent());
            httpParams.put("weixin", getmMvpView().getweixin());
            // 日志中不输出 token
            HttpParams logParams = new HttpParams();
            logParams.put(httpParams);
            logParams.remove("token");
            LogUtil.error("获取修改需求", new com.google.gson.Gson().toJson(logParams));
            EasyHttp.post("/api/Public/api/")
                    .params("service", "Headhunters.EditHeadhunters")
                    .params(httpParams)
                    .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                            new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

                                @Override
                                public void onError(ApiException e) {
                                    if (isViewAttached()) {
                                        super.onError(e);
                                        LogUtil.error("获取修改需求", "e==" + e.getMessage());
                                        if (e.getMessage().equals("无法解析该域名")) {
                                            // Transport errors report false, just like a non-zero
                                            // code or a null result.
                                            getmMvpView().onResultEditINfo(false, "请检查网络!");
                                        } else {
                                            getmMvpView().onResultEditINfo(false, e.getMessage());
                                        }
                                    }
                                }


                                @Override
                                public void onSuccess(CommonSimpleData result) {
                                    if (isViewAttached()) {
                                        if (result != null) {
                                            LogUtil.error("获取修改需求", "resule==" + result.toString());
                                            if (result.getCode() == 0) {
                                                //请求成功
                                                getmMvpView().onResultEditINfo(true, result.getMsg());
                                            } else {
                                                //请求失败
                                                getmMvpView().onResultEditINfo(false, result.getMsg());
                                            }
                                        } else {
                                            getmMvpView().onResultEditINfo(false, "请求出错了~");
                                        }
                                    }
                                }
                            }) {
                    });
        }
    }


    /**
     * 获取需求详情
     */
    public void OngetHeadHuntingInfo(String id) {
        // Loads one entry's details by id. Only the user id, token and id are sent, without any of
        // the form fields.
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("user_id", getmMvpView().getUserId_2());
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("id", id);
            // 日志中不输出 token
            HttpParams logParams = new HttpParams();
            logParams.put(httpParams);
            logParams.remove("token");
            // The logged copy holds user_id and id only, since the token was removed from it.
            LogUtil.error("获取需求详情", new com.google.gson.Gson().toJson(logParams));
            EasyHttp.post("/api/Public/api/")
                    .params("service", "Headhunters.GetHeadhuntersInfo")
                    .params(httpParams)
                    .execute(new CallBackProxy<CustomApiResult<GetHeadHuntingData>, GetHeadHuntingData>(
                            new ProgressDialogCallBack<GetHeadHuntingData>(mProgressDialog) {

                                @Override
                                public void onError(ApiException e) {
                                    if (isViewAttached()) {
                                        super.onError(e);
                                        LogUtil.error("获取需求详情", "e==" + e.getMessage());
                                        if (e.getMessage().equals("无法解析该域名")) {
                                            getmMvpView().onFailureInfo("请检查网络!");
                                        } else {
                                            getmMvpView().onFailureInfo(e.getMessage());
                                        }
                                    }
                                }


                                @Override
                                public void onSuccess(GetHeadHuntingData result) {
                                    if (isViewAttached()) {
                                        if (result != null) {
                                            LogUtil.error("获取需求详情", "resule==" + result.toString());
                                            // On success the view receives only result.getInfo(),
                                            // not the whole GetHeadHuntingData. Failures carry
                                            // text alone.
                                            if (result.getCode() == 0) {
                                                //请求成功
                                                getmMvpView().onSuccessInfo(result.getInfo());
                                            } else {
                                                //请求失败
                                                getmMvpView().onFailureInfo(result.getMsg());
                                            }
                                        } else {
                                            getmMvpView().onFailureInfo("请求出错了~");
                                        }
                                    }
                                }
                            }) {
                    });
        }
    }

}
